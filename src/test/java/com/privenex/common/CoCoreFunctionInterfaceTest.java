/*
 * Checks that CoCoreFunctionInterface.setListener and ICoEngineInterface.ISetListener fill the
 * same engine listener slots. Each listener is a dynamic proxy that records every callback as
 * "Name(args)". setUp registers a viewer recorder through the engine interface and an editor
 * recorder through the core, and both write into m_oCalls. The test then puts a second editor
 * recorder in place and expects save callbacks to reach it while load callbacks still reach the
 * first list. Recorded calls are checked only after idle() has drained the main looper.
 */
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
	/**
	 * A fresh folder for each test, so files opened and saved here never collide between tests.
	 */
	@Rule public TemporaryFolder m_oFolder = new TemporaryFolder();

	/**
	 * Shared by both recorders made in setUp, so one list gathers the callbacks of the viewer and
	 * editor slots together.
	 */
	private final List<String> m_oCalls = new ArrayList<String>();
	private CoCoreFunctionInterface m_oCore;

	/** A listener of the given type that records "Method(args)" and hands out a bitmap. */
	@SuppressWarnings("unchecked")
	private <T> T recorder(Class<T> a_oType, List<String> a_oCalls) {
		// The proxy answers every method of the interface: it logs the call, builds a bitmap for
		// methods returning Bitmap, returns 0 for int methods and null otherwise.
		return (T) Proxy.newProxyInstance(a_oType.getClassLoader(), new Class<?>[] { a_oType }, (p, m, args) -> {
			// For example, OnSaveDoc called with 1 logs "OnSaveDoc(1)", and a call with no
			// arguments logs "OnLoadComplete()" because args is null then.
			a_oCalls.add(m.getName() + (args == null ? "()" : Arrays.toString(args).replace('[', '(').replace(']', ')')));
			if (m.getReturnType() == Bitmap.class)
				return Bitmap.createBitmap((Integer) args[0], (Integer) args[1], Bitmap.Config.ARGB_8888);
			return m.getReturnType() == int.class ? 0 : null;
		});
	}

	private void idle() {
		// Runs every task queued on the main looper, so callbacks the engine posted reach the
		// recorders before anything is asserted.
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
		// Only the viewer slot is filled here, and the remaining four arguments are null.
		ICoEngineInterface.getInterface().ISetListener(recorder(EvListener.ViewerListener.class, m_oCalls), null, null, null, null);
		// The editor slot is set through the core, which is the other of the two ways that the
		// test compares.
		m_oCore.setListener(null, recorder(EvListener.EditorListener.class, m_oCalls), null, null, null);
	}

	@Test
	public void bothWaysOfRegisteringFillTheSameSlots() throws Exception {
		// setUp set the editor through CoCoreFunctionInterface; ISetListener replaces it, its nulls keep the rest
		List<String> oOther = new ArrayList<String>();
		// Passes a new editor recorder writing to oOther and null for the viewer, so the viewer
		// recorder from setUp stays registered.
		ICoEngineInterface.getInterface().ISetListener(null, recorder(EvListener.EditorListener.class, oOther), null, null, null);
		File f = write("e.txt", "x");
		m_oCore.openDocument(f.getPath());
		m_oCore.saveDocument(f.getPath());
		idle();
		// The save callback goes to the replacing editor recorder and not to the first, while
		// OnLoadComplete still reaches m_oCalls through the viewer recorder.
		assertTrue(oOther.contains("OnSaveDoc(1)"));
		assertFalse(m_oCalls.contains("OnSaveDoc(1)"));
		assertTrue(m_oCalls.contains("OnLoadComplete()"));
	}
}
