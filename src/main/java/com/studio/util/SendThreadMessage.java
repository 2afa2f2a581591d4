package com.studio.util;

/**
 * The parameters mirror the what, arg1, arg2 and obj fields of an Android Message, plus a string.
 */
public interface SendThreadMessage
{
	/**
	 * 主线程向子线程发消息的接口
	 * @param what	消息id
	 * @param arg1	整型参数1
	 * @param arg2	整型参数2
	 * @param strarg 字符串参数
	 * @param obj	对象参数
	 */
	void sendMsgToThread( int what, int arg1, int arg2, String strarg ,Object obj );
}
