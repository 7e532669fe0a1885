/*
 * Shows a sub-toolbar with a grid of fill colors and applies the chosen color through the core
 * interface. createView must run first, because it fills m_oItems and registers this class for
 * commands. Selecting grid position 23 opens a dialog. Any other position turns its image resource
 * into a color and applies it either as an object attribute or as a cell fill, depending on the
 * current selection state. The toolbar hides itself after every selection.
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

public class UiFillColorSubToolbar extends UiSubToolbar implements UiUnitView.OnCommandListener, E.EV_STATUS,
        E.EV_EDIT_OBJECT_TYPE {

    /**
     * Stays null until createView runs. onCommand reads it by the grid position it receives.
     */
    private UiUnit_GridControl.Item[] m_oItems;
    /**
     * Sets the columns in each grid row and is also the divisor for the row count.
     */
    private int m_nItemPerLine = 4;

    public UiFillColorSubToolbar(UxDocViewerBase activity, UiEnum.EUnitStyle a_nToolbarStyle) {
        super(activity, a_nToolbarStyle);
    }

    @Override
    public void createView() {
        m_oUnitSubMenu = new UiUnit_ToolbarSubMenu(m_oActivity, R.layout.frame_toolbarsubmenu_common);

        LinearLayout oMainLayout = (LinearLayout) m_oActivity.findViewById(R.id.frame_activity_word_editor);
        m_oUnitSubMenu.setParentView(oMainLayout);

        // The names array and the images array are read in parallel. The image resource id kept in
        // each item is later read as a color in onCommand.
        m_oItems = UiUnit_GridControl.Item.createFromArrays(m_oActivity,R.array.common_subtoolbar_fillbgcolor_names, R.array.common_subtoolbar_fillbgcolor_images);
        // SUBMENU MARGIN - OFFSET Layout set
        m_oUnitSubMenu.setVerticalOffset(50);
        m_oUnitSubMenu.setGridMenu(Arrays.asList(m_oItems), R.layout.frame_gridcontrol_common_listitem_color_centered, m_nItemPerLine, R.drawable.submenu_gridcolor_selector, R.drawable.toolbar_color_selected);

        // SUBMENU MARGIN - OFFSET Layout set
        m_oUnitSubMenu.setVerticalOffset(50);

        // This is a ceiling division. For example, 24 items give 6 rows, while 25 items give 6
        // full rows plus 1, so 7 rows.
        if (m_oItems.length % m_nItemPerLine == 0)
            setGridHeight(m_oItems.length / m_nItemPerLine);
        else
            setGridHeight((m_oItems.length / m_nItemPerLine) + 1);

        // Registering after the grid is set up sends item selections to onCommand.
        m_oUnitSubMenu.registerCommandListener(this);
    }

    @Override
    public void onCommand(UiUnitView a_oView, UiEnum.EUnitCommand a_eCommand, Object... a_aoArgs) {

        switch (a_eCommand) {
            case eUC_ItemSelect:
                // The first argument carries the selected grid position as a boxed Integer.
                int nIndex = (Integer)a_aoArgs[0];

                Resources oResources = m_oActivity.getResources();
                // Position 23 leads to a dialog instead of a color.
                if (nIndex == 23) {
                    int nDocType = m_oActivity.getDocType();
                    // Document types 5 and 20 always get the fills and borders dialog, whatever
                    // the selection.
                    if (nDocType == 5 || nDocType == 20) {
                        UiFillsBordersDialog oDialog = new UiFillsBordersDialog(m_oActivity);
                        oDialog.show(true);
                    } else {
                        // When the object type is 6 or 7, the shape attribute dialog opens;
                        // otherwise the fills and borders dialog opens.
                        EV.BWP_OP_INFO oBWPInfo = m_oCoreInterface.getBWPInfo();
                        // OBJECT가 Selected 상태면 shape attribute, 아니면 오브젝트에 setting
                        if (oBWPInfo.eObjectAttr.eObjectType == 6 || oBWPInfo.eObjectAttr.eObjectType == 7) {
                            UiShapeAttributeDialog oShapeAttributeDialog = new UiShapeAttributeDialog(m_oActivity);
                            oShapeAttributeDialog.show(true);
                        } else {
                            UiFillsBordersDialog oDialog = new UiFillsBordersDialog(m_oActivity);
                            oDialog.show(true);
                        }
                    }
                } else {
                    // The item's resource id must name a color resource, or getColor throws
                    // Resources.NotFoundException.
                    int nFillColorIndex = oResources.getColor(m_oItems[nIndex].m_nImageResourceId);
                    EV.BWP_OP_INFO oBWPInfo = m_oCoreInterface.getBWPInfo();

                    // This is the same object-type test as the dialog path, so object types 6 and
                    // 7 receive the color as an attribute.
                    if(oBWPInfo.eObjectAttr.eObjectType == 6 || oBWPInfo.eObjectAttr.eObjectType == 7)
                    {
                        int nObjectMaskAtt = 1;
                        // Mask 1 is passed with the color as the second argument, and every other
                        // argument is zero.
                        m_oCoreInterface.setObjectAttribute(nObjectMaskAtt, nFillColorIndex, 0,0,0,0,0,0,0,0);
                    }
                    else
                    {
                        // If none of these three conditions holds, no color is applied, but the
                        // toolbar still hides below.
                        if ((oBWPInfo.eObjectAttr.eObjectType == 4) ||
                            (oBWPInfo.nStatusOP & 0x20) == 0x20 ||
                            (oBWPInfo.nStatusOP & 0x800) == 0x800)
                        {

                            int nDocType = m_oActivity.getDocType();
                            m_oCoreInterface.fillCellColor(nFillColorIndex);
                            UserClasses.FillBorderInfo oBorderInfo = null;
                            // The border-info getter is chosen by the same document-type test used
                            // in the dialog path. The result then gets its nFillColor set to the
                            // chosen color.
                            if(nDocType == 5 || nDocType == 20 )
                            {
                                oBorderInfo = m_oCoreInterface.getFillBorderStylesForSheet();

                            }
                            else
                            {
                                oBorderInfo = m_oCoreInterface.getFillBorderStyles();
                            }
                            oBorderInfo.nFillColor = nFillColorIndex;
                            m_oCoreInterface.fillCellColor(nFillColorIndex);
                        }
                    }

                }
                // Runs on both the dialog path and the color path.
                show(false);
                break;
        }
    }

    @Override
    public void show(boolean a_bShow) {
        // The default selection is refreshed only when showing, not when hiding.
        if (a_bShow)
            setDefaultSelectedItem();
        super.show(a_bShow);
    }

    /**
     * An empty hook called by show(true), so here showing adds no selection step.
     */
    protected void setDefaultSelectedItem() {
    }
}
