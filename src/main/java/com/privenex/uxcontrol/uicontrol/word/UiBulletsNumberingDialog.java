/*
 * Keeps one list control whose rows are refilled from the bullet or the numbering names whenever a
 * tab is picked, and opens on the tab of the current list type. A row pick sends the shown tab's
 * type and the row index to the core, setting the shape undo mark before the first pick. Cancel
 * rolls back to that mark, and both dismissals are passed on to the registered listener.
 */
package com.privenex.uxcontrol.uicontrol.word;

import android.view.View;
import android.widget.TextView;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.CoCoreFunctionInterface;
import com.privenex.common.UxDocEditorBase;
import com.privenex.uxcontrol.uiunit.UiEnum;
import com.privenex.uxcontrol.uiunit.UiUnitBuilder;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnit_Dialog;
import com.privenex.uxcontrol.uiunit.UiUnit_ListControl;

import java.util.Arrays;

/**
 * Bullets and numbering: a bullets tab and a numbering tab, each a list whose first row is
 * "none". A pick is applied at once; Cancel takes back every pick made while the dialog was open.
 */
public class UiBulletsNumberingDialog implements UiUnitView.OnCommandListener, View.OnClickListener
{
	private UxDocEditorBase				m_oActivity;
	private CoCoreFunctionInterface		m_oCoreInterface;
	private UiUnit_Dialog				m_oDialog;
	private UiUnit_ListControl			m_oListControl;
	private UiUnit_ListControl.Item[]	m_oItems;
	private TextView					m_oBulletTab;
	private TextView					m_oNumberingTab;
	private UiUnitView.OnCommandListener m_oCommandListener = null;
	/**
	 * Tab shown now; every pick is sent with this type.
	 */
	private int							m_nType = CoCoreFunctionInterface.BULLET_TYPE_BULLET;
	/**
	 * Set by the first pick so that Cancel only rolls back when something was applied; cleared
	 * again by Cancel.
	 */
	private boolean						m_bUndoMarked = false;

	public UiBulletsNumberingDialog(UxDocEditorBase a_oActivity)
	{
		m_oActivity = a_oActivity;
		m_oCoreInterface = a_oActivity.getCoreInterface();

		UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);
		m_oDialog = oBuilder.createDialog(UiEnum.EUnitStyle.eUS_Dialog2Button, R.layout.frame_dialog_word_bulletsnumbering);
		m_oDialog.setTitle(R.string.string_word_bulletsnumbering);
		m_oDialog.registerCommandListener(this);

		m_oBulletTab = (TextView)m_oDialog.getNativeView().findViewById(R.id.textview_word_bulletsnumbering_tab_bullet);
		m_oNumberingTab = (TextView)m_oDialog.getNativeView().findViewById(R.id.textview_word_bulletsnumbering_tab_numbering);
		m_oBulletTab.setOnClickListener(this);
		m_oNumberingTab.setOnClickListener(this);

		// When the second value is 0 or less, the bullets tab opens whatever the first value
		// holds; otherwise the first value picks the tab.
		int[] anCurrent = m_oCoreInterface.getBulletNumbering();
		// The list starts empty; selectTab fills it.
		m_oListControl = new UiUnit_ListControl(m_oActivity, R.layout.frame_context_common_listitem_name, Arrays.asList(new UiUnit_ListControl.Item[0]));
		m_oListControl.setEvent(UiEnum.EUnitEvent.eUE_ItemSelected, UiEnum.EUnitCommand.eUC_ItemSelect);
		m_oDialog.addComponent(R.id.holder_list_word_bulletsnumbering, m_oListControl);
		selectTab(anCurrent[1] > 0 ? anCurrent[0] : CoCoreFunctionInterface.BULLET_TYPE_BULLET);
	}

	/** Shows the list of the given type, BULLET_TYPE_BULLET or BULLET_TYPE_NUMBERING. */
	private void selectTab(int a_nType)
	{
		// Sets both tabs' selected state and text colour from the type and replaces the list's
		// rows with that tab's names.
		m_nType = a_nType;
		boolean bBullet = a_nType == CoCoreFunctionInterface.BULLET_TYPE_BULLET;
		m_oBulletTab.setSelected(bBullet);
		m_oNumberingTab.setSelected(!bBullet);
		m_oBulletTab.setTextColor(m_oActivity.getResources().getColor(bBullet ? R.color.common_tab_name_selected : R.color.common_tab_name_normal));
		m_oNumberingTab.setTextColor(m_oActivity.getResources().getColor(bBullet ? R.color.common_tab_name_normal : R.color.common_tab_name_selected));
		m_oItems = UiUnit_ListControl.Item.createFromArrays(m_oActivity, bBullet ? R.array.word_bullet_names : R.array.word_numbering_names, 0, 0);
		m_oListControl.setData(Arrays.asList(m_oItems));
	}

	@Override
	public void onClick(View a_oView)
	{
		// Any click not on the numbering tab selects bullets.
		selectTab(a_oView == m_oNumberingTab ? CoCoreFunctionInterface.BULLET_TYPE_NUMBERING : CoCoreFunctionInterface.BULLET_TYPE_BULLET);
	}

	public void registerCommandListener(UiUnitView.OnCommandListener a_oListener)
	{
		m_oCommandListener = a_oListener;
	}

	public void show(boolean a_bShow)
	{
		m_oDialog.show(a_bShow);
	}

	@Override
	public void onCommand(UiUnitView a_oView, UiEnum.EUnitCommand a_eCommand, Object... a_aoArgs)
	{
		switch( a_eCommand )
		{
		case eUC_ItemSelect:
			// The mark is set only once, so a single rollback undoes every pick of this session.
			if( !m_bUndoMarked )
			{
				m_oCoreInterface.setShapeUndoMarking();
				m_bUndoMarked = true;
			}
			// Row 0 is "none"; rows 1.. are the styles of the tab.
			m_oCoreInterface.setBulletNumbering(m_nType, (Integer)a_aoArgs[0]);
			break;
		case eUC_DialogPositiveDismiss:
			if( m_oCommandListener != null )
				m_oCommandListener.onCommand(null, UiEnum.EUnitCommand.eUC_DialogPositiveDismiss);
			break;
		case eUC_DialogNegativeDismiss:
			if( m_bUndoMarked )
				m_oCoreInterface.cancelTaskUndo();
			m_bUndoMarked = false;
			if( m_oCommandListener != null )
				m_oCommandListener.onCommand(null, UiEnum.EUnitCommand.eUC_DialogNegativeDismiss, a_aoArgs);
			break;
		default:
			break;
		}
	}
}
