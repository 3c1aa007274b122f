/*
 * 监测平台的替身（stand-in），不是真实平台：真实平台在此无法获得，本文件只在本机上接收上报，供试运行与联调。
 * 仅用 JDK，启动：java stubs/PlatformStandIn.java [port]，端口默认 8110。
 * 接收 POST /monitorData/ws/reportDeviceStatus：deviceType、dataType 取自查询串或表单字段；
 * 上报内容取自 JSON 请求体，或表单请求体的 data 字段。每次上报打印一行，
 * 并回答 {"deviceType":…,"dataType":…,"datastreams":条目数}。
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PlatformStandIn {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8110;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/monitorData/ws/reportDeviceStatus", PlatformStandIn::report);
        server.start();
        System.out.println("platform stand-in listening on 127.0.0.1:" + port);
    }

    private static void report(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            answer(exchange, 405, "{\"error\":\"POST only\"}");
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        Map<String, String> fields = parseForm(exchange.getRequestURI().getRawQuery());
        String data = body;
        if (!body.startsWith("{")) {
            Map<String, String> form = parseForm(body);
            form.forEach(fields::putIfAbsent);
            data = form.getOrDefault("data", "");
        }
        String deviceType = fields.get("deviceType");
        String dataType = fields.get("dataType");
        int entries = countDatastreams(data);
        System.out.println("deviceType=" + deviceType + " dataType=" + dataType + " report=" + data);
        if (deviceType == null || dataType == null || entries < 0) {
            answer(exchange, 400, "{\"error\":\"deviceType, dataType and datastreams are required\"}");
            return;
        }
        answer(exchange, 200, "{\"deviceType\":\"" + deviceType + "\",\"dataType\":\"" + dataType
                + "\",\"datastreams\":" + entries + "}");
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> fields = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return fields;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            fields.putIfAbsent(name, value);
        }
        return fields;
    }

    /**
     * datastreams 数组的元素个数；找不到该数组时为 -1
     */
    private static int countDatastreams(String json) {
        int key = json.indexOf("datastreams");
        int start = key < 0 ? -1 : json.indexOf('[', key);
        if (start < 0) {
            return -1;
        }
        int depth = 0;
        int count = 0;
        boolean inString = false;
        boolean empty = true;
        for (int i = start + 1; i < json.length(); i++) {
            char c = json.charAt(i);
            if (inString) {
                if (c == '\\') {
                    i++;
                } else if (c == '"') {
                    inString = false;
                }
                continue;
            }
            if (c == '"') {
                inString = true;
            } else if (c == '{' || c == '[') {
                depth++;
            } else if (c == '}') {
                depth--;
            } else if (c == ']') {
                if (depth == 0) {
                    return empty ? 0 : count + 1;
                }
                depth--;
            } else if (c == ',' && depth == 0) {
                count++;
            }
            if (!Character.isWhitespace(c) && c != ']') {
                empty = false;
            }
        }
        return -1;
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
