/*
 * Caches pictures as files in the configured cache folder, one file per picture id, named by
 * CoserUiUtil.pictureIdToFileName. Lookups return the path only when that file exists, and saves
 * write the stream only when no file exists yet.
 */
package com.solrevik.app.cachemanager;

import com.solrevik.GlobalConfig;
import com.solrevik.util.ui.CoserUiUtil;
import com.studio.util.FileManager;

import java.io.File;
import java.io.InputStream;
import java.util.Hashtable;

public class PictureCacheManager {

	private static final String cachePath = GlobalConfig.pictureCachePath; //图片缓存路径

	private Hashtable<String, String> table; //图片的映射关系表

	private static PictureCacheManager instance = null;

	public static PictureCacheManager getInstance() {

		// The cache folder is checked and created only on the first access; later calls return the
		// same instance.
		if (instance == null) {
			
			FileManager.checkCreateDir(cachePath);
			instance = new PictureCacheManager();
		}

		return instance;
	}

	public PictureCacheManager() {
		table = new Hashtable<String, String>();
	}

	/**
	 * 获取图片，如果没有该图片，则返回空
	 * 
	 * @param pictureId
	 * @return
	 */
	public String getPicture(String pictureId) {

		if (pictureId != null) {
			String filePath = cachePath + CoserUiUtil.pictureIdToFileName(pictureId);
			File file = new File(filePath);
			if (file.exists())
				return filePath;
		}

		return null;

	}

	public boolean putPicture(String pictureId, InputStream is) {
		
		boolean result = false;
		
		if (pictureId != null && is != null) {
			String filePath = cachePath + CoserUiUtil.pictureIdToFileName(pictureId);
			File file = new File(filePath);
			
			if (!file.exists()) {
				// An existing file already counts as cached, so its stream is left unread;
				// otherwise the result is true only when the save reports OK.
				FileManager.ERRORCODE ret = FileManager.saveBinaryFile(filePath, is);
				result = ret == FileManager.ERRORCODE.OK; // 如果保存成功
			}
			else
				result = true; // 文件已存在
			
		} 
		
		return result;

	}

}
