/*
 * WebView subclass that adds no behaviour; its constructor only forwards the context.
 */
package com.alnoria;

import android.content.Context;
import android.webkit.WebView;

public class WebViewClass extends WebView {

	public WebViewClass(Context context) {
		super(context);
	}
}
