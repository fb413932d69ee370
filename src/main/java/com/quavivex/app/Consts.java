/*
 * Static fields shared by the whole app for screen size, tab index, retry count, time offset,
 * device id and preferences. errorCode starts at -1. The other numeric fields start at 0, and
 * metrics and pref stay null until other code sets them.
 */
package com.quavivex.app;

import android.content.SharedPreferences;
import android.util.DisplayMetrics;

public class Consts {
	  public static final String DEVICETYPE = "Android";
	  public static int currentTab = 0;
	  public static final boolean DEBUG = true;
	  public static int width = 0;
	  public static int height = 0;
	  public static double screenInches = 0;
	  public static DisplayMetrics metrics;
	  public static int no_Of_Retries = 0;
	  public static int errorCode = -1;
	  public static String DEVICE_ID="";
	  public static SharedPreferences pref; 
	  public static int hourDifference=0;
  }
