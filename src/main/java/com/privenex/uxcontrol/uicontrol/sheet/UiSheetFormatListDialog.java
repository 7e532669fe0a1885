/*
 * Shared base for single-choice number-format dialogs. Subclasses supply the title, the names
 * array, the width, and how the core reads and writes the style index. createView builds a
 * context-menu dialog around one list, checks the row of the style the core reports, and links the
 * list to the dialog so picks reach onCommand. onCommand writes the index and closes the dialog.
 * The row index and the style index are the same number, so the order of the names array must
 * match the core's style numbering.
 */
package com.privenex.uxcontrol.uicontrol.sheet;

import android.widget.ListView;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.CoCoreFunctionInterface;
import com.privenex.common.UxDocViewerBase;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitEvent;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitStyle;
import com.privenex.uxcontrol.uiunit.UiUnitBuilder;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnit_Dialog;
import com.privenex.uxcontrol.uiunit.UiUnit_ListControl;
import com.privenex.uxcontrol.uiunit.UiUnit_ListControl.Item;

import java.util.Arrays;

/**
 * A cell-format dialog that offers one list of styles (date, time or fraction): the cells' current
 * style is checked, and picking a row applies that style and closes the dialog. createView must
 * run before show.
 */
abstract class UiSheetFormatListDialog implements UiUnitView.OnCommandListener {
	protected UxDocViewerBase			m_oActivity;
	protected CoCoreFunctionInterface	m_oCoreInterface;

	protected UiUnit_Dialog			m_oDialog;
	protected UiUnit_ListControl	m_oListControl;
	protected Item[]				m_oItems;

	protected UiSheetFormatListDialog(UxDocViewerBase a_oActivity) {
		m_oActivity = a_oActivity;
		m_oCoreInterface = m_oActivity.getCoreInterface();
	}

	protected abstract int getTitleId();

	protected abstract int getNamesArrayId();

	protected abstract int getWidthId();

	/** Index of the cells' current style. */
	protected abstract int getStyle();

	protected abstract void setStyle(int a_nIndex);

	public void createView() {
		UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);
		m_oDialog = oBuilder.createDialog(EUnitStyle.eUS_DialogContextMenu, 0);
		m_oDialog.setTitle(getTitleId());
		m_oDialog.registerCommandListener(this);

		m_oItems = Item.createFromArrays(m_oActivity, getNamesArrayId(), 0, 0);
		m_oListControl = new UiUnit_ListControl(m_oActivity, R.layout.frame_context_common_listitem_name, Arrays.asList(m_oItems));
		m_oListControl.setEvent(EUnitEvent.eUE_ItemSelected, EUnitCommand.eUC_ItemSelect);
		m_oListControl.registerCommandListener(m_oDialog);
		// getWidthId names a dimension resource, and the list is made at least that many pixels
		// wide.
		m_oListControl.setMinimumWidth(m_oActivity.getResources().getDimensionPixelSize(getWidthId()));
		m_oListControl.setDivider(R.drawable.separator);

		int nStyle = getStyle();
		// Single choice mode is turned on only when there is a row to check. With 5 rows, only
		// styles 0 to 4 are checked, and -1 or 5 leaves the list with no check.
		if( nStyle >= 0 && nStyle < m_oItems.length ) {
			m_oListControl.getNativeView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			m_oListControl.getNativeView().setItemChecked(nStyle, true);
		}
		m_oDialog.setNativeView(m_oListControl.getNativeView());
	}

	public void show(boolean a_bShow) {
		m_oDialog.setPositionForSamsungUI();
		m_oDialog.getNativeDialog().setCanceledOnTouchOutside(true);
		m_oDialog.show(a_bShow);
	}

	@Override
	public void onCommand(UiUnitView a_oView, EUnitCommand a_eCommand, Object... a_aoArgs) {
		switch (a_eCommand) {
		case eUC_ItemSelect:
			int nIndex = (Integer)a_aoArgs[0];
			// An index outside the rows changes nothing, but the dialog still closes.
			if( nIndex >= 0 && nIndex < m_oItems.length )
				setStyle(nIndex);
			m_oDialog.show(false);
			break;
		default:
			break;
		}
	}
}
