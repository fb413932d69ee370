/*
 * Lists hosts fetched from a server, either those of one station or all hosts. onCreate reads the
 * station id "sid" and the channel name "name", then builds a ParentObject with the matching URL
 * resource, parameters and class type 5, and runs it through DoAsyncTask. The completion listener
 * fills the list through a HostListAdapter when hosts come back and shows a toast for error codes.
 * Tapping a row passes that HostObject to HostDetailActivity inside the parent TabGroupActivity.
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

import com.Application.ApplicationClass;
import com.BellaDor.DoAsyncTask;
import com.meldeto.HostListAdapter;
import com.alnoria.HostObject;
import com.alnoria.ParentObject;
import com.cylaRa.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class HostListActivity extends Activity implements AdapterView.OnItemClickListener,
		View.OnClickListener {

	ListView HostList;
	List<HostObject> HostListObj;
	ProgressBar progressBar;
	TextView HeaderText;
	private RelativeLayout backBtn;
	/**
	 * Class type code handed to ParentObject with each request; LiveTvActivity uses 1 and
	 * NewsActivity uses 8 for their own requests.
	 */
	final private int classType = 5;

	/**
	 * Stays 0 when no extras arrive, and 0 selects the all-hosts request below.
	 */
	int stationId = 0;
	private String ChannelName = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hostlist_page);
		System.out.println("On Create");
		setUpViews();

		Bundle b = getIntent().getExtras();
		if (b != null) {
			
			// LiveTvActivity supplies this value, parsed from the channel's id text.
			stationId = b.getInt("sid");
			ChannelName = b.getString("name");
		}
		System.out.println("Station id is " + stationId);
		System.out.println("Channel name is " + ChannelName);

		HeaderText.setText(ChannelName);

		List<NameValuePair> namevaluePairList = new ArrayList<NameValuePair>();
		ParentObject myParentObject = null;
		// Example: sid 12 sends stationid=12 to the station host URL. With sid 0, no parameters go
		// to the general host URL and the header is replaced with "Host List".
		if (stationId != 0) {			
			namevaluePairList.add(new BasicNameValuePair("stationid", "" + stationId));
			myParentObject = new ParentObject(this,
					getResources().getString(R.string.hostUrlForStation),
					namevaluePairList, classType, progressBar);
		} else {
			HeaderText.setText("Host List");
			myParentObject = new ParentObject(this,
					getResources().getString(R.string.hosturl), null,
					classType, progressBar);
		}

		DoAsyncTask myasynctaskObject = new DoAsyncTask(myParentObject);
		myasynctaskObject
				.setTasklistener(new DoAsyncTask.TaskStatusListener() {

					@Override
					public void onTaskCompleted(ParentObject myParentObject,
							int error) {
						// HostListObj and the adapter change only for a non-empty list, so an
						// empty or missing result leaves the previous rows in place.
						if (myParentObject.getHostObjectList() != null) {
							if (myParentObject.getHostObjectList() != null
									&& myParentObject.getHostObjectList()
											.size() > 0) {
								HostListObj = myParentObject
										.getHostObjectList();
								HostListAdapter myadapter = new HostListAdapter(
										HostListActivity.this, HostListObj);
								HostList.setAdapter(myadapter);
							}

						}

						// Error 1 gets the no-connection toast, any other positive code gets the
						// generic message, and 0 shows nothing.
						if (error > 0) {
							if (error == 1)
								ApplicationClass.ShowToast(
										HostListActivity.this,
										"No active internet connection found. Check your network connection");
							else
								ApplicationClass.ShowToast(
										HostListActivity.this,
										"Unknown error has occurred. Please try after some time");

						}

					}
				});
		myasynctaskObject.execute();

	}

	private void setUpViews() {
		HostList = (ListView) findViewById(R.id.hostlist);
		HostList.setOnItemClickListener(this);
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		// The bar is shown before the request starts and is handed to ParentObject along with the
		// request.
		progressBar.setVisibility(View.VISIBLE);
		HeaderText = (TextView) findViewById(R.id.title_text);
		backBtn = (RelativeLayout) findViewById(R.id.backbtn);
		backBtn.setOnClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {

		// getParent is cast to TabGroupActivity, so this screen has to run as a child of one; the
		// detail screen is then started inside that group.
		TabGroupActivity parentActivity = (TabGroupActivity) getParent();
		Intent i = new Intent(HostListActivity.this, HostDetailActivity.class);
		// pos indexes HostListObj, the same list the adapter was built from.
		i.putExtra("object", HostListObj.get(pos));
		parentActivity.startChildActivity("HostDetailActivity", i);
	}

	@Override
	public void onClick(View v) {
		if(v == backBtn){
			finish();
		}
	}

}
