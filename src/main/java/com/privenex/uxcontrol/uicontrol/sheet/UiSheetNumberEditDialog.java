/*
 * Shared base for number-entry dialogs. Subclasses give the title, the label, the starting value
 * and what to do with the result, and the constructor fixes the allowed range. createView builds a
 * two-button dialog with a numeric edit, fills it with the starting value clamped into range, and
 * attaches InputValidator, which keeps the text within range as the user types. When OK dismisses
 * the dialog, onCommand parses the text and passes it to apply.
 */
package com.privenex.uxcontrol.uicontrol.sheet;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.CoCoreFunctionInterface;
import com.privenex.common.Utils;
import com.privenex.common.UxDocViewerBase;
import com.privenex.uxcontrol.uiunit.UiEnum;
import com.privenex.uxcontrol.uiunit.UiUnitBuilder;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnit_Dialog;
import com.privenex.uxcontrol.uiunit.UiUnit_Edit;

/**
 * A simple-edit dialog for one whole number of a sheet (row height, column width, percent
 * decimals), kept between a minimum and a maximum as UiScientificCellAttributeDialog keeps its
 * decimals; OK hands the number to apply. createView must run before show.
 */
abstract class UiSheetNumberEditDialog implements UiUnitView.OnCommandListener {
	protected UxDocViewerBase			m_oActivity;
	protected CoCoreFunctionInterface	m_oCoreInterface;

	protected UiUnit_Dialog	m_oDialog;
	protected UiUnit_Edit	m_oEdit;

	private final int m_nMin;
	private final int m_nMax;

	protected UiSheetNumberEditDialog(UxDocViewerBase a_oActivity, int a_nMin, int a_nMax) {
		m_oActivity = a_oActivity;
		m_oCoreInterface = m_oActivity.getCoreInterface();
		m_nMin = a_nMin;
		m_nMax = a_nMax;
	}

	protected abstract int getTitleId();

	protected abstract int getLabelId();

	/** The value shown when the dialog opens. */
	protected abstract int getValue();

	protected abstract void apply(int a_nValue);

	public void createView() {
		UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);
		m_oDialog = oBuilder.createDialog(UiEnum.EUnitStyle.eUS_Dialog2Button, R.layout.frame_dialog_common_simpleedit);
		m_oDialog.setTitle(getTitleId());
		m_oDialog.registerCommandListener(this);

		TextView oLabel = (TextView)m_oDialog.getNativeView().findViewById(R.id.frame_textview_common_simpleedit_label);
		oLabel.setText(getLabelId());

		m_oEdit = new UiUnit_Edit(m_oActivity, 0);
		m_oEdit.getNativeView().setInputType(InputType.TYPE_CLASS_NUMBER);
		// Clamping keeps the first text within range: with 0 to 409, a stored 500 shows as 409 and
		// -3 shows as 0.
		m_oEdit.setText(String.valueOf(Math.max(m_nMin, Math.min(m_nMax, getValue()))));
		// Putting the caret at the end lets typing append to the shown value.
		m_oEdit.setSelectionAtEnd();
		m_oEdit.getNativeView().addTextChangedListener(new InputValidator(m_oEdit.getNativeView()));
		m_oDialog.addComponent(R.id.holder_edit_common_simpleedit_edit, m_oEdit);
	}

	public void show(boolean a_bShow) {
		m_oDialog.setPositionForSamsungUI();
		m_oDialog.getNativeDialog().setCanceledOnTouchOutside(true);
		m_oDialog.showWithKeypad(a_bShow);
	}

	@Override
	public void onCommand(UiUnitView a_oView, UiEnum.EUnitCommand a_eCommand, Object... a_aoArgs) {
		switch (a_eCommand) {
		case eUC_DialogPositiveDismiss:
			// The text parsed here is whatever InputValidator last left in the field.
			apply(Integer.parseInt(m_oEdit.getNativeView().getText().toString()));
			break;
		default:
			break;
		}
	}

	/** Keeps the field a whole number from m_nMin to m_nMax; out-of-range input is clamped with a toast. */
	private class InputValidator implements TextWatcher {
		private final EditText m_oEditText;

		InputValidator(EditText a_oEditText) {
			m_oEditText = a_oEditText;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {}

		@Override
		public void afterTextChanged(Editable s) {
			if (s == null)
				return;
			if (s.length() == 0) {
				// an emptied field shows the minimum, selected, so the next digit replaces it
				s.replace(0, 0, String.valueOf(m_nMin));
				m_oEditText.setSelection(0, s.length());
				m_oDialog.setButtonEnabled(DialogInterface.BUTTON_POSITIVE, true);
				return;
			}
			// A leading zero is dropped and the shorter text is checked on the re-entered call, so
			// 07 becomes 7.
			if (s.charAt(0) == '0' && s.length() > 1) {
				s.delete(0, 1);
				return;
			}
			// Text longer than 10 digits is treated as too large rather than parsed, so the value
			// lands on the maximum. Shorter text is parsed as a long, so 10-digit input such as
			// 9999999999 does not overflow an int.
			long nNumber = s.length() > 10 ? Long.MAX_VALUE : Long.parseLong(s.toString());
			if (nNumber < m_nMin) {
				s.replace(0, s.length(), String.valueOf(m_nMin));
				Utils.popupInputLimitationToast(m_oEditText.getContext(), m_nMin, m_nMax);
			} else if (nNumber > m_nMax) {
				s.replace(0, s.length(), String.valueOf(m_nMax));
				Utils.popupInputLimitationToast(m_oEditText.getContext(), m_nMin, m_nMax);
			}
			m_oDialog.setButtonEnabled(DialogInterface.BUTTON_POSITIVE, true);
		}
	}
}
