package com.privenex.uxcontrol.uicontrol.word;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.CoCoreFunctionInterface;
import com.privenex.common.UxDocViewerBase;
import com.privenex.uxcontrol.uiunit.UiEnum;
import com.privenex.uxcontrol.uiunit.UiUnitBuilder;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnit_Dialog;
import com.privenex.uxcontrol.uiunit.UiUnit_Edit;

/**
 * Asks for the text to display and the address, then inserts the link in place of the selection.
 * The text starts as the selected text; OK needs an address.
 */
public class UiHyperLinkInsertDialog implements UiUnitView.OnCommandListener
{
	public static final String DEFAULT_SCHEME = "http://";

	private UxDocViewerBase			m_oActivity;
	private CoCoreFunctionInterface	m_oCoreInterface;
	private UiUnit_Dialog			m_oDialog;
	private UiUnit_Edit				m_oTextEdit;
	private UiUnit_Edit				m_oUrlEdit;

	public UiHyperLinkInsertDialog(UxDocViewerBase a_oActivity)
	{
		m_oActivity = a_oActivity;
		m_oCoreInterface = a_oActivity.getCoreInterface();
	}

	public void createView()
	{
		UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);
		m_oDialog = oBuilder.createDialog(UiEnum.EUnitStyle.eUS_Dialog2Button, R.layout.frame_dialog_word_hyperlink);
		m_oDialog.setTitle(R.string.string_word_hyperlink_insert);
		m_oDialog.registerCommandListener(this);

		m_oTextEdit = new UiUnit_Edit(m_oActivity, 0);
		m_oTextEdit.setText(m_oCoreInterface.getSelectedString());
		m_oTextEdit.setSelectionAtEnd();
		m_oUrlEdit = new UiUnit_Edit(m_oActivity, 0);
		m_oUrlEdit.getNativeView().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
		m_oUrlEdit.setText(DEFAULT_SCHEME);
		m_oUrlEdit.setSelectionAtEnd();
		m_oUrlEdit.getNativeView().addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			@Override
			public void afterTextChanged(Editable s)
			{
				m_oDialog.setButtonEnabled(DialogInterface.BUTTON_POSITIVE, toAddress(s.toString()) != null);
			}
		});
		m_oDialog.addComponent(R.id.holder_edit_word_hyperlink_text, m_oTextEdit);
		m_oDialog.addComponent(R.id.holder_edit_word_hyperlink_url, m_oUrlEdit);
		m_oDialog.setButtonEnabled(DialogInterface.BUTTON_POSITIVE, false);
	}

	/**
	 * The address to link to: the entry trimmed, given http:// when it names no scheme; null when
	 * nothing but a scheme (or blanks) was entered.
	 */
	static String toAddress(String a_strEntry)
	{
		if( a_strEntry == null )
			return null;
		String strUrl = a_strEntry.trim();
		int nScheme = strUrl.indexOf("://");
		if( nScheme < 0 && !strUrl.startsWith("mailto:") )
			strUrl = DEFAULT_SCHEME + strUrl;
		nScheme = strUrl.indexOf("://");
		String strRest = nScheme >= 0 ? strUrl.substring(nScheme + 3) : strUrl.substring("mailto:".length());
		if( strRest.length() == 0 || strRest.indexOf(' ') >= 0 )
			return null;
		return strUrl;
	}

	public void show(boolean a_bShow)
	{
		m_oDialog.show(a_bShow);
	}

	@Override
	public void onCommand(UiUnitView a_oView, UiEnum.EUnitCommand a_eCommand, Object... a_aoArgs)
	{
		if( a_eCommand != UiEnum.EUnitCommand.eUC_DialogPositiveDismiss )
			return;
		// Checked again here, as this is the only path that inserts a link.
		String strUrl = toAddress(m_oUrlEdit.getText().toString());
		if( strUrl != null )
			m_oCoreInterface.insertHyperLink(m_oTextEdit.getText().toString(), strUrl);
	}
}
