/*
 * Serializable record of one report's media: an int flag isVideo that defaults to 0, plus image
 * and video URI strings, set without checks.
 */
package com.alnoria;

import java.io.Serializable;

public class YouReportObject implements Serializable{
	
	/**
	 * A fixed id keeps serialized instances readable after compatible class changes.
	 */
	private static final long serialVersionUID = -6932217542872660930L;
	
	int isVideo = 0;
	String ImageUri ="", VideoUri ="";
	
	public int getIsVideo() {
		return isVideo;
	}
	public void setIsVideo(int isVideo) {
		this.isVideo = isVideo;
	}
	public String getImageUri() {
		return ImageUri;
	}
	public void setImageUri(String imageUri) {
		ImageUri = imageUri;
	}
	public String getVideoUri() {
		return VideoUri;
	}
	public void setVideoUri(String videoUri) {
		VideoUri = videoUri;
	}
}
