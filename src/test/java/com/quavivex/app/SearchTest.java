/*
 * Tests the Search screen reached from More's sixth row. search types a keyword into the search
 * field and fires the IME search action, as the keyboard's search key would. The tests then read
 * the result list, a toast or the no-result view.
 */
package com.quavivex.app;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cylaRa.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SearchTest extends AppTest {

	/** More's sixth row, Search. */
	static SearchActivity openSearch() throws Exception {
		MoreActivity more = MoreTest.openMore();
		click((ListView) more.findViewById(R.id.morelist), 5);
		return screen((Tabactivity) more.getParent().getParent(), SearchActivity.class);
	}

	static void search(SearchActivity search, String keyword) {
		EditText field = (EditText) search.findViewById(R.id.search_field);
		field.setText(keyword);
		// The query is started through onEditorAction with IME_ACTION_SEARCH, so the text must be
		// set before it.
		field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
	}

	@Test
	public void keywordListsMatchingProgramsWhichOpenTheirEpisodes() throws Exception {
		SearchActivity search = openSearch();
		// Highlights must match only Weekend Sports, and tapping that result opens the program's
		// episodes in the same tab host.
		search(search, "Highlights");
		ListView results = (ListView) search.findViewById(R.id.searchlist);
		assertEquals("Weekend Sports", ((TextView) row(results, 0).findViewById(R.id.title)).getText().toString());
		assertEquals(1, results.getAdapter().getCount());
		click(results, 0);
		CoverFlowActivity episodes = screen((Tabactivity) search.getParent().getParent(), CoverFlowActivity.class);
		EpisodesTest.waitForEpisodes(episodes);
		assertEquals("Cup Final", episodes.episodeList.get(0).getTitle());
	}

	@Test
	public void emptyKeywordAsksForOneAndNoMatchShowsTheNoResultText() throws Exception {
		SearchActivity search = openSearch();
		search(search, "");
		// An empty keyword is turned away with a toast, and the no-result view stays INVISIBLE.
		assertEquals("Please enter a keyword to search", ShadowToast.getTextOfLatestToast());
		View noResult = search.findViewById(R.id.no_result);
		assertEquals(View.INVISIBLE, noResult.getVisibility());
		search(search, "weather");
		// The no-match answer arrives after the search is sent, so the test waits for the view to
		// become VISIBLE.
		waitFor(() -> noResult.getVisibility() == View.VISIBLE);
	}
}
