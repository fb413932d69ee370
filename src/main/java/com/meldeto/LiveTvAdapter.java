/*
 * Adapter that lists live channels by name and logo in one of two row layouts. The schedule layout
 * has only the logo and title; the live TV layout adds four action buttons tagged with the row
 * position. Logos load through this adapter's own ImageManager. Its download listener calls
 * notifyDataSetChanged on the UI thread, so rows redraw once images arrive. The context must be an
 * Activity, since the constructor casts it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnoria.LiveChannelObject;
import com.cylaRa.R;

import java.util.List;

public class LiveTvAdapter extends BaseAdapter {
	Activity act;
	List<LiveChannelObject> listobject;
	Context context;
	boolean fromSchedulePage;
	ImageManager imgManager;
	int size;

	public LiveTvAdapter(Context context, List<LiveChannelObject> object, boolean whichPage) {

		this.context = context;
		fromSchedulePage = whichPage;
		listobject = object;
		// getCount uses this snapshot, so the list must not change length while the adapter shows
		// it.
		size = listobject.size();
		imgManager = new ImageManager(context);
		act = (Activity) context;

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
	public View getView(final int position, View view, ViewGroup parent) {
		View localView = view;
		ViewHolder holder;
		if (view == null) {

			// fromSchedulePage is fixed for each adapter, so a recycled view always has the same
			// holder shape as a new one.
			if (fromSchedulePage) {

				localView = LayoutInflater.from(context).inflate(R.layout.schedule_pg_listview, null);
				holder = new ViewHolder();
				holder.img = (ImageView) localView.findViewById(R.id.channel_logo);
				holder.title = (TextView) localView.findViewById(R.id.channel_title);

			} else {
				localView = LayoutInflater.from(context).inflate(R.layout.livetv_listview, null);
				holder = new ViewHolder();
				holder.img = (ImageView) localView.findViewById(R.id.channel_logo);
				holder.title = (TextView) localView.findViewById(R.id.channel_title);
				holder.HostListBtn = (ImageView) localView.findViewById(R.id.hostlist_btn);
				holder.LiveAudioBtn = (ImageView) localView.findViewById(R.id.liveaudio_btn);
				holder.WatchLiveBtn = (ImageView) localView.findViewById(R.id.watchlive_btn);
				holder.StationInfoBtn = (ImageView) localView.findViewById(R.id.stationinfo_btn);

			}

			localView.setTag(holder);

		} else {
			holder = (ViewHolder) localView.getTag();
		}

		// A new ProgressBar that is not in any layout is passed each time. ImageManager's showing
		// and hiding of it therefore changes nothing on screen; only the logo's visibility
		// changes.
		if (listobject.get(position).getStrLogo() != null)
			imgManager.displayImage(listobject.get(position).getStrLogo(), (Activity) context, holder.img,
					new ProgressBar(context), position);
		// The listener is replaced on every getView call. ImageDownloaded runs on the loader
		// thread, hence the runOnUiThread before notifyDataSetChanged.
		imgManager.setListener(new ImageManager.DownloadListener() {

			@Override
			public void ImageDownloaded(Bitmap b) {
				act.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						notifyDataSetChanged();
					}
				});

			}
		});
		// Only the live TV layout has these buttons, and on the schedule layout they are null.
		// Tagging them with the row's position gives a handler that reads the tag the channel's
		// index.
		if (!fromSchedulePage) {
			holder.HostListBtn.setTag(position);
			holder.LiveAudioBtn.setTag(position);
			holder.WatchLiveBtn.setTag(position);
			holder.StationInfoBtn.setTag(position);
		}
		holder.title.setText(listobject.get(position).getStrName());

		return localView;
	}

	private static class ViewHolder {
		RelativeLayout SecondRowLayout;
		ImageView HostListBtn;
		ImageView LiveAudioBtn;
		ImageView WatchLiveBtn;
		ImageView StationInfoBtn;

		ImageView img;
		TextView title;

	}

}
