/*
 * Singleton that fills ImageViews from the picture cache and tracks views still waiting for a
 * download. setupImageItem shows a cached bitmap, or shows the loading placeholder while it
 * registers the view through preDownloadImage. preDownloadImage starts one download per url,
 * however many views ask for it. When a Downloader reports back, onImageDownloadFinished sets the
 * result, or the placeholder on failure, on every view listed under that downloader's id and then
 * drops the entry. setContext must run first, since it decodes the placeholder.
 */
package com.solrevik.util.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import com.solrevik.GlobalConfig;
import com.solrevik.R;
import com.solrevik.app.cachemanager.PictureCacheManager;
import com.studio.httpweb.DownLoaderPoolManager;
import com.studio.httpweb.Downloader;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class ImagePool {
	private static ImagePool instance=null;

	/**
	 * Maps a key to a Vector of ImageViews waiting for the same picture.
	 */
	private Hashtable imageTable= new Hashtable(); //Store in all Need Download ImageView.
	private Bitmap defaultImage;
	private Context context;
	
	/**
	 * constructor
	 */
	private ImagePool() {

	}

	
	
	/**
	 * 
	 * 设置上下文
	 * 
	 * @param context
	 */
	public void setContext(Context context) {
		// Until this runs defaultImage is null, so any placeholder set before then leaves the view
		// empty.
		this.context = context;
		defaultImage = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.loading);
	}

	/**
	 * 得到单例
	 * @return
	 */
	public static ImagePool getInstance() {
		// The instance is created on the first call, and later calls return the same one.
		if (null == instance) {
			instance = new ImagePool();
		}
		return instance;
	}
	
	/**
	 * 获得缺省的图片
	 * @return
	 */
	public Bitmap getDefaultImage()
	{
		return this.defaultImage;
	}

	/**
	 * 从缓存中获得图片
	 * @param imageId
	 * @return
	 */
	public Bitmap getImageFromCache(String imageId)
	{
		System.out.println("ImagePool:getImageFromCache,imageURL is " + imageId);
		Bitmap bitmap=null;
		BitmapFactory.Options opts = null;
	    String fullPath = PictureCacheManager.getInstance().getPicture(imageId);
	    if(fullPath!=null)
	    {
	    	opts = new BitmapFactory.Options();
	    	opts.inJustDecodeBounds = false;
	    	opts.inSampleSize = GlobalConfig.sampleSize;
	    	bitmap = BitmapFactory.decodeFile(fullPath, opts);
	    }
		return bitmap;
	}
	/**
	 * 当图片下载完成
	 * @param downLoader
	 */
	public void onImageDownloadFinished(Downloader downLoader) {
		System.out.println("ImagePool:onImageDownloadFinished,imageURL is "
				+ downLoader.getUrlAddress() + "result is " + downLoader.result);
		Bitmap img = null;

		// A successful download whose file still cannot be read from the cache also falls back to
		// the placeholder.
		if(downLoader.result == Downloader.PICTUREDOWNLOAD_RESULT_OK){
			img=this.getImageFromCache(downLoader.getUrlAddress());
			if(img==null){
				img = this.defaultImage;
				System.out.println("ImagePool - Succeed on downloading image:"+ downLoader.getUrlAddress() + " but save cache failed");
			}
		}else{
			img = this.defaultImage;
			System.out.println("ImagePool - Failed on downloading image:" + downLoader.getUrlAddress());
		}

		Vector vec = (Vector)imageTable.get(downLoader.getId());
		if (vec != null){
			for(Enumeration enu=vec.elements();enu.hasMoreElements();){
				ImageView imageItem = (ImageView)enu.nextElement();
				imageItem.setImageBitmap(img);
			}
		}
		// The entry is removed after the views are updated, so a later request that still misses
		// the cache registers afresh and starts a new download.
		imageTable.remove(downLoader.getId());
	}

	/**
	 * 下载图片
	 * 
	 * @param imageURL
	 * @param imageId
	 */
	public void startDownloadImage(String imageURL, String imageId,Handler handler) {
		System.out.println("ImagePool - start download image:" + imageURL);

		Downloader downLoader = new Downloader(imageURL, imageURL,null,handler,null,false);
	    DownLoaderPoolManager.getInstance().addOneDownloaderAndStart(downLoader);
	}

	/**
	 * 预下载图片
	 * 
	 * @param item
	 * @param imageURL
	 */
	public void preDownloadImage(ImageView item, String imageURL, String imageId,Handler handler) {
		System.out.println("ImagePool - start preDownloadImage image:" + imageURL);
		
		Vector imageVector = (Vector) imageTable.get(imageURL);
		// The first request for a url creates the list and starts the download; later requests
		// only add their view, skipping a view already listed.
		if (imageVector == null) {
			imageVector = new Vector();
			imageVector.addElement(item);
			imageTable.put(imageURL, imageVector);
			startDownloadImage(imageURL, imageId,handler);
		} else {
			if (imageVector.contains(item) == false) {
				imageVector.addElement(item);
			}
		}
	}

	/**
	 * 设置图片对像
	 * 
	 * @param item
	 * @param imageURL
	 * @param imageId
	 */
	public void setupImageItem(ImageView item, String imageURL, String imageId,Handler handler) {
		if (item==null||imageURL==null||imageId==null) return ;
	    
		Bitmap img = this.getImageFromCache(imageURL);
		if (img!=null) {
			item.setImageBitmap(img);
		}else{
	    	img = this.defaultImage;
			item.setImageBitmap(img);
			preDownloadImage(item, imageURL,imageId,handler);
		}
	}
	
	/**
	 * 去掉临时列表中的图片对像
	 * @param item
	 */
	public void removeImageItem(ImageView item) {
		// The view is removed from the first list that contains it, and that list stays in the
		// table even when it becomes empty.
		if (item==null) return ;

		Vector imageVector;
		Enumeration enu;
		for(enu = imageTable.elements(); enu.hasMoreElements();){
			imageVector=(Vector)enu.nextElement();
			if (imageVector.contains(item)==true){
				imageVector.removeElement(item);
				break;
			}
		}
	}
}
