/*
 * Runs one API call off the UI thread for a ParentObject request and parses the response into the
 * list that matches the request's class type. The results go back onto that same object. Back on
 * the UI thread it hides the progress bar and passes the object and the call's error code to the
 * listener. The constructor copies the bar, context, link and parameters from the request. A
 * listener must be set before the task finishes, or nothing is told.
 */
package com.BellaDor;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import com.alnoria.Http;
import com.alnoria.LiveChannelObject;
import com.alnoria.ParentObject;
import com.alnoria.ParsingClass;
import com.cylaRa.R;
import com.quavivex.app.Consts;

import java.util.List;

import org.apache.http.NameValuePair;

public class DoAsyncTask extends AsyncTask<Object, Object, Object> {

	ProgressBar Pbar;
	Context context;
	List<LiveChannelObject> listObject;
	ParentObject infoObject;
	

	public DoAsyncTask(ParentObject myobject) {
		
		this.infoObject = myobject;
		System.out.println("In constructor ");
		Pbar = myobject.getProgressBar();
		context = myobject.getContext();
		Link = myobject.getLink();
		this.nameValuePairs = myobject.getNameValuePairs();
	}

	public void setTasklistener(TaskStatusListener tasklistener) {
		this.tasklistener = tasklistener;
	}

	
	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);

		if (Pbar != null) {
			Pbar.setVisibility(View.INVISIBLE);
			System.out.println("ON POST "+tasklistener);

		}

		// doInBackground stores the response before this runs, so the error code can be read here.
		if (tasklistener != null)
			tasklistener.onTaskCompleted(infoObject, infoObject.getApiResponseObject().getErrorCode());
	}

	public TaskStatusListener getTasklistener() {
		return tasklistener;
	}

	/**
	 * The field starts empty, but the constructor overwrites it with the request's link.
	 */
	String Link = "";
	TaskStatusListener tasklistener;
	List<NameValuePair> nameValuePairs;

	public interface TaskStatusListener {
		public void onTaskCompleted(ParentObject obj, int errorCode);
	}

	@Override
	protected Object doInBackground(Object... params) {
		infoObject.setApiResponseObject(Http.CallAPI(nameValuePairs, Link));
		// The code is also kept in the shared static Consts.errorCode; this task itself reads and
		// reports its own call's code, which another task cannot overwrite.
		Consts.errorCode = infoObject.getApiResponseObject().getErrorCode();
		System.out.println(infoObject.getApiResponseObject().getResponse()
				+ "class type is  " + infoObject.getclasstype() + " In do in background "+Consts.errorCode);
		// Parsing happens only for a negative error code. For 0 or any positive code the lists on
		// infoObject are left untouched, and only the code reaches the listener.
		if(infoObject.getApiResponseObject().getErrorCode()<0){
		ParsingClass p = new ParsingClass();
		try {

			// Class types map to parsers: 1 live channels, 2 station info, 3 programs, 4 news
			// types, 5 hosts, 6 episodes, 8 news. Any other type parses nothing.
			if (infoObject.getclasstype() == 1) {
				infoObject.setLiveChannelObjectList(p.ParseTvChannels(infoObject.getApiResponseObject().getResponse()));
				System.out.println(infoObject.getLiveChannelObjectList().size());
				
			} else if (infoObject.getclasstype() == 2) {
				infoObject.setStationObjectList(p.ParseStationInfo(infoObject.getApiResponseObject().getResponse()));
			} else if (infoObject.getclasstype() == 3) {
				infoObject.setShowListObject(p.ParseProgramsList(infoObject.getApiResponseObject().getResponse()));
			} else if (infoObject.getclasstype() == 5) {
				infoObject.setHostObjectList(p.ParseHostList(infoObject.getApiResponseObject().getResponse()));
			} else if (infoObject.getclasstype() == 4) {
				infoObject.setNewsTypeObjectList(p.ParseNewsTypeList(infoObject.getApiResponseObject().getResponse()));
				// Type 4 makes a second synchronous call with the same parameters to the tabs
				// endpoint named in resources. ParseTabsApi's return value, if any, is not kept
				// here.
				String tabsResponse = Http.CallAPI(nameValuePairs, context.getResources().getString(R.string.gettabs)).getResponse();
				p.ParseTabsApi(tabsResponse);
				} 
			else if (infoObject.getclasstype() == 8) {
				infoObject.setNewsObjectList(p.FetchNews(infoObject.getApiResponseObject().getResponse()));
			}
			else if (infoObject.getclasstype() == 6) {
				infoObject.setEpisodeObjectList(p.FetchEpisodeList(infoObject.getApiResponseObject().getResponse()));
			}

		} catch (Exception e) {
			// A parse failure is printed and swallowed. The task still returns true, and the
			// listener still gets the network error code.
			e.printStackTrace();
		}
		}
		return true;
	}



}
