/*
 * Serves the More menu's fixed rows from two parallel arrays, pairing titles[i] with icons[i]; a
 * row's position is both its item and its id.
 */
package com.meldeto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylaRa.R;

/**
 * The More menu's rows, in the order MoreActivity's click handler reads them.
 */
public class MoreAdapter extends BaseAdapter {
	Context context;
	/**
	 * The count comes from titles only, so icons needs an entry at every title index or getView
	 * throws ArrayIndexOutOfBoundsException; add or reorder both arrays together.
	 */
	String[] titles = { "Station Programs", "You Report", "Contact Us", "About Us", "Host List", "Search", "Powered By" };
	int[] icons = { R.drawable.more_station_programs_icon, R.drawable.more_youreport_icon,
			R.drawable.more_contactus_icon, R.drawable.more_abtus_icon, R.drawable.more_hostlist_icon,
			R.drawable.more_search_icon, R.drawable.more_poweredby_icon };

	public MoreAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return titles.length;
	}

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
		// A recycled row still shows another entry, so both icon and text are set on every call.
		if (view == null)
			view = LayoutInflater.from(context).inflate(R.layout.morelistview, null);
		((ImageView) view.findViewById(R.id.img)).setImageResource(icons[position]);
		((TextView) view.findViewById(R.id.titletxt)).setText(titles[position]);
		return view;
	}
}
