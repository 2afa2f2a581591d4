/*
 * Bundles a Handler with a String-keyed Hashtable so several values can travel to it as one
 * object. addMessageObject creates the table on first use, and clearAllMessageObjects empties and
 * drops it, so getMessageContent returns null until a value is added again.
 */
package com.studio.util;

import android.os.Handler;

import java.util.Hashtable;

/**
 * 一旦消息需要传递的东西较多时，就将打包到此类生成对象，然后把此对象传给handler即可。
 */
public class SendMessageObject {
	private Handler handler;
	private Hashtable<String,Object> messageContent;
	
	public SendMessageObject(Handler handler) {
		this.handler = handler;
	}

	public Handler getHandler() {
		return handler;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public Hashtable<String,Object> getMessageContent() {
		return messageContent;
	}

	public void setMessageContent(Hashtable<String,Object> messageContent) {
		this.messageContent = messageContent;
	}

	//---------------------------------------------
	//                 Methods
	//---------------------------------------------
	
	/**
	 * 存放消息内容，用hashtable进行统一存放。
	 * @param key
	 * @param value
	 */
	public void addMessageObject(String key, Object value){
		if(messageContent==null)
			messageContent=new Hashtable<String,Object>();
		
		// Hashtable throws NullPointerException for a null key or value, so both must be non-null.
		if(messageContent!=null)
			messageContent.put(key, value);
	}
	
	/**
	 * 清空本消息对象中的所有消息
	 */
	public void clearAllMessageObjects(){
		if(this.messageContent!=null){
			messageContent.clear();
			messageContent=null;
		}
	}
}
