/*
 * Runs the home screen. It builds the recent-files band and the home buttons over the inflated
 * layout, plus a progress dialog that onResume hands to FmFileProgress. When the saved live-update
 * mode and the current network allow it, it also starts an update check whose result arrives
 * through a main-thread Handler. The action bar swaps a dummy search item for a real SearchView by
 * setting m_bSearchMode and rebuilding the menu, and onPrepareOptionsMenu wraps that view in a
 * UiSearchView that sends its commands back here. Zip commands open a UiZipContextMenu, whose
 * extract and open commands also come back to onCommand, and lifecycle and configuration events
 * are passed on to the band and the buttons.
 */
package com.privenex.filemanager;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.SearchView;
import android.widget.Toast;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.filemanager.search.UiSearchView;
import com.privenex.filemanager.tiffany.UiHomeButton;
import com.privenex.filemanager.tiffany.UiTiffanyHome;
import com.privenex.common.CoNotification;
import com.privenex.uxcontrol.uicontrol.UiZipContextMenu;
import com.privenex.uxcontrol.uicontrol.common.UiNetworkConnection;
import com.privenex.uxcontrol.uicontrol.common.UiProgressDialog;
import com.privenex.uxcontrol.uiunit.UiEnum;
import com.privenex.uxcontrol.uiunit.UiUnitView;

import java.io.File;
import java.util.Locale;

/**
 * The home screen: the recent-files band at the top, the home buttons below it and the file search
 * in the action bar.
 */
public class FmFileHomeActivity extends Activity implements UiUnitView.OnCommandListener
{
	// Set while the action bar shows the search field instead of the search button.
	public boolean m_bSearchMode = false;

	private UiTiffanyHome m_oTiffanyHome = null;
	private UiHomeButton m_oHomeButton = null;
	private UiSearchView m_oSearchView = null;
	private UiProgressDialog m_oProgressDialog = null;
	/**
	 * Built anew on each eUC_Zip_Operate; the extract and open commands hide the menu built last.
	 */
	private UiZipContextMenu m_oZipContextMenu = null;
	private FmUpdateManager m_oUpdateManager = null;

	/**
	 * Kept so that onConfigurationChanged acts only when the locale or the orientation really
	 * changes.
	 */
	private Locale m_oLocaleType = null;
	private int m_nOrientation = Configuration.ORIENTATION_UNDEFINED;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame_activity_filemanager_home);
		setTitle(R.string.app_name);

		Configuration oConfig = getResources().getConfiguration();
		m_oLocaleType = oConfig.locale;
		m_nOrientation = oConfig.orientation;

		// The buttons need holder_document_category and the band needs glsurfaceview, so both
		// come after setContentView.
		m_oHomeButton = new UiHomeButton(this);
		m_oTiffanyHome = new UiTiffanyHome(this);
		m_oTiffanyHome.createView();

		// The account popup's login shows its progress in this dialog.
		m_oProgressDialog = new UiProgressDialog(this);
		m_oProgressDialog.createView(getText(R.string.string_progress_app_name_version), false);

		// The live-update mode (0 off, 1 Wi-Fi only, 2 Wi-Fi or mobile) lets the start run About's
		// update check, whose answer shows as there.
		int nLiveUpdate = getSharedPreferences("FmSetting", MODE_PRIVATE).getInt("fm_setting_liveupdate", 1);
		// Example: with the default mode 1, Wi-Fi starts the check and a mobile connection does
		// not; mode 2 starts it on either, and mode 0 on neither.
		int nNetwork = UiNetworkConnection.getNetworkConnectionInfo(this);
		if ((nNetwork == UiNetworkConnection.WIFI_CONNECTED && nLiveUpdate != 0) || (nNetwork == UiNetworkConnection.MOBILE_CONNECTED && nLiveUpdate == 2))
		{
			// The Handler is made on the main thread here, so handleMessage runs there; each
			// message's arg1 goes to CoNotification.Error as its last argument.
			m_oUpdateManager = new FmUpdateManager(this, new Handler() {
				public void handleMessage(Message msg) {
					CoNotification.Error(FmFileHomeActivity.this, R.string.string_filemanager_setting_update, msg.arg1);
				}
			});
			m_oUpdateManager.startUpdate();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.menu_filemanager_home, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		boolean bResult = super.onPrepareOptionsMenu(menu);

		// Only one of the two search items is visible at a time: the dummy button outside search
		// mode, the real field inside it.
		menu.findItem(R.id.menu_home_mainmenu_dummy_search).setVisible(!m_bSearchMode);
		MenuItem oSearchItem = menu.findItem(R.id.menu_home_mainmenu_search);
		oSearchItem.setVisible(m_bSearchMode);

		SearchView oSearchView = (SearchView)oSearchItem.getActionView();
		if (oSearchView != null)
		{
			// The action view can be a new object after the menu is rebuilt, so the wrapper is
			// remade for it, and the old wrapper is destroyed first.
			if (m_oSearchView == null || m_oSearchView.getNativeView() != oSearchView)
			{
				if (m_oSearchView != null)
					m_oSearchView.onDestroy();
				m_oSearchView = new UiSearchView(this, oSearchView);
				m_oSearchView.registerCommandListener(this);
			}

			// Expands the field, so a tap on the dummy button opens it for typing at once.
			if (m_bSearchMode)
				oSearchView.setIconified(false);
		}

		return bResult;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == R.id.menu_home_mainmenu_dummy_search)
		{
			// invalidateOptionsMenu makes onPrepareOptionsMenu run again with the new mode.
			m_bSearchMode = true;
			invalidateOptionsMenu();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed()
	{
		// Back first closes the search field; only outside search mode does it leave the screen.
		if (m_bSearchMode)
		{
			leaveSearchMode();
			return;
		}

		super.onBackPressed();
	}

	private void leaveSearchMode()
	{
		// Restores the title and rebuilds the menu so that the dummy search button shows again.
		m_bSearchMode = false;
		setTitle(R.string.app_name);
		invalidateOptionsMenu();
	}

	@Override
	public void onCommand(UiUnitView a_oView, UiEnum.EUnitCommand a_eCommand, Object... a_aoArgs)
	{
		switch (a_eCommand)
		{
		case eUC_Zip_Operate:
			// A zip found by the search offers to open or extract it.
			m_oZipContextMenu = new UiZipContextMenu(this, (String)a_aoArgs[0], UiZipContextMenu.NOT_INDEX_ZIP_OPERATION);
			m_oZipContextMenu.createView();
			m_oZipContextMenu.registerCommandListener(this);
			m_oZipContextMenu.show(true);
			break;
		case eUC_File_ContextExtract:
			{
				// Into a folder of the zip's name beside it, as the file list extracts.
				m_oZipContextMenu.show(false);
				// Example: /sdcard/docs/report.zip extracts into /sdcard/docs/report, and the
				// toast names report.
				File oZip = new File((String)a_aoArgs[0]);
				String strFolder = FmFileUtil.getFilenameWithoutExt(oZip.getName());
				if (FmFileUnzip.instance().extract(oZip.getAbsolutePath(), new File(oZip.getParentFile(), strFolder).getAbsolutePath()) == FmFileDefine.RESULT_OK)
					Toast.makeText(this, String.format(getString(R.string.string_filemanager_context_extract_with_filename), strFolder), Toast.LENGTH_SHORT).show();
				else
					CoNotification.Error(this, R.string.string_filemanager_context_extract, R.string.string_filemanager_extract_file_damaged);
			}
			break;
		case eUC_File_Preview_Zip:
			{
				// Open: the local file list shows the zip's content.
				m_oZipContextMenu.show(false);
				Intent oIntent = new Intent(this, FmFileTreeListActivity.class);
				// 0 is ADAPTER_MODE_LOCAL; the two zip extras make the list show the given zip's
				// content.
				oIntent.putExtra("adaptermode", 0);
				oIntent.putExtra("zipoperation", true);
				oIntent.putExtra("zipfilepath", (String)a_aoArgs[0]);
				startActivity(oIntent);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Points the shared progress at this screen's dialog, with no transfer dialog, because a
		// list screen may have pointed it at its own dialogs.
		FmFileProgress.setProgress(m_oProgressDialog, null);
		m_oTiffanyHome.onResume();
		m_oHomeButton.onResume();
	}

	@Override
	protected void onPause()
	{
		// The search wrapper exists only once the menu has been prepared.
		if (m_oSearchView != null)
			m_oSearchView.onPause();
		m_oTiffanyHome.onPause();
		m_oHomeButton.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy()
	{
		if (m_oSearchView != null)
		{
			m_oSearchView.onDestroy();
			m_oSearchView = null;
		}
		// The manager exists only when onCreate started an update check.
		if (m_oUpdateManager != null)
			m_oUpdateManager.cancelUpdate();
		m_oTiffanyHome.onDestroy();
		m_oHomeButton.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);

		// Orientation and locale are checked separately, so a change of one does not rerun the
		// other's work.
		if (newConfig.orientation != m_nOrientation)
		{
			m_nOrientation = newConfig.orientation;
			m_oTiffanyHome.handleOrientationChange();
			m_oHomeButton.handleOrientationChange();
		}

		if (newConfig.locale != null && !newConfig.locale.equals(m_oLocaleType))
		{
			m_oLocaleType = newConfig.locale;
			setTitle(R.string.app_name);
			m_oHomeButton.onLocale();
		}

		// Any configuration change closes the search field.
		if (m_bSearchMode)
			leaveSearchMode();
	}
}
