package com.privenex.filemanager.webstorage.objects;

/**
 * One entry of a web storage folder, as WebStorageAPI lists it.
 */
public class WebStorageFile
{
	/**
	 * The bare name, with no folder part.
	 */
	public String name;
	// full path of the entry, e.g. "/Docs/report.doc"
	public String path;
	/**
	 * Taken from the entry's own folder flag.
	 */
	public boolean isFolder;

	public WebStorageFile(String a_strName, String a_strPath, boolean a_bFolder)
	{
		name = a_strName;
		path = a_strPath;
		isFolder = a_bFolder;
	}
}
