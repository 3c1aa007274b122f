/*
 * Reports dry-beach monitoring for every sensor row marked "干滩", where one row stands for three
 * platform sensors: slope (deviceType=009), beach length (005) and crest elevation (004). For each
 * row the code reads one record from UploadCloudDao, using a window that DateUtil derives from the
 * current date. It posts the three readings straight away as three separate requests and queues a
 * status entry for each of the three sensors. After the loop, the three status lists are posted
 * with dataType=2 in the same device order. A row without a record sends no readings, but all
 * three of its sensors still get status 2.
 */
package com.cydedex.meizhou.service;

import cn.hutool.http.HttpRequest;
import cn.hutool.json.JSONUtil;

import com.cydedex.meizhou.Util.DateUtil;
import com.cydedex.meizhou.Util.TimeUtils;
import com.cydedex.meizhou.dao.UploadCloudDao;
import com.cydedex.meizhou.model.GtchangduModel;
import com.cydedex.meizhou.model.GtgaochengModel;
import com.cydedex.meizhou.model.GtpoduModel;
import com.cydedex.meizhou.model.StatusModel;
import com.cydedex.meizhou.model.TabGantanweiyi;
import com.cydedex.meizhou.model.TabSensor;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class GtService {
    /**
     * Rounds readings to two decimals by formatting and parsing back, e.g. 3.14159 becomes "3.14"
     * and then 3.14, using DecimalFormat's default half-even mode.
     */
    private DecimalFormat dfTwo = new DecimalFormat("0.00");

    @Autowired
    private UploadCloudDao uploadCloudDao;

    @Value("${upload.platform-url}")
    private String platformUrl;


    /**
     * 干滩数据上传（数据和状态）
     */
    public void gantanUpload() {
        Date date = new Date();
        // findSensorDataByKind matches the mark column, so every row has mark "干滩" and passes the
        // mark check in the loop below.
        List<TabSensor> list = uploadCloudDao.findSensorDataByKind("干滩");
        // There is one status list per device type, filled across all rows so that each list is
        // posted only once, after the loop.
        Map<String, Object> pdstatusmap = new LinkedHashMap<>();
        List<StatusModel> pdstatuslist = new ArrayList<>();
        Map<String, Object> cdstatusmap = new LinkedHashMap<>();
        List<StatusModel> cdstatuslist = new ArrayList<>();
        Map<String, Object> gcstatusmap = new LinkedHashMap<>();
        List<StatusModel> gcstatuslist = new ArrayList<>();
        for (TabSensor tabSensor : list) {
            System.out.println(tabSensor.getMark() + "=======干滩编号");
            // The record is fetched before the mark check, and a null result is handled inside
            // that check.
            TabGantanweiyi tabGantanweiyi = uploadCloudDao.findGtData(tabSensor.getName(), DateUtil.splitToDay(date), DateUtil.splitToLastXDay(date, -1));
            //干滩
            if ("干滩".equals(tabSensor.getMark())) {
                // imgurl holds the three sensor numbers joined by "-": index 0 is elevation, index
                // 1 is slope and index 2 is length. For example, "E1-S1-L1" gives elevation E1,
                // slope S1 and length L1. The split runs before the null check, so every row needs
                // at least three parts. Fewer parts throw ArrayIndexOutOfBoundsException, which
                // ends the run before any status is posted.
                String[] split = tabSensor.getImgurl().split("-");
                if (tabGantanweiyi != null) {
                    //推送数据*******************************
                    //坡度传感器******************************
                    Map<String, Object> pdmap = new LinkedHashMap<>();
                    List<GtpoduModel> pdlist = new ArrayList<>();
                    GtpoduModel gtpoduModel = new GtpoduModel();
                    //传感器编号
                    gtpoduModel.setGTPDCGQBH(split[1]);
                    gtpoduModel.setGTPDCJSJ(TimeUtils.timeValue(""));
                    gtpoduModel.setGTPDCGQWZ(tabSensor.getJdwd());
                    //数据 保留两位小数
                    gtpoduModel.setGTPDSZ(Double.valueOf(dfTwo.format(Double.valueOf(tabGantanweiyi.getPodu()))));
                    pdlist.add(gtpoduModel);
                    // Each reading payload holds just one entry, so every row with a record costs
                    // three requests inside this loop.
                    pdmap.put("datastreams", pdlist);
                    //长度传感器******************************
                    Map<String, Object> cdmap = new LinkedHashMap<>();
                    List<GtchangduModel> cdlist = new ArrayList<>();
                    GtchangduModel gtchangduModel = new GtchangduModel();
                    //传感器编号
                    gtchangduModel.setGTCDCGQBH(split[2]);
                    gtchangduModel.setGTCDCGQWZ(tabSensor.getJdwd());
                    gtchangduModel.setGTCDCJSJ(TimeUtils.timeValue(""));
                    //数据 保留两位小数
                    gtchangduModel.setGTCDSZ(Double.valueOf(dfTwo.format(Double.valueOf(tabGantanweiyi.getGantan()))));
                    cdlist.add(gtchangduModel);
                    cdmap.put("datastreams", cdlist);
                    //滩顶高程传感器******************************
                    Map<String, Object> gcmap = new LinkedHashMap<>();
                    List<GtgaochengModel> gclist = new ArrayList<>();
                    GtgaochengModel gtgaochengModel = new GtgaochengModel();
                    //传感器编号
                    gtgaochengModel.setTDGCCGQBH(split[0]);
                    gtgaochengModel.setTDGCCGQWZ(tabSensor.getJdwd());
                    gtgaochengModel.setTDGCCJSJ(TimeUtils.timeValue(""));
                    //数据 保留两位小数
                    gtgaochengModel.setTDGCSZ(Double.valueOf(dfTwo.format(Double.valueOf(tabGantanweiyi.getBagao()))));
                    gclist.add(gtgaochengModel);
                    gcmap.put("datastreams", gclist);
                    System.out.println("干滩坡度======" + JSONUtil.parseObj(pdmap));
                    System.out.println("干滩长度======" + JSONUtil.parseObj(cdmap));
                    System.out.println("干滩高程======" + JSONUtil.parseObj(gcmap));
                    String pdbody = JSONUtil.toJsonStr(pdmap);
                    // Readings are posted inside the loop, before any status is posted. If one of
                    // these requests throws, the method ends and the statuses for every row remain
                    // unsent.
                    String pdresult1 = HttpRequest.post(platformUrl + "?deviceType=009&dataType=1")
                            .header("api-key", "YOUR_API_KEY")
                            .body(pdbody)
                            .execute().body();
                    System.out.println("干滩坡度result:" + pdresult1);
                    String cdbody = JSONUtil.toJsonStr(cdmap);
                    String cdresult1 = HttpRequest.post(platformUrl + "?deviceType=005&dataType=1")
                            .header("api-key", "YOUR_API_KEY")
                            .body(cdbody)
                            .execute().body();
                    System.out.println("干滩长度result:" + cdresult1);
                    String gcbody = JSONUtil.toJsonStr(gcmap);
                    String gcresult1 = HttpRequest.post(platformUrl + "?deviceType=004&dataType=1")
                            .header("api-key", "YOUR_API_KEY")
                            .body(gcbody)
                            .execute().body();
                    System.out.println("干滩高程result:" + gcresult1);
                    // ifbj is compared with the string "0". Any other value, null included, gives
                    // status 2 to all three sensors of the row.
                    if ("0".equals(tabGantanweiyi.getIfbj())) {
                        //正常
                        //坡度
                        StatusModel statusModel = new StatusModel();
                        statusModel.setCGQBH(split[1]);
                        statusModel.setCJSJ(TimeUtils.timeValue(""));
                        statusModel.setSTATUS(1);
                        //长度
                        StatusModel statusModel_cd = new StatusModel();
                        statusModel_cd.setCGQBH(split[2]);
                        statusModel_cd.setCJSJ(TimeUtils.timeValue(""));
                        statusModel_cd.setSTATUS(1);
                        //高程
                        StatusModel statusModel_gc = new StatusModel();
                        statusModel_gc.setCGQBH(split[0]);
                        statusModel_gc.setCJSJ(TimeUtils.timeValue(""));
                        statusModel_gc.setSTATUS(1);
                        // Every branch adds one entry to each of the three lists, so the lists
                        // stay the same length and their indexes line up row by row.
                        pdstatuslist.add(statusModel);
                        cdstatuslist.add(statusModel_cd);
                        gcstatuslist.add(statusModel_gc);
                    } else {
                        //异常
                        //坡度
                        StatusModel statusModel = new StatusModel();
                        statusModel.setCGQBH(split[1]);
                        statusModel.setCJSJ(TimeUtils.timeValue(""));
                        statusModel.setSTATUS(2);
                        //长度
                        StatusModel statusModel_cd = new StatusModel();
                        statusModel_cd.setCGQBH(split[2]);
                        statusModel_cd.setCJSJ(TimeUtils.timeValue(""));
                        statusModel_cd.setSTATUS(2);
                        //高程
                        StatusModel statusModel_gc = new StatusModel();
                        statusModel_gc.setCGQBH(split[0]);
                        statusModel_gc.setCJSJ(TimeUtils.timeValue(""));
                        statusModel_gc.setSTATUS(2);
                        pdstatuslist.add(statusModel);
                        cdstatuslist.add(statusModel_cd);
                        gcstatuslist.add(statusModel_gc);
                    }
                } else {
                    //推送状态为缺失（三个传感器）
                    //坡度
                    StatusModel statusModel = new StatusModel();
                    // The sensor numbers come from the imgurl split, not from the sensor row's
                    // name, matching the readings posted above.
                    statusModel.setCGQBH(split[1]);
                    statusModel.setCJSJ(TimeUtils.timeValue(""));
                    statusModel.setSTATUS(2);
                    //长度
                    StatusModel statusModel_cd = new StatusModel();
                    statusModel_cd.setCGQBH(split[2]);
                    statusModel_cd.setCJSJ(TimeUtils.timeValue(""));
                    statusModel_cd.setSTATUS(2);
                    //高程
                    StatusModel statusModel_gc = new StatusModel();
                    statusModel_gc.setCGQBH(split[0]);
                    statusModel_gc.setCJSJ(TimeUtils.timeValue(""));
                    statusModel_gc.setSTATUS(2);
                    pdstatuslist.add(statusModel);
                    cdstatuslist.add(statusModel_cd);
                    gcstatuslist.add(statusModel_gc);
                }
            }
        }
        // Posted once after the loop, each device's list holding one entry per dry beach sensor;
        // with no sensors the lists are posted empty.
        pdstatusmap.put("datastreams", pdstatuslist);
        cdstatusmap.put("datastreams", cdstatuslist);
        gcstatusmap.put("datastreams", gcstatuslist);
        System.out.println("干滩坡度状态json数据======" + JSONUtil.parseObj(pdstatusmap));
        System.out.println("干滩长度状态json数据======" + JSONUtil.parseObj(cdstatusmap));
        System.out.println("干滩高程状态json数据======" + JSONUtil.parseObj(gcstatusmap));
        String pdstatusbody = JSONUtil.toJsonStr(pdstatusmap);
        // Status posts follow the same device order as the data posts. An exception here stops
        // the remaining posts.
        String pdstatusresult1 = HttpRequest.post(platformUrl + "?deviceType=009&dataType=2")
                .header("api-key", "YOUR_API_KEY")
                .body(pdstatusbody)
                .execute().body();
        System.out.println("干滩坡度-status-result:" + pdstatusresult1);
        String cdstatusbody = JSONUtil.toJsonStr(cdstatusmap);
        String cdstatusresult1 = HttpRequest.post(platformUrl + "?deviceType=005&dataType=2")
                .header("api-key", "YOUR_API_KEY")
                .body(cdstatusbody)
                .execute().body();
        System.out.println("干滩长度-status-result:" + cdstatusresult1);
        String gcstatusbody = JSONUtil.toJsonStr(gcstatusmap);
        String gcstatusresult1 = HttpRequest.post(platformUrl + "?deviceType=004&dataType=2")
                .header("api-key", "YOUR_API_KEY")
                .body(gcstatusbody)
                .execute().body();
        System.out.println("干滩高程-status-result:" + gcstatusresult1);
    }

}
