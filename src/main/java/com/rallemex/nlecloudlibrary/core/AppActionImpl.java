/*
 * Implements AppAction by running each Api request from ApiImpl on a fresh AsyncTask. The call to
 * mApi happens in doInBackground on a background thread, and the result reaches the
 * ActionCallbackListener in onPostExecute on the main thread. Methods that validate their
 * arguments do so first, on the caller's thread, and report PARAM_NULL or PARAM_ILLEGAL through
 * onFailure without starting a task. A response whose isSuccess is true goes to onSuccess;
 * otherwise its status and message go to onFailure. login unwraps the AccessToken, getAllActuator
 * and getAllSensor merge two lists, and the other methods hand the whole ApiResponse to the
 * listener.
 */
package com.rallemex.nlecloudlibrary.core;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.rallemex.nlecloudlibrary.api.Api;
import com.rallemex.nlecloudlibrary.api.ApiImpl;
import com.rallemex.nlecloudlibrary.api.ApiResponse;
import com.rallemex.nlecloudlibrary.api.AppendDataBean;
import com.rallemex.nlecloudlibrary.domain.AccessToken;
import com.rallemex.nlecloudlibrary.domain.ActuatorDataBase;
import com.rallemex.nlecloudlibrary.domain.GatewaySensorActuator;
import com.rallemex.nlecloudlibrary.domain.SensorDataModel;
import com.rallemex.nlecloudlibrary.domain.SensorModelBase;

import java.util.ArrayList;
import java.util.List;

/**
 * App端操作接口的实现类
 * 所有的请求都在AsyncTask的后台线程中进行
 * 参数错误事件有两种：PARAM_NULL,参数为空；PARAM_ILLEGAL,参数非法
 */
public class AppActionImpl implements AppAction {
    /**
     * Api client used by every task this instance starts. It is assigned only in the constructor,
     * so all tasks from one instance share it.
     */
    private Api mApi = null;

    /**
     * Builds the ApiImpl that all requests of this instance go through.
     */
    public AppActionImpl(Context context) {
        mApi = new ApiImpl();
    }

    /**
     * Rejects a null or empty userName or passWord with PARAM_NULL before any task starts;
     * TextUtils.isEmpty treats null and "" alike. appKey is not checked and is passed to
     * mApi.login as given. These validation callbacks run at once on the caller's thread, so they
     * arrive before login returns.
     */
    @Override
    public void login(final String userName, final String passWord,final String appKey, final ActionCallbackListener<AccessToken> listener) {
        if (TextUtils.isEmpty(userName)) {
            listener.onFailure(ErrorEvent.PARAM_NULL, "用户名不能为空!");
            return;
        }
        if (TextUtils.isEmpty(passWord)) {
            listener.onFailure(ErrorEvent.PARAM_NULL, "密码不能为空!");
            return;
        }
        // A new AsyncTask is created on every call because an AsyncTask instance can run execute
        // only once.
        new AsyncTask<Void, Void, ApiResponse<AccessToken>>() {
            @Override
            protected ApiResponse<AccessToken> doInBackground(Void... params) {
                return mApi.login(userName, passWord,appKey);
            }

            @Override
            protected void onPostExecute(ApiResponse<AccessToken> response) {
                // A null response is reported as failure "0" with a connection-failure message.
                // The check below is then skipped because response is null, so only one callback
                // fires.
                if(response==null){
                    listener.onFailure("0","连接服务器失败");
                }
                if (listener != null&&response!=null) {
                    if (response.isSuccess()) {
                        // Only the AccessToken from AppendData reaches the listener, whereas the
                        // other methods pass the whole ApiResponse.
                        listener.onSuccess(response.getAppendData());
                    } else {
                        // The server's status string is passed as errorEvent, so a listener sees
                        // either an ErrorEvent constant or a server status code in that argument.
                        listener.onFailure(response.getStatus(), response.getMessage());
                    }
                }

            }
        }.execute();
    }

    @Override
    public void logout(final ActionCallbackListener<ApiResponse<String>> listener) {

        // There are no arguments to validate, so the task starts at once.
        new AsyncTask<Void, Void, ApiResponse<String>>() {
            @Override
            protected ApiResponse<String> doInBackground(Void... params) {
                return mApi.logout();
            }

            @Override
            protected void onPostExecute(ApiResponse<String> response) {
                // When mApi returns null, neither callback runs and the listener hears nothing for
                // that call; the ApiResponse-based methods below behave the same way.
                if (listener != null&&response!=null) {
                    if (response.isSuccess()) {
                        // The whole ApiResponse is handed over, so the listener reads the payload
                        // itself through getAppendData.
                        listener.onSuccess(response);
                    } else {
                        listener.onFailure(response.getStatus(), response.getMessage());
                    }
                }

            }
        }.execute();
    }


    @Override
    public void getModbusActuators(final ActionCallbackListener<ApiResponse<List<ActuatorDataBase>>> listener) {

        new AsyncTask<Void, Void, ApiResponse<List<ActuatorDataBase>>>() {
            @Override
            protected ApiResponse<List<ActuatorDataBase>> doInBackground(Void... params) {
                return mApi.getModbusActuators();
            }

            @Override
            protected void onPostExecute(ApiResponse<List<ActuatorDataBase>> response) {
                if (listener != null&&response!=null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response);
                    } else {
                        listener.onFailure(response.getStatus(), response.getMessage());
                    }
                }

            }
        }.execute();
    }


    @Override
    public void setTimeSpan(final  Integer second, final  ActionCallbackListener<ApiResponse<String>> listener) {
        // Null is rejected with PARAM_NULL and negative values with PARAM_ILLEGAL, so
        // setTimeSpan(0) still reaches mApi. The null check must come first because second < 0
        // unboxes the Integer and would throw on null.
        if (second == null) {
            listener.onFailure(ErrorEvent.PARAM_NULL, "轮询时间不能空!");
            return;
        }
        if ( second <0 ) {
            listener.onFailure(ErrorEvent.PARAM_ILLEGAL, "轮询时间不能小于0秒");
            return;
        }
        new AsyncTask<Void, Void, ApiResponse<String>>() {
            @Override
            protected ApiResponse<String> doInBackground(Void... params) {
                return mApi.setTimeSpan(second);
            }

            @Override
            protected void onPostExecute(ApiResponse<String> response) {
                if (listener != null&&response!=null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response);
                    } else {
                        listener.onFailure(response.getStatus(), response.getMessage());
                    }
                }
            }
        }.execute();
    }

    @Override
    public void getGatewaySensorActuator(final ActionCallbackListener<ApiResponse<GatewaySensorActuator>> listener) {
        new AsyncTask<Void, Void, ApiResponse<GatewaySensorActuator>>() {
            @Override
            protected ApiResponse<GatewaySensorActuator> doInBackground(Void... params) {
                return mApi.getGatewaySensorActuator();
            }

            @Override
            protected void onPostExecute(ApiResponse<GatewaySensorActuator> response) {
                if (listener != null&&response!=null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response);
                    } else {
                        listener.onFailure(response.getStatus(), response.getMessage());
                    }
                }
            }
        }.execute();
    }

    @Override
    public void getNewestSensorData(final Integer sensorId, final ActionCallbackListener<ApiResponse<SensorDataModel>> listener) {
        // The checks run in the same order as in setTimeSpan: the null check guards the unboxing
        // in sensorId < 0. An id of 0 passes, and -1 fails with PARAM_ILLEGAL.
        if (sensorId == null) {
            listener.onFailure(ErrorEvent.PARAM_NULL, "传感器ID不能为空!");
            return;
        }
        if (sensorId <0 ) {
            listener.onFailure(ErrorEvent.PARAM_ILLEGAL, "传感器ID异常");
            return;
        }
        new AsyncTask<Void, Void, ApiResponse<SensorDataModel>>() {
            @Override
            protected ApiResponse<SensorDataModel> doInBackground(Void... params) {
                return mApi.getNewestSensorData(sensorId);
            }

            @Override
            protected void onPostExecute(ApiResponse<SensorDataModel> response) {
                if (listener != null&&response!=null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response);
                    } else {
                        listener.onFailure(response.getStatus(), response.getMessage());
                    }
                }
            }
        }.execute();
    }

    /**
     * Builds one plain list from the gateway data instead of passing an ApiResponse. The listener
     * gets the actuator list itself, and the failure code is always "2" with no server status.
     */
    @Override
    public void getAllActuator(final ActionCallbackListener<List<ActuatorDataBase>> listener) {
        new AsyncTask<Void, Void, List<ActuatorDataBase>>() {
            @Override
            protected List<ActuatorDataBase> doInBackground(Void... params) {
                // A fresh list on each run. doInBackground returns it, never null, so the response
                // != null check in onPostExecute passes for this task.
                List<ActuatorDataBase> actuatorList=new ArrayList<ActuatorDataBase>();
                // mApi.getGatewaySensorActuator is requested twice: modbus actuators come from the
                // first reply and zigbee actuators from the second.
                GatewaySensorActuator modbus = mApi.getGatewaySensorActuator().getAppendData();
                GatewaySensorActuator zigbee = mApi.getGatewaySensorActuator().getAppendData();
                // A failed request has no AppendData; the list then stays empty and is reported as failure "2".
                if (modbus != null && zigbee != null) {
                    // Modbus entries go in first, then Zigbee; for example, 3 modbus and 2 zigbee
                    // actuators give a list of 5 in that order.
                    actuatorList.addAll(modbus.getModbusActuators());
                    actuatorList.addAll(zigbee.getZigbeeActuators());
                }
                return actuatorList;
            }

            @Override
            protected void onPostExecute(List<ActuatorDataBase> response) {
                if (listener != null&&response!=null) {
                    // Success needs at least one actuator in total. 3 modbus plus 0 zigbee gives
                    // size 3 and onSuccess, while two replies with empty lists give size 0 and the
                    // same failure "2" as a failed request.
                    if (response.size()>0) {
                        listener.onSuccess(response);
                    } else {
                        listener.onFailure("2", "获取失败");
                    }
                }
            }
        }.execute();
    }

    /**
     * Works like getAllActuator for sensors, combining getModbusSensors from the first gateway
     * reply with getZigbeeSensors from the second.
     */
    @Override
    public void getAllSensor(final ActionCallbackListener<List<SensorModelBase>> listener) {
        new AsyncTask<Void, Void, List<SensorModelBase>>() {
            @Override
            protected List<SensorModelBase> doInBackground(Void... params) {
                List<SensorModelBase> sensorList=new ArrayList<SensorModelBase>();
                GatewaySensorActuator modbus = mApi.getGatewaySensorActuator().getAppendData();
                GatewaySensorActuator zigbee = mApi.getGatewaySensorActuator().getAppendData();
                // A failed request has no AppendData; the list then stays empty and is reported as failure "2".
                if (modbus != null && zigbee != null) {
                    sensorList.addAll(modbus.getModbusSensors());
                    sensorList.addAll(zigbee.getZigbeeSensors());
                }
                return sensorList;
            }

            @Override
            protected void onPostExecute(List<SensorModelBase> response) {
                if (listener != null&&response!=null) {
                    // An empty combined list cannot be told apart from a failed query; both give
                    // failure "2".
                    if (response.size()>0) {
                        listener.onSuccess(response);
                    } else {
                        listener.onFailure("2", "获取失败");
                    }
                }
            }
        }.execute();
    }


    @Override
    public void onOff(final Integer actuatorId, final boolean isOpen, final ActionCallbackListener<ApiResponse<String>> listener) {
        // A null actuatorId gives PARAM_NULL and a negative one gives PARAM_ILLEGAL, with the null
        // check ahead of the unboxing. isOpen is a primitive and needs no check.
        if (actuatorId == null) {
            listener.onFailure(ErrorEvent.PARAM_NULL, "执行器ID不能为空!");
            return;
        }
        if (actuatorId < 0) {
            listener.onFailure(ErrorEvent.PARAM_ILLEGAL, "执行器ID异常");
            return;
        }
        new AsyncTask<Void, Void, ApiResponse<String>>() {
            @Override
            protected ApiResponse<String> doInBackground(Void... params) {
                return mApi.onOff(actuatorId, isOpen);
            }

            @Override
            protected void onPostExecute(ApiResponse<String> response) {
                if (listener != null&&response!=null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response);
                    } else {
                        listener.onFailure(response.getStatus(), response.getMessage());
                    }
                }
            }
        }.execute();
    }

    @Override
    public void getNewestSensorDataByTag(final String sensorTag, final ActionCallbackListener<ApiResponse<List<SensorDataModel>>> listener) {
        // Only emptiness is checked. Any non-empty tag, such as a SensorTag constant, is passed to
        // mApi as it is.
        if (TextUtils.isEmpty(sensorTag)) {
            listener.onFailure(ErrorEvent.PARAM_NULL, "传感器标识不能为空!");
            return;
        }

        new AsyncTask<Void, Void, ApiResponse<List<SensorDataModel>>>() {
            @Override
            protected ApiResponse<List<SensorDataModel>> doInBackground(Void... params) {
                return mApi.getNewestSensorDataByTag(sensorTag);
            }

            @Override
            protected void onPostExecute(ApiResponse<List<SensorDataModel>> response) {
                if (listener != null&&response!=null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response);
                    } else {
                        listener.onFailure(response.getStatus(), response.getMessage());
                    }
                }
            }
        }.execute();
    }

    /**
     * The interface calls the second argument value; here it is status. It is forwarded unchanged
     * with no range check, so any int, negatives included, reaches mApi.OperationAtuator.
     */
    @Override
    public void OperationAtuator(final Integer actuatorId, final int status, final ActionCallbackListener<ApiResponse<String>> listener) {
        if (actuatorId == null) {
            listener.onFailure(ErrorEvent.PARAM_NULL, "执行器ID不能为空!");
            return;
        }
        if (actuatorId < 0) {
            listener.onFailure(ErrorEvent.PARAM_ILLEGAL, "执行器ID异常");
            return;
        }
        new AsyncTask<Void, Void, ApiResponse<String>>() {
            @Override
            protected ApiResponse<String> doInBackground(Void... params) {
                return mApi.OperationAtuator(actuatorId, status);
            }

            @Override
            protected void onPostExecute(ApiResponse<String> response) {
                if (listener != null&&response!=null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response);
                    } else {
                        listener.onFailure(response.getStatus(), response.getMessage());
                    }
                }
            }
        }.execute();
    }

    @Override
    public void getStatus(final String actuatorId, final ActionCallbackListener<ApiResponse<List<ActuatorMap>>> listener) {
        // actuatorId is a String here and is only checked for null or empty; its format is not
        // checked before mApi.getStatus.
        if (TextUtils.isEmpty(actuatorId)) {
            listener.onFailure(ErrorEvent.PARAM_NULL, "传感器标识不能为空!");
            return;
        }

        new AsyncTask<Void, Void, ApiResponse<List<ActuatorMap>>>() {
            @Override
            protected ApiResponse<List<ActuatorMap>> doInBackground(Void... params) {
                return mApi.getStatus(actuatorId);
            }

            @Override
            protected void onPostExecute(ApiResponse<List<ActuatorMap>> response) {
                if (listener != null&&response!=null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response);
                    } else {
                        listener.onFailure(response.getStatus(), response.getMessage());
                    }
                }
            }
        }.execute();
    }

    /**
     * No argument check runs, so a null actuatorId is forwarded to mApi.getStatusint unchanged.
     */
    @Override
    public void getStatusint(final Integer actuatorId, final ActionCallbackListener<ApiResponse<Boolean>> listener) {
        new AsyncTask<Void, Void, ApiResponse<Boolean>>() {
            @Override
            protected ApiResponse<Boolean> doInBackground(Void... params) {
                return mApi.getStatusint(actuatorId);
            }

            @Override
            protected void onPostExecute(ApiResponse<Boolean> response) {
                if (listener != null&&response!=null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response);
                    } else {
                        listener.onFailure(response.getStatus(), response.getMessage());
                    }
                }
            }
        }.execute();
    }

    /**
     * As in getStatusint, nothing is validated here; the Integer state arrives wrapped in the
     * ApiResponse.
     */
    @Override
    public void getActuatorStateByActuatorId(final Integer actuatorId, final ActionCallbackListener<ApiResponse<Integer>> listener) {
        new AsyncTask<Void, Void, ApiResponse<Integer>>() {
            @Override
            protected ApiResponse<Integer> doInBackground(Void... params) {
                return mApi.getActuatorStateByActuatorId(actuatorId);
            }

            @Override
            protected void onPostExecute(ApiResponse<Integer> response) {
                if (listener != null&&response!=null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response);
                    } else {
                        listener.onFailure(response.getStatus(), response.getMessage());
                    }
                }
            }
        }.execute();
    }

    /**
     * list is forwarded with no check, null and empty strings included. The reply's AppendDataBean
     * stays inside the ApiResponse passed to onSuccess.
     */
    @Override
    public void getStatusintList(final String list, final ActionCallbackListener<ApiResponse<AppendDataBean>> listener) {
        new AsyncTask<Void, Void, ApiResponse<AppendDataBean>>() {
            @Override
            protected ApiResponse<AppendDataBean> doInBackground(Void... params) {
                return mApi.getStatusintList(list);
            }

            @Override
            protected void onPostExecute(ApiResponse<AppendDataBean> response) {
                if (listener != null&&response!=null) {
                    if (response.isSuccess()) {
                        listener.onSuccess(response);
                    } else {
                        listener.onFailure(response.getStatus(), response.getMessage());
                    }
                }
            }
        }.execute();
    }
}
