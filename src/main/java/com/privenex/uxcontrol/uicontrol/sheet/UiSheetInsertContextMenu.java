/*
 * Builds and handles the sheet "Insert" context menu: a dialog holding a five-entry list whose
 * entries are enabled from the current cell selection and format read through the core interface.
 * createView builds the dialog and list, then calls updateListItems, which uses the private
 * selection checks. A chosen entry reaches onCommand by index, which either opens a further dialog
 * or inserts a row or column directly.
 */
package com.privenex.uxcontrol.uicontrol.sheet;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.CoCoreFunctionInterface;
import com.privenex.common.UxDocViewerBase;
import com.privenex.evengine.EV;
import com.privenex.evengine.EV.SHEET_CELL_INFO;
import com.privenex.evengine.EV.SHEET_FORMAT_INFO;
import com.privenex.uxcontrol.uicontrol.common.UiContextMenu;
import com.privenex.uxcontrol.uiunit.UiEnum;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitEvent;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitStyle;
import com.privenex.uxcontrol.uiunit.UiUnitBuilder;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnitView.OnCommandListener;
import com.privenex.uxcontrol.uiunit.UiUnit_ListControl;
import com.privenex.uxcontrol.uiunit.UiUnit_ListControl.Item;

import java.util.Arrays;

public class UiSheetInsertContextMenu extends UiContextMenu implements OnCommandListener
{
	/**
	 * Host activity; it supplies the core interface and is passed to every dialog this menu opens.
	 */
	protected UxDocViewerBase		m_oActivity;
	protected CoCoreFunctionInterface				m_oCoreInterface;
	
	public UiSheetInsertContextMenu(UxDocViewerBase a_oActivity)
	{
		m_oActivity = a_oActivity;
		// The constructor caches the activity's core interface; all selection queries and insert
		// calls go through it.
		m_oCoreInterface = m_oActivity.getCoreInterface();
	}

	@Override
	public void createView()
	{
		UiUnitBuilder	oBuilder = new UiUnitBuilder(m_oActivity);
		
		// The list reports selections to this dialog, and the dialog's command listener is this
		// menu, so picks arrive at onCommand.
		m_oDialog = oBuilder.createDialog(EUnitStyle.eUS_DialogContextMenu, 0);
		m_oDialog.setTitle(R.string.string_sheet_contextmenu_insert);
		m_oDialog.registerCommandListener(this);
		
		// Entry order comes from the array resource and must match the indices used in onCommand
		// and updateListItems.
		m_oItems = Item.createFromArrays(m_oActivity, R.array.sheet_contextmenu_insert_names, 0, 0);
		m_oListControl = new UiUnit_ListControl(m_oActivity, R.layout.frame_context_common_listitem_name, Arrays.asList(m_oItems));
		m_oListControl.setEvent(EUnitEvent.eUE_ItemSelected, EUnitCommand.eUC_ItemSelect);
		m_oListControl.registerCommandListener(m_oDialog);
		m_oListControl.setMinimumWidth(360);
		m_oListControl.setDivider(R.drawable.separator);
		
		m_oDialog.setNativeView(m_oListControl.getNativeView());
		// Enablement is computed once here, from the selection at the time the view is built.
		updateListItems();
	}
	
	@Override
	public void onCommand(UiUnitView a_oView, EUnitCommand a_eCommand, Object... a_aoArgs)
	{
		switch( a_eCommand )
		{
		case eUC_ItemSelect:
			// The first argument is the list position; it is unboxed from Integer, so it must be
			// present and non-null.
			int nIndex = (Integer) a_aoArgs[0];
			switch( nIndex )
			{
			case 0:
				UiSheetCellInsertContextMenu oSheetCellInsertContextMenu = new UiSheetCellInsertContextMenu(m_oActivity);
				oSheetCellInsertContextMenu.createView();
				oSheetCellInsertContextMenu.show(true);
				break;
				
			case 1:
				m_oCoreInterface.insertRow(false);
				break;
				
			case 2:
				m_oCoreInterface.insertColumn(false);
				break;
				
			case 3:
				UiChartInsertDialog oChartInsertDialog = new UiChartInsertDialog(m_oActivity, false);
				oChartInsertDialog.show(true);				
				break;
				
			case 4:
				UiFunctionInsertDialog oFunctionInsertDialog = new UiFunctionInsertDialog(m_oActivity);
				oFunctionInsertDialog.createView();
				oFunctionInsertDialog.show(true);		
				break;
				
			default:

				break;
			}
			break;
			
		default:
			break;
		}
	}
	
	/**
	 * Assumes at least five items; each entry starts enabled and is disabled by any failing check.
	 * For example, a selection whose row span is 65535 or more counts as whole columns, which
	 * disables Entire Row.
	 */
	protected void updateListItems()
	{
		boolean bEnable;
		boolean bCellSelected = isCellSelected();
		boolean bCellEmpty		= isCellEmpty();
		boolean bWholeRows = isWholeRows();
		boolean bWholeCols = isWholeCols();
		// Cells...
		bEnable = true;
		if( !bCellSelected )
			bEnable = false;
		if( bWholeRows && bWholeCols )
			bEnable = false;
		m_oItems[0].setEnable(bEnable);
		
		// Entire Row
		bEnable = true;
		if( !bCellSelected )
			bEnable = false;
		if(bWholeCols )
			bEnable = false;
		m_oItems[1].setEnable(bEnable);
		
		// Entire Column
		bEnable = true;
		if( !bCellSelected )
			bEnable = false;
		if(bWholeRows )
			bEnable = false;
		m_oItems[2].setEnable(bEnable);

		// Chart
		bEnable = true;
		if( !bCellSelected )
			bEnable = false;
		if(bCellEmpty )
			bEnable = false;
		m_oItems[3].setEnable(bEnable);
		
		// Function
		bEnable = true;
		if( !isCellSingleSelected() )
			bEnable = false;
		m_oItems[4].setEnable(bEnable);
	}
	
	
	/**
	 * Cell info is fetched before the selection check. It returns true when the selected range is
	 * one cell, or when it equals the active range exactly.
	 */
	private boolean isCellSingleSelected()
	{
		SHEET_CELL_INFO oCellInfo = m_oCoreInterface.getSheetCellInfo();
		if( !isCellSelected() )
			return false;
		if( oCellInfo.tSelectedRange.nRow2 - oCellInfo.tSelectedRange.nRow1 == 0 && oCellInfo.tSelectedRange.nCol2 - oCellInfo.tSelectedRange.nCol1 == 0 )
		{
			return true;
		}
		if( oCellInfo.tActiveRange.nRow1 == oCellInfo.tSelectedRange.nRow1 &&
				oCellInfo.tActiveRange.nRow2 == oCellInfo.tSelectedRange.nRow2 &&
				oCellInfo.tActiveRange.nCol1 == oCellInfo.tSelectedRange.nCol1 &&
				oCellInfo.tActiveRange.nCol2 == oCellInfo.tSelectedRange.nCol2 )
			return true;
		
		return false;
	}
	
	private boolean	isCellSelected()
	{
		SHEET_CELL_INFO oCellInfo = m_oCoreInterface.getSheetCellInfo();
		// A column start of -1 marks no selection; only nCol1 is checked.
		if( oCellInfo.tSelectedRange.nCol1 == -1 )
			return false;
		return true;
	}

	private boolean		isCellEmpty()
	{
		SHEET_FORMAT_INFO oFormatInfo = m_oCoreInterface.getSheetFormatInfo();
		// A cell type of 0 is treated as empty, which disables Chart.
		if( oFormatInfo.dwCellType == 0 )
			return true;
		return false;
	}
	
	private boolean		isWholeCols()
	{
		SHEET_CELL_INFO oCellInfo = m_oCoreInterface.getSheetCellInfo();
		// A row span of 65535 or more is treated as a whole-column selection.
		if( oCellInfo.tSelectedRange.nRow2 - oCellInfo.tSelectedRange.nRow1 >= 65535 )
			return true;
		
		return false;
	}
	
	private boolean		isWholeRows()
	{
		SHEET_CELL_INFO oCellInfo = m_oCoreInterface.getSheetCellInfo();
		
		// A column span of 32767 or more is treated as a whole-row selection.
		if( oCellInfo.tSelectedRange.nCol2 - oCellInfo.tSelectedRange.nCol1 >= 32767 )
			return true;
		return false;
	}
}
