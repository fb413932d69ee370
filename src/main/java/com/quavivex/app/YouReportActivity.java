/*
 * Offers two media buttons: one opens a dialog to record or pick a video, the other to take or
 * pick a photo. Each intent is started from TabGroup0.FirstParentActivity, held in context, so
 * results are delivered to that activity, and this class's onActivityResult only passes them to
 * super. The result comes back through a listener registered with TabGroup0. It receives the
 * finished YouReportObject, keeps it in savedObject, and opens YouReportNextActivity as a child of
 * TabGroup4's parent. savedObject survives recreation through the instance-state bundle under the
 * key "savedobject".
 */
package com.quavivex.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Application.ApplicationClass;
import com.alnoria.YouReportObject;
import com.cylaRa.R;

import java.io.File;

public class YouReportActivity extends Activity implements View.OnClickListener {
	/**
	 * Request codes 1 to 4 are distinct, so the activity receiving results can tell video capture,
	 * video pick, photo capture and photo pick apart.
	 */
	public static final int  CAPTURE_VEDIO = 1;
	public static final int SELECT_VIDEO = 2;
	private static final String TAG = "YouReportActivity";
	private String videoPath = "";// store the video path
	private RelativeLayout backBtn;
	private TextView text1;
	Activity context;
	/**
	 * Static, so it can be read outside this instance. It holds the file URI handed to the camera
	 * as EXTRA_OUTPUT, which is where the photo is written.
	 */
	public static Uri mImageCaptureUri;
	private ImageView selectedVideo;
	public static final int CAMERA_REQUEST = 3;
	public static final int SELECT_IMAGE = 4;
	public static final String PREF_FILE_NAME = "SettingFile";
	public SharedPreferences preferences;
	private static String mFileName = "newfile";
	long video_id;
	ImageView TakeVideo, BrowseVideo;
	YouReportObject savedObject;

	public String getVideoPath() {
		return videoPath;
	}

	public void setVideoPath(String videoPath) {
		this.videoPath = videoPath;
	}
	@Override
	protected void onDestroy() {
		System.out.println(" ****** ON destroy called ---");
		super.onDestroy();
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Stored as a Serializable under the same key that onCreate reads back before the layout
		// is built.
		if(savedObject!=null){
			System.out.println("path is "+savedObject.getImageUri());
			System.out.println("path is "+savedObject.getVideoUri());
		}
		if(savedObject!=null)
			outState.putSerializable("savedobject", savedObject);
		System.out.println("ON Saved instance "+savedObject);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			if(savedInstanceState.getSerializable("savedobject")!=null){
				if(savedInstanceState.getSerializable("savedobject")!=null)
				savedObject = (YouReportObject) savedInstanceState.getSerializable("savedobject");
			}
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.youreport);
		setUpUi();
		// Must be set before any button is used, since every launch method starts its intent
		// through context.
		context = TabGroup0.FirstParentActivity;
		TabGroup0.setReportListener(new TabGroup0.YouReportListener() {
			
			@Override
			public void onMediaCaptured(YouReportObject reportObject) {
				savedObject = reportObject;
				TabGroupActivity parent = (TabGroupActivity)getParent();
				Intent i = new Intent(getParent(),YouReportNextActivity.class);
				// An isVideo of 0 means a photo and sends the image URI. Any other value sends the
				// video URI under the same img_uri key, and isvideo is passed along so the next
				// screen can tell the two apart.
				if(reportObject.getIsVideo()==0){
					i.putExtra("img_uri", reportObject.getImageUri());
				}
				else{
					i.putExtra("img_uri", reportObject.getVideoUri());
				}
				i.putExtra("isvideo", reportObject.getIsVideo());
				((TabGroupActivity)TabGroup4.parentActivity).startChildActivity("YouReportNextActivity", i);
				
				
			}
		});
	}

	private void OpenCamera() {
		
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// Names the file after the current time in the external storage root, for example
				// tmp_avatar_12345.jpg at 12345 ms, so each capture gets its own file.
				mImageCaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "tmp_avatar_" + String.valueOf(System.currentTimeMillis()) + ".jpg"));
				intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
					try {
						intent.putExtra("return-data", true);
						context.startActivityForResult(intent, CAMERA_REQUEST);
					} catch (ActivityNotFoundException e) {
							e.printStackTrace();
							ApplicationClass.ShowToast(context, "No camera found");
					}
		}
	

	private void SelectImage() {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		context.startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_IMAGE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
	}

	private void setUpUi() {
		TakeVideo = (ImageView) findViewById(R.id.takevideo);
		BrowseVideo = (ImageView) findViewById(R.id.choosevideo);

		backBtn = (RelativeLayout) findViewById(R.id.backbtn);
		backBtn.setOnClickListener(this);
		TakeVideo.setOnClickListener(this);
		BrowseVideo.setOnClickListener(this);
	}
	private void	_browseVideo()
	{

		try {
			    Intent	intent = new Intent();
				intent.setType("video/*");
				intent.setAction(Intent.ACTION_GET_CONTENT);
				Intent choose = Intent.createChooser(intent, "Select video");
				context.startActivityForResult(choose, SELECT_VIDEO);
			} catch (Exception exp) {
				exp.printStackTrace();
			}
	}
	private void captureVideo()
	{
		// No output URI is given, so the capture app chooses where the video is stored and reports
		// its URI in the result.
		Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_VIDEO_CAPTURE);	
		context.startActivityForResult(cameraIntent,CAPTURE_VEDIO);
	}
	
	
	@Override
	public void onClick(View v) {
		if (v == TakeVideo) {
			// The dialog is built on the parent activity. The negative button records and the
			// positive button picks. Cancel has no listener, so it only closes the dialog.
			AlertDialog.Builder alert = new AlertDialog.Builder(getParent());
			alert.setTitle("Mohabat");
			alert.setMessage("What would you like to do ?");

			alert.setNegativeButton("Take Video", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					captureVideo();
				}
			});
			alert.setPositiveButton("Select Video", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					_browseVideo();
				}
			});
			
			alert.setNeutralButton("Cancel", null);
			alert.show();
		}else if(v==BrowseVideo){
			AlertDialog.Builder alert = new AlertDialog.Builder(getParent());
			alert.setTitle("Mohabat");
			alert.setMessage("What would you like to do ?");
			alert.setNegativeButton("Take Picture", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					OpenCamera();
				}
			});
			alert.setPositiveButton("Select Picture", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					SelectImage();
				}
			});
			
			alert.setNeutralButton("Cancel", null);
			alert.show();
		}
		else if (v == backBtn) {
			finish();
		}
	}
}
