/*
 * Follows More to the Host List, then to one host's page, and checks that the page's phone link
 * leads to a call intent.
 */
package com.quavivex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.cylaRa.R;

import org.junit.Test;

public class HostsTest extends AppTest {

	/** More's Host List shows every host; a host's page has a phone link that calls the host. */
	@Test
	public void allHostsThenAHostsPageWhosePhoneLinkCalls() throws Exception {
		MoreActivity more = MoreTest.openMore();
		Tabactivity tabs = (Tabactivity) more.getParent().getParent();
		// Row 4 of the More menu is Host List.
		click((ListView) more.findViewById(R.id.morelist), 4);
		HostListActivity hosts = screen(tabs, HostListActivity.class);
		assertEquals("Host List", ((TextView) hosts.findViewById(R.id.title_text)).getText().toString());
		ListView list = (ListView) hosts.findViewById(R.id.hostlist);
		// Reading row 2 first waits for the list, so the count below sees all three hosts.
		assertEquals("Music Host", ((TextView) row(list, 2).findViewById(R.id.sub_title)).getText().toString());
		assertEquals(3, list.getAdapter().getCount());
		click(list, 0);
		HostDetailActivity detail = screen(tabs, HostDetailActivity.class);
		assertEquals("Sara Haddad", ((TextView) detail.findViewById(R.id.headtxt)).getText().toString());
		WebView web = (WebView) detail.findViewById(R.id.web_view);
		String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
		assertTrue(html, html.contains("Morning Anchor") && html.contains("<a href='callintent'>5550101</a>"));
		// Calling the page's WebViewClient with the link's href acts as a tap on that link.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "callintent");
		// The call intent is started outside the tab group, so it is read from the application's
		// started intents.
		Intent call = nextStarted();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:5550101", call.getDataString());
	}
}
