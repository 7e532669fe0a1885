package com.privenex.filemanager;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;

/**
 * Holds the visible rows of a TreeListView and the listener of the expand indicator; the
 * subclass supplies getView.
 */
public class TreeListAdapter<T> extends ArrayAdapter<T>
{
	public interface OnIndicatorClickListener
	{
		void onClick( View v, int position );
	}

	/**
	 * Null until set; subclasses check it before calling.
	 */
	protected OnIndicatorClickListener mOnIndicatorClickListener;

	public TreeListAdapter( Context a_oContext, int a_nResource )
	{
		super( a_oContext, a_nResource );
	}

	public void setOnIndicatorClickListener( OnIndicatorClickListener a_oListener )
	{
		mOnIndicatorClickListener = a_oListener;
	}
}
