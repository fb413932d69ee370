/*
 * Holds one host's profile text, an episode id and two ImageView references in a Serializable
 * mutable bean. Each field has a plain getter and setter with no checks. Every string field except
 * the host id starts empty, so its getter returns "" until set.
 */
package com.alnoria;

import android.widget.ImageView;

import java.io.Serializable;

public class HostObject implements Serializable {
	/**
	 * Fixed stream version id: a stored instance reads back into this class only while this value
	 * stays the same; otherwise deserialization fails with InvalidClassException.
	 */
	private static final long serialVersionUID = -5034250044838298503L;

	/**
	 * Both start null and hold live views, not image data.
	 */
	ImageView ImgThumb, ImgFull;
	/**
	 * The host id has no initializer, so getStrHostId returns null, not "", until setStrHostId
	 * runs.
	 */
	String StrHostId;
	String StrFirstName = "";
	String StrLastName = "";
	String StrTitle = "";
	String StrDescription = "";
	String StrPhoto = "";
	String StrPhone = "";
	/**
	 * Stored as text with no format check, and nothing in this class ties it to an EpisodeObj
	 * instance.
	 */
	String StrEpisodeId = "";
	String StrWebSite = "";
	String StrFacebook = "";
	String StrEmail = "";
	String StrImageName = "";

	public String getStrHostId() {
		return StrHostId;
	}

	public void setStrHostId(String strHostId) {
		StrHostId = strHostId;
	}

	public String getStrFirstName() {
		return StrFirstName;
	}

	public void setStrFirstName(String strFirstName) {
		StrFirstName = strFirstName;
	}

	public String getStrLastName() {
		return StrLastName;
	}

	public void setStrLastName(String strLastName) {
		StrLastName = strLastName;
	}

	public String getStrTitle() {
		return StrTitle;
	}

	public void setStrTitle(String strTitle) {
		StrTitle = strTitle;
	}

	public String getStrDescription() {
		return StrDescription;
	}

	public void setStrDescription(String strDescription) {
		StrDescription = strDescription;
	}

	public String getStrPhoto() {
		return StrPhoto;
	}

	public void setStrPhoto(String strPhoto) {
		StrPhoto = strPhoto;
	}

	public String getStrPhone() {
		return StrPhone;
	}

	public void setStrPhone(String strPhone) {
		StrPhone = strPhone;
	}

	public String getStrWebSite() {
		return StrWebSite;
	}

	public void setStrWebSite(String strWebSite) {
		StrWebSite = strWebSite;
	}

	public String getStrFacebook() {
		return StrFacebook;
	}

	public void setStrFacebook(String strFacebook) {
		StrFacebook = strFacebook;
	}

	public String getStrEmail() {
		return StrEmail;
	}

	public void setStrEmail(String strEmail) {
		StrEmail = strEmail;
	}

	public String getStrImageName() {
		return StrImageName;
	}

	public void setStrImageName(String strImageName) {
		StrImageName = strImageName;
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

	public String getStrEpisodeId() {
		return StrEpisodeId;
	}

	public void setStrEpisodeId(String strEpisodeId) {
		StrEpisodeId = strEpisodeId;
	}

}
