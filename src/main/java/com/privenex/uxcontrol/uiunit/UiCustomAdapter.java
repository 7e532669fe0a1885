/*
 * Adapter for the toolkit's lists and spinners: getView reuses the recycled row or inflates the
 * item layout, then binds it. A UiUnit_ListControl.Item is bound field by field in bindItem, and
 * any other object only has its string form written into the name view. Drop-down rows come from
 * the same getView. isEnabled reads the item's enable flag, and areAllItemsEnabled answers false
 * so the list asks per row and disabled items cannot be picked.
 */
package com.privenex.uxcontrol.uiunit;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privenex.PolarisOfficeForTablet.R;

import java.util.List;

/**
 * Row adapter of the toolkit's lists and spinners. Each row is inflated from the item view
 * resource; rows of UiUnit_ListControl.Item are bound by the ids name, comment and image, and a
 * disabled item gives a disabled row that cannot be picked.
 */
public class UiCustomAdapter<T> extends ArrayAdapter<T>
{
	protected int					m_nItemViewResourceId;

	public UiCustomAdapter(Context a_oContext, int a_nItemViewResourceId, List<T> a_oItemList, UiUnit_ListControl a_oOwner)
	{
		super(a_oContext, a_nItemViewResourceId, a_oItemList);
		m_nItemViewResourceId = a_nItemViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// The parent is passed only for layout parameters; false keeps the new row detached, as
		// adapters must return it unattached.
		if (convertView == null)
			convertView = LayoutInflater.from(getContext()).inflate(m_nItemViewResourceId, parent, false);

		T oItem = getItem(position);
		if (oItem instanceof UiUnit_ListControl.Item)
			bindItem(convertView, (UiUnit_ListControl.Item)oItem);
		else
		{
			// For objects that are not list items, String.valueOf writes "null" for a null element
			// and toString otherwise.
			TextView oName = (TextView)convertView.findViewById(R.id.name);
			if (oName != null)
				oName.setText(String.valueOf(oItem));
		}
		return convertView;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent)
	{
		// The open spinner list uses the same row as the closed spinner.
		return getView(position, convertView, parent);
	}

	@Override
	public boolean areAllItemsEnabled()
	{
		// Returning false makes the list call isEnabled for each position instead of assuming
		// every row can be picked.
		return false;
	}

	@Override
	public boolean isEnabled(int position)
	{
		T oItem = getItem(position);
		if (oItem instanceof UiUnit_ListControl.Item)
			return ((UiUnit_ListControl.Item)oItem).m_bIsEnable;
		return true;
	}

	protected void bindItem(View a_oRow, UiUnit_ListControl.Item a_oItem)
	{
		a_oRow.setEnabled(a_oItem.m_bIsEnable);

		TextView oName = (TextView)a_oRow.findViewById(R.id.name);
		if (oName != null)
		{
			oName.setText(a_oItem.m_strName);
			oName.setEnabled(a_oItem.m_bIsEnable);
			// The explicit text colour wins over the origin colour; 0 in both means no colour,
			// leaving the view's colour as it is, while a disabled item with a colour turns gray.
			int nColor = a_oItem.m_nTextColor != 0 ? a_oItem.m_nTextColor : a_oItem.m_nOriginColor;
			if (!a_oItem.m_bIsEnable && nColor != 0)
				oName.setTextColor(Color.GRAY);
			else if (nColor != 0)
				oName.setTextColor(nColor);
		}

		TextView oComment = (TextView)a_oRow.findViewById(R.id.comment);
		if (oComment != null)
		{
			// A null comment hides the comment view entirely, taking its space away.
			oComment.setVisibility(a_oItem.m_strComment == null ? View.GONE : View.VISIBLE);
			oComment.setText(a_oItem.m_strComment);
			oComment.setEnabled(a_oItem.m_bIsEnable);
		}

		ImageView oImage = (ImageView)a_oRow.findViewById(R.id.image);
		if (oImage != null)
		{
			// A zero image id clears the drawable but leaves the image view's visibility as it
			// was.
			if (a_oItem.m_nImageResourceId != 0)
			{
				oImage.setImageResource(a_oItem.m_nImageResourceId);
				oImage.setVisibility(View.VISIBLE);
			}
			else
				oImage.setImageDrawable(null);
			oImage.setEnabled(a_oItem.m_bIsEnable);
		}
	}
}
