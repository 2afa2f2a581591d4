/*
 * Models one XML element as a tree node that links up to its parent and down to its ordered
 * children, so a tree can be walked both ways while its text grows piece by piece.
 */
package com.studio.xml;

import java.util.Hashtable;
import java.util.Vector;

/**
 * XML的一个元素：名称、属性、文本、子元素和父元素
 */
public class DataBlock {
	private String name;
	private DataBlock parent;
	private Hashtable attributes; // 没有属性时为null
	private StringBuffer text = new StringBuffer();
	/**
	 * Children keep insertion order, and getChildren returns this same Vector, so callers share
	 * it.
	 */
	private Vector children = new Vector();

	public DataBlock(String name, DataBlock parent, Hashtable attributes) {
		this.name = name;
		this.parent = parent;
		this.attributes = attributes;
	}

	public void addChild(DataBlock child) {
		children.addElement(child);
	}

	/** 追加文本，SAX可能把一段文本分几次给出 */
	public void addText(String str) {
		text.append(str);
	}

	public String getName() {
		return name;
	}

	public DataBlock getParent() {
		return parent;
	}

	public Hashtable getAttributes() {
		return attributes;
	}

	public String getText() {
		return text.toString();
	}

	public Vector getChildren() {
		return children;
	}
}
