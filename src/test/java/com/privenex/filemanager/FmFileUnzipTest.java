/*
 * Tests FmFileUnzip's shared instance with zips built in a temporary folder. openZip extracts a
 * whole archive under getZipTempPath and records the zip's path until RemoveZipTemp deletes that
 * folder and clears the path. extract refuses an entry whose name climbs out of the target, and
 * openZip gives null for a missing file.
 */
package com.privenex.filemanager;

import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Browsing a zip extracts it into the temporary folder; extracting refuses entries that leave the target. */
public class FmFileUnzipTest {
	@Rule public TemporaryFolder m_oTmp = new TemporaryFolder();

	private File zip(String a_strName, String... a_astrEntries) throws IOException {
		File oZip = new File(m_oTmp.getRoot(), a_strName);
		try (ZipOutputStream oOut = new ZipOutputStream(new FileOutputStream(oZip))) {
			for (String strEntry : a_astrEntries) {
				oOut.putNextEntry(new ZipEntry(strEntry));
				// Entries ending in "/" are folders and get no data. Each file holds "text of"
				// plus its own name, so a content check can match it to its entry.
				if (!strEntry.endsWith("/")) oOut.write(("text of " + strEntry).getBytes());
				oOut.closeEntry();
			}
		}
		return oZip;
	}

	@Test
	public void openZipThenRemoveTemp() throws IOException {
		File oZip = zip("pack.zip", "docs/", "docs/a.txt", "b.txt");
		String strFolder = FmFileUnzip.instance().openZip(oZip.getAbsolutePath());
		assertTrue(strFolder.startsWith(FmFileUnzip.instance().getZipTempPath()));
		assertEquals("text of docs/a.txt", new String(Files.readAllBytes(new File(strFolder, "docs/a.txt").toPath())));
		assertTrue(new File(strFolder, "b.txt").isFile());
		assertEquals(oZip.getAbsolutePath(), FmFileUnzip.instance().getZipFilePath());

		FmFileUnzip.instance().RemoveZipTemp();
		assertFalse(new File(strFolder).exists());
		// Removing the temp folder also clears the zip path, so getZipFilePath is null again.
		assertNull(FmFileUnzip.instance().getZipFilePath());
	}

	@Test
	public void entryOutsideTheTargetFails() throws IOException {
		File oZip = zip("evil.zip", "../escape.txt");
		File oDest = new File(m_oTmp.getRoot(), "out");
		// "../escape.txt" would land beside out. extract returns RESULT_FAIL, and no such file is
		// written there.
		assertEquals(FmFileDefine.RESULT_FAIL, FmFileUnzip.instance().extract(oZip.getAbsolutePath(), oDest.getAbsolutePath()));
		assertFalse(new File(m_oTmp.getRoot(), "escape.txt").exists());
		assertNull(FmFileUnzip.instance().openZip(new File(m_oTmp.getRoot(), "none.zip").getAbsolutePath()));
	}
}
