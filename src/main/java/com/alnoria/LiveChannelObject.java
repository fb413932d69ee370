/*
 * Holds one live channel's text fields, a list of show strings, a key and two ImageView references
 * in a mutable bean with a getter and a setter per field. String fields other than the key start
 * empty, while the key, the show list and the views start null.
 */
package com.alnoria;

import android.widget.ImageView;

import java.util.ArrayList;

public class LiveChannelObject
{
	String StrId = "";
	String StrName = "";
	String StrLogo = "";
	String StrBroadcastTypeID = "";
	String StrBroadcastCoverageID = "";
	String StrImageName = "";
	String StriAudioUrl = "";
	String StriVideoUrl = "";
	
	/**
	 * No initializer, so getStrKey returns null until setStrKey runs.
	 */
	String StrKey;
	
	/**
	 * These are views, not image data, so keeping an instance keeps them reachable.
	 */
	ImageView ImgThumb , ImgFull;
	/**
	 * The setter stores the caller's list reference and the getter hands the same reference back,
	 * so a change made through either side is seen by both.
	 */
	ArrayList<String> arrShows;
	
	public String getStrId() {
		return StrId;
	}
	public void setStrId(String strId) {
		StrId = strId;
	}
	public String getStrName() {
		return StrName;
	}
	public void setStrName(String strName) {
		StrName = strName;
	}
	public String getStrLogo() {
		return StrLogo;
	}
	public void setStrLogo(String strLogo) {
		StrLogo = strLogo;
	}
	public String getStrBroadcastTypeID() {
		return StrBroadcastTypeID;
	}
	public void setStrBroadcastTypeID(String strBroadcastTypeID) {
		StrBroadcastTypeID = strBroadcastTypeID;
	}
	public String getStrBroadcastCoverageID() {
		return StrBroadcastCoverageID;
	}
	public void setStrBroadcastCoverageID(String strBroadcastCoverageID) {
		StrBroadcastCoverageID = strBroadcastCoverageID;
	}
	public String getStrImageName() {
		return StrImageName;
	}
	public void setStrImageName(String strImageName) {
		StrImageName = strImageName;
	}
	public String getStriAudioUrl() {
		return StriAudioUrl;
	}
	public void setStriAudioUrl(String striAudioUrl) {
		StriAudioUrl = striAudioUrl;
	}
	public String getStriVideoUrl() {
		return StriVideoUrl;
	}
	public void setStriVideoUrl(String striVideoUrl) {
		StriVideoUrl = striVideoUrl;
	}
	public ArrayList<String> getArrShows() {
		return arrShows;
	}
	public void setArrShows(ArrayList<String> arrShows) {
		this.arrShows = arrShows;
	}
	public ImageView getImgThumb() {
		return ImgThumb;
	}
	public void setImgThumb(ImageView imgThumb) {
		ImgThumb = imgThumb;
	}
	public ImageView getImgFull() {
		return ImgFull;
	}
	public void setImgFull(ImageView imgFull) {
		ImgFull = imgFull;
	}
	public String getStrKey() {
		return StrKey;
	}
	public void setStrKey(String strKey) {
		StrKey = strKey;
	}
}
