package com.quavivex.app;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.cylaRa.R;

import org.junit.Test;

public class StartTest extends AppTest {

	@Test
	public void startOpensHomeWithSixTiles() throws Exception {
		Tabactivity tabs = startApp();
		assertEquals(0, Tabactivity.tabhost.getCurrentTab());
		HomeActivity home = screen(tabs, HomeActivity.class);
		ListView tiles = (ListView) home.findViewById(R.id.homelist);
		assertEquals(6, tiles.getAdapter().getCount());
		assertEquals("Live TV", ((TextView) row(tiles, 0).findViewById(R.id.titletxt)).getText().toString());
	}
}
