/*
 * Checks the kushuiwei finder against the one-day window built from DateUtil, which assumes the
 * database's current_date and the JVM clock agree on the day.
 */
package com.cydedex.meizhou;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.cydedex.meizhou.Util.DateUtil;
import com.cydedex.meizhou.dao.UploadCloudDao;
import com.cydedex.meizhou.model.TabKushuiwei;

import java.util.Date;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class SjzApplicationTests extends UploadTestSupport {

    @Autowired
    private UploadCloudDao uploadCloudDao;

    @Test
    void findersReadOnlyTodaysRow() {
        // current_date minus one minute is 23:59 of yesterday, just below the window, so the
        // finder must give null.
        jdbc.update("insert into tab_kushuiwei (sensorname, jctime, ifbj, value2) values ('KSW1', current_date - interval '1 minute', '0', 1.5)");
        Date now = new Date();
        // splitToLastXDay(now, -1) offsets the date by +1 day, so the window runs from today's
        // midnight up to tomorrow's midnight.
        assertNull(uploadCloudDao.findKswData("KSW1", DateUtil.splitToDay(now), DateUtil.splitToLastXDay(now, -1)));

        // A row at exactly today's midnight falls inside the window; value2 2.5 and ifbj 1 show
        // that this row came back, not the earlier one.
        jdbc.update("insert into tab_kushuiwei (sensorname, jctime, ifbj, value2) values ('KSW1', current_date, '1', 2.5)");
        TabKushuiwei row = uploadCloudDao.findKswData("KSW1", DateUtil.splitToDay(now), DateUtil.splitToLastXDay(now, -1));
        assertEquals(2.5, row.getValue2());
        assertEquals("1", row.getIfbj());
    }
}
