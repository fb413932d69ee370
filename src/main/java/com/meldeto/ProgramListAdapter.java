/*
 * Binds a list of shows to rows with an image, a title and a subtitle, starting each image load
 * through ImageManager and refreshing the list once a download completes. The subtitle depends on
 * global tab state read from Tabactivity at bind time, so the same item can show different text
 * depending on which tab is open.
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

import com.alnoria.ShowlListObj;
import com.cylaRa.R;
import com.quavivex.app.Tabactivity;

import java.util.List;

public class ProgramListAdapter extends BaseAdapter
{
	Context context;
	List<ShowlListObj> programListObject;

	int length;
	ImageManager imgManager;
	Activity act;
	
	public ProgramListAdapter(Context context, List<ShowlListObj> programListObject){
		this.context = context;
		this.programListObject = programListObject;
		// The count and the Activity cast are fixed at construction: later changes to the list
		// size are ignored, and a non-Activity context throws here.
		this.length = programListObject.size();
		this.act = (Activity) this.context;
		
		imgManager = new ImageManager(context);
	}

	@Override
	public int getCount() {
		return length;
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
			convertView = LayoutInflater.from(context).inflate(R.layout.programlist_listview, null);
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

		if(programListObject.get(position).getImageName()!=null)
			imgManager.displayImage(programListObject.get(position).getImageName(), (Activity)context, holder.img,new ProgressBar(context),position);
		imgManager.setListener(new ImageManager.DownloadListener() {
			public void ImageDownloaded(Bitmap b) {
				// runOnUiThread keeps notifyDataSetChanged on the main thread, whichever thread
				// calls ImageDownloaded.
				act.runOnUiThread(new Runnable() {
					public void run() {
						notifyDataSetChanged();
					}
				});
			}
		});
		// Both values are printed to standard output for every row that is bound.
		System.out.println("Show time is "+programListObject.get(position).getShowTime());
		System.out.println("Length is "+programListObject.get(position).getLength());
		// The More tab, always the last one, shows the program length instead of its show time
		if(Tabactivity.tabhost.getCurrentTab()==Tabactivity.tabhost.getTabWidget().getTabCount()-1)
			holder.subtitle.setText(programListObject.get(position).getLength());
		else
			holder.subtitle.setText(programListObject.get(position).getShowTime());
		holder.title.setText(programListObject.get(position).getName());	
		return convertView;
	}
	
	private static class ViewHolder
	{
		ImageView img;
		TextView title, subtitle;
	}
}
