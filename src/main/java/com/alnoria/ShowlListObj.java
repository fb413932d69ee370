/*
 * Holds one program's details as twelve strings, each empty until its setter runs, so a field that
 * a response leaves out reads as the empty string rather than null.
 */
package com.alnoria;

/**
 * One program of a channel's show list, a schedule or a search result.
 */
public class ShowlListObj {
	/**
	 * Id is a string, not a number, so ids compare as text.
	 */
	String Id = "";
	String Name = "";
	String Description = "";
	String Host = "";
	String ImageName = "";
	String Facebook = "";
	String Website = "";
	String Email = "";
	String Phone = "";
	String Language = "";
	/**
	 * Length and ShowTime stay plain text; nothing here parses or checks them, so their format is
	 * whatever the setter was given.
	 */
	String Length = "";
	String ShowTime = "";

	public String getId() {
		return Id;
	}
	public void setId(String id) {
		Id = id;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public void setDescription(String description) {
		Description = description;
	}
	public void setHost(String host) {
		Host = host;
	}
	public String getImageName() {
		return ImageName;
	}
	public void setImageName(String imageName) {
		ImageName = imageName;
	}
	public void setFacebook(String facebook) {
		Facebook = facebook;
	}
	public void setWebsite(String website) {
		Website = website;
	}
	public void setEmail(String email) {
		Email = email;
	}
	public void setPhone(String phone) {
		Phone = phone;
	}
	public void setLanguage(String language) {
		Language = language;
	}
	public String getLength() {
		return Length;
	}
	public void setLength(String length) {
		Length = length;
	}
	public String getShowTime() {
		return ShowTime;
	}
	public void setShowTime(String showTime) {
		ShowTime = showTime;
	}
}
