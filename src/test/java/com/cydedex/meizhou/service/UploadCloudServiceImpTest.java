package com.cydedex.meizhou.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cydedex.meizhou.UploadTestSupport;
import com.cydedex.meizhou.Util.ThreadUtil;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class UploadCloudServiceImpTest extends UploadTestSupport {

    @Autowired
    private UploadCloudServiceImp uploadCloudServiceImp;

    @Test
    void tenMinutePassPostsEveryKindInOrder() {
        uploadCloudServiceImp.other();

        assertEquals(List.of("002/1", "002/2", "001/1", "001/2", "009/2", "005/2", "004/2", "006/1", "006/2",
                "008/2", "007/2"), posts.stream().map(Post::kind).toList());
        assertEquals(RELAY, posts.get(posts.size() - 1).path());
    }

    @Test
    void hourLoopPostsHillsideData() throws InterruptedException {
        ThreadUtil hour = new ThreadUtil(uploadCloudServiceImp, "hour");
        hour.setDaemon(true);
        hour.start();
        for (int i = 0; i < 100 && posts.isEmpty(); i++) {
            Thread.sleep(100);
        }

        assertEquals(List.of("008/1"), posts.stream().map(Post::kind).toList());
    }
}
