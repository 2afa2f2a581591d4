/*
 * Drives the book through its reading screens: the intro tap, the mode choice, and page turns by
 * buttons, swipes and narration timers. page identifies the top PageLayoutScreen by the drawable
 * its background came from. playing names the narration asset that is sounding. Because every
 * narration lasts 2000 ms, the time steps given to later decide whether an automatic page turn has
 * fired yet.
 */
package com.solrevik;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import com.solrevik.mediacontroller.musiccontroller.MusicManager;
import com.solrevik.ui.layout.BottomLayoutScreen;
import com.solrevik.ui.layout.HorizontalAnnimationLayoutScreen;
import com.solrevik.ui.layout.LoadingLayoutScreen;
import com.solrevik.ui.layout.MainInterfaceLayouScreen;
import com.solrevik.ui.layout.PageLayoutScreen;

import org.junit.Test;

public class PageTest extends AppTestBase {

	/** From the intro through mode selection (a touch on mode's button) to page 1. */
	private void openPage1(int mode) throws Exception {
		tap(R.id.LinearLayout01);
		chooseMode(mode);
	}

	/** On mode selection: a touch on mode's button, and the second until page 1 opens. */
	private void chooseMode(int mode) throws Exception {
		touch(mode, MotionEvent.ACTION_DOWN, 0);
		touch(mode, MotionEvent.ACTION_UP, 0);
		later(1000);
	}

	/** The page on top, by its background, or 0 when the top is no page. */
	private int page() {
		if (!(top() instanceof PageLayoutScreen))
			return 0;
		int res = shadowOf(top().getSelfLayout().getBackground()).getCreatedFromResId();
		for (int i = 0; i < CommonConstant.picResids.length; i++)
			if (CommonConstant.picResids[i] == res)
				return i + 1;
		// -1 marks a page whose background is none of the fourteen, kept apart from 0 for a screen
		// that is not a page.
		return -1;
	}

	private int mode() {
		return ((HorizontalAnnimationLayoutScreen) top()).getAudioModeSelected();
	}

	private void swipe(float from, float to) throws InterruptedException {
		touch(R.id.LinearLayout01, MotionEvent.ACTION_DOWN, from);
		touch(R.id.LinearLayout01, MotionEvent.ACTION_UP, to);
		settle();
	}

	@Test
	public void modeSelectionShowsStatesAndOpensPage1() throws Exception {
		tap(R.id.LinearLayout01);
		assertEquals(R.drawable.mauanl, image(R.id.mauanl_imageview));
		assertEquals(R.drawable.automatically, image(R.id.automatically_imageview));
		touch(R.id.mauanl_imageview, MotionEvent.ACTION_DOWN, 0);
		assertEquals(R.drawable.mauanlpressed, image(R.id.mauanl_imageview));
		touch(R.id.mauanl_imageview, MotionEvent.ACTION_UP, 0);
		assertEquals(R.drawable.manaulup, image(R.id.mauanl_imageview));
		assertEquals(R.drawable.automatically, image(R.id.automatically_imageview));
		later(1000);
		assertEquals(1, page());
		assertEquals(0, mode());
		assertEquals("lovebabymusic/switchpage.amr", playing());

		activity.popLayoutScreen();
		touch(R.id.automatically_imageview, MotionEvent.ACTION_DOWN, 0);
		assertEquals(R.drawable.automaticallypressed, image(R.id.automatically_imageview));
		touch(R.id.automatically_imageview, MotionEvent.ACTION_UP, 0);
		assertEquals(R.drawable.automaticallyup, image(R.id.automatically_imageview));
		assertEquals(R.drawable.mauanl, image(R.id.mauanl_imageview));
		// a second release within the second opens no second page 1
		touch(R.id.automatically_imageview, MotionEvent.ACTION_DOWN, 0);
		touch(R.id.automatically_imageview, MotionEvent.ACTION_UP, 0);
		later(1000);
		assertEquals(1, page());
		assertEquals(1, mode());
		later(1000);
		assertTrue(activity.getTopLayoutScreen(1) instanceof MainInterfaceLayouScreen);
	}

	@Test
	public void manualReadingTurnsPagesByButtonsAndSwipes() throws Exception {
		openPage1(R.id.mauanl_imageview);
		later(1000);
		assertEquals("lovebabymusic/page1.amr", playing());
		tap(R.id.nextpage_imageview);
		assertEquals(2, page());
		assertEquals("lovebabymusic/switchpage.amr", playing());
		// A leftward move of exactly GlobalConfig.fingerSpace leaves page 2 in place. The 100 px
		// moves below do turn the page: right to left goes forward, left to right goes back.
		swipe(300, 300 - GlobalConfig.fingerSpace);
		assertEquals(2, page());
		swipe(300, 200);
		assertEquals(3, page());
		swipe(200, 300);
		assertEquals(2, page());
		tap(R.id.previouspage_imageview);
		assertEquals(1, page());
		// Back on page 1 its narration plays again, and in manual mode no page turn follows even
		// four seconds later.
		later(1000);
		assertEquals("lovebabymusic/page1.amr", playing());
		later(3000);
		assertEquals(1, page());
	}

	@Test
	public void automaticReadingTurnsPageWhenNarrationEnds() throws Exception {
		openPage1(R.id.automatically_imageview);
		// In automatic mode both the next button and a swipe leave page 1 in place.
		tap(R.id.nextpage_imageview);
		swipe(300, 200);
		assertEquals(1, page());
		later(1000);
		assertEquals("lovebabymusic/page1.amr", playing());
		// Narration began about one second in and lasts 2000 ms. Two seconds later nothing plays
		// but page 1 stays, and the turn to page 2 comes one second after that.
		later(2000);
		assertNull(playing());
		assertEquals(1, page());
		later(1000);
		assertEquals(2, page());
	}

	@Test
	public void soundButtonTurnsNarrationOffAndOn() throws Exception {
		openPage1(R.id.mauanl_imageview);
		assertEquals(R.drawable.tu22, image(R.id.turnoffaudio_imageview));
		tap(R.id.turnoffaudio_imageview);
		assertEquals(R.drawable.tu17, image(R.id.turnoffaudio_imageview));
		assertFalse(MusicManager.getInstance().isEnable());
		// sound on again before the advance: the page stays
		tap(R.id.turnoffaudio_imageview);
		later(4000);
		assertEquals(1, page());
		// With sound off (tu17), even a manual page advances by itself: after three seconds
		// nothing plays, and one second later page 2 is on top.
		tap(R.id.turnoffaudio_imageview);
		later(3000);
		assertNull(playing());
		assertEquals(1, page());
		later(1000);
		assertEquals(2, page());
		assertEquals(R.drawable.tu17, image(R.id.turnoffaudio_imageview));
		tap(R.id.turnoffaudio_imageview);
		assertEquals(R.drawable.tu22, image(R.id.turnoffaudio_imageview));
		assertEquals("lovebabymusic/page2.amr", playing());
	}

	@Test
	public void pageLeftWithSoundOffTurnsNoMorePages() throws Exception {
		// Sound is off before the book opens, so pages advance on their own. After four seconds
		// the stack from the top is page 3, page 2, page 1 and then the main interface.
		MusicManager.getInstance().turnoff();
		openPage1(R.id.mauanl_imageview);
		tap(R.id.nextpage_imageview);
		later(4000);
		assertEquals(3, page());
		assertTrue(activity.getTopLayoutScreen(3) instanceof MainInterfaceLayouScreen);
		back();
		back();
		back();
		// Three backs pop pages 3, 2 and 1. Five seconds later the main interface is still on top,
		// so timers of pages already left push nothing.
		later(5000);
		assertTrue(top() instanceof MainInterfaceLayouScreen);
	}

	@Test
	public void automaticPageLeftForHomeTurnsNoPageLater() throws Exception {
		openPage1(R.id.automatically_imageview);
		later(1000);
		// Home is tapped while automatic page 1 narrates, and the manual page 1 opened afterwards
		// must not be turned by that earlier timer.
		tap(R.id.backtohome_imageview);
		chooseMode(R.id.mauanl_imageview);
		later(1000);
		assertEquals("lovebabymusic/page1.amr", playing());
		later(4000);
		assertEquals(1, page());
	}

	@Test
	public void backToHomePopsEveryPage() throws Exception {
		openPage1(R.id.mauanl_imageview);
		tap(R.id.nextpage_imageview);
		tap(R.id.nextpage_imageview);
		assertEquals(3, page());
		// Clicked without settle, so the asserts see the state right after the click: narration
		// has stopped and all pages are popped at once.
		activity.findViewById(R.id.backtohome_imageview).performClick();
		assertNull(playing());
		assertTrue(top() instanceof MainInterfaceLayouScreen);
		assertTrue(activity.getTopLayoutScreen(1) instanceof LoadingLayoutScreen);
	}

	@Test
	public void endPageAfterPage14ReadsAgainFromPage1() throws Exception {
		openPage1(R.id.mauanl_imageview);
		// Thirteen taps go from page 1 to page 14, and one more pushes the end screen, whose see
		// button opens page 1 again.
		for (int i = 1; i < 14; i++)
			tap(R.id.nextpage_imageview);
		assertEquals(14, page());
		tap(R.id.nextpage_imageview);
		assertTrue(top() instanceof BottomLayoutScreen);
		later(500);
		assertEquals("lovebabymusic/endpage.amr", playing());
		tap(R.id.see_imageview);
		assertEquals(1, page());
	}
}
