/*
 * Drives the sheet editor activity under Robolectric the way a user would. Each test opens a small
 * comma-separated workbook written into a temporary folder, taps a toolbar holder's button, and
 * picks a row or grid item from the popup or dialog that appears. It then checks the outcome
 * through the core interface rather than through the views. The dialog helpers act on whichever
 * dialog ShadowDialog reports as latest, and idle() drains the main looper after every action so
 * that posted work has run before the next step or assertion. setUp selects the single cell that
 * getCellText(1, 0) reads and refreshes the toolbar, so each test starts from that cell unless it
 * selects others itself.
 */
package com.privenex.uxcontrol.uicontrol.sheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.CoCoreFunctionInterface;
import com.privenex.common.UxDocEditorBase;
import com.privenex.evengine.E;
import com.privenex.evengine.EV;
import com.privenex.filemanager.FmFileDefine;
import com.privenex.sheet.UxSheetEditorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/** The sheet editor's toolbar buttons, their sub-menus and the dialogs they open, on a comma-separated .xls. */
@RunWith(RobolectricTestRunner.class)
public class UiSheetToolsTest implements E.EV_FORMAT_VALUE {
	/**
	 * Gives every test a fresh folder, so book.xls is written anew for each test and deleted
	 * afterwards.
	 */
	@Rule
	public TemporaryFolder m_oFolder = new TemporaryFolder();

	private UxSheetEditorActivity m_oEditor;
	/**
	 * Taken from the editor only after the activity is set up and the looper has idled; tests read
	 * editor state through it rather than from views.
	 */
	private CoCoreFunctionInterface m_oCore;

	@Before
	public void setUp() throws Exception {
		File oFile = m_oFolder.newFile("book.xls");
		try (FileOutputStream oOut = new FileOutputStream(oFile)) {
			// The tab test expects the form-feed line to split this text into two sheets, the
			// first starting with a,b,c and the second with x,y; the cell tests rely on row 1
			// holding 1,2,3.
			oOut.write("a,b,c\n1,2,3\n4,5,6\n\f\nx,y\n".getBytes(StandardCharsets.UTF_8));
		}
		Intent oIntent = new Intent(RuntimeEnvironment.getApplication(), UxSheetEditorActivity.class);
		// The editor finds the workbook to open through this extra.
		oIntent.putExtra(FmFileDefine.EXTRA_FILE_PATH, oFile.getAbsolutePath());
		// setup() takes the activity through create, start and resume before the test touches it.
		m_oEditor = Robolectric.buildActivity(UxSheetEditorActivity.class, oIntent).setup().get();
		// Runs the loading work queued on the main looper before the core interface is read.
		idle();
		m_oCore = m_oEditor.getCoreInterface();
		m_oCore.selectCells(1, 0, 1, 0);
		// Refreshing the toolbar after selecting lets the toolbar state follow the new selection
		// before any button is tapped.
		m_oEditor.updateToolbar();
		idle();
	}

	@After
	public void tearDown() {
		// The flag is static, so it would otherwise still be set in the next test run in the same
		// process.
		UxDocEditorBase.g_bProgressFlag = false;
	}

	private static void idle() {
		// Runs every task queued on the main looper that is due now; delayed tasks stay queued.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Each holder id names a ViewGroup whose first child is the clickable button.
	 */
	private void tapButton(int a_nHolderId) {
		((ViewGroup)m_oEditor.findViewById(a_nHolderId)).getChildAt(0).performClick();
		idle();
	}

	/**
	 * Searches depth-first and returns the first ListView found, or null when the subtree holds
	 * none.
	 */
	private static ListView findList(View a_oView) {
		if (a_oView instanceof ListView)
			return (ListView)a_oView;
		if (a_oView instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup)a_oView).getChildCount(); i++) {
				ListView oList = findList(((ViewGroup)a_oView).getChildAt(i));
				if (oList != null)
					return oList;
			}
		return null;
	}

	/**
	 * Same depth-first search as findList, for any view class; a view that is itself an instance
	 * is returned before its children are looked at.
	 */
	private static <T extends View> T find(View a_oView, Class<T> a_oClass) {
		if (a_oClass.isInstance(a_oView))
			return a_oClass.cast(a_oView);
		if (a_oView instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup)a_oView).getChildCount(); i++) {
				T o = find(((ViewGroup)a_oView).getChildAt(i), a_oClass);
				if (o != null)
					return o;
			}
		return null;
	}

	/** Taps a row of the sub-toolbar that a toolbar button opened. */
	private void tapMenuRow(int a_nHolderId, int a_nRow) {
		tapButton(a_nHolderId);
		// The sub-toolbar opens as a PopupWindow, which Robolectric records on the application as
		// the latest one.
		PopupWindow oPopup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// Fails here with a clear message if the button did not open its sub-toolbar.
		assertTrue(oPopup.isShowing());
		// Passing null as the view and the row as both position and id is enough for the
		// item-click listener these tests reach.
		findList(oPopup.getContentView()).performItemClick(null, a_nRow, a_nRow);
		idle();
	}

	private static View dialogView() {
		// Reads the most recently shown dialog, so it must be called right after the step that
		// opened the wanted dialog.
		return ShadowDialog.getLatestDialog().getWindow().getDecorView();
	}

	/** Taps a row of the list dialog (context menu or style list) now shown. */
	private static void tapDialogRow(int a_nRow) {
		findList(dialogView()).performItemClick(null, a_nRow, a_nRow);
		idle();
	}

	private static void typeInDialog(String a_strText) {
		// Takes the first EditText in depth-first order; the dialogs used here have one entry
		// field.
		EditText oEdit = find(dialogView(), EditText.class);
		oEdit.setText(a_strText);
		idle();
	}

	private static String editText() {
		return find(dialogView(), EditText.class).getText().toString();
	}

	private void tapOk() {
		Dialog oDialog = ShadowDialog.getLatestDialog();
		// The label comes from the string resources, so it matches the button text in whatever
		// language the resources resolve to.
		String strOk = m_oEditor.getString(R.string.string_common_button_ok);
		// The boolean result is dropped, so a dialog without an OK button does not fail at this
		// point.
		tapButtonText(oDialog.getWindow().getDecorView(), strOk);
		idle();
	}

	/**
	 * Returns the result of performClick on the first button whose text matches; contentEquals is
	 * used because getText returns a CharSequence.
	 */
	private static boolean tapButtonText(View a_oView, String a_strText) {
		if (a_oView instanceof Button && a_strText.contentEquals(((Button)a_oView).getText()))
			return a_oView.performClick();
		if (a_oView instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup)a_oView).getChildCount(); i++)
				if (tapButtonText(((ViewGroup)a_oView).getChildAt(i), a_strText))
					return true;
		return false;
	}

	private int formatType() {
		return m_oCore.getSheetFormatInfo().nFormatType;
	}

	@Test
	public void alignmentGridSetsBothAlignmentsOfTheCell() {
		tapButton(R.id.holder_sheet_imagebutton_alignment);
		PopupWindow oPopup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		android.widget.AdapterView<?> oGrid = find(oPopup.getContentView(), android.widget.AdapterView.class);
		assertEquals(9, oGrid.getAdapter().getCount());
		oGrid.performItemClick(oGrid.getAdapter().getView(8, null, oGrid), 8, 8);
		idle();
		assertEquals(com.privenex.common.UserClasses.ALIGN_MODE.ALIGN_RIGHT, m_oCore.getParagraphInfo().eHAlignMode);
		assertEquals(com.privenex.common.UserClasses.ALIGN_MODE.ALIGN_BOTTOM, m_oCore.getParagraphInfo().eVAlignMode);
	}

	@Test
	public void numberButtonFormatsTheCellInEachFormat() {
		tapMenuRow(R.id.holder_sheet_imagebutton_number, 1);
		tapOk();
		assertEquals(EV_CELL_FORMAT_NUMBER, formatType());

		tapMenuRow(R.id.holder_sheet_imagebutton_number, 2);
		tapOk();
		assertEquals(EV_CELL_FORMAT_CURRENCY, formatType());

		tapMenuRow(R.id.holder_sheet_imagebutton_number, 3);
		tapDialogRow(2);
		assertEquals(EV_CELL_FORMAT_DATE, formatType());
		assertEquals(2, m_oCore.getFormatDateInfo());

		tapMenuRow(R.id.holder_sheet_imagebutton_number, 4);
		tapDialogRow(1);
		assertEquals(EV_CELL_FORMAT_TIME, formatType());
		assertEquals(1, m_oCore.getFormatTimeInfo());

		tapMenuRow(R.id.holder_sheet_imagebutton_number, 5);
		typeInDialog("4");
		tapOk();
		assertEquals(EV_CELL_FORMAT_PERCENT, formatType());
		assertEquals(4, m_oCore.getFormatPercentInfo());

		tapMenuRow(R.id.holder_sheet_imagebutton_number, 6);
		tapDialogRow(3);
		assertEquals(EV_CELL_FORMAT_FRACTION, formatType());
		assertEquals(3, m_oCore.getFormatFractionInfo());

		tapMenuRow(R.id.holder_sheet_imagebutton_number, 7);
		typeInDialog("5");
		tapOk();
		assertEquals(EV_CELL_FORMAT_SCIENTIFIC, formatType());
		assertEquals(5, m_oCore.getFormatScientificInfo());
	}

	@Test
	public void formatDialogsKeepTheirDecimalsInRange() {
		tapMenuRow(R.id.holder_sheet_imagebutton_number, 5);
		typeInDialog("45");
		assertEquals("30", editText());
		typeInDialog("");
		assertEquals("0", editText());
		tapOk();
		assertEquals(0, m_oCore.getFormatPercentInfo());

		// opening the percent dialog again shows the cells' decimals
		m_oCore.setFormatPercentInfo(7);
		// The dialog fills its entry from the cells' current decimals, so the 7 set on the core
		// shows up.
		tapMenuRow(R.id.holder_sheet_imagebutton_number, 5);
		assertEquals("7", editText());

		tapMenuRow(R.id.holder_sheet_imagebutton_number, 7);
		// The scientific dialog keeps the same upper bound of 30.
		typeInDialog("45");
		assertEquals("30", editText());
	}

	@Test
	public void fontDialogSetsBoldOnTheCells() {
		tapButton(R.id.holder_sheet_imagebutton_font);
		((ViewGroup)dialogView().findViewById(R.id.holder_togglebutton_sheet_font_style_bold)).getChildAt(0).performClick();
		tapOk();
		assertTrue((m_oCore.getFontInfo().nFontStyleMask & 0x20) != 0);
	}

	@Test
	public void cellButtonInsertsAndDeletesCellsRowsAndColumns() {
		// insert cells, shift down: "1" moves from row 1 to row 2
		tapMenuRow(R.id.holder_sheet_imagebutton_cell, 0);
		tapDialogRow(1);
		assertEquals("", m_oCore.getCellText(1, 0));
		assertEquals("1", m_oCore.getCellText(2, 0));
		assertEquals("2", m_oCore.getCellText(1, 1));

		// delete cells, shift up: back as it was
		tapMenuRow(R.id.holder_sheet_imagebutton_cell, 1);
		tapDialogRow(1);
		assertEquals("1", m_oCore.getCellText(1, 0));

		// delete the entire column A
		tapMenuRow(R.id.holder_sheet_imagebutton_cell, 1);
		tapDialogRow(3);
		// With column A gone, the old column B moves into A, so the selected cell now reads "2".
		assertEquals("2", m_oCore.getCellText(1, 0));

		// insert an entire row above row 2
		tapMenuRow(R.id.holder_sheet_imagebutton_cell, 0);
		tapDialogRow(2);
		assertEquals("", m_oCore.getCellText(1, 0));
		assertEquals("2", m_oCore.getCellText(2, 0));

		// delete it again
		tapMenuRow(R.id.holder_sheet_imagebutton_cell, 1);
		tapDialogRow(2);
		assertEquals("2", m_oCore.getCellText(1, 0));
	}

	@Test
	public void cellButtonMergesHidesAndFreezes() {
		// Selects a block of several cells so that merging has more than one cell to join.
		m_oCore.selectCells(0, 0, 1, 1);
		tapMenuRow(R.id.holder_sheet_imagebutton_cell, 2);
		// merging would drop the other cells' data: asked first
		tapOk();
		assertTrue(m_oCore.isMergedCell());
		// A second tap on the merge row unmerges at once, with no confirmation dialog.
		tapMenuRow(R.id.holder_sheet_imagebutton_cell, 2);
		assertFalse(m_oCore.isMergedCell());

		// Cell-menu rows 7 to 10 hide and show the row and the column, while row 11 toggles freeze
		// panes each time it is tapped.
		tapMenuRow(R.id.holder_sheet_imagebutton_cell, 7);
		assertTrue(m_oCore.isHiddenRow());
		tapMenuRow(R.id.holder_sheet_imagebutton_cell, 8);
		assertFalse(m_oCore.isHiddenRow());
		tapMenuRow(R.id.holder_sheet_imagebutton_cell, 9);
		assertTrue(m_oCore.isHiddenCol());
		tapMenuRow(R.id.holder_sheet_imagebutton_cell, 10);
		assertFalse(m_oCore.isHiddenCol());
		tapMenuRow(R.id.holder_sheet_imagebutton_cell, 11);
		assertTrue(m_oCore.isFreezeSheet());
		tapMenuRow(R.id.holder_sheet_imagebutton_cell, 11);
		assertFalse(m_oCore.isFreezeSheet());
	}

	/** Taps item a_nIndex of the grid that is up (sub-toolbar or colour drop-down). */
	private static void tapGrid(int a_nIndex) {
		PopupWindow oPopup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		android.widget.AdapterView<?> oGrid = find(oPopup.getContentView(), android.widget.AdapterView.class);
		// getLatestPopupWindow is whatever opened last, so after a colour drop-down opens, this
		// taps that drop-down rather than the sub-toolbar.
		oGrid.performItemClick(oGrid.getAdapter().getView(a_nIndex, null, oGrid), a_nIndex, a_nIndex);
		idle();
	}

	@Test
	public void borderButtonDrawsAllBordersAndItsDialogFillsTheCell() {
		tapButton(R.id.holder_sheet_imagebutton_border);
		// Only the left border style is checked to confirm that item 7 drew borders.
		tapGrid(7);
		assertTrue(m_oCore.getFillBorderStylesForSheet().eLStyle != com.privenex.common.UserClasses.BORDER_STYLE.BORDER_STYLE_NONE);
		// The fill colour is recorded first so the dialog's change can be shown by comparison.
		int nFill = m_oCore.getFillBorderStylesForSheet().nFillColor;

		tapButton(R.id.holder_sheet_imagebutton_border);
		// Item 8 opens the fills-and-borders dialog, whose fill-colour spinner then opens its own
		// drop-down.
		tapGrid(8);
		((ViewGroup)dialogView().findViewById(R.id.holder_spinner_word_fillsborders_fillcolor)).getChildAt(0).performClick();
		idle();
		tapGrid(5);
		tapOk();
		assertTrue(m_oCore.getFillBorderStylesForSheet().nFillColor != nFill);
	}

	@Test
	public void renameRefusesAnEmptyNameAndOneThatExists() {
		// The workbook has two sheets, so index 1 is the name of the other sheet.
		String strOther = m_oCore.getSheetInfo().aszSheetNameList.get(1);
		m_oEditor.getSheetbar().getTab(0).performLongClick();
		idle();
		Dialog oRename = ShadowDialog.getLatestDialog();
		typeInDialog("");
		// An empty name leaves the OK button disabled.
		assertFalse(findButtonText(oRename.getWindow().getDecorView(), m_oEditor.getString(R.string.string_common_button_ok)).isEnabled());
		// The other sheet's name in upper case must still count as a clash, so the name check
		// ignores case.
		typeInDialog(strOther.toUpperCase());
		tapOk();
		// OK shows a different dialog instead of renaming; the asserts below confirm the sheet
		// count and the first name are unchanged.
		assertTrue(ShadowDialog.getLatestDialog() != oRename);
		assertEquals(2, m_oCore.getSheetInfo().aszSheetNameList.size());
		assertFalse(strOther.toUpperCase().equals(m_oCore.getSheetInfo().aszSheetNameList.get(0)));
	}

	/**
	 * Same depth-first search as tapButtonText, but returns the button itself so its enabled state
	 * can be checked.
	 */
	private static Button findButtonText(View a_oView, String a_strText) {
		if (a_oView instanceof Button && a_strText.contentEquals(((Button)a_oView).getText()))
			return (Button)a_oView;
		if (a_oView instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup)a_oView).getChildCount(); i++) {
				Button o = findButtonText(((ViewGroup)a_oView).getChildAt(i), a_strText);
				if (o != null)
					return o;
			}
		return null;
	}

	@Test
	public void rowHeightAndColumnWidthAreSetAndClamped() {
		// Cell-menu row 5 opens the row-height dialog and row 6 the column-width dialog.
		tapMenuRow(R.id.holder_sheet_imagebutton_cell, 5);
		typeInDialog("30");
		tapOk();
		assertEquals(30, m_oCore.getRowHeight());

		tapMenuRow(R.id.holder_sheet_imagebutton_cell, 5);
		// Reopening the dialog fills it from the current row height.
		assertEquals("30", editText());
		typeInDialog("500");
		// Values above the limit are clamped in the entry while typing.
		assertEquals(String.valueOf(UiRowHeightDialog.MAX_HEIGHT), editText());

		tapMenuRow(R.id.holder_sheet_imagebutton_cell, 6);
		typeInDialog("300");
		tapOk();
		// A width above the limit is stored as the maximum width once OK is pressed.
		assertEquals(UiColumnWidthDialog.MAX_WIDTH, m_oCore.getColWidth());
	}

	@Test
	public void insertButtonAddsAChartThatEditChartChanges() {
		// Selects a three-by-three range, which becomes the chart's data range ending at row 2.
		m_oCore.selectCells(0, 0, 2, 2);
		tapMenuRow(R.id.holder_sheet_imagebutton_insert, 0);
		typeInDialog("Sales");
		tapOk();
		EV.CHART_INFO oChart = m_oCore.getChartInfo();
		assertEquals("Sales", oChart.szTitle);
		assertEquals(2, oChart.tRange.nRow2);

		// The edit-chart button is enabled only after a toolbar refresh that sees the new chart.
		m_oEditor.updateToolbar();
		idle();
		assertTrue(m_oEditor.getMainToolbar().isToolbarEnabled(com.privenex.uxcontrol.uicontrol.sheet.UiSheetMainToolbar.INDEX_EDITCHART));
		tapButton(R.id.holder_sheet_imagebutton_editchart);
		assertEquals("Sales", editText());
		typeInDialog("Costs");
		tapOk();
		assertEquals("Costs", m_oCore.getChartInfo().szTitle);
	}

	@Test
	public void insertButtonPutsAFunctionIntoTheCell() {
		tapMenuRow(R.id.holder_sheet_imagebutton_insert, 1);
		// The row index is looked up from the function list rather than fixed, so the test still
		// holds if the order of that list changes.
		String[] astrAll = UiFunctionInsertDialog.getFunctions(0);
		int nSum = java.util.Arrays.asList(astrAll).indexOf("SUM");
		tapDialogRow(nSum);
		assertEquals("SUM", editText());
		tapOk();
		// Choosing a function puts its name in the entry, and OK writes it into the selected cell
		// as a formula with empty parentheses.
		assertEquals("=SUM()", m_oCore.getCellText(1, 0));
	}

	@Test
	public void sheetTabsSwitchAndRenameTheSheet() {
		UiSheetbar oBar = m_oEditor.getSheetbar();
		// One tab for each sheet that the form feed in the workbook text separates.
		assertEquals(2, oBar.getTabCount());
		oBar.getTab(1).performClick();
		idle();
		assertEquals("x", m_oCore.getCellText(0, 0));
		oBar.getTab(0).performClick();
		idle();
		assertEquals("a", m_oCore.getCellText(0, 0));
		// A long press on a tab opens the rename dialog; the new name must reach both the core and
		// the tab's label.
		oBar.getTab(0).performLongClick();
		idle();
		typeInDialog("Budget");
		tapOk();
		assertEquals("Budget", m_oCore.getSheetInfo().aszSheetNameList.get(0));
		assertEquals("Budget", oBar.getTab(0).getText().toString());
	}
}
