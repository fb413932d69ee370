/*
 * AsyncTask that keeps the context, progress bar and station list it is built with; its background
 * step returns null, so onPostExecute gets null.
 */
package com.BellaDor;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ProgressBar;

import com.alnoria.StationObject;

import java.util.List;

public class AsyncTaskForStationInfo extends AsyncTask<Object, Object, Object> {

	Context context;
	List<StationObject> stationList;
	ProgressBar pbar;
	public AsyncTaskForStationInfo(Context context, ProgressBar pbar,	List<StationObject> stationList, String stationId) {
		this.context = context;
		this.pbar = pbar;
		this.stationList = stationList;
		
	}

	@Override
	protected Object doInBackground(Object... params) {
		return null;
	
	}
}
