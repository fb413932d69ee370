/*
 * Builds the main tab bar and picks the tab to open. Tabs are added in the order Home, Live TV,
 * News, Schedule, More. Live TV and Schedule are left out when ApplicationClass hides them, so the
 * tab indices shift. The "tab" extra is stored in Consts.currentTab for TabGroup4 and mapped to a
 * tab index that fits the tabs present, and choosing Home hides the tab bar and shows the
 * background image.
 */
package com.quavivex.app;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.Application.ApplicationClass;
import com.cylaRa.R;

public class Tabactivity extends TabActivity {

	/**
	 * Static, so it stays reachable from other classes; reassigned on each onCreate.
	 */
	public static TabHost tabhost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		Resources res = getResources();
		tabhost = getTabHost();
		tabhost.setup();
		AddTab(new Intent(this, TabGroup0.class), res
				.getDrawable(R.drawable.home_icon), "Home");
		if (!ApplicationClass.hideLiveTvTab) {
			AddTab(new Intent(this, TabGroup1.class), res
					.getDrawable(R.drawable.live_icon), "Live TV");
		}
		AddTab(new Intent(this, TabGroup2.class), res
				.getDrawable(R.drawable.news_icon), "News");
		if (!ApplicationClass.hideScheduleTab) {
			AddTab(new Intent(this, TabGroup3.class), res
					.getDrawable(R.drawable.schedule_icon), "Schedule");
		}

		AddTab(new Intent(this, TabGroup4.class), res
				.getDrawable(R.drawable.more_icon), "More");
		// Set after all tabs are added, so selecting tab 0 during addTab does not fire it. The tab
		// id is the label passed to AddTab.
		tabhost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

			@Override
			public void onTabChanged(String tabId) {
				System.out.println("tabId = " + tabId);
				if (tabId.equalsIgnoreCase("Home")) {

					tabhost.setBackgroundResource(R.drawable.background);
					tabhost.getTabWidget().setVisibility(View.INVISIBLE);
				} else {
					tabhost.setBackgroundResource(0);
					tabhost.getTabWidget().setVisibility(View.VISIBLE);
				}
			}
		});

		// Styles each tab title; relies on each indicator view containing a TextView with id
		// android.R.id.title.
		for (int i = 0; i < tabhost.getTabWidget().getChildCount(); i++) {
			TextView tv = (TextView) tabhost.getTabWidget().getChildAt(i)
					.findViewById(android.R.id.title);
			tv.setTextSize(12);
			tv.setTypeface(null, Typeface.BOLD);
			tv.setPadding(0, 25, 0, 5);

		}

		// Stays -1 without extras; with extras but no "tab" key, getInt gives 0.
		int extra = -1;
		if (getIntent().getExtras() != null)
			extra = getIntent().getExtras().getInt("tab");
		System.out.println("Extra is " + extra);
		Consts.currentTab = extra;
		System.out
				.println("ApplicationClass.hideLiveTvTab "
						+ ApplicationClass.hideLiveTvTab);
		System.out.println("ApplicationClass.hideScheduleTab "
				+ ApplicationClass.hideScheduleTab);
		// With both hidden, only Home, News and More remain at 0 to 2: extra 0 opens News, and any
		// value from 1 up opens More.
		if (ApplicationClass.hideLiveTvTab
				&& ApplicationClass.hideScheduleTab) {

			switch (extra) {
			case -1:
				System.out.println("case -1");
				tabhost.setCurrentTab(0);

				// Tab 0 is already current, so no change event fires; the Home look is applied
				// here directly.
				tabhost.setBackgroundResource(R.drawable.background);
				tabhost.getTabWidget().setVisibility(View.INVISIBLE);
				break;
			case 0:
				System.out.println("case 0");
				tabhost.setCurrentTab(1);
				break;
			case 1:
				System.out.println("case 1");

				tabhost.setCurrentTab(2);
				break;
			case 2:
				System.out.println("case 2");
				tabhost.setCurrentTab(2);
				break;
			case 3:
				System.out.println("case 3");
				tabhost.setCurrentTab(2);
				break;
			default:
				System.out.println("case 4");
				tabhost.setCurrentTab(2);

				break;
			}

		} else if (!ApplicationClass.hideLiveTvTab
				&& !ApplicationClass.hideScheduleTab) {
			// With both shown the tabs run 0 to 4: extra 0 opens Live TV, 1 News, 2 Schedule, and
			// 3 or more opens More.
			System.out.println("Inside else if " + extra);

			switch (extra) {
			case -1:
				System.out.println("extra is " + extra);

				tabhost.setCurrentTab(0);

				tabhost.setBackgroundResource(R.drawable.background);
				tabhost.getTabWidget().setVisibility(View.INVISIBLE);
				break;
			case 0:

				tabhost.setCurrentTab(1);
				break;
			case 1:
				tabhost.setCurrentTab(2);
				break;
			case 2:
				tabhost.setCurrentTab(3);
				break;
			case 3:
				tabhost.setCurrentTab(4);
				break;
			default:
				tabhost.setCurrentTab(4);
				break;
			}

		} else {
			// Exactly one of Live TV and Schedule is hidden, leaving four tabs: extras 0 to 2 open
			// tabs 1 to 3, and 3 or more opens More at tab 3.
			System.out.println("inside second else if " + extra);
			switch (extra) {
			case -1:
				tabhost.setCurrentTab(0);

				tabhost.setBackgroundResource(R.drawable.background);
				tabhost.getTabWidget().setVisibility(View.INVISIBLE);
				break;
			case 0:
				tabhost.setCurrentTab(1);
				break;
			case 1:
				tabhost.setCurrentTab(2);
				break;
			case 2:
				tabhost.setCurrentTab(3);
				break;
			case 3:
				tabhost.setCurrentTab(3);

				break;

			default:
				tabhost.setCurrentTab(3);
				break;

			}

		}
	}

	/**
	 * ADD A TAB WITH THE GIVEN CONTENT, ICON AND LABEL
	 * 
	 * @param intent content of the tab
	 * @param d icon of the tab
	 * @param indicator tag and label of the tab
	 */
	private void AddTab(Intent intent, Drawable d, String indicator) {
		// One string serves as both tag and label, which is why the change listener can match
		// "Home".
		TabHost.TabSpec spec = tabhost.newTabSpec(indicator).setContent(intent)
				.setIndicator(indicator, d);
		tabhost.addTab(spec);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		System.out.println("Config chngd of tabactivity");
	}	

}
