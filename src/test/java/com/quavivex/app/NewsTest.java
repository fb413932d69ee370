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
		assertEquals("Local ", ((TextView) news.findViewById(R.id.txt1)).getText().toString());
		assertEquals("Business ", ((TextView) news.findViewById(R.id.txt4)).getText().toString());
		ListView list = (ListView) news.findViewById(R.id.newslist);
		assertEquals("City opens new library", heading(list, 0));
		assertEquals(2, list.getAdapter().getCount());
		String[] firstOfType = { null, "Summit ends with agreement", "Home team wins the cup", "Markets close higher" };
		int[] tabs = { 0, R.id.newstype2, R.id.newstype3, R.id.newstype4 };
		for (int t = 1; t < 4; t++) {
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
		assertEquals(View.LAYOUT_DIRECTION_LTR, row(list, 0).getLayoutDirection());
		assertEquals(View.LAYOUT_DIRECTION_RTL, row(list, 1).getLayoutDirection());
		assertEquals("افتتاح مكتبة جديدة", heading(list, 1));
	}

	@Test
	public void tappingAnItemShowsItsDetail() throws Exception {
		NewsActivity news = openNews();
		click((ListView) news.findViewById(R.id.newslist), 0);
		NewsDetailActivity detail = screen((Tabactivity) news.getParent().getParent(), NewsDetailActivity.class);
		String html = shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
		assertTrue(html, html.contains("City opens new library") && html.contains("The new library has ten thousand books."));
	}
}
