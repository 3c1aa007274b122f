/*
 * Collects one surface-displacement record for each sensor of kind "M0021G" and sends it to the
 * platform in two POST requests with deviceType=002. The first request carries readings
 * (dataType=1) and the second carries per-sensor status (dataType=2), each wrapped as
 * {"datastreams": [...]}. The record lookup uses a window that DateUtil derives from the current
 * date. A sensor with a record adds both a reading and a status, while a sensor without a record
 * adds only a status of 2. Both lists are rebuilt on every call, so no state carries over.
 */
package com.cydedex.meizhou.service;

import cn.hutool.http.HttpRequest;
import cn.hutool.json.JSONUtil;

import com.cydedex.meizhou.Util.DateUtil;
import com.cydedex.meizhou.Util.TimeUtils;
import com.cydedex.meizhou.dao.UploadCloudDao;
import com.cydedex.meizhou.model.BmwyModel;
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
public class BmwyService {

    /**
     * Rounds by formatting and then parsing back, e.g. 0.123456 becomes "0.1235" and then 0.1235.
     * DecimalFormat rounds half-even by default.
     */
    private DecimalFormat dfFour = new DecimalFormat("0.0000");

    @Autowired
    private UploadCloudDao uploadCloudDao;

    @Value("${upload.platform-url}")
    private String platformUrl;

    /*
     * 表面位移上传
     * */
    public void bmwyUpload(){
        Date date = new Date();
        List<TabSensor> list = uploadCloudDao.findbmwySensorDataByKind("M0021G");
        Map<String,Object> map = new LinkedHashMap<>();
        List<BmwyModel> bmwylist = new ArrayList<>();
        Map<String,Object> BmwystatusMap = new LinkedHashMap<>();
        List<StatusModel> BmwyStatusList = new ArrayList<>();
        for (TabSensor tabSensor : list) {
            // A null result means no record in the window; such a sensor gets only a status entry
            // further down.
            TabBatidibiaoweiyi BmwyData = uploadCloudDao.findBmwyData(tabSensor.getName(), DateUtil.splitToDay(date), DateUtil.splitToLastXDay(date, -1));
            if (BmwyData != null){
                System.out.println("bmwy====="+BmwyData.getDisx()+"========"+BmwyData.getDisy()+"========"+BmwyData.getDisz());
                //推送数据
                BmwyModel bmwyModel = new BmwyModel();
                bmwyModel.setBTBMWYCGQBH(BmwyData.getSensorname());
                // The number comes from the record's sensorname, but the location comes from the
                // sensor row.
                bmwyModel.setBTBMWYCGQWZ(tabSensor.getJdwd());
                //时间格式化处理
                bmwyModel.setBTBMWYCJSJ(TimeUtils.timeValue(""));
                bmwyModel.setBTBMSPSZ(Double.valueOf(dfFour.format(BmwyData.getDisx())));
                bmwyModel.setBTBMSXSZ(Double.valueOf(dfFour.format(BmwyData.getDisy())));
                bmwyModel.setBTBMQCFXSZ(Double.valueOf(dfFour.format(BmwyData.getDisz())));
                bmwylist.add(bmwyModel);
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
        // Only sensors with a record appear here, so this list can be shorter than the status
        // list, or empty.
        map.put("datastreams",bmwylist);
        System.out.println("表面位移json数据======"+JSONUtil.parseObj(map));
        // The response is only printed and never checked. If this request throws, the status post
        // below is skipped.
        String result = HttpRequest.post(platformUrl + "?deviceType=002&dataType=1")
                .header("api-key","YOUR_API_KEY")
                .body(JSONUtil.toJsonStr(map))
                .execute().body();
        System.out.println("表面位移result:"+result);

        BmwystatusMap.put("datastreams",BmwyStatusList);
        System.out.println("表面位移状态json数据======"+JSONUtil.parseObj(BmwystatusMap));
        String result1 = HttpRequest.post(platformUrl + "?deviceType=002&dataType=2")
                .header("api-key","YOUR_API_KEY")
                .body(JSONUtil.toJsonStr(BmwystatusMap))
                .execute().body();
        System.out.println("表面位移状态result:"+result1);

    }

}
