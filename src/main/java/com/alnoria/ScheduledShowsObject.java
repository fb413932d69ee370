/*
 * Holds one scheduled show's details in thirteen string fields, each with a plain getter and
 * setter and no parsing or checks. Every field starts as an empty string, so an unset field reads
 * as "" rather than null.
 */
package com.alnoria;

public class ScheduledShowsObject
{
	String showId = "";
	/**
	 * Kept as text alongside showTime, and nothing here converts between the two, so each must be
	 * set on its own.
	 */
	String localShowTime = "";
	String showName = "";
	String showDescription = "";
	String showHost = "";
	/**
	 * Holds a string, not a loaded image, unlike the ImageView fields in the other model classes.
	 */
	String showImage = "";
	String showFacebook = "";
	String showWebsite = "";
	String showEmail = "";
	String showPhone = "";
	/**
	 * The length is text, not a number, so a caller must parse it before doing any arithmetic with
	 * it.
	 */
	String showLength = "";
	String showLanguage = "";
	String showTime = "";
	
	public String getShowId() {
		return showId;
	}
	public void setShowId(String showId) {
		this.showId = showId;
	}
	public String getLocalShowTime() {
		return localShowTime;
	}
	public void setLocalShowTime(String localShowTime) {
		this.localShowTime = localShowTime;
	}
	public String getShowName() {
		return showName;
	}
	public void setShowName(String showName) {
		this.showName = showName;
	}
	public String getShowDescription() {
		return showDescription;
	}
	public void setShowDescription(String showDescription) {
		this.showDescription = showDescription;
	}
	public String getShowHost() {
		return showHost;
	}
	public void setShowHost(String showHost) {
		this.showHost = showHost;
	}
	public String getShowImage() {
		return showImage;
	}
	public void setShowImage(String showImage) {
		this.showImage = showImage;
	}
	public String getShowFacebook() {
		return showFacebook;
	}
	public void setShowFacebook(String showFacebook) {
		this.showFacebook = showFacebook;
	}
	public String getShowWebsite() {
		return showWebsite;
	}
	public void setShowWebsite(String showWebsite) {
		this.showWebsite = showWebsite;
	}
	public String getShowEmail() {
		return showEmail;
	}
	public void setShowEmail(String showEmail) {
		this.showEmail = showEmail;
	}
	public String getShowPhone() {
		return showPhone;
	}
	public void setShowPhone(String showPhone) {
		this.showPhone = showPhone;
	}
	public String getShowLength() {
		return showLength;
	}
	public void setShowLength(String showLength) {
		this.showLength = showLength;
	}
	public String getShowLanguage() {
		return showLanguage;
	}
	public void setShowLanguage(String showLanguage) {
		this.showLanguage = showLanguage;
	}
	public String getShowTime() {
		return showTime;
	}
	public void setShowTime(String showTime) {
		this.showTime = showTime;
	}
}
