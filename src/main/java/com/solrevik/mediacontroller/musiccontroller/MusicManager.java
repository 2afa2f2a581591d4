/*
 * Keeps one lazily created instance that plays one asset audio file at a time on a shared
 * MediaPlayer and remembers the last path and completion listener so an activity can replay them
 * when it starts. The enable flag gates play and stop, so after turnoff every call returns at once
 * until open. forcedPlayRecordAudio stops current playback, records the path and listener, then
 * plays; getPageMusicFilePath builds the asset path for a page number.
 */
package com.solrevik.mediacontroller.musiccontroller;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.solrevik.GlobalConfig;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;

public class MusicManager {
	private static MusicManager instance;
	private boolean enable = true;

	private MediaPlayer mMediaPlayer;

	/**
	 * Set by forcedPlayRecordAudio and the setter, and read back when an activity starts to replay
	 * the same file.
	 */
	private String curFile;
	private MediaPlayer.OnCompletionListener curListener;

	private MusicManager() {

	}

	public static MusicManager getInstance() {
		if (instance == null)
			instance = new MusicManager();
		return instance;
	}

	public String getCurFile() {
		return curFile;
	}

	public void setCurFile(String curFile) {
		this.curFile = curFile;
	}

	public MediaPlayer.OnCompletionListener getCurListener() {
		return curListener;
	}

	public void setCurListener(MediaPlayer.OnCompletionListener curListener) {
		this.curListener = curListener;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnabled(boolean enable) {
		this.enable = enable;
	}

	public void turnoff() {
		// Stops first, because once enable is false stopPlayRecordAudio returns without stopping.
		stopPlayRecordAudio();
		setEnabled(false);
	}

	public void open() {
		setEnabled(true);
	}

	/**
	 * 播放录制的音频文件
	 */
	private void playRecordAudio(Context context, String fileName,
			MediaPlayer.OnCompletionListener listener) {
		System.out.println("Enter playRecordAudioFromAsset ,fileName is "
				+ fileName + " enable is" + enable);
		if (!enable) {
			return;
		}
		// When the player is already playing, or there is no context, nothing changes and the
		// requested file is not played.
		if ((mMediaPlayer != null && mMediaPlayer.isPlaying())
				|| context == null) {
			System.out.println("music is playing..." + fileName);
		} else {
			try {
				if (mMediaPlayer == null) {
					mMediaPlayer = new MediaPlayer();
				}
				// Open the AssetFileDescriptor.
				mMediaPlayer.reset();
				AssetFileDescriptor afd = context.getAssets().openFd(fileName);
				// The offset and length select this asset's bytes, since the descriptor may cover
				// a larger packaged file.
				mMediaPlayer.setDataSource(afd.getFileDescriptor(),
						afd.getStartOffset(), afd.getLength());
				// MediaPlayer keeps its own reference to the descriptor after setDataSource, so
				// closing it here does not stop playback.
				afd.close();
				// prepare is synchronous, so start follows only once the data source is ready.
				mMediaPlayer.prepare();
				mMediaPlayer.start();
				// A null listener also detaches the previous one, so a left page's listener
				// never runs for another file.
				mMediaPlayer.setOnCompletionListener(listener);
			} catch (IOException e) {
				System.out.println(e.getMessage());
				e.printStackTrace();
			}
		}
	}

	/**
	 * 强制播放录制的音频文件
	 */
	public void forcedPlayRecordAudio(Context context, String path,
			MediaPlayer.OnCompletionListener listener) {
		System.out.println("Enter forcedPlayRecordAudio,path is " + path
				+ "enable is" + enable);
		if (!enable) {
			return;
		}
		if (context == null || path == null) {
			return;
		}
		// Stopping first makes the isPlaying check in playRecordAudio pass, so the new path plays.
		stopPlayRecordAudio();
		curFile = path;
		curListener = listener;
		playRecordAudio(context, path, listener);
	}

	/**
	 * 停止播放录音
	 */
	public void stopPlayRecordAudio() {
		System.out.println("Enter stopPlayRecordAudio,enable is" + enable);
		if (!enable) {
			return;
		}
		if (mMediaPlayer == null) {
			System.out.println("mMediaPlayer is null");
		} else if (!mMediaPlayer.isPlaying()) {
			System.out.println("music is not playing so can not be stopped.");
		} else {
			try {
				mMediaPlayer.stop();
				// reset returns the player to idle so a later setDataSource can reuse it.
				mMediaPlayer.reset();
			} catch (Exception e) {
				System.out.println(e.getMessage());
				e.printStackTrace();
			}
		}
	}

	public class MusicFilter implements FilenameFilter {
		public boolean accept(File dir, String name) {
			// The match is case-sensitive: "a.amr" passes, "a.AMR" does not.
			return (name.endsWith(".amr"));
		}
	}

	public String getPageMusicFilePath(int curPage) {
		String fileName = null;

		// When assets are not the source, the result is null; otherwise page 3 gives musicPath +
		// "page3.amr".
		if (GlobalConfig.isFromAsset) {
			fileName = GlobalConfig.musicPath + "page" + curPage + ".amr";
		}
		return fileName;
	}
}
