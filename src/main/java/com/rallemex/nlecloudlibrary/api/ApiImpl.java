/*
 * Implements every endpoint with the same steps: build a form map, capture the full generic
 * response type with a Gson TypeToken, and hand the path, map and type to the shared HttpEngine's
 * postHandle, which returns the parsed ApiResponse. Any IOException becomes a response with status
 * CONNECT_TIME_OUT and a fixed message. Callers therefore receive a response object for network
 * failures and must check isSuccess rather than catch an exception. Query values are joined into
 * the path by plain string concatenation. getStatus is the only method that reshapes the server's
 * answer, turning a boolean into a one-element list.
 */
package com.rallemex.nlecloudlibrary.api;

import com.google.gson.reflect.TypeToken;
import com.rallemex.nlecloudlibrary.api.net.HttpEngine;
import com.rallemex.nlecloudlibrary.core.ActuatorMap;
import com.rallemex.nlecloudlibrary.domain.AccessToken;
import com.rallemex.nlecloudlibrary.domain.ActuatorDataBase;
import com.rallemex.nlecloudlibrary.domain.GatewaySensorActuator;
import com.rallemex.nlecloudlibrary.domain.SensorDataModel;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiImpl implements Api {
    /**
     * Used as the Status of locally built failure responses; because it is not "1", isSuccess
     * reports false for them.
     */
    private static final String TIME_OUT_EVENT = "CONNECT_TIME_OUT";
    private static final String TIME_OUT_EVENT_MSG = "连接服务器失败";
    /**
     * Form field name under which login sends its appKey argument.
     */
    private static final String APP_KEY = "ProjectTag";

    /**
     * Taken from HttpEngine.getInstance() when this object is created, and every call goes through
     * it.
     */
    private HttpEngine httpEngine = HttpEngine.getInstance();

    @Override
    public ApiResponse<AccessToken> login(String userName, String passWord, String appKey) {
        // Login sends its values as form fields, while most other calls post an empty map and
        // carry their values in the path.
        Map<String, String> params = new HashMap<>();
        params.put("UserName", userName);
        params.put("Password", passWord);
        params.put(APP_KEY, appKey);
        // The anonymous subclass keeps the generic argument at runtime, which a plain class
        // literal would lose to erasure, so Gson can fill AppendData as an AccessToken.
        Type type = new TypeToken<ApiResponse<AccessToken>>() {
        }.getType();
        ApiResponse<AccessToken> response;
        try {
            // Blocks until postHandle returns, with no retry.
            response = httpEngine.postHandle(LOGIN, params, type);
        } catch (IOException e) {
            // A network failure becomes an ordinary response object instead of a thrown exception.
            response = new ApiResponse<>(TIME_OUT_EVENT, TIME_OUT_EVENT_MSG);
        }
        return response;
    }

    @Override
    public ApiResponse<String> logout() {
        Map<String, String> params = new HashMap<>();
        Type type = new TypeToken<ApiResponse<String>>() {
        }.getType();
        ApiResponse<String> response;
        try {
            response = httpEngine.postHandle(LOGOUT, params, type);
        } catch (IOException e) {
            response = new ApiResponse<>(TIME_OUT_EVENT, TIME_OUT_EVENT_MSG);
        }
        return response;
    }

    @Override
    public ApiResponse<List<ActuatorDataBase>> getModbusActuators() {
        Map<String, String> params = new HashMap<>();
        Type type = new TypeToken<ApiResponse<List<ActuatorDataBase>>>() {
        }.getType();
        ApiResponse<List<ActuatorDataBase>> response;
        try {
            response = httpEngine.postHandle(GET_MODBUS_ACTUATORS, params, type);
        } catch (IOException e) {
            response = new ApiResponse<>(TIME_OUT_EVENT, TIME_OUT_EVENT_MSG);
        }
        return response;
    }

    @Override
    public ApiResponse<String> setTimeSpan(Integer second) {
        Map<String, String> params = new HashMap<>();
        Type type = new TypeToken<ApiResponse<String>>() {
        }.getType();
        ApiResponse<String> response;
        try {
            // Example: second 10 yields "?second=10", and a null argument would appear as the text
            // "null".
            response = httpEngine.postHandle(SET_TIME_SPAN + second, params, type);
        } catch (IOException e) {
            response = new ApiResponse<>(TIME_OUT_EVENT, TIME_OUT_EVENT_MSG);
        }
        return response;
    }

    @Override
    public ApiResponse<GatewaySensorActuator> getGatewaySensorActuator() {
        Map<String, String> params = new HashMap<>();
        Type type = new TypeToken<ApiResponse<GatewaySensorActuator>>() {
        }.getType();
        ApiResponse<GatewaySensorActuator> response;
        try {
            response = httpEngine.postHandle(GET_GATEWAY_SENSOR_ACTUATOR, params, type);
        } catch (IOException e) {
            response = new ApiResponse<>(TIME_OUT_EVENT, TIME_OUT_EVENT_MSG);
        }
        return response;
    }

    @Override
    public ApiResponse<SensorDataModel> getNewestSensorData(Integer sensorId) {
        Map<String, String> params = new HashMap<>();
        Type type = new TypeToken<ApiResponse<SensorDataModel>>() {
        }.getType();
        ApiResponse<SensorDataModel> response;
        try {
            response = httpEngine.postHandle(GET_NEWEST_SENSOR_DATA + sensorId, params, type);
        } catch (IOException e) {
            response = new ApiResponse<>(TIME_OUT_EVENT, TIME_OUT_EVENT_MSG);
        }
        return response;
    }

    @Override
    public ApiResponse<String> onOff(Integer actuatorId, boolean isOpen) {
        Map<String, String> params = new HashMap<>();
        Type type = new TypeToken<ApiResponse<String>>() {
        }.getType();
        ApiResponse<String> response;
        try {
            // Example: actuatorId 1 with isOpen true gives
            // "/api/Device/OnOff?actuatorId=1&isOpen=true".
            response = httpEngine.postHandle(ON_OFF + actuatorId + "&isOpen=" + isOpen, params, type);
        } catch (IOException e) {
            response = new ApiResponse<>(TIME_OUT_EVENT, TIME_OUT_EVENT_MSG);
        }
        return response;
    }

    @Override
    public ApiResponse<String> OperationAtuator(Integer actuatorId, int Status) {
        Map<String, String> params = new HashMap<>();
        Type type = new TypeToken<ApiResponse<String>>() {
        }.getType();
        ApiResponse<String> response;
        try {
            // Status is sent as actuatorStatus, so (1, 1) produces a path ending in
            // "?actuatorId=1&actuatorStatus=1".
            response = httpEngine.postHandle(OPERATION_ACTUATOR + actuatorId + "&actuatorStatus=" + Status, params, type);
        } catch (IOException e) {
            response = new ApiResponse<>(TIME_OUT_EVENT, TIME_OUT_EVENT_MSG);
        }
        return response;
    }

    @Override
    public ApiResponse<List<SensorDataModel>> getNewestSensorDataByTag(String sensorTag) {
        Map<String, String> params = new HashMap<>();
        Type type = new TypeToken<ApiResponse<List<SensorDataModel>>>() {
        }.getType();
        ApiResponse<List<SensorDataModel>> response;
        try {
            // The tag is concatenated without URL encoding.
            response = httpEngine.postHandle(GET_NEWEST_SENSOR_DATA_BY_TAG + sensorTag, params, type);
        } catch (IOException e) {
            response = new ApiResponse<>(TIME_OUT_EVENT, TIME_OUT_EVENT_MSG);
        }
        return response;
    }

    @Override
    public ApiResponse<List<ActuatorMap>> getStatus(String actuatorId) {
        Map<String, String> params = new HashMap<>();
        // The parsed type is Boolean rather than the declared list type, and the list is built
        // from that Boolean below.
        Type type = new TypeToken<ApiResponse<Boolean>>() {
        }.getType();
        ApiResponse<List<ActuatorMap>> response;
        try {
            //服务器只回答该执行器是否打开,状态按打开1、关闭0放入列表
            ApiResponse<Boolean> isOpen = httpEngine.postHandle(GET_STATUS + actuatorId, params, type);
            // Status and message are copied from the server reply, so success or failure is
            // preserved while AppendData is rebuilt.
            response = new ApiResponse<>(isOpen.getStatus(), isOpen.getMessage());
            // When the server sends no value, AppendData stays null rather than becoming an empty
            // list.
            if (isOpen.getAppendData() != null) {
                ActuatorMap actuator = new ActuatorMap();
                // actuatorId must be numeric text, because Integer.valueOf throws
                // NumberFormatException otherwise and this method does not catch it.
                actuator.setActuatorId(Integer.valueOf(actuatorId));
                // Example: true becomes state 1 and false becomes state 0.
                actuator.setState(isOpen.getAppendData() ? 1 : 0);
                // singletonList is immutable, so callers cannot add to or remove from the returned
                // list.
                response.setAppendData(Collections.singletonList(actuator));
            }
        } catch (IOException e) {
            response = new ApiResponse<>(TIME_OUT_EVENT, TIME_OUT_EVENT_MSG);
        }
        return response;
    }
    @Override
    public ApiResponse<Boolean> getStatusint(Integer actuatorId) {
        Map<String, String> params = new HashMap<>();
        Type type = new TypeToken<ApiResponse<Boolean>>() {
        }.getType();
        ApiResponse<Boolean> response;
        try {
            // Hits the same endpoint as getStatus but returns the server's Boolean unchanged.
            response = httpEngine.postHandle(GET_STATUS + actuatorId, params, type);
        } catch (IOException e) {
            response = new ApiResponse<>(TIME_OUT_EVENT, TIME_OUT_EVENT_MSG);
        }
        return response;
    }

    public ApiResponse<List<ActuatorMap>> get() {
        return null;
    }
    @Override
    public ApiResponse<Integer> getActuatorStateByActuatorId(Integer actuatorId) {
        Map<String, String> params = new HashMap<>();
        Type type = new TypeToken<ApiResponse<Integer>>() {
        }.getType();
        ApiResponse<Integer> response;
        try {
            response = httpEngine.postHandle(GET_ACTUATOR_STATE_BY_ACTUATOR_ID + actuatorId, params, type);
        } catch (IOException e) {
            response = new ApiResponse<>(TIME_OUT_EVENT, TIME_OUT_EVENT_MSG);
        }
        return response;
    }
    @Override
    public ApiResponse<AppendDataBean> getStatusintList(String actuatorId) {
        Map<String, String> params = new HashMap<>();
        // The id string goes into the form body under "actuatorId", while the path carries no
        // query.
        params.put("actuatorId", actuatorId);
        Type type = new TypeToken<ApiResponse<AppendDataBean>>() {
        }.getType();
        ApiResponse<AppendDataBean> response;
        try {
            response = httpEngine.postHandle(GET_STATUS_LIST, params, type);
        } catch (IOException e) {
            response = new ApiResponse<>(TIME_OUT_EVENT, TIME_OUT_EVENT_MSG);
        }
        return response;
    }
}
