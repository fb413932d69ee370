/*
 * Turns XML response strings into lists of model objects for channels, stations, hosts, shows,
 * news types, news items, scheduled shows and episodes, and it also reads two tab visibility
 * flags. Each list parser builds a DOM from the string and walks every "record" element. For each
 * record it copies the first child node's text of selected tags into a new object through its
 * setters, then appends the object to an instance list that the method returns. Those lists are
 * fields, so each call on the same instance appends to what earlier calls gathered. Show times
 * pass through getLocalTime, which shifts the hour by SplashActivity.edtOffset, while ParseTabsApi
 * streams the XML to set static flags on ApplicationClass.
 */
package com.alnoria;

import android.util.Log;

import com.Application.ApplicationClass;
import com.quavivex.app.SplashActivity;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class ParsingClass 
{
	/**
	 * Log tag for the split diagnostics in getLocalTime; the list parsers print with System.out
	 * instead.
	 */
	private final String TAG = "Parsing Class";
	/**
	 * Result lists, one per parser method. Each is created once with the instance and never
	 * cleared, so a list both collects and is returned by its parser, and it keeps growing across
	 * repeated calls.
	 */
	List<LiveChannelObject> list = new ArrayList<LiveChannelObject>();
	List<StationObject> stationInfoList = new ArrayList<StationObject>(); 
	List<HostObject> hostObjectList = new ArrayList<HostObject>(); 
	List<ShowlListObj> ProgramsObjectList = new ArrayList<ShowlListObj>();
	List<NewsTypeObject> NewsTypeObjectList = new ArrayList<NewsTypeObject>();
	List<NewsObject > NewsObjectList = new ArrayList<NewsObject>();
	List<ScheduledShowsObject > ScheduledShowList = new ArrayList<ScheduledShowsObject>();
	List<EpisodeObj > EpisodeObjectList = new ArrayList<EpisodeObj>();



	public ParsingClass()
	{

	}

	/**
	 * Reads each record's station id, name, logo, broadcast type id and the two stream URLs into a
	 * LiveChannelObject. Every record is expected to carry all six tags, because the first match
	 * of each is dereferenced before any null test; a record lacking one stops the method with a
	 * NullPointerException.
	 */
	public List<LiveChannelObject> ParseTvChannels(String response) throws ParserConfigurationException, SAXException, IOException
	{	
		//  Set DocumentBolderFactory Object Instance   
		DocumentBuilderFactory dbfex = DocumentBuilderFactory.newInstance();    
		// A fresh factory and builder per call with default settings, so the DOM parser is not
		// namespace-aware.
		DocumentBuilder dbex = dbfex.newDocumentBuilder();    

		//  Set InputSource and Create InputSource Reader     
		InputSource inStream = new InputSource();    
		// The response is already a Java string, so it is handed over as a character stream and no
		// byte decoding takes place.
		inStream.setCharacterStream(new StringReader(response));    

		// Malformed XML surfaces here as SAXException, which passes straight to the caller through
		// the throws clause.
		Document docex = dbex.parse(inStream);    
		//  Set NodeList for parsing    
		NodeList nodelist = docex.getElementsByTagName("record");    
		Node node2;    
		Element element;     

		//  Number of records    
		int length = nodelist.getLength();    
		NodeList n;        
		// With no records the loop is skipped and the field list is returned as it stands, which
		// is empty on a fresh instance.
		if(length > 0)    
		{    
			for (int i=0;i<length;i++)    
			{    
				LiveChannelObject liveChannelObj = new LiveChannelObject();

				node2 = nodelist.item(i);  
				// The cast holds because getElementsByTagName returns only element nodes.
				element = (Element) node2; 

				// getElementsByTagName searches all descendants of the record in document order,
				// not just direct children, and only the first match is read.
				n=element.getElementsByTagName("stationid");      	 
				// n is switched to the tag's children so the next test can look at its first child
				// node, which for plain text content is a single text node.
				n = n.item(0).getChildNodes(); 

				// An empty tag has no child, so item(0) is null and the setter is skipped, leaving
				// that field of the object at whatever its constructor set.
				if(n!=null && n.item(0)!=null)
					liveChannelObj.setStrId(n.item(0).getNodeValue());  

				n=element.getElementsByTagName("stationname");      	 
				n = n.item(0).getChildNodes(); 
				if(n!=null && n.item(0)!=null)
				{
					liveChannelObj.setStrName(n.item(0).getNodeValue());  
					System.out.println("Station Name is "+liveChannelObj.getStrName());

				}

				n=element.getElementsByTagName("stationlogo");      	 
				n = n.item(0).getChildNodes(); 
				if(n!=null && n.item(0)!=null)
					liveChannelObj.setStrLogo(n.item(0).getNodeValue());  

				n=element.getElementsByTagName("broadcasttypeid");      	 
				n = n.item(0).getChildNodes(); 
				if(n!=null && n.item(0)!=null)
					liveChannelObj.setStrBroadcastTypeID(n.item(0).getNodeValue());  

				n=element.getElementsByTagName("iaudiourl");      	 
				n = n.item(0).getChildNodes(); 
				if(n!=null && n.item(0)!=null)
					liveChannelObj.setStriAudioUrl(n.item(0).getNodeValue());  

				// The same lookup as above chained into one expression; the chained item(0)
				// likewise expects the ivideourl tag to exist.
				n=element.getElementsByTagName("ivideourl").item(0).getChildNodes();      	 

				if(n!=null && n.item(0)!=null)
					liveChannelObj.setStriVideoUrl(n.item(0).getNodeValue());  

				// The object is appended even when some of its fields stayed unset.
				list.add(liveChannelObj);   
			} 
		}    
		// Returns the field itself, so a later call on this instance adds to the list the caller
		// already holds.
		return list;

	}

	/**
	 * Builds one StationObject per record from Name, Notes, Address, ContactInfo, BroadcastType,
	 * BroadcastCoverageID and Logo, then adds a BroadcastObject for each bcrecord inside the
	 * record's BroadcastCoverage block.
	 */
	public List<StationObject> ParseStationInfo(String response) throws ParserConfigurationException, SAXException, IOException
	{	
		//  Set DocumentBolderFactory Object Instance   
		DocumentBuilderFactory dbfex = DocumentBuilderFactory.newInstance();    
		DocumentBuilder dbex = dbfex.newDocumentBuilder();    

		//  Set InputSource and Create InputSource Reader     
		InputSource inStream = new InputSource();    
		inStream.setCharacterStream(new StringReader(response));    

		Document docex = dbex.parse(inStream);    
		//  Set NodeList for parsing    
		NodeList nodelist = docex.getElementsByTagName("record");    
		Node node2;    
		Element element;     

		//  Number of records    
		int length = nodelist.getLength();    
		NodeList n;        
		if(length > 0)    
		{    
			for (int i=0;i<length;i++)    
			{    
				StationObject stationObject = new StationObject();

				// Declared once per record and reassigned inside the inner loop, so each coverage
				// entry gets its own object.
				BroadcastObject broadcastObject;



				node2 = nodelist.item(i);  
				element = (Element) node2; 
				// Because the search reaches every descendant, the station's own Name has to come
				// before the BroadcastCoverage block in the record; otherwise the first bcrecord's
				// Name would be taken here instead.
				n=element.getElementsByTagName("Name");    	 
				n = n.item(0).getChildNodes();
				if(n!=null && n.item(0)!=null)
					stationObject.setName(n.item(0).getNodeValue()); //SetName  

				n=element.getElementsByTagName("Notes");  //"Notes"   	 
				n = n.item(0).getChildNodes(); 
				if(n!=null && n.item(0)!=null)
					stationObject.setNotes(n.item(0).getNodeValue());  

				n=element.getElementsByTagName("Address");  //"Address"    	 
				n = n.item(0).getChildNodes(); 
				if(n!=null && n.item(0)!=null)
				{
					stationObject.setAddress(n.item(0).getNodeValue());  




				}

				n=element.getElementsByTagName("ContactInfo");    	 
				n = n.item(0).getChildNodes(); 
				if(n!=null && n.item(0)!=null)
					stationObject.setContactInfo(n.item(0).getNodeValue());  //setContactInfo

				n=element.getElementsByTagName("BroadcastType");  //"Broadcast Type"     	 
				n = n.item(0).getChildNodes(); 
				if(n!=null && n.item(0)!=null)
					stationObject.setBroadcastTypeID(n.item(0).getNodeValue());  

				// BroadcastCoverageID is a distinct tag name, so this lookup does not collide with
				// the BroadcastCoverage elements read below.
				n=element.getElementsByTagName("BroadcastCoverageID").item(0).getChildNodes(); //"Broadcast Cov id    	 
				if(n!=null && n.item(0)!=null)
					stationObject.setBroadcastCoverageID(n.item(0).getNodeValue());  

				n=element.getElementsByTagName("Logo").item(0).getChildNodes(); // "Logo"   	 
				if(n!=null && n.item(0)!=null)
					stationObject.setLogo(n.item(0).getNodeValue());  




				// item(0) is the outer BroadcastCoverage container, because in document order it
				// precedes the same-named tags inside its bcrecord children.
				NodeList newnodeList=element.getElementsByTagName("BroadcastCoverage"); //"Broadcast Coverage"    	 

				// The record must contain this block, since newelement is used on the next step
				// without a null test.
				Element newelement=(Element) newnodeList.item(0);



				// bcrecord elements are gathered from anywhere under the container; with none, the
				// loop runs zero times and no BroadcastObject is added for this station.
				NodeList newnodelist2=newelement.getElementsByTagName("bcrecord");
				// every coverage record of the station, each into its own object
				for (int j=0;j<newnodelist2.getLength();j++)
				{
					broadcastObject = new BroadcastObject();

					Element newelement2=(Element) newnodelist2.item(j);


					// Inside a bcrecord, BroadcastCoverage is a text field, distinct from the
					// container of the same name one level up.
					NodeList nodelistbcrecord =newelement2.getElementsByTagName("BroadcastCoverage");

					nodelistbcrecord = nodelistbcrecord.item(0).getChildNodes();

					if(nodelistbcrecord!=null && nodelistbcrecord.item(0)!=null)
						broadcastObject.setBrodcast(nodelistbcrecord.item(0).getNodeValue());


					nodelistbcrecord =newelement2.getElementsByTagName("Name");

					nodelistbcrecord = nodelistbcrecord.item(0).getChildNodes();

					if(nodelistbcrecord!=null && nodelistbcrecord.item(0)!=null)
						broadcastObject.setName(nodelistbcrecord.item(0).getNodeValue());


					nodelistbcrecord =newelement2.getElementsByTagName("Description");

					nodelistbcrecord = nodelistbcrecord.item(0).getChildNodes();

					if(nodelistbcrecord!=null && nodelistbcrecord.item(0)!=null)
						broadcastObject.setDescription(nodelistbcrecord.item(0).getNodeValue());


					// DOM lookups match tag names exactly, including case, so this string must
					// equal the tag name used in the response.
					nodelistbcrecord =newelement2.getElementsByTagName("Cordinates");

					nodelistbcrecord = nodelistbcrecord.item(0).getChildNodes();

					if(nodelistbcrecord!=null && nodelistbcrecord.item(0)!=null)
						broadcastObject.setCoordinate(nodelistbcrecord.item(0).getNodeValue());

					nodelistbcrecord =newelement2.getElementsByTagName("Coverage");

					nodelistbcrecord = nodelistbcrecord.item(0).getChildNodes();

					if(nodelistbcrecord!=null && nodelistbcrecord.item(0)!=null)
						broadcastObject.setCovrage(nodelistbcrecord.item(0).getNodeValue());



					nodelistbcrecord =newelement2.getElementsByTagName("MapofCoverage");

					nodelistbcrecord = nodelistbcrecord.item(0).getChildNodes();

					if(nodelistbcrecord!=null && nodelistbcrecord.item(0)!=null)
						broadcastObject.setMap(nodelistbcrecord.item(0).getNodeValue());


					// Adds straight into the list getBrodcastArray returns, so that getter must
					// not return null.
					stationObject.getBrodcastArray().add(broadcastObject);
				}

				stationInfoList.add(stationObject);

			}

		}    
		return stationInfoList;

	}
	/**
	 * Copies ten text fields of each host record, firstname through episodeid, into a HostObject;
	 * every record needs all ten tags, as each first match is dereferenced before the null test.
	 */
	public List<HostObject>ParseHostList(String response) throws ParserConfigurationException, SAXException, IOException
	{

		//  Set DocumentBolderFactory Object Instance   
		DocumentBuilderFactory dbfex = DocumentBuilderFactory.newInstance();    
		DocumentBuilder dbex = dbfex.newDocumentBuilder();    

		//  Set InputSource and Create InputSource Reader     
		InputSource inStream = new InputSource();    
		inStream.setCharacterStream(new StringReader(response));    

		Document docex = dbex.parse(inStream);    
		//  Set NodeList for parsing    
		NodeList nodelist = docex.getElementsByTagName("record");    
		Node node2;    
		Element element;     

		//  Number of records    
		int length = nodelist.getLength();    
		NodeList cnodelist;//c for child node list
		Element celement;

		if(length > 0)    
		{    
			for (int i=0;i<length;i++)    
			{    
				HostObject hostobject = new HostObject();    
				node2 = nodelist.item(i);  
				element = (Element) node2; 

				// Lookup, cast and child list are split over three steps here; the remaining
				// fields do the same thing in one chained line each.
				cnodelist=element.getElementsByTagName("firstname");   
				celement=(Element) cnodelist.item(0);   	 
				cnodelist = celement.getChildNodes(); 
				if(cnodelist!=null && cnodelist.item(0)!=null)
					hostobject.setStrFirstName(cnodelist.item(0).getNodeValue());  


				cnodelist=element.getElementsByTagName("lastname").item(0).getChildNodes();   	 
				if(cnodelist!=null && cnodelist.item(0)!=null)
					hostobject.setStrLastName(cnodelist.item(0).getNodeValue());  

				cnodelist=element.getElementsByTagName("title").item(0).getChildNodes();   	 
				if(cnodelist!=null && cnodelist.item(0)!=null)
					hostobject.setStrTitle(cnodelist.item(0).getNodeValue());  

				cnodelist=element.getElementsByTagName("description").item(0).getChildNodes();   	 
				if(cnodelist!=null && cnodelist.item(0)!=null)
					hostobject.setStrDescription(cnodelist.item(0).getNodeValue());  

				cnodelist=element.getElementsByTagName("photo").item(0).getChildNodes();   	 
				if(cnodelist!=null && cnodelist.item(0)!=null)
					hostobject.setStrPhoto(cnodelist.item(0).getNodeValue());  

				cnodelist=element.getElementsByTagName("phone").item(0).getChildNodes();   	 
				if(cnodelist!=null && cnodelist.item(0)!=null)
					hostobject.setStrPhone(cnodelist.item(0).getNodeValue());  

				cnodelist=element.getElementsByTagName("website").item(0).getChildNodes();   	 
				if(cnodelist!=null && cnodelist.item(0)!=null)
					hostobject.setStrWebSite(cnodelist.item(0).getNodeValue());  

				cnodelist=element.getElementsByTagName("facebook").item(0).getChildNodes();   	 
				if(cnodelist!=null && cnodelist.item(0)!=null)
					hostobject.setStrFacebook(cnodelist.item(0).getNodeValue());  

				cnodelist=element.getElementsByTagName("email").item(0).getChildNodes();   	 
				if(cnodelist!=null && cnodelist.item(0)!=null)
					hostobject.setStrEmail(cnodelist.item(0).getNodeValue()); 

				cnodelist=element.getElementsByTagName("episodeid").item(0).getChildNodes(); 
				if(cnodelist!=null && cnodelist.item(0)!=null)
					hostobject.setStrEpisodeId(cnodelist.item(0).getNodeValue());  


				hostObjectList.add(hostobject); 

			}
		}
		return hostObjectList;

	}
	/**
	 * Fills a ShowlListObj per record from twelve show tags. Only ShowTime is transformed, going
	 * through getLocalTime, so the stored time is already shifted by SplashActivity.edtOffset.
	 */
	public List<ShowlListObj>ParseProgramsList(String response) throws ParserConfigurationException, SAXException, IOException
	{

		//  Set DocumentBolderFactory Object Instance   
		DocumentBuilderFactory dbfex = DocumentBuilderFactory.newInstance();    
		DocumentBuilder dbex = dbfex.newDocumentBuilder();    

		//  Set InputSource and Create InputSource Reader     
		InputSource inStream = new InputSource();    
		inStream.setCharacterStream(new StringReader(response));    

		Document docex = dbex.parse(inStream);    
		//  Set NodeList for parsing    
		NodeList nodelist = docex.getElementsByTagName("record");    
		Node node2;    
		Element element;     

		//  Number of records    
		int length = nodelist.getLength();    
		NodeList cnodelist;//c for child node list
		Element celement;

		if(length > 0)    
		{    
			for (int i=0;i<length;i++)    
			{    
				ShowlListObj programObj = new ShowlListObj();    
				node2 = nodelist.item(i);  
				element = (Element) node2; 

				cnodelist=element.getElementsByTagName("showid");   
				celement=(Element) cnodelist.item(0);   	 
				cnodelist = celement.getChildNodes(); 
				if(cnodelist!=null && cnodelist.item(0)!=null)
					programObj.setId(cnodelist.item(0).getNodeValue());  


				celement=(Element) element.getElementsByTagName("showname").item(0);
				cnodelist=celement.getChildNodes();   	 
				if(cnodelist!=null && cnodelist.item(0)!=null)
					programObj.setName(cnodelist.item(0).getNodeValue());  

				celement=(Element) element.getElementsByTagName("showdescription").item(0);
				cnodelist=celement.getChildNodes();  
				if(cnodelist!=null && cnodelist.item(0)!=null)
					programObj.setDescription(cnodelist.item(0).getNodeValue());  

				celement=(Element) element.getElementsByTagName("showhost").item(0) ;
				cnodelist=celement.getChildNodes();   	 
				if(cnodelist!=null && cnodelist.item(0)!=null)
					programObj.setHost(cnodelist.item(0).getNodeValue());  

				celement=(Element) element.getElementsByTagName("showimage").item(0) ;
				cnodelist=celement.getChildNodes();   	 
				if(cnodelist!=null && cnodelist.item(0)!=null)
					programObj.setImageName(cnodelist.item(0).getNodeValue());  

				celement=(Element) element.getElementsByTagName("showfacebook").item(0);
				cnodelist=celement.getChildNodes();   	 
				if(cnodelist!=null && cnodelist.item(0)!=null)
					programObj.setFacebook(cnodelist.item(0).getNodeValue());  

				celement=(Element)  element.getElementsByTagName("showwebsite").item(0) ;
				cnodelist=celement.getChildNodes();    	 
				if(cnodelist!=null && cnodelist.item(0)!=null)
					programObj.setWebsite(cnodelist.item(0).getNodeValue());  


				celement=(Element)  element.getElementsByTagName("showemail").item(0) ;
				cnodelist=celement.getChildNodes();  	 
				if(cnodelist!=null && cnodelist.item(0)!=null)
					programObj.setEmail(cnodelist.item(0).getNodeValue()); 

				celement=(Element)  element.getElementsByTagName("showphone").item(0);
				cnodelist=celement.getChildNodes();  	 
				if(cnodelist!=null && cnodelist.item(0)!=null)
					programObj.setPhone(cnodelist.item(0).getNodeValue());  

				celement=(Element)element.getElementsByTagName("showlanguage").item(0) ;
				cnodelist=celement.getChildNodes();  
				if(cnodelist!=null && cnodelist.item(0)!=null)
					programObj.setLanguage(cnodelist.item(0).getNodeValue());  

				celement=(Element)element.getElementsByTagName("showlength").item(0);
				cnodelist=celement.getChildNodes();  
				if(cnodelist!=null && cnodelist.item(0)!=null)
					programObj.setLength(cnodelist.item(0).getNodeValue());  

				// ShowTime is capitalised unlike the other show tags, and since matching is
				// case-sensitive, a lower-case showtime in the response would not be found.
				celement=(Element)element.getElementsByTagName("ShowTime").item(0);
				cnodelist=celement.getChildNodes();  
				
				// Only the converted time is kept here, unlike FetchScheduledShows; with an offset
				// of -5, 15:26 pm is stored as 10:26 followed by a space left from removing pm.
				if(cnodelist!=null && cnodelist.item(0)!=null)
				programObj.setShowTime(getLocalTime(cnodelist.item(0).getNodeValue()));  



				ProgramsObjectList.add(programObj); 

			}
		}
		return ProgramsObjectList;

	}
	/**
	 * Reads only typeid and newstypename from each record into a NewsTypeObject.
	 */
	public List<NewsTypeObject> ParseNewsTypeList(String response) throws ParserConfigurationException, SAXException, IOException
	{

		//  Set DocumentBolderFactory Object Instance   
		DocumentBuilderFactory dbfex = DocumentBuilderFactory.newInstance();    
		DocumentBuilder dbex = dbfex.newDocumentBuilder();    

		//  Set InputSource and Create InputSource Reader     
		InputSource inStream = new InputSource();    
		inStream.setCharacterStream(new StringReader(response));    

		Document docex = dbex.parse(inStream);    
		//  Set NodeList for parsing    
		NodeList nodelist = docex.getElementsByTagName("record");    
		Node node2;    
		Element element;     

		//  Number of records    
		int length = nodelist.getLength();    
		NodeList cnodelist;//c for child node list
		Element celement;

		if(length > 0)    
		{    
			for (int i=0;i<length;i++)    
			{    
				NewsTypeObject newstypeobject= new NewsTypeObject();    
				node2 = nodelist.item(i);  
				element = (Element) node2; 

				cnodelist=element.getElementsByTagName("typeid");   
				celement=(Element) cnodelist.item(0);   	 
				cnodelist = celement.getChildNodes(); 
				if(cnodelist!=null && cnodelist.item(0)!=null)
					newstypeobject.setId(cnodelist.item(0).getNodeValue());  



				celement=(Element) element.getElementsByTagName("newstypename").item(0);
				cnodelist=celement.getChildNodes();   	 
				if(cnodelist!=null && cnodelist.item(0)!=null)
					newstypeobject.setType(cnodelist.item(0).getNodeValue());  




				NewsTypeObjectList.add(newstypeobject); 

			}
		}    
		return NewsTypeObjectList;
	}

	/**
	 * Maps each record's newsid, newsheading, newstime, source, newslanguage, newsdetail and
	 * newsimage into a NewsObject; newstime is stored as received, without the getLocalTime shift.
	 */
	public List<NewsObject> FetchNews(String response) throws ParserConfigurationException, SAXException, IOException
	{					


		//  Set DocumentBolderFactory Object Instance   
		DocumentBuilderFactory dbfex = DocumentBuilderFactory.newInstance();    
		DocumentBuilder dbex = dbfex.newDocumentBuilder();    

		//  Set InputSource and Create InputSource Reader     
		InputSource inStream = new InputSource();
		// Because a character stream is also set, the parser reads the already decoded characters,
		// and this encoding value does not change how the text is read.
		inStream.setEncoding("UTF-8");   
		inStream.setCharacterStream(new StringReader(response));    

		Document docex = dbex.parse(inStream);    
		//  Set NodeList for parsing    
		NodeList nodelist = docex.getElementsByTagName("record");    
		Node node2;    
		Element element;     

		//  Number of records    
		int length = nodelist.getLength();    
		NodeList cnodelist;//c for child node list
		Element celement;

		if(length > 0)    
		{    
			for (int i=0;i<length;i++)    
			{    
				NewsObject newsobject = new NewsObject();    
				node2 = nodelist.item(i);  
				element = (Element) node2; 

				cnodelist=element.getElementsByTagName("newsid");   
				celement=(Element) cnodelist.item(0);   	 
				cnodelist = celement.getChildNodes(); 
				if(cnodelist!=null && cnodelist.item(0)!=null)
					newsobject.setId(cnodelist.item(0).getNodeValue());  

				celement=(Element) element.getElementsByTagName("newsheading").item(0);
				cnodelist=celement.getChildNodes();   	 
				if(cnodelist!=null && cnodelist.item(0)!=null)
					newsobject.setHeading(cnodelist.item(0).getNodeValue()); 

				celement=(Element) element.getElementsByTagName("newstime").item(0);
				cnodelist=celement.getChildNodes();   	 
				if(cnodelist!=null && cnodelist.item(0)!=null)
					newsobject.setTime(cnodelist.item(0).getNodeValue());


				celement=(Element) element.getElementsByTagName("source").item(0);
				cnodelist=celement.getChildNodes();   	 
				if(cnodelist!=null && cnodelist.item(0)!=null)
					newsobject.setSource(cnodelist.item(0).getNodeValue()); 

				celement=(Element) element.getElementsByTagName("newslanguage").item(0);
				cnodelist=celement.getChildNodes();   	 
				if(cnodelist!=null && cnodelist.item(0)!=null)
					newsobject.setLanguage(cnodelist.item(0).getNodeValue());

				// newsdetail goes into the description field. Only its first child node is taken,
				// so detail text broken up by markup or a CDATA section keeps just its first
				// piece.
				celement=(Element) element.getElementsByTagName("newsdetail").item(0);
				cnodelist=celement.getChildNodes();  
				if(cnodelist!=null && cnodelist.item(0)!=null)
					newsobject.setDescription(cnodelist.item(0).getNodeValue());

				celement=(Element) element.getElementsByTagName("newsimage").item(0);
				cnodelist=celement.getChildNodes();  
				if(cnodelist!=null && cnodelist.item(0)!=null)
					newsobject.setImageName(cnodelist.item(0).getNodeValue());

				NewsObjectList.add(newsobject); 

			}
		}    
		return NewsObjectList;

	}

	/**
	 * Builds a ScheduledShowsObject per record. Unlike the programs parser it has no showname or
	 * showphone lookups, and it keeps ShowTime twice: once as received and once converted.
	 */
	public List<ScheduledShowsObject> FetchScheduledShows(String response) throws ParserConfigurationException, SAXException, IOException
	{					


		//  Set DocumentBolderFactory Object Instance   
		DocumentBuilderFactory dbfex = DocumentBuilderFactory.newInstance();    
		DocumentBuilder dbex = dbfex.newDocumentBuilder();    

		//  Set InputSource and Create InputSource Reader     
		InputSource inStream = new InputSource();
		inStream.setEncoding("UTF-8");   
		inStream.setCharacterStream(new StringReader(response));    

		Document docex = dbex.parse(inStream);    
		//  Set NodeList for parsing    
		NodeList nodelist = docex.getElementsByTagName("record");    
		Node node2;    
		Element element;     

		//  Number of records    
		int length = nodelist.getLength();    
		NodeList cnodelist;//c for child node list
		Element celement;

		if(length > 0)    
		{    
			for (int i=0;i<length;i++)    
			{    
				ScheduledShowsObject showObject = new ScheduledShowsObject();    
				node2 = nodelist.item(i);  
				element = (Element) node2; 

				cnodelist=element.getElementsByTagName("showid");   
				celement=(Element) cnodelist.item(0);   	 
				cnodelist = celement.getChildNodes(); 
				if(cnodelist!=null && cnodelist.item(0)!=null)
					showObject.setShowId(cnodelist.item(0).getNodeValue());   

				celement=(Element) element.getElementsByTagName("showdescription").item(0);
				cnodelist=celement.getChildNodes();   	 
				if(cnodelist!=null && cnodelist.item(0)!=null)
					showObject.setShowDescription(cnodelist.item(0).getNodeValue()); 

				celement=(Element) element.getElementsByTagName("showhost").item(0);
				cnodelist=celement.getChildNodes();   	 
				if(cnodelist!=null && cnodelist.item(0)!=null)
					showObject.setShowHost(cnodelist.item(0).getNodeValue());


				celement=(Element) element.getElementsByTagName("showimage").item(0);
				cnodelist=celement.getChildNodes();   	 
				if(cnodelist!=null && cnodelist.item(0)!=null)
					showObject.setShowImage(cnodelist.item(0).getNodeValue()); 

				celement=(Element) element.getElementsByTagName("showfacebook").item(0);
				cnodelist=celement.getChildNodes();   	 
				if(cnodelist!=null && cnodelist.item(0)!=null)
					showObject.setShowFacebook(cnodelist.item(0).getNodeValue());

				celement=(Element) element.getElementsByTagName("showwebsite").item(0);
				cnodelist=celement.getChildNodes();  
				if(cnodelist!=null && cnodelist.item(0)!=null)
					showObject.setShowWebsite(cnodelist.item(0).getNodeValue());
				
				celement=(Element) element.getElementsByTagName("showemail").item(0);
				cnodelist=celement.getChildNodes();  
				if(cnodelist!=null && cnodelist.item(0)!=null)
					showObject.setShowEmail(cnodelist.item(0).getNodeValue());
				
				celement=(Element) element.getElementsByTagName("showlength").item(0);
				cnodelist=celement.getChildNodes();  
				if(cnodelist!=null && cnodelist.item(0)!=null)
					showObject.setShowLength(cnodelist.item(0).getNodeValue());
				celement=(Element) element.getElementsByTagName("showlanguage").item(0);
				cnodelist=celement.getChildNodes();  
				if(cnodelist!=null && cnodelist.item(0)!=null)
					showObject.setShowLanguage(cnodelist.item(0).getNodeValue());
				
				celement=(Element) element.getElementsByTagName("ShowTime").item(0);
				cnodelist=celement.getChildNodes();  
				if(cnodelist!=null && cnodelist.item(0)!=null)
				{
					// The raw time is stored first and then read back through the getter for
					// conversion, so both values come from the same text; when getLocalTime cannot
					// parse it, both fields end up equal.
					showObject.setShowTime(cnodelist.item(0).getNodeValue());
					showObject.setLocalShowTime(getLocalTime(showObject.getShowTime()));
					
				}
					

				
				ScheduledShowList.add(showObject); 

			}
		}    
		return ScheduledShowList;

	}
	/**
	 * Reads nine episode tags into an EpisodeObj per record, with AirDate and both links kept
	 * exactly as received.
	 */
	public List<EpisodeObj> FetchEpisodeList(String response) throws ParserConfigurationException, SAXException, IOException
	{					


		//  Set DocumentBolderFactory Object Instance   
		DocumentBuilderFactory dbfex = DocumentBuilderFactory.newInstance();    
		DocumentBuilder dbex = dbfex.newDocumentBuilder();    

		//  Set InputSource and Create InputSource Reader     
		InputSource inStream = new InputSource();
		inStream.setEncoding("UTF-8");   
		inStream.setCharacterStream(new StringReader(response));    

		Document docex = dbex.parse(inStream);    
		//  Set NodeList for parsing    
		NodeList nodelist = docex.getElementsByTagName("record");    
		Node node2;    
		Element element;     

		//  Number of records    
		int length = nodelist.getLength();    
		NodeList cnodelist;//c for child node list
		Element celement;

		if(length > 0)    
		{    
			for (int i=0;i<length;i++)    
			{    
				EpisodeObj showObject = new EpisodeObj();    
				node2 = nodelist.item(i);  
				element = (Element) node2; 

				cnodelist=element.getElementsByTagName("episodeid");   
				celement=(Element) cnodelist.item(0);   	 
				cnodelist = celement.getChildNodes(); 
				if(cnodelist!=null && cnodelist.item(0)!=null)
					showObject.setId(cnodelist.item(0).getNodeValue()); 

				celement=(Element) element.getElementsByTagName("episodeno").item(0);
				cnodelist=celement.getChildNodes();   	 
				if(cnodelist!=null && cnodelist.item(0)!=null)
					showObject.setENO(cnodelist.item(0).getNodeValue()); 

				// Episode tags mix capitalised names such as Title and Description with lower-case
				// ones like episodeno, and each lookup has to match the response exactly.
				celement=(Element) element.getElementsByTagName("Title").item(0);
				cnodelist=celement.getChildNodes();   	 
				if(cnodelist!=null && cnodelist.item(0)!=null)
					showObject.setTitle(cnodelist.item(0).getNodeValue()); 

				celement=(Element) element.getElementsByTagName("Keywords").item(0);
				cnodelist=celement.getChildNodes();   	 
				if(cnodelist!=null && cnodelist.item(0)!=null)
					showObject.setKeyWord(cnodelist.item(0).getNodeValue());

				celement=(Element) element.getElementsByTagName("Description").item(0);
				cnodelist=celement.getChildNodes();  
				if(cnodelist!=null && cnodelist.item(0)!=null)
					showObject.setDescription(cnodelist.item(0).getNodeValue());

				celement=(Element) element.getElementsByTagName("AirDate").item(0);
				cnodelist=celement.getChildNodes();   	 
				if(cnodelist!=null && cnodelist.item(0)!=null)
					showObject.setAirDate(cnodelist.item(0).getNodeValue()); 

				celement=(Element) element.getElementsByTagName("iPhoneLink").item(0);
				cnodelist=celement.getChildNodes();   	 
				if(cnodelist!=null && cnodelist.item(0)!=null)
					showObject.setiPhoneLink(cnodelist.item(0).getNodeValue()); 
				
				celement=(Element) element.getElementsByTagName("iPhonevideoLink").item(0);
				cnodelist=celement.getChildNodes();   	 
				if(cnodelist!=null && cnodelist.item(0)!=null)
					showObject.setiPHoneVideoLink(cnodelist.item(0).getNodeValue()); 

				celement=(Element) element.getElementsByTagName("Image").item(0);
				cnodelist=celement.getChildNodes();   	 
				if(cnodelist!=null && cnodelist.item(0)!=null)
					showObject.setImageName(cnodelist.item(0).getNodeValue()); 



				EpisodeObjectList.add(showObject); 

			}
		}    
		return EpisodeObjectList;

	}

	/**
	 * Shifts the hour of an hour:minute text by SplashActivity.edtOffset, wrapping once across
	 * midnight, and keeps the minute part as text. It returns the input unchanged when there is no
	 * colon or the hour is not a number.
	 */
	public String getLocalTime(String time)
	{
		// Splitting on every colon means a value with seconds, such as 10:15:30, yields three
		// parts; only the first two are used, so the result drops the seconds.
		String arr[] = time.split(":");
		// a time without a colon, such as an empty or placeholder value, is kept as it came
		if(arr.length < 2)
			return time;
		Log.d(TAG, "Length of splitted array is "+arr.length); //arr[1] =   26 pm arr[0] =15
		Log.d(TAG, "Item at position 0 is  "+arr[0]); //arr[1] =   26 pm arr[0] =15
		Log.d(TAG, "Item at position 1 is  "+arr[1]); //arr[1] =   26 pm arr[0] =15

		
		// seperating pm and am from hr and mints 
		if(arr!=null &&arr[1].length()>1&& arr[1]!=null)
		{
			if(arr[1].contains("am"))
			{
				arr[1] =arr[1].replace("am", "");
			}
			if(arr[1].contains("pm"))
			{
				arr[1] =arr[1].replace("pm", "");
			}
		}
		int t;
		try {
			
			// trim lets a spaced hour such as " 9" parse as 9; a non-numeric hour, as in xx:30,
			// makes valueOf throw, and the original text is returned.
			t = Integer.valueOf(arr[0].trim());
		} catch (Exception e) 
		{
			e.printStackTrace();
			return time;
		}
		
		
		// shift the hour by the offset, wrapping around midnight
		if (SplashActivity.edtOffset + t >= 24) {
			
			// String concatenation logs t and the offset side by side, so hour 22 with offset 5
			// appears as 225, not 27.
			Log.d("Parsing", "" + t + SplashActivity.edtOffset + " ");
			// Sum at or above 24: offset 5 and hour 22 give 27, written as 3 followed by the colon
			// and the minute text.
			time = ""
					+ (SplashActivity.edtOffset + t - 24) + ":"
					+ arr[1];} 
		else if (SplashActivity.edtOffset + t < 0) {
			
			// Sum below zero: offset -5 and hour 2 give -3, and adding 24 writes 21.
			time = ""
					+ (SplashActivity.edtOffset + t + 24) + ":"
					+ arr[1];
			
			
			
		} else {
			
			// Hours are not zero-padded, so 08:05 with offset 1 becomes 9:05, and even with offset
			// 0 the leading zero of 08 is lost.
			time = ""
					+ (SplashActivity.edtOffset + t)+ ":"
					+ arr[1] ;
	}
		// Any trailing space left by marker removal, as in 26 from "26 pm", stays in the returned
		// text.
		return time;
	
	}

	/**
	 * Streams the response with a pull parser and sets ApplicationClass.hideLiveTvTab and
	 * hideScheduleTab from the text of streaming and scheduling tags; nothing is returned, so the
	 * static flags are the output.
	 */
	public void ParseTabsApi(String response) throws XmlPullParserException, IOException
	{

		System.out.println("IN Parse Tabs api");
		// CurrentTag keeps the name of the last opened tag and is never reset on END_TAG, so text
		// events after a closing tag are still attributed to it.
		String CurrentTag="";
		String CurrentText="";

		XmlPullParserFactory factory= XmlPullParserFactory.newInstance();
		// With namespace awareness on, getName returns the local name without any prefix.
		factory.setNamespaceAware(true);
		XmlPullParser xpp= factory.newPullParser();
		xpp.setInput(new StringReader(response));  
		int eventType= xpp.getEventType();


		// Each pass handles the current event and then advances with next at the bottom of the
		// loop; reaching END_DOCUMENT ends it.
		while(eventType!=XmlPullParser.END_DOCUMENT)
		{
			if(eventType==XmlPullParser.START_DOCUMENT)
			{              
			}
			else if(eventType==XmlPullParser.START_TAG)
			{
				CurrentTag=xpp.getName();
				if(CurrentTag.equalsIgnoreCase("streaming"))
				{
				}
				if(CurrentTag.equalsIgnoreCase("scheduling"))
				{
				}
			}
			else if(eventType==XmlPullParser.END_TAG)             
			{
				if(xpp.getName().equalsIgnoreCase("record"))
				{

				}

			}
			else if(eventType==XmlPullParser.TEXT)
			{
				// Whitespace between tags also arrives as TEXT; once trimmed it is empty, matches
				// neither 0 nor 1, and so leaves both flags as they were.
				CurrentText=xpp.getText().trim();
				System.out.println("current text is "+CurrentText);
				// "0" hides the tab, "1" shows it
				if(CurrentTag.equalsIgnoreCase("streaming"))
				{
					System.out.println("current text value in boolean "+CurrentText.trim().equalsIgnoreCase("0"));


					// A value other than 0 or 1 leaves the flag untouched, so it keeps whatever
					// value it held before this call.
					if( CurrentText.trim().equalsIgnoreCase("0"))
					{
						ApplicationClass.hideLiveTvTab=true;

						System.out.println("Now value "+ApplicationClass.hideLiveTvTab);

					}
					else
						if(CurrentText.trim().equalsIgnoreCase("1"))
						{
							ApplicationClass.hideLiveTvTab=false;

						}
				}
				if(CurrentTag.equalsIgnoreCase("scheduling"))
				{
					if( CurrentText.trim().equalsIgnoreCase("0"))
					{
						ApplicationClass.hideScheduleTab=true;

					}
					else
						if(CurrentText.trim().equalsIgnoreCase("1"))
						{
							ApplicationClass.hideScheduleTab=false;

						}
				}

			}
			// next throws XmlPullParserException on malformed input, and any flags already set by
			// earlier events stay set.
			eventType = xpp.next();    
		}


	} 

}
