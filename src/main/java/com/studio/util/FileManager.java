/*
 * Static helpers that read and write local files. They cover creating and removing directories,
 * text files in an optional charset, byte-for-byte copies, and Java-serialized objects, Vectors
 * and Hashtables. Most methods catch exceptions and return an ERRORCODE, with ACCESSFAIL for any
 * failure; the loaders return null instead. The per-item Vector and Hashtable methods each do a
 * full load-modify-save: accessVector or accessHashTable fills a fresh container from the file,
 * one entry changes, and the whole collection is serialized back over the file. appendTextFile
 * works the same way: it loads the whole text with loadTextFile and rewrites it with the new text
 * on the end.
 */
package com.studio.util;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Hashtable;
import java.util.Vector;

/**
 * 文件管理类
 */
public class FileManager {
	/**
	 * Result codes for the writing and access methods. accessVectorObject's DELETE also returns
	 * FILENOTEXIST when the object is missing from an existing Vector.
	 */
	public enum ERRORCODE {
		OK,
		FILENOTEXIST,
		BADARGUMENTS,
		ACCESSFAIL
	}
	
	/**
	 * accessVector and accessHashTable act only on LOAD and SAVE and return OK for any other mode
	 * without touching the file. accessVectorObject and accessHashTableObject act on ADD, MODIFY
	 * and DELETE.
	 */
	public enum FILEACCESSMODE {
		ADD,	//代表添加对象到文件
		MODIFY,	//代表修改文件中的对象
		DELETE,	//代表删除文件中的对象
		LOAD,	//代表从文件中加载对象
		SAVE,	//代表将对象保存到文件
		OVERWRITE,
		APPEND
	}
	
	/**
	 * 检查某个目录是否存在，不存在则创建
	 * @param dirFullName 目录的完整路径
	 */
	public static ERRORCODE checkCreateDir(String dirFullName) {
		System.out.println("Enter checkCreateDir,path is " + dirFullName);
		ERRORCODE rc;
		if (null == dirFullName) {
			rc = ERRORCODE.BADARGUMENTS;
		} else {
			try {
				File file = new File(dirFullName);
				// Only exists() is checked, so a path that is an ordinary file also counts as OK.
				if(file.exists()) {
					rc = ERRORCODE.OK;
				} else {
					// mkdir creates only the last path segment, so a missing parent directory
					// makes it return false and the result is ACCESSFAIL.
					boolean createRes = file.mkdir();
					if (createRes) {
						rc = ERRORCODE.OK;
					} else {
						rc = ERRORCODE.ACCESSFAIL;
					}
				}
			} catch (Exception e) {
				System.out.println("createDir failed");
				System.out.println(e.getMessage());
				e.printStackTrace();
				rc = ERRORCODE.ACCESSFAIL;
			}
		}
		return rc;
	}
	
	/**
	 * 判断文件是否存在
	 * @param fileFullName 文件的完整路径
	 */
	public static boolean isFileExist(String fileFullName) {
		System.out.println("Enter isFileExist,fileFullName is " + fileFullName);
		boolean bRet = false;
		if (null == fileFullName) {
			bRet = false;
		} else {
			File file = new File(fileFullName);
			// exists() is true for directories as well as for files.
			bRet = file.exists();
		}
		return bRet;
	}

	/**
	 * 删除指定的文件
	 * @param fileFullName 文件的完整路径
	 */
	public static ERRORCODE deleteFile(String fileFullName) {
		System.out.println("Enter deleteFile,fileFullName is " + fileFullName);
		ERRORCODE rc;
		if (null == fileFullName) {
			rc = ERRORCODE.BADARGUMENTS;
		} else {
			File file = new File(fileFullName);
			if (!file.exists()) {
				rc = ERRORCODE.FILENOTEXIST;
			} else {
				// OK depends only on the path having existed; the boolean from delete() does not
				// change the code.
				file.delete();
				rc = ERRORCODE.OK;
			}
		}
		return rc;
	}
	
	/**
	 * 从流中获取字符串
	 * @param is 输入流
	 * @param encode 字符串编码，为空时使用默认编码
	 */
	public static String getStringFromInputStreamByReader(InputStream is, String encode) {
		String strRes = null;
		if (null != is) {
			try {
				// available() is the number of bytes the stream says it can give without blocking,
				// and it is also the size of the char buffer. Characters never outnumber those
				// bytes in common charsets, so the buffer is large enough.
				int lengthInt = is.available();
				
				InputStreamReader inputStreamReader = null;
				// A null or blank encode falls back to the platform default charset; the same rule
				// is used by every encode parameter in this class.
				if(null == encode || "".equals(encode.trim())) {
					inputStreamReader = new InputStreamReader(is);
				} else {
					inputStreamReader = new InputStreamReader(is, encode);
				}
				// A multi-byte character gives fewer chars than bytes, so only the chars read are
				// kept.
				char[] charArray = new char[lengthInt];
				int readLength = inputStreamReader.read(charArray, 0, lengthInt);
				
				// For 12 bytes of UTF-8 holding four 3-byte characters, 12 chars are allocated,
				// read returns 4 and the string has length 4.
				strRes = new String(charArray, 0, readLength);
			} catch (Exception e) {
				// 输出错误信息
				System.out.println("getStringFromInputStreamByReader异常:"
						+ e.toString());
				// Any exception, like a null stream, leaves the result null.
				e.printStackTrace();
			}
		}
		return strRes;
	}

	/**
	 * Reads the number of bytes reported by the caller's stream's available() into one array with
	 * a single read, then decodes them with encode. Returns null for a null stream or on any
	 * exception.
	 */
	public static String getStringFromInputStream(InputStream is, String encode) {
		String strRes = null;
		if (null != is) {
			try {
				BufferedInputStream bis = new BufferedInputStream(is);
				int lengthInt = is.available();

				// The decoded string always covers the full array length, as sized by available().
				byte[] byteArray = new byte[lengthInt];
				bis.read(byteArray, 0, lengthInt);
				if(null == encode || "".equals(encode.trim())) {
					strRes = new String(byteArray);
				} else {
					strRes = new String(byteArray, encode);
				}
			} catch (Exception e) {
				// 输出错误信息
				System.out.println("getStringFromInputStream异常:"
						+ e.toString());
				e.printStackTrace();
			}
		}
		return strRes;
	}
	
	/**
	 * 保存文本文件
	 * @param content 文本内容
	 * @param fileFullName 文件的完整路径
	 */
	public static ERRORCODE saveTextFile(String content, String fileFullName, String encode) {
		System.out.println("Enter saveTextFile,fileFullName is " + fileFullName + " content is " + content);
		ERRORCODE rc;
		// A null content is rejected, but an empty string is accepted and yields an empty file.
		if (null == fileFullName || null == content) {
			rc = ERRORCODE.BADARGUMENTS;
		} else {
			try {
				File file = new File(fileFullName);
				// The stream opens without append, so an existing file is replaced. A missing
				// parent directory makes the constructor throw, and the result is ACCESSFAIL.
				FileOutputStream fileOS = new FileOutputStream(file);
				if(null == encode || "".equals(encode.trim())) {
					// getBytes() without a charset uses the platform default, which matches the
					// default decode in loadTextFile.
					fileOS.write(content.getBytes());
				} else {
					fileOS.write(content.getBytes(encode));
				}
				fileOS.flush();
				fileOS.close();
			} catch (Exception e) {
				System.out.println("saveTextFile failed");
				System.out.println(e.getMessage());
				e.printStackTrace();
				rc = ERRORCODE.ACCESSFAIL;
				return rc;
			}
			// OK is reached only after write, flush and close all finished without an exception.
			rc = ERRORCODE.OK;
		}
		return rc;
	}
	
	/**
	 * 追加文本文件
	 * @param content 文本内容
	 * @param fileFullName 文件的完整路径
	 */
	public static ERRORCODE appendTextFile(String content, String fileFullName, String encode) {
		System.out.println("Enter appendTextFile,fileFullName is " + fileFullName + " content is " + content);
		ERRORCODE rc;
		if (null == fileFullName || null == content) {
			rc = ERRORCODE.BADARGUMENTS;
		} else {
			try {
				File file = new File(fileFullName);
				// The first append to a missing file is simply a save, which creates it.
				if(!file.exists()) {
					rc = saveTextFile(content, fileFullName, encode);
					return rc;
				}
				String[] originalcontent = new String[1];
				// The whole existing text is read and decoded with the same encode, then
				// rewritten; for example, a file holding "ab" appended with "c" ends as "abc".
				rc = loadTextFile(originalcontent, fileFullName, encode);
				// A FILENOTEXIST from the load, for example if the file disappeared after the
				// exists check, is also reported as ACCESSFAIL.
				if (rc != ERRORCODE.OK || null == originalcontent[0]) {
					rc = ERRORCODE.ACCESSFAIL;
					return rc;
				}
				StringBuffer stringbuf = new StringBuffer(originalcontent[0]);
				stringbuf.append(content);
				String totalstring = stringbuf.toString();
				
				// Opening without append truncates the file, and the combined text is then written
				// in its place.
				FileOutputStream fileOS = new FileOutputStream(file);
				if(null == encode || "".equals(encode.trim())) {
					fileOS.write(totalstring.getBytes());
				} else {
					fileOS.write(totalstring.getBytes(encode));
				}
				fileOS.flush();
				fileOS.close();
			} catch (Exception e) {
				System.out.println("appendTextFile failed");
				System.out.println(e.getMessage());
				e.printStackTrace();
				rc = ERRORCODE.ACCESSFAIL;
				return rc;
			}
			rc = ERRORCODE.OK;
		}
		return rc;
	}
	
	/**
	 * 读取文本文件内容
	 * @param content 文本内容
	 * @param fileFullName 文件的完整路径
	 */
	public static ERRORCODE loadTextFile(String[] content, String fileFullName, String encode) {
		System.out.println("Enter loadTextFile,fileFullName is " + fileFullName);
		ERRORCODE rc;
		// content is an out-parameter: the caller passes an array of at least one element and
		// reads the text from content[0] after OK. An empty array makes the assignment throw,
		// which gives ACCESSFAIL.
		if (null == fileFullName || null == content) {
			rc = ERRORCODE.BADARGUMENTS;
		} else {
			try {
				InputStream fin = null;
				File f = new File(fileFullName);
				// A directory passes this exists check but fails when opened, which gives
				// ACCESSFAIL.
				if(f != null && f.exists()) {
					fin = new FileInputStream(f);
				} else {
					rc = ERRORCODE.FILENOTEXIST;
					return rc;
				}
				
				// The buffer is sized from available() and filled by one read call before the
				// stream is closed.
				byte[] buffer = new byte[fin.available()];
				fin.read(buffer);
				fin.close();

				if(null == encode || "".equals(encode.trim())) {
					content[0] = new String(buffer);
				} else {
					content[0] = new String(buffer, encode);
				}
				System.out.println("content[0] is " + content[0]);
			} catch (Exception e) {
				System.out.println("loadTextFile failed");
				System.out.println(e.getMessage());
				e.printStackTrace();
				rc = ERRORCODE.ACCESSFAIL;
				return rc;
			}
			rc = ERRORCODE.OK;
		}
		return rc;
	}
	
	/**
	 * 保存二进制文件
	 * @param fileFullName 文件的完整路径
	 * @param is 输入流
	 */
	public static ERRORCODE saveBinaryFile(String fileFullName, InputStream is) {
		System.out.println("Enter saveBinaryFile,fileFullName is " + fileFullName);
		ERRORCODE rc;
		if (null == fileFullName || null == is) {
			rc = ERRORCODE.BADARGUMENTS;
		} else {
			try {
				// The file is created or truncated. The input stream is not closed here, so the
				// caller keeps ownership of it.
				FileOutputStream fos = new FileOutputStream(fileFullName);
				byte[] buffer = new byte[1024];
				int bytesRead = 0;
				// Copies in chunks of up to 1024 bytes until read returns -1; a 2500-byte stream
				// takes reads of 1024, 1024 and 452 bytes.
				while ((bytesRead = is.read(buffer, 0, buffer.length)) != -1) {
					fos.write(buffer, 0, bytesRead);
				}
				fos.close();			
			} catch (Exception e) {
				System.out.println("saveBinaryFile failed");
				System.out.println(e.getMessage());
				e.printStackTrace();
				rc = ERRORCODE.ACCESSFAIL;
				return rc;
			}
			rc = ERRORCODE.OK;
		}
		return rc;
	}
	
	/**
	 * 加载二进制文件
	 * @param fileFullName 文件的完整路径
	 */
	public static InputStream loadBinaryFile(String fileFullName) {
		System.out.println("Enter loadBinaryFile,fileFullName is " + fileFullName);
		// On success the returned FileInputStream is open and the caller must close it. The result
		// is null for a null name, a missing path or a failed open.
		InputStream fis = null;
		if (null == fileFullName) {
			return fis;
		}

		File file = new File(fileFullName);
		if (null != file && file.exists()) {
			try {
				fis = new FileInputStream(fileFullName);
			} catch (Exception e) {
				System.out.println("loadBinaryFile failed");
				System.out.println(e.getMessage());
				e.printStackTrace();
				fis = null;
			}
		}
		return fis;
	}
	
	/**
	 * 在一个向量文件中获取指定对象
	 * @param fileFullName 文件的完整路径
	 */
	public static Object getVectorObject(String fileFullName, Object object) {
		// The argument works as a probe: indexOf compares with equals, so the stored element equal
		// to it is returned, which may be a different instance. Returns null for null arguments,
		// any load failure, or no match.
		System.out.println("Enter getVectorObject,filename is " + fileFullName);
		if (null == fileFullName || null == object) {
			return null;
		}
		Vector vec = new Vector();
		ERRORCODE rc = accessVector(vec, fileFullName, FILEACCESSMODE.LOAD);
		if(rc != ERRORCODE.OK) {
			return null;
		}
		int index = vec.indexOf(object);
		if (index == -1) {
			return null;
		} else {
			return vec.elementAt(index);
		}
	}
	
	/** 加载指定名称的对象
	 * @param filename
	 */
	public static Object loadObject(String filename) {
		// Reads back the single object that saveObject wrote. Returns null for a null name, a
		// missing file, or any read or deserialization exception.
		System.out.println("Enter loadObject,filename is " + filename);
		if (null == filename) {
			return null;
		}
		Object obj = null;
		try {
			File file = new File(filename);
			if (!file.exists()) {
				System.out.println("accessObject file does not exist");
				return null;
			}
			FileInputStream objfile = new FileInputStream(file);
			ObjectInputStream objectInput = new ObjectInputStream(objfile);
			obj = objectInput.readObject();
			objectInput.close();
		} catch (Exception e) {
			System.out.println("accessObject failed");
			System.out.println(e.getMessage());
			e.printStackTrace();
			obj = null;
		}
		return obj;
	}
	
	/** 保存指定名称的对象
	 * @param obj
	 * @param filename
	 */
	public static ERRORCODE saveObject(Object obj, String filename) {
		System.out.println("Enter loadObject,filename is " + filename);
		ERRORCODE rc;
		try {
			if (null == filename || null == obj) {
				return ERRORCODE.BADARGUMENTS;
			}

			File file = new File(filename);
			// An existing file is removed and recreated empty before the stream opens it, so
			// writing starts from zero length.
			if (file.exists()) {
				file.delete();
				file.createNewFile();
			}
			FileOutputStream objfile = new FileOutputStream(file);
			ObjectOutputStream objectOutput = new ObjectOutputStream(objfile);
			// obj and everything it references must be Serializable; otherwise writeObject throws
			// and ACCESSFAIL is returned.
			objectOutput.writeObject(obj);
			objectOutput.flush();
			// Closing objfile is enough here, because the object stream has already been flushed
			// into it.
			objfile.close();
			rc = ERRORCODE.OK;
		} catch (Exception e) {
			System.out.println("accessObject failed");
			System.out.println(e.getMessage());
			e.printStackTrace();
			rc = ERRORCODE.ACCESSFAIL;
		}
		return rc;
	}
	
	/** 对向量文件的读写
	 * @param vec
	 * @param filename
	 * @param operation
	 */
	public static ERRORCODE accessVector(Vector vec, String filename, FILEACCESSMODE operation) {
		System.out.println("Enter accessVector,filename is " + filename + " operation is " + operation);
		ERRORCODE rc;
		// LOAD fills the caller's vec in place from the file, and SAVE serializes vec over the
		// file.
		if (operation == FILEACCESSMODE.LOAD) {// load
			try {
				if (null == vec || null == filename) {
					return ERRORCODE.BADARGUMENTS;
				}
				File file = new File(filename);
				if (!file.exists()) {
					System.out.println("accessVector file does not exist");
					return ERRORCODE.FILENOTEXIST;
				}
				FileInputStream objfile = new FileInputStream(file);
				ObjectInputStream objectInput = new ObjectInputStream(objfile);
				// The cast requires the file to hold a serialized Vector. Anything else throws and
				// yields ACCESSFAIL with vec unchanged, because vec is cleared only after a
				// successful read.
				Vector tmp = (Vector) objectInput.readObject();
				objectInput.close();
				int size = tmp.size();
				// Elements are copied into the caller's Vector rather than swapping references, so
				// the object the caller passed in is the one holding the data.
				vec.removeAllElements();
				for (int i = 0; i < size; i++) {
					vec.add(tmp.elementAt(i));
				}
				rc = ERRORCODE.OK;
			} catch (Exception e) 
			{
				System.out.println("accessVector failed");
				System.out.println(e.getMessage());
				e.printStackTrace();
				rc = ERRORCODE.ACCESSFAIL;
			}
		} else if (operation == FILEACCESSMODE.SAVE)// save
		{
			try {
				// Only null arguments are rejected, so an empty Vector is still written to the
				// file.
				if (null == vec || null == filename) {
					return ERRORCODE.BADARGUMENTS;
				}
				File file = new File(filename);
				if (file.exists()) {
					file.delete();
				}
				FileOutputStream objfile = new FileOutputStream(file);
				ObjectOutputStream objectOutput = new ObjectOutputStream(objfile);
				objectOutput.writeObject(vec);
				objectOutput.flush();
				objfile.close();
				rc = ERRORCODE.OK;
			} catch (Exception e) {
				System.out.println("accessVector failed");
				System.out.println(e.getMessage());
				e.printStackTrace();
				rc = ERRORCODE.ACCESSFAIL;
			}
		} else {
			rc = ERRORCODE.OK;
		}
		return rc;
	}

	public static ERRORCODE accessHashTable(Hashtable map, String filename, FILEACCESSMODE operation) {
		System.out.println("Enter accessHashTable,filename is " + filename + " operation is " + operation);
		ERRORCODE rc;
		if (operation == FILEACCESSMODE.LOAD) {// load
			try {
				if (null == map || null == filename) {
					return ERRORCODE.BADARGUMENTS;
				}
				File file = new File(filename);
				if (!file.exists()) {
					System.out.println("accessHashTable file does not exist");
					return ERRORCODE.FILENOTEXIST;
				}
				FileInputStream objfile = new FileInputStream(file);
				ObjectInputStream objectInput = new ObjectInputStream(objfile);
				Hashtable tmp = (Hashtable) objectInput.readObject();
				objectInput.close();
				// clear then putAll fills the caller's map in place; any keys map held before that
				// are not in the file are dropped.
				map.clear();
				map.putAll(tmp);
				rc = ERRORCODE.OK;
			} catch (Exception e) 
			{
				System.out.println("accessHashTable failed");
				System.out.println(e.getMessage());
				e.printStackTrace();
				rc = ERRORCODE.ACCESSFAIL;
			}
		} else if (operation == FILEACCESSMODE.SAVE)// save
		{
			try {
				// An empty map is rejected, so SAVE cannot write a table with no entries. DELETE
				// of the last key in accessHashTableObject therefore returns BADARGUMENTS and
				// leaves the file holding that key.
				if (null == map || map.size() <= 0 || null == filename) {
					return ERRORCODE.BADARGUMENTS;
				}
				File file = new File(filename);
				if (file.exists()) {
					file.delete();
				}
				FileOutputStream objfile = new FileOutputStream(file);
				ObjectOutputStream objectOutput = new ObjectOutputStream(objfile);
				objectOutput.writeObject(map);
				objectOutput.flush();
				objfile.close();
				rc = ERRORCODE.OK;
			} catch (Exception e) {
				System.out.println("accessHashTable failed");
				System.out.println(e.getMessage());
				e.printStackTrace();
				rc = ERRORCODE.ACCESSFAIL;
			}
		} else {
			rc = ERRORCODE.OK;
		}
		return rc;
	}
	
	/** 对vector文件进行添加、删除、修改以及保存
	 * @param filename
	 * @param object
	 * @param operation
	 */
	public static ERRORCODE accessVectorObject(String filename, Object object, FILEACCESSMODE operation) {
		System.out.println("Enter accessVectorObject,filename is " + filename + " operation is " + operation);
		ERRORCODE rc;
		if (null == object || null == filename) {
			rc = ERRORCODE.BADARGUMENTS;
		} else {
			Vector vec = new Vector();
			// The load result chooses the branch. FILENOTEXIST lets ADD start a new file, while
			// ACCESSFAIL, for example from an unreadable file, stops ADD and MODIFY.
			ERRORCODE ret = accessVector(vec, filename, FILEACCESSMODE.LOAD);
			if (operation == FILEACCESSMODE.ADD) {
				if (ret == ERRORCODE.FILENOTEXIST || ret == ERRORCODE.OK) {
					vec.addElement(object);
					rc = accessVector(vec, filename, FILEACCESSMODE.SAVE);
				} else {
					rc = ERRORCODE.ACCESSFAIL;
				}
			} else if (operation == FILEACCESSMODE.MODIFY) {
				if (ret == ERRORCODE.FILENOTEXIST) {
					// A missing file turns MODIFY into ADD, which loads again, gets FILENOTEXIST
					// and saves a one-element Vector.
					rc = accessVectorObject(filename, object, FILEACCESSMODE.ADD);
				} else if (ret == ERRORCODE.OK) {
					// The element replaced is the first one equal to object, and inserting at the
					// same index keeps the order: in [a, b, c], modifying with b2 equal to b gives
					// [a, b2, c].
					int index = vec.indexOf(object);
					if (index == -1) {// new
						vec.addElement(object);
					} else {
						vec.removeElementAt(index);
						vec.insertElementAt(object, index);
					}
					rc = accessVector(vec, filename, FILEACCESSMODE.SAVE);
				} else {
					rc = ERRORCODE.ACCESSFAIL;
				}
			} else if (operation == FILEACCESSMODE.DELETE) {
				if (ret == ERRORCODE.OK) {
					int index = vec.indexOf(object);
					if (index == -1) {
						// An object that is not found is reported as FILENOTEXIST, and the file is
						// left unchanged.
						rc = ERRORCODE.FILENOTEXIST;
					} else {
						vec.removeElementAt(index);
						rc = accessVector(vec, filename, FILEACCESSMODE.SAVE);
					}
				} else {
					// Any load failure, including a missing file, is reported as a successful
					// delete.
					rc = ERRORCODE.OK;
				}
			} else {
				rc = ERRORCODE.BADARGUMENTS;
			}
		}
		return rc;
	}

	/** 在哈希文件中获取一个对象
	 * @param fileFullName
	 * @param key
	 */
	public static Object getHashTableObject(String fileFullName, String key) {
		System.out.println("Enter getHashTableObject,filename is " + fileFullName + "key is " + key);
		if (null == fileFullName || null == key) {
			return null;
		}
		Hashtable map = new Hashtable();
		ERRORCODE rc = accessHashTable(map, fileFullName, FILEACCESSMODE.LOAD);
		if(rc != ERRORCODE.OK) {
			return null;
		}
		// A missing key gives null just as a load failure does, so the result alone cannot tell
		// the two apart.
		return map.get(key);
	}
	
	/** 对哈希文件进行添加、修改、删除对象
	 * @param filename
	 * @param key
	 * @param object
	 * @param operation
	 */
	public static ERRORCODE accessHashTableObject(String filename, String key, Object object, FILEACCESSMODE operation) {
		System.out.println("Enter accessHashTableObject,filename is " + filename + "key is " + key + " operation is " + operation);
		ERRORCODE rc;
		if (null == filename || null == key) {
			rc = ERRORCODE.BADARGUMENTS;
		} else {
			Hashtable map = new Hashtable();
			ERRORCODE ret = accessHashTable(map, filename, FILEACCESSMODE.LOAD);
			// A missing file is not created here: the load must succeed or the result is
			// ACCESSFAIL. A hash file can only start from accessHashTable SAVE with a non-empty
			// map.
			if (ret != ERRORCODE.OK) {
				rc = ERRORCODE.ACCESSFAIL;
			} else {
				if (operation == FILEACCESSMODE.ADD
						|| operation == FILEACCESSMODE.MODIFY) {
					// The check comes before put because Hashtable throws NullPointerException on
					// a null value.
					if (null == object) {
						return ERRORCODE.BADARGUMENTS;
					}
					// ADD and MODIFY behave the same, since put overwrites any existing value for
					// key.
					map.put(key, object);
					rc = accessHashTable(map, filename, FILEACCESSMODE.SAVE);
				} else if (operation == FILEACCESSMODE.DELETE) {
					// Removing a key that is not present still saves the unchanged map.
					map.remove(key);
					rc = accessHashTable(map, filename, FILEACCESSMODE.SAVE);
				}
				else
				{
					rc = ERRORCODE.BADARGUMENTS;
				}
			}
		}
		return rc;
	}
	
	/** 从资源文件中获取字符串内容
	 * @param context
	 * @param id 资源文件id号，建议放置在raw目录
	 * @param encode 字符串的编码方式，通常为“UTF-8”
	 */
	public static String getResourceString(Context context, int id, String encode) {
		if (null == context) {
			return null;
		}
		// getStringFromInputStream leaves the stream open, so it is closed here.
		try (InputStream is = context.getResources().openRawResource(id)) {
			return getStringFromInputStream(is, encode);
		} catch (IOException e) {
			return null;
		}
	}
	
	/** 从资源文件中获取字符串内容
	 * @param context
	 * @param id 资源文件id号，建议放置在raw目录
	 * @param encode 字符串的编码方式，通常为“UTF-8”
	 */
	public static String getResourceStringReader(Context context, int id, String encode){
		if (null == context) {
			return null;
		}
		try (InputStream is = context.getResources().openRawResource(id)) {
			// Same as getResourceString, but the text is decoded through a Reader, so the string
			// length is the number of characters actually read.
			return getStringFromInputStreamByReader(is, encode);
		} catch (IOException e) {
			return null;
		}
	}

	/**创建文件夹
	 * @param directoryName 文件夹完整路径
	 */
	public static void createDirectory(String directoryName) {
		if (null == directoryName) {
			return;
		}
		File file = new File(directoryName);
		if (!file.exists()) {
			// Like checkCreateDir without a result: only the last path segment is created, and the
			// outcome of mkdir is not reported.
			file.mkdir();
		}
	}

	/**删除文件夹
	 * @param sPath 文件夹完整路径
	 */
	public static boolean removeDirectory(String sPath) {
		// 判断路径是否存在
		if (null == sPath)
			return false;
		File file = new File(sPath);
		// A path that does not exist counts as already removed.
		if (!file.exists()) {
			return true;
		} else {
			try {
				// listFiles returns null when the path is a plain file; files.length then throws,
				// and the catch returns false without deleting anything.
				File[] files = file.listFiles();
				for (int i = 0; i < files.length; i++) {
					// Subdirectories are emptied by recursion first, because File.delete removes
					// only empty directories. The first subtree that reports failure stops the
					// walk and returns false.
					if (files[i].isDirectory()) {
						// 删除子文件夹
						if (!removeDirectory(files[i].getAbsolutePath())){
							return false;
						}
					}
					files[i].delete();
				}
				// 删除文件夹本身
				file.delete();
			} catch (Exception e) {
				return false;
			}
		}
		return true;
	}
}
