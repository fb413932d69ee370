/*
 * Gathers device and screen data into Consts, then waits for a connectivity probe before moving on
 * to the tabs. onCreate stores the device id, the time zone offset and the display size, and
 * registers a receiver. It then starts one thread for GCM registration and another that probes
 * internet access. The probe thread reports back through the main-thread Handler. On success the
 * news types are fetched and Tabactivity opens; without a connection only a toast appears.
 */
package com.quavivex.app;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.Application.ApplicationClass;
import com.BellaDor.DoAsyncTask;
import com.alnoria.ParentObject;
import com.google.android.gcm.GCMRegistrar;
import com.cylaRa.R;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.TimeZone;

/**
 * Splash screen that checks connectivity, registers for GCM and loads the
 * news types before opening the tabs.
 */
public class SplashActivity extends Activity {

	ProgressBar progressbar;
	Handler handler;
	Thread thread;
	public static int MarginFor1stTab, WidthFor0thTab, LeftPadding,
			RightPadding;
	public static int SideCartWidth;
	public static int SearchMiddleLayout, SearchLeftLayout, CommonLeftLayout;
	public static int edtOffset;
	int ApiVersion;
	private SharedPreferences.Editor edit;
	public final int classtype = 4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		Consts.DEVICE_ID=Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
		long currentTime = System.currentTimeMillis();
		// Integer division truncates to whole hours: a +5:30 zone gives 19800000 ms / 3600000 = 5.
		edtOffset = TimeZone.getDefault().getOffset(currentTime) / (60 * 60 * 1000);
		Log.d("SplashActivity", "Edtoffset " + edtOffset);
		int gmtOffset = TimeZone.getTimeZone("GMT").getOffset(
				currentTime);
		// The GMT zone has an offset of 0, so hourDifference ends up equal to edtOffset.
		Consts.hourDifference = edtOffset - gmtOffset / (60 * 60 * 1000);
		registerReceiver(mHandleMessageReceiver, new IntentFilter(
				CommonUtilities.DISPLAY_MESSAGE_ACTION));
		// Registration runs off the main thread, and regId is written from that thread.
		Thread t1 = new Thread(new Runnable() {

			@Override
			public void run() {
				InitializeGCM();

			}
		});
		t1.start();
		Display display = getWindowManager().getDefaultDisplay();
		Consts.width=display.getWidth();
		Consts.height=display.getHeight();
        Consts.metrics = new DisplayMetrics();        
        getWindowManager().getDefaultDisplay().getMetrics(Consts.metrics);
        // Pixel size divided by dots per inch gives inches per side. For example, 720 px at 320
        // dpi is 2.25 and 1280 px at 320 dpi is 4, so the diagonal is sqrt(2.25² + 4²) ≈ 4.59.
        double x = Math.pow(Consts.width/Consts.metrics.xdpi, 2);          
        double y = Math.pow(Consts.height/Consts.metrics.ydpi, 2);  
        
        Consts.screenInches = Math.sqrt(x+y); 

		// Created on the main thread before the probe thread starts, so handleMessage runs on the
		// UI thread and the handler field is set before the thread uses it.
		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				int value = msg.what;
				// what is 1 only when the probe succeeded; on -1 the splash stays open with just a
				// toast.
				if (value == 1) {
					FetchNewsType(SplashActivity.this, classtype,
							getResources().getString(R.string.newsTypeUrl));
				} else {
					Toast.makeText(SplashActivity.this,
							"No active internet connection.", Toast.LENGTH_LONG)
							.show();

				}

			}

		};

		Thread t = new Thread(new Runnable() {

			@Override
			public void run() {
				// Check connectivity before calling the news type api

				Message m = new Message();
				try {
					// The probe blocks on the network, which is why it runs on this worker thread.
					if (isInternetReachable()) {
						m.what = 1;
					} else {
						m.what = -1;
					}
					handler.sendMessage(m);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		});
		t.start();

	}

	/***
	 * For the calculation of width and padding tab widgets and layout dynamic
	 * width.
	 * 
	 * @param width
	 */
	public void setTabwidgetWidthandPadding(int width) {
		// Percentages of width are truncated to whole dips before conversion. With width 480 and
		// density 1.5 on a screen taller than 700, WidthFor0thTab is (int) 333.12 = 333 dips, then
		// 333 * 1.5 + 0.5 = 500 px.
		MarginFor1stTab = convertDipToPixels((int) (((0.1 * width) / 100)));
		if(Consts.height>700){
			WidthFor0thTab = convertDipToPixels((int) (((69.4 * width) / 100)));	
		}else{
			WidthFor0thTab = convertDipToPixels((int) (((63.4 * width) / 100)));	
		}
		
		LeftPadding = convertDipToPixels((int) (((1.5 * width) / 100)));
		// Integer arithmetic truncates here too: a width of 480 gives 4.
		RightPadding = convertDipToPixels(((1 * width) / 100));
		SideCartWidth = convertDipToPixels(((23 * width) / 100));
		SearchMiddleLayout = convertDipToPixels(((40 * width) / 100));
		SearchLeftLayout = convertDipToPixels(((37 * width) / 100));
		CommonLeftLayout = convertDipToPixels(width - SideCartWidth);
	}

	/*
	 * For calculation of dips according to density of device.
	 */
	public int convertDipToPixels(float dips) {
		// Adding 0.5 before the cast rounds non-negative results to the nearest pixel.
		return (int) (dips * getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * Returns true only when a full content fetch from a fixed public host completes; any
	 * IOException, including an unknown host, yields false.
	 */
	public static boolean isInternetReachable() {
		try {
			// make a URL to a known source
			URL url = new URL("http://www.google.com");

			// open a connection to that source
			HttpURLConnection urlConnect = (HttpURLConnection) url
					.openConnection();

			// trying to retrieve data from the source. If there
			// is no connection, this line will fail
			urlConnect.getContent();
			urlConnect.disconnect();

		} catch (UnknownHostException e) {
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	public boolean getNetworkInfo() {
		ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		// && binds tighter than ||, so this is true when mobile is connected, when Wi-Fi is
		// connecting, or when neither mobile nor Wi-Fi is disconnected.
		if (conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
				|| conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING
				|| conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() != NetworkInfo.State.DISCONNECTED
				&& conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() != NetworkInfo.State.DISCONNECTED) {
			return true;
		} else {
			return false;
		}
	}

	private void FetchNewsType(Context context, int classType, String link) {
		ParentObject object = new ParentObject(context, link, null, classType,
				null);
		DoAsyncTask fetchnewsTypeTask = new DoAsyncTask(object);
		fetchnewsTypeTask
				.setTasklistener(new DoAsyncTask.TaskStatusListener() {

					@Override
					public void onTaskCompleted(ParentObject t, int errorMessage) {
						// The news types are stored only if the list is non-empty, but Tabactivity
						// opens and the splash finishes on every completion, failures included.
						if (t != null && t.getNewsTypeObjectList() != null
								&& t.getNewsTypeObjectList().size() > 0) {
							ApplicationClass myapp = (ApplicationClass) getApplication();
							myapp.setNewstypeList(t.getNewsTypeObjectList());
						} 
						startActivity(new Intent(SplashActivity.this,
								Tabactivity.class));
						finish();

					}

				});
		fetchnewsTypeTask.execute();
	}

	private final BroadcastReceiver mHandleMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

		}
	};
	String regId = "";

	/**
	 * Reads any existing registration id, then asks GCM to register with the sender id; it runs on
	 * the thread started in onCreate.
	 */
	public void InitializeGCM() {
		regId = GCMRegistrar.getRegistrationId(getApplicationContext());

		GCMRegistrar.register(getApplicationContext(), CommonUtilities.SENDER_ID);
	}

	@Override
	protected void onDestroy() {
		// Pairs with registerReceiver in onCreate, and the GCM helper is released before the
		// superclass call.
		unregisterReceiver(mHandleMessageReceiver);

		GCMRegistrar.onDestroy(getApplicationContext());
		super.onDestroy();
	}
}
