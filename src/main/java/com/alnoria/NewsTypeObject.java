package com.alnoria;

/**
 * One news type: its id, sent back as "newstypeid", and the name shown on its tab.
 */
public class NewsTypeObject {
	String Id = "";
	String Type = "";

	public String getId() {
		return Id;
	}
	public void setId(String id) {
		Id = id;
	}
	public String getType() {
		return Type;
	}
	public void setType(String type) {
		Type = type;
	}
}
