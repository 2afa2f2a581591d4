/*
 * Checks CoserUiUtil's dialog helpers on a live activity. Each call must leave a showing
 * AlertDialog, which shown fetches from Robolectric. press clicks a button and lets the dialog's
 * queued listener run, and the tests then read titles, messages, button texts and which callbacks
 * ran.
 */
package com.solrevik.util.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import com.solrevik.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class CoserUiUtilTest extends AppTestBase {

	private static AlertDialog shown() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@Test
	public void showDialogOkClosesOnOk() throws Exception {
		CoserUiUtil.showDialogOk("提示", "已保存", activity);
		AlertDialog dialog = shown();
		assertEquals("提示", shadowOf(dialog).getTitle());
		assertEquals("已保存", shadowOf(dialog).getMessage());
		// showDialogOk offers a positive button labelled 确定, and pressing it dismisses the dialog.
		assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void showDialogOkCancelCallsListenerOnlyOnOk() throws Exception {
		List<Integer> pressed = new ArrayList<>();
		CoserUiUtil.showDialogOkCancel("删除", "要删除吗?", activity, (d, which) -> pressed.add(which));
		AlertDialog dialog = shown();
		assertEquals("要删除吗?", shadowOf(dialog).getMessage());
		assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText());
		press(dialog, AlertDialog.BUTTON_NEUTRAL);
		assertFalse(dialog.isShowing());
		// Cancel closes the dialog without calling the listener, while OK calls it once with
		// BUTTON_POSITIVE as which.
		assertTrue(pressed.isEmpty());

		CoserUiUtil.showDialogOkCancel("删除", "要删除吗?", activity, (d, which) -> pressed.add(which));
		press(shown(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(List.of(AlertDialog.BUTTON_POSITIVE), pressed);
	}

	private AlertDialog popup(Runnable runnable1, Runnable runnable2) {
		// text1 is passed as two of the three target ids, so it receives both 一 and 三. The test
		// expects 三 to show in text1 and 二 in text2.
		CoserUiUtil.popupDialogWithClickResponse(activity, android.R.layout.simple_list_item_2,
				android.R.id.text1, android.R.id.text2, android.R.id.text1, "下载", "一", "二", "三", "是", "否",
				runnable1, runnable2);
		return shown();
	}

	@Test
	public void popupDialogFillsCallersLayoutAndRunsButtons() throws Exception {
		List<String> ran = new ArrayList<>();
		AlertDialog dialog = popup(() -> ran.add("one"), () -> ran.add("two"));
		assertEquals("下载", shadowOf(dialog).getTitle());
		assertEquals("三", ((TextView) dialog.findViewById(android.R.id.text1)).getText());
		assertEquals("二", ((TextView) dialog.findViewById(android.R.id.text2)).getText());
		assertEquals("是", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		assertFalse(dialog.isShowing());
		// Positive runs the first runnable and neutral the second, each once. With null runnables
		// the neutral button still closes the dialog.
		press(popup(() -> ran.add("one"), () -> ran.add("two")), AlertDialog.BUTTON_NEUTRAL);
		assertEquals(List.of("one", "two"), ran);

		dialog = popup(null, null);
		press(dialog, AlertDialog.BUTTON_NEUTRAL);
		assertFalse(dialog.isShowing());
	}
}
