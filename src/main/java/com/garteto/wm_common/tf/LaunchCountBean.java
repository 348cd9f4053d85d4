/*
 * Holds a launch count tagged with the day it belongs to. create starts it at zero for today, and
 * getCount returns 0 whenever the stored date is not today, so the count restarts each day.
 */
package com.garteto.wm_common.tf;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;

public class LaunchCountBean {

	public String date;
	public int count;

	public static LaunchCountBean create() {
		String day = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
		LaunchCountBean bean = new LaunchCountBean();
		bean.date = day;
		bean.count = 0;
		return bean;
	}

	public int getCount() {
		String day = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
		if (TextUtils.equals(day, date)) {
			return count;
		} else {
			return 0;
		}
	}

}
