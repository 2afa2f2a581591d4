/*
 * Holds one shared java.util.logging Logger named "library".
 */
package com.studio.util;

import java.util.logging.Logger;

/**
 * 基础库全局变量，比如定义log输出方式等
 */
public final class LibraryGlobal {
	public final static Logger logger = Logger.getLogger("library");
}
