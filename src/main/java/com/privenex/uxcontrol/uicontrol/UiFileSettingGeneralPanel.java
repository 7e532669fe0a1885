/*
 * Builds and runs the general settings panel of the file manager. The panel shows the live-update
 * preference, the build version and an about detail view, and its buttons start or cancel updates
 * through an update manager. createView must run first, because Show, setOrientation, onLocale and
 * Finalize all use views and dialogs it sets up. The live-update choice is stored in the
 * "FmSetting" preferences under "fm_setting_liveupdate". It is read when the panel is built and on
 * each locale change, and written when the chooser dialog reports a change. Messages with what ==
 * SHOW_ERROR, posted to the handler given to the update manager, open the error dialog.
 */
package com.privenex.uxcontrol.uicontrol;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privenex.PolarisOffice;
import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.CoNotification;
import com.privenex.filemanager.FmUpdateManager;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitStyle;
import com.privenex.uxcontrol.uiunit.UiUnitView;

/**
 * @brief FILE_SETTING_GENERAL
 */
public class UiFileSettingGeneralPanel implements UiUnitView.OnCommandListener
{
    /**
     * Message code for the handler; msg.arg1 carries a string resource id, which is passed on to
     * showError.
     */
    private static final int SHOW_ERROR = 200;

	private View m_oGeneralSettingView = null;
	private View m_oDetailAboutView = null;
	private TextView m_oLiveUpdateStatusText = null;
	
	private FmUpdateManager oUpdateManager;

	private UiMessageDialog m_oNetworkConfirmMsgDialog;
	private UiMessageDialog m_oNetworkErrorMsgDialog;
	private UiLiveUpdateChooserDialog m_oLiveUpdateChooserDialog = null;
	
	private SharedPreferences m_pref;
	/**
	 * Resource id of the last error shown, kept so onLocale can rebuild the error dialog with that
	 * message read in the new language; 0 means no error has been shown.
	 */
	int m_nResorceMessage = 0;
	
	/**
	 * Created in createView with the no-argument Handler constructor, so it is bound to the Looper
	 * of the thread that calls createView.
	 */
	private Handler m_oHandler;
	
	Activity m_oActivity;
	
	public UiFileSettingGeneralPanel(Activity a_oActivity)
	{
		m_oActivity  = a_oActivity;		
		m_pref = m_oActivity.getSharedPreferences("FmSetting",Activity.MODE_PRIVATE);
	}
	
	/**
	 * Frame 생성.
	 */
	public void createView()
	{
		// The layout is inflated only once and reused, but the dialogs below are built again on
		// every call.
		if( m_oGeneralSettingView == null )
		{
			m_oGeneralSettingView = m_oActivity.getLayoutInflater().inflate( R.layout.frame_activity_filemanager_general_setting, null );
		}
		
		CharSequence szTitle = m_oActivity.getResources().getString( R.string.cm_update_title );
		CharSequence szMessage = m_oActivity.getResources().getString( R.string.cm_update_message );
		EUnitStyle usButton = EUnitStyle.eUS_Dialog2Button;
		m_oNetworkConfirmMsgDialog = new UiMessageDialog( m_oActivity, szTitle, szMessage, usButton );
		m_oNetworkConfirmMsgDialog.setNagativeDismissCommand( EUnitCommand.eUC_DialogNegativeDismiss, 0 );
		m_oNetworkConfirmMsgDialog.createView();
		
		m_oNetworkConfirmMsgDialog.registerCommandListener( this );
		
		m_oNetworkErrorMsgDialog =  new UiMessageDialog( m_oActivity, m_oActivity.getText( R.string.string_filemanager_setting_update ), null, EUnitStyle.eUS_Dialog1Button );
		m_oNetworkErrorMsgDialog.createView();

		CharSequence szDialogTitle = m_oActivity.getResources().getString(R.string.string_filemanager_setting_live_update);
		m_oLiveUpdateChooserDialog = new UiLiveUpdateChooserDialog( m_oActivity, szDialogTitle, EUnitStyle.eUS_Dialog1CancelButton );
		m_oLiveUpdateChooserDialog.createView();
		m_oLiveUpdateChooserDialog.registerCommandListener( this );
				
		m_oLiveUpdateStatusText = (TextView)m_oGeneralSettingView.findViewById( R.id.frame_activity_filemanager_setting_live_update_status_text );	
		TextView oTextView = (TextView)m_oGeneralSettingView.findViewById( R.id.frame_activity_filemanager_setting_version_textview );	
		
		// The about view and its text are looked up in the activity's own layout, not in the
		// inflated panel, so they must already be in the activity's content when createView runs.
		m_oDetailAboutView =  m_oActivity.findViewById(R.id.layout_filemanager_detial_about);
		TextView oDetailAboutText =  (TextView)m_oDetailAboutView.findViewById( R.id.dialog_filemanager_setting_general_about_text);
		
		
		// When no value is stored, 1 is used, which setLiveUpdateStatusText shows with the wifi
		// string.
		int nliveupdate = m_pref.getInt("fm_setting_liveupdate", 1);
		setLiveUpdateStatusText(nliveupdate);
				
		// The version is the concatenation of build number, minor version, "-", code type and
		// vendor number; setOrientation builds the same string again.
		String strVersion = m_oActivity.getString(R.string.app_build_version_number)+m_oActivity.getString(R.string.app_minor_version)+"-"+m_oActivity.getString(R.string.app_code_type)+m_oActivity.getString(R.string.app_vender_number);
		oTextView.setText(m_oActivity.getString(R.string.app_build_revision) + " - build " + strVersion); 	
		oDetailAboutText.setText( m_oActivity.getString(R.string.app_build_revision) + " - build " + strVersion );
		
		m_oHandler = new Handler() {
			public void handleMessage(Message msg) {

					super.handleMessage(msg);

					switch (msg.what) {
					case SHOW_ERROR:
						showError(msg.arg1);
						break;
					}
			}
		};
		
		// The update manager gets the handler, which gives it a path back to showError.
		oUpdateManager = new FmUpdateManager(m_oActivity ,m_oHandler);
		
		setEventListener();
	}
	
	/**
	 * Frame Show/Hide.
	 * 
	 * @param a_bShow
	 *            Show/Hide 유무
	 */
	public void Show( boolean a_bShow)
	{
		// Show(true) replaces whatever the holder contains with this panel. Show(false) first
		// closes the about detail if it is open and makes the holder visible again, so a later
		// Show(true) does not land in a hidden holder.
		LinearLayout oSettingMainHolder = (LinearLayout) m_oActivity.findViewById( R.id.holder_filemanager_main_setting );
		if( a_bShow )
		{
			oSettingMainHolder.removeAllViews();
			oSettingMainHolder.addView( m_oGeneralSettingView );
		}
		else
		{
			if( m_oDetailAboutView.getVisibility() == View.VISIBLE )
			{
				m_oDetailAboutView.setVisibility( View.GONE );
				oSettingMainHolder.setVisibility( View.VISIBLE );
			}
			oSettingMainHolder.removeAllViews();	
		}		
	}
	
	/**
	 * inflate된 view에 EventListener 세팅.
	 */
	private void setEventListener()
	{	
			
		// This button is also found through the activity, not the panel, so it must belong to the
		// activity's layout.
		Button oDetailAboutUpdateBtn = (Button)m_oActivity.findViewById( R.id.detail_about_update_button );
		oDetailAboutUpdateBtn.setOnClickListener( new View.OnClickListener() 
			{ 
				@Override
				public void onClick( View v )
				{
					oUpdateManager.startUpdate();
				}
			}
		);
		
		LinearLayout Fm_live_update_Linear = (LinearLayout)m_oGeneralSettingView.findViewById( R.id.frame_activity_filemanager_setting_live_update );	
		Fm_live_update_Linear.setOnClickListener( new View.OnClickListener() 
			{
				@Override
				public void onClick( View v )
				{
					m_oLiveUpdateChooserDialog.show( true );
				}
			}
		);
		
		LinearLayout oAboutView = (LinearLayout) m_oGeneralSettingView.findViewById( R.id.frame_activity_filemanager_setting_about );
		oAboutView.setOnClickListener( new View.OnClickListener() 
			{
				@Override	 
	            public void onClick( View v )
				{
					// Opening about hides the whole settings holder instead of removing the panel;
					// Finalize and Show(false) undo both visibility changes.
					LinearLayout oSettingMainHolder = (LinearLayout) m_oActivity.findViewById( R.id.holder_filemanager_main_setting );
					oSettingMainHolder.setVisibility(View.GONE);
					m_oDetailAboutView.setVisibility(View.VISIBLE);
				}
			}
		);
	}
	
	/**
	 * UiUnit으로부터 command를 받는다.
	 * 
	 * @param a_oView 메시지를 발생시킨 클래스
	 * @param a_eCommand 메시지 커맨드
	 * @param a_aoParam 메시지 파라메터 (n개 묶음)
	 */
	@Override
	public void onCommand( UiUnitView a_oView, EUnitCommand a_eCommand, Object... a_aoParam )
	{
		// Only the two cases below are handled; any other command is ignored.
		switch( a_eCommand )
		{
	    	case eUC_LiveUpdate_StatusChanged:
	    		{
	    			// Parameter 0 must be an Integer: 0 means off, 1 wifi, 2 mobile, matching
	    			// setLiveUpdateStatusText.
	    			int oStatue      = (Integer)a_aoParam[0];
	    			SharedPreferences.Editor editor = m_pref.edit();
	    			editor.putInt("fm_setting_liveupdate", oStatue);
	    			// commit writes synchronously, so the stored value is already updated when the
	    			// label changes and when onLocale reads it later.
	    			editor.commit();
	    			setLiveUpdateStatusText(oStatue);
	    		}
				break;
	    		
	    	case eUC_LiveUpdate_Confirm:
	    		{
	    			if(oUpdateManager != null)
	    				oUpdateManager.startUpdate();
	    		}
	    		break;
		}
	}
	
	public void showError(int a_nResorceID)
	{
		// The id is stored before the dialog check, so onLocale can still rebuild the message even
		// if it was requested before the dialog existed.
		m_nResorceMessage = a_nResorceID;
		String strMessage = m_oActivity.getText(a_nResorceID).toString();
		if( m_oNetworkErrorMsgDialog != null )
    	{
    		m_oNetworkErrorMsgDialog.setTextMessage(strMessage);
    		m_oNetworkErrorMsgDialog.show(true);
    	}
	}
	
	
	/**
	 * orientation에따른 view setting
	 * 
	 * @param a_nOrientation
	 *            orientation
	 */
	public void setOrientation( int a_nOrientation ) 
	{
		LinearLayout oFrame; 
		LinearLayout.LayoutParams oFrameParams;
		
		TextView oPivotText;
		LinearLayout.LayoutParams oTextParams;
		
		TextView oTextView;
		String strVersion;
		
		oFrame = (LinearLayout)m_oGeneralSettingView.findViewById( R.id.dialog_filemanager_setting_general_frame );
		oFrameParams = (LinearLayout.LayoutParams)oFrame.getLayoutParams();
		
		oPivotText = (TextView)m_oGeneralSettingView.findViewById( R.id.dialog_filemanager_setting_general_setting_text);
		oTextParams = (LinearLayout.LayoutParams)oPivotText.getLayoutParams();
		
		oTextView = (TextView)m_oGeneralSettingView.findViewById( R.id.frame_activity_filemanager_setting_version_textview );	
		
		strVersion = m_oActivity.getString(R.string.app_build_version_number)+m_oActivity.getString(R.string.app_minor_version)+"-"+m_oActivity.getString(R.string.app_code_type)+m_oActivity.getString(R.string.app_vender_number);
		
		Configuration oConfig;
		oConfig = m_oActivity.getResources().getConfiguration();
		// Only a smallest width of exactly 600 dp combined with portrait puts the version on two
		// lines, e.g. revision, a line break, then "build " plus the version. Every other
		// configuration, including 601 dp, gets the one-line " - " form.
		if( oConfig.smallestScreenWidthDp == 600 )
		{
			if( oConfig.orientation == Configuration.ORIENTATION_PORTRAIT )
				oTextView.setText(m_oActivity.getString(R.string.app_build_revision) + "\n" + "build " + strVersion); 
			else
				oTextView.setText(m_oActivity.getString(R.string.app_build_revision) + " - " + "build " + strVersion); 
		}
		else
			oTextView.setText(m_oActivity.getString(R.string.app_build_revision) + " - " + "build " + strVersion); 

		int nFrameWidth = PolarisOffice.getInstance().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.settings_filelist_frame_width);
		int nFrameHeight = PolarisOffice.getInstance().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.settings_filelist_frame_height);
		int nItemWidth = PolarisOffice.getInstance().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.settings_filelist_item_width);
		
		// Both branches assign the same three dimension resources, so any size difference between
		// orientations comes from the resource values chosen for the current configuration.
		if( a_nOrientation == 2 )
		{
			oFrameParams.width  = nFrameWidth;
			oFrameParams.height = nFrameHeight;
			
			oTextParams.width = nItemWidth;
		}
		else
		{
			oFrameParams.width  = nFrameWidth;
			oFrameParams.height = nFrameHeight;
			
			oTextParams.width = nItemWidth;
		}
		// Ends by re-applying the localized texts and rebuilding the dialogs through onLocale.
		onLocale();
	}
	
	/**
	 * Values other than 0, 1 or 2 leave the label as it was.
	 */
	private void setLiveUpdateStatusText(int a_nStatue)
	{
		if( a_nStatue == 0 )
			m_oLiveUpdateStatusText.setText( R.string.string_filemanager_setting_live_update_off );
		else if( a_nStatue == 1 )
			m_oLiveUpdateStatusText.setText( R.string.string_filemanager_setting_live_update_wifi );
		else if( a_nStatue == 2 )
			m_oLiveUpdateStatusText.setText( R.string.string_filemanager_setting_live_update_mobile );

	}
	
	/**
	 * 다국어 설정
	 */
	public void onLocale()
	{
		TextView oGeneralText =  (TextView)m_oGeneralSettingView.findViewById( R.id.dialog_filemanager_setting_general_setting_text);
		oGeneralText.setText( R.string.string_filemanager_setting_general_setting );
		
		TextView oLivuUpdate =  (TextView)m_oGeneralSettingView.findViewById( R.id.frame_activity_filemanager_setting_live_update_text);
		oLivuUpdate.setText( R.string.string_filemanager_setting_live_update );
		
		TextView oAbout =  (TextView)m_oGeneralSettingView.findViewById( R.id.dialog_filemanager_setting_general_about_text);
		oAbout.setText( R.string.string_filemanager_setting_about );
		
    	// The error dialog is rebuilt so its title and message follow the current language. Its
    	// visibility is recorded, it is hidden, and a new dialog is made from m_nResorceMessage.
    	// The new dialog is shown again only if the old one was visible.
    	if( m_oNetworkErrorMsgDialog != null )
    	{
    		boolean bShow = m_oNetworkErrorMsgDialog.isVisiable();
    		
    		if( bShow == true )
    			m_oNetworkErrorMsgDialog.show( false );
    		// The old dialog is hidden before the reference is replaced, so a shown dialog is not
    		// left on screen with stale text.
    		m_oNetworkErrorMsgDialog = null;
    		
    		CharSequence szTitle = m_oActivity.getText( R.string.string_filemanager_setting_update );
    		CharSequence szMessage = null;
    		if( m_nResorceMessage != 0 )
    			szMessage = m_oActivity.getText( m_nResorceMessage ).toString();

             m_oNetworkErrorMsgDialog =  new UiMessageDialog( m_oActivity,szTitle , szMessage , EUnitStyle.eUS_Dialog1Button );
     		 m_oNetworkErrorMsgDialog.createView();
     		 m_oNetworkErrorMsgDialog.setPositiveDismissCommand(EUnitCommand.eUC_Setting_ClearRecentFiles_Confirm, 0 );
     		 m_oNetworkErrorMsgDialog.show( bShow );
    	}
		
		// The chooser is rebuilt in both branches and this panel is registered again each time, so
		// status changes keep reaching onCommand. It is reopened only when it was open before the
		// locale change.
		if( m_oLiveUpdateChooserDialog != null )
		{
			boolean bShow = m_oLiveUpdateChooserDialog.isVisiable();
    		
    		if( bShow == true )
    		{
    			m_oLiveUpdateChooserDialog.show( false );
    			
    			m_oLiveUpdateChooserDialog = null;
    					
    			CharSequence szDialogTitle = m_oActivity.getResources().getString(R.string.string_filemanager_setting_live_update );
    			m_oLiveUpdateChooserDialog = new UiLiveUpdateChooserDialog( m_oActivity, szDialogTitle, EUnitStyle.eUS_Dialog1CancelButton );
    			m_oLiveUpdateChooserDialog.createView();
    			m_oLiveUpdateChooserDialog.registerCommandListener( this );
    			
    			m_oLiveUpdateChooserDialog.show( true );
    		}
    		else
    		{
    			m_oLiveUpdateChooserDialog = null;
    			CharSequence szDialogTitle = m_oActivity.getResources().getString(R.string.string_filemanager_setting_live_update );
    			m_oLiveUpdateChooserDialog = new UiLiveUpdateChooserDialog( m_oActivity, szDialogTitle, EUnitStyle.eUS_Dialog1CancelButton );
    			m_oLiveUpdateChooserDialog.createView();
    			m_oLiveUpdateChooserDialog.registerCommandListener( this );
    		}
		}

		// The label is filled again from the stored preference, because its text resource must be
		// re-read in the new language.
		int nliveupdate = m_pref.getInt("fm_setting_liveupdate", 1);
		setLiveUpdateStatusText(nliveupdate);
		
		
		
		if( m_oDetailAboutView != null )
		{
			// Looked up within the detail view; the null check covers calls made before createView
			// has set it.
			Button oDetailAboutUpdateBtn = (Button)m_oDetailAboutView.findViewById( R.id.detail_about_update_button );
			oDetailAboutUpdateBtn.setText( R.string.cm_update_title );
		}
		
		// Lets the update manager refresh its own localized texts.
		if(oUpdateManager != null)
			oUpdateManager.onLocale();
	}

	
	public void DoLiveUpdate()												
	{
		// Asks for confirmation with this panel as listener. The command given,
		// eUC_LiveUpdate_Confirm, is the one onCommand answers by starting the update.
		CoNotification.Confirm(m_oActivity, this, R.string.cm_update_title, R.string.string_filemanager_setting_live_update_now, EUnitCommand.eUC_LiveUpdate_Confirm );
	}
	
	/**
	 * Returns true when the call was used to close the open about detail and restore the settings
	 * holder. Otherwise it cancels the update manager's work and returns false. It needs
	 * m_oDetailAboutView, so createView must have run.
	 */
	public boolean Finalize()
	{
		boolean bResult = false;
		
		if( m_oDetailAboutView.getVisibility() == View.VISIBLE )
		{
			LinearLayout oSettingMainHolder = (LinearLayout) m_oActivity.findViewById( R.id.holder_filemanager_main_setting );
			oSettingMainHolder.setVisibility(View.VISIBLE);
			
			m_oDetailAboutView.setVisibility(View.GONE);
			bResult = true;
		}
		else if(oUpdateManager != null)
			oUpdateManager.cancelUpdate();
		
		return bResult;
	}
}
