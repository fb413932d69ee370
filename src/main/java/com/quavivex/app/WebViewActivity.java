/*
 * Shows a page in a WebView, titled from the intent's "header" extra. A "link" that contains a
 * fixed marker substring is loaded directly as a URL. Any other link is passed to Http.CallAPI on
 * a worker thread, and the unwrapped reply is loaded as inline HTML. The link field is shared
 * between threads: the worker overwrites it with the fetched HTML, and the Handler then reads it
 * on the UI thread. The progress bar appears when loading starts and is hidden once inline HTML is
 * loaded or a new picture is drawn.
 */
package com.quavivex.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Picture;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnoria.ApiResponseObject;
import com.alnoria.Http;
import com.cylaRa.R;

public class WebViewActivity extends Activity implements View.OnClickListener {
	WebView webView;
	ProgressBar progressBar;
	String link = "", header = "";
	TextView Header;
	RelativeLayout backBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);
		webView = (WebView) findViewById(R.id.web_view);
		progressBar = (ProgressBar) findViewById(R.id.pbar);
		Header = (TextView) findViewById(R.id.headtxt);
		backBtn = (RelativeLayout) findViewById(R.id.backbtn);
		backBtn.setOnClickListener(this);
		Bundle b = getIntent().getExtras();
		if (b != null) {
			System.out.println(b.getString("header"));

			link = b.getString("link");
			header = b.getString("header");
			Header.setText(header);
		}
		// Created on the UI thread in onCreate, so handleMessage runs there too. The message
		// carries nothing, because the HTML is read from link, which the worker sets before
		// sending it.
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				System.out.println("link is " + link);
				// The string is rendered as a utf-8 HTML document with an empty base URL, not
				// fetched as an address.
				webView.loadDataWithBaseURL("", link, "text/html", "utf-8", null);
				progressBar.setVisibility(View.INVISIBLE);
			}
		};
		// Fetches the page content from the API and strips the response wrapper before display
		final Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				ApiResponseObject responseobj = Http.CallAPI(null, link);
				link = responseobj.getResponse();
				// Together with the next line, <responce><![CDATA[<p>Hi</p>]]></responce> becomes
				// <p>Hi</p>.
				link = link.replace("<responce>", "").replace("</responce>", "");
				link = link.replace("<![CDATA[", "").replace("]]>", "");
				handler.sendEmptyMessage(0);
			}
		});
		if (link.contains("mediatechnology"))
			webView.loadUrl(link);
		else {
			// shown here, on the UI thread, as the worker may not touch views
			progressBar.setVisibility(View.VISIBLE);
			t.start();
		}
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				progressBar.setVisibility(View.VISIBLE);
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Log.d("Overriden url is ", url);
				if (url.contains("mailto"))
					openEmailComposer();
				else {
					Log.d("Overriden url2 is ", url.replace("\"", "").replace("\\", ""));
					view.loadUrl(url.replace("\"", "").replace("\\", ""));
				}
				return true;
			}
		});

		// Hides the bar once the WebView draws new content, which also covers pages opened through
		// loadUrl.
		webView.setPictureListener(new WebView.PictureListener() {
			@Override
			public void onNewPicture(WebView arg0, Picture arg1) {
				progressBar.setVisibility(View.INVISIBLE);
			}
		});

		 backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}

	public void openEmailComposer() {
		// The message/rfc822 type narrows the chooser to mail apps. The recipient comes from a
		// string resource, and the subject and body start empty.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("message/rfc822");
		intent.putExtra(Intent.EXTRA_EMAIL, new String[] { getResources().getString(R.string.emailto)});
		intent.putExtra(Intent.EXTRA_SUBJECT, "");
		intent.putExtra(Intent.EXTRA_TEXT, "");
		startActivity(Intent.createChooser(intent, "Mail us"));

	}

	@Override
	public void onClick(View v) {
		if (v == backBtn)
			finish();
	}
}
