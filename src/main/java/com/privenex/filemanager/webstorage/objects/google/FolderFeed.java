package com.privenex.filemanager.webstorage.objects.google;

import java.util.List;

import com.google.api.client.util.Key;

/**
 * The feed of all folders of the account.
 */
public class FolderFeed extends Feed
{
	public static final String RELATIVE_URL = "default/private/full/-/folder";

	/**
	 * Each Atom entry element of the feed becomes one FolderEntry, in feed order.
	 */
	@Key("entry")
	public List<FolderEntry> folders;
}
