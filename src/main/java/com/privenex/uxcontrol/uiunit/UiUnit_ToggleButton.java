package com.privenex.uxcontrol.uiunit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.privenex.uxcontrol.uiunit.UiEnum.EUnitEvent;

/**
 * A two-state button. A click flips it and sends the command set for eUE_Click with the button as
 * source; setChecked changes the state without sending anything.
 */
public class UiUnit_ToggleButton extends UiUnitView
{
	private CompoundButton m_oButton;

	/** An icon button. */
	public UiUnit_ToggleButton(Context a_oContext, int a_nIconId)
	{
		super(a_oContext);
		m_oButton = createToggle(a_oContext);
		if (a_nIconId != 0)
			m_oButton.setCompoundDrawablesWithIntrinsicBounds(a_nIconId, 0, 0, 0);
		init();
	}

	/** A check button from a layout whose root is (or holds) a CompoundButton; layout 0 gives a plain one. */
	public UiUnit_ToggleButton(Context a_oContext, int a_nLayoutId, int a_nBackgroundId)
	{
		super(a_oContext);
		// Layout 0, or a layout with no CompoundButton, falls back to a plain toggle.
		if (a_nLayoutId != 0)
			m_oButton = findCompound(LayoutInflater.from(a_oContext).inflate(a_nLayoutId, null, false));
		if (m_oButton == null)
			m_oButton = createToggle(a_oContext);
		if (a_nBackgroundId != 0)
			m_oButton.setBackgroundResource(a_nBackgroundId);
		init();
	}

	/**
	 * Empty on, off and current text, so only the icon or background shows; a ToggleButton
	 * otherwise shows its default on/off labels.
	 */
	private static CompoundButton createToggle(Context a_oContext)
	{
		ToggleButton oButton = new ToggleButton(a_oContext);
		oButton.setTextOn("");
		oButton.setTextOff("");
		oButton.setText("");
		return oButton;
	}

	/**
	 * Depth-first; the first match in child order wins. A found button is removed from its group
	 * so that it can take a new parent.
	 */
	private static CompoundButton findCompound(View a_oView)
	{
		if (a_oView instanceof CompoundButton)
			return (CompoundButton)a_oView;
		if (a_oView instanceof ViewGroup)
		{
			ViewGroup oGroup = (ViewGroup)a_oView;
			for (int i = 0; i < oGroup.getChildCount(); i++)
			{
				CompoundButton oFound = findCompound(oGroup.getChildAt(i));
				if (oFound != null)
				{
					oGroup.removeView(oFound);
					return oFound;
				}
			}
		}
		return null;
	}

	private void init()
	{
		// CompoundButton flips its state before this runs, so listeners already see the new state.
		m_oButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View a_oView)
			{
				sendEvent(EUnitEvent.eUE_Click);
			}
		});
	}

	@Override
	public CompoundButton getNativeView()
	{
		return m_oButton;
	}

	public boolean isChecked()
	{
		return m_oButton.isChecked();
	}

	public void setChecked(boolean a_bChecked)
	{
		m_oButton.setChecked(a_bChecked);
	}

	public void setBackground(int a_nBackgroundId)
	{
		if (a_nBackgroundId != 0)
			m_oButton.setBackgroundResource(a_nBackgroundId);
	}
}
