/*
 * Tab group that starts no child screen; it only runs the base setup.
 */
package com.quavivex.app;

import android.os.Bundle;

public class TabGroup5 extends TabGroupActivity

{



	@Override

	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

	}

}
