/*
 * A tree row holds an XML element as its data and a vertical list of child rows. Attach fills that
 * list, while Expand, Collapse and ExpandAll switch the list's visibility and the expand icon,
 * whose ids come from the subclass. hasChild counts the element's child nodes, not the attached
 * rows, so the two can disagree.
 */
package com.privenex.uxcontrol.uicontrol.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.privenex.PolarisOfficeForTablet.R;

import org.w3c.dom.Element;

/**
 * One row of a tree: the node's own item view and expand icon, and below it the list of child
 * rows (R.id.tree_item_childlist), shown while the node is expanded. Subclasses give the icons,
 * the row layout, and how children are made.
 */
public abstract class UiTreeNodeView extends LinearLayout
{
	/**
	 * Protected so subclasses can read it. Here only Expand and Collapse change it.
	 */
	protected boolean	m_bExpanded = false;
	private Element		m_oData = null;
	private LinearLayout	m_oChildListViews = null;
	private View		m_oItemView = null;
	private ImageView	m_oExpandImg = null;

	public UiTreeNodeView(Context a_oContext)
	{
		super(a_oContext);
	}

	public UiTreeNodeView(Context a_oContext, AttributeSet a_oAttrs)
	{
		super(a_oContext, a_oAttrs);
	}

	public void setData(Element a_oData)
	{
		m_oData = a_oData;
	}

	public Element getData()
	{
		return m_oData;
	}

	public boolean hasChild()
	{
		// Counts every DOM child node, text nodes included, so whitespace text under the element
		// makes this true.
		return m_oData != null && m_oData.getChildNodes().getLength() > 0;
	}

	public boolean isExpanded()
	{
		return m_bExpanded;
	}

	public void setChildListViews(LinearLayout a_oChildListViews)
	{
		m_oChildListViews = a_oChildListViews;
	}

	public LinearLayout getChildListViews()
	{
		return m_oChildListViews;
	}

	public void setItemView(View a_oItemView)
	{
		m_oItemView = a_oItemView;
	}

	public void setExpandImg(ImageView a_oExpandImg)
	{
		m_oExpandImg = a_oExpandImg;
	}

	public ImageView getExpandImg()
	{
		return m_oExpandImg;
	}

	/** Adds a child row to this node's child list. */
	public void Attach(UiTreeNodeView a_oChild)
	{
		// Unless setChildListViews was called, the layout must contain a LinearLayout with id
		// tree_item_childlist, which is looked up on the first attach.
		if (m_oChildListViews == null)
			m_oChildListViews = (LinearLayout)findViewById(R.id.tree_item_childlist);
		if (a_oChild != null)
			m_oChildListViews.addView(a_oChild);
	}

	public void Expand()
	{
		// A node with no child rows stays collapsed and keeps its current icon.
		if (m_oChildListViews == null || m_oChildListViews.getChildCount() == 0)
			return;
		m_oChildListViews.setVisibility(View.VISIBLE);
		m_bExpanded = true;
		if (m_oExpandImg != null)
			m_oExpandImg.setImageResource(getOpenNodeIcon());
	}

	public void Collapse()
	{
		if (m_oChildListViews == null)
			return;
		m_oChildListViews.setVisibility(View.GONE);
		m_bExpanded = false;
		// The closed icon is set only when the element has child nodes, so a leaf row keeps
		// whatever icon it shows.
		if (m_oExpandImg != null && hasChild())
			m_oExpandImg.setImageResource(getCloseNodeIcon());
	}

	public void ExpandAll()
	{
		// Expands this node first, then recurses depth-first through child rows that are tree
		// nodes. Other views in the list are skipped.
		Expand();
		if (m_oChildListViews == null)
			return;
		for (int nIndex = 0; nIndex < m_oChildListViews.getChildCount(); nIndex++)
		{
			View oChild = m_oChildListViews.getChildAt(nIndex);
			if (oChild instanceof UiTreeNodeView)
				((UiTreeNodeView)oChild).ExpandAll();
		}
	}

	/**
	 * Drawable id set on the expand image by Collapse.
	 */
	protected abstract int getCloseNodeIcon();

	/**
	 * Drawable id set on the expand image by Expand.
	 */
	protected abstract int getOpenNodeIcon();

	protected abstract int getNormalNodeIcon();

	protected abstract int getLayoutId();
}
