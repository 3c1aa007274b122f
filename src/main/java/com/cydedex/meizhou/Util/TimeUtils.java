/*
 * Formats a Timestamp-style text, or the current moment when the text is empty, as
 * second-precision date-time text.
 */
package com.cydedex.meizhou.Util;

import cn.hutool.core.date.DateUtil;

import java.sql.Timestamp;
import java.util.Date;

/**
 * 采集时间（CJSJ）格式化为 yyyy-MM-dd HH:mm:ss
 */
public class TimeUtils {

    /**
     * 空串取当前时间，否则按 Timestamp 文本（如 2026-12-17 08:30:00.0）取该时间
     */
    public static String timeValue(String time) {
        // A null argument fails at isEmpty, and text not in Timestamp form makes valueOf throw
        // IllegalArgumentException.
        return DateUtil.formatDateTime(time.isEmpty() ? new Date() : Timestamp.valueOf(time));
    }
}
