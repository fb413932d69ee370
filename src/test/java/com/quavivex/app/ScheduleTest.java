/*
 * Follows the schedule path through the tab host: Home's third tile, the first channel, the month
 * calendar, a Saturday, that day's shows and one show's episodes. A java.util.Calendar is kept in
 * step with each previous and next click, and the calendar's title is checked against it. The same
 * Calendar then picks the first Saturday of the displayed month. The expected show and episode
 * come from the data the API server returns for that station's Saturday.
 */
package com.quavivex.app;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cylaRa.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;

public class ScheduleTest extends AppTest {

	/** Channel list, calendar, a Saturday, that station's Saturday shows, then a show's episodes. */
	@Test
	public void dayOfTheCalendarListsThatStationsShowsAndTheirEpisodes() throws Exception {
		HomeActivity home = screen(startApp(), HomeActivity.class);
		click((ListView) home.findViewById(R.id.homelist), 2);
		Tabactivity tabs = launchNext(Tabactivity.class);
		ScheduleActivity schedule = screen(tabs, ScheduleActivity.class);
		click((ListView) schedule.findViewById(R.id.channellist), 0);
		CalendarView calendar = screen(tabs, CalendarView.class);

		Calendar month = Calendar.getInstance();
		// Day 1 is set so that DAY_OF_WEEK below gives the weekday of the month's first day; the
		// title format ignores the day.
		month.set(Calendar.DAY_OF_MONTH, 1);
		SimpleDateFormat title = new SimpleDateFormat("MMMM yyyy", Locale.US);
		assertEquals(title.format(month.getTime()), text(calendar, R.id.datetext));
		// One previous click and two next clicks leave the calendar one month after the current
		// one, and month follows them with -1 and then +2.
		calendar.findViewById(R.id.previous).performClick();
		month.add(Calendar.MONTH, -1);
		assertEquals(title.format(month.getTime()), text(calendar, R.id.datetext));
		calendar.findViewById(R.id.next).performClick();
		calendar.findViewById(R.id.next).performClick();
		month.add(Calendar.MONTH, 2);
		assertEquals(title.format(month.getTime()), text(calendar, R.id.datetext));

		// the grid starts on Sunday, so its position 6 is the first Saturday
		GridView grid = (GridView) calendar.findViewById(R.id.gridview);
		// With Sunday as 1 and Saturday as 7, 8 minus the first day's weekday gives the first
		// Saturday. A month starting on a Wednesday (4) gives day 4, which lands at grid position
		// 6 after three blank Sunday-to-Tuesday cells.
		month.set(Calendar.DAY_OF_MONTH, 8 - month.get(Calendar.DAY_OF_WEEK));
		assertEquals(String.valueOf(month.get(Calendar.DAY_OF_MONTH)), grid.getAdapter().getItem(6));
		click(grid, 6);
		ProgramsListActivity programs = screen(tabs, ProgramsListActivity.class);
		assertEquals(new SimpleDateFormat("EEEE, yyyy-MM-dd", Locale.US).format(month.getTime()), text(programs, R.id.date_text));
		// Reached from a calendar day, the second header is VISIBLE; on the Station Programs path
		// it is GONE.
		assertEquals(View.VISIBLE, programs.findViewById(R.id.programlistheader2).getVisibility());
		ListView shows = (ListView) programs.findViewById(R.id.program_list);
		assertEquals("Weekend Sports", ((TextView) row(shows, 0).findViewById(R.id.title)).getText().toString());
		assertEquals(1, shows.getAdapter().getCount());

		click(shows, 0);
		CoverFlowActivity episodes = screen(tabs, CoverFlowActivity.class);
		assertEquals("Weekend Sports", text(episodes, R.id.title_text));
		// Episodes load after the screen opens, so episodeList is read only after waiting for
		// them.
		EpisodesTest.waitForEpisodes(episodes);
		assertEquals(1, episodes.episodeList.size());
		assertEquals("Cup Final", episodes.episodeList.get(0).getTitle());
	}
}
