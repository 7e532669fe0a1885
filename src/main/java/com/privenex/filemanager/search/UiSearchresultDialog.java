/*
 * Presents search results in a floating, non-modal dialog pinned to the top-right of the activity,
 * with a UiSearchFileList's list view inside it. Queries go through search() to the list. A picked
 * path comes back through onSearchListClick and is passed on to the ISearchresultListener. Any
 * dismissal ends in onDismiss, which cancels the running search, clears the list and notifies the
 * listener. setMaxHeight caps the content area's height as the result list grows, and onDestroy
 * releases the list.
 */
package com.privenex.filemanager.search;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.privenex.PolarisOfficeForTablet.R;

public class UiSearchresultDialog implements UiSearchFileList.ISearchSelectListener, DialogInterface.OnDismissListener {

    private Dialog m_oDialog;
    private Activity m_oActivity;

    private UiSearchFileList m_oSearchFileList;
    private ISearchresultListener m_oSearchresultListener;

    /**
     * Minimum height in pixels that setMaxHeight gives the content area, so the area keeps some
     * height even when the result list is empty.
     */
    private int m_nMinimumHeight = 51;
    /**
     * Zero until setMaxHeight reads the cap from a dimension resource.
     */
    private int m_nMaxHeight;

    /**
     * Callbacks to the owner: one for a clicked result path, and one for the end of a search
     * session.
     */
    public interface ISearchresultListener {
        void onSearchresultClick(String a_strVlaue);
        void onSearchresultDismiss();
    }

    public UiSearchresultDialog(Activity a_oActivity, ISearchresultListener a_oListener) {

        m_oActivity = a_oActivity;
        m_oSearchresultListener = a_oListener;
        // This anonymous Dialog subclass treats a touch-down just above the window's top edge (y
        // between -30 and 0 in window coordinates) as a close gesture. It cancels the search,
        // clears the list, notifies the listener and consumes the event; every other touch gets
        // the default handling.
        m_oDialog = new Dialog(m_oActivity, R.style.searchResult) {

            @Override
            public boolean onTouchEvent(MotionEvent ev) {

                boolean bIsDispatch = false;

                switch (ev.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        if (ev.getY() > -30 && ev.getY() < 0){

                            m_oSearchFileList.Cancel();
                            m_oSearchFileList.clearFileList();
                            m_oSearchresultListener.onSearchresultDismiss();
                            bIsDispatch = true;
                        }
                        break;
                }

                if(!bIsDispatch) bIsDispatch = super.onTouchEvent(ev);

                return bIsDispatch;
            }
        };

        // The list reports clicks back to this object through ISearchSelectListener.
        m_oSearchFileList = new UiSearchFileList(m_oActivity, 0, this);

        m_oDialog.setContentView(R.layout.frame_dialog_filemanager_searchresult);

        LinearLayout oLayout = (LinearLayout)m_oDialog.findViewById(R.id.content);
        oLayout.addView(m_oSearchFileList.getListView());

        m_oDialog.setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams lpWindow = m_oDialog.getWindow().getAttributes();
        // FLAG_NOT_TOUCH_MODAL lets touches outside the window reach the windows behind it, and a
        // dimAmount of 0 leaves the activity undimmed.
        lpWindow.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        lpWindow.dimAmount = 0.0f;
        m_oDialog.getWindow().setAttributes(lpWindow);

        m_oDialog.setOnDismissListener(this);
    }

    public final void show(boolean bShow) {

        // The gravity and the 70-pixel offset from the top are reapplied on every call, before the
        // window is shown or dismissed.
        m_oDialog.getWindow().setGravity(Gravity.RIGHT|Gravity.TOP);
        m_oDialog.getWindow().getAttributes().y = 70;

        if (bShow) {

            // Post message 22 to the search list handler before showing
            Message msg = Message.obtain();
            msg.what = 22;
            msg.arg2 = -4;

            m_oSearchFileList.m_oHanlder.sendMessage(msg);

            m_oDialog.show();
        } else {
            m_oDialog.dismiss();
        }
    }

    @Override
    public final void onSearchListClick(String a_strPath) {

        // A null path, or no listener, dismisses the dialog instead, which in turn runs onDismiss.
        if(m_oSearchresultListener != null && a_strPath != null) {
            m_oSearchresultListener.onSearchresultClick(a_strPath);
        } else {
            m_oDialog.dismiss();
        }
    }

    public final void search(final String a_strQuery, final int a_nAdapterMode) {

        // a_nAdapterMode is passed through unchanged; after onDestroy the list is null and this
        // call does nothing.
        if (m_oSearchFileList != null) {
            m_oSearchFileList.startSearch(a_strQuery, a_nAdapterMode);
        }
    }

    @Override
    public final void onDismiss(DialogInterface a_oDialogInterface) {

        // Runs for every dismissal, including show(false) and a cancel by an outside touch; after
        // onDestroy the list is null and the cleanup is skipped.
        if (m_oSearchFileList != null) {

            m_oSearchFileList.Cancel();
            m_oSearchFileList.clearFileList();
            m_oSearchresultListener.onSearchresultDismiss();
        }
    }

    public final void setMaxHeight() {

        if (m_oDialog != null) {

            // The width and the height cap come from dimension resources; the content area wraps
            // its content until the cap is reached.
            m_nMaxHeight = m_oActivity.getResources().getDimensionPixelOffset(R.dimen.search_result_height);
            int nDialogWidth = m_oActivity.getResources().getDimensionPixelOffset(R.dimen.search_result_width);

            LinearLayout oContentLayout = (LinearLayout)m_oDialog.findViewById(R.id.content);
            ViewGroup.LayoutParams oParams = oContentLayout.getLayoutParams();
            oParams.width = nDialogWidth;
            oParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            oContentLayout.setLayoutParams(oParams);
            
            oContentLayout.setMinimumHeight(m_nMinimumHeight);
            // After each layout, a height above the cap is pinned to it: with a cap of 500 px and
            // a list laid out at 620 px, the height becomes 500. Setting the params starts another
            // layout at the capped size.
            oContentLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                        int oldTop, int oldRight, int oldBottom) {

                    ViewGroup.LayoutParams layoutParams = v.getLayoutParams();

                    if(v.getHeight() > m_nMaxHeight){
                        layoutParams.height = m_nMaxHeight;
                    }

                    v.setLayoutParams(layoutParams);
                }
            });
        }
    }

    public final Dialog getDialog() {

        if (m_oDialog != null) {
            return m_oDialog;
        } else {
            return null;
        }
    }

    public final UiSearchFileList getSearchFileList() {

        return m_oSearchFileList;
    }

    /**
     * Releases the result list; search() and onDismiss check for the null this leaves.
     */
    public final void onDestroy() {

        if(m_oSearchFileList != null) {
            m_oSearchFileList.onDestroy();
            m_oSearchFileList = null;
        }
    }
}
