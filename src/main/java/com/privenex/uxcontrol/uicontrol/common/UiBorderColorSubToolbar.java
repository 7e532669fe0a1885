/*
 * Shows a grid of border color swatches built from two parallel resource arrays, and applies the
 * chosen swatch to the current selection through the core interface. createView must run before
 * any command arrives, because it builds the items that onCommand indexes into. The
 * detailed-attribute index opens a dialog picked by document type and object type. Any other index
 * reads the swatch color and either sets a shape object's pen color or recolors every border line
 * that is present. The sub-toolbar then hides.
 */
package com.privenex.uxcontrol.uicontrol.common;

import android.content.res.Resources;
import android.widget.LinearLayout;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.UserClasses;
import com.privenex.common.UxDocViewerBase;
import com.privenex.evengine.E;
import com.privenex.evengine.EV;
import com.privenex.uxcontrol.uiunit.UiEnum;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnit_GridControl;
import com.privenex.uxcontrol.uiunit.UiUnit_ToolbarSubMenu;

import java.util.Arrays;

public class UiBorderColorSubToolbar extends UiSubToolbar implements UiUnitView.OnCommandListener, E.EV_EDIT_OBJECT_TYPE {

	/**
	 * Swatches per grid row, used both for the grid layout and for the row count given to
	 * setGridHeight.
	 */
	private int m_nItemPerLine = 4;
	/**
	 * Stays null until createView fills it, so onCommand depends on createView having run.
	 */
	private UiUnit_GridControl.Item[] m_oItems;

	public UiBorderColorSubToolbar(UxDocViewerBase a_oActivity, UiEnum.EUnitStyle a_nToolbarStyle) {
		super(a_oActivity, a_nToolbarStyle);
	}

	@Override
	public void createView() {
		m_oUnitSubMenu = new UiUnit_ToolbarSubMenu(m_oActivity, R.layout.frame_toolbarsubmenu_common);
		
		LinearLayout oMainLayout = (LinearLayout)m_oActivity.findViewById(R.id.frame_activity_word_editor);
		m_oUnitSubMenu.setParentView(oMainLayout);
		m_oItems = UiUnit_GridControl.Item.createFromArrays(m_oActivity, R.array.common_subtoolbar_fontbordercolor_names, R.array.common_subtoolbar_fontbordercolor_images);
		m_oUnitSubMenu.setVerticalOffset(50);
		m_oUnitSubMenu.setGridMenu(Arrays.asList(m_oItems), R.layout.frame_gridcontrol_common_listitem_color_centered, m_nItemPerLine, R.drawable.submenu_gridcolor_selector, R.drawable.toolbar_color_selected);
		m_oUnitSubMenu.setVerticalOffset(50);
		// Rounds the row count up: with 4 per line, 24 items give 6 rows and 25 items give 6 + 1 =
		// 7.
		if(m_oItems.length%m_nItemPerLine == 0)
		{
			setGridHeight(m_oItems.length/m_nItemPerLine);
		}
		else
		{
			setGridHeight(m_oItems.length/m_nItemPerLine + 1);
		}
		
		m_oUnitSubMenu.registerCommandListener(this);
	}


	@Override
	public void onCommand(UiUnitView a_oView, UiEnum.EUnitCommand a_eCommand, Object... a_aoArgs) {
		switch(a_eCommand)
		{
			case eUC_ItemSelect:
				// The first argument carries the selected grid position, which is also the index
				// into m_oItems.
				int nIndex = (Integer)a_aoArgs[0];
				Resources oResources = m_oActivity.getResources();
				if( nIndex==23 ){	// item 23 opens the detailed attribute dialog
					int docType = m_oActivity.getDocType();
					// For document types 5 and 20 the object type is never checked, and the
					// fills/borders dialog always opens.
					if ( docType == 5 || docType == 20 ) {	
						UiFillsBordersDialog oDialog = new UiFillsBordersDialog(m_oActivity);
						oDialog.show(true);
					
					} else {			
						EV.BWP_OP_INFO oBWPInfo = m_oCoreInterface.getBWPInfo();
						if(oBWPInfo.eObjectAttr.eObjectType == 6 ||
							oBWPInfo.eObjectAttr.eObjectType == 7)
						{	// ShapeAttribute Dialog
							UiShapeAttributeDialog oShapeAttributeDialog = new UiShapeAttributeDialog(m_oActivity);
							oShapeAttributeDialog.show(true);
						}
						else
						{	// Fills / Borders Dialog
							UiFillsBordersDialog oDialog = new UiFillsBordersDialog(m_oActivity);
							oDialog.show(true);
						}
					}
				}
				else
				{
					// The item's image resource id is read as a color resource, so each swatch
					// entry supplies the pen color directly.
					int nPenColor = oResources.getColor(m_oItems[nIndex].m_nImageResourceId);
					
					EV.BWP_OP_INFO oBWPInfo = m_oCoreInterface.getBWPInfo();
					if(oBWPInfo.eObjectAttr.eObjectType == 6 ||
						oBWPInfo.eObjectAttr.eObjectType == 7 ||
						oBWPInfo.eObjectAttr.eObjectType == 9
					)
					{
						// The current thickness is sent back with the new color, unless the rule
						// below replaces it.
						int nPenWidth = oBWPInfo.eObjectAttr.nBorderThickness;
						int nLineStyle = oBWPInfo.eObjectAttr.nBorderStyle;
						int nMask = 0x00000010;
						if(nLineStyle == 0)
						{								
							// no line yet: also send the line style mask and a width of 1
							nMask |= 0x00000020;
							nPenWidth = 1;
							
						}
						m_oCoreInterface.setObjectAttribute(nMask, 0, 0, nPenColor, nPenWidth, 0, 0, 0, 0, 0);
					}
					else if((oBWPInfo.nStatusOP & 0x800) == 0x00000800 ||
							(oBWPInfo.nStatusOP & 0x00000020) == 0x00000020 ||
							oBWPInfo.eObjectAttr.eObjectType == 4
					){							
						int nDocType = m_oActivity.getDocType();
						// Document types 5 and 20 take their border styles from the sheet variant
						// of the query.
						UserClasses.FillBorderInfo oBorderInfo = nDocType == 5 || nDocType == 20 ?
						m_oCoreInterface.getFillBorderStylesForSheet() : 
						m_oCoreInterface.getFillBorderStyles();
						// Sets one bit for each side whose style is not NONE: left 0x1, top 0x2,
						// right 0x4, bottom 0x8, vertical 0x10, horizontal 0x20. For example, left
						// plus bottom gives 0x09.
						int nLineFlag = 0;
						if(oBorderInfo.eLStyle != UserClasses.BORDER_STYLE.BORDER_STYLE_NONE) nLineFlag |= 0x00000001;
						if(oBorderInfo.eTStyle != UserClasses.BORDER_STYLE.BORDER_STYLE_NONE) nLineFlag |= 0x00000002;
						if(oBorderInfo.eRStyle != UserClasses.BORDER_STYLE.BORDER_STYLE_NONE) nLineFlag |= 0x00000004;
						if(oBorderInfo.eBStyle != UserClasses.BORDER_STYLE.BORDER_STYLE_NONE) nLineFlag |= 0x00000008;
						if(oBorderInfo.eVStyle != UserClasses.BORDER_STYLE.BORDER_STYLE_NONE) nLineFlag |= 0x00000010;
						if(oBorderInfo.eHStyle != UserClasses.BORDER_STYLE.BORDER_STYLE_NONE) nLineFlag |= 0x00000020;
						 
						// All six positions get the same color, and nLineFlag selects which of
						// them apply.
						m_oCoreInterface.setBorderColor(nLineFlag, nPenColor, nPenColor, nPenColor, nPenColor, nPenColor, nPenColor);
					}
				}
				// Runs after every item selection, including the dialog path, so the grid closes
				// once a choice is made.
				this.show(false);
				break;
			default:
				break;
		}
	}

	@Override
	public void show(boolean a_bShow) {
		// Refreshes the highlighted swatch only when showing, before the base class displays the
		// view.
		if(a_bShow)
			setDefaultSelectedItem();
		
		super.show(a_bShow);
	}
	
	/**
	 * Does nothing in this class, so showing leaves the grid's selection as it is.
	 */
	protected void setDefaultSelectedItem()
	{
	}
}
