package com.rallemex.nlecloudlibrary.core;

import com.rallemex.nlecloudlibrary.api.ApiResponse;
import com.rallemex.nlecloudlibrary.api.AppendDataBean;
import com.rallemex.nlecloudlibrary.domain.AccessToken;
import com.rallemex.nlecloudlibrary.domain.ActuatorDataBase;
import com.rallemex.nlecloudlibrary.domain.GatewaySensorActuator;
import com.rallemex.nlecloudlibrary.domain.SensorDataModel;
import com.rallemex.nlecloudlibrary.domain.SensorModelBase;

import java.util.List;

/**
 * App端操作接口
 */
public interface AppAction{

    /**
     * 登陆接口
     *
     * @param userName 账号
     * @param passWord 密码
     * @param listener 事件回调监听
     */
    void login(String userName, String passWord,String appKey, ActionCallbackListener<AccessToken> listener);

    /**
     * 登出
     *
     * @param listener 事件回调监听
     */
    void logout(ActionCallbackListener<ApiResponse<String>> listener);

    /**
     * 返回modbus执行器
     *
     * @param listener 事件回调监听
     */
    void getModbusActuators(ActionCallbackListener<ApiResponse<List<ActuatorDataBase>>> listener);

    /**
     * 设置数据获取间隔
     *
     * @param second   设置数据获取时间间隔 单位：秒 必传参数
     * @param listener 事件回调监听
     */
    void setTimeSpan(Integer second, ActionCallbackListener<ApiResponse<String>> listener);

    /**
     * 返回网关，传感器，执行器信息
     *
     * @param listener 事件回调监听
     */
    void getGatewaySensorActuator(ActionCallbackListener<ApiResponse<GatewaySensorActuator>> listener);

    /**
     * 返回最新传感器数据
     *
     * @param sensorId 传感器ID 必传参数
     * @param listener 事件回调监听
     */
    void getNewestSensorData(Integer sensorId, ActionCallbackListener<ApiResponse<SensorDataModel>> listener);

    /**
     * 返回所有执行器信息
     *
     * @param listener 事件回调监听
     */
    void getAllActuator(ActionCallbackListener<List<ActuatorDataBase>> listener);

    /**
     * 返回所有传感器信息
     *
     * @param listener 事件回调监听
     */
    void getAllSensor(ActionCallbackListener<List<SensorModelBase>> listener);

    /**
     * 继电器执行器控制接口
     *
     * @param actuatorId 执行器ID 必传参数
     * @param isOpen     操作 true  开 false 关 必传参数
     * @param listener   事件回调监听
     */
    void onOff(Integer actuatorId, boolean isOpen, ActionCallbackListener<ApiResponse<String>> listener);

    /**
     * PWM执行器控制接口
     * @param actuatorId 执行器ID 必传参数
     * @param value      操作数值 ,必传参数
     * @param listener   事件回调监听
     */
    void OperationAtuator(Integer actuatorId, int value, ActionCallbackListener<ApiResponse<String>> listener);

    /**
     * 通过传感器tag获得最新的数据
     * @param sensorTag
     * @param listener
     */
    void getNewestSensorDataByTag(String sensorTag, ActionCallbackListener<ApiResponse<List<SensorDataModel>>> listener);
    /**
     * 继电器执行器状态获取接口
     * @param actuatorId 执行器ID 必传参数
     * @param listener   事件回调监听
     */
    void getStatus(String actuatorId,ActionCallbackListener<ApiResponse<List<ActuatorMap>>> listener);
    /**
     * 继电器执行器状态获取接口
     * @param actuatorId 执行器ID 必传参数
     * @param listener   事件回调监听
     */
    void getStatusint(Integer actuatorId, ActionCallbackListener<ApiResponse<Boolean>> listener);

    /**
     * 继电器执行器状态获取接口
     * @param actuatorId 执行器ID 必传参数
     * @param listener   事件回调监听
     */
    void getActuatorStateByActuatorId(Integer actuatorId, ActionCallbackListener<ApiResponse<Integer>> listener);
    /**
     * 继电器执行器状态获取接口 Pwm
     * @param list 执行器 必传参数
     * @param listener   事件回调监听
     */
    void getStatusintList(String list, ActionCallbackListener<ApiResponse<AppendDataBean>> listener);

}
