/*
 * Builds a readings batch and a status batch in one loop over every sensor of the queried kind. It
 * then posts the readings, and after them the statuses, to the platform URL under deviceType 001
 * with dataType 1 and 2. A sensor whose lookup returns nothing appears only in the status batch.
 * Both lists are local, so each call starts from scratch.
 */
package com.cydedex.meizhou.service;

import cn.hutool.http.HttpRequest;
import cn.hutool.json.JSONUtil;

import com.cydedex.meizhou.Util.DateUtil;
import com.cydedex.meizhou.Util.TimeUtils;
import com.cydedex.meizhou.dao.UploadCloudDao;
import com.cydedex.meizhou.model.JrxModel;
import com.cydedex.meizhou.model.StatusModel;
import com.cydedex.meizhou.model.TabJinrunxian;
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
public class JrxService {

    /**
     * Shared by every call; formatting then parsing back rounds a value to two decimals, e.g.
     * 3.14159 becomes "3.14" and then 3.14.
     */
    private DecimalFormat dfTwo = new DecimalFormat("0.00");

    @Autowired
    private UploadCloudDao uploadCloudDao;

    @Value("${upload.platform-url}")
    private String platformUrl;

    public void jinrunxianUpload(){
        Date date = new Date();
        String params_m = "datastreams";
        List<TabSensor> list = uploadCloudDao.findSensorDataByKind("浸润线");
        Map<String,Object> tprutillMap = new LinkedHashMap<>();
        List<JrxModel> jrxlist = new ArrayList<>();
        Map<String,Object> tprutillstatusMap = new LinkedHashMap<>();
        List<StatusModel> jrxStatusList = new ArrayList<>();
        for(TabSensor sensor : list){
            // One DAO lookup per sensor; every sensor gets the same bounds, derived by DateUtil
            // from the single Date taken at the start.
            TabJinrunxian tabJinrunxian = uploadCloudDao.findJrxData(sensor.getName(),
                    DateUtil.splitToDay(date),
                    DateUtil.splitToLastXDay(date,-1));
            if(tabJinrunxian!=null){
                JrxModel model = new JrxModel();
                model.setJRXCGQBH(tabJinrunxian.getSensorname());//测点编号
                model.setJRXCJSJ(TimeUtils.timeValue(""));//采集时间
                model.setJRXMSSZ(Double.valueOf(dfTwo.format(tabJinrunxian.getValue3())));//表面深度
                model.setJRXCGQWZ(sensor.getJdwd());//经纬度
                // Parses the text after the first '|', e.g. "A|125.5" gives 125.5; with no '|'
                // indexOf returns -1, so the whole string is parsed, and non-numeric text throws
                // NumberFormatException, ending the method before any request is sent.
                model.setJRXKKGCSZ(Double.valueOf(sensor.getAddress2().substring(sensor.getAddress2().indexOf("|") + 1)));//坑口高程
                model.setJRXKSSZ(Double.valueOf(sensor.getJiazhichushi()));//孔深
                jrxlist.add(model);
                // Status 1 only when ifbj is exactly "0"; any other value, null included, gives 2.
                if("0".equals(tabJinrunxian.getIfbj())){
                    StatusModel statusModel = new StatusModel();
                    statusModel.setCGQBH(sensor.getName());
                    statusModel.setCJSJ(TimeUtils.timeValue(""));
                    statusModel.setSTATUS(1);
                    jrxStatusList.add(statusModel);
                }else{
                    StatusModel statusModel = new StatusModel();
                    statusModel.setCGQBH(sensor.getName());
                    statusModel.setCJSJ(TimeUtils.timeValue(""));
                    statusModel.setSTATUS(2);
                    jrxStatusList.add(statusModel);
                }
            }else{
                // No record found: the sensor gets status 2 and is left out of the readings batch.
                StatusModel statusModel = new StatusModel();
                statusModel.setCGQBH(sensor.getName());
                statusModel.setCJSJ(TimeUtils.timeValue(""));
                statusModel.setSTATUS(2);
                jrxStatusList.add(statusModel);
            }

        }
        // With no sensors both requests still go out, each carrying an empty datastreams array.
        tprutillMap.put(params_m, jrxlist);
        System.out.println("浸润线json数据======" + JSONUtil.parseObj(tprutillMap));
        //发送数据
        String result = HttpRequest
                .post(platformUrl + "?deviceType=001&dataType=1")
                .header("api-key", "YOUR_API_KEY")
                .form("deviceType", "001")
                .form("dataType", 1)
                .body(JSONUtil.toJsonStr(tprutillMap))
                .execute().body();
        System.out.println("浸润线result:"+ result);

        // Posted only after the readings request returns; if that request throws, the status batch
        // is never sent.
        tprutillstatusMap.put(params_m, jrxStatusList);
        System.out.println("浸润线状态json数据======" + JSONUtil.parseObj(tprutillstatusMap));
        //发送数据
        String result2 = HttpRequest.post(platformUrl + "?deviceType=001&dataType=2")
                .header("api-key", "YOUR_API_KEY")
                .body(JSONUtil.toJsonStr(tprutillstatusMap))
                .execute().body();
        System.out.println("浸润线状态result:"+ result2);
    }

}
