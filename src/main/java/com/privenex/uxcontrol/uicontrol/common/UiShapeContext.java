package com.privenex.uxcontrol.uicontrol.common;

import com.privenex.common.CoCoreFunctionInterface;
import com.privenex.evengine.E;
import com.privenex.evengine.EV;

/**
 * Fill and line attributes of the selected shape while a shape dialog edits them: read from the
 * engine by initContext, changed by the setters, sent by apply (only what changed).
 */
public class UiShapeContext implements E.EV_OBJECT_ATTR_MASK
{
	/** Line width: none, normal (1), bold (3). */
	public enum BorderThickness
	{
		NONE(0), NORMAL(1), BOLD(3);

		final int m_nWidth;

		BorderThickness(int a_nWidth)
		{
			m_nWidth = a_nWidth;
		}

		static BorderThickness fromWidth(int a_nWidth)
		{
			// Zero or a negative width gives NONE, 1 or 2 gives NORMAL, and 3 or more gives BOLD.
			// For example, 2 reads as NORMAL and is sent back as 1.
			if( a_nWidth <= 0 )
				return NONE;
			return a_nWidth >= BOLD.m_nWidth ? BOLD : NORMAL;
		}
	}

	/** Dash style, in the order of R.array.common_contextmenu_line_style_names; the engine's style is ordinal + 1. */
	public enum BorderStyle
	{
		SOLID, DOT, DASH, DASH_DOT, LONG_DASH, LONG_DASH_DOT, LONG_DASH_DOT_DOT
	}

	private CoCoreFunctionInterface	m_oCoreInterface;
	private int						m_nFillColor = 0;
	private int						m_nBorderColor = 0;
	private BorderThickness			m_eBorderThickness = BorderThickness.NORMAL;
	private BorderStyle				m_eBorderStyle = BorderStyle.SOLID;
	private int						m_nChangedMask = 0;

	public UiShapeContext(CoCoreFunctionInterface a_oCoreInterface)
	{
		m_oCoreInterface = a_oCoreInterface;
	}

	public void initContext()
	{
		EV.BWP_OBJECT_ATTR oAttr = m_oCoreInterface.getBWPInfo().eObjectAttr;
		m_nFillColor = oAttr.nFillColor;
		m_nBorderColor = oAttr.nBorderColor;
		m_eBorderThickness = BorderThickness.fromWidth(oAttr.nBorderThickness);
		// The engine's styles start at 1: 1 is SOLID and 7 is LONG_DASH_DOT_DOT. Anything outside
		// that range reads as SOLID.
		int nStyle = oAttr.nBorderStyle - 1;
		m_eBorderStyle = nStyle >= 0 && nStyle < BorderStyle.values().length ? BorderStyle.values()[nStyle] : BorderStyle.SOLID;
		// After reading, nothing counts as changed, so apply sends nothing until a setter runs.
		m_nChangedMask = 0;
	}

	public int getFillColor()
	{
		return m_nFillColor;
	}

	public int getBorderColor()
	{
		return m_nBorderColor;
	}

	public BorderThickness getBorderThickness()
	{
		return m_eBorderThickness;
	}

	public BorderStyle getBorderStyle()
	{
		return m_eBorderStyle;
	}

	public void setFillColor(int a_nColor)
	{
		m_nFillColor = a_nColor;
		m_nChangedMask |= EV_OBJATTR_FILL_COLOR;
	}

	/** No fill: the given transparent colour. */
	public void setFillNoneColor(int a_nTransparentColor)
	{
		setFillColor(a_nTransparentColor);
	}

	public void setBorderColor(int a_nColor)
	{
		m_nBorderColor = a_nColor;
		m_nChangedMask |= EV_OBJATTR_LINE_COLOR;
	}

	public void setBorderThickness(BorderThickness a_eThickness)
	{
		m_eBorderThickness = a_eThickness;
		// Thickness and style share one mask bit, so both values are sent whenever either one
		// changes.
		m_nChangedMask |= EV_OBJATTR_LINE_STYLE;
	}

	public void setBorderStyle(BorderStyle a_eStyle)
	{
		m_eBorderStyle = a_eStyle;
		m_nChangedMask |= EV_OBJATTR_LINE_STYLE;
	}

	/** Marks where cancelTaskUndo goes back to. */
	public void setShapeUndoMarking()
	{
		m_oCoreInterface.setShapeUndoMarking();
	}

	public void apply()
	{
		if( m_nChangedMask == 0 )
			return;
		// Every value goes in each call, and the mask tells the engine which ones to take. The
		// mask is not cleared, so a second apply sends the same change again.
		m_oCoreInterface.setObjectAttribute(m_nChangedMask, m_nFillColor, 0, m_nBorderColor, m_eBorderThickness.m_nWidth,
				m_eBorderStyle.ordinal() + 1, 0, 0, 0, 0);
	}

	public void cancelTaskUndo()
	{
		m_oCoreInterface.cancelTaskUndo();
	}
}
