/*
 * Stand-in for the IoT cloud server, which commands gateways and their devices and is not rebuilt here.
 * It answers every path of api/Api.java on 127.0.0.1 from stubs/cloud-data.json and the calls before,
 * in ApiResponse's shape: Status 1 with the result in AppendData, or Status 0 with a Message.
 * Start from the project folder: java -cp <gson jar> stubs/cloud/CloudServer.java [port]  (default 1508)
 */
package cloud;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CloudServer implements HttpHandler {
    private final JsonObject data;
    private final JsonObject gateway;
    private final Set<String> tokens = new HashSet<>();
    private final Map<Integer, Integer> states = new HashMap<>();

    private CloudServer(JsonObject data) {
        this.data = data;
        this.gateway = data.getAsJsonObject("GatewaySensorActuator");
        for (JsonElement actuator : actuators()) {
            JsonObject a = actuator.getAsJsonObject();
            states.put(a.get("ActuatorId").getAsInt(), a.get("IsOpen").getAsBoolean() ? 1 : 0);
        }
    }

    /** Starts the stand-in on the loopback address; port 0 takes a free one. */
    public static HttpServer start(int port) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs", "cloud-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new CloudServer(data));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 1508);
        System.out.println("Cloud server stand-in on http://127.0.0.1:" + server.getAddress().getPort());
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        Map<String, String> body = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        JsonObject reply = new JsonObject();
        try {
            reply.add("AppendData", answer(exchange.getRequestURI().getPath(), query, body,
                    exchange.getRequestHeaders().getFirst("AccessToken"), reply));
            reply.addProperty("Status", 1);
        } catch (IllegalArgumentException e) {
            reply.addProperty("Status", 0);
            reply.addProperty("Message", e.getMessage());
        }
        byte[] bytes = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The AppendData for one call; a failure is an IllegalArgumentException with its message. */
    private JsonElement answer(String path, Map<String, String> query, Map<String, String> body, String token,
                               JsonObject reply) {
        if (path.equals("/api/Account/Logon")) {
            JsonObject account = data.getAsJsonObject("Account");
            for (String field : new String[]{"UserName", "Password", "ProjectTag"}) {
                if (!account.get(field).getAsString().equals(body.get(field))) {
                    throw new IllegalArgumentException("Logon failed: wrong " + field);
                }
            }
            String newToken = UUID.randomUUID().toString();
            tokens.add(newToken);
            JsonObject accessToken = new JsonObject();
            accessToken.addProperty("AccessToken", newToken);
            return accessToken;
        }
        if (token == null || !tokens.contains(token)) {
            throw new IllegalArgumentException("AccessToken missing or expired: log on first");
        }
        switch (path) {
            case "/api/Account/LogOut":
                tokens.remove(token);
                return null;
            case "/api/Device/SetTimeSpan":
                gateway.getAsJsonObject("Gateway").addProperty("PllingPeriod", number(query, "second"));
                return null;
            case "/api/Device/GetGatewaySensorActuator":
                return gateway;
            case "/api/Device/GetModbusActuators":
                return gateway.get("ModbusActuators");
            case "/api/SensorData/GetNewestSensorData":
                int sensorId = number(query, "sensorId");
                for (JsonElement reading : data.getAsJsonArray("SensorData")) {
                    if (reading.getAsJsonObject().get("SensorId").getAsInt() == sensorId) {
                        return reading;
                    }
                }
                throw new IllegalArgumentException("Unknown sensor " + sensorId);
            case "/api/SensorData/GetNewestSensorDataByTag":
                JsonArray readings = new JsonArray();
                for (JsonElement reading : data.getAsJsonArray("SensorData")) {
                    if (reading.getAsJsonObject().get("SensorTag").getAsString().equals(query.get("sensorTag"))) {
                        readings.add(reading);
                    }
                }
                return readings;
            case "/api/Device/OnOff":
                setState(query, Boolean.parseBoolean(query.get("isOpen")) ? 1 : 0, reply);
                return null;
            case "/api/Device/OperationActuator":
                setState(query, number(query, "actuatorStatus"), reply);
                return null;
            case "/api/Device/IsOpenByActuatorId":
                return new JsonPrimitive(state(number(query, "actuatorId")) != 0);
            case "/api/Device/GetActuatorStateByActuatorId":
                return new JsonPrimitive(state(number(query, "actuatorId")));
            case "/api/Device/GetActuatorStateByActuatorIds":
                JsonObject appendData = new JsonObject();
                appendData.add("Actuators", stateList(body.get("actuatorId")));
                return appendData;
            default:
                throw new IllegalArgumentException("Unknown path " + path);
        }
    }

    private JsonArray actuators() {
        JsonArray all = new JsonArray();
        all.addAll(gateway.getAsJsonArray("ModbusActuators"));
        all.addAll(gateway.getAsJsonArray("ZigbeeActuators"));
        return all;
    }

    private int state(int actuatorId) {
        Integer state = states.get(actuatorId);
        if (state == null) {
            throw new IllegalArgumentException("Unknown actuator " + actuatorId);
        }
        return state;
    }

    /** Sets an actuator's state; IsOpen follows it, and the message names the actuator and its new state. */
    private void setState(Map<String, String> query, int state, JsonObject reply) {
        int actuatorId = number(query, "actuatorId");
        state(actuatorId);
        states.put(actuatorId, state);
        for (JsonElement actuator : actuators()) {
            JsonObject a = actuator.getAsJsonObject();
            if (a.get("ActuatorId").getAsInt() == actuatorId) {
                a.addProperty("IsOpen", state != 0);
                reply.addProperty("Message", a.get("ActuatorName").getAsString() + " " + state);
            }
        }
    }

    /** ActuatorMap entries for comma-separated ids, each with its state. */
    private JsonArray stateList(String ids) {
        if (ids == null || ids.trim().isEmpty()) {
            throw new IllegalArgumentException("No actuatorId given");
        }
        JsonArray list = new JsonArray();
        for (String id : ids.split(",")) {
            int actuatorId = number(id.trim(), "actuatorId");
            int state = state(actuatorId);
            JsonObject entry = new JsonObject();
            entry.addProperty("ActuatorId", actuatorId);
            entry.addProperty("State", state);
            list.add(entry);
        }
        return list;
    }

    private static int number(Map<String, String> params, String name) {
        return number(params.get(name), name);
    }

    private static int number(String value, String name) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Bad " + name + ": " + value);
        }
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }
}
