/*
 * Holds one station's text details, two Android ImageView references and a list of BroadcastObject
 * entries, all read and written through plain getters and setters with no checks. The text fields
 * start non-null and the image views start null. The broadcast list starts as a new ArrayList. Its
 * getter returns that same list, so anything a caller adds to it changes this object directly.
 */
package com.alnoria;

import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class StationObject {
	
	String Name ="", Address ="", Notes ="", ContactInfo ="", Logo ="",ImageName ="";
	String BroadcastTypeID ="", BroadcastCoverageID ="";
	/**
	 * Stays null until setImgThumb is called, because no default view is created.
	 */
	ImageView ImgThumb;
	ImageView ImgFull;
	List<BroadcastObject> brodcastArray = new ArrayList<BroadcastObject>();
	
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getAddress() {
		return Address;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public String getNotes() {
		return Notes;
	}
	public void setNotes(String notes) {
		Notes = notes;
	}
	public String getContactInfo() {
		return ContactInfo;
	}
	public void setContactInfo(String contactInfo) {
		ContactInfo = contactInfo;
	}
	public String getLogo() {
		return Logo;
	}
	public void setLogo(String logo) {
		Logo = logo;
	}
	public String getImageName() {
		return ImageName;
	}
	public void setImageName(String imageName) {
		ImageName = imageName;
	}
	public String getBroadcastTypeID() {
		return BroadcastTypeID;
	}
	public void setBroadcastTypeID(String broadcastTypeID) {
		BroadcastTypeID = broadcastTypeID;
	}
	public String getBroadcastCoverageID() {
		return BroadcastCoverageID;
	}
	public void setBroadcastCoverageID(String broadcastCoverageID) {
		BroadcastCoverageID = broadcastCoverageID;
	}
	public ImageView getImgThumb() {
		return ImgThumb;
	}
	public void setImgThumb(ImageView imgThumb) {
		this.ImgThumb = imgThumb;
	}
	public ImageView getImgFull() {
		return ImgFull;
	}
	public void setImgFull(ImageView imgFull) {
		this.ImgFull = imgFull;
	}
	public List<BroadcastObject> getBrodcastArray() {
		return brodcastArray;
	}
	/**
	 * Keeps the caller's list itself, not a copy, and a null argument makes getBrodcastArray
	 * return null.
	 */
	public void setBrodcastArray(List<BroadcastObject> brodcastArray) {
		this.brodcastArray = brodcastArray;
	}
}
