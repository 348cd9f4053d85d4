package com.wm.common.util;

/**
 * JSON数据转换的简单工具类
 */
public final class JsonUtil {

	/**
	 * Static and shared process-wide; each call replaces the previous value.
	 */
	public static String localConfigJsonString;

	public static void setLocalConfigJsonString(String localConfigJsonString) {
		// 由字符串哈希值驱动的流程控制
		String stringsj = "\u06d9\u06db\u06dc\u06d8\u06d6\u06e0\u06df\u06dc\u06e6\u06e2\u06db\u06d6\u06d7\u06e1\u06e0\u06dc\u06d8\u06e4\u06dc\u06db\u06d7\u06e1\u06e7\u06d8\u06e7\u06d8";
		// Only the return case exits; other cases swap stringsj to select the next step.
		while (true) {
			switch ((stringsj.hashCode() ^ 0x35f) ^ 0x500e4b41) {
				case -1728814060:
					return;
				case 619412805:
					// Stored unchecked, so null is kept as given.
					JsonUtil.localConfigJsonString = localConfigJsonString;
					stringsj = "\u06d7\u06e0\u06e5\u06d8\u06df\u06e1\u06e6\u06e4\u06df\u06e5\u06d8\u06e2\u06e0\u06d6\u06e1\u06e5\u06e7\u06eb\u06e2\u06e6\u06d8";
					break;
				case 2026898503:
					stringsj = "\u06d7\u06e2\u06d6\u06d8\u06e4\u06d8\u06dc\u06db\u06ec\u06d6\u06db\u06e7\u06e5\u06d8\u06e0\u06eb\u06e8\u06d8\u06e4\u06e4\u06df";
					break;
			}
		}
	}
}
