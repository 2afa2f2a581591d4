/*
 * Parses an XML string into a DataBlock tree by running a namespace-aware SAX reader with an
 * XMLHandler and returning that handler's root. Any setup or parse exception is caught and
 * reported with a printed message, and null is returned instead.
 */
package com.studio.xml;

import java.io.StringReader;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * <p>
 *xml解析器
 * </p>
 */
public class XMLParser {
  public XMLParser() {
  }
  public static DataBlock parseXML(String xml){
      System.out.println("Enter parseXML,xml is "+xml);
      // Stays null unless parse returns normally, for example when the input is empty or
      // malformed.
      DataBlock db = null;
      try {
           SAXParserFactory spf = SAXParserFactory.newInstance();
           // XMLHandler takes element names from localName, which only a namespace-aware parser fills
           spf.setNamespaceAware(true);
           SAXParser sp = spf.newSAXParser();
        XMLReader xr = sp.getXMLReader();
        // never load external entities; resolve them to empty content
        xr.setEntityResolver(new EntityResolver() {
            public InputSource resolveEntity(String publicId, String systemId) {
                return new InputSource(new StringReader(""));
            }
        });
        XMLHandler handler = new XMLHandler();
        xr.setContentHandler(handler);
        // Parsing is synchronous, so the handler's tree is complete once this returns.
        xr.parse(new InputSource(new StringReader(xml)));
        db = handler.getResult();
      }
      catch (Exception e) {
          System.out.println("Unable to parse response.");
      }
      return db;
  }
}
