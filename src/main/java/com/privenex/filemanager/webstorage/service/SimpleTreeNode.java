package com.privenex.filemanager.webstorage.service;

import java.util.ArrayList;

/**
 * A minimal tree node. add() does not detach the child from an earlier parent, so one document
 * node can hang under several folders.
 */
public class SimpleTreeNode
{
	private Object m_oUserObject = null;
	private SimpleTreeNode m_oParent = null;
	private final ArrayList<SimpleTreeNode> m_aoChildren = new ArrayList<SimpleTreeNode>();
	private final boolean m_bAllowsChildren;

	public SimpleTreeNode()
	{
		this(true);
	}

	public SimpleTreeNode(boolean a_bAllowsChildren)
	{
		m_bAllowsChildren = a_bAllowsChildren;
	}

	public void setUserObject(Object a_oObject)
	{
		m_oUserObject = a_oObject;
	}

	public Object getUserObject()
	{
		return m_oUserObject;
	}

	public void add(SimpleTreeNode a_oChild)
	{
		// A node built with false stays a leaf, and adding to it throws.
		if (!m_bAllowsChildren)
			throw new IllegalStateException("node does not allow children");
		// The parent is overwritten, so getParent and any path built from it follow only the
		// folder the node was added to last.
		a_oChild.m_oParent = this;
		m_aoChildren.add(a_oChild);
	}

	public SimpleTreeNode getParent()
	{
		return m_oParent;
	}

	// the live list of children
	public ArrayList<SimpleTreeNode> getChildArray()
	{
		return m_aoChildren;
	}
}
