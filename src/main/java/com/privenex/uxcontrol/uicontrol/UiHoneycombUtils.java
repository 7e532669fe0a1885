/*
 * Wraps an Activity call that exists only from Honeycomb on behind an SDK_INT check, so older
 * devices skip it, and re-exports the sensor-landscape orientation constant.
 */
package com.privenex.uxcontrol.uicontrol;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;

/** Calls that exist only from Android 3.0 (Honeycomb) on. */
public final class UiHoneycombUtils
{
	public static final int SCREEN_ORIENTATION_SENSOR_LANDSCAPE = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;

	public static void invalidateOptionsMenuIfPossible(Activity a_oActivity)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			a_oActivity.invalidateOptionsMenu();
	}
}
