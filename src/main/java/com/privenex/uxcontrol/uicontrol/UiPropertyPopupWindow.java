/*
 * Builds a property popup for file-manager entries that shows name, type, location, size, modified
 * time and a thumbnail, and keeps it placed beside a parent view. createView must run first,
 * because it inflates the layout that every setter writes into. Folder sizes arrive later through
 * onFolderSize, which fills the size text and shows the popup. Document thumbnails come from the
 * engine: it asks OnGetPreviewBitmap for a bitmap, drives a 20 ms timer through
 * OnPreviewTimerStart and OnPreviewTimerStop, and reports completion or exit, which mHandler turns
 * into view updates. The dismiss listener releases the bitmap, stops the preview and notifies the
 * command listener.
 */
package com.privenex.uxcontrol.uicontrol;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.CoCoreFunctionInterface;
import com.privenex.evengine.EvListener;
import com.privenex.evengine.ICoEngineInterface;
import com.privenex.filemanager.FmFileItem;
import com.privenex.filemanager.FmFileUtil;
import com.privenex.filemanager.MTPSyncManager;
import com.privenex.uxcontrol.uiunit.UiEnum;
import com.privenex.uxcontrol.uiunit.UiUnitBuilder;
import com.privenex.uxcontrol.uiunit.UiUnitView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class UiPropertyPopupWindow implements FmFileUtil.IFolderSizeEventListener, EvListener.PreviewListener
{
	private Activity					m_oActivity;
	private UiUnitView.OnCommandListener		m_oCommandListener;
	private TextView					m_oFileName;
	private TextView					m_oType;
	private TextView					m_oContent;
	private TextView					m_oLocation;
	private TextView					m_oSize;
	private TextView					m_oModified;
	private PopupWindow					m_oPopupWindow;
	private View						m_oParentView;
	private LinearLayout				m_oPopupLayout;
	private ImageView					m_oFileIcon;
	private String						m_strFolderPath;
	private String						m_strFolderName;
	private boolean						m_bFolder;
	private int							m_nResouceId;
	/**
	 * Created on first use and kept across calls by the single-item setLocation; the multi-select
	 * setLocation replaces it every time.
	 */
	private FmFileUtil.FmFolderSize		m_oFmFolderSize;
	/**
	 * Must be set before the popup is dismissed, because the dismiss listener clears this item's
	 * m_bPropertySelected flag.
	 */
	private FmFileItem					m_oFileItem;
	public final int POPUP_LAYOUT_VERTICAL_MARGIN = 69;
	private int				m_nAdapterMode;

	protected ICoEngineInterface		m_oInterface;
	private Button						m_oButton;
	ProgressBar							m_oProgressBar;
	/**
	 * Shared by the album-art, video and engine-preview paths. Whichever path ran last owns it,
	 * and the dismiss listener recycles it.
	 */
	Bitmap								m_oBitmap			= null;
	Timer								m_oTimer 			= null;
	ThreadTimerTask						m_TimerTask			= null;
	int									m_nPositionX		= 0;
	int									m_nPositionY		= 0;
	private int							m_nGravity			= 0;
	private boolean						m_bMultiSelect		= false;
	/**
	 * Set once the engine has drawn a preview, and read by OnExitPreviewMode to decide whether to
	 * report failure.
	 */
	boolean								m_bThumbnailComplete;
	UiEnum.EUnitStyle					m_eUnitStyle		= UiEnum.EUnitStyle.eUS_None;
	int nThumbnailPortraitWidth		= 0;
	int nTHumbnailPortraitHeight	= 0;
	int nThumbnailLandscapeWidth	= 0;
	int nThumbnailLandscapeHeight	= 0;

	public UiPropertyPopupWindow(Activity a_oActivity, UiUnitView.OnCommandListener a_oCommandListener, int a_nAdapterMode )
	{
		m_oActivity			= a_oActivity;
		m_oCommandListener	= a_oCommandListener;
		m_nAdapterMode = a_nAdapterMode;
		// Registers this popup as the engine's preview listener, so the engine's preview callbacks
		// arrive here.
		m_oInterface		= ICoEngineInterface.getInterface();
		m_oInterface.ISetPreviewListener( this );
		nThumbnailPortraitWidth		= m_oActivity.getResources().getDimensionPixelSize(R.dimen.property_thumbnail_portrait_width);
		nTHumbnailPortraitHeight	= m_oActivity.getResources().getDimensionPixelSize(R.dimen.property_thumbnail_portrait_height);
		// Landscape size is the portrait size with its axes swapped; a 120x160 portrait box gives
		// a 160x120 landscape box.
		nThumbnailLandscapeWidth	= nTHumbnailPortraitHeight;
		nThumbnailLandscapeHeight	= nThumbnailPortraitWidth;
	}
	
	// -290: preview failed, -289: preview bitmap drawn
	private Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			// The Handler is created during construction and is bound to that thread's looper, so
			// engine callbacks update the views on that thread.
			if( msg.what == -290 )
			{
				if( m_oProgressBar != null )
					m_oProgressBar.setVisibility(View.GONE);
				if (m_oFileIcon != null) {
					m_oFileIcon.setVisibility(View.VISIBLE);
				}
			} else if( msg.what == -289 )
			{
				if( m_oProgressBar != null )
					m_oProgressBar.setVisibility(View.GONE);
				if( m_oFileIcon != null )
				{
					m_oFileIcon.setVisibility(View.VISIBLE);
					m_oFileIcon.setImageBitmap(m_oBitmap);
				}
			}
		}
	};

	@Override
	public void onFolderSize(int a_nType,long a_nSize, long a_nFolderCount, long a_nFileCount)
	{
		// Both branches write the size as the formatted size followed by the raw byte count and
		// the localized bytes label, inside parentheses.
		if (m_bMultiSelect == false)
		{
			String strSize = FmFileUtil.getSizeString(a_nSize);
			strSize = strSize + " ( " + a_nSize + " "+ m_oActivity.getResources().getString(R.string.string_filemanager_file_size_bytes) + ")";
			m_oSize.setText("  " + strSize);
			
			show(true);
		} else
		{
			String strSize = FmFileUtil.getSizeString(a_nSize);
			strSize = strSize + " ( " + a_nSize + " " + m_oActivity.getResources().getString(R.string.string_filemanager_file_size_bytes)+ ")";
			m_oSize.setText("  " + strSize);
			// Only multi-select fills the content line, because createView hides that block
			// otherwise. Two folders and five files give "Folder: 2 File: 5".
			String strName = "Folder: " + Long.toString(a_nFolderCount)+ " File: " + Long.toString(a_nFileCount);
			m_oContent.setText(strName);
			show(true);
		}
	}

	public void createView(boolean a_bMultiSelect, boolean a_bIsFolder, View a_oParentView)
	{
		m_oParentView = a_oParentView;
		new UiUnitBuilder(m_oActivity);

		m_bMultiSelect = a_bMultiSelect;

		m_oPopupLayout = (LinearLayout) View.inflate(m_oActivity, R.layout.frame_popup_filemanager_property, null);
		int nWidth  = m_oActivity.getResources().getDimensionPixelSize(R.dimen.property_dialog_width);
		int nSingleHeight = m_oActivity.getResources().getDimensionPixelSize(R.dimen.property_dialog_single_height);
		int nMultiHeight  = m_oActivity.getResources().getDimensionPixelSize(R.dimen.property_dialog_multi_height);
		
		// Only a single, non-folder item in adapter mode 0 gets the shorter height; the same test
		// later decides whether the send button appears.
		if( m_nAdapterMode == 0 && !m_bMultiSelect && !a_bIsFolder )
		{
			m_oPopupWindow = new PopupWindow(m_oPopupLayout, nWidth, nSingleHeight, true );
		}
		else
			m_oPopupWindow = new PopupWindow(m_oPopupLayout, nWidth, nMultiHeight, true );
		
		m_bFolder = a_bIsFolder;
		m_oPopupWindow.setAnimationStyle(-1);
		m_oPopupWindow.setClippingEnabled(true);

		m_oPopupWindow.setOutsideTouchable(true);
		// A background drawable is set alongside outside-touchable so that touches outside the
		// popup can dismiss it.
		m_oPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		m_oPopupWindow.setTouchInterceptor(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				// Returning false lets every touch continue to the popup's normal handling.
				return false;
			}
		});
		m_oPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
		{
			@Override
			public void onDismiss()
			{
				// Stops any folder-size computation still running, so no late onFolderSize call
				// re-shows a closed popup.
				FmFileUtil.FmFolderSize.setPropertyFolderSizeCancel( true );
				// release the thumbnail bitmap once the popup is closed
				if( m_oBitmap != null )
				{
					m_oBitmap.recycle();
					m_oBitmap = null;
				}
				
				// The engine preview is exited only while the timer task is still active, that is,
				// while a preview is still in progress.
				if( m_TimerTask != null && m_TimerTask.getTimerAlive() )
					m_oInterface.IExitPreview();
				
				m_oFileItem.m_bPropertySelected = false;
				
			    if( m_oCommandListener != null )
			    	m_oCommandListener.onCommand(null, UiEnum.EUnitCommand.eUC_File_Property_Close, null);
				
			}
		});
		
		if( m_nAdapterMode == 0 && !m_bMultiSelect && !a_bIsFolder )
		{
			m_oButton = (Button)m_oPopupLayout.findViewById(R.id.property_button);
			m_oButton.setText(m_oActivity.getResources().getString(R.string.string_viewer_mainmenu_sendfile));
			m_oButton.setVisibility(View.VISIBLE);
			m_oButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Cancels the size computation before handing the item off, then dismisses,
					// which also runs the dismiss listener above.
					FmFileUtil.FmFolderSize.setPropertyFolderSizeCancel(true);
					if ((m_oCommandListener != null) && (m_oFileItem != null))
						m_oCommandListener.onCommand(null, UiEnum.EUnitCommand.eUC_File_ContextSend, m_oFileItem);
					m_oPopupWindow.dismiss();
				}
			});
		}

		m_oFileIcon = (ImageView)m_oPopupLayout.findViewById(R.id.property_fileicon);
		m_oFileName = (TextView)m_oPopupLayout.findViewById(R.id.property_filename);
		m_oContent  = (TextView)m_oPopupLayout.findViewById(R.id.property_content);
		m_oType     = (TextView)m_oPopupLayout.findViewById(R.id.property_type);
		m_oLocation = (TextView)m_oPopupLayout.findViewById(R.id.property_location);
		m_oSize     = (TextView)m_oPopupLayout.findViewById(R.id.property_size);
		m_oModified = (TextView)m_oPopupLayout.findViewById(R.id.property_modified);
		m_oProgressBar = (ProgressBar)m_oPopupLayout.findViewById(R.id.property_progressbar);

		if (a_bMultiSelect == false)
		{
			// The content block holds the folder and file counts, which only the multi-select path
			// fills.
			LinearLayout oLinearLayout = (LinearLayout)m_oPopupLayout.findViewById(R.id.property_content_block);
			oLinearLayout.setVisibility(View.GONE);
		}
	}

	public void setFileIcon(int a_nResouceId)
	{
		m_nResouceId = a_nResouceId;
		// The id is stored even when the icon view is not yet inflated.
		if (m_oFileIcon != null) {
			m_oFileIcon.setImageResource(a_nResouceId);
		}
	}

	public void setFileName(String a_strFileName)
	{
		// The name is kept so setLocation(String) can append it to the location; call this first.
		// Location "/sdcard/Docs/" and name "Work" give the path "/sdcard/Docs/Work".
		m_strFolderName = a_strFileName;
		m_oFileName.setText(a_strFileName);
	}

	public void setType(String a_strType)
	{
		m_oType.setText("  " + a_strType);
	}

	public void onLocale()
	{
		show(false);
	}
	
	public void setFilePathtoThumbnail( String a_strLocation )
	{
		// Thumbnails are attempted only for a single file in adapter mode 0, and only when the
		// core reports isCloseEngine as true; otherwise the icon set by setFileIcon stays.
		if ( m_bFolder == false && (m_nAdapterMode == 0) && CoCoreFunctionInterface.getInstance().isCloseEngine() == true )
		{
			int nExtType = FmFileUtil.getExtType( a_strLocation );
			switch (nExtType)
			{
				case 1:
					ContentResolver oCr = m_oActivity.getContentResolver();
					if (oCr != null) {
						// First finds the file's MediaStore row by its path to read its album id.
						// An id of 0, or no row at all, keeps the plain icon.
						Cursor oCursor = oCr.query(MediaStore.Files.getContentUri("external"), null, MediaStore.Files.FileColumns.DATA + " LIKE ?", new String[] { a_strLocation }, null);
						int nAlbumId = 0;

						if ((oCursor != null) && (oCursor.moveToNext())) {
							int nIndex = oCursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM_ID);
							nAlbumId = oCursor.getInt(nIndex);
							if (nAlbumId == 0)
								m_oFileIcon.setVisibility(View.VISIBLE);
						}
						if (oCursor != null)
							oCursor.close();

						if (nAlbumId > 0) {
							oCursor = oCr.query(MediaStore.Audio.Albums.getContentUri("external"), null, MediaStore.Audio.Albums._ID + "=?", new String[] { String.valueOf(nAlbumId) }, null);
							// The album cursor holds only the row whose id matches the album id.
							if ((oCursor != null) && (oCursor.moveToFirst())) {
								int nColumnIndex = oCursor.getColumnIndex(MediaStore.Audio.AlbumColumns.ALBUM_ART);
								String strAlbumartPath = oCursor.getString(nColumnIndex);
								if (strAlbumartPath != null) {
									// Decodes the album-art file found through the album id; a
									// missing path or a failed decode falls back to the visible
									// icon.
									m_oBitmap = BitmapFactory.decodeFile(strAlbumartPath);
									if (m_oBitmap != null) {
										m_oFileIcon.setImageBitmap(m_oBitmap);
									} else
										m_oFileIcon.setVisibility(View.VISIBLE);
								} else
									m_oFileIcon.setVisibility(View.VISIBLE);
							} else
								m_oFileIcon.setVisibility(View.VISIBLE);
							if (oCursor != null)
								oCursor.close();
						}
					}
					else
						m_oFileIcon.setVisibility(View.VISIBLE);
					break;

				case 4:
				case 11:
				case 12:
				case 17:
				case 20:
				case 21:
				case 24:
				case 25:
				case 30:
				case 31:
					
						// These types go to the engine at portrait size. The progress bar replaces
						// the icon until mHandler receives -289 or -290.
						m_oProgressBar.setVisibility(View.VISIBLE);
						m_oFileIcon.setVisibility(View.GONE);
						m_oInterface.ISetPreview(nThumbnailPortraitWidth, nTHumbnailPortraitHeight, a_strLocation);
					break;
					
				case 18:
				case 19:
				case 26:
					
						m_oProgressBar.setVisibility(View.VISIBLE);
						m_oFileIcon.setVisibility(View.GONE);
						// Same engine path as above, but at the swapped landscape size.
						m_oInterface.ISetPreview(nThumbnailLandscapeWidth, nThumbnailLandscapeHeight, a_strLocation);
					break;

				case 22:
						// Builds a video frame with ThumbnailUtils and crops it to a fixed size.
						// If either step returns null, the existing icon is left as it is.
						Bitmap oBitmap = ThumbnailUtils.createVideoThumbnail(a_strLocation, 0);
						if (oBitmap != null) 
						{
							m_oBitmap = ThumbnailUtils.extractThumbnail(oBitmap, 238, 176);
						}
						if (m_oBitmap != null) 
						{
							m_oFileIcon.setImageBitmap(m_oBitmap);
						}
				    break;
				default:
					m_oFileIcon.setVisibility(View.VISIBLE);
					break;
			}
		}
	}

	public void setLocation(String a_strLocation)
	{
		// Plain concatenation, so a_strLocation needs its trailing separator for the folder path
		// to be correct.
		m_strFolderPath = a_strLocation + m_strFolderName;
		m_oLocation.setText("  " + a_strLocation);
		if (m_oFmFolderSize == null)
			m_oFmFolderSize = new FmFileUtil.FmFolderSize();
		
		if( m_bFolder == true )
		{
			// path를 보여줄때 사이즈를 구해야 함
			List<String> strFolderPath = new ArrayList<String>();
			strFolderPath.add(m_strFolderPath);
			
			// The MTPSync database instance is opened only around the size request and released
			// right after it returns.
			MTPSyncManager.createDataBaseInstance(m_oActivity);
			m_oFmFolderSize.getFolderSize(this, strFolderPath);
			MTPSyncManager.releaseDataBaseInstance();
		}
	}

	public void setSize(String a_strSize)
	{
		m_oSize.setText("  " + a_strSize);
	}

	public void showSizeText(boolean a_bShow)
	{
		LinearLayout oSizeLayout = (LinearLayout)m_oPopupLayout.findViewById(R.id.property_size_block);
		if (a_bShow == true)
			oSizeLayout.setVisibility(View.VISIBLE);
		else
			oSizeLayout.setVisibility(View.GONE);
	}

	public void setModified(String a_strModified)
	{
		m_oModified.setText("  " + a_strModified);
	}

	public void show(boolean a_bShow)
	{
		// Dismisses instead of showing when asked to hide, or when no parent view has been given.
		if( !a_bShow || m_oParentView == null )
		{
			m_oPopupWindow.dismiss();
		} else
		{
			int nParentViewHeight	= m_oParentView.getHeight();
			int nPopupHeight		= m_oPopupWindow.getHeight();
			
			// Clamps the stored Y so the popup stays within the parent plus the margin. With popup
			// height 400, parent height 1000 and margin 69: Y=200 becomes 69, Y=500 becomes 300
			// (centered), and Y=950 becomes 669. The result overwrites m_nPositionY, so a second
			// call starts from the adjusted value.
			if( m_nPositionY < (nPopupHeight / 2) + POPUP_LAYOUT_VERTICAL_MARGIN )
			{
				m_nPositionY = POPUP_LAYOUT_VERTICAL_MARGIN;
			}
			else if( (m_nPositionY + (nPopupHeight / 2)) > nParentViewHeight + POPUP_LAYOUT_VERTICAL_MARGIN )
			{
				m_nPositionY = (nParentViewHeight - nPopupHeight) + POPUP_LAYOUT_VERTICAL_MARGIN;
			}
			else
			{
				m_nPositionY -= (nPopupHeight / 2);
			}
			// Anchored to the parent's top-right corner at a fixed horizontal offset. Because of
			// the horizontal gravity, m_nPositionX is not used here.
			m_oPopupWindow.showAtLocation(m_oParentView, Gravity.TOP | Gravity.RIGHT, 31, m_nPositionY);
		}
	}

	public boolean isShow()
	{		
		return m_oPopupWindow.isShowing();
	}

	public void setFileItem(FmFileItem a_oFileItem)
	{
		this.m_oFileItem = a_oFileItem;
	}

	public void setLocation(List<String> a_strSelectedItem, String strFolderPath)
	{		
		m_oLocation.setText(strFolderPath);
		// Multi-select path: a fresh calculator totals every selected path, and its result reaches
		// onFolderSize with the folder and file counts.
		m_oFmFolderSize = new FmFileUtil.FmFolderSize();				
		MTPSyncManager.createDataBaseInstance(m_oActivity);
		m_oFmFolderSize.getFolderSize(this, a_strSelectedItem);
		MTPSyncManager.releaseDataBaseInstance();
	}

	public void showModifiedText(boolean a_bShow)
	{
		LinearLayout oModifiedLayout = (LinearLayout)m_oPopupLayout.findViewById(R.id.property_modified_block);
		if (a_bShow == true)
			oModifiedLayout.setVisibility(View.VISIBLE);
		else
			oModifiedLayout.setVisibility(View.GONE);
	}

	public void setWidth(int a_nWidth)
	{
		m_oPopupWindow.setWidth(a_nWidth);
	}

	public void setHeight(int a_nHeight)
	{
		m_oPopupWindow.setHeight(a_nHeight);
	}

	public void setPosition(int a_nX, int a_nY)
	{
		m_nPositionX = a_nX;
		m_nPositionY = a_nY;
	}

	public void setGravity(int a_nGravity)
	{
		m_nGravity = a_nGravity;
	}

	@Override
	public Bitmap OnGetPreviewBitmap(int a_nWidth, int a_nHeight)
	{
		// The engine renders into the bitmap returned here. Keeping it in m_oBitmap lets the -289
		// message display it and the dismiss listener recycle it.
		m_oBitmap = Bitmap.createBitmap(a_nWidth, a_nHeight, Bitmap.Config.RGB_565);
		return m_oBitmap;
	}

	@Override
	public void OnDrawPreviewBitmap()
	{
		// Posted rather than applied directly, so the ImageView is touched on the handler's
		// thread.
		mHandler.sendEmptyMessage(-289);
		m_bThumbnailComplete = true;
	}
	
	@Override
	public void OnPreviewTimerStart()
	{
		OnTimerStart();
	}
	@Override
	public void OnPreviewTimerStop()
	{
		OnTimerStop();
	}
	
	@Override
	public void OnExitPreviewMode()
	{
		// Tears the preview down fully: leaves engine preview mode, deactivates and cancels the
		// timer, and, if no thumbnail was drawn, posts -290 to bring the icon back.
		m_oInterface.IExitPreview();
		if( m_TimerTask != null )
			m_TimerTask.setOperationTimer(false);
		
		if( m_oTimer != null )
		{
			m_oTimer.cancel();
			m_oTimer = null;
			m_TimerTask = null;
		}
		
		if( m_bThumbnailComplete == false )
		{
			mHandler.sendEmptyMessage(-290);
		}
	}
	
	void OnTimerStart()
	{
		synchronized (this)
		{
			// The first start creates a Timer whose task fires at once and then every 20 ms. A
			// start while a timer already exists only reactivates the current task.
			if ((m_oTimer == null) && (m_TimerTask == null))
			{
				m_oTimer = new Timer();
				m_TimerTask = new ThreadTimerTask(true);
				m_oTimer.schedule(m_TimerTask, 0, 20);
			}
			else
			{
				m_TimerTask.setOperationTimer(true);
			}
		}
	}
	void OnTimerStop()
	{

		synchronized (this)
		{
			if (m_oTimer != null && m_TimerTask != null)
			{
				m_TimerTask.setOperationTimer(false);
				m_oTimer.cancel();

			}
		}

		// The fields are cleared outside the lock, so a later OnTimerStart always builds a new
		// Timer.
		m_TimerTask = null;
		m_oTimer = null;
	}
	/**
	 * Bridges the engine's preview timer: the Timer thread posts ticks, and the handler runs the
	 * engine callback on its own looper thread.
	 */
	private class ThreadTimerTask extends TimerTask
	{
		/**
		 * Gate read by run, by the handler, and by the dismiss listener through getTimerAlive.
		 */
		private boolean mbAlive;

		ThreadTimerTask( boolean bStart )
		{
			mbAlive = bStart;
		}
		void setOperationTimer( boolean bStart )
		{
			mbAlive = bStart;
		}
		boolean getTimerAlive()
		{
			return mbAlive;
		}

		@Override
		public void run()
		{
			synchronized(this)
			{
				if( mbAlive  == true )
				{
					mHandler.sendEmptyMessage(-292);
				}
				else
				{
					// While inactive, ticks already queued are dropped instead of being delivered.
					mHandler.removeMessages( -292 );
				}
			}
		}

		// -292: preview timer callback
		private Handler mHandler = new Handler()
		{
			@Override
			public void handleMessage( Message msg )
			{
				if( msg.what  == -292 )
				{
					// Checked again on delivery, because the task may have been deactivated after
					// the tick was posted.
					if( mbAlive == true )
					{
						m_oInterface.ISetPreviewTimerCB();	    		
					}
				}
			}
		};
	}
}
