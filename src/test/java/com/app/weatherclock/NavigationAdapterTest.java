/*
 * Checks NavigationAdapter rows for eleven entries: ten menu labels and a last entry holding a
 * city id. row builds a fresh adapter, inflates one position, checks its icon against ICONS and
 * returns the row for further checks.
 */
package com.app.weatherclock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.*;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class NavigationAdapterTest {
	/**
	 * One icon per position, in list order; index 10 is the city row's icon.
	 */
	private static final int[] ICONS = { R.drawable.ic_home, R.drawable.ic_update, R.drawable.ic_world,
			R.drawable.ic_sat, R.drawable.ic_time, R.drawable.ic_disconnect, R.drawable.ic_message,
			R.drawable.ic_store, R.drawable.ic_settings, R.drawable.ic_about, R.drawable.location };
	private final Context context = RuntimeEnvironment.getApplication();
	private final ArrayList<String> entries = new ArrayList<String>();
	{
		for (int i = 0; i < 10; i++)
			entries.add("item " + i);
		// The last entry is a city id. The test expects it shown as the reshaped name from
		// DatabaseClass.
		entries.add("1");
	}

	private View row(int position) {
		NavigationAdapter adapter = new NavigationAdapter(context, R.layout.drawer_item, entries);
		// A null convertView forces a new row to be inflated.
		View row = adapter.getView(position, null, null);
		ImageView icon = (ImageView) row.findViewById(R.id.drawer_item_icon);
		assertEquals(ICONS[position], shadowOf(icon.getDrawable()).getCreatedFromResId());
		return row;
	}

	@Test
	public void menuRowsShowTheirLabelIconTagAndDivider() {
		for (int i = 0; i < 10; i++) {
			View row = row(i);
			TextView text = (TextView) row.findViewById(R.id.drawer_item_text);
			assertEquals("item " + i, text.getText().toString());
			// Menu rows carry their position as an Integer tag, while the city row keeps the id
			// string.
			assertEquals(i, text.getTag());
			// Only position 9 shows its divider.
			assertEquals(i == 9 ? View.VISIBLE : View.GONE, row.findViewById(R.id.item_divider).getVisibility());
		}
	}

	@Test
	public void cityRowShowsTheNameFromTheDatabase() {
		TextView text = (TextView) row(10).findViewById(R.id.drawer_item_text);
		assertEquals(new ConversationClass().reshape(context, "تهران"), text.getText().toString());
		assertEquals("1", text.getTag());
		// An id absent from cities.csv gives an empty name.
		assertEquals("", new DatabaseClass().getCityName(context, "99"));
	}
}
