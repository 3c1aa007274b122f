/*
 * Each test seeds tab_sensor through sensor(), inserts readings stamped today or one minute before
 * today, calls one upload method directly, and then checks the captured requests: path, raw query,
 * api-key, the data entries and the per-sensor status list. Status lists name every seeded sensor
 * in insertion order, so a sensor with no reading today still appears, with status 2.
 */
package com.cydedex.meizhou.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cn.hutool.core.date.DateUtil;
import cn.hutool.json.JSONObject;

import com.cydedex.meizhou.UploadTestSupport;

import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 每种上报一个测试：读今天的数据，检查发出的数据条目（按代码的取舍位数）和状态条目
 * （ifbj 为 0 时 1，其他 ifbj 与今天无数据时 2）。
 */
class UploadServicesTest extends UploadTestSupport {

    @Autowired
    private BmwyService bmwyService;
    @Autowired
    private JrxService jrxService;
    @Autowired
    private GtService gtService;
    @Autowired
    private KswService kswService;
    @Autowired
    private BmwydizhihuapoService bmwydizhihuapoService;
    @Autowired
    private JylService jylService;

    /**
     * Returns the index-th entry of the post's datastreams array.
     */
    private static JSONObject entry(Post post, int index) {
        return post.datastreams().getJSONObject(index);
    }

    private void assertPlatformPost(Post post, String query) {
        assertEquals(PLATFORM, post.path());
        // Comparing the raw query shows these services send deviceType and dataType in the URL,
        // not in a form body.
        assertEquals(query, post.query());
        assertEquals("YOUR_API_KEY", post.apiKey());
    }

    @Test
    void bmwyUploadPostsDataThenStatus() {
        for (int i = 1; i <= 3; i++) {
            // Empty marks; the bmwy sensors are picked by the M0021G- names.
            sensor("", "M0021G-" + i, null);
        }
        // M0021G-1 is today with ifbj 0, M0021G-2 is today with ifbj 1, and M0021G-3 sits at 23:59
        // yesterday, outside the window.
        jdbc.update("insert into tab_batidibiaoweiyi (sensorname, jctime, ifbj, disx, disy, disz) values"
                + " ('M0021G-1', current_date, 0, 0.123456, -1.00004, 2), ('M0021G-2', current_date, 1, 0, 0, 0),"
                + " ('M0021G-3', current_date - interval '1 minute', 0, 0, 0, 0)");

        bmwyService.bmwyUpload();

        assertEquals(2, posts.size());
        assertPlatformPost(posts.get(0), "deviceType=002&dataType=1");
        // Both of today's rows are sent as data, including the one with ifbj 1; the row from
        // yesterday is not.
        assertEquals(2, posts.get(0).datastreams().size());
        JSONObject data = entry(posts.get(0), 0);
        assertEquals("M0021G-1", data.getStr("BTBMWYCGQBH"));
        assertEquals("116.12,24.31", data.getStr("BTBMWYCGQWZ"));
        // Rounded to four places: 0.123456 gives 0.1235, -1.00004 gives -1.0, and 2 gives 2.0.
        assertEquals(0.1235, data.getDouble("BTBMSPSZ"));
        assertEquals(-1.0, data.getDouble("BTBMSXSZ"));
        assertEquals(2.0, data.getDouble("BTBMQCFXSZ"));
        assertPlatformPost(posts.get(1), "deviceType=002&dataType=2");
        // ifbj 0 gives status 1, ifbj 1 gives 2, and a reading outside today's window also gives
        // 2.
        assertEquals(List.of("M0021G-1:1", "M0021G-2:2", "M0021G-3:2"), statuses(posts.get(1)));
    }

    @Test
    void jinrunxianUploadPostsDepthPitElevationAndHoleDepth() {
        sensor("浸润线", "JRX1", null);
        sensor("浸润线", "JRX2", null);
        sensor("浸润线", "JRX3", null);
        jdbc.update("insert into tab_jinrunxian (sensorname, jctime, ifbj, value3) values"
                + " ('JRX1', current_date, '0', 3.14159), ('JRX2', current_date, '1', 1)");

        jrxService.jinrunxianUpload();

        // One data post followed by one status post.
        assertEquals(2, posts.size());
        assertPlatformPost(posts.get(0), "deviceType=001&dataType=1");
        JSONObject data = entry(posts.get(0), 0);
        assertEquals("JRX1", data.getStr("JRXCGQBH"));
        // Rounded to two places: 3.14159 gives 3.14.
        assertEquals(3.14, data.getDouble("JRXMSSZ"));
        // 125.5 is the part of the seeded address2 'K1|125.5' after the bar, and 30.0 comes from
        // jiazhichushi '30'.
        assertEquals(125.5, data.getDouble("JRXKKGCSZ"));
        assertEquals(30.0, data.getDouble("JRXKSSZ"));
        assertPlatformPost(posts.get(1), "deviceType=001&dataType=2");
        assertEquals(List.of("JRX1:1", "JRX2:2", "JRX3:2"), statuses(posts.get(1)));
    }

    @Test
    void gantanUploadSplitsEachSensorIntoThreeDevicesAndPostsStatusOnce() {
        // imgurl splits on '-' into three device numbers per sensor, for example gc1, pd1 and cd1.
        sensor("干滩", "GT1", "gc1-pd1-cd1");
        sensor("干滩", "GT2", "gc2-pd2-cd2");
        sensor("干滩", "GT3", "gc3-pd3-cd3");
        jdbc.update("insert into tab_gantanweiyi (gantanid, jctime, ifbj, podu, gantan, bagao) values"
                + " ('GT1', current_date, '0', '1.236', '50.557', '120.004'), ('GT2', current_date, '1', '1', '1', '1')");

        gtService.gantanUpload();

        // Each sensor with a reading today gives three data posts in the order 009, 005, 004,
        // which is not the order of the imgurl parts; GT3 gives none, and the three status posts
        // come once, after all data.
        assertEquals(List.of("009/1", "005/1", "004/1", "009/1", "005/1", "004/1", "009/2", "005/2", "004/2"),
                posts.stream().map(Post::kind).toList());
        assertPlatformPost(posts.get(0), "deviceType=009&dataType=1");
        assertEquals("pd1", entry(posts.get(0), 0).getStr("GTPDCGQBH"));
        // Text columns are rounded to two places: 1.236 gives 1.24, 50.557 gives 50.56, and
        // 120.004 gives 120.0.
        assertEquals(1.24, entry(posts.get(0), 0).getDouble("GTPDSZ"));
        assertEquals("cd1", entry(posts.get(1), 0).getStr("GTCDCGQBH"));
        assertEquals(50.56, entry(posts.get(1), 0).getDouble("GTCDSZ"));
        assertEquals("gc1", entry(posts.get(2), 0).getStr("TDGCCGQBH"));
        assertEquals(120.0, entry(posts.get(2), 0).getDouble("TDGCSZ"));
        // Status entries carry the split device numbers, not the sensor names, in the order GT1,
        // GT2, GT3.
        assertEquals(List.of("pd1:1", "pd2:2", "pd3:2"), statuses(posts.get(6)));
        assertEquals(List.of("cd1:1", "cd2:2", "cd3:2"), statuses(posts.get(7)));
        assertEquals(List.of("gc1:1", "gc2:2", "gc3:2"), statuses(posts.get(8)));
    }

    @Test
    void kushuiweiUploadPostsWaterLevelThenStatus() {
        sensor("库水位", "KSW1", null);
        sensor("库水位", "KSW2", null);
        sensor("库水位", "KSW3", null);
        // ifbj '2' is used here to show that any value other than 0 gives status 2.
        jdbc.update("insert into tab_kushuiwei (sensorname, jctime, ifbj, value2) values"
                + " ('KSW1', current_date, '0', 87.456), ('KSW2', current_date, '2', 1)");

        kswService.kushuiweiUpload();

        assertEquals(2, posts.size());
        assertPlatformPost(posts.get(0), "deviceType=006&dataType=1");
        assertEquals("KSW1", entry(posts.get(0), 0).getStr("KSWCGQBH"));
        // 87.456 is rounded to two places: 87.46.
        assertEquals(87.46, entry(posts.get(0), 0).getDouble("KSWSZ"));
        assertPlatformPost(posts.get(1), "deviceType=006&dataType=2");
        assertEquals(List.of("KSW1:1", "KSW2:2", "KSW3:2"), statuses(posts.get(1)));
    }

    @Test
    void hillsideHourlyDataCarriesReadingTimeAndStatusCoversEverySensor() {
        for (int i = 1; i <= 3; i++) {
            sensor("", "M0081M-" + i, null);
        }
        // M0081M-1 is read at 08:30 today with ifbj 0, and M0081M-2 has ifbj 3.
        jdbc.update("insert into tab_batidibiaoweiyi (sensorname, jctime, ifbj, disx, disy, disz) values"
                + " ('M0081M-1', current_date + time '08:30', 0, 0.55556, 1, 2), ('M0081M-2', current_date, 3, 0, 0, 0)");

        // Data and status are two separate calls here; each posts once.
        bmwydizhihuapoService.oneHourPushBmwyhpData();
        bmwydizhihuapoService.bmwyhpStatusUpload();

        assertEquals(2, posts.size());
        assertPlatformPost(posts.get(0), "deviceType=008&dataType=1");
        assertEquals(2, posts.get(0).datastreams().size());
        JSONObject data = entry(posts.get(0), 0);
        assertEquals("M0081M-1", data.getStr("KQDZHPTBMWYCGQBH"));
        // The reading-time field is the row's jctime, formatted by TimeUtils, not the moment of
        // sending; for example today's date followed by 08:30:00.
        assertEquals(DateUtil.formatDate(new Date()) + " 08:30:00", data.getStr("KQDZHPTBMWYCJSJ"));
        // Four places: 0.55556 gives 0.5556.
        assertEquals(0.5556, data.getDouble("KQDZHPTBMSPWYSZ"));
        assertPlatformPost(posts.get(1), "deviceType=008&dataType=2");
        // ifbj 3 also gives status 2.
        assertEquals(List.of("M0081M-1:1", "M0081M-2:2", "M0081M-3:2"), statuses(posts.get(1)));
    }

    @Test
    void jiangyuliangPostsEachReadingAsFormThenStatusBySensorName() {
        sensor("雨量计", "JYL1", null);
        sensor("雨量计", "JYL2", null);
        sensor("雨量计", "JYL3", null);
        jdbc.update("insert into tab_jiangyuliang (sensorname, jctime, ifbj, value2) values"
                + " ('JYL1', current_date, '0', 12.345), ('JYL2', current_date, '1', 0.5)");

        jylService.jiangyuliang();

        // Each reading today gets its own data post, and then one status post covers every
        // rainfall sensor.
        assertEquals(List.of("007/1", "007/1", "007/2"), posts.stream().map(Post::kind).toList());
        // Rainfall goes to RELAY, not PLATFORM, and still carries the api-key; its query is not
        // pinned, since kind() reads either the query or the form.
        assertEquals(RELAY, posts.get(0).path());
        assertEquals("YOUR_API_KEY", posts.get(0).apiKey());
        assertEquals("JYL1", entry(posts.get(0), 0).getStr("JSLCGQBH"));
        // 12.345 comes through unrounded, unlike the readings of the other services.
        assertEquals(12.345, entry(posts.get(0), 0).getDouble("JSLSZ"));
        assertEquals("JYL2", entry(posts.get(1), 0).getStr("JSLCGQBH"));
        assertEquals(RELAY, posts.get(2).path());
        // The status post also goes to RELAY, and names sensors as the data entries do.
        assertEquals(List.of("JYL1:1", "JYL2:2", "JYL3:2"), statuses(posts.get(2)));
    }
}
