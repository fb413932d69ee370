/*
 * Shows the live channel list and sends each channel's buttons to other screens. onCreate
 * configures a ParentObject with the live TV URL, class type 1 and the progress bar, and runs it
 * through DoAsyncTask. A non-empty result becomes liveChannelList, is also stored in the static
 * ApplicationClass.liveChannelsList and feeds a LiveTvAdapter. Each onClickOf method turns the
 * clicked view's tag into a position in liveChannelList and starts an audio, video, station info
 * or host list screen with that channel's data.
 */
package com.quavivex.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.Application.ApplicationClass;
import com.BellaDor.DoAsyncTask;
import com.meldeto.LiveTvAdapter;
import com.alnoria.LiveChannelObject;
import com.alnoria.ParentObject;
import com.cylaRa.R;

import java.util.List;

public class LiveTvActivity extends Activity 
{

	ListView channelList;
	List<LiveChannelObject> liveChannelList;
	ProgressBar progressbar;
	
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
			public void onTaskCompleted(ParentObject object, int error) {				


				System.out.println(object);
				// The null check comes before the class type is read, while println of the object
				// itself accepts null.
				System.out.println(object == null ? null : object.getclasstype());
				if(object!=null)
				{
					if(object.getLiveChannelObjectList()!=null && object.getLiveChannelObjectList().size() > 0){

						liveChannelList = object.getLiveChannelObjectList();
						// The list is shared through a static field, so other code can read the
						// channels without going through this activity.
						ApplicationClass.liveChannelsList = liveChannelList;
						LiveTvAdapter adapter = new LiveTvAdapter(LiveTvActivity.this, liveChannelList,false);
						channelList.setAdapter(adapter);

					}
				}

				// Errors are reported even when a list was shown; ShowErrorToast maps the code to
				// a message.
				if(error>0)
				{
					ShowErrorToast(error, LiveTvActivity.this);

				}

			}
		});

		asynctask.execute();
	}

	public void setUpViews()
	{
		channelList = (ListView)findViewById(R.id.channel_list);
		progressbar = (ProgressBar)findViewById(R.id.LivetvProgressbar);
	}
	
	public void onClickOfLiveAudioBtn(View v)
	{
		TabGroupActivity parentActivity = (TabGroupActivity)getParent();
		// The tag is turned into text and parsed with Integer.valueOf, so a tag of 3 selects the
		// fourth channel; a tag that is not a number throws NumberFormatException.
		Intent i = new Intent(getParent(), AudioStreamingActivity.class).putExtra("audiolink", liveChannelList.get(Integer.valueOf(v.getTag()+"")).getStriAudioUrl());
		i.putExtra("name", liveChannelList.get(Integer.valueOf(v.getTag()+"")).getStrName());
		parentActivity.startChildActivity("AudioStreamingActivity", i);
	}
	
	public void onClickOfWatchLiveBtn(View v)
	{
		// Unlike the other three buttons, video playback is started with startActivity directly
		// rather than inside the tab group. The channel's id text is parsed to an integer for
		// "sid".
		Intent i = new Intent(this,VideoStreamingActivity.class).putExtra("sid", Integer.valueOf(liveChannelList.get(Integer.valueOf(v.getTag()+"")).getStrId()));
		i.putExtra("name", liveChannelList.get(Integer.valueOf(v.getTag()+"")).getStrName());
		i.putExtra("videolink",liveChannelList.get(Integer.valueOf(v.getTag()+"")).getStriVideoUrl());
		startActivity(i);
	}
	
	public void onClickOfStationInfoBtn(View v)
	{
		TabGroupActivity parentActivity = (TabGroupActivity)getParent();
		Intent i = new Intent(getParent(),StationInfoActivity.class).putExtra("sid",Integer.valueOf(liveChannelList.get(Integer.valueOf(v.getTag()+"")).getStrId()));
		i.putExtra("name", liveChannelList.get(Integer.valueOf(v.getTag()+"")).getStrName());
		parentActivity.startChildActivity("StationInfoActivity", i);
	}
	
	public void onClickOfTvHostBtn(View v)
	{
		TabGroupActivity parentActivity = (TabGroupActivity)getParent();
		// HostListActivity reads this "sid", and a channel id of 0 makes it show all hosts instead
		// of one station's hosts.
		Intent i = new Intent(getParent(),HostListActivity.class).putExtra("sid",Integer.valueOf(liveChannelList.get(Integer.valueOf(v.getTag()+"")).getStrId()));
		i.putExtra("name", liveChannelList.get(Integer.valueOf(v.getTag()+"")).getStrName());
		parentActivity.startChildActivity("HostListActivity", i);
	}
	
	/**
	 * Codes 1 and 2 each get their own long toast. Case 2 falls through into default, which does
	 * nothing more, and every other code shows nothing.
	 */
	public static void ShowErrorToast(int error,Context context)
	{
		switch (error) {
		case 1:
			Toast.makeText(context, "No internet connection.", Toast.LENGTH_LONG).show();				
			break;

		case 2:
			Toast.makeText(context, "Unknown error has occured. Please try again.", Toast.LENGTH_LONG).show();
		default:
			break;
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) 
	{
		super.onConfigurationChanged(newConfig);
	}
}
