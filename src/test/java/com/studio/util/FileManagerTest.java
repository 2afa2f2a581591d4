/*
 * Exercises FileManager's static file helpers in a temporary folder. It covers text files with and
 * without an encoding, binary streams, serialized objects, Vector and Hashtable files edited one
 * entry at a time, and folder creation and removal. Each helper reports an ERRORCODE such as OK,
 * FILENOTEXIST, BADARGUMENTS or ACCESSFAIL instead of throwing. Loaders that return values give
 * null for a missing file or key.
 */
package com.studio.util;

import static com.studio.util.FileManager.ERRORCODE.*;
import static com.studio.util.FileManager.FILEACCESSMODE.*;
import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

public class FileManagerTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private String path(String name) {
		return new File(tmp.getRoot(), name).getPath();
	}

	@Test
	public void textFilesWithAndWithoutEncoding() {
		// loadTextFile hands the text back through the first cell of this array.
		String[] content = new String[1];
		// Runs once without an encoding name and once with GBK.
		for (String encode : new String[] { null, "GBK" }) {
			String f = path("text-" + encode);
			assertEquals(OK, FileManager.appendTextFile("你好", f, encode));
			assertEquals(OK, FileManager.appendTextFile("世界", f, encode));
			assertEquals(OK, FileManager.loadTextFile(content, f, encode));
			// Two appends concatenate, and saveTextFile then replaces the whole content.
			assertEquals("你好世界", content[0]);
			assertEquals(OK, FileManager.saveTextFile("再见", f, encode));
			assertEquals(OK, FileManager.loadTextFile(content, f, encode));
			assertEquals("再见", content[0]);
		}
		assertEquals(FILENOTEXIST, FileManager.loadTextFile(content, path("none"), null));
		assertEquals(BADARGUMENTS, FileManager.saveTextFile(null, path("x"), null));
		assertEquals(BADARGUMENTS, FileManager.appendTextFile("x", null, null));
		assertEquals(BADARGUMENTS, FileManager.loadTextFile(null, path("x"), null));
	}

	@Test
	public void streamReadByReaderHasNoTrailingChars() throws Exception {
		byte[] utf8 = "你好".getBytes("UTF-8");
		// Two three-byte UTF-8 characters must come back as exactly two characters, with nothing
		// after them.
		assertEquals("你好", FileManager.getStringFromInputStreamByReader(new ByteArrayInputStream(utf8), "UTF-8"));
	}

	@Test
	public void loadsCloseTheirFiles() {
		String t = path("t"), o = path("o"), v = path("v"), m = path("m");
		Hashtable map = new Hashtable();
		map.put("k", "v");
		FileManager.saveTextFile("x", t, null);
		FileManager.saveObject("x", o);
		FileManager.accessVector(new Vector(map.keySet()), v, SAVE);
		FileManager.accessHashTable(map, m, SAVE);
		// Counts this process's open descriptors through /proc/self/fd, a Linux path. Fifty rounds
		// of each load may add fewer than ten, so each load must close what it opens.
		int before = new File("/proc/self/fd").list().length;
		for (int i = 0; i < 50; i++) {
			FileManager.appendTextFile("y", t, null);
			FileManager.loadObject(o);
			FileManager.getVectorObject(v, "k");
			FileManager.getHashTableObject(m, "k");
		}
		assertTrue(new File("/proc/self/fd").list().length - before < 10);
	}

	@Test
	public void binaryAndObjectFiles() throws Exception {
		byte[] data = { 0, 1, 2, (byte) 255 };
		String f = path("bin");
		assertEquals(OK, FileManager.saveBinaryFile(f, new ByteArrayInputStream(data)));
		try (InputStream in = FileManager.loadBinaryFile(f)) {
			assertArrayEquals(data, in.readAllBytes());
		}
		// A missing file gives null, not an error code.
		assertNull(FileManager.loadBinaryFile(path("none")));
		assertEquals(BADARGUMENTS, FileManager.saveBinaryFile(null, new ByteArrayInputStream(data)));

		String o = path("obj");
		assertEquals(OK, FileManager.saveObject(new Vector<>(Arrays.asList("a", 1)), o));
		assertEquals(new Vector<>(Arrays.asList("a", 1)), FileManager.loadObject(o));
		assertNull(FileManager.loadObject(path("none")));
		assertEquals(BADARGUMENTS, FileManager.saveObject(null, o));
	}

	@Test
	public void vectorFiles() {
		String f = path("vec");
		Vector vec = new Vector(Arrays.asList("a", "b"));
		assertEquals(OK, FileManager.accessVector(vec, f, SAVE));
		// ADD appends, and MODIFY of an absent element also appends. DELETE removes a match and
		// reports FILENOTEXIST when there is none. From a, b the file becomes b, c, d, and LOAD
		// replaces the target's old entry.
		assertEquals(OK, FileManager.accessVectorObject(f, "c", ADD));
		assertEquals(OK, FileManager.accessVectorObject(f, "d", MODIFY));
		assertEquals(OK, FileManager.accessVectorObject(f, "a", DELETE));
		assertEquals(FILENOTEXIST, FileManager.accessVectorObject(f, "z", DELETE));
		Vector loaded = new Vector(Arrays.asList("old"));
		assertEquals(OK, FileManager.accessVector(loaded, f, LOAD));
		assertEquals(Arrays.asList("b", "c", "d"), loaded);
		assertEquals("c", FileManager.getVectorObject(f, "c"));
		assertNull(FileManager.getVectorObject(f, "z"));

		String created = path("vec-new");
		// MODIFY on a file that does not exist creates it holding that one element.
		assertEquals(OK, FileManager.accessVectorObject(created, "x", MODIFY));
		assertEquals("x", FileManager.getVectorObject(created, "x"));
		assertEquals(FILENOTEXIST, FileManager.accessVector(new Vector(), path("none"), LOAD));
		// LOAD is rejected as a mode for a single element.
		assertEquals(BADARGUMENTS, FileManager.accessVectorObject(f, "c", LOAD));
		assertEquals(BADARGUMENTS, FileManager.accessVector(null, f, SAVE));
	}

	@Test
	public void hashTableFiles() {
		String f = path("map");
		Hashtable map = new Hashtable();
		// An empty table counts as bad input, and ADD to a file never saved fails with ACCESSFAIL.
		assertEquals(BADARGUMENTS, FileManager.accessHashTable(map, f, SAVE));
		assertEquals(ACCESSFAIL, FileManager.accessHashTableObject(f, "k", "v", ADD));
		map.put("k1", "v1");
		assertEquals(OK, FileManager.accessHashTable(map, f, SAVE));
		assertEquals(OK, FileManager.accessHashTableObject(f, "k2", "v2", ADD));
		assertEquals(OK, FileManager.accessHashTableObject(f, "k1", "v1b", MODIFY));
		assertEquals(BADARGUMENTS, FileManager.accessHashTableObject(f, "k3", null, ADD));
		assertEquals(OK, FileManager.accessHashTableObject(f, "k2", null, DELETE));
		Hashtable loaded = new Hashtable();
		assertEquals(OK, FileManager.accessHashTable(loaded, f, LOAD));
		assertEquals(1, loaded.size());
		assertEquals("v1b", FileManager.getHashTableObject(f, "k1"));
		assertNull(FileManager.getHashTableObject(f, "k2"));
		// Deleting k2 beside k1 succeeded, but deleting the last key is refused with BADARGUMENTS
		// and its value stays.
		assertEquals(BADARGUMENTS, FileManager.accessHashTableObject(f, "k1", null, DELETE));
		assertEquals("v1b", FileManager.getHashTableObject(f, "k1"));
	}

	@Test
	public void folders() throws Exception {
		String dir = path("dir");
		assertEquals(OK, FileManager.checkCreateDir(dir));
		assertTrue(FileManager.isFileExist(dir));
		// checkCreateDir makes one level only, so a path whose parent is missing fails.
		assertEquals(ACCESSFAIL, FileManager.checkCreateDir(path("a/b")));
		assertEquals(BADARGUMENTS, FileManager.checkCreateDir(null));
		FileManager.createDirectory(dir + "/sub");
		assertEquals(OK, FileManager.saveTextFile("x", dir + "/sub/f", null));
		assertEquals(OK, FileManager.saveTextFile("y", dir + "/g", null));

		assertEquals(OK, FileManager.deleteFile(dir + "/g"));
		assertFalse(FileManager.isFileExist(dir + "/g"));
		assertEquals(FILENOTEXIST, FileManager.deleteFile(dir + "/g"));
		assertEquals(BADARGUMENTS, FileManager.deleteFile(null));
		// removeDirectory deletes the folder with its files and subfolders, and it returns true
		// again once the folder is gone.
		assertTrue(FileManager.removeDirectory(dir));
		assertFalse(FileManager.isFileExist(dir));
		assertTrue(FileManager.removeDirectory(dir));
	}
}
