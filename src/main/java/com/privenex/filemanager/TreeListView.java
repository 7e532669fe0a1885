package com.privenex.filemanager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.privenex.filemanager.database.FmFileDatabase;
import com.privenex.filemanager.operator.FmFileOperator;

import java.io.File;
import java.util.List;

/**
 * This class support tree framework on {@link ListView}. the {@link TreeListView} inherited ListView. so
 * users can use ListView. you can get expand, tree depth, state of tree list item. also, you can define
 * event when tree item should be showed child.
 */
public class TreeListView extends ListView
								implements FmFileOperator.IUpdateFolderListListener,
											TreeListAdapter.OnIndicatorClickListener {
	/* tree entries. */
	public FolderTreeEntries m_oFolderTree = null;
	/* the last tree depth. */
	private int m_nLastDepth = 0;

	/**
     * {@link OnLoadChildrenListener} the event listener implementation when item is to be expand.
     */
    private OnLoadChildrenListener mOnLoadChildrenListener;
    /**
     * {@link OnExpandStateChangedListener} the event listener implementation when item state is to be changed.
     */
    private OnExpandStateChangedListener mOnExpandStateChangedListener;

    /** the {@link ListAdapter} which container has tree entries. */
    private TreeListAdapter<IFolderTreeEntry> mAdapter;

    // the file database.
    FmFileDatabase m_oFileDB = null;
    Context m_oContext = null;

	/** mode of this Adapter. */
	int	m_nAdapterMode = 0;

	public TreeListView(Context context) {
		super(context);
		setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		m_oContext = context;
		if(m_oFileDB == null) {
			m_oFileDB = new FmFileDatabase(context);
		}
	}

	public TreeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		m_oContext = context;
		if(m_oFileDB == null) {
			m_oFileDB = new FmFileDatabase(context);
		}
	}

	public TreeListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        m_oContext = context;
        if(m_oFileDB == null) {
			m_oFileDB = new FmFileDatabase(context);
		}
    }

	/**
	 * define event listener when list item to be expand.
	 * @param listener
	 */
    public void setOnLoadChildrenListener(final OnLoadChildrenListener listener) {
        mOnLoadChildrenListener = listener;
    }

    /**
     * define event listener when list item expandedstate is changed.
     * @param listener
     */
    public void setOnExpandStateChangedListener(final OnExpandStateChangedListener listener) {
        mOnExpandStateChangedListener = listener;
    }

    /**
     * define list adapter. if adapter is not TreeListAdapter, it will generate exception.
     */
    @Override
    public void setAdapter(final ListAdapter adapter) {
        // Only a TreeListAdapter is accepted, because the view depends on its entry lookups and
        // indicator click callback.
        if (!(adapter instanceof TreeListAdapter)) {
            throw new IllegalArgumentException();
        }
        mAdapter = (TreeListAdapter<IFolderTreeEntry>) adapter;

        mAdapter.setOnIndicatorClickListener(this);

        super.setAdapter(adapter);
    }

    /**
     * Moves focus to the clicked entry. if its folder no longer exists, falls back to the nearest existing ancestor.
     */
    @Override
	public boolean performItemClick(View view, int position, long id){
    	FolderTreeEntry item = (FolderTreeEntry) getItemAtPosition(position);

    	// Mode 0 is the only mode that checks whether the clicked folder still exists; the file
    	// manager root path is always skipped.
    	if(m_nAdapterMode == 0
    		&& !item.getFileItem().getAbsolutePath().equals(FmFileDefine.ROOT_FILE_MANAGER_PATH)) {

			File oFile = new File(item.getFileItem().getAbsolutePath());

			// The MTP database instance is opened for the existence checks and released below; the
			// loop must reach a break so the release is reached.
			MTPSyncManager.createDataBaseInstance(m_oContext);

			// folder not found
			if(!oFile.exists() || (FmFileUtil.isUseMTPStoragePath(oFile.getAbsolutePath()) && !MTPSyncManager.isFieldExist(oFile.getAbsolutePath()))) {
				// Walks up the parent chain until an existing folder is found, refreshing each
				// parent's folder list on the way. Stops at "/" or the file manager root even if
				// those do not exist.
				while(true) {
					IFolderTreeEntry oParent = item.getParent();

					if(oParent != null) {
						File oFile2 = new File(oParent.getFileItem().getAbsolutePath());

						// For a parent to count as existing it must exist on disk and, if it is
						// an MTP storage path, also be present in the MTP database.
						if(oFile2.exists() && (!FmFileUtil.isUseMTPStoragePath(oFile2.getAbsolutePath()) || MTPSyncManager.isFieldExist(oFile2.getAbsolutePath()))) {
							// find parent position
							position = mAdapter.getPosition(oParent);
							setListItemFocus(position);
							oParent.setSelected(true);

							onUpdateFolderList(oParent.getFileItem().getAbsolutePath());

							if(oParent.getParent() == null) {
								// mOnExpandStateChangedListener is used without a null check on
								// this path; initAdapter sets it to null, so a click after
								// initAdapter and before a new listener is set throws here.
								mOnExpandStateChangedListener.onShowFolderContents(this, oParent.getFileItem(), null);
							}
							else {
								mOnExpandStateChangedListener.onShowFolderContents(this, oParent.getFileItem(), oParent.getParent().getFileItem());
							}

							break;
						}
					}

					if(item.getFileItem().getAbsolutePath().equals("/") ||
							item.getFileItem().getAbsolutePath().equals(FmFileDefine.ROOT_FILE_MANAGER_PATH)) {
						// find root position
						position = mAdapter.getPosition(item);
						setListItemFocus(position);
						item.setSelected(true);

						onUpdateFolderList(item.getFileItem().getAbsolutePath());

						if(item.getParent() == null) {
							mOnExpandStateChangedListener.onShowFolderContents(this, item.getFileItem(), null);
						}
						else {
							mOnExpandStateChangedListener.onShowFolderContents(this, item.getFileItem(), item.getParent().getFileItem());
						}

						break;
					}
					else {
						// Reached when no usable parent was found; oParent is dereferenced here,
						// so an entry without a parent that is not "/" or the root path throws a
						// NullPointerException.
						onUpdateFolderList(oParent.getFileItem().getAbsolutePath());
						item = (FolderTreeEntry)oParent;
					}
				}
			}

			MTPSyncManager.releaseDataBaseInstance();
		}

    	// position may have been replaced by the surviving parent's row, so the focus and the base
    	// click handling use that row.
    	m_oFolderTree.setFocusPosition(position);
        item.setSelected(true);
        return super.performItemClick(view, position, id);
    }

    /**
     * remove all items(entries) on tree.
     */
	public void initAdapter() {
		mOnExpandStateChangedListener = null;
		collapse(0);
		mAdapter.clear();
	}

	/**
	 * construct a item(entry) that parent entry. it will show on head of device item in tree framework.
	 * @param a_oRootEntry : root item(entry).
	 * @return always true.
	 */
	public boolean createFolderTreeInfoWith(FolderTreeEntry a_oRootEntry, int a_nAdapterMode) {
		// Any current expansion under the root is collapsed before the tree is replaced, so
		// adapter rows do not outlive their entries.
		collapse(0);

		if(m_oFolderTree == null) {
			m_oFolderTree = new FolderTreeEntries(a_oRootEntry);
		}
		else {
			// A reused tree keeps its FolderTreeEntries object; only its contents are replaced by
			// the new root at index 0.
			m_oFolderTree.removeAllChildren();
			m_oFolderTree.addEntry(a_oRootEntry, 0);
			reconstructAdapter();
		}

		expand(0);
		m_oFolderTree.setFocusPosition(0);

		m_nAdapterMode = a_nAdapterMode;

		return true;
	}

	/**
	 * make folder entries on device tree.
	 * @param position : the position of a parent entry on tree.
	 * @return true if the entry was expanded. if failed, return false.
	 */
	public boolean expand(final int position) {
        // Returns false for an entry already expanded, so repeated taps never reload children
        // through this overload.
        if (mOnLoadChildrenListener == null || mAdapter == null || mAdapter.getItem(position) == null || mAdapter.getItem(position).isExpandedItself()) {
            return false;
        }
        FolderTreeEntry oSelectedEntry = (FolderTreeEntry)mAdapter.getItem(position);
        if (oSelectedEntry != null) {
        	expand(oSelectedEntry);
            return true;
        }
        return false;
    }

	/**
	 * make folder entries on device tree. the parent is a_oExpendEntry on device tree.
	 * @param a_oExpendEntry : parent Entry on device tree.
	 * @return true if the entry was expanded. if failed, return false.
	 */
	public boolean expand(final FolderTreeEntry a_oExpendEntry) {
        if (mOnLoadChildrenListener == null || mAdapter == null || a_oExpendEntry == null) {
            return false;
        }

        // if the children are not loaded yet, load them.
        if (!a_oExpendEntry.isLoaded()) {
            List<IFolderTreeEntry> childEntries = OnLoadChildren(a_oExpendEntry);
            if (childEntries != null) {
            	FolderTreeEntries newChildEntries = new FolderTreeEntries(childEntries);
            	a_oExpendEntry.setLoaded(true);
                if (newChildEntries.getEntryCount() > 0) {
                	m_oFolderTree.addEntries(newChildEntries);
                }
            }
        }
        a_oExpendEntry.setExpandedItself(true);
        reconstructAdapter();

		return true;
    }

	/**
	 * remove folder entry in list view.
	 * @param position : position for target, which is deleted.
	 * @return if collapse completed.
	 */
	public boolean collapse(final int position) {
        // Nothing happens for an empty adapter or an entry that is not expanded; the return value
        // tells whether a collapse happened.
        if (mAdapter == null || mAdapter.isEmpty() ||mAdapter.getItem(position) == null || !mAdapter.getItem(position)
                .isExpandedItself()) {
            return false;
        }
        IFolderTreeEntry oSelectedEntry = mAdapter.getItem(position);
        // If focus sits inside the subtree being collapsed, focus moves up to the collapsed entry
        // first, otherwise it would point at a row that is about to disappear.
        if (oSelectedEntry.hasChildren() && isChildFocused((FolderTreeEntry)oSelectedEntry)) {
        	int nFocusedPosition = mAdapter.getPosition(oSelectedEntry);
            setListItemFocus(nFocusedPosition);
            m_oFolderTree.setFocusPosition(nFocusedPosition);

            if(mOnExpandStateChangedListener != null) {
                if(oSelectedEntry.getParent() != null) {
                	mOnExpandStateChangedListener.onShowFolderContents(this, mAdapter.getItem(position).getFileItem(), oSelectedEntry.getParent().getFileItem());
                }
                else {
                	mOnExpandStateChangedListener.onShowFolderContents(this, mAdapter.getItem(position).getFileItem(), null);
                }
            }
        }

        oSelectedEntry.setExpandedItself(false);

        // The focus position is saved before the removal loop and written back after it, so
        // removing adapter rows does not leave a changed focus value behind.
        int nCheckedPostion = m_oFolderTree.getFocusPosition();
        for (int i = 1; i < m_oFolderTree.getEntryCount(); i++) {
        	IFolderTreeEntry oEntry = m_oFolderTree.getEntry(i);

            // An entry stays listed only if its parent is both expanded itself and has all
            // ancestors expanded; collapsing one node therefore hides its whole subtree, not just
            // direct children, and clears the ancestor flag so reconstructAdapter keeps them
            // hidden.
            if (!oEntry.getParent().isExpandedItself() || !oEntry.getParent().isExpandedAncestor()) {
            	mAdapter.remove(oEntry);
            	oEntry.setExpandedAncestor(false);

            	// Leaf entries lose their expanded flag when hidden; entries with children keep
            	// it, so re-expanding an ancestor restores their previous open state.
            	if(!oEntry.hasChildren()) {
                    oEntry.setExpandedItself(false);
                }
            }
        }

        m_oFolderTree.setFocusPosition(nCheckedPostion);
        updateLastDepth();

        mAdapter.notifyDataSetChanged();

        return true;
    }

	/**
	 * expand and then collapse the entry at position. (looks like refresh function)
	 * @param position : position that on device tree.
	 */
	public void refresh(final int position) {
		// Expanding then collapsing forces the children to load, if not loaded yet, without
		// leaving the entry open; an already expanded entry only gets collapsed.
		expand(position);
		collapse(position);
    }

	/**
	 * define action when user touch the item(entry) on tree and listener is invoked.
	 * If the item(entry) are children items, they will be removed from a group of tree items.
	 * Contrariwise, if children are not in group of tree items, get the children and add them to group of tree items.
	 * and item will be showed on screen using {@link TreeListAdapter}.
	 * <p>refer to {@link TreeListAdapter.OnIndicatorClickListener}
	 * @param v this is only static view. it doesn't mean specific meaning.
	 * @param position : this is related with click position on screen.
	 */
	@Override
	public void onClick(View v, int position) {
		IFolderTreeEntry entry = mAdapter.getItem(position);

		if(m_nAdapterMode == 0
			&& !entry.getFileItem().getAbsolutePath().equals(FmFileDefine.ROOT_FILE_MANAGER_PATH)) {

			File oFile = new File(entry.getFileItem().getAbsolutePath());

			MTPSyncManager.createDataBaseInstance(m_oContext);

			// folder not found
			if(!oFile.exists() || (FmFileUtil.isUseMTPStoragePath(oFile.getAbsolutePath()) && !MTPSyncManager.isFieldExist(oFile.getAbsolutePath()))) {
				while(true) {
					IFolderTreeEntry oParent = entry.getParent();

					if(oParent != null) {
						File oFile2 = new File(oParent.getFileItem().getAbsolutePath());
						if(oFile2.exists() && (!FmFileUtil.isUseMTPStoragePath(oFile2.getAbsolutePath()) || MTPSyncManager.isFieldExist(oFile2.getAbsolutePath()))) {
							// find parent position
							setListItemFocus(mAdapter.getPosition(oParent));
							oParent.setSelected(true);

							onUpdateFolderList(oParent.getFileItem().getAbsolutePath());

							if(oParent.getParent() == null) {
								mOnExpandStateChangedListener.onShowFolderContents(this, oParent.getFileItem(), null);
							}
							else {
								mOnExpandStateChangedListener.onShowFolderContents(this, oParent.getFileItem(), oParent.getParent().getFileItem());
							}

							break;
						}
					}

					if(entry.getFileItem().getAbsolutePath().equals("/") ||
							entry.getFileItem().getAbsolutePath().equals(FmFileDefine.ROOT_FILE_MANAGER_PATH)) {
						// find root position
						setListItemFocus(mAdapter.getPosition(entry));
						entry.setSelected(true);

						onUpdateFolderList(entry.getFileItem().getAbsolutePath());

						if(entry.getParent() == null) {
							mOnExpandStateChangedListener.onShowFolderContents(this, entry.getFileItem(), null);
						}
						else {
							mOnExpandStateChangedListener.onShowFolderContents(this, entry.getFileItem(), entry.getParent().getFileItem());
						}

						break;
					}
					else {
						onUpdateFolderList(oParent.getFileItem().getAbsolutePath());
						entry = oParent;
					}
				}
			}

			MTPSyncManager.releaseDataBaseInstance();
		}

		// entry may now be an ancestor after the fallback above, so position is taken from its
		// current row; a deleted entry that the refresh removed has none.
		position = mAdapter.getPosition(entry);
		if(position < 0) {
			return;
		}
		if(entry.isExpandedItself()) {
			collapse(position);
		}
		else {
			expand(position);
		}
	}

	/**
	 * update the specific tree item.
	 * @param a_oUpdatePath : the path of tree item, which has to be update.
	 * @return if success, return true.
	 */
	@Override
	public boolean onUpdateFolderList(String a_oUpdatePath) {
		boolean bResult = OnUpdateFolderList(a_oUpdatePath);
		if(bResult) {
			reconstructAdapter();
		}

		return bResult;
	}

	/**
	 * update the specific some tree items.
	 * @param a_oUpdateFolderList : list of tree items.
	 * @return if success to update, return ture.
	 */
	@Override
	public boolean onUpdateFolderList(FmFileListData a_oUpdateFolderList) {
		boolean bRefresh = false;
		int nUpdateFolderCount = a_oUpdateFolderList.getCount();
		for( int nFolderIndex = 0 ; nFolderIndex < nUpdateFolderCount ; ++nFolderIndex ) {
			FmFileItem oFolder = a_oUpdateFolderList.getFileItem(nFolderIndex);

			boolean bResult = OnUpdateFolderList(oFolder.getAbsolutePath());

			// The first successful path sets the refresh flag; the adapter is rebuilt once at the
			// end, not per folder.
			if(!bRefresh && bResult) {
				bRefresh = true;
			}
		}

		if(bRefresh) {
			reconstructAdapter();
		}
		return bRefresh;
	}

	/** delete item with all child items. */
	private void removeEntryIncludeChildEntries(FolderTreeEntry a_oFolderEntry) {
		int nRemovingEntryIndex = m_oFolderTree.findEntryIndex(a_oFolderEntry);
		int nSearchDepth = a_oFolderEntry.getDepth();
		FolderTreeEntry oRemovingEntry = a_oFolderEntry;

		// Removes the entry, then keeps removing whatever slides into the same index while it is
		// deeper than the starting entry; this relies on descendants being stored directly after
		// their parent in m_oFolderTree.
		while( oRemovingEntry != null ) {
			m_oFolderTree.removeEntry(oRemovingEntry);
			if(nRemovingEntryIndex >= m_oFolderTree.getEntryCount()) {
				break;
			}
			oRemovingEntry = (FolderTreeEntry)m_oFolderTree.getEntry(nRemovingEntryIndex);
			if(oRemovingEntry.getDepth() <= nSearchDepth) {
				break;
			}
		} // while
	}

	/**
	 * re-construct all items on TreeListAdapter.
	 */
	private void reconstructAdapter() {
		// Rebuilds visible rows from the full tree: index 0 (the root) is always shown, and later
		// entries only when their parent is expanded and all its ancestors are expanded too. The
		// lastChild flag is recomputed each time.
		mAdapter.clear();
		if (m_oFolderTree != null && m_oFolderTree.getEntryCount() > 0) {
			mAdapter.insert(m_oFolderTree.getEntry(0), 0);
			int insertIndex = 1;

			for(int i = 1; i < m_oFolderTree.getEntryCount(); ++i) {
				IFolderTreeEntry oEntry = m_oFolderTree.getEntry(i);
				IFolderTreeEntry oParent = oEntry.getParent();
				if(oParent != null && oParent.isExpandedItself() && oParent.isExpandedAncestor()) {
					mAdapter.insert(oEntry, insertIndex);
					oEntry.setExpandedAncestor(true);
					insertIndex++;

					oEntry.lastChild(false);
					if (i > 0 && oParent.getChildren().indexOf(oEntry) == oParent.getChildCount() - 1) {
						oEntry.lastChild(true);
					}
				} else {
					oEntry.setExpandedAncestor(false);
				}
			} // for

		} // if

		updateLastDepth();
		mAdapter.notifyDataSetChanged();
	}

	public boolean OnUpdateFolderList(String a_oUpdatePath) {
		boolean bUpdated = false;

		if (m_oFolderTree != null) {
		    String oPath = a_oUpdatePath;
			// Trailing-slash trim: "/a/b/" becomes "/a/b" so it matches stored entry paths; the
			// root entry's own path is left as is, so a root ending in "/" still matches. An empty
			// path makes substring throw here.
			if(!a_oUpdatePath.equals(m_oFolderTree.getEntry(0).getFileItem().getAbsolutePath()) && a_oUpdatePath.substring(a_oUpdatePath.length() - 1, a_oUpdatePath.length()).equals("/")) {
			    oPath = a_oUpdatePath.substring(0, a_oUpdatePath.length() - 1);
			}

			FolderTreeEntry oUpdateEntry = m_oFolderTree.findEntryByPath(oPath);
			if(oUpdateEntry != null) {
				// An entry whose children were never loaded is expanded and collapsed once, which
				// loads its children before the comparison below. If it is not currently a visible
				// row, the update stops and returns false.
				if(!oUpdateEntry.isLoaded()) {
					int nUpdateItemIndex = mAdapter.getPosition(oUpdateEntry);
					if(nUpdateItemIndex < 0 || nUpdateItemIndex > mAdapter.getCount()-1) {
						return bUpdated;
					}

					refresh(nUpdateItemIndex);
				}

				// Reconciliation against the freshly loaded children: old children absent from the
				// new list are removed with their whole subtree; children present in both are
				// dropped from the new list, so only truly new folders are added below.
				FolderTreeEntries oldChildEntries = new FolderTreeEntries(oUpdateEntry.getChildren());
				List<IFolderTreeEntry> childEntries = OnLoadChildren(oUpdateEntry);
				if (childEntries != null) {
					FolderTreeEntries newChildEntries = new FolderTreeEntries(childEntries);
					int nCurrentFolderIndex = 0;

					while( nCurrentFolderIndex < oldChildEntries.getEntryCount() ) {
						FolderTreeEntry oFolderEntry = (FolderTreeEntry)oldChildEntries.getEntry(nCurrentFolderIndex);
						if(!newChildEntries.existSameFileItem(oFolderEntry)) {
							FolderTreeEntry oRemoveEntry = m_oFolderTree.findEntryByPath(oFolderEntry.getFileItem().getAbsolutePath());
							if(oRemoveEntry != null) {
								removeEntryIncludeChildEntries( oRemoveEntry );
								oUpdateEntry.removeChild( oRemoveEntry );
							}
							++nCurrentFolderIndex;
							continue;
						}
						FolderTreeEntry oRemoveEntry = newChildEntries.findEntryByPath(oFolderEntry.getFileItem().getAbsolutePath());
						if(oRemoveEntry != null) {
							newChildEntries.removeEntry(oRemoveEntry);
							oUpdateEntry.removeChild( oRemoveEntry );
						}
						++nCurrentFolderIndex;
					} // while

					if(newChildEntries.getEntryCount() > 0) {
						// New children are inserted in reverse at index i so each lands at its
						// list position; iterating backwards keeps earlier inserts from shifting
						// later indexes.
						for(int i=newChildEntries.getEntryCount()-1; i >=0 ;--i) {
							FolderTreeEntry oEntry = (FolderTreeEntry)newChildEntries.getEntry(i);
							m_oFolderTree.addEntry(oEntry, i);

							FolderTreeEntry oParent = oEntry.getParent();
							if(oParent != null) {
								setMighthavaChild(oParent);
							}
						}//for
						
						bUpdated = true;
					}

					// Any non-null reload counts as an update, even when nothing was added or
					// removed, so callers always rebuild the adapter after a successful load.
					bUpdated = true;
				}
			}
		}

		return bUpdated;
	}

	public int getLastDepth()
	{
		return m_nLastDepth;
	}

	/**
	 * get the depth of focused item on entry. if depth is 0, so on.
	 * @return depth of item
	 */
	public int getFocusedEntryDepth()
	{
		int nDepth = 0;
		if (mAdapter != null)
		{
			int nFocusPosition = m_oFolderTree.getFocusPosition();
			if(nFocusPosition < 0)
				nFocusPosition = 0;

			IFolderTreeEntry entry = (IFolderTreeEntry)mAdapter.getItem(nFocusPosition);
			if(entry != null) {
				nDepth = entry.getDepth();
			}
		}
		return nDepth;
	}

	/**
	 * get the item which has focus, when it will be clicked.
	 * @return the item which has focus.
	 */
	public IFolderTreeEntry getFocusEntry()
	{
		IFolderTreeEntry entry = null;
		if (mAdapter == null) {
			entry = null;
		}
		else {
			int nFocusPosition = m_oFolderTree.getFocusPosition();

			if(nFocusPosition < 0)
				nFocusPosition = 0;

			entry = (IFolderTreeEntry)mAdapter.getItem(nFocusPosition);
			if(entry == null) {
				entry = null;
			}
		}
		return entry;
	}

	/* if TreeItemList has changed, it must be called. */
	/**
	 * when Device List(e.g tree's head item) has changed, it have to calculate new depth of item tree.
	 */
	public void updateLastDepth() {
		if(m_oFolderTree != null) {
			m_nLastDepth = m_oFolderTree.lastDepth();
		}
	}

	/**
	 * expand entry that has a_oExpandPath.
	 * @param a_oExpandPath : path of the entry to expand.
	 * @return if expand is completed, return true.
	 */
	@Override
	public boolean onExpandFolder(String a_oExpandPath)
	{
		boolean bResult = false;

		String oPath = a_oExpandPath;
		
		if(!a_oExpandPath.equals(m_oFolderTree.getEntry(0).getFileItem().getAbsolutePath()) && a_oExpandPath.substring(a_oExpandPath.length() - 1, a_oExpandPath.length()).equals("/")) {
		    oPath = a_oExpandPath.substring(0, a_oExpandPath.length() - 1);
		}

		FolderTreeEntry oExpandEntry = m_oFolderTree.findEntryByPath(oPath);
		if(oExpandEntry != null) {
			expand(oExpandEntry);

			int nFocusedPosition = mAdapter.getPosition(oExpandEntry);
			setListItemFocus(nFocusedPosition);
			m_oFolderTree.setFocusPosition(nFocusedPosition);
			setScrollingPosition(nFocusedPosition);
			bResult = true;
		}
		return bResult;
	}

	/**
	 * define position on tree item for focus.
	 * @param position : position of item which has focus.
	 */
	public void setListItemFocus(int position) {
		m_oFolderTree.setFocusPosition(position);
	}

	/**
	 * get the position of item which has focus.
	 * @return position of item which has focus.
	 */
	public int getListItemFocus() {
		return m_oFolderTree.getFocusPosition();
	}

	/**
	 * check the input param.
	 * @param a_oEntry : item(entry) ,which can have sub-data.
	 * @return if items in data of param has been focused, return true. other way, return false.
	 */
	public boolean isChildFocused(FolderTreeEntry a_oEntry) {
		boolean bFound = false;

		int nSearchEntryIndex = m_oFolderTree.findEntryIndex(a_oEntry);
		int nSearchDepth = a_oEntry.getDepth();

		// Scans the rows after a_oEntry until depth returns to its level; true if any descendant's
		// adapter row equals the focus position. A negative focus counts as row 0.
		if((m_oFolderTree.getEntryCount() - 1) > nSearchEntryIndex) {
	        FolderTreeEntry oSearchingEntry = (FolderTreeEntry)m_oFolderTree.getEntry(++nSearchEntryIndex);
	        int nFocusPosition = m_oFolderTree.getFocusPosition();

	        if(nFocusPosition < 0)
	        	nFocusPosition = 0;

			while( oSearchingEntry != null ) {
				if(mAdapter.getPosition(oSearchingEntry) == nFocusPosition) {
					bFound = true;
					break;
				}

				++nSearchEntryIndex;
				if(nSearchEntryIndex >= m_oFolderTree.getEntryCount()) {
					break;
				}

				oSearchingEntry = (FolderTreeEntry)m_oFolderTree.getEntry(nSearchEntryIndex);

				if(oSearchingEntry.getDepth() <= nSearchDepth) {
					break;
				}
			}
		}

		return bFound;
	}

	public List<IFolderTreeEntry> OnLoadChildren(FolderTreeEntry a_oParent) {
		// Throws if no OnLoadChildrenListener is set; expand checks for it, but OnUpdateFolderList
		// does not.
		return mOnLoadChildrenListener.onLoadChildren(this, a_oParent);
	}

	/**
	 * check the folder path for potential children.
	 * @param entry : the entry to find potential children.
	 */
	public void setMighthavaChild(IFolderTreeEntry entry) {
		String strPath = entry.getFileItem().getAbsolutePath();
		boolean bHasChild = false;

		// MTP storage paths ask the file database; other paths list the folder and report true on
		// the first subdirectory. An unreadable folder (listFiles returns null) counts as having
		// no children.
		if(FmFileUtil.isUseMTPStoragePath(strPath)) {
			bHasChild = m_oFileDB.hasChild(strPath);
		}
		else {
			File[] oChildFilelist = new File(entry.getFileItem().getAbsolutePath()).listFiles();
			if(oChildFilelist != null) {
				for (File oFile : oChildFilelist) {
					if (oFile.isDirectory()) {
						bHasChild = true;
						break;
					}
				}
			}
			else {
				bHasChild = false;
			}
		}

		entry.mightHaveChild(bHasChild);
	}

	/** tree item height. */
	public static final int TREELIST_CONVERTVIEW_HEIGHT = 56;
	/**
	 * check scroll position of items.
	 * @param a_nFocusPostion : position of item which has focus.
	 */
    public void setScrollingPosition(int a_nFocusPostion) {
		int nScrollOffset = computeVerticalScrollOffset();

		//list get offset
		int nFocusListBottom;
		int nFocusListTop;

		// The scroll offset is halved before being compared with row pixels based on
		// TREELIST_CONVERTVIEW_HEIGHT; e.g. focus row 3 spans 168 to 224.
		nScrollOffset /= 2;
		if(a_nFocusPostion < 0)
			a_nFocusPostion = 0;

		nFocusListBottom = (a_nFocusPostion + 1) * TREELIST_CONVERTVIEW_HEIGHT;
		nFocusListTop = a_nFocusPostion * TREELIST_CONVERTVIEW_HEIGHT;
		int nListViewHeight  = this.getHeight();

		// Rows above the view are scrolled to the top edge and rows below are scrolled so their
		// top sits one row height above the bottom; rows already visible are not moved. Scrolls
		// take 300 ms.
		if(nFocusListTop - nScrollOffset < 0) {
			smoothScrollToPositionFromTop(a_nFocusPostion, 0, 300);
		}
		else if(nFocusListBottom - nScrollOffset > nListViewHeight) {
			smoothScrollToPositionFromTop(a_nFocusPostion, nListViewHeight - TREELIST_CONVERTVIEW_HEIGHT, 300);
		}
	}

    public IFolderTreeEntry getEntryByPath(String a_strPath)
	{
		return m_oFolderTree.findEntryByPath(a_strPath);
	}

    /**
     * <interface {@link OnLoadChildrenListener}>
     * the event implementation when list item(ItemEntry) need to load children items.
     * if developers use TreeListView, developers should implement onLoadChildren() function.
     */
	public interface OnLoadChildrenListener {
        List<IFolderTreeEntry> onLoadChildren(final TreeListView treeListView, final FolderTreeEntry parentEntry);
    }

	/**
	 * <interface {@link OnExpandStateChangedListener}>
	 * the event implementation when list item(ItemEntry) expandedstate is changed.
     * if developers use TreeListView, developers should implement onShowFolderContents() function.
	 */
    public interface OnExpandStateChangedListener {
        void onShowFolderContents(final TreeListView treeListView, final FmFileItem changedEntry, final FmFileItem parentEntry);
    }

} // TreeListView
