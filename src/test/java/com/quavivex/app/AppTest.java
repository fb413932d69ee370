package com.quavivex.app;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

/**
 * Runs the app as its users do: from SplashActivity, against the stub API server, with both
 * optional tabs shown unless a test sets the server's tab settings first.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void startServer() throws Exception {
		ApiServer.start();
		ApiServer.setTab("streaming", "1");
		ApiServer.setTab("scheduling", "1");
	}

	/** Runs the main looper until the condition holds, while background work goes on. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 400; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call())
				return;
			Thread.sleep(25);
		}
		throw new AssertionError("timed out" + (Tabactivity.tabhost == null ? "" : " on " + Tabactivity.tabhost.getCurrentTabTag()));
	}

	/** Waits for the next intent that the app started outside a tab group. */
	public static Intent nextStarted() throws Exception {
		final Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		return next[0];
	}

	/** The next activity the app started outside a tab group, as Android would start it. */
	public static <T extends Activity> T launchNext(Class<T> type) throws Exception {
		return Robolectric.buildActivity(type, nextStarted()).setup().get();
	}

	/** Starts the app and follows it to the Tabactivity it opens. */
	public static Tabactivity startApp() throws Exception {
		Robolectric.buildActivity(SplashActivity.class).setup();
		return launchNext(Tabactivity.class);
	}

	/** The screen shown in the current tab. */
	public static Activity screen(Tabactivity tabs) {
		return ((ActivityGroup) tabs.getCurrentActivity()).getCurrentActivity();
	}

	/** Waits for the current tab's screen to be of the given type. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T screen(Tabactivity tabs, Class<T> type) throws Exception {
		waitFor(() -> type.isInstance(screen(tabs)));
		return (T) screen(tabs);
	}

	/** Waits for the list to fill, lays it out and returns its row at the position. */
	public static View row(AbsListView list, int position) throws Exception {
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
		layout(list, 4000);
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		assertNotNull(row);
		return row;
	}

	/** Lays the view out 480 pixels wide and that high. */
	public static void layout(View view, int height) {
		view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 480, height);
	}

	/** The text of the screen's view with that id. */
	public static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	public static void click(AbsListView list, int position) throws Exception {
		list.performItemClick(row(list, position), position, position);
	}
}
