package com.quavivex.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cylaRa.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): launches the app as Android's launcher would, in its host
 * Robolectric, against the stub API server, follows it to Home, prints Home's tiles and writes a
 * screenshot to target/home.png. Plain `mvn test` does not run it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

	@Test
	public void start() throws Exception {
		Tabactivity tabs = startApp();
		ListView tiles = (ListView) screen(tabs, HomeActivity.class).findViewById(R.id.homelist);
		System.out.println("Home shows:");
		for (int i = 0; i < tiles.getAdapter().getCount(); i++)
			System.out.println("  " + ((TextView) row(tiles, i).findViewById(R.id.titletxt)).getText());
		View screen = tabs.getWindow().getDecorView();
		screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		screen.layout(0, 0, 480, 800);
		Bitmap shot = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		try (FileOutputStream out = new FileOutputStream("target/home.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/home.png");
	}
}
