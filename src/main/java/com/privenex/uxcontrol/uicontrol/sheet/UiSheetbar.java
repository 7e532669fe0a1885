/*
 * Tab strip for switching and renaming sheets. createView inflates the strip into its holder
 * layout. constructSheetbar asks the core for the sheet names and current index and makes one
 * TextView tab per name, wiring a tap to selectSheet and a long press to the rename dialog. The
 * tabs list mirrors the tab layout's children in sheet order, so tab n is sheet n, which
 * selectSheet and getTab rely on. constructSheetbar must run again after the sheets change for the
 * tabs to match.
 */
package com.privenex.uxcontrol.uicontrol.sheet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.CoCoreFunctionInterface;
import com.privenex.common.UserClasses;
import com.privenex.common.UxDocViewerBase;

import java.util.ArrayList;

/**
 * Sheet tab bar under the sheet editor's document view: one tab per sheet of the workbook. A tap
 * shows that sheet, a long press on the shown sheet's tab renames it.
 */
public class UiSheetbar {
	private final UxDocViewerBase m_oActivity;
	private final CoCoreFunctionInterface m_oCoreInterface;
	private LinearLayout m_oHolderLayout = null;
	private View m_oSheetbarView = null;
	private LinearLayout m_oTabLayout = null;
	private final ArrayList<TextView> m_oTabs = new ArrayList<TextView>();

	public UiSheetbar(UxDocViewerBase a_oActivity) {
		m_oActivity = a_oActivity;
		m_oCoreInterface = a_oActivity.getCoreInterface();
	}

	public void createView() {
		m_oHolderLayout = (LinearLayout)m_oActivity.findViewById(R.id.holder_layout_sheetbar);
		// The strip is inflated with attachToRoot false and added after removeAllViews, so calling
		// createView twice leaves one strip in the holder.
		m_oSheetbarView = LayoutInflater.from(m_oActivity).inflate(R.layout.frame_toolbar_sheet_sheetbar, m_oHolderLayout, false);
		HorizontalScrollView oScroll = (HorizontalScrollView)m_oSheetbarView.findViewById(R.id.frame_sheetbar_scroll);
		// The tabs go into the scroll view's first child, which the layout must provide as a
		// LinearLayout.
		m_oTabLayout = (LinearLayout)oScroll.getChildAt(0);
		m_oHolderLayout.removeAllViews();
		m_oHolderLayout.addView(m_oSheetbarView);
	}

	/** Rebuilds the tabs from the workbook's sheet names. */
	public void constructSheetbar() {
		// Lazy creation lets callers rebuild the tabs without calling createView first.
		if( m_oTabLayout == null )
			createView();
		m_oTabLayout.removeAllViews();
		m_oTabs.clear();
		UserClasses.SheetNameIndexInfo oInfo = m_oCoreInterface.getSheetInfo();
		// With no sheet info, the tab strip stays empty.
		if( oInfo == null || oInfo.aszSheetNameList == null )
			return;
		int nCurrent = oInfo.nCurrentSheetIndex;
		for( int nIndex = 0; nIndex < oInfo.aszSheetNameList.size(); nIndex++ ) {
			final int nSheet = nIndex;
			final String strName = oInfo.aszSheetNameList.get(nIndex);
			TextView oTab = new TextView(m_oActivity);
			oTab.setText(strName);
			oTab.setBackgroundResource(R.drawable.sheetbar_selector);
			// These padding values are in pixels, not dp.
			oTab.setPadding(16, 4, 16, 4);
			oTab.setSelected(nIndex == nCurrent);
			oTab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View a_oView) {
					selectSheet(nSheet);
				}
			});
			oTab.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View a_oView) {
					// The current sheet is read again at press time because it may have changed
					// since the tabs were built. A long press on any other tab returns false and
					// is not consumed.
					UserClasses.SheetNameIndexInfo oNow = m_oCoreInterface.getSheetInfo();
					if( oNow == null || nSheet != oNow.nCurrentSheetIndex )
						return false;
					showRenameDialog(strName);
					return true;
				}
			});
			m_oTabLayout.addView(oTab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
			m_oTabs.add(oTab);
		}
	}

	/** Shows the given sheet and marks its tab. */
	public void selectSheet(int a_nSheet) {
		// An index with no tab still goes to the core but leaves every tab unselected.
		m_oCoreInterface.setCurrentSheet(a_nSheet);
		for( int nIndex = 0; nIndex < m_oTabs.size(); nIndex++ )
			m_oTabs.get(nIndex).setSelected(nIndex == a_nSheet);
	}

	public void showRenameDialog(String a_strSheetName) {
		UiRenameSheetDialog oDialog = new UiRenameSheetDialog(m_oActivity, a_strSheetName, this);
		oDialog.createView();
		oDialog.show(true);
	}

	public void show(boolean a_bShow) {
		if( m_oHolderLayout != null )
			m_oHolderLayout.setVisibility(a_bShow ? View.VISIBLE : View.GONE);
	}

	public boolean isVisible() {
		return m_oHolderLayout != null && m_oHolderLayout.getVisibility() == View.VISIBLE;
	}

	/** Number of tabs shown. */
	public int getTabCount() {
		return m_oTabs.size();
	}

	public TextView getTab(int a_nIndex) {
		return m_oTabs.get(a_nIndex);
	}
}
