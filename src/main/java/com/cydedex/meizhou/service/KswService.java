/*
 * Builds a readings batch and a status batch from every sensor of the queried kind in one loop. It
 * posts the readings first and the statuses afterwards, both to the platform URL under deviceType
 * 006 with dataType 1 and 2. A sensor whose lookup returns nothing appears only in the status
 * batch. Both lists are local, so each call starts from scratch.
 */
package com.cydedex.meizhou.service;

import cn.hutool.http.HttpRequest;
import cn.hutool.json.JSONUtil;

import com.cydedex.meizhou.Util.DateUtil;
import com.cydedex.meizhou.Util.TimeUtils;
import com.cydedex.meizhou.dao.UploadCloudDao;
import com.cydedex.meizhou.model.KswModel;
import com.cydedex.meizhou.model.StatusModel;
import com.cydedex.meizhou.model.TabKushuiwei;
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
public class KswService {

    /**
     * Format-then-parse rounds to two decimals, e.g. 7.8061 becomes "7.81" and then 7.81.
     */
    private DecimalFormat dfTwo = new DecimalFormat("0.00");

    @Autowired
    private UploadCloudDao uploadCloudDao;

    @Value("${upload.platform-url}")
    private String platformUrl;

    public void kushuiweiUpload(){
        Date date = new Date();
        String params_m = "datastreams";
        List<TabSensor> list = uploadCloudDao.findSensorDataByKind("库水位");
        Map<String,Object> tprutillMap = new LinkedHashMap<>();
        List<KswModel> kswList = new ArrayList<>();
        Map<String,Object> kswstatusMap = new LinkedHashMap<>();
        List<StatusModel> kswStatusList = new ArrayList<>();
        for(TabSensor sensor : list){
            // One DAO lookup per sensor, all with the same DateUtil bounds derived from the single
            // Date taken above.
            TabKushuiwei kswData = uploadCloudDao.findKswData(sensor.getName(),
                    DateUtil.splitToDay(date),
                    DateUtil.splitToLastXDay(date,-1));
            if(kswData!=null){
                KswModel model = new KswModel();
                model.setKSWCGQBH(kswData.getSensorname());//测点编号
                // Collection time comes from TimeUtils.timeValue, not from the stored record.
                model.setKSWCJSJ(TimeUtils.timeValue(""));//采集时间
                model.setKSWCGQWZ(sensor.getJdwd());//经纬度
                model.setKSWSZ(Double.valueOf(dfTwo.format(kswData.getValue2())));//水位值
                kswList.add(model);
                // Status 1 only for ifbj exactly "0"; any other value, null included, gives 2.
                if("0".equals(kswData.getIfbj())){
                    StatusModel statusModel = new StatusModel();
                    statusModel.setCGQBH(sensor.getName());
                    statusModel.setCJSJ(TimeUtils.timeValue(""));
                    statusModel.setSTATUS(1);
                    kswStatusList.add(statusModel);
                }else{
                    StatusModel statusModel = new StatusModel();
                    statusModel.setCGQBH(sensor.getName());
                    statusModel.setCJSJ(TimeUtils.timeValue(""));
                    statusModel.setSTATUS(2);
                    kswStatusList.add(statusModel);
                }
            }else{
                // Missing record: status 2, and no entry in the readings list.
                StatusModel statusModel = new StatusModel();
                statusModel.setCGQBH(sensor.getName());
                statusModel.setCJSJ(TimeUtils.timeValue(""));
                statusModel.setSTATUS(2);
                kswStatusList.add(statusModel);
            }

        }
        // With no sensors both requests still go out, carrying empty datastreams arrays.
        tprutillMap.put(params_m, kswList);
        System.out.println("库水位json数据======" + JSONUtil.parseObj(tprutillMap));
        //发送数据
        String result = HttpRequest
                .post(platformUrl + "?deviceType=006&dataType=1")
                .header("api-key", "YOUR_API_KEY")
                .body(JSONUtil.toJsonStr(tprutillMap))
                .execute().body();
        System.out.println("库水位result:"+ result);

        // Posted only after the readings request returns; an exception there skips this status
        // upload.
        kswstatusMap.put(params_m, kswStatusList);
        System.out.println("库水位状态json数据======" + JSONUtil.parseObj(kswstatusMap));
        //发送数据
        String result2 = HttpRequest.post(platformUrl + "?deviceType=006&dataType=2")
                .header("api-key", "YOUR_API_KEY")
                .body(JSONUtil.toJsonStr(kswstatusMap))
                .execute().body();
        System.out.println("库水位状态result:"+ result2);
    }


}
