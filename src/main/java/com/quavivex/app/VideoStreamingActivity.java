/*
 * Plays one station's video stream in a VideoView with a media controller, under a header showing
 * the channel name. Link, name and id come from the intent extras. On recreation they are first
 * read back from the saved state, along with a retry count kept in Consts.no_Of_Retries.
 */
package com.quavivex.app;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.cylaRa.R;

public class VideoStreamingActivity extends Activity implements View.OnClickListener {
	VideoView videoView;
	static ProgressBar Progressbar;
	Uri video;
	RelativeLayout backBtn;
	int stationId;
	TextView HeaderText;
	String ChannelName = "";

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		System.out.println("OnSavedInstance");
		// Saves the retry count plus one, so each save and restore raises Consts.no_Of_Retries by
		// one; a null video is saved as the text "null".
		outState.putInt("retries", Consts.no_Of_Retries + 1);
		outState.putString("link", video + "");
		outState.putString("name", ChannelName);
		outState.putInt("id", stationId);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("OnCreate called");
		if (savedInstanceState != null) {
			System.out.println("savedInstanceState");
			ChannelName = savedInstanceState.getString("name");
			Consts.no_Of_Retries = savedInstanceState.getInt("retries");
			video = Uri.parse(savedInstanceState.getString("link"));
			stationId = savedInstanceState.getInt("id");
			System.out.println("video link is " + video);
			Log.d("VideoStreamingActivity", ChannelName + " "
					+ Consts.no_Of_Retries + " " + video + " " + stationId);

		}

		setContentView(R.layout.video_view);
		Progressbar = (ProgressBar) findViewById(R.id.progressbar);
		Progressbar.setVisibility(View.VISIBLE);
		videoView = (VideoView) findViewById(R.id.videoView);
		HeaderText = (TextView) findViewById(R.id.title_text);
		backBtn = (RelativeLayout) findViewById(R.id.backbtn);
		backBtn.setOnClickListener(this);
		// Extras are read after the saved state, so when both exist the extras win; "videolink"
		// must be present, since it is trimmed before parsing.
		Bundle b = getIntent().getExtras();
		if (b != null) {
			stationId = b.getInt("sid");
			ChannelName = b.getString("name");
			video = Uri.parse(b.getString("videolink").trim());
		}

		System.out.println("Video link is " + video);
		HeaderText.setText(ChannelName);
		// The controller is anchored to the VideoView and attached before the URI is set and
		// playback starts.
		MediaController mc = new MediaController(this);
		mc.setAnchorView(videoView);
		videoView.setMediaController(mc);
		videoView.setVideoURI(video);
		videoView.requestFocus();
		videoView.start();

	}

	@Override
	public void onClick(View v) {
		// Only the back button is registered with this listener; tapping it closes the screen.
		if (v == backBtn) {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		System.out.println("********* Destroyed *********");
	}

}
