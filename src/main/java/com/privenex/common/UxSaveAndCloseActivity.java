/*
 * Saves the document open in the current viewer, then finishes with a result for the caller.
 * External, web, new and template documents get a Save As dialog with a file-name field and a
 * folder spinner. Other documents are saved straight back to their open path. Each save goes
 * through the core interface singleton after this activity registers as its editor listener, and
 * the outcome arrives in OnSaveDoc, which hides the progress dialog and may end the activity. The
 * folder operator supplies the spinner's list and reports list changes through onEvent, which
 * refreshes the adapter.
 */
package com.privenex.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privenex.PolarisOffice;
import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.evengine.E;
import com.privenex.evengine.EV;
import com.privenex.evengine.EvListener;
import com.privenex.filemanager.FmFileDefine;
import com.privenex.filemanager.FmFileDomain;
import com.privenex.filemanager.FmFileItem;
import com.privenex.filemanager.FmFileListData;
import com.privenex.filemanager.FmFileUtil;
import com.privenex.filemanager.MTPSyncManager;
import com.privenex.filemanager.operator.FmFileOperator;
import com.privenex.slide.UxSlideEditorActivity;
import com.privenex.uxcontrol.uicontrol.UiMessageDialog;
import com.privenex.uxcontrol.uicontrol.common.UiProgressDialog;
import com.privenex.uxcontrol.uiunit.UiCustomAdapter;
import com.privenex.uxcontrol.uiunit.UiEnum;
import com.privenex.uxcontrol.uiunit.UiUnitBuilder;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnit_Dialog;
import com.privenex.uxcontrol.uiunit.UiUnit_Edit;
import com.privenex.uxcontrol.uiunit.UiUnit_ListControl;
import com.privenex.uxcontrol.uiunit.UiUnit_Spinner;

import java.util.List;
import java.util.Locale;

public class UxSaveAndCloseActivity extends Activity implements EvListener.EditorListener, E.EV_ERROR_CODE, UiUnitView.OnCommandListener, FmFileOperator.IEventListener {
    
    /**
     * Viewer that holds the document. It is taken in onCreate, and its save info decides which
     * save path the activity follows.
     */
    UxDocViewerBase m_oViewer = null;
    CoCoreFunctionInterface m_oCoreInterface = null;
    // layout
    LinearLayout m_oMainLayout = null;
    // values
    UDM.SaveDocInfo m_oDocumentInfo = null;
    // UnitFileOperator
    private FmFileOperator m_oLocalFileOperator = null;
    // View
    private FolderSelectionAdapter m_oAdapter = null;
    private UiUnit_Dialog m_oDialog = null;
    private UiUnit_Edit m_oEdit = null;
    private UiUnit_Spinner m_oSpinner = null;
    private UiMessageDialog m_oMessageDialog = null;
    // dir
    String m_szInitDir = null;
    /**
     * Target path kept while the overwrite confirmation is open, so the later
     * eUC_File_SaveAsOverwite command knows where to save. It is cleared once that save starts.
     */
    String m_strOverwriteFullPath = null;
    Toast m_oToast = null;
    /**
     * Last locale seen. onConfigurationChanged compares against it so that notifications are
     * refreshed only when the locale really changes.
     */
    Locale m_oLocaleType = null;
    
    /**
     * At most one progress dialog is tracked. showSavingProgress hides and replaces any earlier
     * one, and OnSaveDoc hides it when a result arrives.
     */
    UiProgressDialog m_oProgressDlg = null;
    /**
     * Set only on the Save As path. On a direct save it stays null, so the success branch skips
     * the MTP database update.
     */
    String m_strFullPath = null;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        m_oMainLayout = new LinearLayout(this);
        m_oMainLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(m_oMainLayout);
        
        m_oViewer = PolarisOffice.getInstance().getCurrentViewer();
        if( m_oViewer != null ) {
            m_oDocumentInfo = m_oViewer.getSaveDocInfo();
        }
        
        // Without a viewer or save info there is nothing to save, so the activity reports cancel
        // and closes before any other field is set.
        if( m_oViewer == null || m_oDocumentInfo == null ) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        m_oCoreInterface = CoCoreFunctionInterface.getInstance();
        // External and web documents start browsing at the file manager root; others start in the
        // folder of the open file.
        if(m_oDocumentInfo.bExternalFile || m_oDocumentInfo.bWebFile ) {
            m_szInitDir = FmFileDefine.ROOT_FILE_MANAGER_PATH;    
        }else {
            m_szInitDir = Utils.getPath(m_oDocumentInfo.szOpenPath);
            // A trailing slash is required because the typed file name is appended directly to the
            // operator's current path. For example, "/a/b" becomes "/a/b/".
            if( m_szInitDir.charAt(m_szInitDir.length()-1 ) != '/' ) {
                m_szInitDir += "/";
            }
        }
        
        m_oLocaleType = getResources().getConfiguration().locale;   //default Value는 현재 Locale
        
        // Reuses an operator already held by the file domain, and creates a folder-select operator
        // only when none is returned.
        m_oLocalFileOperator = FmFileDomain.instance().getOperator(5);
       if( m_oLocalFileOperator == null ) {
            m_oLocalFileOperator = FmFileDomain.instance().createOperator(UxSaveAndCloseActivity.this, FmFileDefine.OPERATOR_FOLDER_SELECT);
            if( m_oLocalFileOperator == null ) {
                Toast.makeText(this, getResources().getString(R.string.string_common_filesave_errmsg_create_folder), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Registers this activity so that operator list changes reach onEvent.
        m_oLocalFileOperator.setEventListener(this, this);
        
        FmFileUtil.getFileExtString( m_oDocumentInfo.szOpenPath );
        // Documents that need a new name or location go through the dialog; all others are saved
        // in place at once.
        if( m_oDocumentInfo.bExternalFile || m_oDocumentInfo.bNewFile || m_oDocumentInfo.bWebFile || m_oDocumentInfo.bNewTemplateFile ) { 
                createView();
                m_oDialog.show(true);
        }else{  
            showSavingProgress();
            // The listener must be set before saving so that OnSaveDoc is called on this activity;
            // the other listener slots are passed as null.
            m_oCoreInterface.setListener(null, this, null, null, null);
            m_oCoreInterface.saveDocument( m_oDocumentInfo.szOpenPath );
        }
        
    }

    @Override
    public void onCommand(UiUnitView a_oView, UiEnum.EUnitCommand a_eCommand, Object... a_aoArgs) {
        switch ( a_eCommand )
        {
        case eUC_ItemSelect:
            if( a_oView == m_oSpinner  )
            {
                // The spinner passes the chosen row index as its first argument.
                int nIndex = (Integer)a_aoArgs[0];
                m_oLocalFileOperator.onSelect(UxSaveAndCloseActivity.this, nIndex );    //Do onSelect
                
                // After onSelect moves the operator, its new current path is shown relative to the
                // root. The spinner is reset to row 0, which the drop-down draws as the current
                // folder's path.
                String strPath = FmFileUtil.getReleativePath(FmFileDefine.ROOT_FILE_MANAGER_PATH, m_oLocalFileOperator.getCurrentPath() );
                m_oSpinner.setCurrentIndex(0);
                // One toast is reused. If it is still visible it is cancelled first, so the new
                // path replaces the old text instead of queueing behind it.
                if( m_oToast == null )
                {
                    m_oToast = Toast.makeText(this, strPath, Toast.LENGTH_SHORT);
                }else {
                    m_oToast.setText(strPath);
                    if( m_oToast.getView().isShown() )
                    {
                        m_oToast.cancel();
                    }    
                }
                m_oToast.show();
            }
            break;
        case eUC_DialogPositiveDismiss :
            {
                // The name is trimmed and appended to the current path, which is expected to end
                // with a slash.
                String szFileName = m_oEdit.getNativeView().getText().toString();
                szFileName= FmFileUtil.trimFileNameString(szFileName);
                m_strFullPath = m_oLocalFileOperator.getCurrentPath() + szFileName;
                
                String strExtName = Utils.getSaveExtByDocType(m_oDocumentInfo.nDocType);
                String szExt = FmFileUtil.getFileExtString(m_strFullPath);
                
                // The extension for the document type is added only when the typed one differs,
                // ignoring case. For example, "report" with "docx" becomes "report.docx", while
                // "Report.DOCX" is left as is.
                if( !strExtName.equalsIgnoreCase(szExt) )
                {
                    m_strFullPath += '.'+strExtName;
                }
                // The name is checked after the full path is built. On an invalid name, break
                // skips the dialog hide below, so the Save As dialog stays open for correction.
                if( FmFileUtil.isAvailableFilename(szFileName) == false ) 
                {
                    CoNotification.Error(this, R.string.string_common_contextmenu_saveas, R.string.filemanager_file_fine_name_error);  // 파일명 형식 오류입니다.
                    break;
                }else if( FmFileUtil.isExist(m_strFullPath) ) 
                {    //same path
                    // Saving a document back onto its own open path needs no confirmation.
                    if( m_strFullPath.equals(m_oDocumentInfo.szOpenPath) == false )
                    {    // do not compare same location
                        // The user's answer returns to onCommand as eUC_File_SaveAsOverwite, so
                        // the target is kept in a field for that case.
                        CoNotification.Confirm(this, this, R.string.string_common_contextmenu_saveas, R.string.string_common_filesave_overwrite, 
                                UiEnum.EUnitCommand.eUC_File_SaveAsOverwite);        
                        m_strOverwriteFullPath = m_strFullPath;
                    }else {                    
                        showSavingProgress();
                        m_oCoreInterface.setListener(null, this, null, null, null);
                        // Slide editors save their notes first, so the notes are part of the
                        // document that gets written.
                        if (m_oViewer instanceof UxSlideEditorActivity) {
                            ((UxSlideEditorActivity)m_oViewer).saveSlideNote();
                        }
                        m_oCoreInterface.saveDocumentAs( m_strFullPath );
                    }
                }else {
                    showSavingProgress();
                    m_oCoreInterface.setListener(null, this, null, null, null);
                    if (m_oViewer instanceof UxSlideEditorActivity) {
                        ((UxSlideEditorActivity)m_oViewer).saveSlideNote();
                    }
                    m_oCoreInterface.saveDocumentAs( m_strFullPath );
                }
                // Hides the Save As dialog whether the save has started or is waiting on overwrite
                // confirmation.
                m_oDialog.show(false);
            }
            break;
        case eUC_DialogNegativeDismiss :
            // From the spinner, this resets the operator's list to the spinner's stored path and
            // redraws it. From the dialog, it cancels the whole activity.
            if( a_oView == m_oSpinner  ) {
                m_oLocalFileOperator.getFileListData().setPath(m_oSpinner.getUserValue().toString());
                m_oLocalFileOperator.updateFileList();            
                m_oAdapter.notifyDataSetChanged();
                m_oSpinner.setCurrentIndex(0);
             }
            else{
                m_oDialog.show(false);
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
            break;
        // Runs only after the user confirms overwriting the path stored in m_strOverwriteFullPath.
        case eUC_File_SaveAsOverwite :
            showSavingProgress();
            m_oCoreInterface.setListener(null, this, null, null, null);
            if (m_oViewer instanceof UxSlideEditorActivity) {
                ((UxSlideEditorActivity)m_oViewer).saveSlideNote();
            }
            m_oCoreInterface.saveDocumentAs( m_strOverwriteFullPath );
            
            m_strOverwriteFullPath = null;            
            m_oDialog.show(false);
            break;
        // Answers from the save-to-2003 notice: confirm opens the Save As dialog, and no ends the
        // activity as cancelled.
        case eUC_Save_to_2003_format_Confirm :
            createView();
            m_oDialog.show(true);
            break;
        case eUC_Save_to_2003_format_No :
            setResult(Activity.RESULT_CANCELED);
            finish();
            break;
        }
    }
    /**
     * Builds a two-button notice whose buttons send the eUC_Save_to_2003_format commands back into
     * onCommand.
     */
    private void showSave2003HelperDialog()
    {
        String szTitle = getResources().getString(R.string.string_sheet_contextmenu_insert_function_category_info);
        String szMsg = getResources().getString(R.string.string_noti_save_to_2003);
        m_oMessageDialog = new UiMessageDialog(UxSaveAndCloseActivity.this, szTitle, szMsg, UiEnum.EUnitStyle.eUS_Dialog2Button);
        m_oMessageDialog.createView();        
        m_oMessageDialog.setPositiveDismissCommand(UiEnum.EUnitCommand.eUC_Save_to_2003_format_Confirm, 0);
        m_oMessageDialog.setNagativeDismissCommand(UiEnum.EUnitCommand.eUC_Save_to_2003_format_No, 0);
        m_oMessageDialog.registerCommandListener(this);
        m_oMessageDialog.show(true);
    }
    /**
     * Builds the Save As dialog and sets m_oDialog, m_oEdit and, when a list is available,
     * m_oSpinner and m_oAdapter. onCommand relies on these fields, so this must run before the
     * dialog is shown.
     */
    public void createView()
    {
        UiUnitBuilder oBuilder = new UiUnitBuilder(this);
        m_oDialog = oBuilder.createDialog(UiEnum.EUnitStyle.eUS_Dialog2Button, R.layout.frame_dialog_common_filesave);
        m_oDialog.setTitle(R.string.string_common_contextmenu_saveas);
        m_oDialog.registerCommandListener(this);
        
        m_oEdit = new UiUnit_Edit(this, 0);
        m_oEdit.setHint(getResources().getString(R.string.string_common_filesave_filename));
        // The field is prefilled with the current file name. New files have all text selected so
        // typing replaces it; others place the cursor at the end.
        m_oEdit.setText(Utils.getFileNameFromPath(m_oDocumentInfo.szOpenPath));
        if( m_oDocumentInfo.bNewFile )
        {
            m_oEdit.getNativeView().selectAll();
        }else {
            m_oEdit.setSelectionAtEnd();
        }   
        // Limits the name to 56 characters and updates the OK button on every edit.
        m_oEdit.getNativeView().addTextChangedListener(new CustumedTextWatcher(m_oEdit, 56) );
        m_oDialog.addComponent(R.id.holder_edit_common_filesave_filename, m_oEdit);

        // The folder spinner is added only when list data exists. Otherwise a toast is shown and
        // the dialog opens without a location chooser.
        if( m_oLocalFileOperator != null )
        {
            m_oLocalFileOperator.makeFileList(m_szInitDir);
            FmFileListData oFmFileListData = m_oLocalFileOperator.getFileListData();
            if( oFmFileListData == null )
            {
                Toast.makeText(this, getResources().getString(R.string.string_common_filesave_errmsg_create_folder), Toast.LENGTH_SHORT).show();
            }else {
                List<FmFileItem> oItems = oFmFileListData.m_oFileAdapter.getFileList();
                // The adapter wraps the operator's own item list, so notifyDataSetChanged shows
                // whatever the operator has most recently loaded.
                m_oAdapter = new FolderSelectionAdapter(this, R.layout.frame_listcontrol_common_filesave_listitem, oItems, null);
                m_oSpinner = oBuilder.createSpinner(UiEnum.EUnitStyle.eUS_SpinnerListButton, m_oAdapter);
                m_oSpinner.setPrompt(getResources().getString(R.string.string_common_filesave_select_folder));
                m_oSpinner.setCurrentIndex(0);
                m_oDialog.addComponent( R.id.holder_spinner_common_filesave_location, m_oSpinner );
            }
        }        
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The first configuration only records the locale; a later, different locale triggers
        // onLocale.
        if( m_oLocaleType == null ) {
            m_oLocaleType = newConfig.locale;    
        }else if (!m_oLocaleType.equals(newConfig.locale)) {
            m_oLocaleType = newConfig.locale;
            onLocale();
        }
    }
    private void onLocale()
    {
        CoNotification.onLocale(this);
    }

    @Override
    public void OnSaveDoc(int bOk) {
        // The listed result codes are treated as a failed save. The user is offered to close
        // anyway or stay.
        switch( bOk ) 
        {
        case -19:
        case -18:
        case -17:
        case -16:
        case -1:
        case 0:
        case 32:
        case 48:
        {
            m_oProgressDlg.show(false);
            m_oMessageDialog = new UiMessageDialog(UxSaveAndCloseActivity.this, getString(R.string.app_name),
                        getString( R.string.string_common_filesave_resultmsg_error ) + getString( R.string.string_error_continue_anyway ), UiEnum.EUnitStyle.eUS_Dialog2Button );
            m_oMessageDialog.createView();
            m_oMessageDialog.setPositiveDismissCommand( UiEnum.EUnitCommand.eUC_Multiple_Close, 0 );
            m_oMessageDialog.setNagativeDismissCommand( UiEnum.EUnitCommand.eUC_Multiple_Cancel, 0 );
            m_oMessageDialog.registerCommandListener(new UiUnitView.OnCommandListener() {
                @Override
                public void onCommand(UiUnitView a_oView, UiEnum.EUnitCommand a_eCommand, Object... a_aoArgs) {
                    // Closing anyway still returns RESULT_OK to the caller; cancelling returns
                    // RESULT_CANCELED.
                    if( a_eCommand == UiEnum.EUnitCommand.eUC_Multiple_Close )
                    {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                    else if( a_eCommand == UiEnum.EUnitCommand.eUC_Multiple_Cancel )
                    {
                        setResult(Activity.RESULT_CANCELED);
                        finish();
                    }
                }
            });
            m_oMessageDialog.show(true);
            return;
        }
            // saved to path.
        case 1:
            // Success: hide the progress dialog, show the saved toast, record the new file, then
            // finish with RESULT_OK.
            m_oProgressDlg.show(false);

            if( m_oToast == null )
            {
                m_oToast = Toast.makeText(this, R.string.string_common_filesave_resultmsg_saved, Toast.LENGTH_SHORT);
            }else {
                m_oToast.setText(R.string.string_common_filesave_resultmsg_saved);
                if( m_oToast.getView().isShown() )
                {
                    m_oToast.cancel();
                }
            }
            // For a Save As, the MTP database is opened, told about the created file and released
            // in one step.
            if (m_strFullPath != null) {
                MTPSyncManager.createDataBaseInstance(this);
                MTPSyncManager.updateFileCreated(m_strFullPath);
                MTPSyncManager.releaseDataBaseInstance();   
            }
            m_oToast.show();
            setResult(Activity.RESULT_OK);
            finish();
            return;
        // Any other code is ignored, and the progress dialog stays up.
        default :
            break;
        }
    }
    /**
     * The remaining editor callbacks do nothing here, since only the save result matters to this
     * activity.
     */
    @Override
    public void OnBookMarkEditorMode() {
    }

    @Override
    public void OnEditOrViewMode(int bEditMode, int EV_EDITMODETYPE) {
    }

    @Override
    public void OnNewDoc(int bOk) {
    }

    @Override
    public void OnObjectPoints(EV.EDITOR_OBJECT_POINTARRAY param) {
    }

    @Override
    public void OnHidAction(int EEV_HID_ACTION) {
    }

    @Override
    public void OnInsertTableMode(int EEV_TABLE_RESULT) {
    }

    @Override
    public void OnIMEInsertMode() {
    }

    @Override
    public void OnUndoOrRedo(int nAction, int nPage1, int nPage2) {
    }

    /**
     * Reports that no clipboard data is available.
     */
    @Override
    public int hasClipBoardData() {
        return 0;
    }

    @Override
    public String getClipBoardData() {
        return null;
    }

    @Override
    public void setClipBoardData(String data) {
    }

    @Override
    public void OnEditCopyCut(int nType, String str) {
    }
    /**
     * Caps the edit text at a fixed length and keeps the OK button in step with the text.
     */
    class CustumedTextWatcher implements TextWatcher {
        private UiUnit_Edit oEdit;
        private int m_nMax;
        
        public CustumedTextWatcher(UiUnit_Edit a_oEdit, int a_nMax) {
            oEdit = a_oEdit;
            m_nMax = a_nMax;
        }
        @Override
        public void afterTextChanged(Editable s) {
            // For example, with a maximum of 56, 60 typed characters lose positions 56 to 59. The
            // delete fires this watcher again, but the length then equals the maximum, so the
            // recursion stops.
            if( s.length() > m_nMax )
            {
                s.delete(m_nMax, s.length());
            }
            updatePositiveButton();
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
    
    /**
     * Enables the OK button only when a file name has been entered.
     */
    public void updatePositiveButton() {
        // An empty name disables OK, so an empty file name cannot be submitted.
        if(m_oEdit.getText().length() < 1) {
            m_oDialog.setButtonEnabled(DialogInterface.BUTTON_POSITIVE, false);
        }
        else {
            m_oDialog.setButtonEnabled(DialogInterface.BUTTON_POSITIVE, true);
        }
    }
    
    /**
     * Spinner adapter over the operator's folder items. The closed view shows the item name; the
     * drop-down shows paths relative to the file manager root.
     */
    private class FolderSelectionAdapter extends UiCustomAdapter<FmFileItem>
    {

        public FolderSelectionAdapter(Context a_oContext, int a_nItemViewResourceId, List<FmFileItem> a_oItemList, UiUnit_ListControl a_oOwner) {
            super(a_oContext, a_nItemViewResourceId, a_oItemList, a_oOwner);
        }
        
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            FmFileItem oItem = (FmFileItem) getItem(position);
            if(convertView == null) {
                int nSpinnerViewLayoutId = R.layout.frame_spinner_common_item_name;
                LayoutInflater oLayoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = oLayoutInflater.inflate(nSpinnerViewLayoutId, parent, false);
            }

            TextView oTextView = (TextView) convertView.findViewById(R.id.name);
            String strFilePath = FmFileUtil.getReleativePath(FmFileDefine.ROOT_FILE_MANAGER_PATH, oItem.getPath());
            // Row 0, when it is not "..", shows only its relative path, matching the
            // current-folder label. A ".." row also shows only its path; every other row shows the
            // path plus the item name.
            if( oItem.m_strName.compareToIgnoreCase("..") !=0 && position ==0 ) {
                oTextView.setText( strFilePath );
            }else if( oItem.m_strName.compareTo("..") == 0)
            {
                oTextView.setText(strFilePath);
            }else {
                oTextView.setText(strFilePath+oItem.m_strName);                
            }

            return convertView;
        }
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // The base class builds the row view; only the name text is replaced here.
            View view = super.getView(position, convertView, parent);
            FmFileItem oItem = (FmFileItem) getItem(position);
            TextView oTextView = (TextView)view.findViewById(R.id.name);
            oTextView.setText(oItem.m_strName);
            return view;
        }
    }
    
    @Override
    public void onEvent(int a_eFileOperation, int a_nIndex, String a_strName) {
        // The listed operation codes redraw the spinner list. The null check covers events that
        // arrive before createView has built the adapter, or when no list could be made.
        switch ( a_eFileOperation)
        {
        case 1:
        case 16:
        case 256:
            if( m_oAdapter != null ) {
                m_oAdapter.notifyDataSetChanged();
            }
            break;
        }
    }
    
    /**
     * Replaces any earlier progress dialog with a new one that cannot be cancelled, so it stays up
     * until OnSaveDoc hides it.
     */
    private void showSavingProgress() {

        if(m_oProgressDlg != null) {
            m_oProgressDlg.show(false);
            m_oProgressDlg = null;
        }
        m_oProgressDlg = new UiProgressDialog(this);
        m_oProgressDlg.createView(getString(R.string.string_progress_saving), false);
        m_oProgressDlg.setProgressText(getString(R.string.string_progress_saving), getString(R.string.string_progress_saving));
        m_oProgressDlg.setCancelable(false);
        m_oProgressDlg.show(true);
    }
    
}
