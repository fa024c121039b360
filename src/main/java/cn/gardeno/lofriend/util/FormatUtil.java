/*
 * Formats timestamps as localized relative-time text for display. It compares a timestamp with the
 * current clock, picks a string resource by the size of the gap, and uses that resource as a
 * SimpleDateFormat pattern. It also defines binary size units as BigDecimal constants.
 */
package cn.gardeno.lofriend.util;

import android.content.Context;

import cn.gardeno.lofriend.R;
import cn.gardeno.lofriend.base.BaseApplication;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * @Description: 展示数据(String)的格式化工具类
 */
public class FormatUtil {
    /**
     * Each unit is 1024 times the previous one, and BigDecimal is used because ZB (2^70) and YB
     * exceed the long range, which tops out near 2^63.
     */
    public static final BigDecimal KB = BigDecimal.valueOf(1024L);
    public static final BigDecimal MB = KB.multiply(KB);
    public static final BigDecimal GB = KB.multiply(MB);
    public static final BigDecimal TB = KB.multiply(GB);
    public static final BigDecimal PB = KB.multiply(TB);
    public static final BigDecimal EB = KB.multiply(PB);
    public static final BigDecimal ZB = KB.multiply(EB);
    public static final BigDecimal YB = KB.multiply(ZB);

    /**
     * 将时间(时间戳)转换为相对时间格式
     *
     * @param timestamp 时间戳
     * @return 转换后的相对时间
     */
    public static String formatRelativeTime(long timestamp) {
        // 获取系统时间
        long currentTimestamp = System.currentTimeMillis();
        // A timestamp in the future gives a negative difference, which falls into the first branch
        // and shows as just now.
        long diffTimestamp = currentTimestamp - timestamp;

        String relativeTime = "";

        // The application context supplies the string resources, so BaseApplication must be
        // initialised before any call.
        Context context = BaseApplication.getInstance();

        // 1.不超过15秒，返回刚刚
        if (diffTimestamp <= 15000L) {
            relativeTime = context.getString(R.string.common_just_now);
        }
        // 2.15秒到30秒，返回seconds-seconds
        else if (15000L < diffTimestamp
                && diffTimestamp <= 30000L) {
            String dateStr = context.getString(R.string.common_seconds_before);
            // The localized text is used as a date pattern, so any unquoted letters in it are read
            // as date fields.
            relativeTime = new SimpleDateFormat(dateStr).format(timestamp);
        }
        // 3.30秒到30分钟，返回minutes-minutes
        else if (30000L < diffTimestamp
                && diffTimestamp <= 1800000L) {
            // Integer division truncates, so 150000 ms gives 2 minutes and 1799999 ms gives 29.
            int minutes = (int) (diffTimestamp / 60000L);
            String dateStr = context.getString(R.string.common_minutes_before, String.valueOf(minutes));
            relativeTime = new SimpleDateFormat(dateStr).format(timestamp);
        }
        // 4.30分钟到12小时，返回hours-hours
        else if (1800000L < diffTimestamp
                && diffTimestamp <= 43200000L){
            // Just over 30 minutes, such as 1800001 ms, divides to 0 hours, so the following max
            // raises it to 1.
            int hours = (int) (diffTimestamp / 3600000L);
            hours = Math.max(1, hours);    // 当小于1小时时，显示为1小时前
            String dateStr = context.getString(R.string.common_hours_before, String.valueOf(hours));
            relativeTime = new SimpleDateFormat(dateStr).format(timestamp);
        }
        // 5.超过12小时，按相差天数返回：今天、昨天或日期
        else {
            // Both instants are truncated to local midnight, so the day count depends on calendar
            // days rather than elapsed hours.
            Calendar toDay = Calendar.getInstance();
            toDay.setTimeInMillis(currentTimestamp);
            toDay.set(Calendar.HOUR_OF_DAY, 0);
            toDay.set(Calendar.MINUTE, 0);
            toDay.set(Calendar.SECOND, 0);
            toDay.set(Calendar.MILLISECOND, 0);
            Calendar time = Calendar.getInstance();
            time.setTimeInMillis(timestamp);
            time.set(Calendar.HOUR_OF_DAY, 0);
            time.set(Calendar.MINUTE, 0);
            time.set(Calendar.SECOND, 0);
            time.set(Calendar.MILLISECOND, 0);
            // The midnight difference is divided by 86400000 ms. For example, now at 10:00 and a
            // post at 20:00 two days earlier gives midnights 2 days apart, which selects the full
            // date format; a post 13 hours ago on the same day gives 0, which selects today.
            int betweenDays = (int)((toDay.getTime().getTime() - time.getTime().getTime()) / (1000 * 60 * 60 * 24));
            if (betweenDays == 0){
                relativeTime = new SimpleDateFormat(context.getString(R.string.common_today)).format(timestamp);
            } else if (betweenDays == 1) {
                relativeTime = new SimpleDateFormat(context.getString(R.string.common_yesterday)).format(timestamp);
            } else {
                relativeTime = new SimpleDateFormat(context.getString(R.string.common_post_date_format)).format(timestamp);
            }
        }

        return relativeTime;
    }

}
