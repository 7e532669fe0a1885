/*
 * Holds one process-wide instance whose map, guarded by its own lock, maps a "type:id" key to a
 * signed-in backend. login creates the backend with createData, signs in and loads the entry tree
 * before storing it. getNode then fetches the stored tree and walks it with findNode, which
 * compares each child's getName against the start of the rest of the path.
 */
package com.privenex.filemanager.webstorage.service;

import java.util.ArrayList;
import java.util.HashMap;

import com.privenex.filemanager.webstorage.WebStorageException;
import com.privenex.filemanager.webstorage.objects.BoxNetData;
import com.privenex.filemanager.webstorage.objects.GoogleData;
import com.privenex.filemanager.webstorage.objects.WebStorageData;

/**
 * Keeps the logged-in backend of each (service type, account): 1 = Google Docs, 2 = Box.
 * Entries are found by path: "/" is the root, "/Docs/a.doc" an entry in folder Docs.
 */
public class WebStorage
{
	public static final int SERVICE_GOOGLE = 1;
	public static final int SERVICE_BOXNET = 2;

	private static final WebStorage m_oInstance = new WebStorage();

	private final HashMap<String, WebStorageData> m_oDataMap = new HashMap<String, WebStorageData>();

	private WebStorage()
	{
	}

	public static WebStorage getInstance()
	{
		return m_oInstance;
	}

	private static String getKey(int a_nServiceType, String a_strId)
	{
		// For example, type 1 and id "user1" give "1:user1".
		return a_nServiceType + ":" + a_strId;
	}

	public static WebStorageData createData(int a_nServiceType)
	{
		if (a_nServiceType == SERVICE_GOOGLE)
			return new GoogleData();
		if (a_nServiceType == SERVICE_BOXNET)
			return new BoxNetData();
		throw new IllegalArgumentException("unknown service type " + a_nServiceType);
	}

	// Signs in, reads the entry tree and keeps the session; an earlier session of the account is dropped.
	public WebStorageData login(int a_nServiceType, String a_strId, String a_strPassword) throws WebStorageException
	{
		// The old session is removed first, so if login or refreshEntryTree throws, the account is
		// left with no stored session at all.
		removeData(a_nServiceType, a_strId);
		WebStorageData oData = createData(a_nServiceType);
		oData.login(a_strId, a_strPassword);
		oData.refreshEntryTree();
		// Only the map update holds the lock; signing in and reading the tree run outside it.
		synchronized (m_oDataMap)
		{
			m_oDataMap.put(getKey(a_nServiceType, a_strId), oData);
		}
		return oData;
	}

	public WebStorageData getData(int a_nServiceType, String a_strId)
	{
		synchronized (m_oDataMap)
		{
			return m_oDataMap.get(getKey(a_nServiceType, a_strId));
		}
	}

	public boolean isLogined(int a_nServiceType, String a_strId)
	{
		WebStorageData oData = getData(a_nServiceType, a_strId);
		// A stored session without a tree counts as logged out.
		return oData != null && oData.getEntryTree() != null;
	}

	public void removeData(int a_nServiceType, String a_strId)
	{
		synchronized (m_oDataMap)
		{
			m_oDataMap.remove(getKey(a_nServiceType, a_strId));
		}
	}

	// The name an entry is shown and saved under
	public static String getName(SimpleTreeNode a_oNode)
	{
		AbstractEntry oEntry = (AbstractEntry)a_oNode.getUserObject();
		String strName = oEntry.getEntryFullTitle();
		return strName != null ? strName : oEntry.getEntryTitle();
	}

	public static boolean isFolder(SimpleTreeNode a_oNode)
	{
		return ((AbstractEntry)a_oNode.getUserObject()).isFolder();
	}

	// The path of a folder node, ending in '/' ("/" for the root)
	public static String getFolderPath(SimpleTreeNode a_oFolder)
	{
		String strPath = "/";
		// The root has no parent and adds nothing. For folder B under A under the root, the path
		// grows "/" → "/B/" → "/A/B/".
		for (SimpleTreeNode oNode = a_oFolder; oNode.getParent() != null; oNode = oNode.getParent())
			strPath = "/" + getName(oNode) + strPath;
		return strPath;
	}

	public SimpleTreeNode getNode(int a_nServiceType, String a_strId, String a_strPath)
	{
		WebStorageData oData = getData(a_nServiceType, a_strId);
		// A missing session, tree or path gives null rather than an exception.
		if (oData == null || oData.getEntryTree() == null || a_strPath == null)
			return null;
		return findNode(oData.getEntryTree(), a_strPath);
	}

	// A path names children from the root, separated by '/'.
	public static SimpleTreeNode findNode(SimpleTreeNode a_oNode, String a_strPath)
	{
		String strRest = a_strPath;
		// Leading slashes are stripped, so "", "/" and "//" all name a_oNode itself.
		while (strRest.startsWith("/"))
			strRest = strRest.substring(1);
		if (strRest.length() == 0)
			return a_oNode;
		ArrayList<SimpleTreeNode> aoChildren = a_oNode.getChildArray();
		for (int i = 0; i < aoChildren.size(); i++)
		{
			SimpleTreeNode oChild = aoChildren.get(i);
			String strName = getName(oChild);
			// A name matches as a prefix; the checks below make sure the match ends at a '/' or at
			// the end of the path.
			if (strName == null || !strRest.startsWith(strName))
				continue;
			String strAfter = strRest.substring(strName.length());
			// With rest "Docs/a.doc", child "Docs" leaves "/a.doc" and is searched. A child "Do"
			// leaves "cs/a.doc" and is skipped at the next check. A trailing '/' still matches, as
			// in "Docs/".
			if (strAfter.length() == 0 || strAfter.equals("/"))
				return oChild;
			if (!isFolder(oChild) || !strAfter.startsWith("/"))
				continue;
			SimpleTreeNode oFound = findNode(oChild, strAfter);
			// When the subtree has no match the loop goes on, so a later sibling of the same name
			// is tried; the first hit in child order wins.
			if (oFound != null)
				return oFound;
		}
		return null;
	}
}
