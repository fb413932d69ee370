/*
 * Holds one broadcast coverage record as six strings, each read and set through its own getter and
 * setter; every field starts as the empty string, so a getter returns null only after its setter
 * was given null.
 */
package com.alnoria;

/**
 * One broadcast coverage record of a station.
 */
public class BroadcastObject {
	/**
	 * The accessors keep this field spelling, as getBrodcast and getCovrage.
	 */
	String Brodcast = "";
	String Name = "";
	String Description = "";
	String Coordinate = "";
	String Covrage = "";
	String Map = "";

	public String getBrodcast() {
		return Brodcast;
	}
	public void setBrodcast(String brodcast) {
		Brodcast = brodcast;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getDescription() {
		return Description;
	}
	public void setDescription(String description) {
		Description = description;
	}
	public String getCoordinate() {
		return Coordinate;
	}
	public void setCoordinate(String coordinate) {
		Coordinate = coordinate;
	}
	public String getCovrage() {
		return Covrage;
	}
	public void setCovrage(String covrage) {
		Covrage = covrage;
	}
	public String getMap() {
		return Map;
	}
	public void setMap(String map) {
		Map = map;
	}
}
