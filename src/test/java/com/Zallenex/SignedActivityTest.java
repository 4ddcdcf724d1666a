/*
 * Robolectric tests for the manifest's launcher activity, which lists database sites in Spinner01.
 * The tests start it, pick rows, click buttons and read the resulting introduction text, started
 * intents, toasts and dialogs. Each test begins with start(), which fills the shared controller
 * and activity fields that every helper reads. Each action is followed by draining the main
 * looper, so listener work is done before asserting.
 */
package com.Zallenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.Menu;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignedActivityTest {

	/**
	 * Kept so a test can drive the lifecycle later, as the menu test does with destroy.
	 */
	private ActivityController<? extends Activity> controller;

	private Activity activity;

	/** Starts the launcher activity that the manifest names, as the home screen would. */
	private void start() throws Exception {
		// The launcher class is not named in the test; it is read from the manifest's
		// main/launcher entry, and asSubclass fails if that class is not an Activity.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.Zallenex");
		Class<? extends Activity> type = Class.forName(
				launch.getComponent().getClassName()).asSubclass(Activity.class);
		controller = Robolectric.buildActivity(type, launch).setup();
		activity = controller.get();
	}

	private Spinner spinner() {
		return (Spinner) activity.findViewById(R.id.Spinner01);
	}

	private void choose(int position) {
		spinner().setSelection(position);
		idle();
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	private static void idle() {
		// Runs every task queued on the main looper, such as selection callbacks, which
		// Robolectric otherwise leaves pending.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String name(int position) {
		// Spinner items are Cursors positioned on their row; column 1 is expected to hold the site
		// name.
		return ((Cursor) spinner().getItemAtPosition(position)).getString(1);
	}

	private String introduction() {
		return ((TextView) activity.findViewById(R.id.introduction)).getText().toString();
	}

	@Test
	public void startListsTheSeededSitesAndShowsTheChosenIntroduction() throws Exception {
		start();
		assertEquals(ConsData.webSite.length, spinner().getCount());
		for (int i = 0; i < ConsData.webSite.length; i++) {
			assertEquals(ConsData.webSite[i], name(i));
		}
		// Picking row 2 must show that site's seeded introduction, proving the selection listener
		// reads the matching row.
		choose(2);
		assertEquals(ConsData.introduction[2], introduction());
	}

	@Test
	public void checkInOpensTheChosenAddressInWebActivity() throws Exception {
		start();
		choose(1);
		click(R.id.Button01);
		// Pops the intent the click started; a second call would return null.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
		assertNotNull(activity.getPackageManager().resolveActivity(started, 0));
		WebActivity web = Robolectric.buildActivity(WebActivity.class, started).setup().get();
		WebView webview = (WebView) web.findViewById(R.id.webview);
		// The address comes from the selected row, so position 1 must load url[1].
		assertEquals(ConsData.url[1], shadowOf(webview).getLastLoadedUrl());
	}

	@Test
	public void deleteRemovesTheChosenSiteAndWarnsWhenNoneIsLeft() throws Exception {
		start();
		choose(3);
		// Held before deleting so the test can check that the old cursor is closed when the list
		// is refreshed.
		Cursor shown = (Cursor) spinner().getSelectedItem();
		click(R.id.deleting);
		assertTrue(shown.isClosed());
		assertEquals(ConsData.webSite.length - 1, spinner().getCount());
		for (int i = 0; i < spinner().getCount(); i++) {
			// The deleted name must be gone from every remaining row, not only from position 3.
			assertFalse(ConsData.webSite[3].equals(name(i)));
		}
		while (spinner().getCount() > 0) {
			click(R.id.deleting);
		}
		// One extra click on an empty list must only warn.
		click(R.id.deleting);
		assertEquals(activity.getString(R.string.warning), ShadowToast.getTextOfLatestToast());
		click(R.id.Button01);
		assertEquals(activity.getString(R.string.nosign), ShadowToast.getTextOfLatestToast());
		// With nothing selected, the check-in button must start no activity.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	private AlertDialog openAddDialog(String sitename, String siteaddr) {
		click(R.id.add);
		// The add button must open an AlertDialog whose view holds the two edit fields.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.sitename_edit)).setText(sitename);
		((EditText) dialog.findViewById(R.id.siteaddr_edit)).setText(siteaddr);
		return dialog;
	}

	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle();
	}

	@Test
	public void addPutsTheNewSiteInTheSpinner() throws Exception {
		start();
		AlertDialog dialog = openAddDialog("Example", "http://example.com");
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		// The seeded count is also the index the new row gets if it is appended last.
		int last = ConsData.webSite.length;
		assertEquals(last + 1, spinner().getCount());
		choose(last);
		assertEquals("Example", name(last));
		// The introduction for a user-added site is built from its name and address, not read from
		// ConsData.
		assertEquals("Example\n地址  http://example.com", introduction());
		// A decor view that is no longer attached means the positive button closed the dialog.
		assertFalse(dialog.getWindow().getDecorView().isAttachedToWindow());
		// The fields must be cleared so the dialog reopens empty.
		assertEquals("", ((EditText) dialog.findViewById(R.id.sitename_edit)).getText().toString());
		assertEquals("", ((EditText) dialog.findViewById(R.id.siteaddr_edit)).getText().toString());
	}

	@Test
	public void addWithAnEmptyFieldWarnsAndStaysOpenUntilCancel() throws Exception {
		start();
		AlertDialog dialog = openAddDialog("Example", "");
		// An empty address must be refused with a toast, adding no row and keeping the dialog
		// open.
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals(activity.getString(R.string.warn), ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.getWindow().getDecorView().isAttachedToWindow());
		assertEquals(ConsData.webSite.length, spinner().getCount());
		press(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.getWindow().getDecorView().isAttachedToWindow());
	}

	@Test
	public void exitMenuItemFinishesTheActivity() throws Exception {
		start();
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		// The options menu's first item is the exit entry.
		assertEquals(activity.getString(R.string.exist), menu.getItem(0).getTitle().toString());
		activity.onOptionsItemSelected(menu.getItem(0));
		assertTrue(activity.isFinishing());
		Cursor shown = (Cursor) spinner().getSelectedItem();
		// Destroying the activity must close the cursor that backs the spinner.
		controller.destroy();
		assertTrue(shown.isClosed());
	}
}
