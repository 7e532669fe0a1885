package com.privenex.filemanager.webstorage.objects.google;

import java.util.List;

import com.google.api.client.util.Key;

/**
 * The feed of all documents of the account; "/<resource id>/contents" below it lists a folder.
 */
public class DocumentsFeed extends Feed
{
	/**
	 * Appended to DocumentsListUrl.getRoot().
	 */
	public static final String RELATIVE_URL = "default/private/full";

	/**
	 * Each Atom entry element of the feed.
	 */
	@Key("entry")
	public List<DocumentsEntry> documents;
}
