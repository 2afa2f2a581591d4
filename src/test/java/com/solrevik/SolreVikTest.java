/*
 * Checks the activity shell around the screens. It covers the LayoutScreen stack shown as content,
 * the intro's fade-in, the home and function menus, loading messages, back-key and exit paths, and
 * audio across lifecycle stops. Recording subclasses SolreVik to capture each message that reaches
 * handleEventMessage, and start launches it in place of the default activity.
 */
package com.solrevik;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import com.solrevik.mediacontroller.musiccontroller.MusicManager;
import com.solrevik.ui.layout.FunctionPageLayoutScreen;
import com.solrevik.ui.layout.HomeLayoutScreen;
import com.solrevik.ui.layout.LoadingLayoutScreen;
import com.solrevik.ui.layout.MainInterfaceLayouScreen;
import com.solrevik.ui.layout.PageLayoutScreen;
import com.solrevik.util.ui.ExitReceiver;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class SolreVikTest extends AppTestBase {

	/**
	 * The intro's four corner buttons, hidden until the fade-in reveals them.
	 */
	private static final int[] CORNERS = { R.id.backmainmenu_imageview, R.id.voiceswitch_imageview,
			R.id.returnsonapage_imageview, R.id.intothenextpage_imageview };

	/** The README's start command runs this test. */
	@Test
	public void launchShowsIntroScreen() {
		assertTrue(top() instanceof LoadingLayoutScreen);
		View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// The top LayoutScreen's own layout is exactly the view the window shows.
		assertSame(top().getSelfLayout(), content);
		assertEquals(R.drawable.word, image(R.id.hint_imageview));
	}

	@Test
	public void introFadesInCornersThenOpensModeSelection() throws Exception {
		assertTrue(activity.findViewById(R.id.hint_imageview).getAnimation() instanceof AlphaAnimation);
		assertEquals("lovebabymusic/loading.amr", playing());
		// At 800 ms the corners are still invisible, and by 1200 ms they are visible, each with
		// its own alpha animation.
		later(800);
		for (int id : CORNERS)
			assertEquals(View.INVISIBLE, activity.findViewById(id).getVisibility());
		later(400);
		for (int id : CORNERS) {
			assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
			assertTrue(activity.findViewById(id).getAnimation() instanceof AlphaAnimation);
		}
		tap(R.id.LinearLayout01);
		assertTrue(top() instanceof MainInterfaceLayouScreen);
	}

	@Test
	public void homeAndFunctionMenu() throws Exception {
		// Waits until the corners are shown so the home corner can be tapped.
		later(1200);
		tap(R.id.backmainmenu_imageview);
		assertTrue(top() instanceof HomeLayoutScreen);
		tap(R.id.start_imageview);
		assertTrue(top() instanceof FunctionPageLayoutScreen);
		assertEquals(R.drawable.tu29, image(R.id.turnoffaudio_imageview));
		// The noise control row toggles MusicManager's enable flag and swaps the sound icon
		// between tu29 and tu36.
		tap(R.id.noisecontrol_linearlayout);
		assertEquals(R.drawable.tu36, image(R.id.turnoffaudio_imageview));
		assertFalse(MusicManager.getInstance().isEnable());
		tap(R.id.noisecontrol_linearlayout);
		assertEquals(R.drawable.tu29, image(R.id.turnoffaudio_imageview));
		assertTrue(MusicManager.getInstance().isEnable());

		tap(R.id.nextpage_linearlayout);
		assertTrue(top() instanceof PageLayoutScreen);
		assertEquals(R.drawable.content1, shadowOf(top().getSelfLayout().getBackground()).getCreatedFromResId());
		back();
		assertTrue(top() instanceof FunctionPageLayoutScreen);
		tap(R.id.uppage_linearlayout);
		assertTrue(top() instanceof HomeLayoutScreen);
		tap(R.id.start_imageview);
		tap(R.id.backmainmenu_linearlayout);
		assertTrue(top() instanceof HomeLayoutScreen);
	}

	public static class Recording extends SolreVik {
		final List<Message> seen = new ArrayList<>();

		@Override
		public boolean handleEventMessage(Message msg) {
			// Stores a copy because the looper recycles the original after dispatch; returning
			// true marks the message handled.
			seen.add(Message.obtain(msg));
			return true;
		}
	}

	@Test
	public void loadingMessagesReachHandleEventMessage() throws Exception {
		start(Recording.class);
		List<Message> seen = ((Recording) activity).seen;
		// Launching delivers exactly a start message and an end message, and the end message
		// carries 0 in arg1 and the top screen as obj.
		assertEquals(2, seen.size());
		assertEquals(SolreVik.MESSAGE_LOVEBABYBASEACTIVITY_LOADINGDATA_START, seen.get(0).what);
		assertEquals(SolreVik.MESSAGE_LOVEBABYBASEACTIVITY_LOADINGDATA_END, seen.get(1).what);
		assertEquals(0, seen.get(1).arg1);
		assertSame(top(), seen.get(1).obj);

		Message m = Message.obtain();
		m.what = 7;
		// A message posted with a 300 ms delay is still unhandled at 200 ms and handled by 400 ms.
		activity.postMessage(m, 300);
		later(200);
		assertEquals(2, seen.size());
		later(200);
		assertEquals(7, seen.get(2).what);
	}

	@Test
	public void backKeyPopsThenExitDialogAsks() throws Exception {
		tap(R.id.LinearLayout01);
		back();
		// The first back pops mode selection, and the second, on the last screen, asks before
		// exiting.
		assertTrue(top() instanceof LoadingLayoutScreen);
		back();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		ShadowAlertDialog shadow = shadowOf(dialog);
		assertEquals("退出", shadow.getTitle());
		assertEquals("要退出应用程序吗?", shadow.getMessage());
		// The neutral button closes the dialog without finishing. The menu's single exit item
		// shows the same dialog again, and its positive button finishes the activity.
		press(dialog, AlertDialog.BUTTON_NEUTRAL);
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		MenuItem exit = menu.getItem(0);
		assertEquals("退出", exit.getTitle());
		activity.onOptionsItemSelected(exit);
		assertTrue(dialog.isShowing());
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitBroadcastFinishes() throws Exception {
		activity.registerReceiver(new ExitReceiver(activity), new IntentFilter("com.solrevik.EXIT"),
				Context.RECEIVER_NOT_EXPORTED);
		activity.sendBroadcast(new Intent("com.solrevik.EXIT"));
		settle();
		// An ExitReceiver registered for the exit action finishes its activity once settle
		// delivers the broadcast.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void audioStopsWithActivityAndReplaysOnStart() throws Exception {
		assertEquals("lovebabymusic/loading.amr", playing());
		assertTrue(player().getCurrentPosition() > 0);
		// Stopping the activity stops the intro narration, and starting it again plays from
		// position 0 instead of resuming.
		controller.pause().stop();
		assertNull(playing());
		controller.start();
		assertEquals("lovebabymusic/loading.amr", playing());
		assertEquals(0, player().getCurrentPosition());

		// Once MusicManager is turned off, a restart plays nothing.
		MusicManager.getInstance().turnoff();
		controller.stop();
		controller.start();
		assertNull(playing());
	}

	@Test
	public void popLayoutScreenByDepth() throws Exception {
		tap(R.id.backmainmenu_imageview);
		tap(R.id.start_imageview);
		assertTrue(top() instanceof FunctionPageLayoutScreen);
		// popLayoutScreen(n) removes n screens from the top. Two leave the intro; asking for five
		// when one remains empties the stack and finishes the activity.
		activity.popLayoutScreen(2);
		assertTrue(top() instanceof LoadingLayoutScreen);
		assertNull(activity.getTopLayoutScreen(1));
		assertFalse(activity.isFinishing());
		activity.popLayoutScreen(5);
		assertNull(top());
		assertTrue(activity.isFinishing());
	}
}
