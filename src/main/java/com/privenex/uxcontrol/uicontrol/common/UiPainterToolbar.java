/*
 * Drives the painter toolbar of a document editor: it builds the toolbar views, keeps a per-button
 * enabled state, and turns button commands into pen settings, core undo/redo calls and messages to
 * the activity's handler. createView must run first, because it sets up the button list, state
 * list, animations, pen preferences and info toast that the other methods use. Enable changes and
 * orientation follow-ups are posted to a private handler, so they run after the current call
 * returns. On orientation change the toolbar views are rebuilt and all buttons reset to enabled,
 * while the animations and toast from createView are kept.
 */
package com.privenex.uxcontrol.uicontrol.common;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.CoCoreFunctionInterface;
import com.privenex.common.UxDocEditorBase;
import com.privenex.common.UxDocViewerBase;
import com.privenex.uxcontrol.uiunit.UiEnum;
import com.privenex.uxcontrol.uiunit.UiUnitBuilder;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnit_Dialog;
import com.privenex.uxcontrol.uiunit.UiUnit_ImageButton;
import com.privenex.uxcontrol.uiunit.UiUnit_Toolbar;

import java.util.ArrayList;

public class UiPainterToolbar implements UiUnitView.OnCommandListener, UxDocViewerBase.OnOrientationChangeListener
{

    /**
     * Message code that makes the handler run relocateSubToolbar after an orientation rebuild.
     */
    private final  int                  TOOLBAR_ORIENTATION_CHANGE      = 1000;
    /**
     * Message code that makes the handler copy one stored enabled state, chosen by arg1, onto its
     * button.
     */
    private final  int                  TOOLBAR_ITEM_ENABLE             = 100;

    private UxDocEditorBase             m_oActivity                     = null;
    private UiUnit_Toolbar              m_oUnitToolbar                  = null;
    /**
     * Parallel to m_oPainterToolbarButtons: entry i holds the enabled state of button i, and both
     * lists are rebuilt together with every entry true.
     */
    private ArrayList<Boolean>          m_oToolbarState                 = null;
    private LinearLayout                m_oToolbarLayout                = null;

    private Animation                   m_oOutgoingAnimation                    = null;
    private UiSubToolbar                m_oVisibleSubmenu                       = null;
    private Animation                   m_oIncomingAnimation                    = null;
    private Toast                       m_oToolbarInfoToast                     = null;

    private ArrayList<UiUnit_ImageButton> m_oPainterToolbarButtons       = null;
    /**
     * Created anew each time the setting button opens a dialog; this object registers as its
     * command listener, so its results come back through onCommand.
     */
    UiPainterSettingDialog                m_oSettingDialog                       = null;

    /**
     * A no-argument Handler is bound to the looper of the thread that builds this object, so
     * setEnable calls queued here always run on that thread.
     */
    private final Handler           m_oHandler                              = new Handler() {
        @Override
        public void handleMessage(Message  msg)
        {
            switch (msg.what)
            {
                case TOOLBAR_ITEM_ENABLE :
                    // Reads the state at handling time, so if several updates for one index are
                    // queued, each applies the newest stored value.
                    m_oPainterToolbarButtons.get(msg.arg1).setEnable(m_oToolbarState.get(msg.arg1));
                    break;
                case TOOLBAR_ORIENTATION_CHANGE:
                    relocateSubToolbar();
                    break;
                default                         :
                    break;
            }
        }
    };

    /**
     * True while a setting dialog opened by this toolbar is showing; it stops a second dialog
     * opening and is cleared once a command reaches the end of onCommand.
     */
    private boolean                     m_bDialog                               = false;
    private CoCoreFunctionInterface     m_oCoreInterface                        = null;
    private UiUnit_Dialog               m_oVisibleDialog                        = null;

    public UiPainterToolbar(UxDocEditorBase a_oActivity)
    {
        m_oActivity                     = a_oActivity;
        m_oCoreInterface                = m_oActivity.getCoreInterface();
        m_oToolbarState                 = new ArrayList<Boolean>();
    }

    public void createView()
    {
        UiEnum.EUnitStyle  nToolbarStyle = UiEnum.EUnitStyle.eUS_ToolbarPainter;

        // Drops any sub-menu reference left from an earlier build before the toolbar views are
        // replaced.
        closeAllSubMenu();

        // toolbar create
        UiUnitBuilder oBuilder              = new UiUnitBuilder(m_oActivity);
        m_oUnitToolbar                      = oBuilder.createToolbar(nToolbarStyle);
        m_oToolbarLayout                    = (LinearLayout)m_oActivity.findViewById(R.id.holder_toolbar_word_maintoolbar);

        // The holder must contain only the new toolbar, so any views from an earlier build are
        // removed before it is added at index 0.
        m_oToolbarLayout.removeAllViews();
        m_oToolbarLayout.addView(m_oUnitToolbar.getNativeView(), 0);
        m_oUnitToolbar.registerCommandListener(this);
        m_oActivity.addOrientationChangedListener(this);

        // Read after createToolbar because the builder fills this list while it creates the
        // toolbar.
        m_oPainterToolbarButtons                 = oBuilder.getPainterToolbar();

        // When the builder gives no buttons, everything below is skipped: the state list,
        // animations, pen settings, info toast and dialog flag keep their previous values.
        if (m_oPainterToolbarButtons.size() == 0)
            return;

        m_oToolbarState.clear();

        for(int i = 0; i < m_oPainterToolbarButtons.size(); i++)
        {
            // Every button starts enabled; setToolbarEnable changes single entries later.
            m_oToolbarState.add(true);
        }

        m_oIncomingAnimation = AnimationUtils.loadAnimation(m_oActivity, R.anim.bookclip_incoming_animation);
        m_oOutgoingAnimation = AnimationUtils.loadAnimation(m_oActivity, R.anim.bookclip_outgoing_animation);

        m_oIncomingAnimation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {
            }
            @Override
            public void onAnimationRepeat(Animation animation)
            {
            }
            @Override
            public void onAnimationEnd(Animation animation)
            {
            }
        });

        m_oOutgoingAnimation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {
            }
            @Override
            public void onAnimationRepeat(Animation animation)
            {
            }
            // Hiding is split in two: show(false) only starts this animation, and the holder
            // becomes GONE here once it finishes, so the toolbar stays visible while it slides
            // out.
            @Override
            public void onAnimationEnd(Animation animation)
            {
                m_oToolbarLayout.setVisibility(View.GONE);
            }
        });

        // Mode 0 opens the preference file privately; the same file and keys are read again when
        // the pen button is pressed.
        SharedPreferences  oPreference  = m_oActivity.getSharedPreferences("PEN_PROP", 0);

        int pencolor            = oPreference.getInt("PENCOLOR_KEY", -65536);
        int pensize             = oPreference.getInt("PENSIZE_KEY", 10);

        LinearLayout oChosenColor = (LinearLayout) m_oToolbarLayout.findViewById(R.id.pen_chosen_color);

        oChosenColor.setBackgroundColor(pencolor);

        m_oCoreInterface.setFreeDrawingPenColor(pencolor);
        // The stored size is integer-divided by 3 before it reaches the core, so the default 10
        // becomes 3 and a stored 2 becomes 0.
        m_oCoreInterface.setFreeDrawingPenSize(pensize / 3);

        // One toast is built here and reused for every info popup; showToolbarInfoToast only swaps
        // its icon and text.
        m_oToolbarInfoToast = new Toast(m_oActivity);
        LinearLayout  oLayout = (LinearLayout)m_oActivity.getLayoutInflater().inflate(R.layout.frame_toast_common_toolbar_info, null);
        m_oToolbarInfoToast.setView(oLayout);
        m_oToolbarInfoToast.setGravity(Gravity.CENTER, 0, 0);

        m_bDialog = false;
    }

    /**
     * Gives keyboard focus to the first button; it assumes createView found at least one button,
     * since get(0) throws on an empty list.
     */
    public void requestFocus()
    {
        if (m_oPainterToolbarButtons == null) return;

        if (m_oPainterToolbarButtons.get(0) != null) {
            m_oPainterToolbarButtons.get(0).getNativeView().setFocusableInTouchMode(true);
            m_oPainterToolbarButtons.get(0).getNativeView().setFocusable(true);
            m_oPainterToolbarButtons.get(0).getNativeView().requestFocus();
        }
    }

    /**
     * Undoes requestFocus by making the first button unfocusable again; the same non-empty list is
     * assumed.
     */
    public void defocus() {
        if (m_oPainterToolbarButtons == null) return;

        if (m_oPainterToolbarButtons.get(0) != null) {
            m_oPainterToolbarButtons.get(0).getNativeView().setFocusableInTouchMode(false);
            m_oPainterToolbarButtons.get(0).getNativeView().setFocusable(false);
        }
    }

    /**
     * Saves the state at once but applies it to the button through the handler; the index must lie
     * inside the state list, otherwise set throws before any message is sent.
     */
    public void setToolbarEnable(int a_nIndex, boolean a_bEnable)
    {
        Message  oMessage   = new Message();
        oMessage.what       = TOOLBAR_ITEM_ENABLE;
        oMessage.arg1       = a_nIndex;

        m_oToolbarState.set(a_nIndex, a_bEnable);
        m_oHandler.sendMessage(oMessage);
    }

    /**
     * Hides or shows the button's parent view rather than the button itself, and GONE removes it
     * from the layout instead of leaving a gap.
     */
    public void setToolbarvisiblity (int a_nIndex, boolean a_bVisible)
    {
        if (a_bVisible == true)
            ((View)m_oPainterToolbarButtons.get(a_nIndex).getNativeView().getParent()).setVisibility(View.VISIBLE);
        else
            ((View)m_oPainterToolbarButtons.get(a_nIndex).getNativeView().getParent()).setVisibility(View.GONE);
    }

    /**
     * Copies every stored state onto its button right away, on the caller's thread; it is used to
     * reapply states after a rebuild.
     */
    public void updateToolbar()
    {
        for (int nIndex = 0; nIndex < m_oToolbarState.size(); nIndex++)
        {
            m_oPainterToolbarButtons.get(nIndex).setEnable(m_oToolbarState.get(nIndex));
        }
    }

    /**
     * Does nothing before createView has built a toolbar; showing or hiding when the holder is
     * already in that state starts no animation.
     */
    public void show(boolean a_bShow)
    {
        if (m_oUnitToolbar != null)
        {
            if (a_bShow == true)
            {
                if (m_oToolbarLayout.getVisibility() != View.VISIBLE)
                {
                    m_oToolbarLayout.setVisibility(View.VISIBLE);
                    // The holder is made visible first so the incoming animation has something on
                    // screen to draw.
                    m_oToolbarLayout.startAnimation(m_oIncomingAnimation);
                }
            }
            else
            {
                if (m_oToolbarLayout.getVisibility() != View.GONE)
                {
                    // The animation runs on the toolbar view inside the holder, and the outgoing
                    // listener set in createView hides the holder when it ends.
                    m_oUnitToolbar.getNativeView().startAnimation(m_oOutgoingAnimation);
                }
            }
        }
    }
    //////////////////////////////////////////////////////////
    //#######################################################
    //
    //                  Show / Hide
    //
    //#######################################################
    //////////////////////////////////////////////////////////

    public void show(boolean a_bShow, boolean a_bAnimation)
    {
        if (a_bAnimation)
        {
            show(a_bShow);
        }
        else
        {
            if (a_bShow == true)
            {
                m_oPainterToolbarButtons.get(0).getNativeView().setSelected(true);
                if (m_oToolbarLayout.getVisibility() != View.VISIBLE)
                {
                    m_oToolbarLayout.setVisibility(View.VISIBLE);
                }
            }
            else
            {
                if (m_oToolbarLayout.getVisibility() != View.GONE)
                {
                    m_oToolbarLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onCommand(UiUnitView a_oView, UiEnum.EUnitCommand a_eCommand, Object...aoArgs)
    {
        // only handled in the pen, eraser and panning view modes
        if (m_oActivity.m_nEV_VIEW_MODE == 8 || m_oActivity.m_nEV_VIEW_MODE == 9 || m_oActivity.m_nEV_VIEW_MODE == 10)
        {
            if (UxDocEditorBase.g_bProgressFlag == false)
            {
                // Filled with the button's on-screen position but not used later in this method.
                int[] nCurrentLocation = new int[2];

                if (a_oView != null) {
                    UiUnit_ImageButton oButton              = (UiUnit_ImageButton)a_oView;
                    oButton.getNativeView().getLocationOnScreen(nCurrentLocation);

                    // Undo, redo and setting are one-shot buttons; every other button acts as a
                    // toggle. Pressing a selected toggle only deselects it and returns without
                    // running its command, while pressing an unselected one selects it and
                    // deselects every other button.
                    if (a_eCommand != UiEnum.EUnitCommand.eUC_PainterToolbarRedo
                        && a_eCommand != UiEnum.EUnitCommand.eUC_PainterToolbarUndo
                        && a_eCommand != UiEnum.EUnitCommand.eUC_PainterToolbarSetting ){
                        if (oButton.getNativeView().isSelected()) {
                            oButton.getNativeView().setSelected(false);
                            return;
                        } else {
                            oButton.getNativeView().setSelected(true);

                            int nIndex = 0;
                            for (nIndex = 0; nIndex < m_oPainterToolbarButtons.size(); nIndex++) {

                                UiUnit_ImageButton oDeselectButton = m_oPainterToolbarButtons.get(nIndex);
                                if (oDeselectButton != oButton) {
                                    oDeselectButton.getNativeView().setSelected(false);
                                }

                            }
                        }
                    }
                }

                // Commands from this class's own buttons return inside their cases; only
                // apply-setting and the two dismiss commands break out to refocus the surface and
                // clear the dialog flag.
                switch (a_eCommand)
                {
                    // The toggle step above has just selected this button, so all selections are
                    // cleared again after the name, taken from the button's user data as a string
                    // resource id, is shown in the toast.
                    case eUC_ShowToolbarInfo:
                    {
                        String  strName =   m_oActivity.getString((Integer)a_oView.getUserData());
                        showToolbarInfoToast(((UiUnit_ImageButton)a_oView), strName);

                        for (int nIndex = 0; nIndex < m_oPainterToolbarButtons.size(); nIndex++)
                            m_oPainterToolbarButtons.get(nIndex).getNativeView().setSelected(false);

                        return;
                    }
                    case eUC_PainterToolbarPen:
                    {
                        // Re-reads the saved size so a value stored by the setting dialog takes
                        // effect when the pen is chosen, using the same divide-by-3 as createView.
                        SharedPreferences  oPreference  = m_oActivity.getSharedPreferences("PEN_PROP", 0);
                        int pensize                 = oPreference.getInt("PENSIZE_KEY", 10);
                        m_oCoreInterface.setFreeDrawingPenSize(pensize / 3);
                        m_oActivity.m_oHandler.sendEmptyMessage(-1307);
                        return;
                    }
                    case eUC_PainterToolbarEraser:
                    {
                        m_oActivity.m_oHandler.sendEmptyMessage(-1308);
                        return;
                    }
                    case eUC_PainterToolbarPanning:
                    {
                        m_oActivity.m_oHandler.sendEmptyMessage(-1309);
                        return;
                    }
                    case eUC_PainterToolbarSetting:
                        // A second press while a dialog is showing only unselects the button at
                        // index 3 and opens nothing.
                        if ( m_bDialog == false )
                        {
                            m_oSettingDialog = new UiPainterSettingDialog(m_oActivity);
                            m_oSettingDialog.registerCommandListener(this);
                            m_oSettingDialog.show(true);
                            m_bDialog = true;
                            return;
                        }
                        else
                        {
                            m_oPainterToolbarButtons.get(3).getNativeView().setSelected(false);
                            return;
                        }
                    case eUC_PainterToolbarUndo:
                    {
                        // Setting the shared progress flag first makes onCommand ignore every
                        // command, on any toolbar, while it stays true.
                        UxDocEditorBase.g_bProgressFlag = true;
                        m_oActivity.m_oHandler.sendEmptyMessage(-285);
                        m_oCoreInterface.unDo();
                        return;
                    }
                    case eUC_PainterToolbarRedo:
                    {
                        UxDocEditorBase.g_bProgressFlag = true;
                        m_oActivity.m_oHandler.sendEmptyMessage(-285);
                        m_oCoreInterface.reDo();
                        return;
                    }
                    case eUC_PainterApplySetting:
                    {
                        // Arguments are expected as Integer color then Integer size; a size of 12
                        // reaches the core as 4, and the swatch in the toolbar takes the new
                        // color.
                        int nPenColor = ((Integer)aoArgs[0]).intValue();
                        int nPenSize    = ((Integer)aoArgs[1]).intValue();

                        m_oCoreInterface.setFreeDrawingPenColor(nPenColor);
                        m_oCoreInterface.setFreeDrawingPenSize(nPenSize / 3);

                        LinearLayout oChosenColor = (LinearLayout) m_oToolbarLayout.findViewById(R.id.pen_chosen_color);

                        oChosenColor.setBackgroundColor(nPenColor);

                        break;
                    }
                    // Dismissing the dialog changes no pen settings but still reaches the focus
                    // and flag reset below.
                    case eUC_DialogNegativeDismiss:
                    case eUC_DialogNeutralDismiss:
                        break;
                    default:
                        return;
                }

                // Returns focus to the drawing surface and marks the dialog as closed, so the
                // setting button can open a new one.
                if(m_oActivity != null) {
                    m_oActivity.focusSurface();
                }

                m_bDialog = false;
            }
        }
    }

    /**
     * Run from the handler after an orientation rebuild, so it executes once the rebuild and the
     * updater call have finished.
     */
    private void relocateSubToolbar()
    {

    }

    //////////////////////////////////////////////////////////
    //#######################################################
    //
    //                  OnConfigurationChange
    //
    //#######################################################
    //////////////////////////////////////////////////////////

    @Override
    public void onOnrientationChanged(int a_nNewOrientaion) {

        // Only a toolbar that exists and is currently on screen is rebuilt; a hidden one keeps its
        // old views until createView runs again.
        if (m_oUnitToolbar == null || m_oUnitToolbar.getNativeView().isShown() == false)
            return;

        closeAllSubMenu();

        UiUnitBuilder oBuilder              = new UiUnitBuilder(m_oActivity);
        // Repeats the build part of createView but does not register for orientation changes again
        // or reload the animations, pen settings and toast, which stay from the first build.
        m_oUnitToolbar                      = oBuilder.createToolbar(UiEnum.EUnitStyle.eUS_ToolbarPainter);
        m_oToolbarLayout                    = (LinearLayout)m_oActivity.findViewById(R.id.holder_toolbar_word_maintoolbar);

        m_oToolbarLayout.removeAllViews();
        m_oToolbarLayout.addView(m_oUnitToolbar.getNativeView(), 0);
        m_oUnitToolbar.registerCommandListener(this);
        m_oPainterToolbarButtons                 = oBuilder.getPainterToolbar();

        // The new buttons start with every state true, which discards earlier setToolbarEnable
        // choices until the updater below sets them again.
        m_oToolbarState.clear();

        for(int i = 0; i < m_oPainterToolbarButtons.size(); i++)
        {
            m_oToolbarState.add(true);
        }

        if(m_oActivity.getPainterToolBarUpdater() != null)
        {
            // The activity's updater gets a chance to reapply its enable states to the rebuilt
            // buttons.
            m_oActivity.getPainterToolBarUpdater().updateToolbar();
        }

        m_oHandler.sendEmptyMessage(TOOLBAR_ORIENTATION_CHANGE);
    }


    //////////////////////////////////////////////////////////
    //#######################################################
    //
    //                  SubToolbar Utility
    //
    //#######################################################
    //////////////////////////////////////////////////////////



    private void closeAllSubMenu()
    {
        // Only clears the reference; no view is closed here.
        m_oVisibleSubmenu = null;
    }

    private void showToolbarInfoToast(UiUnit_ImageButton a_oImageButton, String a_strName)
    {
        // Reuses the layout inflated in createView, so the toast must have been built before any
        // info command arrives.
        LinearLayout  oLayout      = (LinearLayout)m_oToolbarInfoToast.getView();
        ImageView oImageView             = (ImageView)oLayout.findViewById(R.id.image);
        // The toast shows the same drawable the pressed button currently shows.
        oImageView.setImageDrawable(a_oImageButton.getNativeView().getDrawable());
        TextView oTextView              = (TextView)oLayout.findViewById(R.id.text);
        oTextView.setText(a_strName);

        m_oToolbarInfoToast.show();
    }

    /**
     * Returns the toolbar view from the latest build, which changes after an orientation rebuild;
     * it needs createView to have run first.
     */
    public View getNativeView()
    {
        return m_oUnitToolbar.getNativeView();
    }
}
