/*
 * Maps the device's active network to one of four int codes by asking the system connectivity
 * service.
 */
package com.privenex.uxcontrol.uicontrol.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Tells which kind of network the device is connected through. */
public final class UiNetworkConnection
{
	public static final int NOT_CONNECTED = 0;
	public static final int WIFI_CONNECTED = 1;
	public static final int MOBILE_CONNECTED = 2;
	public static final int OTHER_CONNECTED = 3;

	public static int getNetworkConnectionInfo(Context a_oContext)
	{
		ConnectivityManager oManager = (ConnectivityManager)a_oContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing service, no active network, or a network that is not yet connected all give
		// NOT_CONNECTED.
		if (oManager == null)
			return NOT_CONNECTED;
		NetworkInfo oInfo = oManager.getActiveNetworkInfo();
		if (oInfo == null || !oInfo.isConnected())
			return NOT_CONNECTED;
		switch (oInfo.getType())
		{
		case ConnectivityManager.TYPE_WIFI:
			return WIFI_CONNECTED;
		case ConnectivityManager.TYPE_MOBILE:
			return MOBILE_CONNECTED;
		// Any transport type other than Wi-Fi or mobile gives OTHER_CONNECTED.
		default:
			return OTHER_CONNECTED;
		}
	}
}
