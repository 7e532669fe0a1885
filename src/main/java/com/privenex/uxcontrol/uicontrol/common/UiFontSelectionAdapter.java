/*
 * Builds each row of a font list from a recycled or newly inflated view. A row shows either the
 * item's picture or its name, never both, and is enabled or disabled per item.
 */
package com.privenex.uxcontrol.uicontrol.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.uxcontrol.uiunit.UiCustomAdapter;
import com.privenex.uxcontrol.uiunit.UiUnit_ListControl;

import java.util.List;

/**
 * Rows of the font face list: the font name, and the picture of the name drawn in that font when
 * there is one.
 */
public class UiFontSelectionAdapter extends UiCustomAdapter<UiUnit_ListControl.Item>
{
	public UiFontSelectionAdapter(Context a_oContext, int a_nItemViewResourceId, List<UiUnit_ListControl.Item> a_oItemList, UiUnit_ListControl a_oOwner)
	{
		super(a_oContext, a_nItemViewResourceId, a_oItemList, a_oOwner);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A row is inflated only when the list passes no recycled view. Passing attachToRoot false
		// takes layout params from the parent without adding the row to it.
		if (convertView == null)
			convertView = LayoutInflater.from(getContext()).inflate(m_nItemViewResourceId, parent, false);

		UiUnit_ListControl.Item oItem = getItem(position);
		TextView oName = (TextView)convertView.findViewById(R.id.font_name);
		ImageView oImage = (ImageView)convertView.findViewById(R.id.font_image);
		// The picture wins only when the item has a nonzero image id and the row layout has an
		// image view. For example, an item with image id 0 shows its name text instead.
		boolean bImage = oItem.m_nImageResourceId != 0 && oImage != null;
		if (oImage != null)
		{
			oImage.setVisibility(bImage ? View.VISIBLE : View.GONE);
			if (bImage)
				oImage.setImageResource(oItem.m_nImageResourceId);
		}
		if (oName != null)
		{
			// The text is set even when it is hidden, so a recycled row never keeps another item's
			// name.
			oName.setText(oItem.m_strName);
			oName.setVisibility(bImage ? View.GONE : View.VISIBLE);
		}
		// The enabled state is set on every call because a recycled row still carries the previous
		// item's state.
		convertView.setEnabled(oItem.m_bIsEnable);
		return convertView;
	}
}
