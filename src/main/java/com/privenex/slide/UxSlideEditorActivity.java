package com.privenex.slide;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.UxDocEditorBase;
import com.privenex.common.UxToolBarUpdater;

/**
 * Slide document editor: the document view with the current slide's note under it.
 */
public class UxSlideEditorActivity extends UxDocEditorBase {
	private UxSlideToolBarUpdater m_oToolBarUpdater = null;
	private EditText m_oSlideNoteView = null;

	@Override
	protected void onCreateToolbar() {
		m_oToolBarUpdater = new UxSlideToolBarUpdater(this);

		m_oSlideNoteView = new EditText(this);
		m_oSlideNoteView.setId(R.id.UiSlideNoteView);
		m_oSlideNoteView.setMaxLines(3);
		LinearLayout oMainLayout = (LinearLayout)findViewById(R.id.frame_activity_word_editor);
		oMainLayout.addView(m_oSlideNoteView, oMainLayout.indexOfChild(findViewById(R.id.holder_panel_tts_menu)),
				new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	@Override
	protected void onLoadComplete() {
		super.onLoadComplete();
		loadSlideNote();
		updateToolbar();
	}

	@Override
	public void OnPageMove(int a_nCurPage, int a_nTotalPage, int a_nPageMoveType) {
		// the note being typed belongs to the slide that is being left
		if( a_nCurPage != m_nCurrentPage && m_bLoadComplete )
			saveSlideNote();
		super.OnPageMove(a_nCurPage, a_nTotalPage, a_nPageMoveType);
		loadSlideNote();
	}

	/** Shows the current slide's note. */
	private void loadSlideNote() {
		String strNote = m_oCoreInterface.getSlideNote();
		m_oSlideNoteView.setText(strNote == null ? "" : strNote);
	}

	/** Hands the note typed for the current slide to the engine, so a save includes it. */
	public void saveSlideNote() {
		String strNote = m_oSlideNoteView.getText().toString();
		String strOld = m_oCoreInterface.getSlideNote();
		if( !strNote.equals(strOld == null ? "" : strOld) )
			m_oCoreInterface.setSlideNote(strNote);
	}

	@Override
	public UxToolBarUpdater getToolBarUpdater() {
		return m_oToolBarUpdater;
	}

	@Override
	protected int getSaveAsMenuId() {
		return R.id.mainmenu_slideeditor_mainmenu_saveas;
	}

	@Override
	protected int getSaveAsMenuTitle() {
		return R.string.string_slideeditor_mainmenu_saveas;
	}
}
