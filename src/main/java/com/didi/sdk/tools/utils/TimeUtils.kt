/*
 * Date and time helpers: format pattern constants, a mm:ss duration formatter, calendar field
 * extraction, a same-day test in a fixed GMT+08:00 zone, and conversion of timestamps between
 * milliseconds and seconds using the 1E11 threshold. formatCurrentTime feeds
 * currentTimeMillisCompat into formatTime. Every function sits in the companion object with
 * @JvmStatic, so Java callers use them as static methods.
 */
package com.didi.sdk.tools.utils

import clock.TimeUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TimeUtils {


    companion object {
        /**
         * yyyy-MM-dd
         */
        const val YMD = "yyyy-MM-dd"

        /**
         * MM月dd日 HH:mm
         */
        const val MD_HM = "MM月dd日 HH:mm"

        /**
         * HH:mm
         */
        const val HM = "HH:mm"

        /**
         * MM/dd HH:mm
         */
        const val MD_OR_HM = "MM/dd HH:mm"

        /**
         * yyyy-MM-dd HH:mm:ss
         */
        const val YMD_HMS = "yyyy-MM-dd HH:mm:ss"

        /**
         * 时间戳的毫秒级标准: 1000
         */
        const val MILLISECOND_SPEC = 1000

        /**
         * 时间戳毫秒级的阈值
         */
        const val TIME_THRESHOLD = 1E11

        /**
         * MM月dd日
         */
        const val MD = "MM月dd日"

        /**
         * MM-dd HH:mm:ss
         */
        const val MD_HMS = "MM-dd HH:mm:ss"

        /**
         * yyyy-MM-dd HH:mm:ss.SSS
         */
        const val YMD_HMSS = "yyyy-MM-dd HH:mm:ss.SSS"

        /**
         * yyyy年MM月dd日
         */
        const val YYMD = "yyyy年MM月dd日"

        /**
         * MM-dd HH:mm
         */
        const val MDHM = "MM-dd HH:mm"

        /**
         * mm分ss秒
         */
        const val MS = "mm分ss秒"

        /**
         * 将毫秒数格式化为 分:秒 (mm:ss)
         */
        @JvmStatic
        fun formatDuration(ms: Long): String {
            // Hours are dropped. For example, 3,725,000 ms is 3725 s, which gives second 3725 % 60
            // = 5 and minute 62 % 60 = 2, so the result is "02:05".
            val second = ms / 1000 % 60
            val minute = ms / 1000 / 60 % 60
            return String.format(Locale.getDefault(), "%02d:%02d", minute, second)
        }

        /**
         * 获取日 时 分
         */
        @JvmStatic
        fun getDateParts(time: Long): IntArray? {
            // Uses the device's default time zone, unlike isSameDay. The array holds day of month,
            // hour in 24-hour form, and minute.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            return intArrayOf(calendar[Calendar.DAY_OF_MONTH], calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE])
        }

        /**
         * 获取当前时间的时间戳
         *
         * @return 当前时间的时间戳
         */
        @JvmStatic
        fun currentTimestampText(): String? {
            return TimeUtil.currentTime().toString()
        }

        /**
         * 判断两个时间戳 是否在同一天
         *
         * @param millisec1 时间戳1
         * @param millisec2 时间戳2
         *
         * @return 如果两个时间戳对应的时间在同一天则返回true
         */
        @JvmStatic
        fun isSameDay(millisec1: Long, millisec2: Long): Boolean {
            val calendar1 = Calendar.getInstance()
            // Both calendars use a fixed GMT+08:00 zone, so the midnight boundary does not depend
            // on the device zone. The year is checked first so that equal DAY_OF_YEAR values in
            // different years do not match.
            calendar1.timeZone = TimeZone.getTimeZone("GMT+08:00")
            calendar1.timeInMillis = millisec1
            val calendar2 = Calendar.getInstance()
            calendar2.timeZone = TimeZone.getTimeZone("GMT+08:00")
            calendar2.timeInMillis = millisec2
            return if (calendar1[Calendar.YEAR] != calendar2[Calendar.YEAR]) {
                false
            } else calendar1[Calendar.DAY_OF_YEAR] == calendar2[Calendar.DAY_OF_YEAR]
        }

        /**
         * 当前时间的毫秒级时间戳, 低于阈值时按秒级换算成毫秒
         */
        @JvmStatic
        fun currentTimeMillisCompat(): Long {
            val time = System.currentTimeMillis()
            // The Long is compared with the Double threshold 1E11. A value below it is treated as
            // seconds and multiplied by 1000, so 1,700,000,000 becomes 1,700,000,000,000.
            return if (time < TIME_THRESHOLD) time * MILLISECOND_SPEC else time
        }

        /**
         * @return 当前日期的秒级时间戳
         */
        @JvmStatic
        fun currentTimeSecondsCompat(): Long {
            val time = System.currentTimeMillis()
            // A value above 1E11 is treated as milliseconds and divided by 1000, and integer
            // division drops the remainder. A smaller value is returned unchanged as seconds.
            return if (time > TIME_THRESHOLD) time / MILLISECOND_SPEC else time
        }

        /**
         * 当前系统时间转换成指定格式的日期
         *
         * @param format 格式字符串
         */
        @JvmStatic
        fun formatCurrentTime(format: String?): String? {
            return formatTime(currentTimeMillisCompat(), format)
        }


        /**
         * 指定时间转换成指定格式的日期
         * e.g. formatTime(System.currentTimeMillis(), "yyyy-MM-dd")
         *
         * @param time   时间戳
         * @param format 格式字符串
         */
        @JvmStatic
        fun formatTime(time: Long, format: String?): String? {
            val formatStr = format
            // A null or empty format returns "" before SimpleDateFormat is built. Otherwise a new
            // formatter is created on each call with the default locale and time zone, so no
            // instance is shared between threads.
            return if (TextUtil.isEmpty(format)) "" else SimpleDateFormat(formatStr).format(Date(time))
        }

    }
}
