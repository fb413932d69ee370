/*
 * Checks Home for each mix of the two optional tabs: which tiles show, in which order, and that
 * every tile opens a Tabactivity on its section; then that a search typed on Home lands on the
 * More tab's results.
 */
package com.quavivex.app;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cylaRa.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import server.ApiServer;

public class HomeTest extends AppTest {

	/**
	 * A LinkedHashMap keeps insertion order, which is the expected tile order, and maps each title
	 * to the screen its tile opens.
	 */
	static final Map<String, Class<? extends Activity>> SECTIONS = new LinkedHashMap<>();
	static {
		SECTIONS.put("Live TV", LiveTvActivity.class);
		SECTIONS.put("News", NewsActivity.class);
		SECTIONS.put("Schedule", ScheduleActivity.class);
		SECTIONS.put("Station Programs", StationProgramsActivity.class);
		SECTIONS.put("You Report", YouReportActivity.class);
		SECTIONS.put("More", MoreActivity.class);
	}

	/** In each of the four tab settings, Home shows the tiles of the shown tabs, each opening its section. */
	@Test
	public void tilesOpenTheirSectionsInEveryTabSetting() throws Exception {
		// Two settings with two values each give four runs: 1/1, 1/0, 0/1 and 0/0.
		for (String streaming : new String[] { "1", "0" })
			for (String scheduling : new String[] { "1", "0" }) {
				ApiServer.setTab("streaming", streaming);
				ApiServer.setTab("scheduling", scheduling);
				// The expected list starts from all six titles and drops the hidden ones; for
				// example, streaming 0 with scheduling 1 leaves five titles with News first.
				List<String> expected = new ArrayList<>(SECTIONS.keySet());
				if (streaming.equals("0"))
					expected.remove("Live TV");
				if (scheduling.equals("0"))
					expected.remove("Schedule");
				// The app is started after the settings change, so this new start is the one that
				// reads them.
				ListView tiles = (ListView) screen(startApp(), HomeActivity.class).findViewById(R.id.homelist);
				List<String> titles = new ArrayList<>();
				for (int i = 0; i < tiles.getAdapter().getCount(); i++)
					titles.add(((TextView) row(tiles, i).findViewById(R.id.titletxt)).getText().toString());
				assertEquals(expected, titles);
				for (int i = 0; i < titles.size(); i++) {
					click(tiles, i);
					// Each tile starts a new Tabactivity outside the tab groups, which is launched
					// here and checked for its section's screen.
					Tabactivity tabs = launchNext(Tabactivity.class);
					screen(tabs, SECTIONS.get(titles.get(i)));
				}
			}
	}

	/** With Live TV hidden the More tab is index 3; a search sent from Home lands there with its results. */
	@Test
	public void searchFromHomeShowsTheResultsOnTheMoreTab() throws Exception {
		ApiServer.setTab("streaming", "0");
		Tabactivity tabs = startApp();
		HomeActivity home = screen(tabs, HomeActivity.class);
		EditText field = (EditText) home.findViewById(R.id.search_field);
		field.setText("NEWS");
		field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals(3, Tabactivity.tabhost.getCurrentTab());
		assertEquals("More", Tabactivity.tabhost.getCurrentTabTag());
		SearchActivity search = screen(tabs, SearchActivity.class);
		ListView results = (ListView) search.findViewById(R.id.searchlist);
		assertEquals("Morning News", ((TextView) row(results, 0).findViewById(R.id.title)).getText().toString());
		assertEquals(1, results.getAdapter().getCount());
		// the More tab's program lists show a program's length
		assertEquals("60 min", ((TextView) row(results, 0).findViewById(R.id.sub_title)).getText().toString());
	}
}
