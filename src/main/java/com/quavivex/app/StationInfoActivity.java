/*
 * Shows one station's details in a WebView. onCreate reads the station id and name from the intent
 * and posts the id as "stationid" to the station-information address through DoAsyncTask. The
 * completion listener stores the returned station list and calls MakeHtml, which turns the first
 * station and each of its broadcast entries into an HTML page. Request failures are reported with
 * toasts chosen by error code.
 */
package com.quavivex.app;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Application.ApplicationClass;
import com.BellaDor.DoAsyncTask;
import com.alnoria.ParentObject;
import com.alnoria.StationObject;
import com.cylaRa.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class StationInfoActivity extends Activity {

	WebView webview;
	ProgressBar progressbar;
	/**
	 * Filled only by the task listener; MakeHtml reads element 0, so it must hold at least one
	 * station before MakeHtml runs.
	 */
	List<StationObject> listOfstationObj;
	int stationId;
	RelativeLayout backButton;
	TextView HeaderText;
	String ChannelName = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stationinfowebview);
		setUpViews();
		Bundle b = getIntent().getExtras();
		// Without extras the id stays 0 and the header stays empty, but the request is still sent.
		if (b != null) {
			stationId = b.getInt("sid");
			ChannelName = b.getString("name");
		}
		HeaderText.setText(ChannelName);
		ParentObject pobj = new ParentObject();
		pobj.setContext(this);
		pobj.setLink(getResources().getString(R.string.informationForStation));
		List<NameValuePair> n = new ArrayList<NameValuePair>();
		n.add(new BasicNameValuePair("stationid", stationId + ""));
		pobj.setNameValuePairs(n);
		pobj.setProgressBar(progressbar);
		// Everything is set on the ParentObject before the task is built, because the task
		// receives this object in its constructor.
		pobj.setClasstype(2);
		DoAsyncTask newTask = new DoAsyncTask(pobj);
		newTask.setTasklistener(new DoAsyncTask.TaskStatusListener() {
			@Override
			public void onTaskCompleted(ParentObject object, int errorCode) {
				// The page is built only when the result has at least one station; otherwise the
				// WebView is left as it was. The error toasts below run either way.
				if (object.getStationObjectList() != null)
					if (object.getStationObjectList() != null
							&& object.getStationObjectList().size() > 0) {

						listOfstationObj = object.getStationObjectList();
						System.out.println("List size is "
								+ listOfstationObj.size());
						MakeHtml();
					}

				// Code 1 shows the connectivity toast and 2 the retry toast; any other code shows
				// nothing.
				if (errorCode == 1) {
					// no internet connection
					ApplicationClass.ShowToast(StationInfoActivity.this,
							"Please check you internet connectivity");
				} else if (errorCode == 2) {
					// request failed
					ApplicationClass.ShowToast(StationInfoActivity.this,
							"Error occurred, Please try again.");
				}

			}
		});
		newTask.execute();
	}

	private void setUpViews() {
		webview = (WebView) findViewById(R.id.stationinfo_webview);
		progressbar = (ProgressBar) findViewById(R.id.progressbar);
		HeaderText = (TextView) findViewById(R.id.title_text);
		backButton = (RelativeLayout)findViewById(R.id.backbtn);
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * The page has a header table for station 0 (logo, name, notes, address), then one table per
	 * broadcast entry, each followed by a rule. With three entries the page holds four tables and
	 * four hr tags.
	 */
	public void MakeHtml() {
		String strhtml = "<html><body><table><tr><td  colspan='2'><img src='"
				+ encode(listOfstationObj.get(0).getLogo())
				+ "' height='150' width='150'/></td>"
				+ "</tr><tr><td><b></b></td>"+ "</tr><tr> <td>"
				+ encode(listOfstationObj.get(0).getName())+"</td></tr><tr><td>"
				
				+ encode(listOfstationObj.get(0).getNotes())
				+ "</td></tr><tr><td>"
				
				+ encode(listOfstationObj.get(0).getAddress()) + "</td></tr></table><hr/>";
		int count;
		StringBuilder strbtable = new StringBuilder();
		count = listOfstationObj.get(0).getBrodcastArray().size();
		System.out.println("Length is " + count);
		for (int i = 0; i < count; i++) {
			System.out.println(listOfstationObj.get(0).getBrodcastArray()
					.get(i).getBrodcast());

			String stringtable = "<table><tr><td colspan='2'><img src='"
					+ encode(listOfstationObj.get(0).getBrodcastArray().get(i).getMap())
					+ "' height='200' width='300'/></td>"
					+ "</tr><tr><td><b>"

					+ encode(listOfstationObj.get(0).getBrodcastArray().get(i)
							.getName())
					+"</b></td>"
					+ "</tr><tr> <td>"
					+ encode(listOfstationObj.get(0).getBrodcastArray().get(i)
							.getDescription())
					+ " </td></tr><tr><td>"
					+ encode(listOfstationObj.get(0).getBrodcastArray().get(i)
							.getCovrage())
					+ "</td></tr><tr><td>"
					+ encode(listOfstationObj.get(0).getBrodcastArray().get(i)
							.getCoordinate())
					+ "</td></tr><tr><td>"
					+ encode(listOfstationObj.get(0).getBrodcastArray().get(i)
							.getBrodcast())
					+ "</td> </tr></table><hr/>";
			strbtable.append(stringtable);
		}
		strhtml = new StringBuilder(strhtml).append(strbtable.toString()).append("</body></html>").toString();
		System.out.println("strhtml " + strhtml);
		// The page is loaded as a UTF-8 text/html string against a fixed base URL, which relative
		// image sources resolve against.
		webview.loadDataWithBaseURL("http://fakeurl.com", strhtml, "text/html", "utf-8", null);

	}

	/**
	 * String.valueOf turns null into the text "null", and htmlEncode escapes characters such as &
	 * and <. A name A&B becomes A&amp;B, so values cannot break the markup or the quoted src
	 * attributes.
	 */
	private static String encode(Object value) {
		return TextUtils.htmlEncode(String.valueOf(value));
	}
}
