/*
 * Builds and manages the side panel that shows the document's table of contents. createView must
 * run before show, because show places the panel's view into the activity's right holder layout.
 * The splitter's touch handler and changeOrientation both read that holder, which only show
 * assigns. The tree is filled once in createView from the core's TOC root, with its top-level
 * entries that have children expanded, and closing goes back through the activity's hideTOCPanel.
 */
package com.privenex.viewer;

import android.content.Context;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.CoCoreFunctionInterface;
import com.privenex.common.UxDocViewerBase;
import com.privenex.uxcontrol.uiunit.UiEnum;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnit_Panel;

public class UiTOCTreePanel implements UiUnitView.OnCommandListener {
	
	UiUnit_Panel 					m_oUnitPanel;	
	UxDocViewerBase 				m_oActivity;
	
	private LinearLayout     m_oHolderLayout;
	private CoCoreFunctionInterface		m_oCoreInterface;
	
	public UiTOCTreePanel(UxDocViewerBase a_oActivity) {
		m_oActivity = a_oActivity;		
		m_oCoreInterface = m_oActivity.getCoreInterface();
	}

	public void createView() {
		m_oUnitPanel = new UiUnit_Panel(m_oActivity, R.layout.frame_panel_common_tocpanel);
		
		UiTOCTreeView treeView = (UiTOCTreeView)m_oUnitPanel.getNativeView().findViewById(R.id.toc_tree_root);
		
		treeView.setBackgroundResource( R.drawable.filemanager_toc_tree_bg);
		
		// When getTOCTree(0) returns null, the tree view keeps its layout state and only the
		// splitter and close button are wired.
		UiTOCElement root = m_oCoreInterface.getTOCTree(0);
		if(root!=null){
			treeView.Attach(root);
			treeView.Expand();
			treeView.setVisibility(View.VISIBLE);
		}
		LinearLayout frameSepLayout = (LinearLayout)m_oUnitPanel.getNativeView().findViewById(R.id.frame_separator);
		// Every touch event on the splitter, moves included, resizes the holder; returning true
		// keeps the rest of the gesture coming here. Down and up also swap the splitter between
		// its pressed and normal background.
		frameSepLayout.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch( event.getAction() ) {
				case MotionEvent.ACTION_DOWN:
					v.setBackgroundResource(R.drawable.filemanager_tree_split_pressed);
					break;
				case MotionEvent.ACTION_UP:
					v.setBackgroundResource(R.drawable.filemanager_tree_split_normal);
					break;
				}
				
				int nHeight = 0, nWidth = 0, nMargin = 0;
				
				WindowManager wm = (WindowManager)m_oActivity.getBaseContext().getSystemService(Context.WINDOW_SERVICE);
				Display display = wm.getDefaultDisplay();
				nHeight = display.getHeight(); // 현재 디바이스의 높이를 구한다.
				nWidth = display.getWidth(); // 현재 디바이스의 너비를 구한다.
				nMargin = (int) (nWidth * 0.3) ;
				
				LinearLayout.LayoutParams param = (LinearLayout.LayoutParams)m_oHolderLayout.getLayoutParams();
				
				param.width = nWidth - (int)event.getRawX() ;
				
				// The width is the distance from the touch to the right screen edge, clamped
				// between 208 pixels and 70% of the display width. For example, on a 1280-pixel
				// display a touch at raw x 300 gives 980, which is capped at 1280 - 384 = 896.
				if( param.width < 208 )
				{
					param.width = 208; 
				}
				
				if( param.width > (display.getWidth() - nMargin)  )
				{
					param.width = (display.getWidth()-nMargin);
				}
				
				m_oHolderLayout.setLayoutParams(param);
				
				
				UiTOCTreeView tocTreeView = (UiTOCTreeView)m_oUnitPanel.getNativeView().findViewById(R.id.toc_tree_root);
				// The panel view is forced back to fill its holder so it follows the new holder
				// width.
				ViewGroup.LayoutParams edTreeParam = m_oUnitPanel.getNativeView().getLayoutParams();
				edTreeParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
				edTreeParam.height = ViewGroup.LayoutParams.MATCH_PARENT;
				
				m_oUnitPanel.getNativeView().setLayoutParams(edTreeParam);
				m_oUnitPanel.getNativeView().requestLayout();
				
				return true;
			}
		});
		m_oUnitPanel.registerCommandListener(this);
		
		
		Button oCloseBtn = (Button) m_oUnitPanel.getNativeView().findViewById(R.id.frame_textview_shapepanel_close_btn);
		if( oCloseBtn != null )
			oCloseBtn.setOnClickListener( new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					m_oActivity.hideTOCPanel();				
				}
			});
		
	}

	/**
	 * Re-clamps the holder width left by an earlier show or drag to the same 208-pixel minimum and
	 * 70% maximum, using the current display width. For example, 896 kept from a 1280-wide display
	 * becomes 800 - 240 = 560 on an 800-wide one.
	 */
	public void changeOrientation(){
		LinearLayout.LayoutParams param = (LinearLayout.LayoutParams)m_oHolderLayout.getLayoutParams();
		int nHeight = 0, nWidth = 0, nMargin = 0;
		
		WindowManager wm = (WindowManager)m_oActivity.getBaseContext().getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		nHeight = display.getHeight(); // 현재 디바이스의 높이를 구한다.
		nWidth = display.getWidth(); // 현재 디바이스의 너비를 구한다.
		if( param.width < 208 ) 
		{
			param.width = 208; 
		}
		if( param.width > (display.getWidth() - (int) (nWidth * 0.3)  ) )
			param.width = display.getWidth() - (int) (nWidth * 0.3) ;
		
		m_oHolderLayout.setLayoutParams(param);

	}
	
	/**
	 * Showing replaces whatever the right holder contains with this panel and resets the width to
	 * the panel_common_toc_layout_width dimension, discarding any width dragged earlier. Hiding
	 * expects an earlier show, since m_oHolderLayout is assigned only there.
	 */
	public void show(boolean a_bShow) {
    	if( a_bShow ) {
    		
    		{
	    		m_oHolderLayout = (LinearLayout)m_oActivity.findViewById(R.id.holder_panel_common_right);
	    		m_oHolderLayout.removeAllViews();
	    		
				LinearLayout.LayoutParams oParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
	    		m_oHolderLayout.addView(m_oUnitPanel.getNativeView(),  oParams);
	    		
	    		ViewGroup.LayoutParams params = m_oHolderLayout.getLayoutParams();
	    		params.width =m_oActivity.getResources().getDimensionPixelOffset(R.dimen.panel_common_toc_layout_width);
	    		params.height = ViewGroup.LayoutParams.MATCH_PARENT;
				m_oHolderLayout.setLayoutParams(params);
				
	    		m_oUnitPanel.show(a_bShow);
	    		m_oHolderLayout.setVisibility(View.VISIBLE);
    		}
    		
    	}
    	else {
    		m_oUnitPanel.show( false );
    		m_oHolderLayout.setVisibility(View.GONE);
    		
    	}
	}
	
	/**
	 * Reports false until createView has built the unit panel.
	 */
	public boolean isVisible()
	{
		if( m_oUnitPanel != null )
			return m_oUnitPanel.isVisible();
		else
			return false;
	}
	
	@Override
	public void onCommand(UiUnitView a_oView, UiEnum.EUnitCommand a_eCommand, Object... a_aoArgs) {
	}

	public View getNativeView() {
		return m_oUnitPanel.getNativeView();
	}

}
