/*
 * Shows a dialog where the user enters an email and password to add a cloud storage account, and
 * passes them on to a registered listener. Callers build it with the constructor, attach a
 * listener with registerCommandListener, then call createView before show, isShow results,
 * onLocale or the setters act on the fields. The dialog sends its events back to onCommand, which
 * trims and warns on long input, keeps the OK button in step with validation, and on OK emits
 * eUC_Account_Add with a service name, the email and the password.
 */
package com.privenex.uxcontrol.uicontrol;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitStyle;
import com.privenex.uxcontrol.uiunit.UiUnitBuilder;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnitView.OnCommandListener;
import com.privenex.uxcontrol.uiunit.UiUnit_Dialog;
import com.privenex.uxcontrol.uiunit.UiUnit_Edit;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

public class UiAccountAddDetailDialog implements OnCommandListener
{
	private Activity m_oActivity;
	private UiUnit_Dialog m_oDialog;
	private UiUnit_Edit m_oEditEmail;
	private UiUnit_Edit m_oEditPassword;
	private int m_nServiceType;
	OnCommandListener m_oCommandListener;
	/**
	 * Read only in createView to prefill the email field, so setEmailStr or the three-argument
	 * constructor must come before createView to have an effect.
	 */
	private String m_strEmail = null;	// 에러 메시지 출력시 Email 정보를 유지하기 위한 변수
	/**
	 * One toast is reused for every length warning so a new message replaces the old one rather
	 * than stacking.
	 */
	Toast m_oToast = null;
	TimerTask m_oVKShowTask = null;
	
	private final int MAX_INPUT_LENGTH	= 128;		// 최대 입력 글자 수를 제한(영문, 한글 구분X)
	
	public final Pattern EMAIL_ADDRESS_PATTERN = Pattern
    .compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" + 		// username (user@mail.host.example -> user)
             "\\@" + 										// @
             "[a-zA-Z0-9]" + "[a-zA-Z0-9\\-]{0,64}" + 		// domain name (user@mail.host.example -> mail)
             "(" +
             "\\." + 										// dot
             "[a-zA-Z0-9]" + "[a-zA-Z0-9\\-]{0,25}" + 		// TLD or country code. (user@mail.host.example -> host, example)
             ")+");
	
	public UiAccountAddDetailDialog(Activity a_oActivity, int a_nServiceType)
	{
		m_oActivity = a_oActivity;
		m_nServiceType = a_nServiceType;
		if(m_oToast == null) {
			m_oToast = Toast.makeText(m_oActivity, "", Toast.LENGTH_SHORT);
		}
	}
	
	public UiAccountAddDetailDialog(Activity a_oActivity, int a_nServiceType, String a_strEmail)
	{
		m_oActivity = a_oActivity;
		m_nServiceType = a_nServiceType;
		m_strEmail = a_strEmail;
		if(m_oToast == null) {
			m_oToast = Toast.makeText(m_oActivity, "", Toast.LENGTH_SHORT);
		}
	}
	
	/**
	 * 이메일 형식 검사 
	 * @param email
	 * @return - true / false
	 */
	private boolean checkEmail(String email) {
		return EMAIL_ADDRESS_PATTERN.matcher(email).matches();
	}
	
	public void createView()
	{
		UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);
		
		m_oDialog = oBuilder.createDialog(EUnitStyle.eUS_Dialog2Button, R.layout.frame_dialog_accountlist_addaccount);
		// Only type 1 gets the Google title; every other type gets the Box title.
		if(m_nServiceType == 1)		// Google
			m_oDialog.setTitle(R.string.string_filemanager_accountadd_googledocs);
		else
			m_oDialog.setTitle(R.string.string_filemanager_accountadd_boxnet);
		
		// Routes the dialog's text-change and button-dismiss events into onCommand.
		m_oDialog.registerCommandListener(this);
		
		m_oEditEmail = new UiUnit_Edit(m_oActivity, 0);
		if(m_nServiceType == 2)		// Box
			m_oEditEmail.getNativeView().setInputType(
				InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		m_oEditEmail.setHint(R.string.string_filemanager_accountadd_email);
		m_oEditEmail.setText(m_strEmail);
		
		m_oEditEmail.getNativeView().setImeOptions(EditorInfo.IME_ACTION_NEXT);

		// Asks for the soft keyboard 100 ms later on a Timer thread, after the dialog has had a
		// chance to appear; the null checks cover fields not yet set up.
		m_oVKShowTask = new TimerTask() {

			@Override
			public void run() {
				InputMethodManager Imm = (InputMethodManager) m_oActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
				if(m_oEditEmail != null && m_oEditEmail.getNativeView() != null)
					Imm.showSoftInput(m_oEditEmail.getNativeView(), 0);
			}
		};

		Timer timer = new Timer();
		timer.schedule(m_oVKShowTask, 100);
			
		m_oDialog.addComponent(R.id.holder_edit_accountlist_addaccount_accountname, m_oEditEmail);
		
		m_oEditPassword = new UiUnit_Edit(m_oActivity, 0);
		m_oEditPassword.setHint(R.string.string_filemanager_accountadd_password);
		
		m_oEditPassword.getNativeView().setInputType(
				InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		InputFilter[] FilterArray = new InputFilter[1];
		// Caps typed or set password text at 60 characters.
		FilterArray[0] = new InputFilter.LengthFilter(60);
		
		m_oEditPassword.getNativeView().setFilters(FilterArray);
		
		m_oDialog.addComponent(R.id.holder_edit_accountlist_addaccount_password, m_oEditPassword);

		// Starts the OK button disabled unless the prefilled email and an empty password already
		// pass, which the empty password prevents.
		updatePositiveButton();
	}
	
	public boolean isShow()
	{
		// False before createView has built the dialog.
		if (m_oDialog == null) return false;
		
		return m_oDialog.isVisible();
	}
	
	public void show(boolean a_bShow)
	{
		m_oDialog.getNativeDialog().setCanceledOnTouchOutside(true);
		m_oDialog.showWithKeypad(a_bShow);
		
		// Selecting all of an existing email lets the first keystroke replace it.
		if (m_oEditEmail != null & (m_oEditEmail.getText().length() == 0 ? false : true))
		{
			m_oEditEmail.getNativeView().setSelection( 0, m_oEditEmail.getText().length() );
		}
	}

	public void setAddress(String a_strAddress)
	{
		if (m_oEditEmail != null)
		{
			m_oEditEmail.setText( a_strAddress );
			// Selects the whole new address so typing overwrites it; a null address would fail on
			// length().
			m_oEditEmail.getNativeView().setSelection( 0, a_strAddress.length() );
		}
	}
	
	public void setPassword(String a_strPassword)
	{
		if (m_oEditPassword != null)
		{
			m_oEditPassword.setText( a_strPassword );
		}
	}

	/**
	 * OK is enabled only when the email is non-empty and matches EMAIL_ADDRESS_PATTERN and the
	 * password is non-empty with no space; hints are reset on empty fields each time.
	 */
	public void updatePositiveButton()
	{
		if (m_oEditEmail.getText().length() < 1)
			m_oEditEmail.setHint(R.string.string_filemanager_accountadd_email);
		
		if (m_oEditPassword.getText().length() < 1)
			m_oEditPassword.setHint(R.string.string_filemanager_accountadd_password);
		
		if (m_oEditEmail.getText().length() < 1 || m_oEditPassword.getText().length() < 1 || m_oEditPassword.getText().toString().contains(" ")
				|| checkEmail(m_oEditEmail.getText().toString()) == false) 
			m_oDialog.setButtonEnabled(DialogInterface.BUTTON_POSITIVE, false);
		else
			m_oDialog.setButtonEnabled(DialogInterface.BUTTON_POSITIVE, true);
	}
	
	public void setEmailStr(String a_szEmail) {
		this.m_strEmail = a_szEmail;
	}

	@Override
	public void onCommand(UiUnitView a_oView, EUnitCommand a_eCommand, Object... a_aoArgs)
	{
		switch (a_eCommand)
		{
		case eUC_EditTextChange:
			if (m_oEditEmail.getNativeView().isFocused() && m_oEditEmail.getLength() != 0)
			{
				Editable edit = m_oEditEmail.getNativeView().getText();

				String strEmail = edit.toString();
				// Takes argument 1 as the edit start and argument 3 minus argument 2 as the net
				// number of characters inserted.
				int nPosition = (Integer) a_aoArgs[1];
				int nCount = (Integer) a_aoArgs[3] - (Integer) a_aoArgs[2];

				if (strEmail.length() > MAX_INPUT_LENGTH)
				{
					// Removes the overflow from the end of the inserted text: with 126 characters
					// and 5 pasted at position 10, length becomes 131, overflow is 3, and the
					// range 12 to 15 is deleted, leaving 128.
					edit.delete(nCount - (edit.length() - MAX_INPUT_LENGTH) + nPosition, nPosition + nCount);
					String strToastMsg  = m_oActivity.getResources().getString(R.string.string_slidenote_max_length, MAX_INPUT_LENGTH);
					m_oToast.setText(strToastMsg);
					if (m_oToast.getView().isShown())
						m_oToast.cancel();
					m_oToast.show();
				}

				else if (strEmail.length() < MAX_INPUT_LENGTH - 4)
				{
					if (m_oToast.getView().isShown())
						m_oToast.cancel();
				}

				else if (strEmail.length() >= MAX_INPUT_LENGTH - 4 && strEmail.length() < MAX_INPUT_LENGTH)
				{
					String strToastMsg = String.format(m_oActivity.getText(R.string.filemanager_filename_alert_msg).toString(), 
							Integer.toString(MAX_INPUT_LENGTH - strEmail.length()));
					m_oToast.setText( strToastMsg );
					if (m_oToast.getView().isShown())
						m_oToast.cancel();
					m_oToast.show();
				}

				else if (strEmail.length() == MAX_INPUT_LENGTH)
				{
					String strToastMsg = m_oActivity.getResources().getString(R.string.string_slidenote_max_length, MAX_INPUT_LENGTH);
					m_oToast.setText( strToastMsg );
					if (m_oToast.getView().isShown())
						m_oToast.cancel();
					m_oToast.show();
				}			
			}
			
			if (m_oEditPassword.getNativeView().isFocused() && m_oEditPassword.getLength() != 0)
			{
				Editable edit = m_oEditPassword.getNativeView().getText();

				String strPassword = edit.toString();

				// The password is not trimmed here; it only receives the same warning messages as
				// the email.
				if (strPassword.length() > MAX_INPUT_LENGTH)
				{
					String strToastMsg  = m_oActivity.getResources().getString(R.string.string_slidenote_max_length, MAX_INPUT_LENGTH);
					m_oToast.setText(strToastMsg);
					if (m_oToast.getView().isShown())
						m_oToast.cancel();
					m_oToast.show();
				}

				else if (strPassword.length() < MAX_INPUT_LENGTH - 4)
				{
					if (m_oToast.getView().isShown())
						m_oToast.cancel();
				}

				else if (strPassword.length() >= MAX_INPUT_LENGTH - 4 && strPassword.length() < MAX_INPUT_LENGTH)
				{
					String strToastMsg = String.format(m_oActivity.getText(R.string.filemanager_filename_alert_msg).toString(), 
							Integer.toString(MAX_INPUT_LENGTH - strPassword.length()));
					m_oToast.setText( strToastMsg );
					if (m_oToast.getView().isShown())
						m_oToast.cancel();
					m_oToast.show();
				}

				else if (strPassword.length() == MAX_INPUT_LENGTH)
				{
					String strToastMsg = m_oActivity.getResources().getString(R.string.string_slidenote_max_length, MAX_INPUT_LENGTH);
					m_oToast.setText( strToastMsg );
					if (m_oToast.getView().isShown())
						m_oToast.cancel();
					m_oToast.show();
				}			
			}
			
			// A trailing space in the email is deleted at once, and the break skips
			// updatePositiveButton for this event.
			Editable oEmail = m_oEditEmail.getNativeView().getText();
			
			if (oEmail.length() > 0)
			{
				if ( oEmail.charAt( oEmail.length() - 1 ) == ' ')
				{
					oEmail.delete( oEmail.length() - 1, oEmail.length() );
					break;
				}
			}
	
			updatePositiveButton();
			break;
		case eUC_DialogPositiveDismiss:
			m_oDialog.show(false);
			
			// Type 2 maps to "boxnet_account"; any other type sends "google_account".
			String strServiceName = "google_account";
			if(m_nServiceType == 2)
				strServiceName = "boxnet_account";

			// With no listener registered, OK just closes the dialog and the entered values are
			// dropped.
			if(m_oCommandListener != null)
				m_oCommandListener.onCommand(a_oView, EUnitCommand.eUC_Account_Add, strServiceName, 
						m_oEditEmail.getNativeView().getText().toString(), m_oEditPassword.getNativeView().getText().toString());
			break;
		case eUC_DialogNegativeDismiss:
			m_oDialog.show(false);
			break;
		default:
			break;
		}
		return;
	}
	public void registerCommandListener(OnCommandListener a_oOnCommandListener)
	{
		m_oCommandListener = a_oOnCommandListener;
	}

	/**
	 * Reapplies every localized string after a locale change; it dereferences the dialog and
	 * fields, so createView must have run first.
	 */
	public void onLocale()
	{
		if(m_nServiceType == 1)
			m_oDialog.setTitle(R.string.string_filemanager_accountadd_googledocs);
		else
			m_oDialog.setTitle(R.string.string_filemanager_accountadd_boxnet);

		m_oEditEmail.setHint(R.string.string_filemanager_accountadd_email);
		m_oEditPassword.setHint(R.string.string_filemanager_accountadd_password);

		m_oDialog.setButton(DialogInterface.BUTTON_POSITIVE, m_oActivity.getResources().getString(R.string.string_common_button_ok));
		m_oDialog.setButton(DialogInterface.BUTTON_NEGATIVE, m_oActivity.getResources().getString(R.string.string_filemanager_web_download_overriding_negative));

		// The prompt label sits in the dialog's layout, so it is looked up there and skipped if
		// that layout lacks it.
		TextView oTextView = (TextView)m_oDialog.getNativeDialog().findViewById(R.id.addaccount_enter_emailpassword);
		if (oTextView != null)
			oTextView.setText(R.string.string_accountlist_email_password);
	}
}
