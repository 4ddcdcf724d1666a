/*
 * Lets the user pick a site stored in the webSite table, see its introduction, open its address in
 * WebActivity, and add or delete sites. init loads the table into the spinner's cursor adapter and
 * runs again after each insert or delete, closing the replaced cursor; onDestroy closes the last
 * one and the helper. A single reused add-site dialog uses reflection on its showing flag to
 * decide whether a button press closes it.
 */
package com.Zallenex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Field;

import net.youmi.android.AdManager;

public class SignedActivity extends Activity {

	private Spinner site = null; // 站点选择

	private WebView webview = null;

	/**
	 * Shared by init, the delete handler and the add dialog, which each open databases from it;
	 * onDestroy closes it.
	 */
	private DBHelper dbh = new DBHelper(this, "website"); // DBHelper设置

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AdManager.init(this, "YOUR_APP_ID", "YOUR_APP_SECRET", 30, false);
		setContentView(R.layout.main);
		site = (Spinner) findViewById(R.id.Spinner01);
		init();
		listenner();
	}

	/**
	 * 
	 * 数据库初始化,site选择
	 */
	private void init() {
		dbh.getWritableDatabase();
		SQLiteDatabase db = dbh.getReadableDatabase();
		// Captured before the new adapter replaces it so its cursor can be closed afterwards; on
		// the first call from onCreate it is null and nothing is closed.
		SimpleCursorAdapter old = (SimpleCursorAdapter) site.getAdapter();
		// Column order matters: indexes 0 _id, 2 siteaddr and 3 siteintr are read by position
		// elsewhere, and SimpleCursorAdapter needs the _id column.
		Cursor cursor = db.query("webSite", new String[] { "_id", "sitename",
				"siteaddr", "siteintr" }, null, null, null, null, null);
		SimpleCursorAdapter adapter = new SimpleCursorAdapter(this,
				android.R.layout.simple_spinner_item, cursor,
				new String[] { "sitename" }, new int[] { android.R.id.text1 });
		adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		site.setAdapter(adapter);
		// The cursor of the replaced adapter is no longer shown.
		if (old != null) {
			old.getCursor().close();
		}
		final TextView introduction = (TextView) findViewById(R.id.introduction);
		site.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				// The selected item is the adapter's cursor positioned on the chosen row, so index
				// 3 reads that row's siteintr.
				Cursor cursor = (Cursor) site.getSelectedItem();
				String siteintr = cursor.getString(3);
				introduction.setText(siteintr);
			}

			public void onNothingSelected(AdapterView<?> parent) {
				introduction.setText("");
			}

		});
		introduction.setText("");

	}

	/**
	 * Closes the cursor of the adapter last set by init before closing the helper itself.
	 */
	@Override
	protected void onDestroy() {
		((SimpleCursorAdapter) site.getAdapter()).getCursor().close();
		dbh.close();
		super.onDestroy();
	}

	/**
	 * 按钮监听
	 */
	public void listenner() {
		// 确认
		Button submit = (Button) findViewById(R.id.Button01);
		submit.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Cursor selectedCursor = (Cursor) site.getSelectedItem();
				// Null when the table is empty, so there is no address to open.
				if (selectedCursor == null) {
					setToast(R.string.nosign);
				} else {
					// Column 2 is siteaddr; WebActivity receives it under the extra key url.
					String siteaddr = selectedCursor.getString(2);
					Intent intent = new Intent();
					intent.putExtra("url", siteaddr);
					intent.setClass(SignedActivity.this, WebActivity.class);
					startActivity(intent);
				}
			}

		});
		// 添加网站按钮
		Button add = (Button) findViewById(R.id.add);
		add.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// onCreateDialog ignores the id; the dialog is created once and the same instance
				// is shown on later calls.
				showDialog(0);
			}
		});
		// 删除网站按钮
		Button deleting = (Button) findViewById(R.id.deleting);
		deleting.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Cursor selectedsite = (Cursor) site.getSelectedItem();

				if (selectedsite == null) {
					setToast(R.string.warning);
				} else {
					String _id = String.valueOf(selectedsite.getInt(0));
					SQLiteDatabase db = dbh.getWritableDatabase();
					db.beginTransaction();
					db.delete("webSite", "_id=?", new String[] { _id });
					db.setTransactionSuccessful();
					db.endTransaction();
					// The database is closed before init reopens one through the helper to requery
					// the table and rebuild the spinner.
					db.close();
					init();
				}
			}

		});

	}

	/**
	 * Menu 定义
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Id FIRST + 2 is the value onOptionsItemSelected checks to finish the activity.
		menu.add(Menu.NONE, Menu.FIRST + 2, Menu.FIRST + 2, R.string.exist);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Menu 功能接口
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int item_id = item.getItemId();
		if (item_id == Menu.FIRST + 2) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		LayoutInflater Inflater = LayoutInflater.from(this);
		final View dialogview = Inflater.inflate(R.layout.dialog, null);
		return new AlertDialog.Builder(this).setIcon(
				R.drawable.alert_dialog_icon).setTitle(R.string.title).setView(
				dialogview).setPositiveButton(R.string.confirm,
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						EditText aboutsitename = (EditText) dialogview
								.findViewById(R.id.sitename_edit);
						EditText aboutsiteaddr = (EditText) dialogview
								.findViewById(R.id.siteaddr_edit);
						String sitename = aboutsitename.getText().toString();
						String siteaddr = aboutsiteaddr.getText().toString();
						if (TextUtils.isEmpty(sitename)
								|| TextUtils.isEmpty(siteaddr)) {
							setToast(R.string.warn);
							// 标记为未显示，使 dismiss 不关闭对话框
							try {
								// getSuperclass reaches Dialog, which declares mShowing; an
								// exception here is only printed.
								Field field = dialog.getClass().getSuperclass()
										.getDeclaredField("mShowing");
								field.setAccessible(true);
								field.set(dialog, false);
								dialog.dismiss();
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							SQLiteDatabase db = dbh.getWritableDatabase();
							db.beginTransaction();

							ContentValues cv = new ContentValues();
							cv.put("sitename", sitename);
							cv.put("siteaddr", siteaddr);
							// For sitename A and siteaddr b.com the stored introduction is A, a
							// newline, then 地址, two spaces and b.com.
							cv.put("siteintr", sitename + "\n" + "地址" + "  "
									+ siteaddr);
							db.insert("webSite", null, cv);

							db.setTransactionSuccessful();
							db.endTransaction();
							db.close();
							init();
							// Cleared because the reused dialog would otherwise show this entry
							// next time.
							aboutsitename.setText("");
							aboutsiteaddr.setText("");
							try {
								// Forces the flag back to true so this dismiss closes the dialog
								// even if an earlier empty entry left it false.
								Field field = dialog.getClass().getSuperclass()
										.getDeclaredField("mShowing");
								field.setAccessible(true);
								field.set(dialog, true);
								dialog.dismiss();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}).setNegativeButton(R.string.cancel,
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						// Same reset as after a successful add, so cancelling closes a dialog left
						// open by an empty entry.
						try {
							Field field = dialog.getClass().getSuperclass()
									.getDeclaredField("mShowing");
							field.setAccessible(true);
							field.set(dialog, true);
							dialog.dismiss();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}).create();
	}

	/**
	 * value is a string resource id; the short toast is centred on screen.
	 */
	public void setToast(int value) {
		Toast toast = Toast.makeText(this, value, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
