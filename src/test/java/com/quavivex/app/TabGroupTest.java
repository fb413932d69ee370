/*
 * Checks back navigation inside a tab group. More opens Host List, whose own back button returns
 * to More, and then Search. From Search, the group's onBackPressed returns to More, and a second
 * press finishes the whole Tabactivity.
 */
package com.quavivex.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.cylaRa.R;

import org.junit.Test;

public class TabGroupTest extends AppTest {

	/** Back from a second child returns to the first; Back from the first leaves the group. */
	@Test
	public void backReturnsToThePreviousChildThenLeavesTheGroup() throws Exception {
		MoreActivity more = MoreTest.openMore();
		Tabactivity tabs = (Tabactivity) more.getParent().getParent();
		TabGroupActivity group = (TabGroupActivity) more.getParent();
		click((ListView) more.findViewById(R.id.morelist), 4);
		HostListActivity hosts = screen(tabs, HostListActivity.class);
		hosts.findViewById(R.id.backbtn).performClick();
		screen(tabs, MoreActivity.class);
		// The current screen is fetched again, and its list is read from that result after the
		// return to More.
		click((ListView) screen(tabs).findViewById(R.id.morelist), 5);
		screen(tabs, SearchActivity.class);
		group.onBackPressed();
		screen(tabs, MoreActivity.class);
		// isFinishing is checked before the second press, which pins down that the second press,
		// not the first, ends the tab host.
		assertFalse(tabs.isFinishing());
		group.onBackPressed();
		assertTrue(tabs.isFinishing());
	}
}
