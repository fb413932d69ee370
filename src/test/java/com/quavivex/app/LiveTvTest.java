/*
 * Checks the Live TV tab against the stub server: the channel list, audio play, stop and failure,
 * the video player, station info and each station's hosts; every test opens it through Home's
 * first tile.
 */
package com.quavivex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cylaRa.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class LiveTvTest extends AppTest {

	/**
	 * The first channel's audio stream; the media player shadow must know this source before it
	 * will play it.
	 */
	static final String AUDIO = "http://127.0.0.1:18080/media/channel1.mp3";

	/** Opens Home's first tile, Live TV, and returns its channel list's screen. */
	static LiveTvActivity openLiveTv() throws Exception {
		HomeActivity home = screen(startApp(), HomeActivity.class);
		click((ListView) home.findViewById(R.id.homelist), 0);
		Tabactivity tabs = launchNext(Tabactivity.class);
		// With both optional tabs shown, Live TV opens on tab index 1.
		assertEquals(1, Tabactivity.tabhost.getCurrentTab());
		return screen(tabs, LiveTvActivity.class);
	}

	static View button(LiveTvActivity live, int position, int id) throws Exception {
		// row() waits for the channel list, so the button returned belongs to a loaded row.
		return row((ListView) live.findViewById(R.id.channel_list), position).findViewById(id);
	}

	@Test
	public void channelListFromTheServer() throws Exception {
		LiveTvActivity live = openLiveTv();
		ListView list = (ListView) live.findViewById(R.id.channel_list);
		// Reading row 1 waits for the list to fill before the count is checked.
		assertEquals("Radio Two", ((TextView) row(list, 1).findViewById(R.id.channel_title)).getText().toString());
		assertEquals(2, list.getAdapter().getCount());
	}

	@Test
	public void liveAudioPlaysAndStopsTheChannelsStream() throws Exception {
		// Registers the stream as a 60000 ms track with no preparation delay; without it the
		// shadow player does not accept the source.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO), new ShadowMediaPlayer.MediaInfo(60000, 0));
		LiveTvActivity live = openLiveTv();
		Tabactivity tabs = (Tabactivity) live.getParent().getParent();
		button(live, 0, R.id.liveaudio_btn).performClick();
		AudioStreamingActivity audio = screen(tabs, AudioStreamingActivity.class);
		assertEquals("Channel One", ((TextView) audio.findViewById(R.id.title_text)).getText().toString());
		ImageView play = (ImageView) audio.findViewById(R.id.playbtn);
		play.performClick();
		// Playback starts only once the player is prepared, so this waits rather than checking at
		// once.
		waitFor(() -> audio.mp != null && audio.mp.isPlaying());
		assertEquals(DataSource.toDataSource(AUDIO), shadowOf(audio.mp).getDataSource());
		// While playing, the button shows the stop image.
		assertEquals(R.drawable.stopbutton, shadowOf(play.getDrawable()).getCreatedFromResId());
		MediaPlayer player = audio.mp;
		// A tap while playing releases the player: mp becomes null, the old player reaches END and
		// the play image returns.
		play.performClick();
		assertEquals(null, audio.mp);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		assertEquals(R.drawable.playbutton, shadowOf(play.getDrawable()).getCreatedFromResId());
		// a second tap while the stream prepares replaces the first player
		play.performClick();
		MediaPlayer preparing = audio.mp;
		play.performClick();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(preparing).getState());
		// After the second tap, the new player is prepared and plays.
		waitFor(() -> audio.mp.isPlaying());
		// leaving the screen frees the playing one
		player = audio.mp;
		// Going back returns to the channel list, and the player that was playing must end up
		// released.
		audio.findViewById(R.id.backbtn).performClick();
		screen(tabs, LiveTvActivity.class);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	@Test
	public void audioThatFailsToPlayShowsAToast() throws Exception {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO), new ShadowMediaPlayer.MediaInfo(60000, 0));
		LiveTvActivity live = openLiveTv();
		button(live, 0, R.id.liveaudio_btn).performClick();
		AudioStreamingActivity audio = screen((Tabactivity) live.getParent().getParent(), AudioStreamingActivity.class);
		audio.findViewById(R.id.playbtn).performClick();
		// a call that the player's state does not allow fails the test
		shadowOf(audio.mp).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
		// Firing the error listener as the player would on a failure must show the toast and leave
		// mp null.
		shadowOf(audio.mp).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		assertEquals("Unable to play the audio..", ShadowToast.getTextOfLatestToast());
		assertEquals(null, audio.mp);
	}

	@Test
	public void watchLiveOpensTheVideoPlayerOnTheChannelsVideo() throws Exception {
		LiveTvActivity live = openLiveTv();
		// Row 1 is the second channel, so its video file and name reach the player.
		button(live, 1, R.id.watchlive_btn).performClick();
		VideoStreamingActivity video = launchNext(VideoStreamingActivity.class);
		assertEquals("http://127.0.0.1:18080/media/channel2.mp4", shadowOf(video.videoView).getVideoURIString());
		assertEquals("Radio Two", ((TextView) video.findViewById(R.id.title_text)).getText().toString());
	}

	@Test
	public void stationInfoShowsTheStationAndItsCoverage() throws Exception {
		LiveTvActivity live = openLiveTv();
		button(live, 1, R.id.stationinfo_btn).performClick();
		StationInfoActivity info = screen((Tabactivity) live.getParent().getParent(), StationInfoActivity.class);
		WebView web = (WebView) info.findViewById(R.id.stationinfo_webview);
		waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
		// Only station two's page is built, so its own texts appear and the first station's name
		// does not.
		assertTrue(html, html.contains("Music and the morning show.") && html.contains("Coverage along the coast")
				&& html.contains("FM 101.5") && !html.contains("Channel One"));
	}

	@Test
	public void tvHostsListsThatStationsHosts() throws Exception {
		LiveTvActivity live = openLiveTv();
		button(live, 0, R.id.hostlist_btn).performClick();
		HostListActivity hosts = screen((Tabactivity) live.getParent().getParent(), HostListActivity.class);
		ListView list = (ListView) hosts.findViewById(R.id.hostlist);
		// Channel one has two hosts, the second of them Omar Khalil, and the screen title is that
		// station's name.
		assertEquals("Omar Khalil", ((TextView) row(list, 1).findViewById(R.id.title)).getText().toString());
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Channel One", ((TextView) hosts.findViewById(R.id.title_text)).getText().toString());
	}
}
