/*
 * A table-of-contents tree row whose child rows are built lazily from its DOM element.
 * createNodeView inflates a row, binds its title and expand icon to the element and wires both to
 * the row's listener. Expand or ExpandAll create child rows from the element's child nodes the
 * first time the node is opened, and after that Collapse and Expand mostly toggle the visibility
 * of the child list container. The static focuseView is shared by all rows, so the listener can
 * keep one title highlighted across the whole tree.
 */
package com.privenex.viewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.uxcontrol.uicontrol.common.UiTreeNodeView;

import org.dom4j.dom.DOMElement;
import org.w3c.dom.NodeList;

public class UiTOCTreeNodeView extends UiTreeNodeView {
	/**
	 * Title view currently highlighted anywhere in the tree; written only by
	 * UiTOCNodeViewEventListener and null until the first title click.
	 */
	public static View											focuseView = null;
	public static View											touchView = null;
	private UiTOCNodeViewEventListener	m_olistener = new UiTOCNodeViewEventListener();
	
	public UiTOCTreeNodeView(Context context) {
		super(context);
	}

	public UiTOCTreeNodeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setChildListViews((LinearLayout) findViewById(R.id.tree_item_childlist));
	}
	

	
	public UiTOCNodeViewEventListener getListener(){
		return m_olistener;
	}
	
	
	/**
	 * Returns null when resid is 0. The title and the icon are both tagged with the row itself,
	 * which is how the listener gets from a clicked view to its node. The initial icon is the
	 * closed one when hasChild reports children, otherwise the plain text icon.
	 */
	static public UiTOCTreeNodeView createNodeView(Context context, int resid, DOMElement node){
		UiTOCTreeNodeView v = null;
		
		if(resid!=0)
		{
			v = (UiTOCTreeNodeView) inflate(context, resid, null);
			
			TextView	txt = (TextView)v.findViewById(R.id.toc_item_title);
			ImageView btn = (ImageView)v.findViewById(R.id.expand_icon);
			
			v.setItemView(txt);
			v. setExpandImg(btn);
			v.setData(node);
			btn.setTag(v);
			txt.setTag(v);
			
			txt.setText(node.getAttribute("title"));
			
			if(v.hasChild()){
				btn.setImageResource(v.getCloseNodeIcon());
			}
			else{
				btn.setImageResource(v.getNormalNodeIcon());
			}
			
			txt.setOnClickListener(v.getListener());
			btn.setOnClickListener(v.getListener());
			btn.setOnTouchListener(v.getListener());
		}
		
		return v;
	}
	
	/**
	 * If the child list was never looked up, it is found and hidden first. The icon and
	 * m_bExpanded change only when child rows exist, so collapsing a node that was never opened
	 * just hides the empty list.
	 */
	@Override
	public void Collapse(){
		if(this.getChildListViews() == null){
			setChildListViews((LinearLayout) findViewById(R.id.tree_item_childlist));
			this.getChildListViews().setVisibility(View.GONE);
		}
		this.getChildListViews().setVisibility(View.INVISIBLE);
		this.getChildListViews().setVisibility(View.GONE);
		if(this.getChildListViews().getChildCount() >0){
			this.getExpandImg().setImageResource(getCloseNodeIcon());
			m_bExpanded = false;
			this.getExpandImg().setBackgroundResource( 0);
		}
	}
	
	/**
	 * Child rows are created only while the list is empty, so later expands reuse the rows built
	 * the first time.
	 */
	@Override
	public void Expand(){
		if(this.getChildListViews() == null){
			setChildListViews((LinearLayout) findViewById(R.id.tree_item_childlist));
			this.getChildListViews().setVisibility(View.GONE);
		}
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		int itemHeight = (int)this.getContext().getResources().getDimensionPixelSize(R.dimen.panel_common_toc_layout_tree_margin);
		param.setMargins(itemHeight, 0, 0 , 0);
		
		if(this.getChildListViews().getChildCount() > 0){			
			
		}
		else{
			
			NodeList list =this.getData().getChildNodes();
			if(list.getLength()>0){
				ImageView expandicon = null;
				// Each child's indicator gets the middle tree-line background and the end-line
				// image.
				for(int i=0;i<list.getLength();i++){
					UiTreeNodeView childview = createNodeView(getContext(), getLayoutId(), (DOMElement)list.item(i));				
					Attach(childview);
					expandicon = (ImageView) childview.findViewById(R.id.toc_item_indiator_icon);				
					expandicon.setImageResource(R.drawable.filemanager_toc_tree_line_end);
					childview.findViewById(R.id.toc_item_indicator).setBackgroundResource(R.drawable.filemanager_toc_tree_line_middle);
				}
				// After the loop, expandicon refers to the last child's indicator; clearing its
				// parent's background makes the connecting line stop at the final entry.
				expandicon.setImageResource(R.drawable.filemanager_toc_tree_line_end);
				((View)expandicon.getParent()).setBackgroundResource( 0);
			}
		}
		// The node counts as expanded only when it ended up with child rows; an element without
		// children leaves the state and icon untouched.
		if(this.getChildListViews().getChildCount() > 0){			
			this.getChildListViews().setVisibility(View.VISIBLE);
			m_bExpanded = true;
			this.getExpandImg().setImageResource(getOpenNodeIcon());	
			this.getExpandImg().setBackgroundResource( R.drawable.filemanager_toc_tree_line_middle);
		}
	}
	
	/**
	 * Opens the whole subtree recursively. Existing child rows are each asked to ExpandAll;
	 * otherwise rows are built from the element's children with the fixed TOC layout, each one is
	 * expanded in turn, and then the list is shown. Unlike Expand, this does not set the tree-line
	 * drawables or the icon background.
	 */
	@Override
	public void ExpandAll(){
		if(this.getChildListViews() == null){
			setChildListViews((LinearLayout) findViewById(R.id.tree_item_childlist));
			this.getChildListViews().setVisibility(View.GONE);
		}
		
		if(this.getChildListViews().getChildCount() > 0){			
			for(int index =0;index<this.getChildListViews().getChildCount();index++){
				UiTreeNodeView nodev = (UiTreeNodeView) this.getChildListViews().getChildAt(index);
				nodev.ExpandAll();
			}
		}
		else{			
			NodeList list =this.getData().getChildNodes();
			if(list.getLength()>0){
				for(int i=0;i<list.getLength();i++){
					UiTreeNodeView childview = createNodeView(this.getContext(), R.layout.toc_tree_node_view, (DOMElement)list.item(i));
					Attach(childview);
					childview.ExpandAll();
				}
			}
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			int itemHeight = (int)this.getContext().getResources().getDimensionPixelSize(R.dimen.panel_common_toc_layout_tree_margin);
			param.setMargins(itemHeight, 0, 0 , 0);
			
			this.getChildListViews().setVisibility(View.VISIBLE);
		}
		if(this.getChildListViews().getChildCount() > 0){			

			m_bExpanded =true;
			this.getExpandImg().setImageResource(getOpenNodeIcon());	
		}
	}
	
	@Override
	protected int getCloseNodeIcon(){
		return R.drawable.ico_toc_closed_normal;
	}
	
	@Override
	protected int getOpenNodeIcon(){
		return R.drawable.ico_toc_opened_normal;
	}
	
	@Override
	protected int getNormalNodeIcon(){
		return R.drawable.ico_toc_text;
	}
	
	@Override
	protected int getLayoutId(){
		return R.layout.toc_tree_node_view;
	}
	
	
}
