/*
 * Offers a fixed menu whose rows open other screens inside the parent TabGroupActivity. onCreate
 * fills the list from MoreAdapter, and onItemClick maps each position from 0 to 6 to a child
 * activity. When the target is WebViewActivity, it also passes a link resource and a header title.
 */
package com.quavivex.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.meldeto.MoreAdapter;
import com.cylaRa.R;

public class MoreActivity extends Activity implements AdapterView.OnItemClickListener{

	ListView MoreList;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_page);
		SetUpViews();	
		MoreAdapter adapter = new MoreAdapter(this);
		MoreList.setAdapter(adapter);
	}

	
	public void SetUpViews(){
		MoreList = (ListView)findViewById(R.id.morelist);
		MoreList.setOnItemClickListener(this);
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View v,int pos, long id) {
		// getParent must be a TabGroupActivity; the cast runs before any position check, so it
		// happens on every click.
		TabGroupActivity parentActivity = (TabGroupActivity)getParent();
		if(pos == 0){
			Intent i = new Intent(getParent(),StationProgramsActivity.class);
			parentActivity.startChildActivity("StationProgramsActivity", i);
			System.out.println("STationPROGRamACTIVITY");
		}
		
		else if(pos == 1){
			Intent i = new Intent(getParent(),YouReportActivity.class);
			parentActivity.startChildActivity("YouReportActivity", i);
		}
		else if(pos == 2){
			// Positions 2, 3 and 6 all reuse WebViewActivity and differ only in the "link" URL
			// resource and the "header" text; all three use the same child id.
			Intent i = new Intent(getParent(),WebViewActivity.class).putExtra("link", getResources().getString(R.string.contactUsUrl)).putExtra("header", "Contact Us");
			parentActivity.startChildActivity("WebViewActivity", i);
		}
		else if(pos == 3){
			Intent i = new Intent(getParent(),WebViewActivity.class).putExtra("link", getResources().getString(R.string.infoUrl)).putExtra("header", "About Us");
			parentActivity.startChildActivity("WebViewActivity", i);
		}
		else if(pos==6){
			Intent i = new Intent(getParent(),WebViewActivity.class).putExtra("link", getResources().getString(R.string.poweredbyurl)).putExtra("header", "Powered By");
			parentActivity.startChildActivity("WebViewActivity", i);
		}
		
		else if(pos==4){
			Intent i = new Intent(getParent(),HostListActivity.class);
			parentActivity.startChildActivity("HostListActivity", i);
		}
		else if(pos==5){
			Intent i = new Intent(getParent(),SearchActivity.class);
			parentActivity.startChildActivity("SearchActivity", i);
		}

	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only logs the request code; no result is acted on.
		System.out.println("MoreActivity Request code is "+requestCode);
	}
}
