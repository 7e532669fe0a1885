package com.privenex.filemanager.webstorage.objects.google;

/**
 * A folder entry. Its parent link equals the parent folder's self link.
 */
public class FolderEntry extends Entry
{
	/**
	 * The feed parser builds entries through this no-argument constructor.
	 */
	public FolderEntry()
	{
	}

	// a folder made locally carries no kind category
	@Override
	public Kind getKind()
	{
		return Kind.FOLDER;
	}

	// null for a folder directly under the root
	public String getParentLink()
	{
		return Link.find(links, REL_PARENT);
	}
}
