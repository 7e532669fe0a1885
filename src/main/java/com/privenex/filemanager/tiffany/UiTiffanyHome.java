/*
 * Builds and drives a 3D strip of recent files. It loads the limited recent-file list, paints one
 * bitmap pair per panel into m_oThumbnails, and hands them through an ImageProvider to a holder
 * attached to a TFWorld shown in the glsurfaceview: a circular holder in landscape, a linear one
 * otherwise. createView must run first. onPause then frees the bitmaps and pauses the world, and
 * onResume rebuilds them 200 ms later, but only if the world is paused. Orientation changes and
 * out-of-memory errors go through the m_oHander queue after a delay, so holder rebuilds and
 * shutdown run later than the event that caused them. Selection, D-pad keys and focus all work on
 * the same holder head index and thumbnail list, and a chosen item is opened through the local
 * file operator.
 */
package com.privenex.filemanager.tiffany;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.CoNotification;
import com.privenex.filemanager.FmFileDefine;
import com.privenex.filemanager.FmFileDomain;
import com.privenex.filemanager.FmFileRecent;
import com.privenex.filemanager.FmFileUtil;
import com.privenex.filemanager.operator.FmFileOperator;
import com.privenex.filemanager.operator.FmLocalFileOperator;
import com.privenex.uxcontrol.uiunit.UiEnum;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.prinedex.tiffany.world.TFMessage;
import com.prinedex.tiffany.world.TFModel;
import com.prinedex.tiffany.world.TFObject;
import com.prinedex.tiffany.world.TFPanel;
import com.prinedex.tiffany.world.TFSimpleHolder;
import com.prinedex.tiffany.world.TFView;
import com.prinedex.tiffany.world.TFWorld;

import java.util.ArrayList;

/**
 * Registers itself for every interface it implements: select, view-size, effect-finish and error
 * listeners on the world, key and focus listeners on the view, and command listener for the error
 * notification.
 */
public class UiTiffanyHome implements TFWorld.OnSelectListener, TFWorld.OnViewSizeChangeListener, TFWorld.OnEffectFinishListener, View.OnKeyListener, TFWorld.OnErrorListener, UiUnitView.OnCommandListener, View.OnFocusChangeListener {

    /**
     * Number of panels created per holder and of thumbnail bitmaps built by createThumbnails,
     * regardless of the recent-item count; with 5 recent items, panels 5 to 13 still get blank
     * bitmaps.
     */
    private static final int m_nPanelCount = 14;
    private final int ORIENTATION_CHANGE = 1;
    private final int OUT_OF_MEMORY = 2;
    /**
     * Delay in milliseconds between handleOrientationChange and the holder rebuild done in the
     * handler.
     */
    private final int ORIENTATION_CHANGE_DELAY = 500;

    /**
     * Recent-file entries; position i matches the model item index, the holder head index and the
     * thumbnail pair at the same position.
     */
    private ArrayList<ThumbnailItem> m_oThumbnailItems = null;

    /**
     * Last orientation recorded; handleOrientationChange relies on it still holding the old value
     * when it picks the next background.
     */
    private int m_nOrientation = 0;
    private TFWorld    m_oTFWorld     = null;
    private TFView     m_oTFView      = null;

    private TFSimpleHolder m_oHolder      = null;
    /**
     * One pair per panel: slot 0 is the front face with background, thumbnail, icon and name; slot
     * 1 is a 128x128 translucent copy made only in landscape, otherwise null. The list object is
     * emptied and refilled, never replaced.
     */
    private ArrayList<Bitmap[]> m_oThumbnails = null;

    /**
     * Per-orientation drawing geometry from here down to m_nLineSpace is filled by
     * createThumbnails before any thumbnail is painted; makeThumbnailImage, drawIcon and drawText
     * read it.
     */
    private Rect    m_oThumbnailRect    = null;
    private Rect    m_oIconRect          = null;
    private Rect    m_oWordThumbnailSrcRect  = null;
    private Rect    m_oWordThumbnailDestRect = null;
    private Rect    m_oSlideThumbnailSrcRect  = null;
    private Rect    m_oSlideThumbnailDestRect = null;
    private Point    m_oBitmapSize        = null;
    private Point    m_oTextPoint            = null;
    private int      m_nFontSize            = 0;
    private int      m_nLineSpace          = 0;


    private Drawable m_oBackground        = null;
    /**
     * Set whenever a placeholder resource is put on the view itself; the next onViewSizeChanged
     * sees it and clears that background after one second.
     */
    private boolean  m_bTiffanyViewBackground = false;

    private ImageProvider m_oImageProvider = null;
    private Activity    m_oActivity   = null;
    /**
     * Created once in the constructor; used to open files and, in onPause, to stop observing.
     */
    private final FmFileOperator m_oFileOperator;

    public UiTiffanyHome( Activity a_oContext ) {
        m_oActivity   = a_oContext;
        m_oFileOperator     = FmFileDomain.instance().createOperator( m_oActivity, FmFileDefine.OPERATOR_LOCAL );
    }

    /**
     * Runs all delayed work for this object; onDestroy removes every pending message and runnable
     * from it.
     */
    Handler    m_oHander = new Handler() {
        @Override
        public void handleMessage( Message msg ) {
            if( msg.what == ORIENTATION_CHANGE ) {
                if( m_oActivity.getResources() != null && m_oActivity.getResources().getConfiguration() != null ) {
                    // m_nOrientation is only updated here, after the delay, which is why
                    // handleOrientationChange can still see the previous value.
                    m_nOrientation = m_oActivity.getResources().getConfiguration().orientation;
                }

                // A holder still attached to a world drops its bindings and is detached before a
                // new holder replaces it in m_oHolder.
                if( m_oHolder != null && m_oHolder.getWorld() != null ) {
                    m_oHolder.clearHolderBindings();
                    m_oHolder.detachFrom( m_oTFWorld );
                }

                // Undefined and square orientations fall back to the circular layout; any other
                // value leaves the world without a new holder.
                switch ( m_nOrientation ) {
                    case Configuration.ORIENTATION_UNDEFINED:
                    case Configuration.ORIENTATION_LANDSCAPE:
                    case Configuration.ORIENTATION_SQUARE:
                        createCircularHolder();
                        break;
                    case Configuration.ORIENTATION_PORTRAIT:
                        createLinearHolder();
                        break;

                    default:
                        break;
                }

            } else if ( msg.what == OUT_OF_MEMORY ) {
                // 3. RecentFiles가 화면 상에 나타난 후 메모리가 부족한 경우 복구할 수 없어서 앱을 종료함
                if( m_oTFWorld != null ) {
                    // After the world is stopped and the reference dropped, later OUT_OF_MEMORY
                    // messages skip this block because of the null check above.
                    m_oTFWorld.stop();

                    m_oHolder.detachFrom( m_oTFWorld );
                    m_oTFWorld = null;

                    // The dialog gets this object as its command listener, so confirming it
                    // reaches onCommand with eUC_OutOfMemory, which finishes the activity and
                    // kills the process.
                    CoNotification.Error( m_oActivity, UiTiffanyHome.this, R.string.string_errmsg_title_error, R.string.string_err_onterminated_app_main, UiEnum.EUnitCommand.eUC_OutOfMemory );
                }
            }
        }
    };

    public final void createView() {
        // The world must exist before either holder is built, because both holder builders attach
        // to it and add its reflecting floor.
        m_oTFWorld = new TFWorld( 1.5f, 1.5f, 9.0f );

        if( m_oActivity.getResources() != null && m_oActivity.getResources().getConfiguration() != null ) {
            m_nOrientation = m_oActivity.getResources().getConfiguration().orientation;
        }

        if( m_nOrientation == Configuration.ORIENTATION_PORTRAIT ) {
            m_oTFWorld.setBackgroundImageResource( m_oActivity.getResources(), R.drawable.home_bg_portrait_tiffany );
        } else {
            m_oTFWorld.setBackgroundImageResource( m_oActivity.getResources(), R.drawable.home_bg_landscape_tiffany );
        }

        m_oTFWorld.setViewSizeChangeListener ( this );

        m_oTFWorld.setBlendingMode( true );
        m_oTFWorld.setTranslucentMode( true );
        m_oTFWorld.printWorldState();

        m_oTFWorld.setEffectFinishListener( this );
        m_oTFWorld.setSelectListener( this );
        m_oTFWorld.setOnErrorListener(this);

        // Allocated before the holder is built, since createThumbnails appends to this list and
        // the ImageProvider wraps it.
        m_oThumbnails = new ArrayList<Bitmap[]>();

        // Here only landscape gets the circular holder, while the orientation handler also sends
        // undefined and square to it.
        if( m_oActivity.getResources().getConfiguration().orientation ==  Configuration.ORIENTATION_LANDSCAPE ) { //기본적으로 landscap일때가 원형 tiffany
            createCircularHolder();
        } else {
            createLinearHolder();
        }

        // Made visible before the lookup so the world is shown on a visible view.
        m_oActivity.findViewById( R.id.glsurfaceview ).setVisibility( View.VISIBLE );

        m_oTFView = (TFView)m_oActivity.findViewById( R.id.glsurfaceview );
        // Key listener, placeholder background and show run only when the view is found; the flag
        // tells onViewSizeChanged to strip the placeholder later.
        if( m_oTFView != null ) {
            m_oTFView.setOnKeyListener( this );

            if( m_nOrientation == Configuration.ORIENTATION_PORTRAIT ) {
                m_oTFView.setBackgroundResource( R.drawable.home_bg_portrait_tiffany );
            } else {
                m_oTFView.setBackgroundResource( R.drawable.home_bg_landscape_tiffany );
            }

            m_bTiffanyViewBackground = true;
            m_oTFWorld.show( m_oActivity.findViewById( R.id.glsurfaceview ) );
        }

        m_oTFView.setOnFocusChangeListener( this );
    }

    public final void handleOrientationChange() {

        // m_nOrientation still holds the orientation being left, so a portrait value picks the
        // landscape background for the screen being entered, and the reverse.
        if( m_nOrientation == Configuration.ORIENTATION_PORTRAIT ) {
            m_oTFView.setBackgroundResource( R.drawable.home_bg_landscape_tiffany );
        } else {
            m_oTFView.setBackgroundResource( R.drawable.home_bg_portrait_tiffany );
        }
        m_bTiffanyViewBackground = true;


        // The holder rebuild is deferred ORIENTATION_CHANGE_DELAY (500) ms; the handler re-reads
        // the orientation when it runs.
        Message msg = new Message();
        msg.what = ORIENTATION_CHANGE;

        m_oHander.sendMessageDelayed(msg, ORIENTATION_CHANGE_DELAY);
    }

    // RecentFiles 리스트를 가로 형식으로 보여준다.
    public final void createCircularHolder() {
        // create holder
        m_oHolder = new TFCustomCircularHolder( 2.4f );
        // Builds an endless circular holder, attaches it, loads thumbnails, sets the provider and
        // deceleration, then adds a reflecting floor 0.001 below holder location 1. The fourteen
        // 1.0 x 1.2 panels are constructed against the holder; no reference to them is kept here.
        m_oHolder.locate( -0.05f, 0.0f, -1.0f );
        m_oHolder.look( 0.0f, 17.0f );
        m_oHolder.setEndlessMode( true );
        m_oHolder.attachTo( m_oTFWorld );

        createThumbnails();
        m_oImageProvider = new ImageProvider( m_oThumbnails );
        m_oHolder.setItemProvider( m_oImageProvider );
        m_oHolder.setDeceleration( 5.0f );
        m_oTFWorld.addReflectingFloor( m_oHolder.getLocation( 1 ) - 0.001f, 1.0f );

        // create panels
        for( int i = 0; i < m_nPanelCount; ++i ) {
            TFPanel oPanel = new TFPanel( m_oHolder, 1.0f, 1.2f );
            oPanel.setFaceFront( false );
            oPanel.setBeautyReflection( true );
        }


        // The head index and thumbnail count are set only when a recent-item list exists.
        arrangeCircPanel();
        if( m_oThumbnailItems != null ) {
            ( (TFCustomCircularHolder)m_oHolder ).setThumbnailCount( m_oThumbnailItems.size() );
        }
    }


    public final void arrangeCircPanel() {
        if( m_oThumbnailItems != null ) {
            int nThumbnailCount = m_oThumbnailItems.size();

            // Centers the strip: with 7 items the head index is 7 / 2 = 3, and with 6 items it is
            // also 3. The second argument is false here, while key handling passes true.
            final int nHeadItem = nThumbnailCount / 2;
            m_oHolder.setHeadItemIndex( nHeadItem, false );
        }
    }

    // RecentFiles 리스트를 세로 형식으로 보여준다.
    public final void createLinearHolder() {
        // Non-endless holder with 2.0 x 1.0 panels; unlike the circular path it sets no
        // deceleration and does not call arrangeLinearPanel.
        m_oHolder = new TFCustomLinearHolder( 10.0f );
        m_oHolder.locate( 1.2f, 1.35f, -5.0f ); //시야
        m_oHolder.look( -15.0f, 20.0f ); // 시선 깊이 설정
        m_oHolder.setEndlessMode( false );
        m_oHolder.attachTo( m_oTFWorld );

        createThumbnails();
        m_oImageProvider = new ImageProvider( m_oThumbnails );
        m_oHolder.setItemProvider( m_oImageProvider );
        m_oTFWorld.addReflectingFloor( m_oHolder.getLocation( 1 ) - 0.001f, 1.0f ); // 그림자 바닥 생성

        // create panels
        for( int i = 0; i < m_nPanelCount; ++i ) {
            TFPanel oPanel = new TFPanel( m_oHolder, 2.0f, 1.0f ); // panel 생성
            oPanel.setFaceFront( false );
            oPanel.setBeautyReflection( true );
        }

        if( m_oThumbnailItems != null ) {
            ( (TFCustomLinearHolder)m_oHolder ).setThumbnailCount( m_oThumbnailItems.size() );
        }
    }

    public final void arrangeLinearPanel() {
        if( m_oThumbnailItems != null ) {
            int nThumbnailCount = m_oThumbnailItems.size();
            // Rewinds to the first item, only when at least one exists.
            if( nThumbnailCount > 0 )
                m_oHolder.setHeadItemIndex( 0, false );
        }
    }

    ////////////////////////////////////////
    //
    // EventListener
    //
    ///////////////////////////////////////

    @Override
    public final boolean onSelected( TFModel oModel, int nButton ) {
        // The index comes from the touched model; only the upper bound is checked here, and
        // excuteFile also rejects negative indices and null entries. The method always returns
        // false.
        int nIndex = oModel.getItemIndex();

        if( nIndex < m_oThumbnailItems.size() ) {
            excuteFile( nIndex );
        }

        return false;
    }


    public final void excuteFile( int nIndex ) {
        // The path comes from the recent entry and the extension type from its file name; both go
        // to the operator together with the activity.
        if( nIndex >= 0 ) {
            if( m_oThumbnailItems != null && nIndex < m_oThumbnailItems.size() && m_oThumbnailItems.get( nIndex ) != null ) {
                String strFilePath = m_oThumbnailItems.get( nIndex ).getFullPath();
                String strFileName = FmFileUtil.getFileName( strFilePath );
                int nType = FmFileUtil.getExtType( strFileName );

                m_oFileOperator.excuteFile( m_oActivity, strFilePath, nType, true );
            }
        }
    }

    public final void onResume() {

        // The orientation may have changed while paused, so it is re-read before the placeholder
        // view background is chosen.
        if( m_oActivity.getResources() != null && m_oActivity.getResources().getConfiguration() != null ) {
            m_nOrientation = m_oActivity.getResources().getConfiguration().orientation;
        }

        if( m_nOrientation == Configuration.ORIENTATION_PORTRAIT ) {
            m_oTFView.setBackgroundResource( R.drawable.home_bg_portrait_tiffany );
        } else {
            m_oTFView.setBackgroundResource( R.drawable.home_bg_landscape_tiffany );
        }
        m_bTiffanyViewBackground = true;

        // After 200 ms, rebuilds only if the world is still paused, since onPause both paused it
        // and recycled the bitmaps. The holder is detached while the thumbnails, provider and head
        // index are replaced, then reattached and given the new count before the world resumes.
        // Landscape centers the head; any other orientation rewinds to item 0.
        m_oHander.postDelayed(  new Runnable() {


            @Override
            public void run() {
                if( m_oTFWorld != null && m_oTFWorld.isPaused() ) {
                    m_oHolder.detachFrom( m_oTFWorld );

                    createThumbnails();
                    m_oImageProvider = new ImageProvider( m_oThumbnails );
                    m_oHolder.setItemProvider( m_oImageProvider );

                    if( m_nOrientation == Configuration.ORIENTATION_LANDSCAPE ) {
                        arrangeCircPanel();
                    } else {
                        arrangeLinearPanel();
                    }

                    m_oHolder.attachTo( m_oTFWorld );

                    if( m_oThumbnailItems != null ) {
                        // The cast is chosen from the holder's runtime class rather than from
                        // m_nOrientation.
                        if( m_oHolder instanceof TFCustomCircularHolder ) {
                            ( (TFCustomCircularHolder)m_oHolder ).setThumbnailCount( m_oThumbnailItems.size() );
                        } else {
                            ( (TFCustomLinearHolder)m_oHolder ).setThumbnailCount( m_oThumbnailItems.size() );
                        }
                    }
                    m_oTFWorld.resume();
                }
            }

        }, 200);
    }

    public final void onPause() {
        // Observation is stopped only for a local operator in adapter mode 0.
        if( ( m_oFileOperator.getAdapterMode() == 0 ) && m_oFileOperator instanceof FmLocalFileOperator ) {
            ((FmLocalFileOperator)m_oFileOperator).stopObserving();
        }

        if( m_oTFWorld != null ) {
            m_oTFWorld.pause();
        }

        // Bitmaps are recycled after the world is paused; onResume recreates them before resuming
        // it.
        thumbnailClear();
    }

    public final void onDestroy() {
        // A null token removes all pending messages and runnables, so delayed rebuilds, background
        // clears and the out-of-memory shutdown do not run after the fields below are nulled.
        m_oHander.removeCallbacksAndMessages( null );

        if( m_oTFWorld != null ) {
            // Image resources are deleted and face image 0 of the world background is recycled
            // before the world is stopped and dropped.
            m_oTFWorld.getBackground().deleteAllImageResource();
            Bitmap oBitmap = m_oTFWorld.getBackground().getFaceImage( 0 );
            if( oBitmap != null ) {
                oBitmap.recycle();
            }

            m_oTFWorld.stop();
            m_oTFWorld = null;
        }

        m_oActivity = null;
        m_oHolder     = null;

        m_oThumbnailItems = null;

        m_oThumbnailRect = null;
        m_oIconRect = null;
        m_oWordThumbnailSrcRect = null;
        m_oWordThumbnailDestRect = null;
        m_oSlideThumbnailSrcRect = null;
        m_oSlideThumbnailDestRect = null;
        m_oBitmapSize = null;
        m_oTextPoint = null;
        m_oBackground = null;

        m_oImageProvider = null;
    }

    @Override
    public final void onViewSizeChanged( int a_nWidth, int a_nHeight ) {

        // onDestroy nulls m_oActivity, so callbacks arriving after it do nothing.
        if( m_oActivity != null ) {
            int nOrientation = 0;
            if( m_oActivity.getResources() != null && m_oActivity.getResources().getConfiguration() != null ) {
                nOrientation = m_oActivity.getResources().getConfiguration().orientation;
            }

            // A size change counts only when the view is exactly screen width by
            // home_recent_height pixels; other sizes leave the world background and focusability
            // alone.
            int nScreenWidth = m_oActivity.getWindowManager().getDefaultDisplay().getWidth();
            int nRecentHeight = m_oActivity.getResources().getDimensionPixelSize( R.dimen.home_recent_height );


            // Resume 에서 복귀하는 경우 Background 화면을 바꾼다. ViewSizeChange는 내부 화면 BackGround 이미지 변경 시에도 호출되기 때문에, View BackGround를 변경하는 경우를 Check한다.
            if( m_bTiffanyViewBackground ) {

                // Whether or not recent files exist, the view background is set to resource 0,
                // which removes it, one second later, and the flag is reset.
                if( m_oThumbnailItems != null && !m_oThumbnailItems.isEmpty() ) {
                    m_oHander.postDelayed(  new Runnable() {
                        @Override
                        public void run() {
                            m_oTFView.setBackgroundResource( 0 );
                            m_bTiffanyViewBackground = false;
                        }
                    }, 1000 );
                } else {	//Recent Files가 없는 경우에도 View Background를 초기화해 준다.

                    m_oHander.postDelayed(  new Runnable() {
                        @Override
                        public void run() {
                            m_oTFView.setBackgroundResource( 0 );
                            m_bTiffanyViewBackground = false;
                        }
                    }, 1000 );
                }
            }

            // Portrait and landscape each pick between the strip background with focus enabled
            // when items exist, and the general background with focus disabled when the list is
            // empty or null.
            switch( nOrientation ) {

                case Configuration.ORIENTATION_PORTRAIT:

                    if( a_nWidth == nScreenWidth && a_nHeight == nRecentHeight ) {

                        if( m_oThumbnailItems != null && !m_oThumbnailItems.isEmpty() ) {

                            m_oTFWorld.setBackgroundImageResource( m_oActivity.getResources(), R.drawable.home_bg_portrait_tiffany );
                            m_oTFView.setFocusable( true );


                        } else { //No Recent Files

                            m_oTFWorld.setBackgroundImageResource( m_oActivity.getResources(), R.drawable.home_bg_portrait_general );
                            m_oTFView.setFocusable( false );
                        }
                    }

                    break;


                case Configuration.ORIENTATION_LANDSCAPE:
                    if( a_nWidth == nScreenWidth && a_nHeight == nRecentHeight ) {

                        if( m_oThumbnailItems != null && !m_oThumbnailItems.isEmpty() ) {
                            m_oTFWorld.setBackgroundImageResource( m_oActivity.getResources(), R.drawable.home_bg_landscape_tiffany );
                            m_oTFView.setFocusable( true );
                        } else {

                            m_oTFWorld.setBackgroundImageResource( m_oActivity.getResources(), R.drawable.home_bg_landscape_general );
                            m_oTFView.setFocusable( false );
                        }

                    }

                    break;

                case Configuration.ORIENTATION_UNDEFINED:
                case Configuration.ORIENTATION_SQUARE:
                default:
                    break;

            }

            // Keeps the orientation read here for later callers such as handleOrientationChange.
            if( m_nOrientation != nOrientation ) {
                m_nOrientation = nOrientation;
            }
        }
    }

    /**
     * Effect completion needs no handling here.
     */
    @Override
    public final void onEffectFinish( TFObject a_oObject ) {}


    ////////////////////////////////////////
    //
    // Thumbnail Resource Manager
    //
    ///////////////////////////////////////

    // RecentFiles 리스트의 썸네일 로딩 작업
    public final void createThumbnails() {
        // Clears old entries and recycles old bitmaps before reloading; on the first call the item
        // list is still null and m_oThumbnails is empty. Every caller wraps m_oThumbnails in a new
        // ImageProvider right after.
        if( m_oThumbnailItems != null ) {
            m_oThumbnailItems .clear();
            thumbnailClear();
        }

        // getLimitedItems decides how many entries come back; an empty or null result makes the
        // view unfocusable and builds no bitmaps.
        m_oThumbnailItems = FmFileRecent.getInstance().getLimitedItems( m_oActivity );

        if( m_oThumbnailItems != null && !m_oThumbnailItems.isEmpty() ) {

            m_oActivity.findViewById( R.id.glsurfaceview ).setFocusable( true );

            // Refreshed here because makeThumbnailImage and drawText read m_nOrientation to choose
            // the back face and the text color.
            m_nOrientation = m_oActivity.getResources().getConfiguration().orientation;

            if( m_nOrientation == Configuration.ORIENTATION_LANDSCAPE ) {

                m_oBackground = m_oActivity.getResources().getDrawable( R.drawable.thumbnail_01 );
                m_oThumbnailRect = new Rect( 0, 0, 512, 512 );
                m_oIconRect = new Rect( 20, 390, 100, 470 );
                m_oTextPoint = new Point( 110, 460 );

                // Document source and destination are both 330 x 340, so document thumbnails are
                // copied unscaled; slide sources of 450 x 260 land in a 452 x 260 box.
                m_oWordThumbnailSrcRect = new Rect( 0, 0, 330, 340 );
                m_oWordThumbnailDestRect = new Rect( 90, 30, 420, 370 );
                m_oSlideThumbnailSrcRect = new Rect( 0, 0, 450, 260 );
                m_oSlideThumbnailDestRect = new Rect( 30, 60, 482, 320 );

                m_oBitmapSize = new Point( 512, 512 );

                m_nFontSize = 25;
                m_nLineSpace = 25;

            } else {

                m_oBackground = m_oActivity.getResources().getDrawable( R.drawable.thumbnail_02 );
                m_oThumbnailRect = new Rect( 0, 0, 1024, 512 );
                m_oIconRect = new Rect( 470, 420, 535, 500 );
                m_oTextPoint = new Point( 545, 490 );

                // In portrait the document box is 350 x 440 and the slide box 410 x 340, so both
                // sources are stretched onto the 1024 x 512 bitmap.
                m_oWordThumbnailSrcRect = new Rect( 0, 0, 330, 340 );
                m_oWordThumbnailDestRect = new Rect( 60, 30, 410, 470 );
                m_oSlideThumbnailSrcRect = new Rect( 0, 0, 450, 260 );
                m_oSlideThumbnailDestRect = new Rect( 30, 80, 440, 420 );

                m_oBitmapSize = new Point( 1024, 512 );

                m_nFontSize = 33;
                m_nLineSpace = 33;

            }

            // Builds m_nPanelCount bitmaps, not one per item.
            for( int nIndex = 0; nIndex < m_nPanelCount; nIndex++ ) {
                makeThumbnailImage( nIndex );
            }

        } else {
            // RecentFiles List가 없는 경우 포커스를 받지 않는다.
            m_oActivity.findViewById( R.id.glsurfaceview ).setFocusable( false );
        }
    }


    // RecentFiles List의 썸네일을 로딩한다.
    private void makeThumbnailImage( int a_nIndex ) {
        // Paints the bitmap pair for panel a_nIndex and appends it to m_oThumbnails, so calls must
        // run in index order on an emptied list. If an allocation or canvas fails, it clears the
        // world's event queue, schedules OUT_OF_MEMORY in 300 ms and returns without appending,
        // which leaves the list shorter.
        Bitmap[] oThumbnailBitmap;

        try {
            oThumbnailBitmap = new Bitmap[2];
            // ARGB_4444 uses 2 bytes per pixel: 512 x 512 x 2 = 524288 bytes in landscape, twice
            // that for 1024 x 512.
            oThumbnailBitmap[0] = Bitmap.createBitmap( m_oBitmapSize.x, m_oBitmapSize.y, Bitmap.Config.ARGB_4444 );

        } catch( OutOfMemoryError e ) {
            // 1. Tiffany가 화면 상에 나타나기 전 초기 썸네일을 로딩할 때부터 메모리가 부족하다면 Error Message를 띄우고 종료시킨다.

            Message msg = new Message();
            msg.what = OUT_OF_MEMORY;
            m_oTFWorld.clearEventQueue();

            m_oHander.sendMessageDelayed( msg, 300 );

            return;

        }

        if( oThumbnailBitmap[0] != null ) {
            if( a_nIndex < m_oThumbnailItems.size() ) {

                Canvas canvas;
                try {
                    canvas = new Canvas( oThumbnailBitmap[0] );

                } catch( Exception e ) {
                    // 2. RecentFiles List의 썸네일을 로딩하던 중 오류가 발생한 경우 Error Message를 띄우고 종료시킨다.

                    Message msg = new Message();
                    msg.what = OUT_OF_MEMORY;
                    m_oTFWorld.clearEventQueue();

                    m_oHander.sendMessageDelayed( msg, 300 );

                    return;
                }

                m_oBackground.setBounds( m_oThumbnailRect );
                m_oBackground.draw( canvas );

                String strFileName = m_oThumbnailItems.get( a_nIndex ).getName();
                int nType = FmFileUtil.getExtType( strFileName );
                // The cached thumbnail is looked up by the entry's m_nId; a missing or undecodable
                // file yields null and falls back to a bundled default chosen by type code.
                Bitmap thumbBitmap = BitmapFactory.decodeFile("/data/data/com.privenex.PolarisOfficeForTablet/thumbnails/" + Integer.toString( m_oThumbnailItems.get( a_nIndex ).m_nId ) + ".png" );
                // 썸네일 cap 이미지 없는 경우 default 이미지 로딩
                if( thumbBitmap == null ) {


                    int nDummyResourceId = 0;

                    // Codes that are not listed, including the first group, use the document
                    // default.
                    switch ( nType ) {
                        case 4:
                        case 24:
                        case 31:
                        default:
                            nDummyResourceId = R.drawable.home_default_thumbnail_doc;
                            break;

                        case 11:
                        case 17:
                        case 21:
                            nDummyResourceId = R.drawable.home_default_thumbnail_pdf;
                            break;

                        case 18:
                        case 19:
                        case 26:
                            nDummyResourceId = R.drawable.home_default_thumbnail_slide;
                            break;

                        case 20:
                        case 25:
                        case 30:
                            nDummyResourceId = R.drawable.home_default_thumbnail_sheet;
                            break;
                    }

                    // default 로딩
                    thumbBitmap = BitmapFactory.decodeResource( m_oActivity.getResources(), nDummyResourceId );

                    // slide, sheet인 경우 영역 잘라버린다.
                    if( nType == 18 ||
                            nType == 19 ||
                            nType == 26 ||
                            nType == 25 ||
                            nType == 20 ||
                            nType == 30 ) {
                        // The same six type codes that select the slide and sheet defaults use the
                        // slide rectangles; all others use the document rectangles. The decoded
                        // bitmap is recycled right after drawing because only the canvas copy is
                        // kept.
                        canvas.drawBitmap( thumbBitmap, m_oSlideThumbnailSrcRect, m_oSlideThumbnailDestRect, new Paint() );
                        thumbBitmap.recycle();
                    } else {
                        canvas.drawBitmap( thumbBitmap, m_oWordThumbnailSrcRect, m_oWordThumbnailDestRect, new Paint() );
                        thumbBitmap.recycle();
                    }

                } else {
                    // 정상적인 썸네일 이미지 로딩
                    if( nType == 18 ||
                            nType == 19 ||
                            nType == 26 ||
                            nType == 25 ||
                            nType == 20 ||
                            nType == 30 ) {

                        // Cached images follow the same crop rule as the defaults: the source
                        // rectangle is cut from the image's top-left corner.
                        canvas.drawBitmap( thumbBitmap, m_oSlideThumbnailSrcRect, m_oSlideThumbnailDestRect, new Paint() );
                        thumbBitmap.recycle();
                    } else {

                        canvas.drawBitmap( thumbBitmap, m_oWordThumbnailSrcRect, m_oWordThumbnailDestRect, new Paint() );
                        thumbBitmap.recycle();
                    }
                }

                // Landscape 모드일때는 뒷면 이미지 생성
                if( m_nOrientation == Configuration.ORIENTATION_LANDSCAPE ) {
                    // The back face is scaled from the front now, before the icon and text are
                    // drawn, so it carries only the background and thumbnail.
                    oThumbnailBitmap[1] = Bitmap.createScaledBitmap( oThumbnailBitmap[0], 128, 128, true );

                    Canvas backfaceCanvas;
                    try {
                        backfaceCanvas = new Canvas( oThumbnailBitmap[1] );

                    } catch( Exception e ) {
                        // 2. RecentFiles List의 썸네일을 로딩하던 중 오류가 발생한 경우 Error Message를 띄우고 종료시킨다.

                        Message msg = new Message();
                        msg.what = OUT_OF_MEMORY;
                        m_oTFWorld.clearEventQueue();

                        m_oHander.sendMessageDelayed( msg, 300 );

                        return;
                    }

                    // DST_IN keeps the scaled image but multiplies every pixel by the source alpha
                    // 150/255, about 59 percent; the gray channel values play no part.
                    int color = Color.argb( 150, 169, 169, 169 );
                    backfaceCanvas.drawColor( color, PorterDuff.Mode.DST_IN );
                }
                drawIcon( canvas, strFileName );
                drawText( canvas, strFileName );

            }
            // Appended even when the index is past the item count, keeping one entry per panel.
            m_oThumbnails.add( oThumbnailBitmap );
        }
    }

    // RecentFiles 파일 리스트의 파일 아이콘을 그려넣는다.
    private void drawIcon( Canvas a_oCanvas, String a_strFileName ) {
        // The icon resource comes from the extension type and is drawn into m_oIconRect, for
        // example an 80 x 80 box at 20,390 in landscape.
        int nType = FmFileUtil.getExtType( a_strFileName );
        int nDrawableId = FmFileUtil.getResID(nType);

        Drawable icon = m_oActivity.getResources().getDrawable( nDrawableId );
        icon.setBounds( m_oIconRect );
        icon.draw( a_oCanvas );
    }


    private void drawText( Canvas a_oCanvas, String a_strString ) {

        String strString = a_strString;

        // The extension is stripped unless the FmSetting preference fm_setting_file_extension is
        // true.
        boolean isShowFileExtension = m_oActivity.getSharedPreferences( "FmSetting", 0 ).getBoolean( "fm_setting_file_extension", false );

        if( !isShowFileExtension && strString != null ) {
            strString = FmFileUtil.getFilenameWithoutExt( strString );
        }

        Paint textPaint = new Paint();
        textPaint.setStyle( Paint.Style.FILL );
        textPaint.setTextSize( m_nFontSize );
        textPaint.setAntiAlias( true );

        if( m_nOrientation == Configuration.ORIENTATION_LANDSCAPE ) {
            textPaint.setARGB( 0xFF, 0x00, 0x00, 0x00 );
        } else {
            textPaint.setARGB( 0xFF, 0x3C, 0x3C, 0x3C );
        }

        float fTextLength = textPaint.measureText( strString );
        // The text box runs from the text start to 20 px short of the bitmap edge: 512 - 110 - 20
        // = 382 in landscape, 1024 - 545 - 20 = 459 in portrait.
        int nTextBoxSize = m_oBitmapSize.x - m_oTextPoint.x - 20;

        // A name narrower than the box is drawn on the baseline alone.
        if( fTextLength < nTextBoxSize ) {
            a_oCanvas.drawText( strString, m_oTextPoint.x, m_oTextPoint.y, textPaint );

        } else if( fTextLength < ( nTextBoxSize * 2 ) ) {
            // Up to twice the box width: breakText counts the characters that fit, those go one
            // line-space higher (460 - 25 = 435 in landscape), and the rest go on the baseline.
            int nBreakNum = textPaint.breakText( strString, true, nTextBoxSize, null );
            a_oCanvas.drawText( strString.substring( 0, nBreakNum ), m_oTextPoint.x, m_oTextPoint.y - m_nLineSpace, textPaint );
            a_oCanvas.drawText( strString.substring( nBreakNum ), m_oTextPoint.x, m_oTextPoint.y, textPaint );

        } else {
            // Longer names: the first line is split as above, and the second is cut to leave room
            // for the width of "..." before the ellipsis is added; if the whole remainder would
            // fit, its last character is dropped for the ellipsis.
            int nBreakNum = textPaint.breakText( strString, true, nTextBoxSize, null );
            String strFirstString = strString.substring( 0, nBreakNum );
            String strSecondString = strString.substring( nBreakNum );

            a_oCanvas.drawText( strFirstString, m_oTextPoint.x, m_oTextPoint.y - m_nLineSpace, textPaint );

            float nEllipSize = textPaint.measureText( "..." );
            nBreakNum = textPaint.breakText( strSecondString, true, nTextBoxSize - nEllipSize, null );

            if( strSecondString.length() <= nBreakNum ) {
                nBreakNum = strSecondString.length() - 1;
            }

            a_oCanvas.drawText( strSecondString.substring( 0, nBreakNum ) + "...", m_oTextPoint.x, m_oTextPoint.y, textPaint );
        }
    }

    /**
     * Recycles and nulls both slots of every pair, then empties the list in place so the same list
     * object stays in use.
     */
    public final void thumbnailClear() {

        if( m_oThumbnails != null ) {
            int nIndex = m_oThumbnails.size();

            for( int i = 0; i < nIndex; i++ ) {
                if( m_oThumbnails.get( i )[0] != null ) {
                    m_oThumbnails.get( i )[0].recycle();
                    m_oThumbnails.get( i )[0] = null;
                }

                if( null != m_oThumbnails.get( i )[1] ) {
                    m_oThumbnails.get( i )[1].recycle();
                    m_oThumbnails.get( i )[1] = null;
                }
            }

            m_oThumbnails.clear();
        }
    }

    @Override
    public boolean onKey( View v, int keyCode, KeyEvent event ) { // Tiffany화면에서 발생한 키이벤트가 처리되는곳

        boolean nResult = false;

        // Only key releases on the glsurfaceview are handled; presses and other views return
        // false.
        if( event.getAction() == KeyEvent.ACTION_UP && v.getId() == R.id.glsurfaceview ) {

            switch( keyCode ) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if( m_oThumbnailItems != null && m_oHolder != null ) {

                        // Steps back one item, stopping at 0; this case leaves the result false.
                        int nIndex = m_oHolder.getHeadItemIndex();
                        if( nIndex > 0 ) {
                            nIndex--;
                        }
                        m_oHolder.setHeadItemIndex( nIndex, true );
                    }
                    break;

                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if( m_oThumbnailItems != null && m_oHolder != null ) {

                        // Moves forward by one while the head index is below the item count, and
                        // reports the key as handled.
                        int nMaxCount = m_oThumbnailItems.size();
                        int nIndex = m_oHolder.getHeadItemIndex();
                        if( nIndex < nMaxCount ) {
                            nIndex++;
                        }
                        m_oHolder.setHeadItemIndex( nIndex, true );
                    }
                    nResult = true;
                    break;

                case KeyEvent.KEYCODE_ENTER:
                    if( m_oHolder != null ) {
                        // Opens the item at the head index; excuteFile ignores indices outside the
                        // list.
                        int nIndex = m_oHolder.getHeadItemIndex();
                        excuteFile( nIndex );
                    }
                    nResult = true;
                    break;
            }

        }

        return nResult;
    }

    @Override
    public void onFocusChange( View v, boolean a_bFocus ) {

        // Focus swaps the world background between selected and plain variants; the shadow layout
        // is changed only in landscape and is skipped if not found.
        int nOrientation = m_oActivity.getResources().getConfiguration().orientation;

        LinearLayout oShadowLayout = (LinearLayout) m_oActivity.findViewById( R.id.home_tiffany_shadow );
        if( a_bFocus ) {

            if( nOrientation == Configuration.ORIENTATION_LANDSCAPE ) {
                if( oShadowLayout != null ) {
                    oShadowLayout.setBackgroundResource( R.drawable.home_bg_selected_shadow );
                }
                m_oTFWorld.setBackgroundImageResource( m_oActivity.getResources(), R.drawable.home_bg_landscape_tiffany_selected );
            }
            else {
                m_oTFWorld.setBackgroundImageResource( m_oActivity.getResources(), R.drawable.home_bg_portrait_tiffany_selected );
            }
        } else {
            if( nOrientation == Configuration.ORIENTATION_LANDSCAPE ) {
                if( oShadowLayout != null ) {
                    oShadowLayout.setBackgroundResource( R.drawable.home_bg_shadow_transparency );
                }

                m_oTFWorld.setBackgroundImageResource( m_oActivity.getResources(), R.drawable.home_bg_landscape_tiffany );
            }
            else
                m_oTFWorld.setBackgroundImageResource( m_oActivity.getResources(), R.drawable.home_bg_portrait_tiffany );

        }
    }

    @Override
    public void onCommand(UiUnitView a_oView, UiEnum.EUnitCommand a_eCommand, Object... a_aoArgs) {

        switch( a_eCommand ) {
            // Sent back from the error dialog raised by the OUT_OF_MEMORY handler: the task moves
            // to the back, the activity finishes and the process is killed.
            case eUC_OutOfMemory:

                //앱을 종료시킨다.
                m_oActivity.moveTaskToBack( true );
                m_oActivity.finish();
                android.os.Process.killProcess( android.os.Process.myPid() );

                break;

            default:
                break;

        }
    }


    ////////////////////////////////////////
    //
    // Error Handler
    //
    ///////////////////////////////////////
    @Override
    public void handleError( TFMessage error ) {
        // Code 5 clears the world's event queue and schedules the same OUT_OF_MEMORY shutdown that
        // failed thumbnail allocation uses, 300 ms later.
        switch( error.toInt() ) {
            case 5: // out of memory
                if( !m_bOutOfMemory ) { // Handler 처리를 한번만 진행하기 위해서 판별한다.

                    m_bOutOfMemory = true;

                    Message msg = new Message();
                    msg.what = OUT_OF_MEMORY;

                    m_oTFWorld.clearEventQueue();

                    m_oHander.sendMessageDelayed( msg, 300 );
                }

                break;

            default:
                break;
        }
    }

    /**
     * Set only in handleError and never reset in this class, so after the first out-of-memory
     * error later ones are ignored.
     */
    private boolean m_bOutOfMemory = false; // Out of Memory Error 처리를 중첩으로 두번 실행 시키지 않기 위해 lock을 두기 위한 변수

}
