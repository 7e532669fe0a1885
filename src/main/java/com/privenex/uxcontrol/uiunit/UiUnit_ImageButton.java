package com.privenex.uxcontrol.uiunit;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitEvent;

/**
 * An image button. A click sends the command set for eUE_Click; while disabled it shows the
 * image given to setCanDisable. A button with user data (a tooltip string id, set by the builder)
 * sends eUC_ShowToolbarInfo on a long press.
 */
public class UiUnit_ImageButton extends UiUnitView
{
	private ImageButton	m_oButton;
	private int			m_nImageId = 0;
	/**
	 * 0 means no disabled image, so a disabled button keeps its normal image.
	 */
	private int			m_nDisableImageId = 0;

	public UiUnit_ImageButton(Context a_oContext, int a_nBackgroundId)
	{
		super(a_oContext);
		m_oButton = new ImageButton(a_oContext);
		if (a_nBackgroundId != 0)
			m_oButton.setBackgroundResource(a_nBackgroundId);
		m_oButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View a_oView)
			{
				sendEvent(EUnitEvent.eUE_Click);
			}
		});
		m_oButton.setOnLongClickListener(new View.OnLongClickListener()
		{
			@Override
			public boolean onLongClick(View a_oView)
			{
				// Without user data the long press is not consumed and nothing is sent.
				if (getUserData() == null)
					return false;
				sendCommand(UiUnit_ImageButton.this, EUnitCommand.eUC_ShowToolbarInfo);
				return true;
			}
		});
	}

	@Override
	public ImageButton getNativeView()
	{
		return m_oButton;
	}

	public void setImage(int a_nDrawableId)
	{
		m_nImageId = a_nDrawableId;
		updateImage();
	}

	/**
	 * Every setter recomputes the image, so setImage, setCanDisable and setEnable may be called in
	 * any order.
	 */
	public void setCanDisable(int a_nDisableDrawableId)
	{
		m_nDisableImageId = a_nDisableDrawableId;
		updateImage();
	}

	public void setEnable(boolean a_bEnable)
	{
		m_oButton.setEnabled(a_bEnable);
		updateImage();
	}

	private void updateImage()
	{
		// Example: disabled with a disable image set shows that image; enabled, or with no disable
		// image, shows m_nImageId.
		int nImageId = (!m_oButton.isEnabled() && m_nDisableImageId != 0) ? m_nDisableImageId : m_nImageId;
		// With 0 the button keeps whatever image it had.
		if (nImageId != 0)
			m_oButton.setImageResource(nImageId);
	}
}
