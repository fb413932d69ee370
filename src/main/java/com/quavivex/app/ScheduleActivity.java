/*
 * Shows the live channel list so the user can pick a channel's schedule. If ApplicationClass
 * already holds the channel list, it is shown at once. Otherwise a DoAsyncTask with class type 1
 * fetches it, and the callback fills the list or shows an error toast. Tapping a channel opens
 * CalendarView inside the parent TabGroupActivity with that channel's id.
 */
package com.quavivex.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.Application.ApplicationClass;
import com.BellaDor.DoAsyncTask;
import com.meldeto.LiveTvAdapter;
import com.alnoria.LiveChannelObject;
import com.alnoria.ParentObject;
import com.cylaRa.R;

import java.util.List;

public class ScheduleActivity extends Activity implements AdapterView.OnItemClickListener{
	ParentObject parentObject;
	ListView channelList;
	List<LiveChannelObject> liveChannelList;
	ProgressBar progressbar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.schedule);
		channelList=(ListView) findViewById(R.id.channellist);
		channelList.setOnItemClickListener(this);
		progressbar=(ProgressBar) findViewById(R.id.progressbar);
		progressbar.setVisibility(View.VISIBLE);
		// The cached list is used whenever it is non-null, even if it is empty; a fetched list is
		// kept only in liveChannelList here.
		if(ApplicationClass.liveChannelsList==null){
		parentObject=new ParentObject();
		parentObject.setProgressBar(progressbar);
		parentObject.setContext(this);
		parentObject.setClasstype(1);
		parentObject.setLink(getResources().getString(R.string.liveTvUrl));
		DoAsyncTask task=new DoAsyncTask(parentObject);
		task.setTasklistener(new DoAsyncTask.TaskStatusListener(){

			@Override
			public void onTaskCompleted(ParentObject t, int errorMessage) {
				progressbar.setVisibility(View.INVISIBLE);
				if(t!=null && t.getLiveChannelObjectList()!=null &&  t.getLiveChannelObjectList().size()>0){
					liveChannelList=t.getLiveChannelObjectList();
					LiveTvAdapter adapter=new LiveTvAdapter(ScheduleActivity.this,liveChannelList,true);
					channelList.setAdapter(adapter);
				}else{
					// A null or empty result shows a toast for whatever error code came back.
					LiveTvActivity.ShowErrorToast(errorMessage,ScheduleActivity.this);
				}
			}
			
		});
		task.execute();
		}else{
			progressbar.setVisibility(View.INVISIBLE);
			liveChannelList=ApplicationClass.liveChannelsList;
			LiveTvAdapter adapter=new LiveTvAdapter(ScheduleActivity.this,liveChannelList,true);
			channelList.setAdapter(adapter);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		TabGroupActivity parentActivity;

		// The cast requires this activity to run inside a TabGroupActivity.
		parentActivity = ((TabGroupActivity) this.getParent());

		Intent i = new Intent(getParent(), CalendarView.class).putExtra(
				"channelid", liveChannelList.get(position).getStrId());
		parentActivity.startChildActivity("CalendarView", i);
		
	}
}
