/*
 * Keeps at most one timestamp per day of use, serialized with fastjson under the
 * continuous_use_record preference. incrementUseDay loads the list or starts an empty one, appends
 * the current time unless the newest entry is from today, and saves the list back. The static
 * readers reparse the stored JSON on each call and report either the number of recorded days or
 * the run of consecutive days ending today.
 */
package com.garteto.wm_common.tf;

import android.text.TextUtils;
import android.text.format.DateUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.garteto.wm_common.WMCommon;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ContinuousUseRecord {

	/**
	 * Public so fastjson can read and write it. Entries are appended in time order, oldest first.
	 */
	public List<Long> useRecords;

	public static ContinuousUseRecord create() {
		return new ContinuousUseRecord();
	}

	public static int getContinuousUseCount() {
		String json = SPUtils.getInstance().getString("continuous_use_record");
		int count = 0;
		if (!TextUtils.isEmpty(json)) {
			ContinuousUseRecord record = JSON.parseObject(json, ContinuousUseRecord.class);
			count = record.calcContinuousUseRecord();
		}
		return count;
	}

	/**
	 * 使用天数
	 *
	 * @return
	 */
	public static int getUseDays() {
		String json = SPUtils.getInstance().getString("continuous_use_record");
		return !TextUtils.isEmpty(json) ? JSON.parseObject(json, ContinuousUseRecord.class).recordCount() : 0;
	}

	public static void incrementUseDay() {
		String json = SPUtils.getInstance().getString("continuous_use_record");
		ContinuousUseRecord continuousUseRecord;
		if (!TextUtils.isEmpty(json)) {
			continuousUseRecord = JSON.parseObject(json, ContinuousUseRecord.class);
		} else {
			continuousUseRecord = ContinuousUseRecord.create();
		}
		continuousUseRecord.addRecord();
		SPUtils.getInstance().put("continuous_use_record", JSON.toJSONString(continuousUseRecord));
	}

	private boolean isEqualsOneDay(long day1, long day2) {
		// Days are compared by their local calendar date, so different times on the same date
		// count as equal.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String d1 = sdf.format(new Date(day1));
		String d2 = sdf.format(new Date(day2));
		return TextUtils.equals(d1, d2);
	}

	/**
	 * 安装时间是否超过7天
	 *
	 * @return
	 */
	public static boolean isInstallTimeThanSevenDays() {
		try {
			long installTime = WMCommon.getApp().getPackageManager().getPackageInfo(WMCommon.getApp().getPackageName(), 0).firstInstallTime;
			long now = System.currentTimeMillis();
			// Seven days is 604,800,000 ms, which still fits in int arithmetic. Any failure in the
			// lookup returns false.
			if (now - installTime > 7 * 24 * 60 * 60 * 1000) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}


	/**
	 * 用户安装时间超过7天 或者 使用天数超过2天
	 *
	 * @return
	 */
	public static boolean isThanSevenDayOrUseTwoDays() {
		// More than 2 means at least three distinct recorded days.
		return isInstallTimeThanSevenDays() || getUseDays() > 2;
	}

	/**
	 * 移除超过30天的记录，避免占用空间。
	 */
	private void removeThanThirtyDays() {
		if (useRecords.size() > 30) {
			int deleteIndex = useRecords.size() - 30;
			if (deleteIndex > 0) {
				List<Long> delSubList = useRecords.subList(0, deleteIndex);
				if (delSubList != null && !delSubList.isEmpty()) {
					useRecords.removeAll(delSubList);
				}
			}
		}
	}

	public void addRecord() {
		if (null == useRecords) {
			useRecords = new ArrayList<>();
		}
		// Only the newest entry needs checking, since entries are appended in order and at most
		// once per day.
		if (!useRecords.isEmpty() && DateUtils.isToday(useRecords.get(useRecords.size() - 1))) {
			return;
		}
		useRecords.add(System.currentTimeMillis());
	}

	/**
	 * 计算截至今天的连续使用天数
	 *
	 * @return
	 */
	public int calcContinuousUseRecord() {
		int count = 0;
		if (null == useRecords || useRecords.isEmpty()) {
			return 0;
		}
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DATE);
		// Walks back from the newest entry, comparing the k-th entry from the end with today minus
		// k days; Calendar rolls negative days into earlier months. Example: entries for the 1st,
		// 3rd and 4th, with today the 4th, give 2. If the newest entry is yesterday, the result is
		// 0.
		for (int i = useRecords.size() - 1; i >= 0; i--) {
			int cal = useRecords.size() - 1 - i;
			c.set(year, month, day - cal);
			Long compareTime = c.getTime().getTime();
			Long useTime = useRecords.get(i);
			if (isEqualsOneDay(useTime, compareTime)) {
				count++;
			} else {
				break;
			}
		}
		return count;
	}

	public int recordCount() {
		if (null != useRecords) {
			return useRecords.size();
		}
		return 0;
	}

}
