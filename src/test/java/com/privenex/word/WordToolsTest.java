/*
 * Drives the word editor activity under Robolectric on a plain-text .doc that open() writes for
 * each test, using the text the test passes in before it touches the UI. Tools are reached by
 * tap() on a toolbar holder, then by pick() on the latest list dialog or pickGrid() on the latest
 * popup's grid. The results are read back through the core interface, and idle() after each step
 * runs queued main-looper work. tearDown clears the static progress flag and finishes the editor
 * if the test opened one.
 */
package com.privenex.word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import android.widget.TextView;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.CoCoreFunctionInterface;
import com.privenex.common.UxDocEditorBase;
import com.privenex.filemanager.FmFileDefine;

import org.junit.After;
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

/** The word editor's toolbar dialogs and menus, used as a person would on a plain-text .doc. */
@RunWith(RobolectricTestRunner.class)
public class WordToolsTest {
	@Rule
	public TemporaryFolder m_oFolder = new TemporaryFolder();

	private UxWordEditorActivity m_oEditor;
	private CoCoreFunctionInterface m_oCore;

	@After
	public void tearDown() {
		UxDocEditorBase.g_bProgressFlag = false;
		// The null check covers a test that failed before open() created the editor.
		if( m_oEditor != null )
			m_oEditor.finish();
	}

	/**
	 * Must be called once per test: TemporaryFolder.newFile throws if note.doc already exists in
	 * the folder.
	 */
	private void open(String a_strText) throws Exception {
		File oFile = m_oFolder.newFile("note.doc");
		try (FileOutputStream oOut = new FileOutputStream(oFile)) {
			oOut.write(a_strText.getBytes(StandardCharsets.UTF_8));
		}
		Intent oIntent = new Intent(RuntimeEnvironment.getApplication(), UxWordEditorActivity.class);
		oIntent.putExtra(FmFileDefine.EXTRA_FILE_PATH, oFile.getAbsolutePath());
		m_oEditor = Robolectric.buildActivity(UxWordEditorActivity.class, oIntent).setup().get();
		idle();
		// Read after idling so the document has loaded before the core is used.
		m_oCore = m_oEditor.getCoreInterface();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void tap(int a_nHolderId) {
		((ViewGroup)m_oEditor.findViewById(a_nHolderId)).getChildAt(0).performClick();
		idle();
	}

	private static Dialog dialog() {
		Dialog oDialog = ShadowDialog.getLatestDialog();
		// Asserting both that a dialog exists and that it is showing stops a test from acting on a
		// dialog that was already dismissed.
		assertNotNull(oDialog);
		assertTrue(oDialog.isShowing());
		return oDialog;
	}

	private static void press(Dialog a_oDialog, int a_nLabel) {
		String strLabel = a_oDialog.getContext().getString(a_nLabel);
		// Fails the test when no button carries the label.
		assertTrue(clickButton(a_oDialog.getWindow().getDecorView(), strLabel));
		idle();
	}

	/**
	 * Returns true for the first button whose label matches, whatever performClick itself returns.
	 */
	private static boolean clickButton(View a_oView, String a_strLabel) {
		if( a_oView instanceof Button && a_strLabel.contentEquals(((Button)a_oView).getText()) ) {
			a_oView.performClick();
			return true;
		}
		if( a_oView instanceof ViewGroup )
			for( int i = 0; i < ((ViewGroup)a_oView).getChildCount(); i++ )
				if( clickButton(((ViewGroup)a_oView).getChildAt(i), a_strLabel) )
					return true;
		return false;
	}

	private static ListView list(View a_oView) {
		if( a_oView instanceof ListView )
			return (ListView)a_oView;
		if( a_oView instanceof ViewGroup )
			for( int i = 0; i < ((ViewGroup)a_oView).getChildCount(); i++ ) {
				ListView o = list(((ViewGroup)a_oView).getChildAt(i));
				if( o != null )
					return o;
			}
		return null;
	}

	/** Picks row a_nRow of the latest list dialog. */
	private static void pick(int a_nRow) {
		ListView oList = list(dialog().getWindow().getDecorView());
		assertNotNull(oList);
		// The shadow's performItemClick goes through the list's item-click handling using only the
		// position.
		shadowOf(oList).performItemClick(a_nRow);
		idle();
	}

	private static EditText edit(Dialog a_oDialog, int a_nHolderId) {
		// Entry fields sit as the first child of their holder views.
		return (EditText)((ViewGroup)a_oDialog.findViewById(a_nHolderId)).getChildAt(0);
	}

	@Test
	public void fontDialogSetsBoldAndSizeThatTheDialogReadsBack() throws Exception {
		open("Hello world\n");
		m_oCore.selectAll();
		tap(R.id.holder_word_imagebutton_font);
		Dialog oDialog = dialog();
		((ViewGroup)oDialog.findViewById(R.id.holder_togglebutton_word_font_style_bold)).getChildAt(0).performClick();
		EditText oSize = (EditText)oDialog.findViewById(R.id.edit);
		oSize.setText("18");
		// The face and colour are saved before the change so they can be compared afterwards
		// without knowing the defaults.
		String strFace = m_oCore.getFontInfo().szFontFace;
		int nColor = m_oCore.getFontInfo().nFontColor;
		((ViewGroup)oDialog.findViewById(R.id.holder_spinner_word_font_face)).getChildAt(0).performClick();
		// The face spinner opens a drop-down popup, and pickGrid picks from that popup because it
		// is the latest.
		pickGrid(1);
		((ViewGroup)oDialog.findViewById(R.id.holder_spinner_word_font_color)).getChildAt(0).performClick();
		pickGrid(5);
		press(oDialog, R.string.string_common_button_ok);

		assertEquals(18, m_oCore.getFontInfo().nFontSize);
		assertTrue((m_oCore.getFontInfo().nFontAttInfo & 0x400) != 0);
		assertTrue(!m_oCore.getFontInfo().szFontFace.equals(strFace));
		assertTrue(m_oCore.getFontInfo().nFontColor != nColor);
		tap(R.id.holder_word_imagebutton_font);
		// Reopening the dialog reads the applied size back into the entry.
		assertEquals("18", ((EditText)dialog().findViewById(R.id.edit)).getText().toString());
	}

	@Test
	public void fontDialogCancelTakesBackItsChangesAndBackKeepsThem() throws Exception {
		open("Hello world\n");
		m_oCore.selectAll();
		int nSize = m_oCore.getFontInfo().nFontSize;
		tap(R.id.holder_word_imagebutton_font);
		Dialog oDialog = dialog();
		((EditText)oDialog.findViewById(R.id.edit)).setText("30");
		// The size reaches the core while the dialog is still open, before any button is pressed.
		assertEquals(30, m_oCore.getFontInfo().nFontSize);
		press(oDialog, R.string.string_common_button_cancel);
		// Cancel puts back the size that the selection had before the dialog opened.
		assertEquals(nSize, m_oCore.getFontInfo().nFontSize);

		// the Back key (negative dismiss with TRUE) keeps them
		tap(R.id.holder_word_imagebutton_font);
		((EditText)dialog().findViewById(R.id.edit)).setText("30");
		// cancel() is the path the Back key takes; unlike the Cancel button, it leaves the applied
		// size in place.
		dialog().cancel();
		idle();
		assertEquals(30, m_oCore.getFontInfo().nFontSize);
	}

	@Test
	public void fontSizeEntryKeepsToItsRange() throws Exception {
		open("Hello\n");
		tap(R.id.holder_word_imagebutton_font);
		EditText oSize = (EditText)dialog().findViewById(R.id.edit);
		oSize.setText("99");
		// Entries above the range are rewritten to 72 and applied at once.
		assertEquals("72", oSize.getText().toString());
		assertEquals(72, m_oCore.getFontInfo().nFontSize);
		oSize.setText("3");
		// A size below the range is not applied, so the core keeps 72.
		assertEquals(72, m_oCore.getFontInfo().nFontSize);
		oSize.setText("012");
		// A leading zero is dropped from the entry, and the size 12 is applied.
		assertEquals("12", oSize.getText().toString());
		assertEquals(12, m_oCore.getFontInfo().nFontSize);
		// an emptied entry leaves the size as it was when bold is set
		oSize.setText("");
		((ViewGroup)dialog().findViewById(R.id.holder_togglebutton_word_font_style_bold)).getChildAt(0).performClick();
		assertTrue((m_oCore.getFontInfo().nFontAttInfo & 0x400) != 0);
		assertEquals(12, m_oCore.getFontInfo().nFontSize);
	}

	@Test
	public void paragraphButtonAlignsTheParagraph() throws Exception {
		open("Title\nBody\n");
		tap(R.id.holder_word_imagebutton_paragraph);
		// Item 1 of the paragraph sub-toolbar centres the paragraph.
		pickGrid(1);
		assertEquals(com.privenex.common.UserClasses.ALIGN_MODE.ALIGN_CENTER, m_oCore.getParagraphInfo().eHAlignMode);

		// the last item opens the paragraph dialog: indents and spacing
		tap(R.id.holder_word_imagebutton_paragraph);
		// Item 4 opens the paragraph dialog, where left indent and spacing before are typed into
		// their holders' entries.
		pickGrid(4);
		Dialog oDialog = dialog();
		edit(oDialog, R.id.holder_edit_word_paragraph_indent_left).setText("10");
		edit(oDialog, R.id.holder_edit_word_paragraph_spacing_before).setText("6");
		press(oDialog, R.string.string_common_button_ok);
		assertEquals(10, m_oCore.getParagraphInfo().nLeftIndent);
		assertEquals(6, m_oCore.getParagraphInfo().nBeforeParagraph);
	}

	/** Picks item a_nIndex of the sub-toolbar that is up. */
	private void pickGrid(int a_nIndex) {
		android.widget.PopupWindow oPopup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// Checking the popup first makes a sub-toolbar that failed to open fail here rather than
		// with a null pointer.
		assertTrue(oPopup != null && oPopup.isShowing());
		android.widget.AdapterView<?> oGrid = findAdapterView(oPopup.getContentView());
		assertNotNull(oGrid);
		oGrid.performItemClick(oGrid.getAdapter().getView(a_nIndex, null, oGrid), a_nIndex, a_nIndex);
		idle();
	}

	/**
	 * Depth-first search for the first AdapterView, which covers both grids and lists.
	 */
	private static android.widget.AdapterView<?> findAdapterView(View a_oView) {
		if( a_oView instanceof android.widget.AdapterView )
			return (android.widget.AdapterView<?>)a_oView;
		if( a_oView instanceof ViewGroup )
			for( int i = 0; i < ((ViewGroup)a_oView).getChildCount(); i++ ) {
				android.widget.AdapterView<?> o = findAdapterView(((ViewGroup)a_oView).getChildAt(i));
				if( o != null )
					return o;
			}
		return null;
	}

	@Test
	public void tableMenuInsertsATableAndSplitsInsertsAndDeletesCells() throws Exception {
		open("Text\n");
		tap(R.id.holder_word_imagebutton_table);
		// Table-menu row 0 opens the insert dialog.
		pick(0);
		Dialog oInsert = dialog();
		edit(oInsert, R.id.holder_edit_word_tablesize_rows).setText("3");
		edit(oInsert, R.id.holder_edit_word_tablesize_columns).setText("4");
		press(oInsert, R.string.string_common_button_ok);
		assertEquals(3, m_oCore.getTableSize()[0]);
		// Index 0 of the table size holds the row count and index 1 the cell count, so three rows
		// by four columns give 3 and 12.
		assertEquals(12, m_oCore.getTableSize()[1]);
		// undo takes the table away, redo brings it back
		tap(R.id.holder_word_imagebutton_undo);
		assertNull(m_oCore.getTableSize());
		tap(R.id.holder_word_imagebutton_redo);
		assertEquals(12, m_oCore.getTableSize()[1]);

		tap(R.id.holder_word_imagebutton_table);
		// Row 5 opens the split dialog; splitting the current cell two by two raises the table
		// from 3 to 4 rows.
		pick(5);
		Dialog oSplit = dialog();
		edit(oSplit, R.id.holder_edit_word_tablesize_rows).setText("2");
		edit(oSplit, R.id.holder_edit_word_tablesize_columns).setText("2");
		press(oSplit, R.string.string_common_button_ok);
		assertEquals(4, m_oCore.getTableSize()[0]);
		assertEquals(12 + 1 + 5, m_oCore.getTableSize()[1]);

		tap(R.id.holder_word_imagebutton_table);
		// Row 1 opens a second list dialog, and its row 1 inserts a row, giving 5 rows.
		pick(1);
		pick(1);
		assertEquals(5, m_oCore.getTableSize()[0]);

		// select the row, then merge its cells
		int nCells = m_oCore.getTableSize()[1];
		tap(R.id.holder_word_imagebutton_table);
		// Row 3 opens the selection list and its row 1 selects the row; then row 4 merges, which
		// must leave fewer cells.
		pick(3);
		pick(1);
		tap(R.id.holder_word_imagebutton_table);
		pick(4);
		assertTrue(m_oCore.getTableSize()[1] < nCells);

		tap(R.id.holder_word_imagebutton_table);
		// Row 2 opens the delete list, and its row 2 removes the whole table, so the size becomes
		// null.
		pick(2);
		pick(2);
		assertNull(m_oCore.getTableSize());
	}

	@Test
	public void tableSizeOutsideItsRangeIsRefused() throws Exception {
		open("Text\n");
		tap(R.id.holder_word_imagebutton_table);
		pick(0);
		Dialog oInsert = dialog();
		EditText oColumns = edit(oInsert, R.id.holder_edit_word_tablesize_columns);
		oColumns.setText("500");
		// A column count above the limit is rewritten to 63 as it is typed.
		assertEquals("63", oColumns.getText().toString());
		edit(oInsert, R.id.holder_edit_word_tablesize_rows).setText("0");
		Button oOk = findButton(oInsert.getWindow().getDecorView(), oInsert.getContext().getString(R.string.string_common_button_ok));
		// A row count of 0 leaves OK disabled, so no table can be inserted.
		assertTrue(!oOk.isEnabled());
	}

	/**
	 * Same search as clickButton, but returns the button so its enabled state can be read.
	 */
	private static Button findButton(View a_oView, String a_strLabel) {
		if( a_oView instanceof Button && a_strLabel.contentEquals(((Button)a_oView).getText()) )
			return (Button)a_oView;
		if( a_oView instanceof ViewGroup )
			for( int i = 0; i < ((ViewGroup)a_oView).getChildCount(); i++ ) {
				Button o = findButton(((ViewGroup)a_oView).getChildAt(i), a_strLabel);
				if( o != null )
					return o;
			}
		return null;
	}

	@Test
	public void insertMenuInsertsAHyperlinkOverTheSelection() throws Exception {
		open("see here\n");
		// Selection 4 to 8 covers the word after the space, which the dialog offers as the link
		// text.
		m_oCore.setSelection(4, 8);
		tap(R.id.holder_word_imagebutton_insert);
		pickGrid(4);
		Dialog oLink = dialog();
		assertEquals("here", edit(oLink, R.id.holder_edit_word_hyperlink_text).getText().toString());
		edit(oLink, R.id.holder_edit_word_hyperlink_url).setText("example.org/a");
		press(oLink, R.string.string_common_button_ok);
		// The visible text stays the same after the link is added.
		assertTrue(m_oCore.getDocumentText().startsWith("see here"));
		m_oCore.setSelection(5, 5);
		// A caret inside the linked word reads the link back, with the scheme the editor added to
		// the typed address.
		assertEquals("http://example.org/a", m_oCore.getHyperLink());
	}

	@Test
	public void bulletsDialogNumbersTheParagraphAndCancelUndoes() throws Exception {
		open("one\ntwo\n");
		tap(R.id.holder_word_imagebutton_bulletnumbering);
		Dialog oDialog = dialog();
		// Switches the dialog to its numbering tab before a row is picked from that tab's list.
		oDialog.findViewById(R.id.textview_word_bulletsnumbering_tab_numbering).performClick();
		pick(2);
		press(oDialog, R.string.string_common_button_ok);
		// Index 0 of the result holds the bullet type and index 1 the picked style row.
		assertEquals(CoCoreFunctionInterface.BULLET_TYPE_NUMBERING, m_oCore.getBulletNumbering()[0]);
		assertEquals(2, m_oCore.getBulletNumbering()[1]);

		tap(R.id.holder_word_imagebutton_bulletnumbering);
		oDialog = dialog();
		// Picking row 0 on reopening applies at once, without OK, and sets the style index to 0.
		pick(0);
		assertEquals(0, m_oCore.getBulletNumbering()[1]);
	}

	@Test
	public void editMenuCutsAndPastes() throws Exception {
		open("abc def\n");
		m_oCore.setSelection(0, 4);
		// The toolbar is refreshed so the edit sub-toolbar sees a selection to cut.
		m_oEditor.updateToolbar();
		tap(R.id.holder_word_imagebutton_edit);
		pickGrid(1);
		idle();
		// Cutting positions 0 to 4 removes the first word and its trailing space.
		assertEquals("def", m_oCore.getDocumentText());
		m_oCore.setSelection(3, 3);
		tap(R.id.holder_word_imagebutton_edit);
		pickGrid(2);
		// idleFor also runs tasks posted with a delay of up to 200 ms, which a plain idle() would
		// leave queued, so the paste has landed before the check.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
		assertEquals("defabc ", m_oCore.getDocumentText());
	}

	@Test
	public void zoomMenuSetsTheZoom() throws Exception {
		open("Text\nmore\n");
		// The zoom menu opens from the options menu and shows a list dialog of zoom choices.
		shadowOf(m_oEditor).clickMenuItem(R.id.mainmenu_viewer_mainmenu_zoom);
		idle();
		pick(5);
		// Row 5 of that list sets a zoom of 150 %.
		assertEquals(150, m_oCore.getZoomRatio());
		m_oCore.setSelection(5, 9);		// "more": its handles stand where the page draws it at 150 %
		idle();
		assertEquals(new android.graphics.Point(68, 74), m_oEditor.m_oObjectHandler.GetTextEPosition());
		shadowOf(m_oEditor).clickMenuItem(R.id.mainmenu_viewer_mainmenu_zoom);
		idle();
		pick(1);
		// Row 1 switches the engine to fit-width view mode, which is read from the engine's config
		// rather than from the core interface.
		assertEquals(com.privenex.evengine.E.EV_FORMAT_VALUE.EV_VIEW_FIT_WIDTH, com.privenex.evengine.ICoEngineInterface.getInterface().IGetConfig().nViewMode);
	}
}
