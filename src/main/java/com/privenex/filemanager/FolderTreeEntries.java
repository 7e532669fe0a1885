/*
 * Keeps a flat list of folder tree entries in which each entry is placed after its parent and
 * before its next sibling, so the tree can be read off row by row. addEntry and addEntries find
 * the insert position from the parent's own child list, so an entry must already be attached to
 * its parent before it is added here. Focus is kept as a flag on each entry. setFocusPosition and
 * getFocusPosition convert between that flag and a row number that counts only entries whose
 * parent is expanded. Both focus methods take index 0 to be the root.
 */
package com.privenex.filemanager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class FolderTreeEntries 
{
	/**
	 * Scratch value for lastDepth(); it is reset and recomputed on every call, so it means nothing
	 * between calls.
	 */
	private int m_nLastDepth = 0;
	
	/**
	 * Index 0 is taken as the root by the focus methods. getFolderEntries hands out this same
	 * list, so changes made through it show up here.
	 */
	private ArrayList<IFolderTreeEntry> m_listFolderEntries = new ArrayList<IFolderTreeEntry>();
	
	public FolderTreeEntries( IFolderTreeEntry a_oEntriy )
	{
		this.m_listFolderEntries.add( a_oEntriy );
	}
	
	public FolderTreeEntries( List<IFolderTreeEntry> a_oEntries )
	{
		this.m_listFolderEntries.addAll( a_oEntries );
	}
	
	/**
	 * Picks one of three cases. A parentless entry is appended at the end. An entry that is its
	 * parent's last child goes right after the parent. Any other child goes just before its next
	 * sibling. When the parent is at flat index 0, the last-child position is instead the child's
	 * index in the parent's list plus one minus a_nIndex; for example, child index 2 with a_nIndex
	 * 0 gives flat index 3. Returns false only for a null entry.
	 */
	public boolean addEntry( FolderTreeEntry a_oEntry, int a_nIndex )
	{
		boolean bSucess = true;
		//1. parameter 체크
		//2. 부모 유무 체크
		//3. 형제 순서에 따른 위치 결정 
		if( a_oEntry == null )
		{
			bSucess = false;
		}
		else if( a_oEntry.getParent() == null )	//최상위 Root인 경우.
		{
			this.m_listFolderEntries.add( a_oEntry );
		}
		else
		{
			//현재 폴더 트리에 추가된 폴더와 같은 레벨 중 마지막 Entry의 Position을 구한다.
			//같은 레벨 중 마지막 Entry의 Position 다음에 캐쉬에 추가된 폴더를 위치시킨다.
			IFolderTreeEntry oParent = a_oEntry.getParent();
			List<IFolderTreeEntry> oChildren = oParent.getChildren();
			// The entry is already in its parent's child list, so that list is not empty here.
			if( a_oEntry.equals( oChildren.get( oChildren.size() -1 ) ) )
			{
				if( this.m_listFolderEntries.indexOf( oParent ) == 0 )
				{
					this.m_listFolderEntries.add( oChildren.indexOf( a_oEntry ) + 1 - a_nIndex, a_oEntry );
				}
				else {
					// Rows already after the parent move down by one.
					this.m_listFolderEntries.add( this.m_listFolderEntries.indexOf( oParent ) + 1, a_oEntry );
				}
			}
			else	// 추가된 자식 폴더 뒤에 형제가 있어 중간에 들어가야 하는 경우
			{
				// the position of the next sibling of the added entry.
				int nLastSameDepthPosition = oChildren.indexOf( a_oEntry ) + 1;
				// The next sibling must already be in the flat list; otherwise indexOf returns -1
				// and add(-1, ...) throws IndexOutOfBoundsException.
				FolderTreeEntry oNextToAddedEntry = (FolderTreeEntry) oChildren.get( nLastSameDepthPosition );
				int nPosition = this.m_listFolderEntries.indexOf( oNextToAddedEntry );
				this.m_listFolderEntries.add( nPosition, a_oEntry );
			}
		}
		return bSucess;
	}
	
	/**
	 * Inserts a batch of siblings as one block. The parent comes from the first entry and the
	 * position from the last entry. If that last entry is the parent's last child, the block goes
	 * right after the parent. Otherwise it goes before the sibling that follows it. An empty batch
	 * throws from getEntry(0). A null batch returns false.
	 */
	public boolean addEntries( FolderTreeEntries a_oEntries )
	{
		boolean bSuccess = false;
		
		if( a_oEntries != null )
		{
			//현재 폴더 트리에 추가된 폴더와 같은 레벨 중 마지막 Entry의 Position을 구한다.
			//같은 레벨 중 마지막 Entry의 Position 다음에 캐쉬에 추가된 폴더를 위치시킨다.
			IFolderTreeEntry oParent = a_oEntries.getEntry( 0 ).getParent();
			List<IFolderTreeEntry> oChildren = oParent.getChildren();
			if( a_oEntries.getEntry( a_oEntries.getEntryCount() - 1 ).equals( oChildren.get( oChildren.size() -1 ) ) )
			{
				this.m_listFolderEntries.addAll( this.m_listFolderEntries.indexOf( oParent ) + 1, a_oEntries.getFolderEntries() );
			}
			else
			{
				// the position of the next sibling of the last added entry.
				int nIndexForlastNode = a_oEntries.getEntryCount() - 1;
				IFolderTreeEntry olastEntry = a_oEntries.getEntry( nIndexForlastNode );
				
				int nLastSameDepthPosition = oChildren.indexOf( olastEntry ) + 1;
				IFolderTreeEntry oNextToAddedEntry = oChildren.get( nLastSameDepthPosition );
				int nPosition = this.m_listFolderEntries.indexOf( oNextToAddedEntry );
				this.m_listFolderEntries.addAll( nPosition, a_oEntries.getFolderEntries() );
			}
			bSuccess = true;
		}
		return bSuccess;
	}
	
	/**
	 * Sets the focus flag on at most one entry and clears it on every other one. A number past the
	 * last visible row leaves no entry focused. An entry under a collapsed parent does not raise
	 * the count but is still compared, so it can match the same row as the visible entry before
	 * it; bIsSetFocus makes the first match win. Example: rows root, A (visible), B (under
	 * collapsed A) with a_nFocus 1: A raises the count to 1 and takes focus, then B also sees 1
	 * but is cleared.
	 */
	public void setFocusPosition( int a_nFocus )
	{
		boolean bIsSetFocus = false;

		//Root Entry
		IFolderTreeEntry oRootEntry = this.m_listFolderEntries.get( 0 );
		if( a_nFocus == 0 )
		{
			oRootEntry.setFocusEntry( true );
			bIsSetFocus = true;
		}
		else
		{
			oRootEntry.setFocusEntry( false );
		}
		
		//Other Entries
		int nFocusPostion = 0;
		// Every entry past index 0 must have a parent, since getParent() is dereferenced without a
		// check.
		for( int i = 1; i < this.m_listFolderEntries.size(); i ++ )
		{
			IFolderTreeEntry oEntry = this.m_listFolderEntries.get( i );
			// 부모가 펼쳐져 화면에 보이는 Entry만 위치를 센다.
			if( oEntry.getParent().isExpandedItself() && oEntry.getParent().isExpandedAncestor() )
			{
				nFocusPostion ++;
			}
			if( a_nFocus == nFocusPostion && ! bIsSetFocus )
			{
				this.m_listFolderEntries.get( i ).setFocusEntry( true );
				bIsSetFocus = true;
			}
			else
			{
				this.m_listFolderEntries.get( i ).setFocusEntry( false );
			}
		}
	}
	
	/**
	 * Counts rows the same way as setFocusPosition and returns the count at the first flagged
	 * entry, or -1 if no entry is flagged. A flagged entry under a collapsed parent reports the
	 * row of the last visible entry before it.
	 */
	public int getFocusPosition()
	{

		boolean bIsSetFocus = false;
		int nFocusPosition = -1;
		
		IFolderTreeEntry oRootEntry = this.m_listFolderEntries.get( 0 );
		if( oRootEntry.IsFocusEntry() )
		{
			nFocusPosition = 0;
			bIsSetFocus = true;
		}
		if( ! bIsSetFocus )
		{
			int nFocusPostion = 0;
			
			for( int i = 1; i < this.m_listFolderEntries.size(); i ++ )
			{
				IFolderTreeEntry oEntry = this.m_listFolderEntries.get( i );
				// 부모가 펼쳐져 화면에 보이는 Entry만 위치를 센다.
				if( oEntry.getParent().isExpandedItself() && oEntry.getParent().isExpandedAncestor() )
				{
					nFocusPostion ++;
				}
				if( this.m_listFolderEntries.get( i ).IsFocusEntry() )
				{
					nFocusPosition = nFocusPostion;
					bIsSetFocus = true;
					break;
				}
			}			
		}
		return nFocusPosition;
	}
	
	/**
	 * Removes only this entry, matched by equals; rows of its descendants stay and must be removed
	 * on their own.
	 */
	public boolean removeEntry( FolderTreeEntry a_oEntry )
	{
		return this.m_listFolderEntries.remove( a_oEntry );
	}
	
	/**
	 * Clears the flat list only; the entries' parent and child links are left as they were.
	 */
	public void removeAllChildren()
	{
		if (m_listFolderEntries != null) {
			this.m_listFolderEntries.clear();
		}
	}
	
	public List<IFolderTreeEntry> getFolderEntries()
	{
		return this.m_listFolderEntries; 
	}

	public IFolderTreeEntry getEntry( int a_nIndex )
	{
		return this.m_listFolderEntries.get( a_nIndex );
	}
	
	public int getEntryCount()
	{
		return ( m_listFolderEntries != null ? this.m_listFolderEntries.size() : 0 );
	}
	
	/**
	 * Linear scan comparing absolute paths; the first match is returned, cast to FolderTreeEntry,
	 * or null if none matches.
	 */
	public FolderTreeEntry findEntryByPath( String a_oPath )
	{
		FolderTreeEntry oFound = null;
		
		Iterator<IFolderTreeEntry> oIt = this.m_listFolderEntries.iterator();
		while( oIt.hasNext() )
		{
			IFolderTreeEntry oEntry = oIt.next();
			// a null entry ends the search
			if( oEntry == null )
			{
				break;
			}
			if( oEntry.getFileItem().getAbsolutePath().equals( a_oPath ) )
			{
				oFound = (FolderTreeEntry) oEntry;
				break;
			}			
		}		
		return oFound;
	}
	
	public int findEntryIndex( FolderTreeEntry a_oEntry )
	{
		return this.m_listFolderEntries.indexOf( a_oEntry );
	}
	
	/**
	 * Unlike the focus methods, this checks each entry's own expansion flags, not its parent's. An
	 * empty list gives 0, and every entry must be a FolderTreeEntry because of the cast.
	 */
	public int lastDepth( )
	{
		// Returns the deepest depth among expanded entries in the tree
		this.m_nLastDepth = 0; 
		if( m_listFolderEntries != null && m_listFolderEntries.size() >= 1 )
		{
			for( int i = 0; i < this.m_listFolderEntries.size(); i++ )
			{

				FolderTreeEntry oEntry = ( FolderTreeEntry ) this.m_listFolderEntries.get( i );
				int nDepth = oEntry.getDepth();
				if( oEntry.isExpandedItself() && oEntry.isExpandedAncestor() 
					&& this.m_nLastDepth < nDepth )
				{
					this.m_nLastDepth = nDepth;
				}
			}
		}
		return this.m_nLastDepth;
	}
	
	/**
	 * Matches on absolute path and on the hasChildren result together, so the same folder counts
	 * as absent once its child state differs, for example after loading finds it empty.
	 */
	public boolean existSameFileItem( IFolderTreeEntry a_oEntry )
	{
		boolean bExist = false;
		for( IFolderTreeEntry oEntry : m_listFolderEntries )
		{
			if( oEntry.getFileItem().getAbsolutePath().equals( a_oEntry.getFileItem().getAbsolutePath() ) 
				&& oEntry.hasChildren() == a_oEntry.hasChildren() )
			{
				bExist = true;
				break;
			}
		}
		return bExist;
	}

	/**
	 * Sorts the whole flat list by name without regard to depth, so children end up under their
	 * parents only when the list holds a single level.
	 */
	public void sortList()
	{
		if( m_listFolderEntries != null || m_listFolderEntries.size() >= 1 )
		{
				Collections.sort( m_listFolderEntries, new NameCompare() );
		}
	}
	
	private class NameCompare implements Comparator<IFolderTreeEntry>
	{

		@Override
		public int compare(IFolderTreeEntry a_lhs, IFolderTreeEntry a_rhs) 
		{
			// A null file item on either side throws NullPointerException here, unlike the
			// comparator in FolderTreeEntry.
			return a_lhs.getFileItem().m_strName.compareToIgnoreCase( a_rhs.getFileItem().m_strName );
		}
	}

	// 기존 Entry를 같은 위치에서 새 Entry로 교체한다.
	public void replaceEntry(IFolderTreeEntry a_oldEntry,IFolderTreeEntry a_newEntry)
	{
		// Only the first equal entry is replaced; if the old entry is not in the list, nothing
		// changes.
		int nindex=this.m_listFolderEntries.indexOf( a_oldEntry );
		if ( nindex!=-1 )
		{
			this.m_listFolderEntries.remove( nindex );
			this.m_listFolderEntries.add( nindex, a_newEntry );
		}
	}
}
