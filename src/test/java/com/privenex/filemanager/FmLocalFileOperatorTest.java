/*
 * Runs FmFileOperator on a real folder tree inside a temporary folder, with a listener that
 * records each path the operator reports for tree updates. setUp builds the operator's list for
 * the root first, so later calls act on that folder. The tests cover a drag operation queued by
 * FmFileOperatorSync and run by copy, then copyFiles with name clashes and with a folder aimed at
 * itself or its child, and finally rename and delete with their result codes.
 */
package com.privenex.filemanager;

import static org.junit.Assert.*;

import android.app.Activity;

import com.privenex.filemanager.operator.FmFileOperator;
import com.privenex.filemanager.operator.FmFileOperatorSync;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Copy, move, rename and delete of local files through the operator and the pending drag operation. */
@RunWith(RobolectricTestRunner.class)
public class FmLocalFileOperatorTest {
	/** Stands for the two UiEnum.EUnitCommand values the drag code passes. */

	@Rule public TemporaryFolder m_oTmp = new TemporaryFolder();
	private FmFileOperator m_oOp;
	private File m_oRoot;
	/**
	 * Paths the operator reported as changed. Tests only check that a path is present, not the
	 * order.
	 */
	private final List<String> m_oTreeUpdates = new ArrayList<>();

	@Before
	public void setUp() throws IOException {
		Activity oActivity = Robolectric.buildActivity(Activity.class).setup().get();
		m_oOp = FmFileDomain.instance().createOperator(oActivity, 0);
		m_oRoot = m_oTmp.newFolder("root");
		m_oOp.makeFileList(m_oRoot.getAbsolutePath());
		m_oOp.setNotifyUpdateListener(new FmFileOperator.IUpdateFolderListListener() {
			// The path overload records one folder; the list overload records each folder it
			// holds, by absolute path.
			public boolean onUpdateFolderList(String a_strPath) { m_oTreeUpdates.add(a_strPath); return true; }
			public boolean onUpdateFolderList(FmFileListData a_oFolders) {
				for (int i = 0; i < a_oFolders.getCount(); i++) m_oTreeUpdates.add(a_oFolders.getFileItem(i).getAbsolutePath());
				return true;
			}
			public boolean onExpandFolder(String a_strPath) { return true; }
		});
	}

	private File write(File a_oFile, String a_strText) throws IOException {
		// Creates any missing parents, so a nested path such as folder/deep/c.txt can be written
		// in one call.
		a_oFile.getParentFile().mkdirs();
		try (FileWriter oWriter = new FileWriter(a_oFile)) { oWriter.write(a_strText); }
		return a_oFile;
	}

	private static String read(File a_oFile) throws IOException {
		return new String(Files.readAllBytes(a_oFile.toPath()));
	}

	@Test
	public void dragMoveAndCopyRunThePendingOperation() throws IOException {
		File oDoc = write(new File(m_oRoot, "a.txt"), "A");
		File oDest = new File(m_oRoot, "dest");
		assertEquals(FmFileDefine.RESULT_OK, m_oOp.createFolder("dest"));
		// Creating a folder reports the root as changed.
		assertTrue(m_oTreeUpdates.contains(m_oRoot.getAbsolutePath()));

		// no selection: the dragged file's path is queued
		FmFileOperatorSync.setAsyncOperation(m_oOp, null, com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand.eUC_File_ContextCopy, oDoc.getAbsolutePath(), null);
		// With null arguments, copy runs the queued operation and returns 0. With no selection
		// list, the queued item is the dragged path itself.
		assertEquals(0, m_oOp.copy(null, null, oDest.getAbsolutePath()));
		assertEquals("A", read(new File(oDest, "a.txt")));
		assertTrue(oDoc.exists());

		// a selection: the checked files move into the drop folder
		File oFolder = new File(m_oRoot, "sub");
		write(new File(oFolder, "inner.txt"), "I");
		m_oOp.updateFileList();
		// With a selection list, the listed paths are the ones moved and the path argument is the
		// drop folder.
		FmFileOperatorSync.setAsyncOperation(m_oOp, null, com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand.eUC_File_ContextMove, oDest.getAbsolutePath(),
				Arrays.asList(oFolder.getAbsolutePath()));
		assertEquals(0, m_oOp.copy(null, null, oDest.getAbsolutePath()));
		assertFalse(oFolder.exists());
		assertEquals("I", read(new File(oDest, "sub/inner.txt")));
		// The move reports the drop folder as changed.
		assertTrue(m_oTreeUpdates.contains(oDest.getAbsolutePath()));

		// nothing queued any more
		assertEquals(1, m_oOp.copy(null, null, oDest.getAbsolutePath()));
	}

	@Test
	public void sameNameConflictsAndCopyIntoOwnFolder() throws IOException {
		File oA = write(new File(m_oRoot, "a.txt"), "new");
		File oB = write(new File(m_oRoot, "b.txt"), "B");
		File oDest = new File(m_oRoot, "dest");
		write(new File(oDest, "a.txt"), "old");
		List<String> oBoth = Arrays.asList(oA.getAbsolutePath(), oB.getAbsolutePath());

		// The clash on a.txt keeps the old copy, yet b.txt is still copied, and the result reports
		// the clash.
		assertEquals(FmFileDefine.RESULT_SAME_NAME, m_oOp.copyFiles(oBoth, oDest.getAbsolutePath(), false, false));
		assertEquals("old", read(new File(oDest, "a.txt")));
		assertEquals("B", read(new File(oDest, "b.txt")));

		// With the fourth argument true, the clash is overwritten.
		assertEquals(FmFileDefine.RESULT_OK, m_oOp.copyFiles(Collections.singletonList(oA.getAbsolutePath()), oDest.getAbsolutePath(), false, true));
		assertEquals("new", read(new File(oDest, "a.txt")));

		// a copy into its own folder takes a free name; a move there changes nothing
		assertEquals(FmFileDefine.RESULT_OK, m_oOp.copyFiles(Collections.singletonList(oA.getAbsolutePath()), m_oRoot.getAbsolutePath(), false, false));
		// The copy takes the first free name, "a (1).txt".
		assertEquals("new", read(new File(m_oRoot, "a (1).txt")));
		// With the third argument true, the same call is a move into the same folder and leaves
		// a.txt where it is.
		assertEquals(FmFileDefine.RESULT_OK, m_oOp.copyFiles(Collections.singletonList(oA.getAbsolutePath()), m_oRoot.getAbsolutePath(), true, false));
		assertTrue(oA.exists());
	}

	@Test
	public void folderCannotGoIntoItself() throws IOException {
		File oFolder = new File(m_oRoot, "top");
		File oChild = new File(oFolder, "child");
		write(new File(oChild, "x.txt"), "X");
		// Moving top into its own child is refused.
		assertEquals(FmFileDefine.RESULT_INTO_ITSELF, m_oOp.copyFiles(Collections.singletonList(oFolder.getAbsolutePath()), oChild.getAbsolutePath(), true, false));
		// Copying a folder into itself is refused even with overwrite set.
		assertEquals(FmFileDefine.RESULT_INTO_ITSELF, m_oOp.copyFiles(Collections.singletonList(oFolder.getAbsolutePath()), oFolder.getAbsolutePath(), false, true));
		assertTrue(new File(oChild, "x.txt").exists());
		assertFalse(new File(oChild, "top").exists());
	}

	@Test
	public void renameAndDelete() throws IOException {
		File oA = write(new File(m_oRoot, "a.txt"), "A");
		write(new File(m_oRoot, "b.txt"), "B");
		File oFolder = new File(m_oRoot, "folder");
		write(new File(oFolder, "deep/c.txt"), "C");

		// Renaming onto b.txt is refused, a name containing "/" is invalid, and the spaces around
		// " A.txt " are trimmed, giving A.txt.
		assertEquals(FmFileDefine.RESULT_SAME_NAME, m_oOp.rename(oA.getAbsolutePath(), "b.txt"));
		assertEquals(FmFileDefine.RESULT_INVALID_NAME, m_oOp.rename(oA.getAbsolutePath(), "a/b"));
		assertEquals(FmFileDefine.RESULT_OK, m_oOp.rename(oA.getAbsolutePath(), " A.txt "));
		assertTrue(new File(m_oRoot, "A.txt").exists());

		// Delete removes the folder together with its nested contents.
		assertEquals(FmFileDefine.RESULT_OK, m_oOp.delete(Collections.singletonList(oFolder.getAbsolutePath())));
		assertFalse(oFolder.exists());
		assertTrue(m_oTreeUpdates.contains(m_oRoot.getAbsolutePath()));
		List<String> oNames = new ArrayList<>();
		for (FmFileItem oItem : m_oOp.getFileListData().m_oFileAdapter.getFileList()) oNames.add(oItem.m_strName);
		// The list starts with ".." and no longer holds the deleted folder.
		assertEquals(Arrays.asList("..", "A.txt", "b.txt"), oNames);
	}
}
