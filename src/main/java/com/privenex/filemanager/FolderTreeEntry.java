/*
 * Holds one folder node: its file item, parent link, child list, depth, and flags for expansion,
 * loading, focus, selection and a child hint. setParent keeps both sides of the link in step by
 * adding the node to the parent's children and deriving depth from the parent's depth, so a
 * parent's depth must be set before its children attach. hasChildren answers from the real child
 * list once setLoaded(true) is called, and from the mightHaveChild hint before that. sortChildren
 * puts children in case-insensitive name order.
 */
package com.privenex.filemanager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FolderTreeEntry implements IFolderTreeEntry
{
	private static final long serialVersionUID	= -4601406543156323623L;
	private FolderTreeEntry m_oParent;
	private ArrayList<IFolderTreeEntry> m_oChildren;
	private boolean m_bSelected;
	private int m_nDepth;
	private boolean m_bIsExpandedItself 		= false;
	/**
	 * Starts true, so a new entry counts as having expanded ancestors until told otherwise.
	 */
	private boolean m_bIsExpandedAncestor 		= true;
	private boolean m_bIsLoaded					= false;  // 자식 목록 로드 여부
	private FmFileItem	m_oEntryFileItem;
	private boolean m_bIsFocusEntry;
	private boolean m_bMightHaveChild;
	/**
	 * Set only through lastChild(); nothing here derives it from the parent's child list.
	 */
	public boolean m_bIsLastChildForParent;

	/**
	 * Leaves the child list null, so addChild and addChildren return false, getChildCount returns
	 * 0 and removeChild throws NullPointerException.
	 */
	public FolderTreeEntry()
	{
	}
	
	/**
	 * Creates a parentless node at depth 0 with an empty child list.
	 */
	public FolderTreeEntry( FmFileItem a_oFileItem )
	{
		this.m_oChildren = new ArrayList<IFolderTreeEntry>();
		setFileItem( a_oFileItem );
	}
	
	/**
	 * Attaching to the parent and then sorting keeps the parent's children in name order, but the
	 * sort happens before any file item is set, so the new entry is placed after named siblings.
	 */
	public FolderTreeEntry( FolderTreeEntry a_oParent )
	{
		this.m_oChildren = new ArrayList<IFolderTreeEntry>();
		setParent( a_oParent );
		
		// 부모의 자식 목록을 이름순으로 정렬한다.
		a_oParent.sortChildren();
	}
	
	/**
	 * Only a null argument removes the node from its old parent's children, so moving a node takes
	 * setParent(null) first. Depth is the parent's plus one, e.g. parent depth 2 gives 3. Depths
	 * of existing descendants are not updated.
	 */
	@Override
	public void setParent( FolderTreeEntry a_oParent )
	{
		// 부모를 해제할 때는 기존 부모에서 자신을 제거한다.
		if( a_oParent == null && this.m_oParent != null )
		{
			this.m_oParent.removeChild( this );
		}
		
		this.m_oParent = a_oParent;
        if( this.m_oParent != null )
        {
        	this.m_oParent.addChild( this );

            this.m_nDepth = this.m_oParent.getDepth() + 1;
        }
        else
        {
            this.m_nDepth = 0;
        }
	}
	
	@Override
	public FolderTreeEntry getParent()
	{
		return this.m_oParent;
	}
	
	/**
	 * Does not set the child's parent or depth and does not reject duplicates; setParent calls
	 * this after setting its own link.
	 */
	@Override
	public boolean addChild( FolderTreeEntry a_oChild )
	{
		boolean bSuccess = true;
		if( this.m_oChildren == null )
		{
			bSuccess = false;
		}
		else
		{
			this.m_oChildren.add( a_oChild );
		}
		return bSuccess;
	}

	@Override
	public boolean addChildren( List<IFolderTreeEntry> a_oChildren )
	{
		boolean bSuccess = true;
		if( this.m_oChildren == null )
		{
			bSuccess = false;
		}
		else
		{
			this.m_oChildren.addAll( a_oChildren );
		}
		return bSuccess;
	}
	
	@Override
	public boolean removeChild( FolderTreeEntry a_oChild )
	{
		return this.m_oChildren.remove( a_oChild );
	}
	
	@Override
	public void removeAllChildren()
	{
		if (this.m_oChildren != null) {
			this.m_oChildren.clear();
		}
	}

	@Override
	public List<IFolderTreeEntry> getChildren()
	{
		return this.m_oChildren;
	}
	
	@Override
	public int getChildCount()
	{
		return ( this.m_oChildren == null ? 0 : this.m_oChildren.size() );
	}

	/**
	 * Starts from true. Once loaded, the result is true only for a folder item with at least one
	 * child, and false when there is no file item. Before loading, the result is true only if the
	 * item is a folder and mightHaveChild(true) was called; the file item must not be null on this
	 * path.
	 */
	@Override
	public boolean hasChildren()
	{
		boolean bHasChild = true;

		if( isLoaded() ) 
		{
			if( this.m_oEntryFileItem != null )
			{
				if( ! this.m_oEntryFileItem.m_bIsFolder || getChildCount() <= 0 )	
				{
					bHasChild = false;
				}	
			}
			else
			{
				bHasChild = false;
			}
		}
		else
		{
			if( ! this.m_oEntryFileItem.m_bIsFolder || ! m_bMightHaveChild )	
			{
				bHasChild = false;
			}
		}
		return bHasChild;
	}

	@Override
	public int getDepth()
	{
		return this.m_nDepth;
	}
	
	@Override
	public void setSelected( boolean a_bSelected )
	{
		this.m_bSelected = a_bSelected;
	}
	
	public boolean isSelected()
	{
		return this.m_bSelected;
	}

	/**
	 * Expanding a node whose ancestor flag is false also expands its parent. This repeats upward
	 * until it reaches a node whose ancestor flag is true. Collapsing changes only this node. The
	 * upward step needs a parent to exist.
	 */
	@Override
	public void setExpandedItself( boolean a_bExpanded )
	{
		this.m_bIsExpandedItself = a_bExpanded;
		
		// 자신이 확장되었다면 부모 노드가 표시되야 한다.
		if( a_bExpanded && ! isExpandedAncestor() )
		{
			this.getParent().setExpandedItself( a_bExpanded ); 
		}
	}

	@Override
	public boolean isExpandedItself()
	{
		return this.m_bIsExpandedItself;
	}

	@Override
	public void setExpandedAncestor( boolean a_bExpanded )
	{
		this.m_bIsExpandedAncestor = a_bExpanded ;
	}

	@Override
	public boolean isExpandedAncestor()
	{
		return this.m_bIsExpandedAncestor;
	}
	
	@Override
	public void setFileItem( FmFileItem a_bEntryFileItem )
	{
		this.m_oEntryFileItem = a_bEntryFileItem;
	}

	@Override
	public FmFileItem getFileItem()
	{
		return this.m_oEntryFileItem;
	}
	
	@Override
	public void setLoaded( boolean a_bLoaded )
	{
		this.m_bIsLoaded = a_bLoaded;
	}

	@Override
	public boolean isLoaded()
	{
		return this.m_bIsLoaded;
	}

	@Override
	public void setFocusEntry( boolean a_bFocusEntry )
	{
		this.m_bIsFocusEntry = a_bFocusEntry;
	}

	@Override
	public boolean IsFocusEntry()
	{
		return this.m_bIsFocusEntry;
	}
	
	/*
	 * 자식 노드 정렬.( 이름순 ) 
	 */
	public void sortChildren()
	{
		if( m_oChildren != null && m_oChildren.size() >= 1 )
		{
				Collections.sort( m_oChildren, new NameCompare() );
		}
	}
	
	@Override
	public void mightHaveChild( boolean a_bHas )
	{
		m_bMightHaveChild = a_bHas;
	}
	
	@Override
	public void lastChild( boolean a_bIsLastChild )
	{
		m_bIsLastChildForParent = a_bIsLastChild;
	}
	
	@Override
	public boolean isLastChild()
	{
		return m_bIsLastChildForParent;
	}
	
	/** 
	 *  자식 노드의 정렬을 위한 Comparator 구현.
	 */
	private class NameCompare implements Comparator<IFolderTreeEntry>
	{

		@Override
		public int compare( IFolderTreeEntry lhs, IFolderTreeEntry rhs ) 
		{
			FmFileItem oLhsItem = lhs.getFileItem();
			FmFileItem oRhsItem = rhs.getFileItem();
			if( oLhsItem == null || oRhsItem == null )
			{
				// Entries without a file item sort after those with one, and two entries without
				// one compare equal.
				return ( oLhsItem == null ? ( oRhsItem == null ? 0 : 1 ) : -1 );
			}
			return oLhsItem.m_strName.compareToIgnoreCase( oRhsItem.m_strName );
		}
	}
}
