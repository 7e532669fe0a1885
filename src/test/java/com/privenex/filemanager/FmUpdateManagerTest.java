/*
 * Tests the update check at three levels against a loopback FmUpdateServer. Through
 * FmUpdateManager, which starts FmCheckVersionService and reports a string id to a Handler as
 * SHOW_MESSAGE with the id in arg1; through the service alone, which broadcasts a result code
 * under DOCMASTER_UPDATE_RESULT; and through the home activity's start, which decides from the
 * stored live update mode and the active connection whether to check at all. Robolectric only
 * records started services, so each helper builds the recorded service itself and then idles the
 * main looper, polling for up to 10 seconds until the report arrives.
 */
package com.privenex.filemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.filemanager.update.FmCheckVersionService;
import com.privenex.filemanager.update.FmUpdateServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The update check against the loopback update server, as the settings panel and the start drive it. */
@RunWith(RobolectricTestRunner.class)
public class FmUpdateManagerTest {
	private FmUpdateServer m_oServer;
	/**
	 * A bare activity, used as the context for the manager, preferences and receivers and to reach
	 * the application's recorded services.
	 */
	private Activity m_oActivity;

	@Before
	public void setUp() throws Exception {
		m_oServer = new FmUpdateServer(0, 0);
		m_oServer.start();
		System.setProperty(FmUpdateManager.UPDATE_URL_PROPERTY, m_oServer.getUrl());
		m_oActivity = Robolectric.buildActivity(Activity.class).setup().get();
		setNetwork(ConnectivityManager.TYPE_WIFI, true);
	}

	@After
	public void tearDown() {
		m_oServer.stop();
		System.clearProperty(FmUpdateManager.UPDATE_URL_PROPERTY);
	}

	@Test
	public void startChecksWhereTheLiveUpdateModeAllowsTheConnection() throws Exception {
		// At 9999 every check that runs finds a newer build, so a null answer means no check was
		// started: mode 0 on Wi-Fi and mode 1 on mobile start none, mode 1 on Wi-Fi and mode 2 on
		// mobile do.
		m_oServer.setVersion(9999);
		String strNewer = m_oActivity.getString(R.string.string_filemanager_setting_live_update_available);
		assertNull(start(0, ConnectivityManager.TYPE_WIFI));
		assertNull(start(1, ConnectivityManager.TYPE_MOBILE));
		assertEquals(strNewer, start(1, ConnectivityManager.TYPE_WIFI));
		assertEquals(strNewer, start(2, ConnectivityManager.TYPE_MOBILE));
	}

	@Test
	public void zeroUnreadableOrUnreachableVersionIsAnError() throws Exception {
		// A server version of 0 makes the manager report a failed check.
		assertEquals(R.string.string_filemanager_update_check_fail, check(0));
		// So are a version that is no whole number and, after a newer one was seen, a server that can't be reached.
		m_oServer.setDocument(FmUpdateServer.document(0).replace(">0<", ">1.2<"));
		assertEquals(FmUpdateManager.RESULT_ERROR, runService("v2.0.1234-01"));
		m_oServer.setDocument(FmUpdateServer.document(9999));
		// A readable newer version succeeds in between, so the error that follows comes from the
		// stopped server and not from the earlier bad document.
		assertEquals(FmUpdateManager.RESULT_NEW_VERSION, runService("v2.0.1234-01"));
		m_oServer.stop();
		assertEquals(FmUpdateManager.RESULT_ERROR, runService("v2.0.1234-01"));
	}

	@Test
	public void cancelledCheckReportsNothing() throws Exception {
		final List<Integer> aMessages = new ArrayList<Integer>();
		FmUpdateManager oManager = new FmUpdateManager(m_oActivity, recorder(aMessages));
		oManager.startUpdate();
		// Cancelled before the service is even built; the service still runs its thread to the
		// end.
		oManager.cancelUpdate();
		Intent oIntent = shadowOf(m_oActivity.getApplication()).getNextStartedService();
		FmCheckVersionService oService = Robolectric.buildService(FmCheckVersionService.class, oIntent).create().bind().get();
		// Waits for the service's thread to end and then drains the main looper, so any message it
		// posted would have been recorded.
		while (oService.isAliveUpdateThread())
			Thread.sleep(20);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, aMessages.size());
	}

	@Test
	public void buildNumberIsFirstRunOfFourDigits() throws Exception {
		// "2.0" before the build number is not a build number; 1234 is compared with the server's.
		m_oServer.setVersion(1235);
		// 1235 > 1234 gives a new version; at 1234 the two are equal and nothing is offered.
		assertEquals(FmUpdateManager.RESULT_NEW_VERSION, runService("v2.0.1234-01"));
		m_oServer.setVersion(1234);
		assertEquals(FmUpdateManager.RESULT_NO_UPDATE, runService("v2.0.1234-01"));
	}

	@Test
	public void onlyVersionsOfEntriesMatchingTheDeviceCount() throws Exception {
		String strAny = "mcc=\"unusable\" mnc=\"unusable\" sdk=\"unusable\" product=\"unusable\"/>";
		// A newer build for another model is not offered; one for this model beats the wildcard.
		m_oServer.setDocument("<Update><Device model=\"unusable\" " + strAny + "<Version>1234</Version>"
				+ "<Device model=\"Other\" " + strAny + "<Version>1300</Version></Update>");
		// 1300 is offered only for model "Other", and the remaining entry's 1234 equals the
		// current build, so nothing newer applies.
		assertEquals(FmUpdateManager.RESULT_NO_UPDATE, runService("v2.0.1234-01"));
		m_oServer.setDocument("<Update><Device model=\"" + android.os.Build.MODEL + "\" " + strAny + "<Version>1300</Version>"
				+ "<Device model=\"unusable\" " + strAny + "<Version>1234</Version></Update>");
		// The same 1300 offered under this device's Build.MODEL counts, so the check finds a newer
		// build.
		assertEquals(FmUpdateManager.RESULT_NEW_VERSION, runService("v2.0.1234-01"));
	}

	/** Runs one check through FmUpdateManager and returns the string id it reports. */
	private int check(int a_nServerVersion) throws Exception {
		m_oServer.setVersion(a_nServerVersion);
		final List<Integer> aMessages = new ArrayList<Integer>();
		new FmUpdateManager(m_oActivity, recorder(aMessages)).startUpdate();
		// Robolectric records the started service; run it with the manager's own intent.
		Intent oIntent = shadowOf(m_oActivity.getApplication()).getNextStartedService();
		if (oIntent != null)
			Robolectric.buildService(FmCheckVersionService.class, oIntent).create().bind();
		// Fails unless exactly one message arrives; the first is the id returned.
		await(aMessages);
		return aMessages.get(0);
	}

	/** Starts the program with the stored mode on the active connection; returns the answer shown, null if no check ran. */
	private String start(int a_nMode, int a_nType) throws Exception {
		// commit() writes synchronously, so the mode is stored before the home activity below is
		// built.
		m_oActivity.getSharedPreferences("FmSetting", Context.MODE_PRIVATE).edit().putInt("fm_setting_liveupdate", a_nMode).commit();
		setNetwork(a_nType, true);
		ConnectivityManager oManager = (ConnectivityManager) m_oActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// setNetwork only fills the per-type entry; the home activity's decision rests on the
		// active network set here.
		shadowOf(oManager).setActiveNetworkInfo(oManager.getNetworkInfo(a_nType));
		FmFileHomeActivity oHome = Robolectric.buildActivity(FmFileHomeActivity.class).setup().get();
		Intent oIntent = shadowOf(oHome.getApplication()).getNextStartedService();
		if (oIntent == null)
			return null;
		Robolectric.buildService(FmCheckVersionService.class, oIntent).create().bind();
		long nEnd = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < nEnd) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
			Dialog oDialog = ShadowDialog.getLatestDialog();
			TextView oMessage = oDialog == null ? null : (TextView) oDialog.findViewById(R.id.dialog_common_label_message);
			if (oMessage != null && oDialog.isShowing())
				return oMessage.getText().toString();
		}
		// An empty string, unlike null, means a check started but no message appeared within 10
		// seconds.
		return "";
	}

	private static Handler recorder(final List<Integer> a_aMessages) {
		// Bound to the main looper, so messages are delivered only when a helper idles it; only
		// SHOW_MESSAGE is kept, its arg1 being the reported string id.
		return new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message a_oMsg) {
				if (a_oMsg.what == FmUpdateManager.SHOW_MESSAGE)
					a_aMessages.add(a_oMsg.arg1);
			}
		};
	}

	private int runService(String a_strCurrentVersion) throws Exception {
		final List<Integer> aResults = new ArrayList<Integer>();
		m_oActivity.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context a_oContext, Intent a_oIntent) {
				// A missing extra records -1.
				aResults.add(a_oIntent.getIntExtra("result", -1));
				// The receiver removes itself after its first broadcast, so repeated runService
				// calls in one test each see only their own result.
				a_oContext.unregisterReceiver(this);
			}
		}, new IntentFilter(FmCheckVersionService.DOCMASTER_UPDATE_RESULT), Context.RECEIVER_NOT_EXPORTED);
		// Built directly with the server URL and the current version string, bypassing
		// FmUpdateManager and its network checks.
		Intent oIntent = new Intent(m_oActivity, FmCheckVersionService.class)
				.putExtra("DOWNLOAD_URL", m_oServer.getUrl()).putExtra("CURRENT_VER", a_strCurrentVersion);
		Robolectric.buildService(FmCheckVersionService.class, oIntent).create().bind();
		await(aResults);
		return aResults.get(0);
	}

	private static void await(List<Integer> a_aList) throws InterruptedException {
		long nEnd = System.currentTimeMillis() + 10000;
		// Stops as soon as anything is recorded or 10 seconds pass, running posted main-looper
		// work on each pass.
		while (a_aList.isEmpty() && System.currentTimeMillis() < nEnd) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// A timeout leaves the list empty and fails here, as does a second entry already present
		// when the wait ended.
		assertEquals(1, a_aList.size());
	}

	private void setNetwork(int a_nType, boolean a_bConnected) {
		ConnectivityManager oManager = (ConnectivityManager) m_oActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo oInfo = ShadowNetworkInfo.newInstance(a_bConnected ? NetworkInfo.DetailedState.CONNECTED
				: NetworkInfo.DetailedState.DISCONNECTED, a_nType, 0, true, a_bConnected ? NetworkInfo.State.CONNECTED
				: NetworkInfo.State.DISCONNECTED);
		shadowOf(oManager).setNetworkInfo(a_nType, oInfo);
	}
}
