package com.solrevik;

import android.content.Context;

import com.solrevik.util.ui.ImagePool;

import java.io.File;

public class GlobalConfig {

	public static final int sampleSize = 5; //处理Bitmap时的采样率

	public static int maxThreadPoolNumbers = 10; //线程池最大的线程数量

	/**
	 * PictureCacheManager copies this into its own static final field when that class loads, so
	 * later changes here are not seen there.
	 */
	public static String pictureCachePath = CommonConstant.APPPATH + "picturescache" + "/"; //图片缓存的路径

	public static boolean isFromAsset = true; //是否从asset中读取图片.

	public static final String MYPREFS = "mySharedPreferences"; //进行sharedpreferences的名称
	
	public static String musicPath  = "lovebabymusic/"; //音乐保存的文件夹名称
	
	public static int fingerSpace  = 50; //手指左右方向的移动，至少要达到的距离。
	
	public static final int httpTimeout = 30000; // 默认超时时间
	
	/**
	 * Gives ImagePool the context (its default loading bitmap) and makes the app folder exist, under
	 * which PictureCacheManager creates its cache folder.
	 */
	public static void Initialize(Context context) {
		ImagePool.getInstance().setContext(context);
		new File(CommonConstant.APPPATH).mkdirs();
	}
}
