/*
 * Checks FmFileListData against a real temporary folder that holds three sized and dated files,
 * one dot-file and two folders. setUp writes them and loads the folder. Each test reads the
 * visible order back through getCount and getFileItem, so every assertion sees the list after
 * sorting and filtering. One test walks sort keys and directions; the other checks the filters and
 * which checked paths outlast a reload.
 */
package com.privenex.filemanager;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Sorting, filtering and checked state of one folder's list. */
public class FmFileListDataTest {
	@Rule public TemporaryFolder m_oTmp = new TemporaryFolder();
	private FmFileListData m_oData;

	private void file(String a_strName, int a_nSize, long a_lDate) throws IOException {
		File oFile = new File(m_oTmp.getRoot(), a_strName);
		// Writes a_nSize single-byte characters, so the file's length in bytes equals a_nSize; for
		// example b.xls is 30 bytes.
		try (FileWriter oWriter = new FileWriter(oFile)) { for (int i = 0; i < a_nSize; i++) oWriter.write('x'); }
		// The date is set after the writer is closed, so the writing does not overwrite it; the
		// values are in milliseconds.
		oFile.setLastModified(a_lDate);
	}

	private List<String> names() {
		List<String> oNames = new ArrayList<>();
		for (int i = 0; i < m_oData.getCount(); i++) oNames.add(m_oData.getFileItem(i).m_strName);
		return oNames;
	}

	@Before
	public void setUp() throws IOException {
		file("b.xls", 30, 3000000L);
		file("A.doc", 10, 1000000L);
		file("c.txt", 20, 2000000L);
		file(".hidden", 1, 1000L);
		new File(m_oTmp.getRoot(), "zeta").mkdir();
		new File(m_oTmp.getRoot(), "Alpha").mkdir();
		m_oData = new FmFileListData(m_oTmp.getRoot().getAbsolutePath());
		assertTrue(m_oData.loadLocalFolder(0));
	}

	@Test
	public void foldersFirstThenSortKey() {
		assertEquals(Arrays.asList("Alpha", "zeta", "A.doc", "b.xls", "c.txt"), names());
		m_oData.setSort(FmFileDefine.SORT_BY_SIZE, false);
		// In descending size the folders still come first, then b.xls (30), c.txt (20) and A.doc
		// (10).
		assertEquals(Arrays.asList("zeta", "Alpha", "b.xls", "c.txt", "A.doc"), names());
		m_oData.setSort(FmFileDefine.SORT_BY_DATE, true);
		// Ascending date gives A.doc (1000000), c.txt (2000000), b.xls (3000000).
		assertEquals(Arrays.asList("Alpha", "zeta", "A.doc", "c.txt", "b.xls"), names());
		m_oData.toggleSort(FmFileDefine.SORT_BY_TYPE);
		// Toggling to a new key keeps the direction ascending, so the extensions run doc, txt,
		// xls.
		assertEquals(Arrays.asList("Alpha", "zeta", "A.doc", "c.txt", "b.xls"), names());
		m_oData.toggleSort(FmFileDefine.SORT_BY_TYPE);
		assertFalse(m_oData.isAscending());
		// A second toggle on the same key flips the direction to descending: xls, txt, doc, with
		// the folders reversed as well.
		assertEquals(Arrays.asList("zeta", "Alpha", "b.xls", "c.txt", "A.doc"), names());

		FmFileItem oUp = new FmFileItem();
		oUp.m_strName = "..";
		oUp.m_bIsFolder = true;
		m_oData.addFileItem(oUp);
		m_oData.sort();
		// ".." comes first even though the order is descending.
		assertEquals("..", m_oData.getFileItem(0).m_strName);
	}

	@Test
	public void filtersAndCheckedStateSurviveReload() throws IOException {
		assertFalse(names().contains(".hidden"));

		m_oData.setChecked(names().indexOf("c.txt"), true);
		file("d.txt", 1, 1000L);
		m_oData.setFolderOnly(true);
		m_oData.loadLocalFolder(0);
		assertEquals(Arrays.asList("Alpha", "zeta"), names());
		// Only c.txt was checked, and folder-only hides it, so no selected path survives the
		// reload.
		assertTrue(m_oData.getSelectedFilePaths().isEmpty());

		m_oData.setFolderOnly(false);
		m_oData.setChecked(0, true);
		m_oData.loadLocalFolder(0);
		// Row 0 is the folder Alpha; its check survives the reload and comes back as an absolute
		// path.
		assertEquals(Arrays.asList(new File(m_oTmp.getRoot(), "Alpha").getAbsolutePath()), m_oData.getSelectedFilePaths());
		assertFalse(new FmFileListData(new File(m_oTmp.getRoot(), "missing").getAbsolutePath()).loadLocalFolder(0));
	}
}
