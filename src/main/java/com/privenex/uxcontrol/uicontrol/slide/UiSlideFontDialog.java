package com.privenex.uxcontrol.uicontrol.slide;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.privenex.common.Utils;
import com.privenex.uxcontrol.uiunit.UiEnum;
import com.privenex.uxcontrol.uiunit.UiUnitView.OnCommandListener;

/**
 * Font dialog of the slide editor. Only its size-entry validator is here so far; the word font
 * dialog uses it too.
 */
public class UiSlideFontDialog
{
	/**
	 * Checks a typed font size: an empty or too small entry is not reported (a too small one shows
	 * the allowed range), a too large one is replaced by the maximum; an accepted size is reported
	 * as eUC_EditTextChange with the entry's text.
	 */
	public static class InputValidator implements TextWatcher
	{
		private final EditText		m_oEditText;
		private final int			m_nMin;
		private final int			m_nMax;
		private OnCommandListener	m_oTextChangeListener = null;

		public InputValidator(EditText a_oEditText, int a_nMin, int a_nMax)
		{
			m_oEditText = a_oEditText;
			m_nMin = a_nMin;
			m_nMax = a_nMax;
		}

		public void registerCommandListener(OnCommandListener a_oOnCommandListener)
		{
			m_oTextChangeListener = a_oOnCommandListener;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
		}

		@Override
		public void afterTextChanged(Editable s)
		{
			if( s == null || s.length() == 0 )
				return;
			// Leading zeros are dropped ("012" is 12).
			while( s.length() > 1 && s.charAt(0) == '0' )
				s.delete(0, 1);
			int nValue;
			try {
				nValue = s.length() > 9 ? Integer.MAX_VALUE : Integer.parseInt(s.toString());
			} catch( NumberFormatException e ) {
				return;
			}
			if( nValue > m_nMax )
			{
				// The replacement comes back here as an accepted value.
				s.replace(0, s.length(), Integer.toString(m_nMax));
				Utils.popupInputLimitationToast(m_oEditText.getContext(), m_nMin, m_nMax);
				return;
			}
			if( nValue < m_nMin )
			{
				Utils.popupInputLimitationToast(m_oEditText.getContext(), m_nMin, m_nMax);
				return;
			}
			Utils.hideInputLimitationToast();
			if( m_oTextChangeListener != null )
				m_oTextChangeListener.onCommand(null, UiEnum.EUnitCommand.eUC_EditTextChange, s.toString());
		}
	}
}
