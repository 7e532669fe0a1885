/*
 * Shows a list of Items in a GridView with a fixed number of columns, inflating each cell from one
 * layout and filling its image and name views. The selected index is held here, not by the
 * GridView, and each cell rebind compares its position with it to draw the selection mark, so
 * setSelectedIndex redraws all cells. A click checks the position, records it, then sends the
 * eUE_ItemSelected event. The spinner's colour grid learns the picked cell this way.
 */
package com.privenex.uxcontrol.uiunit;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitEvent;

import java.util.List;

/**
 * A grid of cells (colours or images). Picking a cell marks it as the selected one and sends the
 * command set for eUE_ItemSelected with the cell index.
 */
public class UiUnit_GridControl extends UiUnitView
{
	public static class Item
	{
		public String	m_strName;
		/** A drawable, or for colour grids a colour resource painted as a swatch. */
		public int		m_nImageResourceId = 0;

		public Item(String a_strName, int a_nImageResourceId)
		{
			m_strName = a_strName;
			m_nImageResourceId = a_nImageResourceId;
		}

		public static Item[] createFromArrays(Context a_oContext, int a_nNamesArrayId, int a_nImagesArrayId)
		{
			Resources oResources = a_oContext.getResources();
			String[] astrNames = oResources.getStringArray(a_nNamesArrayId);
			TypedArray oImages = a_nImagesArrayId != 0 ? oResources.obtainTypedArray(a_nImagesArrayId) : null;

			Item[] aoItems = new Item[astrNames.length];
			for (int nIndex = 0; nIndex < astrNames.length; nIndex++)
			{
				// An images array shorter than the names gives 0 to the rest; e.g. 5 names and 3
				// images leave items 3 and 4 with no image. An entry with no resource id also
				// reads as 0.
				int nImage = (oImages != null && nIndex < oImages.length()) ? oImages.getResourceId(nIndex, 0) : 0;
				aoItems[nIndex] = new Item(astrNames[nIndex], nImage);
			}
			// A TypedArray must be recycled once read, and it is read no further here.
			if (oImages != null)
				oImages.recycle();
			return aoItems;
		}
	}

	private GridView			m_oGridView;
	private List<Item>			m_oItemList;
	private int					m_nCellLayoutId;
	private int					m_nSelectedMarkId = 0;
	/**
	 * -1 marks no cell; any index outside the list also marks none.
	 */
	private int					m_nSelectedIndex = -1;
	private ArrayAdapter<Item>	m_oAdapter;

	public UiUnit_GridControl(Context a_oContext, int a_nCellLayoutId, List<Item> a_oItemList, int a_nColumns)
	{
		super(a_oContext);
		m_nCellLayoutId = a_nCellLayoutId;
		m_oItemList = a_oItemList;
		m_oGridView = new GridView(a_oContext);
		m_oGridView.setNumColumns(a_nColumns);
		m_oGridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		// The list is handed to the adapter as is, so later changes to it show only after
		// notifyDataSetChanged.
		m_oAdapter = new ArrayAdapter<Item>(a_oContext, a_nCellLayoutId, a_oItemList)
		{
			@Override
			public View getView(int position, View convertView, ViewGroup parent)
			{
				if (convertView == null)
					convertView = LayoutInflater.from(getContext()).inflate(m_nCellLayoutId, parent, false);
				bindCell(convertView, getItem(position), position == m_nSelectedIndex);
				return convertView;
			}
		};
		m_oGridView.setAdapter(m_oAdapter);
		m_oGridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> a_oParent, View a_oCell, int a_nPosition, long a_nId)
			{
				onItemSelected(a_nPosition);
			}
		});
	}

	protected void onItemSelected(int a_nPosition)
	{
		// Positions outside the item list are ignored, with no selection change and no event.
		if (a_nPosition < 0 || a_nPosition >= m_oItemList.size())
			return;
		setSelectedIndex(a_nPosition);
		sendEvent(EUnitEvent.eUE_ItemSelected, Integer.valueOf(a_nPosition));
	}

	private void bindCell(View a_oCell, Item a_oItem, boolean a_bSelected)
	{
		ImageView oImage = (ImageView)a_oCell.findViewById(R.id.image);
		if (oImage != null)
			oImage.setImageDrawable(getItemDrawable(m_oContext, a_oItem));
		TextView oName = (TextView)a_oCell.findViewById(R.id.name);
		if (oName != null)
			oName.setText(a_oItem.m_strName);
		if (m_nSelectedMarkId != 0)
			a_oCell.setForeground(a_bSelected ? m_oContext.getResources().getDrawable(m_nSelectedMarkId) : null);
		a_oCell.setSelected(a_bSelected);
	}

	/** The item's image, or a swatch when the item names a colour resource. */
	static android.graphics.drawable.Drawable getItemDrawable(Context a_oContext, Item a_oItem)
	{
		if (a_oItem.m_nImageResourceId == 0)
			return null;
		Resources oResources = a_oContext.getResources();
		// A resource of type "color" is not an image, so it becomes a flat ColorDrawable swatch;
		// any other type loads as a drawable.
		if ("color".equals(oResources.getResourceTypeName(a_oItem.m_nImageResourceId)))
			return new ColorDrawable(oResources.getColor(a_oItem.m_nImageResourceId));
		return oResources.getDrawable(a_oItem.m_nImageResourceId);
	}

	@Override
	public GridView getNativeView()
	{
		return m_oGridView;
	}

	public void setSelector(int a_nSelectorId)
	{
		// 0 keeps the GridView's default selector.
		if (a_nSelectorId != 0)
			m_oGridView.setSelector(a_nSelectorId);
	}

	public void setSelectedMark(int a_nDrawableId)
	{
		// Takes effect at the next rebind, such as after setSelectedIndex or notifyDataSetChanged.
		m_nSelectedMarkId = a_nDrawableId;
	}

	public void setSelectedIndex(int a_nIndex)
	{
		// Sends no event; only a click does. Redraws all visible cells so the old cell loses its
		// mark.
		m_nSelectedIndex = a_nIndex;
		m_oAdapter.notifyDataSetChanged();
	}

	public void notifyDataSetChanged()
	{
		m_oAdapter.notifyDataSetChanged();
	}
}
