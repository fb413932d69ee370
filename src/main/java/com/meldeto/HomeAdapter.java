/*
 * Adapter for the home menu. The constructor reads the two static tab-hiding flags in
 * ApplicationClass once and fixes the item count from them. getView then gives each position a
 * title and a drawable from the layout that the count implies. News, Station Programs, You Report
 * and More appear in every layout. Live TV and Schedule are dropped when their flags are set. A
 * flag changed after construction only takes effect in a new adapter.
 */
package com.meldeto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Application.ApplicationClass;
import com.cylaRa.R;

public class HomeAdapter extends BaseAdapter {
	Context context;
	int length ;

	public HomeAdapter(Context context) {
		this.context = context;
		System.out.println("dyanmic value "+ApplicationClass.hideLiveTvTab);
		// Both flags set gives 4, neither gives 6, and exactly one gives 5. The three branches
		// cover every pair of flags, so length is never left at 0.
		if(ApplicationClass.hideLiveTvTab && ApplicationClass.hideScheduleTab)
			 length = 4;
		else if(  ApplicationClass.hideLiveTvTab==false && ApplicationClass.hideScheduleTab==false)
			 length = 6;
			else if((ApplicationClass.hideLiveTvTab == false && ApplicationClass.hideScheduleTab==true) || ApplicationClass.hideLiveTvTab==true && ApplicationClass.hideScheduleTab==false)
			 length =5;
		System.out.println("Length is "+length);
	}

	@Override
	public int getCount() {
		return length;
	}

	/**
	 * getItem and getItemId both return the position, because the entries carry no data object.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		View localView = view;
		ViewHolder holder;
		// A recycled view reuses the holder stored in its tag, which avoids repeated findViewById
		// calls.
		if (view == null) {
			localView = LayoutInflater.from(context).inflate(
					R.layout.homelistview, null);
			holder = new ViewHolder();
			holder.img = (ImageView) localView.findViewById(R.id.img);
			holder.title = (TextView) localView.findViewById(R.id.titletxt);

			localView.setTag(holder);
		} else {
			holder = (ViewHolder) localView.getTag();
		}

		// The meaning of a position shifts with length. For example, with Live TV hidden (length
		// 5) position 0 is News, while with length 6 it is Live TV.
		if(length==6){
		switch (position) {
		case 0:
			holder.title.setText("Live TV");
			holder.img.setImageDrawable(context.getResources().getDrawable(
					R.drawable.live));
		
			break;
		case 1:
			holder.title.setText("News");
			holder.img.setImageDrawable(context.getResources().getDrawable(
					R.drawable.news));
			break;
		case 2:
			holder.title.setText("Schedule");
			holder.img.setImageDrawable(context.getResources().getDrawable(
					R.drawable.schedule));
			break;
		case 3:
			holder.title.setText("Station Programs");
			holder.img.setImageDrawable(context.getResources().getDrawable(
					R.drawable.programs));
			break;
		case 4:
			holder.title.setText("You Report");
			holder.img.setImageDrawable(context.getResources().getDrawable(
					R.drawable.youreport));
			break;
		case 5:
			holder.title.setText("More");
			holder.img.setImageDrawable(context.getResources().getDrawable(
					R.drawable.more));
			break;
			}
		}
		else if(length==4){
			switch (position) {
			case 0:
				holder.title.setText("News");
				holder.img.setImageDrawable(context.getResources().getDrawable(
						R.drawable.news));
				break;
			case 1:
				holder.title.setText("Station Programs");
				holder.img.setImageDrawable(context.getResources().getDrawable(
						R.drawable.programs));
				break;
			case 2:
				holder.title.setText("You Report");
				holder.img.setImageDrawable(context.getResources().getDrawable(
						R.drawable.youreport));
				break;
			case 3:
				holder.title.setText("More");
				holder.img.setImageDrawable(context.getResources().getDrawable(
						R.drawable.more));
				break;
				}
		}
else if(length==5){
	// At length 5, hideLiveTvTab tells which tab is hidden. If true, Live TV is dropped and
	// Schedule sits at position 1. If false, Schedule is the hidden one and Live TV is kept at 0.
	if(ApplicationClass.hideLiveTvTab == true){
	
		switch (position) {
		case 0:
			holder.title.setText("News");
			holder.img.setImageDrawable(context.getResources().getDrawable(
					R.drawable.news));
			break;
		case 1:
			holder.title.setText("Schedule");
		    holder.img.setImageDrawable(context.getResources().getDrawable(
					R.drawable.schedule));
			break;
		case 2:
			holder.title.setText("Station Programs");
			holder.img.setImageDrawable(context.getResources().getDrawable(
					R.drawable.programs));
			break;
		case 3:
			holder.title.setText("You Report");
			holder.img.setImageDrawable(context.getResources().getDrawable(
					R.drawable.youreport));
			break;
			
		case 4:
			holder.title.setText("More");
			holder.img.setImageDrawable(context.getResources().getDrawable(
					R.drawable.more));
			break;
		}
	}
	else {
		switch (position) {
		case 0:
			holder.title.setText("Live TV");
			holder.img.setImageDrawable(context.getResources().getDrawable(
					R.drawable.live));
		
			break;
		case 1:
			holder.title.setText("News");
			holder.img.setImageDrawable(context.getResources().getDrawable(
					R.drawable.news));
			break;
		case 2:
			holder.title.setText("Station Programs");
			holder.img.setImageDrawable(context.getResources().getDrawable(
					R.drawable.programs));
			break;
		case 3:
			holder.title.setText("You Report");
			holder.img.setImageDrawable(context.getResources().getDrawable(
					R.drawable.youreport));
			break;
		case 4:
			holder.title.setText("More");
			holder.img.setImageDrawable(context.getResources().getDrawable(
					R.drawable.more));
			break;
			}
	}
}
		return localView;
	}

	/**
	 * Holds the image and title views of one homelistview row.
	 */
	private static class ViewHolder {
		ImageView img;
		TextView title;

	}

}
