/*
 * Checks app start-up in two cases. A normal start lands on the first tab, shows Home's six tiles
 * and installs the crash reporter. A start whose network check fails leaves the splash showing a
 * toast and starts no further activity.
 */
package com.quavivex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.cylaRa.R;

import org.acra.ACRA;
import org.acra.ErrorReporter;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTest {

	@Test
	public void startOpensHomeWithSixTiles() throws Exception {
		Tabactivity tabs = startApp();
		// tabhost is a static field on Tabactivity; tab 0 is the Home tab.
		assertEquals(0, Tabactivity.tabhost.getCurrentTab());
		HomeActivity home = screen(tabs, HomeActivity.class);
		ListView tiles = (ListView) home.findViewById(R.id.homelist);
		assertEquals(6, tiles.getAdapter().getCount());
		assertEquals("Live TV", ((TextView) row(tiles, 0).findViewById(R.id.titletxt)).getText().toString());
		// crash reporting started with the application
		assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof ErrorReporter);
		assertNotNull(ACRA.getErrorReporter());
	}

	@Test
	public void withoutAConnectionTheSplashSaysSo() throws Exception {
		String proxyPort = System.getProperty("http.proxyPort");
		// With the HTTP proxy port set to 1, the splash's connection check is expected to fail.
		// The previous value is restored in finally.
		System.setProperty("http.proxyPort", "1");
		try {
			Robolectric.buildActivity(SplashActivity.class).setup();
			waitFor(() -> "No active internet connection.".equals(ShadowToast.getTextOfLatestToast()));
			// No started activity means the splash stayed put instead of moving on to the tabs.
			assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		} finally {
			System.setProperty("http.proxyPort", proxyPort);
		}
	}
}
