/*
 * Lists the shows of a channel inside a tab group. onCreate reads the channel id, date and name
 * from the extras and sets up the date header. It then picks one of two endpoints: with no date it
 * asks for the channel's shows, and with a date it asks for that day's schedule. A DoAsyncTask
 * fetches the list, and its callback either fills the ListView or shows the empty-state text.
 * Tapping a row opens CoverFlowActivity as a child of the parent TabGroupActivity.
 */
package com.quavivex.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.BellaDor.DoAsyncTask;
import com.meldeto.ProgramListAdapter;
import com.alnoria.ParentObject;
import com.alnoria.ShowlListObj;
import com.cylaRa.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ProgramsListActivity extends Activity implements
		AdapterView.OnItemClickListener {
	ProgressBar progressbar;
	ListView ProgramList;
	List<ShowlListObj> programListObj;
	TabGroupActivity parentActivity;
	RelativeLayout Header2;
	TextView TitleText;
	TextView DateText;
	TextView noProgramsText;
	String date = "";
	private String channelid = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.programlist_page);
		// getParent() is cast, so this activity must be hosted inside a TabGroupActivity, and row
		// clicks rely on that.
		parentActivity = ((TabGroupActivity) this.getParent());
		// Bundle of the previous activity
		Bundle b = getIntent().getExtras();
		progressbar = (ProgressBar) findViewById(R.id.programlistProgressbar);
		ProgramList = (ListView) findViewById(R.id.program_list);
		TitleText = (TextView) findViewById(R.id.title_text);
		noProgramsText = (TextView) findViewById(R.id.no_programs);
		Header2 = (RelativeLayout) findViewById(R.id.programlistheader2);
		DateText = (TextView) findViewById(R.id.date_text);
		ProgramList.setOnItemClickListener(this);
		if (b == null) {
			// Hide the date header when no extras were passed
			Header2.setVisibility(View.GONE);
		} else {
			channelid = b.getString("channelid");
			date = b.getString("date");
			String name = b.getString("name");
			// The header shows only when a name was passed, and the check below hides it again
			// when the date is null or empty.
			if (name != null) {
				Header2.setVisibility(View.VISIBLE);
				DateText.setText(date);
			}

			if (date == null || date.length() == 0) {
				Header2.setVisibility(View.GONE);
				System.out.println("IN second IF");
			}

			System.out.println("Date is-- " + date);
			System.out.println("Channel id is-- " + channelid);
		}

		// Setting Up parent object for passing it to the AsyncTask
		List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
		ParentObject parentObject = new ParentObject();
		parentObject.setNameValuePairs(nameValuePair);
		parentObject.setProgressBar(progressbar);
		parentObject.setContext(this);
		// Class type 3 marks a show-list request, whose result the callback reads through
		// getShowListObject.
		parentObject.setClasstype(3);

		if (date == null || date.length() == 0) {
			nameValuePair.add(new BasicNameValuePair("chanelid", channelid));
			parentObject.setLink(getResources().getString(R.string.showListUrl));
		} else {
			parentObject.setLink(getResources().getString(
					R.string.scheduledShowsUrl));
			nameValuePair.add(new BasicNameValuePair("stationid", channelid));
			// The date must contain a comma, and only the trimmed part after the first comma is
			// sent, so "A, B" yields "B". A date with no comma leaves d with one element, and d[1]
			// then throws.
			String[] d = date.split(",");
			nameValuePair.add(new BasicNameValuePair("date", d[1].trim()));
		}
		DoAsyncTask asynctask = new DoAsyncTask(parentObject);
		asynctask
				.setTasklistener(new DoAsyncTask.TaskStatusListener() {
					@Override
					public void onTaskCompleted(ParentObject t, int errorMessage) {
						System.out.println(t);
						System.out.println(t == null ? null : t.getclasstype());
						// A null result, a null list and an empty list all show the no-programs
						// text, and any positive error code also shows a toast.
						if (t != null && t.getShowListObject() != null
								&& t.getShowListObject().size() > 0) {
							programListObj = t.getShowListObject();
							ProgramListAdapter adapter = new ProgramListAdapter(
									ProgramsListActivity.this, programListObj);
							noProgramsText.setVisibility(View.INVISIBLE);
							ProgramList.setAdapter(adapter);
						} else {
							noProgramsText.setVisibility(View.VISIBLE);
						}
						if (errorMessage > 0) {
							LiveTvActivity.ShowErrorToast(errorMessage,
									ProgramsListActivity.this);
						}
					}

				});

		asynctask.execute();
	}

	@Override
	protected void onResume() {
		// The shared retry counter is reset each time this screen returns to the foreground,
		// before the superclass call.
		Consts.no_Of_Retries = 0;
		super.onResume();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// programListObj is set only when a non-empty list arrived, which is also the only case
		// where an adapter with rows is attached, so clicked positions index into it.
		System.out.println(programListObj.get(position).getId());
		Intent i = new Intent(getParent(), CoverFlowActivity.class).putExtra(
				"showid", programListObj.get(position).getId());
		// Pass the program name on to CoverFlowActivity
		i.putExtra("name", programListObj.get(position).getName());
		// Started through the tab group under the fixed tag "CoverFlowActivity", with the show id
		// and name as extras.
		parentActivity.startChildActivity("CoverFlowActivity", i);
	}

}
