/*
 * Shows a dictionary popup for a tapped word. A lookup builds a feed URL from the word and a
 * source/target language pair, fetches it on one worker thread, parses the XML on a second, and
 * renders the primary meanings and related phrases into a scrolling popup near the tap point. Both
 * workers report back by posting messages to a Handler created on the constructing thread, and
 * that Handler makes every view change and starts the parser once the fetch succeeds. The caller,
 * the Handler and the workers share the busy flag isManagerDoingSomething and the stop flag
 * m_bLookupStop. A lookup requested while another is running sets the stop flag and is queued in
 * the JobWaiting fields, and the Handler starts it once the running thread reports the stop. Two
 * drop-down popups list languages loaded from resources; picking one relabels its button and
 * reruns the lookup for the current word.
 */
package com.privenex.uxcontrol.uicontrol.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.privenex.PolarisOfficeForTablet.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class UiGoogleDictionary{
	
	/** 
	 *      구글 사전
	 *      구글사전에 접근할 때 hl 파라미터에 따라 답해주는 XML의 언어를 바꿀 수 있다.
	*/

	private final String Dictionary_URL_Default_google	 = "https://www.google.com/dictionary/feeds?client=ig&langpair=en|ko&q={0}&hl=ko";
	/**
	 * buildLookupUrl_google joins the prefix, infix and postfix around the "source|target" pair
	 * and the encoded word, so the hl=ko postfix is part of every built URL.
	 */
	private final String Dictionary_URL_prefix_google = "https://www.google.com/dictionary/feeds?client=ig&langpair=";
	private final String Dictionary_URL_infix_google = "&q=";
	private final String Dictionary_URL_postfix_google = "&hl=ko";
	
	private final 	String Translate_URL_Default_google	= "http://www.google.com/translate_a/t?ie=utf-8&oe=UTF8&client=ig&text=%EC%95%BC%EA%B7%BC%EC%9D%84%20%ED%95%98%EB%8B%A4&sl=ko&tl=fr&hl=ko";
	
	
	
	/**
	 * Milliseconds, applied only as the connect timeout of each request connection; no read
	 * timeout is set.
	 */
	private final int NETWORK_CONNECTION_TIMEOUT = 5000;
	private final boolean NETWORK_CACHE_AVAILABLE = false;
	
	/**
	 * Starting size of the result popup in pixels. The height is overwritten by the content
	 * holder's layout listener once results are laid out.
	 */
	private final int DIC_POPUP_WIDTH = 500;
	private final int DIC_POPUP_HEIGHT = 150;
	private final int DIC_POPUP_MARGIN = 0;
	private final int DIC_POPUP_FIX_TOP = 50; 
	/**
	 * Size in pixels of each language drop-down popup, shared by the source and target selectors.
	 */
	private final int DIC_SELETOR_WIDTH = 167;						
	private final int DIC_SELETOR_HEIGHT = 300;
	
	private View m_oPopupParent;									//팝업 부모 객체(현재는 메인 에디터 영역 전체)
	private PopupWindow m_oDictionaryWindow;						//사전을 보여줄 팝업윈도우
	private PopupWindow m_oSourceLanSelector;						//소스언어 선택 팝업 윈도우
	private PopupWindow m_oTargetLanSelector;						//타겟언어 선택 팝업 윈도우
	private LinearLayout m_oWindowLayout;							//사전 팝업 윈도우 안의 프레임 레이아웃
	private ScrollView m_oScrollView;								//결과가 예상보다 커질 경우를 대비한 스크롤뷰
	private LinearLayout m_oContentHolder;							//탐색한 결과를 붙여넣을 레이아웃
	private LinearLayout m_oSelectorHolder;							//언어선택버튼 두개를 붙어넣을 레이아웃
	
	private Button m_oSourceButton;									//소스 언어 선택용 드롭다운 버튼
	private Button m_oTargetButton;									//타겟 언어 선택용 드롭다운 버튼
	
	private ListView m_oSourceLangListView;							//드롭다운 결과를 뿌릴 소스언어선택 리스트뷰 객체
	private ListView m_oTargetLangListView;							//드롭다운 결과를 뿌릴 타겟언어선택 리스트뷰 객체
	private LanguageListAdapter m_oSourceLangAdapter;				//소스언어 선택용 어댑터 객체
	private LanguageListAdapter m_oTargetLangAdapter;				//타겟언어 선택용 어댑터 객체
	
	private TextView m_oSourceBtnText;
	private TextView m_oTargetBtnText;
	
	private Context m_oContext;										//부모 액티비티의 컨텍스트
	private View m_oView;											//생성 시 전달받은 뷰
	
	/**
	 * Set through setDictionaryData on each five-argument lookup. doIfJobWaiting reuses it to
	 * place the popup for a queued job.
	 */
	private int m_nSelectPositionX;									//클릭한 x좌표
	private int m_nSelectPositionY;									//클릭한 y좌표
	/**
	 * Recorded only when the popup is first shown. Later updates resize a showing window without
	 * moving it.
	 */
	private int m_nWindowPositionX;									//팝업창의 x좌표(영역 시작점)
	private int m_nWindowPositionY;									//팝업창의 y좌표(영역 시작점)
	
	
	/**
	 * On a successful parse the handler swaps in the parser thread's own lists here, then clears
	 * them after rendering.
	 */
	private List<DicCompartmentItem> m_listPrimaryItemList;			//구글사전 기본결과값, 다중사전 기본결과 컨테이너 리스트
	private List<DicCompartmentItem> m_listPhraseItemList;			//구글사전 숙어결과값 컨테이너 리스트
	
	private Handler m_oLookupHandler;								//조회객체처리용 메시지 핸들러
	/**
	 * The handler compares a message's sender with these two references and drops reports from any
	 * other thread, so replacing or nulling them silences an old worker.
	 */
	private LookupParserThread m_oLookupParserThread;				//결과 파싱용 스레드
	private LookupRequestThread m_oLookupRequestThread;				//결과값용 url request 스레드
	
	private String m_strLookupUrl;
	private String m_strSourceLanguage;
	/**
	 * The JobWaiting trio holds a lookup requested while another was in flight. When nothing is
	 * queued it equals the current trio, which is what doIfJobWaiting checks.
	 */
	private String m_strJobWaitingSourceLanguage;
	private String m_strTargetLanguage;
	private String m_strJobWaitingTargetLanguage;
	private String m_strLookupWord;
	private String m_strJobWaitingLookupWord;
	private String m_strLookupRequestResult;
	
	/**
	 * Set by cancel. The request thread checks it between lines it reads, both workers check it
	 * before reporting, and while it is true the handler turns every message into a stop.
	 */
	public boolean m_bLookupStop;
	/**
	 * True from the start of a lookup until the handler finishes, fails or stops it. While true, a
	 * new request is queued instead of started.
	 */
	public boolean isManagerDoingSomething;

	/**
	 * Built in createPopup from two parallel resource arrays and shared by both drop-down adapters
	 * and the name/code conversions.
	 */
	List<LanguageItem> m_oLangList;


	//생성자
	public UiGoogleDictionary(Context a_oContext, View a_oView) {
		
		// The context must be an Activity, because createPopup casts it to find the popup's parent
		// view.
		m_oContext = a_oContext;
		m_oView = a_oView;
		
		//초기 언어 설정 값 일단 영문으로 디폴트 값 잡음
		m_strSourceLanguage = DicLanDefine.LAN_EN;
		// The waiting values start equal to the current ones, so doIfJobWaiting sees no queued job
		// until a lookup is requested during another.
		m_strJobWaitingSourceLanguage = DicLanDefine.LAN_EN;
		m_strTargetLanguage = DicLanDefine.LAN_EN;
		m_strJobWaitingTargetLanguage = DicLanDefine.LAN_EN;
		
		//마찬가지
		m_strLookupWord = "0";
		m_strJobWaitingLookupWord = "0";
		
		//마찬가지 디폴트값
		m_strLookupUrl = Dictionary_URL_Default_google;
		
		// The result lists are created before the handler and popups exist. createPopup also fills
		// m_oLangList, which getLanguageString needs for the initial button labels.
		initDictionaryData();
		
		createHandler();
		createPopup();
	}
	
	/**
	 * Returns the last response text, which the handler copies from the request thread before
	 * parsing. The request thread's constructor resets it to an empty string.
	 */
	public String getResult() {
		return m_strLookupRequestResult;
	}
	
	
	
	/*=======핸들러 이벤트 메시지 정의 설정=======*/
	public interface DicEventDefine
	{
		/**
		 * Each value is a single bit, so a worker can OR the error bit with its phase bit. For
		 * example, a failed request sends 0x01 | 0x02 = 0x03, and the handler splits that back
		 * into an error flag and phase 0x02.
		 */
		public static final int DIC_MSG_ERROR_NOT_OCCURED	= 0x00;
		public static final int DIC_MSG_ERROR_OCCURED		= 0x01;
		public static final int DIC_MSG_RESULT_REQUEST		= 0x02;
		public static final int DIC_MSG_RESULT_PARSING		= 0x04;
		public static final int DIC_MSG_LOOKUP_OTHER		= 0x08;
		public static final int DIC_MSG_LOOKUP_STOP			= 0x10;
		public static final int DIC_MSG_SHOW_RESULT			= 0x20;	
		public static final int DIC_MSG_NETWORK_FAIL		= 0x40;
		public static final int DIC_MSG_PARSING_FAIL		= 0x80;
	}
	/*=======핸들러 이벤트 메시지 정의 설정 끝=======*/
	
	
	
	/*=======액센트사전지원언어 정의 및 구조=======*/
	public interface DicLanDefine
	{
		/**
		 * These codes go verbatim into the langpair parameter as "source|target", e.g. "en|ko".
		 */
		public static final String LAN_UNKNOWN = "unknown";
		public static final String LAN_EN = "en";
		public static final String LAN_KR = "ko";
		public static final String LAN_FR = "fr";
		public static final String LAN_RU = "ru";
		public static final String LAN_ES = "es";
		public static final String LAN_DE = "de";
		public static final String LAN_IT = "it";
		public static final String LAN_PT = "pt";
		public static final String LAN_EL = "el";
		public static final String LAN_BG = "bg";
		public static final String LAN_SR = "sr";
		public static final String LAN_HR = "hr";
		public static final String LAN_ZH_CN = "zh-CN";
		public static final String LAN_ZH_TW = "zh-TW";
		public static final String LAN_TH = "th";
		public static final String LAN_CS = "cs";
		public static final String LAN_FI = "fi";
		
	}
	
	public interface DicLanString
	{
		/**
		 * Each display name pairs with the code of the same member name in DicLanDefine.
		 */
		public static final String LAN_UNKNOWN = "Unknown";
		public static final String LAN_EN = "English";
		public static final String LAN_KR = "Korean";
		public static final String LAN_FR = "French";
		public static final String LAN_RU = "Russian";
		public static final String LAN_ES = "Spanish";
		public static final String LAN_DE = "German";
		public static final String LAN_IT = "Italian";
		public static final String LAN_PT = "Portuguese";
		public static final String LAN_EL = "Greek";
		public static final String LAN_BG = "Bulgarian";
		public static final String LAN_SR = "Serbian";
		public static final String LAN_HR = "Croatian";
		public static final String LAN_ZH_CN = "Chinese (Simplified)";
		public static final String LAN_ZH_TW = "Chinese (Traditional)";
		public static final String LAN_TH = "Thai";
		public static final String LAN_CS = "Czech";
		public static final String LAN_FI = "Finnish";
	}

	
	
	
	/*======액센트사전 지원 언어 정의 및 구조 끝======*/
	
	
	/*======파서 처리 이벤트 메시지 정의=======*/
	public class DicParserDefine
	{
		/**
		 * The phase numbers follow the same order as the tag names in ParserEvent. The parser
		 * below matches on the tag names directly.
		 */
		public class ParserPhase
		{
			private static final int GOOGLE_PARSER_DICTIONARYPAGE_PHASE = 0;

			private static final int GOOGLE_PARSER_RESULT_PHASE = 1;
			private static final int GOOGLE_PARSER_PRIMARY_PHASE = 2;
			private static final int GOOGLE_PARSER_PHRASE_PHASE = 3;
			private static final int GOOGLE_PARSER_PRONUNGRUP_PHASE = 4;
			private static final int GOOGLE_PARSER_TERM_PHASE = 5;
			private static final int GOOGLE_PARSER_TEXT_PHASE = 6;		
			private static final int GOOGLE_PARSER_AVAILABLELANG_PHASE = 7;	
		}

		public class ParserEvent
		{
			/**
			 * Tag and attribute names are compared case-sensitively against the names the pull
			 * parser reports.
			 */
			private static final String GOOGLE_PARSER_DICTIONARYPAGE_TAG = "DictionaryPage";
			private static final String GOOGLE_PARSER_RESULT_TAG = "result";
			private static final String GOOGLE_PARSER_PRIMARY_TAG = "primary";
			private static final String GOOGLE_PARSER_PHRASE_TAG = "related_phrase";
			private static final String GOOGLE_PARSER_PRONUNGRUP_TAG = "PronunciationGroup";
			private static final String GOOGLE_PARSER_TERM_TAG = "term";
			private static final String GOOGLE_PARSER_TEXT_TAG = "text";
			private static final String GOOGLE_PARSER_AVAILABLELANG_TAG = "AvailableLanguages";
			
			private static final String GOOGLE_PARSER_TYPE_ATTR = "type";
			private static final String GOOGLE_PARSER_LANGUAGE_ATTR = "language";
			private static final String GOOGLE_PARSER_SOURCELANGUAGE_ATTR = "source_language";
		}
	}
	/*=======파서 처리 이벤트 메시지 정의 끝=======*/
	
	/*=======파서 컨테이너 객체 정의=======*/	
	public class DicParsingNodeItem							//파싱해서 얻어낸 단일 항목 컨테이너
	{
		/**
		 * -1 means not set. The parser fills it from the term element's first attribute, parsed as
		 * an integer.
		 */
		private int m_nLanguageIndex;
		/**
		 * constructPopup reads this only for phrase compartments: 0 renders as a phrase title, 1
		 * as phrase text, and any other value is skipped.
		 */
		private int m_nTypeIndex;
		private String m_strTransText;
		
		//생성자
		public DicParsingNodeItem() {
			m_nLanguageIndex = -1;
			m_nTypeIndex = -1;
			m_strTransText = null;
		}

		public void setLanguage(int a_nIndex) {
			m_nLanguageIndex = a_nIndex;
		}
		
		public void setType(int a_nIndex) {
			m_nTypeIndex = a_nIndex;
		}
		
		public void setText(String a_strText) {
			m_strTransText = a_strText;
		}
		
		public int getLanguage(){
			return m_nLanguageIndex;
		}
		
		public int getType(){
			return m_nTypeIndex;
		}
		
		public String getText(){
			return m_strTransText;
		}

	}
	
	
	/**
	 * Items are stored in document order. For a primary compartment, index 0 is the headword,
	 * index 1 is the pronunciation when hasPronoun is true, and the rest are meanings.
	 */
	public class DicCompartmentItem						//파싱 항목들을 묶는 구획(기본결과 또는 숙어) 컨테이너
	{
		private int m_nSourceLanguageIndex;
		private boolean m_bHasPronoun;
		
		List<DicParsingNodeItem> m_listParsingItemList;			//List의 아이템은 Parsing Node 객체
		
		//생성자
		public DicCompartmentItem() {
			m_nSourceLanguageIndex = -1;
			m_bHasPronoun = false;
			
			m_listParsingItemList = new ArrayList<DicParsingNodeItem>();
		}
		
		/**
		 * Empties the item list but keeps the compartment, so a list holding it can be cleared
		 * afterwards.
		 */
		public void clear()
		{
			if(m_listParsingItemList != null)
			{
				m_listParsingItemList.clear();
			}
		}
		
		public void setSourceLanguage(int a_nIndex) {
			m_nSourceLanguageIndex = a_nIndex;
		}
		
		public int getSourceLanguage(){
			return m_nSourceLanguageIndex;
		}
		
		public void setItem(DicParsingNodeItem a_oItem){
			if(m_listParsingItemList != null){
				m_listParsingItemList.add(a_oItem);
			}
		}
		
		public List<DicParsingNodeItem> getItemList() {
			return m_listParsingItemList;
		}
		
		/**
		 * Counts stored items, pronunciation included when present.
		 */
		public int getSize(){
			return m_listParsingItemList.size();
		}
		
		public void setPronoun(){
			m_bHasPronoun = true;
		}
		
		public boolean hasPronoun() {
			return m_bHasPronoun;
		}
		
	}
	
	
// 언어 선택 드롭다운 버튼에 표시할 언어 항목
	public class LanguageItem
	{
		/**
		 * strDefine is the language code sent in URLs; strString is the name shown on buttons and
		 * list rows.
		 */
		String strDefine;
		String strString;
		
		public LanguageItem(String a_strDefine, String a_strString)
		{
			strDefine = a_strDefine;
			strString = a_strString;
		}
		
		public String getLangString()
		{
			return strString;
		}
		
		public String getLangDefine()
		{
			return strDefine;
		}
	}
	
	
	/**
	 * One adapter is bound to each drop-down button. A row click relabels that button and asks the
	 * handler to repeat the lookup.
	 */
	private class LanguageListAdapter extends ArrayAdapter<LanguageItem> {
		
		private Button m_oDropDownBtn = null; 										//각각의 어댑터에 속한 드롭다운버튼을 구분하기 위해 사용한다
		
	    /**
	     * Caches the row's name TextView so a recycled row does not search its layout again.
	     */
	    class ListItemViewHolder {
	        View m_oView;
	        TextView m_oNameView;						//드롭다운 결과의 테이블 하나(언어 이름 출력할 곳)를 담는 객체

	        ListItemViewHolder(View a_bView) {
	            m_oView = a_bView;
	        }

	        public TextView getNameView() {
	            // The TextView is looked up lazily on first use and kept for later binds of the
	            // same row view.
	            if (m_oNameView == null) {
	                m_oNameView = (TextView) m_oView.findViewById(R.id.name);
	            }
	            return m_oNameView;
	        }
	    }

	    public LanguageListAdapter(Context context, List<LanguageItem> items,
	    		Button a_oDropDownBtn) {
	        // Passes resource 0 because getView inflates its own row layout and never uses the
	        // superclass's default view.
	        super(context, 0, items);
	        m_oDropDownBtn = a_oDropDownBtn;
	    }

	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	        View view;
	        ListItemViewHolder viewHolder;
	        // A null convertView means a new row is inflated and tagged with a holder. Otherwise
	        // the recycled row and its holder are reused.
	        if (convertView == null)
	        {
	            LayoutInflater inflater = (LayoutInflater) getContext()
	                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	            view = inflater.inflate(R.layout.frame_dictionary_lang_listitem,
	                    null);
	            // Rows fill the list's width and wrap their height.
	            AbsListView.LayoutParams oLayoutParameter = new AbsListView.LayoutParams(
	            		AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
	            view.setLayoutParams(oLayoutParameter);
	            
	            viewHolder = new ListItemViewHolder(view);
	            view.setTag(viewHolder);
	        }
	        else {
	            view = convertView;
	            viewHolder = (ListItemViewHolder) view.getTag();
	        }

	        final LanguageItem oItem = getItem(position);
	        TextView oName = viewHolder.getNameView();
	        oName.setText(oItem.getLangString());
	        
	        //드롭다운된 리스트에서 개별 결과 항목을 선택했을 때 처리될 이벤트
	        view.setOnClickListener(new View.OnClickListener()
	        {
				@Override
				public void onClick(View v) {
					ListItemViewHolder oSelectedHolder = (ListItemViewHolder) v.getTag();
					// The button text becomes the language name. The handler later maps that name
					// back to a code with getLanguageDefine.
					m_oDropDownBtn.setText(oSelectedHolder.getNameView().getText());
					
					// The lookup is posted to the handler instead of run here, so the selectors
					// are dismissed and the lookup restarted on the handler's thread.
					Message oMessage = Message.obtain();
					oMessage.what = DicEventDefine.DIC_MSG_LOOKUP_OTHER;
					m_oLookupHandler.sendMessage(oMessage);
				}
	        });		

	        return view;
	    }
	}
	
	/*=======컨테이너 객체 정의 끝=======*/
	
	

	
	
	/*=======사전 랜더링 조작부분=======*/
	//사전 조작을 위한 기본 환경 초기 설정
	public void initDictionaryData(){
		// Existing lists are emptied and reused. On the first call they are created.
		if(m_listPrimaryItemList != null)
		{
			for (DicCompartmentItem a_oItem : m_listPrimaryItemList)
			{
				a_oItem.clear();
			}
			m_listPrimaryItemList.clear();
		}
		else
		{
			m_listPrimaryItemList = new ArrayList<DicCompartmentItem>();
		}
		
		
		if(m_listPhraseItemList != null)
		{
			for (DicCompartmentItem a_oItem : m_listPhraseItemList)
			{
				a_oItem.clear();
			}
			m_listPhraseItemList.clear();
		}
		else
		{
			m_listPhraseItemList = new ArrayList<DicCompartmentItem>();
		}
		

		// Resetting both flags here ends any busy state, so callers rely on it only once a lookup
		// has finished or stopped.
		m_bLookupStop = false;
		isManagerDoingSomething = false;
	}
	
	/*=======핸들러 생성 및 조작=======*/
	public void createHandler(){																										//핸들러 생성(메시지에 따른 이벤트 처리를 위함)
		// Handler() binds to the Looper of the calling thread, so this must run on a thread with a
		// Looper, normally the UI thread, because every branch below touches views.
		m_oLookupHandler = new Handler()
	    {
	    	@Override
	    	public void handleMessage(Message msg)
	    	{
	    		// Checks the error bit. For example, 0x03 yields true and 0x02 yields false.
	    		boolean bError = ((msg.what & DicEventDefine.DIC_MSG_ERROR_OCCURED) == DicEventDefine.DIC_MSG_ERROR_OCCURED);			//각 이벤트 동작이 에러 상태인지 아닌지 판별(인터넷연결, 검색결과)
	    		
	    		// Clears the error bit to leave the phase. For example, 0x03 & ~0x01 = 0x02, the
	    		// request phase.
	    		int nResult = msg.what & ~DicEventDefine.DIC_MSG_ERROR_OCCURED;
	    		
	    		// A lookup thread that a stop has let go (or a newer lookup replaced) no longer reports.
	    		if(msg.obj instanceof Thread && msg.obj != m_oLookupRequestThread && msg.obj != m_oLookupParserThread) return;
	    		
	    		// While a stop is pending, every message, including a show or language-change
	    		// request, is handled as a stop.
	    		if(m_bLookupStop) nResult = DicEventDefine.DIC_MSG_LOOKUP_STOP;
	    		
	    		switch(nResult)
	    		{
	    		case DicEventDefine.DIC_MSG_RESULT_REQUEST:
	    			// The flags and lists are reset before the message is shown, so the next
	    			// request starts fresh instead of being queued.
	    			if(bError) 		
	    			{
	    				m_bLookupStop = false;
	    				isManagerDoingSomething = false;
	    				initDictionaryData();
	    				
	    				constructPopup("Network error occured", true);
		    		}
	    			else
	    			{			
	          			// Parsing runs on a second worker thread, started from the handler only
	          			// after the request thread has read the response text, which is stored
	          			// here in m_strLookupRequestResult.
	          			m_strLookupRequestResult = m_oLookupRequestThread.m_strResult;
	          			// The response text is read from the field of the current request thread,
	          			// which the sender check above has just matched.
	          			m_oLookupParserThread = new LookupParserThread(m_strLookupRequestResult);
	          			m_oLookupParserThread.start();
	    			}
		    		break;
		    		
	    		case DicEventDefine.DIC_MSG_RESULT_PARSING:
	    			if(bError)
	    			{
	    				m_bLookupStop = false;
	    				isManagerDoingSomething = false;
	    				initDictionaryData();
	    				
	    				constructPopup("Data parsing failed", true);	    		
	    			}
	    			else
	    			{
	    				m_bLookupStop = false;
	    				isManagerDoingSomething = false;
	    				// The lists now refer to the parser thread's own containers. The
	    				// initDictionaryData call after rendering empties them, which is harmless
	    				// once their texts have been copied into views.
	    				m_listPrimaryItemList = m_oLookupParserThread.m_listPrimaryItems;
	    				m_listPhraseItemList = m_oLookupParserThread.m_listPhraseItems;
	    				constructPopup();
	    				// Rendering happens before this clear because it also resets the busy and
	    				// stop flags.
	    				initDictionaryData();
	    			}
		    		break;
		    		
	    		case DicEventDefine.DIC_MSG_LOOKUP_OTHER:
	    			
	    			// Both selectors are dismissed even though only one was open, so the order of
	    			// the two calls does not matter.
	    			m_oSourceLanSelector.dismiss();
	    			m_oTargetLanSelector.dismiss();
	    			
	    			// The word stays the last one looked up. Only the languages change, taken from
	    			// the button labels; a label missing from the list yields "unknown".
	    			operateDictionary(m_strLookupWord,
	    							  getLanguageDefine((String)m_oSourceButton.getText()),
	    							  getLanguageDefine((String)m_oTargetButton.getText()));
	    			
	    			break;
	    			
	    		case DicEventDefine.DIC_MSG_LOOKUP_STOP:
	    			m_bLookupStop = false;
	    			isManagerDoingSomething = false;
	    			// Nulling the thread references makes the sender check drop any later report
	    			// from the stopped threads.
	    			m_oLookupRequestThread = null;
	    			m_oLookupParserThread = null;
	    			// A queued lookup, if any, starts here. Otherwise the stopped lookup's data is
	    			// cleared.
	    			if(!doIfJobWaiting()) initDictionaryData();
	    			break;	    
    			
	    		case DicEventDefine.DIC_MSG_SHOW_RESULT:
	    			// Posted by the content layout listener after it resizes the window, so the
	    			// popup is shown or updated at its new height.
	    			showPopup(true);
	    			
	    			break;
	    		}
	    	}
	    };
		
	}
	

	//팝업 설정
	public void createPopup(){
		
		// Popups are anchored to this activity view, so the Activity must already have set a
		// layout that contains it.
		m_oPopupParent = ((Activity) m_oContext).findViewById(R.id.holder_layout_word_document_view);				//팝업창을 띄울때의 thread 내부가 아닌 부모 액티비티에 속하게 됨
		m_oWindowLayout = (LinearLayout)View.inflate(m_oContext, R.layout.frame_dictionary_popupwindow, null);		//뷰를 관리할 수 있게 레이아웃 오브젝트로 읽어옴 
		// The final true makes the window focusable, so it takes key events such as Back.
		m_oDictionaryWindow = new PopupWindow(m_oWindowLayout, DIC_POPUP_WIDTH, DIC_POPUP_HEIGHT, true);
	    m_oDictionaryWindow.setAnimationStyle(-1);
	    m_oDictionaryWindow.setClippingEnabled(true);
	    m_oDictionaryWindow.setOutsideTouchable(true);
	    // A background drawable lets the window react to outside touches and Back, which
	    // setOutsideTouchable needs.
	    m_oDictionaryWindow.setBackgroundDrawable(new BitmapDrawable());							//Back키 누를경우 팝업이 사라지도록 백그라운드 Drawable 설정
	    m_oDictionaryWindow.setTouchInterceptor(new View.OnTouchListener()									//터치 이벤트는 가로채지 않음
	    {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
	    });
	    
	    
	    m_oScrollView = (ScrollView)m_oWindowLayout.findViewById(R.id.dic_scrollview);					//창 이동을 처리하기 위한 스크롤뷰 등록
	    m_oContentHolder = (LinearLayout)m_oWindowLayout.findViewById(R.id.dic_contentholder);			//하위 컨텐츠 항목을 관리할 VBOX 레이아웃 객체 
	    // Each time the results are laid out, the window height is fitted to the content and a
	    // show request is posted.
	    m_oContentHolder.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {				//컨텐츠 홀더의 높이를 잡아서 뷰를 조정한다
			
			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom,
					int oldLeft, int oldTop, int oldRight, int oldBottom) {
				// The content height is capped at 300 and 103 pixels of frame are added. For
				// example, content of 120 gives 223, and content of 500 gives 403.
				int nHeight = bottom - top;
				if(nHeight > 300) nHeight = 300; 
				m_oDictionaryWindow.setHeight(nHeight + 103);						//대충 맞는듯
				
				
				Message oMessage = Message.obtain();
				oMessage.what = DicEventDefine.DIC_MSG_SHOW_RESULT;
				m_oLookupHandler.sendMessage(oMessage);
			}
		});
	    m_oSelectorHolder = (LinearLayout)m_oWindowLayout.findViewById(R.id.dic_lanselectholder);		//언어선택을 위한 컨테이너 
	        
	    
	    // The two resource arrays are paired by index. The loop runs over the code array, so the
	    // name array must be at least as long.
	    String[] strLangDefineArray = m_oContext.getResources().getStringArray(R.array.dictionary_language_define_set);
	    String[] strLangStringArray = m_oContext.getResources().getStringArray(R.array.dictionary_language_string_set);
	    m_oLangList = new ArrayList<LanguageItem>();
	    
	    for(int nCnt = 0; nCnt < strLangDefineArray.length; nCnt++)
	    {
	    	LanguageItem oItem = new LanguageItem(strLangDefineArray[nCnt], strLangStringArray[nCnt]);
	    	m_oLangList.add(oItem);
	    }
	    
	    
	    LinearLayout oSelectorLayout = (LinearLayout)View.inflate(m_oContext, R.layout.frame_dictionary_item_lanselector, null);			//뷰를 관리할 수 있게 레이아웃 오브젝트로 읽어옴 
	    
	    m_oSourceButton = (Button)oSelectorLayout.findViewById(R.id.dic_btn_source_language);
	    // Opens the source selector just below the button, using the button's on-screen position.
	    m_oSourceButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int[] location = {0, 0};
				m_oSourceButton.getLocationOnScreen(location);
		    
				m_oSourceLanSelector.showAtLocation(m_oPopupParent, Gravity.NO_GRAVITY, location[0], location[1] + m_oSourceButton.getHeight());
			}
	    });
	    m_oSourceButton.setText(getLanguageString(m_strSourceLanguage));  
	    
	    m_oTargetButton = (Button)oSelectorLayout.findViewById(R.id.dic_btn_target_language);
	    m_oTargetButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int[] location = {0, 0};
				m_oTargetButton.getLocationOnScreen(location);
		    
				m_oTargetLanSelector.showAtLocation(m_oPopupParent, Gravity.NO_GRAVITY, location[0], location[1] + m_oTargetButton.getHeight());
			}
	    });    
	    m_oTargetButton.setText(getLanguageString(m_strTargetLanguage)); 
	    m_oSelectorHolder.addView(oSelectorLayout);														//언어설정버튼 레이아웃을 컨테이너 레이아웃에 넣어주기 
	    
	    
	    LinearLayout oSourceListLayout = (LinearLayout)View.inflate(m_oContext, R.layout.frame_dictionary_selectorpopup, null);			//뷰를 관리할 수 있게 레이아웃 오브젝트로 읽어옴 
	    // Each selector popup hosts a ListView created in code, added to the dic_langlistholder
	    // view of a separately inflated layout.
	    m_oSourceLanSelector = new PopupWindow(oSourceListLayout, DIC_SELETOR_WIDTH, DIC_SELETOR_HEIGHT, true);
	    m_oSourceLanSelector.setAnimationStyle(-1);

	    m_oSourceLanSelector.setClippingEnabled(true);
	    m_oSourceLanSelector.setOutsideTouchable(true);
	    m_oSourceLanSelector.setBackgroundDrawable(new BitmapDrawable());							//Back키 누를경우 팝업이 사라지도록 백그라운드 Drawable 설정
	    
	    m_oSourceLanSelector.setTouchInterceptor(new View.OnTouchListener()									//터치 이벤트는 가로채지 않음
	    {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
	    });	    
	    
	
	    m_oSourceLangListView = new ListView(m_oContext);
	    
	    // Both adapters share m_oLangList, so both lists show the same languages in the same
	    // order.
	    m_oSourceLangAdapter = new LanguageListAdapter(m_oContext, m_oLangList, m_oSourceButton);
	    m_oSourceLangListView.setAdapter(m_oSourceLangAdapter);
	    LinearLayout oSourceLanHolder = (LinearLayout)oSourceListLayout.findViewById(R.id.dic_langlistholder);
	    oSourceLanHolder.addView(m_oSourceLangListView);
	    
	    
	    LinearLayout oTargetListLayout = (LinearLayout)View.inflate(m_oContext, R.layout.frame_dictionary_selectorpopup, null);			//뷰를 관리할 수 있게 레이아웃 오브젝트로 읽어옴 
	    m_oTargetLanSelector = new PopupWindow(oTargetListLayout, DIC_SELETOR_WIDTH, DIC_SELETOR_HEIGHT, true);
	    m_oTargetLanSelector.setAnimationStyle(-1);
	    
	    m_oTargetLanSelector.setClippingEnabled(true);
	    m_oTargetLanSelector.setOutsideTouchable(true);
	    m_oTargetLanSelector.setBackgroundDrawable(new BitmapDrawable());							//Back키 누를경우 팝업이 사라지도록 백그라운드 Drawable 설정
	    m_oTargetLanSelector.setTouchInterceptor(new View.OnTouchListener()										//터치 이벤트는 가로채지 않음
	    {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
	    });
	    
	    
	    m_oTargetLangListView = new ListView(m_oContext);
	    
	    m_oTargetLangAdapter = new LanguageListAdapter(m_oContext, m_oLangList, m_oTargetButton);
	    m_oTargetLangListView.setAdapter(m_oTargetLangAdapter);
	    LinearLayout oTargetLanHolder = (LinearLayout)oTargetListLayout.findViewById(R.id.dic_langlistholder);
	    oTargetLanHolder.addView(m_oTargetLangListView);	   

	}
	
	/**
	 * Replaces the content with one text line and shows or hides the popup. It is used for the
	 * loading, error and not-found messages.
	 */
	public void constructPopup(String a_strTemporaryString, boolean a_bShow){			//Network error, Loading 등 단순 메시지 표시용
		// Clearing first keeps earlier results from stacking above the new message.
		m_oContentHolder.removeAllViews();
		
		LinearLayout oLayout = (LinearLayout)View.inflate(m_oContext, R.layout.frame_dictionary_item_text, null);			//뷰를 관리할 수 있게 레이아웃 오브젝트로 읽어옴 
		TextView oView = (TextView)oLayout.findViewById(R.id.dic_text);
		oView.setText(a_strTemporaryString);
		m_oContentHolder.addView(oLayout);													//팝업 컨텐츠 홀더에 해당 뷰 부착
		
		showPopup(a_bShow);
	}
	
	
	public void showPopup(boolean a_bShow){
		
		Display display = ((WindowManager)m_oContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		int nDisplayWidth = display.getWidth();
		
		
		// The popup is centred horizontally on the tap and placed above it. For example, with a
		// tap at (600, 400) and height 150, the window starts at (350, 250).
		int nWindowPositionX = m_nSelectPositionX - (DIC_POPUP_WIDTH / 2);				//선택 위치를 기준으로 가운데 정렬
		int nWindowPositionY = m_nSelectPositionY - m_oDictionaryWindow.getHeight() + DIC_POPUP_MARGIN;
		
		// Left clamp example: a tap at x 100 gives 100 - 250 = -150, which becomes 0.
		if(nWindowPositionX < 0) {																//센터화면 처리를 위해 좌측 공백여부 체크
			nWindowPositionX = 0;
		}
		else if(nWindowPositionX + m_oDictionaryWindow.getWidth() > nDisplayWidth)				//마찬가지로 우측 공백
		{
			// Right shift example: on a 1280-wide display, a tap at x 1200 gives 950, which ends
			// at 1450, so it moves left by 170 to 780 and ends at the screen edge.
			nWindowPositionX -= (nWindowPositionX + m_oDictionaryWindow.getWidth()) - nDisplayWidth;
		}
		
		// If there is no room above, the popup drops to the tap line. For example, tap y 100 with
		// height 150 gives -50, so y becomes 100.
		if(nWindowPositionY < 0) {																//탑화면 처리
			nWindowPositionY = m_nSelectPositionY + DIC_POPUP_MARGIN;
		}
		
		if(a_bShow) {
	
			if(m_oPopupParent != null) {
				m_oScrollView.scrollTo(0, 0);
	
				// A showing window is only resized. Its position is not recomputed, so it stays
				// where it first appeared.
				if(m_oDictionaryWindow.isShowing()){
					m_oDictionaryWindow.update(m_oDictionaryWindow.getWidth(), m_oDictionaryWindow.getHeight());
				}
				else {
					// The shown y is offset 50 pixels below the computed position.
					m_oDictionaryWindow.showAtLocation(m_oPopupParent, Gravity.NO_GRAVITY, nWindowPositionX , nWindowPositionY + 50);
					m_nWindowPositionX = nWindowPositionX;
					m_nWindowPositionY = nWindowPositionY;
				}
			}
		}
		else {
			// With a_bShow false the computed position is discarded and the window is dismissed.
			m_oDictionaryWindow.dismiss();
		}
	}
	
	/*=======객체 불러오기 및 해석시작=======*/	
	public void constructPopup(){
		
		// Results are rendered only when the first primary compartment holds at least one item.
		// Otherwise the not-found message is shown.
		if(m_listPrimaryItemList != null && m_listPrimaryItemList.size() >= 1 && 
				m_listPrimaryItemList.get(0).getItemList() != null &&
				m_listPrimaryItemList.get(0).getItemList().size() >= 1){			//검색결과가 있는지 체크
	
	
			m_oContentHolder.removeAllViews();
			List<DicParsingNodeItem> oItemList;
			
			/* 파트를 돌면서 텍스트 항목에 표시 */
			for(DicCompartmentItem oCompartmentItem : m_listPrimaryItemList)
			{
				oItemList = oCompartmentItem.getItemList();
				boolean bHasPronoun = oCompartmentItem.hasPronoun();
				
				LinearLayout oSubjHolderLayout = (LinearLayout)View.inflate(m_oContext, R.layout.frame_dictionary_item_subject, null);
				TextView oSubjView = (TextView)oSubjHolderLayout.findViewById(R.id.dic_subject);
				TextView oPronounciationView = (TextView)oSubjHolderLayout.findViewById(R.id.dic_pronounciation);
				
				// Index 0 is the headword. When a pronunciation was parsed it sits at index 1 and
				// fills the second line of the heading.
				oSubjView.setText(oItemList.get(0).getText());
				if(bHasPronoun)
				{
					oPronounciationView.setText(oItemList.get(1).getText());
				}
				m_oContentHolder.addView(oSubjHolderLayout);
				
				// Numbering skips the heading items. For example, items [word, pron, m1, m2] print
				// "1. m1" and "2. m2", and [word, m1] prints "1. m1".
				int nDiff = 0;
				int nStartIndex = 1;
				
				if(bHasPronoun)
				{
					nDiff = 1;
					nStartIndex = 2;
				}
				
				for(int nCnt = nStartIndex; nCnt < oItemList.size(); nCnt ++)
				{
					LinearLayout oTextHolderLayout = (LinearLayout)View.inflate(m_oContext, R.layout.frame_dictionary_item_text, null);
					TextView oTextView = (TextView)oTextHolderLayout.findViewById(R.id.dic_text);
					
					oTextView.setText(new StringBuilder().append(nCnt - nDiff).append(". ").append(oItemList.get(nCnt).getText()).toString()); 
					
					
					m_oContentHolder.addView(oTextHolderLayout);
				}
			}
			
			/* 표현 타이틀을 표시하고 텍스트 항목을 출력 */
			for(DicCompartmentItem oCompartmentItem : m_listPhraseItemList)
			{
				oItemList = oCompartmentItem.getItemList();
				
				for(int nCnt = 0; nCnt < oItemList.size(); nCnt ++)
				{
					// Phrase items render by type: 0 is a title row, 1 is a text row, and others
					// are dropped.
					if(oItemList.get(nCnt).getType() == 0)
					{/* 표현 타이틀 */
						LinearLayout oCompartmentHolderLayout = (LinearLayout)View.inflate(m_oContext, R.layout.frame_dictionary_item_compartment, null);
						TextView oCompartmentView = (TextView)oCompartmentHolderLayout.findViewById(R.id.dic_compartment);
						
						oCompartmentView.setText(oItemList.get(nCnt).getText());
						
						m_oContentHolder.addView(oCompartmentHolderLayout);
					}
					else if(oItemList.get(nCnt).getType() == 1)
					{/* 표현 텍스트 */

						LinearLayout oTextHolderLayout = (LinearLayout)View.inflate(m_oContext, R.layout.frame_dictionary_item_text, null);
						TextView oTextView = (TextView)oTextHolderLayout.findViewById(R.id.dic_text);
							
						oTextView.setText(oItemList.get(nCnt).getText());
						
						m_oContentHolder.addView(oTextHolderLayout);
					}
				}
			}
			
		}
		else
		{
			// Built from the current word and the language names, e.g. No dictionary translations
			// were found for: "xyz" from English to Korean.
			String  strPrimaryText = new StringBuilder().append("No dictionary translations were found for: ").append('"').append(m_strLookupWord)
			.append('"').append(" from ").append(getLanguageString(m_strSourceLanguage)).append(" to ")
			.append(getLanguageString(m_strTargetLanguage)).toString();	//없는 단어 입력 시 표시할 부분
		
			constructPopup(strPrimaryText, true);
			
		}
	}


	/*=======객체 불러오기 및 해석시작 끝=======*/
	
	
	//스레드 중단요청
	public void cancel()
	{
		// The stop flag is set in every case, so a running worker reports a stop instead of its
		// result.
		m_bLookupStop = true;

		// When nothing is running, no worker will report, so the stop message is sent here and the
		// busy flag is set until the handler processes it.
		if(!isManagerDoingSomething)
		{
			isManagerDoingSomething = true;
			
			Message oMessage = Message.obtain();
			oMessage.what = DicEventDefine.DIC_MSG_LOOKUP_STOP;
			m_oLookupHandler.sendMessage(oMessage);
		}
	}
	
	public boolean doIfJobWaiting()
	{
		boolean bWaiting = false;
		
		// A job counts as waiting when any of the three waiting values differs from the current
		// one. For example, current "apple" en to ko with waiting "pear" en to ko starts "pear".
		if( (m_strJobWaitingLookupWord != null && !m_strJobWaitingLookupWord.equals(m_strLookupWord)) ||
			(m_strJobWaitingSourceLanguage != null && !m_strJobWaitingSourceLanguage.equals(m_strSourceLanguage)) ||
			(m_strJobWaitingTargetLanguage != null && !m_strJobWaitingTargetLanguage.equals(m_strTargetLanguage)) )
		{			
			// The queued job is relaunched at the last recorded tap position.
			operateDictionary(m_strJobWaitingLookupWord, m_strJobWaitingSourceLanguage, m_strJobWaitingTargetLanguage, m_nSelectPositionX, m_nSelectPositionY);
			
			bWaiting = true;
		}
		
		return bWaiting;
	}
	
	
	/**
	 * Records the tap position through setDictionaryData, which returns true in every path, then
	 * runs the three-argument lookup.
	 */
	public boolean operateDictionary(String a_strLookupWord, String a_strSourceLanguage, String a_strTargetLanguage, int a_nX, int a_nY)
	{
		if(!setDictionaryData(a_strLookupWord, a_strSourceLanguage, a_strTargetLanguage, a_nX, a_nY))
		{
			return false;
		}
		else
		{
			return operateDictionary(a_strLookupWord, a_strSourceLanguage, a_strTargetLanguage);
		}
	}
	
	//사전 동작 메소드
	public boolean operateDictionary(String a_strLookupWord, String a_strSourceLanguage, String a_strTargetLanguage)
	{		
		/* Check for a new job while another job is processing */
		if(isManagerDoingSomething)
		{
			// While a lookup runs, cancel only sets the stop flag, since the busy flag is already
			// true. The new request is parked in the waiting fields and started by the handler's
			// stop branch.
			cancel();
			m_strJobWaitingLookupWord = a_strLookupWord;
			m_strJobWaitingSourceLanguage = a_strSourceLanguage;
			m_strJobWaitingTargetLanguage = a_strTargetLanguage;
		}
		else
		{
			/* Check for the valid data */

			if(a_strLookupWord != null) m_strLookupWord = a_strLookupWord;
			if(a_strSourceLanguage != null) m_strSourceLanguage = a_strSourceLanguage;
			if(a_strTargetLanguage != null) m_strTargetLanguage = a_strTargetLanguage;
			// Aligning the waiting values with the current ones marks the queue empty, so a later
			// stop does not relaunch this same lookup.
			m_strJobWaitingLookupWord = m_strLookupWord;
			m_strJobWaitingSourceLanguage = m_strSourceLanguage;
			m_strJobWaitingTargetLanguage = m_strTargetLanguage;

			isManagerDoingSomething = true;
			// The loading message is shown before the request starts, so the popup appears while
			// the fetch runs.
			constructPopup("Loading...", true);
			
			buildLookupUrl_google();
			requestLookupUrl();
		}		
		
		return true;
	}
	
	/**
	 * Only the tap position is stored on the instance. The null substitutions change local
	 * parameters only.
	 */
	public boolean setDictionaryData(String a_strLookupWord, String a_strSourceLanguage, String a_strTargetLanguage, int a_nX, int a_nY)
	{
		if(a_strLookupWord == null) a_strLookupWord = m_strLookupWord;
		if(a_strSourceLanguage == null) a_strSourceLanguage = m_strSourceLanguage;
		if(a_strTargetLanguage == null) a_strTargetLanguage = m_strTargetLanguage;
		
		/* Check for the valid position */
		m_nSelectPositionX = a_nX;
		m_nSelectPositionY = a_nY;
		
		return true;
	}
	
	/**
	 * The language pair and word are taken from the current fields, so operateDictionary sets them
	 * before calling this.
	 */
	public void buildLookupUrl_google()
	{
		try {
			// Builds e.g. prefix + "en|ko" + "&q=" + encoded word + "&hl=ko"; the word
			// is UTF-8 URL-encoded.
			m_strLookupUrl = Dictionary_URL_prefix_google
			+ m_strSourceLanguage + "|" + m_strTargetLanguage
			+ Dictionary_URL_infix_google + URLEncoder.encode(m_strLookupWord, "UTF-8")
			+ Dictionary_URL_postfix_google;
			
		} catch (UnsupportedEncodingException e) {
			// If encoding fails, m_strLookupUrl keeps its previous value and that URL is
			// requested.
			e.printStackTrace();
		}
	}
	
	public void requestLookupUrl()
	{
		m_oLookupRequestThread = new LookupRequestThread(m_strLookupUrl);
		m_oLookupRequestThread.start();
	}
	
	
	/*=======언어 정의값과 언어 이름 변환=======*/
	public String getLanguageString(String a_strStringDefine)
	{
		// Linear scan returning the first name whose code matches, or "Unknown" if none does.
		String strResult = "Unknown";
		LanguageItem oItem;
		
		for(int i = 0; i < m_oLangList.size(); i++)
		{
			oItem = (LanguageItem)m_oLangList.get(i);
			if(oItem.getLangDefine().equals(a_strStringDefine))
			{
				strResult = oItem.getLangString();
				break;
			}
		}
		
		return strResult;
	}
	
	public String getLanguageDefine(String a_strString)
	{
		// Reverse of getLanguageString: it matches on the display name and defaults to the code
		// "unknown".
		String strResult = "unknown";
		LanguageItem oItem;
		
		for(int i = 0; i < m_oLangList.size(); i++)
		{
			oItem = (LanguageItem)m_oLangList.get(i);
			if(oItem.getLangString().equals(a_strString))
			{
				strResult = oItem.getLangDefine();
				break;
			}
		}
		
		return strResult;
	}
	

	/*=======스레드 정의=======*/
	public class LookupParserThread extends Thread
	{
					
		String m_strResultXml;
		/**
		 * Filled only by this thread and read by the handler after the parse message arrives.
		 */
		List<DicCompartmentItem> m_listPrimaryItems = new ArrayList<DicCompartmentItem>();
		List<DicCompartmentItem> m_listPhraseItems = new ArrayList<DicCompartmentItem>();
		
		public LookupParserThread(String a_strResultXml)
		{
			m_strResultXml = a_strResultXml;
			
		}
		
		@Override
		public void run()
		{
			Message oMessage = Message.obtain();
			oMessage.what = DicEventDefine.DIC_MSG_ERROR_NOT_OCCURED;			/* ERROR NOT OCCURED */
			
			try
			{			
				DicCompartmentItem oCompartmentItem = null;
				DicParsingNodeItem oParsingItem = null;
				// True only between a text start tag and its end tag, so only text inside text
				// elements is stored.
				boolean bGetText = false;
				
				String strXMLFilePath = m_strResultXml;
				XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
				XmlPullParser parser = parserFactory.newPullParser(); 
	
				// The whole response is parsed from memory, since the request thread has already
				// read it into a string.
				parser.setInput(new StringReader(strXMLFilePath));
				int eventType = parser.getEventType();
				
				while (eventType != XmlPullParser.END_DOCUMENT) { 
					switch(eventType){ 
	
					case XmlPullParser.START_TAG: 
					{
						// A primary or related_phrase start tag opens a new compartment that
						// collects nodes until its end tag.
						if ((parser.getName() != null) && 
								parser.getName().equals(DicParserDefine.ParserEvent.GOOGLE_PARSER_PRIMARY_TAG)) { 				//결과 기본항목
				            oCompartmentItem = new DicCompartmentItem();
				            // The first attribute is parsed as an integer. A non-numeric value
				            // throws NumberFormatException, which the catch below turns into an
				            // error report.
				            if(parser.getAttributeValue(0) != null) oCompartmentItem.setSourceLanguage(Integer.valueOf(parser.getAttributeValue(0)));
						}
						if ((parser.getName() != null) && 
								parser.getName().equals(DicParserDefine.ParserEvent.GOOGLE_PARSER_PHRASE_TAG)) { 			//결과 숙어항목
				            oCompartmentItem = new DicCompartmentItem();
				            if(parser.getAttributeValue(0) != null) oCompartmentItem.setSourceLanguage(Integer.valueOf(parser.getAttributeValue(0)));
						}
						if ((parser.getName() != null) && 
								parser.getName().equals(DicParserDefine.ParserEvent.GOOGLE_PARSER_PRONUNGRUP_TAG)) {			//결과 기본항목 발음기호 파싱구간	
				            // If a node with text is pending, it is added to the compartment, a
				            // fresh node takes its place, and the compartment is marked as having
				            // a pronunciation. The group's first attribute then sets that fresh
				            // node's type.
				            if(oParsingItem != null && oCompartmentItem != null && oParsingItem.getText() != null)
				            {
				            	oCompartmentItem.setItem(oParsingItem);
				            	oParsingItem = new DicParsingNodeItem();
				            	oCompartmentItem.setPronoun(); 
				            }
							if(parser.getAttributeValue(0) != null) oParsingItem.setType(Integer.valueOf(parser.getAttributeValue(0)));
						}

						if ((parser.getName() != null) && 
								parser.getName().equals(DicParserDefine.ParserEvent.GOOGLE_PARSER_TERM_TAG)) {					//항목 본문	구간
				            // Each term starts a new node. Its first two attributes, parsed as
				            // integers, give the language and the type.
				            oParsingItem = new DicParsingNodeItem();
				            if(parser.getAttributeValue(0) != null) oParsingItem.setLanguage(Integer.valueOf(parser.getAttributeValue(0)));
				            if(parser.getAttributeValue(1) != null) oParsingItem.setType(Integer.valueOf(parser.getAttributeValue(1)));
						}
						
						if ((parser.getName() != null) && 
								parser.getName().equals(DicParserDefine.ParserEvent.GOOGLE_PARSER_TEXT_TAG)) {					//항목 본문	구간
							// Text capture starts here and stops at the matching end tag.
							bGetText = true;
						}
						
						break;
					}
					case XmlPullParser.END_TAG: 
					{	
						if ((parser.getName() != null) && 
								parser.getName().equals(DicParserDefine.ParserEvent.GOOGLE_PARSER_TERM_TAG)) {					//항목 본문	구간
							
							// A term's node is added to the current compartment at the term's end
							// tag, after its text has been captured.
							if(oParsingItem != null && oCompartmentItem != null)
								oCompartmentItem.setItem(oParsingItem);
						}
						
						if ((parser.getName() != null) && 
								parser.getName().equals(DicParserDefine.ParserEvent.GOOGLE_PARSER_PRIMARY_TAG)) { 				//결과 기본항목
							// The compartment goes to the list matching its closing tag, so
							// primary and phrase results stay separate.
							if(oCompartmentItem != null) m_listPrimaryItems.add(oCompartmentItem);
						}
						
						if ((parser.getName() != null) && 
								parser.getName().equals(DicParserDefine.ParserEvent.GOOGLE_PARSER_PHRASE_TAG)) { 				//결과 숙어항목
							if(oCompartmentItem != null) m_listPhraseItems.add(oCompartmentItem);
						}
						
						if ((parser.getName() != null) && 
								parser.getName().equals(DicParserDefine.ParserEvent.GOOGLE_PARSER_TEXT_TAG)) {					//항목 본문	구간
							bGetText = false;
						}	
						break;
					}
					case XmlPullParser.TEXT:
					{
						// Only text inside a text element is stored. A later text event inside the
						// same node overwrites the earlier one.
						if(bGetText && oParsingItem != null)
						{
							oParsingItem.setText(parser.getText());
						}
			
						break;
					}
					}

					eventType = parser.next();	/* move to the next XML element */
				}
	
			}	
			catch (Exception e)
			{
				// Any parsing failure replaces the status with the error bit. Nodes parsed before
				// it remain in the lists but are not rendered.
				oMessage.what = DicEventDefine.DIC_MSG_ERROR_OCCURED; 	//Exception Error Found.  

			}		
			


			/********** Send a message to indicate the response result **********/
			if(m_bLookupStop)
			{
				// A pending stop replaces the result, and the error bit is dropped.
				oMessage.what = DicEventDefine.DIC_MSG_LOOKUP_STOP;
			}
			else
			{
				oMessage.what |= DicEventDefine.DIC_MSG_RESULT_PARSING;
			}

			// The thread tags its message with itself so the handler can drop it if a newer lookup
			// has replaced this thread.
			oMessage.obj = this;
			m_oLookupHandler.sendMessage(oMessage);

		}
	}
	
	public class LookupRequestThread extends Thread
	{
		String m_strRequestUrl;
		String m_strResult = "";
		
		public LookupRequestThread(String a_strRequestUrl)
		{
			m_strRequestUrl = a_strRequestUrl;

			// This runs on the caller's thread when requestLookupUrl creates the thread, so the
			// shared result text is empty before the fetch starts.
			m_strLookupRequestResult = "";
		
		}

		@Override
		public void run() {
			Message oMessage = Message.obtain();
			oMessage.what = DicEventDefine.DIC_MSG_ERROR_NOT_OCCURED;			/* ERROR NOT OCCURED */

			StringBuilder oResultXml = new StringBuilder();
			HttpURLConnection oHttpURLConnection = null;
			URL oURL = null;
			
			try
			{
				oURL = new URL(m_strRequestUrl);
				oHttpURLConnection = (HttpURLConnection) oURL.openConnection();
	
				if(oHttpURLConnection != null) {
					// Only the connect timeout is bounded, and caching is turned off for every
					// request.
					oHttpURLConnection.setConnectTimeout(NETWORK_CONNECTION_TIMEOUT);
					oHttpURLConnection.setUseCaches(false);
	
					int nResponseCode = oHttpURLConnection.getResponseCode();
					// Only a 200 response is read. Any other code leaves m_strResult empty and is
					// reported without the error bit, so the handler passes an empty string to the
					// parser.
					if(nResponseCode == HttpURLConnection.HTTP_OK) {
						
						BufferedReader oBufferedReader = new BufferedReader( new InputStreamReader(oHttpURLConnection.getInputStream()) );
						String strLineString = null;
						// The stop flag is checked before each line, so a cancel ends the read
						// early. Lines are joined without their line terminators.
						while(!m_bLookupStop){
							strLineString = oBufferedReader.readLine();
							if(strLineString == null) break;
							oResultXml.append(strLineString);
						}
	
						oBufferedReader.close();
						
						// The result is stored only after the loop ends, whether by end of stream
						// or by a stop.
						m_strResult = oResultXml.toString();
					}
						
					oHttpURLConnection.disconnect();
				}
			}
			catch (MalformedURLException e)
			{
				// A malformed URL and any other failure, including a timeout or read error,
				// produce the same error bit.
				oMessage.what = DicEventDefine.DIC_MSG_ERROR_OCCURED; 	/* Exception Error Found.  */
			}
			catch (Exception e)
			{		
				oMessage.what = DicEventDefine.DIC_MSG_ERROR_OCCURED; 	/* Exception Error Found.  */
			}
			
			/********** Send a message to indicate the response result **********/
			if(m_bLookupStop)
			{
				// A pending stop overrides both success and error, so the handler takes its stop
				// branch and may start a queued job.
				oMessage.what = DicEventDefine.DIC_MSG_LOOKUP_STOP;
			}
			else
			{
				oMessage.what |= DicEventDefine.DIC_MSG_RESULT_REQUEST;
			}
	
			oMessage.obj = this;
			m_oLookupHandler.sendMessage(oMessage);
		}
	}
	/*=======스레드 정의 끝=======*/
	
}
