/*
 * Posts rainfall readings to the relay URL one sensor at a time, then sends every sensor's status
 * in one closing request. Each found record goes out at once as its own form request with a
 * one-element datastreams list. The status entries collect in a list that is posted only after the
 * loop ends.
 */
package com.cydedex.meizhou.service;

import cn.hutool.http.HttpRequest;
import cn.hutool.json.JSONUtil;

import com.cydedex.meizhou.Util.DateUtil;
import com.cydedex.meizhou.Util.TimeUtils;
import com.cydedex.meizhou.dao.UploadCloudDao;
import com.cydedex.meizhou.model.JylModel;
import com.cydedex.meizhou.model.StatusModel;
import com.cydedex.meizhou.model.TabJiangyuliang;
import com.cydedex.meizhou.model.TabSensor;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class JylService {

    @Autowired
    private UploadCloudDao uploadCloudDao;

    /**
     * Both request kinds go to this same URL; deviceType 007 and dataType are sent as form fields,
     * not query parameters.
     */
    @Value("${upload.relay-url}")
    private String relayUrl;

    //降雨量
    public void jiangyuliang(){
        Date date = new Date();
        List<TabSensor> list = uploadCloudDao.findSensorDataByKind("雨量计");
        Map<String,Object> statusmap = new LinkedHashMap<>();
        List<StatusModel> statusList = new ArrayList<>();

        for(TabSensor sensor : list){
            // Same bounds for every sensor, derived by DateUtil from the one Date taken at the
            // start.
            TabJiangyuliang jyl = uploadCloudDao.findJylData(sensor.getName(),
                    DateUtil.splitToDay(date),
                    DateUtil.splitToLastXDay(date,-1));
            if(jyl!=null){
                // A fresh map and list per sensor, so each request carries only this sensor's
                // reading.
                String params_m = "datastreams";
                Map<String,Object> tprutillMap = new LinkedHashMap<>();
                List<JylModel> jyllist = new ArrayList<>();
                JylModel model = new JylModel();
                model.setJSLCGQBH(jyl.getSensorname());//测点编号
                model.setJSLCJSJ(TimeUtils.timeValue(""));//采集时间
                model.setJSLSZ(jyl.getValue2());//降雨量
                jyllist.add(model);
                tprutillMap.put(params_m, jyllist);
                System.out.println("雨量计json数据======" + JSONUtil.parseObj(tprutillMap));
                //发送数据
                String result = HttpRequest
                        .post(relayUrl)
                        .header("api-key", "YOUR_API_KEY")
                        .form("deviceType", "007")
                        .form("dataType", 1)
                        .form("data",JSONUtil.parseObj(tprutillMap))
                        .execute().body();
                System.out.println("降雨量result:"+ result);
                // Status 1 only when ifbj equals "0", and any other value including null gives 2;
                // it is decided after the reading has already been posted.
                if("0".equals(jyl.getIfbj())){
                    StatusModel statusModel = new StatusModel();
                    statusModel.setCGQBH(sensor.getName());
                    statusModel.setCJSJ(TimeUtils.timeValue(""));
                    statusModel.setSTATUS(1);
                    statusList.add(statusModel);
                }else{
                    StatusModel statusModel = new StatusModel();
                    statusModel.setCGQBH(sensor.getName());
                    statusModel.setCJSJ(TimeUtils.timeValue(""));
                    statusModel.setSTATUS(2);
                    statusList.add(statusModel);
                }
            }else{
                // No record: status 2 and no reading request for this sensor.
                StatusModel model = new StatusModel();
                model.setCGQBH(sensor.getName());
                model.setCJSJ(TimeUtils.timeValue(""));
                model.setSTATUS(2);
                statusList.add(model);
            }

        }
        // Runs even with no sensors, sending an empty datastreams list; an exception from any
        // per-sensor request ends the method before this point, so no status is sent.
        statusmap.put("datastreams",statusList);
        String resst = 	HttpRequest.post(relayUrl)
                .header("api-key", "YOUR_API_KEY")
                .form("deviceType", "007")
                .form("dataType", 2)
                .form("data",JSONUtil.parseObj(statusmap))
                .execute().body();
        System.out.println("降雨量-status-result:"+ resst);
    }

}
