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
		// The first screen depends on Consts.currentTab, the Home tile that Tabactivity got as the
		// "tab" extra, and on which tabs are hidden: a hidden tab's tile is missing and the later
		// tiles move up, so the position is first counted as if all six tiles showed. Tile 3 opens
		// StationProgramsActivity, 4 YouReportActivity, -1 (no tile) SearchActivity, any other
		// MoreActivity.
		int tile = Consts.currentTab;
		if (tile >= 0 && ApplicationClass.hideLiveTvTab)
			tile++;
		if (tile >= 2 && ApplicationClass.hideScheduleTab)
			tile++;
		if (tile ==3) {
			startChildActivity("StationProgramsActivity", new Intent(this,
					StationProgramsActivity.class));
		}else if (Consts.currentTab == -1) {
			startChildActivity("SearchActivity", new Intent(this,
					SearchActivity.class));
			
		}else if (tile ==4) {
			startChildActivity("YouReportActivity", new Intent(this,
					YouReportActivity.class));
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
