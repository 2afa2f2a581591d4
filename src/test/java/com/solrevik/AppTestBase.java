/*
 * Gives every Robolectric test a freshly launched SolreVik activity and helpers that act like a
 * user, each ending with settle. settle waits for the background loading flag and then runs the
 * main looper's due tasks. Before start builds the activity, launch clears the MusicManager and
 * PictureCacheManager singletons through reflection, so state from earlier tests cannot carry
 * over. Media info gives every data source a length of 2000 ms, and tests rely on that when they
 * advance time with later.
 */
package com.solrevik;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.solrevik.app.cachemanager.PictureCacheManager;
import com.solrevik.app.layoutscreenmanager.LayoutScreen;
import com.solrevik.mediacontroller.musiccontroller.MusicManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Starts SolreVik in Robolectric for each test. The app's singletons outlive a test in one run, so
 * MusicManager and PictureCacheManager start anew; every narration lasts 2 s.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected ActivityController<? extends SolreVik> controller;
	protected SolreVik activity;

	@Before
	public void launch() throws Exception {
		// Static fields ignore the target argument, so set(null, null) clears the shared instance
		// field.
		field(MusicManager.class, "instance").set(null, null);
		field(PictureCacheManager.class, "instance").set(null, null);
		// Every data source reports a duration of 2000 ms and no preparation delay, so a narration
		// ends two seconds after it starts.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(2000, 0));
		start(SolreVik.class);
	}

	@After
	public void resetMediaInfo() {
		ShadowMediaPlayer.resetStaticState();
	}

	protected void start(Class<? extends SolreVik> activityClass) throws InterruptedException {
		controller = Robolectric.buildActivity(activityClass).setup();
		activity = controller.get();
		settle();
	}

	/** Waits for the worker thread that loads the top screen's data, then runs what is due. */
	protected void settle() throws InterruptedException {
		// Polls up to 500 times at 10 ms, about five seconds. It then idles the looper even if the
		// flag never turned on, so a stuck load shows up as a failed assertion instead of a hang.
		for (int i = 0; i < 500 && !activity.isContextEnabled(); i++)
			Thread.sleep(10);
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected void later(long ms) throws InterruptedException {
		// Moves the main looper's clock forward by ms, running delayed messages as they fall due,
		// then waits for any load those messages start.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		settle();
	}

	protected void tap(int id) throws InterruptedException {
		View v = activity.findViewById(id);
		v.performClick();
		settle();
	}

	/** Presses a dialog's button; the dialog runs its listener from a message. */
	protected void press(AlertDialog dialog, int which) throws InterruptedException {
		dialog.getButton(which).performClick();
		settle();
	}

	protected void back() throws InterruptedException {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		settle();
	}

	protected void touch(int id, int action, float x) {
		activity.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 100, 0));
	}

	protected LayoutScreen top() {
		return activity.getTopLayoutScreen(0);
	}

	protected int image(int id) {
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/** The asset that MusicManager is playing now, or null. */
	protected static String playing() throws Exception {
		MediaPlayer mp = player();
		return mp != null && mp.isPlaying() ? MusicManager.getInstance().getCurFile() : null;
	}

	protected static MediaPlayer player() throws Exception {
		return (MediaPlayer) field(MusicManager.class, "mMediaPlayer").get(MusicManager.getInstance());
	}

	protected static Field field(Class<?> c, String name) throws NoSuchFieldException {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}
}
