/*
 * A static HTTP server binds a free loopback port when the class initializes, and every request it
 * gets is appended to the shared posts list. Before the Spring context starts, uploadAddresses
 * points both upload URLs at that port, so the services under test post into the list instead of
 * leaving the machine. clean runs around every test and empties both the tables and the list.
 * Subclasses seed rows with sensor, call a service, then read posts through the Post helpers and
 * statuses.
 */
package com.cydedex.meizhou;

import cn.hutool.http.HttpUtil;
import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * 测试公共部分：Spring 上下文连 PostgreSQL，两个上报地址指向测试内的小 HTTP 接收端（空闲端口），
 * 它记录每个请求的路径、查询串、api-key 和请求体。每个测试前后清空各表与记录，不给程序留下测试数据。
 */
@SpringBootTest
public abstract class UploadTestSupport {

    /**
     * One captured request; query is the raw, still-encoded query string, and body is the whole
     * request body decoded as UTF-8.
     */
    protected record Post(String path, String query, String apiKey, String body) {

        /** deviceType / dataType：查询串里有就取查询串，否则取表单字段 */
        public String param(String name) {
            String value = HttpUtil.decodeParamMap(query, StandardCharsets.UTF_8).get(name);
            // A query parameter wins over a form field of the same name, so kind() works whichever
            // way a service sends the two types.
            return value != null ? value : form().get(name);
        }

        /** 上报的 datastreams 数组：取自 JSON 请求体，或表单的 data 字段 */
        public JSONArray datastreams() {
            // A body starting with '{' is the JSON report itself; any other body is read as
            // form-encoded and the report is its data field.
            String report = body.startsWith("{") ? body : form().get("data");
            return JSONUtil.parseObj(report).getJSONArray("datastreams");
        }

        public String kind() {
            // For example deviceType=002&dataType=1 gives "002/1", the form tests use to compare
            // the order of posts.
            return param("deviceType") + "/" + param("dataType");
        }

        private Map<String, String> form() {
            return HttpUtil.decodeParamMap(body, StandardCharsets.UTF_8);
        }
    }

    /**
     * Copy-on-write because the server's dispatcher thread adds entries while test threads read
     * the list; it is static so the handler lambda in the static initializer can reach it.
     */
    protected static final List<Post> posts = new CopyOnWriteArrayList<>();

    /**
     * Started during class initialization, before uploadAddresses runs, so the port it reads is
     * already bound.
     */
    private static final HttpServer receiver = startReceiver();

    private static HttpServer startReceiver() {
        try {
            // Port 0 lets the OS pick a free port, and backlog 0 selects the system default.
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            // The root context matches every path, so posts to PLATFORM and to RELAY both land
            // here.
            server.createContext("/", exchange -> {
                // The request is recorded before the response is sent, so a caller that has its
                // answer can already see the post in the list.
                posts.add(new Post(exchange.getRequestURI().getPath(), exchange.getRequestURI().getRawQuery(),
                        exchange.getRequestHeaders().getFirst("api-key"),
                        new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                // Every request gets 200 with the body {}, whatever its path or content.
                byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, answer.length);
                exchange.getResponseBody().write(answer);
                exchange.close();
            });
            server.start();
            return server;
        } catch (IOException e) {
            // A static initializer cannot throw a checked exception, so the IOException is
            // wrapped.
            throw new UncheckedIOException(e);
        }
    }

    protected static final String PLATFORM = "/monitorData/ws/reportDeviceStatus";
    protected static final String RELAY = "/relay/reportDeviceStatus";

    @DynamicPropertySource
    static void uploadAddresses(DynamicPropertyRegistry registry) {
        // The real port is only known after binding to port 0, so it is read from the running
        // server.
        String base = "http://127.0.0.1:" + receiver.getAddress().getPort();
        registry.add("upload.platform-url", () -> base + PLATFORM);
        registry.add("upload.relay-url", () -> base + RELAY);
    }

    @Autowired
    protected JdbcTemplate jdbc;

    /**
     * Running before each test clears rows left by an earlier aborted run, and running after
     * leaves nothing behind; restart identity also resets the tables' sequences.
     */
    @BeforeEach
    @AfterEach
    void clean() {
        jdbc.execute("truncate tab_sensor, tab_jiangyuliang, tab_gantanweiyi, tab_gantan1value, tab_kushuiwei,"
                + " tab_jinrunxian, tab_batidibiaoweiyi, tab_neibuchenjiang, tab_shuipingweiyi restart identity");
        posts.clear();
    }

    protected void sensor(String mark, String name, String imgurl) {
        // The fixed columns surface in the reports: jdwd becomes a position string, the part of
        // address2 after '|' becomes 125.5, and jiazhichushi becomes 30.0, as UploadServicesTest
        // asserts.
        jdbc.update("insert into tab_sensor (mark, name, jdwd, address2, jiazhichushi, imgurl)"
                + " values (?, ?, '116.12,24.31', 'K1|125.5', '30', ?)", mark, name, imgurl);
    }

    /** 状态上报的条目，写作 "传感器编号:状态" */
    protected static List<String> statuses(Post post) {
        // For example an entry with CGQBH "M0021G-1" and STATUS 1 gives "M0021G-1:1".
        return post.datastreams().stream()
                .map(o -> ((JSONObject) o).getStr("CGQBH") + ":" + ((JSONObject) o).getInt("STATUS"))
                .toList();
    }
}
