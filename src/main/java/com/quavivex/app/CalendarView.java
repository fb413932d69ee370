package com.quavivex.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.cylaRa.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Month calendar of the Schedule tab for the channel in the "channelid" extra. A tapped day opens
 * that channel's shows on that date in the same tab group.
 */
public class CalendarView extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

	Calendar month = Calendar.getInstance();
	String channelId = "";
	TextView MonthText, Previous, Next;
	GridView DayGrid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calendar);
		channelId = getIntent().getStringExtra("channelid");
		month.set(Calendar.DAY_OF_MONTH, 1);
		MonthText = (TextView) findViewById(R.id.datetext);
		Previous = (TextView) findViewById(R.id.previous);
		Next = (TextView) findViewById(R.id.next);
		DayGrid = (GridView) findViewById(R.id.gridview);
		Previous.setOnClickListener(this);
		Next.setOnClickListener(this);
		DayGrid.setOnItemClickListener(this);
		showMonth();
	}

	/**
	 * Blank cells before the first day put each day under its weekday, Sunday first.
	 */
	private void showMonth() {
		MonthText.setText(new SimpleDateFormat("MMMM yyyy", Locale.US).format(month.getTime()));
		List<String> days = new ArrayList<String>();
		for (int i = Calendar.SUNDAY; i < month.get(Calendar.DAY_OF_WEEK); i++)
			days.add("");
		for (int d = 1; d <= month.getActualMaximum(Calendar.DAY_OF_MONTH); d++)
			days.add("" + d);
		DayGrid.setAdapter(new ArrayAdapter<String>(this, R.layout.calendar_item, R.id.date, days));
	}

	@Override
	public void onClick(View v) {
		month.add(Calendar.MONTH, v == Previous ? -1 : 1);
		showMonth();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String day = (String) parent.getItemAtPosition(position);
		if (day.length() == 0)
			return;
		Calendar date = (Calendar) month.clone();
		date.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));
		// ProgramsListActivity shows the whole text and sends the part after the comma as the date
		Intent i = new Intent(getParent(), ProgramsListActivity.class).putExtra("channelid", channelId)
				.putExtra("date", new SimpleDateFormat("EEEE, yyyy-MM-dd", Locale.US).format(date.getTime()))
				.putExtra("name", "Schedule");
		((TabGroupActivity) getParent()).startChildActivity("ProgramsListActivity", i);
	}
}
