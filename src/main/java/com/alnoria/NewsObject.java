/*
 * Holds one news item as seven strings that start empty; being Serializable, the whole item with
 * all seven fields can be put in an intent extra.
 */
package com.alnoria;

import java.io.Serializable;

/**
 * One news item. Serializable, so it travels to the detail page as an intent extra.
 */
public class NewsObject implements Serializable {
	/**
	 * A fixed serialVersionUID stops Java from deriving one from the class shape, so reading an
	 * item back does not fail just because members changed.
	 */
	private static final long serialVersionUID = 1L;

	String Id = "";
	String Heading = "";
	String Time = "";
	String Source = "";
	String Language = "";
	String Description = "";
	String ImageName = "";

	public void setId(String id) {
		Id = id;
	}
	public String getHeading() {
		return Heading;
	}
	public void setHeading(String heading) {
		Heading = heading;
	}
	public void setTime(String time) {
		Time = time;
	}
	public void setSource(String source) {
		Source = source;
	}
	public String getLanguage() {
		return Language;
	}
	public void setLanguage(String language) {
		Language = language;
	}
	public String getDescription() {
		return Description;
	}
	public void setDescription(String description) {
		Description = description;
	}
	public String getImageName() {
		return ImageName;
	}
	public void setImageName(String imageName) {
		ImageName = imageName;
	}
}
