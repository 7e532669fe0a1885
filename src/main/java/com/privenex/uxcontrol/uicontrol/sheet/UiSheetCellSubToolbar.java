/*
 * A spreadsheet cell submenu. It handles item indices 0 to 11: insert, delete, merge or split,
 * autofit, row and column size, hide and unhide, and freeze. Each time the menu is shown, it
 * refreshes every item's enabled state and label from the toolbar updater. A selected index either
 * opens a dialog or makes a direct core call, and then the menu closes. createView must run before
 * show(true), because updateListItems writes into the item array that createView builds. A merge
 * that needs confirmation comes back to onCommand as eUC_SheetMergeConfirm, and a neutral dismiss
 * is forwarded to the registered listener.
 */
package com.privenex.uxcontrol.uicontrol.sheet;

import android.content.res.Configuration;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.CoNotification;
import com.privenex.common.UxDocEditorBase;
import com.privenex.common.UxDocViewerBase;
import com.privenex.sheet.UxSheetToolBarUpdater;
import com.privenex.uxcontrol.uicontrol.common.UiSubToolbar;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitStyle;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnitView.OnCommandListener;
import com.privenex.uxcontrol.uiunit.UiUnit_ListControl.Item;
import com.privenex.uxcontrol.uiunit.UiUnit_ToolbarSubMenu;

import java.util.Arrays;

class UiSheetCellSubToolbar extends UiSubToolbar implements OnCommandListener
{
	/**
	 * Only eUC_DialogNeutralDismiss is forwarded here; while this is null, those events are
	 * dropped.
	 */
	private OnCommandListener m_oCommandListener;
	
	/**
	 * Stays null until createView fills it, so show(true) must not come first.
	 */
	private Item[] m_oItems = null;
	
	/**
	 * Dimension resource value, used in updateListItems as the most rows shown in landscape.
	 */
	private int nMaxShowItem = m_oActivity.getResources().getDimensionPixelSize(R.dimen.popup_sheet_cellsmenu_max_item);
	
	public UiSheetCellSubToolbar(UxDocViewerBase a_oActivity, EUnitStyle a_nToolbarStyle) {
		super(a_oActivity, a_nToolbarStyle);
	}
	
	public void onCommand(UiUnitView a_oView, EUnitCommand a_eCommand, Object... a_aoArgs) {
		switch(a_eCommand) {
			case eUC_ItemSelect:
			{
				// The index is the list position, so it must follow the order of the names array
				// and the slots set in updateListItems.
				int nIndex = (Integer) a_aoArgs[0];
				switch(nIndex) {
					case 0: // insert cells
					{
						UiSheetCellInsertContextMenu oSheetCellInsertContextMenu = new UiSheetCellInsertContextMenu(m_oActivity);
						oSheetCellInsertContextMenu.createView();
						oSheetCellInsertContextMenu.show(true);
					}
					break;
					case 1: // delete cells
					{
						UiSheetDeleteContextMenu oSheetDeleteContextMenu = new UiSheetDeleteContextMenu(m_oActivity);
						oSheetDeleteContextMenu.createView();
						oSheetDeleteContextMenu.show(true);
					}
					break;
					case 2: // merge / split cells
					{
						UxSheetToolBarUpdater oUpdater = (UxSheetToolBarUpdater)((UxDocEditorBase)m_oActivity).getToolBarUpdater();
						m_oCoreInterface.GetCellType();
						// A cell type of 256 or 0, or an already merged selection, goes straight
						// to mergeCells. Anything else first asks through a confirm dialog, whose
						// answer returns here as eUC_SheetMergeConfirm.
						if(m_oCoreInterface.GetCellType() == 256 || m_oCoreInterface.GetCellType() == 0 || oUpdater.isMergeCells()){
							m_oCoreInterface.mergeCells();
						}else{
							CoNotification.Confirm(m_oActivity, this, R.string.string_merge_cells_msg,EUnitCommand.eUC_SheetMergeConfirm);
						}
					}
					break;
					case 3: // autofit row height
					{
						m_oCoreInterface.setRowHeight(0, true);
					}
					break;
					case 4: // autofit column width
					{
						m_oCoreInterface.setColWidth(0, true);
					}
					break;
					case 5: // row height
					{
						UiRowHeightDialog oRowHeightDialog = new UiRowHeightDialog(m_oActivity);
						oRowHeightDialog.createView();
						oRowHeightDialog.show(true);
					}
					break;
					case 6: // column width
					{
						UiColumnWidthDialog oColumnWidthDialog = new UiColumnWidthDialog(m_oActivity);
						oColumnWidthDialog.createView();
						oColumnWidthDialog.show(true);
					}
					break;
					case 7: // hide row
					{
						m_oCoreInterface.setRowVisiable(false, false);
					}
					break;
					case 8: // unhide row
					{
						m_oCoreInterface.setRowVisiable(true, false);
					}
					break;
					case 9: // hide column
					{
						m_oCoreInterface.setColumnVisiable(false, false);
					}
					break;
					case 10: // unhide column
					{
						m_oCoreInterface.setColumnVisiable(true, false);
					}
					break;
					case 11: // freeze / unfreeze panes
					{						
						m_oCoreInterface.setFixFrame();
					}
					break;
				}
				// Runs after every index, including unmatched ones, so a selection always closes
				// the menu; passing false skips the list refresh.
				show(false);
			}
			break;
			case eUC_DialogNeutralDismiss:
			{
				if(m_oCommandListener != null){
					// The forwarded call carries no view and null arguments.
					m_oCommandListener.onCommand(null, EUnitCommand.eUC_DialogNeutralDismiss, null);
				}
			}
			break;
			case eUC_SheetMergeConfirm:{
				// Reached only after the user accepts the confirm dialog opened by case 2 of the
				// item selection.
				m_oCoreInterface.mergeCells();
			}
			break;
		}
	}
	
	@Override
	public void createView() {
        // Each call builds a fresh submenu and item array, replacing any earlier ones.
        m_oUnitSubMenu = new UiUnit_ToolbarSubMenu(m_oActivity, R.layout.frame_toolbarsubmenu_common);
        
        LinearLayout oMainLayout = (LinearLayout)m_oActivity.findViewById(R.id.frame_activity_word_editor);
        m_oUnitSubMenu.setParentView(oMainLayout);
       
        // The order of the names array defines the indices that onCommand switches on and that
        // updateListItems writes into.
        m_oItems = Item.createFromArrays(m_oActivity, R.array.sheet_subtoolbar_cell_names, 0, 0);
        
        m_oUnitSubMenu.setSubMenu(Arrays.asList(m_oItems), R.layout.frame_toolbarsubmenu_listitem_cellsubtoolbar);
        m_oUnitSubMenu.setVerticalOffset(50);
        m_oUnitSubMenu.setDividerHeight(0);
        m_oUnitSubMenu.setTitle(m_oActivity.getText(R.string.string_sheet_contextmenu_insert_cells));
        m_oUnitSubMenu.registerCommandListener(this);
	}
	
	/**
	 * Gravity and position are reapplied on both show and hide, but labels and enabled states are
	 * refreshed only when showing, so they match the current selection.
	 */
	public void show(boolean a_nShow) {		
		if(a_nShow) {
			updateListItems();
		}
		super.setGravity(Gravity.RIGHT | Gravity.TOP);
		super.setPosition(0,105);
		super.show(a_nShow);
	}
	
	private void updateListItems() {
		
		// The cast expects an editor activity. If the updater is null, items keep their previous
		// state and the height is not recomputed.
		UxSheetToolBarUpdater oUpdater = (UxSheetToolBarUpdater)((UxDocEditorBase)m_oActivity).getToolBarUpdater();
		
		if( oUpdater != null){
		boolean bSel_Cell = oUpdater.isCellSelected();
		
		// Insert Cells
		m_oItems[0].setEnable(bSel_Cell?true:false);
		m_oItems[0].m_nImageResourceId = R.drawable.popup_list_line;
		// Delete Cells
		m_oItems[1].setEnable(bSel_Cell?true:false);
		m_oItems[1].m_nImageResourceId = R.drawable.popup_list_line;
		// Merge Cells
		if(oUpdater.isMergeCells()){
			m_oItems[2].m_strName = m_oActivity.getString(R.string.string_sheet_subtoolbar_cell_split_cell);
		}else{
			m_oItems[2].m_strName = m_oActivity.getString(R.string.string_sheet_subtoolbar_cell_merge_cells);
		}
		// Merge or split is enabled when the selection is already merged or spans more than one
		// cell. For example, a single unmerged cell gives isMergeCells false and isSingleCell
		// true, so the item is disabled.
		m_oItems[2].setEnable((oUpdater.isMergeCells() || !oUpdater.isSingleCell())?true:false);
		m_oItems[2].m_nImageResourceId = R.drawable.popup_bg_titleline_sheet;

		// AutoFit Row Height
		m_oItems[3].setEnable(bSel_Cell?true:false);
		m_oItems[3].m_nImageResourceId = R.drawable.popup_list_line;
		// AutoFit Column Width
		m_oItems[4].setEnable(bSel_Cell?true:false);
		m_oItems[4].m_nImageResourceId = R.drawable.popup_list_line;
		// Row Height
		m_oItems[5].setEnable(bSel_Cell?true:false);
		m_oItems[5].m_nImageResourceId = R.drawable.popup_list_line;
		// Column Width
		m_oItems[6].setEnable(bSel_Cell?true:false);
		m_oItems[6].m_nImageResourceId = R.drawable.popup_bg_titleline_sheet;
		// Hide Row
		m_oItems[7].setEnable(bSel_Cell?true:false);
		m_oItems[7].m_nImageResourceId = R.drawable.popup_list_line;
		// Unhide Row
		m_oItems[8].setEnable(oUpdater.isHiddenRow()?true:false);
		m_oItems[8].m_nImageResourceId = R.drawable.popup_list_line;
		// Hide Column
		m_oItems[9].setEnable(bSel_Cell?true:false);
		m_oItems[9].m_nImageResourceId = R.drawable.popup_list_line;
		// Unhide Column
		m_oItems[10].setEnable(oUpdater.isHiddenCol()?true:false);
		m_oItems[10].m_nImageResourceId = R.drawable.popup_list_line;
		//freeze pane
		boolean isEnable = true;
		// The freeze item is always enabled; only its label flips between unfreeze and freeze.
		if( this.m_oCoreInterface.isFreezeSheet() ){
			m_oItems[11].m_strName = m_oActivity.getString(R.string.string_sheet_subtoolbar_cell_unfreeze);
		}else{
			m_oItems[11].m_strName = m_oActivity.getString(R.string.string_sheet_subtoolbar_cell_freeze);
		}
		m_oItems[11].setEnable(isEnable);
		m_oItems[11].m_nImageResourceId = R.drawable.popup_list_line;
		
		// The list is notified before the height changes, so the new labels and states are drawn.
		m_oUnitSubMenu.notifyListControlChanged();
		int tmpnMaxShowItem = m_oItems.length;
		// For example, 12 items with a cap of 8 in landscape gives a height of 8 rows; portrait
		// always uses the full item count.
		if (m_oActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && tmpnMaxShowItem > nMaxShowItem  ) {
			tmpnMaxShowItem = nMaxShowItem;
		}
    	setHeight(tmpnMaxShowItem);
		}
	}
	
	public void registerCommandListener(OnCommandListener a_oOnCommandListener)
	{
		// A later call replaces the earlier listener, so only one receives forwarded dismisses.
		m_oCommandListener = a_oOnCommandListener;
	}
}
