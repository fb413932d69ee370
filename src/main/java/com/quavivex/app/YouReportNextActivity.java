/*
 * Collects reporter details for a captured photo or video and uploads them. The media path and its
 * isvideo flag arrive as intent extras. The Upload button is shown only while the agreement box is
 * ticked, and the anonymous box hides the name, phone and email rows. A click on Upload shows a
 * progress dialog and starts a new thread running MediaUpload, which reads the form and calls
 * uploadMediaReport. That method sends a multipart POST to a URL from a string resource, then, on
 * the UI thread, shows the outcome as a toast, finishes the screen and dismisses the dialog.
 */
package com.quavivex.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.Application.ApplicationClass;
import com.cylaRa.R;

import java.io.File;
import java.nio.charset.Charset;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class YouReportNextActivity extends Activity implements View.OnClickListener {
	RelativeLayout backbtn, UploadButton, FullNameLayout, PhoneNumLayout, EmailLayout;
	CheckBox checkbox, isAnonymous;
	EditText FullName, Email, Phone, Description;
	/**
	 * Static, so the last received path is shared by every instance and outlives this one.
	 */
	public static String ImageURI = "";
	int anonymousFlag;
	int isVideo;
	ProgressDialog pdialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.youreport_upload);
		backbtn = (RelativeLayout) findViewById(R.id.backbtn);
		UploadButton = (RelativeLayout) findViewById(R.id.uploadbtn);
		checkbox = (CheckBox) findViewById(R.id.agree_checkbox);
		isAnonymous = (CheckBox) findViewById(R.id.anonymous_checkbox);
		FullNameLayout = (RelativeLayout) findViewById(R.id.fullnamelayout);
		PhoneNumLayout = (RelativeLayout) findViewById(R.id.phonelayout);
		EmailLayout = (RelativeLayout) findViewById(R.id.emaillayout);
		FullName = (EditText) findViewById(R.id.fullname);
		Email = (EditText) findViewById(R.id.email);
		Phone = (EditText) findViewById(R.id.phone);
		Description = (EditText) findViewById(R.id.description_box);
		// Attached to TabGroup4's parent activity, the one that hosts this screen as a child,
		// rather than to this activity.
		pdialog = new ProgressDialog(TabGroup4.parentActivity);
		pdialog.setMessage("Uploading...");
		UploadButton.setOnClickListener(this);
		backbtn.setOnClickListener(this);
		Bundle b = getIntent().getExtras();
		if (b != null) {
			ImageURI = b.getString("img_uri");
			isVideo = b.getInt("isvideo");
			System.out.println("Video uri " + isVideo);
			System.out.println("ImageURI  " + ImageURI);
		}
		checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// INVISIBLE keeps the button's space in the layout, so the form does not shift
				// when the box is toggled.
				if (isChecked)
					UploadButton.setVisibility(View.VISIBLE);
				else
					UploadButton.setVisibility(View.INVISIBLE);
			}
		});
		// anonymousFlag is sent as "isanonymous" (1 or 0). Hiding the fields does not clear them,
		// but an anonymous upload sends them empty.
		isAnonymous.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					anonymousFlag = 1;
					FullNameLayout.setVisibility(View.GONE);
					PhoneNumLayout.setVisibility(View.GONE);
					EmailLayout.setVisibility(View.GONE);
				} else {
					anonymousFlag = 0;
					FullNameLayout = (RelativeLayout) findViewById(R.id.fullnamelayout);
					PhoneNumLayout = (RelativeLayout) findViewById(R.id.phonelayout);
					EmailLayout = (RelativeLayout) findViewById(R.id.emaillayout);
					FullNameLayout.setVisibility(View.VISIBLE);
					PhoneNumLayout.setVisibility(View.VISIBLE);
					EmailLayout.setVisibility(View.VISIBLE);
				}
			}
		});
		// Field values are read when run starts, that is, at the Upload click, not when the task
		// is created.
		MediaUpload = new Runnable() {
			@Override
			public void run() {
				System.out.println("thread started");
				String deviceid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
				boolean anonymous = anonymousFlag == 1;
				uploadMediaReport(ImageURI, anonymousFlag, anonymous ? null : FullName.getText().toString(), isVideo, deviceid, Description.getText().toString(), anonymous ? null : Phone.getText().toString(), anonymous ? null : Email.getText().toString());

			}
		};
		// Created but not started, so the isAlive check in onClick has a thread to test. A thread
		// that was never started is not alive, so the first click goes through.
		MediaUploadingThread = new Thread(MediaUpload);
	}

	Runnable MediaUpload;
	Thread MediaUploadingThread;

	/**
	 * Meant to run off the UI thread: it blocks on the network and posts every view change through
	 * runOnUiThread.
	 */
	public void uploadMediaReport(String path, int isAnonymous, String name, int isVideo, String deviceId, String description, String contactno, String email) {

		HttpClient client = new DefaultHttpClient();
		try {
			// Nulls become empty strings here because "" + null would send the text null. For an
			// anonymous upload, all three of these parts therefore go out empty.
			if (email == null)
				email = "";
			if (contactno == null)
				contactno = "";
			if (name == null)
				name = "";
			File imgfile = new File(path);
			FileBody imageFile = new FileBody(imgfile);
			// Any exception from here until the reply is parsed, including one from reading the
			// file while the request is written, lands in the catch and ends in the failure toast.
			HttpPost post = new HttpPost(getResources().getString(R.string.reportUpload));
			MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
			// The flag, device id and isvideo parts carry plain ASCII and use the default charset.
			reqEntity.addPart("isanonymous", new StringBody("" + isAnonymous));
			// The typed text goes as UTF-8, so accented and non-Latin letters arrive as typed.
			Charset utf8 = Charset.forName(HTTP.UTF_8);
			reqEntity.addPart("name", new StringBody("" + name, utf8));
			reqEntity.addPart("email", new StringBody("" + email, utf8));
			reqEntity.addPart("contactnumber", new StringBody("" + contactno, utf8));
			reqEntity.addPart("document", imageFile);
			reqEntity.addPart("description", new StringBody(description, utf8));
			reqEntity.addPart("deviceid", new StringBody(deviceId));
			reqEntity.addPart("isvideo", new StringBody("" + isVideo));
			post.setEntity(reqEntity);
			HttpResponse response = client.execute(post);
			System.out.println("***** executed.........");
			HttpEntity resEntity = response.getEntity();
			if (resEntity != null) {
				// Trimmed so that a reply with a trailing newline still parses. A non-numeric
				// reply throws and is reported as a failure. A number other than 1, such as 0,
				// gives no toast and leaves the screen open.
				String resp = EntityUtils.toString(resEntity).trim();
				System.out.println("" + resp);
				// The server answers "1" on a successful upload
				if (Integer.valueOf(resp).intValue() == 1) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							ApplicationClass.ShowToast(YouReportNextActivity.this, "Uploaded successfully");
							finish();
						}
					});

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ApplicationClass.ShowToast(YouReportNextActivity.this, "Uploading failed...");
					finish();
				}
			});
			try {
				MediaUploadingThread.interrupt();
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
		// Reached after both success and failure, so the connections are released and the dialog
		// is dismissed either way.
		client.getConnectionManager().shutdown();
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Guarded because onDestroy may already have set pdialog to null by the time this
				// runs.
				try {
					pdialog.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		if (v == UploadButton) {
			System.out.println("Clicked");
			// Stops a second start while an upload is still running. A thread runs only once, so
			// each upload starts a new one.
			if (!MediaUploadingThread.isAlive()) {
				try {
					// Shown before the thread starts, so the worker's dismiss cannot run ahead of
					// the show.
					pdialog.show();
					MediaUploadingThread = new Thread(MediaUpload);
					MediaUploadingThread.start();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if (v == backbtn) {
			finish();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Leaving the screen hides the dialog, while a running upload carries on in its thread.
		if (pdialog != null)
			pdialog.dismiss();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (pdialog != null) {
			pdialog.dismiss();
			pdialog = null;
		}
	}

}
