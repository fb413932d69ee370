/*
 * Activity with no body of its own, so it only inherits Activity behaviour.
 */
package com.quavivex.app;

import android.app.Activity;

public class ContactUsActivity extends Activity{

}
