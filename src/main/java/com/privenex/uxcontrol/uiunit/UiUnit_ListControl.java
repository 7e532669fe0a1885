/*
 * Wraps a ListView whose rows come from a UiCustomAdapter of Items. setData builds the adapter
 * from a row layout, or setCustomAdapter supplies one whole. The adapter field is the source for
 * row count and enabled state, and clicks are checked against it before the eUE_ItemSelected event
 * goes out. Item holds each row's data and can be built in bulk from parallel resource arrays.
 */
package com.privenex.uxcontrol.uiunit;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.privenex.uxcontrol.uiunit.UiEnum.EUnitEvent;

import java.util.List;

/**
 * A list of rows. Picking an enabled row sends the command set for eUE_ItemSelected with the
 * row position as the argument.
 */
public class UiUnit_ListControl extends UiUnitView
{
	public static class Item
	{
		public String	m_strName;
		public String	m_strComment = null;
		public int		m_nImageResourceId = 0;
		/**
		 * Rows start enabled. setEnable changes only this flag; how a disabled row looks and
		 * whether the adapter treats it as enabled is up to the adapter.
		 */
		public boolean	m_bIsEnable = true;
		public int		m_nTextColor = 0;
		public int		m_nOriginColor = 0;

		public Item(String a_strName)
		{
			m_strName = a_strName;
		}

		public Item(String a_strName, int a_nImageResourceId)
		{
			m_strName = a_strName;
			m_nImageResourceId = a_nImageResourceId;
		}

		public void setName(String a_strName)
		{
			m_strName = a_strName;
		}

		public void setEnable(boolean a_bEnable)
		{
			m_bIsEnable = a_bEnable;
		}

		/**
		 * Makes one item per name of the names array; the comments and images arrays, when not 0,
		 * give each item's comment and image by the same index.
		 */
		public static Item[] createFromArrays(Context a_oContext, int a_nNamesArrayId, int a_nCommentsArrayId, int a_nImagesArrayId)
		{
			Resources oResources = a_oContext.getResources();
			String[] astrNames = oResources.getStringArray(a_nNamesArrayId);
			String[] astrComments = a_nCommentsArrayId != 0 ? oResources.getStringArray(a_nCommentsArrayId) : null;
			TypedArray oImages = a_nImagesArrayId != 0 ? oResources.obtainTypedArray(a_nImagesArrayId) : null;

			Item[] aoItems = new Item[astrNames.length];
			for (int nIndex = 0; nIndex < astrNames.length; nIndex++)
			{
				aoItems[nIndex] = new Item(astrNames[nIndex]);
				// Shorter comment or image arrays leave later items with a null comment or image
				// 0; e.g. 4 names and 2 comments leave items 2 and 3 with no comment.
				if (astrComments != null && nIndex < astrComments.length)
					aoItems[nIndex].m_strComment = astrComments[nIndex];
				if (oImages != null && nIndex < oImages.length())
					aoItems[nIndex].m_nImageResourceId = oImages.getResourceId(nIndex, 0);
			}
			// A TypedArray must be recycled once read.
			if (oImages != null)
				oImages.recycle();
			return aoItems;
		}
	}

	private ListView				m_oListView;
	private int						m_nRowLayoutId;
	private List<Item>				m_oItemList;
	/**
	 * Null until setData or setCustomAdapter runs; clicks do nothing while it is null.
	 */
	private UiCustomAdapter<Item>	m_oAdapter = null;

	/** With null items no adapter is made; the caller sets one with setCustomAdapter. */
	public UiUnit_ListControl(Context a_oContext, int a_nRowLayoutId, List<Item> a_oItemList)
	{
		super(a_oContext);
		m_nRowLayoutId = a_nRowLayoutId;
		m_oListView = new ListView(a_oContext);
		m_oListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> a_oParent, View a_oRow, int a_nPosition, long a_nId)
			{
				onItemSelected(a_nPosition);
			}
		});
		if (a_oItemList != null)
			setData(a_oItemList);
	}

	protected void onItemSelected(int a_nPosition)
	{
		// Positions outside the adapter's count and rows it reports as disabled send nothing, so a
		// selection always names a row the adapter holds.
		if (m_oAdapter == null || a_nPosition < 0 || a_nPosition >= m_oAdapter.getCount())
			return;
		if (!m_oAdapter.isEnabled(a_nPosition))
			return;
		sendEvent(EUnitEvent.eUE_ItemSelected, Integer.valueOf(a_nPosition));
	}

	@Override
	public ListView getNativeView()
	{
		return m_oListView;
	}

	public UiCustomAdapter<Item> getAdapter()
	{
		return m_oAdapter;
	}

	public List<Item> getItemList()
	{
		return m_oItemList;
	}

	public void setCustomAdapter(UiCustomAdapter<Item> a_oAdapter)
	{
		// Leaves m_oItemList alone, so getItemList still returns the list from the last setData,
		// or null if there was none.
		m_oAdapter = a_oAdapter;
		m_oListView.setAdapter(a_oAdapter);
	}

	public void setData(List<Item> a_oItemList)
	{
		m_oItemList = a_oItemList;
		// Each call builds a new adapter over the new list, using the row layout given to the
		// constructor.
		setCustomAdapter(new UiCustomAdapter<Item>(m_oContext, m_nRowLayoutId, a_oItemList, this));
	}

	public void setDivider(int a_nDrawableId)
	{
		// 0 removes the divider.
		m_oListView.setDivider(a_nDrawableId != 0 ? m_oContext.getResources().getDrawable(a_nDrawableId) : null);
	}

	public void setDividerHeight(int a_nHeight)
	{
		m_oListView.setDividerHeight(a_nHeight);
	}

	public void setMinimumWidth(int a_nWidth)
	{
		m_oListView.setMinimumWidth(a_nWidth);
	}
}
