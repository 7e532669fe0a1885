/*
 * Robolectric tests that drive the word editor, and once the sheet editor, through their own
 * buttons, menus, popups and dialogs, then check the results through the editor's core interface:
 * selection, document text, page, free strokes and object attributes. Each test writes a text file
 * into a temporary folder and opens it with open, which fills the shared m_oEditor and m_oCore
 * fields that every helper uses. Every UI helper ends by idling the main looper so posted work has
 * run before the next assertion. The dictionary tests point the "dictionary.wiki.site" property at
 * a local WikiApiServer and poll for answers that arrive from look-up threads. tearDown resets the
 * static progress flag and that property, stops any server and finishes the editor.
 */
package com.privenex.word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.CoCoreFunctionInterface;
import com.privenex.common.UxDocEditorBase;
import com.privenex.evengine.EV;
import com.privenex.filemanager.FmFileDefine;
import com.privenex.uxcontrol.uicontrol.common.WikiApiServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/** Find, contents, read aloud, free drawing, shape attributes and the object menu of the word editor. */
@RunWith(RobolectricTestRunner.class)
public class WordEditorToolsTest {
	/**
	 * A fresh folder per test, so the fixed names note.doc and wiki never collide between tests;
	 * within one test each name can be created only once.
	 */
	@Rule
	public TemporaryFolder m_oFolder = new TemporaryFolder();

	private UxWordEditorActivity m_oEditor;
	private CoCoreFunctionInterface m_oCore;
	private WikiApiServer m_oServer;
	/**
	 * Cached once found: waitForText only searches for the dictionary popup while this is null,
	 * and tests may also set it directly.
	 */
	private PopupWindow m_oWikiPopup;

	@After
	public void tearDown() {
		// The flag is static, so without this reset its value would leak into the next test.
		UxDocEditorBase.g_bProgressFlag = false;
		System.clearProperty("dictionary.wiki.site");
		// Null when the test started no server or already stopped it and cleared the field.
		if( m_oServer != null )
			m_oServer.stop();
		if( m_oEditor != null )
			m_oEditor.finish();
	}

	/**
	 * Writes the text as UTF-8 whatever the file extension, then builds the activity through its
	 * whole start-up with the file path extra. The idle runs the load work posted during start-up
	 * before the core interface is read. Since newFile refuses an existing name, this can be
	 * called only once per test.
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
		m_oCore = m_oEditor.getCoreInterface();
	}

	private static void idle() {
		// Tasks posted to the main looper do not run until it is idled; every helper that acts on
		// the UI calls this before returning.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The holder ids name containers, and the clickable control is the container's first child.
	 */
	private void tap(int a_nHolderId) {
		((ViewGroup)m_oEditor.findViewById(a_nHolderId)).getChildAt(0).performClick();
		idle();
	}

	private void menu(int a_nItemId) {
		shadowOf(m_oEditor).clickMenuItem(a_nItemId);
		idle();
	}

	/** A touch gesture on the document through the given points. */
	private void touch(int... a_anPoints) {
		// The arguments are x, y pairs: the first pair is a down, the last an up, and any between
		// are moves. For touch(100, 100, 150, 120, 200, 140) that is down at (100,100), move at
		// (150,120), up at (200,140); two pairs give a tap. Event times grow by i, so the moves
		// stay in order. An odd count runs past the array end, and a single pair sends only a
		// down.
		View oSurface = m_oEditor.getSurfaceView();
		long nTime = SystemClock.uptimeMillis();
		for( int i = 0; i < a_anPoints.length; i += 2 ) {
			int nAction = i == 0 ? MotionEvent.ACTION_DOWN : i + 2 >= a_anPoints.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			MotionEvent oEvent = MotionEvent.obtain(nTime, nTime + i, nAction, a_anPoints[i], a_anPoints[i + 1], 0);
			oSurface.dispatchTouchEvent(oEvent);
			oEvent.recycle();
		}
		idle();
	}

	/**
	 * Fails at once if no popup is showing, so callers never act on a stale or missing window.
	 */
	private static PopupWindow popup() {
		PopupWindow oPopup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(oPopup != null && oPopup.isShowing());
		return oPopup;
	}

	/** Taps the selection and picks an item of the object menu that comes up. */
	private void objectMenu(int a_nItemId) {
		// Taps as a down and up at one point offset by (4, 9) from the position
		// GetTextSBarPosition returns, which brings up the object menu as a popup.
		android.graphics.Point oStart = m_oEditor.m_oObjectHandler.GetTextSBarPosition();
		touch(oStart.x + 4, oStart.y + 9, oStart.x + 4, oStart.y + 9);
		View oItem = popup().getContentView().findViewById(a_nItemId);
		assertTrue(oItem.isEnabled());
		oItem.performClick();
		idle();
	}

	/**
	 * Uses the first AdapterView found depth-first in the latest popup, builds a fresh item view
	 * from its adapter, and passes the index as both position and id.
	 */
	private static void pickGrid(int a_nIndex) {
		AdapterView<?> oGrid = findView(popup().getContentView(), AdapterView.class);
		oGrid.performItemClick(oGrid.getAdapter().getView(a_nIndex, null, oGrid), a_nIndex, a_nIndex);
		idle();
	}

	/**
	 * Depth-first and pre-order, so the outermost match, then the first in child order, wins; null
	 * when nothing matches.
	 */
	private static <T> T findView(View a_oView, Class<T> a_oClass) {
		if( a_oClass.isInstance(a_oView) )
			return a_oClass.cast(a_oView);
		if( a_oView instanceof ViewGroup )
			for( int i = 0; i < ((ViewGroup)a_oView).getChildCount(); i++ ) {
				T o = findView(((ViewGroup)a_oView).getChildAt(i), a_oClass);
				if( o != null )
					return o;
			}
		return null;
	}

	/**
	 * Matches the exact label text; a null result makes press fail with a NullPointerException.
	 */
	private static Button button(View a_oView, String a_strLabel) {
		if( a_oView instanceof Button && a_strLabel.contentEquals(((Button)a_oView).getText()) )
			return (Button)a_oView;
		if( a_oView instanceof ViewGroup )
			for( int i = 0; i < ((ViewGroup)a_oView).getChildCount(); i++ ) {
				Button o = button(((ViewGroup)a_oView).getChildAt(i), a_strLabel);
				if( o != null )
					return o;
			}
		return null;
	}

	private static void press(Dialog a_oDialog, int a_nLabel) {
		// The label is resolved through the dialog's own context, so it is searched for in the
		// language the dialog shows.
		button(a_oDialog.getWindow().getDecorView(), a_oDialog.getContext().getString(a_nLabel)).performClick();
		idle();
	}

	/**
	 * Typing into the find field alone does not search; the find-next tap starts it.
	 */
	private void find(String a_strText) {
		((EditText)((ViewGroup)m_oEditor.findViewById(R.id.holder_edit_common_find_text)).getChildAt(0)).setText(a_strText);
		tap(R.id.holder_imagebutton_common_find_next);
	}

	@Test
	public void findBarFindsAWordThatTheObjectMenuThenReplaces() throws Exception {
		// Copying "world" and pasting it over the later "moon" selection turns the text into
		// "Hello world. Goodbye world.". The "MOON" search shows that matching ignores case until
		// the option is set.
		open("Hello world. Goodbye moon.\n");
		menu(R.id.mainmenu_wordeditor_mainmenu_findreplace);
		assertEquals(View.VISIBLE, m_oEditor.findViewById(R.id.holder_toolbar_common_searchbar).getVisibility());
		find("world");
		assertEquals("world", m_oCore.getSelectedString());
		objectMenu(R.id.toast_menuitem_copy);
		find("MOON");
		assertEquals("moon", m_oCore.getSelectedString());
		objectMenu(R.id.toast_menuitem_paste);
		assertEquals("Hello world. Goodbye world.", m_oCore.getDocumentText().trim());

		// match case (from the option popup) no longer finds the lower-case word
		tap(R.id.holder_imagebutton_common_find_option);
		findView(popup().getContentView(), android.widget.CheckBox.class).setChecked(true);
		find("HELLO");
		// With no match the selection is the empty string, not null.
		assertEquals("", m_oCore.getSelectedString());

		// an empty keyword is refused with a notice
		find("");
		assertEquals(m_oEditor.getString(R.string.string_common_search_keyword_empty), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
	}

	/**
	 * The sheet activity is built here and kept out of m_oEditor, so tearDown does not finish it
	 * and the test does so itself at the end.
	 */
	@Test
	public void sheetFindBarTakesTheSheetTabsPlaceUntilClosed() throws Exception {
		File oFile = m_oFolder.newFile("cells.xls");
		try (FileOutputStream oOut = new FileOutputStream(oFile)) {
			oOut.write("a,b\nc,find me\n".getBytes(StandardCharsets.UTF_8));
		}
		Intent oIntent = new Intent(RuntimeEnvironment.getApplication(), com.privenex.sheet.UxSheetEditorActivity.class);
		oIntent.putExtra(FmFileDefine.EXTRA_FILE_PATH, oFile.getAbsolutePath());
		com.privenex.sheet.UxSheetEditorActivity oSheet = Robolectric.buildActivity(com.privenex.sheet.UxSheetEditorActivity.class, oIntent).setup().get();
		idle();
		shadowOf(oSheet).clickMenuItem(R.id.mainmenu_sheeteditor_mainmenu_findreplace);
		idle();
		// While the search bar is open the sheet tab bar is hidden, and closing the search bar
		// brings it back.
		assertEquals(View.GONE, oSheet.findViewById(R.id.holder_layout_sheetbar).getVisibility());
		((EditText)((ViewGroup)oSheet.findViewById(R.id.holder_edit_common_find_text)).getChildAt(0)).setText("me");
		((ViewGroup)oSheet.findViewById(R.id.holder_imagebutton_common_find_next)).getChildAt(0).performClick();
		idle();
		assertEquals("find me", oSheet.getCoreInterface().getSelectedString());
		((ViewGroup)oSheet.findViewById(R.id.holder_imagebutton_common_close)).getChildAt(0).performClick();
		idle();
		assertEquals(View.GONE, oSheet.findViewById(R.id.holder_toolbar_common_searchbar).getVisibility());
		assertEquals(View.VISIBLE, oSheet.findViewById(R.id.holder_layout_sheetbar).getVisibility());
		oSheet.finish();
	}

	@Test
	public void contentsPanelListsTheHeadingsAndATapMovesThere() throws Exception {
		StringBuilder oText = new StringBuilder("# Intro\n## Detail\n");
		// Fifty filler lines push the last heading onto page 2, so the tap on it can be seen
		// moving the page from 1 to 2.
		for( int i = 0; i < 50; i++ )
			oText.append("line ").append(i).append('\n');
		oText.append("# End\n");
		open(oText.toString());
		menu(R.id.mainmenu_viewer_mainmenu_toc);
		ViewGroup oPanel = (ViewGroup)m_oEditor.findViewById(R.id.holder_panel_common_right);
		assertEquals(View.VISIBLE, oPanel.getVisibility());
		TextView oEnd = null;
		StringBuilder oTitles = new StringBuilder();
		// Only touchable and shown views are collected, so hidden or recycled title views do not
		// add to the list; the "#" prefixes do not appear in the titles.
		for( View oView : oPanel.getTouchables() )
			if( oView.getId() == R.id.toc_item_title && oView.isShown() ) {
				oTitles.append(((TextView)oView).getText()).append('|');
				if( "End".contentEquals(((TextView)oView).getText()) )
					oEnd = (TextView)oView;
			}
		assertEquals("Intro|Detail|End|", oTitles.toString());
		assertEquals(1, m_oCore.getCurrentPage());
		oEnd.performClick();
		idle();
		assertEquals(2, m_oCore.getCurrentPage());
		oPanel.findViewById(R.id.frame_textview_shapepanel_close_btn).performClick();
		assertEquals(View.GONE, oPanel.getVisibility());
	}

	@Test
	public void objectMenuReadsTheSelectionAloud() throws Exception {
		// The speech shadow then reports the device's default language as available.
		ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault());
		open("Hello world. Goodbye moon.\n");
		// Characters 13 to 25 of the text are "Goodbye moon", which is what gets spoken.
		m_oCore.setSelection(13, 25);
		idle();
		objectMenu(R.id.toast_menuitem_tts);
		// When reading a selection the previous-sentence button is hidden.
		assertEquals(View.GONE, m_oEditor.findViewById(R.id.tts_pre_button).getVisibility());
		m_oEditor.findViewById(R.id.tts_play_button).performClick();
		speechReady();
		assertEquals("Goodbye moon", spoken());
	}

	@Test
	public void readAloudBarPlaysAndStepsThroughTheSentences() throws Exception {
		ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault());
		open("One. Two. Three.\n");
		menu(R.id.mainmenu_viewer_mainmenu_tts);
		// Nothing is spoken until speechReady delivers the engine's init result by hand.
		m_oEditor.findViewById(R.id.tts_play_button).performClick();
		speechReady();
		assertEquals("One.", spoken());
		m_oEditor.findViewById(R.id.tts_next_button).performClick();
		m_oEditor.findViewById(R.id.tts_next_button).performClick();
		// Two steps forward from "One." land on "Three.", one step back on "Two."; pressing play
		// while speaking stops the engine.
		assertEquals("Three.", spoken());
		m_oEditor.findViewById(R.id.tts_pre_button).performClick();
		assertEquals("Two.", spoken());
		m_oEditor.findViewById(R.id.tts_play_button).performClick();
		assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isStopped());
	}

	/** The device's speech engine reports itself ready. */
	private static void speechReady() {
		// The shadow keeps the init listener given to the TextToSpeech constructor, so calling it
		// here stands in for the engine's asynchronous start.
		shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
	}

	private static String spoken() {
		TextToSpeech oTTS = ShadowTextToSpeech.getLastTextToSpeechInstance();
		assertNotNull(oTTS);
		return shadowOf(oTTS).getLastSpokenText();
	}

	@Test
	public void freeDrawingDrawsErasesAndTakesNewPenSettings() throws Exception {
		open("Text\n");
		tap(R.id.holder_word_imagebutton_insert);
		pickGrid(6);
		assertNotNull(m_oEditor.findViewById(R.id.holder_painter_imagebutton_pen));
		touch(100, 100, 150, 120, 200, 140);
		// Three touch points give one stroke with six coordinates, drawn with the default pen
		// colour and size 3.
		EV.FREE_STROKE[] aStrokes = m_oCore.getFreeStrokes();
		assertEquals(1, aStrokes.length);
		assertEquals(0xFFFF0000, aStrokes[0].nColor);
		assertEquals(3, aStrokes[0].nSize);
		assertEquals(6, aStrokes[0].anPoints.length);

		tap(R.id.holder_painter_imagebutton_setting);
		Dialog oDialog = ShadowDialog.getLatestDialog();
		((SeekBar)oDialog.findViewById(R.id.seekbar_pen_size)).setProgress(15);
		((ViewGroup)oDialog.findViewById(R.id.holder_spinner_pen_color)).getChildAt(0).performClick();
		pickGrid(7);
		press(oDialog, R.string.string_common_button_ok);
		touch(100, 300, 200, 300);
		// Seek bar position 15 gives stroke size 5, and the colour picked from the grid replaces
		// the default.
		assertEquals(5, m_oCore.getFreeStrokes()[1].nSize);
		assertTrue(m_oCore.getFreeStrokes()[1].nColor != 0xFFFF0000);

		// the eraser takes the stroke it passes over; undo brings it back
		tap(R.id.holder_painter_imagebutton_eraser);
		// This short swipe crosses the first stroke near (150,120), so only the stroke at y=300 is
		// left.
		touch(150, 118, 152, 121);
		assertEquals(1, m_oCore.getFreeStrokes().length);
		assertEquals(300, m_oCore.getFreeStrokes()[0].anPoints[1]);
		tap(R.id.holder_painter_imagebutton_undo);
		assertEquals(2, m_oCore.getFreeStrokes().length);

		// Back in edit mode the word toolbar returns and touches no longer add strokes.
		menu(R.id.mainmenu_painter_mainmenu_editmode);
		assertNotNull(m_oEditor.findViewById(R.id.holder_word_imagebutton_insert));
		touch(300, 300, 320, 320);
		assertEquals(2, m_oCore.getFreeStrokes().length);
	}

	@Test
	public void shapeDialogSetsTheTextBoxFillAndLineAndCancelTakesThemBack() throws Exception {
		open("Text\n");
		tap(R.id.holder_word_imagebutton_insert);
		pickGrid(5);
		touch(80, 80, 80, 80);
		// After the insert grid pick and a tap on the page, the selected object's type reads 7.
		EV.BWP_OP_INFO oInfo = m_oCore.getBWPInfo();
		assertEquals(7, oInfo.eObjectAttr.eObjectType);
		int nFill = oInfo.eObjectAttr.nFillColor, nWidth = oInfo.eObjectAttr.nBorderThickness;

		tap(R.id.holder_word_imagebutton_fillslines);
		Dialog oDialog = ShadowDialog.getLatestDialog();
		((ViewGroup)oDialog.findViewById(R.id.holder_spinner_slide_shape_fill_color)).getChildAt(0).performClick();
		pickGrid(5);
		((ViewGroup)oDialog.findViewById(R.id.holder_togglebutton_line_style_bold)).getChildAt(0).performClick();
		press(oDialog, R.string.string_common_button_ok);
		oInfo = m_oCore.getBWPInfo();
		// OK applies both the fill picked from the colour grid and the bold line, which raises the
		// border thickness.
		assertTrue(oInfo.eObjectAttr.nFillColor != nFill);
		assertTrue(oInfo.eObjectAttr.nBorderThickness > nWidth);

		int nSetFill = oInfo.eObjectAttr.nFillColor;
		tap(R.id.holder_word_imagebutton_fillslines);
		oDialog = ShadowDialog.getLatestDialog();
		((ViewGroup)oDialog.findViewById(R.id.holder_spinner_slide_shape_fill_color)).getChildAt(0).performClick();
		pickGrid(9);
		// A colour pick applies to the object at once, before OK; cancel restores the fill from
		// the last OK.
		assertTrue(m_oCore.getBWPInfo().eObjectAttr.nFillColor != nSetFill);
		press(oDialog, R.string.string_common_button_cancel);
		assertEquals(nSetFill, m_oCore.getBWPInfo().eObjectAttr.nFillColor);
	}

	@Test
	public void objectMenuLooksTheWordUpInWikipedia() throws Exception {
		serveWiki("en", "A mobile operating system.\nMore text.");
		System.setProperty("dictionary.wiki.site", m_oServer.getSite());

		open("My android phone\n");
		// Characters 3 to 10 are "android"; the answer shows only the article's first line, and
		// its link ends in the article path.
		m_oCore.setSelection(3, 10);
		idle();
		objectMenu(R.id.toast_menuitem_wikipedia);
		assertEquals("A mobile operating system.", waitForText(R.id.dic_description));
		assertTrue(waitForText(R.id.dic_url).endsWith("/en/wiki/Android"));

		m_oWikiPopup.dismiss();
		// Characters 13 to 16 are "one", for which the server has no article, so the popup reports
		// a failed search.
		m_oCore.setSelection(13, 16);
		idle();
		objectMenu(R.id.toast_menuitem_wikipedia);
		assertEquals(m_oEditor.getString(R.string.string_filemanager_search_fail), waitForText(R.id.dic_text));

		m_oWikiPopup.dismiss();
		// With the server gone the same look-up fails with the network error text instead.
		m_oServer.stop();
		m_oServer = null;
		objectMenu(R.id.toast_menuitem_wikipedia);
		assertEquals(m_oEditor.getString(R.string.cm_err_network_fail), waitForText(R.id.dic_text));
	}

	@Test
	public void aLookupLeftByALanguageChangeReportsNothingLater() throws Exception {
		serveWiki("ko", "An article in Korean.");
		// A socket that is bound but never accepted, with a backlog of one, so the English look-up
		// sent to it gets no answer.
		try (ServerSocket oSilent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			System.setProperty("dictionary.wiki.site", "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + oSilent.getLocalPort() + "/%s");
			open("My android phone\n");
			m_oCore.setSelection(3, 10);
			idle();
			objectMenu(R.id.toast_menuitem_wikipedia);
			m_oWikiPopup = popup();
			// The property now points at the real server, so the Korean look-ups, item 1 of the
			// language list, are answered.
			System.setProperty("dictionary.wiki.site", m_oServer.getSite());
			// Korean is picked twice while the English look-up still waits for its answer.
			for( int i = 0; i < 2; i++ ) {
				m_oWikiPopup.getContentView().findViewById(R.id.dic_btn_target_language).performClick();
				ViewGroup oList = (ViewGroup)((ViewGroup)popup().getContentView().findViewById(R.id.dic_langlistholder)).getChildAt(0);
				((AdapterView<?>)oList).getAdapter().getView(1, null, oList).performClick();
				idle();
			}
			assertEquals("An article in Korean.", waitForText(R.id.dic_description));
		}
		// Closing the socket lets the stalled English look-up end; after the wait the Korean
		// article must still be shown, not replaced by a late result.
		Thread.sleep(500);
		assertEquals("An article in Korean.", waitForText(R.id.dic_description));
	}

	/** Starts the Wikipedia stand-in with one article, "Android", in the given language. */
	private void serveWiki(String a_strLang, String a_strText) throws Exception {
		// Articles are laid out as <folder>/<language>/Android.txt; port 0 lets the system pick a
		// free port, which getSite then reports.
		File oData = m_oFolder.newFolder("wiki");
		new File(oData, a_strLang).mkdir();
		try (FileOutputStream oOut = new FileOutputStream(new File(oData, a_strLang + "/Android.txt"))) {
			oOut.write(a_strText.getBytes(StandardCharsets.UTF_8));
		}
		m_oServer = new WikiApiServer(oData, 0);
		m_oServer.start();
	}

	/** Waits for the look-up threads and returns the text of the popup's first view with the id. */
	private String waitForText(int a_nId) throws InterruptedException {
		// Up to 100 rounds of 50 ms, about five seconds. Each round idles so results posted back
		// from the look-up threads reach the views, takes the dictionary popup once its content
		// holder appears, and skips the "Loading..." text.
		for( int i = 0; i < 100; i++ ) {
			idle();
			if( m_oWikiPopup == null && m_oEditor.getWikiDictionary().isVisible() && popup().getContentView().findViewById(R.id.dic_contentholder) != null )
				m_oWikiPopup = popup();
			View oContent = m_oWikiPopup != null && m_oWikiPopup.isShowing() ? m_oWikiPopup.getContentView() : null;
			TextView oView = oContent == null ? null : (TextView)oContent.findViewById(a_nId);
			if( oView != null && !"Loading...".contentEquals(oView.getText()) )
				return oView.getText().toString();
			Thread.sleep(50);
		}
		// Reached only on timeout; assertFalse with true always fails with this message.
		assertFalse("no answer from the look-up", true);
		return null;
	}
}
