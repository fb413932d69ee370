/*
 * Exercises the News screen reached from Home's second tile: its type tabs, the per-item text
 * direction, row recycling, image retry in ImageManager and the detail page. openNews and heading
 * are shared helpers, and heading reads the title TextView of the row at a given position. The
 * tests rely on the data the API server returns: the first tab holds two items, an English one and
 * an Arabic one. Each of the other three types holds one item.
 */
package com.quavivex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cylaRa.R;
import com.meldeto.ImageManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.util.ReflectionHelpers;

import server.ApiServer;

public class NewsTest extends AppTest {

	static NewsActivity openNews() throws Exception {
		HomeActivity home = screen(startApp(), HomeActivity.class);
		click((ListView) home.findViewById(R.id.homelist), 1);
		return screen(launchNext(Tabactivity.class), NewsActivity.class);
	}

	static String heading(ListView list, int position) throws Exception {
		return ((TextView) row(list, position).findViewById(R.id.title)).getText().toString();
	}

	/** The tabs carry the server's type names, and each tab lists only its own type's news. */
	@Test
	public void eachTabListsItsOwnTypesNews() throws Exception {
		NewsActivity news = openNews();
		// The expected labels end in a space and the comparison is exact, so that space is part of
		// the text the screen must show.
		assertEquals("Local ", ((TextView) news.findViewById(R.id.txt1)).getText().toString());
		assertEquals("Business ", ((TextView) news.findViewById(R.id.txt4)).getText().toString());
		ListView list = (ListView) news.findViewById(R.id.newslist);
		assertEquals("City opens new library", heading(list, 0));
		assertEquals(2, list.getAdapter().getCount());
		// Index 0 is left empty in both arrays so that t can index them directly, from the second
		// tab, R.id.newstype2, to the fourth.
		String[] firstOfType = { null, "Summit ends with agreement", "Home team wins the cup", "Markets close higher" };
		int[] tabs = { 0, R.id.newstype2, R.id.newstype3, R.id.newstype4 };
		for (int t = 1; t < 4; t++) {
			// Each tab click ends with a new adapter on the list. Remembering the old adapter lets
			// the wait end only after that swap, instead of reading the previous tab's rows.
			final Object before = list.getAdapter();
			news.findViewById(tabs[t]).performClick();
			waitFor(() -> list.getAdapter() != before);
			assertEquals(firstOfType[t], heading(list, 0));
			assertEquals(1, list.getAdapter().getCount());
		}
	}

	@Test
	public void arabicItemUsesTheRightToLeftRow() throws Exception {
		ListView list = (ListView) openNews().findViewById(R.id.newslist);
		// Row 0 is the English item and row 1 the Arabic one, so each must be built from a layout
		// with its own direction.
		assertEquals(View.LAYOUT_DIRECTION_LTR, row(list, 0).getLayoutDirection());
		assertEquals(View.LAYOUT_DIRECTION_RTL, row(list, 1).getLayoutDirection());
		assertEquals("افتتاح مكتبة جديدة", heading(list, 1));
	}

	/**
	 * The list shows one row at a time; scrolled to the Arabic item and refreshed, as an image
	 * download does, it does not reuse the English row for it.
	 */
	@Test
	public void aRecycledRowKeepsToItsItemsLayout() throws Exception {
		ListView list = (ListView) openNews().findViewById(R.id.newslist);
		// One row's height is taken so the list can then be laid out exactly that tall, leaving
		// room for a single visible row.
		int height = row(list, 0).getHeight();
		// Setting the same adapter again drops the rows the list already built, so the next layout
		// creates them afresh at the one-row height.
		list.setAdapter(list.getAdapter());
		layout(list, height);
		// After item 1 is selected, notifyDataSetChanged and a second layout make the list rebind
		// its only child for the Arabic item. The assertion fails if the adapter hands back the
		// English row's view as it is.
		list.setSelection(1);
		((BaseAdapter) list.getAdapter()).notifyDataSetChanged();
		layout(list, height);
		assertEquals(1, list.getFirstVisiblePosition());
		assertEquals(View.LAYOUT_DIRECTION_RTL, list.getChildAt(0).getLayoutDirection());
	}

	/** An image that could not be fetched is fetched again when it is next shown. */
	@Test
	public void anImageThatFailedToLoadIsFetchedAgain() throws Exception {
		NewsActivity news = openNews();
		// no image in the cache: data that is no image decodes to nothing, as on a device
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		// While the 404 context below is registered, the first fetch fails; after it is removed,
		// the second fetch must succeed for the test to pass.
		String url = "http://127.0.0.1:" + ApiServer.PORT + "/img/retry.png";
		ImageView image = new ImageView(news);
		image.setTag(url);
		ProgressBar bar = new ProgressBar(news);
		ImageManager manager = new ImageManager(news);
		// The running HttpServer is read from ApiServer's private static field. The test adds a
		// context that answers every request for this path with 404 and no body, since a length of
		// -1 means no body.
		HttpServer server = ReflectionHelpers.getStaticField(ApiServer.class, "server");
		server.createContext("/img/retry.png", ex -> {
			ex.sendResponseHeaders(404, -1);
			ex.close();
		});
		try {
			manager.displayImage(url, news, image, bar, 0);
			// Hiding the bar right after the call gives the wait below a change to detect.
			bar.setVisibility(View.GONE);
			// the failed load shows the progress bar again
			waitFor(() -> bar.getVisibility() == View.VISIBLE);
		} finally {
			// The context is removed in finally, so a failed wait does not leave the 404 handler
			// in place for later tests that share the server.
			server.removeContext("/img/retry.png");
		}
		manager.displayImage(url, news, image, bar, 0);
		// The test passes only if the second displayImage fetches again after the failure and
		// stores a bitmap in the static imageMap under the url.
		waitFor(() -> ImageManager.imageMap.get(url) != null);
	}

	@Test
	public void tappingAnItemShowsItsDetail() throws Exception {
		NewsActivity news = openNews();
		click((ListView) news.findViewById(R.id.newslist), 0);
		NewsDetailActivity detail = screen((Tabactivity) news.getParent().getParent(), NewsDetailActivity.class);
		// Unlike the other web pages, this one is read without polling, so the detail HTML must
		// already be loaded when screen returns.
		String html = shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
		assertTrue(html, html.contains("City opens new library") && html.contains("The new library has ten thousand books."));
	}
}
