package com.privenex.filemanager.webstorage.service;

/**
 * One entry (folder or document) of a web storage tree.
 */
public interface AbstractEntry
{
	// toString() gives the lower-case kind term the Documents List uses ("folder", "document", ...)
	public enum Kind
	{
		FOLDER, DOCUMENT, SPREADSHEET, PRESENTATION, PDF, FILE;

		@Override
		public String toString()
		{
			return name().toLowerCase();
		}

		public static Kind fromTerm(String a_strTerm)
		{
			// Both a null term and an unknown term give null.
			if (a_strTerm == null)
				return null;
			// Keeps only the text after the last '#', so a scheme URI ending "#folder" and a bare
			// "folder" both match. With no '#', lastIndexOf is -1 and the whole term is kept.
			String strTerm = a_strTerm.substring(a_strTerm.lastIndexOf('#') + 1);
			for (Kind eKind : values())
			{
				if (eKind.toString().equalsIgnoreCase(strTerm))
					return eKind;
			}
			return null;
		}
	}

	public String getEntryId();

	public String getEntryTitle();

	public String getEntryFullTitle();

	public Kind getKind();

	public boolean isFolder();

	public long getSize();

	public long getCreated();

	public long getUpdated();
}
