/*
 * Describes a folder tree node: its parent and child links, file item, depth, and per-node flags
 * for expansion, loading, focus, selection and a child hint. Parent and child parameters use the
 * concrete FolderTreeEntry type, while child lists are typed by this interface.
 */
package com.privenex.filemanager;

import java.util.List;

public interface IFolderTreeEntry 
{
	// FolderTreeEntry 구조.
	void setParent( FolderTreeEntry a_oFileItem );
	public FolderTreeEntry getParent();
	
	// FolderTreeEntry 구조2.
	boolean addChild( FolderTreeEntry a_oChild );
	boolean addChildren( List<IFolderTreeEntry> a_oChildren );
	boolean removeChild( FolderTreeEntry a_oChild );
	public void removeAllChildren();
	public List<IFolderTreeEntry> getChildren();
	int getChildCount();

	public boolean hasChildren();
	void setFileItem( FmFileItem a_bEntryFileItem );
	public FmFileItem getFileItem();

	public int getDepth();
	
	public void setSelected( boolean a_bSelected );

	/**
	 * FolderTreeEntries counts a node's children as visible rows only when both this flag and the
	 * ancestor flag of the node are true.
	 */
	public void setExpandedItself( boolean a_bExpanded );
	public boolean isExpandedItself();
	public void setExpandedAncestor( boolean a_bExpanded );
	public boolean isExpandedAncestor();
	
	public void setLoaded( boolean a_bLoaded );
	public boolean isLoaded();

	public void setFocusEntry( boolean a_bFocusEntry );
	public boolean IsFocusEntry();

	public void mightHaveChild( boolean a_bHas );
	
	public void lastChild( boolean a_bIsLastChild );
	
	public boolean isLastChild();
}
