/*
 * Drives the word, sheet and slide editors end to end under Robolectric. Each test writes a small
 * text file into a temporary folder, opens it through the file manager's operator as a user would,
 * and checks the editor's views, toolbar state, touch and key input, and the saved file. Saving
 * runs through a separate save screen that the editor starts for a result. runSaveScreen builds
 * that screen from the captured intent, fills the Save As name when asked, and hands its result
 * code back to the editor. Engine work and UI updates are queued on the main looper, so steps are
 * followed by idle() before assertions, and the static progress flag is reset after each test.
 */
package com.privenex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.evengine.EV;
import com.privenex.evengine.ICoEngineInterface;
import com.privenex.filemanager.FmFileDomain;
import com.privenex.filemanager.FmFileItem;
import com.privenex.filemanager.FmFileUtil;
import com.privenex.filemanager.operator.FmFileOperator;
import com.privenex.sheet.UxSheetEditorActivity;
import com.privenex.slide.UxSlideEditorActivity;
import com.privenex.uxcontrol.uiunit.UiEnum;
import com.privenex.word.UxWordEditorActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The document screens: open a document in its editor, then Save and Save As through the save screen. */
@RunWith(RobolectricTestRunner.class)
public class UxDocEditorTest {
	/**
	 * A fresh folder for each test, so the same file names can be used in every test.
	 */
	@Rule
	public TemporaryFolder m_oFolder = new TemporaryFolder();

	@After
	public void tearDown() {
		// g_bProgressFlag is static and one test sets it by hand, so resetting it here keeps it
		// from blocking toolbar commands in whichever test runs next.
		UxDocEditorBase.g_bProgressFlag = false;
	}

	private File makeFile(String a_strName, String a_strText) throws Exception {
		File oFile = m_oFolder.newFile(a_strName);
		// The stream is closed before the method returns, so the editor never reads a half-written
		// file.
		try (FileOutputStream oOut = new FileOutputStream(oFile)) {
			oOut.write(a_strText.getBytes(StandardCharsets.UTF_8));
		}
		return oFile;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens the file as the file manager does, and runs the editor that it starts. */
	private static <T extends Activity> T open(Class<T> a_oClass, File a_oFile) {
		// A bare Activity acts as the caller, so the editor intent it starts can be read back from
		// its shadow.
		Activity oHost = Robolectric.buildActivity(Activity.class).setup().get();
		FmFileOperator oOp = FmFileDomain.instance().createOperator(oHost, 0);
		// The extension type comes from the file name alone, so a plain text file named letter.doc
		// is handled as a word document, and excuteFile must report success or the test stops
		// here.
		assertTrue(oOp.excuteFile(oHost, a_oFile.getAbsolutePath(), FmFileUtil.getExtType(a_oFile.getName()), true));
		// The editor must have been started for a result, since a plain start would leave this
		// lookup empty.
		Intent oIntent = shadowOf(oHost).getNextStartedActivityForResult().intent;
		assertEquals(a_oClass.getName(), oIntent.getComponent().getClassName());
		// Building the editor from the captured intent means it sees exactly the extras that the
		// file manager put there.
		T oActivity = Robolectric.buildActivity(a_oClass, oIntent).setup().get();
		// Drains the main looper so queued load work has run before callers check isLoadComplete.
		idle();
		return oActivity;
	}

	private static View button(Activity a_oActivity, int a_nHolderId) {
		// Toolbar buttons sit inside holder layouts, and the button is the holder's first child,
		// so an empty holder gives null.
		return ((ViewGroup)a_oActivity.findViewById(a_nHolderId)).getChildAt(0);
	}

	/** Runs the save screen the editor started, and returns it once it has finished. */
	private static UxSaveAndCloseActivity runSaveScreen(Activity a_oEditor, boolean a_bSaveAs, String a_strName) {
		// Takes the next intent started for a result, which must be the save screen's.
		ShadowActivity.IntentForResult oStarted = shadowOf(a_oEditor).getNextStartedActivityForResult();
		assertEquals(UxSaveAndCloseActivity.class.getName(), oStarted.intent.getComponent().getClassName());
		UxSaveAndCloseActivity oSave = Robolectric.buildActivity(UxSaveAndCloseActivity.class, oStarted.intent).setup().get();
		idle();
		if( a_bSaveAs ) {
			// The name field is the first EditText found depth-first in the latest dialog's
			// window.
			EditText oEdit = find(shadowOfDialogRoot(), EditText.class);
			oEdit.setText(a_strName);
			// Sends the dialog's positive command straight to the save screen, which then takes
			// the typed name.
			oSave.onCommand(null, UiEnum.EUnitCommand.eUC_DialogPositiveDismiss);
			idle();
		}
		// Both plain Save and Save As must end by finishing the save screen, and a save that
		// leaves a question open fails here.
		assertTrue(oSave.isFinishing());
		// Hands the save screen's result code back to the editor with no data intent, as the
		// platform would, so the editor can act on the outcome, for example following the new path
		// after Save As.
		shadowOf(a_oEditor).receiveResult(oStarted.intent, shadowOf(oSave).getResultCode(), null);
		return oSave;
	}

	private static View shadowOfDialogRoot() {
		// Throws if no dialog has been shown yet, since getLatestDialog then has nothing to
		// return.
		return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
	}

	private static <T extends View> T find(View a_oView, Class<T> a_oClass) {
		// Depth-first search in child order, returning the view itself when it already matches.
		if( a_oClass.isInstance(a_oView) )
			return a_oClass.cast(a_oView);
		if( a_oView instanceof ViewGroup )
			for( int i = 0; i < ((ViewGroup)a_oView).getChildCount(); i++ ) {
				T oEdit = find(((ViewGroup)a_oView).getChildAt(i), a_oClass);
				if( oEdit != null )
					return oEdit;
			}
		// Null means no view of the type exists anywhere under a_oView.
		return null;
	}

	@Test
	public void wordEditorShowsDocumentAndMainToolbar() throws Exception {
		UxWordEditorActivity oEditor = open(UxWordEditorActivity.class, makeFile("letter.doc", "Hello word"));
		assertTrue(oEditor.isLoadComplete());
		// The document surface must sit directly in this holder, and the sheet and slide tests
		// check the same holder id.
		assertSame(oEditor.findViewById(R.id.holder_layout_word_document_view), oEditor.getSurfaceView().getParent());
		assertTrue(oEditor.getMainToolbar().isVisible());
		assertNotNull(button(oEditor, R.id.holder_word_imagebutton_table));
	}

	@Test
	public void sheetEditorShowsDocumentToolbarAndSheetTabs() throws Exception {
		// The two lines hold two rows of two comma-separated cells.
		UxSheetEditorActivity oEditor = open(UxSheetEditorActivity.class, makeFile("sums.xls", "1,2\n3,4"));
		assertTrue(oEditor.isLoadComplete());
		assertSame(oEditor.findViewById(R.id.holder_layout_word_document_view), oEditor.getSurfaceView().getParent());
		assertTrue(oEditor.getMainToolbar().isVisible());
		assertNotNull(button(oEditor, R.id.holder_sheet_imagebutton_cell));
		assertTrue(oEditor.getSheetbar().isVisible());
		// Only at least one tab is required here; the exact count is not checked.
		assertTrue(oEditor.getSheetbar().getTabCount() >= 1);
	}

	@Test
	public void slideEditorShowsDocument() throws Exception {
		UxSlideEditorActivity oEditor = open(UxSlideEditorActivity.class, makeFile("talk.ppt", "Title slide"));
		assertTrue(oEditor.isLoadComplete());
		assertSame(oEditor.findViewById(R.id.holder_layout_word_document_view), oEditor.getSurfaceView().getParent());
		assertNotNull(button(oEditor, R.id.holder_slide_imagebutton_font));
		// the engine has drawn the slide into the document view
		assertNotNull(((UxDocSurfaceView)oEditor.getSurfaceView()).getBitmap());
	}

	@Test
	public void templatesRtfAndShowsOpenInTheirFamilysEditor() throws Exception {
		// Rows of extensions line up by index with the editor classes: dot, dotx and rtf go to the
		// word editor, xlt and xltx to the sheet editor, and the last four to the slide editor.
		String[][] aaFiles = { { "dot", "dotx", "rtf" }, { "xlt", "xltx" }, { "pps", "ppsx", "pot", "potx" } };
		Class<?>[] aoEditors = { UxWordEditorActivity.class, UxSheetEditorActivity.class, UxSlideEditorActivity.class };
		for( int i = 0; i < aaFiles.length; i++ )
			for( String strExt : aaFiles[i] ) {
				// Every file is named "form." plus its extension, and the extensions here are all
				// distinct, so TemporaryFolder never sees a repeated name.
				UxDocViewerBase oEditor = (UxDocViewerBase)open(aoEditors[i].asSubclass(Activity.class), makeFile("form." + strExt, "Text"));
				// The extension is the failure message, so a failing case names the type that did
				// not open.
				assertTrue(strExt, oEditor.isLoadComplete() && !oEditor.isFinishing());
			}
	}

	@Test
	public void saveButtonWritesEverySheet() throws Exception {
		// The form-feed line splits the text into two sheets, "a,b" on the first and "x,y" on the
		// second.
		File oFile = makeFile("book.xls", "a,b\n\f\nx,y\n");
		UxSheetEditorActivity oEditor = open(UxSheetEditorActivity.class, oFile);
		// Writes "c" into row 1, column 0 straight through the engine. The expected file shows it
		// as a new line "c," that is padded to the sheet's two columns.
		ICoEngineInterface.getInterface().ISetCellText(1, 0, "c");
		idle();

		button(oEditor, R.id.holder_sheet_imagebutton_save).performClick();
		runSaveScreen(oEditor, false, null);
		// The second sheet after the form feed must come back unchanged, which shows the save
		// wrote every sheet and not only the one shown.
		assertEquals("a,b\nc,\n\f\nx,y\n", new String(Files.readAllBytes(oFile.toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void saveButtonWritesTheDocumentInPlace() throws Exception {
		File oFile = makeFile("letter.doc", "Hello");
		UxWordEditorActivity oEditor = open(UxWordEditorActivity.class, oFile);
		ICoEngineInterface.getInterface().IInsertString(" world");
		idle();

		button(oEditor, R.id.holder_word_imagebutton_save).performClick();
		// A plain Save, so no name is typed and the file keeps its path.
		UxSaveAndCloseActivity oSave = runSaveScreen(oEditor, false, null);

		assertEquals(Activity.RESULT_OK, shadowOf(oSave).getResultCode());
		assertTrue(new String(Files.readAllBytes(oFile.toPath()), StandardCharsets.UTF_8).contains("world"));
	}

	@Test
	public void failedSaveAsksAndCancelReturnsCanceled() throws Exception {
		// The file gets its own subfolder, so that both the file and the folder can be deleted
		// after opening and the save has nowhere to write.
		File oFile = new File(m_oFolder.newFolder("gone"), "letter.doc");
		Files.write(oFile.toPath(), "Hello".getBytes(StandardCharsets.UTF_8));
		UxWordEditorActivity oEditor = open(UxWordEditorActivity.class, oFile);
		oFile.delete();
		oFile.getParentFile().delete();

		button(oEditor, R.id.holder_word_imagebutton_save).performClick();
		ShadowActivity.IntentForResult oStarted = shadowOf(oEditor).getNextStartedActivityForResult();
		UxSaveAndCloseActivity oSave = Robolectric.buildActivity(UxSaveAndCloseActivity.class, oStarted.intent).setup().get();
		idle();
		// The failed save leaves the screen open and shows a question instead of finishing.
		assertFalse(oSave.isFinishing());
		Dialog oQuestion = ShadowDialog.getLatestDialog();
		// Cancel is found by its label in the question dialog, so the button text must equal the
		// string resource.
		findButton(oQuestion.getWindow().getDecorView(), oSave.getString(R.string.string_common_button_cancel)).performClick();
		idle();
		assertTrue(oSave.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(oSave).getResultCode());
	}

	@Test
	public void saveAsWritesANewFileAndTheEditorFollowsIt() throws Exception {
		File oFile = makeFile("letter.doc", "Hello");
		UxWordEditorActivity oEditor = open(UxWordEditorActivity.class, oFile);

		// The Save As item must exist in the options menu and be handled, or clickMenuItem returns
		// false.
		assertTrue(shadowOf(oEditor).clickMenuItem(R.id.mainmenu_wordeditor_mainmenu_saveas));
		UxSaveAndCloseActivity oSave = runSaveScreen(oEditor, true, "copy");

		assertEquals(Activity.RESULT_OK, shadowOf(oSave).getResultCode());
		// The typed name has no extension, and the copy gets the one Utils gives for the
		// document's type. For example, a type that maps to "doc" gives copy.doc.
		File oCopy = new File(oFile.getParentFile(), "copy." + Utils.getSaveExtByDocType(oEditor.getDocType()));
		assertTrue(oCopy.isFile());
		// The editor follows the new file once the save result has reached it.
		assertEquals(oCopy.getAbsolutePath(), oEditor.getFilePath());
		// No extensionless "copy" may be left behind, so the extension is in place before anything
		// is written.
		assertFalse(new File(oFile.getParentFile(), "copy").exists());
	}

	@Test
	public void saveAsPicksAFolderRefusesAnEmptyNameAndAsksBeforeOverwriting() throws Exception {
		File oFile = makeFile("letter.doc", "Hello");
		File oOut = m_oFolder.newFolder("out");
		UxWordEditorActivity oEditor = open(UxWordEditorActivity.class, oFile);
		// A file with the very name that Save As will produce, so saving as "old" must raise the
		// overwrite question.
		File oOld = new File(oOut, "old." + Utils.getSaveExtByDocType(oEditor.getDocType()));
		Files.write(oOld.toPath(), "old".getBytes(StandardCharsets.UTF_8));
		assertTrue(shadowOf(oEditor).clickMenuItem(R.id.mainmenu_wordeditor_mainmenu_saveas));
		ShadowActivity.IntentForResult oStarted = shadowOf(oEditor).getNextStartedActivityForResult();
		UxSaveAndCloseActivity oSave = Robolectric.buildActivity(UxSaveAndCloseActivity.class, oStarted.intent).setup().get();
		idle();
		Dialog oDialog = ShadowDialog.getLatestDialog();

		// the folder list moves into "out"
		((ViewGroup)oDialog.findViewById(R.id.holder_spinner_common_filesave_location)).getChildAt(0).performClick();
		// The folder list is the newest dialog, shown over the Save As dialog.
		Dialog oFolders = ShadowDialog.getLatestDialog();
		ListView oList = find(oFolders.getWindow().getDecorView(), ListView.class);
		// Clicks the row whose FmFileItem is named "out", and a row holding another item type
		// would fail the cast.
		for( int i = 0; i < oList.getCount(); i++ )
			if( "out".equals(((FmFileItem)oList.getItemAtPosition(i)).m_strName) )
				shadowOf(oList).performItemClick(i);
		idle();
		// Closing the folder list leaves the Save As dialog as the one the next lookups search.
		oFolders.dismiss();

		EditText oName = find(oDialog.getWindow().getDecorView(), EditText.class);
		// An empty name must disable OK, so Save As cannot start without a name.
		oName.setText("");
		Button oOk = findButton(oDialog.getWindow().getDecorView(), oSave.getString(R.string.string_common_button_ok));
		assertFalse(oOk.isEnabled());

		// an existing name asks first; OK writes over it
		oName.setText("old");
		// With an existing name, OK only asks first, and the old file must still hold "old" until
		// the question is answered.
		oOk.performClick();
		idle();
		assertEquals("old", new String(Files.readAllBytes(oOld.toPath()), StandardCharsets.UTF_8));
		Dialog oQuestion = ShadowDialog.getLatestDialog();
		// The question is a new dialog, not the Save As dialog, and it must be showing.
		assertTrue(oQuestion != oDialog && oQuestion.isShowing());
		findButton(oQuestion.getWindow().getDecorView(), oSave.getString(R.string.string_common_button_ok)).performClick();
		idle();
		assertTrue(oSave.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(oSave).getResultCode());
		// After OK, the old file holds the editor's document, which has the "Hello" from
		// letter.doc.
		assertTrue(new String(Files.readAllBytes(oOld.toPath()), StandardCharsets.UTF_8).contains("Hello"));
	}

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
	public void undoIsEnabledOnlyWhenThereIsSomethingToUndo() throws Exception {
		UxWordEditorActivity oEditor = open(UxWordEditorActivity.class, makeFile("letter.doc", "Hello"));
		// A freshly opened document has no history, so undo and redo both start disabled.
		assertFalse(button(oEditor, R.id.holder_word_imagebutton_undo).isEnabled());
		assertFalse(button(oEditor, R.id.holder_word_imagebutton_redo).isEnabled());

		ICoEngineInterface.getInterface().IInsertString(" world");
		idle();
		assertTrue(button(oEditor, R.id.holder_word_imagebutton_undo).isEnabled());

		button(oEditor, R.id.holder_word_imagebutton_undo).performClick();
		// The undo click sets the static progress flag at once and the queued undo clears it
		// again. In between, toolbar commands are dropped, as toolbarDropsCommandsWhileUndoRuns
		// checks.
		assertTrue(UxDocEditorBase.g_bProgressFlag);
		idle();
		assertFalse(UxDocEditorBase.g_bProgressFlag);
		assertFalse(button(oEditor, R.id.holder_word_imagebutton_undo).isEnabled());
		assertTrue(button(oEditor, R.id.holder_word_imagebutton_redo).isEnabled());
	}

	@Test
	public void toolbarDropsCommandsWhileUndoRuns() throws Exception {
		File oFile = makeFile("letter.doc", "Hello");
		UxWordEditorActivity oEditor = open(UxWordEditorActivity.class, oFile);
		// Set by hand, so the editor acts as if an undo were still running.
		UxDocEditorBase.g_bProgressFlag = true;
		button(oEditor, R.id.holder_word_imagebutton_save).performClick();
		// The dropped Save starts no save screen, so nothing was started for a result.
		assertEquals(null, shadowOf(oEditor).getNextStartedActivityForResult());
	}

	/** A touch on the document view from one point to another, held a_nHeld ms before it moves. */
	private static void touch(View a_oView, int a_nX1, int a_nY1, int a_nX2, int a_nY2, int a_nHeld) {
		// All events share the down time t. The move comes a_nHeld + 10 ms after the down and the
		// up 10 ms after that, so a_nHeld 600 gives 610 and 620. The move goes to the midpoint, so
		// (40, 9) to (200, 27) passes through (120, 18).
		long t = SystemClock.uptimeMillis();
		a_oView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, a_nX1, a_nY1, 0));
		a_oView.dispatchTouchEvent(MotionEvent.obtain(t, t + a_nHeld + 10, MotionEvent.ACTION_MOVE, (a_nX1 + a_nX2) / 2, (a_nY1 + a_nY2) / 2, 0));
		a_oView.dispatchTouchEvent(MotionEvent.obtain(t, t + a_nHeld + 20, MotionEvent.ACTION_UP, a_nX2, a_nY2, 0));
		idle();
	}

	/** A key of a hardware keyboard: the activity's window hands it to its focused view. */
	private static void key(Activity a_oActivity, int a_nKeyCode) {
		// Down and then up, as a keyboard sends them, and the activity routes them to the focused
		// view, so the document view must have focus first.
		a_oActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, a_nKeyCode));
		a_oActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, a_nKeyCode));
		idle();
	}

	private static boolean keyboardShown(Activity a_oActivity) {
		// Robolectric's shadow of the input method manager records whether the soft keyboard is
		// showing.
		return shadowOf((InputMethodManager)a_oActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible();
	}

	@Test
	public void typingGoesToTheTappedCaretWithUndoAndIntoTheSavedFile() throws Exception {
		File oFile = makeFile("letter.doc", "Hello\nworld");
		UxWordEditorActivity oEditor = open(UxWordEditorActivity.class, oFile);
		View oView = oEditor.getSurfaceView();
		assertFalse(keyboardShown(oEditor));
		// Equal start and end points with no hold make a tap, which must place the caret and also
		// show the keyboard.
		touch(oView, 60, 29, 60, 29, 0);			// after "Hello"
		assertTrue(keyboardShown(oEditor) && oView.hasFocus());
		// Text from an input method arrives through this connection, while hardware keys go
		// through key().
		InputConnection oInput = oView.onCreateInputConnection(new EditorInfo());
		// Trace to the asserted text: " yoU" gives "Hello yoU", DEL drops the U, KEYCODE_U without
		// shift adds "u", ENTER adds a line break, and deleting one character after the caret
		// removes the old break, leaving "Hello you\nworld".
		oInput.commitText(" yoU", 1);
		idle();
		key(oEditor, KeyEvent.KEYCODE_DEL);
		key(oEditor, KeyEvent.KEYCODE_U);
		key(oEditor, KeyEvent.KEYCODE_ENTER);
		oInput.deleteSurroundingText(0, 1);
		idle();
		assertEquals("Hello you\nworld", oEditor.getCoreInterface().getDocumentText());

		button(oEditor, R.id.holder_word_imagebutton_undo).performClick();
		idle();
		// Undo reverts only the last step, the deleted line break, so text removed through the
		// input connection is in the undo history too.
		assertEquals("Hello you\n\nworld", oEditor.getCoreInterface().getDocumentText());
		button(oEditor, R.id.holder_word_imagebutton_save).performClick();
		runSaveScreen(oEditor, false, null);
		// The saved file ends each line with a newline, including the last, which the in-memory
		// text does not.
		assertEquals("Hello you\n\nworld\n", new String(Files.readAllBytes(oFile.toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void tapMakesTheCellCurrentForTypingAndALongPressDragSelectsCells() throws Exception {
		UxSheetEditorActivity oEditor = open(UxSheetEditorActivity.class, makeFile("sums.xls", "1,2\n3,4"));
		View oView = oEditor.getSurfaceView();
		assertFalse(keyboardShown(oEditor));
		// Rows and columns count from 0, so this tap picks the third row, which lies past the two
		// rows in the file.
		touch(oView, 120, 45, 120, 45, 0);			// row 2, column 1
		assertTrue(keyboardShown(oEditor) && oView.hasFocus());
		EV.SHEET_CELL_INFO oInfo = oEditor.getCoreInterface().getSheetCellInfo();
		assertEquals(2, oInfo.tActiveRange.nRow1);
		assertEquals(1, oInfo.tActiveRange.nCol1);
		// keys typed go on in the tapped cell; Enter goes to the cell below
		key(oEditor, KeyEvent.KEYCODE_4);
		// The digits go into the tapped cell in order, so 4 then 2 give "42".
		key(oEditor, KeyEvent.KEYCODE_2);
		key(oEditor, KeyEvent.KEYCODE_ENTER);
		assertEquals("42", oEditor.getCoreInterface().getCellText(2, 1));
		// Enter moved the current cell from row 2 to row 3.
		assertEquals(3, oEditor.getCoreInterface().getSheetCellInfo().tActiveRange.nRow1);

		// The 600 ms hold before moving makes this a long press, so the drag selects from row 0,
		// column 0.
		touch(oView, 40, 9, 200, 27, 600);			// from the first cell to row 1, column 2
		EV.SHEET_RANGE oRange = oEditor.getCoreInterface().getSheetCellInfo().tSelectedRange;
		assertEquals("0,0,1,2", oRange.nRow1 + "," + oRange.nCol1 + "," + oRange.nRow2 + "," + oRange.nCol2);
		// a quick drag is no selection
		touch(oView, 40, 9, 200, 27, 0);
		// nCol2 is still 2, so the quick drag left the earlier selection as it was.
		assertEquals(2, oEditor.getCoreInterface().getSheetCellInfo().tSelectedRange.nCol2);
	}

	@Test
	public void swipeTurnsTheSlides() throws Exception {
		// Blank lines split the text into three slides.
		UxSlideEditorActivity oEditor = open(UxSlideEditorActivity.class, makeFile("talk.ppt", "One\n\nTwo\n\nThree"));
		View oView = oEditor.getSurfaceView();
		// A drag 200 px to the left with a 10 px drift down turns from the first slide to page 2.
		touch(oView, 250, 100, 50, 110, 0);
		assertEquals(2, oEditor.getCoreInterface().getCurrentPage());
		touch(oView, 250, 100, 50, 110, 0);
		// One more swipe left moves to page 3, and the swipe right brings it back to page 2.
		touch(oView, 50, 100, 250, 110, 0);
		assertEquals(2, oEditor.getCoreInterface().getCurrentPage());
	}

	@Test
	public void pasteNeedsClipboardData() throws Exception {
		UxWordEditorActivity oEditor = open(UxWordEditorActivity.class, makeFile("letter.doc", "Hello"));
		UxToolBarUpdater oUpdater = oEditor.getToolBarUpdater();
		// Just after opening, neither paste nor copy and cut are available.
		assertFalse(oUpdater.canPaste());
		assertFalse(oUpdater.canCopyCut());
		// Putting text on the clipboard is enough to enable paste.
		oEditor.setClipBoardData("Hello");
		assertTrue(oUpdater.canPaste());
	}
}
