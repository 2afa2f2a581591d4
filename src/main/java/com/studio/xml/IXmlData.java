package com.studio.xml;

/**
 * <p>
 *入库接口
 * </p>
 */
public interface IXmlData {
/**
 * Takes the DataBlock tree type that XMLParser.parseXML returns.
 */
public void readFromDB(DataBlock db);
public void writeToDB(DataBlock db);
}
