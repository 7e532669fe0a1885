/*
 * Base of dialogs that ask for a row and a column count; a subclass supplies the title, the
 * defaults, the inclusive ranges and apply. createView must run before show, since it builds the
 * two-button dialog and the two number fields that the rest of the class reads. Each field's
 * watcher caps a value above its maximum and then re-evaluates the OK button. On a positive
 * dismiss both fields are parsed again and apply runs only if both are valid; both the OK and the
 * cancel dismiss hide the input-limit toast.
 */
package com.privenex.uxcontrol.uicontrol.word;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;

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
 * Dialog asking for a number of rows and of columns (table insert, cell split). OK is enabled only
 * while both values lie in their ranges; a value over its maximum is replaced by the maximum.
 */
abstract class UiWordTableSizeDialog implements UiUnitView.OnCommandListener
{
	protected UxDocViewerBase			m_oActivity;
	protected CoCoreFunctionInterface	m_oCoreInterface;
	protected UiUnit_Dialog				m_oDialog;
	protected UiUnit_Edit				m_oRowsEdit;
	protected UiUnit_Edit				m_oColumnsEdit;

	/**
	 * The constructor only stores references; every view is built later in createView.
	 */
	protected UiWordTableSizeDialog(UxDocViewerBase a_oActivity)
	{
		m_oActivity = a_oActivity;
		m_oCoreInterface = a_oActivity.getCoreInterface();
	}

	protected abstract int getTitleId();
	protected abstract int getDefaultRows();
	protected abstract int getDefaultColumns();
	protected abstract int getMinRows();
	protected abstract int getMaxRows();
	protected abstract int getMinColumns();
	protected abstract int getMaxColumns();
	/** Runs the command with the accepted values. */
	protected abstract void apply(int a_nRows, int a_nColumns);

	public void createView()
	{
		UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);
		m_oDialog = oBuilder.createDialog(UiEnum.EUnitStyle.eUS_Dialog2Button, R.layout.frame_dialog_word_tablesize);
		m_oDialog.setTitle(getTitleId());
		m_oDialog.registerCommandListener(this);

		// No updateButton call follows, so the OK button keeps the dialog's initial state until
		// the user first edits a field.
		m_oRowsEdit = createEdit(getDefaultRows(), getMaxRows());
		m_oColumnsEdit = createEdit(getDefaultColumns(), getMaxColumns());
		m_oDialog.addComponent(R.id.holder_edit_word_tablesize_rows, m_oRowsEdit);
		m_oDialog.addComponent(R.id.holder_edit_word_tablesize_columns, m_oColumnsEdit);
	}

	private UiUnit_Edit createEdit(int a_nValue, final int a_nMax)
	{
		// The default text is set before the watcher is attached, so it is neither capped nor
		// counted as an edit.
		UiUnit_Edit oEdit = new UiUnit_Edit(m_oActivity, 0);
		oEdit.setText(String.valueOf(a_nValue));
		oEdit.setSelectionAtEnd();
		oEdit.getNativeView().setInputType(InputType.TYPE_CLASS_NUMBER);
		oEdit.getNativeView().addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			@Override
			public void afterTextChanged(Editable s)
			{
				// Example with a maximum of 10: typing 15 parses as 15, the text is replaced by 10
				// and the toast shows the range 1 to 10; the replace fires the watcher again with
				// 10, which passes and updates the button.
				int nValue = parse(s);
				if( nValue > a_nMax )
				{
					s.replace(0, s.length(), String.valueOf(a_nMax));
					Utils.popupInputLimitationToast(m_oActivity, 1, a_nMax);
					return;
				}
				updateButton();
			}
		});
		return oEdit;
	}

	/**
	 * Null or empty input gives -1; more than 9 characters gives Integer.MAX_VALUE, which the cap
	 * check replaces with the maximum, so "1234567890" never reaches parseInt; any other text that
	 * does not parse gives -1.
	 */
	static int parse(CharSequence a_strValue)
	{
		if( a_strValue == null || a_strValue.length() == 0 || a_strValue.length() > 9 )
			return a_strValue == null || a_strValue.length() == 0 ? -1 : Integer.MAX_VALUE;
		try {
			return Integer.parseInt(a_strValue.toString());
		} catch( NumberFormatException e ) {
			return -1;
		}
	}

	/** True when rows and columns are both in range and make a change. */
	protected boolean isValid(int a_nRows, int a_nColumns)
	{
		// Both bounds are inclusive, and the -1 that parse returns for an empty field fails
		// whenever the minimum is above -1.
		return a_nRows >= getMinRows() && a_nRows <= getMaxRows() && a_nColumns >= getMinColumns() && a_nColumns <= getMaxColumns();
	}

	private void updateButton()
	{
		if( m_oRowsEdit == null || m_oColumnsEdit == null )
			return;
		// Called after every accepted edit, this enables OK exactly when both current texts parse
		// to values inside their ranges.
		m_oDialog.setButtonEnabled(DialogInterface.BUTTON_POSITIVE, isValid(parse(m_oRowsEdit.getText()), parse(m_oColumnsEdit.getText())));
	}

	public void show(boolean a_bShow)
	{
		m_oDialog.show(a_bShow);
	}

	@Override
	public void onCommand(UiUnitView a_oView, UiEnum.EUnitCommand a_eCommand, Object... a_aoArgs)
	{
		switch( a_eCommand )
		{
		case eUC_DialogPositiveDismiss:
		{
			// The values are parsed again at dismiss rather than taken from the button state, and
			// invalid values dismiss the dialog without calling apply.
			int nRows = parse(m_oRowsEdit.getText());
			int nColumns = parse(m_oColumnsEdit.getText());
			if( isValid(nRows, nColumns) )
				apply(nRows, nColumns);
			Utils.hideInputLimitationToast();
		}
			break;
		case eUC_DialogNegativeDismiss:
			Utils.hideInputLimitationToast();
			break;
		default:
			break;
		}
	}
}
