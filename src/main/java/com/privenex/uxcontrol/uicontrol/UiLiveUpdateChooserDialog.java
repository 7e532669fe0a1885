/*
 * Shows a three-option dialog for the live update setting (off, Wi-Fi, mobile) and reports the
 * tapped row to an outside listener. The current choice is read from the "FmSetting" preferences
 * into the radio buttons when the view is built and again on each show(true). createView must run
 * before show, onCommand or isVisiable, since they use the dialog it creates. A row tap sends
 * eUC_LiveUpdate_StatusChanged with 0, 1 or 2 and closes the dialog; this class never stores the
 * choice itself.
 */
package com.privenex.uxcontrol.uicontrol;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitStyle;
import com.privenex.uxcontrol.uiunit.UiUnitBuilder;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnit_Dialog;

public class UiLiveUpdateChooserDialog implements UiUnitView.OnCommandListener {
	private SharedPreferences m_pref;
	private UiUnit_Dialog	m_oDialog;
	private	Activity		m_oActivity;
	private CharSequence	m_szTitle;
	private	EUnitStyle		m_usButton;
	/**
	 * Outside receiver of row choices, set through registerCommandListener; it may stay null.
	 */
	UiUnitView.OnCommandListener	m_oCommandListener;
	
	private LinearLayout m_olive_update_off = null;
	private LinearLayout m_olive_update_wifi = null;
	private LinearLayout m_oupdate_mobile = null;

	public UiLiveUpdateChooserDialog(Activity a_oActivity, CharSequence a_szTitle, EUnitStyle a_usButton)
	{
		m_oActivity = a_oActivity;
		m_szTitle = a_szTitle;
		m_usButton = a_usButton;
		// Mode 0 is private mode; this class only reads these preferences, never writes them.
		m_pref = m_oActivity.getSharedPreferences("FmSetting", 0);
	}
	
	public void createView() {
		UiUnitBuilder	oBuilder = new UiUnitBuilder(m_oActivity);
		m_oDialog = oBuilder.createDialog(m_usButton, R.layout.frame_dialog_live_update_chooser);
		m_oDialog.setTitle(m_szTitle);
		// The dialog's own positive and negative dismiss commands come back to onCommand below.
		m_oDialog.registerCommandListener(this);
		m_olive_update_off = (LinearLayout)m_oDialog.getNativeDialog().findViewById(R.id.layout_live_update_off);
		m_olive_update_wifi = (LinearLayout)m_oDialog.getNativeDialog().findViewById(R.id.layout_live_update_wifi);
		m_oupdate_mobile = (LinearLayout)m_oDialog.getNativeDialog().findViewById(R.id.layout_update_mobile);

		setRadioButton();
		
		// One listener serves all three rows and tells them apart by which row view was clicked.
		OnLiveUpdateClickListener	oClickListener = new OnLiveUpdateClickListener();
		m_olive_update_off.setOnClickListener(oClickListener);
		m_olive_update_wifi.setOnClickListener(oClickListener);
		m_oupdate_mobile.setOnClickListener(oClickListener);
		
		FrameLayout oFrameLayout = (FrameLayout)m_oDialog.getNativeDialog().findViewById(R.id.content);
		oFrameLayout.setPadding(3, 0, 0, 0);
	}

	public void show(boolean a_bShow)
	{
		if(a_bShow){
			// Re-read the preference on each open so the radios reflect any value stored since the
			// last show.
			setRadioButton();
		}
		
		// Tapping outside the dialog cancels it.
		m_oDialog.getNativeDialog().setCanceledOnTouchOutside(true);
		m_oDialog.show(a_bShow);
	}

	@Override
	public void onCommand(UiUnitView a_oView, EUnitCommand a_eCommand,
			Object... a_aoArgs) {

		// Any other command is ignored.
		switch ( a_eCommand )
		{
		case eUC_DialogPositiveDismiss:
			m_oDialog.show(false);
			break;
		case eUC_DialogNegativeDismiss:
			m_oDialog.show(false);
			break;
		}
	}
	
	private void setRadioButton() {
		// A missing key falls back to 1, so Wi-Fi is checked by default; a stored 0 checks only
		// Off, and values other than 0, 1 or 2 leave the radios as they were.
		int nliveupdate = m_pref.getInt("fm_setting_liveupdate", 1);
		RadioButton oOffRadio = (RadioButton)m_oDialog.getNativeDialog().findViewById(R.id.radio_live_update_off);
		RadioButton oWifiRadio = (RadioButton)m_oDialog.getNativeDialog().findViewById(R.id.radio_live_update_wifi);
		RadioButton oMobieRadio = (RadioButton)m_oDialog.getNativeDialog().findViewById(R.id.radio_live_update_mobile);

		switch (nliveupdate) {
		case 0:
			oOffRadio.setChecked(true);
			oWifiRadio.setChecked(false);
			oMobieRadio.setChecked(false);
			break;
		case 1:
			oOffRadio.setChecked(false);
			oWifiRadio.setChecked(true);
			oMobieRadio.setChecked(false);
			break;
		case 2:
			oOffRadio.setChecked(false);
			oWifiRadio.setChecked(false);
			oMobieRadio.setChecked(true);
			break;
		default:
			break;
		}
	}
	
	public void onLocale(EUnitStyle a_nButtonType) {
	}

	public void registerCommandListener(UiUnitView.OnCommandListener a_oOnCommandListener)
	{
		m_oCommandListener		= a_oOnCommandListener;
	}
	public boolean isVisiable()
	{
		return m_oDialog.isVisible();
	}
	public void setTitle(CharSequence a_szTitle)
	{
		if(m_oDialog != null)
			m_oDialog.setTitle(a_szTitle);
	}
	
	public class OnLiveUpdateClickListener implements OnClickListener {

		@Override
		public void onClick(View arg0) {
			// Without a registered listener a tap does nothing and the dialog stays open.
			if(m_oCommandListener != null){
				// The values 0, 1 and 2 sent here match the preference codes read in
				// setRadioButton.
				if(arg0.equals(m_olive_update_off))
					m_oCommandListener.onCommand(null, EUnitCommand.eUC_LiveUpdate_StatusChanged, 0);
				else if(arg0.equals(m_olive_update_wifi))
					m_oCommandListener.onCommand(null, EUnitCommand.eUC_LiveUpdate_StatusChanged, 1);
				else if(arg0.equals(m_oupdate_mobile))
					m_oCommandListener.onCommand(null, EUnitCommand.eUC_LiveUpdate_StatusChanged, 2);
				
				// Close the dialog once the choice has been forwarded.
				m_oDialog.show(false);
			}
		}
		
	}
}
