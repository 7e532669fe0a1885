/*
 * Runs a two-button dialog that renames a spreadsheet sheet. The constructor stores the current
 * name and the sheet bar, createView builds the dialog and its edit box seeded with that name, and
 * show opens it with the keypad. Each text change in onCommand keeps the name between 1 and 31
 * characters, gating the positive button and showing a reused toast when text is cut. On the
 * positive button, the new name is checked against the core's sheet list; a match opens an error
 * message, otherwise the core renames the sheet and the sheet bar is rebuilt.
 */
package com.privenex.uxcontrol.uicontrol.sheet;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.TextView;
import android.widget.Toast;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.CoCoreFunctionInterface;
import com.privenex.common.UserClasses;
import com.privenex.common.UxDocViewerBase;
import com.privenex.uxcontrol.uicontrol.UiMessageDialog;
import com.privenex.uxcontrol.uiunit.UiEnum;
import com.privenex.uxcontrol.uiunit.UiUnitBuilder;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnit_Dialog;
import com.privenex.uxcontrol.uiunit.UiUnit_Edit;

public class UiRenameSheetDialog implements UiUnitView.OnCommandListener {

	private UxDocViewerBase m_oActivity;
	private CoCoreFunctionInterface m_oCoreInterface;
	private UiUnit_Dialog m_oDialog;
	private UiUnit_Edit m_oRenameEdit;
	/**
	 * Name before renaming; it is passed to the core as the sheet to change.
	 */
	private String m_aszSheetName;
	private UiSheetbar m_oSheetbar;
	
	/**
	 * Created on the first overflow and reused afterwards, so repeated truncations update one
	 * toast instead of stacking new ones.
	 */
	private Toast m_oToast = null;

	public UiRenameSheetDialog(UxDocViewerBase oActivity, String aszSheetName, UiSheetbar oSheetbar) {
		m_oActivity = oActivity;
		m_oCoreInterface = m_oActivity.getCoreInterface();
		m_aszSheetName = aszSheetName;
		m_oSheetbar = oSheetbar;
	}

	/**
	 * Must run before show, which dereferences the dialog built here.
	 */
	public void createView() {
		UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);
		m_oDialog = (UiUnit_Dialog)oBuilder.createDialog(UiEnum.EUnitStyle.eUS_Dialog2Button, R.layout.frame_dialog_common_simpleedit);
		m_oDialog.setTitle(R.string.string_sheet_renamesheet);
		m_oDialog.registerCommandListener(this);
		
		((TextView)m_oDialog.getNativeView().findViewById(R.id.frame_textview_common_simpleedit_label)).setText(R.string.string_sheet_renamesheet_edit);
		
		m_oRenameEdit = new UiUnit_Edit(m_oActivity, 0);
		m_oRenameEdit.getNativeView().setText(m_aszSheetName);
		// Selecting all on focus lets typing replace the old name outright.
		m_oRenameEdit.getNativeView().setSelectAllOnFocus(true);
		m_oDialog.addComponent(R.id.holder_edit_common_simpleedit_edit, m_oRenameEdit);
	}

	public void show(boolean bShow){
		m_oDialog.showWithKeypad(bShow);
	}

	/**
	 * False until createView has built the dialog.
	 */
	public boolean isVisible() {
		if(m_oDialog == null) {
			return false;
		} else {
			return m_oDialog.isVisible();
		}
	}

	@Override
	public void onCommand(UiUnitView oView, UiEnum.EUnitCommand eCommand, Object... aoArgs) {
		switch(eCommand){
		case eUC_DialogNegativeDismiss:
			m_oDialog.show(false);
			
        case eUC_AfterTextChange: // sheet names are limited to 31 characters
			// An empty name disables the positive button, so it cannot be confirmed.
			if(m_oRenameEdit.getLength() <= 0) {
				m_oDialog.setButtonEnabled(DialogInterface.BUTTON_POSITIVE, false);
			} else if (m_oRenameEdit.getLength() > 31) {
				// E.g. pasting 35 characters keeps the first 31 and puts the cursor after the last
				// one.
				String strTemp = m_oRenameEdit.getText().subSequence(0, 31).toString();
				m_oRenameEdit.setText(strTemp);
				m_oRenameEdit.getNativeView().setSelection(31);
				
				// toast show!
				String strToastMsg =  m_oActivity.getString(R.string.string_slidenote_max_length, 31);
				
				if (null == m_oToast)
					m_oToast = Toast.makeText(m_oActivity, strToastMsg, Toast.LENGTH_SHORT);
				
				m_oToast.setText(strToastMsg.toString());

				// Cancelling a toast still on screen before showing it again restarts its display
				// with the new text.
				if (m_oToast.getView().isShown())
					m_oToast.cancel();
				m_oToast.show();
			} else {
				// Back within limits: hide any overflow toast and re-enable confirmation.
				if ( m_oToast != null && m_oToast.getView().isShown())
					m_oToast.cancel();
				m_oDialog.setButtonEnabled(DialogInterface.BUTTON_POSITIVE, true);
			}
			break;

    case eUC_DialogPositiveDismiss:
		UserClasses.SheetNameIndexInfo oSheetNameIndexInfo = m_oCoreInterface.getSheetInfo();
			if (oSheetNameIndexInfo != null) {
				Resources oResource = m_oActivity.getResources();
				String strSamenameTitle = oResource.getString(R.string.string_sheet_renamesheet);
				String strSamenameMessage = oResource.getString(R.string.string_err_same_name_exist);
				// The loop ends either at a name match or after the whole list is scanned.
				for (int nIndex = 0; ; nIndex++) {
					if (nIndex >= oSheetNameIndexInfo.aszSheetNameList.size()) {
						// no sheet has the new name: apply it and rebuild the sheet bar
						m_oCoreInterface.changeSheetName(m_aszSheetName, m_oRenameEdit.getNativeView().getText().toString());
						m_oSheetbar.constructSheetbar();
						m_oDialog.show(false);
						break;
					}
					// Matching ignores case, so "Sales" and "SALES" count as the same name.
					if (oSheetNameIndexInfo.aszSheetNameList.get(nIndex).equalsIgnoreCase(m_oRenameEdit.getNativeView().getText().toString())) {
						UiMessageDialog oSameNameDialog = new UiMessageDialog(m_oActivity, strSamenameTitle, strSamenameMessage, UiEnum.EUnitStyle.eUS_Dialog1Button);
						oSameNameDialog.createView();
						oSameNameDialog.show(true);
						// Hides this dialog while the error message is up.
						this.show(false);
						break;
					}
				}
			}
			break;
		default:
			break;
		}
	}

}
