/*
 * Runs one endless loop per thread, chosen by the name passed in: "ten" calls other on the service
 * every ten minutes, and "hour" calls hour every hour. Each pass uploads first and then sleeps;
 * any exception, even an interrupted sleep, is printed and the loop continues.
 */
package com.cydedex.meizhou.Util;

import com.cydedex.meizhou.service.UploadCloudServiceImp;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ThreadUtil extends Thread {
    Logger logger = LoggerFactory.getLogger(ThreadUtil.class);
    private UploadCloudServiceImp uploadCloudServiceImp;
    /**
     * Chooses the loop in run; it is separate from the Thread's own name.
     */
    private String name;


    public ThreadUtil() {

    }

    public ThreadUtil(UploadCloudServiceImp uploadCloudServiceImp, String name) {
        this.uploadCloudServiceImp = uploadCloudServiceImp;
        this.name = name;
    }

    @Override
    public void run() {
        if ("ten".equals(name)) {
            while (true) {
                // A failed upload is printed, and the sleep still follows.
                try {
                    uploadCloudServiceImp.other();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    logger.info("=================ten wait==================");
                    // Ten minutes counted after the upload returns, so each cycle takes the upload
                    // time plus 600000 ms.
                    sleep(10 * 60 * 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if ("hour".equals(name)) {
            while (true) {
                try {
                    uploadCloudServiceImp.hour();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    logger.info("=================one hour wait==================");
                    sleep(60 * 60 * 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
