/*
 * Holds app-wide constants: the app's folder on external storage, and the background drawables of
 * the fourteen pages in page order, where index i belongs to page i+1.
 */
package com.solrevik;

import android.os.Environment;

/**
 * 程序中用到的常量
 */
public class CommonConstant {

	/**
	 * Computed once when the class loads; the trailing slash lets file names be appended directly.
	 */
	public static final String APPPATH = Environment.getExternalStorageDirectory() + "/lovebaby/"; //程序在存储卡上的文件夹

	/**
	 * 第1页到第14页的背景图片，picResids[0]是第1页
	 */
	public static final int[] picResids = { R.drawable.content1, R.drawable.content2, R.drawable.content3,
			R.drawable.content4, R.drawable.content5, R.drawable.content6, R.drawable.content7, R.drawable.content8,
			R.drawable.content9, R.drawable.content10, R.drawable.content11, R.drawable.content12,
			R.drawable.content13, R.drawable.content14 };
}
