/*
 * Context menu that inserts cells, rows or columns at the selection. createView builds a dialog
 * holding one list; the list reports each pick to the dialog, and the dialog passes it on to
 * onCommand here. onCommand maps the row index to a core insert call and then hides the menu. The
 * dialog, item array and list control are UiContextMenu fields filled here, so createView must run
 * before the menu is shown.
 */
package com.privenex.uxcontrol.uicontrol.sheet;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.CoCoreFunctionInterface;
import com.privenex.common.UxDocViewerBase;
import com.privenex.uxcontrol.uicontrol.common.UiContextMenu;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitEvent;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitStyle;
import com.privenex.uxcontrol.uiunit.UiUnitBuilder;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnitView.OnCommandListener;
import com.privenex.uxcontrol.uiunit.UiUnit_ListControl;
import com.privenex.uxcontrol.uiunit.UiUnit_ListControl.Item;

import java.util.Arrays;

/**
 * Insert cells menu: rows of R.array.sheet_contextmenu_cellinsert_names are shift cells right,
 * shift cells down, entire row, entire column.
 */
public class UiSheetCellInsertContextMenu extends UiContextMenu implements OnCommandListener
{
	protected UxDocViewerBase			m_oActivity;
	protected CoCoreFunctionInterface	m_oCoreInterface;

	public UiSheetCellInsertContextMenu(UxDocViewerBase a_oActivity)
	{
		m_oActivity = a_oActivity;
		m_oCoreInterface = m_oActivity.getCoreInterface();
	}

	@Override
	public void createView()
	{
		UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);
		m_oDialog = oBuilder.createDialog(EUnitStyle.eUS_DialogContextMenu, 0);
		m_oDialog.setTitle(R.string.string_sheet_contextmenu_insert_cells);
		m_oDialog.registerCommandListener(this);

		m_oItems = Item.createFromArrays(m_oActivity, R.array.sheet_contextmenu_cellinsert_names, 0, 0);
		m_oListControl = new UiUnit_ListControl(m_oActivity, R.layout.frame_context_common_listitem_name, Arrays.asList(m_oItems));
		m_oListControl.setEvent(EUnitEvent.eUE_ItemSelected, EUnitCommand.eUC_ItemSelect);
		// Picks are routed through the dialog because the dialog, not the list, has this class
		// registered, and this is how onCommand receives them.
		m_oListControl.registerCommandListener(m_oDialog);
		m_oListControl.setMinimumWidth(m_oActivity.getResources().getDimensionPixelSize(R.dimen.popup_sheet_cell_insert));
		m_oListControl.setDivider(R.drawable.separator);
		m_oDialog.setNativeView(m_oListControl.getNativeView());
	}

	@Override
	public void onCommand(UiUnitView a_oView, EUnitCommand a_eCommand, Object... a_aoArgs)
	{
		switch( a_eCommand )
		{
		case eUC_ItemSelect:
			// Row 0 calls insertCells(false) and row 1 calls insertCells(true), so the flag
			// selects shifting down over shifting right. Any index above 3 inserts nothing.
			switch( (Integer)a_aoArgs[0] )
			{
			case 0:
				m_oCoreInterface.insertCells(false);
				break;
			case 1:
				m_oCoreInterface.insertCells(true);
				break;
			case 2:
				m_oCoreInterface.insertRow(false);
				break;
			case 3:
				m_oCoreInterface.insertColumn(false);
				break;
			default:
				break;
			}
			// The menu closes after every pick, whether or not an insert ran.
			show(false);
			break;
		default:
			break;
		}
	}
}
