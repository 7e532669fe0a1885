/*
 * A compact chooser: a content frame and a down-arrow label in one clickable horizontal row, and a
 * tap calls openDropDown. What the frame shows depends on m_nDisplayMode: the current item (an
 * adapter row or a grid swatch), a text value, a colour swatch or a caller's view. Each setter
 * that changes the mode or its data ends by calling updateContent to rebuild the frame. Picks from
 * the popup list, the popup colour grid (through onCommand) and the list dialog all go through
 * selectItem. It updates the index and display before sending the command. Items come from either
 * a grid item list or an adapter, never both, and getCount reads whichever is set.
 */
package com.privenex.uxcontrol.uiunit;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitEvent;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitStyle;

import java.util.List;

/**
 * A drop-down chooser. Closed, it shows the current item (or a given text, colour swatch or
 * view); a tap opens the list, the colour grid (eUS_SpinnerGridDropDown) or a list dialog
 * (eUS_SpinnerListButton). Picking a row sends eUC_ItemSelect with its index; setCurrentIndex
 * sends nothing. A value typed in the composited display view sends eUC_UserValueInput; cancelling
 * the list dialog sends eUC_DialogNegativeDismiss.
 */
public class UiUnit_Spinner extends UiUnitView implements UiUnitView.OnCommandListener
{
	/**
	 * Display modes for updateContent: setCurrentIndex and setContentImage choose DISPLAY_ITEM,
	 * setDisplayValue DISPLAY_VALUE, setContentColor DISPLAY_COLOR, and setDisplayView
	 * DISPLAY_VIEW.
	 */
	private static final int	DISPLAY_ITEM = 0;
	private static final int	DISPLAY_VALUE = 1;
	private static final int	DISPLAY_COLOR = 2;
	private static final int	DISPLAY_VIEW = 3;
	private static final int	GRID_COLUMNS = 6;

	private EUnitStyle						m_eStyle;
	private LinearLayout					m_oLayout;
	private FrameLayout						m_oContent;
	/**
	 * The adapter row now in the frame, offered back to getView for reuse; set to null whenever
	 * other content replaces it.
	 */
	private View							m_oRowView = null;
	private UiCustomAdapter<?>				m_oAdapter = null;
	private List<UiUnit_GridControl.Item>	m_oGridItems = null;
	private int								m_nItemLayoutId = 0;
	private int								m_nCurrentIndex = -1;
	private int								m_nDisplayMode = DISPLAY_ITEM;
	private String							m_strDisplayValue = null;
	private int								m_nContentColor = 0;
	private View							m_oDisplayView = null;
	private CharSequence					m_strPrompt = null;
	/**
	 * Set only by openListDialog and read through getUserValue.
	 */
	private Object							m_oUserValue = null;
	private PopupWindow						m_oPopup = null;
	private Dialog							m_oListDialog = null;

	/** Items are UiUnit_GridControl.Item for the grid style, UiUnit_ListControl.Item otherwise. */
	@SuppressWarnings("unchecked")
	public UiUnit_Spinner(Context a_oContext, EUnitStyle a_eStyle, int a_nItemLayoutId, List<?> a_oItems)
	{
		super(a_oContext);
		m_eStyle = a_eStyle;
		m_nItemLayoutId = a_nItemLayoutId;
		// The cast is unchecked, so a list of the wrong item type fails only when an item is read.
		if (a_eStyle == EUnitStyle.eUS_SpinnerGridDropDown)
			m_oGridItems = (List<UiUnit_GridControl.Item>)a_oItems;
		else
			m_oAdapter = new UiCustomAdapter<UiUnit_ListControl.Item>(a_oContext, a_nItemLayoutId, (List<UiUnit_ListControl.Item>)a_oItems, null);
		init();
	}

	/**
	 * With this constructor m_nItemLayoutId stays 0 and no grid items are set, so the drop-down is
	 * always a list.
	 */
	public UiUnit_Spinner(Context a_oContext, EUnitStyle a_eStyle, UiCustomAdapter<?> a_oAdapter)
	{
		super(a_oContext);
		m_eStyle = a_eStyle;
		m_oAdapter = a_oAdapter;
		init();
	}

	private void init()
	{
		m_oLayout = new LinearLayout(m_oContext);
		m_oLayout.setOrientation(LinearLayout.HORIZONTAL);
		m_oLayout.setGravity(Gravity.CENTER_VERTICAL);
		m_oLayout.setClickable(true);
		m_oContent = new FrameLayout(m_oContext);
		// A zero width with weight 1 lets the frame take all the width the arrow leaves.
		m_oLayout.addView(m_oContent, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
		TextView oArrow = new TextView(m_oContext);
		oArrow.setText("\u25BE");
		oArrow.setPadding(6, 0, 6, 0);
		m_oLayout.addView(oArrow);
		m_oLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View a_oView)
			{
				openDropDown();
			}
		});
	}

	private int getCount()
	{
		if (m_oGridItems != null)
			return m_oGridItems.size();
		// With neither source the count is 0, and updateContent then shows no item.
		return m_oAdapter != null ? m_oAdapter.getCount() : 0;
	}

	/** Opens the drop-down (list, grid or list dialog by style). */
	public void openDropDown()
	{
		// eUS_SpinnerListButton never uses the popup; it opens the list dialog instead.
		if (m_eStyle == EUnitStyle.eUS_SpinnerListButton)
		{
			openListDialog();
			return;
		}
		View oDropView;
		if (m_oGridItems != null)
		{
			// A new grid is built on each open. It marks the current index and is mapped so its
			// clicks send eUC_ItemSelect to this spinner's onCommand.
			UiUnit_GridControl oGrid = new UiUnit_GridControl(m_oContext, m_nItemLayoutId, m_oGridItems, GRID_COLUMNS);
			oGrid.setSelectedIndex(m_nCurrentIndex);
			oGrid.setEvent(EUnitEvent.eUE_ItemSelected, EUnitCommand.eUC_ItemSelect);
			oGrid.registerCommandListener(this);
			oDropView = oGrid.getNativeView();
		}
		else
			oDropView = createListView();
		// The popup matches the closed spinner's width once it has been laid out. Before layout
		// that width is 0, so the popup wraps its content instead. The final true makes the popup
		// focusable.
		m_oPopup = new PopupWindow(oDropView, m_oLayout.getWidth() > 0 ? m_oLayout.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		m_oPopup.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
		// With a background set and outside touches allowed, a touch outside closes the popup.
		m_oPopup.setOutsideTouchable(true);
		// With no window token the spinner is not attached to a window, so the popup is built but
		// not shown. m_oPopup is still set; isDropDownShowing reports false, and closeDropDown
		// clears it.
		if (m_oLayout.getWindowToken() != null)
			m_oPopup.showAsDropDown(m_oLayout);
	}

	private ListView createListView()
	{
		ListView oListView = new ListView(m_oContext);
		oListView.setAdapter(m_oAdapter);
		oListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> a_oParent, View a_oRow, int a_nPosition, long a_nId)
			{
				// Disabled rows are ignored, so the index and display stay as they were.
				if (m_oAdapter.isEnabled(a_nPosition))
					selectItem(a_nPosition);
			}
		});
		return oListView;
	}

	private void openListDialog()
	{
		// Records the first row as the value to fall back to. With no rows, or no adapter,
		// getCount is 0 and this is null.
		m_oUserValue = getCount() > 0 ? m_oAdapter.getItem(0) : null;
		m_oListDialog = new Dialog(m_oContext);
		if (m_strPrompt != null)
			m_oListDialog.setTitle(m_strPrompt);
		LinearLayout oFrame = new LinearLayout(m_oContext);
		oFrame.setOrientation(LinearLayout.VERTICAL);
		oFrame.addView(createListView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
		LinearLayout oFooter = new LinearLayout(m_oContext);
		android.widget.Button oOk = new android.widget.Button(m_oContext);
		oOk.setText(R.string.string_common_button_ok);
		oOk.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View a_oView)
			{
				// OK only closes the dialog; selectItem already applied and sent each row when it
				// was tapped.
				closeDropDown();
			}
		});
		android.widget.Button oCancel = new android.widget.Button(m_oContext);
		oCancel.setText(R.string.string_common_button_cancel);
		oCancel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View a_oView)
			{
				// cancel, unlike dismiss, runs the cancel listener below, which sends the negative
				// dismiss; Back does the same.
				m_oListDialog.cancel();
			}
		});
		oFooter.addView(oOk, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
		oFooter.addView(oCancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
		oFrame.addView(oFooter);
		m_oListDialog.setContentView(oFrame);
		m_oListDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
		{
			@Override
			public void onCancel(DialogInterface a_oDialog)
			{
				sendCommand(UiUnit_Spinner.this, EUnitCommand.eUC_DialogNegativeDismiss, Boolean.FALSE);
			}
		});
		m_oListDialog.show();
	}

	/** The list dialog of eUS_SpinnerListButton stays open, as picking a folder moves into it. */
	private void selectItem(int a_nIndex)
	{
		// The index and display update first, so getCurrentIndex already returns the new index
		// when the listener gets the command.
		setCurrentIndex(a_nIndex);
		if (m_eStyle != EUnitStyle.eUS_SpinnerListButton)
			closeDropDown();
		sendCommand(this, EUnitCommand.eUC_ItemSelect, Integer.valueOf(a_nIndex));
	}

	public void closeDropDown()
	{
		if (m_oPopup != null && m_oPopup.isShowing())
			m_oPopup.dismiss();
		// The popup is always forgotten, so the next openDropDown builds a new one; the list
		// dialog reference is kept.
		m_oPopup = null;
		if (m_oListDialog != null && m_oListDialog.isShowing())
			m_oListDialog.dismiss();
	}

	public boolean isDropDownShowing()
	{
		return (m_oPopup != null && m_oPopup.isShowing()) || (m_oListDialog != null && m_oListDialog.isShowing());
	}

	/** Cell picks of the colour grid arrive here. */
	@Override
	public void onCommand(UiUnitView a_oView, EUnitCommand a_eCommand, Object... a_aoArgs)
	{
		// The grid sends its cell index as an Integer, unboxed here; any other command from the
		// grid is ignored.
		if (a_eCommand == EUnitCommand.eUC_ItemSelect)
			selectItem((Integer)a_aoArgs[0]);
	}

	private void updateContent()
	{
		switch (m_nDisplayMode)
		{
		case DISPLAY_VIEW:
			// The view is moved in only when it is not already in the frame, so repeated calls
			// keep the same view and its state, such as text being typed.
			if (m_oDisplayView.getParent() != m_oContent)
			{
				m_oContent.removeAllViews();
				m_oRowView = null;
				if (m_oDisplayView.getParent() instanceof ViewGroup)
					((ViewGroup)m_oDisplayView.getParent()).removeView(m_oDisplayView);
				m_oContent.addView(m_oDisplayView);
			}
			break;
		case DISPLAY_VALUE:
		{
			// A new TextView is built on each call and replaces whatever the frame held.
			m_oContent.removeAllViews();
			m_oRowView = null;
			TextView oText = new TextView(m_oContext);
			oText.setId(R.id.name);
			oText.setGravity(Gravity.CENTER_VERTICAL);
			oText.setText(m_strDisplayValue);
			m_oContent.addView(oText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			break;
		}
		case DISPLAY_COLOR:
			showSwatch(new ColorDrawable(m_nContentColor));
			break;
		default:
			// An index of -1 or past the end leaves the frame as it was.
			if (m_nCurrentIndex < 0 || m_nCurrentIndex >= getCount())
				break;
			if (m_oGridItems != null)
				showSwatch(UiUnit_GridControl.getItemDrawable(m_oContext, m_oGridItems.get(m_nCurrentIndex)));
			else
			{
				// The row now shown is offered back as convertView. If the adapter reuses it,
				// nothing is re-added; a different view replaces the frame content.
				View oRow = m_oAdapter.getView(m_nCurrentIndex, m_oRowView, m_oContent);
				if (oRow != m_oRowView)
				{
					m_oContent.removeAllViews();
					m_oContent.addView(oRow);
					m_oRowView = oRow;
				}
			}
			break;
		}
	}

	private void showSwatch(Drawable a_oDrawable)
	{
		// Reuses any view with the image id already in the frame, so switching between colours
		// only swaps the drawable. Otherwise the frame is cleared, and a new image view fills it
		// with a 6-pixel margin.
		ImageView oImage = (ImageView)m_oContent.findViewById(R.id.image);
		if (oImage == null)
		{
			m_oContent.removeAllViews();
			m_oRowView = null;
			oImage = new ImageView(m_oContext);
			oImage.setId(R.id.image);
			oImage.setScaleType(ImageView.ScaleType.FIT_XY);
			FrameLayout.LayoutParams oParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			oParams.setMargins(6, 6, 6, 6);
			m_oContent.addView(oImage, oParams);
		}
		oImage.setImageDrawable(a_oDrawable);
	}

	@Override
	public View getNativeView()
	{
		return m_oLayout;
	}

	public View getContentView()
	{
		return m_oContent;
	}

	public int getCurrentIndex()
	{
		return m_nCurrentIndex;
	}

	public int getLocationX()
	{
		int[] anLocation = new int[2];
		// Screen coordinates of the spinner row's top-left corner; getLocationY reads the second
		// value.
		m_oLayout.getLocationOnScreen(anLocation);
		return anLocation[0];
	}

	public int getLocationY()
	{
		int[] anLocation = new int[2];
		m_oLayout.getLocationOnScreen(anLocation);
		return anLocation[1];
	}

	/** The value to go back to when the list dialog is cancelled: its first row when it opened. */
	public Object getUserValue()
	{
		return m_oUserValue;
	}

	public void setCurrentIndex(int a_nIndex)
	{
		m_nCurrentIndex = a_nIndex;
		// A caller's view stays in place while the index changes, but a value or colour display is
		// replaced by the item. E.g. setContentColor followed by setCurrentIndex(2) shows row 2.
		if (m_nDisplayMode != DISPLAY_VIEW)
			m_nDisplayMode = DISPLAY_ITEM;
		updateContent();
	}

	public void setContentColor(int a_nColor)
	{
		m_nContentColor = a_nColor;
		m_nDisplayMode = DISPLAY_COLOR;
		updateContent();
	}

	public void setContentImage()
	{
		// Returns from a value or colour display to the current item; unlike setCurrentIndex, it
		// also leaves DISPLAY_VIEW.
		m_nDisplayMode = DISPLAY_ITEM;
		updateContent();
	}

	public void setDisplayValue(String a_strValue)
	{
		m_strDisplayValue = a_strValue;
		m_nDisplayMode = DISPLAY_VALUE;
		updateContent();
	}

	/** Shows the given view (e.g. an edit field) in place of the current item. */
	public void setDisplayView(View a_oView)
	{
		m_oDisplayView = a_oView;
		m_nDisplayMode = DISPLAY_VIEW;
		updateContent();
		// Only the first EditText in the view tree, found depth first, gets the listener.
		EditText oEdit = findEdit(a_oView);
		if (oEdit != null)
		{
			oEdit.setOnEditorActionListener(new TextView.OnEditorActionListener()
			{
				@Override
				public boolean onEditorAction(TextView a_oEdit, int a_nActionId, KeyEvent a_oEvent)
				{
					// Either the Done action or an Enter key-down counts. Empty text sends
					// nothing, but the key is still consumed either way.
					if (a_nActionId == EditorInfo.IME_ACTION_DONE || (a_oEvent != null && a_oEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && a_oEvent.getAction() == KeyEvent.ACTION_DOWN))
					{
						String strValue = a_oEdit.getText().toString();
						if (strValue.length() > 0)
							sendCommand(UiUnit_Spinner.this, EUnitCommand.eUC_UserValueInput, strValue);
						return true;
					}
					return false;
				}
			});
		}
	}

	/**
	 * Searches depth first, children in order, and returns null when the tree holds no EditText.
	 */
	private static EditText findEdit(View a_oView)
	{
		if (a_oView instanceof EditText)
			return (EditText)a_oView;
		if (a_oView instanceof ViewGroup)
		{
			ViewGroup oGroup = (ViewGroup)a_oView;
			for (int i = 0; i < oGroup.getChildCount(); i++)
			{
				EditText oEdit = findEdit(oGroup.getChildAt(i));
				if (oEdit != null)
					return oEdit;
			}
		}
		return null;
	}

	public void setPrompt(int a_nStringId)
	{
		// The prompt is read only when the list dialog opens, where it becomes the title.
		m_strPrompt = m_oContext.getText(a_nStringId);
	}

	public void setPrompt(CharSequence a_strPrompt)
	{
		m_strPrompt = a_strPrompt;
	}

	public void setSize(int a_nWidth, int a_nHeight)
	{
		// Replaces any earlier layout params, dropping margins or weight the parent had set.
		m_oLayout.setLayoutParams(new ViewGroup.LayoutParams(a_nWidth, a_nHeight));
	}
}
