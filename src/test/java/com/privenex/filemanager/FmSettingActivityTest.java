/*
 * Robolectric tests drive the settings screen the way a user reaches it from the home screen, and
 * check its version label, the live update chooser and the "update now" check. Each test starts a
 * loopback FmUpdateServer, publishes its URL under FmUpdateManager's property and marks Wi-Fi
 * connected; tearDown undoes both. open() clicks the home screen's settings button and replays the
 * recorded intent into a new FmSettingActivity. updateNow sets the server's version, presses
 * update on the about page, starts the recorded check service by hand and polls the main looper
 * until one of four known messages shows in a dialog.
 */
package com.privenex.filemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.filemanager.update.FmCheckVersionService;
import com.privenex.filemanager.update.FmUpdateServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The settings screen as the home screen's settings button opens it. */
@RunWith(RobolectricTestRunner.class)
public class FmSettingActivityTest {
	/**
	 * Created and started anew in setUp for every test, and stopped in tearDown, so no version set
	 * by one test reaches the next.
	 */
	private FmUpdateServer m_oServer;

	@Before
	public void setUp() throws Exception {
		m_oServer = new FmUpdateServer(0, 0);
		m_oServer.start();
		// tearDown clears this property again, so later test classes start without this server's
		// address.
		System.setProperty(FmUpdateManager.UPDATE_URL_PROPERTY, m_oServer.getUrl());
		// Only the per-type state is set here; updateNowWithoutNetworkReportsNoUpdate turns Wi-Fi
		// off again through the same helper.
		setNetwork(ConnectivityManager.TYPE_WIFI, true);
	}

	@After
	public void tearDown() {
		m_oServer.stop();
		System.clearProperty(FmUpdateManager.UPDATE_URL_PROPERTY);
	}

	@Test
	public void opensOnGeneralPanelWithVersion() {
		FmSettingActivity oActivity = open().get();
		View oPanel = oActivity.findViewById(R.id.holder_filemanager_main_setting);
		TextView oVersion = (TextView) oPanel.findViewById(R.id.frame_activity_filemanager_setting_version_textview);
		assertTrue(oVersion.getText().toString().endsWith("build 1208.01-TB00"));
		// The general panel is the one selected when the screen first opens.
		assertTrue(oActivity.findViewById(R.id.filemanager_setting_general_setting).isSelected());
	}

	@Test
	public void liveUpdateModeIsKeptAfterReopening() {
		// The three arrays are parallel: for i = 1 the mobile row is clicked, the mobile radio
		// must then be checked and the mobile text shown.
		int[] anRows = { R.id.layout_live_update_off, R.id.layout_update_mobile, R.id.layout_live_update_wifi };
		int[] anRadios = { R.id.radio_live_update_off, R.id.radio_live_update_mobile, R.id.radio_live_update_wifi };
		int[] anTexts = { R.string.string_filemanager_setting_live_update_off, R.string.string_filemanager_setting_live_update_mobile,
				R.string.string_filemanager_setting_live_update_wifi };
		for (int i = 0; i < anRows.length; i++) {
			ActivityController<FmSettingActivity> oController = open();
			Dialog oChooser = openChooser(oController.get());
			oChooser.findViewById(anRows[i]).performClick();
			// Picking a row closes the chooser by itself.
			assertFalse(oChooser.isShowing());
			// The first instance is destroyed before reopening, so the chosen mode has to outlive
			// the activity object that stored it.
			oController.pause().stop().destroy();

			FmSettingActivity oReopened = open().get();
			TextView oStatus = (TextView) oReopened.findViewById(R.id.frame_activity_filemanager_setting_live_update_status_text);
			assertEquals(oReopened.getString(anTexts[i]), oStatus.getText().toString());
			assertTrue(((RadioButton) openChooser(oReopened).findViewById(anRadios[i])).isChecked());
		}
	}

	@Test
	public void updateNowReportsWhetherTheServerHasANewerBuild() throws Exception {
		// With a build number N, a server at N + 1 must report an update and a server at exactly N
		// must report none.
		int nBuild = Integer.parseInt(RuntimeEnvironment.getApplication().getString(R.string.app_build_version_number));
		assertEquals(R.string.string_filemanager_setting_live_update_available, updateNow(nBuild + 1));
		assertEquals(R.string.string_filemanager_update_not_found_error, updateNow(nBuild));
	}

	@Test
	public void updateNowWithoutNetworkReportsNoUpdate() throws Exception {
		setNetwork(ConnectivityManager.TYPE_WIFI, false);
		setNetwork(ConnectivityManager.TYPE_MOBILE, false);
		assertEquals(R.string.string_filemanager_update_no_network, updateNow(9999));
		// With both types disconnected no check service may be started at all, only the no-network
		// message shown.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
	}

	/** Opens settings as the user does: the home screen's settings button. */
	private static ActivityController<FmSettingActivity> open() {
		// setup() runs create, start and resume, so the home layout and its settings button exist
		// before the click.
		FmFileHomeActivity oHome = Robolectric.buildActivity(FmFileHomeActivity.class).setup().get();
		oHome.findViewById(R.id.btn_settings).performClick();
		// Robolectric records the intent instead of launching it; replaying it gives the settings
		// screen the same extras the home screen sets.
		Intent oIntent = shadowOf(oHome).getNextStartedActivity();
		return Robolectric.buildActivity(FmSettingActivity.class, oIntent).setup();
	}

	private static Dialog openChooser(FmSettingActivity a_oActivity) {
		a_oActivity.findViewById(R.id.frame_activity_filemanager_setting_live_update).performClick();
		Dialog oDialog = ShadowDialog.getLatestDialog();
		// Fails here if the click opened no dialog, instead of later on a stale one.
		assertTrue(oDialog.isShowing());
		return oDialog;
	}

	/** Presses "update now" on the about page and returns the string id of the message shown. */
	private int updateNow(int a_nServerVersion) throws Exception {
		m_oServer.setVersion(a_nServerVersion);
		FmSettingActivity oActivity = open().get();
		oActivity.findViewById(R.id.frame_activity_filemanager_setting_about).performClick();
		// The about page must be visible before its update button can be pressed.
		assertEquals(View.VISIBLE, oActivity.findViewById(R.id.layout_filemanager_detial_about).getVisibility());
		oActivity.findViewById(R.id.detail_about_update_button).performClick();

		// Robolectric only records the started service; run it with the manager's intent.
		Intent oService = shadowOf(oActivity.getApplication()).getNextStartedService();
		// No service is recorded when the manager refuses to check, e.g. without network; then
		// only the message is awaited.
		if (oService != null)
			Robolectric.buildService(FmCheckVersionService.class, oService).create().bind();

		// The answer arrives asynchronously, so for up to 10 seconds each pass runs pending
		// main-looper work and then inspects the newest dialog.
		long nEnd = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < nEnd) {
			shadowOf(Looper.getMainLooper()).idle();
			Dialog oDialog = ShadowDialog.getLatestDialog();
			// The newest dialog may be null before any dialog opens, or one without the common
			// message label.
			TextView oMessage = oDialog == null ? null : (TextView) oDialog.findViewById(R.id.dialog_common_label_message);
			if (oMessage != null && oDialog.isShowing()) {
				String strMessage = oMessage.getText().toString();
				// Only these four messages end the wait; any other text keeps the loop polling.
				for (int nId : new int[] { R.string.string_filemanager_setting_live_update_available,
						R.string.string_filemanager_update_not_found_error, R.string.string_filemanager_update_no_network,
						R.string.string_filemanager_update_check_fail })
					if (strMessage.equals(oActivity.getString(nId))) {
						// Dismissing matters when updateNow is called twice in one test: the
						// second call would otherwise find this still-showing dialog first.
						oDialog.dismiss();
						return nId;
					}
			}
			Thread.sleep(20);
		}
		throw new AssertionError("no update message shown");
	}

	private static void setNetwork(int a_nType, boolean a_bConnected) {
		ConnectivityManager oManager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Arguments are detailed state, network type, subtype 0, available true, and state; only
		// connectivity follows the flag.
		NetworkInfo oInfo = ShadowNetworkInfo.newInstance(a_bConnected ? NetworkInfo.DetailedState.CONNECTED
				: NetworkInfo.DetailedState.DISCONNECTED, a_nType, 0, true, a_bConnected ? NetworkInfo.State.CONNECTED
				: NetworkInfo.State.DISCONNECTED);
		// Sets only the per-type entry; the active network is left as it was.
		shadowOf(oManager).setNetworkInfo(a_nType, oInfo);
	}
}
