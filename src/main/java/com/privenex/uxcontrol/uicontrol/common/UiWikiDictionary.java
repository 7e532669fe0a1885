/*
 * Looks up a word through the Wikipedia opensearch API in a chosen language and shows the hits in
 * a popup. operateDictionary builds the URL, shows a "Loading..." popup and starts
 * LookupRequestThread, which downloads the XML; the main Handler then starts LookupParserThread,
 * takes its WikiDataItem and builds rows of text, description, link and image views. Worker
 * threads reach the UI only through Handler messages whose what field carries a kind bit and an
 * error bit. The flags m_bLookupStop and isManagerDoingSomething, shared with the workers, govern
 * cancellation, and a lookup requested while one runs is queued and started once the stop is
 * handled.
 */
package com.privenex.uxcontrol.uicontrol.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.privenex.PolarisOfficeForTablet.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class UiWikiDictionary
{
	//////////////////////////////////////////////////
	//	wiki define
	//////////////////////////////////////////////////	
	public interface DicLanDefine
	{
		/**
		 * Language codes; the chosen one becomes the host prefix of the lookup URL, and
		 * LAN_UNKNOWN is what getLanguageDefine returns when no display name matches.
		 */
		final String LAN_KR 	= "ko";
		final String LAN_ZH 	= "zh";
		final String LAN_JP 	= "ja";
		final String LAN_CS 	= "cs";
		final String LAN_DE 	= "de";
		final String LAN_EN 	= "en";
		final String LAN_ES 	= "es";
		final String LAN_FR 	= "fr";
		final String LAN_IT 	= "it";
		final String LAN_PT 	= "pt";
		final String LAN_RU 	= "ru";
		final String LAN_TH 	= "th";
		final String LAN_UNKNOWN= "unknown";
	};

	/**
	 * English display names for the codes above; getLanguageString returns LAN_UNKNOWN here when a
	 * code is not in the resource-backed list.
	 */
	public interface DicLanString
	{
		final String LAN_KR 	= "Korean";
		final String LAN_ZH 	= "Chinese";
		final String LAN_JP 	= "Japanese";
		final String LAN_CS 	= "Czech";
		final String LAN_DE 	= "German";
		final String LAN_EN 	= "English";
		final String LAN_ES 	= "Spanish";
		final String LAN_FR 	= "French";
		final String LAN_IT 	= "Italian";
		final String LAN_PT 	= "Portuguese";
		final String LAN_RU 	= "Russian";
		final String LAN_TH 	= "Thai";
		final String LAN_UNKNOWN= "Unknown";
	};
	
	public interface DicEventDefine
	{		
		/**
		 * The low bit marks an error and each other value is a single bit for the message kind, so
		 * workers OR them: a failed request arrives as 0x03 and the handler splits it into the
		 * error flag and DIC_MSG_RESULT_REQUEST.
		 */
		final int DIC_MSG_ERROR_NOT_OCCURED 	= 0x00;
		final int DIC_MSG_ERROR_OCCURED 		= 0x01;
		
		final int DIC_MSG_RESULT_REQUEST 		= 0x02;
		final int DIC_MSG_RESULT_PARSING 		= 0x04;
		final int DIC_MSG_LOOKUP_OTHER			= 0x08;

		final int DIC_MSG_LOOKUP_STOP 			= 0x10;
		final int DIC_MSG_SHOW_RESULT 			= 0x20;

		final int DIC_MSG_NETWORK_FAIL 			= 0x40;
		final int DIC_MSG_PARSING_FAIL 			= 0x80;

		final int DIC_MSG_DRAW_IMAGE 			= 0x100;
		final int DIC_MSG_LAUNCH_BROWSER 		= 0x200;
	};
	
	public class DicParserDefine
	{
		/**
		 * Parser states; the current one decides which field a TEXT event is stored into.
		 */
		public class ParserPhase
		{
			private static final int WIKI_PARSER_SEARCHSUGGESTION_PHASE = 0;
			private static final int WIKI_PARSER_QUERY_PHASE 			= 1;
			private static final int WIKI_PARSER_SECTION_PHASE 			= 2;
			private static final int WIKI_PARSER_ITEM_PHASE 			= 3;
			private static final int WIKI_PARSER_TEXT_PHASE 			= 4;
			private static final int WIKI_PARSER_DESCRIPTION_PHASE 		= 5;
			private static final int WIKI_PARSER_URL_PHASE 				= 6;
			private static final int WIKI_PARSER_IMAGE_PHASE 			= 7;
		}
		
		/**
		 * Element and attribute names matched by LookupParserThread.
		 */
		public class ParserEvent
		{
			private static final String WIKI_PARSER_QUERY_TAG 			= "Query";
			private static final String WIKI_PARSER_SECTION_TAG 		= "Section";
			private static final String WIKI_PARSER_ITEM_TAG 			= "Item";
			private static final String WIKI_PARSER_TEXT_TAG 			= "Text";
			private static final String WIKI_PARSER_DESCRIPTION_TAG 	= "Description";
			private static final String WIKI_PARSER_URL_TAG 			= "Url";
			private static final String WIKI_PARSER_IMAGE_TAG 			= "Image";
			private static final String WIKI_PARSER_IMGSOURCE_ATTR 		= "source";
			private static final String WIKI_PARSER_IMGWIDTH_ATTR 		= "width";
			private static final String WIKI_PARSER_IMGHEIGHT_ATTR 		= "height";
		}
	};
	

	
	//////////////////////////////////////////////////
	//	wiki default URL data
	//////////////////////////////////////////////////	
	private final String Dictionary_URL_Default_wiki 	 = "https://en.wikipedia.org/w/api.php?action=opensearch&search=android&format=xml";
	/**
	 * The lookup URL is prefix + language code + infix + encoded word + postfix.
	 */
	private final String Dictionary_URL_prefix_wiki 	 = "https://";
	private final String Dictionary_URL_infix_wiki 		 = ".wikipedia.org/w/api.php?action=opensearch&search=";
	private final String Dictionary_URL_postfix_wiki  	 = "&format=xml";
	
	//////////////////////////////////////////////////
	//	network and popup default data
	//////////////////////////////////////////////////	
	private final int NETWORK_CONNECTION_TIMEOUT= 5000;
	/**
	 * Passed to setUseCaches, so both the lookup request and the image requests bypass the HTTP
	 * cache.
	 */
	private final boolean NETWORK_CACHE_AVAILABLE= false;
	
	/**
	 * Initial popup size in pixels; the height is later replaced to fit the content, while the
	 * width is used to centre the popup over the selection.
	 */
	private final int DIC_POPUP_WIDTH 			= 500;
	private final int DIC_POPUP_HEIGHT 			= 150;
	private final int DIC_POPUP_MARGIN 			= 0;
	/**
	 * Extra vertical offset added only when the popup is first shown, not to the stored position.
	 */
	private final int DIC_POPUP_FIX_TOP			= 50;
	
	/**
	 * Size in pixels of the language list popup.
	 */
	private final int DIC_SELETOR_WIDTH 		= 167;
	private final int DIC_SELETOR_HEIGHT		= 300;
	
	//////////////////////////////////////////////////
	//	default member
	//////////////////////////////////////////////////	
	//wiki data
	private String m_strTargetLanguage;				//target language ex)ko
	/**
	 * Current word; reused as-is when only the language changes through the selector.
	 */
	private String m_strLookupWord;					//lookup word (ex). android) 
	private String m_strLookupUrl;					//lookup url
	private WikiDataItem m_oWikiDataItem;			//returned data

	//dic operation data
	public boolean m_bLookupStop;					//lookup pause
	/**
	 * True from the start of a lookup until its result, failure or stop is handled; cancel also
	 * sets it while its stop message is pending, so repeated cancels post only one.
	 */
	public boolean isManagerDoingSomething;		//manager is doing

	private String m_strJobWaitingLookupWord;		//if operateDictionary is called during operation, job is waiting.
	private String m_strJobWaitingTargetLanguage;	//if operateDictionary is called during operation, job is waiting.

	//request data
	private String m_strLookupRequestResult;		//dic lookup request result
	/**
	 * Screen point of the selection, used to place the popup; set only through setDictionaryData.
	 */
	private int m_nSelectPositionX;					//selected x position
	private int m_nSelectPositionY;					//selected y position

	//layout data
	private View m_oView;
	private ScrollView m_oScrollView;
	private LinearLayout m_oWindowLayout;
	private LinearLayout m_oContentHolder;
	private LinearLayout m_oSelectorHolder;
	
	//attached activity
	private int m_nWindowPositionX;					//popup x position
	private int m_nWindowPositionY;					//popup y position
	private Context m_oContext;						//activity context
	private Handler m_oLookupHandler;				//msg handler
	private PopupWindow m_oDictionaryWindow;		//dictionary window
	/**
	 * Anchor view for both popups; when it is null, showPopup never shows the dictionary window.
	 */
	private View m_oPopupParent;					//popup-parent view

	//language selector data
	private PopupWindow m_oTargetLanSelector;
    private ListView m_oTargetLangListView;
	private LanguageListAdapter m_oTargetLangAdapter;
	private Button m_oTargetButton;
	private TextView m_oTargetBtnText;
    /**
     * Code and name pairs built from the resource arrays, backing the selector list and both name
     * lookups.
     */
    List<LanguageItem> m_oLangList;
	
	//thread data
	private LookupRequestThread m_oLookupRequestThread;
	private LookupParserThread m_oLookupParserThread;
	
	////////////////////////////////////////////////////////////////////////////////////////
	//layout structure
	////////////////////////////////////////////////////////////////////////////////////////
	
	//wiki data
	public class WikiDataItem
	{
		/**
		 * Query text from the Query element; clear() leaves it in place and only empties the item
		 * list.
		 */
		public String m_strQueryText 	= null;
		private List<DicParsingNodeItem> m_listParsingItemList = new ArrayList<DicParsingNodeItem>();

		public WikiDataItem()
		{
			super();
		}

		public void clear()
		{
			if(m_listParsingItemList != null)
				m_listParsingItemList.clear();
		}
		
		//set parsing item to engine
		public void setItem(DicParsingNodeItem a_oItem) 
		{
			if(m_listParsingItemList != null)
				m_listParsingItemList.add(a_oItem);
		}
		
		//get item list
		public List<DicParsingNodeItem> getItemList() {
			return m_listParsingItemList;
		}
		
		//get item list size
		public int getSize() {
			return m_listParsingItemList.size();
		}
	}

	/**
	 * One search hit; the image fields stay null and zero unless an Image element appears inside
	 * its Item.
	 */
	public class DicParsingNodeItem 
	{
		public String m_strText 		= null;		
		public String m_strDescription 	= null;
		public String m_strURL 			= null;
		public String m_strImgSource 	= null;
		public int m_nImgWidth;
		public int m_nImgHeight;
		
		public DicParsingNodeItem() {
			m_nImgWidth 	= 0;
			m_nImgHeight 	= 0;
		}
	}	
	
	/**
	 * Pairs a language code with its display name from the resource arrays.
	 */
	public class LanguageItem 
	{
		String strDefine;
		String strString;
		
		public LanguageItem(String a_strDefine, String a_strString) {
			strDefine	= a_strDefine;
			strString 	= a_strString;
		}
		
		public String getLangString() { return strString; }
		public String getLangDefine() { return strDefine; }
	}
	
	
	/**
	 * Downloads one image off the UI thread and passes it with its target view to the handler as
	 * DIC_MSG_DRAW_IMAGE, because only the UI thread may change the view.
	 */
	public class ImageBitmapDownloader extends Thread
	{
		private ImageView m_oImageView;
        private URL m_oURL;
   
        public ImageBitmapDownloader(ImageView a_oImageView, URL a_oURL)
        {
			m_oImageView = a_oImageView;
			m_oURL = a_oURL;
        }
    
        @Override
        public void run()
        {
			try {
		        Bitmap oBitmap = requestImageBitmap(m_oURL);
		    
		        ImageData oImgData = new ImageData();
		        oImgData.m_oBitmap = oBitmap;
		        oImgData.m_oImageView = m_oImageView;
		    
		        // Posted even after a failed download, carrying a null bitmap that the handler
		        // skips.
		        Message oMessage = m_oLookupHandler.obtainMessage();
		        oMessage.what = DicEventDefine.DIC_MSG_DRAW_IMAGE;
		        oMessage.obj = oImgData;
		        m_oLookupHandler.sendMessage(oMessage);
			} catch (IOException e) { }
        }
    
        /**
         * Returns null on a non-200 response, on any caught exception, or when BitmapFactory
         * cannot decode the stream; connecting may take up to 5000 ms.
         */
        private Bitmap requestImageBitmap(URL a_oUrl) throws IOException
        {    
            Bitmap oBitmap = null;
            
            try
            {
	            HttpURLConnection oConnection = (HttpURLConnection)a_oUrl.openConnection();
	            if ( oConnection != null )
	            {
	            	oConnection.setConnectTimeout(NETWORK_CONNECTION_TIMEOUT);
	            	oConnection.setUseCaches(NETWORK_CACHE_AVAILABLE);
	            	
	            	if ( oConnection.getResponseCode() == HttpURLConnection.HTTP_OK )
	            	{
	            		InputStream oInputStream = oConnection.getInputStream();                
	            		oBitmap = BitmapFactory.decodeStream(oInputStream);                
	            		oInputStream.close();
	            	}
	            }
            }
            catch (MalformedURLException e) {
            }
            catch (UnsupportedEncodingException e) {
            }
            catch (IOException e) {
            }
                    
            return oBitmap;
        }
	}

	/**
	 * Bundles bitmap and target view because a Message carries one object.
	 */
	class ImageData
	{
		public Bitmap m_oBitmap;
		public ImageView m_oImageView;
	}
	
	//////////////////////////////////
	//	ListAdapter											//
	//////////////////////////////////

	//language list adapter
	private class LanguageListAdapter extends ArrayAdapter<LanguageItem>
	{
		/**
		 * The selector's button, whose text is set to the clicked language name.
		 */
		private Button m_oDropDownBtn = null;
		
		public LanguageListAdapter(Context context, List<LanguageItem> items, Button a_oDropDownBtn)
		{
			super(context, 0, items);
			m_oDropDownBtn = a_oDropDownBtn;
		}
		
		/**
		 * Reuses a recycled row and its holder when given, inflating a new row only when
		 * convertView is null; the click listener is replaced on each bind.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			ListItemViewHolder listItemHolder;
			if (convertView == null) 
			{
				convertView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.frame_wiki_lang_listitem, null);
				convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				listItemHolder = new ListItemViewHolder(convertView);
				convertView.setTag(listItemHolder);
			}
			else
			{
				listItemHolder = (ListItemViewHolder) convertView.getTag();
			}

			LanguageItem oItem = getItem(position);
			TextView oName = listItemHolder.getNameView();
			oName.setText(oItem.getLangString());
			
			// The button text, not the row position, carries the choice: the handler maps the name
			// back to a code with getLanguageDefine.
			convertView.setOnClickListener(new View.OnClickListener()
	        {
				public void onClick(View v)
				{
					//set button text
					m_oDropDownBtn.setText(((ListItemViewHolder) v.getTag()).getNameView().getText());
					
					//do next operation
					Message oMessage = Message.obtain();
					oMessage.what = DicEventDefine.DIC_MSG_LOOKUP_OTHER;
					m_oLookupHandler.sendMessage(oMessage);
				}
	        });

			return convertView;
		}
		
		/**
		 * Caches the name TextView so findViewById runs once per row view.
		 */
		class ListItemViewHolder
		{
			View m_oView;
			TextView m_oNameView;

			ListItemViewHolder(View a_bView)
			{
				m_oView = a_bView;
			}

			public TextView getNameView()
			{
				if (m_oNameView == null)
				{
					m_oNameView = (TextView) m_oView.findViewById(R.id.name);
				}
				return (m_oNameView);
			}
		}
	}
	
	////////////////////////////////////////////////////////////////////////////////////////
	//InitGroup
	//constructor
	////////////////////////////////////////////////////////////////////////////////////////
	public UiWikiDictionary(Context context, View view)
	{
		//get parent
		m_oContext = context;
		m_oView = view;
		// Order matters: the target language is set before createPopup writes its display name on
		// the selector button, and the handler exists before any lookup can post to it.
		m_strTargetLanguage = DicLanDefine.LAN_EN;
		m_strLookupWord = "";
		m_strLookupUrl = Dictionary_URL_Default_wiki;

		//initialize dic engine
		initDictionaryData();				
		createHandler();
		createPopup();
	}
	
	/**
	 * Raw XML of the last request; reset to empty each time a request thread is built.
	 */
	public String getResult()
	{
		return m_strLookupRequestResult;
	}

	/**
	 * Also resets both state flags, so it serves as the end-of-lookup reset in every result,
	 * failure and stop branch of the handler.
	 */
	public void initDictionaryData()
	{
		// The data item is reused and only cleared; each parser fills an item of its own, which
		// becomes this one when its result is taken.
		if(m_oWikiDataItem == null)	m_oWikiDataItem = new WikiDataItem();
		else						m_oWikiDataItem.clear();

		//lookup stop
		m_bLookupStop = false;
		isManagerDoingSomething = false;
	}
	
	//common handler
	public void createHandler()
	{
		// Handler() binds to the looper of the thread calling createHandler; all view work below
		// runs on that thread.
		m_oLookupHandler = new Handler()
		{
			//handle message
			@Override
			public void handleMessage(Message msg)
			{
				//check fail
				boolean bError = ((msg.what & DicEventDefine.DIC_MSG_ERROR_OCCURED) == DicEventDefine.DIC_MSG_ERROR_OCCURED);
				// Example: 0x05 gives bError true and nResult DIC_MSG_RESULT_PARSING; 0x04 gives
				// false with the same kind.
				int nResult = msg.what & ~DicEventDefine.DIC_MSG_ERROR_OCCURED;
				
				// A lookup thread that a stop has let go (or a newer lookup replaced) no longer reports.
				if(msg.obj instanceof Thread && msg.obj != m_oLookupRequestThread && msg.obj != m_oLookupParserThread) return;

				//if stop, force to lookup stop
				if(m_bLookupStop == true){
					// While a stop is pending, every message that passes the filter, including
					// show, image and browser ones, is handled as a stop, which clears the flag
					// and runs any queued job.
					nResult = DicEventDefine.DIC_MSG_LOOKUP_STOP;
				}
				
				switch(nResult)
				{
					case DicEventDefine.DIC_MSG_RESULT_REQUEST:
						//bError(true) : fail
						//bError(false) : success
						if( bError == true ){
							m_bLookupStop = false;
							isManagerDoingSomething = false;
							initDictionaryData();
							
							constructPopup(m_oContext.getText(R.string.cm_err_network_fail).toString(), true);
						}
						else {
							// Success hands the XML to a new parser thread; the request thread
							// wrote its result before posting, so it is complete here.
							m_strLookupRequestResult = m_oLookupRequestThread.m_strResult;
							m_oLookupParserThread	= new LookupParserThread(m_strLookupRequestResult);
							m_oLookupParserThread.start();
						}
						break;		
					case DicEventDefine.DIC_MSG_RESULT_PARSING:
						//bError(true) : fail
						//bError(false) : success
						if( bError == true ) {
							m_bLookupStop = false;
							isManagerDoingSomething = false;
							initDictionaryData();
							
							constructPopup("Data parsing failed", true);
						}
						else {
							m_bLookupStop = false;
							isManagerDoingSomething = false;
							// Flags are reset before the views are built; the taken item is
							// cleared by initDictionaryData only after constructPopup has copied
							// its strings into views.
							m_oWikiDataItem = m_oLookupParserThread.m_oDataItem;
							
							constructPopup();
							
							initDictionaryData();
						}
						break;

					case DicEventDefine.DIC_MSG_LOOKUP_OTHER:
						// Sent by a row click in the language list: closes the list and re-runs
						// the current word in the language whose name is now on the button.
						m_oTargetLanSelector.dismiss();
						operateDictionary(m_strLookupWord, getLanguageDefine((String) m_oTargetButton.getText()));
						break;
												
					case DicEventDefine.DIC_MSG_LOOKUP_STOP:
						m_bLookupStop = false;
						isManagerDoingSomething = false;
						// Dropping both references makes the thread filter discard any late
						// message from the stopped threads.
						m_oLookupRequestThread = null;
						m_oLookupParserThread = null;
						
						// The data item is reset before any queued job starts, so the queued
						// lookup begins with empty data.
						initDictionaryData();
						// Runs the job queued by operateDictionary while busy, if it differs from
						// the current word or language.
						doIfJobWaiting();
						break;
						
					case DicEventDefine.DIC_MSG_SHOW_RESULT:
						//show popup window
						showPopup(true);
						break;
						
					case DicEventDefine.DIC_MSG_DRAW_IMAGE:
						// Applied only when both bitmap and view are present, so a failed download
						// leaves the view empty.
						ImageData oImgData = (ImageData) msg.obj;
						if(oImgData.m_oBitmap != null && oImgData.m_oImageView != null)
							oImgData.m_oImageView.setImageBitmap(oImgData.m_oBitmap);
						
						break;
						
					case DicEventDefine.DIC_MSG_LAUNCH_BROWSER:
						// Opens the raw URL of a tapped link row with whatever activity handles
						// ACTION_VIEW.
						final Intent oIntent = new Intent(Intent.ACTION_VIEW);
					    final Uri data = Uri.parse((String) msg.obj);
					    oIntent.setData(data);
					    m_oContext.startActivity(oIntent);
						break;
						
					default:
						break;
				}
			}
		};
	}	
	
	//common popup
	@SuppressWarnings("deprecation")
	public void createPopup()
	{
		//get popup parent view
		m_oPopupParent 		= ((Activity)m_oContext).findViewById(R.id.holder_layout_word_document_view);

		//get layout
		m_oWindowLayout 	= (LinearLayout)View.inflate(m_oContext, R.layout.frame_wiki_popupwindow, null);
		// Focusable popup of 500 by 150 pixels; with outside touch enabled and a background set, a
		// tap outside dismisses it.
		m_oDictionaryWindow = new PopupWindow( m_oWindowLayout, DIC_POPUP_WIDTH, DIC_POPUP_HEIGHT, true);
		m_oDictionaryWindow.setAnimationStyle(-1);
		m_oDictionaryWindow.setClippingEnabled(true);
		m_oDictionaryWindow.setOutsideTouchable(true);
		m_oDictionaryWindow.setBackgroundDrawable(new BitmapDrawable());
		m_oDictionaryWindow.setTouchInterceptor(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) 
			{
				return false;
			}	
		});
		
		//add event listener
		m_oDictionaryWindow.setOnDismissListener(new PopupWindow.OnDismissListener() 
		{
			// Any dismissal, by an outside tap or by showPopup(false), cancels the running lookup.
			@Override
			public void onDismiss()
			{
				//stop engine thread
				cancel();
			}
		});
		
		//get content view
		m_oScrollView 		= (ScrollView)m_oWindowLayout.findViewById(R.id.dic_scrollview);
		m_oContentHolder 	= (LinearLayout)m_oWindowLayout.findViewById(R.id.dic_contentholder);
		m_oContentHolder.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
					int oldTop, int oldRight, int oldBottom) {
				// Example: content 450 high is capped to 300 and the window height becomes 403;
				// content 120 high gives 223.
				int height = bottom - top;
				
				//fit popup height to content, capped
				if(height > 300)
					height = 300;
				m_oDictionaryWindow.setHeight(height + 103);
				
				Message oMessage = Message.obtain();
				// Each content change posts SHOW_RESULT so the resized window is shown or updated
				// once the new rows are laid out.
				oMessage.what = DicEventDefine.DIC_MSG_SHOW_RESULT;
				m_oLookupHandler.sendMessage(oMessage);
			}
		});	

		//add selector layout
		m_oSelectorHolder = (LinearLayout)m_oWindowLayout.findViewById(R.id.dic_lanselectholder);
		String[] languageDefineSet = m_oContext.getResources().getStringArray(R.array.wiki_language_define_set);
		String[] languageStringSet = m_oContext.getResources().getStringArray(R.array.wiki_language_string_set);
		m_oLangList = new ArrayList<LanguageItem>();
		// Pairs the two resource arrays by index, so the name array must be at least as long as
		// the code array.
		for(int i=0; i<languageDefineSet.length; i++)
		{
			LanguageItem oItem = new LanguageItem(languageDefineSet[i], languageStringSet[i]);
			m_oLangList.add(oItem);
		}
		
		LinearLayout oSelectorLayout = (LinearLayout)View.inflate(m_oContext, R.layout.frame_wiki_item_lanselector, null);
		m_oTargetButton = (Button)oSelectorLayout.findViewById(R.id.dic_btn_target_language);
		
		m_oTargetButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				//showing target language
				int loc[] = new int[2];
				m_oTargetButton.getLocationOnScreen(loc);
				// Opens the language list just under the button, at its on-screen position.
				m_oTargetLanSelector.showAtLocation(m_oPopupParent, Gravity.NO_GRAVITY, loc[0], loc[1] + m_oTargetButton.getHeight());
			}
		});

		// Needs m_oLangList built above; an unlisted code shows as "Unknown".
		m_oTargetButton.setText(getLanguageString(m_strTargetLanguage));
		m_oSelectorHolder.addView(oSelectorLayout);                                            
		
		LinearLayout oTargetListLayout = (LinearLayout)View.inflate(m_oContext, R.layout.frame_wiki_selectorpopup, null);
        // Focusable 167 by 300 pixel popup holding a ListView of m_oLangList; its rows post
        // DIC_MSG_LOOKUP_OTHER.
        m_oTargetLanSelector = new PopupWindow( oTargetListLayout, DIC_SELETOR_WIDTH, DIC_SELETOR_HEIGHT, true);

        m_oTargetLanSelector.setAnimationStyle(-1);
        m_oTargetLanSelector.setClippingEnabled(true);
        m_oTargetLanSelector.setOutsideTouchable(true);
        m_oTargetLanSelector.setBackgroundDrawable(new BitmapDrawable());
        m_oTargetLanSelector.setTouchInterceptor(new View.OnTouchListener() {
               @Override
               public boolean onTouch(View arg0, MotionEvent arg1) {
                     return false;
               }       
        }); 
      
        m_oTargetLangListView = new ListView(m_oContext);
        m_oTargetLangAdapter = new LanguageListAdapter(m_oContext, m_oLangList, m_oTargetButton);
        m_oTargetLangListView.setAdapter(m_oTargetLangAdapter);
        LinearLayout oTargetLanHolder	= (LinearLayout)oTargetListLayout.findViewById(R.id.dic_langlistholder);
        oTargetLanHolder.addView(m_oTargetLangListView);
	}

	//default construct
	public void constructPopup(String a_strTemporaryString, boolean a_bShow)
	{
		// Replaces all content with one text row, used for loading and error messages; the layout
		// change that follows resizes and re-shows the window.
		m_oContentHolder.removeAllViews();
		
		//add text layout
		LinearLayout oLayout 		= (LinearLayout)View.inflate(m_oContext, R.layout.frame_wiki_item_text, null);
		TextView oView 				= (TextView)oLayout.findViewById(R.id.dic_text);
		oView.setText(a_strTemporaryString);
		m_oContentHolder.addView(oLayout);
		
		showPopup(a_bShow);
	}

	//common popup
	public void showPopup(boolean a_bShow)
	{
		WindowManager wm 		= (WindowManager)m_oContext.getSystemService(Context.WINDOW_SERVICE);
		Display oDisplay 		= wm.getDefaultDisplay();		
		final int nDisplayWidth 	= oDisplay.getWidth();
		
		//place popup above the selection, kept inside the display
		int nWindowPositionX 	= m_nSelectPositionX - DIC_POPUP_WIDTH / 2;
		// Centres the popup horizontally on the selection and puts its bottom at the selection's
		// y.
		int nWindowPositionY 	= m_nSelectPositionY - m_oDictionaryWindow.getHeight() + DIC_POPUP_MARGIN;
		if(nWindowPositionX < 0){
			nWindowPositionX 	= 0;
		} else if(nWindowPositionX + m_oDictionaryWindow.getWidth() > nDisplayWidth) {
			// Example on a 1280-wide display: selection x 1200 gives 950, whose right edge at 1450
			// overshoots by 170, so x becomes 780; selection x 100 gives -150, clamped to 0.
			nWindowPositionX 	= nWindowPositionX - ((nWindowPositionX + m_oDictionaryWindow.getWidth()) - nDisplayWidth);
		}
		// When there is no room above the selection, the popup goes below it instead.
		if(nWindowPositionY < 0){
			nWindowPositionY 	= m_nSelectPositionY + DIC_POPUP_MARGIN;
		}

		if(a_bShow == true)
		{
			if(m_oPopupParent != null)
			{
				m_oScrollView.scrollTo(0, 0);
				// An open popup only changes size and keeps its place; the computed position
				// applies only when it is first shown.
				if(m_oDictionaryWindow.isShowing() == true){
					m_oDictionaryWindow.update(m_oDictionaryWindow.getWidth(), m_oDictionaryWindow.getHeight());
				}
				else {
					m_oDictionaryWindow.showAtLocation(m_oPopupParent, Gravity.NO_GRAVITY, nWindowPositionX, nWindowPositionY + DIC_POPUP_FIX_TOP);
				
					m_nWindowPositionX = nWindowPositionX;
					m_nWindowPositionY = nWindowPositionY;
				}
			}
		}
		else
		{
			// Dismissing fires the dismiss listener, which calls cancel.
			m_oDictionaryWindow.dismiss();
		}
	}
	
	//default construct
	public void constructPopup()
	{
		//check valid data
		if(m_oWikiDataItem == null || m_oWikiDataItem.getSize() < 1)
		{
			//show error
			constructPopup(m_oContext.getText(R.string.string_filemanager_search_fail).toString(), true);
			return;
		}
		
		m_oContentHolder.removeAllViews();
				
		//add subject layout
		LinearLayout oSubjectLayout 		= (LinearLayout)View.inflate(m_oContext, R.layout.frame_wiki_item_subject, null);
		TextView oQueryWordView 	= (TextView) oSubjectLayout.findViewById(R.id.dic_query);
		// Shows the query in brackets, for example "[android]"; string concatenation turns a
		// missing query into "[null]".
		oQueryWordView.setText("[" + m_oWikiDataItem.m_strQueryText + "]");
		m_oContentHolder.addView(oSubjectLayout);
		
		List<DicParsingNodeItem> oItemList = m_oWikiDataItem.getItemList();	
	
		// Each hit adds a text row, a description row and a link row, plus an image row when it
		// has an image source.
		for(DicParsingNodeItem oItem : oItemList)
		{
			//add text layout
			LinearLayout oTextLayout 		= (LinearLayout)View.inflate(m_oContext, R.layout.frame_wiki_item_text, null);
			TextView oTextView 	= (TextView) oTextLayout.findViewById(R.id.dic_text);
			oTextView.setText(oItem.m_strText);
			m_oContentHolder.addView(oTextLayout);

			//add description layout
			LinearLayout oDescriptionLayout 		= (LinearLayout)View.inflate(m_oContext, R.layout.frame_wiki_item_description, null);
			TextView oDescriptionView 	= (TextView) oDescriptionLayout.findViewById(R.id.dic_description);
			oDescriptionView.setText(oItem.m_strDescription);
			m_oContentHolder.addView(oDescriptionLayout);
			
			//add url layout
			LinearLayout oURLLayout 		= (LinearLayout)View.inflate(m_oContext, R.layout.frame_wiki_item_url, null);
			TextView oURLView 			= (TextView) oURLLayout.findViewById(R.id.dic_url);
				try {
					// The row shows the decoded link while its tag keeps the raw one for the
					// browser intent; on a decoding exception the row text stays unset.
					oURLView.setText(URLDecoder.decode(oItem.m_strURL, "UTF-8"));
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}
			m_oContentHolder.addView(oURLLayout);			

			//set click event
			oURLLayout.setTag(oItem.m_strURL);
			// Link taps go through the handler as DIC_MSG_LAUNCH_BROWSER; null or empty links are
			// ignored.
			oURLLayout.setOnClickListener(new View.OnClickListener()
	        {
				public void onClick(View v)
				{
					String strUrl = (String) v.getTag();
					if(strUrl != null && strUrl.length() > 0 ) {
						Message oMessage = Message.obtain();
						oMessage.what = DicEventDefine.DIC_MSG_LAUNCH_BROWSER;
						oMessage.obj = strUrl;
						m_oLookupHandler.sendMessage(oMessage);
					}
				}
	        });
			
			if(oItem.m_strImgSource != null)
			{
				//add image layout
				LinearLayout oImageLayout 		= (LinearLayout)View.inflate(m_oContext, R.layout.frame_wiki_item_image, null);
				ImageView oImageView 			= (ImageView) oImageLayout.findViewById(R.id.dic_image);
				// The view is sized to five times the width and height given in the XML, matching
				// the larger image requested below.
				oImageView.getLayoutParams().width = oItem.m_nImgWidth * 5;
				oImageView.getLayoutParams().height = oItem.m_nImgHeight * 5;

				m_oContentHolder.addView(oImageLayout);			
				
				//get image
				try {
					//request a higher resolution image by scaling the width in the file name
					String strPrevToken = oItem.m_strImgSource.substring(0, oItem.m_strImgSource.lastIndexOf("/"));
					// Every occurrence of the width digits in the last path segment, slash
					// included, is replaced: with width 40, each "40" there becomes "200", while
					// the directory part is kept.
					String strNextToken = oItem.m_strImgSource.substring(oItem.m_strImgSource.lastIndexOf("/")).replace(String.valueOf(oItem.m_nImgWidth), String.valueOf(oItem.m_nImgWidth * 5));
					URL oImageURL = new URL(strPrevToken + strNextToken);
					ImageBitmapDownloader oDownloader = new ImageBitmapDownloader(oImageView, oImageURL);
					// One download thread per image; the bitmap arrives later as
					// DIC_MSG_DRAW_IMAGE.
					oDownloader.start();
				} catch (IOException e) {
				}
			}
		}
	}
	
	
	//////////////////////////////////////////////////////////////
	//UiControl Method
	//////////////////////////////////////////////////////////////
	
	//set cancel for popup
	public void cancel()
	{
		//stop running lookup
		m_bLookupStop = true;
		// When nothing runs, a stop message is posted directly and the busy flag set so repeated
		// calls post only one; when a lookup runs, its thread or the next message it causes
		// becomes the stop.
		if(isManagerDoingSomething != true){
			isManagerDoingSomething = true;
			Message oMessage = Message.obtain();
			oMessage.what = DicEventDefine.DIC_MSG_LOOKUP_STOP;		
			m_oLookupHandler.sendMessage(oMessage);
		}
	}

	//if job waiting, do this method
	public boolean doIfJobWaiting()
	{
		// The queue is cleared before it is checked, so a queued job runs at most once.
		String strWaitingWord = m_strJobWaitingLookupWord;
		String strWaitingLanguage = m_strJobWaitingTargetLanguage;
		m_strJobWaitingLookupWord = null;
		m_strJobWaitingTargetLanguage = null;
		//check word and language change
		if( (strWaitingWord != null && !strWaitingWord.equals(m_strLookupWord)) || 
			(strWaitingLanguage != null && !strWaitingLanguage.equals(m_strTargetLanguage)) )
		{
			// Example: current "android" in "en" with a queued "android" in "ko" starts a lookup;
			// an identical queued pair is dropped and false is returned.
			operateDictionary(strWaitingWord, strWaitingLanguage, m_nSelectPositionX, m_nSelectPositionY);
			return true;
		}
		
		return false;
	}

	//////////////////////////////////////////////////////////////
	//Dictionary Method
	//////////////////////////////////////////////////////////////

	//lookup and show result
	//I/F 1
	public boolean operateDictionary(String a_strLookupWord, String a_strTargetLanguage, int a_nX, int a_nY)
	{
		// setDictionaryData always returns true; its effect is storing the selection point.
		if(setDictionaryData(a_strLookupWord, a_strTargetLanguage, a_nX, a_nY) == true)
		{
			if(operateDictionary(a_strLookupWord,a_strTargetLanguage) == true)
				return true;
		}

		return false;
	}
	
	//lookup and show result
	//I/F 2
	public boolean operateDictionary(String a_strLookupWord, String a_strTargetLanguage)
	{
		// While a lookup runs, the new request is only queued and the running one stopped; the
		// stop handler starts it. A second call before then overwrites the queued pair, so only
		// the latest waits.
		if(isManagerDoingSomething == true){//if lookup is running, stop it
			cancel();
			
			m_strJobWaitingLookupWord = a_strLookupWord;
			m_strJobWaitingTargetLanguage = a_strTargetLanguage;
			
			//job is waiting
			return true;
		}
		
		//set word
		if(a_strLookupWord != null){
			// Null arguments keep the previous word or language.
			m_strLookupWord = a_strLookupWord;
		}
		//set language
		if(a_strTargetLanguage != null){
			m_strTargetLanguage	= a_strTargetLanguage;
		}
		
		//set operation state
		isManagerDoingSomething = true;
		
		//create temprary popup
		constructPopup("Loading...", true);
		
		//make url
		buildLookupUrl_google();
		
		//request url
		requestLookupUrl();
		
		return true;
	}

	//set lookup and show data
	public boolean setDictionaryData(String a_strLookupWord, String a_strTargetLanguage, int a_nX, int a_nY)
	{
		//set word
		String strLookupWord = a_strLookupWord == null ? m_strLookupWord : a_strLookupWord;
		//set language
		String strTargetLanguage = a_strTargetLanguage == null ? m_strTargetLanguage : a_strTargetLanguage;
		//set x point
		m_nSelectPositionX = a_nX;
		//set y point
		m_nSelectPositionY = a_nY;
		
		// Stores only the selection point; the word and language are applied later by
		// operateDictionary.
		return true;
	}

	//make wikipedia opensearch url
	public void buildLookupUrl_google()
	{
		try {
			// The language code becomes the Wikipedia subdomain and the word is UTF-8 encoded. For
			// example, "ko" and "android" give ko.wikipedia.org with search=android&format=xml.
			// The system property "dictionary.wiki.site" (e.g. http://127.0.0.1:8080/%s, %s taking
			// the language) sends the look-up to another site with the same API.
			String strSite = System.getProperty("dictionary.wiki.site");
			// The override keeps the infix from its first slash,
			// "/w/api.php?action=opensearch&search=", so a site pattern ending in "/%s" with
			// language "en" yields a path of "/en/w/api.php?action=opensearch&search=" plus the
			// word and "&format=xml".
			if (strSite == null)
				m_strLookupUrl = Dictionary_URL_prefix_wiki + m_strTargetLanguage + Dictionary_URL_infix_wiki + URLEncoder.encode(m_strLookupWord, "UTF-8") + Dictionary_URL_postfix_wiki;
			else
				m_strLookupUrl = String.format(strSite, m_strTargetLanguage) + Dictionary_URL_infix_wiki.substring(Dictionary_URL_infix_wiki.indexOf('/')) + URLEncoder.encode(m_strLookupWord, "UTF-8") + Dictionary_URL_postfix_wiki;
		} catch (UnsupportedEncodingException e) {
			// On this exception m_strLookupUrl keeps the URL of the previous lookup.
			e.printStackTrace();
		}
	}

	//make and request url
	public void requestLookupUrl()
	{
		//request start
		m_oLookupRequestThread	= new LookupRequestThread(m_strLookupUrl);
		// The new thread replaces the referenced one, so the handler ignores messages from any
		// earlier request thread.
		m_oLookupRequestThread.start();
	}	


	//////////////////////////////////////////////////////////////
	//Help Method
	//////////////////////////////////////////////////////////////
	
	//get language string from define
	public String getLanguageString(String a_strStringDefine)
	{
		// Linear search in which the first matching code wins.
		for(int i=0; i<m_oLangList.size();i++)
		{
			LanguageItem oItem = m_oLangList.get(i);
			if(oItem.getLangDefine().equals(a_strStringDefine))
				return oItem.getLangString();
		}
		
		return DicLanString.LAN_UNKNOWN;
	}
	
	public String getLanguageDefine(String a_strString)
	{
		// Reverse lookup by display name, as read from the selector button.
		for(int i=0; i<m_oLangList.size();i++)
		{
			LanguageItem oItem = m_oLangList.get(i);
			if(oItem.getLangString().equals(a_strString))
				return oItem.getLangDefine();
		}
		
		return DicLanDefine.LAN_UNKNOWN;
	}
	
	//get visible
	public boolean isVisible()
	{
		return m_oDictionaryWindow.isShowing();
	}
	
	//disappear ui
	public void onLocale()
	{
		// When the popup was open, dismissing already cancels through the listener; this second
		// cancel then posts nothing, because the busy flag is already set.
		showPopup(false);
		cancel();
	}

	////////////////////////////////////////////////////////////////////////////////////////
	//LookupParserThread New Look
	////////////////////////////////////////////////////////////////////////////////////////
	public class LookupParserThread extends Thread 
	{
		/**
		 * XML from the request, parsed into a private data item that the handler takes only on
		 * success.
		 */
		String m_strResultXml;
		WikiDataItem m_oDataItem = new WikiDataItem();
		
		//constructor
		public LookupParserThread(String a_strResultXml)
		{
			m_strResultXml = a_strResultXml;
		}

		/**
		 * Walks the XML with a pull parser. Any exception, including a bad number in an Image
		 * attribute, sets only the error bit, and the items gathered so far stay in m_oDataItem.
		 */
		public void run()
		{
			Message oLookupMsg = Message.obtain();
			oLookupMsg.what = DicEventDefine.DIC_MSG_ERROR_NOT_OCCURED;
			try
			{
				//xml parser
				DicParsingNodeItem oParsingNodeItem = null;
				int nParserEvent;
				// The phase changes only at start tags, so a text event after a closing tag still
				// goes to the field of the last phase opened.
				int phase = DicParserDefine.ParserPhase.WIKI_PARSER_SEARCHSUGGESTION_PHASE;
				XmlPullParserFactory oParserCreator = XmlPullParserFactory.newInstance();
				XmlPullParser oParser = oParserCreator.newPullParser();
				oParser.setInput(new StringReader(m_strResultXml));
				nParserEvent = oParser.getEventType();
				while(nParserEvent != XmlPullParser.END_DOCUMENT)
				{
					switch(nParserEvent)
					{
						case XmlPullParser.START_TAG :
							if(oParser.getName() != null && oParser.getName().equals(DicParserDefine.ParserEvent.WIKI_PARSER_QUERY_TAG))
							{
								phase = DicParserDefine.ParserPhase.WIKI_PARSER_QUERY_PHASE;
							}
							// Each Item start begins a new hit, which is added to the list at the
							// matching end tag.
							if(oParser.getName() != null && oParser.getName().equals(DicParserDefine.ParserEvent.WIKI_PARSER_ITEM_TAG))
							{
								//create new node
								oParsingNodeItem = new DicParsingNodeItem();
							}
							if(oParser.getName() != null && oParser.getName().equals(DicParserDefine.ParserEvent.WIKI_PARSER_TEXT_TAG))
							{
								phase = DicParserDefine.ParserPhase.WIKI_PARSER_TEXT_PHASE;
							}
							if(oParser.getName() != null && oParser.getName().equals(DicParserDefine.ParserEvent.WIKI_PARSER_DESCRIPTION_TAG))
							{
								phase = DicParserDefine.ParserPhase.WIKI_PARSER_DESCRIPTION_PHASE;
							}
							if(oParser.getName() != null && oParser.getName().equals(DicParserDefine.ParserEvent.WIKI_PARSER_URL_TAG))
							{
								phase = DicParserDefine.ParserPhase.WIKI_PARSER_URL_PHASE;
							}
							if(oParser.getName() != null && oParser.getName().equals(DicParserDefine.ParserEvent.WIKI_PARSER_IMAGE_TAG))
							{
								if(oParsingNodeItem != null){
									// Attributes are read by position, not by name: the first as
									// source, the second as width, the third as height.
									oParsingNodeItem.m_strImgSource = oParser.getAttributeValue(0);
									oParsingNodeItem.m_nImgWidth = Integer.valueOf(oParser.getAttributeValue(1));
									oParsingNodeItem.m_nImgHeight = Integer.valueOf(oParser.getAttributeValue(2));
								}
							}
							break;
						case XmlPullParser.END_TAG :
							//put node
							if(oParser.getName() != null && oParser.getName().equals(DicParserDefine.ParserEvent.WIKI_PARSER_ITEM_TAG))
							{
								if(oParsingNodeItem != null)
								{
									// The parser thread writes into its own data item. The
									// handler takes it only after the RESULT_PARSING message.
									m_oDataItem.setItem(oParsingNodeItem);
								}
							}
							
							break;
						case XmlPullParser.TEXT :
							if(phase == DicParserDefine.ParserPhase.WIKI_PARSER_QUERY_PHASE)
							{
								m_oDataItem.m_strQueryText = oParser.getText();
							}
							else if(phase == DicParserDefine.ParserPhase.WIKI_PARSER_TEXT_PHASE)
							{
								if(oParsingNodeItem != null)
									oParsingNodeItem.m_strText = oParser.getText();
							}
							else if(phase == DicParserDefine.ParserPhase.WIKI_PARSER_DESCRIPTION_PHASE)
							{
								if(oParsingNodeItem != null)
									oParsingNodeItem.m_strDescription = oParser.getText();
							}
							else if(phase == DicParserDefine.ParserPhase.WIKI_PARSER_URL_PHASE)
							{
								if(oParsingNodeItem != null)
									oParsingNodeItem.m_strURL = oParser.getText();
							}
							break;
					}
					nParserEvent = oParser.next();
				}
			}catch (Exception e){
				oLookupMsg.what = DicEventDefine.DIC_MSG_ERROR_OCCURED;
			}
			
			// A pending stop overrides the result, error bit included.
			if(m_bLookupStop == true){
				oLookupMsg.what = DicEventDefine.DIC_MSG_LOOKUP_STOP;
			}else {
				// 0x00 or 0x01 gains the parsing bit, giving 0x04 on success and 0x05 on failure.
				oLookupMsg.what|= DicEventDefine.DIC_MSG_RESULT_PARSING;
			}

			//hand the result over to the handler thread
			oLookupMsg.obj = this;
			// The thread itself travels in obj so the handler can tell whether it is still the
			// current parser.
			m_oLookupHandler.sendMessage(oLookupMsg);
		}
	}
	
	////////////////////////////////////////////////////////////////////////////////////////
	//LookupRequestThread New Look
	////////////////////////////////////////////////////////////////////////////////////////
	public class LookupRequestThread extends Thread 
	{
		String m_strRequestUrl;
		/**
		 * Stays empty unless the server answers 200.
		 */
		String m_strResult = "";
		
		//constructor
		public LookupRequestThread(String a_strRequestUrl)
		{
			m_strRequestUrl = a_strRequestUrl;
			// Runs on the calling thread, clearing the shared result before the new request
			// starts.
			m_strLookupRequestResult = "";
		}

		public void run()
		{   
			//flag
			Message oRequestMsg = Message.obtain();
			oRequestMsg.what = DicEventDefine.DIC_MSG_ERROR_NOT_OCCURED;
			
			//get xml string
			StringBuilder oResultXml	= new StringBuilder();
            String strLineString;
            
            try
            {
            	URL oUrl = new URL(m_strRequestUrl);
	            HttpURLConnection oConnection = (HttpURLConnection) oUrl.openConnection();
	            if ( oConnection != null )
	            {
	            	oConnection.setConnectTimeout(NETWORK_CONNECTION_TIMEOUT);
	            	oConnection.setUseCaches(NETWORK_CACHE_AVAILABLE);
	            	// Any other status leaves the result empty with no error bit, so the handler
	            	// still starts a parser on the empty string.
	            	if ( oConnection.getResponseCode() == HttpURLConnection.HTTP_OK )
	            	{
	            		BufferedReader oReader = new BufferedReader(new InputStreamReader(oConnection.getInputStream()));
	            		// The stop flag is checked before each line so a cancel ends the download
	            		// early; lines are joined without separators.
	            		while(m_bLookupStop == false)
						{
	            			strLineString = oReader.readLine();
	            			if(strLineString == null)
								break;
	            			
	            			oResultXml.append(strLineString);
						}
	            		oReader.close();
	            		
						m_strResult = oResultXml.toString();
	            	}
	            	oConnection.disconnect();
	            }
            }
            catch (Exception e)
            {
            	oRequestMsg.what = DicEventDefine.DIC_MSG_ERROR_OCCURED;
            }

			// Same encoding as the parser: 0x02 on success, 0x03 on failure, or a bare stop.
			if(m_bLookupStop == true){
				oRequestMsg.what = DicEventDefine.DIC_MSG_LOOKUP_STOP;
			}else {
				oRequestMsg.what|= DicEventDefine.DIC_MSG_RESULT_REQUEST;
			}

			//hand the result over to the handler thread
			oRequestMsg.obj = this;
			// The thread itself travels in obj so the handler can drop it once a newer request or
			// a stop has replaced it.
			m_oLookupHandler.sendMessage(oRequestMsg);	
		}
	}
}
