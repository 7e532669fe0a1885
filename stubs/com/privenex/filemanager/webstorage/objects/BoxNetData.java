// Stand-in for the Box storage: a local folder per account (see the class comment).
package com.privenex.filemanager.webstorage.objects;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Properties;

import com.privenex.filemanager.webstorage.WebStorageException;
import com.privenex.filemanager.webstorage.service.AbstractEntry;
import com.privenex.filemanager.webstorage.service.SimpleTreeNode;

/**
 * Stand-in for the Box.net storage (no Box client is in the tree and the service can't be
 * reached here): a local folder plays the storage. The folder is the system property
 * "webstorage.boxnet.root" (default: <tmp>/boxnet). Its file accounts.properties holds the
 * accounts it accepts (id=password); each account's files are under the subfolder named by the id.
 * A wrong password fails with "403", an unknown account with "404".
 */
public class BoxNetData extends WebStorageData
{
	public static final String ROOT_PROPERTY = "webstorage.boxnet.root";
	public static final String ACCOUNTS_FILE = "accounts.properties";

	private File m_oAccountRoot = null;
	private SimpleTreeNode m_oRootTree = null;

	public static File getStorageRoot()
	{
		String strRoot = System.getProperty(ROOT_PROPERTY);
		if (strRoot == null || strRoot.length() == 0)
			strRoot = new File(System.getProperty("java.io.tmpdir"), "boxnet").getPath();
		return new File(strRoot);
	}

	private static Properties loadAccounts() throws WebStorageException
	{
		Properties oAccounts = new Properties();
		File oFile = new File(getStorageRoot(), ACCOUNTS_FILE);
		if (!oFile.exists())
			return oAccounts;
		try (InputStream oIn = new FileInputStream(oFile))
		{
			oAccounts.load(oIn);
		}
		catch (IOException e)
		{
			throw new WebStorageException(e);
		}
		return oAccounts;
	}

	@Override
	public void login(String a_strUser, String a_strPassword) throws WebStorageException
	{
		String strPassword = loadAccounts().getProperty(a_strUser);
		if (strPassword == null)
			throw new WebStorageException("404", null);
		if (!strPassword.equals(a_strPassword))
			throw new WebStorageException("403", null);
		m_oAccountRoot = new File(getStorageRoot(), a_strUser);
		m_oAccountRoot.mkdirs();
	}

	private void checkSession() throws WebStorageException
	{
		if (m_oAccountRoot == null)
			throw new WebStorageException("not logged in", null);
	}

	@Override
	public void refreshEntryTree() throws WebStorageException
	{
		checkSession();
		m_oRootTree = new SimpleTreeNode(true);
		m_oRootTree.setUserObject(new BoxEntry(m_oAccountRoot, null));
		addChildren(m_oRootTree);
	}

	private void addChildren(SimpleTreeNode a_oFolder)
	{
		File[] aoFiles = getFile(a_oFolder).listFiles();
		if (aoFiles == null)
			return;
		Arrays.sort(aoFiles);
		for (File oFile : aoFiles)
		{
			SimpleTreeNode oNode = new SimpleTreeNode();
			oNode.setUserObject(new BoxEntry(oFile, oFile.getName()));
			a_oFolder.add(oNode);
			if (oFile.isDirectory())
				addChildren(oNode);
		}
	}

	private static File getFile(SimpleTreeNode a_oNode)
	{
		return ((BoxEntry)a_oNode.getUserObject()).m_oFile;
	}

	@Override
	public SimpleTreeNode getEntryTree()
	{
		return m_oRootTree;
	}

	@Override
	public String encodeTitle(String a_strTitle)
	{
		return a_strTitle;
	}

	@Override
	public String decodeTitle(String a_strEncodedTitle)
	{
		return a_strEncodedTitle;
	}

	@Override
	public void createFolder(SimpleTreeNode a_oParent, String a_strTitle) throws WebStorageException
	{
		checkSession();
		File oFolder = new File(getFile(a_oParent), a_strTitle);
		if (!oFolder.mkdir())
			throw new WebStorageException(new IOException("cannot create " + a_strTitle));
		SimpleTreeNode oNode = new SimpleTreeNode();
		oNode.setUserObject(new BoxEntry(oFolder, a_strTitle));
		a_oParent.add(oNode);
	}

	private static void delete(File a_oFile)
	{
		File[] aoFiles = a_oFile.listFiles();
		if (aoFiles != null)
		{
			for (File oFile : aoFiles)
				delete(oFile);
		}
		a_oFile.delete();
	}

	@Override
	public void removeEntry(SimpleTreeNode a_oNode) throws WebStorageException
	{
		checkSession();
		if (a_oNode == m_oRootTree)
			return;
		delete(getFile(a_oNode));
		a_oNode.getParent().getChildArray().remove(a_oNode);
	}

	@Override
	public void renameEntry(SimpleTreeNode a_oNode, String a_strNewName) throws WebStorageException, IllegalArgumentException
	{
		checkSession();
		if (a_oNode == m_oRootTree)
			return;
		File oFile = getFile(a_oNode);
		File oNew = new File(oFile.getParentFile(), a_strNewName);
		if (oNew.exists() || !oFile.renameTo(oNew))
			throw new IllegalArgumentException(a_strNewName);
		a_oNode.setUserObject(new BoxEntry(oNew, a_strNewName));
		reattach(a_oNode);
	}

	// The files under a renamed or moved folder have new paths.
	private void reattach(SimpleTreeNode a_oNode)
	{
		File oFile = getFile(a_oNode);
		for (SimpleTreeNode oChild : a_oNode.getChildArray())
		{
			File oChildFile = new File(oFile, getFile(oChild).getName());
			oChild.setUserObject(new BoxEntry(oChildFile, oChildFile.getName()));
			reattach(oChild);
		}
	}

	@Override
	public void moveEntry(SimpleTreeNode a_oSrc, SimpleTreeNode a_oDst) throws WebStorageException, IllegalArgumentException
	{
		checkSession();
		if (a_oSrc == m_oRootTree || !((BoxEntry)a_oDst.getUserObject()).isFolder())
			return;
		File oFile = getFile(a_oSrc);
		File oNew = new File(getFile(a_oDst), oFile.getName());
		if (oNew.exists() || !oFile.renameTo(oNew))
			throw new IllegalArgumentException(oFile.getName());
		a_oSrc.getParent().getChildArray().remove(a_oSrc);
		a_oSrc.setUserObject(new BoxEntry(oNew, oNew.getName()));
		reattach(a_oSrc);
		a_oDst.add(a_oSrc);
	}

	private static void copy(File a_oSrc, File a_oDst) throws IOException
	{
		if (a_oSrc.isDirectory())
		{
			a_oDst.mkdir();
			File[] aoFiles = a_oSrc.listFiles();
			if (aoFiles != null)
			{
				for (File oFile : aoFiles)
					copy(oFile, new File(a_oDst, oFile.getName()));
			}
			return;
		}
		try (InputStream oIn = new FileInputStream(a_oSrc); OutputStream oOut = new FileOutputStream(a_oDst))
		{
			byte[] abBuffer = new byte[40960];
			int nRead;
			while ((nRead = oIn.read(abBuffer)) != -1)
				oOut.write(abBuffer, 0, nRead);
		}
	}

	@Override
	public void copyEntry(SimpleTreeNode a_oSrc, SimpleTreeNode a_oDst) throws WebStorageException
	{
		checkSession();
		File oNew = new File(getFile(a_oDst), getFile(a_oSrc).getName());
		try
		{
			copy(getFile(a_oSrc), oNew);
		}
		catch (IOException e)
		{
			throw new WebStorageException(e);
		}
		SimpleTreeNode oNode = new SimpleTreeNode();
		oNode.setUserObject(new BoxEntry(oNew, oNew.getName()));
		a_oDst.add(oNode);
		if (oNew.isDirectory())
			addChildren(oNode);
	}

	@Override
	public void checkAvailableUserName(String a_strUser) throws WebStorageException
	{
		if (loadAccounts().getProperty(a_strUser) != null)
			throw new WebStorageException("409", null);
	}

	@Override
	public int uploadFile(SimpleTreeNode a_oFolder, File a_oFile) throws WebStorageException
	{
		if (m_oAccountRoot == null)
			return -1;
		File oNew = new File(getFile(a_oFolder), a_oFile.getName());
		try
		{
			copy(a_oFile, oNew);
		}
		catch (IOException e)
		{
			throw new WebStorageException(e);
		}
		for (SimpleTreeNode oChild : a_oFolder.getChildArray())
		{
			if (getFile(oChild).equals(oNew))
				return 1;
		}
		SimpleTreeNode oNode = new SimpleTreeNode();
		oNode.setUserObject(new BoxEntry(oNew, oNew.getName()));
		a_oFolder.add(oNode);
		return 1;
	}

	@Override
	public String downloadFile(SimpleTreeNode a_oNode, String a_strTargetPath) throws WebStorageException
	{
		checkSession();
		if (m_bCancel)
			return null;
		File oTarget = new File(a_strTargetPath);
		try (InputStream oIn = new FileInputStream(getFile(a_oNode)); OutputStream oOut = new FileOutputStream(oTarget))
		{
			byte[] abBuffer = new byte[40960];
			int nRead;
			while ((nRead = oIn.read(abBuffer)) != -1)
			{
				if (m_bCancel)
					break;
				oOut.write(abBuffer, 0, nRead);
			}
		}
		catch (IOException e)
		{
			throw new WebStorageException(e);
		}
		return oTarget.getPath();
	}

	private static class BoxEntry implements AbstractEntry
	{
		final File m_oFile;
		final String m_strTitle;

		BoxEntry(File a_oFile, String a_strTitle)
		{
			m_oFile = a_oFile;
			m_strTitle = a_strTitle;
		}

		@Override
		public String getEntryId()
		{
			return m_strTitle == null ? null : m_oFile.getPath();
		}

		@Override
		public String getEntryTitle()
		{
			return m_strTitle;
		}

		@Override
		public String getEntryFullTitle()
		{
			return m_strTitle;
		}

		@Override
		public Kind getKind()
		{
			return m_oFile.isDirectory() ? Kind.FOLDER : Kind.FILE;
		}

		@Override
		public boolean isFolder()
		{
			return m_oFile.isDirectory();
		}

		@Override
		public long getSize()
		{
			return m_oFile.isDirectory() ? 0 : m_oFile.length();
		}

		/**
		 * Box keeps a creation time for each item apart from its modification time, but this stub
		 * reports the file's last-modified time for both getCreated and getUpdated.
		 */
		@Override
		public long getCreated()
		{
			return m_oFile.lastModified();
		}

		@Override
		public long getUpdated()
		{
			return m_oFile.lastModified();
		}
	}
}
