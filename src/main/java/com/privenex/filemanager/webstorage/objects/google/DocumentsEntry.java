package com.privenex.filemanager.webstorage.objects.google;

import java.util.ArrayList;
import java.util.List;

/**
 * A document entry (document, spreadsheet, presentation, pdf or any file).
 */
public class DocumentsEntry extends Entry
{
	// The format names the export URLs take
	public enum ExportFormat
	{
		/**
		 * The constant names are used as text: "." + doc gives ".doc".
		 */
		doc, xls, ppt
	}

	public DocumentsEntry()
	{
	}

	// all parent folder links, or null when the entry is directly under the root
	public List<String> getParentLinkList()
	{
		// Null both when there are no links and when none of them is a parent link.
		if (links == null)
			return null;
		ArrayList<String> astrParents = new ArrayList<String>();
		for (Link oLink : links)
		{
			if (REL_PARENT.equals(oLink.rel))
				astrParents.add(oLink.href);
		}
		// Empty becomes null, so callers test for null only.
		return astrParents.isEmpty() ? null : astrParents;
	}

	public String getContentSrc()
	{
		return content == null ? null : content.src;
	}

	// Native documents are exported in the matching office format; other files are fetched as
	// they are (null).
	public ExportFormat getExportFormat()
	{
		Kind eKind = getKind();
		if (eKind == Kind.DOCUMENT)
			return ExportFormat.doc;
		if (eKind == Kind.SPREADSHEET)
			return ExportFormat.xls;
		if (eKind == Kind.PRESENTATION)
			return ExportFormat.ppt;
		return null;
	}

	@Override
	public String getEntryFullTitle()
	{
		ExportFormat eFormat = getExportFormat();
		if (title == null || eFormat == null)
			return title;
		// For a document titled "Report" this gives "Report.doc". "Report.DOCX" is kept as it is
		// because the match ignores case.
		String strExt = "." + eFormat;
		if (title.toLowerCase().endsWith(strExt) || title.toLowerCase().endsWith(strExt + "x"))
			return title;
		return title + strExt;
	}
}
