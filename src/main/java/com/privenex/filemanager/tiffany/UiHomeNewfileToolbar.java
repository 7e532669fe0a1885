/*
 * Shows the new-file menu as an untitled context-menu dialog whose list entries come from paired
 * name and image array resources. createView builds the dialog and the list, and wires item
 * selection from the list to the dialog and from the dialog to this object. setPosition then
 * places the window relative to an anchor point, and onLocale rebuilds the list so its names
 * follow the current locale. Both use the dialog made in createView, so createView must run first.
 */
package com.privenex.filemanager.tiffany;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.uxcontrol.uicontrol.UiFileCreateContextMenu;
import com.privenex.uxcontrol.uiunit.UiEnum;
import com.privenex.uxcontrol.uiunit.UiUnitBuilder;
import com.privenex.uxcontrol.uiunit.UiUnit_ListControl;

import java.util.Arrays;

public class UiHomeNewfileToolbar extends UiFileCreateContextMenu {

    public UiHomeNewfileToolbar(Activity a_oActivity, boolean a_bAccountMode) {

        super(a_oActivity, a_bAccountMode);
    }

    @Override
    public void createView() {

        UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);
        m_oDialog = oBuilder.createDialog(UiEnum.EUnitStyle.eUS_DialogContextMenuNoTitle, 0);
        m_oDialog.registerCommandListener(this);
        m_oDialog.getNativeDialog().setCanceledOnTouchOutside(true);

        m_oItems = UiUnit_ListControl.Item.createFromArrays(m_oActivity, R.array.filemanager_contextmenu_filecreate_filelist_names, 0, R.array.filemanager_contextmenu_filecreate_filelist_images);
        m_oListControl = new UiUnit_ListControl(m_oActivity, R.layout.frame_listcontrol_home_newfile_item, Arrays.asList(m_oItems));
        m_oListControl.setEvent(UiEnum.EUnitEvent.eUE_ItemSelected, UiEnum.EUnitCommand.eUC_ItemSelect);
        m_oListControl.registerCommandListener(m_oDialog);
        m_oListControl.setMinimumWidth(234);
        m_oListControl.getNativeView().setDivider(new ColorDrawable(Color.DKGRAY));
        m_oListControl.setDividerHeight(1);
        m_oDialog.setNativeView(m_oListControl.getNativeView());
    }

    public void setPosition(int a_nX, int a_nY) {

        if (m_oDialog.getNativeDialog() != null) {
            
            int nHeight = 0;
            
            // The window is placed by its top-left corner: 30 pixels left of the anchor x, and far
            // enough above the anchor y to fit every entry plus 40 pixels.
            m_oDialog.getNativeDialog().getWindow().setGravity(Gravity.LEFT | Gravity.TOP);
            m_oDialog.getNativeDialog().getWindow().getAttributes().x = a_nX - 30;
            
            
            nHeight = (int) m_oActivity.getResources().getDimension(R.dimen.home_document_category_listitem_height);
            
            int nListCount = m_oListControl.getItemList().size();
            
            // For example, an anchor y of 800, an item height of 60 and 5 entries give 800 - 300 -
            // 40 = 460.
            m_oDialog.getNativeDialog().getWindow().getAttributes().y = a_nY - (nHeight * nListCount) - 40;
        }
    }
    
    @Override
    public void onLocale() {
        
        // Rebuilds the items and the list control so the resource strings are read again for the
        // current locale. The new list is then registered with the existing dialog and set as its
        // content; here the divider comes from a drawable resource rather than a dark gray color.
        m_oItems = UiUnit_ListControl.Item.createFromArrays(m_oActivity, R.array.filemanager_contextmenu_filecreate_filelist_names, 0, R.array.filemanager_contextmenu_filecreate_filelist_images);
        m_oListControl = new UiUnit_ListControl(m_oActivity, R.layout.frame_listcontrol_home_newfile_item, Arrays.asList(m_oItems));
        m_oListControl.setEvent(UiEnum.EUnitEvent.eUE_ItemSelected, UiEnum.EUnitCommand.eUC_ItemSelect);
        m_oListControl.registerCommandListener(m_oDialog);
        m_oListControl.setMinimumWidth(234);
        m_oListControl.setDivider(R.drawable.popup_list_line);
        m_oDialog.setNativeView(m_oListControl.getNativeView());
    }
}
