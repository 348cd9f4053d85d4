/*
 * Keeps a per-day log of app use as a JSON list of timestamps in shared preferences under
 * "continuous_use_record". incrementUseDay loads or creates the log, adds at most one entry per
 * calendar day and saves it back. getUseDays counts the days logged, and getContinuousUseCount
 * counts the unbroken run of days ending today. isThanSevenDayOrUseTwoDays combines the day count
 * with the install age.
 */
package com.garteto.wm_common.tracker.user_group;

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
     * Filled and saved by fastjson, oldest first, with at most one timestamp per calendar day
     * because addRecord skips a second entry on the same day.
     */
    public List<Long> useRecords;

    public static ContinuousUseRecord create() {
        ContinuousUseRecord useRecord = new ContinuousUseRecord();
        return useRecord;
    }

    public static int getContinuousUseCount() {
        String record = SPUtils.getInstance().getString("continuous_use_record");
        int count = 0;
        if (!TextUtils.isEmpty(record)) {
            ContinuousUseRecord record1 = JSON.parseObject(record, ContinuousUseRecord.class);
            // Returns 0 when nothing has been saved yet.
            count = record1.calcContinuousUseRecord();
        }
        return count;
    }

    public static int getUseDays() {
        String record = SPUtils.getInstance().getString("continuous_use_record");
        int count = 0;
        if (!TextUtils.isEmpty(record)) {
            ContinuousUseRecord record1 = JSON.parseObject(record, ContinuousUseRecord.class);
            // Each entry is a distinct day, so this is the number of days the app was used, not
            // launch counts.
            count = record1.recordCount();
        }
        return count;
    }

    public static void incrementUseDay() {
        String record = SPUtils.getInstance().getString("continuous_use_record");
        ContinuousUseRecord useRecord;
        if (!TextUtils.isEmpty(record)) {
            useRecord = JSON.parseObject(record, ContinuousUseRecord.class);
        } else {
            useRecord = ContinuousUseRecord.create();
        }
        useRecord.addRecord();
        // The whole list is written back on each call, so later readers see the new day at once.
        SPUtils.getInstance().put("continuous_use_record", JSON.toJSONString(useRecord));
    }

    private boolean isEqualsOneDay(long one, long two) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Compares calendar dates in the default time zone, ignoring time of day.
        return TextUtils.equals(sdf.format(new Date(one)), sdf.format(new Date(two)));
    }

    public static boolean isInstallTimeThanSevenDays() {
        try {
            long installTime = WMCommon.getApp().getPackageManager().getPackageInfo(WMCommon.getApp().getPackageName(), 0).firstInstallTime;
            // 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which fits in an int. Any lookup failure
            // falls through to false.
            if (System.currentTimeMillis() - installTime > 7 * 24 * 60 * 60 * 1000) {
                return true;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }

    public static boolean isThanSevenDayOrUseTwoDays() {
        // Use days must be 3 or more; exactly two days counts only when the install is older than
        // seven days.
        return isInstallTimeThanSevenDays() || getUseDays() > 2;
    }

    private void removeThanThirtyDays() {
        int limit = 30;
        if (useRecords.size() > limit) {
            int excess = useRecords.size() - limit;
            if (excess > 0) {
                List<Long> longs = useRecords.subList(0, excess);
                if (longs != null && !longs.isEmpty()) {
                    useRecords.removeAll(longs);
                }
            }
        }
    }

    public void addRecord() {
        if (useRecords == null) {
            useRecords = new ArrayList<>();
        }
        if (!useRecords.isEmpty()) {
            // The last entry is the newest, so checking it alone stops a second record on the same
            // day.
            if (DateUtils.isToday(useRecords.get(useRecords.size() - 1))) {
                return;
            }
        }
        useRecords.add(System.currentTimeMillis());
    }

    public int calcContinuousUseRecord() {
        int useCount = 0;
        if (useRecords != null && !useRecords.isEmpty()) {
            Calendar instance = Calendar.getInstance();
            int year = instance.get(Calendar.YEAR);
            int month = instance.get(Calendar.MONTH);
            int day = instance.get(Calendar.DATE);
            for (int i = useRecords.size() - 1; i >= 0; i--) {
                // Entry i is matched to today minus its distance from the end. The lenient
                // Calendar turns a day of 0 or less into the end of the prior month.
                instance.set(year, month, day - (useRecords.size() - 1 - i));
                long date = (long) instance.getTime().getTime();
                boolean equalsOneDay = isEqualsOneDay(useRecords.get(i), date);
                if (!equalsOneDay) {
                    // Example: entries for the 3rd, 4th and 5th with today the 5th give 3. If
                    // today is the 6th, the newest entry fails at once and the result is 0.
                    return useCount;
                }
                useCount = useCount + 1;
            }
        }

        return useCount;
    }

    public int recordCount() {
        return useRecords != null ? useRecords.size() : 0;
    }
}
