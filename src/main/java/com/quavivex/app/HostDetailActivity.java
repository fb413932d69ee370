/*
 * Shows one host's profile in a WebView. onCreate reads the HostObject passed under "object", sets
 * the header to the host's first and last name, builds an HTML page from the host's fields and
 * loads it. A WebViewClient shows the progress bar while a page loads and hides it when loading
 * finishes, and the picture listener also hides it; a failed load steps back in history when there
 * is history to go back to. The client handles every link tap itself: the phone link starts a call
 * to the host's number, and any other link loads in the same view.
 */
package com.quavivex.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Picture;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnoria.HostObject;
import com.cylaRa.R;

public class HostDetailActivity extends Activity implements View.OnClickListener {


	WebView webView;
	ProgressBar Progressbar;
	TextView HeaderText;
	ImageView ZoomInBtn;
	ImageView ZoomOutBtn;
	HostObject hostobject;
	private RelativeLayout backBtn;
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);


		webView = (WebView)findViewById(R.id.web_view);
		Progressbar = (ProgressBar)findViewById(R.id.pbar);
		
		// The transparent color is replaced by the drawable set on the next line, so that drawable
		// is what shows behind the page.
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.setBackgroundResource(R.drawable.background);
		
		HeaderText = (TextView)findViewById(R.id.headtxt);
		backBtn = (RelativeLayout) findViewById(R.id.backbtn);
		backBtn.setOnClickListener(this);
		ZoomInBtn = (ImageView)findViewById(R.id.zoomin);
		ZoomOutBtn = (ImageView)findViewById(R.id.zoomout);
		ZoomInBtn.setOnClickListener(this);
		ZoomOutBtn.setOnClickListener(this);
			
		webView.getSettings().setDefaultFontSize(12);
		webView.getSettings().setBuiltInZoomControls(true);
		
		// setDisplayZoomControls exists only from Honeycomb, so older devices keep just the built-in
		// zoom.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
			webView.getSettings().setDisplayZoomControls(true);
		}

		Bundle b = getIntent().getExtras();
		if(b!=null)
		{
			// hostobject is read both by the HTML builder below and by the call branch in
			// shouldOverrideUrlLoading.
			hostobject = (HostObject) b.getSerializable("object");
			HeaderText.setText(hostobject.getStrFirstName()+" "+hostobject.getStrLastName());
		}


		webView.setWebViewClient(new WebViewClient()
		{

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				// Without history the error page stays as it is.
				if(view.canGoBack())
					view.goBack();

			}


			public void onPageStarted(WebView view,String url,Bitmap favicon)
			{
				Progressbar.setVisibility(View.VISIBLE);
				super.onPageStarted(view, url,favicon);
			}
			
			@Override
			public void onPageFinished(WebView view, String url) {
				Progressbar.setVisibility(View.INVISIBLE);
				super.onPageFinished(view, url);
			}


			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				System.out.println("URL is "+url);
				// The phone link in the page points to "callintent"
				if(url.contains("callintent"))
				{
					// The number comes from the host object, not from the URL, so the page text
					// plays no part in what is dialed.
					Intent callIntent = new Intent(Intent.ACTION_CALL);
					callIntent.setData(Uri.parse("tel:"+hostobject.getStrPhone()));
					startActivity(callIntent);
				}
				else
				view.loadUrl(url);
				// Returning true for every URL stops the WebView from loading anything on its own;
				// non-call links are loaded by the loadUrl call above instead.
				return true;
			}

		});

		webView.setPictureListener(new WebView.PictureListener(){

			@Override
			public void onNewPicture(WebView arg0, Picture arg1) {
				// Hides the bar whenever new content is drawn, in addition to the hide in
				// onPageFinished.
				Progressbar.setVisibility(View.INVISIBLE);			
			}
		});

		String strhtml = "<html><body><img src='"+htmlText(hostobject.getStrPhoto())+"'  height='250' width='320'/><br/><br/>FirstName : "+htmlText(hostobject.getStrFirstName())+"<br/> " +
				"Last name : "+htmlText(hostobject.getStrLastName()) + " <br/> Title : "+ htmlText(hostobject.getStrTitle())+"<br/>" +
				"Descrption : "+ htmlText(hostobject.getStrDescription()) +"<br/> Phone : <a href='callintent'>" + htmlText(hostobject.getStrPhone())+"</a> <br/> Website : <a href='http://" + htmlText(hostobject.getStrWebSite())+"'>"+ htmlText(hostobject.getStrWebSite()) +
				"</a> <br/>Facebook : <a href='http://" + htmlText(hostobject.getStrFacebook()) +"'>"+htmlText(hostobject.getStrFacebook()) +"</a><br/>E-mail : "+htmlText(hostobject.getStrEmail())+"<br/></body></html>";
		
		// The page is handed over as a string rather than fetched, with an empty base URL and a
		// null history URL.
		webView.loadDataWithBaseURL("", strhtml, "text/html", "utf-8",null);
		webView.getSettings().setJavaScriptEnabled(true);
	}


	/**
	 * String.valueOf turns a null field into the text "null", and htmlEncode then escapes the HTML
	 * special characters. For example, Tom & 'Co' becomes Tom &amp; &#39;Co&#39;, so a quote
	 * inside a value cannot close the attribute it sits in.
	 */
	private static String htmlText(Object value) {
		return TextUtils.htmlEncode(String.valueOf(value));
	}


	@Override
	public void onClick(View v) {
		System.out.println("oNclick");

		if(v == backBtn){
			finish();
		}
	}

}
