package com.quavivex.app;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.Window;

import java.util.ArrayList;

/**
 * The activity group that each tab runs in. Its children are shown one at a time, in the order
 * they were started; finishing a child shows the one before it, and finishing the first one
 * leaves the group.
 */
public class TabGroupActivity extends ActivityGroup {

	private ArrayList<String> mIdList = new ArrayList<String>();

	/**
	 * Shows the child in this tab above the ones before it. An id already in use is started
	 * again with the new intent and moves to the top.
	 */
	public void startChildActivity(String Id, Intent intent) {
		Window window = getLocalActivityManager().startActivity(Id,
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		if (window != null) {
			mIdList.remove(Id);
			mIdList.add(Id);
			setContentView(window.getDecorView());
		}
	}

	@Override
	public void finishFromChild(Activity child) {
		LocalActivityManager manager = getLocalActivityManager();
		int index = mIdList.size() - 1;
		if (index < 1) {
			finish();
			return;
		}
		manager.destroyActivity(mIdList.remove(index), true);
		String lastId = mIdList.get(index - 1);
		Intent lastIntent = manager.getActivity(lastId).getIntent();
		setContentView(manager.startActivity(lastId, lastIntent).getDecorView());
	}

	@Override
	public void onBackPressed() {
		getCurrentActivity().finish();
	}
}
