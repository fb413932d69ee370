/*
 * Shows one news item, passed as a serializable extra under "object", in a WebView. onCreate binds
 * the views first, then builds a small HTML page from the item's image, heading and description,
 * and loads it with zoom controls enabled. onClick closes the screen when the back area is tapped.
 */
package com.quavivex.app;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.alnoria.NewsObject;
import com.cylaRa.R;

public class NewsDetailActivity extends Activity implements View.OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);
		setUpUi();
		Bundle b = getIntent().getExtras();
		if (b != null) {
			newsobject = (NewsObject) b.getSerializable("object");
		}
		// The image source and heading go through htmlEncode so quotes and angle brackets stay
		// literal, and String.valueOf turns a null value into the text "null".
		String strHtml = "<p align='center'><img src='"+TextUtils.htmlEncode(String.valueOf(newsobject.getImageName()))+"' height=180 width=320>" +
				"<br><b>"+TextUtils.htmlEncode(String.valueOf(newsobject.getHeading()))+"</b>" +
				"<br>"+newsobject.getDescription();
		webView.getSettings().setBuiltInZoomControls(true);
		// An empty base URL and no history URL are passed, so the page comes only from the string
		// built above.
		webView.loadDataWithBaseURL("", strHtml, "text/html", "UTF-8", null);
	}

	/**
	 * Must run after setContentView, since findViewById searches the inflated layout; it also
	 * makes this activity the click listener for the back and zoom views.
	 */
	private void setUpUi() {
		progressBar = (ProgressBar) findViewById(R.id.pbar);
		webView = (WebView) findViewById(R.id.web_view);
		BackBtn=(RelativeLayout) findViewById(R.id.backbtn);
		ZoomIn=(ImageView) findViewById(R.id.zoomin);
		ZoomOut=(ImageView) findViewById(R.id.zoomout);

		ZoomIn.setOnClickListener(this);
		ZoomOut.setOnClickListener(this);
		BackBtn.setOnClickListener(this);
	}

	WebView webView;
	ProgressBar progressBar;
	NewsObject newsobject;
	private RelativeLayout BackBtn;
	ImageView ZoomIn;
	ImageView ZoomOut;

	@Override
	public void onClick(View v) {
		if (v == BackBtn) {
			finish();
		} 
	}

}
