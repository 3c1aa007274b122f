/*
 * Drives the service's scheduled passes, with empty tables or a rainfall row that lacks value2,
 * and checks through the captured posts which kinds go out, in what order, and that a loop thread
 * survives a failing pass.
 */
package com.cydedex.meizhou.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cydedex.meizhou.UploadTestSupport;
import com.cydedex.meizhou.Util.ThreadUtil;
import com.cydedex.meizhou.controller.RunMain;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class UploadCloudServiceImpTest extends UploadTestSupport {

    @Autowired
    private UploadCloudServiceImp uploadCloudServiceImp;

    @Test
    void tenMinutePassPostsEveryKindInOrder() {
        // Even with no sensors, one call posts all eleven kinds, and the 007/2 status is last and
        // goes to RELAY.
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
        // Polls up to 100 times 100 ms, about 10 s, until the loop's first post arrives.
        for (int i = 0; i < 100 && posts.isEmpty(); i++) {
            Thread.sleep(100);
        }

        assertEquals(List.of("008/1"), posts.stream().map(Post::kind).toList());
    }

    /** 雨量读数缺 value2 时这一轮在最后一步失败：两种十分钟循环都只传这一轮，然后等下一轮 */
    @Test
    void failedPassWaitsForTheNextTurn() throws InterruptedException {
        sensor("雨量计", "YL01", null);
        jdbc.update("insert into tab_jiangyuliang (sensorname, jctime, ifbj, value1) values ('YL01', now(), '0', 1.0)");
        // Both loop types run the same ten-minute pass; the list is cleared first because the two
        // threads share it.
        for (Thread loop : List.of(new ThreadUtil(uploadCloudServiceImp, "ten"), new RunMain("ten", uploadCloudServiceImp))) {
            posts.clear();
            loop.setDaemon(true);
            loop.start();
            // Waits up to 10 s for ten posts, then one more second so that an eleventh post, if
            // any were sent, would show up.
            for (int i = 0; i < 100 && posts.size() < 10; i++) {
                Thread.sleep(100);
            }
            Thread.sleep(1000);

            // Ten, not eleven, because the last step fails on the missing value2.
            assertEquals(10, posts.size());
            // The thread is still running after the failure, so the loop goes on to wait for its
            // next turn.
            assertTrue(loop.isAlive());
        }
    }
}
