/*
 * Base of the table cell menus: a subclass gives a title, a names array and onItem, and createView
 * builds a context-menu dialog around a list filled from that array. The list reports picks to the
 * dialog, and the dialog passes commands to this menu. onCommand hides the menu, hands the row
 * index to onItem and then refreshes the toolbar.
 */
package com.privenex.uxcontrol.uicontrol.word;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.CoCoreFunctionInterface;
import com.privenex.common.UxDocEditorBase;
import com.privenex.uxcontrol.uicontrol.common.UiContextMenu;
import com.privenex.uxcontrol.uiunit.UiEnum;
import com.privenex.uxcontrol.uiunit.UiUnitBuilder;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnit_ListControl;

import java.util.Arrays;

/**
 * List menu of the table menu's cell commands: the row picked is passed to onItem and the menu
 * closes.
 */
abstract class UiWordCellContextMenu extends UiContextMenu implements UiUnitView.OnCommandListener
{
	protected UxDocEditorBase			m_oActivity;
	protected CoCoreFunctionInterface	m_oCoreInterface;

	protected UiWordCellContextMenu(UxDocEditorBase a_oActivity)
	{
		m_oActivity = a_oActivity;
		m_oCoreInterface = a_oActivity.getCoreInterface();
	}

	protected abstract int getTitleId();
	protected abstract int getNamesArrayId();
	protected abstract void onItem(int a_nIndex);

	@Override
	public void createView()
	{
		UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);
		m_oDialog = oBuilder.createDialog(UiEnum.EUnitStyle.eUS_DialogContextMenu, 0);
		m_oDialog.setTitle(getTitleId());
		m_oDialog.registerCommandListener(this);
		m_oItems = UiUnit_ListControl.Item.createFromArrays(m_oActivity, getNamesArrayId(), 0, 0);
		m_oListControl = new UiUnit_ListControl(m_oActivity, R.layout.frame_context_common_listitem_name, Arrays.asList(m_oItems));
		m_oListControl.setEvent(UiEnum.EUnitEvent.eUE_ItemSelected, UiEnum.EUnitCommand.eUC_ItemSelect);
		// The list reports to the dialog, not to this menu, so a pick reaches onCommand through
		// the dialog's listener.
		m_oListControl.registerCommandListener(m_oDialog);
		m_oListControl.setMinimumWidth(360);
		m_oListControl.setDivider(R.drawable.separator);
		m_oDialog.setNativeView(m_oListControl.getNativeView());
	}

	@Override
	public void onCommand(UiUnitView a_oView, UiEnum.EUnitCommand a_eCommand, Object... a_aoArgs)
	{
		if( a_eCommand != UiEnum.EUnitCommand.eUC_ItemSelect )
			return;
		int nIndex = (Integer)a_aoArgs[0];
		// The menu is hidden before onItem runs the table command, and the toolbar is updated only
		// after that command has run.
		show(false);
		onItem(nIndex);
		m_oActivity.updateToolbar();
	}
}
