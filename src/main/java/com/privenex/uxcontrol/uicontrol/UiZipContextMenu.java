/*
 * Shows a two-item context menu for a zip entry, offering open and extract. createView builds the
 * dialog and a list whose selections go through the dialog back to onCommand. onCommand turns the
 * chosen index into a command and forwards it, with the stored path and item index, to the
 * listener given to registerCommandListener. That listener must be registered before the user
 * picks an item, since onCommand calls it directly.
 */
package com.privenex.uxcontrol.uicontrol;

import android.app.Activity;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.uxcontrol.uicontrol.common.UiContextMenu;
import com.privenex.uxcontrol.uiunit.UiEnum;
import com.privenex.uxcontrol.uiunit.UiUnitBuilder;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnit_ListControl;

import java.util.Arrays;

public class UiZipContextMenu extends UiContextMenu implements UiUnitView.OnCommandListener
{
	private String m_strAbsolutePath;
	/**
	 * Item index passed back unchanged with each forwarded command.
	 */
	private int m_nItemIndex;
	private Activity m_oActivity = null;
	private UiUnitView.OnCommandListener m_oCommandListener = null;
	public static final int NOT_INDEX_ZIP_OPERATION = -1;

	public UiZipContextMenu(Activity a_oActivity, String a_strAbsolutePath, int a_nIndex)
	{
		m_oActivity = a_oActivity;
		m_oCommandListener = null;
		m_strAbsolutePath = a_strAbsolutePath;
		m_nItemIndex = a_nIndex;
	}

	@Override
	public void createView()
	{
		UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);
		m_oDialog = oBuilder.createDialog(UiEnum.EUnitStyle.eUS_DialogContextMenu, 0);
		m_oDialog.setTitle(R.string.fm_property_type_zip);
		m_oDialog.registerCommandListener(this);

		// fileopen , fileextract
		int nMenuCount = 2;
		m_oItems = new UiUnit_ListControl.Item[nMenuCount];
		m_oItems[0] = new UiUnit_ListControl.Item(m_oActivity.getText(R.string.string_filemanager_fileopen).toString());
		m_oItems[1] = new UiUnit_ListControl.Item(m_oActivity.getText(R.string.string_filemanager_context_extract).toString());

		m_oListControl = new UiUnit_ListControl(m_oActivity, R.layout.frame_context_account_select_listitem, Arrays.asList(m_oItems));
		m_oListControl.setEvent(UiEnum.EUnitEvent.eUE_ItemSelected, UiEnum.EUnitCommand.eUC_ItemSelect);
		// The list reports to the dialog, which this menu listens to, so item selections arrive at
		// onCommand as eUC_ItemSelect.
		m_oListControl.registerCommandListener(m_oDialog);
		m_oListControl.setMinimumWidth(360);
		m_oListControl.setDivider(R.drawable.separator);
		m_oDialog.setNativeView(m_oListControl.getNativeView());
	}

	@Override
	public void show(boolean a_bShow)
	{
		m_oDialog.show(a_bShow);
		// Set after show, on the native dialog, so a touch outside the menu cancels it.
		m_oDialog.getNativeDialog().setCanceledOnTouchOutside(true);
	}

	@Override
	public void onCommand(UiUnitView a_oView, UiEnum.EUnitCommand a_eCommand, Object... a_aoArgs)
	{
		if (a_eCommand == UiEnum.EUnitCommand.eUC_ItemSelect)
		{
			// The first argument is the selected row; index 0 maps to preview and index 1 to
			// extract, matching the order of the items built in createView.
			int nIndex = (Integer)a_aoArgs[0];
			if (nIndex == 0)
				m_oCommandListener.onCommand(a_oView, UiEnum.EUnitCommand.eUC_File_Preview_Zip, m_strAbsolutePath, m_nItemIndex);
			else if (nIndex == 1)
				m_oCommandListener.onCommand(a_oView, UiEnum.EUnitCommand.eUC_File_ContextExtract, m_strAbsolutePath, m_nItemIndex);
		}
	}

	public void registerCommandListener(UiUnitView.OnCommandListener a_oOnCommandListener)
	{
		m_oCommandListener = a_oOnCommandListener;
	}

	public void onLocale()
	{
		if (m_oDialog != null)
			m_oDialog.setTitle(R.string.fm_property_type_zip);

		if (m_oItems != null)
		{
			// Renames the items in the same order as createView, then notifies the adapter so the
			// visible rows redraw in the new locale.
			m_oItems[0].setName(m_oActivity.getText(R.string.string_filemanager_fileopen).toString());
			m_oItems[1].setName(m_oActivity.getText(R.string.string_filemanager_context_extract).toString());

			m_oListControl.getAdapter().notifyDataSetChanged();
		}
	}
}
