/*
 * Acts as the first tab group: it starts HomeActivity as its first child and turns media picker
 * and camera results into a YouReportObject. onActivityResult gets a file path for the chosen
 * video or image, either from the content resolver or from YouReportActivity's capture Uri. It
 * then hands the object to the listener kept in a static field. Only RESULT_OK results for the
 * four YouReportActivity request codes are handled.
 */
package com.quavivex.app;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.alnoria.YouReportObject;

public class TabGroup0 extends TabGroupActivity {
	/**
	 * Static, so it stays reachable from other classes once this group is created; set in
	 * onCreate.
	 */
	public static Activity FirstParentActivity;
	TabGroupActivity parentActivity;
	/**
	 * Shared by all instances; setReportListener replaces it, so the last caller wins. With none
	 * set, media results are dropped.
	 */
	static YouReportListener reportListener;
	public interface YouReportListener{
		public void onMediaCaptured(YouReportObject mediaObject);
	}
	public static void setReportListener(YouReportListener reportListener) {
		TabGroup0.reportListener = reportListener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FirstParentActivity = this;
		parentActivity = this;
		startChildActivity("HomeActivity", new Intent(this, HomeActivity.class));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		System.out.println("OnActivity Result of TabGroup0 "+data);
		System.out.println("request code is "+requestCode);
		YouReportObject reportObject =  new YouReportObject();
		if (requestCode == YouReportActivity.CAPTURE_VEDIO
				|| requestCode == YouReportActivity.SELECT_VIDEO) {
			if (resultCode == RESULT_OK) {
				reportObject.setIsVideo(1);
				// The returned Uri is queried for its DATA column, and the first row's value is
				// stored as the video path.
				Uri selectedVideo = data.getData();
				
				System.out.println(data.getData()+"-Capture video--"+data.getAction());
				String[] filePathColumn = { MediaStore.Images.Media.DATA,MediaStore.Video.Media.DISPLAY_NAME,
						MediaStore.Video.Media.DATE_TAKEN,MediaStore.Video.Media._ID };

				Cursor cursor = getContentResolver().query(selectedVideo,
						filePathColumn, null, null, null);
				cursor.moveToFirst();
				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				
				reportObject.setVideoUri(cursor.getString(columnIndex));
				System.out.println("Video Url Is "+reportObject.getVideoUri());
				cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
				
				cursor.close();
				if (reportListener!=null) {
					System.out.println("NOT NULL LISTENER");
					reportListener.onMediaCaptured(reportObject);
				}else {
					System.out.println("NULL listener");
				}
				
			}
		} else if (requestCode == YouReportActivity.CAMERA_REQUEST ||requestCode == YouReportActivity.SELECT_IMAGE) {
			if (resultCode == RESULT_OK) {
				reportObject.setIsVideo(0);
            	// A camera shot has no returned Uri to query; its path comes from the static
            	// YouReportActivity.mImageCaptureUri, which must be set before the capture starts.
            	if (requestCode==YouReportActivity.CAMERA_REQUEST) {
					reportObject.setImageUri(YouReportActivity.mImageCaptureUri.getPath());
				}else {
					Uri selectedImage = data.getData();
		            
		            System.out.println(selectedImage+"--"+data.getDataString());
		            System.out.println(selectedImage+"--"+data.getData());
		            String[] filePathColumn = {MediaStore.Images.Media.DATA};
		 			
					Cursor cursor = getContentResolver().query(selectedImage,
							filePathColumn, null, null, null);
					cursor.moveToFirst();
					int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
					
					reportObject.setImageUri(cursor.getString(columnIndex));
					System.out.println("Image Uri is "+reportObject.getImageUri());
					cursor.close();
				}
            	// Reached after either image branch, with isVideo 0 and the image path set.
            	if (reportListener!=null) {
					reportListener.onMediaCaptured(reportObject);
				}
				
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
