/*
 * Reports surface-displacement data for sensors of kind "M0081M" under deviceType=008 through two
 * separate entry points. One posts per-sensor status (dataType=2) and the other posts readings
 * (dataType=1). Both fetch one record per sensor from UploadCloudDao, using a window that DateUtil
 * derives from the current date, so two runs close together read the same records. The methods
 * share no state; each builds its own {"datastreams": [...]} payload on every call.
 */
package com.cydedex.meizhou.service;

import cn.hutool.http.HttpRequest;
import cn.hutool.json.JSONUtil;

import com.cydedex.meizhou.Util.DateUtil;
import com.cydedex.meizhou.Util.TimeUtils;
import com.cydedex.meizhou.dao.UploadCloudDao;
import com.cydedex.meizhou.model.BmwyhpModel;
import com.cydedex.meizhou.model.StatusModel;
import com.cydedex.meizhou.model.TabBatidibiaoweiyi;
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
public class BmwydizhihuapoService {

    /**
     * Rounds to four decimals by formatting and parsing back, e.g. 2.71828 becomes "2.7183" and
     * then 2.7183.
     */
    private DecimalFormat dfFour = new DecimalFormat("0.0000");

    @Autowired
    private UploadCloudDao uploadCloudDao;

    @Value("${upload.platform-url}")
    private String platformUrl;

    /**
     * Only the status list reaches the platform here. Status 1 needs a record whose ifbj is 0. A
     * non-zero ifbj and a missing record both give status 2, so every listed sensor gets exactly
     * one status entry.
     */
    public void bmwyhpStatusUpload(){
        Date date = new Date();
        List<TabSensor> list = uploadCloudDao.findbmwySensorDataByKind("M0081M");
        Map<String,Object> map = new LinkedHashMap<>();
        List<BmwyhpModel> bmwylist = new ArrayList<>();
        Map<String,Object> BmwystatusMap = new LinkedHashMap<>();
        List<StatusModel> BmwyStatusList = new ArrayList<>();
        for (TabSensor tabSensor : list) {
            // Uses the same lookup window as the readings method.
            TabBatidibiaoweiyi BmwyData = uploadCloudDao.findBmwyData(tabSensor.getName(), DateUtil.splitToDay(date), DateUtil.splitToLastXDay(date, -1));
            if (BmwyData != null){
                //推送数据
                BmwyhpModel bmwyhpModel = new BmwyhpModel();
                bmwyhpModel.setKQDZHPTBMWYCGQBH(BmwyData.getSensorname());
                bmwyhpModel.setKQDZHPTBMWYCGQWZ(tabSensor.getJdwd());
                //时间格式化处理
                bmwyhpModel.setKQDZHPTBMWYCJSJ(TimeUtils.timeValue(""));
                bmwyhpModel.setKQDZHPTBMSPWYSZ(Double.valueOf(dfFour.format(BmwyData.getDisx())));
                bmwyhpModel.setKQDZHPTBMSXWYSZ(Double.valueOf(dfFour.format(BmwyData.getDisy())));
                bmwyhpModel.setKQDZHPTBMQCFXSZ(Double.valueOf(dfFour.format(BmwyData.getDisz())));
                bmwylist.add(bmwyhpModel);
                //状态
                //正常
                if (BmwyData.getIfbj() == 0){
                    StatusModel statusModel = new StatusModel();
                    statusModel.setCGQBH(tabSensor.getName());
                    statusModel.setCJSJ(TimeUtils.timeValue(""));
                    statusModel.setSTATUS(1);
                    BmwyStatusList.add(statusModel);
                }else{
                    //异常或者缺失
                    StatusModel statusModel = new StatusModel();
                    statusModel.setCGQBH(tabSensor.getName());
                    statusModel.setCJSJ(TimeUtils.timeValue(""));
                    statusModel.setSTATUS(2);
                    BmwyStatusList.add(statusModel);
                }

            }else{
                //状态为缺失
                StatusModel statusModel = new StatusModel();
                statusModel.setCGQBH(tabSensor.getName());
                statusModel.setCJSJ(TimeUtils.timeValue(""));
                statusModel.setSTATUS(2);
                BmwyStatusList.add(statusModel);
            }
        }
        // With no sensors of this kind, the request is still sent, with an empty datastreams
        // array.
        BmwystatusMap.put("datastreams",BmwyStatusList);
        System.out.println("表面位移状态hpjson数据======"+JSONUtil.parseObj(BmwystatusMap));
        String result1 = HttpRequest.post(platformUrl + "?deviceType=008&dataType=2")
                .header("api-key","YOUR_API_KEY")
                .body(JSONUtil.toJsonStr(BmwystatusMap))
                .execute().body();
        System.out.println("表面位移状态hpresult:"+result1);

    }

    /*
     * 1小时推送一次表面位移
     * */
    public void oneHourPushBmwyhpData() {
        // Unlike the status method, this one skips sensors that have no record, so they send
        // nothing at all rather than a status of 2.
        Date date = new Date();
        List<TabSensor> list = uploadCloudDao.findbmwySensorDataByKind("M0081M");
        Map<String,Object> map = new LinkedHashMap<>();
        List<BmwyhpModel> bmwylist = new ArrayList<>();
        for (TabSensor tabSensor : list) {
            TabBatidibiaoweiyi BmwyData = uploadCloudDao.findBmwyData(tabSensor.getName(), DateUtil.splitToDay(date), DateUtil.splitToLastXDay(date, -1));
            if (BmwyData != null){
                System.out.println("bmwyhp====="+BmwyData.getDisx()+"========"+BmwyData.getDisy()+"========"+BmwyData.getDisz());
                //推送数据
                BmwyhpModel bmwyhpModel = new BmwyhpModel();
                bmwyhpModel.setKQDZHPTBMWYCGQBH(BmwyData.getSensorname());
                bmwyhpModel.setKQDZHPTBMWYCGQWZ(tabSensor.getJdwd());
                //时间格式化处理
                bmwyhpModel.setKQDZHPTBMWYCJSJ(TimeUtils.timeValue(String.valueOf(BmwyData.getJctime())));
                bmwyhpModel.setKQDZHPTBMSPWYSZ(Double.valueOf(dfFour.format(BmwyData.getDisx())));
                bmwyhpModel.setKQDZHPTBMSXWYSZ(Double.valueOf(dfFour.format(BmwyData.getDisy())));
                bmwyhpModel.setKQDZHPTBMQCFXSZ(Double.valueOf(dfFour.format(BmwyData.getDisz())));
                // Each reading is rounded to four decimals by dfFour before it is added, as in the
                // status method.
                bmwylist.add(bmwyhpModel);
            }
        }
        // The payload may hold fewer entries than there are sensors, or none.
        map.put("datastreams",bmwylist);
        System.out.println("表面位移hpjson数据======"+JSONUtil.parseObj(map));
        // The response is only printed. Nothing here checks it or retries, so a failed upload is
        // visible only in the console output.
        String result = HttpRequest.post(platformUrl + "?deviceType=008&dataType=1")
                .header("api-key","YOUR_API_KEY")
                .body(JSONUtil.toJsonStr(map))
                .execute().body();
        System.out.println("表面位移hpresult:"+result);
    }

}
