/*
 * Wraps a single-line EditText and turns each text change into two commands to the listener: first
 * the change with its range, then the whole text after the change. The getters and setters pass
 * straight through to the EditText.
 */
package com.privenex.uxcontrol.uiunit;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitEvent;

/**
 * A text field. Each change sends eUC_EditTextChange (or the command set for
 * eUE_EditTextChanged) with (text, start, before, count), then eUC_AfterTextChange with the text.
 */
public class UiUnit_Edit extends UiUnitView
{
	private EditText m_oEditText;

	public UiUnit_Edit(Context a_oContext, int a_nBackgroundId)
	{
		super(a_oContext);
		m_oEditText = new EditText(a_oContext);
		m_oEditText.setSingleLine(true);
		// 0 keeps the platform's default EditText background.
		if (a_nBackgroundId != 0)
			m_oEditText.setBackgroundResource(a_nBackgroundId);
		m_oEditText.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				// When a command has been mapped to eUE_EditTextChanged, getCommand returns it and
				// it replaces the default. The arguments stay the same; e.g. typing "x" after "ab"
				// gives start 2, before 0, count 1.
				EUnitCommand eCommand = getCommand(EUnitEvent.eUE_EditTextChanged);
				sendCommand(UiUnit_Edit.this, eCommand != null ? eCommand : EUnitCommand.eUC_EditTextChange,
						s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count));
			}

			@Override
			public void afterTextChanged(Editable s)
			{
				sendCommand(UiUnit_Edit.this, EUnitCommand.eUC_AfterTextChange, s);
			}
		});
	}

	@Override
	public EditText getNativeView()
	{
		return m_oEditText;
	}

	public Editable getText()
	{
		return m_oEditText.getText();
	}

	public int getLength()
	{
		return m_oEditText.length();
	}

	/**
	 * This goes through the TextWatcher, so text set from code also sends both change commands.
	 */
	public void setText(CharSequence a_strText)
	{
		m_oEditText.setText(a_strText);
	}

	public void setHint(int a_nStringId)
	{
		m_oEditText.setHint(a_nStringId);
	}

	public void setHint(CharSequence a_strHint)
	{
		m_oEditText.setHint(a_strHint);
	}

	public void setSelectionAtEnd()
	{
		// Puts the cursor after the last character, e.g. at index 3 for "abc".
		m_oEditText.setSelection(m_oEditText.length());
	}
}
