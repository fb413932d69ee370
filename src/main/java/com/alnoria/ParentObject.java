/*
 * Carries one request's inputs (a context, a link, form parameters, an int type code and a
 * progress bar) together with slots for typed result lists and the raw API response. The
 * five-argument constructor fills only the inputs, and every result list except the scheduled list
 * stays null until its setter is called. Nothing in this class reads classtype, so the meaning of
 * each code rests with the callers.
 */
package com.alnoria;

import android.content.Context;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class ParentObject
{
	Context context;
	ProgressBar progressBar;
	ApiResponseObject apiResponseObject;
	
	String Link = "";
	/**
	 * Defaults to 0 when the no-argument constructor is used; its getter is spelled getclasstype
	 * and its setter setClasstype.
	 */
	int classtype = 0;
	
	List<StationObject> stationObjectList;
	List<NewsTypeObject> newsTypeObjectList;
	List<HostObject> hostObjectList;
	List<BroadcastObject> broadcastObjectList;
	List<EpisodeObj> episodeObjectList;
	List<NewsObject> newsObjectList;
	List<ShowlListObj> showListObject;
	List<LiveChannelObject> liveChannelObjectList;
	/**
	 * The only list created up front, so it is not null unless reassigned. It has no accessors, so
	 * it can be reached directly only from classes in com.alnoria.
	 */
	List<ScheduledShowsObject> scheduledObjectList = new ArrayList<ScheduledShowsObject>();
	
	
	List<NameValuePair> nameValuePairs;
	
	/**
	 * Leaves Link as "", classtype as 0 and every other field null except the scheduled list, so
	 * values must come through the setters.
	 */
	public ParentObject(){}
	
	/**
	 * Stores the parameter list by reference, so later changes the caller makes to it are seen by
	 * anyone reading getNameValuePairs.
	 */
	public ParentObject( Context context, String link, List<NameValuePair> paramList, int classtype, ProgressBar progressbar )
	{
		this.context = context;
		this.Link = link;
		this.nameValuePairs = paramList;
		this.progressBar = progressbar;
		this.classtype = classtype;
	}
	
	public List<NewsObject> getNewsObjectList() {
		return newsObjectList;
	}

	public void setNewsObjectList(List<NewsObject> newsObjectList) {
		this.newsObjectList = newsObjectList;
	}
	
	public int getclasstype(){
		return classtype;
	}
	
	public ProgressBar getProgressBar() {
		return progressBar;
	}

	public void setProgressBar(ProgressBar progressBar) {
		this.progressBar = progressBar;
	}

	public String getLink() {
		return Link;
	}

	public void setLink(String link) {
		Link = link;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}
	
	public void setClasstype(int classtype){
		this.classtype = classtype;
	}
	
	public List<NameValuePair> getNameValuePairs() {
		return nameValuePairs;
	}
	public void setNameValuePairs(List<NameValuePair> nameValuePairs) {
		this.nameValuePairs = nameValuePairs;
	}
	public List<LiveChannelObject> getLiveChannelObjectList() {
		return liveChannelObjectList;
	}
	public void setLiveChannelObjectList(List<LiveChannelObject> liveChannelObjectList) {
		this.liveChannelObjectList = liveChannelObjectList;
	}
	public List<StationObject> getStationObjectList() {
		return stationObjectList;
	}
	public void setStationObjectList(List<StationObject> stationObjectList) {
		this.stationObjectList = stationObjectList;
	}
	public List<ShowlListObj> getShowListObject() {
		return showListObject;
	}
	public void setShowListObject(List<ShowlListObj> showListObject) {
		this.showListObject = showListObject;
	}
	public List<NewsTypeObject> getNewsTypeObjectList() {
		return newsTypeObjectList;
	}
	public void setNewsTypeObjectList(List<NewsTypeObject> newsTypeObjectList) {
		this.newsTypeObjectList = newsTypeObjectList;
	}
	public List<HostObject> getHostObjectList() {
		return hostObjectList;
	}
	public void setHostObjectList(List<HostObject> hostObjectList) {
		this.hostObjectList = hostObjectList;
	}
	public List<EpisodeObj> getEpisodeObjectList() {
		return episodeObjectList;
	}
	public void setEpisodeObjectList(List<EpisodeObj> episodeObjectList) {
		this.episodeObjectList = episodeObjectList;
	}
	public ApiResponseObject getApiResponseObject() {
		return apiResponseObject;
	}
	public void setApiResponseObject(ApiResponseObject apiResponseObject) {
		this.apiResponseObject = apiResponseObject;
	}
	public List<BroadcastObject> getBroadcastObjectList() {
		return broadcastObjectList;
	}
	public void setBroadcastObjectList(List<BroadcastObject> broadcastObjectList) {
		this.broadcastObjectList = broadcastObjectList;
	}
	
}
