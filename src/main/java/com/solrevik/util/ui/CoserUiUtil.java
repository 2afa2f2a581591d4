/*
 * Static helpers that turn cached picture ids into bitmaps for views, queue downloads for ids not
 * yet cached, and build AlertDialogs. Picture lookups go through PictureCacheManager.getPicture,
 * which maps an id to a local file path or null. A null path is treated as not cached, and the
 * download helpers queue a Downloader on DownLoaderPoolManager only for those ids. Each decode
 * uses BitmapFactory with the given inSampleSize.
 */
package com.solrevik.util.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrevik.GlobalConfig;
import com.solrevik.app.cachemanager.PictureCacheManager;
import com.studio.httpweb.DownLoaderPoolManager;
import com.studio.httpweb.Downloader;
import com.studio.util.FileManager;
import com.studio.util.Util;

import java.util.Iterator;
import java.util.List;

public class CoserUiUtil
{
   /**
    * 根据图片ID获取图片Drawable对象
    *
    */
   public static Drawable getDrawableFromPath(final String picid,final int sample)
   {
      // Returns null when the id is null, when sample is not positive, or when the picture has no
      // cached path.
      Drawable drawable = null;
      // 图片Picid无效
      if (picid == null || sample <= 0){return drawable;}
      
      String picidpath=PictureCacheManager.getInstance().getPicture(picid);
      if(picidpath!=null)
      {
    	  BitmapFactory.Options opts = new BitmapFactory.Options();
    	  opts.inJustDecodeBounds = false;
    	  // inSampleSize shrinks each side by the sample factor, so a value of 2 decodes an
    	  // 800x600 picture at 400x300, a quarter of the pixels.
    	  opts.inSampleSize = sample;
    	  Bitmap bitmap = BitmapFactory.decodeFile(picidpath, opts);
    	  drawable = new BitmapDrawable(bitmap);
      }
      return drawable;
   }
   
   /**
    * Unlike the id-based helpers, this takes a real file path and checks it with
    * FileManager.isFileExist instead of the picture cache; false means the view was left
    * unchanged.
    */
   public static boolean setImageViewFromFilePath(final ImageView imgv,final int sample,final String path)
   {
	   Bitmap bitmap=null;
	   boolean ret = false;
	   if(imgv==null||sample<=0||path==null){return false;}
	   if(FileManager.isFileExist(path)==false)
	   {
		   return ret;
	   }
	   BitmapFactory.Options opts = new BitmapFactory.Options();
	   opts.inJustDecodeBounds = false;
	   opts.inSampleSize = sample;
	   bitmap = BitmapFactory.decodeFile(path, opts);
	   imgv.setImageBitmap(bitmap);
	   ret = true;
	   return ret;
   }
 
   public static boolean setImageViewFromPath(final ImageView imgv,final int sample,final String picid)
   {
      Bitmap bitmap=null;
      boolean ret = false;
      // 图片Picid无效
      if (imgv == null|| sample <= 0 || picid == null){return true;}
      
      // An id with no cached path returns false and leaves the view as it was, which lets
      // checkForSetImageView fall back to its default resource.
      String picidpath=PictureCacheManager.getInstance().getPicture(picid);
      if(picidpath!=null)
      {
    	  BitmapFactory.Options opts = new BitmapFactory.Options();
    	  opts.inJustDecodeBounds = false;
    	  opts.inSampleSize = sample;
    	  bitmap = BitmapFactory.decodeFile(picidpath, opts);
    	  imgv.setImageBitmap(bitmap);
    	  ret = true;
      }
      return ret;
   }
   
   public static boolean checkForSetImageView(final ImageView imgv,final String picid,final int resDefaultId)
   {
	   boolean ret = true;
	   // With a null view or a non-positive resDefaultId nothing is set and true is returned.
	   if(imgv != null&&resDefaultId>0)
	   {
		   ret = setImageViewFromPath(imgv,GlobalConfig.sampleSize,picid);
		   if(!ret)
		   {
			   imgv.setImageResource(resDefaultId);
		   }
	   }
	   return ret;
   }
   
   public static void  startPictureListDownload(final List<String>  picturesList,final Handler handler)
   {
	   if(picturesList==null || picturesList.size() <= 0)
		{
			return;
		}
	   for (int i = 0;i<picturesList.size();i++)
	   {
		   String  src = picturesList.get(i);
		   if(src ==  null){continue;}
		   // Only uncached ids are queued, and the id string is passed as every string argument of
		   // the Downloader. Duplicate ids each queue a download, because the cache check runs
		   // before any download finishes.
		   if(PictureCacheManager.getInstance().getPicture(src)==null)
		   {
				Downloader downLoader = new Downloader(src, src,null,handler,src,true);  
			    DownLoaderPoolManager.getInstance().addOneDownloaderAndStart(downLoader);  
		   }
	   }
   }		
 
   public static boolean checkHasPictureIdNeedDelayRefresh(final List<String> picturesIdList)
   {
	   boolean result=false;
	   if(picturesIdList!=null)
	   {
		   for (Iterator iterator = picturesIdList.iterator(); iterator.hasNext();) {
			   String pictureid = (String) iterator.next();
			   if(pictureid!=null)
			   {
		    	   String picpath=PictureCacheManager.getInstance().getPicture(pictureid);
		    	   if(picpath==null)
		    	   {
		    		   result=true;
		    		   break;
		    	   }
		       }
		   }
	   }
	   return result;
   }
   
   public static void  startImageListDownload(List<String>  urlList,Handler handler)
   {
	   if(urlList==null || urlList.size() <= 0)
		{
			return;
		}
	   for (int i = 0;i<urlList.size();i++)
	   {
		    // This uses the same queueing as startPictureListDownload, with each url string used
		    // as the key.
		    if(PictureCacheManager.getInstance().getPicture(urlList.get(i))==null)
		    {
		    	Downloader downLoader = new Downloader(urlList.get(i), urlList.get(i), null, handler,urlList.get(i),true);
			    DownLoaderPoolManager.getInstance().addOneDownloaderAndStart(downLoader);  
		    }
	   }
   }
 
   public static String pictureIdToFileName(final String picId)
   {
	   String filePath = picId;
	   if (picId==null)
	   {
		   return picId;
	   }
	   filePath = filePath.replace('/', '_');
	   filePath = filePath.replace(':', '_');
	   
	   return filePath;
   }
   
   public static void showDialogOkCancel(final String title,final String detail,final Context context,final DialogInterface.OnClickListener okListener)
   {
	   // The Cancel button is neutral with no listener, so it only closes the dialog; okListener
	   // runs on OK.
	   new AlertDialog.Builder(context)
			   .setTitle(title)
			   .setMessage(detail)
			   .setPositiveButton("确定", okListener)
			   .setNeutralButton("取消", null)
			   .show();
   }
   
   public static void showDialogOk(final String title,final String detail,final Context context)
   {
	   new AlertDialog.Builder(context)
			   .setTitle(title)
			   .setMessage(detail)
			   .setPositiveButton("确定", null)
			   .show();
   }
   
   public static String getCurrentDate()
   {
	   return Util.getCurrentTimeString();
   }
   
   public static void popupDialogWithClickResponse(final Context context,final int dialogResId,int msg1resid,int msg2resid,int msg3resid,
   		final String title,final String msg1,final String msg2,String msg3,String buttonmsg1,String buttonmsg2,
   		final Runnable runnable1,final Runnable runnable2)
   {
	   // The inflated layout must contain TextViews with the three given ids, and each gets its
	   // message before the dialog is shown.
	   View view = LayoutInflater.from(context).inflate(dialogResId, null);
	   ((TextView)view.findViewById(msg1resid)).setText(msg1);
	   ((TextView)view.findViewById(msg2resid)).setText(msg2);
	   ((TextView)view.findViewById(msg3resid)).setText(msg3);
	   new AlertDialog.Builder(context)
			   .setTitle(title)
			   .setView(view)
			   .setPositiveButton(buttonmsg1, new DialogInterface.OnClickListener() {
				   @Override
				   public void onClick(DialogInterface dialog, int which) {
					   // Either runnable may be null, in which case its button only closes the
					   // dialog.
					   if(runnable1!=null){runnable1.run();}
				   }
			   })
			   .setNeutralButton(buttonmsg2, new DialogInterface.OnClickListener() {
				   @Override
				   public void onClick(DialogInterface dialog, int which) {
					   if(runnable2!=null){runnable2.run();}
				   }
			   })
			   .show();
   }
}
