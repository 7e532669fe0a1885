/*
 * A scrolling container for the TOC tree. Attach replaces its content with a vertical list holding
 * one row per child of the root element, and Expand opens every top-level row that has children.
 */
package com.privenex.viewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.uxcontrol.uicontrol.common.UiTreeNodeView;

import org.dom4j.dom.DOMElement;

public class UiTOCTreeView extends ScrollView {
	public UiTOCTreeView(Context context) {
		super(context);
	}

	public UiTOCTreeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Clearing first keeps the ScrollView to its single allowed child. The same params, with 12-
	 * and 5-pixel side margins, are used for each row and for the list itself.
	 */
	public void Attach(DOMElement root){
		if(this.getChildCount()>0){
			this.removeAllViews();
		}
		
		LinearLayout rootv = new LinearLayout(getContext());
		UiTOCTreeNodeView itemv =null;
		rootv.setOrientation(LinearLayout.VERTICAL);
		FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		DOMElement		element = null;
		param.setMargins(12, 0, 5, 0);
		for(int i=0;i<root.getChildNodes().getLength();i++){
			element = (DOMElement)root.getChildNodes().item(i);
			itemv = UiTOCTreeNodeView.createNodeView(getContext(), R.layout.toc_tree_node_view, element);
			itemv.setVisibility(View.VISIBLE);
			rootv.addView(itemv, param);
		}

		this.addView(rootv, param);
	}
	
	/**
	 * Expects Attach to have run, since it reads the list built there as child 0.
	 */
	public void Expand(){
		LinearLayout rootv = (LinearLayout) this.getChildAt(0);
		UiTreeNodeView itemv = null;
		for(int i = 0;i<rootv.getChildCount();i++){
			itemv = (UiTreeNodeView) rootv.getChildAt(i);
			if(itemv.hasChild()){
				itemv.Expand();
			}
		}
	}
}
