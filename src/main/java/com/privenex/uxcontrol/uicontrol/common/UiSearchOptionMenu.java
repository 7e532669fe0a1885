/*
 * Builds a popup with two checkboxes once, in the constructor, and drops it below the find option
 * button of the given toolbar. The checkboxes hold the options themselves, so callers read and set
 * them through the getters and setters whether or not the popup is shown.
 */
package com.privenex.uxcontrol.uicontrol.common;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.UxDocViewerBase;
import com.privenex.uxcontrol.uiunit.UiUnit_Toolbar;

/**
 * The find options popup under the search bar's option button: match case, and whole words only
 * (whole cell in sheets).
 */
public class UiSearchOptionMenu
{
	private UiUnit_Toolbar	m_oToolbar;
	private PopupWindow		m_oWindow;
	private CheckBox		m_oMatchCase;
	private CheckBox		m_oWholeWords;

	public UiSearchOptionMenu(UxDocViewerBase a_oActivity, UiUnit_Toolbar a_oToolbar)
	{
		m_oToolbar = a_oToolbar;

		LinearLayout oLayout = new LinearLayout(a_oActivity);
		oLayout.setOrientation(LinearLayout.VERTICAL);
		oLayout.setPadding(8, 8, 8, 8);
		m_oMatchCase = new CheckBox(a_oActivity);
		m_oMatchCase.setText(R.string.string_common_search_option_match_case);
		oLayout.addView(m_oMatchCase);
		m_oWholeWords = new CheckBox(a_oActivity);
		// View modes 2 and 4 get the entire-cell label. The checkbox and its getter are the same
		// in every mode; only the text differs.
		if (a_oActivity.getViewMode() == 2 || a_oActivity.getViewMode() == 4)
			m_oWholeWords.setText(R.string.string_common_search_option_entire_cell);
		else
			m_oWholeWords.setText(R.string.string_common_search_option_whole_words_only);
		oLayout.addView(m_oWholeWords);

		// The popup is focusable (last argument true), so it takes input while open. A background
		// drawable is set together with outside-touchable so that a tap outside dismisses it.
		m_oWindow = new PopupWindow(oLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		m_oWindow.setBackgroundDrawable(new ColorDrawable(0xFFF4F4F4));
		m_oWindow.setOutsideTouchable(true);
	}

	public void show(boolean a_bShow)
	{
		if (a_bShow)
		{
			// Returns early when the popup is already showing, so it is never shown twice.
			if (m_oWindow.isShowing())
				return;
			View oAnchor = m_oToolbar.getNativeView().findViewById(R.id.holder_imagebutton_common_find_option);
			// Falls back to the whole toolbar view when the option button is not found in it.
			if (oAnchor == null)
				oAnchor = m_oToolbar.getNativeView();
			// The popup is shown only when the anchor is attached to a window. Otherwise the show
			// request is dropped silently.
			if (oAnchor.getWindowToken() != null)
				m_oWindow.showAsDropDown(oAnchor);
		}
		else if (m_oWindow.isShowing())
			m_oWindow.dismiss();
	}

	public boolean isVisible()
	{
		return m_oWindow.isShowing();
	}

	public boolean shouldMatchCase()
	{
		return m_oMatchCase.isChecked();
	}

	public boolean shouldMatchWholeWordsOnly()
	{
		return m_oWholeWords.isChecked();
	}

	public void checkMatchCase(boolean a_bCheck)
	{
		m_oMatchCase.setChecked(a_bCheck);
	}

	public void checkMatchWholeWordsOnly(boolean a_bCheck)
	{
		m_oWholeWords.setChecked(a_bCheck);
	}
}
