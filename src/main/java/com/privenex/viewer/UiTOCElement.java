/*
 * A dom4j DOM element, named "bookmarkitem" unless another name is given, that carries one
 * UiTOCItem set later through setItem.
 */
package com.privenex.viewer;

import com.privenex.uxcontrol.uicontrol.common.UiTOCItem;

import org.dom4j.dom.DOMElement;

public class UiTOCElement extends DOMElement{
	private UiTOCItem			item = null;
	public UiTOCElement(){
		super("bookmarkitem");
	}
	
	public UiTOCElement(String name){
		super(name);
	}
	
	public void setItem(UiTOCItem tocitem){
		item = tocitem;
	}
	
	public UiTOCItem getItem(){
		return item;
	}

}
