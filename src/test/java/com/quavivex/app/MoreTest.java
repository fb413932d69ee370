/*
 * Drives the More tab and checks that each of its seven rows opens the expected activity inside
 * the tab host. It also checks that the Contact Us page renders the server's HTML and hands a
 * mailto link to a send chooser. openMore is the shared entry point: it starts the app, taps
 * Home's tile at position 5 and returns the More activity from the launched Tabactivity.
 * SearchTest and TabGroupTest reuse it. Each test walks up two parents from More to reach the
 * Tabactivity, which it then passes to screen with the class expected next.
 */
package com.quavivex.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.cylaRa.R;

import org.junit.Test;

public class MoreTest extends AppTest {

	/** Home's last tile, More. */
	static MoreActivity openMore() throws Exception {
		HomeActivity home = screen(startApp(), HomeActivity.class);
		click((ListView) home.findViewById(R.id.homelist), 5);
		return screen(launchNext(Tabactivity.class), MoreActivity.class);
	}

	@Test
	public void eachRowOpensItsScreen() throws Exception {
		MoreActivity more = openMore();
		// More sits inside a tab group activity whose parent is the Tabactivity; that outer host
		// is what screen is given to check what each tap opened.
		Tabactivity tabs = (Tabactivity) more.getParent().getParent();
		ListView list = (ListView) more.findViewById(R.id.morelist);
		// titles and screens are parallel arrays: index i gives both the row text and the activity
		// class the tap must lead to. Contact Us, About Us and Powered By all map to
		// WebViewActivity.
		String[] titles = { "Station Programs", "You Report", "Contact Us", "About Us", "Host List", "Search", "Powered By" };
		Class<?>[] screens = { StationProgramsActivity.class, YouReportActivity.class, WebViewActivity.class,
				WebViewActivity.class, HostListActivity.class, SearchActivity.class, WebViewActivity.class };
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], ((TextView) row(list, i).findViewById(R.id.titletxt)).getText().toString());
			click(list, i);
			// asSubclass turns the Class<?> into a Class<? extends Activity> so the generic screen
			// helper accepts it; it throws if an entry is not an Activity.
			Activity screen = screen(tabs, screens[i].asSubclass(Activity.class));
			// Only the web pages have their header checked, because one activity serves three rows
			// and the header shows which of them opened.
			if (screen instanceof WebViewActivity)
				assertEquals(titles[i], ((TextView) screen.findViewById(R.id.headtxt)).getText().toString());
		}
		// The count is checked after the loop, so a row beyond the seventh also fails the test.
		assertEquals(7, list.getAdapter().getCount());
	}

	/** Contact Us shows the server's page; its mailto link opens the mail composer. */
	@Test
	public void webPageShowsTheServersPageAndMailtoOpensTheComposer() throws Exception {
		MoreActivity more = openMore();
		click((ListView) more.findViewById(R.id.morelist), 2);
		WebViewActivity page = screen((Tabactivity) more.getParent().getParent(), WebViewActivity.class);
		WebView web = (WebView) page.findViewById(R.id.web_view);
		// The page arrives from the server after the screen opens, so the test polls until the
		// WebView shadow has recorded a loadDataWithBaseURL call before reading its data.
		waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
		assertTrue(html, html.startsWith("<h3>Contact Us</h3>") && html.contains("mailto:contact@station.example"));
		// The WebViewClient is called directly, as a tap on the link would call it. The app must
		// answer by starting a chooser that wraps an ACTION_SEND intent carrying the address in
		// EXTRA_EMAIL.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mailto:contact@station.example");
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] { "contact@station.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
	}
}
