/*
 * Wraps a unit dialog whose content is a progress layout built in code, in the round or bar form
 * chosen at createView. setProgressText, setCancelable and show do nothing until createView has
 * built the dialog, and isShow returns false until then. registerCommandListener may be called at
 * any time. The dialog's negative dismiss is passed on to that one listener as a cancel command,
 * and all other commands are dropped.
 */
package com.privenex.uxcontrol.uicontrol.common;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitStyle;
import com.privenex.uxcontrol.uiunit.UiUnitBuilder;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnit_Dialog;

/**
 * A progress dialog: a spinning wheel with one text, or (horizontal) a bar with two texts.
 * Cancelling it with the Back key sends eUC_ProgressCancel.
 */
public class UiProgressDialog implements UiUnitView.OnCommandListener
{
	private Activity						m_oActivity;
	/**
	 * The dialog and its views stay null until createView runs.
	 */
	private UiUnit_Dialog					m_oDialog = null;
	private ProgressBar						m_oProgressBar = null;
	private TextView						m_oText1 = null;
	private TextView						m_oText2 = null;
	/**
	 * Records the form chosen in createView so setProgressText knows whether m_oText2 exists,
	 * since it is created only for the bar form.
	 */
	private boolean							m_bHorizontal = false;
	private UiUnitView.OnCommandListener	m_oCommandListener = null;

	public UiProgressDialog(Activity a_oActivity)
	{
		m_oActivity = a_oActivity;
	}

	public void createView(CharSequence a_szTitle, boolean a_bHorizontal)
	{
		m_bHorizontal = a_bHorizontal;
		UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);
		// No button style and no layout resource are given; the content comes from the layout set
		// below by setNativeView.
		m_oDialog = oBuilder.createDialog(EUnitStyle.eUS_None, 0);
		m_oDialog.setTitle(a_szTitle);
		m_oDialog.registerCommandListener(this);

		LinearLayout oLayout = new LinearLayout(m_oActivity);
		oLayout.setGravity(Gravity.CENTER_VERTICAL);
		if (a_bHorizontal)
		{
			oLayout.setOrientation(LinearLayout.VERTICAL);
			m_oText1 = new TextView(m_oActivity);
			m_oText1.setId(R.id.common_horizontal_progressbar_text_1);
			oLayout.addView(m_oText1);
			m_oProgressBar = new ProgressBar(m_oActivity, null, android.R.attr.progressBarStyleHorizontal);
			m_oProgressBar.setId(R.id.holder_common_horizontal_progressbar);
			// The bar form is determinate, with a range of 0 to 100.
			m_oProgressBar.setMax(100);
			oLayout.addView(m_oProgressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			m_oText2 = new TextView(m_oActivity);
			m_oText2.setId(R.id.common_horizontal_progressbar_text_2);
			oLayout.addView(m_oText2);
		}
		else
		{
			oLayout.setOrientation(LinearLayout.HORIZONTAL);
			m_oProgressBar = new ProgressBar(m_oActivity);
			m_oProgressBar.setId(R.id.holder_common_progressbar);
			// The round form has no range and spins until the dialog is hidden.
			m_oProgressBar.setIndeterminate(true);
			oLayout.addView(m_oProgressBar);
			m_oText1 = new TextView(m_oActivity);
			m_oText1.setId(R.id.common_progressbar_textbox);
			// Left padding separates the message from the wheel.
			m_oText1.setPadding(16, 0, 0, 0);
			oLayout.addView(m_oText1);
		}
		m_oDialog.setNativeView(oLayout);
		// Touches outside the dialog do not close it, whatever setCancelable is later given.
		m_oDialog.getNativeDialog().setCanceledOnTouchOutside(false);
	}

	/** The title, and the message (the second line of the horizontal form). */
	public void setProgressText(CharSequence a_szTitle, CharSequence a_szMessage)
	{
		if (m_oDialog == null)
			return;
		m_oDialog.setTitle(a_szTitle);
		// In the bar form the title is repeated in the text above the bar. In the round form the
		// only text gets the message.
		if (m_bHorizontal)
		{
			m_oText1.setText(a_szTitle);
			m_oText2.setText(a_szMessage);
		}
		else
			m_oText1.setText(a_szMessage);
	}

	public void setCancelable(boolean a_bCancelable)
	{
		if (m_oDialog != null)
			m_oDialog.getNativeDialog().setCancelable(a_bCancelable);
	}

	public void registerCommandListener(UiUnitView.OnCommandListener a_oListener)
	{
		// Only one listener is held, so a later call replaces an earlier one.
		m_oCommandListener = a_oListener;
	}

	@Override
	public void onCommand(UiUnitView a_oView, EUnitCommand a_eCommand, Object... a_aoArgs)
	{
		// The command is passed on without arguments, and only if a listener has been registered.
		if (a_eCommand == EUnitCommand.eUC_DialogNegativeDismiss && m_oCommandListener != null)
			m_oCommandListener.onCommand(a_oView, EUnitCommand.eUC_ProgressCancel);
	}

	public void show(boolean a_bShow)
	{
		if (m_oDialog != null)
			m_oDialog.show(a_bShow);
	}

	public boolean isShow()
	{
		return m_oDialog != null && m_oDialog.isVisible();
	}
}
