package com.privenex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.privenex.evengine.E;
import com.privenex.evengine.EvListener;
import com.privenex.evengine.ICoEngineInterface;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The engine round trips the editors rest on, through CoCoreFunctionInterface. */
@RunWith(RobolectricTestRunner.class)
public class CoCoreFunctionInterfaceTest {
	@Rule public TemporaryFolder m_oFolder = new TemporaryFolder();

	private final List<String> m_oCalls = new ArrayList<String>();
	private CoCoreFunctionInterface m_oCore;

	/** A listener of the given type that records "Method(args)" and hands out a bitmap. */
	@SuppressWarnings("unchecked")
	private <T> T recorder(Class<T> a_oType, List<String> a_oCalls) {
		return (T) Proxy.newProxyInstance(a_oType.getClassLoader(), new Class<?>[] { a_oType }, (p, m, args) -> {
			a_oCalls.add(m.getName() + (args == null ? "()" : Arrays.toString(args).replace('[', '(').replace(']', ')')));
			if (m.getReturnType() == Bitmap.class)
				return Bitmap.createBitmap((Integer) args[0], (Integer) args[1], Bitmap.Config.ARGB_8888);
			return m.getReturnType() == int.class ? 0 : null;
		});
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private File write(String a_strName, String a_strText) throws Exception {
		File f = m_oFolder.newFile(a_strName);
		Files.write(f.toPath(), a_strText.getBytes(StandardCharsets.UTF_8));
		return f;
	}

	@Before
	public void setUp() {
		m_oCore = CoCoreFunctionInterface.getInstance();
		ICoEngineInterface.getInterface().ISetListener(recorder(EvListener.ViewerListener.class, m_oCalls), null, null, null, null);
		m_oCore.setListener(null, recorder(EvListener.EditorListener.class, m_oCalls), null, null, null);
	}

	@Test
	public void openPlainTextFileAndDrawItsPage() throws Exception {
		m_oCore.openDocument(write("notes.txt", "Hello\nWorld\n").getPath());
		m_oCore.setScreenSize(320, 200);
		assertFalse(m_oCalls.contains("OnLoadComplete()"));
		idle();

		assertTrue(m_oCalls.contains("OnLoadComplete()"));
		assertTrue(m_oCalls.contains("GetBitmap(320, 200)"));
		assertTrue(m_oCalls.contains("OnDrawBitmap(0, 0)"));
		assertEquals("Hello\nWorld", m_oCore.getDocumentText());
		assertEquals(4, m_oCore.getDocType());
		assertFalse(m_oCore.isCloseEngine());

		m_oCore.openDocument(new File(m_oFolder.getRoot(), "missing.doc").getPath());
		idle();
		assertTrue(m_oCalls.contains("OnLoadFail(-1)"));
	}

	@Test
	public void fontAttributesReadBackAndCancel() throws Exception {
		m_oCore.openDocument(write("a.docx", "text").getPath());
		m_oCore.setFontUndoMarking();
		m_oCore.setFontStyle(0x20, 0x400);
		m_oCore.setFontColor(0xFFFF0000, -9999);
		m_oCore.setFontStyle(0x2000, 0x1);
		m_oCore.setFontStyle(0x1000, 0x2);
		m_oCore.setFontFace(m_oCore.getFontFaceList().indexOf("Verdana"));
		m_oCore.setFontFace(-1);

		UserClasses.FontInfo oInfo = m_oCore.getFontInfo();
		assertEquals(0x20 | 0x1000, oInfo.nFontStyleMask);
		assertEquals(0x400 | 0x2, oInfo.nFontAttInfo);
		assertEquals(0xFFFF0000, oInfo.nFontColor);
		assertEquals(0x4000, oInfo.nMaskFontAtt & 0x4000);
		assertEquals("Verdana", oInfo.szFontFace);

		m_oCore.cancelFontUndo();
		assertEquals(0, m_oCore.getFontInfo().nFontStyleMask);
		assertEquals("Arial", m_oCore.getFontInfo().szFontFace);
	}

	@Test
	public void editThenUndoRedoCallsTheEditorBack() throws Exception {
		m_oCore.openDocument(write("b.txt", "abc").getPath());
		m_oCore.setSelection(3, 3);
		m_oCore.insertString("def");
		assertEquals("abcdef", m_oCore.getDocumentText());

		m_oCore.unDo();
		assertFalse(m_oCalls.contains("OnUndoOrRedo(1, 1, 1)"));
		idle();
		assertEquals("abc", m_oCore.getDocumentText());
		assertTrue(m_oCalls.contains("OnUndoOrRedo(1, 1, 1)"));

		m_oCore.reDo();
		idle();
		assertEquals("abcdef", m_oCore.getDocumentText());
		assertTrue(m_oCalls.contains("OnUndoOrRedo(2, 1, 1)"));
	}

	@Test
	public void saveWritesTheFileAndReportsItsResult() throws Exception {
		File f = write("c.txt", "one");
		m_oCore.openDocument(f.getPath());
		m_oCore.selectAll();
		m_oCore.insertString("two");
		assertTrue(m_oCore.isModified());
		m_oCore.saveDocument(f.getPath());
		idle();
		assertTrue(m_oCalls.contains("OnSaveDoc(1)"));
		assertEquals("two\n", new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
		assertFalse(m_oCore.isModified());

		m_oCore.saveDocumentAs(new File(m_oFolder.getRoot(), "no/such/dir/c.txt").getPath());
		idle();
		assertTrue(m_oCalls.contains("OnSaveDoc(" + E.EV_ERROR_CODE.EV_ERROR_PATH_NOT_FOUND + ")"));
		assertEquals(f.getPath(), m_oCore.getDocumentPath());
	}

	@Test
	public void bothWaysOfRegisteringFillTheSameSlots() throws Exception {
		// setUp set the editor through CoCoreFunctionInterface; ISetListener replaces it, its nulls keep the rest
		List<String> oOther = new ArrayList<String>();
		ICoEngineInterface.getInterface().ISetListener(null, recorder(EvListener.EditorListener.class, oOther), null, null, null);
		File f = write("e.txt", "x");
		m_oCore.openDocument(f.getPath());
		m_oCore.saveDocument(f.getPath());
		idle();
		assertTrue(oOther.contains("OnSaveDoc(1)"));
		assertFalse(m_oCalls.contains("OnSaveDoc(1)"));
		assertTrue(m_oCalls.contains("OnLoadComplete()"));
	}
}
