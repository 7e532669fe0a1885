package com.privenex.evengine;

import android.graphics.Bitmap;

/**
 * Callbacks of the document engine. The engine calls them on the main thread.
 */
public class EvListener {

	/** Document loading, drawing, paging, search and progress. */
	public interface ViewerListener {
		/**
		 * The engine draws into the bitmap returned here, asked for by width and height in pixels.
		 */
		Bitmap GetBitmap(int nWidth, int nHeight);
		void OnDrawBitmap(int nCallId, int pUserData);
		void OnLoadComplete();
		void OnLoadFail(int nErrorCode);
		void OnCloseDoc();
		void OnPageMove(int nCurPage, int nTotalPage, int nPageMoveType);
		void OnProgressStart(int nProgressType);
		void OnProgress(int nProgressType, int nCurrent);
		void OnTerminate();
		void OnSearchMode(int nStartEndType, int nCurPageNumber, int nStartPageNumber, int nEndPageNumber);
		Bitmap GetThumbnailBitmap(int pageNum, int width, int height);
		void OnDrawThumbnailBitmap(int pageNum);
		void OnPrintMode(String strJobNumber);
		void OnPrintedCount(int nPrintPageIndex);
		void OnTextToSpeachString(String strParam);
		String OnGetResID(int ID);
		void OnNotify(int EV_UI_NOTIFY_ITEM);
	}

	/** Editing: save, new document, object points, undo/redo and the clipboard. */
	public interface EditorListener {
		void OnSaveDoc(int bOk);
		void OnBookMarkEditorMode();
		void OnEditOrViewMode(int bEditMode, int EV_EDITMODETYPE);
		void OnNewDoc(int bOk);
		void OnObjectPoints(EV.EDITOR_OBJECT_POINTARRAY param);
		void OnHidAction(int EEV_HID_ACTION);
		void OnInsertTableMode(int EEV_TABLE_RESULT);
		void OnIMEInsertMode();
		void OnUndoOrRedo(int nAction, int nPage1, int nPage2);
		/**
		 * The engine reaches the clipboard only through these three methods and OnEditCopyCut; it
		 * keeps none of its own here.
		 */
		int hasClipBoardData();
		String getClipBoardData();
		void setClipBoardData(String data);
		void OnEditCopyCut(int nType, String str);
	}

	/** Sheet editing: the current sheet or the sheet list changed. */
	public interface SheetEditorListener {
		void OnSheetChanged(int nCurSheet, int nSheetCount);
	}

	/** Slide editing: slide list, slide note and slide bitmaps. */
	public interface PptEditorListener {
		void OnPptSlidenoteStart();
		void OnPptSlideMoveNext();
		void OnPptSlideMovePrev();
		void OnPptSlideexInsert();
		void OnPptSlideDelete();
		Bitmap OnPptGetSlidesBitmap(int bBitmapImage, int nPageNum, int width, int height, String strMemo);
		void OnPptOnDrawSlidenote(int nUserObject);
		void OnPptDrawSlidesBitmap(int nPageNum);
		Bitmap OnPptGetSlidenoteBitmap(int width, int height);
	}

	/** Word editing: the text of the document changed. */
	public interface WordEditorListener {
		void OnTextChanged(int nLength);
	}

	/** Thumbnail preview of a file that is not open. */
	public interface PreviewListener {
		Bitmap OnGetPreviewBitmap(int a_nWidth, int a_nHeight);
		void OnDrawPreviewBitmap();
		void OnPreviewTimerStart();
		void OnPreviewTimerStop();
		void OnExitPreviewMode();
	}
}
