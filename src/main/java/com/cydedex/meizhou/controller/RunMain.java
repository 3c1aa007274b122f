package com.cydedex.meizhou.controller;

import com.cydedex.meizhou.service.UploadCloudServiceImp;

/**
 * A failed upload is printed and the next one follows ten minutes later; an interrupt during the
 * sleep ends the thread.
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
        // 上传异常只打印，十分钟后再传；sleep 被中断时结束该线程
        try {
            while(true)
            {
                try {
                    uploadCloudServiceImp.other();
                }catch (Exception e){
                    e.printStackTrace();
                }
                // 600000 ms is ten minutes.
                sleep(600000);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


}
