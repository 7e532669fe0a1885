package com.privenex.uxcontrol.uicontrol.common;

import android.os.Handler;
import android.view.Gravity;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.CoCoreFunctionInterface;
import com.privenex.common.UserClasses.VIEW_MODE;
import com.privenex.common.UxDocViewerBase;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitEvent;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitStyle;
import com.privenex.uxcontrol.uiunit.UiUnitBuilder;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnitView.OnCommandListener;
import com.privenex.uxcontrol.uiunit.UiUnit_ListControl;
import com.privenex.uxcontrol.uiunit.UiUnit_ListControl.Item;

import java.util.Arrays;

/**
 * ActionBar의 Zoom Dialog
 * Theme Style이 있는 ActionBar와 관계된 Dialog이므로 EUnitStyle을 생성자로 전달받음.
 */
public class UiZoomContextMenu extends UiContextMenu implements OnCommandListener {
	/**
	 * Viewer activity that supplies the core interface and the context used to build the dialog
	 * and its list items.
	 */
	protected UxDocViewerBase m_oActivity;
	/**
	 * Fetched once in the constructor; every zoom range query and every view-mode or zoom change
	 * made by this menu goes through it.
	 */
	protected CoCoreFunctionInterface m_oCoreInterface;
	private EUnitStyle m_eUnitStyle;
	private Handler m_oHandler = null;

	public UiZoomContextMenu(UxDocViewerBase a_oActivity, EUnitStyle a_eUnitStyle) {
		m_oActivity = a_oActivity;
		m_oCoreInterface = m_oActivity.getCoreInterface();
		m_eUnitStyle = a_eUnitStyle;
		// The no-argument Handler binds to the Looper of the constructing thread, so the menu must
		// be created on a thread that has one.
		m_oHandler = new Handler();
	}

	@Override
	public void createView() {
		UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);

		m_oDialog = oBuilder.createDialog(EUnitStyle.eUS_DialogContextMenu, 0);
		m_oDialog.setTitle(R.string.string_common_contextmenu_zoom);
		// This menu listens to the dialog, and the list below reports selections to the dialog, so
		// a tapped item reaches onCommand as eUC_ItemSelect.
		m_oDialog.registerCommandListener(this);

		//Zoom Dialog Item List
		m_oItems = Item.createFromArrays(m_oActivity, R.array.word_contextmenu_zoom_names, 0, 0);

		// Arrays.asList is a view over m_oItems, so later setEnable calls on the array's items
		// show up in the list once the adapter is notified.
		m_oListControl = new UiUnit_ListControl(m_oActivity, R.layout.frame_context_common_listitem_zoom,	Arrays.asList(m_oItems));
		m_oListControl.setEvent(EUnitEvent.eUE_ItemSelected, EUnitCommand.eUC_ItemSelect);
		m_oListControl.registerCommandListener(m_oDialog);

		m_oListControl.setMinimumWidth(159);
		m_oListControl.setDivider(R.drawable.popup_list_line);

		m_oDialog.setNativeView(m_oListControl.getNativeView());
	}

	@Override
	public void show(boolean a_bShow) {
		// Enabled states are recomputed only when showing; createView must have run first, since
		// the items, list and dialog are used without null checks.
		if(a_bShow)	{
			// 모든 항목을 enable 한 후 지원 배율 범위 밖의 항목은 disable
			for(Item oItem : m_oItems){
				oItem.setEnable(true);
			}
			// Items 2 to 6 are the fixed percents, and each is disabled when its percent lies
			// outside the inclusive range [min, max]; for example min 75 and max 150 disable 50%
			// and 200%, while the fit items 0 and 1 stay enabled.
			if((m_oCoreInterface.getMinZoomRatio() > 50 || m_oCoreInterface.getMaxZoomRatio() < 50))	m_oItems[2].setEnable(false);
			if((m_oCoreInterface.getMinZoomRatio() > 75 || m_oCoreInterface.getMaxZoomRatio() < 75))	m_oItems[3].setEnable(false);
			if((m_oCoreInterface.getMinZoomRatio() > 100 || m_oCoreInterface.getMaxZoomRatio() < 100))	m_oItems[4].setEnable(false);
			if((m_oCoreInterface.getMinZoomRatio() > 150 || m_oCoreInterface.getMaxZoomRatio() < 150))	m_oItems[5].setEnable(false);
			if((m_oCoreInterface.getMinZoomRatio() > 200 || m_oCoreInterface.getMaxZoomRatio() < 200))	m_oItems[6].setEnable(false);
			// Without this the list keeps drawing the old enabled flags.
			m_oListControl.getAdapter().notifyDataSetChanged();
		}

		// Placement is applied on every call, hiding included, before the base class shows or
		// hides the dialog.
		m_oDialog.getNativeDialog().getWindow().setGravity(Gravity.RIGHT | Gravity.TOP);
		m_oDialog.getNativeDialog().getWindow().getAttributes().y = 54;		// Top : 54
		m_oDialog.getNativeDialog().setCanceledOnTouchOutside(true);
		super.show(a_bShow);
	}

	// Zoom 관련 작업..
	@Override
	public void onCommand(UiUnitView a_oView, EUnitCommand a_eCommand, Object... a_aoArgs) {
		switch(a_eCommand)
		{
		case eUC_ItemSelect:
			// The first argument is the Integer position of the tapped item, and the cases assume
			// positions follow the order of the zoom name array.
			int nIndex = (Integer)a_aoArgs[0];
			switch(nIndex)
			{
				case 0:		// 한 페이지에 맞춤
					m_oCoreInterface.setViewMode(VIEW_MODE.VIEW_FIT_TO_WHOLE_PAGE);
					break;
				case 1:		// 페이지 폭에 맞춤
					m_oCoreInterface.setViewMode(VIEW_MODE.VIEW_FIT_TO_WIDTH);
					// This writes the first array item itself through the list view; show and
					// updateZoomItemList later reset every item to enabled anyway.
					Arrays.asList(m_oItems).get(0).m_bIsEnable = true;	// 한 페이지 항목 Enabled
					break;
				case 2:		// 50%
					// Percent values here match the thresholds checked in show.
					m_oCoreInterface.setZoom(50);
					break;
				case 3:		// 75%
					m_oCoreInterface.setZoom(75);
					break;
				case 4:		// 100%
					m_oCoreInterface.setZoom(100);
					break;
				case 5:		// 150%
					m_oCoreInterface.setZoom(150);
					break;
				case 6:		// 200%
					m_oCoreInterface.setZoom(200);
					break;
			}
			break;
		}
	}

	public void onLocale() {
		// Rebuilding from resources picks up names for the new locale; the null checks let this
		// run before createView.
		m_oItems = Item.createFromArrays(m_oActivity, R.array.word_contextmenu_zoom_names, 0, 0);
		if(m_oListControl != null) m_oListControl.setData(Arrays.asList(m_oItems));
		if(m_oDialog != null) m_oDialog.setTitle(R.string.string_common_contextmenu_zoom);
	}
	/** 
	* @brief 현재 지원 배율 범위에 맞게 Zoom Item들의 enable 상태를 갱신한다.
	*/
	public void updateZoomItemList()
	{	
		// 모든 항목을 enable 한 후 지원 배율 범위 밖의 항목은 disable
		for(Item oItem : m_oItems){
			oItem.setEnable(true);
		}
		// Same inclusive range rule as show, but callable while the menu stays open, to refresh
		// items after the supported range changes.
		if((m_oCoreInterface.getMinZoomRatio() > 50 || m_oCoreInterface.getMaxZoomRatio() < 50))	m_oItems[2].setEnable(false);
		if((m_oCoreInterface.getMinZoomRatio() > 75 || m_oCoreInterface.getMaxZoomRatio() < 75))	m_oItems[3].setEnable(false);
		if((m_oCoreInterface.getMinZoomRatio() > 100 || m_oCoreInterface.getMaxZoomRatio() < 100))	m_oItems[4].setEnable(false);
		if((m_oCoreInterface.getMinZoomRatio() > 150 || m_oCoreInterface.getMaxZoomRatio() < 150))	m_oItems[5].setEnable(false);
		if((m_oCoreInterface.getMinZoomRatio() > 200 || m_oCoreInterface.getMaxZoomRatio() < 200))	m_oItems[6].setEnable(false);
		m_oListControl.getAdapter().notifyDataSetChanged();
	}
}
