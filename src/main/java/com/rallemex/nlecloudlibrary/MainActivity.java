/*
 * Demonstrates the client library end to end: it picks a server address, logs in, stores the
 * returned token on HttpEngine, and only then issues a batch of device and sensor requests through
 * AppAction. Every result is appended to one shared StringBuffer, and the whole buffer is redrawn
 * into a single TextView, so the screen shows a running log. Failures appear only as short toasts.
 * Nothing after login is sent unless login succeeds, and none of the later calls waits for another
 * before being sent.
 */
package com.rallemex.nlecloudlibrary;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.rallemex.nlecloudlibrary.api.ApiResponse;
import com.rallemex.nlecloudlibrary.api.net.HttpEngine;
import com.rallemex.nlecloudlibrary.core.ActionCallbackListener;
import com.rallemex.nlecloudlibrary.core.AppAction;
import com.rallemex.nlecloudlibrary.core.AppActionImpl;
import com.rallemex.nlecloudlibrary.core.SensorTag;
import com.rallemex.nlecloudlibrary.domain.AccessToken;
import com.rallemex.nlecloudlibrary.domain.ActuatorDataBase;
import com.rallemex.nlecloudlibrary.domain.GatewaySensorActuator;
import com.rallemex.nlecloudlibrary.domain.SensorDataModel;
import com.rallemex.nlecloudlibrary.domain.SensorModelBase;

import java.util.List;

/**
 * Holds no state beyond the action facade, the output view and the accumulated log text, and the
 * log lasts only as long as this activity instance.
 */
public class MainActivity extends Activity {
    private AppAction mAppAction;
    private TextView mTvShow;
    /**
     * Each callback appends its line and then passes the whole buffer to setText, so earlier lines
     * stay visible and new ones are added below them.
     */
    private StringBuffer showStr = new StringBuffer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView looks up tv_show in it and the
        // lookup would find nothing otherwise.
        setContentView(R.layout.activity_main);
        initView();
    }

    public void initView() {
        mTvShow = findViewById(R.id.tv_show);
        // One AppAction instance serves the login and every follow-up call below.
        mAppAction = new AppActionImpl(MainActivity.this);

        //设置服务器地址
        String server = getIntent().getStringExtra("server");
        // This value is static and shared by every request. An address passed in the launching
        // intent under the "server" extra wins, and otherwise a fixed default is used. It is set
        // before login because login is the first request made.
        HttpEngine.SERVER_URL = server != null ? server : "http://192.168.14.251:1508";
        // Login gates everything else: the follow-up calls are made only from its onSuccess, after
        // the token has been stored for later authentication.
        mAppAction.login("test", "YOUR_PASSWORD", "SmartHomeCase", new ActionCallbackListener<AccessToken>() {
            @Override
            public void onSuccess(AccessToken data) {
                //设置accesstoken,为之后使用服务器提供的所有接口进行身份验证
                HttpEngine.ACCESSTOKEN = data.getAccessToken();
                mTvShow.setText(showStr.append("1.登录成功\n"));
                // The requests from here down are issued back to back from this one callback, and
                // none is chained to another's result. The numbered log entries therefore appear
                // in whatever order their callbacks run, not in call order.
                mAppAction.getGatewaySensorActuator(new ActionCallbackListener<ApiResponse<GatewaySensorActuator>>() {
                    @Override
                    public void onSuccess(ApiResponse<GatewaySensorActuator> data) {
                        mTvShow.setText(showStr.append("2.获取成功\n"));
                    }

                    @Override
                    public void onFailure(String errorEven, String message) {
                        Toast.makeText(MainActivity.this, "测试2：" + message, Toast.LENGTH_SHORT).show();
                    }
                });
                // Sets the server's data interval to 10 seconds, and the number travels in the
                // request path.
                mAppAction.setTimeSpan(10, new ActionCallbackListener<ApiResponse<String>>() {
                    @Override
                    public void onSuccess(ApiResponse<String> data) {
                        mTvShow.setText(showStr.append("3.轮询设置成功\n"));
                    }

                    @Override
                    public void onFailure(String errorEven, String message) {
                        Toast.makeText(MainActivity.this, "测试3：" + message, Toast.LENGTH_SHORT).show();
                    }
                });
                // Reads the latest value of sensor id 19 and shows the value carried in the
                // response's AppendData.
                mAppAction.getNewestSensorData(19, new ActionCallbackListener<ApiResponse<SensorDataModel>>() {
                    @Override
                    public void onSuccess(ApiResponse<SensorDataModel> data) {
                        mTvShow.setText(showStr.append("4.传感器值:" + data.getAppendData().getSensorData() + "\n"));
                    }

                    @Override
                    public void onFailure(String errorEven, String message) {
                        Toast.makeText(MainActivity.this, "测试4：" + message, Toast.LENGTH_SHORT).show();
                    }
                });
                mAppAction.getAllActuator(new ActionCallbackListener<List<ActuatorDataBase>>() {
                    @Override
                    public void onSuccess(List<ActuatorDataBase> data) {
                        // An empty list appends nothing, so entry 5 only appears when at least one
                        // actuator exists, showing the first one's name and the total count.
                        if (data.size() > 0)
                            mTvShow.setText(showStr.append("5.执行器名称:" + data.get(0).getActuatorName() + "  size:" + data.size() + "\n"));
                    }

                    @Override
                    public void onFailure(String errorEven, String message) {
                        Toast.makeText(MainActivity.this, "测试5：" + message, Toast.LENGTH_SHORT).show();
                    }
                });
                mAppAction.getAllSensor(new ActionCallbackListener<List<SensorModelBase>>() {
                    @Override
                    public void onSuccess(List<SensorModelBase> data) {
                        // The same rule applies as for actuators: an empty sensor list produces no
                        // entry.
                        if (data.size() > 0)
                            mTvShow.setText(showStr.append("6.传感器名称:" + data.get(0).getSensorName() + "  size:" + data.size() + "\n"));
                    }

                    @Override
                    public void onFailure(String errorEven, String message) {
                        Toast.makeText(MainActivity.this, "测试6：" + message, Toast.LENGTH_SHORT).show();
                    }
                });
                // Switches actuator 1 on, and the log shows the server's message, because this
                // call returns no data value.
                mAppAction.onOff(1, true, new ActionCallbackListener<ApiResponse<String>>() {
                    @Override
                    public void onSuccess(ApiResponse<String> data) {
                        mTvShow.setText(showStr.append("7.执行器:" + data.getMessage() + "\n"));
                    }

                    @Override
                    public void onFailure(String errorEven, String message) {
                        Toast.makeText(MainActivity.this, "测试7：" + message, Toast.LENGTH_SHORT).show();
                    }
                });
                // Sets actuator 1 to status 1 through the separate operation endpoint, and its
                // result is logged the same way as the on/off call above.
                mAppAction.OperationAtuator(1, 1, new ActionCallbackListener<ApiResponse<String>>() {
                    @Override
                    public void onSuccess(ApiResponse<String> data) {
                        mTvShow.setText(showStr.append("7.执行器:" + data.getMessage() + "\n"));
                    }

                    @Override
                    public void onFailure(String errorEven, String message) {
                        Toast.makeText(MainActivity.this, "测试7：" + message, Toast.LENGTH_SHORT).show();
                    }
                });
                // Looks sensors up by tag instead of by id, and only the first returned entry's
                // value is shown when the list is non-empty.
                mAppAction.getNewestSensorDataByTag(SensorTag.M_HUMANBODY, new ActionCallbackListener<ApiResponse<List<SensorDataModel>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<SensorDataModel>> data) {
                        if (data.getAppendData().size() >0)
                            mTvShow.setText(showStr.append("8.传感器值:" + data.getAppendData().get(0).getSensorData() + "\n"));
                    }

                    @Override
                    public void onFailure(String errorEven, String message) {
                        Toast.makeText(MainActivity.this, "测试8：" + message, Toast.LENGTH_SHORT).show();
                    }
                });

            }

            @Override
            public void onFailure(String errorEven, String message) {
                // A login failure ends the sequence here, so no follow-up call is made and only
                // the server's message is shown.
                Toast.makeText(MainActivity.this, "测试1：" + message, Toast.LENGTH_SHORT).show();
            }
        });
    }


}
