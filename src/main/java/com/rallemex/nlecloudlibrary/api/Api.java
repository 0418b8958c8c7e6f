/*
 * Declares the server endpoints as paths relative to the server address, together with the
 * blocking calls that reach them. Each call returns an ApiResponse whose AppendData carries the
 * typed result. Paths ending in "=" expect one value appended directly after them, and the
 * implementation adds any further parameters with "&".
 */
package com.rallemex.nlecloudlibrary.api;

import com.rallemex.nlecloudlibrary.core.ActuatorMap;
import com.rallemex.nlecloudlibrary.domain.AccessToken;
import com.rallemex.nlecloudlibrary.domain.ActuatorDataBase;
import com.rallemex.nlecloudlibrary.domain.GatewaySensorActuator;
import com.rallemex.nlecloudlibrary.domain.SensorDataModel;

import java.util.List;

public interface Api {
    String LOGIN = "/api/Account/Logon";
    String LOGOUT = "/api/Account/LogOut";
    String GET_MODBUS_ACTUATORS = "/api/Device/GetModbusActuators";
    /**
     * Example: 10 seconds gives "/api/Device/SetTimeSpan?second=10".
     */
    String SET_TIME_SPAN = "/api/Device/SetTimeSpan?second=";
    String GET_GATEWAY_SENSOR_ACTUATOR = "/api/Device/GetGatewaySensorActuator";
    String GET_NEWEST_SENSOR_DATA = "/api/SensorData/GetNewestSensorData?sensorId=";
    String ON_OFF = "/api/Device/OnOff?actuatorId=";
    /**
     * The tag is appended exactly as given after "sensorTag=".
     */
    String GET_NEWEST_SENSOR_DATA_BY_TAG = "/api/SensorData/GetNewestSensorDataByTag?sensorTag=";
    //设置执行器
    String OPERATION_ACTUATOR = "/api/Device/OperationActuator?actuatorId=";
    //单获得执行器状态
    String GET_STATUS = "/api/Device/IsOpenByActuatorId?actuatorId=";
    //单个执行器网关状态id
    String GET_ACTUATOR_STATE_BY_ACTUATOR_ID = "/api/Device/GetActuatorStateByActuatorId?actuatorId=";
    //多个
    String GET_STATUS_LIST = "/api/Device/GetActuatorStateByActuatorIds";

    //登录
    ApiResponse<AccessToken> login(String userName, String passWord, String appKey);

    //退出
    ApiResponse<String> logout();

    //获得Modbus执行器
    ApiResponse<List<ActuatorDataBase>> getModbusActuators();

    //设置自动执行器获取的数据时间间隔
    ApiResponse<String> setTimeSpan(Integer second);

    //从网关获取传感器与执行器数据
    ApiResponse<GatewaySensorActuator> getGatewaySensorActuator();

    //获取最新的传感器信息
    ApiResponse<SensorDataModel> getNewestSensorData(Integer sensorId);

    //设置执行器
    ApiResponse<String> onOff(Integer actuatorId, boolean isOpen);
    //设置执行器
    ApiResponse<String> OperationAtuator(Integer actuatorId, int Status);

    //获得执行器状态
    ApiResponse<List<ActuatorMap>> getStatus(String actuatorId);

    //获得执行器状态
    ApiResponse<Boolean> getStatusint(Integer actuatorId);

    /**
     * Returns the actuator's state as an integer, read from the single-actuator state endpoint.
     */
    ApiResponse<Integer> getActuatorStateByActuatorId(Integer actuatorId);

    /**
     * Unlike the other id-based calls, this one sends the id in the posted form fields rather than
     * in the path.
     */
    ApiResponse<AppendDataBean> getStatusintList(String actuatorId);

    //根据标签获取最新的传感器数据
    ApiResponse<List<SensorDataModel>> getNewestSensorDataByTag(String sensorTag);


}
