package com.privenex.filemanager.webstorage.objects;

import java.io.File;

import com.privenex.filemanager.webstorage.WebStorageException;
import com.privenex.filemanager.webstorage.service.SimpleTreeNode;

/**
 * One cloud storage backend of one account: its session and its tree of entries.
 */
public abstract class WebStorageData
{
	// Set by a cancel from the progress dialog; the running transfer stops and the listener
	// that sees the result first clears it.
	public static boolean m_bCancel = false;

	/**
	 * m_bCancel is static, so one cancel reaches whatever operation of any backend is running.
	 */
	public abstract void login(String a_strUser, String a_strPassword) throws WebStorageException;

	public abstract void refreshEntryTree() throws WebStorageException;

	public abstract SimpleTreeNode getEntryTree();

	public abstract String encodeTitle(String a_strTitle);

	public abstract String decodeTitle(String a_strEncodedTitle);

	public abstract void createFolder(SimpleTreeNode a_oParent, String a_strTitle) throws WebStorageException;

	public abstract void removeEntry(SimpleTreeNode a_oNode) throws WebStorageException;

	public abstract void renameEntry(SimpleTreeNode a_oNode, String a_strNewName) throws WebStorageException, IllegalArgumentException;

	/**
	 * Rename and move also declare the unchecked IllegalArgumentException; copy declares only
	 * WebStorageException.
	 */
	public abstract void moveEntry(SimpleTreeNode a_oSrc, SimpleTreeNode a_oDst) throws WebStorageException, IllegalArgumentException;

	public abstract void copyEntry(SimpleTreeNode a_oSrc, SimpleTreeNode a_oDst) throws WebStorageException;

	public abstract void checkAvailableUserName(String a_strUser) throws WebStorageException;

	// 1 = uploaded, -1 = no upload session
	public abstract int uploadFile(SimpleTreeNode a_oFolder, File a_oFile) throws WebStorageException;

	// The path of the written file, or null when cancelled
	public abstract String downloadFile(SimpleTreeNode a_oNode, String a_strTargetPath) throws WebStorageException;
}
