/*
 * Shows a context-menu popup listing the saved web storage accounts, and runs the login and
 * account-add flows started from it. createView builds the dialog and its rows from
 * makeListControlItem. Row picks come back through onCommand, which either opens the account-add
 * dialog through Auth or starts a progress display and asks the shared FmLoginManager to log in.
 * The manager answers through onLogin, onAuth and onLeadToRegistration, and the message dialogs
 * built here send their button commands back into onCommand. createView must run before show or
 * setPosition, since both use the dialog and the list it builds.
 */
package com.privenex.filemanager.tiffany;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.filemanager.FmFileProgress;
import com.privenex.filemanager.FmFileTreeListActivity;
import com.privenex.filemanager.FmWebStorageAccount;
import com.privenex.filemanager.webstorage.login.FmLoginManager;
import com.privenex.filemanager.webstorage.login.FmLoginManager.ILoginListener;
import com.privenex.uxcontrol.uicontrol.UiAccountAddDetailDialog;
import com.privenex.uxcontrol.uicontrol.UiMessageDialog;
import com.privenex.uxcontrol.uicontrol.common.UiContextMenu;
import com.privenex.uxcontrol.uicontrol.common.UiNetworkConnection;
import com.privenex.uxcontrol.uiunit.UiCustomAdapter;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitEvent;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitStyle;
import com.privenex.uxcontrol.uiunit.UiUnitBuilder;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnitView.OnCommandListener;
import com.privenex.uxcontrol.uiunit.UiUnit_ListControl;
import com.privenex.uxcontrol.uiunit.UiUnit_ListControl.Item;

import java.util.Arrays;
import java.util.List;

/**
 * Serves as its own command listener and login listener. Account counts and names are read from
 * static fields on FmWebStorageAccount, so list building and command handling both depend on the
 * last loadAccountList call.
 */
public class UiHomeAccountToolbar
extends UiContextMenu
implements OnCommandListener, ILoginListener{
	private final static String LOG_TAG = "UiHomeAccountToolbar";
	/**
	 * Kept and reused by onToastText, so a new message replaces the text of the current toast
	 * instead of queuing another one.
	 */
	Toast m_oToast = null;  
	Activity m_oActivity;
	OnCommandListener m_oCommandListener;
	
	/**
	 * Replaced on every Auth call and kept so that onLocale can refresh its strings.
	 */
	UiAccountAddDetailDialog m_oAddAccountDialog;
	/**
	 * Created lazily by onAuth and rebuilt by onLocale, so only one failure dialog exists at a
	 * time.
	 */
	UiMessageDialog m_oLoginFailDialog = null;
	
	/**
	 * Rows currently shown; setPosition uses its size to lift the popup above the anchor point.
	 */
	List<UiUnit_ListControl.Item> m_oList;	
	
	/**
	 * Account id typed into the add dialog; it prefills that dialog again when the user retries
	 * after a failed login.
	 */
	String m_strAccountId = null;	
	
	/**
	 * Created lazily by leadingRegistrationDialog and rebuilt by onLocale.
	 */
	UiMessageDialog m_oRegistrationDialog = null;
	
	public UiHomeAccountToolbar(Activity a_oActivity){				
		m_oActivity = a_oActivity;
		
		m_oToast = Toast.makeText(m_oActivity, null, Toast.LENGTH_SHORT);
		
		// Login callbacks reach this object only if the manager singleton exists when the toolbar
		// is constructed.
		if ( FmLoginManager.getInstance() != null )
			FmLoginManager.getInstance().setLoginListener(m_oActivity, this);
	}

	@Override
	public void createView() {
		UiUnitBuilder oBuilder = new UiUnitBuilder( m_oActivity );
		m_oDialog	 = oBuilder.createDialog(EUnitStyle.eUS_DialogContextMenuNoTitle, 0);
		// Commands raised by the dialog, including the forwarded row selection, arrive in
		// onCommand.
		m_oDialog.registerCommandListener(this);
		m_oDialog.getNativeDialog().setCanceledOnTouchOutside(true);
		m_oListControl = new UiUnit_ListControl(m_oActivity, R.layout.frame_listcontrol_home_newfile_item, null);		
		// Reloads the account list each time the view is built, so newly added accounts appear.
		m_oList = makeListControlItem();
		if( m_oListControl.getAdapter() == null ) 
		{
			// The adapter gets the same item layout as the list control, and rows are drawn by
			// AccountListAdapter.getView.
			AccountListAdapter oAdapter = new AccountListAdapter(m_oActivity, R.layout.frame_listcontrol_home_newfile_item, m_oList, m_oListControl);
			m_oListControl.setCustomAdapter(oAdapter);
	    }		
		
		m_oListControl.setEvent(EUnitEvent.eUE_ItemSelected, EUnitCommand.eUC_ItemSelect);
		// Selections go to the dialog, whose listener is this object; onCommand reads the row
		// index from the first argument.
		m_oListControl.registerCommandListener(m_oDialog);
		
		m_oListControl.setMinimumWidth(234);
		m_oListControl.setDivider(R.drawable.popup_list_line);
			
		m_oDialog.setNativeView(m_oListControl.getNativeView());				
	}
	
	// popup 도 LiestControl 이기는 해도 Home에서 쓰는 popup list는 custom이다
	public List<Item> makeListControlItem() {
		// Reloads the accounts first so the counts and name arrays below match the stored
		// accounts.
		FmWebStorageAccount.loadAccountList(m_oActivity);
		
		int nTotalAccountList = FmWebStorageAccount.m_nGoogleAccountCount + FmWebStorageAccount.m_nBoxnetAccountCount;
		int nListCount = 0;
		if ( nTotalAccountList != 0 )
		{
			Item[] oItems= new Item[nTotalAccountList];
			
			// Google rows come first and Boxnet rows after them; with 2 Google and 1 Boxnet
			// account, rows 0 and 1 are Google and row 2 is Boxnet.
			for ( int nCount = 0; nCount < FmWebStorageAccount.m_nGoogleAccountCount; nCount++ )
			{
				oItems[nListCount] = new Item(FmWebStorageAccount.m_astrGoogleAccountName[nCount], R.drawable.ico_file_google);
				nListCount ++;
			}
			
			for ( int nCount = 0; nCount < FmWebStorageAccount.m_nBoxnetAccountCount; nCount++ )
			{
				oItems[nListCount] = new Item(FmWebStorageAccount.m_astrBoxnetAccountName[nCount], R.drawable.ico_file_box);
				nListCount ++;
			}
			
			// Arrays.asList returns a fixed-size list backed by the array, so rows cannot be added
			// or removed later.
			return Arrays.asList(oItems);
		}
		else
		{
			// With no accounts the popup shows one "add account" row, and onCommand treats any
			// selection in this state as a request to add an account.
			Item[] oItems= new Item[1];
			oItems[nListCount] = new Item(m_oActivity.getString( R.string.string_accountlist_mainmenu_addaccount ), R.drawable.ico_file_box);
			
			return Arrays.asList(oItems);
		}
	}
	
	/**
	 * Binds each item's name, optional comment and icon to a row, and greys out disabled items.
	 */
	class AccountListAdapter extends UiCustomAdapter<UiUnit_ListControl.Item> {
		
		public AccountListAdapter (Context a_oContext, int a_nItemViewResourceId, List<UiUnit_ListControl.Item> a_oItemList, UiUnit_ListControl a_oOwner) {
			super(a_oContext, a_nItemViewResourceId, a_oItemList, a_oOwner);
		}
        
		@Override
		public  View getView(int position, View convertView, ViewGroup parent){
	        // Item 모으기
			Item oItem = getItem(position);
			
			// Layout View 준비
			if(convertView == null) {
				// A new row is inflated only when there is no recycled view; it is inflated
				// without attaching, because the list view adds the row itself.
				LayoutInflater oInflater = (LayoutInflater)getContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			    convertView = oInflater.inflate(m_nItemViewResourceId, parent, false);
			}
			TextView oItemNameView     = (TextView)  convertView.findViewById(R.id.name);
			TextView oItemCommentView  = (TextView)  convertView.findViewById(R.id.comment);
            ImageView oItemImageView   = (ImageView) convertView.findViewById(R.id.image);
            
            //특수문자 방어(긴텍스트일 경우 3점)
            oItemNameView.setEllipsize(TextUtils.TruncateAt.END);
            
            // 아이템 활성화
            convertView.setEnabled(oItem.m_bIsEnable);
            // The null checks let item layouts leave out the name, comment or image view.
            if (oItemNameView != null) {    
                oItemNameView.setText(oItem.m_strName);            	
                oItemNameView.setEnabled(oItem.m_bIsEnable);
            }
            if (oItemCommentView != null) {
            	// A null comment hides the view entirely, so the row does not keep empty space for
            	// it.
            	if (oItem.m_strComment == null)
            		oItemCommentView.setVisibility(View.GONE);
            	else
            		oItemCommentView.setVisibility(View.VISIBLE);
                oItemCommentView.setText(oItem.m_strComment);
                oItemCommentView.setEnabled(oItem.m_bIsEnable);
            }
            if (oItemImageView != null) {    // ListItem Image가 필요하지 않고 Item의 높이가 감소하면 null이 입력될 수 있다. 이 경우를 위해
                oItemImageView.setImageResource(oItem.m_nImageResourceId);
                oItemImageView.setEnabled(oItem.m_bIsEnable);
            }
            
            return convertView;
        }		
	}
	
	@Override
	public void show(boolean a_bShow){
		// Requires createView to have run, since the dialog is created there.
		m_oDialog.show(a_bShow);		
	}
	
	@Override
	public void onCommand( UiUnitView a_oView, EUnitCommand a_eCommand, Object... a_aoArgs )
	{
		switch( a_eCommand )
		{
			case eUC_ItemSelect:
				m_oDialog.show(false);
				// Position of the tapped row, which maps to accounts in the same order
				// makeListControlItem built them.
				int nIndex = (Integer)a_aoArgs[0];
				
				// No saved accounts means the only row is "add account", so the add dialog opens,
				// prefilled with any id entered earlier.
				if ( FmWebStorageAccount.m_nGoogleAccountCount + FmWebStorageAccount.m_nBoxnetAccountCount == 0 )
					Auth(m_strAccountId);
				else if ( isAvailableNetwork(nIndex) )
				{
					String strAccountId = FmWebStorageAccount.getID(nIndex).toString();
					String strProgressMsg = 
							String.format( m_oActivity.getText(R.string.string_progress_login).toString(), strAccountId );	
					
					// The progress display is started and wired to this listener before the login
					// request, so a cancel arrives as eUC_ProgressCancel, and onLogin stops it
					// when the result comes.
					FmFileProgress.setProgressText(null, strProgressMsg);
					FmFileProgress.startProgress();
					FmFileProgress.registerCommandListener(this);
					
					FmLoginManager.getInstance().loginAccount(nIndex);
				}				
				break;
				
			case eUC_Account_Add:
	        {
	        	// The add dialog's arguments are the service name, the account id and the
	        	// password; the id is kept so a retry can prefill it.
	        	String strServiceName = (String) a_aoArgs[0];
	        	m_strAccountId = a_aoArgs[1].toString();            		
        		String strTempPw = a_aoArgs[2].toString();
				
				String strProgressMsg = String.format( m_oActivity.getText(R.string.string_progress_login).toString(), m_strAccountId );	
				
				// 로그인 시키기전에 프로그레스 다이엉로그 보여주기
				FmFileProgress.setProgressText(null, strProgressMsg);
				FmFileProgress.startProgress();
				FmFileProgress.registerCommandListener(this);
				
				//요청함수콜
        		FmLoginManager.getInstance().authAccount(strServiceName, m_strAccountId, strTempPw);
	        }	
	        break;
	        
	     // Network state get
	        case eUC_Account_Login:
	        	// The user accepted the mobile-data prompt; marking it confirmed lets the repeated
	        	// isAvailableNetwork check skip the prompt. The selection is then run again with
	        	// the index that isAvailableNetwork set on the prompt.
	        	FmLoginManager.getInstance().setNetworkConfirm(true);
	        	onCommand(null, EUnitCommand.eUC_ItemSelect, a_aoArgs[0]);	        	
	        	break;
	        
	        case eUC_ProgressCancel:
	        	// Cancels both pending account work and any login in progress.
	        	FmWebStorageAccount.cancelAccountOperation();
	        	FmWebStorageAccount.cancelLogin();
	        	break;	       
	        	
	     // 회원가입 답변하기 :::: Leading to Web registration page
	        case eUC_Account_Lead_To_BoxNet:	        	
	        	LeadToBoxnet();
	        	break;        
	        	
	     // 로그인 실패 답변하기
	        case eUC_Account_Login_Fail:	        		        	
	        	// Account add 다이얼로그 실행
	        	Auth(m_strAccountId);
	        	break;
	        	
        // 네트워크 답변하기
	    case eUC_Account_Add_Check_Network:
	    	// Same confirmation step for the add path, which then opens a blank add dialog.
	    	FmLoginManager.getInstance().setNetworkConfirm(true);
	    	Auth(null);
	    	break;
		}
	}
	
	public void registerCommandListener( OnCommandListener a_oOnCommandListener )
	{
		m_oCommandListener = a_oOnCommandListener;
	}
	
	public void setPosition( int a_nX, int a_nY )
	{
		if( m_oDialog.getNativeDialog() != null )
		{
			// Left/top gravity makes the x and y attributes absolute offsets from the window's
			// top-left corner.
			m_oDialog.getNativeDialog().getWindow().setGravity(Gravity.LEFT | Gravity.TOP);

			m_oDialog.getNativeDialog().getWindow().getAttributes().x = a_nX - 30;
			
			int nHeight = (int)m_oActivity.getResources().getDimension(R.dimen.home_document_category_listitem_height);
			
			int nListCount = m_oList.size();
			
			// The popup is lifted by its estimated height: with a_nY 600, a row height of 48 and 3
			// rows, y is 600 - 144 - 40 = 416.
			m_oDialog.getNativeDialog().getWindow().getAttributes().y = a_nY - (nHeight * nListCount) - 40;
		}
	}
	
	public void onToastText(String a_strMessage) {
		if (m_oActivity != null) {
			// A visible toast is cancelled before being shown again, so the new text appears at
			// once instead of waiting.
			if( m_oToast == null ) {
				m_oToast = Toast.makeText(m_oActivity, a_strMessage, Toast.LENGTH_SHORT);
			} else {
				m_oToast.setText(a_strMessage);
				if( m_oToast.getView().isShown() )
					m_oToast.cancel();
			}
			m_oToast.show();
		}
	}
	
	// Account 등록하는 Dialog 띄워서 추가하기
	public void Auth(String a_strEmail) {		
		// If the device is on mobile data and the user has not confirmed, the check shows a prompt
		// and returns false; accepting it comes back as eUC_Account_Add_Check_Network, which calls
		// this method again.
		if ( isAvailableNetwork(-1) ) {
			if ( a_strEmail == null )
				m_oAddAccountDialog = new UiAccountAddDetailDialog(m_oActivity, 2);
			else
				m_oAddAccountDialog = new UiAccountAddDetailDialog(m_oActivity, 2, a_strEmail);
			
			// The view is created before the listener is registered and the dialog is shown, so
			// the dialog's commands reach onCommand as eUC_Account_Add.
			m_oAddAccountDialog.createView();
			m_oAddAccountDialog.registerCommandListener(this);
			m_oAddAccountDialog.show(true);
		}
	}
	
	// callback of loginAccount()
	@Override
	public void onLogin(boolean a_bSuccess, String a_strErrorMessage) {
		// Stops the progress started in onCommand, whatever the result.
		FmFileProgress.stopProgress();
				
		if ( a_bSuccess )
		{
			Intent intent = new Intent(m_oActivity, FmFileTreeListActivity.class);
        	// The current storage mode goes to the file tree activity as its adaptermode extra.
        	intent.putExtra("adaptermode", FmWebStorageAccount.m_nCurrentMode);
        	m_oActivity.startActivity(intent);        	
		}
		else
			onToastText(m_oActivity.getString(R.string.string_filemanager_web_login_fail));
	}
	
	// callback of authAccount()
	@Override
	public void onAuth(boolean a_bSuccess, String a_strErrorMessage) {
		// On success nothing more happens here beyond stopping the progress.
		FmFileProgress.stopProgress();
		
		if ( !a_bSuccess )
		{					
			CharSequence szTitle = m_oActivity.getString(R.string.string_accountlist_mainmenu_addaccount);
			
			// webstorage 로그인에 실패하셨습니다 메시지
			String strLoginFailMsg = m_oActivity.getString(R.string.string_filemanager_web_login_fail);
			
			CharSequence szMessage;
			// A null or empty error from the service falls back to the generic login-failure text.
			if ( a_strErrorMessage == null || a_strErrorMessage.length() < 1 )
	        	szMessage = strLoginFailMsg;
			else
				szMessage = a_strErrorMessage;	
			
			// An existing dialog is reused and only its message changes; the title stays as first
			// set.
			if ( m_oLoginFailDialog == null )
			{	
				m_oLoginFailDialog = new UiMessageDialog(m_oActivity, szTitle, szMessage, EUnitStyle.eUS_Dialog2Button);
	        	m_oLoginFailDialog.createView();
			}
			else
				m_oLoginFailDialog.setTextMessage(szMessage);	        	
			
        	// OK sends eUC_Account_Login_Fail, which reopens the add dialog prefilled with the
        	// last id.
        	m_oLoginFailDialog.setPositiveDismissCommand(EUnitCommand.eUC_Account_Login_Fail, 0);  		        	
			m_oLoginFailDialog.registerCommandListener(this);  	        	
			m_oLoginFailDialog.show(true);
		}		
	}	
	
	/**
	 * Returns true only when a mobile or Wi-Fi network is both available and connected, outside
	 * the unconfirmed mobile-data case. In that case it shows a prompt and returns false, and the
	 * user's choice comes back later through onCommand. An index of -1 marks the add-account path,
	 * any other value a row to log in to.
	 */
	public boolean isAvailableNetwork(int a_nIndex)	{
		boolean bResult = false;
		int nNetworkInfo = UiNetworkConnection.getNetworkConnectionInfo(m_oActivity);
		
		if (nNetworkInfo == UiNetworkConnection.MOBILE_CONNECTED && !FmLoginManager.getInstance().getNetworkConfirm())
		{
			CharSequence szTitle = m_oActivity.getResources().getString(R.string.string_progress_app_name_version);
			CharSequence szMessage = m_oActivity.getResources().getString(R.string.cm_update_message);
			EUnitStyle usButton = EUnitStyle.eUS_Dialog2Button;
			
			UiMessageDialog oNetworkConfirmMsgDialog = new UiMessageDialog(m_oActivity, szTitle, szMessage, usButton);			
			oNetworkConfirmMsgDialog.createView();
			oNetworkConfirmMsgDialog.show(true);
			
			if ( a_nIndex == -1 )
				oNetworkConfirmMsgDialog.setPositiveDismissCommand(EUnitCommand.eUC_Account_Add_Check_Network, a_nIndex);
			else
				oNetworkConfirmMsgDialog.setPositiveDismissCommand(EUnitCommand.eUC_Account_Login, a_nIndex);
			
			oNetworkConfirmMsgDialog.registerCommandListener(this);
		}
		else
		{
			ConnectivityManager connManager = (ConnectivityManager)m_oActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
			// getNetworkInfo returns null for a network type the device does not support, so each
			// type is null-checked.
			NetworkInfo mobileInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			NetworkInfo wifiInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);				
			
				if((mobileInfo != null && ( (mobileInfo == null) || mobileInfo.isAvailable())) || 														
					(wifiInfo != null && ( (wifiInfo == null) || wifiInfo.isAvailable())) ) 
				{
					// Availability and connection are checked separately so the user sees a
					// different toast for each failure.
					if( (mobileInfo != null && ( (mobileInfo == null) || mobileInfo.isConnected())) || 														
						(wifiInfo != null && ( (wifiInfo == null) || wifiInfo.isConnected())) )
						bResult = true;
					else
						onToastText(m_oActivity.getResources().getString(R.string.string_filemanager_network_disconnected));
				}
				else
					onToastText(m_oActivity.getResources().getString(R.string.string_filemanager_network_not_available));
		}
		
		return bResult;
	}
	
	/**
	 * Rebuilds each existing dialog so it shows strings from the new locale, keeping whether it
	 * was visible.
	 */
	public void onLocale() {
		if ( m_oAddAccountDialog != null)		
			m_oAddAccountDialog.onLocale();		
				
		if ( m_oLoginFailDialog != null )
		{
			boolean bShow = m_oLoginFailDialog.isVisiable();
    		CharSequence szMessage = m_oActivity.getString(R.string.string_filemanager_web_login_fail);
    		
    		if ( bShow )
			{
    			// A visible failure dialog keeps its current message, which may be an error text
    			// from the service; a hidden one resets to the generic text.
    			szMessage = m_oLoginFailDialog.getTextMessage();
    			
    			if ( szMessage == null )
    				szMessage = m_oActivity.getString(R.string.string_filemanager_web_login_fail);
    			
    			m_oLoginFailDialog.show(false);
			}
    		
    		m_oLoginFailDialog = null;    		
    		
    		CharSequence szTitle = m_oActivity.getString(R.string.string_accountlist_mainmenu_addaccount);
        	m_oLoginFailDialog = new UiMessageDialog(m_oActivity, szTitle, szMessage, EUnitStyle.eUS_Dialog2Button);
        	m_oLoginFailDialog.createView();
        	m_oLoginFailDialog.setPositiveDismissCommand(EUnitCommand.eUC_Account_Login_Fail, 0);         	
        	m_oLoginFailDialog.registerCommandListener(this);
        	
        	if ( bShow )
        		m_oLoginFailDialog.show(true);
		}
					
		if ( m_oRegistrationDialog != null )
		{
			boolean bShow = m_oRegistrationDialog.isVisiable();    		    		
    		
    		if ( bShow )
			{    				
    			m_oRegistrationDialog.show(false);
			}
    		
    		m_oRegistrationDialog = null;    		
    		
    		CharSequence szTitle = m_oActivity.getString(R.string.string_accountlist_mainmenu_addaccount);
    		CharSequence szMessage = m_oActivity.getString(R.string.string_filemanager_webstorage_none_account);
    		
    		// The registration message comes from resources only, so no state is carried over
    		// apart from visibility.
    		m_oRegistrationDialog = new UiMessageDialog(m_oActivity, szTitle, szMessage, EUnitStyle.eUS_Dialog3Button);
        	m_oRegistrationDialog.createView();
        	m_oRegistrationDialog.setPositiveButtonLabel(m_oActivity.getResources().getString(R.string.string_common_button_ok));
        	m_oRegistrationDialog.setNeutralButtonLabel(m_oActivity.getResources().getString(R.string.string_filemanager_list_title_boxnet));
        	m_oRegistrationDialog.setNagativeButtonLabel(m_oActivity.getResources().getString(R.string.string_common_button_cancel));
			m_oRegistrationDialog.setPositiveDismissCommand(EUnitCommand.eUC_Account_Login_Fail, 0);
			m_oRegistrationDialog.setNeutralDismissCommand(EUnitCommand.eUC_Account_Lead_To_BoxNet, 0);    
        	m_oRegistrationDialog.registerCommandListener(this);
        	
        	if ( bShow )
        		m_oRegistrationDialog.show(true);
		}
	}
	
	/**
	 * Three buttons: OK sends eUC_Account_Login_Fail to reopen the add dialog, the neutral button
	 * sends eUC_Account_Lead_To_BoxNet, and Cancel has no command set here.
	 */
	public void leadingRegistrationDialog() {
		CharSequence szTitle = m_oActivity.getString(R.string.string_accountlist_mainmenu_addaccount);
		CharSequence szMessage = m_oActivity.getString(R.string.string_filemanager_webstorage_none_account);
		
		// The dialog is built once and reused; labels, commands and listener are set again on
		// every call.
		if (m_oRegistrationDialog == null )
		{
			m_oRegistrationDialog = new UiMessageDialog(m_oActivity, szTitle, szMessage, EUnitStyle.eUS_Dialog3Button);
			m_oRegistrationDialog.createView();
		}
			
		m_oRegistrationDialog.setPositiveButtonLabel(m_oActivity.getResources().getString(R.string.string_common_button_ok));
    	m_oRegistrationDialog.setNeutralButtonLabel(m_oActivity.getResources().getString(R.string.string_filemanager_list_title_boxnet));
    	m_oRegistrationDialog.setNagativeButtonLabel(m_oActivity.getResources().getString(R.string.string_common_button_cancel));
		m_oRegistrationDialog.setPositiveDismissCommand(EUnitCommand.eUC_Account_Login_Fail, 0);
		m_oRegistrationDialog.setNeutralDismissCommand(EUnitCommand.eUC_Account_Lead_To_BoxNet, 0);    
    	m_oRegistrationDialog.registerCommandListener(this);    		
    	m_oRegistrationDialog.show(true);
	}
	
	public void LeadToBoxnet() {		
		// Opens the web page through ACTION_VIEW, which hands it to whatever app handles web
		// links.
		m_oActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.box.net/#home")));			
	}

	@Override
	public void onLeadToRegistration() {
		leadingRegistrationDialog();			
	}	
}
