/*
 * Holds one episode's text fields and two ImageView references in a plain mutable bean, with a
 * getter and a setter per field and no validation. String fields start as empty strings, so a
 * getter read before its setter returns "" rather than null, while the two view fields start null.
 */
package com.alnoria;

import android.widget.ImageView;

public class EpisodeObj {
	/**
	 * Setters store any value given, null included, so the empty-string default only holds until a
	 * setter overwrites it.
	 */
	String Id = "";
	String ENO = "";
	String Title = "";
	String KeyWord = "";
	String Description = "";
	String AirDate = "";
	String iPhoneLink = "";
	String iPHoneVideoLink = "";
	String Logo = "";
	String ImageName = "";
	/**
	 * These hold views, not image data, so an instance that keeps them also keeps those views and
	 * their context reachable.
	 */
	ImageView ImgThumb, ImgFull;

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getENO() {
		return ENO;
	}

	public void setENO(String eNO) {
		ENO = eNO;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getKeyWord() {
		return KeyWord;
	}

	public void setKeyWord(String keyWord) {
		KeyWord = keyWord;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public String getAirDate() {
		return AirDate;
	}

	public void setAirDate(String airDate) {
		AirDate = airDate;
	}

	public String getiPhoneLink() {
		return iPhoneLink;
	}

	public void setiPhoneLink(String iPhoneLink) {
		this.iPhoneLink = iPhoneLink;
	}

	public String getiPHoneVideoLink() {
		return iPHoneVideoLink;
	}

	public void setiPHoneVideoLink(String iPHoneVideoLink) {
		this.iPHoneVideoLink = iPHoneVideoLink;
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

}
