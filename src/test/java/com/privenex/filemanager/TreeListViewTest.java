/*
 * Builds a folder tree over a temporary storage root holding folders A (with A1) and B and a file
 * f.txt, with MTPSyncManager's storage root property pointing at it. A TreeListView gets a plain
 * adapter, a children loader that asks FmFileOperator for the folder list and wraps each folder in
 * a FolderTreeEntry, and an expand listener that forwards to the operator. The operator's notify
 * listener is the tree, so folders created or deleted through the operator reach the rows. The one
 * test reads row names in adapter order through expanding and collapsing, through operator
 * changes, and after a folder is deleted on disk behind the tree.
 */
package com.privenex.filemanager;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privenex.filemanager.operator.FmFileOperator;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/** The folder tree expands and collapses over the operator's folder lists and follows folder changes. */
@RunWith(RobolectricTestRunner.class)
public class TreeListViewTest {
	@Rule public TemporaryFolder m_oTmp = new TemporaryFolder();
	private Activity m_oActivity;
	private FmFileOperator m_oOp;
	private TreeListAdapter<IFolderTreeEntry> m_oAdapter;
	private TreeListView m_oTree;
	private File m_oRoot;

	@Before
	public void setUp() throws Exception {
		m_oRoot = m_oTmp.newFolder("storage");
		// Set before the operator is created so its folder lists are read under the temporary
		// root.
		System.setProperty(MTPSyncManager.PROPERTY_STORAGE_ROOT, m_oRoot.getAbsolutePath());
		new File(m_oRoot, "A/A1").mkdirs();
		new File(m_oRoot, "B").mkdirs();
		// A plain file, which the tree's rows, listing folders only, are expected not to show.
		new File(m_oRoot, "f.txt").createNewFile();

		m_oActivity = Robolectric.buildActivity(Activity.class).setup().get();
		m_oOp = FmFileDomain.instance().createOperator(m_oActivity, 0);
		m_oOp.makeFileList(m_oRoot.getAbsolutePath());
		// Views are never inspected; rows() reads names straight from the adapter's items.
		m_oAdapter = new TreeListAdapter<IFolderTreeEntry>(m_oActivity, 0) {
			@Override
			public View getView(int a_nPosition, View a_oView, ViewGroup a_oParent) {
				return new TextView(getContext());
			}
		};
		m_oTree = new TreeListView(m_oActivity);
		m_oTree.setAdapter(m_oAdapter);
		// loads children the way FmFileTreeListActivity's OnFolderTreeExpandedListener does
		m_oTree.setOnLoadChildrenListener(new TreeListView.OnLoadChildrenListener() {
			public List<IFolderTreeEntry> onLoadChildren(TreeListView a_oView, FolderTreeEntry a_oParent) {
				FmFileListData oFolders = m_oOp.getFolderListAt(a_oParent.getFileItem().getAbsolutePath());
				// A null folder list is passed on to the tree as null.
				if (oFolders == null) return null;
				List<IFolderTreeEntry> oChildren = new ArrayList<>();
				// The database is opened for the filter below and released once all children are
				// built.
				MTPSyncManager.createDataBaseInstance(m_oActivity);
				for (int i = 0; i < oFolders.getCount(); i++) {
					FmFileItem oItem = oFolders.getFileItem(i);
					// Folders under the MTP storage path are kept only if MTPSyncManager knows
					// them.
					if (FmFileUtil.isUseMTPStoragePath(oItem.getAbsolutePath()) && !MTPSyncManager.isFieldExist(oItem.getAbsolutePath()))
						continue;
					FolderTreeEntry oEntry = new FolderTreeEntry(oItem);
					oEntry.setParent(a_oParent);
					oChildren.add(oEntry);
					a_oView.setMighthavaChild(oEntry);
				}
				a_oParent.sortChildren();
				MTPSyncManager.releaseDataBaseInstance();
				return oChildren;
			}
		});
		m_oTree.setOnExpandStateChangedListener(new TreeListView.OnExpandStateChangedListener() {
			public void onShowFolderContents(TreeListView a_oView, FmFileItem a_oChanged, FmFileItem a_oParent) {
				m_oOp.showFolderContents(m_oActivity, a_oChanged, a_oParent);
			}
		});
		FmFileItem oRootItem = new FmFileItem();
		// Only the path is set, so the root row's name reads as "" in rows().
		oRootItem.m_strPath = m_oRoot.getAbsolutePath();
		FolderTreeEntry oRootEntry = new FolderTreeEntry(oRootItem);
		m_oAdapter.add(oRootEntry);
		m_oTree.createFolderTreeInfoWith(oRootEntry, 0);
		// From here on the operator's create and delete notifications update the tree.
		m_oOp.setNotifyUpdateListener(m_oTree);
	}

	@After
	public void tearDown() {
		System.clearProperty(MTPSyncManager.PROPERTY_STORAGE_ROOT);
	}

	private List<String> rows() {
		List<String> oRows = new ArrayList<>();
		for (int i = 0; i < m_oAdapter.getCount(); i++) oRows.add(m_oAdapter.getItem(i).getFileItem().m_strName);
		return oRows;
	}

	@Test
	public void expandCollapseAndFollowChanges() {
		// Setup has already listed the root's folders; A has a child (A1), B has none.
		assertEquals(Arrays.asList("", "A", "B"), rows());
		assertTrue(m_oAdapter.getItem(1).hasChildren());
		assertFalse(m_oAdapter.getItem(2).hasChildren());

		m_oTree.onClick(null, 1);
		assertEquals(Arrays.asList("", "A", "A1", "B"), rows());

		// Collapsing the root hides every row below it.
		m_oTree.onClick(null, 0);
		assertEquals(Arrays.asList(""), rows());
		m_oTree.expand(0);
		// Re-expanding the root also restores A's own expanded state, so A1 shows again.
		assertEquals(Arrays.asList("", "A", "A1", "B"), rows());

		m_oTree.onClick(null, 1);
		assertEquals(Arrays.asList("", "A", "B"), rows());

		// folder changes made through the operator reach the tree
		assertEquals(FmFileDefine.RESULT_OK, m_oOp.createFolder("C"));
		// Compared as a set because the position of the new folder C isn't asserted.
		assertEquals(new HashSet<>(Arrays.asList("", "A", "B", "C")), new HashSet<>(rows()));
		m_oOp.delete(Collections.singletonList(new File(m_oRoot, "A").getAbsolutePath()));
		assertEquals(new HashSet<>(Arrays.asList("", "B", "C")), new HashSet<>(rows()));
		// The size check catches a duplicated row that the set comparison would hide.
		assertEquals(3, rows().size());

		// a folder removed behind the tree's back: its indicator walks up and leaves the other rows
		List<String> aLeft = rows().subList(0, 2);
		assertTrue(new File(m_oRoot, rows().get(2)).delete());
		m_oTree.onClick(null, 2);
		assertEquals(aLeft, rows());
	}
}
