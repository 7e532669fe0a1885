/*
 * Builds the home screen's document-category button strip by inflating a layout into a holder view
 * and wiring five image buttons to one click handler. Each click starts an activity, pops up an
 * account or new-file toolbar at the button's screen position, or starts web-storage
 * authentication through the login helper. Authentication results come back through the listener
 * callbacks, which show a toast and stop the shared progress indicator. The host activity is
 * expected to forward orientation, locale, resume and destroy events here, and after onDestroy
 * only the callbacks that check the activity for null can still run.
 */
package com.privenex.filemanager.tiffany;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.filemanager.FmFileDefine;
import com.privenex.filemanager.FmFileProgress;
import com.privenex.filemanager.FmFileTreeListActivity;
import com.privenex.filemanager.FmSettingActivity;
import com.privenex.filemanager.webstorage.login.FmLoginManager;
import com.privenex.filemanager.webstorage.login.uiLogin;
import com.privenex.uxcontrol.uicontrol.UiMessageDialog;
import com.privenex.uxcontrol.uiunit.UiEnum;
import com.privenex.uxcontrol.uiunit.UiUnitView;

public class UiHomeButton implements View.OnClickListener, FmLoginManager.ILoginListener, UiUnitView.OnCommandListener
{
    ImageButton  m_oLocalStorage;
    ImageButton  m_oWebStorage;
    ImageButton  m_oAddAccount;
    ImageButton  m_oNewFile;
    ImageButton  m_oSetting;
    
    /**
     * Guards the settings button against repeated launches: set on the first click, cleared again
     * by initButton and onResume.
     */
    boolean      m_bSetting;

    /**
     * One toast is reused for every message; it is created here with no text and filled in by
     * onToastText.
     */
    Toast      m_oToast = null;
    Activity     m_oActivity;
    LinearLayout m_oHolder;
    
    private uiLogin                  m_oUiLogin;
    
    /**
     * Rebuilt on each web-storage click while it is not already showing.
     */
    UiHomeAccountToolbar  m_oAccountToolbar;
    /**
     * Created lazily on the first new-file click and reused afterwards.
     */
    private UiHomeNewfileToolbar     m_oFileCreateContextMenu;
    
    /**
     * Its positive button dismisses with eUC_Account_Add, which reaches onCommand through the
     * listener registered in the constructor.
     */
    UiMessageDialog m_oMsgDialog;

    
    public UiHomeButton(Activity a_oActivity)
    {    
        m_oActivity = a_oActivity;
        m_oHolder = (LinearLayout)m_oActivity.findViewById( R.id.holder_document_category);
        
        // Inflating with the holder as parent attaches the views to it, so initButton can find the
        // buttons through m_oHolder; the order here matters.
        View.inflate(m_oActivity, R.layout.frame_filemanager_home_documentarea, m_oHolder);
        ((TextView)m_oHolder.findViewById(R.id.home_document_category_text)).setText(R.string.string_sheet_functioninsert_category);
        
        initButton();
        
        m_oToast = Toast.makeText(m_oActivity, null, Toast.LENGTH_SHORT);
        m_oUiLogin = new uiLogin( m_oActivity, this );
        
        // The dialog text is the no-account message and the add-account label joined by a newline,
        // with a question mark appended.
        String szStringFormat =  m_oActivity.getString(R.string.string_filemanager_webstorage_none_account) + "\n" + 
                                 m_oActivity.getString(R.string.string_accountlist_mainmenu_addaccount) + "?" ;
        
        m_oMsgDialog = new UiMessageDialog(   a_oActivity,
                                    a_oActivity.getResources().getString(R.string.string_common_msg_dialog_title_confirm), 
                                    szStringFormat,
                                    UiEnum.EUnitStyle.eUS_Dialog2Button );
        
        m_oMsgDialog.createView();
        m_oMsgDialog.setPositiveDismissCommand( UiEnum.EUnitCommand.eUC_Account_Add, 0 );
        m_oMsgDialog.registerCommandListener( this );
    }

    /**
     * Looks the buttons up in the current holder, so calling it after each re-inflation binds the
     * listeners to the new views; it also hides any open toolbar and resets the settings guard.
     */
    public void initButton()
    {   
        m_oLocalStorage = (ImageButton)m_oHolder.findViewById(R.id.btn_local);
        m_oWebStorage = (ImageButton)m_oHolder.findViewById(R.id.btn_web);
        m_oAddAccount = (ImageButton)m_oHolder.findViewById(R.id.btn_add_account);
        m_oNewFile = (ImageButton)m_oHolder.findViewById(R.id.btn_newfile);
        m_oSetting = (ImageButton)m_oHolder.findViewById(R.id.btn_settings);
        
        m_oLocalStorage.setOnClickListener(this);
        m_oWebStorage.setOnClickListener(this);
        m_oAddAccount.setOnClickListener(this);
        m_oNewFile.setOnClickListener(this);
        m_oSetting.setOnClickListener(this);
        
        if(m_oAccountToolbar != null)
        {
            m_oAccountToolbar.show( false );
        }
        
        if( m_oFileCreateContextMenu != null )
        {
            m_oFileCreateContextMenu.show( false );
        }
        
        // Local storage starts with focus.
        m_oLocalStorage.requestFocus();
        
        m_bSetting = false;
    }

    @Override
    public void onClick(View v)
    {
        int nId = v.getId();
        switch(nId)
        {
        case R.id.btn_local:
            {   
                // Adapter mode 0 is passed under the key "adaptermode".
                Intent intent = new Intent(m_oActivity, FmFileTreeListActivity.class);  
                int nAdapterMode = 0;
                intent.putExtra("adaptermode", nAdapterMode);
                
                m_oActivity.startActivity(intent);
            }
            break;
        case R.id.btn_web:
            {
                // While the account toolbar is visible, further taps are ignored, so toolbars
                // never stack.
                if( m_oAccountToolbar != null && m_oAccountToolbar.isShow() == true )
                    break;
                
                m_oAccountToolbar = null;
                m_oAccountToolbar = new UiHomeAccountToolbar( m_oActivity );
                
                m_oAccountToolbar.createView();
                m_oAccountToolbar.registerCommandListener( this );
                
                int[] locationPos = new int[2];
                // getLocationOnScreen fills the array with the button's x and y, which become the
                // toolbar's position.
                v.getLocationOnScreen(locationPos);
                
                m_oAccountToolbar.setPosition( locationPos[0], locationPos[1] );
                m_oAccountToolbar.show( true );
            }
            break;
        case R.id.btn_add_account:
            // The listener is registered before Auth starts, so the results arrive in onAuth or
            // onLogin.
            m_oUiLogin.setLoginListener();
            m_oUiLogin.Auth( null );
            
            break;
        case R.id.btn_newfile:
            
            if( m_oFileCreateContextMenu == null )
            {
                m_oFileCreateContextMenu = new UiHomeNewfileToolbar( m_oActivity, false );
                m_oFileCreateContextMenu.createView();
            }
            
            // New files always start in the file manager's root path, not a browsed folder.
            String strCurrentPath = FmFileDefine.ROOT_FILE_MANAGER_PATH;
            
            m_oFileCreateContextMenu.setPath( strCurrentPath );
            
            int[] location = new int[2];
            m_oNewFile.getLocationOnScreen( location );
                
            m_oFileCreateContextMenu.setPosition(location[0], location[1]);
            m_oFileCreateContextMenu.show(true);
            
            break;
        case R.id.btn_settings:
            
            //연속된 이벤트 실행되는 걸 방지한다.
            if (m_bSetting == false)
            {
                // The flag stays true until onResume or initButton clears it, so a second tap
                // before returning opens nothing.
                m_bSetting = true;
                
                Intent oSettingIntent = new Intent(m_oActivity, FmSettingActivity.class);
                oSettingIntent.putExtra("AdapterMode", 0);
                m_oActivity.startActivity(oSettingIntent);
            }
            
            break;
        }
    }
    
    public void handleOrientationChange()
    {   
        // The holder is looked up again, and its old children are removed before inflating so the
        // strip is not duplicated; initButton then rebinds the new buttons.
        m_oHolder = (LinearLayout)m_oActivity.findViewById( R.id.holder_document_category);    
        m_oHolder.removeAllViews();        
        View.inflate(m_oActivity, R.layout.frame_filemanager_home_documentarea, m_oHolder);  
        initButton();
    }
    
    @Override
    public void onLogin(boolean a_nSuccess, String a_strErrorMessage)
    {
        // Only a failed login shows a toast; on success the progress indicator is stopped
        // silently.
        if(m_oActivity != null)
        {
            if(!a_nSuccess)
            {
                onToastText(m_oActivity.getString( R.string.string_user_registration_register_fail_title ));
            }
            
            FmFileProgress.stopProgress();    
        }
    }

    @Override
    public void onAuth(boolean a_nSuccess, String a_strErrorMessage)
    {
        // Unlike onLogin, both outcomes show a toast: failure or registered.
        if( m_oActivity != null )
        {
            if( !a_nSuccess )
            {
                onToastText(m_oActivity.getString( R.string.string_user_registration_register_fail_title ));
            }
            else
                onToastText(m_oActivity.getString( R.string.string_user_registration_btn_registered ));
            
            FmFileProgress.stopProgress();
        }
    }
    
    /**
     * Reuses the single toast; a visible one is cancelled first, so a new message restarts the
     * display rather than waiting for the old one to end.
     */
    public void onToastText( String a_strMessage )
    {
        if( m_oActivity != null )
        {
            if( m_oToast == null )
                m_oToast = Toast.makeText(m_oActivity, a_strMessage, Toast.LENGTH_SHORT);
            else
                m_oToast.setText( a_strMessage );
            
            if( m_oToast.getView().isShown() )
                m_oToast.cancel();
            
            m_oToast.show();        
        }
    }

    /**
     * Only eUC_Account_Add is acted on, and it starts authentication the same way as the
     * add-account button; all other commands fall through unhandled.
     */
    @Override
    public void onCommand(UiUnitView a_oView, UiEnum.EUnitCommand a_eCommand, Object... a_aoArgs)
    {
        switch ( a_eCommand  )
        {
        case eUC_Account_Add:
            
            m_oUiLogin.Auth( null );
         
            break;
        }
    }
    
    public void onPause()
    {
        
    }
    
    /**
     * Clears the settings guard once the activity returns to the foreground, so settings can be
     * opened again.
     */
    public void onResume()
    {
        m_bSetting = false;
    }
    
    /**
     * Drops every reference to the activity, views and helpers; nothing is dismissed first, and
     * later calls to methods that do not check for null would fail.
     */
    public void onDestroy()
    {
       
        m_oAccountToolbar = null;
        m_oActivity = null;
        m_oAddAccount = null;
        m_oFileCreateContextMenu = null;
        m_oHolder = null;
        m_oLocalStorage = null;
        m_oMsgDialog = null;
        m_oNewFile = null;
        m_oSetting = null;
        m_oToast = null;
        m_oUiLogin = null;
        m_oWebStorage = null;
    }
    
    private void unbindResource(int a_nId)
    {   
        LinearLayout oLayout = (LinearLayout)m_oActivity.findViewById(a_nId);
        if(oLayout != null)
        {   
            BitmapDrawable oDrawable = (BitmapDrawable) oLayout.getBackground();
            if( oDrawable != null )
            {
                Bitmap oBitmap = oDrawable.getBitmap();
                if(oBitmap != null)
                {
                    oBitmap.recycle();
                }
            }
        }
    }
    
    /**
     * Text set from a resource id is looked up again, so it follows the new locale; each helper
     * that already exists is told to refresh too.
     */
    public void onLocale()
    {
        ((TextView)m_oHolder.findViewById(R.id.home_document_category_text)).setText(R.string.string_sheet_functioninsert_category);
        
        if( m_oUiLogin != null )
            m_oUiLogin.onLocale();
        
        if( m_oFileCreateContextMenu != null )
            m_oFileCreateContextMenu.onLocale();
        
        if( m_oAccountToolbar != null )
            m_oAccountToolbar.onLocale();
    }

    @Override
    public void onLeadToRegistration()
    {
        // Registration is delegated entirely to the login helper.
        m_oUiLogin.leadingRegistrationDialog();
    }

}
