/*
 * Drives the slide editor and its slide-show screen under Robolectric with native graphics,
 * starting from a three-slide file opened the way the file manager opens it. Helpers find toolbar
 * buttons inside their holder views, press dialog buttons by label and pick rows of popups and
 * list dialogs. Other helpers send taps and swipes to the editor page or the show surface. After
 * each action the main looper is idled so the work the editor and engine post has run. Results are
 * read back from the core interface, the engine config, shared preferences and pixels of the drawn
 * page or frame.
 */
package com.privenex.slide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.CoCoreFunctionInterface;
import com.privenex.common.UserClasses;
import com.privenex.common.UxDocEditorBase;
import com.privenex.common.UxObjectHandler;
import com.privenex.evengine.ICoEngineInterface;
import com.privenex.filemanager.FmFileDomain;
import com.privenex.filemanager.operator.FmFileOperator;
import com.privenex.filemanager.FmFileUtil;
import com.privenex.uxcontrol.uicontrol.slide.UiSlideShowPainterSettingDialog;
import com.privenex.uxcontrol.uiunit.UiEnum;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/** The slide editor's toolbar and the slide show, used as a person would on a three-slide .pptx. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlideToolsTest {
	@Rule
	public TemporaryFolder m_oFolder = new TemporaryFolder();

	private UxSlideEditorActivity m_oEditor;
	private CoCoreFunctionInterface m_oCore;

	@After
	public void tearDown() {
		// Static flag; an undo left pending would otherwise drop every toolbar command in the next
		// test.
		UxDocEditorBase.g_bProgressFlag = false;
		if( m_oEditor != null )
			m_oEditor.finish();
	}

	/** Opens the presentation the way the file manager does. */
	private void open() throws Exception {
		File oFile = m_oFolder.newFile("talk.pptx");
		try (FileOutputStream oOut = new FileOutputStream(oFile)) {
			// Plain UTF-8 text under a .pptx name, in three blocks split by blank lines, one for
			// each slide the tests page through.
			oOut.write("First slide\n\nSecond slide\n\nThird slide\n".getBytes(StandardCharsets.UTF_8));
		}
		Activity oHost = Robolectric.buildActivity(Activity.class).setup().get();
		FmFileOperator oOp = FmFileDomain.instance().createOperator(oHost, 0);
		// The viewer must accept the file, and the intent it starts is what the editor is then
		// built from.
		assertTrue(oOp.excuteFile(oHost, oFile.getAbsolutePath(), FmFileUtil.getExtType(oFile.getName()), true));
		Intent oIntent = shadowOf(oHost).getNextStartedActivity();
		// Built from the exact intent the file manager fired, so the editor sees the same extras.
		m_oEditor = Robolectric.buildActivity(UxSlideEditorActivity.class, oIntent).setup().get();
		idle();
		// Taken only after the looper has run the work the editor posted while opening.
		m_oCore = m_oEditor.getCoreInterface();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private View button(int a_nHolderId) {
		// Each toolbar button sits as the first child of its holder view, so clicks go to child 0
		// rather than to the holder.
		return ((ViewGroup)m_oEditor.findViewById(a_nHolderId)).getChildAt(0);
	}

	private void tap(int a_nHolderId) {
		button(a_nHolderId).performClick();
		idle();
	}

	private void select(int a_nStart, int a_nEnd) {
		// Sets the selection and lets the engine answer, then refreshes the toolbar so its buttons
		// match the new selection; the second idle runs whatever the refresh posts.
		m_oCore.setSelection(a_nStart, a_nEnd);
		idle();
		m_oEditor.updateToolbar();
		idle();
	}

	private static Dialog dialog() {
		// The latest dialog must exist and still be showing, so a dialog already dismissed fails
		// here.
		Dialog oDialog = ShadowDialog.getLatestDialog();
		assertNotNull(oDialog);
		assertTrue(oDialog.isShowing());
		return oDialog;
	}

	private static void press(Dialog a_oDialog, int a_nLabel) {
		// The label is resolved from the dialog's own context and compared with each button's
		// shown text; no match fails the test.
		String strLabel = a_oDialog.getContext().getString(a_nLabel);
		View oButton = find(a_oDialog.getWindow().getDecorView(), Button.class, strLabel);
		assertNotNull(oButton);
		oButton.performClick();
		idle();
	}

	@SuppressWarnings("unchecked")
	private static <T extends View> T find(View a_oView, Class<T> a_oClass, String a_strText) {
		// With a_strText null any view of the class matches; otherwise the view is cast to Button
		// to compare its text, so a text is only passed when looking for buttons.
		if( a_oClass.isInstance(a_oView) && (a_strText == null || a_strText.contentEquals(((Button)a_oView).getText())) )
			return (T)a_oView;
		// Searches children depth first and returns the first match, so the match earliest in tree
		// order wins.
		if( a_oView instanceof ViewGroup )
			for( int i = 0; i < ((ViewGroup)a_oView).getChildCount(); i++ ) {
				T o = find(((ViewGroup)a_oView).getChildAt(i), a_oClass, a_strText);
				if( o != null )
					return o;
			}
		return null;
	}

	/** Picks item a_nIndex of the sub-toolbar or drop-down that is up. */
	private static void pickPopup(int a_nIndex) {
		// Only the most recently shown popup the application recorded can be picked, and it must
		// still be showing.
		PopupWindow oPopup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(oPopup != null && oPopup.isShowing());
		AdapterView<?> oList = find(oPopup.getContentView(), AdapterView.class, null);
		// The row view comes from the adapter so the listener gets a real view; position and id
		// are both the index.
		oList.performItemClick(oList.getAdapter().getView(a_nIndex, null, oList), a_nIndex, a_nIndex);
		idle();
	}

	/** Picks row a_nRow of the latest list dialog. */
	private static void pickDialog(int a_nRow) {
		// The list is found inside the latest dialog, which must still be showing.
		ListView oList = find(dialog().getWindow().getDecorView(), ListView.class, null);
		shadowOf(oList).performItemClick(a_nRow);
		idle();
	}

	private static EditText edit(Dialog a_oDialog, int a_nHolderId) {
		// Searches inside the holder, since the text field is nested within it.
		return find(a_oDialog.findViewById(a_nHolderId), EditText.class, null);
	}

	@Test
	public void undoAndRedoHoldTheToolbarUntilTheEngineAnswers() throws Exception {
		open();
		String strOriginal = m_oCore.getDocumentText();
		// Inserts straight through the engine, then refreshes the toolbar; the two texts read
		// around this are what undo and redo must bring back.
		ICoEngineInterface.getInterface().IInsertString("New ");
		idle();
		m_oEditor.updateToolbar();
		idle();
		String strEdited = m_oCore.getDocumentText();

		select(0, 5);
		// Clicked without idling so the pending flag can be seen before the engine answers.
		button(R.id.holder_slide_imagebutton_undo).performClick();
		assertTrue(UxDocEditorBase.g_bProgressFlag);
		// every command is dropped until the engine reports the undo
		button(R.id.holder_slide_imagebutton_font).performClick();
		// No dialog came up, so the font tap was dropped while the undo was pending.
		assertNull(ShadowDialog.getLatestDialog());
		// Idling delivers the engine's undo answer, which clears the flag.
		idle();
		assertFalse(UxDocEditorBase.g_bProgressFlag);
		assertEquals(strOriginal, m_oCore.getDocumentText());

		// tap idles, so the redo has finished by the time the flag is checked.
		tap(R.id.holder_slide_imagebutton_redo);
		assertFalse(UxDocEditorBase.g_bProgressFlag);
		assertEquals(strEdited, m_oCore.getDocumentText());
	}

	@Test
	public void fontDialogAppliesAndCancelTakesBack() throws Exception {
		open();
		select(0, 5);
		tap(R.id.holder_slide_imagebutton_font);
		Dialog oDialog = dialog();
		((ViewGroup)oDialog.findViewById(R.id.holder_togglebutton_word_font_style_bold)).getChildAt(0).performClick();
		((EditText)oDialog.findViewById(R.id.edit)).setText("32");
		// OK applies both the size typed and the toggle set above.
		press(oDialog, R.string.string_common_button_ok);
		assertEquals(32, m_oCore.getFontInfo().nFontSize);
		assertTrue((m_oCore.getFontInfo().nFontAttInfo & 0x400) != 0);

		tap(R.id.holder_slide_imagebutton_font);
		oDialog = dialog();
		// The dialog reopens showing the size that was applied.
		assertEquals("32", ((EditText)oDialog.findViewById(R.id.edit)).getText().toString());
		((EditText)oDialog.findViewById(R.id.edit)).setText("500");
		// a size over the range is cut to the largest
		assertEquals(Integer.toString(com.privenex.uxcontrol.uicontrol.slide.UiSlideFontDialog.FONT_MAX_SIZE), ((EditText)oDialog.findViewById(R.id.edit)).getText().toString());
		// Cancel throws away the cut-down entry, so the size stays at 32.
		press(oDialog, R.string.string_common_button_cancel);
		assertEquals(32, m_oCore.getFontInfo().nFontSize);
	}

	@Test
	public void paragraphDialogAlignsAndSpaces() throws Exception {
		open();
		select(0, 5);
		tap(R.id.holder_slide_imagebutton_paragraph);
		Dialog oDialog = dialog();
		// Within this group the third button gives right alignment, as the assertion below shows.
		ViewGroup oHorizontal = (ViewGroup)oDialog.findViewById(R.id.holder_togglebuttongroup_slide_paragraph_alignment_horizontal);
		((ViewGroup)oHorizontal.findViewById(R.id.holder_togglebutton_sheet_alignment_3)).getChildAt(0).performClick();
		edit(oDialog, R.id.holder_edit_slide_paragraph_spacing_before).setText("12");
		press(oDialog, R.string.string_common_button_ok);
		assertEquals(UserClasses.ALIGN_MODE.ALIGN_RIGHT, m_oCore.getParagraphInfo().eHAlignMode);
		assertEquals(12, m_oCore.getParagraphInfo().nBeforeParagraph);
	}

	@Test
	public void bulletsButtonNumbersTheParagraph() throws Exception {
		open();
		select(0, 5);
		tap(R.id.holder_slide_imagebutton_bulletnumbering);
		Dialog oDialog = dialog();
		// Switches to the numbering tab before a row is picked from the list the dialog then
		// shows.
		oDialog.findViewById(R.id.textview_word_bulletsnumbering_tab_numbering).performClick();
		pickDialog(2);
		press(oDialog, R.string.string_common_button_ok);
		// The first element of the bullet state is its type.
		assertEquals(CoCoreFunctionInterface.BULLET_TYPE_NUMBERING, m_oCore.getBulletNumbering()[0]);
	}

	@Test
	public void insertedTextboxOpensTheShapeDialogFromFillsAndLines() throws Exception {
		open();
		tap(R.id.holder_slide_imagebutton_insert);
		// Row 0 of the insert popup places a text box, as the next assertion shows.
		pickPopup(0);
		assertEquals(UxObjectHandler.OBJ_TEXTBOX, m_oEditor.m_oObjectHandler.GetObjCtrlType());
		// The fill is read before the dialog so the change can be seen without knowing which
		// colour row 5 gives.
		int nFill = m_oCore.getBWPInfo().eObjectAttr.nFillColor;
		tap(R.id.holder_slide_imagebutton_fillsLines);
		Dialog oDialog = dialog();
		((ViewGroup)oDialog.findViewById(R.id.holder_spinner_slide_shape_fill_color)).getChildAt(0).performClick();
		pickPopup(5);
		press(oDialog, R.string.string_common_button_ok);
		assertTrue(m_oCore.getBWPInfo().eObjectAttr.nFillColor != nFill);
		// the dismissed dialog released the button, so the next tap opens it again
		tap(R.id.holder_slide_imagebutton_fillsLines);
		// A different dialog instance opened, so the earlier one really was dismissed.
		assertTrue(dialog() != oDialog);
	}

	/** True when the top edge of the first object's box is drawn in the editor's page. */
	private boolean objectDrawn() {
		android.graphics.Bitmap oPage = ((com.privenex.common.UxDocSurfaceView)m_oEditor.getSurfaceView()).getBitmap();
		// Samples five pixels in one column; anything not pure white counts as drawn.
		for( int y = 58; y <= 62; y++ )
			if( oPage.getPixel(150, y) != Color.WHITE )
				return true;
		return false;
	}

	@Test
	public void insertShapePlacesAShapeDrawnOnlyOnItsSlide() throws Exception {
		open();
		// "First slide\n\n" is 13 characters, so a caret at offset 14 lies inside "Second", on the
		// second slide.
		select(14, 14);
		tap(R.id.holder_slide_imagebutton_insert);
		// Row 1 picks a shape, which the following tap on the page places.
		pickPopup(1);
		tapPage(80, 80);
		assertEquals(UxObjectHandler.OBJ_SHAPE, m_oCore.getBWPInfo().eObjectAttr.eObjectType);
		assertEquals(UxObjectHandler.OBJ_SHAPE, m_oEditor.m_oObjectHandler.GetObjCtrlType());
		assertEquals(2, page());
		assertTrue(objectDrawn());
		// Moving the engine to index 0 gives page 1, where the shape must not be drawn.
		ICoEngineInterface.getInterface().IMovePage(0, 0);
		idle();
		assertEquals(1, page());
		assertFalse(objectDrawn());
	}

	@Test
	public void editTextOfATappedTextboxBringsUpTheKeyboardAndTakesTheTyping() throws Exception {
		open();
		tap(R.id.holder_slide_imagebutton_insert);
		pickPopup(0);
		View oView = m_oEditor.getSurfaceView();
		// The tap on the new text box selects it and brings up its menu popup.
		tapPage(100, 100);
		InputMethodManager oImm = (InputMethodManager)m_oEditor.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard stays down until Edit text is chosen.
		assertFalse(shadowOf(oImm).isSoftInputVisible());
		// the tapped textbox offers its menu; Edit text has the engine ask for the keyboard
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.toast_menuitem_edittext).performClick();
		idle();
		assertTrue(shadowOf(oImm).isSoftInputVisible());
		// Typing reaches the engine through the surface's input connection, as an input method
		// would send it.
		oView.onCreateInputConnection(new EditorInfo()).commitText("Hi", 1);
		idle();
		assertEquals("Hi", m_oCore.getSelectedString());
		// The slide's own text is unchanged, so the typing went into the box.
		assertTrue(m_oCore.getDocumentText().startsWith("First slide\n"));
		android.graphics.Bitmap oPage = ((com.privenex.common.UxDocSurfaceView)oView).getBitmap();
		boolean bTextDrawn = false;		// inside the box, under its top edge
		// Any non-white pixel in this 26 by 16 area counts as text drawn.
		for( int y = 64; y < 80; y++ )
			for( int x = 64; x < 90; x++ )
				bTextDrawn |= oPage.getPixel(x, y) != Color.WHITE;
		assertTrue(bTextDrawn);
	}

	@Test
	public void tableMenuInsertsATableMergesCellsAndOpensFillsAndBorders() throws Exception {
		open();
		// An empty selection at offset 0 puts the caret on the first slide for the table.
		select(0, 0);
		tap(R.id.holder_slide_imagebutton_table);
		pickPopup(0);
		Dialog oInsert = dialog();
		edit(oInsert, R.id.holder_edit_word_tablesize_rows).setText("2");
		edit(oInsert, R.id.holder_edit_word_tablesize_columns).setText("3");
		press(oInsert, R.string.string_common_button_ok);
		// The second element of the size is the cell count: 2 rows times 3 columns gives 6.
		assertEquals(6, m_oCore.getTableSize()[1]);

		tap(R.id.holder_slide_imagebutton_table);
		pickPopup(3);
		pickDialog(1);				// select the row
		tap(R.id.holder_slide_imagebutton_table);
		pickPopup(4);				// merge its cells
		// Merging the 3 cells of one row into one leaves 3 + 1 = 4 cells.
		assertEquals(4, m_oCore.getTableSize()[1]);

		// Refreshed so the fills and borders button matches the merged cells now selected.
		m_oEditor.updateToolbar();
		idle();
		int nFill = m_oCore.getFillBorderStyles().nFillColor;
		tap(R.id.holder_slide_imagebutton_fillsBorders);
		Dialog oDialog = dialog();
		((ViewGroup)oDialog.findViewById(R.id.holder_spinner_word_fillsborders_fillcolor)).getChildAt(0).performClick();
		// Idled so the colour drop-down is showing before a row is picked.
		idle();
		pickPopup(5);
		press(oDialog, R.string.string_common_button_ok);
		assertTrue(m_oCore.getFillBorderStyles().nFillColor != nFill);
	}

	/** Starts the show from the editor's menu and returns it running. */
	private UxSlideAnnotationActivity startShow(int a_nMenuId, String a_strExtra) {
		// The editor must handle the menu item and start the show activity with the matching
		// extra.
		assertTrue(m_oEditor.onOptionsItemSelected(new RoboMenuItem(a_nMenuId)));
		Intent oIntent = shadowOf(m_oEditor).getNextStartedActivity();
		assertEquals(UxSlideAnnotationActivity.class.getName(), oIntent.getComponent().getClassName());
		assertEquals(a_strExtra, oIntent.getStringExtra(UiEnum.ACTIVITY_EXTRATYPE.EXTRATYPE_SLIDESHOW));
		UxSlideAnnotationActivity oShow = Robolectric.buildActivity(UxSlideAnnotationActivity.class, oIntent).setup().get();
		idle();
		return oShow;
	}

	private static int page() {
		// The engine's current page, counted from 1.
		return ICoEngineInterface.getInterface().IGetConfig().nCurPage;
	}

	/** A tap on the editor's page at a view point. */
	private void tapPage(float a_fX, float a_fY) {
		View oView = m_oEditor.getSurfaceView();
		// Down and up share one point and come 10 ms apart, so they arrive as a tap.
		long t = SystemClock.uptimeMillis();
		oView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, a_fX, a_fY, 0));
		oView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, a_fX, a_fY, 0));
		idle();
	}

	private static void swipe(View a_oView, float a_fX1, float a_fY1, float a_fX2, float a_fY2) {
		// the surface as on a 640x360 screen
		a_oView.measure(View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY));
		a_oView.layout(0, 0, 640, 360);
		long t = SystemClock.uptimeMillis();
		a_oView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, a_fX1, a_fY1, 0));
		// One move halfway between down and up, with the three events 10 ms apart.
		a_oView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (a_fX1 + a_fX2) / 2, (a_fY1 + a_fY2) / 2, 0));
		a_oView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, a_fX2, a_fY2, 0));
		idle();
	}

	private static int pixel(UxAnnotationSurfaceView a_oSurface, int a_nX, int a_nY) {
		Bitmap oFrame = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888);
		// Draws a fresh frame of the surface into its own bitmap, so the colour read is what the
		// surface itself paints.
		a_oSurface.drawFrame(new Canvas(oFrame));
		return oFrame.getPixel(a_nX, a_nY);
	}

	@Test
	public void slideShowTurnsPagesAndEndsAfterTheLastSlide() throws Exception {
		open();
		UxSlideAnnotationActivity oShow = startShow(R.id.mainmenu_slideeditor_slideshow_first, UiEnum.ACTIVITY_EXTRAVALUE.EXTRAVALUE_SLIDESHOW_FIRST);
		// Starting from the first slide gives page 1.
		assertEquals(1, page());
		// back on the first slide stays there
		oShow.findViewById(R.id.back_page_button).performClick();
		idle();
		assertEquals(1, page());
		oShow.findViewById(R.id.forward_page_button).performClick();
		idle();
		assertEquals(2, page());

		// panning: a swipe to the left goes on, to the right goes back, a tap goes on
		oShow.findViewById(R.id.show_paint_button).performClick();
		idle();
		View oSurface = oShow.findViewById(R.id.slide_show_sufaceview);
		// Panning is switched on by sending the command directly rather than by a toolbar tap.
		oShow.onCommand(null, UiEnum.EUnitCommand.eUC_PainterToolbarPanning);
		// A swipe 400 points to the left moves on one slide, from 2 to 3, despite a 10-point
		// vertical drift.
		swipe(oSurface, 500, 180, 100, 190);
		assertEquals(3, page());
		swipe(oSurface, 100, 180, 500, 170);
		assertEquals(2, page());
		// A swipe with no movement counts as a tap and moves on, from 2 to 3.
		swipe(oSurface, 300, 180, 300, 180);
		assertEquals(3, page());
		assertFalse(oShow.isFinishing());
		// on the last slide, going on ends the show and hands the editor back its view
		swipe(oSurface, 500, 180, 100, 180);
		assertTrue(oShow.isFinishing());
		// The show finishes with RESULT_OK for the editor.
		assertEquals(Activity.RESULT_OK, shadowOf(oShow).getResultCode());
	}

	@Test
	public void penDrawsInTheChosenColourAndTheEraserRubsItOut() throws Exception {
		open();
		select(14, 14);
		// The caret at offset 14 is on the second slide, so the show opens on page 2, as checked
		// further down.
		UxSlideAnnotationActivity oShow = startShow(R.id.mainmenu_slideeditor_slideshow_current, UiEnum.ACTIVITY_EXTRAVALUE.EXTRAVALUE_SLIDESHOW_CURRENT);
		UxAnnotationSurfaceView oSurface = (UxAnnotationSurfaceView)oShow.findViewById(R.id.slide_show_sufaceview);
		// the engine drew the slide into the surface's page bitmap
		assertEquals(Color.WHITE, pixel(oSurface, 600, 60));

		// the paint button shows the pen toolbar; its settings set the pen's width and colour
		oShow.findViewById(R.id.show_paint_button).performClick();
		idle();
		((ViewGroup)oShow.findViewById(R.id.holder_painter_imagebutton_setting)).getChildAt(0).performClick();
		idle();
		Dialog oSettings = dialog();
		((SeekBar)oSettings.findViewById(R.id.seekbar_pen_size)).setProgress(20);
		((ViewGroup)oSettings.findViewById(R.id.holder_spinner_pen_color)).getChildAt(0).performClick();
		idle();
		// Row 7 of the colour drop-down; the test only needs it to differ from red, and it reads
		// the saved value back.
		pickPopup(7);
		press(oSettings, R.string.string_common_button_ok);
		// Pen settings are saved in shared preferences, which is where OK and Cancel are checked.
		SharedPreferences oPen = RuntimeEnvironment.getApplication().getSharedPreferences(UiSlideShowPainterSettingDialog.PEN_PROP, Context.MODE_PRIVATE);
		int nBlue = oPen.getInt(UiSlideShowPainterSettingDialog.PENCOLOR_KEY, 0);
		assertEquals(20, oPen.getInt(UiSlideShowPainterSettingDialog.PENSIZE_KEY, 0));
		assertTrue(nBlue != Color.RED);
		// a change that is cancelled keeps them
		((ViewGroup)oShow.findViewById(R.id.holder_painter_imagebutton_setting)).getChildAt(0).performClick();
		idle();
		((SeekBar)dialog().findViewById(R.id.seekbar_pen_size)).setProgress(5);
		// Both dialog() calls here return the same latest dialog.
		press(dialog(), R.string.string_common_button_cancel);
		assertEquals(20, oPen.getInt(UiSlideShowPainterSettingDialog.PENSIZE_KEY, 0));
		assertEquals(nBlue, oPen.getInt(UiSlideShowPainterSettingDialog.PENCOLOR_KEY, 0));

		// the show starts in pen mode
		swipe(oSurface, 200, 100, 400, 100);
		// The stroke's midpoint is drawn in exactly the saved colour, and the page stays at 2, so
		// drawing does not turn the slide.
		assertEquals(nBlue, pixel(oSurface, 300, 100));
		assertEquals(2, page());

		oShow.onCommand(null, UiEnum.EUnitCommand.eUC_PainterToolbarEraser);
		// The chosen-colour marker is hidden in eraser mode.
		assertEquals(View.INVISIBLE, oShow.findViewById(R.id.pen_chosen_color).getVisibility());
		// as in the editors' free drawing, the eraser takes the whole stroke it passes over
		swipe(oSurface, 250, 100, 350, 100);
		assertEquals(Color.WHITE, pixel(oSurface, 300, 100));
		// x 210 lies on the first stroke but outside the eraser's 250 to 350 pass, so white there
		// shows the whole stroke went.
		assertEquals(Color.WHITE, pixel(oSurface, 210, 100));

		// Back ends the show.
		oShow.onBackPressed();
		assertTrue(oShow.isFinishing());
	}

	@Test
	public void penToolbarUndoAndRedoActOnTheShowsStrokeNotTheDocument() throws Exception {
		open();
		// A text box is placed before the show so the later check can see that the show's undo
		// left it alone.
		tap(R.id.holder_slide_imagebutton_insert);
		pickPopup(0);
		UxSlideAnnotationActivity oShow = startShow(R.id.mainmenu_slideeditor_slideshow_first, UiEnum.ACTIVITY_EXTRAVALUE.EXTRAVALUE_SLIDESHOW_FIRST);
		UxAnnotationSurfaceView oSurface = (UxAnnotationSurfaceView)oShow.findViewById(R.id.slide_show_sufaceview);
		oShow.findViewById(R.id.show_paint_button).performClick();
		idle();
		swipe(oSurface, 200, 100, 400, 100);
		// The core holds strokes drawn in the show as free strokes, and one swipe gives exactly
		// one.
		assertEquals(1, m_oCore.getFreeStrokes().length);
		assertTrue(pixel(oSurface, 300, 100) != Color.WHITE);

		((ViewGroup)oShow.findViewById(R.id.holder_painter_imagebutton_undo)).getChildAt(0).performClick();
		idle();
		// The show's undo removed the stroke, and the frame is white again at its midpoint.
		assertEquals(0, m_oCore.getFreeStrokes().length);
		assertEquals(Color.WHITE, pixel(oSurface, 300, 100));
		// the text box placed before the show stays
		assertEquals(UxObjectHandler.OBJ_TEXTBOX, m_oCore.getBWPInfo().eObjectAttr.eObjectType);

		((ViewGroup)oShow.findViewById(R.id.holder_painter_imagebutton_redo)).getChildAt(0).performClick();
		idle();
		// Redo brings the same stroke back and it is drawn again.
		assertEquals(1, m_oCore.getFreeStrokes().length);
		assertTrue(pixel(oSurface, 300, 100) != Color.WHITE);
	}
}
