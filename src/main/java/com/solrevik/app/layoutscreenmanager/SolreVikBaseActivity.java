/*
 * Hosts a stack of layout screens inside one full-screen activity, turns the back key and the
 * options menu into either a pop or an exit confirmation, and ties background audio to the
 * activity lifecycle. Messages and runnables go through one Handler: subclasses override
 * handleEventMessage, and anything it leaves unhandled falls to handledefaultEventMessage, which
 * reports image download outcomes to ImagePool. The listener callbacks first drop handler work
 * tokened by the screen's layout when that screen is covered or leaving, then forward to the
 * incoming screen. The exit paths set isExit, so onDestroy stops audio and kills the process;
 * other finishes do not.
 */
package com.solrevik.app.layoutscreenmanager;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import com.solrevik.mediacontroller.musiccontroller.MusicManager;
import com.solrevik.util.ui.ImagePool;
import com.studio.httpweb.Downloader;

/*
 * 说明：Activity基类
 */
public abstract class SolreVikBaseActivity extends Activity implements
		ContextEnable, LayoutScreenController, OnLayoutScreenChangedListener {
	private static final int DIALOG_ACTIVATE = 0;// 激活对话框
	/**
	 * The only dialog id onCreateDialog builds; it is shown both from the back key at the root
	 * screen and from the exit menu item.
	 */
	private static final int DIALOG_FROM_COSER_SPACE = 1;// 退出对话框

	/**
	 * Created in onCreate; the null checks in the push, pop and lookup wrappers let them be called
	 * before that without throwing.
	 */
	protected LayoutScreenManager layoutScreenManager;

	private ProgressDialog progressDialog;

	/**
	 * Set only by exit() and the dialog's confirm button, and read in onDestroy to decide whether
	 * to kill the process.
	 */
	private boolean isExit;

	/**
	 * Only reported back through isContextEnabled; nothing else in this class reads it.
	 */
	protected boolean enable = true;

	/**
	 * A subclass can set this to false before the options menu is created to leave out the exit
	 * item.
	 */
	protected boolean hasMenu = true;

	final int MENU_FROM = Menu.FIRST + 4;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The activity passes itself, since it is the controller and the change listener the
		// manager works with.
		layoutScreenManager = new LayoutScreenManager(this);
		// Android requires window features to be requested before any content view is set, so
		// subclasses must call setContentView only after super.onCreate.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/**
	 * A no-argument Handler binds to the looper of the thread building the activity, so every
	 * posted message and runnable runs on that thread.
	 */
	public Handler myMessageHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) { // 消息触发主调度在这里
			if (!handleEventMessage(msg)) { // 如果本回调函数不处理，那就丢给基类处理
				handledefaultEventMessage(msg);
			}
		}
	};

	/**
	 * Acts only on what 10001: arg1 10002 marks the Downloader in msg.obj as OK, arg1 10003 marks
	 * it as FAIL, and any other arg1 is ignored; msg.obj must be a Downloader in both cases.
	 */
	private void handledefaultEventMessage(Message msg) {
		System.out
				.println("Enter SolreVikBaseActivity handledefaultEventMessage,msg is "
						+ msg.what);
		switch (msg.what) {
		case 10001:// 下载结果
			if (msg.arg1 == 10002) {
				Downloader downloader = (Downloader) msg.obj;
				downloader.result = Downloader.PICTUREDOWNLOAD_RESULT_OK;
				ImagePool.getInstance().onImageDownloadFinished(downloader);
			} else if (msg.arg1 == 10003) {
				Downloader downloader = (Downloader) msg.obj;
				downloader.result = Downloader.PICTUREDOWNLOAD_RESULT_FAIL;
				ImagePool.getInstance().onImageDownloadFinished(downloader);
			}
			break;
		default:
			break;
		}

	}

	public final static int MESSAGE_LOVEBABYBASEACTIVITY_START = 0;
	public final static int MESSAGE_LOVEBABYBASEACTIVITY_LOADINGDATA_START = 1;
	public final static int MESSAGE_LOVEBABYBASEACTIVITY_LOADINGDATA_END = 2;

	/**
	 * Returns false, so by default every message reaches handledefaultEventMessage; an override
	 * returns true to consume a message.
	 */
	public boolean handleEventMessage(Message msg) {
		boolean bProcessed = false;
		return bProcessed;
	}

	/**
	 * A delay of 0 queues at once, and any other value uses postDelayed; these runnables carry no
	 * token, so the layout-token removals in the stack callbacks do not cancel them.
	 */
	public final void postRunnable(Runnable runnable, int milliSeconds) {
		if (milliSeconds == 0)
			myMessageHandler.post(runnable);
		else
			myMessageHandler.postDelayed(runnable, milliSeconds);
	}

	public final void postMessage(Message msg, int milliSeconds) {
		if (milliSeconds == 0)
			myMessageHandler.sendMessage(msg);
		else
			myMessageHandler.sendMessageDelayed(msg, milliSeconds);
	}

	public void disableContext() {
		enable = false;
	}

	public void enableContext() {
		enable = true;
	}

	public boolean isContextEnabled() {
		return enable;
	}

	@Override
	public void pushLayoutScreen(LayoutScreen layoutScreen) {
		if (layoutScreenManager != null) {
			// Differs from pushLayoutScreenAndPush only in passing false as the second argument.
			layoutScreenManager.pushLayoutScreenOrStackInOut(layoutScreen,
					false);
		}
	}

	@Override
	public void pushLayoutScreenAndPush(LayoutScreen layoutScreen) {
		if (layoutScreenManager != null) {
			layoutScreenManager
					.pushLayoutScreenOrStackInOut(layoutScreen, true);
		}
	}

	@Override
	public void popLayoutScreen() {
		if (layoutScreenManager != null) {
			layoutScreenManager.popLayoutScreen();
		}
	}

	// 同时推出多个
	public void popLayoutScreen(int depth) {
		if (layoutScreenManager != null) {
			layoutScreenManager.popLayoutScreen(depth);
		}
	}

	@Override
	public LayoutScreen getTopLayoutScreen(int offset) {
		if (layoutScreenManager != null) {
			return layoutScreenManager.getTopLayoutScreen(offset);
		}
		return null;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// With two or more screens the top one is popped; with one or none the exit dialog is
			// shown instead. Returning true keeps the system from finishing the activity on back.
			if (layoutScreenManager.getSize() > 1) {
				popLayoutScreen();
			} else {
				showDialog(DIALOG_FROM_COSER_SPACE);
			}
			break;
		default:
			handled = super.onKeyDown(keyCode, event);
			break;
		}
		return handled;
	}

	@Override
	public void layoutScreenWillPush(LayoutScreen formerLayoutScreen,
			LayoutScreen currentLayoutScreen) {
		// 被覆盖的页面以自己的布局为token延时发出的任务不再执行
		if (formerLayoutScreen != null) {
			myMessageHandler.removeCallbacksAndMessages(formerLayoutScreen.getSelfLayout());
		}
		if (currentLayoutScreen != null) {
			// The incoming screen hears willPush only after the covered screen's pending tokened
			// work has been removed.
			currentLayoutScreen.layoutWillPush(formerLayoutScreen);
		}
	}

	@Override
	public void layoutScreenDidPush(LayoutScreen formerLayoutScreen,
			LayoutScreen currentLayoutScreen) {
		if (currentLayoutScreen != null) {
			currentLayoutScreen.layoutDidPush(formerLayoutScreen);
		}
	}

	@Override
	public void showLayoutScreen(LayoutScreen currentLayoutScreen) {
		if (currentLayoutScreen != null) {
			currentLayoutScreen.launchLayoutScreen();
		}
	}

	@Override
	public void layoutScreenWillPop(LayoutScreen formerLayoutScreen,
			LayoutScreen currentLayoutScreen) {
		// 弹出的页面同样如此
		myMessageHandler.removeCallbacksAndMessages(formerLayoutScreen.getSelfLayout());
		if (currentLayoutScreen != null) {
			currentLayoutScreen.layoutWillPop(formerLayoutScreen);
		}
	}

	@Override
	public void layoutScreenDidPop(LayoutScreen formerLayoutScreen,
			LayoutScreen currentLayoutScreen) {
		if (currentLayoutScreen != null) {
			currentLayoutScreen.layoutDidPop(formerLayoutScreen);
		}
	}

	@Override
	public void layoutScreenUnderBottom(LayoutScreen lastBottomLayoutScreen) {
		// Popping past the bottom screen finishes the activity without the dialog and without
		// setting isExit, so onDestroy leaves the process running.
		this.finish();
	}

	private void notifyAppExit() {
	}

	public void exitApp() {
		System.out.println("Enter CoserBaseActivity exitApp.");

		// Going through exit() sets isExit, so onDestroy also stops audio and kills the process.
		exit();
	}

	private void exit() {
		isExit = true;
		this.finish();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (hasMenu) {
			menu.add(0, MENU_FROM, 0, "退出");
		}
		// Returning true shows the menu even when hasMenu left it empty.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		int item_id = item.getItemId();
		switch (item_id) {
		case MENU_FROM:
			showDialog(DIALOG_FROM_COSER_SPACE);
			break;

		default:
			handled = false;
			break;
		}
		return handled;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {

		case DIALOG_FROM_COSER_SPACE:
			dialog = new AlertDialog.Builder(this)
					.setTitle("退出")
					.setMessage("要退出应用程序吗?")
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// 总的直接退出
									isExit = true;
									// With isExit set, the onDestroy that follows finish stops
									// audio and kills the process.
									finish();
								}
							})
					.setNeutralButton("取消",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
								}
							}).create();
			break;
		default:
			break;
		}
		return dialog;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Replays whatever file MusicManager last recorded; before any file is recorded the path
		// is null and forcedPlayRecordAudio returns without playing.
		MusicManager.getInstance().forcedPlayRecordAudio(this,
				MusicManager.getInstance().getCurFile(),
				MusicManager.getInstance().getCurListener());
	}

	public void onStop() {
		super.onStop();
		MusicManager.getInstance().stopPlayRecordAudio();
	}

	public void onDestroy() {
		super.onDestroy();
		if (isExit) {
			MusicManager.getInstance().stopPlayRecordAudio();
			// Reached only after an exit path set isExit; audio is stopped before the process
			// ends.
			Process.killProcess(Process.myPid());
		}
	}
}
