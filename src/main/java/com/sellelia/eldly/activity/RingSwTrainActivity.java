/*
 * Runs a timed training session with a ring device and uploads what it recorded. A Handler ticks
 * once a second and counts down from totalTime. A broadcast receiver takes each sensor sample,
 * updates the attention bar and the scrolling line chart, and stores one row through the view
 * model. The session ends in one of three ways: the countdown runs out, the user confirms exit, or
 * a disconnect, power-off or Bluetooth-off dialog is acknowledged. Each of these calls getDBData,
 * and the LiveData observer set up in initData joins every stored column into a comma-separated
 * string for overHttpData to post. initView must run before initData, since initData uses the view
 * model that initView creates.
 */
package com.sellelia.eldly.activity;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.clj.fastble.data.BleDevice;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.JsonObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.sellelia.eldly.MyApplication;
import com.sellelia.eldly.R;
import com.sellelia.eldly.ble.BleConnectTools;
import com.sellelia.eldly.ble.BleDataResponseListener;
import com.sellelia.eldly.ble.UiType;
import com.sellelia.eldly.databinding.RingSwActivityBinding;
import com.sellelia.eldly.db.BasicData;
import com.sellelia.eldly.db.DBDataBean;
import com.sellelia.eldly.db.DbDataDao;
import com.sellelia.eldly.manage.RetrofitInstanceUtils;
import com.sellelia.eldly.manage.RetrofitService;
import com.sellelia.eldly.tools.MyDialog;
import com.sellelia.eldly.tools.SharedPreferencesUtil;
import com.sellelia.eldly.tools.ToolUtil;
import com.sellelia.eldly.viewmodel.SwTrainViewModel;
import com.yufee.customview.widget.MyLineChartRenderer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Training screen bound to RingSwActivityBinding; BaseActivity supplies dataBindingUtil and calls
 * the getLayoutId, initView and initData overrides.
 */
public class RingSwTrainActivity extends BaseActivity<RingSwActivityBinding> {

    private BleConnectTools bleConnectTools;
    /**
     * Read from shared preferences in initView. It is used to look up the connected ring, to query
     * stored rows, and as the "sn" upload field.
     */
    private String ringCode = "";

    private SwTrainViewModel swTrainViewModel;
    private DbDataDao basicDataDao;

    private static final String TAG = "RingSwTrainActivity";

    /**
     * Every dialog is built once in initDialog and reused. The show and dismiss helpers only
     * toggle visibility, so these fields stay non-null after initView.
     */
    private Dialog overDialog,switchDialog,deviceDisconnectDialog,poweroffDialog,failDialog;
    private Dialog exitDialog;
    /**
     * Compared against playedTime * 1, so 180 seconds means the countdown ends when playedTime
     * reaches 180 * 1000 = 180000 ms.
     */
    private int totalTime = 180;         //总时间（秒）
    /**
     * Grows by exactly 1000 per handler tick, so playedTime/1000 in overHttpData is a whole number
     * of seconds, e.g. 45000 becomes "45".
     */
    private int playedTime = 0;         //已训练的时间（毫秒）

    /**
     * Last battery level from the ring. The default of 10 falls in the lowest band of updatePower.
     */
    private int ring_Power = 10;

    /**
     * Each builder holds one column of the stored rows, joined with commas. The observer empties
     * them before rebuilding, the upload empties them after a reply, and onDestroy empties them
     * too. Only line, line_med and amp are clamped to 100 while joining.
     */
    private StringBuilder linerrays = new StringBuilder();      //数据库中值不大于100的line合集
    private StringBuilder line_medrrays = new StringBuilder();      //数据库中值不大于100的line_med合集
    private StringBuilder amprrays = new StringBuilder();      //数据库中值不大于100的amp合集
    private StringBuilder deltarrays = new StringBuilder();
    private StringBuilder thetarrays = new StringBuilder();
    private StringBuilder low_alpharrays = new StringBuilder();
    private StringBuilder high_alpharrays = new StringBuilder();
    private StringBuilder low_betarrays = new StringBuilder();
    private StringBuilder high_betarrays = new StringBuilder();
    private StringBuilder intenserrays = new StringBuilder();
    private StringBuilder delta_basicrrays = new StringBuilder();
    private StringBuilder theta_basicrrays = new StringBuilder();
    private StringBuilder low_alpha_basicrrays = new StringBuilder();
    private StringBuilder high_alpha_basicrrays = new StringBuilder();
    private StringBuilder low_beta_basicrrays = new StringBuilder();
    private StringBuilder high_beta_basicrrays = new StringBuilder();
    private StringBuilder low_gamma_basic_basicrrays = new StringBuilder();
    private StringBuilder middle_gamma_basicrrays = new StringBuilder();

    /**
     * X coordinate of the chart. It goes up by one for every sample received, worn or not, so the
     * first sample plots at x = 1.
     */
    private int lineX = 0;
    /**
     * Grows by one entry per sample for the whole session and is handed to the chart in full each
     * time. The chart itself limits the view to 50 x units.
     */
    private ArrayList<Entry> values = new ArrayList<>();

    private String token = "";

    /**
     * Id returned by the server for the uploaded record. It is passed to the report screen as a
     * string extra.
     */
    private int record_id;

    @Override
    protected void initData() {
        // Same token is stored on every row and sent as the request header argument.
        token = SharedPreferencesUtil.getLoginToken(MyApplication.getInstance());

        // Bar scale 0..100 matches the chart's fixed y range, so one attention value reads the
        // same on both.
        dataBindingUtil.barView.setMaxNum(100);

        // Clearing pending tick messages before sending the first one keeps a single tick chain
        // alive. Two chains would add 2000 ms per second and end the session early.
        handler.removeMessages(1800);
        handler.sendEmptyMessage(1800);

        // Configures axes and renderer only; the data set is created on the first sample by
        // setLineChartData.
        initLineChart(dataBindingUtil.mxMedLineChart);


        basicDataDao = MyApplication.getInstance().getDB().dbDataDao();
        // Empties the local table so that the later read-back, and therefore the upload, holds
        // only rows from this session.
        basicDataDao.deleteAll();

        // Registered here and removed in onDestroy, so the ring callbacks only reach this screen
        // while it exists.
        BleDataResponseListener.addDataParseListener(dataParseListener);

        //取出数据库数据后拼接并上传
        swTrainViewModel.getDataBeanLists().observe(this, new Observer<List<DBDataBean>>() {
            @Override
            public void onChanged(List<DBDataBean> dataBeans) {
                // Fires after getDBData delivers the stored rows. That call comes from the end of
                // the countdown, the exit confirmation, and the disconnect, power-off and
                // Bluetooth-off dialogs.
                Log.i(TAG, "onChanged: "+dataBeans.size());
                // Empties the builders first, so that a second delivery rebuilds the strings
                // instead of appending to the previous ones.
                deleteStringBuildData();
                // With no rows, every column becomes "0", so each upload field carries a value
                // rather than an empty string.
                if(dataBeans.size()==0){
                    linerrays.append("0");
                    line_medrrays.append("0");
                    amprrays.append("0");
                    deltarrays.append("0");
                    thetarrays.append("0");
                    low_alpharrays.append("0");
                    high_alpharrays.append("0");
                    low_betarrays.append("0");
                    high_betarrays.append("0");
                    intenserrays.append("0");
                    delta_basicrrays.append("0");
                    theta_basicrrays.append("0");
                    low_alpha_basicrrays.append("0");
                    high_alpha_basicrrays.append("0");
                    low_beta_basicrrays.append("0");
                    high_beta_basicrrays.append("0");
                    low_gamma_basic_basicrrays.append("0");
                    middle_gamma_basicrrays.append("0");
                } else {
                    // The last row is appended without a trailing comma. For example, line values
                    // "30", "120", "55" become "30,100,55".
                    for (int i = 0; i < dataBeans.size(); i++) {
                        if(i==dataBeans.size()-1) {
                            // Values are stored as decimal strings by handerSendData, so parseInt
                            // recovers the number for the clamp. Anything above 100 is replaced by
                            // "100".
                            if(Integer.parseInt(dataBeans.get(i).line)>100){
                                linerrays.append("100");
                            } else {
                                linerrays.append(dataBeans.get(i).line);
                            }

                            if(Integer.parseInt(dataBeans.get(i).line_med)>100){
                                line_medrrays.append("100");
                            } else {
                                line_medrrays.append(dataBeans.get(i).line_med);
                            }

                            if(Integer.parseInt(dataBeans.get(i).amp)>100){
                                amprrays.append("100");
                            } else {
                                amprrays.append(dataBeans.get(i).amp);
                            }

                            // The band columns and intense are appended exactly as stored, without
                            // clamping.
                            deltarrays.append(dataBeans.get(i).delta);
                            thetarrays.append(dataBeans.get(i).theta);
                            low_alpharrays.append(dataBeans.get(i).low_alpha);
                            high_alpharrays.append(dataBeans.get(i).high_alpha);
                            low_betarrays.append(dataBeans.get(i).low_beta);
                            high_betarrays.append(dataBeans.get(i).high_beta);
                            intenserrays.append(dataBeans.get(i).intense);
                            delta_basicrrays.append(dataBeans.get(i).delta_basic);
                            theta_basicrrays.append(dataBeans.get(i).theta_basic);
                            low_alpha_basicrrays.append(dataBeans.get(i).low_alpha_basic);
                            high_alpha_basicrrays.append(dataBeans.get(i).high_alpha_basic);
                            low_beta_basicrrays.append(dataBeans.get(i).low_beta_basic);
                            high_beta_basicrrays.append(dataBeans.get(i).high_beta_basic);
                            low_gamma_basic_basicrrays.append(dataBeans.get(i).low_gamma_basic);
                            middle_gamma_basicrrays.append(dataBeans.get(i).middle_gamma_basic);
                        } else {
                            // Rows other than the last get the same clamp, followed by a separator
                            // comma.
                            if(Integer.parseInt(dataBeans.get(i).line)>100){
                                linerrays.append("100").append(",");
                            } else {
                                linerrays.append(dataBeans.get(i).line).append(",");
                            }

                            if(Integer.parseInt(dataBeans.get(i).line_med)>100){
                                line_medrrays.append("100").append(",");
                            } else {
                                line_medrrays.append(dataBeans.get(i).line_med).append(",");
                            }

                            if(Integer.parseInt(dataBeans.get(i).amp)>100){
                                amprrays.append("100").append(",");
                            } else {
                                amprrays.append(dataBeans.get(i).amp).append(",");
                            }

                            deltarrays.append(dataBeans.get(i).delta).append(",");
                            thetarrays.append(dataBeans.get(i).theta).append(",");
                            low_alpharrays.append(dataBeans.get(i).low_alpha).append(",");
                            high_alpharrays.append(dataBeans.get(i).high_alpha).append(",");
                            low_betarrays.append(dataBeans.get(i).low_beta).append(",");
                            high_betarrays.append(dataBeans.get(i).high_beta).append(",");
                            intenserrays.append(dataBeans.get(i).intense).append(",");
                            delta_basicrrays.append(dataBeans.get(i).delta_basic).append(",");
                            theta_basicrrays.append(dataBeans.get(i).theta_basic).append(",");
                            low_alpha_basicrrays.append(dataBeans.get(i).low_alpha_basic).append(",");
                            high_alpha_basicrrays.append(dataBeans.get(i).high_alpha_basic).append(",");
                            low_beta_basicrrays.append(dataBeans.get(i).low_beta_basic).append(",");
                            high_beta_basicrrays.append(dataBeans.get(i).high_beta_basic).append(",");
                            low_gamma_basic_basicrrays.append(dataBeans.get(i).low_gamma_basic).append(",");
                            middle_gamma_basicrrays.append(dataBeans.get(i).middle_gamma_basic).append(",");
                        }
                    }
                }
                Log.i(TAG, "onChanged: "+linerrays.toString()+"__"+line_medrrays.toString());
                // Arguments follow the parameter order of overHttpData one for one. The call posts
                // asynchronously and returns at once.
                overHttpData(linerrays.toString(),line_medrrays.toString(),amprrays.toString()
                        ,deltarrays.toString(),thetarrays.toString(),low_alpharrays.toString(),high_alpharrays.toString(),
                        low_betarrays.toString(),high_betarrays.toString(),intenserrays.toString(),delta_basicrrays.toString(),theta_basicrrays.toString(),low_alpha_basicrrays.toString(),
                        high_alpha_basicrrays.toString(),low_beta_basicrrays.toString(),high_beta_basicrrays.toString(),low_gamma_basic_basicrrays.toString(),
                        middle_gamma_basicrrays.toString());

            }
        });


        ToolUtil.throttleClick(dataBindingUtil.overBtn, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showExitDialog();
            }
        });
    }


    /**
     * Callbacks from the ring's data parser. Except for the battery update, each one acts only
     * when the reported type is UiType.RINGSWREADY.
     */
    private BleDataResponseListener.DataParseListener dataParseListener = new BleDataResponseListener.DataParseListener() {
        @Override
        public void openControlOkReponse(int type, String macAddress, int value) {
            if(type== UiType.RINGSWREADY){
                Log.i(TAG, "openControlOkReponse: ");
            }
        }

        @Override
        public void closeControlOkReponse(int type, String macAddress) {
            if(type== UiType.RINGSWREADY){
                Log.i(TAG, "closeControlOkReponse: ");
            }
        }

        @Override
        public void openAllDataOkReponse(int type, String macAddress) {

        }

        @Override
        public void ringPowerOff(int type, String macAddress) {
            if(type== UiType.RINGSWREADY){
                // Stops the countdown before the dialog appears, so the timer cannot reach its end
                // and start a second read-back while the dialog waits. Acknowledging the dialog
                // triggers the read-back instead.
                handler.removeMessages(1800);
                showPowerOffDialog();
            }
        }

        @Override
        public void ringPowerOkReponse(int type, int vaule,String macAddress) {
            // Applied for any type value. The number is shown as text and mapped to a battery
            // image by updatePower.
            ring_Power = vaule;
            dataBindingUtil.powerText.setText(""+vaule);
            updatePower();

        }

        @Override
        public void toyPowerOkReponse(int type, int vaule,String macAddress) {

        }

        @Override
        public void toyDisconnectOkReponse(int type) {
            if(type== UiType.RINGSWREADY){
                Log.i(TAG, "closeControlOkReponse: ");
                // Same pattern as power-off: the countdown stops, and the disconnect dialog's
                // button later triggers the upload.
                handler.removeMessages(1800);
                showDeviceDisconnectDialog();
            }
        }
    };


    /**
     * Maps the stored level to one of nine images; a lower level picks a higher-numbered resource.
     * For example, 65 falls in 50..69 and shows game_power5, and 100 shows game_power1. A level of
     * 0 or less, or above 100, matches no branch and leaves the current image unchanged.
     */
    private void updatePower(){
        if(ring_Power>0&&ring_Power<20){
            dataBindingUtil.powerImg.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.game_power9));
        } else if(ring_Power>=20&&ring_Power<30){
            dataBindingUtil.powerImg.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.game_power8));
        } else if(ring_Power>=30&&ring_Power<40){
            dataBindingUtil.powerImg.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.game_power7));
        } else if(ring_Power>=40&&ring_Power<50){
            dataBindingUtil.powerImg.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.game_power6));
        }  else if(ring_Power>=50&&ring_Power<70){
            dataBindingUtil.powerImg.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.game_power5));
        }  else if(ring_Power>=70&&ring_Power<80){
            dataBindingUtil.powerImg.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.game_power4));
        }  else if(ring_Power>=80&&ring_Power<90){
            dataBindingUtil.powerImg.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.game_power3));
        } else if(ring_Power>=90&&ring_Power<100){
            dataBindingUtil.powerImg.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.game_power2));
        } else if(ring_Power==100){
            dataBindingUtil.powerImg.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.game_power1));
        }
    }


    //将所有的数据发送给后台，做记录
    private void overHttpData(String linerrays,String line_medrrays,String amprrays
            ,String deltarrays,String thetarrays,String low_alpharrays,String high_alpharrays,
                              String low_betarrays,String high_betarrays,String intenserrays,String delta_basicrrays,String theta_basicrrays,String low_alpha_basicrrays,
                              String high_alpha_basicrrays,String low_beta_basicrrays,String high_beta_basicrrays,String low_gamma_basic_basicrrays,
                              String middle_gamma_basicrrays) {
        // Form fields for the upload. The line_med column is sent under the key "relax_line", and
        // every band column keeps its own name.
        Map<String,String> params = new HashMap<>();
        params.put("line",linerrays);
        params.put("relax_line",line_medrrays);
        params.put("amp",amprrays);
        params.put("delta",deltarrays);
        params.put("theta",thetarrays);
        params.put("low_alpha",low_alpharrays);
        params.put("high_alpha",high_alpharrays);
        params.put("low_beta",low_betarrays);
        params.put("high_beta",high_betarrays);
        params.put("delta_basic",delta_basicrrays);
        params.put("theta_basic",theta_basicrrays);
        params.put("low_alpha_basic",low_alpha_basicrrays);
        params.put("high_alpha_basic",high_alpha_basicrrays);
        params.put("low_beta_basic",low_beta_basicrrays);
        params.put("high_beta_basic",high_beta_basicrrays);
        params.put("low_gamma_basic",low_gamma_basic_basicrrays);
        params.put("middle_gamma_basic",middle_gamma_basicrrays);

        // The session length is sent in whole seconds of elapsed countdown. A full session sends
        // "180", and an exit after 45 ticks sends "45".
        params.put("sn",ringCode);
        params.put("time",""+playedTime/1000);

        // Fixed field values sent with every record from this screen.
        params.put("device_id","1");
        params.put("game_type","0");
        params.put("type","1");
        params.put("section_id","0");

        Log.i(TAG, "overHttpData: "+params.toString());

        RetrofitService lpService = RetrofitInstanceUtils.getInstance().getRetrofit()
                .create(RetrofitService.class);
        // The request runs on the io scheduler and its callbacks arrive on the main thread, which
        // lets them touch dialogs and call finish.
        lpService.toAddDataBodyForPost(token,params).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<JsonObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                Log.i(TAG, "overHttpData onSubscribe: "+d.toString());
            }

            @Override
            public void onNext(JsonObject jsonObject) {
                try {
                    JSONObject json = new JSONObject(jsonObject.toString());
                    Log.i(TAG, "overHttpData onNext: "+jsonObject.toString());
                    // Status 1 is treated as success. The record id is then read from the "data"
                    // object and the finish dialog is shown; any other status closes the screen
                    // without a report.
                    int status = json.getInt("status");
                    json.getString("msg");
                    if (status == 1) {
                        JSONObject jsonObject1 = json.getJSONObject("data");
                        record_id = jsonObject1.getInt("id");
                        Log.i(TAG, "overHttpData-record_id: "+record_id);
                        // The exit dialog may still be open if the upload was started from its
                        // confirm button, so it is closed before the finish dialog appears.
                        dismissExitDialog();
                        showOverDialog();
                    } else {
                        finish();
                    }
                    //清除本地存储的所有数据
                    basicDataDao.deleteAll();
                    // The builders are emptied after either branch, matching the table cleared on
                    // the line above, so a later read-back starts from nothing.
                    deleteStringBuildData();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                // On a network error, the confirm button retries with the same joined strings this
                // call received, without reading the table again. The cancel button closes the
                // screen, and the retry loop can repeat any number of times.
                final Dialog nonetworkDialog = MyDialog.nonCancelDialog(RingSwTrainActivity.this, R.layout.nonetwork_dialog);
                nonetworkDialog.show();
                nonetworkDialog.findViewById(R.id.ok_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nonetworkDialog.dismiss();
                        overHttpData(linerrays,line_medrrays,amprrays
                                ,deltarrays,thetarrays,low_alpharrays,high_alpharrays,
                                low_betarrays,high_betarrays,intenserrays,delta_basicrrays,theta_basicrrays,low_alpha_basicrrays,
                                high_alpha_basicrrays,low_beta_basicrrays,high_beta_basicrrays,low_gamma_basic_basicrrays,
                                middle_gamma_basicrrays);
                    }
                });
                nonetworkDialog.findViewById(R.id.no_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nonetworkDialog.dismiss();
                        finish();
                    }
                });
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Registered in initView with three actions: the phone's Bluetooth state, a ring disconnect,
     * and one ring sample per broadcast.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {//监听手机开关蓝牙状态变化
                // An intent without the extra yields 0, which matches none of the cases and is
                // ignored.
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (blueState) {
                    case BluetoothAdapter.STATE_TURNING_ON:
                        Log.i(TAG, "蓝牙开关正在打开: ");
                        break;
                    case BluetoothAdapter.STATE_ON:
                        Log.i(TAG, "蓝牙开关已打开: ");
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        Log.i(TAG, "蓝牙开关正在关闭: ");
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        // Only the turning-off state stops the countdown and shows the switch
                        // dialog. The other states are just logged.
                        Log.i(TAG, "TimerTask 蓝牙开关已关闭: ");
                        handler.removeMessages(1800);
                        showSwitchDialog();
                        break;
                }
            } else if ("RING_DISCONNECT_ACTION".equals(action)) {//戒指断开连接
                // The disconnect dialog is shown only when the switch, power-off and finish
                // dialogs are all hidden. That way a disconnect that follows power-off or the end
                // of the session does not stack a second prompt.
                if (switchDialog != null && !switchDialog.isShowing() &&
                        poweroffDialog != null && !poweroffDialog.isShowing() &&
                        overDialog != null && !overDialog.isShowing()) {
                    Log.i(TAG, "对话框都没显示: nodialog");
                    handler.removeMessages(1800);
                    showDeviceDisconnectDialog();
                } else {
                    Log.i(TAG, "有话框显示: havedialog");
                }

            } else if ("RING_BIGDATA_ACTION_BROCAST".equals(action)) {
                intent.getIntExtra("type", 0);
                // Missing extras default to 0, so a partial broadcast still produces a row of
                // zeros for the absent fields.
                int delta_websocketdata = intent.getIntExtra("delta_websocketdata", 0);
                int theta_websocketdata = intent.getIntExtra("theta_websocketdata", 0);
                int low_alpha_websocketdata = intent.getIntExtra("low_alpha_websocketdata", 0);
                int high_alpha_websocketdata = intent.getIntExtra("high_alpha_websocketdata", 0);
                int low_beta_websocketdata = intent.getIntExtra("low_beta_websocketdata", 0);
                int high_beta_websocketdata = intent.getIntExtra("high_beta_websocketdata", 0);
                int low_gamma_websocketdata = intent.getIntExtra("low_gamma_websocketdata", 0);
                int middle_gamma_websocketdata = intent.getIntExtra("middle_gamma_websocketdata", 0);
                int okDai = intent.getIntExtra("okDai", 0);
                int att = intent.getIntExtra("att", 0);
                int med = intent.getIntExtra("med", 0);
                int delta = intent.getIntExtra("delta", 0);
                int theta = intent.getIntExtra("theta", 0);
                int low_alpha = intent.getIntExtra("low_alpha", 0);
                int high_alpha = intent.getIntExtra("high_alpha", 0);
                int low_beta = intent.getIntExtra("low_beta", 0);
                int high_beta = intent.getIntExtra("high_beta", 0);
                int low_gamma = intent.getIntExtra("low_gamma", 0);
                int middle_gamma = intent.getIntExtra("middle_gamma", 0);
                int amp = intent.getIntExtra("amp", 0);

                BleDevice bleDevice = intent.getParcelableExtra("bledevice");
                BasicData basicData = new BasicData();
                basicData.setBleDevice(bleDevice);
                basicData.setDelta_websocketdata(delta_websocketdata);
                basicData.setTheta_websocketdata(theta_websocketdata);
                basicData.setLow_alpha_websocketdata(low_alpha_websocketdata);
                basicData.setHigh_alpha_websocketdata(high_alpha_websocketdata);
                basicData.setLow_beta_websocketdata(low_beta_websocketdata);
                basicData.setHigh_beta_websocketdata(high_beta_websocketdata);
                basicData.setLow_gamma_websocketdata(low_gamma_websocketdata);
                basicData.setMiddle_gamma_websocketdata(middle_gamma_websocketdata);
                basicData.setOkDai(okDai);
                basicData.setAtt(att);
                basicData.setMed(med);
                basicData.setDelta(delta);
                basicData.setTheta(theta);
                basicData.setLow_alpha(low_alpha);
                basicData.setHigh_alpha(high_alpha);
                basicData.setLow_beta(low_beta);
                basicData.setHigh_beta(high_beta);
                basicData.setLow_gamma(low_gamma);
                basicData.setMiddle_gamma(middle_gamma);
                basicData.setAmp(amp);

                // Incremented before either branch, so samples that are not worn still advance the
                // chart one step.
                lineX++;

                // okDai of 0 takes the branch that plots and stores att and med. Any other value
                // shows the other image, plots 0, and stores 0 for both.
                if(okDai==0) {
                    dataBindingUtil.okdaiImg.setImageBitmap(BitmapFactory.decodeResource(
                            getResources(), R.mipmap.ring_okdai_img));
                    dataBindingUtil.okdaiStatus.setVisibility(View.GONE);

                    values.add(new Entry(lineX, att));

                    updateAttUi(att);

                    // Squared distance of med from 100, scaled back to 0..100 with integer
                    // division. For example, med 40 gives 60*60/100 = 36, med 0 gives 100, med 100
                    // gives 0, and med 95 gives 25/100 = 0.
                    int intense = (100 - basicData.getMed()) * (100 - basicData.getMed()) / 100;

                    // Order matters: the websocket values fill the *_basic parameters, att is
                    // stored as line, and med is stored as line_med. The device name becomes the
                    // row's sn.
                    handerSendData(token, bleDevice.getName(), basicData.getDelta_websocketdata() + "",
                            basicData.getTheta_websocketdata() + "", basicData.getLow_alpha_websocketdata() + "",
                            basicData.getHigh_alpha_websocketdata() + "", basicData.getLow_beta_websocketdata() + "",
                            basicData.getHigh_beta_websocketdata() + "", basicData.getLow_gamma_websocketdata() + "",
                            basicData.getMiddle_gamma_websocketdata() + "", basicData.getTheta() + "",
                            basicData.getHigh_beta() + "", basicData.getMed() + "", basicData.getAmp() + "",
                            basicData.getHigh_alpha() + "", basicData.getAtt() + "", basicData.getLow_beta() + "",
                            basicData.getDelta() + "", basicData.getLow_alpha() + "", intense + "");

                } else {

                    dataBindingUtil.okdaiImg.setImageBitmap(BitmapFactory.decodeResource(
                            getResources(), R.mipmap.no_okdai_img));
                    dataBindingUtil.okdaiStatus.setVisibility(View.VISIBLE);

                    values.add(new Entry(lineX, 0));

                    updateAttUi(0);

                    // Stores line and line_med as "0" and intense as 100, the same value the
                    // formula gives for med 0.
                    handerSendData(token,bleDevice.getName(), basicData.getDelta_websocketdata()+"",
                            basicData.getTheta_websocketdata()+"", basicData.getLow_alpha_websocketdata()+"",
                            basicData.getHigh_alpha_websocketdata()+"", basicData.getLow_beta_websocketdata()+"",
                            basicData.getHigh_beta_websocketdata()+"", basicData.getLow_gamma_websocketdata()+"",
                            basicData.getMiddle_gamma_websocketdata()+"",basicData.getTheta()+"",
                            basicData.getHigh_beta()+"", "0",basicData.getAmp()+"",
                            basicData.getHigh_alpha()+"","0",basicData.getLow_beta()+"",
                            basicData.getDelta()+"", basicData.getLow_alpha()+"",100+"");


                }
                
                // The whole list is re-submitted every sample, and the chart scrolls to the newest
                // entry.
                setLineChartData(dataBindingUtil.mxMedLineChart,values);

            }
        }

    };


    /**
     * Created during field initialisation on the thread that constructs the activity, so ticks are
     * handled on that thread's looper. Each tick schedules the next one 1000 ms later, so only one
     * message is pending at a time.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1800){
                // The first tick is sent with no delay by initData, so playedTime is 1000 right
                // away. With totalTime 180, the 180th tick arrives about 179 seconds after the
                // start and ends the session.
                playedTime = playedTime + 1000;
                Log.i(TAG, "handleMessage: "+playedTime+"__"+totalTime*1000);
                // Shows the remaining time in milliseconds, formatted by ToolUtil; at playedTime
                // 1000 that is 179000.
                dataBindingUtil.currentTime.setText(ToolUtil.formatTime((totalTime*1000-playedTime)));
                if(playedTime>=totalTime*1000) {
                    Log.i(TAG, "handleMessage: 时间到，结束训练");
                    removeMessages(1800);

                    // The rows are read back first, which leads to the upload through the
                    // observer, and then the ring is told to stop. No further tick is scheduled.
                    swTrainViewModel.getDBData(basicDataDao, ringCode);
                    sendOverCmd();
                } else {
                    sendEmptyMessageDelayed(1800,1000);
                }
            }

        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.ring_sw_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Runs before initData, which depends on the view model and the dialogs created here.
        QMUIStatusBarHelper.translucent(this);

        bleConnectTools = BleConnectTools.getInstance(MyApplication.getInstance());

        ringCode = SharedPreferencesUtil.getRingCode(MyApplication.getInstance());

        // Registered here and unregistered in onDestroy.
        regisBroadCastRecerver();

        // NewInstanceFactory builds a fresh instance that is not kept in the activity's
        // ViewModelStore, so it does not survive a configuration change.
        swTrainViewModel = new ViewModelProvider.NewInstanceFactory().create(SwTrainViewModel.class);
        // Lets the layout's bound LiveData follow this activity's lifecycle.
        dataBindingUtil.setLifecycleOwner(this);

        initDialog();
    }

    private void initDialog(){
        //设备断开提示
        deviceDisconnectDialog = MyDialog.noCancelDialogNoFullScreen(this,R.layout.device_disconnect_dialog);
        deviceDisconnectDialog.findViewById(R.id.ok_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acknowledging the disconnect closes the prompt and starts the read-back, so the
                // recorded data is still uploaded.
                dismissDeviceDisconnectDialog();
                swTrainViewModel.getDBData(basicDataDao, ringCode);
            }
        });

        //戒指关机提示
        poweroffDialog = MyDialog.noCancelDialogNoFullScreen(this,R.layout.poweroff_dialog);
        poweroffDialog.findViewById(R.id.ok_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPowerOffDialog();
                // Power-off follows the same path: the countdown was already stopped in
                // ringPowerOff, and the upload starts here.
                swTrainViewModel.getDBData(basicDataDao, ringCode);
            }
        });

        //蓝牙开关关闭
        switchDialog = MyDialog.noCancelDialogNoFullScreen(this,R.layout.offbleswitch_dialog);
        switchDialog.findViewById(R.id.ok_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSwitchDialog();
                // The countdown was stopped by the receiver when Bluetooth began turning off; this
                // starts the upload.
                swTrainViewModel.getDBData(basicDataDao, ringCode);
            }
        });


        //连接失败弹窗
        failDialog = MyDialog.noCancelDialogNoFullScreen(this,R.layout.fail_dialog);
        failDialog.findViewById(R.id.ok_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the prompt only; it starts no upload and changes no timer state.
                dismissConnectFailDialog();
            }
        });

        //退出提示弹窗
        exitDialog = MyDialog.noCancelDialogNoFullScreen(this,R.layout.exit_dialog);
        exitDialog.findViewById(R.id.ok_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming exit stops the countdown before anything else, so a pending tick
                // cannot also reach the end and read back a second time. The ring is told to stop,
                // then the rows are read for upload.
                dismissExitDialog();
                handler.removeMessages(1800);
                sendOverCmd();
                swTrainViewModel.getDBData(basicDataDao, ringCode);
            }
        });

        exitDialog.findViewById(R.id.no_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining just hides the dialog; the countdown was never paused, so it keeps
                // running.
                dismissExitDialog();
            }
        });

        //训练完成弹窗，点击查看报告跳转报告界面
        overDialog = MyDialog.noCancelDialogNoFullScreen(this,R.layout.swover_dialog);
        overDialog.findViewById(R.id.ok_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The disconnect dialog is closed too, in case it was left open. The report screen
                // gets the record id as a string and game_type as the int 1, and finishing keeps
                // the back key from returning here.
                dismissOverDialog();
                dismissDeviceDisconnectDialog();
                Intent intent = new Intent(RingSwTrainActivity.this, NewGameReportActivity.class);
                intent.putExtra("record_id",""+record_id);
                intent.putExtra("game_type",1);
                startActivity(intent);
                finish();
            }
        });

    }




    @Override
    protected void onDestroy() {
        // Clears a static flag on the ready screen, releases the receiver, disconnects the ring
        // found for ringCode, and clears the stored device mapping.
        super.onDestroy();
        RingSwReadyActivity.isJumpTrained = false;
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
        bleConnectTools.disconnectAllRing(bleConnectTools.getConnectNameAndDevice(ringCode));
        bleConnectTools.setConnectNameAndDeviceNull();
        if(handler!=null) {
            // Removes a pending tick so the handler does not update views after the screen is
            // gone.
            handler.removeMessages(1800);
        }
        deleteStringBuildData();
        // Unregisters the parser callback added in initData.
        BleDataResponseListener.removeDataParseListener(dataParseListener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and opens the exit confirmation instead of closing the screen.
        // Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each show/dismiss pair checks for null and the current visibility, so calling it twice in a
     * row has no further effect.
     */
    private void showSwitchDialog(){
        if(switchDialog!=null&&!switchDialog.isShowing()){
            switchDialog.show();
        }
    }
    private void dismissSwitchDialog(){
        if(switchDialog!=null&&switchDialog.isShowing()){
            switchDialog.dismiss();
        }
    }

    private void showDeviceDisconnectDialog(){
        if(deviceDisconnectDialog!=null&&!deviceDisconnectDialog.isShowing()){
            deviceDisconnectDialog.show();
        }
    }
    private void dismissDeviceDisconnectDialog(){
        if(deviceDisconnectDialog!=null&&deviceDisconnectDialog.isShowing()){
            deviceDisconnectDialog.dismiss();
        }
    }

    private void showPowerOffDialog(){
        if(poweroffDialog!=null&&!poweroffDialog.isShowing()){
            poweroffDialog.show();
        }
    }
    private void dismissPowerOffDialog(){
        if(poweroffDialog!=null&&poweroffDialog.isShowing()){
            poweroffDialog.dismiss();
        }
    }

    private void showConnectFailDialog(){
        if(failDialog!=null&&!failDialog.isShowing()){
            failDialog.show();
        }
    }
    private void dismissConnectFailDialog(){
        if(failDialog!=null&&failDialog.isShowing()){
            failDialog.dismiss();
        }
    }

    private void showExitDialog(){
        if(exitDialog!=null&&!exitDialog.isShowing()){
            exitDialog.show();
        }
    }
    private void dismissExitDialog(){
        if(exitDialog!=null&&exitDialog.isShowing()){
            exitDialog.dismiss();
        }
    }

    private void showOverDialog(){
        if(overDialog!=null&&!overDialog.isShowing()){
            overDialog.show();
        }
    }
    private void dismissOverDialog(){
        if(overDialog!=null&&overDialog.isShowing()){
            overDialog.dismiss();
        }
    }

    /**
     * Packs one sample into a DBDataBean in the parameter order the receiver uses. All values
     * arrive as strings, and the extend fields are set to empty strings. The row is inserted
     * through the view model, and getDBData later reads it back for the upload.
     */
    private void handerSendData(String token,String sn,String delta_basic, String theta_basic,
                                String low_alpha_basic, String high_alpha_basic, String low_beta_basic,
                                String high_beta_basic,String low_gamma_basic,String middle_gamma_basic,String theta,
                                String high_beta,String line_med,String amp,String high_alpha,
                                String line,String low_beta,String delta,String low_alpha,String intense){
        DBDataBean dataBean = new DBDataBean();
        dataBean.sn = sn;
        dataBean.amp = amp;
        dataBean.delta = delta;
        dataBean.delta_basic = delta_basic;
        dataBean.high_alpha = high_alpha;
        dataBean.high_alpha_basic = high_alpha_basic;
        dataBean.high_beta = high_beta;
        dataBean.high_beta_basic = high_beta_basic;
        dataBean.intense = intense;
        dataBean.line = line;
        dataBean.line_med = line_med;
        dataBean.low_alpha = low_alpha;
        dataBean.low_alpha_basic = low_alpha_basic;
        dataBean.low_beta = low_beta;
        dataBean.low_beta_basic = low_beta_basic;
        dataBean.low_gamma_basic = low_gamma_basic;
        dataBean.middle_gamma_basic = middle_gamma_basic;
        dataBean.theta = theta;
        dataBean.theta_basic = theta_basic;
        dataBean.token = token;
        dataBean.extend1 = "";
        dataBean.extend2 = "";
        dataBean.extend3 = "";
        Log.i(TAG, "RingDataHandler_handleMessage  插入到数据库: "+
                "和谐度："+amp+"__专注力："+line+"__放松度："+line_med);
        swTrainViewModel.insertDBData(basicDataDao,dataBean);
    }

    private void updateAttUi(int value) {
        // Moves the bar, then sets the text label that ToolUtil derives from the value and the
        // plain number. A not-worn sample passes 0.
        dataBindingUtil.barView.setPresentNum(value);
        String attmsg = ToolUtil.getAttMsg(value);
        dataBindingUtil.attStatus.setText("" + attmsg);
        dataBindingUtil.attText.setText("" + value);
    }


    //发送戒指结束指令
    private void sendOverCmd(){
        // Sends the close command to the device found for ringCode, using the HEAD prefix and
        // Ring_CMD_CLOSE; the last argument is passed as false.
        bleConnectTools.sendCmdToMcuByRing(bleConnectTools.getConnectNameAndDevice(ringCode),
                BleConnectTools.HEAD, BleConnectTools.Ring_CMD_CLOSE,false);
    }

    private void regisBroadCastRecerver(){
        // 注册广播
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("RING_DISCONNECT_ACTION");//戒指断开连接
        mFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);//监听手机蓝牙状态
        mFilter.addAction("RING_BIGDATA_ACTION_BROCAST");//接收戒指数据广播
        // RECEIVER_NOT_EXPORTED blocks broadcasts from other apps. Protected system broadcasts
        // such as the Bluetooth state change are still delivered.
        ContextCompat.registerReceiver(this, mBroadcastReceiver, mFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void initLineChart(LineChart lineChart){

        // Touch and zoom are turned off, and the legend, description, grid and borders are hidden,
        // so the chart is display only.
        lineChart.setDrawGridBackground(false);
        lineChart.setTouchEnabled(false); // 设置是否可以触摸
        lineChart.setViewPortOffsets(0, 0, 0, 0);
        lineChart.setNoDataText("");
        lineChart.setDoubleTapToZoomEnabled(false); // 是否可以双击缩放
        lineChart.setExtraBottomOffset(10f);
        // 是否显示边界
        lineChart.setDrawBorders(false);

        // 设置曲线描述
        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);
        lineChart.getLegend().setEnabled(false);

        // y轴设置隐藏
        YAxis yAxis = lineChart.getAxisLeft();
        YAxis yRightAxis = lineChart.getAxisRight();
        yRightAxis.setDrawAxisLine(false);
        yRightAxis.setEnabled(false);

        // x轴设置隐藏
        XAxis xAxis = lineChart.getXAxis();
        // x轴显示在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Sets the axis range field directly together with a minimum of -0.5. This places the
        // first entry half a step away from the left edge.
        xAxis.mAxisRange = 14.5f;
        xAxis.setTextColor(Color.TRANSPARENT);
        xAxis.setTextSize(12f);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularity(1);
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAvoidFirstLastClipping(true);

        yAxis.setDrawAxisLine(false);
        yAxis.setEnabled(false);
        yAxis.setDrawGridLines(false);
        yAxis.setGridColor(Color.TRANSPARENT);
        yAxis.setTextColor(Color.TRANSPARENT);
        yAxis.setTextSize(12f);
        yAxis.setTextColor(Color.TRANSPARENT);
        yAxis.setGranularity(1);
        // Fixed range 0..100 keeps the scale steady as samples arrive instead of rescaling to the
        // visible data.
        yAxis.setAxisMaximum(100);
        yAxis.setAxisMinimum(0);
        yAxis.setLabelCount(5, false); // 设置标签个数
        // 设置悬浮线需要重新配置MyLineChartRenderer
        MyLineChartRenderer myLineChartRenderer = new MyLineChartRenderer(
                lineChart,lineChart.getAnimator(),lineChart.getViewPortHandler());
        // The custom renderer is given the values shown and replaces the chart's default renderer;
        // initLineChart must run before the first setLineChartData.
        myLineChartRenderer.setHeartLine(0,80,100,new int[]{
                Color.parseColor("#20E2FF"),
                Color.parseColor("#20E2FF"),
                Color.parseColor("#20E2FF"),
                Color.parseColor("#20E2FF")});
        lineChart.setRenderer(myLineChartRenderer);

    }

    private void setLineChartData(LineChart lineChart, ArrayList<Entry> values) {
        // The first call creates the data set in the else branch. Later calls reuse data set 0 and
        // swap in the growing list.
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            Log.i(TAG, "setLineChartData: 11");
            LineDataSet lineDataSet1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            lineDataSet1.setValues(values);
            lineDataSet1.setDrawCircles(false);
            lineDataSet1.setDrawValues(false);
            lineDataSet1.setDrawFilled(false);
            // The visible window is fixed at 50 x units. Once more than 50 samples exist, older
            // points scroll off to the left.
            lineChart.setVisibleXRangeMinimum(50);
            lineChart.setVisibleXRangeMaximum(50);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
            // Scrolls toward the newest point; the entry count equals lineX, because both go up by
            // one per sample.
            lineChart.moveViewToX(lineDataSet1.getEntryCount());
        } else {
            Log.i(TAG, "setLineChartData: 22");
            LineDataSet lineDataSet = new LineDataSet(values,"");
            lineChart.setVisibleXRangeMinimum(50);
            lineChart.setVisibleXRangeMaximum(50);
            lineDataSet.setColor(Color.parseColor("#20E2FF"));
            lineDataSet.setLineWidth(1.5f);
            lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            lineDataSet.setDrawCircles(false);
            lineDataSet.setDrawValues(false);
            lineDataSet.setDrawHorizontalHighlightIndicator(false);
            lineDataSet.setDrawFilled(false);
            lineDataSet.enableDashedHighlightLine(10f,10f,1f);
            lineDataSet.setHighLightColor(Color.parseColor("#20E2FF"));
            lineDataSet.setHighlightLineWidth(1f);
            lineChart.setData(new LineData(lineDataSet));

        }
        // Redraws in both branches, so the new point appears immediately.
        lineChart.invalidate();
    }


    private void deleteStringBuildData(){
        // delete(0, length) empties each builder in place, so the same objects are reused across
        // rebuilds.
        linerrays.delete(0,linerrays.length());
        line_medrrays.delete(0,line_medrrays.length());
        amprrays.delete(0,amprrays.length());
        deltarrays.delete(0,deltarrays.length());
        thetarrays.delete(0,thetarrays.length());
        low_alpharrays.delete(0,low_alpharrays.length());
        high_alpharrays.delete(0,high_alpharrays.length());
        low_betarrays.delete(0,low_betarrays.length());
        high_betarrays.delete(0,high_betarrays.length());
        intenserrays.delete(0,intenserrays.length());
        delta_basicrrays.delete(0,delta_basicrrays.length());
        theta_basicrrays.delete(0,theta_basicrrays.length());
        low_alpha_basicrrays.delete(0,low_alpha_basicrrays.length());
        high_alpha_basicrrays.delete(0,high_alpha_basicrrays.length());
        low_beta_basicrrays.delete(0,low_beta_basicrrays.length());
        high_beta_basicrrays.delete(0,high_beta_basicrrays.length());
        low_gamma_basic_basicrrays.delete(0,low_gamma_basic_basicrrays.length());
        middle_gamma_basicrrays.delete(0,middle_gamma_basicrrays.length());
    }
}
