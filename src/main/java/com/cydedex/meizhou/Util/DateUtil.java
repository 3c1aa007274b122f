package com.cydedex.meizhou.Util;

import java.util.Date;

/**
 * 查询时间窗口：各 finder 取 [splitToDay(now), splitToLastXDay(now, -1))，即当天。
 */
public class DateUtil {

    /**
     * 当天 00:00:00.000
     */
    public static Date splitToDay(Date date) {
        return cn.hutool.core.date.DateUtil.beginOfDay(date);
    }

    /**
     * x 天前那天的 00:00:00.000，x 为 -1 时是次日零点
     */
    public static Date splitToLastXDay(Date date, int x) {
        return cn.hutool.core.date.DateUtil.beginOfDay(cn.hutool.core.date.DateUtil.offsetDay(date, -x));
    }
}
