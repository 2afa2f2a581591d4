/*
 * Turns SAX events into a DataBlock tree. The first element started becomes the root, and each
 * later element is added as a child of the current block and then made current. Each element end
 * steps back to the parent. Text goes to whichever block is current.
 */
package com.studio.xml;

import java.util.Hashtable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Builds a DataBlock tree from SAX events.
 */
public class XMLHandler
    extends DefaultHandler {
  DataBlock db = null;
  /**
   * Block that receives new children and text, a cursor that follows element nesting.
   */
  DataBlock curdb = null;
  public XMLHandler() {
  }
  public DataBlock getResult(){
      return db;
  }
  public void startElement(String uri, String localName, String qName,
                           Attributes attributes) {
      System.out.println("localName is "+localName);
      int size=attributes.getLength();
      // Attributes are keyed by local name, so a repeated local name keeps only the last value.
      // Elements without attributes get null instead of this map.
      Hashtable ht=new Hashtable<>();
      if(size>0){
          for (int att=0;att<size;att++){
              System.out.println(attributes.getLocalName(att));
              System.out.println(attributes.getValue(att));
              ht.put(attributes.getLocalName(att),attributes.getValue(att));
          }
      }
      if(db==null){
          if(size>0){
              db = new DataBlock(localName, null,ht);
          }else{
              db = new DataBlock(localName, null,null);
          }

          curdb=db;
      }else{
          DataBlock newdb=null;
          if(size>0){
              newdb = new DataBlock(localName, curdb,ht);
          }else{
              newdb = new DataBlock(localName, curdb,null);
          }
          curdb.addChild(newdb);
          curdb = newdb;
      }
  }
  public void endElement(String uri, String localName, String qName) throws
		SAXException {
      curdb = curdb.getParent();
  }
  public void characters(char ch[], int start, int length) {
      String text=new String(ch,start,length);
      // SAX may split one run of text across several calls, so each chunk is added to the current
      // block in turn.
      curdb.addText(text);
  }
}
