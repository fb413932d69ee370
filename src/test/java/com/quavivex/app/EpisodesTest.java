/*
 * Drives the episode screen reached from a search result: picking a cover sets the shown title and
 * air date and Watch plays that episode, the table button swaps the cover flow for a list and
 * back, and the share buttons toast what would be posted.
 */
package com.quavivex.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alnoria.CoverFlow;
import com.cylaRa.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class EpisodesTest extends AppTest {

	static void waitForEpisodes(CoverFlowActivity episodes) throws Exception {
		// A non-null episodeList is taken as the sign that the episode download has finished.
		waitFor(() -> episodes.episodeList != null);
	}

	/** Search's first program, Morning News, with its two episodes. */
	static CoverFlowActivity openMorningNews() throws Exception {
		SearchActivity search = SearchTest.openSearch();
		search.prepareForSearch("morning");
		click((ListView) search.findViewById(R.id.searchlist), 0);
		// The search screen's parent is its tab group, and that group's parent is the Tabactivity
		// that screen() needs.
		CoverFlowActivity episodes = screen((Tabactivity) search.getParent().getParent(), CoverFlowActivity.class);
		waitForEpisodes(episodes);
		return episodes;
	}

	@Test
	public void coverFlowShowsTheSelectedEpisodeAndWatchPlaysIt() throws Exception {
		CoverFlowActivity episodes = openMorningNews();
		CoverFlow flow = (CoverFlow) episodes.findViewById(R.id.coverflow_layout);
		assertEquals(2, flow.getAdapter().getCount());
		flow.setSelection(1);
		// The title changes only after the selection is handled, so this waits instead of reading
		// it at once.
		waitFor(() -> text(episodes, R.id.cover_title).equals("Tuesday Headlines"));
		assertEquals("Eps.#2 Date-2026-12-15", text(episodes, R.id.air_date));
		// Clicking position 1 makes the second episode the one Watch plays, so its media file,
		// e1002, is what the player gets.
		flow.performItemClick(null, 1, 1);
		episodes.findViewById(R.id.watch_text).performClick();
		VideoStreamingActivity video = launchNext(VideoStreamingActivity.class);
		assertEquals("http://127.0.0.1:18080/media/e1002.mp4", shadowOf(video.videoView).getVideoURIString());
	}

	@Test
	public void tableViewListsTheEpisodesAndATapPlaysOne() throws Exception {
		CoverFlowActivity episodes = openMorningNews();
		episodes.findViewById(R.id.tableviewBtn).performClick();
		ListView list = (ListView) episodes.findViewById(R.id.episodelist);
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(View.INVISIBLE, episodes.findViewById(R.id.coverflow_layout).getVisibility());
		// The button text names the other view, so in table view it reads Cover Flow.
		assertEquals("Cover Flow", text(episodes, R.id.tabletxt));
		assertEquals("Top stories of Monday", ((TextView) row(list, 0).findViewById(R.id.sub_title)).getText().toString());
		click(list, 0);
		assertEquals("http://127.0.0.1:18080/media/e1001.mp4",
				shadowOf(launchNext(VideoStreamingActivity.class).videoView).getVideoURIString());
		episodes.findViewById(R.id.tableviewBtn).performClick();
		assertEquals(View.VISIBLE, episodes.findViewById(R.id.coverflow_layout).getVisibility());
		assertEquals("Table", text(episodes, R.id.tabletxt));
	}

	@Test
	public void shareToFacebookAndTwitterShowsWhatIsPosted() throws Exception {
		CoverFlowActivity episodes = openMorningNews();
		episodes.findViewById(R.id.fbbtn).performClick();
		assertEquals("Facebook post:\nMonday Headlines\nTop stories of Monday\nhttp://127.0.0.1:18080/page/poweredby",
				ShadowToast.getTextOfLatestToast());
		episodes.findViewById(R.id.twitterbtn).performClick();
		// The tweet toast comes later than the Facebook one, so it is awaited, while the Facebook
		// text is read at once.
		waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("Tweet"));
		assertEquals("Tweet:\nMonday Headlines\nTop stories of Monday", ShadowToast.getTextOfLatestToast());
		// a second share is posted too
		ShadowToast.reset();
		episodes.findViewById(R.id.twitterbtn).performClick();
		// After the reset, only a fresh tweet toast can meet this wait.
		waitFor(() -> "Tweet:\nMonday Headlines\nTop stories of Monday".equals(ShadowToast.getTextOfLatestToast()));
	}
}
