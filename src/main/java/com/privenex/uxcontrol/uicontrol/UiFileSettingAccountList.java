/*
 * Builds a list of web storage accounts, adds it to the activity's account holder layout and
 * passes row selections on to an outside listener. createView must run before updateList or
 * defocusList, because both use the list control it creates. makeListControlItem reloads the
 * accounts from FmWebStorageAccount and lists the Google group first, then the Boxnet group.
 * AccountListAdapter draws each row and highlights the index that was focused when the adapter was
 * built. Selecting a row stores its index in m_nFocusedIndex and forwards it as
 * eUC_File_SelectAccount.
 */
package com.privenex.uxcontrol.uicontrol;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.filemanager.FmWebStorageAccount;
import com.privenex.uxcontrol.uiunit.UiCustomAdapter;
import com.privenex.uxcontrol.uiunit.UiEnum;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnit_ListControl;

import java.util.Arrays;
import java.util.List;

public class UiFileSettingAccountList implements UiUnitView.OnCommandListener 
{
	Activity m_oActivity;						// Main Activity 참조용...
	// UX
	UiUnit_ListControl m_oAccountList;
	Toast m_oToast = null;
	/**
	 * Last selected row index, or -1 when nothing has been selected. Each new adapter copies it to
	 * choose the highlighted row.
	 */
	public int m_nFocusedIndex = -1;
	
	/**
	 * Receives eUC_File_SelectAccount from onCommand. It must be registered before any row is
	 * selected.
	 */
	private UiUnitView.OnCommandListener m_oCommandListener;
	
	/**
	 * Values 3 and 4 disable both the list and every row drawn by the adapter.
	 */
	private int m_nAdapterMode = 0;
	/** 
	* Constructor
	* @param a_oActivity	리스트를 표시할 Activity
	* @param a_nAdapterMode	모드가 3 또는 4이면 리스트가 비활성화된다
	*/ 
	public UiFileSettingAccountList(Activity a_oActivity, int a_nAdapterMode) 
	{
		m_oActivity = a_oActivity;
		m_oToast = Toast.makeText(m_oActivity, null, Toast.LENGTH_SHORT);
		m_nAdapterMode = a_nAdapterMode;
	}
	
	/**
	 * 계정 리스트 컨트롤을 생성하여 화면에 추가한다.
	 */
	public void createView()
	{
		/** Init ListControl */
		m_oAccountList = new UiUnit_ListControl(m_oActivity, R.layout.frame_listcontrol_filemanager_setting, null);
		m_oAccountList.getNativeView().setSelector(R.drawable.settings_list_selector);
		m_oAccountList.setEvent(UiEnum.EUnitEvent.eUE_ItemSelected, UiEnum.EUnitCommand.eUC_ItemSelect);
		LinearLayout oMainLayout = (LinearLayout) m_oActivity.findViewById(R.id.holder_filemanager_account_list);
		// Index 0 puts the list at the top of the holder, before any children it already has.
		oMainLayout.addView(m_oAccountList.getNativeView(), 0);
        
		// 생성된 컨트롤에 Command Listener 등록 - onCommand() 함수를 통해서 통보 받는다.
		m_oAccountList.registerCommandListener(this);
        
		/** List Data 세팅 */
		if(m_oAccountList.getAdapter() == null)
		{
			// 1. CustomAdapter를 이용하는 경우...
			AccountListAdapter oAdapter = new AccountListAdapter(m_oActivity, R.layout.frame_listcontrol_filemanager_setting, makeListControlItem(), m_oAccountList, m_nFocusedIndex);
			m_oAccountList.setCustomAdapter(oAdapter);
		}
		
		// The same 3-or-4 test is repeated in getView so that each row matches the enabled state
		// of the list.
		if(m_nAdapterMode == 4 || m_nAdapterMode == 3)
		{
			m_oAccountList.getNativeView().setEnabled(false);
			m_oAccountList.getNativeView().setFocusable(false);
			m_oAccountList.getNativeView().setFocusableInTouchMode(false);
		}
		else
		{
			m_oAccountList.getNativeView().setEnabled(true);
			m_oAccountList.getNativeView().setFocusable(true);
			m_oAccountList.getNativeView().setFocusableInTouchMode(true);
		}
	}
	
	// 생성된 UnitControl에서 발생된 이벤트를 통보 받는
	@Override
	public void onCommand(UiUnitView a_oView, UiEnum.EUnitCommand a_eCommand, Object... a_aoArgs)
	{
		switch (a_eCommand)
		{
			case eUC_ItemSelect:
				// The first argument from the list control is the selected position as an Integer.
				int nIndex = (Integer)a_aoArgs[0];
				m_nFocusedIndex = nIndex;	
				m_oCommandListener.onCommand(a_oView, UiEnum.EUnitCommand.eUC_File_SelectAccount, nIndex);
				break;
		}
	}
	
	public void defocusList()
	{
		// XXX: Focus를 딱 없애야 하는데...
		m_oAccountList.getAdapter().notifyDataSetChanged();
	}
	
	public void setFocusList(int a_nPosition)
	{
	}
	
	public void updateList()
	{
		// Any existing adapter is detached before a new one is built. The new adapter picks up
		// freshly loaded accounts and the current m_nFocusedIndex.
		if(m_oAccountList.getAdapter() != null)
		{
			m_oAccountList.setCustomAdapter(null);
		}
		
		// 1. CustomAdapter를 이용하는 경우...
		AccountListAdapter oAdapter = new AccountListAdapter(m_oActivity, R.layout.frame_listcontrol_filemanager_setting, makeListControlItem(), m_oAccountList, m_nFocusedIndex);
		m_oAccountList.setCustomAdapter(oAdapter);
	}
	
	public List<UiUnit_ListControl.Item> makeListControlItem()
	{

		// Refreshes the static counts and name arrays that the loops below read.
		FmWebStorageAccount.loadAccountList(m_oActivity);
		
		// The array is sized by the sum of both groups. For example, 2 Google accounts and 1
		// Boxnet account give 3 items: indices 0 and 1 are Google and index 2 is Boxnet.
		int nTotalAccountList = FmWebStorageAccount.m_nGoogleAccountCount + FmWebStorageAccount.m_nBoxnetAccountCount;
		UiUnit_ListControl.Item[] aoTargetList = new UiUnit_ListControl.Item[nTotalAccountList];
		int nCount= 0;
		int nListCount = 0;
		for(nCount= 0; nCount<FmWebStorageAccount.m_nGoogleAccountCount; nCount++)
		{
			aoTargetList[nListCount] = new UiUnit_ListControl.Item(FmWebStorageAccount.m_astrGoogleAccountName[nCount], R.drawable.ico_file_google);
			nListCount ++;
		}
		
		for(nCount= 0; nCount<FmWebStorageAccount.m_nBoxnetAccountCount; nCount++)
		{
			aoTargetList[nListCount] = new UiUnit_ListControl.Item(FmWebStorageAccount.m_astrBoxnetAccountName[nCount], R.drawable.ico_file_box);
			nListCount++;
		}

		// Arrays.asList returns a fixed-size list backed by the array. With no accounts it is
		// empty.
		return Arrays.asList(aoTargetList);
	}
	
	// 외부에서 Command Listener를 등록할 수 있도록 제공된다.
	public void registerCommandListener(UiUnitView.OnCommandListener a_oOnCommandListener)
	{
		m_oCommandListener = a_oOnCommandListener;
	}
	
	class AccountListAdapter extends UiCustomAdapter<UiUnit_ListControl.Item> 
	{
		/**
		 * A copy taken at construction, so later changes to m_nFocusedIndex do not move the
		 * highlight until a new adapter is built.
		 */
		private int m_nFocusedItem = -1;
		
		public AccountListAdapter(Context a_oContext, int a_nItemViewResourceId, List<UiUnit_ListControl.Item> a_oItemList, UiUnit_ListControl a_oOwner, int a_nFocusedItem) 
		{
			super(a_oContext, a_nItemViewResourceId, a_oItemList, a_oOwner);
			
			this.m_nFocusedItem = a_nFocusedItem;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			UiUnit_ListControl.Item oItem = getItem(position);

			// A recycled row view is reused, and a new one is inflated only when none is supplied.
			if (convertView == null)
			{
				LayoutInflater oInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = oInflater.inflate(m_nItemViewResourceId, parent, false);
			}
			
			TextView oItemNameView = (TextView) convertView.findViewById(R.id.name);
			TextView oItemCommentView = (TextView) convertView.findViewById(R.id.comment);
			
			oItemNameView.setEllipsize(TextUtils.TruncateAt.END);

			if(m_nAdapterMode == 4 || m_nAdapterMode == 3)
			{
				convertView.setEnabled(false);
			}
			else
			{
				convertView.setEnabled(true);
			}
			
			if (null != oItemNameView)
			{
				oItemNameView.setText(oItem.m_strName);
				if(m_nAdapterMode == 4 || m_nAdapterMode == 3)
				{
					oItemNameView.setEnabled(false);
				}
				else
				{
					oItemNameView.setEnabled(true);
				}
			}

			if (null != oItemCommentView)
			{
				// Rows without a comment hide the comment view, so the name takes the row on its
				// own.
				if(oItem.m_strComment == null)
				{
					oItemCommentView.setVisibility(TextView.GONE);
				}
				else
				{
					oItemCommentView.setVisibility(TextView.VISIBLE);
				}
				oItemCommentView.setText(oItem.m_strComment);
				oItemCommentView.setEnabled(oItem.m_bIsEnable);
			}
			
			
			// Only the row at the stored index gets the pressed background. With -1, every row
			// gets the normal selector.
			if(m_nFocusedItem == position)
			{
				convertView.setBackgroundResource(R.drawable.settings_list_pressed);
			}
			else
			{
				convertView.setBackgroundResource(R.drawable.dropdown_selector_common);
			}
			
			return convertView;
		}
	}
}
