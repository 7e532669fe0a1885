/*
 * Exercises the home screen under Robolectric: the band of recent documents drawn by a TFView, the
 * local, web, new-file and settings buttons, and action-bar search. Recent files are recorded
 * through FmFileRecent before launch() builds the activity, so the band holds them when it starts.
 * Tests then tap the band or send it keys and read the intent the activity started, or open the
 * popup that a button shows and read the rows of its list. Most steps drain the main looper before
 * checking, and the search helper polls until results appear.
 */
package com.privenex.filemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.prinedex.tiffany.world.TFModel;
import com.prinedex.tiffany.world.TFView;
import com.prinedex.tiffany.world.TFWorld;
import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.uxcontrol.uicontrol.UiFileCreateContextMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The home screen as the launcher starts it: the recent-files band, the home buttons and their popups. */
@RunWith(RobolectricTestRunner.class)
public class FmFileHomeActivityTest
{
	private FmFileHomeActivity launch()
	{
		// setup() runs create, start and resume, and draining the main looper then lets work
		// queued during start-up finish.
		FmFileHomeActivity oActivity = Robolectric.buildActivity(FmFileHomeActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
		return oActivity;
	}

	private static ListView findList(View a_oView)
	{
		// Depth-first search that returns the first ListView in child order, or null.
		if (a_oView instanceof ListView)
			return (ListView)a_oView;
		if (a_oView instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup)a_oView).getChildCount(); i++)
			{
				ListView oList = findList(((ViewGroup)a_oView).getChildAt(i));
				if (oList != null)
					return oList;
			}
		return null;
	}

	private static ListView popupList()
	{
		// The popup is taken to be the latest dialog, and it must be showing.
		Dialog oDialog = ShadowDialog.getLatestDialog();
		assertNotNull(oDialog);
		assertTrue(oDialog.isShowing());
		return findList(oDialog.getWindow().getDecorView());
	}

	private static String rowName(ListView a_oList, int a_nRow)
	{
		// Builds a fresh row from the adapter rather than reading a laid-out child, so every row
		// can be read, as long as its layout has a TextView with id name.
		View oRow = a_oList.getAdapter().getView(a_nRow, null, a_oList);
		return ((TextView)oRow.findViewById(R.id.name)).getText().toString();
	}

	@Test
	public void showsTheBandAndTheHomeButtons()
	{
		FmFileHomeActivity oActivity = launch();

		assertTrue(oActivity.findViewById(R.id.glsurfaceview) instanceof TFView);
		assertEquals("Category", ((TextView)oActivity.findViewById(R.id.home_document_category_text)).getText().toString());
		// Each of these five home buttons must be visible.
		for (int nId : new int[] { R.id.btn_local, R.id.btn_web, R.id.btn_add_account, R.id.btn_newfile, R.id.btn_settings })
			assertEquals(View.VISIBLE, oActivity.findViewById(nId).getVisibility());
	}

	@Test
	public void tapOnARecentDocumentInTheBandOpensIt() throws Exception
	{
		// An empty .docx on external storage, because only its path and the editor it opens are
		// checked.
		File oFile = new File(Environment.getExternalStorageDirectory(), "report.docx");
		oFile.getParentFile().mkdirs();
		new FileOutputStream(oFile).close();
		FmFileRecent.getInstance().addRecentFile(RuntimeEnvironment.getApplication(), oFile.getAbsolutePath());

		FmFileHomeActivity oActivity = launch();
		View oBand = oActivity.findViewById(R.id.glsurfaceview);
		// The band must have a real size, or every tap in the grid would land on (0, 0).
		assertTrue(oBand.getWidth() > 0 && oBand.getHeight() > 0);

		// Taps across the band until one lands on the document's panel.
		Intent oIntent = null;
		// Taps a 9 by 9 grid at tenths of the band's size and stops at the first tap that starts
		// an activity. For example, a 1000 by 500 band gives x from 100 to 900 and y from 50 to
		// 450.
		for (int y = 1; y < 10 && oIntent == null; y++)
			for (int x = 1; x < 10 && oIntent == null; x++)
			{
				float fX = oBand.getWidth() * x / 10f, fY = oBand.getHeight() * y / 10f;
				// A down and an up 10 ms apart at the same spot make a tap.
				oBand.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fX, fY, 0));
				oBand.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, fX, fY, 0));
				ShadowLooper.idleMainLooper();
				oIntent = shadowOf(oActivity).getNextStartedActivity();
			}

		assertNotNull(oIntent);
		assertEquals("com.privenex.word.UxWordEditorActivity", oIntent.getComponent().getClassName());
		assertEquals(oFile.getAbsolutePath(), oIntent.getStringExtra(FmFileDefine.EXTRA_FILE_PATH));
	}

	@Test
	public void newFileToolbarListsTheDocumentTypesAndStartsTheEditor()
	{
		FmFileHomeActivity oActivity = launch();
		oActivity.findViewById(R.id.btn_newfile).performClick();

		ListView oList = popupList();
		// Three rows in the order document, spreadsheet, presentation, read from each row's name
		// view.
		assertEquals(3, oList.getAdapter().getCount());
		assertEquals("Document (.docx)", rowName(oList, 0));
		assertEquals("Spreadsheet (.xlsx)", rowName(oList, 1));
		assertEquals("Presentation (.pptx)", rowName(oList, 2));

		// Row 1 is the spreadsheet, and performItemClick with a null view still reaches the list's
		// item click listener.
		oList.performItemClick(null, 1, 1);
		Intent oIntent = shadowOf(oActivity).getNextStartedActivity();
		assertEquals("com.privenex.sheet.UxSheetEditorActivity", oIntent.getComponent().getClassName());
		assertTrue(oIntent.getBooleanExtra(UiFileCreateContextMenu.EXTRA_NEW_FILE, false));
		// The new file's folder is the file manager root, passed along in the intent.
		assertEquals(FmFileDefine.ROOT_FILE_MANAGER_PATH, oIntent.getStringExtra(UiFileCreateContextMenu.EXTRA_NEW_FILE_FOLDER));

		// the editor starts an empty sheet, which its first save names in that folder
		com.privenex.sheet.UxSheetEditorActivity oEditor = Robolectric.buildActivity(com.privenex.sheet.UxSheetEditorActivity.class, oIntent).setup().get();
		ShadowLooper.idleMainLooper();
		com.privenex.common.UDM.SaveDocInfo oInfo = oEditor.getSaveDocInfo();
		assertTrue(oInfo.bNewFile);
		// The first new sheet is named "New Sheet 1.xlsx" in that folder, and the save info marks
		// it as new.
		assertEquals(new File(FmFileDefine.ROOT_FILE_MANAGER_PATH, "New Sheet 1.xlsx").getPath(), oInfo.szOpenPath);
	}

	@Test
	public void webButtonOpensTheAccountPopup()
	{
		FmFileHomeActivity oActivity = launch();
		oActivity.findViewById(R.id.btn_web).performClick();

		ListView oList = popupList();
		assertEquals(1, oList.getAdapter().getCount());
		assertEquals("Add account", rowName(oList, 0));
	}

	@Test
	public void localAndSettingsButtonsStartTheirScreensOnce()
	{
		FmFileHomeActivity oActivity = launch();

		oActivity.findViewById(R.id.btn_local).performClick();
		Intent oLocal = shadowOf(oActivity).getNextStartedActivity();
		assertEquals("com.privenex.filemanager.FmFileTreeListActivity", oLocal.getComponent().getClassName());
		// The extra must be present and equal 0, since a missing extra would read back as -1.
		assertEquals(0, oLocal.getIntExtra("adaptermode", -1));

		oActivity.findViewById(R.id.btn_settings).performClick();
		// A second click on settings must not start another screen.
		oActivity.findViewById(R.id.btn_settings).performClick();
		Intent oSetting = shadowOf(oActivity).getNextStartedActivity();
		assertEquals(FmSettingActivity.class.getName(), oSetting.getComponent().getClassName());
		// Only one settings intent was queued, so the next lookup is null.
		assertNull(shadowOf(oActivity).getNextStartedActivity());
	}

	/** Records three recent documents, c.docx the newest. */
	private static File[] recordRecent() throws Exception
	{
		File[] aoFiles = new File[3];
		for (int i = 0; i < 3; i++)
		{
			// The files are c.docx, b.docx and a.docx at indexes 0, 1 and 2, taken from
			// "abc".charAt(2 - i).
			aoFiles[i] = new File(Environment.getExternalStorageDirectory(), "abc".charAt(2 - i) + ".docx");
			aoFiles[i].getParentFile().mkdirs();
			new FileOutputStream(aoFiles[i]).close();
		}
		// Added from index 2 down to 0, so c.docx, added last, is the newest.
		for (int i = 2; i >= 0; i--)
		{
			FmFileRecent.getInstance().addRecentFile(RuntimeEnvironment.getApplication(), aoFiles[i].getAbsolutePath());
			// A short pause between adds, so each entry is recorded after the one before.
			Thread.sleep(5);
		}
		return aoFiles;
	}

	/** Sends a key to the band and returns the path of the document it opened, if any. */
	private static String key(FmFileHomeActivity a_oActivity, int a_nKey)
	{
		View oBand = a_oActivity.findViewById(R.id.glsurfaceview);
		// Only an up event is sent, and the band must act on it alone.
		oBand.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, a_nKey));
		// Moves the main looper clock on by one second, so delayed tasks posted by the band also
		// run.
		ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
		Intent oIntent = shadowOf(a_oActivity).getNextStartedActivity();
		// Null when the key started no activity.
		return oIntent == null ? null : oIntent.getStringExtra(FmFileDefine.EXTRA_FILE_PATH);
	}

	@Test
	@Config(qualifiers = "land")
	public void landscapeRingCentresTheMiddleDocumentAndKeysMoveIt() throws Exception
	{
		File[] aoFiles = recordRecent();
		FmFileHomeActivity oActivity = launch();
		// In landscape the middle entry, b.docx, is centred and Enter opens it. Right then moves
		// to a.docx, and two lefts pass b.docx to reach c.docx.
		assertEquals(aoFiles[1].getAbsolutePath(), key(oActivity, KeyEvent.KEYCODE_ENTER));
		// A move key opens nothing on its own.
		assertNull(key(oActivity, KeyEvent.KEYCODE_DPAD_RIGHT));
		assertEquals(aoFiles[2].getAbsolutePath(), key(oActivity, KeyEvent.KEYCODE_ENTER));
		key(oActivity, KeyEvent.KEYCODE_DPAD_LEFT);
		key(oActivity, KeyEvent.KEYCODE_DPAD_LEFT);
		assertEquals(aoFiles[0].getAbsolutePath(), key(oActivity, KeyEvent.KEYCODE_ENTER));
	}

	@Test
	@Config(qualifiers = "port")
	public void portraitLineStartsAtTheNewestDocument() throws Exception
	{
		File[] aoFiles = recordRecent();
		FmFileHomeActivity oActivity = launch();
		// In portrait the line starts at c.docx, the newest file.
		assertEquals(aoFiles[0].getAbsolutePath(), key(oActivity, KeyEvent.KEYCODE_ENTER));
	}

	/**
	 * Native graphics mode, so the panel bitmaps are really drawn and their pixels can be read.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	@Config(qualifiers = "land")
	public void aTextFileAmongTheRecentFilesLeavesNoPanelBlank() throws Exception
	{
		// The text file sits between two documents, so the check covers panels both at and after
		// it.
		for (String strName : new String[] { "a.docx", "notes.txt", "b.docx" })
		{
			File oFile = new File(Environment.getExternalStorageDirectory(), strName);
			oFile.getParentFile().mkdirs();
			new FileOutputStream(oFile).close();
			FmFileRecent.getInstance().addRecentFile(RuntimeEnvironment.getApplication(), oFile.getAbsolutePath());
		}

		View oBand = launch().findViewById(R.id.glsurfaceview);
		// setAccessible lets the test call getWorld whatever its access is.
		java.lang.reflect.Method oGetWorld = TFView.class.getDeclaredMethod("getWorld");
		oGetWorld.setAccessible(true);
		TFWorld oWorld = (TFWorld)oGetWorld.invoke(oBand);
		// Every file's panel, the .txt's and those after it too, shows a drawn picture.
		java.util.Set<Integer> oShown = new java.util.HashSet<Integer>();
		// Probes a 19 by 19 grid at twentieths of the band's size. Missing models and models with
		// an index of 3 or more are skipped, so only the three recorded files count.
		for (int y = 1; y < 20; y++)
			for (int x = 1; x < 20; x++)
			{
				TFModel oModel = oWorld.pickModel(oBand.getWidth() * x / 20f, oBand.getHeight() * y / 20f);
				if (oModel == null || oModel.getItemIndex() >= 3)
					continue;
				Bitmap oFace = oModel.getFaceImage(0);
				// The centre pixel of the panel's first face must not be fully transparent.
				assertTrue(Color.alpha(oFace.getPixel(oFace.getWidth() / 2, oFace.getHeight() / 2)) > 0);
				oShown.add(oModel.getItemIndex());
			}
		// All three items, indexes 0 to 2, must have been hit at least once.
		assertEquals(3, oShown.size());
	}

	/** Searches from the action bar and clicks the result of a_strPath. */
	private static void searchAndOpen(FmFileHomeActivity a_oActivity, String a_strQuery, String a_strPath) throws Exception
	{
		// Clicking the dummy item brings up the real search item, whose SearchView is then read
		// from the options menu.
		shadowOf(a_oActivity).clickMenuItem(R.id.menu_home_mainmenu_dummy_search);
		ShadowLooper.idleMainLooper();
		SearchView oSearch = (SearchView)shadowOf(a_oActivity).getOptionsMenu().findItem(R.id.menu_home_mainmenu_search).getActionView();
		// Submits the query, and the results appear in a list inside the latest dialog.
		oSearch.setQuery(a_strQuery, true);
		ListView oResults = popupList();
		// Polls up to 100 times, 20 ms apart, which is about two seconds, because results come in
		// over time.
		for (int nTry = 0; nTry < 100; nTry++)
		{
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
			for (int i = 0; i < oResults.getAdapter().getCount(); i++)
				if (a_strPath.equals(((com.privenex.filemanager.search.SearchFileItem)oResults.getAdapter().getItem(i)).getPath()))
				{
					// A null view still reaches the list's item click listener with row i.
					oResults.performItemClick(null, i, i);
					return;
				}
		}
		// The path never showed up among the results in the time allowed.
		throw new AssertionError("no result " + a_strPath);
	}

	@Test
	public void actionBarSearchOpensADocumentAndAZip() throws Exception
	{
		File oDoc = new File(Environment.getExternalStorageDirectory(), "Docs/budget.docx");
		oDoc.getParentFile().mkdirs();
		new FileOutputStream(oDoc).close();
		File oZip = new File(oDoc.getParentFile(), "budget.zip");
		// A zip holding one empty entry, inside.txt, so extracting has a file to write.
		ZipOutputStream oOut = new ZipOutputStream(new FileOutputStream(oZip));
		oOut.putNextEntry(new ZipEntry("inside.txt"));
		oOut.close();

		// The controller is kept so the test can pause this home screen later.
		ActivityController<FmFileHomeActivity> oHome = Robolectric.buildActivity(FmFileHomeActivity.class).setup();
		FmFileHomeActivity oActivity = oHome.get();
		searchAndOpen(oActivity, "budget", oDoc.getAbsolutePath());
		Intent oIntent = shadowOf(oActivity).getNextStartedActivity();
		assertEquals("com.privenex.word.UxWordEditorActivity", oIntent.getComponent().getClassName());
		assertEquals(oDoc.getAbsolutePath(), oIntent.getStringExtra(FmFileDefine.EXTRA_FILE_PATH));
		// the editor covers the home screen, which pauses and closes its search
		oHome.pause();
		// Drains the tasks that pausing queued before a new home screen is launched.
		ShadowLooper.idleMainLooper();

		// A zip offers the zip menu: extract beside it, or open it in the file manager.
		oActivity = launch();
		// A fresh home screen runs the zip searches.
		searchAndOpen(oActivity, "budget", oZip.getAbsolutePath());
		// Row 1 extracts, so budget.zip yields budget/inside.txt in the same Docs folder.
		popupList().performItemClick(null, 1, 1);
		assertTrue(new File(oDoc.getParentFile(), "budget/inside.txt").isFile());
		searchAndOpen(oActivity, "budget", oZip.getAbsolutePath());
		// Row 0 opens the zip in the file manager, and the started intent is built into a tree
		// list activity so its state can be checked.
		popupList().performItemClick(null, 0, 0);
		oIntent = shadowOf(oActivity).getNextStartedActivity();
		FmFileTreeListActivity oList = Robolectric.buildActivity(FmFileTreeListActivity.class, oIntent).setup().get();
		ShadowLooper.idleMainLooper();
		// The list must be in adapter mode 2, and the unzip helper must point at this zip.
		assertEquals(2, oList.m_oLocalFileList.getAdaptorMode());
		assertEquals(oZip.getAbsolutePath(), FmFileUnzip.instance().getZipFilePath());

		// Closing the home screen while a search is under way leaves nothing of it to run.
		oHome = Robolectric.buildActivity(FmFileHomeActivity.class).setup();
		// A query is submitted and the screen is destroyed at once. The sleep and one second of
		// looper time then let any leftover work run, and none of it may throw.
		shadowOf(oHome.get()).clickMenuItem(R.id.menu_home_mainmenu_dummy_search);
		ShadowLooper.idleMainLooper();
		((SearchView)shadowOf(oHome.get()).getOptionsMenu().findItem(R.id.menu_home_mainmenu_search).getActionView()).setQuery("budget", true);
		oHome.pause().stop().destroy();
		Thread.sleep(200);
		ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
	}
}
