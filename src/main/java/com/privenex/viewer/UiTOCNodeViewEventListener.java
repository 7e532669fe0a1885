/*
 * Handles taps on a table-of-contents row. The expand icon toggles its node open or closed. The
 * title either opens the entry's URL in another app or asks the core to move to that entry, then
 * becomes the single highlighted title. Each view finds its node through the tag that
 * UiTOCTreeNodeView.createNodeView sets, and the highlight is tracked in the static
 * UiTOCTreeNodeView.focuseView shared by every row.
 */
package com.privenex.viewer;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.CoCoreFunctionInterface;
import com.privenex.common.UxDocViewerBase;
import com.privenex.uxcontrol.uicontrol.common.UiTOCItem;
import com.privenex.uxcontrol.uicontrol.common.UiTreeNodeView;

public class UiTOCNodeViewEventListener implements View.OnClickListener, View.OnTouchListener{

	@Override
	public void onClick(View v) {
		switch( v.getId() ) {
			case R.id.expand_icon:{
				UiTreeNodeView nodev = (UiTreeNodeView)v.getTag();
				if(nodev.isExpanded()){
					nodev.Collapse();
				}
				else{
					nodev.Expand();
				}
				
			}break;
			case R.id.toc_item_title:{
				UiTreeNodeView nodev = (UiTreeNodeView)v.getTag();
				UiTOCElement dat = (UiTOCElement) nodev.getData();
				UiTOCItem		item = dat.getItem();
				// Padding is read before any background change because a background drawable can
				// carry its own padding; these values are put back on both the old and the new
				// highlighted view.
				int l = v.getPaddingLeft();
				int r = v.getPaddingRight();
				int b = v.getPaddingBottom();
				int t = v.getPaddingTop();
				
				// An entry with a URL is handed to whatever app can view it. Otherwise a delayed
				// empty message is posted to the activity's handler and the core moves to the
				// entry's item.
				if(item.szURL!=null){
					String url = item.szURL;
					Intent it = new Intent(Intent.ACTION_VIEW);
					it.setData(Uri.parse(url));
					try {
						v.getContext().startActivity(it);
					} catch (ActivityNotFoundException e) {
						// No installed app can view this URL; the entry is still selected below.
					}
				}
				else{
					((UxDocViewerBase)v.getContext()).m_oHandler.sendEmptyMessageDelayed( -258,  800 );
					CoCoreFunctionInterface in = CoCoreFunctionInterface.getInstance();
					in.moveTOCItem(item.item);
					
				}
				// Only one title stays highlighted: the previous one loses its background, turns
				// black and gets this view's padding values before v takes its place.
				if(UiTOCTreeNodeView.focuseView!=null){
					UiTOCTreeNodeView.focuseView.setBackgroundResource( 0);
					((TextView)UiTOCTreeNodeView.focuseView).setTextColor(0xFF000000);
					UiTOCTreeNodeView.focuseView.setPadding(l, t, r, b);
				}
				UiTOCTreeNodeView.focuseView = v;
				v.setBackgroundResource(R.drawable.filemanager_toc_tree_selected_pressed);
				((TextView)v).setTextColor(0xFFFFFFFF);
				v.setPadding(l, t, r, b);
				v.invalidate();
			}break;
			
			default:
				break;
		}
	}

	/**
	 * On down, the expand icon of a node with children shows its pressed variant; on up or move it
	 * returns to normal, matching the node's current open state. Leaf nodes are left alone.
	 * Returning false lets the click listener still receive the tap and toggle the node.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		if(((UiTreeNodeView)v.getTag()).hasChild()){
			switch(event.getAction()){
				case MotionEvent.ACTION_DOWN:
					if(((UiTreeNodeView)v.getTag()).isExpanded()) 
						{
						ImageView img = (ImageView) v;
						img.setImageResource(R.drawable.ico_toc_opened_pressed);
						}
					else{
						ImageView img = (ImageView) v;
						img.setImageResource(R.drawable.ico_toc_closed_pressed);
					}
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_MOVE:
					if(((UiTreeNodeView)v.getTag()).isExpanded()){
						ImageView img = (ImageView) v;
						img.setImageResource(R.drawable.ico_toc_opened_normal);
					}
					else{
						ImageView img = (ImageView) v;
						img.setImageResource(R.drawable.ico_toc_closed_normal);
					}
					break;
			}
		}
		return false;
	}
}
