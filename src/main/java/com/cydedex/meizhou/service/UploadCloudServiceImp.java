package com.cydedex.meizhou.service;

import com.cydedex.meizhou.dao.UploadCloudDao;

import java.text.DecimalFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 *     上传数据
 * </p>
 */
@Service
public class UploadCloudServiceImp {

    private static final Logger logger = LoggerFactory.getLogger(UploadCloudServiceImp.class);

    private DecimalFormat dfFour = new DecimalFormat("0.0000");
    private DecimalFormat dfTwo = new DecimalFormat("0.00");

    @Autowired
    private UploadCloudDao uploadCloudDao;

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
     * Runs the six uploads in order on the caller's thread. An exception from one skips the rest,
     * e.g. a failing jinrunxianUpload skips gantan, kushuiwei, the M0081M status and rainfall.
     */
    public void other() {
        bmwyService.bmwyUpload();
        jrxService.jinrunxianUpload();
        gtService.gantanUpload();
        kswService.kushuiweiUpload();
        bmwydizhihuapoService.bmwyhpStatusUpload();
        jylService.jiangyuliang();
    }

    /**
     * Delegates only the hourly push.
     */
    public void hour(){
        bmwydizhihuapoService.oneHourPushBmwyhpData();
    }


}
