/*
 * Shows a two-button dialog where the user edits the number of decimal places for the scientific
 * cell format, prefilled from the core interface and written back to it on positive dismiss.
 * createView must run before show, since show uses the dialog it builds. InputValidator, an inner
 * watcher on the edit field, rewrites the text on each change to keep it an integer from m_strMin
 * to m_strMax, and enables the positive button only when the text is a usable number.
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

public class UiScientificCellAttributeDialog implements UiUnitView.OnCommandListener {
	private UxDocViewerBase 		m_oActivity;
	private CoCoreFunctionInterface m_oCoreInterface;
	
	private UiUnit_Dialog	m_oDialog;
	private UiUnit_Edit 	m_oScientificEdit;
	
	/**
	 * Bounds are kept as strings and parsed each time they are used, both as clamp limits and as
	 * the range shown in the limitation toast.
	 */
	private String m_strMin = "0";
	private String m_strMax = "30";
	
	public UiScientificCellAttributeDialog(UxDocViewerBase a_oActivity) {
		m_oActivity = a_oActivity;
		m_oCoreInterface = m_oActivity.getCoreInterface();
	}
	
	public void createView() {
		UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);
		
		m_oDialog = oBuilder.createDialog(UiEnum.EUnitStyle.eUS_Dialog2Button, R.layout.frame_dialog_common_simpleedit);
		m_oDialog.setTitle(R.string.string_sheet_scientific);
		m_oDialog.registerCommandListener(this);
		
		/* decimal point */
		TextView label = (TextView)m_oDialog.getNativeView().findViewById(R.id.frame_textview_common_simpleedit_label);
		label.setText(R.string.string_sheet_decimalpoint);
		
		m_oScientificEdit = new UiUnit_Edit(m_oActivity, 0);
		m_oScientificEdit.getNativeView().setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_SIGNED);
		
		// The current decimal place count from the core becomes the initial text, so the watcher
		// added below does not see this value.
		String strScientificDecimalPoint = String.valueOf(m_oCoreInterface.getFormatScientificInfo());
		
		m_oScientificEdit.setText(strScientificDecimalPoint);
		m_oScientificEdit.setSelectionAtEnd();
		m_oScientificEdit.getNativeView().addTextChangedListener(new InputValidator(m_oScientificEdit));
		m_oDialog.addComponent(R.id.holder_edit_common_simpleedit_edit, m_oScientificEdit);
	}
	
	public void show(boolean a_bShow) {
		m_oDialog.setPositionForSamsungUI();
		m_oDialog.getNativeDialog().setCanceledOnTouchOutside(true);
		m_oDialog.showWithKeypad(a_bShow);
	}
	
	@Override
	public void onCommand(UiUnitView a_oView, UiEnum.EUnitCommand a_eCommand, Object... a_aoArgs) {
		switch (a_eCommand) {
		case eUC_DialogPositiveDismiss: {
			// This parse relies on the watcher, which disables the positive button while the text
			// is a lone "-" and otherwise clamps it into 0 to 30.
			m_oCoreInterface.setFormatScientificInfo(Integer.parseInt(m_oScientificEdit.getNativeView().getText().toString()));
		} break;
		default:
			break;
		}
	}

	private class InputValidator implements TextWatcher
	{
		//UiUnit_Edit에서 getText() 확장한 서브 클래스를 사용 할 필요는 없음
		private EditText m_oEditText;
		
		public InputValidator(UiUnit_Edit a_oEditText)
		{
			m_oEditText = a_oEditText.getNativeView();
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,	int after) {}
	
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {}
	
		@Override
		public void afterTextChanged(Editable s)
		{	
			if( s != null )
			{		
				int nLength;
				if(s.length() == 0)
				{
					// Emptied text becomes "0" with that character selected, so the next digit
					// typed replaces it instead of being appended.
					nLength = s.length();
					s.replace(0, nLength, "0");
					m_oEditText.setSelection(0, 1);
					
					m_oDialog.setButtonEnabled(DialogInterface.BUTTON_POSITIVE, true);
				}
				else
				{
					nLength = s.length();	
					if( nLength == 2 && s.charAt(0) == '-'  && s.charAt(1) == '0')
					{
						// "-0" loses its zero and becomes "-", which the check below treats as
						// incomplete input.
						s.delete(1, 2);
					}
					else if( s.charAt(0) == '0' && nLength > 1)
					{
						// A leading zero is dropped, so "05" becomes "5" and "0" followed by
						// another digit never stays.
						s.delete(0, 1);
					}
					
					nLength = s.length();
					// A lone minus sign cannot be parsed, so confirming is blocked until a digit
					// follows it.
					if(nLength == 1 && s.charAt(0) == '-')
					{
						m_oDialog.setButtonEnabled(DialogInterface.BUTTON_POSITIVE, false);
					}
					else 
					{					
						long nNumber;						 
						// Over 32 characters the text could overflow Long.parseLong, so it is
						// reset to "30" without parsing. Shorter text that still overflows, such as
						// "-" followed by 31 digits, is taken as the matching long limit.
						if(s.toString().length() > 32)
						{
							m_oEditText.setText( "30" );
							nNumber = 30;
							
							Utils.popupInputLimitationToast(m_oEditText.getContext(), Integer.valueOf(Integer.parseInt(m_strMin)), Integer.valueOf(Integer.parseInt(m_strMax)));
						}
						else
						{
							try {
								nNumber = Long.parseLong(s.toString());
							} catch (NumberFormatException e) {
								// Text short enough to reach the parse but too large for a long is
								// treated as the long limit of its sign.
								nNumber = s.charAt(0) == '-' ? Long.MIN_VALUE : Long.MAX_VALUE;
							}
						}
						
						// For example, "-3" becomes "0" and "45" becomes "30", each with a toast
						// giving the 0 to 30 range.
						if(nNumber < Integer.parseInt(m_strMin) )
						{
							// Replacing text in the Editable runs afterTextChanged again with the
							// clamped value, which then passes inside the range.
							s.replace(0, nLength, m_strMin);
							
							Utils.popupInputLimitationToast(m_oEditText.getContext(),Integer.valueOf(Integer.parseInt(m_strMin)), Integer.valueOf(Integer.parseInt(m_strMax)));
						}
						else if(nNumber > Integer.parseInt(m_strMax))
						{
							s.replace(0, nLength, m_strMax);
							
							Utils.popupInputLimitationToast(m_oEditText.getContext(), Integer.valueOf(Integer.parseInt(m_strMin)), Integer.valueOf(Integer.parseInt(m_strMax)));
						}
						
						m_oDialog.setButtonEnabled(DialogInterface.BUTTON_POSITIVE, true);
					}
				}
			}		
		}
		
	}
}
