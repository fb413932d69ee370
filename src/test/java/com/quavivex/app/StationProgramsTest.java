/*
 * Covers the Station Programs list, reached from Home's fourth tile, whose rows each carry buttons
 * for a station's programs, info page and hosts. button finds a view by id inside the row at a
 * given position, so each test can press one station's button directly. The expected show, info
 * text and host come from the data the API server returns for the first two stations.
 */
package com.quavivex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.cylaRa.R;

import org.junit.Test;

public class StationProgramsTest extends AppTest {

	static StationProgramsActivity openStationPrograms() throws Exception {
		HomeActivity home = screen(startApp(), HomeActivity.class);
		click((ListView) home.findViewById(R.id.homelist), 3);
		return screen(launchNext(Tabactivity.class), StationProgramsActivity.class);
	}

	static View button(StationProgramsActivity stations, int position, int id) throws Exception {
		return row((ListView) stations.findViewById(R.id.channel_list), position).findViewById(id);
	}

	/** Programs lists that channel's shows, with their length on the More tab; a show opens its episodes. */
	@Test
	public void programsListsTheChannelsShowsAndAShowOpensItsEpisodes() throws Exception {
		StationProgramsActivity stations = openStationPrograms();
		Tabactivity tabs = (Tabactivity) stations.getParent().getParent();
		// These are the second station's programs. On this path the second header is GONE, and the
		// sub-title shows the show's length in minutes.
		button(stations, 1, R.id.programbtn).performClick();
		ProgramsListActivity programs = screen(tabs, ProgramsListActivity.class);
		assertEquals(View.GONE, programs.findViewById(R.id.programlistheader2).getVisibility());
		ListView shows = (ListView) programs.findViewById(R.id.program_list);
		View first = row(shows, 0);
		assertEquals("Evening Hits", ((TextView) first.findViewById(R.id.title)).getText().toString());
		assertEquals("120 min", ((TextView) first.findViewById(R.id.sub_title)).getText().toString());
		assertEquals(1, shows.getAdapter().getCount());
		click(shows, 0);
		CoverFlowActivity episodes = screen(tabs, CoverFlowActivity.class);
		// Episodes load after the screen opens, so the list is read only after waiting for them.
		EpisodesTest.waitForEpisodes(episodes);
		assertEquals("Top Ten", episodes.episodeList.get(0).getTitle());
	}

	@Test
	public void stationInfoAndHostsButtonsOpenThatStationsPages() throws Exception {
		StationProgramsActivity stations = openStationPrograms();
		Tabactivity tabs = (Tabactivity) stations.getParent().getParent();
		button(stations, 0, R.id.stationinfo_btn).performClick();
		WebView web = (WebView) screen(tabs, StationInfoActivity.class).findViewById(R.id.stationinfo_webview);
		// The info page is filled after it opens, so the test polls for the WebView load before
		// looking for the region name.
		waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("North Region"));
		// The stations activity is still held from before, so its second row's hosts button is
		// pressed without going back first.
		button(stations, 1, R.id.hostlist_btn).performClick();
		ListView hosts = (ListView) screen(tabs, HostListActivity.class).findViewById(R.id.hostlist);
		assertEquals("Lina Farah", ((TextView) row(hosts, 0).findViewById(R.id.title)).getText().toString());
		assertEquals(1, hosts.getAdapter().getCount());
	}
}
