/*
 * Fills a list with one row per host, in the order of the list it was given, and reuses recycled
 * rows through a holder kept in each row's tag; each photo is fetched through one ImageManager,
 * whose download callback refreshes the whole list on the UI thread so a finished image gets
 * drawn.
 */
package com.meldeto;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alnoria.HostObject;
import com.cylaRa.R;

import java.util.List;

/**
 * Builds one row per host: the photo, the full name and the title.
 */
public class HostListAdapter extends BaseAdapter
{
	Context context;
	List<HostObject> hostList;
	ImageManager imgManager;
	Activity act;

	public HostListAdapter(Context context, List<HostObject> hostList){
		this.context = context;
		this.hostList = hostList;
		// The cast means the context passed in must be an Activity; any other Context throws
		// ClassCastException here.
		this.act = (Activity) this.context;
		imgManager = new ImageManager(context);
	}

	@Override
	public int getCount() {
		return hostList.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflating and looking up views only for a new row, then keeping them in the tag, spares
		// findViewById on every recycled row.
		if(convertView == null)
		{
			convertView = LayoutInflater.from(context).inflate(R.layout.hostlist_listview, null);
			holder = new ViewHolder();
			holder.img = (ImageView)convertView.findViewById(R.id.left_img);
			holder.title = (TextView)convertView.findViewById(R.id.title);
			holder.subtitle = (TextView)convertView.findViewById(R.id.sub_title);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		HostObject host = hostList.get(position);
		if(host.getStrPhoto()!=null)
			imgManager.displayImage(host.getStrPhoto(), act, holder.img, new ProgressBar(context), position);
		imgManager.setListener(new ImageManager.DownloadListener() {
			public void ImageDownloaded(Bitmap b) {
				// Posting through runOnUiThread keeps notifyDataSetChanged on the main thread,
				// whichever thread reports the download.
				act.runOnUiThread(new Runnable() {
					public void run() {
						notifyDataSetChanged();
					}
				});
			}
		});
		holder.title.setText(host.getStrFirstName()+" "+host.getStrLastName());
		holder.subtitle.setText(host.getStrTitle());
		return convertView;
	}

	private static class ViewHolder
	{
		ImageView img;
		TextView title, subtitle;
	}
}
