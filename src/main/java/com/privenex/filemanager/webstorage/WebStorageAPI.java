package com.privenex.filemanager.webstorage;

import java.util.ArrayList;
import java.util.HashMap;

import com.privenex.filemanager.webstorage.objects.WebStorageFile;
import com.privenex.filemanager.webstorage.service.AbstractEntry;
import com.privenex.filemanager.webstorage.service.SimpleTreeNode;
import com.privenex.filemanager.webstorage.service.WebStorage;

/**
 * Lists the folders of a logged-in account by path. Each (type, account, path) has its own
 * cursor, so a listing may run inside another one.
 */
public class WebStorageAPI
{
	private static final WebStorageAPI m_oInstance = new WebStorageAPI();

	private final HashMap<String, Integer> m_oCursorMap = new HashMap<String, Integer>();

	private WebStorageAPI()
	{
	}

	public static WebStorageAPI getInstance()
	{
		return m_oInstance;
	}

	private static String getKey(int a_nType, String a_strId, String a_strPath)
	{
		// The newline keeps the three parts apart. For example type 1, id "a" and path "/x" give
		// "1\na\n/x".
		return a_nType + "\n" + a_strId + "\n" + a_strPath;
	}

	// The first entry of the folder, or null when it is empty or unknown
	public synchronized WebStorageFile getFirst(int a_nType, String a_strId, String a_strPath)
	{
		// Restarts any listing of the same folder from its first entry.
		m_oCursorMap.put(getKey(a_nType, a_strId, a_strPath), Integer.valueOf(0));
		return getAt(a_nType, a_strId, a_strPath, 0);
	}

	// The entry after the last one returned for the same folder, or null at the end
	public synchronized WebStorageFile getNext(int a_nType, String a_strId, String a_strPath)
	{
		String strKey = getKey(a_nType, a_strId, a_strPath);
		Integer oCursor = m_oCursorMap.get(strKey);
		// Null when getFirst was never called for this folder, or its listing has already ended.
		if (oCursor == null)
			return null;
		// The cursor advances before the lookup, so repeated calls walk the children in order.
		int nIndex = oCursor.intValue() + 1;
		m_oCursorMap.put(strKey, Integer.valueOf(nIndex));
		return getAt(a_nType, a_strId, a_strPath, nIndex);
	}

	private WebStorageFile getAt(int a_nType, String a_strId, String a_strPath, int a_nIndex)
	{
		// The node is looked up again on every call. Children added or removed between calls shift
		// the index, so entries may be skipped or repeated.
		SimpleTreeNode oFolder = WebStorage.getInstance().getNode(a_nType, a_strId, a_strPath);
		if (oFolder == null || !WebStorage.isFolder(oFolder))
		{
			// Dropping the cursor ends the listing, so later getNext calls return null.
			m_oCursorMap.remove(getKey(a_nType, a_strId, a_strPath));
			return null;
		}
		ArrayList<SimpleTreeNode> aoChildren = oFolder.getChildArray();
		if (a_nIndex >= aoChildren.size())
		{
			m_oCursorMap.remove(getKey(a_nType, a_strId, a_strPath));
			return null;
		}
		SimpleTreeNode oChild = aoChildren.get(a_nIndex);
		AbstractEntry oEntry = (AbstractEntry)oChild.getUserObject();
		String strName = WebStorage.getName(oChild);
		// The folder path and the name are joined with nothing between them.
		return new WebStorageFile(strName, WebStorage.getFolderPath(oFolder) + strName, oEntry.isFolder());
	}
}
