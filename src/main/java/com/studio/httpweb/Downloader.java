/*
 * Downloads one resource over HTTP on a pool thread and reports the outcome to an Android Handler.
 * run fetches a stream for urlAddress and releases its id in the registered DownLoaderPoolManager.
 * It then stores the stream in PictureCacheManager under the id when path is null, or in the file
 * at path otherwise. Last, it posts a message with what 10001 and this object as obj. Equality
 * follows the id, as the manager's table does.
 */
package com.studio.httpweb;

import android.os.Handler;
import android.os.Message;

import com.solrevik.app.cachemanager.PictureCacheManager;
import com.studio.util.FileManager;

import java.io.InputStream;

/**
 * 下载器
 */
public class Downloader implements Runnable {
    public static int PICTUREDOWNLOAD_RESULT_OK = 0;
    public static int PICTUREDOWNLOAD_RESULT_FAIL = 1;
    public int result = Downloader.PICTUREDOWNLOAD_RESULT_OK;
    /**
     * 资源地址
     */
    private String urlAddress;
    /**
     * 资源Id
     */
    private String id;

    /**
     * 数据返回的Handler
     */
    private Handler handler;

    private DownLoaderPoolManager downLoaderPoolManager;

    private String path;
    /**
     * 附带的用户数据，handler可通过getUserData获取
     */
    private Object userData;

    private boolean wantsUpdateAllDelayRefreshWidgets;

    public Downloader(String urlAddress, String id, String path, Handler handler,
                      Object userData, boolean wantsUpdateAllDelayRefreshWidgets) {
        super();
        this.urlAddress = urlAddress;
        this.path = path;
        this.id = id;
        this.handler = handler;
        this.userData = userData;
        this.wantsUpdateAllDelayRefreshWidgets = wantsUpdateAllDelayRefreshWidgets;
    }

    public boolean getWantsUpdateAllDelayRefreshWidgets() {
        return wantsUpdateAllDelayRefreshWidgets;
    }

    /**
     * The manager calls this before submission; without it run cannot release the id, and the
     * manager keeps treating it as running.
     */
    public void registerPoolManagerObserver(DownLoaderPoolManager downLoaderPoolManager) {
        this.downLoaderPoolManager = downLoaderPoolManager;
    }

    public String getUrlAddress() {
        return urlAddress;
    }

    public void setUrlAddress(String urlAddress) {
        this.urlAddress = urlAddress;
    }

    public String getId() {
        return id;
    }

    /**
     * Changing the id after submission makes run release a different key than the one the manager
     * recorded.
     */
    public void setId(String id) {
        this.id = id;
    }

    public Handler getHandler() {
        return handler;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public DownLoaderPoolManager getDownLoaderPoolManager() {
        return downLoaderPoolManager;
    }

    public void setDownLoaderPoolManager(
            DownLoaderPoolManager downLoaderPoolManager) {
        this.downLoaderPoolManager = downLoaderPoolManager;
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }
    /**
     * 从网络下载资源，保存到图片缓存或文件，并通知handler
     */
    @Override
    public void run() {
        System.out.println("Enter Downloader,urlAddress is " + urlAddress);
        // With a null address run sends no message and never releases the id.
        if (urlAddress != null) {
            InputStream inputstream = HttpRequest.processHttpGetRequest(urlAddress);
            // The id is released before the stream is saved, so the same id can be submitted again
            // while this task is still writing.
            if(downLoaderPoolManager != null){
                downLoaderPoolManager.picIdDownloadCompleted(id);
            }
            Message msgTmp;
            if (inputstream != null) {
                // A null path selects the picture cache; if id is also null the stream is not
                // stored, yet success is still posted.
                if (path == null) {
                    if (id != null) {
                        PictureCacheManager.getInstance().putPicture(id, inputstream);
                    }
                } else {
                    FileManager.saveBinaryFile(path, inputstream);
                }
                // obj carries this Downloader, so the handler can read its id, user data and
                // refresh flag.
                if (handler != null) {
                    // arg1 = 10002 表示下载成功
                    msgTmp = handler.obtainMessage(10001, 10002, 0, this);
                    msgTmp.sendToTarget();
                }
            } else {
                if (handler != null) {
                    // arg1 = 10003 表示下载失败
                    msgTmp = handler.obtainMessage(10001, 10003, 0, this);
                    msgTmp.sendToTarget();
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with the id-based equals, at the cost of placing every
        // Downloader in one hash bucket.
        return 0;
    }

    /**
     * 比较两个Downloader相等的规则
     * 1 需要是Downloader类型
     * 2 Id相等
     */
    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o != null && o instanceof Downloader) {
            if (o == this) {
                result = true;
            } else {
                Downloader otherobj = (Downloader) o;
                // Expects this id to be non-null; a null id on the other object gives false.
                if (id.equals(otherobj.id)) {
                    result = true;
                }
            }
        }
        return result;
    }

}
