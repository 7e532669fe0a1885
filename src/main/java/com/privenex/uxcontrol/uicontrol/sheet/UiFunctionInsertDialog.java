/*
 * Dialog that inserts a spreadsheet function call into the active cell. createView builds a
 * two-button dialog with a category spinner, a function list and a read-only edit, then loads
 * every function. onCommand then handles picks from either control and the OK dismissal. The edit
 * holds the chosen name, and OK is enabled only while a function from the current list is picked.
 * createView must run before show or any command.
 */
package com.privenex.uxcontrol.uicontrol.sheet;

import android.content.DialogInterface;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.CoCoreFunctionInterface;
import com.privenex.common.UxDocViewerBase;
import com.privenex.evengine.EV;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitEvent;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitStyle;
import com.privenex.uxcontrol.uiunit.UiUnitBuilder;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnitView.OnCommandListener;
import com.privenex.uxcontrol.uiunit.UiUnit_Dialog;
import com.privenex.uxcontrol.uiunit.UiUnit_Edit;
import com.privenex.uxcontrol.uiunit.UiUnit_ListControl;
import com.privenex.uxcontrol.uiunit.UiUnit_ListControl.Item;
import com.privenex.uxcontrol.uiunit.UiUnit_Spinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeSet;

/**
 * Function dialog: a category (R.array.sheet_contextmenu_functioninsert_category_names, "All"
 * first) narrows the list of functions; the picked name goes into the edit, and OK writes
 * "=NAME()" into the active cell.
 */
public class UiFunctionInsertDialog implements OnCommandListener
{
	/** Functions of each category after "All", in the order of the category names. */
	static final String[][] FUNCTIONS = {
		{ "FV", "IPMT", "NPER", "NPV", "PMT", "PPMT", "PV", "RATE" },
		{ "ABS", "INT", "MOD", "POWER", "PRODUCT", "ROUND", "SQRT", "SUM", "SUMIF" },
		{ "DATE", "DAY", "HOUR", "MINUTE", "MONTH", "NOW", "TIME", "TODAY", "YEAR" },
		{ "AVERAGE", "COUNT", "COUNTA", "COUNTIF", "MAX", "MEDIAN", "MIN", "STDEV" },
		{ "CHOOSE", "COLUMN", "HLOOKUP", "INDEX", "LOOKUP", "MATCH", "ROW", "VLOOKUP" },
		{ "DAVERAGE", "DCOUNT", "DMAX", "DMIN", "DSUM" },
		{ "CONCATENATE", "LEFT", "LEN", "LOWER", "MID", "RIGHT", "TRIM", "UPPER" },
		{ "AND", "FALSE", "IF", "NOT", "OR", "TRUE" },
		{ "ISBLANK", "ISERROR", "ISNUMBER", "ISTEXT", "TYPE" } };

	private UxDocViewerBase			m_oActivity;
	private CoCoreFunctionInterface	m_oCoreInterface;

	private UiUnit_Dialog		m_oDialog;
	private UiUnit_Spinner		m_oCategorySpinner;
	private UiUnit_ListControl	m_oFunctionList;
	private UiUnit_Edit			m_oFunctionEdit;
	/**
	 * One list is shared with the list control: setCategory refills it in place and passes it back
	 * through setData.
	 */
	private final ArrayList<Item> m_oFunctionItems = new ArrayList<Item>();

	public UiFunctionInsertDialog(UxDocViewerBase a_oActivity)
	{
		m_oActivity = a_oActivity;
		m_oCoreInterface = m_oActivity.getCoreInterface();
	}

	/** The functions of a category; 0 is all of them, sorted. */
	static String[] getFunctions(int a_nCategory)
	{
		// Categories 1 to FUNCTIONS.length map to the row at index minus one, so 1 gives the FV to
		// RATE row. Category 0, and any index outside that range, builds the sorted union instead,
		// and the TreeSet drops any duplicate names.
		if( a_nCategory > 0 && a_nCategory <= FUNCTIONS.length )
			return FUNCTIONS[a_nCategory - 1];
		TreeSet<String> oAll = new TreeSet<String>();
		for( String[] astrNames : FUNCTIONS )
			oAll.addAll(Arrays.asList(astrNames));
		return oAll.toArray(new String[oAll.size()]);
	}

	public void createView()
	{
		UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);
		m_oDialog = oBuilder.createDialog(EUnitStyle.eUS_Dialog2Button, R.layout.frame_dialog_sheet_functioninsert);
		m_oDialog.setTitle(R.string.string_sheet_contextmenu_insert_function);
		m_oDialog.registerCommandListener(this);

		Item[] aoCategories = Item.createFromArrays(m_oActivity, R.array.sheet_contextmenu_functioninsert_category_names, 0, 0);
		m_oCategorySpinner = oBuilder.createSpinner(EUnitStyle.eUS_SpinnerDropDown, R.layout.frame_context_common_listitem_name, Arrays.asList(aoCategories));
		m_oCategorySpinner.setCurrentIndex(0);
		m_oDialog.addComponent(R.id.holder_spinner_sheet_functioninsert_category, m_oCategorySpinner);

		m_oFunctionList = new UiUnit_ListControl(m_oActivity, R.layout.frame_context_common_listitem_name, m_oFunctionItems);
		m_oFunctionList.setEvent(EUnitEvent.eUE_ItemSelected, EUnitCommand.eUC_ItemSelect);
		m_oDialog.addComponent(R.id.holder_listcontrol_sheet_functioninsert_functions, m_oFunctionList);

		m_oFunctionEdit = new UiUnit_Edit(m_oActivity, 0);
		// Focus is turned off so the name comes only from the list and is never typed.
		m_oFunctionEdit.getNativeView().setSingleLine(true);
		m_oFunctionEdit.getNativeView().setFocusable(false);
		m_oDialog.addComponent(R.id.holder_edit_sheet_functioninsert_function, m_oFunctionEdit);

		// Loads the full list to match spinner index 0, and OK stays off until a function is
		// picked.
		setCategory(0);
		m_oDialog.setButtonEnabled(DialogInterface.BUTTON_POSITIVE, false);
	}

	private void setCategory(int a_nCategory)
	{
		m_oFunctionItems.clear();
		for( String strName : getFunctions(a_nCategory) )
			m_oFunctionItems.add(new Item(strName));
		m_oFunctionList.setData(m_oFunctionItems);
	}

	public void show(boolean a_bShow)
	{
		// A tap outside closes the dialog without the OK path, so no formula is written.
		m_oDialog.setPositionForSamsungUI();
		m_oDialog.getNativeDialog().setCanceledOnTouchOutside(true);
		m_oDialog.show(a_bShow);
	}

	@Override
	public void onCommand(UiUnitView a_oView, EUnitCommand a_eCommand, Object... a_aoArgs)
	{
		switch( a_eCommand )
		{
		case eUC_ItemSelect:
			int nIndex = (Integer)a_aoArgs[0];
			// A category change empties the edit and turns OK off, because the previous pick may
			// not be in the new list.
			if( a_oView == m_oCategorySpinner ) {
				setCategory(nIndex);
				m_oFunctionEdit.setText("");
				m_oDialog.setButtonEnabled(DialogInterface.BUTTON_POSITIVE, false);
			}
			else if( a_oView == m_oFunctionList && nIndex >= 0 && nIndex < m_oFunctionItems.size() ) {
				m_oFunctionEdit.setText(m_oFunctionItems.get(nIndex).m_strName);
				m_oDialog.setButtonEnabled(DialogInterface.BUTTON_POSITIVE, true);
			}
			break;
		case eUC_DialogPositiveDismiss:
			String strName = m_oFunctionEdit.getText().toString();
			// The top-left cell of the active range receives the formula, so a pick of SUM writes
			// =SUM() there. Nothing is written when the name is empty or nCol1 is -1.
			EV.SHEET_CELL_INFO oCellInfo = m_oCoreInterface.getSheetCellInfo();
			if( strName.length() > 0 && oCellInfo.tActiveRange.nCol1 != -1 )
				m_oCoreInterface.setCellText(oCellInfo.tActiveRange.nRow1, oCellInfo.tActiveRange.nCol1, "=" + strName + "()");
			break;
		default:
			break;
		}
	}
}
