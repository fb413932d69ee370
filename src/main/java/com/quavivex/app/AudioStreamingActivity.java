package com.quavivex.app;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cylaRa.R;

/**
 * Streams one audio URL passed in the launching intent's "audiolink" extra; the play button
 * toggles between starting and stopping playback.
 */
public class AudioStreamingActivity extends Activity implements View.OnClickListener{
	String AudioLink = "";
	String Name = "";
	TextView HeaderText;
	MediaPlayer mp;
	ProgressBar progressbar;
	RelativeLayout BackBtn;
	ImageView PlayButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.audio_stream_page);
		HeaderText = (TextView)findViewById(R.id.title_text);
		progressbar = (ProgressBar)findViewById(R.id.progressbar);
		BackBtn = (RelativeLayout)findViewById(R.id.backbtn);
		PlayButton = (ImageView)findViewById(R.id.playbtn);
		PlayButton.setOnClickListener(this);
		BackBtn.setOnClickListener(this);
		Bundle b = getIntent().getExtras();
		if(b!=null){
			AudioLink = b.getString("audiolink");
			Name = b.getString("name");
			HeaderText.setText(Name+"");
		}
	}

	/**
	 * Each start releases the player before it and creates a new MediaPlayer; prepareAsync returns
	 * at once and playback begins in onPrepared, so the progress bar stays visible until
	 * preparation finishes or fails.
	 */
	private void startStreamingAudio(String audiolink){
		progressbar.setVisibility(View.VISIBLE);
		if(mp!=null)
			mp.release();
		mp = new MediaPlayer();
		try {
			mp.setDataSource(audiolink);
			mp.prepareAsync();
		} catch (Exception e) {
			
			e.printStackTrace();
			progressbar.setVisibility(View.INVISIBLE);
			Toast.makeText(this, "Unable to play the audio..", Toast.LENGTH_SHORT).show();
		}
		mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
				progressbar.setVisibility(View.INVISIBLE);
				mp.start();
				PlayButton.setImageDrawable(getResources().getDrawable(R.drawable.stopbutton));
			}
		});
		// On failure the player is released and the field cleared so the next tap builds a fresh
		// player; returning true marks the error handled, so no completion callback follows.
		mp.setOnErrorListener( new MediaPlayer.OnErrorListener() {
			
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
                progressbar.setVisibility(View.INVISIBLE); 
                PlayButton.setImageDrawable(getResources().getDrawable(R.drawable.playbutton));
                if(mp!=null){
                	// stop is not allowed in the error state; reset is
                	mp.reset();
                    mp.release();
                }
                // the released player must not be reused on the next click
                AudioStreamingActivity.this.mp = null;
                Toast.makeText(AudioStreamingActivity.this, "Unable to play the audio..", Toast.LENGTH_SHORT).show();
                return true;
				}
		});
	}
	@Override
	public void onClick(View v) {
		if(v == PlayButton){
			try{
				// Stopping releases the player and clears the field, so the next tap streams again
				// from the start rather than resuming.
				if(mp!=null && mp.isPlaying()){
					mp.stop();
					mp.release();
					mp = null;
					PlayButton.setImageDrawable(getResources().getDrawable(R.drawable.playbutton));
				}else{
					startStreamingAudio(AudioLink);
				}	
			}catch(Exception e){}  
			
		}else if(v == BackBtn){
			finish();
		}
		
		
	}

	// Leaving the screen stops the audio and frees the player.
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(mp!=null){
			mp.release();
			mp = null;
		}
	}

}
