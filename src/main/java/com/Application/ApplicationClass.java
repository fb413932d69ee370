/*
 * Keeps process-wide state and helpers for the app. On creation it starts ACRA crash reporting and
 * resets two tab-hiding flags. Because the channel list and the flags are static, every instance
 * and every caller sees the same values. The news-type list belongs to each instance. Two static
 * helpers show a long toast and a one-button alert.
 */
package com.Application;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.alnoria.LiveChannelObject;
import com.alnoria.NewsTypeObject;

import java.util.List;

import org.acra.ACRA;
import org.acra.annotation.ReportsCrashes;

@ReportsCrashes(formKey = "YOUR_ACRA_FORM_KEY")

public class ApplicationClass extends Application {

	public static List<LiveChannelObject> liveChannelsList;
	List<NewsTypeObject> newstypeList; 
	/**
	 * HomeAdapter's constructor reads these flags to choose 4, 5 or 6 home entries. onCreate sets
	 * both to false, so the full six-entry menu shows until something changes them.
	 */
	public static boolean hideLiveTvTab,hideScheduleTab;
	public List<LiveChannelObject> getLiveChannelsList() {
		return liveChannelsList;
	}

	public void setLiveChannelsList(List<LiveChannelObject> liveChannelsList) {
		// The setter writes the static field, so the getter on any instance returns this list.
		ApplicationClass.liveChannelsList = liveChannelsList;
	}
	
	
	public List<NewsTypeObject> getNewstypeList() {
		return newstypeList;
	}

	public void setNewstypeList(List<NewsTypeObject> newstypeList) {
		this.newstypeList = newstypeList;
	}


	@Override 
	public void onCreate() {
		super.onCreate();

		// The following line triggers the initialization of ACRA
		org.acra.ACRA.init(this);

		
		hideLiveTvTab = false;
		hideScheduleTab = false;
	}
	
	
	public static void ShowToast(Context context,String message) {

		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}
	
	public static void showAlertBox(Context context,String message){
		
		AlertDialog.Builder alert = new AlertDialog.Builder(context);
		
		alert.setMessage(message);
		
		// With a null listener the button only dismisses the dialog.
		alert.setNeutralButton("Ok", null);
		alert.show();
	}



}
