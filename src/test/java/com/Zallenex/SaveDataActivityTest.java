/*
 * Robolectric test that starts SaveDataActivity directly and checks that its second spinner offers
 * exactly the ConsData site names, in array order.
 */
package com.Zallenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SaveDataActivityTest {

	@Test
	public void spinnerListsTheSiteNames() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaveDataActivity.class);
		// resolveActivity returns null when the manifest does not declare the activity, so this
		// fails before the activity is built.
		assertNotNull(RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(intent, 0));
		SaveDataActivity activity = Robolectric.buildActivity(SaveDataActivity.class, intent)
				.setup().get();
		Spinner spinner = (Spinner) activity.findViewById(R.id.Spinner02);
		assertEquals(ConsData.webSite.length, spinner.getCount());
		for (int i = 0; i < ConsData.webSite.length; i++) {
			// Items here are compared as plain strings, unlike Spinner01 in SignedActivityTest,
			// whose items are database cursor rows.
			assertEquals(ConsData.webSite[i], spinner.getItemAtPosition(i));
		}
	}
}
