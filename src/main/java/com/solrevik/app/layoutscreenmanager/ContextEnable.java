/*
 * A flag that can be queried, turned on and turned off.
 */
package com.solrevik.app.layoutscreenmanager;

public interface ContextEnable {
	
	boolean isContextEnabled();
	
	void enableContext();
	
	void disableContext();
}
