/*
 * Shows a grid submenu of fill colors and applies the chosen color to the current selection.
 * createView builds the grid from two parallel resource arrays and registers this object as its
 * command listener, so it must run before any other method touches m_oUnitSubMenu. On an item
 * select, the doc type and the selected object's type decide whether the color goes to the core as
 * a cell fill or as an object attribute, or whether a dialog opens instead. The submenu then hides
 * itself.
 */
package com.privenex.uxcontrol.uicontrol.common;

import android.content.res.Resources;
import android.widget.LinearLayout;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.UserClasses;
import com.privenex.common.UxDocViewerBase;
import com.privenex.evengine.EV;
import com.privenex.uxcontrol.uiunit.UiEnum;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnit_GridControl;
import com.privenex.uxcontrol.uiunit.UiUnit_ToolbarSubMenu;

import java.util.Arrays;

public class UiBackgroundColorSubToolbar extends UiSubToolbar implements UiUnitView.OnCommandListener
{
	/**
	 * Grid items in display order; the index that a selection reports is used directly as an index
	 * into this array.
	 */
	private UiUnit_GridControl.Item[] m_oItems;
			
	/**
	 * Number of columns in the grid, which is also used to work out the row count for the grid
	 * height.
	 */
	private int m_nItemPerLine = 4;
	
	private UserClasses.FillBorderInfo m_oBorderInfo;
	
	public UiBackgroundColorSubToolbar(UxDocViewerBase a_oActivity, UiEnum.EUnitStyle a_nToolbarStyle)
	{
		super(a_oActivity, a_nToolbarStyle);
	}

	@Override
	public void createView()
	{		
		m_oUnitSubMenu = new UiUnit_ToolbarSubMenu(m_oActivity, R.layout.frame_toolbarsubmenu_common);
		LinearLayout oMainLayout = (LinearLayout)m_oActivity.findViewById(R.id.frame_activity_word_editor);
		m_oUnitSubMenu.setParentView(oMainLayout);
		
		/* set menu items */
		m_oItems = UiUnit_GridControl.Item.createFromArrays(m_oActivity, R.array.common_subtoolbar_fillbgcolor_names, R.array.common_subtoolbar_fillbgcolor_images);
		
		m_oUnitSubMenu.setVerticalOffset(50);
		m_oUnitSubMenu.setGridMenu(Arrays.asList(m_oItems), R.layout.frame_gridcontrol_common_listitem_color_centered, m_nItemPerLine, R.drawable.submenu_gridcolor_selector, R.drawable.toolbar_color_selected);
		m_oUnitSubMenu.setVerticalOffset(50);
		
		// Rounds the row count up, so 24 items give 6 rows and 25 items give 7 rows.
		if(( m_oItems.length%m_nItemPerLine) == 0)
			setGridHeight( m_oItems.length/m_nItemPerLine);
		else
			setGridHeight( m_oItems.length/m_nItemPerLine+1);
		
		/* register command */
		m_oUnitSubMenu.registerCommandListener(this);
	}
	
	@Override
	public boolean isVisible()
	{
		return m_oUnitSubMenu.isVisible();
	}
	
	@Override
	public void setWidth(int a_nTextWidth)
	{
		Resources oResources = m_oActivity.getResources();
		// Total width is the icon width plus two fixed margins plus the caller's text width.
		float fWidth = oResources.getDimension(R.dimen.listcontrol_submenu_item_icon_layout_width) + oResources.getDimension(R.dimen.listcontrol_submenu_item_icon_margin_right) + oResources.getDimension(R.dimen.listcontrol_submenu_item_text_margin_right);
		m_oUnitSubMenu.setWidth((int)fWidth+a_nTextWidth);
	}
	
	@Override
	public void setHeight(int a_nItemCount)
	{
		Resources oResources = m_oActivity.getResources();
		// Each row is one unit taller than the dimension, and it is truncated to int before
		// multiplying, so the total is the bottom margin plus the rows times the truncated height.
		float fItemHeight = oResources.getDimension(R.dimen.listcontrol_submenu_item_layout_height) + 1.0f;
		float fMargin = oResources.getDimension(R.dimen.listcontrol_submenu_item_margin_bottom);
		m_oUnitSubMenu.setHeight( (int)fMargin + (int)fItemHeight*a_nItemCount);
	}
		
	@Override
	public void setPosition(int a_nLeftMargine, int a_nTopMargine)
	{
		m_oUnitSubMenu.setPosition(a_nLeftMargine,a_nTopMargine);
	}
	
	/**
	 * Does nothing here; show(true) calls it before display so that a subclass can preselect an
	 * item.
	 */
	protected void setDefaultSelectedItem()
	{
	}
	
	@Override
	public void onCommand(UiUnitView source, UiEnum.EUnitCommand a_eCommand, Object... aoArgs)
	{
		switch (a_eCommand)
		{
		case eUC_ItemSelect:
			// The first argument carries the selected item's index as an Integer.
			int nIndex = (Integer)aoArgs[0];
			
			Resources oResources = m_oActivity.getResources();
			
			// This index opens a dialog instead of applying a color directly.
			if( nIndex == 23)	// more
			{
				int nDocType = m_oActivity.getDocType();
				if ( nDocType == 5 || nDocType == 20)	// polaris cell
				{
					UiFillsBordersDialog oDialog = new UiFillsBordersDialog(m_oActivity);
					oDialog.show(true);
				}
				else
				{
					EV.BWP_OP_INFO oBWPInfo = m_oCoreInterface.getBWPInfo();
    				// Object types 6 and 7 get the shape attribute dialog, and every other object
    				// gets the fills and borders dialog.
    				if(oBWPInfo.eObjectAttr.eObjectType == 6	||
        			   oBWPInfo.eObjectAttr.eObjectType == 7)
        			{
    					UiShapeAttributeDialog oShapeAttributeDialog  = new UiShapeAttributeDialog(m_oActivity);
    					oShapeAttributeDialog.show(true);
        			}
    				else
    				{
    					UiFillsBordersDialog oDialog = new UiFillsBordersDialog(m_oActivity);
						oDialog.show(true);
    				}
				}
			}
			else
			{
				// 문서 내에 따른 색깔 선택 호출을 다르게 함.
				int nFillColorIndex = oResources.getColor(m_oItems[nIndex].m_nImageResourceId);
				
				int nDocType = m_oActivity.getDocType();
				if ( nDocType == 5 || nDocType == 20)	// polaris cell
				{
					m_oCoreInterface.fillCellColor(nFillColorIndex);
				}
				else
				{	
					EV.BWP_OP_INFO oBWPInfo = m_oCoreInterface.getBWPInfo();
    				if(oBWPInfo.eObjectAttr.eObjectType == 6	||
        			   oBWPInfo.eObjectAttr.eObjectType == 7)
        			{
    					int nAttrMask 	= 0x0001;
    					// Mask 0x0001 pairs with the fill color in the first value slot, and all
    					// other slots are zero.
    					m_oCoreInterface.setObjectAttribute( nAttrMask, nFillColorIndex, 0, 0, 0, 0, 0, 0, 0, 0);
        			}
    				else
    				{
    					UserClasses.FillBorderInfo oBorderInfo = m_oCoreInterface.getFillBorderStyles();
    					oBorderInfo.nFillColor = nFillColorIndex;
    					
    					m_oCoreInterface.fillCellColor(nFillColorIndex);
    				}
				}
			}
			// Any item selection, including the one that opens a dialog, closes the submenu.
			show(false);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void show(boolean a_bShow)
	{
		if(a_bShow )
			setDefaultSelectedItem();
		
		super.show(a_bShow);
	}
}
