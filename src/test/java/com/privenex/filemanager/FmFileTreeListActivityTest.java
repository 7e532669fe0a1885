/*
 * Drives FmFileTreeListActivity under Robolectric as a user would. setUp rebuilds a fixed folder
 * under ROOT_FILE_MANAGER_PATH. launch opens the screen from FmFileHomeActivity's local-files
 * button, and the helpers read the file list and the folder tree through their adapters and click
 * rows, menu rows and dialog buttons. After each action the tests idle the main looper so posted
 * work runs, then check both the files on disk and what the list and tree show. The cases cover
 * browsing, the tree, a new folder, rename, delete, copy and paste, drag and drop, properties,
 * search, zips and receiver cleanup.
 */
package com.privenex.filemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.os.Environment;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.uxcontrol.uiunit.UiUnit_ListControl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerGlobal;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The file manager screen as the home screen's local-files button opens it. */
@RunWith(RobolectricTestRunner.class)
public class FmFileTreeListActivityTest
{
	/**
	 * The fixed root that every test here shares.
	 */
	private File m_oRoot;

	@Before
	public void setUp() throws Exception
	{
		// The path is fixed rather than temporary, so anything an earlier test left there is
		// removed first; leftovers would change the name lists asserted below.
		m_oRoot = new File(FmFileDefine.ROOT_FILE_MANAGER_PATH);
		m_oRoot.mkdirs();
		File[] aoChildren = m_oRoot.listFiles();
		if (aoChildren != null)
			for (File oChild : aoChildren)
				com.privenex.filemanager.operator.FmLocalFileOperator.deleteRecursive(oChild);
		// Docs holds Old and notes.txt (5 bytes), Archive stays empty, and report.docx (6 bytes)
		// sits at the root; the properties test relies on these sizes.
		new File(m_oRoot, "Docs/Old").mkdirs();
		new File(m_oRoot, "Archive").mkdir();
		write(new File(m_oRoot, "Docs/notes.txt"), "notes");
		write(new File(m_oRoot, "report.docx"), "report");
	}

	private static void write(File a_oFile, String a_strText) throws Exception
	{
		// Writes the text as UTF-8, so this ASCII text takes one byte per character.
		FileOutputStream oOut = new FileOutputStream(a_oFile);
		oOut.write(a_strText.getBytes("UTF-8"));
		oOut.close();
	}

	private FmFileTreeListActivity launch()
	{
		// Starts from the home screen so the tree screen gets the intent the real button sends;
		// the target of that intent is checked before the activity is built with it.
		FmFileHomeActivity oHome = Robolectric.buildActivity(FmFileHomeActivity.class).setup().get();
		oHome.findViewById(R.id.btn_local).performClick();
		Intent oIntent = shadowOf(oHome).getNextStartedActivity();
		assertEquals(FmFileTreeListActivity.class.getName(), oIntent.getComponent().getClassName());
		FmFileTreeListActivity oActivity = Robolectric.buildActivity(FmFileTreeListActivity.class, oIntent).setup().get();
		// Runs the work posted during setup so the list and tree are filled before a test reads
		// them.
		ShadowLooper.idleMainLooper();
		return oActivity;
	}

	private static ListView fileList(FmFileTreeListActivity a_oActivity)
	{
		// The list control puts its ListView as the first child of this holder view, and the tree
		// does the same below.
		return (ListView)((ViewGroup)a_oActivity.findViewById(R.id.holder_listcontrol_filemanager_localfilelist)).getChildAt(0);
	}

	private static ListView treeList(FmFileTreeListActivity a_oActivity)
	{
		return (ListView)((ViewGroup)a_oActivity.findViewById(R.id.holder_listcontrol_filemanager_foldertree)).getChildAt(0);
	}

	private static List<String> names(FmFileTreeListActivity a_oActivity)
	{
		ListView oList = fileList(a_oActivity);
		List<String> oNames = new ArrayList<String>();
		for (int i = 0; i < oList.getAdapter().getCount(); i++)
			oNames.add(((FmFileItem)oList.getAdapter().getItem(i)).m_strName);
		return oNames;
	}

	private static List<String> treeNames(FmFileTreeListActivity a_oActivity)
	{
		ListView oTree = treeList(a_oActivity);
		List<String> oNames = new ArrayList<String>();
		for (int i = 0; i < oTree.getAdapter().getCount(); i++)
			oNames.add(((IFolderTreeEntry)oTree.getAdapter().getItem(i)).getFileItem().m_strName);
		return oNames;
	}

	private static void clickRow(FmFileTreeListActivity a_oActivity, String a_strName)
	{
		int nRow = names(a_oActivity).indexOf(a_strName);
		// Fails with the name as the message when the row is missing, rather than clicking
		// position -1.
		assertTrue(a_strName, nRow >= 0);
		// Passes a null view; the click goes through position and id only.
		fileList(a_oActivity).performItemClick(null, nRow, nRow);
		ShadowLooper.idleMainLooper();
	}

	/** Long press on a row, then the context menu row of that text. */
	private static void contextMenu(FmFileTreeListActivity a_oActivity, String a_strName, String a_strAction)
	{
		ListView oList = fileList(a_oActivity);
		int nRow = names(a_oActivity).indexOf(a_strName);
		// Calls the long-click listener directly with a null view; this opens the context menu
		// dialog.
		oList.getOnItemLongClickListener().onItemLongClick(oList, null, nRow, nRow);
		chooseMenuRow(a_strAction);
	}

	private static void chooseMenuRow(String a_strText)
	{
		// The menu is the first ListView found in the latest dialog, and a row matches only on its
		// whole m_strName.
		ListView oMenu = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class, null);
		for (int i = 0; i < oMenu.getAdapter().getCount(); i++)
			if (((UiUnit_ListControl.Item)oMenu.getAdapter().getItem(i)).m_strName.equals(a_strText))
			{
				oMenu.performItemClick(null, i, i);
				ShadowLooper.idleMainLooper();
				return;
			}
		throw new AssertionError("no menu row " + a_strText);
	}

	private static void clickButton(String a_strText)
	{
		Dialog oDialog = ShadowDialog.getLatestDialog();
		// Fails if the latest dialog has already closed, rather than clicking a button nobody
		// could see.
		assertTrue(oDialog.isShowing());
		find(oDialog.getWindow().getDecorView(), Button.class, a_strText).performClick();
		ShadowLooper.idleMainLooper();
	}

	@SuppressWarnings("unchecked")
	private static <T extends View> T find(View a_oView, Class<T> a_oClass, String a_strText)
	{
		// When a_strText is set, the view is cast to TextView, so text matching suits TextView
		// types such as Button and EditText. The search goes depth first and returns the first
		// match.
		if (a_oClass.isInstance(a_oView) && (a_strText == null || ((TextView)a_oView).getText().toString().equals(a_strText)))
			return (T)a_oView;
		if (a_oView instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup)a_oView).getChildCount(); i++)
			{
				T oFound = find(((ViewGroup)a_oView).getChildAt(i), a_oClass, a_strText);
				if (oFound != null)
					return oFound;
			}
		return null;
	}

	@Test
	public void browsesIntoAFolderAndBack()
	{
		FmFileTreeListActivity oActivity = launch();
		assertEquals("[Archive, Docs, report.docx]", names(oActivity).toString());
		assertTrue(treeNames(oActivity).containsAll(java.util.Arrays.asList("Archive", "Docs")));

		clickRow(oActivity, "Docs");
		// Inside a subfolder the list starts with a ".." row.
		assertEquals("[.., Old, notes.txt]", names(oActivity).toString());

		// Below the root, Back goes up one folder and does not close the screen.
		oActivity.onBackPressed();
		assertEquals("[Archive, Docs, report.docx]", names(oActivity).toString());
		assertFalse(oActivity.isFinishing());

		// Clicking a file row opens it: a .docx starts the word editor, with the file's absolute
		// path as an extra.
		clickRow(oActivity, "report.docx");
		Intent oIntent = shadowOf(oActivity).getNextStartedActivity();
		assertEquals("com.privenex.word.UxWordEditorActivity", oIntent.getComponent().getClassName());
		assertEquals(new File(m_oRoot, "report.docx").getAbsolutePath(), oIntent.getStringExtra(FmFileDefine.EXTRA_FILE_PATH));
	}

	private static void clickTree(FmFileTreeListActivity a_oActivity, String a_strName)
	{
		int nRow = treeNames(a_oActivity).indexOf(a_strName);
		assertTrue(a_strName, nRow >= 0);
		treeList(a_oActivity).performItemClick(null, nRow, nRow);
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void treeExpandsAFolderAndWalksUpFromAMissingOne()
	{
		FmFileTreeListActivity oActivity = launch();
		// Old appears in the tree only after Docs is expanded.
		assertFalse(treeNames(oActivity).contains("Old"));
		clickTree(oActivity, "Docs");
		assertTrue(treeNames(oActivity).contains("Old"));
		assertEquals("[.., Old, notes.txt]", names(oActivity).toString());

		// Folders removed behind the tree's back: a click walks up to the nearest one left.
		com.privenex.filemanager.operator.FmLocalFileOperator.deleteRecursive(new File(m_oRoot, "Docs"));
		// Old is gone on disk along with its parent Docs, so the click lands on the root, the
		// nearest folder left.
		clickTree(oActivity, "Old");
		assertEquals("[Archive, report.docx]", names(oActivity).toString());
	}

	@Test
	public void createsAFolderFromTheMenu()
	{
		FmFileTreeListActivity oActivity = launch();
		assertTrue(shadowOf(oActivity).clickMenuItem(R.id.menu_localfilelist_mainmenu_newfolder));

		// An empty name is refused: OK stays disabled.
		View oDialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		// The name starts empty, and a name of a single space keeps OK disabled too.
		assertFalse(find(oDialog, Button.class, "OK").isEnabled());
		find(oDialog, EditText.class, null).setText(" ");
		assertFalse(find(oDialog, Button.class, "OK").isEnabled());
		// Looks the dialog up again, then types a valid name.
		find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class, null).setText("Reports");
		clickButton("OK");

		assertTrue(new File(m_oRoot, "Reports").isDirectory());
		// The new folder shows on disk, in the list and in the tree.
		assertTrue(names(oActivity).contains("Reports"));
		assertTrue(treeNames(oActivity).contains("Reports"));
	}

	@Test
	public void renamesAndDeletesThroughTheContextMenu()
	{
		FmFileTreeListActivity oActivity = launch();

		contextMenu(oActivity, "report.docx", "Rename");
		find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class, null).setText("final.docx");
		clickButton("OK");
		assertTrue(new File(m_oRoot, "final.docx").exists());
		// The renamed file takes the place of report.docx in the list.
		assertEquals("[Archive, Docs, final.docx]", names(oActivity).toString());

		contextMenu(oActivity, "Archive", "Delete");
		clickButton("OK");
		assertFalse(new File(m_oRoot, "Archive").exists());
		// Deleting a folder removes it from the tree as well as from disk.
		assertFalse(treeNames(oActivity).contains("Archive"));
	}

	@Test
	public void copiesAndPastesThroughTheContextMenu()
	{
		FmFileTreeListActivity oActivity = launch();

		contextMenu(oActivity, "report.docx", "Copy");
		// Copy queues the file; "Paste here" on a folder row copies it into that folder and leaves
		// the source in place.
		contextMenu(oActivity, "Archive", "Paste here");
		assertTrue(new File(m_oRoot, "Archive/report.docx").exists());
		assertTrue(new File(m_oRoot, "report.docx").exists());

		// Nothing is queued after the paste: the row is disabled.
		ListView oList = fileList(oActivity);
		oList.getOnItemLongClickListener().onItemLongClick(oList, null, 0, 0);
		ListView oMenu = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class, null);
		assertFalse(((UiUnit_ListControl.Item)oMenu.getAdapter().getItem(5)).m_bIsEnable);
	}

	/** Drags report.docx from the list and drops it on the tree row of a_strFolder. */
	private static void dragToTree(FmFileTreeListActivity a_oActivity, String a_strFolder)
	{
		ListView oList = fileList(a_oActivity);
		int nRow = names(a_oActivity).indexOf("report.docx");
		// getChildAt counts only drawn rows, so the adapter position is shifted by the first
		// visible one. assertNotNull checks that the row is drawn.
		View oRow = oList.getChildAt(nRow - oList.getFirstVisiblePosition());
		assertNotNull(oRow);
		// Clears the last drag data so the check below sees this drag's clip, not one left from an
		// earlier drag.
		ShadowWindowManagerGlobal.clearLastDragClipData();
		// A long press on the row's icon starts the drag.
		oRow.findViewById(R.id.localfilelist_item_icon).performLongClick();
		ClipData oClip = ShadowWindowManagerGlobal.getLastDragClipData();
		assertNotNull(oClip);

		ListView oTree = treeList(a_oActivity);
		int nTreeRow = treeNames(a_oActivity).indexOf(a_strFolder);
		View oTreeRow = oTree.getChildAt(nTreeRow - oTree.getFirstVisiblePosition());
		// Sends DRAG_STARTED before DROP, because an Android view only gets later drag events
		// after it accepts the start event.
		oTreeRow.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED).setClipDescription(oClip.getDescription()).build());
		oTreeRow.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setClipData(oClip).setClipDescription(oClip.getDescription()).build());
		// The drop opens a dialog; the tests pick its Copy or Move button.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void dragOnATreeFolderMovesOrCopies()
	{
		FmFileTreeListActivity oActivity = launch();

		dragToTree(oActivity, "Archive");
		// Copy keeps the source; the Move below removes it from disk and from the list.
		clickButton("Copy");
		assertTrue(new File(m_oRoot, "Archive/report.docx").exists());
		assertTrue(new File(m_oRoot, "report.docx").exists());

		dragToTree(oActivity, "Docs");
		clickButton("Move");
		assertTrue(new File(m_oRoot, "Docs/report.docx").exists());
		assertFalse(new File(m_oRoot, "report.docx").exists());
		assertFalse(names(oActivity).contains("report.docx"));
	}

	@Test
	public void showsPropertiesFromTheContextMenu()
	{
		FmFileTreeListActivity oActivity = launch();
		contextMenu(oActivity, "report.docx", "Properties");

		View oDialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		assertEquals("report.docx", ((TextView)oDialog.findViewById(R.id.property_filename)).getText().toString());
		// The location is the parent folder with a trailing slash. The size is 6, the byte count
		// of "report".
		assertEquals(m_oRoot.getAbsolutePath() + "/", ((TextView)oDialog.findViewById(R.id.property_location)).getText().toString());
		assertEquals(FmFileUtil.getSizeString(6), ((TextView)oDialog.findViewById(R.id.property_size)).getText().toString());

		// A folder's size is summed in the background; the dialog shows when it is known.
		contextMenu(oActivity, "Docs", "Properties");
		// (the latest dialog is the context menu's until the properties dialog shows)
		Dialog oFolder = ShadowDialog.getLatestDialog();
		// Polls up to 500 times at 20 ms, about 10 seconds, so the background sum can finish and
		// the main looper can show the dialog.
		for (int nTry = 0; nTry < 500 && !oFolder.isShowing(); nTry++)
		{
			try { Thread.sleep(20); } catch (InterruptedException e) { }
			ShadowLooper.idleMainLooper();
			oFolder = ShadowDialog.getLatestDialog();
		}
		assertEquals("Docs", ((TextView)oFolder.findViewById(R.id.property_filename)).getText().toString());
		// Docs holds only notes.txt at 5 bytes, so the size text starts with that size followed by
		// " ( 5 ".
		assertTrue(((TextView)oFolder.findViewById(R.id.property_size)).getText().toString().startsWith(FmFileUtil.getSizeString(5) + " ( 5 "));
	}

	@Test
	public void searchesByNameAndOpensAResult() throws Exception
	{
		// The search runs under the external storage directory rather than the manager root, so
		// the target file is written there.
		File oSearchRoot = Environment.getExternalStorageDirectory();
		new File(oSearchRoot, "Docs").mkdirs();
		write(new File(oSearchRoot, "Docs/budget.docx"), "budget");

		FmFileTreeListActivity oActivity = launch();
		shadowOf(oActivity).clickMenuItem(R.id.menu_localfilelist_mainmenu_dummy_search);
		ShadowLooper.idleMainLooper();
		SearchView oSearch = oActivity.m_oSearchView;
		oSearch.setQuery("budget", true);

		Dialog oResult = ShadowDialog.getLatestDialog();
		ListView oResults = find(oResult.getWindow().getDecorView(), ListView.class, null);
		String strPath = new File(oSearchRoot, "Docs/budget.docx").getAbsolutePath();
		int nRow = -1;
		// Keeps polling, up to 100 rounds, until the file is found and row 0, the status row, has
		// a null path. Each round idles the looper for 50 ms so results posted by the search reach
		// the adapter.
		for (int nTry = 0; nTry < 100 && (nRow < 0 || ((com.privenex.filemanager.search.SearchFileItem)oResults.getAdapter().getItem(0)).getPath() != null); nTry++)
		{
			Thread.sleep(20);
			ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
			for (int i = 0; i < oResults.getAdapter().getCount(); i++)
				if (strPath.equals(((com.privenex.filemanager.search.SearchFileItem)oResults.getAdapter().getItem(i)).getPath()))
					nRow = i;
		}
		// Row 0 is the status row, so a found result must sit at a position above 0.
		assertTrue(nRow > 0);

		// The result row drawn in the view of the status row above it still shows its path.
		View oRow = oResults.getAdapter().getView(nRow, oResults.getAdapter().getView(0, null, oResults), oResults);
		assertEquals(View.VISIBLE, oRow.findViewById(R.id.search_result_filepath).getVisibility());
		assertEquals(strPath, ((TextView)oRow.findViewById(R.id.search_result_filepath)).getText().toString());

		// Clicking a result opens it the way a list row does: the word editor with the found path.
		oResults.performItemClick(null, nRow, nRow);
		Intent oIntent = shadowOf(oActivity).getNextStartedActivity();
		assertEquals("com.privenex.word.UxWordEditorActivity", oIntent.getComponent().getClassName());
		assertEquals(strPath, oIntent.getStringExtra(FmFileDefine.EXTRA_FILE_PATH));
	}

	private File makeZip() throws Exception
	{
		// One entry sits in the folder inner and one at the top, so browsing the zip shows inner
		// and b.txt.
		File oZip = new File(m_oRoot, "pack.zip");
		ZipOutputStream oOut = new ZipOutputStream(new FileOutputStream(oZip));
		oOut.putNextEntry(new ZipEntry("inner/a.txt"));
		oOut.write("a".getBytes("UTF-8"));
		oOut.closeEntry();
		oOut.putNextEntry(new ZipEntry("b.txt"));
		oOut.write("b".getBytes("UTF-8"));
		oOut.closeEntry();
		oOut.close();
		return oZip;
	}

	@Test
	public void opensAZipAndExtractsIt() throws Exception
	{
		makeZip();
		FmFileTreeListActivity oActivity = launch();
		// Points the list at the root, where pack.zip lies.
		oActivity.m_oLocalFileList.setPath(m_oRoot.getAbsolutePath());

		clickRow(oActivity, "pack.zip");
		// Clicking a zip row shows a menu. Open browses the zip's contents, and the adaptor mode
		// changes to 2.
		chooseMenuRow("Open");
		assertEquals(2, oActivity.m_oLocalFileList.getAdaptorMode());
		assertEquals("[.., inner, b.txt]", names(oActivity).toString());

		// ".." at the top of the zip goes back to the folder that holds it.
		clickRow(oActivity, "..");
		// Leaving the zip puts the mode back to 0.
		assertEquals(0, oActivity.m_oLocalFileList.getAdaptorMode());
		assertTrue(names(oActivity).contains("pack.zip"));

		clickRow(oActivity, "pack.zip");
		chooseMenuRow("Extract");
		// Extract makes a folder named after the zip without ".zip" and keeps each entry's inner
		// path.
		assertTrue(new File(m_oRoot, "pack/inner/a.txt").isFile());
		assertTrue(names(oActivity).contains("pack"));
	}

	@Test
	public void closingTheScreenReleasesItsReceivers()
	{
		FmFileHomeActivity oHome = Robolectric.buildActivity(FmFileHomeActivity.class).setup().get();
		oHome.findViewById(R.id.btn_local).performClick();
		org.robolectric.android.controller.ActivityController<FmFileTreeListActivity> oController = Robolectric.buildActivity(FmFileTreeListActivity.class, shadowOf(oHome).getNextStartedActivity()).setup();
		FmFileTreeListActivity oActivity = oController.get();
		// Counts the application's receivers while the screen is alive, to compare after destroy.
		int nRegistered = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getRegisteredReceivers().size();

		// Runs the full pause, stop and destroy sequence.
		oController.pause().stop().destroy();
		// The media, network and account-change receivers and the SD card listener are gone.
		assertEquals(nRegistered - 4, shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());
		assertTrue(oActivity.isDestroyed());
	}
}
