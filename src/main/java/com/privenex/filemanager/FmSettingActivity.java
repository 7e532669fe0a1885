package com.privenex.filemanager;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.CoNotification;
import com.privenex.uxcontrol.uicontrol.UiFileSettingAccountList;
import com.privenex.uxcontrol.uicontrol.UiFileSettingAccountPanel;
import com.privenex.uxcontrol.uicontrol.UiFileSettingGeneralPanel;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiUnitView;

import java.util.Locale;

/**
 * The settings screen: on the left the menu of panels (general settings, then the saved web
 * accounts), on the right the chosen panel. Started by the home screen's settings button with the
 * extra "AdapterMode"; in modes 3 and 4 the account list is disabled.
 */
public class FmSettingActivity extends Activity implements UiUnitView.OnCommandListener
{
	/**
	 * Both settings default to false when never written, so screens follow the device's
	 * orientation until the pivot lock is saved.
	 */
	private static final String PREF_NAME			= "FmSetting";
	private static final String PREF_PIVOT_LOCK		= "fm_setting_pivot_lock";
	private static final String PREF_IS_LANDSCAPE	= "fm_setting_is_landscape";

	private int m_nAdapterMode = 0;
	private Locale m_oLocaleType = null;
	private int m_nOrientation = Configuration.ORIENTATION_UNDEFINED;

	private View m_oGeneralMenu = null;
	private UiFileSettingGeneralPanel m_oGeneralPanel = null;
	private UiFileSettingAccountList m_oAccountList = null;
	private UiFileSettingAccountPanel m_oAccountPanel = null;

	/**
	 * True when the screens follow a fixed orientation instead of the device's.
	 */
	public static boolean getFmSetting_PivotLock( Context a_oContext )
	{
		return a_oContext.getSharedPreferences( PREF_NAME, Context.MODE_PRIVATE ).getBoolean( PREF_PIVOT_LOCK, false );
	}

	/**
	 * The fixed orientation while the pivot lock is on: true for landscape, false for portrait.
	 */
	public static boolean getFmSetting_IsLandscape( Context a_oContext )
	{
		return a_oContext.getSharedPreferences( PREF_NAME, Context.MODE_PRIVATE ).getBoolean( PREF_IS_LANDSCAPE, false );
	}

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		// A missing extra gives mode 0.
		m_nAdapterMode = getIntent().getIntExtra( "AdapterMode", 0 );
		setContentView( R.layout.frame_activity_filemanager_setting );

		Configuration oConfig = getResources().getConfiguration();
		// Kept so that onConfigurationChanged acts only when the orientation or locale really
		// changes.
		m_oLocaleType = oConfig.locale;
		m_nOrientation = oConfig.orientation;

		m_oAccountList = new UiFileSettingAccountList( this, m_nAdapterMode );
		m_oAccountList.registerCommandListener( this );
		m_oAccountList.createView();

		// The general panel looks up the about view and its update button in this layout, so it
		// is built after setContentView.
		m_oGeneralPanel = new UiFileSettingGeneralPanel( this );
		m_oGeneralPanel.createView();

		m_oGeneralMenu = findViewById( R.id.filemanager_setting_general_setting );
		m_oGeneralMenu.setOnClickListener( new View.OnClickListener()
			{
				@Override
				public void onClick( View v )
				{
					showGeneralPanel();
				}
			}
		);

		showGeneralPanel();
		// Applied after Show, as it is again in showAccountPanel.
		m_oGeneralPanel.setOrientation( m_nOrientation );
	}

	private void showGeneralPanel()
	{
		if( m_oAccountPanel != null ) m_oAccountPanel.Show( false );
		// -1 means no account row is focused; the list is rebuilt only when that focus actually
		// changes.
		if( m_oAccountList.m_nFocusedIndex != -1 )
		{
			m_oAccountList.m_nFocusedIndex = -1;
			m_oAccountList.updateList();
		}
		m_oGeneralMenu.setSelected( true );
		m_oGeneralPanel.Show( true );
	}

	private void showAccountPanel( int a_nIndex )
	{
		m_oGeneralMenu.setSelected( false );
		// The list marks its focused row only when its adapter is rebuilt.
		m_oAccountList.updateList();
		m_oGeneralPanel.Show( false );

		// The account panel is built on first selection and then reused through ReloadAccount, so
		// it is null until an account has been chosen.
		if( m_oAccountPanel == null )
		{
			m_oAccountPanel = new UiFileSettingAccountPanel( this, a_nIndex );
			m_oAccountPanel.createView();
			m_oAccountPanel.registerCommandListener( this );
		}
		else
			m_oAccountPanel.ReloadAccount( a_nIndex );
		m_oAccountPanel.Show( true );
		// Set on every show, since a panel created here has not yet been given the current
		// orientation.
		m_oAccountPanel.setOrientation( m_nOrientation );
	}

	@Override
	public void onCommand( UiUnitView a_oView, EUnitCommand a_eCommand, Object... a_aoParam )
	{
		switch( a_eCommand )
		{
		case eUC_File_SelectAccount:
			// a_aoParam[0] must be an Integer holding the selected account's index; any other type
			// throws ClassCastException.
			showAccountPanel( ((Integer)a_aoParam[0]).intValue() );
			break;

		case eUC_Account_Delete_Comfirm:
			// The removed account's panel has nothing left to show.
			m_oAccountList.m_nFocusedIndex = -1;
			m_oAccountList.updateList();
			showGeneralPanel();
			break;

		case eUC_Account_Name_Edit_Comfirm:
			m_oAccountList.updateList();
			break;

		default:
			break;
		}
	}

	@Override
	public void onConfigurationChanged( Configuration newConfig )
	{
		super.onConfigurationChanged( newConfig );

		// The panels' setOrientation also renews their texts.
		boolean bTextsRenewed = false;
		// Texts are renewed at most once per change: bTextsRenewed tells onLocale that
		// setOrientation already did it.
		if( m_nOrientation != newConfig.orientation )
		{
			m_nOrientation = newConfig.orientation;
			m_oGeneralPanel.setOrientation( m_nOrientation );
			if( m_oAccountPanel != null ) m_oAccountPanel.setOrientation( m_nOrientation );
			bTextsRenewed = true;
		}

		// A null locale from start-up counts as a change.
		if( m_oLocaleType == null || !m_oLocaleType.equals( newConfig.locale ) )
		{
			m_oLocaleType = newConfig.locale;
			onLocale( bTextsRenewed );
		}
	}

	private void onLocale( boolean a_bPanelsDone )
	{
		TextView oGeneralText = (TextView)findViewById( R.id.filemanager_setting_general_setting_text );
		oGeneralText.setText( R.string.string_filemanager_setting_general_setting );

		// Skipped when setOrientation has already renewed the panels' texts in this same change.
		if( !a_bPanelsDone )
		{
			m_oGeneralPanel.onLocale();
			if( m_oAccountPanel != null ) m_oAccountPanel.onLocale();
		}
		m_oAccountList.updateList();
		CoNotification.onLocale( this );
	}

	@Override
	public void onBackPressed()
	{
		// With the about page open, back returns to the general panel; otherwise it stops a
		// running update check and leaves.
		if( m_oGeneralPanel != null && m_oGeneralPanel.Finalize() )
			return;
		super.onBackPressed();
	}
}
