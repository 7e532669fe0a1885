/*
 * Runs a full-screen, landscape slide show that the user can draw on. onCreate registers this
 * activity with the engine as a listener, then starts the show at the first or the current page,
 * depending on an intent extra. It also wires up the page buttons and the painter toolbar. The
 * engine calls back through OnDrawBitmap and GetBitmap, which pass the work to the annotation
 * surface; most other listener callbacks are left empty. Toolbar commands switch the gesture
 * detector's pen mode (0 panning, 1 pen, 2 eraser) and update the toolbar button icon and the
 * colour bar.
 */
package com.privenex.slide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.evengine.E;
import com.privenex.evengine.EvListener;
import com.privenex.evengine.ICoEngineInterface;
import com.privenex.uxcontrol.uicontrol.UiHoneycombUtils;
import com.privenex.uxcontrol.uicontrol.slide.UiSlideShowPainterToolbar;
import com.privenex.uxcontrol.uiunit.UiEnum;
import com.privenex.uxcontrol.uiunit.UiUnitView;

/**
 * 
 * SlideShow with Annotation Activity Class
 *
 */

public class UxSlideAnnotationActivity extends Activity implements EvListener.ViewerListener, EvListener.PptEditorListener, E.EV_UNREDO_ACTION, UiUnitView.OnCommandListener{
	
	/**
	 * Surface that shows the engine's slide output; both engine callbacks that use it check it for
	 * null first.
	 */
	private UxAnnotationSurfaceView mSurfaceView = null;
	private ICoEngineInterface mEvInterface = null;
	
	private int mXTouchDownPos = 0;
	private ImageButton m_oPaintToolbarShowButton   = null;
	private ImageButton m_oBackPageButton	 = null;
	private ImageButton m_oForwardPageButton = null;
	
	private Activity m_oActivity = null;
	
	private LinearLayout m_oColorBar = null;
	
	/**
	 * Page counters are 1-based and are changed only by onCreate and the page buttons, not by
	 * OnPageMove.
	 */
	private int m_nTotalPage = 0;
	private int m_nCurrentPage = 0;
	
	private UiSlideShowPainterToolbar m_oPainterToolbar = null;
	
	// Gesture Detector
	protected UxSlideShowGestureDetector m_oGestureDetector = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// requestFeature must run before setContentView, otherwise Android throws when the feature
		// is requested.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.slide_show_with_annotation);
		
		// base initialize. 
		setTitle(getString(R.string.string_slide_subtoolbar_slideshow_title));
		mEvInterface = ICoEngineInterface.getInterface();
		
		// Passes this activity in the first and fourth listener slots, so the engine's viewer and
		// PPT callbacks below are delivered here.
		mEvInterface.ISetListener(this, null, null, this, null);
		
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay();
		
		mSurfaceView = (UxAnnotationSurfaceView) findViewById(R.id.slide_show_sufaceview);
		
		OnSlideShowClickListener oClickListener = new OnSlideShowClickListener();
		
		m_oPaintToolbarShowButton = (ImageButton) findViewById(R.id.show_paint_button);
		m_oPaintToolbarShowButton.setOnClickListener(oClickListener);
		
		m_oBackPageButton     = (ImageButton) findViewById(R.id.back_page_button);
		m_oBackPageButton.setOnClickListener(oClickListener);
		
		m_oForwardPageButton   = (ImageButton) findViewById(R.id.forward_page_button);
		m_oForwardPageButton.setOnClickListener(oClickListener);
		
		m_oColorBar = (LinearLayout)findViewById(R.id.pen_chosen_color);
		// The pen colour is kept in shared preferences and falls back to red when nothing has been
		// saved yet.
		int nCurrentColor = getSharedPreferences("SLIDE_SHOW_PEN_PROP",0).getInt("PENCOLOR_KEY", Color.RED);
		m_oColorBar.setBackgroundColor(nCurrentColor);

		/*
		 * Start the slide show from the first or the current page
		 */
		Intent oIntent = getIntent();
		// The slideshow extra must be present, since compareTo is called on it. When it matches
		// neither value, no ISlideShow call is made and m_nCurrentPage stays 0.
		if(oIntent.getStringExtra(UiEnum.ACTIVITY_EXTRATYPE.EXTRATYPE_SLIDESHOW).compareTo(UiEnum.ACTIVITY_EXTRAVALUE.EXTRAVALUE_SLIDESHOW_FIRST) == 0){
			// Asks the engine to render at 1280 by 720, starting at page 1.
			mEvInterface.ISlideShow(1280, 720, 1);
			m_nCurrentPage = 1;
		}
		else if(oIntent.getStringExtra(UiEnum.ACTIVITY_EXTRATYPE.EXTRATYPE_SLIDESHOW).compareTo(UiEnum.ACTIVITY_EXTRAVALUE.EXTRAVALUE_SLIDESHOW_CURRENT) == 0){
			mEvInterface.ISlideShow(1280, 720, mEvInterface.IGetConfig().nCurPage);
			m_nCurrentPage = mEvInterface.IGetConfig().nCurPage;
		}
		
		// Read after ISlideShow so the engine's configuration reflects the open show.
		m_nTotalPage = mEvInterface.IGetConfig().nTotalPages;
		
		// Gesture Detector
		m_oGestureDetector = new UxSlideShowGestureDetector(this, mSurfaceView);
		// Mode 1 is the same pen mode that eUC_PainterToolbarPen sets, so drawing is on as soon as
		// the show opens.
		m_oGestureDetector.setPenMode(1);

		m_oActivity = this;
		m_oPainterToolbar = new UiSlideShowPainterToolbar(this);
		m_oPainterToolbar.createView();
		m_oPainterToolbar.registerCommandListener(this);
		// The toolbar is built hidden; the paint button shows it on demand.
		m_oPainterToolbar.show(false, false);
		
		mSurfaceView.setOnTouchListener(m_oGestureDetector);
	}
	
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
    }
	
	@Override
	public void onResume(){
		super.onResume();
		// slideshow is landscape
		setRequestedOrientation(UiHoneycombUtils.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
	}

	@Override
	public void OnPptSlidenoteStart() { }

	@Override
	public void OnPptSlideMoveNext() { }

	@Override
	public void OnPptSlideMovePrev() { }

	@Override
	public void OnPptSlideexInsert() { }

	@Override
	public void OnPptSlideDelete() { }

	@Override
	public Bitmap OnPptGetSlidesBitmap(int bBitmapImage, int nPageNum, int width, int height, String strMemo) {
		return null;
	}

	@Override
	public void OnPptOnDrawSlidenote(int nUserObject) {	}

	@Override
	public void OnPptDrawSlidesBitmap(int nPageNum) { }

	@Override
	public Bitmap OnPptGetSlidenoteBitmap(int width, int height) {
		return null;
	}
	
	@Override
	public Bitmap GetBitmap(int nWidth, int nHeight) {
		// The engine asks for a bitmap of the given size, and the surface supplies it.
		return (mSurfaceView == null) ? null : mSurfaceView.GetBitmap(nWidth, nHeight);
	}
	
	@Override
	public void onBackPressed() {
		// Switches to panning mode 0, then returns the launching intent as the result with
		// RESULT_OK.
		m_oGestureDetector.setPenMode(0);
		Intent oIntent = getIntent();
		setResult(RESULT_OK, oIntent);
		finish();
	}
	
	@Override
	public void OnLoadComplete() { }

	@Override
	public void OnLoadFail(int nErrorCode) { }

	@Override
	public void OnCloseDoc() { }

	@Override
	public void OnPageMove(int nCurPage, int nTotalPage, int nPageMoveType) { }

	@Override
	public void OnProgressStart(int nProgressType) { }

	@Override
	public void OnProgress(int nProgressType, int nCurrent) { }

	@Override
	public void OnTerminate() { }

	@Override
	public void OnSearchMode(int nStartEndType, int nCurPageNumber, int nStartPageNumber, int nEndPageNumber) { }

	@Override
	public Bitmap GetThumbnailBitmap(int pageNum, int width, int height) {
		return null;
	}

	@Override
	public void OnDrawThumbnailBitmap(int pageNum) { }

	@Override
	public void OnDrawBitmap(int nCallId, int pUserData) {
		if ( mSurfaceView != null )
        {
			// The engine signals that new content is ready, and the surface redraws from it.
			mSurfaceView.drawContents( );
        }
	}

	@Override
	public void OnPrintMode(String strJobNumber) { }

	@Override
	public void OnTextToSpeachString(String strParam) { }

	@Override
	public String OnGetResID(int ID) {
		return null;
	}
	
	@Override
	public void OnNotify(int EV_UI_NOTIFY_ITEM) { }
	
	@Override
	public void OnPrintedCount(int nPrintPageIndex) { }
	
	private class OnSlideShowClickListener implements View.OnClickListener{
		
		@Override
		public void onClick(View arg0) {
			
			// The clicked view is matched against the three stored buttons to pick the action.
			if(arg0.equals(m_oPaintToolbarShowButton)){
				
				// Rebuilds the toolbar if the field is null, using m_oActivity because this inner
				// listener's this is not the activity.
				if(m_oPainterToolbar == null)
				{
					m_oPainterToolbar = new UiSlideShowPainterToolbar(m_oActivity);
					m_oPainterToolbar.createView();
				}
				
				m_oPainterToolbar.updateToolbar();
				m_oPainterToolbar.show(true, true);
			}
			
			else if(arg0.equals(m_oBackPageButton)){
				// The local counter never drops below 1, while engine move type 1 is sent for the
				// back button.
				if(m_nCurrentPage > 1)
					m_nCurrentPage -= 1;
				mEvInterface.IMovePage(1, 0);
			}
			
			else if(arg0.equals(m_oForwardPageButton)){
				// Forward on the last page, for example page 10 of 10, ends the show through
				// onBackPressed. Otherwise the counter rises and engine move type 3 is sent.
				if(m_nTotalPage == m_nCurrentPage)
				{
					onBackPressed();
				}
				m_nCurrentPage += 1;
				mEvInterface.IMovePage(3, 0);
			}
		}
	}

	@Override
	public void onCommand(UiUnitView a_oView, UiEnum.EUnitCommand a_eCommand, Object... a_aoArgs) {
		// Each toolbar command sets the detector's pen mode and the icon that matches it. The
		// colour bar is shown only in pen mode and hidden for the eraser.
		switch (a_eCommand)
		{
			case eUC_PainterToolbarPen:
				m_oGestureDetector.setPenMode(1);
				m_oPaintToolbarShowButton.setImageResource(R.drawable.ico_toolbar_freedraw_pen);
				
				m_oColorBar.setVisibility(View.VISIBLE);
				break;
			case eUC_PainterToolbarEraser:
				m_oGestureDetector.setPenMode(2);
				m_oPaintToolbarShowButton.setImageResource(R.drawable.ico_toolbar_freedraw_eraser);

				m_oColorBar.setVisibility(View.INVISIBLE);
				break;
			case eUC_PainterToolbarPanning:
				m_oGestureDetector.setPenMode(0);
				m_oPaintToolbarShowButton.setImageResource(R.drawable.ico_toolbar_freedraw_panning);
				break;
			case eUC_PainterApplySetting: {
				// The apply-setting command carries the chosen colour as an Integer in the first
				// argument, unboxed here for the colour bar.
				int color = (Integer) a_aoArgs[0];
				m_oColorBar.setBackgroundColor(color);
				break;
			}

			default:
				break;
		}
	}

}
