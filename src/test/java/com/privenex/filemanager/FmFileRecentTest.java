/*
 * Tests the recent-documents list end to end under Robolectric. Opening a file through the
 * operator starts an editor chosen by extension and records the path in FmFileDatabase, and
 * FmFileRecent reads those rows back as ThumbnailItem entries. The test then checks that reopening
 * a file keeps its entry's id, that rename and delete through the operator update the list, and
 * that the list stops at RECENT_FILE_MAX.
 */
package com.privenex.filemanager;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import com.privenex.filemanager.database.FmFileDatabase;
import com.privenex.filemanager.operator.FmFileOperator;
import com.privenex.filemanager.tiffany.ThumbnailItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.util.Collections;
import java.util.List;

/** Opening a document starts its editor and records it; the recent list lives in the database. */
@RunWith(RobolectricTestRunner.class)
public class FmFileRecentTest {
	@Rule public TemporaryFolder m_oTmp = new TemporaryFolder();

	@Test
	public void openedDocumentsAreKeptNewestFirst() throws Exception {
		Activity oActivity = Robolectric.buildActivity(Activity.class).setup().get();
		FmFileOperator oOp = FmFileDomain.instance().createOperator(oActivity, 0);
		File oDoc = m_oTmp.newFile("report.docx");
		File oSheet = m_oTmp.newFile("data.xlsx");

		assertTrue(oOp.excuteFile(oActivity, oDoc.getAbsolutePath(), FmFileUtil.getExtType(oDoc.getName()), true));
		Intent oIntent = Shadows.shadowOf(oActivity).getNextStartedActivity();
		assertEquals("com.privenex.word.UxWordEditorActivity", oIntent.getComponent().getClassName());
		assertEquals(oDoc.getAbsolutePath(), oIntent.getStringExtra(FmFileDefine.EXTRA_FILE_PATH));
		// The sleeps between opens make each open strictly later than the one before, which the
		// newest-first assertions rely on.
		Thread.sleep(5);
		oOp.excuteFile(oActivity, oSheet.getAbsolutePath(), FmFileUtil.getExtType(oSheet.getName()), true);
		assertEquals("com.privenex.sheet.UxSheetEditorActivity", Shadows.shadowOf(oActivity).getNextStartedActivity().getComponent().getClassName());

		// read back through a new database connection
		List<FmFileDatabase.RecentItem> oRows = new FmFileDatabase(oActivity).getRecentFiles(0);
		// The rows come from a fresh FmFileDatabase, so both opens were written to storage and not
		// only held in memory.
		assertEquals(2, oRows.size());
		assertEquals(oSheet.getAbsolutePath(), oRows.get(0).m_strPath);

		List<ThumbnailItem> oItems = FmFileRecent.getInstance().getLimitedItems(oActivity);
		assertEquals("data.xlsx", oItems.get(0).getName());
		assertEquals(ThumbnailItem.DocType.Spreadsheet, oItems.get(0).getType());
		// Index 1 is report.docx, the older entry. Its id is kept to compare after the reopen and
		// the rename.
		int nDocId = oItems.get(1).m_nId;

		// reopening keeps the id; a renamed file follows, a deleted one drops out
		Thread.sleep(5);
		assertEquals(nDocId, FmFileRecent.getInstance().addRecentFile(oActivity, oDoc.getAbsolutePath()));
		// Builds the operator's list for the temporary folder before rename and delete act on
		// files in it.
		oOp.makeFileList(m_oTmp.getRoot().getAbsolutePath());
		assertEquals(FmFileDefine.RESULT_OK, oOp.rename(oDoc.getAbsolutePath(), "final.docx"));
		oOp.delete(Collections.singletonList(oSheet.getAbsolutePath()));
		oItems = FmFileRecent.getInstance().getLimitedItems(oActivity);
		// The deleted data.xlsx is gone, which leaves only the renamed document, still under its
		// old id.
		assertEquals(1, oItems.size());
		assertEquals(nDocId, oItems.get(0).m_nId);
		assertEquals(new File(m_oTmp.getRoot(), "final.docx").getAbsolutePath(), oItems.get(0).getFullPath());

		// Adds two more files than the cap while final.docx is still listed, so without the limit
		// the list would be longer than RECENT_FILE_MAX.
		for (int i = 0; i < FmFileDefine.RECENT_FILE_MAX + 2; i++)
			FmFileRecent.getInstance().addRecentFile(oActivity, m_oTmp.newFile("f" + i + ".doc").getAbsolutePath());
		assertEquals(FmFileDefine.RECENT_FILE_MAX, FmFileRecent.getInstance().getLimitedItems(oActivity).size());
	}
}
