/*
 * Lists live channels and opens detail screens for a chosen row. onCreate requests the live TV
 * address with class type 1, and the listener either fills the list through a
 * StationProgramsAdapter or shows an error toast. The three click handlers read the row position
 * from the clicked view's tag and look up that channel in liveChannelList. They then start a child
 * screen in the parent TabGroupActivity, so this activity must run as a child of such a group.
 */
package com.quavivex.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.BellaDor.DoAsyncTask;
import com.meldeto.StationProgramsAdapter;
import com.alnoria.LiveChannelObject;
import com.alnoria.ParentObject;
import com.cylaRa.R;

import java.util.List;

public class StationProgramsActivity extends Activity {

	ListView channelList;
	ProgressBar progressbar;
	/**
	 * Set only when a non-empty result arrives; the click handlers index into it, so they rely on
	 * the list being loaded first.
	 */
	List<LiveChannelObject> liveChannelList;
	TextView Title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.livetv_page);
		setUpViews();
		ParentObject parentObject = new ParentObject();
		parentObject.setProgressBar(progressbar);
		parentObject.setContext(this);
		parentObject.setClasstype(1);
		parentObject.setLink(getResources().getString(R.string.liveTvUrl));
		DoAsyncTask asynctask = new DoAsyncTask(parentObject);
		asynctask.setTasklistener(new DoAsyncTask.TaskStatusListener() {
			@Override
			public void onTaskCompleted(ParentObject object, int errorCode) {
				System.out.println(object);
				System.out.println(object == null ? null : object.getclasstype());
				// A null result does nothing; a result with no channels shows the toast
				// LiveTvActivity.ShowErrorToast picks for the error code.
				if (object != null) {
					if (object.getLiveChannelObjectList() != null
							&& object.getLiveChannelObjectList().size() > 0) {
						liveChannelList = object.getLiveChannelObjectList();
						StationProgramsAdapter adapter = new StationProgramsAdapter(
								StationProgramsActivity.this, liveChannelList);
						channelList.setAdapter(adapter);

					} else {
						LiveTvActivity.ShowErrorToast(errorCode,
								StationProgramsActivity.this);
					}

				}

			}
		});
		asynctask.execute();
	}

	public void setUpViews() {
		channelList = (ListView) findViewById(R.id.channel_list);
		progressbar = (ProgressBar) findViewById(R.id.LivetvProgressbar);
		Title = (TextView) findViewById(R.id.title_text);
		Title.setText("Station Programs");
	}

	public void onClickOfProgramBtn(View v)

	{
		// The view's tag must hold the row position as text that parses as an int; for example,
		// tag 2 picks the third channel.
		TabGroupActivity parentActivity = (TabGroupActivity) getParent();
		Intent i = new Intent(getParent(), ProgramsListActivity.class);
		// The channel id is passed as a string under "channelid", the key ProgramsListActivity
		// reads.
		i.putExtra("channelid",
				liveChannelList.get(Integer.valueOf(v.getTag() + ""))
						.getStrId());
		i.putExtra("name",
				liveChannelList.get(Integer.valueOf(v.getTag() + ""))
						.getStrName());

		parentActivity.startChildActivity("ProgramsListActivity", i);
	}

	public void onClickOfStationInfoBtn(View v) {
		TabGroupActivity parentActivity = (TabGroupActivity) getParent();
		// Here "sid" is sent as an int, so the channel's string id must parse as a number, or
		// Integer.valueOf throws NumberFormatException.
		Intent i = new Intent(getParent(), StationInfoActivity.class)
				.putExtra(
						"sid",
						Integer.valueOf(liveChannelList
								.get(Integer.valueOf(v.getTag() + ""))
								.getStrId()));
				i.putExtra("name",
						liveChannelList.get(Integer.valueOf(v.getTag() + ""))
								.getStrName());

		parentActivity.startChildActivity("StationInfoActivity", i);
	}

	public void onClickOfTvHostBtn(View v) {
		TabGroupActivity parentActivity = (TabGroupActivity) getParent();
		// Passes the same id and name as the station info button, but opens the host list.
		Intent i = new Intent(getParent(), HostListActivity.class)
				.putExtra(
						"sid",
						Integer.valueOf(liveChannelList
								.get(Integer.valueOf(v.getTag() + ""))
								.getStrId()));
				i.putExtra("name",
						liveChannelList.get(Integer.valueOf(v.getTag() + ""))
								.getStrName());
		parentActivity.startChildActivity("HostListActivity", i);
	}

}
