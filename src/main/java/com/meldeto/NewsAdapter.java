/*
 * Binds a list of news items to list rows, using a right-to-left layout for Arabic items and a
 * standard layout for the rest. Each row shows the heading and description in an asset font and
 * starts a thumbnail load through ImageManager, which triggers a list refresh once an image
 * arrives.
 */
package com.meldeto;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alnoria.NewsObject;
import com.cylaRa.R;

import java.util.List;

public class NewsAdapter extends BaseAdapter
{
	Context context;
	List<NewsObject> newsListObject;

	int length;
	ImageManager imgManager;
	Activity act;
	
	public NewsAdapter(Context context, List<NewsObject> newsListObject){
		this.context = context;
		this.newsListObject = newsListObject;
		// The count is captured once here, so items added or removed later are not reflected in
		// getCount; a list of a different size needs a new adapter.
		this.length = newsListObject.size();
		// The context must be an Activity; any other Context makes this cast throw
		// ClassCastException.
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

	// Arabic and other rows have their own layouts, so a row is only recycled for an item of its
	// own kind.
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// The language is trimmed and compared case-insensitively, so " ar " gives type 1 while
		// "EN" or "" gives type 0.
		return newsListObject.get(position).getLanguage().trim().equalsIgnoreCase("AR") ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		
		if(convertView == null)
		{
			// Arabic items use a right-to-left row layout
			if(newsListObject.get(position).getLanguage().trim().equalsIgnoreCase("AR"))
				convertView = LayoutInflater.from(context).inflate(R.layout.arabic_cell_row, null);
			else
				convertView = LayoutInflater.from(context).inflate(R.layout.programlist_listview, null);
			
			holder = new ViewHolder();
			// Both layouts must define left_img, title and sub_title, because the holder looks
			// them up by the same ids.
			holder.img = (ImageView)convertView.findViewById(R.id.left_img);
			holder.title = (TextView)convertView.findViewById(R.id.title);
			holder.subtitle = (TextView)convertView.findViewById(R.id.sub_title);
			
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}		

		if(newsListObject.get(position).getImageName()!=null)
			imgManager.displayImage(newsListObject.get(position).getImageName(), (Activity)context, holder.img,new ProgressBar(context),position);
		imgManager.setListener(new ImageManager.DownloadListener() {
			public void ImageDownloaded(Bitmap b) {
				// runOnUiThread makes the refresh run on the main thread, whichever thread reports
				// the download.
				act.runOnUiThread(new Runnable() {
					public void run() {
						notifyDataSetChanged();
					}
				});
			}
		});
		
		try 
		{
			Typeface tf = Typeface.createFromAsset(context.getAssets(), "dejavusans.ttf");
		    holder.title.setTypeface(tf);
		    holder.subtitle.setTypeface(tf);
		}
		catch (Exception e) 
		{
			holder.title.setText("font cannot load: "+e.toString());
		}
		// String concatenation turns a null heading or description into the text "null" instead of
		// throwing.
		holder.title.setText(""+newsListObject.get(position).getHeading());
		holder.subtitle.setText(""+newsListObject.get(position).getDescription());
		
		return convertView;
	}
	
	private static class ViewHolder
	{
		ImageView img;
		TextView title, subtitle;
	}
}
