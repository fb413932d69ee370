/*
 * Calls ParsingClass and DoAsyncTask directly, without opening screens. The tests cover empty XML
 * elements, a reply that is not XML, the hour shift in getLocalTime and the tab flags set by
 * ParseTabsApi. reply builds the minimal response these parsers read: a single record under
 * response, with child elements taken from name=value strings. getLocalTime reads the static
 * SplashActivity.edtOffset and ParseTabsApi writes static ApplicationClass flags, so both tests
 * touch state shared by the whole test run.
 */
package com.quavivex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.Application.ApplicationClass;
import com.BellaDor.DoAsyncTask;
import com.alnoria.ParentObject;
import com.alnoria.ParsingClass;
import com.cylaRa.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ParsingTest extends AppTest {

	/** One record with the given elements, each written name=value. */
	static String reply(String... elements) {
		StringBuilder xml = new StringBuilder("<response><record>");
		for (String e : elements) {
			// The limit -1 keeps an empty trailing value, so "stationlogo=" gives ["stationlogo",
			// ""] and writes an empty element. The default split would give a one-element array,
			// and nv[1] would throw.
			String[] nv = e.split("=", -1);
			xml.append('<').append(nv[0]).append('>').append(nv[1]).append("</").append(nv[0]).append('>');
		}
		return xml.append("</record></response>").toString();
	}

	@Test
	public void anEmptyElementLeavesItsFieldEmpty() throws Exception {
		// One parser instance serves all seven methods. Each call gets a one-record reply with one
		// element left empty and checks that the matching getter returns "" for it.
		ParsingClass p = new ParsingClass();
		assertEquals("", p.ParseTvChannels(reply("stationid=1", "stationname=One", "stationlogo=", "broadcasttypeid=1",
				"iaudiourl=a", "ivideourl=v")).get(0).getStrLogo());
		assertEquals("", p.ParseNewsTypeList(reply("typeid=1", "newstypename=")).get(0).getType());
		assertEquals("", p.FetchNews(reply("newsid=1", "newsheading=h", "newstime=t", "source=s", "newslanguage=EN",
				"newsdetail=d", "newsimage=")).get(0).getImageName());
		assertEquals("", p.ParseHostList(reply("firstname=A", "lastname=B", "title=T", "description=D", "photo=p",
				"phone=1", "website=", "facebook=f", "email=e", "episodeid=1")).get(0).getStrWebSite());
		assertEquals("", p.ParseProgramsList(reply("showid=1", "showname=n", "showdescription=d", "showhost=h",
				"showimage=", "showfacebook=", "showwebsite=", "showemail=", "showphone=", "showlanguage=EN",
				"showlength=1", "ShowTime=7:00")).get(0).getImageName());
		assertEquals("", p.FetchEpisodeList(reply("episodeid=1", "episodeno=1", "Title=t", "Keywords=", "Description=d",
				"AirDate=a", "iPhoneLink=l", "iPhonevideoLink=v", "Image=i")).get(0).getKeyWord());
		// Station info nests a BroadcastCoverage list of bcrecord elements inside the record,
		// which reply cannot build, so this XML is written out in full.
		assertEquals("", p.ParseStationInfo("<response><record><Name>S</Name><Notes></Notes><Address>a</Address>"
				+ "<ContactInfo>c</ContactInfo><BroadcastType>b</BroadcastType><BroadcastCoverageID>1</BroadcastCoverageID>"
				+ "<Logo>l</Logo><BroadcastCoverage><bcrecord><BroadcastCoverage>FM</BroadcastCoverage><Name>N</Name>"
				+ "<Description>D</Description><Cordinates>0,0</Cordinates><Coverage>1 km</Coverage><MapofCoverage>m"
				+ "</MapofCoverage></bcrecord></BroadcastCoverage></record></response>").get(0).getNotes());
	}

	/** The server's "0" is no XML: the failure is printed and the listener runs with no list. */
	@Test
	public void aReplyThatIsNotXmlStillCallsTheListenerWithNoList() throws Exception {
		// The request goes to the URL held in the reportUpload string, and its reply fails to
		// parse. The listener must still be called with -1, and the object's list must stay null.
		ParentObject object = new ParentObject(RuntimeEnvironment.getApplication(),
				RuntimeEnvironment.getApplication().getString(R.string.reportUpload), null, 1, null);
		// A one-element array lets the lambda store the error code, since a lambda can only
		// capture effectively final locals; 0 means the listener has not run yet.
		final int[] code = { 0 };
		DoAsyncTask task = new DoAsyncTask(object);
		task.setTasklistener((t, errorCode) -> code[0] = errorCode);
		task.execute();
		waitFor(() -> code[0] != 0);
		assertEquals(-1, code[0]);
		assertNull(object.getLiveChannelObjectList());
	}

	@Test
	public void localTimeShiftsTheHourAcrossMidnightAndKeepsATimeThatIsNoTime() {
		ParsingClass p = new ParsingClass();
		// edtOffset is a static field read by getLocalTime, so its old value is saved here and
		// restored in finally to leave other tests unaffected.
		int offset = SplashActivity.edtOffset;
		try {
			SplashActivity.edtOffset = 3;
			// With offset 3, 22:15 becomes hour 25 and wraps to 1:15, and 7:05 becomes 10:05; the
			// minutes are kept as given.
			assertEquals("1:15", p.getLocalTime("22:15"));
			assertEquals("10:05", p.getLocalTime("7:05"));
			SplashActivity.edtOffset = -3;
			// With offset -3, hour 1 becomes -2 and wraps to 22. A non-numeric hour, or a string
			// with no colon such as TBA, comes back unchanged.
			assertEquals("22:15", p.getLocalTime("1:15"));
			assertEquals("ab:15", p.getLocalTime("ab:15"));
			assertEquals("TBA", p.getLocalTime("TBA"));
		} finally {
			SplashActivity.edtOffset = offset;
		}
	}

	@Test
	public void tabsReplyTurnsEachTabOnAndOff() throws Exception {
		ParsingClass p = new ParsingClass();
		// streaming 0 hides the Live TV tab and scheduling 1 shows the schedule tab. The second
		// call flips both values, which shows the flags are written on every call, not only turned
		// on.
		p.ParseTabsApi("<record><streaming>0</streaming><scheduling>1</scheduling></record>");
		assertTrue(ApplicationClass.hideLiveTvTab);
		assertFalse(ApplicationClass.hideScheduleTab);
		p.ParseTabsApi("<record><streaming>1</streaming><scheduling>0</scheduling></record>");
		assertFalse(ApplicationClass.hideLiveTvTab);
		assertTrue(ApplicationClass.hideScheduleTab);
	}
}
