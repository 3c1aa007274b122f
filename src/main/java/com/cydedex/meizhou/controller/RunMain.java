package com.cydedex.meizhou.controller;

import com.cydedex.meizhou.service.UploadCloudServiceImp;

/**
 * Unlike ThreadUtil, the try wraps the whole loop, so the first exception stops it.
 */
public class RunMain extends Thread
{   private String name;
    private UploadCloudServiceImp uploadCloudServiceImp;

    public RunMain(){

    }

    public RunMain(String name,UploadCloudServiceImp uploadCloudServiceImp){
        this.name = name;
        this.uploadCloudServiceImp = uploadCloudServiceImp;
    }

    @Override
    public void run() {
        // 任何异常都会结束该线程
        try {
            while(true)
            {
                uploadCloudServiceImp.other();
                // 600000 ms is ten minutes.
                sleep(600000);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


}
