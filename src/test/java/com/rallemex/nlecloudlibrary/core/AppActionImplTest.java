/*
 * Tests AppActionImpl against a CloudServer that lives for the whole class, while each test starts
 * from a fresh login with its own token. Every call takes a Result listener, and await drives the
 * main looper until that listener has been called. After that the recorded data or failure is
 * checked. The server keeps actuator states and the polling period between tests, so each test
 * first sets whatever state it later reads back and doesn't depend on the order the tests run in.
 */
package com.rallemex.nlecloudlibrary.core;

import com.rallemex.nlecloudlibrary.StartApp;
import com.rallemex.nlecloudlibrary.api.ApiResponse;
import com.rallemex.nlecloudlibrary.api.AppendDataBean;
import com.rallemex.nlecloudlibrary.api.net.HttpEngine;
import com.rallemex.nlecloudlibrary.domain.AccessToken;
import com.rallemex.nlecloudlibrary.domain.ActuatorDataBase;
import com.rallemex.nlecloudlibrary.domain.GatewaySensorActuator;
import com.rallemex.nlecloudlibrary.domain.SensorDataModel;
import com.rallemex.nlecloudlibrary.domain.SensorModelBase;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import cloud.CloudServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppActionImplTest {
    private static HttpServer server;
    /**
     * A new AppActionImpl is built for every test by login().
     */
    private AppAction app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = CloudServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /** Logs in as MainActivity does: the token is then sent with every later call. */
    @Before
    public void login() {
        // This is reset before every test, which also undoes the closed-port address that
        // serverFailuresReachTheListener sets.
        HttpEngine.SERVER_URL = "http://127.0.0.1:" + server.getAddress().getPort();
        app = new AppActionImpl(RuntimeEnvironment.getApplication());
        Result<AccessToken> login = new Result<>();
        app.login("test", "YOUR_PASSWORD", "SmartHomeCase", login);
        // If the login fails, data is null and this line throws a NullPointerException, so every
        // test then errors in setup.
        HttpEngine.ACCESSTOKEN = login.await().data.getAccessToken();
    }

    @Test
    public void logoutEndsTheToken() {
        Result<ApiResponse<String>> logout = new Result<>();
        app.logout(logout);
        // isSuccess only means the listener was called with no error event.
        assertTrue(logout.await().isSuccess());

        Result<ApiResponse<List<ActuatorDataBase>>> refused = new Result<>();
        app.getModbusActuators(refused);
        // The static token is still sent, so this refusal shows that the server dropped it. The
        // event "0" and the server's message come through unchanged.
        refused.await().assertFailure("0", "AccessToken missing or expired: log on first");
    }

    @Test
    public void gatewayAndItsDevices() {
        Result<ApiResponse<GatewaySensorActuator>> gateway = new Result<>();
        app.getGatewaySensorActuator(gateway);
        GatewaySensorActuator all = gateway.await().data.getAppendData();
        assertEquals("智能家居网关", all.getGateway().getGatewayName());
        assertEquals(2, all.getModbusSensors().size());
        assertEquals(1, all.getZigbeeActuators().size());

        Result<ApiResponse<List<ActuatorDataBase>>> modbus = new Result<>();
        app.getModbusActuators(modbus);
        assertEquals("[1, 2]", actuatorIds(modbus.await().data.getAppendData()));

        // getAllActuator answers with a bare list rather than an ApiResponse, so data is the list
        // itself. Its ids [1, 2, 11] are the Modbus pair above plus one more.
        Result<List<ActuatorDataBase>> actuators = new Result<>();
        app.getAllActuator(actuators);
        assertEquals("[1, 2, 11]", actuatorIds(actuators.await().data));

        Result<List<SensorModelBase>> sensors = new Result<>();
        app.getAllSensor(sensors);
        List<Integer> sensorIds = new ArrayList<>();
        for (SensorModelBase sensor : sensors.await().data) {
            sensorIds.add(sensor.getSencorId());
        }
        assertEquals("[19, 20, 31]", sensorIds.toString());
    }

    @Test
    public void newestSensorReadings() {
        Result<ApiResponse<SensorDataModel>> byId = new Result<>();
        app.getNewestSensorData(19, byId);
        assertEquals("26.5", byId.await().data.getAppendData().getSensorData());

        Result<ApiResponse<List<SensorDataModel>>> byTag = new Result<>();
        // Only sensor 20 comes back for this tag.
        app.getNewestSensorDataByTag(SensorTag.M_HUMANBODY, byTag);
        List<SensorDataModel> readings = byTag.await().data.getAppendData();
        assertEquals(1, readings.size());
        assertEquals(Integer.valueOf(20), readings.get(0).getSensorId());
    }

    @Test
    public void setTimeSpanStoresTheInterval() {
        Result<ApiResponse<String>> timeSpan = new Result<>();
        // The reply carries no value, so the gateway is fetched again to see 10 stored.
        app.setTimeSpan(10, timeSpan);
        assertTrue(timeSpan.await().isSuccess());

        Result<ApiResponse<GatewaySensorActuator>> gateway = new Result<>();
        app.getGatewaySensorActuator(gateway);
        assertEquals(Integer.valueOf(10), gateway.await().data.getAppendData().getGateway().getPllingPeriod());
    }

    @Test
    public void actuatorControlAndItsState() {
        Result<ApiResponse<String>> onOff = new Result<>();
        app.onOff(1, true, onOff);
        // The reply is awaited but not checked; waiting makes sure the switch reaches the server
        // before the state query.
        onOff.await();
        Result<ApiResponse<Boolean>> open = new Result<>();
        app.getStatusint(1, open);
        assertTrue(open.await().data.getAppendData());

        Result<ApiResponse<String>> operation = new Result<>();
        // A numeric state, 37 here, which the next query must return unchanged.
        app.OperationAtuator(11, 37, operation);
        operation.await();
        Result<ApiResponse<Integer>> state = new Result<>();
        app.getActuatorStateByActuatorId(11, state);
        assertEquals(Integer.valueOf(37), state.await().data.getAppendData());
    }

    @Test
    public void statesOfSeveralActuators() {
        Result<ApiResponse<String>> off = new Result<>();
        // Actuator 1 is switched off here because another test may have left it on, and the server
        // keeps states.
        app.onOff(1, false, off);
        off.await();
        Result<ApiResponse<String>> operation = new Result<>();
        app.OperationAtuator(2, 55, operation);
        operation.await();

        Result<ApiResponse<List<ActuatorMap>>> open = new Result<>();
        // This expects State 1 for actuator 2 even though 55 was just stored, unlike
        // getStatusintList below, which returns 55.
        app.getStatus("2", open);
        assertEquals("[2=1]", states(open.await().data.getAppendData()));

        Result<ApiResponse<AppendDataBean>> states = new Result<>();
        app.getStatusintList("1,2", states);
        // The ids go as one comma-separated string, and the result keeps the order asked for:
        // "1,2" gives [1=0, 2=55].
        assertEquals("[1=0, 2=55]", states(states.await().data.getAppendData().getActuators()));
    }

    @Test
    public void badArgumentsFailBeforeAnyRequest() {
        Result<AccessToken> noUser = new Result<>();
        // These asserts come without await, so the listener must already have been called before
        // the call returned.
        app.login("", "YOUR_PASSWORD", "SmartHomeCase", noUser);
        noUser.assertFailure(ErrorEvent.PARAM_NULL, "用户名不能为空!");
        Result<AccessToken> noPassword = new Result<>();
        app.login("test", null, "SmartHomeCase", noPassword);
        noPassword.assertFailure(ErrorEvent.PARAM_NULL, "密码不能为空!");
        Result<ApiResponse<List<SensorDataModel>>> noTag = new Result<>();
        app.getNewestSensorDataByTag("", noTag);
        noTag.assertFailure(ErrorEvent.PARAM_NULL, "传感器标识不能为空!");

        Result<ApiResponse<String>> interval = new Result<>();
        app.setTimeSpan(-1, interval);
        interval.assertFailure(ErrorEvent.PARAM_ILLEGAL, "轮询时间不能小于0秒");
        Result<ApiResponse<SensorDataModel>> sensor = new Result<>();
        app.getNewestSensorData(-1, sensor);
        sensor.assertFailure(ErrorEvent.PARAM_ILLEGAL, "传感器ID异常");
        Result<ApiResponse<String>> actuator = new Result<>();
        app.onOff(-1, true, actuator);
        actuator.assertFailure(ErrorEvent.PARAM_ILLEGAL, "执行器ID异常");
    }

    @Test
    public void serverFailuresReachTheListener() throws Exception {
        Result<AccessToken> wrongPassword = new Result<>();
        app.login("test", "wrong", "SmartHomeCase", wrongPassword);
        // A refusal from the server reaches the listener as event "0", with the server's Message
        // as the text.
        wrongPassword.await().assertFailure("0", "Logon failed: wrong Password");

        Result<ApiResponse<SensorDataModel>> unknown = new Result<>();
        app.getNewestSensorData(99, unknown);
        unknown.await().assertFailure("0", "Unknown sensor 99");

        // Binding port 0 picks a free port, and closing it at once leaves nothing listening there,
        // so connections to it are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            HttpEngine.SERVER_URL = "http://127.0.0.1:" + closed.getLocalPort();
        }
        Result<AccessToken> noServer = new Result<>();
        app.login("test", "YOUR_PASSWORD", "SmartHomeCase", noServer);
        // A refused connection reaches the listener as CONNECT_TIME_OUT rather than being thrown
        // to the caller.
        noServer.await().assertFailure("CONNECT_TIME_OUT", "连接服务器失败");
        Result<List<ActuatorDataBase>> noActuators = new Result<>();
        app.getAllActuator(noActuators);
        // getAllActuator and getAllSensor report the same refused connection as event "2" and 获取失败
        // instead.
        noActuators.await().assertFailure("2", "获取失败");
        Result<List<SensorModelBase>> noSensors = new Result<>();
        app.getAllSensor(noSensors);
        noSensors.await().assertFailure("2", "获取失败");
    }

    /**
     * Turns the ids into one list string, e.g. [1, 2, 11], so a single assertEquals compares them
     * in order.
     */
    private static String actuatorIds(List<ActuatorDataBase> actuators) {
        List<Integer> ids = new ArrayList<>();
        for (ActuatorDataBase actuator : actuators) {
            ids.add(actuator.getActuatorId());
        }
        return ids.toString();
    }

    /**
     * Renders id=state pairs, e.g. [1=0, 2=55]; a null id or state prints as null.
     */
    private static String states(List<ActuatorMap> actuators) {
        List<String> states = new ArrayList<>();
        for (ActuatorMap actuator : actuators) {
            states.add(actuator.getActuatorId() + "=" + actuator.getState());
        }
        return states.toString();
    }

    /** A listener that keeps what it was called with. */
    private static class Result<T> implements ActionCallbackListener<T> {
        private boolean called;
        private T data;
        private String errorEvent;
        private String message;

        @Override
        public void onSuccess(T response) {
            called = true;
            data = response;
        }

        @Override
        public void onFailure(String errorEvent, String message) {
            called = true;
            this.errorEvent = errorEvent;
            this.message = message;
        }

        /**
         * Waits at most StartApp's time limit; the assert then turns a missing answer into a test
         * failure.
         */
        Result<T> await() {
            StartApp.runMainLooper(() -> called);
            assertTrue("no answer in time", called);
            return this;
        }

        boolean isSuccess() {
            return called && errorEvent == null;
        }

        /**
         * This doesn't wait, so it needs await first unless the failure was reported during the
         * call itself.
         */
        void assertFailure(String expectedEvent, String expectedMessage) {
            assertTrue(called);
            assertEquals(expectedEvent, errorEvent);
            assertEquals(expectedMessage, message);
        }
    }
}
