/*
 * Checks that the parser builds a tree of DataBlock nodes with names, attribute maps, parent links
 * and text, and that it returns null rather than throwing on mismatched tags.
 */
package com.studio.xml;

import static org.junit.Assert.*;

import org.junit.Test;

public class XMLParserTest {

	@Test
	public void parsesNestedElementsWithAttributesAndText() {
		DataBlock book = XMLParser.parseXML(
				"<book title=\"Sun\"><page no=\"1\">Hello <b>big</b> world</page><page no=\"2\"/></book>");
		assertEquals("book", book.getName());
		assertEquals("Sun", book.getAttributes().get("title"));
		assertNull(book.getParent());
		assertEquals(2, book.getChildren().size());

		DataBlock page1 = (DataBlock) book.getChildren().get(0);
		assertEquals("page", page1.getName());
		assertEquals("1", page1.getAttributes().get("no"));
		assertSame(book, page1.getParent());
		// The nested element's text is left out of its parent's text, so both spaces around b
		// remain.
		assertEquals("Hello  world", page1.getText());

		DataBlock bold = (DataBlock) page1.getChildren().get(0);
		assertEquals("b", bold.getName());
		assertEquals("big", bold.getText());
		// An element with no attributes gets a null map, not an empty one.
		assertNull(bold.getAttributes());
		assertSame(page1, bold.getParent());

		DataBlock page2 = (DataBlock) book.getChildren().get(1);
		assertEquals("2", page2.getAttributes().get("no"));
		assertTrue(page2.getChildren().isEmpty());
	}

	@Test
	public void malformedXmlGivesNull() {
		assertNull(XMLParser.parseXML("<book><page></book>"));
	}
}
