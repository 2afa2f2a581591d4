/*
 * Runs Downloader tasks on a fixed-size thread pool in one lazily created manager. A Hashtable
 * maps each id in flight to its Downloader. addOneDownloaderAndStart skips ids already present,
 * and each task removes its own entry through picIdDownloadCompleted once its request returns.
 */
package com.studio.httpweb;

import android.os.Handler;

import com.solrevik.GlobalConfig;

import java.util.Hashtable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 任务管理队列
 */
public class DownLoaderPoolManager{

    private static DownLoaderPoolManager instance;
    /**
     * 最大线程数
     */
    private int maxNumbers = GlobalConfig.maxThreadPoolNumbers;
    private Handler handler;
    /**
     * 线程池
     */
    private ExecutorService exec;

    private Hashtable<String, Downloader> downloaderTable;

    private DownLoaderPoolManager(){
        downloaderTable = new Hashtable<>();
        exec = Executors.newFixedThreadPool(maxNumbers);
    }

    public static DownLoaderPoolManager getInstance(){
        if(instance == null){
            instance = new DownLoaderPoolManager();
        }
        return instance;
    }

    /**
     * 注册handler
     **/
    public void registerHandler(Handler handler){
        this.handler = handler;
    }

    /**
     * 当前图片任务Id是否正在加载
     **/
    public boolean isPicIdRunning(String picid) {
        return downloaderTable.containsKey(picid);
    }

    /**
     * 完成下载后，需要把Downloader对象从Hashtable里移除掉，这个函数里主要是用PicId作key去移除对应的DownLoader。
     */
    public void picIdDownloadCompleted(String picid){
        downloaderTable.remove(picid);
    }

    /**
     * 添加一个Downloader，若其Id未在加载中，则放入线程池中执行
     *
     * @param oneItem
     */
    public void addOneDownloaderAndStart(Downloader oneItem){
        if (oneItem != null) {
            if (!isPicIdRunning(oneItem.getId())) {
                oneItem.registerPoolManagerObserver(this);
                // Recording the id before execute ensures the task's later remove cannot run
                // before the entry exists.
                downloaderTable.put(oneItem.getId(), oneItem);
                exec.execute(oneItem);
            }
        }
    }


    /**
     * 清空Table里的对象。
     */
    public void clearAll(){
        downloaderTable.clear();
    }

    /**
     * 停止这个管理器的线程
     */
    public void close() {
        // Queued tasks dropped by shutdownNow never release their ids, so the table must be
        // cleared afterwards.
        exec.shutdownNow();
        clearAll();
        // getInstance then builds a new manager with a running pool.
        instance = null;
    }
}
