package com.quavivex.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.Application.ApplicationClass;

public class TabGroup4 extends TabGroupActivity {
	public static Activity parentActivity;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		parentActivity = this;
		System.out.println("In tabgroup 4");
		// The first screen depends on Consts.currentTab, which Tabactivity sets from the "tab"
		// extra, and on which tabs are hidden. Example: currentTab 3 with both optional tabs
		// hidden opens MoreActivity, and -1 opens SearchActivity.
		if (Consts.currentTab ==3) {
			
			if (ApplicationClass.hideLiveTvTab
					&& ApplicationClass.hideScheduleTab) {
				startChildActivity("MoreActivity", new Intent(this,
						MoreActivity.class));
			} else if (ApplicationClass.hideScheduleTab
					&& !ApplicationClass.hideLiveTvTab) {
				startChildActivity("YouReportActivity", new Intent(this,
						YouReportActivity.class));
			}else {
				startChildActivity("StationProgramsActivity", new Intent(this,
						StationProgramsActivity.class));
			}
		}else if (Consts.currentTab == -1) {
			startChildActivity("SearchActivity", new Intent(this,
					SearchActivity.class));
			
		}else if (Consts.currentTab ==4) {
			if (ApplicationClass.hideScheduleTab && !ApplicationClass.hideLiveTvTab) {
				startChildActivity("MoreActivity", new Intent(this,
						MoreActivity.class));
			}else {
				startChildActivity("YouReportActivity", new Intent(this,
						YouReportActivity.class));
			}
		}else if (Consts.currentTab == 2 && ApplicationClass.hideScheduleTab) {
			startChildActivity("StationProgramsActivity", new Intent(this,
					StationProgramsActivity.class));
			
		}
		else {
			startChildActivity("MoreActivity", new Intent(this,
					MoreActivity.class));
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		System.out.println("TabGroup4 Request code is "+requestCode);
	}
}
