/*
 * Checks the failure paths: Http.CallAPI's error codes, a background task that gets no reply, and
 * the toast each screen shows once the stub server is stopped.
 */
package com.quavivex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.BellaDor.DoAsyncTask;
import com.alnoria.ApiResponseObject;
import com.alnoria.Http;
import com.alnoria.ParentObject;
import com.cylaRa.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

public class ErrorTest extends AppTest {

	@Test
	public void callApiCodesAnUnknownHostOneAFailedCallTwoAndAReplyMinusOne() {
		// The .invalid domain never resolves, giving 1; port 1 on the local host refuses the
		// connection, giving 2; the liveTvUrl string reaches the stub server, giving -1 and its
		// reply.
		assertEquals(1, Http.CallAPI(null, "http://no-such-host.invalid/channels").getErrorCode());
		assertEquals(2, Http.CallAPI(null, "http://127.0.0.1:1/channels").getErrorCode());
		ApiResponseObject reply = Http.CallAPI(null, RuntimeEnvironment.getApplication().getString(R.string.liveTvUrl));
		assertEquals(-1, reply.getErrorCode());
		assertTrue(reply.getResponse().contains("<stationname>Channel One</stationname>"));
	}

	@Test
	public void aFailedCallParsesNothingAndStillCallsTheListener() throws Exception {
		ParentObject object = new ParentObject(RuntimeEnvironment.getApplication(), "http://127.0.0.1:1/channels", null, 1, null);
		// Starting at 0, a value no outcome uses, lets the wait tell when the listener has run.
		final int[] code = { 0 };
		DoAsyncTask task = new DoAsyncTask(object);
		task.setTasklistener((t, errorCode) -> code[0] = errorCode);
		task.execute();
		waitFor(() -> code[0] != 0);
		assertEquals(2, code[0]);
		assertNull(object.getLiveChannelObjectList());
	}

	/** With the server gone after the channel list came, each screen shows its own error toast. */
	@Test
	public void screensShowTheirErrorToastsWhenTheServerIsGone() throws Exception {
		LiveTvActivity live = LiveTvTest.openLiveTv();
		Tabactivity tabs = (Tabactivity) live.getParent().getParent();
		// Fetching the button first waits for the list, so the server stops only after the
		// channels have come.
		LiveTvTest.button(live, 0, R.id.stationinfo_btn); // the channel list has come
		ApiServer.stop();
		LiveTvTest.button(live, 0, R.id.stationinfo_btn).performClick();
		screen(tabs, StationInfoActivity.class);
		waitFor(() -> "Error occurred, Please try again.".equals(ShadowToast.getTextOfLatestToast()));
		LiveTvTest.button(live, 0, R.id.hostlist_btn).performClick();
		screen(tabs, HostListActivity.class);
		waitFor(() -> "Unknown error has occurred. Please try after some time".equals(ShadowToast.getTextOfLatestToast()));

		// Both tabs are shown here, so Home's tiles run Live TV, News, Schedule, Station Programs,
		// and index 3 is Station Programs.
		HomeActivity home = screen(startApp(), HomeActivity.class);
		click((ListView) home.findViewById(R.id.homelist), 3);
		screen(launchNext(Tabactivity.class), StationProgramsActivity.class);
		waitFor(() -> "Unknown error has occured. Please try again.".equals(ShadowToast.getTextOfLatestToast()));
		// Code 1 is the host-not-reached code, so the Live TV toast for it is the no-connection
		// text.
		LiveTvActivity.ShowErrorToast(1, live);
		assertEquals("No internet connection.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void searchWithTheServerGoneSaysSo() throws Exception {
		SearchActivity search = SearchTest.openSearch();
		ApiServer.stop();
		// The search request fails once the server is stopped, so the toast is the only result
		// shown.
		SearchTest.search(search, "news");
		waitFor(() -> "Unknown error has occurred. Please try after some time".equals(ShadowToast.getTextOfLatestToast()));
	}
}
