/*
 * Shows a two-button dialog with a numeric edit box for entering a custom font size, starting from
 * the default size given to the constructor. createView builds the dialog and the edit unit, adds
 * a watcher that keeps the entry between 6 and 72 and turns the OK button on or off, and opens the
 * soft keyboard after 100 ms. createView must run before show or onCommand, because both use the
 * dialog and edit unit it creates. On OK, the typed size is passed to the registered listener as a
 * font size change command.
 */
package com.privenex.uxcontrol.uicontrol.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.Utils;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitStyle;
import com.privenex.uxcontrol.uiunit.UiUnitBuilder;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnitView.OnCommandListener;
import com.privenex.uxcontrol.uiunit.UiUnit_Dialog;
import com.privenex.uxcontrol.uiunit.UiUnit_Edit;

import java.util.Timer;
import java.util.TimerTask;

public class UiFontSizeOthersDialog implements OnCommandListener {

	private Activity m_oActivity;
	private UiUnit_Dialog m_oDialog;
	private UiUnit_Edit m_oEditValue;
	private int m_nDefaultSize;

	/**
	 * Receives the chosen size. If it is null, OK only closes the dialog.
	 */
	OnCommandListener m_oCommandListener;

	public UiFontSizeOthersDialog(Activity a_oActivity, int a_nDefaultSize) {
		m_oActivity = a_oActivity;
		m_nDefaultSize = a_nDefaultSize;
	}

	public void createView() {
		UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);
		m_oDialog = oBuilder.createDialog(EUnitStyle.eUS_Dialog2Button, R.layout.frame_dialog_common_simpleedit);
		m_oDialog.setTitle(m_oActivity.getResources().getString(R.string.string_common_other_font_title));
		m_oDialog.registerCommandListener(this);

		TextView oLabel = (TextView) m_oDialog.getNativeView().findViewById(R.id.frame_textview_common_simpleedit_label);
		oLabel.setText(m_oActivity.getResources().getString(R.string.string_common_other_font_textsize));

		m_oEditValue = new UiUnit_Edit(m_oActivity, 0);
		m_oEditValue.setText(String.valueOf(m_nDefaultSize));
		m_oEditValue.setSelectionAtEnd();
		m_oEditValue.getNativeView().setInputType(InputType.TYPE_CLASS_NUMBER);
		m_oEditValue.getNativeView().addTextChangedListener( new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void afterTextChanged(Editable s) {
				// Empty text turns OK off, so a blank entry cannot be confirmed.
				if( s == null || s.length() == 0 )
					m_oDialog.setButtonEnabled(DialogInterface.BUTTON_POSITIVE, false);
				else {
					int nLength = s.length();
					int nValue;
					try {
						nValue = Integer.parseInt(s.toString());
					} catch (NumberFormatException e) {
						// Digits beyond the int range are taken as above 72.
						nValue = Integer.MAX_VALUE;
					}
					// For example, "3" turns OK off and shows the 6 to 72 hint. "90" turns OK on
					// and is rewritten to "72".
					if(nValue < 6) {
						m_oDialog.setButtonEnabled(DialogInterface.BUTTON_POSITIVE, false);
						Utils.popupInputLimitationToast(m_oActivity, Integer.valueOf(6), Integer.valueOf(72));
					} else {
						m_oDialog.setButtonEnabled(DialogInterface.BUTTON_POSITIVE, true);
						if(nValue > 72) {
							// The replace fires this watcher again with "72", which hides the
							// hint. The next line then shows it again, so the user still sees why
							// the value changed.
							s.replace(0, nLength, "72");
							Utils.popupInputLimitationToast(m_oActivity, Integer.valueOf(6), Integer.valueOf(72));
						} else {
							Utils.hideInputLimitationToast();
						}
					}
				}
			}
		});
		// The keyboard request is delayed by 100 ms and runs on the timer's own thread.
		Timer timer = new Timer();
		timer.schedule(oVKShowTask, 100);
		m_oDialog.addComponent(R.id.holder_edit_common_simpleedit_edit, m_oEditValue);
	}

	TimerTask oVKShowTask = new TimerTask(){

		@Override
		public void run() {
			InputMethodManager Imm = (InputMethodManager) m_oActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Skips the request if the edit unit or its view is missing when the task runs.
			if (m_oEditValue != null && m_oEditValue.getNativeView() != null)
				Imm.showSoftInput(m_oEditValue.getNativeView(), 0);
		}
	};

	public void show(boolean a_bShow) {
		m_oDialog.show(a_bShow);
	}

	@Override
	public void onCommand(UiUnitView a_oView, EUnitCommand a_eCommand, Object... a_aoArgs) {
		switch (a_eCommand) {
		// The dialog is hidden first, and the listener is told afterwards.
		case eUC_DialogPositiveDismiss:

			// OK
			m_oDialog.show(false);
			if (m_oCommandListener != null){
				// get font size (String -> int)
				String strValue = m_oEditValue.getNativeView().getText().toString();
				// After an edit, the watcher leaves OK on only for values from 6 to 72, so that is
				// the range expected here.
				int nValue = Integer.parseInt(strValue);

				m_oCommandListener.onCommand(a_oView, EUnitCommand.eUC_FontSizeChange, nValue);		// font size 변경
			}
			break;

		case eUC_DialogNegativeDismiss:
			// Cancel
			m_oDialog.show(false);
			break;

		default:
			break;
		}
	}

	/**
	 * Replaces any earlier listener. Only one listener gets the font size changes.
	 */
	public void registerCommandListener(OnCommandListener a_oOnCommandListener) {
		m_oCommandListener = a_oOnCommandListener;
	}
}
