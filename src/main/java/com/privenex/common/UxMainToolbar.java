/*
 * Subclasses supply the layout, holder ids, image triples and the tap action, and createView
 * builds one button per holder id. It keeps three lists by toolbar position: getButtonIds(),
 * m_oButtons and m_oToolbarState. UxToolBarUpdater enables buttons by that position through
 * setToolbarEnable, and onCommand maps a tapped view back to its position and then to its holder
 * id. createView must run before the other members do anything. doUndo and doRedo set the shared
 * g_bProgressFlag, which onCommand checks before acting on a tap.
 */
package com.privenex.common;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.uxcontrol.uiunit.UiEnum;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnit_ImageButton;
import com.privenex.uxcontrol.uiunit.UiUnit_Toolbar;

import java.util.ArrayList;

/**
 * Main toolbar of the word and sheet editors: one image button in each holder of the toolbar
 * layout, shown in the editor's toolbar holder. A tap reaches onButton with the button's holder
 * id, only while the editor edits and no undo/redo is running.
 */
public abstract class UxMainToolbar implements UiUnitView.OnCommandListener, UxToolBarUpdater.ToolbarTarget {

	protected final UxDocEditorBase m_oActivity;
	protected final CoCoreFunctionInterface m_oCoreInterface;
	/**
	 * Null until createView runs, so show and isVisible check it first.
	 */
	protected LinearLayout m_oToolbarLayout = null;
	protected UiUnit_Toolbar m_oUnitToolbar = null;
	/**
	 * Same index as getButtonIds() and m_oToolbarState.
	 */
	protected final ArrayList<UiUnit_ImageButton> m_oButtons = new ArrayList<UiUnit_ImageButton>();
	/**
	 * A button's enabled state is kept here as well as on the button, and onCommand reads it from
	 * here.
	 */
	protected final ArrayList<Boolean> m_oToolbarState = new ArrayList<Boolean>();
	/**
	 * One Toast is made on first use and reused; later calls only change its text and position.
	 */
	private Toast m_oToolbarInfoToast = null;

	public UxMainToolbar(UxDocEditorBase a_oActivity) {
		m_oActivity = a_oActivity;
		m_oCoreInterface = a_oActivity.getCoreInterface();
	}

	/** Layout holding one holder per button. */
	protected abstract int getLayoutId();

	/** Holder ids of the buttons, in toolbar order. */
	protected abstract int[] getButtonIds();

	/** Icon, disabled icon and tooltip string of each button, in toolbar order. */
	protected abstract int[][] getButtonImages();

	/** Runs the button with the given holder id; a_oAnchor is the tapped button. */
	protected abstract void onButton(int a_nButtonId, View a_oAnchor);

	/**
	 * Can be called again: the holder and both lists are cleared and rebuilt. getButtonImages()
	 * needs at least as many rows as getButtonIds() has ids, each with three entries, or the loop
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public void createView() {
		m_oUnitToolbar = new UiUnit_Toolbar(m_oActivity, getLayoutId());
		m_oToolbarLayout = (LinearLayout)m_oActivity.findViewById(R.id.holder_toolbar_word_maintoolbar);
		// Without this, a second createView would leave the old toolbar in the holder next to the
		// new one.
		m_oToolbarLayout.removeAllViews();
		m_oToolbarLayout.addView(m_oUnitToolbar.getNativeView(), 0);

		m_oButtons.clear();
		m_oToolbarState.clear();
		int[] anIds = getButtonIds();
		int[][] anImages = getButtonImages();
		for( int nIndex = 0; nIndex < anIds.length; nIndex++ ) {
			UiUnit_ImageButton oButton = new UiUnit_ImageButton(m_oActivity, 0);
			oButton.setImage(anImages[nIndex][0]);
			// Entry 1 of each row is the disabled icon.
			oButton.setCanDisable(anImages[nIndex][1]);
			oButton.setEvent(UiEnum.EUnitEvent.eUE_Click, UiEnum.EUnitCommand.eUC_ItemSelect);
			// Entry 2, the tooltip string id, is stored here; showToolbarInfoToast casts it back
			// to Integer.
			oButton.setUserData(Integer.valueOf(anImages[nIndex][2]));
			m_oUnitToolbar.addComponent(anIds[nIndex], oButton);
			m_oButtons.add(oButton);
			// Every button starts enabled until the updater says otherwise.
			m_oToolbarState.add(true);
		}
		m_oUnitToolbar.registerCommandListener(this);
	}

	public void show(boolean a_bShow) {
		if( m_oToolbarLayout != null )
			m_oToolbarLayout.setVisibility(a_bShow ? View.VISIBLE : View.GONE);
	}

	/**
	 * False when the holder is hidden, or when the toolbar's view has been moved to another
	 * parent.
	 */
	public boolean isVisible() {
		return m_oToolbarLayout != null && m_oToolbarLayout.getVisibility() == View.VISIBLE
				&& m_oUnitToolbar.getNativeView().getParent() == m_oToolbarLayout;
	}

	/**
	 * Unlike setToolbarEnable, this does no range check and throws IndexOutOfBoundsException
	 * before createView or for a bad index.
	 */
	public boolean isToolbarEnabled(int a_nIndex) {
		return m_oToolbarState.get(a_nIndex);
	}

	@Override
	public void setToolbarEnable(int a_nIndex, boolean a_bEnable) {
		// Indexes beyond this toolbar are ignored, so index 5 on a four-button toolbar does
		// nothing.
		if( a_nIndex < 0 || a_nIndex >= m_oButtons.size() )
			return;
		m_oToolbarState.set(a_nIndex, a_bEnable);
		m_oButtons.get(a_nIndex).setEnable(a_bEnable);
	}

	@Override
	public void onCommand(UiUnitView a_oView, UiEnum.EUnitCommand a_eCommand, Object... a_aoArgs) {
		if( !(a_oView instanceof UiUnit_ImageButton) )
			return;
		// The tooltip is shown even for disabled buttons and outside edit mode.
		if( a_eCommand == UiEnum.EUnitCommand.eUC_ShowToolbarInfo ) {
			showToolbarInfoToast((UiUnit_ImageButton)a_oView);
			return;
		}
		if( a_eCommand != UiEnum.EUnitCommand.eUC_ItemSelect )
			return;
		// Taps are dropped outside edit mode, and while g_bProgressFlag is set, for example just
		// after doUndo.
		if( m_oActivity.m_nEV_VIEW_MODE != UxDocEditorBase.VIEW_MODE_EDIT || UxDocEditorBase.g_bProgressFlag )
			return;
		int nIndex = m_oButtons.indexOf(a_oView);
		if( nIndex < 0 || !m_oToolbarState.get(nIndex) )
			return;
		// The subclass gets the holder id, not the position: the tap at position 2 passes
		// getButtonIds()[2], so that method must return the same order on every call.
		onButton(getButtonIds()[nIndex], ((UiUnit_ImageButton)a_oView).getNativeView());
	}

	/** Shows the button's name just below it. */
	private void showToolbarInfoToast(UiUnit_ImageButton a_oButton) {
		int[] anLocation = new int[2];
		a_oButton.getNativeView().getLocationOnScreen(anLocation);
		String strName = m_oActivity.getString((Integer)a_oButton.getUserData());
		if( m_oToolbarInfoToast == null )
			m_oToolbarInfoToast = Toast.makeText(m_oActivity, strName, Toast.LENGTH_SHORT);
		else
			m_oToolbarInfoToast.setText(strName);
		// The toast's y is the button's top plus the whole toolbar's height: a button at (300, 80)
		// in a 56-pixel toolbar puts it at (300, 136).
		m_oToolbarInfoToast.setGravity(Gravity.TOP | Gravity.LEFT, anLocation[0], anLocation[1] + m_oUnitToolbar.getNativeView().getHeight());
		m_oToolbarInfoToast.show();
	}

	/** Save: through the save screen. */
	protected void doSave() {
		// Hides the keyboard before the save screen opens.
		Utils.hideIme(m_oActivity, m_oActivity.getSurfaceView().getWindowToken());
		m_oActivity.doSave();
	}

	protected void doUndo() {
		// The flag is set before the message is posted and before unDo runs, so any tap in between
		// is dropped by onCommand.
		UxDocEditorBase.g_bProgressFlag = true;
		m_oActivity.m_oHandler.sendEmptyMessage(UxDocViewerBase.MSG_UNDO_REDO_PROGRESS);
		m_oCoreInterface.unDo();
	}

	protected void doRedo() {
		UxDocEditorBase.g_bProgressFlag = true;
		m_oActivity.m_oHandler.sendEmptyMessage(UxDocViewerBase.MSG_UNDO_REDO_PROGRESS);
		m_oCoreInterface.reDo();
	}
}
