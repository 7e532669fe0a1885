package com.privenex.uxcontrol.uicontrol;

import android.app.Activity;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitStyle;

/**
 * The "move or copy here?" question after a file is dropped on a folder of the tree: the
 * three-button message dialog with Move, Copy and Cancel.
 */
public class UiDragFileDialog extends UiMessageDialog
{
	private Activity m_oActivity;

	public UiDragFileDialog( Activity a_oActivity )
	{
		super( a_oActivity, a_oActivity.getText( R.string.string_filemanager_drag_title ), a_oActivity.getText( R.string.string_filemanager_drag_message ), EUnitStyle.eUS_Dialog3Button );
		m_oActivity = a_oActivity;
	}

	@Override
	public void createView()
	{
		super.createView();
		// Labels are set after the dialog is built. onLocale sets the same three again.
		setButtonLabels();
	}

	private void setButtonLabels()
	{
		// Positive is Move, neutral is Copy and negative is Cancel, so a listener tells the choice
		// apart by button.
		setPositiveButtonLabel( m_oActivity.getString( R.string.string_filemanager_context_move ) );
		setNeutralButtonLabel( m_oActivity.getString( R.string.string_filemanager_context_copy ) );
		setNagativeButtonLabel( m_oActivity.getString( R.string.string_common_button_cancel ) );
	}

	public boolean isShow()
	{
		return isVisiable();
	}

	public void onLocale()
	{
		// Title, message and labels are all re-read, so the open dialog switches language in
		// place.
		setTitle( m_oActivity.getText( R.string.string_filemanager_drag_title ) );
		setTextMessage( m_oActivity.getText( R.string.string_filemanager_drag_message ) );
		setButtonLabels();
	}
}
