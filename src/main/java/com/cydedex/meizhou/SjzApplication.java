/*
 * Starts the Spring Boot context, takes the upload service bean out of it and hands that one
 * instance to two background loops, so both threads call the same bean concurrently. main returns
 * right after starting them; the threads are non-daemon and keep the process running.
 */
package com.cydedex.meizhou;

import com.cydedex.meizhou.Util.ThreadUtil;
import com.cydedex.meizhou.service.UploadCloudServiceImp;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * Startup launches the "ten" loop and the "hour" loop of ThreadUtil.
 */
@SpringBootApplication
public class SjzApplication {

    private static final Logger logger = LoggerFactory.getLogger(SjzApplication.class);

    public static void main(String[] args) {
        ConfigurableApplicationContext cac = SpringApplication.run(SjzApplication.class, args);
        UploadCloudServiceImp uploadCloudServiceImp = cac.getBean(UploadCloudServiceImp.class);
        ThreadUtil t1 = new ThreadUtil(uploadCloudServiceImp, "ten");
        t1.start();
        ThreadUtil t2 = new ThreadUtil(uploadCloudServiceImp, "hour");
        t2.start();
    }
}
