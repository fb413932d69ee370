/*
 * Binds live channel entries to rows that show the channel logo, the channel name and three image
 * buttons. Each bind starts a logo load through ImageManager and refreshes the list when a
 * download completes. It also stamps the row position on the buttons so click handlers can find
 * the channel in the same list.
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

import com.alnoria.LiveChannelObject;
import com.cylaRa.R;

import java.util.List;

public class StationProgramsAdapter extends BaseAdapter
{
	Context context;
	List<LiveChannelObject> listobject;
	int size;
	ImageManager imgManager;
	Activity act;
	
	public StationProgramsAdapter(Context context, List<LiveChannelObject> object)
	{
		this.context = context;
		this.listobject = object;
		// The size is read once here, so list changes after construction do not change getCount;
		// the context must be an Activity or the cast below throws.
		this.size = listobject.size();
		this.imgManager = new ImageManager(context);
		this.act = (Activity) this.context;
	}
	@Override
	public int getCount() {
		return size;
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
		
		if(convertView == null)
		{
			convertView = LayoutInflater.from(context).inflate(R.layout.station_programs_listview, null);
			holder = new ViewHolder();
			holder.img = (ImageView)convertView.findViewById(R.id.channel_logo);
			holder.title = (TextView)convertView.findViewById(R.id.channel_title);
			holder.HostListBtn = (ImageView)convertView.findViewById(R.id.hostlist_btn);
			holder.ProgramsBtn = (ImageView)convertView.findViewById(R.id.programbtn);
			holder.StationInfoBtn = (ImageView)convertView.findViewById(R.id.stationinfo_btn);
			
			convertView.setTag(holder);
		}
		else
			holder = (ViewHolder) convertView.getTag();
		// getStrLogo defaults to "" rather than null, so this check skips only a logo that was
		// explicitly set to null.
		if(listobject.get(position).getStrLogo()!=null)
			imgManager.displayImage(listobject.get(position).getStrLogo(), (Activity)context, holder.img,new ProgressBar(context),position);
		imgManager.setListener(new ImageManager.DownloadListener() {
			@Override
			public void ImageDownloaded(Bitmap b) {
				act.runOnUiThread(new Runnable() {
					public void run() {
						notifyDataSetChanged();
					}
				});
			}
		});
		
		// Buttons carry the row position so click handlers know which station was tapped
		holder.HostListBtn.setTag(position);
		// The tags are reset on every bind, not just at inflation, because a recycled row would
		// otherwise keep the position of the item it showed before; for example, a row reused from
		// position 2 for position 9 must report 9.
		holder.ProgramsBtn.setTag(position);
		holder.StationInfoBtn.setTag(position);
		
		holder.title.setText(listobject.get(position).getStrName());
		
		return convertView;
	}
	
	private static class ViewHolder
	{
		ImageView img;
		ImageView HostListBtn, ProgramsBtn, StationInfoBtn;
		TextView title;
	}
}
