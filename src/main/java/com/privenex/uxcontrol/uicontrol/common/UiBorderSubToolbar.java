/*
 * Shows a sub-toolbar whose grid of border presets applies borders to the current selection.
 * createView builds the submenu from two resource arrays, sizes the grid and registers this object
 * as its command listener. onCommand turns a grid index into six edge styles and a bit mask, then
 * passes them to the core interface. createView must run first, because it fills m_oItems and
 * registers the listener.
 */
package com.privenex.uxcontrol.uicontrol.common;

import android.widget.LinearLayout;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.UserClasses.BORDER_STYLE;
import com.privenex.common.UxDocEditorBase;
import com.privenex.common.UxDocViewerBase;
import com.privenex.sheet.UxSheetToolBarUpdater;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitStyle;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnit_GridControl;
import com.privenex.uxcontrol.uiunit.UiUnit_ToolbarSubMenu;

import java.util.Arrays;

public class UiBorderSubToolbar extends UiSubToolbar implements UiUnitView.OnCommandListener {

    /**
     * Style given to every edge a preset turns on. It is set again on each command: thin for most
     * documents, or the sheet toolbar updater's latest style for sheet documents.
     */
    private BORDER_STYLE m_eSelectedBorderStyle;

    /**
     * Columns per grid row; also used to work out the number of grid rows.
     */
    private int m_nItemPerLine = 3;

    /**
     * Grid items, filled only by createView and null before it runs.
     */
    private UiUnit_GridControl.Item[] m_oItems;

    public UiBorderSubToolbar(UxDocViewerBase a_oActivity, EUnitStyle a_nToolbarStyle) {
        super(a_oActivity, a_nToolbarStyle);
    }

    @Override
    public void createView() {
        m_oUnitSubMenu = new UiUnit_ToolbarSubMenu(m_oActivity, R.layout.frame_toolbarsubmenu_common);
        LinearLayout oMainLayout = (LinearLayout)m_oActivity.findViewById(R.id.frame_activity_word_editor);
        m_oUnitSubMenu.setParentView(oMainLayout);

        // Grid View
        {
            // Item order must match the index cases that onCommand handles.
            m_oItems = UiUnit_GridControl.Item.createFromArrays(
                    m_oActivity,
                    R.array.word_subtoolbar_border_names,
                    R.array.word_subtoolbar_border_images
                    );

            m_oUnitSubMenu.setGridMenu(
                    Arrays.asList(m_oItems),
                    R.layout.frame_gridcontrol_common_listitem_image_centered,
                    m_nItemPerLine);
            m_oUnitSubMenu.setVerticalOffset(50);
        }

        // Ceiling division for the row count: 9 items give 9 / 3 = 3 rows, while 10 items give 10
        // / 3 + 1 = 4 rows.
        if (m_oItems.length % m_nItemPerLine == 0) {
            setGridHeight(m_oItems.length / m_nItemPerLine);
        } else {
            setGridHeight(m_oItems.length / m_nItemPerLine + 1);
        }

        // No commands reach onCommand until this registration has run.
        m_oUnitSubMenu.registerCommandListener(this);
    }

    @Override
    public void onCommand(UiUnitView a_oView, EUnitCommand a_eCommand, Object... a_aoArgs) {
    	// GetDocument Type
    	int nDocType = m_oActivity.getDocType();
    	
		// Sheet documents (5, 20) use the last chosen border style
		if(nDocType != 5 && nDocType != 20) {
			m_eSelectedBorderStyle = BORDER_STYLE.BORDER_STYLE_THIN;
		} else {
			// The casts need the activity to be an editor whose toolbar updater is a
			// UxSheetToolBarUpdater, or a ClassCastException is thrown.
			UxSheetToolBarUpdater oToolBarUpdater = (UxSheetToolBarUpdater) ((UxDocEditorBase)m_oActivity).getToolBarUpdater();
			m_eSelectedBorderStyle = oToolBarUpdater.getLastestBorderStyle();
		}
		
		
        // All six styles start as NONE and the mask starts at zero. Each case overwrites only what
        // it names, so index 0 sends six NONE styles with all six mask bits set (0x3f).
        BORDER_STYLE eLStyle = BORDER_STYLE.BORDER_STYLE_NONE;
        BORDER_STYLE eTStyle = BORDER_STYLE.BORDER_STYLE_NONE;
        BORDER_STYLE eRStyle = BORDER_STYLE.BORDER_STYLE_NONE;
        BORDER_STYLE eBStyle = BORDER_STYLE.BORDER_STYLE_NONE;
        BORDER_STYLE eVStyle = BORDER_STYLE.BORDER_STYLE_NONE;
        BORDER_STYLE eHStyle = BORDER_STYLE.BORDER_STYLE_NONE;

        int nChangedPositionMask = 0;

        switch (a_eCommand) {
        case eUC_ItemSelect : {
            // The index is the first vararg, unboxed from Integer. Any other command type matches
            // no case and does nothing.
            int nIndex = (Integer)a_aoArgs[0];

            switch (nIndex) {
            case 0 : // None (clear all)
                nChangedPositionMask = 0x3f;
                break;
            case 1 : // Left
                eLStyle = m_eSelectedBorderStyle;
                nChangedPositionMask = 0x01;
                break;
            case 2 : // Right
                eRStyle = m_eSelectedBorderStyle;
                nChangedPositionMask = 0x04;
                break;
            case 3 : // Top
                eTStyle = m_eSelectedBorderStyle;
                nChangedPositionMask = 0x02;
                break;
            case 4 : // Bottom
                eBStyle = m_eSelectedBorderStyle;
                nChangedPositionMask = 0x08;
                break;
            case 5 : // Center(Horz/Vert)
                eVStyle = m_eSelectedBorderStyle;
                eHStyle = m_eSelectedBorderStyle;
                nChangedPositionMask = 0x10 | 0x20;
                break;
            case 6 : // Outer
                eLStyle = m_eSelectedBorderStyle;
                eTStyle = m_eSelectedBorderStyle;
                eRStyle = m_eSelectedBorderStyle;
                eBStyle = m_eSelectedBorderStyle;
                // The outer mask is 0x0f, leaving the two center bits clear.
                nChangedPositionMask = 0x01 | 0x02 | 0x04 | 0x08;
                break;
            case 7 : // All
                eLStyle = m_eSelectedBorderStyle;
                eTStyle = m_eSelectedBorderStyle;
                eRStyle = m_eSelectedBorderStyle;
                eBStyle = m_eSelectedBorderStyle;
                eVStyle = m_eSelectedBorderStyle;
                eHStyle = m_eSelectedBorderStyle;
                nChangedPositionMask = 0x3F;
                break;
            case 8 : // More
                // Opens the full fills and borders dialog and returns early, so setBorderStyle is
                // not called for this index.
                UiFillsBordersDialog oDlg = new UiFillsBordersDialog(m_oActivity);
                oDlg.show(true);
                show(false);
                return;
            }

            // Arguments go in a fixed order: mask, then left, top, right, bottom, vertical and
            // horizontal styles.
            m_oCoreInterface.setBorderStyle(
                nChangedPositionMask,
                eLStyle, eTStyle, eRStyle, eBStyle, eVStyle, eHStyle
                );
            
     
            // The toolbar hides after each applied preset.
            this.show(false);
            
            break;
        }
        }
    }
}
