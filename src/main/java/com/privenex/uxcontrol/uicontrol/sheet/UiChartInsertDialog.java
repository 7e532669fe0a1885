/*
 * Edits one EV.CHART_INFO. In edit mode it starts from the core's info for the selected chart,
 * otherwise from a fresh one. Spinner picks are written into it at once, but the three text fields
 * are read only when the positive button closes the dialog. The whole info then goes to editChart
 * or insertChart. A negative dismiss sends nothing.
 */
package com.privenex.uxcontrol.uicontrol.sheet;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.CoCoreFunctionInterface;
import com.privenex.common.UxDocViewerBase;
import com.privenex.evengine.EV;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitStyle;
import com.privenex.uxcontrol.uiunit.UiUnitBuilder;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnitView.OnCommandListener;
import com.privenex.uxcontrol.uiunit.UiUnit_Dialog;
import com.privenex.uxcontrol.uiunit.UiUnit_Edit;
import com.privenex.uxcontrol.uiunit.UiUnit_ListControl.Item;
import com.privenex.uxcontrol.uiunit.UiUnit_Spinner;

import java.util.Arrays;

/**
 * Chart dialog: chart type, title, axis titles and legend place. It inserts a chart over the
 * selected cells, or, with a_bEdit, changes the selected chart. Built in the constructor.
 */
public class UiChartInsertDialog implements OnCommandListener
{
	private UxDocViewerBase			m_oActivity;
	private CoCoreFunctionInterface	m_oCoreInterface;
	private final boolean			m_bEdit;

	private UiUnit_Dialog	m_oDialog;
	private UiUnit_Spinner	m_oTypeSpinner;
	private UiUnit_Spinner	m_oLegendSpinner;
	private UiUnit_Edit		m_oTitleEdit;
	private UiUnit_Edit		m_oXAxisEdit;
	private UiUnit_Edit		m_oYAxisEdit;

	private EV.CHART_INFO	m_oChartInfo;

	public UiChartInsertDialog(UxDocViewerBase a_oActivity, boolean a_bEdit)
	{
		m_oActivity = a_oActivity;
		m_oCoreInterface = m_oActivity.getCoreInterface();
		m_bEdit = a_bEdit;
		// In edit mode the object returned by the core is itself changed by the spinner picks
		// below.
		m_oChartInfo = m_bEdit ? m_oCoreInterface.getChartInfo() : new EV.CHART_INFO();

		UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);
		m_oDialog = oBuilder.createDialog(EUnitStyle.eUS_Dialog2Button, R.layout.frame_dialog_sheet_chartinsert);
		m_oDialog.setTitle(R.string.string_sheet_chartinsert);
		m_oDialog.registerCommandListener(this);

		Item[] aoTypes = Item.createFromArrays(m_oActivity, R.array.sheet_subtoolbar_insertchart_names, 0, 0);
		m_oTypeSpinner = oBuilder.createSpinner(EUnitStyle.eUS_SpinnerDropDown, R.layout.frame_context_common_listitem_name, Arrays.asList(aoTypes));
		m_oTypeSpinner.setPrompt(R.string.string_sheet_chartinsert_type);
		// The stored type is clamped into the list. For example, 12 with 10 names selects index 9,
		// and -1 selects index 0.
		m_oTypeSpinner.setCurrentIndex(Math.max(0, Math.min(aoTypes.length - 1, m_oChartInfo.nType)));
		m_oDialog.addComponent(R.id.holder_togglebuttongroup_sheet_chart_type, m_oTypeSpinner);

		m_oTitleEdit = addEdit(R.id.holder_edit_sheet_chart_title, m_oChartInfo.szTitle);
		m_oXAxisEdit = addEdit(R.id.holder_edit_sheet_chart_x_axis, m_oChartInfo.szXAxis);
		m_oYAxisEdit = addEdit(R.id.holder_edit_sheet_chart_y_axis, m_oChartInfo.szYAxis);

		Item[] aoLegends = Item.createFromArrays(m_oActivity, R.array.sheet_contextmenu_chartinsert_legend_names, 0, 0);
		m_oLegendSpinner = oBuilder.createSpinner(EUnitStyle.eUS_SpinnerDropDown, R.layout.frame_context_common_listitem_name, Arrays.asList(aoLegends));
		m_oLegendSpinner.setPrompt(R.string.string_sheet_chartinsert_legend);
		// The legend is clamped into the legend names in the same way.
		m_oLegendSpinner.setCurrentIndex(Math.max(0, Math.min(aoLegends.length - 1, m_oChartInfo.nLegend)));
		m_oDialog.addComponent(R.id.holder_spinner_sheet_chart_legend, m_oLegendSpinner);
	}

	private UiUnit_Edit addEdit(int a_nHolderId, String a_strText)
	{
		UiUnit_Edit oEdit = new UiUnit_Edit(m_oActivity, 0);
		oEdit.getNativeView().setSingleLine(true);
		// A null string becomes empty text.
		oEdit.setText(a_strText == null ? "" : a_strText);
		m_oDialog.addComponent(a_nHolderId, oEdit);
		return oEdit;
	}

	public void show(boolean a_bShow)
	{
		// The dialog is positioned, and made closable by a tap outside, on every call.
		m_oDialog.setPositionForSamsungUI();
		m_oDialog.getNativeDialog().setCanceledOnTouchOutside(true);
		m_oDialog.show(a_bShow);
	}

	@Override
	public void onCommand(UiUnitView a_oView, EUnitCommand a_eCommand, Object... a_aoArgs)
	{
		switch( a_eCommand )
		{
		case eUC_ItemSelect:
			// The first argument is the chosen index. It is stored as nType or nLegend unchanged,
			// so the order of the name arrays must match the numbers the core expects.
			if( a_oView == m_oTypeSpinner )
				m_oChartInfo.nType = (Integer)a_aoArgs[0];
			else if( a_oView == m_oLegendSpinner )
				m_oChartInfo.nLegend = (Integer)a_aoArgs[0];
			break;
		case eUC_DialogPositiveDismiss:
			// The text is read only here, so typing changes nothing until confirmation. The
			// strings are stored as typed, empty ones included.
			m_oChartInfo.szTitle = m_oTitleEdit.getText().toString();
			m_oChartInfo.szXAxis = m_oXAxisEdit.getText().toString();
			m_oChartInfo.szYAxis = m_oYAxisEdit.getText().toString();
			if( m_bEdit )
				m_oCoreInterface.editChart(m_oChartInfo);
			else
				m_oCoreInterface.insertChart(m_oChartInfo);
			break;
		default:
			break;
		}
	}
}
