package com.alnoria;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The episode carousel: a Gallery that coverflow_page.xml places under coverflow_layout.
 */
public class CoverFlow extends Gallery {

	public CoverFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
