/*
 * Shows and manages the settings page for one stored web-storage account, chosen by its index in
 * the list kept by FmWebStorageAccount. createView inflates the layout and fills it from the
 * stored ID, and Show puts that view into the activity's settings holder. Tapping the email row
 * opens UiAccountEditDialog. Its eUC_Account_Edit command reaches onCommand, which starts
 * authAccount on a worker thread, and that thread's onResult writes the new ID and password back
 * to the store. Tapping remove opens a confirmation dialog whose positive command deletes the
 * account, notifies the registered owner and broadcasts an account-change intent. createView must
 * run before Show, setOrientation, onLocale or any click, because they all read the inflated view.
 */
package com.privenex.uxcontrol.uicontrol;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privenex.PolarisOffice;
import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.CoNotification;
import com.privenex.filemanager.FmFileProgress;
import com.privenex.filemanager.FmWebStorageAccount;
import com.privenex.filemanager.operator.FmWebFileOperator;
import com.privenex.filemanager.operator.FmWebFileOperatorThread;
import com.privenex.filemanager.webstorage.objects.WebStorageData;
import com.privenex.filemanager.webstorage.service.WebStorage;
import com.privenex.uxcontrol.uicontrol.common.UiProgressDialog;
import com.privenex.uxcontrol.uiunit.UiEnum;
import com.privenex.uxcontrol.uiunit.UiUnitView;

/**
 * Takes commands from its own edit, remove and progress dialogs through onCommand, and takes
 * results from the web operator thread through the IWebEventListener callbacks.
 */
public class UiFileSettingAccountPanel implements UiUnitView.OnCommandListener, FmWebFileOperatorThread.IWebEventListener {

    /**
     * Prepares a reusable short toast for onToastText, and a progress dialog that authAccount and
     * onResult later start and stop through FmFileProgress.
     */
    public UiFileSettingAccountPanel(Activity a_oActivity, int a_nAccountIndex) {
        m_oActivity = a_oActivity;
        m_nAccountIndex = a_nAccountIndex;

        m_oToast = Toast.makeText(m_oActivity, null, Toast.LENGTH_SHORT);

        if (m_oProgressDialog == null) {
            m_oProgressDialog = new UiProgressDialog(m_oActivity);
            m_oProgressDialog.createView(m_oActivity.getText(R.string.string_progress_app_name_version), false);
            m_oProgressDialog.setProgressText(m_oActivity.getText(R.string.string_progress_app_name_version),
                    m_oActivity.getText(R.string.string_progress_loading));
        }

        // Hands this panel's dialog to FmFileProgress, so its static startProgress and
        // stopProgress calls below act on this dialog.
        FmFileProgress.setProgress(m_oProgressDialog, null);
    }

    public void createView() {
        // The view is inflated only once. Later calls skip this block and only reattach the click
        // listeners.
        if (m_oAccountSettingView == null) {
            m_oAccountSettingView = m_oActivity.getLayoutInflater().inflate(R.layout.frame_activity_filemanager_account_setting, null);

            // The label and email fields both show the account ID; no separate display name is
            // read.
            m_strTempAccountName = SearchAccountNameByIndex(m_nAccountIndex);

            TextView oLabelText = (TextView) m_oAccountSettingView.findViewById(R.id.filemanager_account_setting_label);
            if (oLabelText != null) {
                oLabelText.setText(m_strTempAccountName);
            }
            TextView oEmailText = (TextView) m_oAccountSettingView.findViewById(R.id.filemanager_account_setting_email_text);
            if (oEmailText != null) {
                oEmailText.setText(m_strTempAccountName);
            }
            // The stored password is kept so the edit dialog can be prefilled with it on the first
            // click.
            m_strTempPassWord = SearchAccountPasswordByIndex(m_nAccountIndex);
        }

        // Runs on every call and replaces the click listeners on the same two rows.
        setEventListener();
    }

    /**
     * Switches the panel to another account index without inflating again. The fields are
     * refreshed at once, but the text views change only if createView has already run.
     */
    public void ReloadAccount(int a_nAccountIndex) {
        m_strTempPassWord = null;
        m_nAccountIndex = a_nAccountIndex;

        m_strTempPassWord = SearchAccountPasswordByIndex(m_nAccountIndex);
        m_strTempAccountName = SearchAccountNameByIndex(m_nAccountIndex);

        if (m_oAccountSettingView != null) {
            String strTempAddress = SearchAccountNameByIndex(m_nAccountIndex);

            TextView oLabelText = (TextView) m_oAccountSettingView.findViewById(R.id.filemanager_account_setting_label);
            if (oLabelText != null) {
                oLabelText.setText(strTempAddress);
            }
            TextView oEmailText = (TextView) m_oAccountSettingView.findViewById(R.id.filemanager_account_setting_email_text);
            if (oEmailText != null) {
                oEmailText.setText(strTempAddress);
            }
        }
    }

    /**
     * Reads the ID back from storage after a successful update, so the label shows what was saved
     * rather than what was typed. It needs the inflated view and is reached only through
     * updateAccount.
     */
    private void RefreshLayoutView() {
        m_strTempAccountName = SearchAccountNameByIndex(m_nAccountIndex);

        TextView oLabelText = (TextView) m_oAccountSettingView.findViewById(R.id.filemanager_account_setting_label);
        if (oLabelText != null) {
            oLabelText.setText(m_strTempAccountName);
        }
        TextView oEmailText = (TextView) m_oAccountSettingView.findViewById(R.id.filemanager_account_setting_email_text);
        if (oEmailText != null) {
            oEmailText.setText(m_strTempAccountName);
        }
    }

    /**
     * Both branches clear the holder first, so showing replaces whatever the holder held, and
     * hiding leaves it empty.
     */
    public void Show(boolean a_bShow) {
        LinearLayout oSettingMainHolder = (LinearLayout) m_oActivity.findViewById(R.id.holder_filemanager_main_setting);

        if (a_bShow == true) {
            oSettingMainHolder.removeAllViews();
            oSettingMainHolder.addView(m_oAccountSettingView);
        } else {
            oSettingMainHolder.removeAllViews();
        }
    }

    /**
     * Each lookup reloads the account list from storage before reading it, so it reflects changes
     * saved by other code since the panel was built.
     */
    private String SearchAccountNameByIndex(int a_nAccountIndex) {
        FmWebStorageAccount.loadAccountList(m_oActivity);
        return FmWebStorageAccount.getID(a_nAccountIndex);
    }

    private String SearchAccountPasswordByIndex(int a_nAccountIndex) {
        FmWebStorageAccount.loadAccountList(m_oActivity);
        return FmWebStorageAccount.getPW(a_nAccountIndex);
    }

    /**
     * A false result makes onCommand show an error and skip the owner notification and the
     * broadcast.
     */
    private boolean RemoveAccountByIndex(int a_nAccountIndex) {
        FmWebStorageAccount.loadAccountList(m_oActivity);
        return FmWebStorageAccount.deleteAccount(m_oActivity, a_nAccountIndex);
    }

    /**
     * The listeners read the fields when clicked, not when attached, so they pick up an index or
     * credentials changed later by ReloadAccount or onResult.
     */
    private void setEventListener() {
        /* layout event */
        LinearLayout Fm_Acount_Email_Linear = (LinearLayout) m_oAccountSettingView.findViewById(R.id.filemanager_account_setting_email);
        Fm_Acount_Email_Linear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The edit dialog is built once and registered with this panel. Later clicks only
                // reinitialize it with the current index, ID and password.
                if (m_oAccountEditDialog == null) {
                    m_oAccountEditDialog = new UiAccountEditDialog(m_oActivity, m_nAccountIndex, m_strTempAccountName, m_strTempPassWord);
                    m_oAccountEditDialog.createView();
                    m_oAccountEditDialog.registerCommandListener(m_oThisCommandListener);
                } else {
                    m_oAccountEditDialog.initialize(m_nAccountIndex, m_strTempAccountName, m_strTempPassWord);
                }
                m_oAccountEditDialog.show(true);
            }
        });

        LinearLayout Fm_Remove_Account_Linear = (LinearLayout) m_oAccountSettingView.findViewById(R.id.filemanager_account_setting_remove_account);
        Fm_Remove_Account_Linear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CharSequence szTitle = m_oActivity.getString(R.string.string_filemanager_accountdelete);
                CharSequence szMsg = m_oActivity.getString(R.string.string_filemanager_accountdelete_msg);

                // Created lazily here; onLocale may later throw it away and build a new one.
                if (m_oRemoveAccountDialog == null) {
                    m_oRemoveAccountDialog = new UiMessageDialog(m_oActivity, szTitle, szMsg, UiEnum.EUnitStyle.eUS_Dialog2Button);
                    m_oRemoveAccountDialog.createView();
                }

                // The positive command and the listener are set again on each click, so a dialog
                // rebuilt by onLocale or reused from before behaves the same way.
                m_oRemoveAccountDialog.setPositiveDismissCommand(UiEnum.EUnitCommand.eUC_Account_Delete_Comfirm, 0);
                m_oRemoveAccountDialog.registerCommandListener(m_oThisCommandListener);
                m_oRemoveAccountDialog.show(true);
            }
        });

    }

    /**
     * Handles commands from the edit dialog, from the remove dialog and from the progress dialog.
     * Any other command, such as eUC_Account_Login_Fail sent back by CoNotification, falls into
     * the default branch and is ignored.
     */
    @Override
    public void onCommand(final UiUnitView a_oView, final UiEnum.EUnitCommand a_eCommand, final Object... a_aoArgs) {
        switch (a_eCommand) {
        case eUC_Account_Edit:
            // The edit dialog sends three arguments: the index, the new ID and the new password.
            // The service name comes from that index, not from m_nAccountIndex.
            int nIndex = ((Integer) a_aoArgs[0]).intValue();
            /* Account edit */
            m_strTempServiceName = FmWebStorageAccount.getServiceName(nIndex);
            // The new values are kept in fields because onResult needs them when the
            // authentication thread finishes.
            m_strTempAccountName = (String) a_aoArgs[1];
            m_strTempPassWord = (String) a_aoArgs[2];

            authAccount(m_strTempServiceName, m_strTempAccountName, m_strTempPassWord);
            break;
        case eUC_Account_Delete_Comfirm:
            // The account is deleted by the panel's own index. The dialog's argument is not used.
            boolean bResult = RemoveAccountByIndex(m_nAccountIndex);
            if (bResult == false) {
                CoNotification.Error(m_oActivity);
                return;
            }
            // If the target were this panel, forwarding would re-enter this case and run
            // RemoveAccountByIndex again for the same index.
            if (m_oTargetCommandListener != null && m_oTargetCommandListener != this) {
                m_oTargetCommandListener.onCommand(null, UiEnum.EUnitCommand.eUC_Account_Delete_Comfirm, m_nAccountIndex);
            }

            onToastText(m_oActivity.getString(R.string.string_filemanager_remove_account_toast));
            // Lets any receiver of this action reload its account list after the deletion.
            Intent oAccountChangeIntent = new Intent("polaris.filemanager.intent.account.change");
            m_oActivity.sendBroadcast(oAccountChangeIntent);

            break;
        // Arrives from the progress dialog because authAccount registers this panel with
        // FmFileProgress. Both the account operation and the login are cancelled.
        case eUC_ProgressCancel:
            FmWebStorageAccount.cancelAccountOperation();
            FmWebStorageAccount.cancelLogin();
            break;
        default:
            break;
        }
    }

    /**
     * One toast is reused, so a new message replaces the text of the current one instead of
     * queuing behind it. A toast that is still showing is cancelled first, so show starts it
     * again.
     */
    @Override
    public void onToastText(String a_strMessage) {
        if (m_oActivity != null) {
            if (m_oToast == null) {
                m_oToast = Toast.makeText(m_oActivity, a_strMessage, Toast.LENGTH_SHORT);
            } else {
                m_oToast.setText(a_strMessage);
                if (m_oToast.getView().isShown()) {
                    m_oToast.cancel();
                }
            }

            m_oToast.show();
        }
    }

    /**
     * The panel has no use for these thread events, so the empty bodies only satisfy
     * IWebEventListener.
     */
    @Override
    public void onUpdate() {
    }

    @Override
    public void onInitLogin() {
    }

    @Override
    public void onDownload(String a_strPath) {
    }

    @Override
    public void onInitState() {
    }

    /**
     * Replaces the default target (the panel itself). The owner then gets
     * eUC_Account_Delete_Comfirm and eUC_Account_Name_Edit_Comfirm, each with the account index as
     * its only argument.
     */
    public void registerCommandListener(UiUnitView.OnCommandListener a_oOnCommandListener) {
        m_oTargetCommandListener = a_oOnCommandListener;
    }

    /**
     * Called by the thread started in authAccount. A callback result of 1 runs the update path, 3
     * runs the cancel path, and any other value runs the error path. In each of the 1 and error
     * paths, only operation mode 21 is handled.
     */
    @Override
    public void onResult(int a_nCallbackResult, final int a_nOperationMode, int a_nErrorCode) {
        String strToastMessage = null;
        String text = null;
        int result = 0;

        // A pending cancel is reported as a cancelled result
        if (WebStorageData.m_bCancel == true) {
            a_nCallbackResult = 3;
        }

        if (a_nCallbackResult == 1) {
            switch (a_nOperationMode) {
                case 21: // account authentication
                    FmFileProgress.stopProgress();
                    // If either new value is null, nothing is saved and no message appears; the
                    // progress dialog has already stopped.
                    if (m_strTempAccountName != null && m_strTempPassWord != null) {
                        // The arguments are the service, the old ID, the new ID, the old password
                        // and the new password. The old values are read from the store at
                        // m_nAccountIndex, and the new ones come from the edit dialog.
                        result = FmWebStorageAccount.updateAccount(m_oActivity, m_strTempServiceName, FmWebStorageAccount.getID(m_nAccountIndex),
                                m_strTempAccountName, FmWebStorageAccount.getPW(m_nAccountIndex), m_strTempPassWord);

                        // Result 0 notifies the owner, refreshes the label, shows a toast and
                        // broadcasts the change, in that order.
                        if (result == 0) {
                            updateAccount();
                            onToastText(m_oActivity.getString(R.string.string_filemanager_accountedit));
                            Intent oAccountChangeIntent = new Intent(
                                    "polaris.filemanager.intent.account.change");
                            m_oActivity.sendBroadcast(oAccountChangeIntent);
                        } else if (result == -16) {
                            if (m_oAccountEditDialog == null) {
                                m_oAccountEditDialog = new UiAccountEditDialog(m_oActivity, m_nAccountIndex, FmWebStorageAccount.getID(m_nAccountIndex), FmWebStorageAccount.getPW(m_nAccountIndex));
                                m_oAccountEditDialog.createView();
                                m_oAccountEditDialog.registerCommandListener(m_oThisCommandListener);
                            } else {
                                m_oAccountEditDialog.initialize(m_nAccountIndex, FmWebStorageAccount.getID(m_nAccountIndex), FmWebStorageAccount.getPW(m_nAccountIndex));
                            }

                            m_oAccountEditDialog.show(true);

                            onToastText(m_oActivity.getResources().getString(R.string.string_accountlist_account_error_invalidaddress));
                        } else if (result == -17) {
                            if (m_oAccountEditDialog == null) {
                                m_oAccountEditDialog = new UiAccountEditDialog(m_oActivity, m_nAccountIndex, FmWebStorageAccount.getID(m_nAccountIndex), FmWebStorageAccount.getPW(m_nAccountIndex));
                                m_oAccountEditDialog.createView();
                                m_oAccountEditDialog.registerCommandListener(m_oThisCommandListener);
                            } else {
                                m_oAccountEditDialog.initialize(m_nAccountIndex, FmWebStorageAccount.getID(m_nAccountIndex), FmWebStorageAccount.getPW(m_nAccountIndex));
                            }

                            m_oAccountEditDialog.show(true);

                            onToastText(m_oActivity.getResources().getString(
                                    R.string.string_accountlist_account_error_invalidaddress));
                        } else if (result == -8) {
                            if (m_oAccountEditDialog == null) {
                                m_oAccountEditDialog = new UiAccountEditDialog(m_oActivity, m_nAccountIndex, FmWebStorageAccount.getID(m_nAccountIndex), FmWebStorageAccount.getPW(m_nAccountIndex));
                                m_oAccountEditDialog.createView();
                                m_oAccountEditDialog.registerCommandListener(m_oThisCommandListener);
                            } else {
                                m_oAccountEditDialog.initialize(m_nAccountIndex, FmWebStorageAccount.getID(m_nAccountIndex), FmWebStorageAccount.getPW(m_nAccountIndex));
                            }

                            m_oAccountEditDialog.show(true);

                            onToastText(m_oActivity.getResources()
                                    .getString(R.string.string_accountlist_account_error_already_exist));
                        } else if (result == -19) {
                            if (m_oAccountEditDialog == null) {
                                m_oAccountEditDialog = new UiAccountEditDialog(m_oActivity, m_nAccountIndex, FmWebStorageAccount.getID(m_nAccountIndex), FmWebStorageAccount.getPW(m_nAccountIndex));
                                m_oAccountEditDialog.createView();
                                m_oAccountEditDialog.registerCommandListener(m_oThisCommandListener);
                            } else {
                                m_oAccountEditDialog.initialize(m_nAccountIndex, FmWebStorageAccount.getID(m_nAccountIndex), FmWebStorageAccount.getPW(m_nAccountIndex));
                            }

                            m_oAccountEditDialog.show(true);
                            onToastText(m_oActivity.getResources()
                                    .getString(R.string.string_accountlist_account_error_cannot_find));
                        } else if (result == -20) {
                            onToastText(m_oActivity.getResources()
                                    .getString(R.string.string_accountlist_account_error_nothing_changed));
                        }
                        else {
                            onToastText(m_oActivity.getResources()
                                    .getString(R.string.string_accountlist_account_error_unidentified_task));
                        }
                    }
                    break;
            }

        } else if (a_nCallbackResult == 3) {
            // The flag is cleared here so the next result is not also forced to 3 by the check
            // above.
            WebStorageData.m_bCancel = false;
            strToastMessage = (String) m_oActivity.getText(R.string.string_filemanager_web_login_cancel);
            FmFileProgress.stopProgress();
        } else {
            switch (a_nOperationMode) {
                case 21: // account authentication
                        // For example, code -7 stops progress and shows the wait message, while -5
                        // shows an error dialog instead of a toast. Any code not listed gets the
                        // generic login-failure toast.
                        switch (a_nErrorCode) {
                            case -7:
                                strToastMessage = (String) m_oActivity.getText(R.string.string_filemanager_webstorage_wait);
                                FmFileProgress.stopProgress();
                                break;

                            case -5:
                                FmFileProgress.stopProgress();
                                // Passes this panel as the listener, so the eUC_Account_Login_Fail
                                // command comes back to onCommand, which has no case for it.
                                CoNotification.Error(m_oActivity, this, R.string.string_accountlist_mainmenu_addaccount, R.string.string_filemanager_account_edit_fail, UiEnum.EUnitCommand.eUC_Account_Login_Fail);
                            break;

                            case -1:
                                text = (String) m_oActivity.getText(R.string.string_filemanager_web_network_connection_fail);
                                FmFileProgress.stopProgress();
                                // falls through to the generic login failure message

                            default:
                                strToastMessage = (String) m_oActivity.getText(R.string.string_filemanager_web_login_fail);
                                FmFileProgress.stopProgress();
                                break;
                        }
                    break;

                default:
                    break;
            }
        }

        // The message stays null in the 1 path and in the -5 case, because those paths show their
        // own feedback. Only the cancel path and the -7, -1 and default error codes reach this
        // toast.
        if (strToastMessage != null) {
            onToastText(strToastMessage);
        }
    }

    /* Account edit */
    private void authAccount(String a_strServiceName, String a_strAccountId, String a_strPassword) {
        // "google_account" gives mode 3 and service type 1; any other name gives mode 4 and type
        // 2. compareTo is called on the service name, so a null name throws.
        int nAdapterMode;
        if (a_strServiceName.compareTo("google_account") == 0) {
            nAdapterMode = 3;
        } else {
            nAdapterMode = 4;
        }

        // These are static fields on FmWebStorageAccount shared with other code. They are set
        // before the thread starts, and the thread is then given the same ID and password.
        FmWebStorageAccount.m_nCurrentMode = nAdapterMode;
        FmWebStorageAccount.m_bConnected = false;
        FmWebStorageAccount.m_strCurrentID = a_strAccountId;
        FmWebStorageAccount.m_strCurrentPW = a_strPassword;

        // For example, editing to a new ID shows the login progress string with that new ID
        // formatted into it.
        String strProgressMsg = String.format(m_oActivity.getText(R.string.string_progress_login).toString(),
                FmWebStorageAccount.m_strCurrentID);

        FmFileProgress.setProgressText(null, strProgressMsg);
        FmFileProgress.startProgress();
        // Registering here is what routes a cancel on the progress dialog back as
        // eUC_ProgressCancel.
        FmFileProgress.registerCommandListener(this);

        int nServiceType = 1;
        if (nAdapterMode != 3)
            nServiceType = 2;

        /* Always drop any stored token for this account before authenticating. */
        WebStorage webStorage = WebStorage.getInstance();
        webStorage.removeData(nServiceType, FmWebStorageAccount.m_strCurrentID);

        // The thread takes this panel as its event listener, so the outcome arrives in onResult.
        FmWebFileOperatorThread oWebFileOperatorThread = FmWebFileOperator.createWebFileOperatorThread(this);
        oWebFileOperatorThread.authAccount(FmWebStorageAccount.m_strCurrentID, FmWebStorageAccount.m_strCurrentPW,
                nServiceType, false);
    }

    /* Account edit */
    private void updateAccount() {
        // Reached only after the store's updateAccount returned 0. The owner is told about the
        // rename before the label is refreshed from storage.
        if (m_oTargetCommandListener != null) {
            m_oTargetCommandListener.onCommand(null, UiEnum.EUnitCommand.eUC_Account_Name_Edit_Comfirm, m_nAccountIndex);
        }
        RefreshLayoutView();
    }

    public void setOrientation(int a_nOrientation) {
            // Both orientations apply the same width and height from the settings_filelist_frame
            // dimensions. They are read through the application context's resources and written
            // into the frame's existing layout params.
            LinearLayout oFrame = (LinearLayout) m_oAccountSettingView.findViewById(R.id.dialog_filemanager_setting_account_frame);
            ViewGroup.LayoutParams oFrameParams = oFrame.getLayoutParams();

            int nFrameWidth = PolarisOffice.getInstance().getApplicationContext().getResources()
                    .getDimensionPixelSize(R.dimen.settings_filelist_frame_width);
            int nFrameHeight = PolarisOffice.getInstance().getApplicationContext().getResources()
                    .getDimensionPixelSize(R.dimen.settings_filelist_frame_height);

            if (a_nOrientation == Configuration.ORIENTATION_LANDSCAPE) {

                oFrameParams.width = nFrameWidth;
                oFrameParams.height = nFrameHeight;
            } else {

                oFrameParams.width = nFrameWidth;
                oFrameParams.height = nFrameHeight;
            }

            // Orientation changes also reset the texts and rebuild the remove dialog, through
            // onLocale.
            onLocale();
    }

    public void onLocale() {
        // The static labels are set again from resources, so a locale change shows the new strings
        // without inflating the view again.
        TextView oText = (TextView) m_oAccountSettingView.findViewById(R.id.dialog_filemanager_setting_account_setting_text);
        oText.setText(R.string.string_filemanager_account_setting);

        oText = (TextView) m_oAccountSettingView.findViewById(R.id.dialog_filemanager_setting_email_password_text);
        oText.setText(R.string.string_filemanager_account_setting_email_password);

        oText = (TextView) m_oAccountSettingView.findViewById(R.id.dialog_filemanager_setting_remove_account_title_text);
        oText.setText(R.string.string_filemanager_remove_account);

        oText = (TextView) m_oAccountSettingView.findViewById(R.id.dialog_filemanager_setting_remove_account_text);
        oText.setText(R.string.string_filemanager_remove_account);

        if (m_oAccountEditDialog != null) {
            m_oAccountEditDialog.onLocale();
        }

        if (m_oRemoveAccountDialog != null) {
            // The remove dialog's title and message are fixed when it is built, so it is rebuilt
            // with the current strings. It is shown again only if it was visible before.
            boolean bShow = m_oRemoveAccountDialog.isVisiable();
            if (bShow == true) {
                m_oRemoveAccountDialog.show(false);
            }
            m_oRemoveAccountDialog = null;

            CharSequence szTitle = m_oActivity.getString(R.string.string_filemanager_accountdelete);
            CharSequence szMsg = m_oActivity.getString(R.string.string_filemanager_accountdelete_msg);
            m_oRemoveAccountDialog = new UiMessageDialog(m_oActivity, szTitle, szMsg, UiEnum.EUnitStyle.eUS_Dialog2Button);
            m_oRemoveAccountDialog.createView();
            // The rebuilt dialog gets the same delete command and listener that the click handler
            // would set, so a confirm after rebuilding still deletes the account.
            m_oRemoveAccountDialog.setPositiveDismissCommand(UiEnum.EUnitCommand.eUC_Account_Delete_Comfirm, 0);
            m_oRemoveAccountDialog.registerCommandListener(m_oThisCommandListener);

            m_oRemoveAccountDialog.show(bShow);
        }
    }

    /**
     * Stays null until createView. Most methods read it without checking.
     */
    private View m_oAccountSettingView = null;

    private int m_nAccountIndex = 0;

    /**
     * The listener handed to the edit and remove dialogs. It always refers to this panel.
     */
    private UiUnitView.OnCommandListener m_oThisCommandListener = this;
    /**
     * This defaults to the panel itself, so until the owner registers a listener, rename
     * notifications come back to onCommand and fall into its default branch; delete
     * notifications are not sent back to the panel.
     */
    private UiUnitView.OnCommandListener m_oTargetCommandListener = this;

    private Activity m_oActivity;

    private Toast m_oToast = null;

    /**
     * Start as the stored ID and password, are overwritten with the edited values in onCommand,
     * and are read again by onResult once authentication finishes.
     */
    private String m_strTempAccountName = null;
    private String m_strTempPassWord = null;

    /* Account edit */
    private String m_strTempServiceName = null;

    /**
     * Created in the constructor and driven through FmFileProgress rather than called directly.
     */
    UiProgressDialog m_oProgressDialog = null;

    /**
     * Both dialogs are created on first use and reused afterwards. onLocale may replace the remove
     * dialog with a new one.
     */
    UiAccountEditDialog m_oAccountEditDialog = null;
    UiMessageDialog m_oRemoveAccountDialog = null;

}
