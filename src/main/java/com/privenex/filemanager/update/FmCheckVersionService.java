/*
 * Checks a remote XML file for a newer app version and reports the outcome as a broadcast. Binding
 * starts the check: onBind stores the URL, current version and MCC/MNC from the intent extras,
 * then starts a background thread. That thread runs onCheckApkVersion, which fetches and parses
 * the XML through getVersionCheck and httpToData. It compares the chosen version with the digits
 * taken from the current version, broadcasts DOCMASTER_UPDATE_RESULT with an int "result" extra,
 * and stops the service. Parse results are kept in static fields, so a value found by an earlier
 * check stays set until it is overwritten.
 */
package com.privenex.filemanager.update;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class FmCheckVersionService extends Service {
	
	/**
	 * Number of attributes a Device tag must have before its values are read. Any other count
	 * skips the tag.
	 */
	public static final int UPDATER_ATTRIBUTES_COUNT	= 5;
	/**
	 * Attribute value that acts as a wildcard: a Device attribute equal to it, ignoring case,
	 * matches any device.
	 */
	public static final String UPDATE_ATTR_UNUSABLE		= "unusable";
	
	private Thread updateThread;

	/* XML */
	static final int eXML_NONE = 0;
	/**
	 * Parser states. START_TAG sets the state and END_TAG resets it to eXML_NONE. Version text is
	 * taken only while the state is eXML_VERSION.
	 */
	static final int eXML_VERSION = 1;
	static final int eXML_DEVICEINFO = 2;
	
	String mstrCheckVersionURL = null;
	public static final String DOCMASTER_UPDATE_RESULT = "com.privenex.polaris.office.ACTION_UPDATE_RESULT";	
		
	/**
	 * Set from the "CURRENT_VER" extra and read by loadCurrentVersion.
	 */
	static String mstrCurVersion = null;
	static String mstrNewVersion = null;
	
	/**
	 * Filled in order from the five attributes of the latest Device tag: model, MCC, MNC, SDK
	 * level, product.
	 */
	static String mstrDeviceInfo = null;
	static String mstrDeviceMCC = null;
	static String mstrDeviceMNC = null;
	static String mstrDeviceSDK = null;
	static String mstrDeviceProduct = null;
	
	/**
	 * Device MCC/MNC passed in by the caller and compared with the Device attributes.
	 */
	static String mstrMCC = null;
	static String mstrMNC = null;

	/**
	 * Matches a run of four or more digits. It pulls the numeric build out of a longer
	 * current-version string.
	 */
	private static Pattern parseVersion = Pattern.compile("\\d{4,}");
	
	@Override
	public void onCreate() {

	}
		
	@Override
	public void onStart(Intent intent, int startId) {
		
	}
	
	private final IBinder mBinder = new UpdateBinder();

	public class UpdateBinder extends Binder {
		public FmCheckVersionService getService() {
			return FmCheckVersionService.this;
		}
	}
	
	@Override
	public IBinder onBind(Intent arg0) {
			
		// Each bind reads the extras again and starts a new check thread.
		mstrCheckVersionURL = arg0.getStringExtra("DOWNLOAD_URL");
		mstrCurVersion = arg0.getStringExtra("CURRENT_VER");
		mstrMCC = arg0.getStringExtra("CURRENT_MCC");
		mstrMNC = arg0.getStringExtra("CURRENT_MNC");
		updateProcess();		
		return mBinder;
	}
	
	@Override
	public boolean onUnbind(Intent arg0) {
		return true;
	}
	
	@Override
	public void onDestroy() {
		
	}
	
	private void updateProcess()
	{
		updateThread = new Thread(null, backgroundUpdate, "update_docMaster");
		// Polled by httpToData. Clearing it makes the check return -1 or stop parsing.
		mThreadStatus = true;
		updateThread.start();
	}
	
	public boolean mThreadStatus = false;
	public boolean mDownloadStop = false;
	
	private Runnable backgroundUpdate = new Runnable()
	{
		public void run()
		{
			try
			{
				// Any exception path below broadcasts result 3, and so does an invalid URL or
				// non-numeric version text.
				onCheckApkVersion();
			}
			catch (MalformedURLException | NumberFormatException e)
			{		
				Intent oIntent = new Intent(FmCheckVersionService.DOCMASTER_UPDATE_RESULT);	
				oIntent.putExtra("result", 3);
				sendBroadcast(oIntent);	
				stopSelf();
			}
			catch (IOException e)
			{
				Intent oIntent = new Intent(FmCheckVersionService.DOCMASTER_UPDATE_RESULT);	
				oIntent.putExtra("result", 3);
				sendBroadcast(oIntent);	
				stopSelf();
				e.printStackTrace();
			}
		}
	};
	
	public void onCheckApkVersion () throws MalformedURLException, IOException
	{			
		int nCurVersion = 0;		
		int nNewVersion = 0;
		
		Intent oIntent = new Intent(FmCheckVersionService.DOCMASTER_UPDATE_RESULT);
		// A -1 from httpToData (connect failure, failed stream open, or mThreadStatus cleared)
		// ends here as an IOException and result 3. No network gives 0 and does not stop the
		// check.
		if(getVersionCheck(mstrCheckVersionURL) == -1 && mThreadStatus)
			throw new IOException("version check failed");
		if(mstrNewVersion != null)
		{
			// The trimmed text must be a plain integer, so a value like "1.2" throws
			// NumberFormatException, which run() reports as result 3.
			nNewVersion = Integer.parseInt(mstrNewVersion.trim());
			String strCurVersionCheck = loadCurrentVersion();
			
			if(strCurVersionCheck != null)
				nCurVersion = Integer.parseInt(strCurVersionCheck);
			else
				oIntent.putExtra("result", 1);
		}
		
		// Example: server "1500", current "v2.1.1400" gives 1500 > 1400 and result 0. With no
		// version found both stay 0, so the result is 1. The result 1 put above is always replaced
		// here.
		if(nNewVersion > nCurVersion)
		{
			oIntent.putExtra("result", 0);
		}
		else
		{
			// Version text that parsed to 0 gives result 3 instead of 1.
			if(mstrNewVersion != null && nNewVersion == 0)
			{
				oIntent.putExtra("result", 3);
			}
			else
			{
				oIntent.putExtra("result", 1);
			}
		}

		sendBroadcast(oIntent);
		stopSelf();
	}
			
	public int getVersionCheck(String url)
	{
		// Any exception from httpToData, including a rethrown parse error, becomes -1.
		int nZipVersion = -1;
		
		try 
		{
			nZipVersion = httpToData(getApplicationContext(), url);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		return nZipVersion;
	}
	
	/**
	 * Returns 0 when neither mobile nor Wi-Fi is connected. It returns -1 on connect failure, on a
	 * failed stream open, or when mThreadStatus is cleared. Otherwise it returns the HTTP response
	 * code. On a 200 response it also sets mstrNewVersion while parsing.
	 */
	public int httpToData(Context context, String url) throws Exception
	{
		int nResult				= 0;
		int nMatchAttr			= 0;
		String strModelName		= "";
		Process process			= null;
		URL checkUrl			= null;
		HttpURLConnection conn	= null;
		InputStream inputstream	= null;
		XmlPullParser parser	= null;
		
		try
		{
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			parser = factory.newPullParser();
			ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);		
			NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if((mobileNetwork != null && mobileNetwork.isConnected()) || (wifiNetwork != null && wifiNetwork.isConnected()))
			{
				checkUrl = new URL(url);
				conn = (HttpURLConnection)checkUrl.openConnection();
				conn.setRequestMethod("GET");
				
				if(!mThreadStatus)
					return -1;
			}				
			else
				return nResult;
			
			// a failed connect is reported as -1
			nResult = -1;
			try 
			{			
				conn.connect();
			}
			catch(Exception e)
			{ 
				return nResult;
			}
			
			try
			{
			    // Reads the build product name from the system property through a shell command.
			    // It is compared with the fifth Device attribute.
			    process = Runtime.getRuntime().exec("getprop ro.build.product");
			 
			    BufferedReader bufferedReader = new BufferedReader(
			   
			    		new InputStreamReader(process.getInputStream()));
			 
			    strModelName  = bufferedReader.readLine();
			}
			catch (IOException e) {}
			 
			if (process != null)
				process.destroy();
			
			int type = eXML_NONE;
			nResult = conn.getResponseCode();
			
			if(nResult == HttpURLConnection.HTTP_OK)
			{
				if(!mThreadStatus)
					return -1;
				
				try
				{		
					// The body is read from a new stream opened by checkUrl.openStream(), not from
					// conn.
					inputstream	= checkUrl.openStream();
				}
				catch(Exception e)
				{ 
					return -1;
				}
				
				parser.setInput(inputstream, null);				
				int nParserEvent = parser.getEventType();
							
				while (nParserEvent != XmlPullParser.END_DOCUMENT) 
				{
					if(!mThreadStatus)
					{
						mDownloadStop = true;
						break;
					}
					
					switch(nParserEvent)
					{
						case XmlPullParser.START_TAG:
							if(parser.getName().equals("Device"))
							{
								if(parser.getAttributeCount() == UPDATER_ATTRIBUTES_COUNT)
								{
									type = eXML_DEVICEINFO;
									
									mstrDeviceInfo = parser.getAttributeValue(0);
									mstrDeviceMCC = parser.getAttributeValue(1);
									mstrDeviceMNC = parser.getAttributeValue(2);
									mstrDeviceSDK = parser.getAttributeValue(3);
									mstrDeviceProduct = parser.getAttributeValue(4);
								}
								else
								{
									nParserEvent = parser.next();
									continue;
								}
							}
							else if(parser.getName().equals("Version"))
							{
								type = eXML_VERSION;
							}
							break;
						case XmlPullParser.END_TAG:
							type = eXML_NONE;
							break;
							
						case XmlPullParser.TEXT:
							// Every attribute must be the wildcard or equal the device's value:
							// Build.MODEL, the passed MCC/MNC, SDK_INT, and the product name.
							// Before any Device tag has been read the fields are null, so this
							// branch is skipped.
							if(mstrDeviceInfo != null && mstrDeviceMCC != null && mstrDeviceMNC != null && mstrDeviceSDK != null && mstrDeviceProduct != null &&
								   (mstrDeviceInfo.equalsIgnoreCase(UPDATE_ATTR_UNUSABLE) || mstrDeviceInfo.equalsIgnoreCase(Build.MODEL)) &&
								   (mstrDeviceMCC.equalsIgnoreCase(UPDATE_ATTR_UNUSABLE) || mstrDeviceMCC.equalsIgnoreCase(mstrMCC)) &&
								   (mstrDeviceMNC.equalsIgnoreCase(UPDATE_ATTR_UNUSABLE) || mstrDeviceMNC.equalsIgnoreCase(mstrMNC)) &&
								   (mstrDeviceSDK.equalsIgnoreCase(UPDATE_ATTR_UNUSABLE) || mstrDeviceSDK.equalsIgnoreCase(Integer.toString(Build.VERSION.SDK_INT))) &&
								   (mstrDeviceProduct.equalsIgnoreCase(UPDATE_ATTR_UNUSABLE) || mstrDeviceProduct.equalsIgnoreCase(strModelName)))
							{
								// Counts the attributes that are specific rather than wildcard.
								// Example: model wildcard, MCC "450", MNC "05", SDK and product
								// wildcard gives 2.
								int nMatchCount = 0;
								if(!mstrDeviceInfo.equalsIgnoreCase(UPDATE_ATTR_UNUSABLE))
									++nMatchCount;
								if(!mstrDeviceMCC.equalsIgnoreCase(UPDATE_ATTR_UNUSABLE))
									++nMatchCount;
								if(!mstrDeviceMNC.equalsIgnoreCase(UPDATE_ATTR_UNUSABLE))
									++nMatchCount;
								if(!mstrDeviceSDK.equalsIgnoreCase(UPDATE_ATTR_UNUSABLE))
									++nMatchCount;
								if(!mstrDeviceProduct.equalsIgnoreCase(UPDATE_ATTR_UNUSABLE))
									++nMatchCount;
								
								// The most specific matching Device wins. A later entry with the
								// same count also wins because the comparison is <=. Only text
								// inside a Version tag is stored.
								if(nMatchAttr <= nMatchCount)
								{
									nMatchAttr = nMatchCount;
									if(type == eXML_VERSION)
									{
										mstrNewVersion = parser.getText();
									}
								}
							}
							else
							{
								// A non-matching context sets "1" only if no version has been
								// stored yet.
								if(mstrNewVersion == null)
									mstrNewVersion = "1";
							}
							break;
					}
					
					nParserEvent = parser.next();
				}
			}
			else 
			{
				if (conn != null)
				{
					conn.disconnect();
				}
			}
		}
		catch (Exception e)
		{ 
			try
			{
			    if (conn != null) conn.disconnect(); 
			    if (inputstream != null) inputstream.close(); 
			}
			catch (Exception e1) {}
		    // Closes what was opened, then rethrows so getVersionCheck turns the error into -1.
		    throw e; 
		}
		
		return nResult; 
	}
		
	public String loadCurrentVersion()
	{
		String cureentVersion = null;
		
		// Example: "v2.1.1400" yields "1400". A string with no four-digit run yields null.
		Matcher m = parseVersion.matcher(mstrCurVersion);
		if(m.find())
		{
			cureentVersion = m.group();
		}
		
		return cureentVersion;
	}
	
	/**
	 * Uses only the characters at index 0 and 2 of a four-character string. Example: "3.10" gives
	 * 3*10+1 = 31. Any other length gives 0.
	 */
	public int convertVersion(String ver)
	{
		int nVersion = 0;
		if(ver != null && ver.length() == 4)
		{
			nVersion = Integer.parseInt(ver.substring(0, 1)) * 10 + Integer.parseInt(ver.substring(2, 3));	

		}
		
		return nVersion;
	}
	
	public boolean isAliveUpdateThread()
	{
		// Valid only after onBind has created the thread.
		return updateThread.isAlive();
	}
}
