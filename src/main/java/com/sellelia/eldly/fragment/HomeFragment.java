/*
 * Drives the home screen: it fills eight horizontal carousels with device, course and game
 * entries, wires their taps and the bind, guide and question buttons, and shows a four-step guide
 * on first run. Device and course taps are gated in order by a bound code, runtime permissions via
 * EasyPermissions, the location and Bluetooth switches and network state, while binding goes
 * through the QR scanner whose result is posted to the server. ringCode, swCode and swUuid are set
 * from getHomeInfo or a successful bind, and every caller of getHomeInfo checks isRequest first,
 * so at most one home-info request runs at a time. The app update, firmware and home-info requests
 * run with RxJava on the io scheduler and report on the main thread, and the firmware dialog
 * reaches the UI through a weakly held Handler.
 */
package com.sellelia.eldly.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.king.app.dialog.AppDialog;
import com.king.app.updater.AppUpdater;
import com.king.app.updater.http.OkHttpManager;
import com.sellelia.eldly.MyApplication;
import com.sellelia.eldly.R;
import com.sellelia.eldly.activity.FirewareReadyActivity;
import com.sellelia.eldly.activity.MedTrainListActivity;
import com.sellelia.eldly.activity.NewGameQiXingActivity;
import com.sellelia.eldly.activity.RingSwReadyActivity;
import com.sellelia.eldly.activity.ScannerActivity;
import com.sellelia.eldly.activity.SmartGameActivity;
import com.sellelia.eldly.adapter.Jsnlxl_Recyclerview_Adapter;
import com.sellelia.eldly.adapter.Jyl_Recyclerview_Adapter;
import com.sellelia.eldly.adapter.Kjgxl_Recyclerview_Adapter;
import com.sellelia.eldly.adapter.Lhxxl_Recyclerview_Adapter;
import com.sellelia.eldly.adapter.Sjfk_Recyclerview_Adapter;
import com.sellelia.eldly.adapter.Yynl_Recyclerview_Adapter;
import com.sellelia.eldly.adapter.Znfs_Recyclerview_Adapter;
import com.sellelia.eldly.adapter.Zyl_Recyclerview_Adapter;
import com.sellelia.eldly.bean.HomeInfoBean;
import com.sellelia.eldly.bean.JylBean;
import com.sellelia.eldly.bean.KjgxlBean;
import com.sellelia.eldly.bean.LhxxlBean;
import com.sellelia.eldly.bean.SjfkBean;
import com.sellelia.eldly.bean.SzqcxlBean;
import com.sellelia.eldly.bean.UpdateBean;
import com.sellelia.eldly.bean.UpgradeInfoBean;
import com.sellelia.eldly.bean.YynlBean;
import com.sellelia.eldly.bean.ZylBean;
import com.sellelia.eldly.ble.BleConnectTools;
import com.sellelia.eldly.ble.FireRingOperator;
import com.sellelia.eldly.databinding.HomeFragmentBinding;
import com.sellelia.eldly.manage.RetrofitInstanceUtils;
import com.sellelia.eldly.manage.RetrofitService;
import com.sellelia.eldly.tools.AppExecutors;
import com.sellelia.eldly.tools.CommonDialog;
import com.sellelia.eldly.tools.MyDialog;
import com.sellelia.eldly.tools.MyToast;
import com.sellelia.eldly.tools.SharedPreferencesUtil;
import com.sellelia.eldly.tools.ToolUtil;
import com.sellelia.eldly.view.GameType;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import rx.functions.Action1;

public class HomeFragment extends BaseFragment<HomeFragmentBinding> implements EasyPermissions.PermissionCallbacks{

    private static final String TAG="HomeFragment";
    /**
     * Backing lists for the carousels. Each static list gets its fixed entries appended in
     * initData, so running the init methods twice would duplicate them; znfsLists starts empty and
     * is replaced wholesale by the course list from getHomeInfo.
     */
    private List<SjfkBean> sjfkLists=new ArrayList<>();
    private List<HomeInfoBean.DataDTO.CourseDTO> znfsLists=new ArrayList<>();
    private List<ZylBean> zylLists=new ArrayList<>();
    private List<JylBean> jylLists=new ArrayList<>();
    private List<YynlBean> yynlLists=new ArrayList<>();
    private List<LhxxlBean> lhxxlLists=new ArrayList<>();
    private List<SzqcxlBean> szqcLists=new ArrayList<>();
    private List<KjgxlBean> kjgxlLists=new ArrayList<>();
    /**
     * One adapter per carousel, created once in the matching init method and kept so getHomeInfo
     * can push new course data through setNewData.
     */
    private Sjfk_Recyclerview_Adapter sjfk_recyclerview_adapter;
    private Znfs_Recyclerview_Adapter znfs_recyclerview_adapter;
    private Zyl_Recyclerview_Adapter  zyl_recyclerview_adapter;
    private Jyl_Recyclerview_Adapter jyl_recyclerview_adapter;
    private Yynl_Recyclerview_Adapter yynl_recyclerview_adapter;
    private Lhxxl_Recyclerview_Adapter lhxxl_recyclerview_adapter;
    private Jsnlxl_Recyclerview_Adapter jsnlxl_recyclerview_adapter;
    private Kjgxl_Recyclerview_Adapter kjgxl_recyclerview_adapter;
    /**
     * Set in initBluetooth and stays null when the device reports no Bluetooth adapter;
     * checkGpsIsOpen and onPermissionsGranted read its enabled state.
     */
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Registered in initData; jumpScannActivity launches ScannerActivity through it, and the scan
     * result comes back to the callback registered there.
     */
    private ActivityResultLauncher<Intent> launchScannerActivity;
    /**
     * Dialogs built lazily by showGpsDialog and showBleSwitchDialog and set back to null after
     * either button is pressed, so the next check builds a fresh instance.
     */
    private CommonDialog gpsDialog;
    private CommonDialog bleSwitchCommonDialog;
    /**
     * Bound device codes, where an empty string means nothing is bound. Device and course taps
     * open a bind prompt instead of starting training while these are empty; they are set by
     * getHomeInfo and by a successful addDeviceToServer.
     */
    private String ringCode="";
    private String swCode="";
    /**
     * Taken from the toy uuid in home info and passed to RingSwReadyActivity. It is only
     * overwritten with a non-empty value, so an older uuid survives a reply that lacks one.
     */
    private String swUuid="";
    private AppUpdater mAppUpdater;
    /**
     * Created in initData; it carries the delayed app update check and the firmware message 900,
     * and onDestroy clears both.
     */
    private UpgradeHandler handler;
    private BleConnectTools bleConnectTools;
    /**
     * True while a getHomeInfo request is in flight. onResume, onHiddenChanged and the refresh
     * after binding skip starting another; it is reset by each terminal callback and by
     * onDestroyView.
     */
    private boolean isRequest=false;
    /**
     * Captured in onSubscribe so onDestroyView can cancel the home-info request before its
     * callbacks write to the binding of a destroyed view.
     */
    private Disposable homeInfoDisposable;
    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Only resolves the Bluetooth adapter here; the carousels, click handlers, scanner launcher
     * and update check are all set up in initData.
     */
    @Override
    protected void initView(View view) {
        initBluetooth();
    }

    @Override
    protected void initData() {
        // The carousels are filled before clickEvent wires the bind and question buttons; the
        // order among the list builders does not matter because each uses its own list and
        // RecyclerView.
        initSjfkList();
        initMedList();
        initZylList();
        initJylList();
        initYynlList();
        initLhxxlList();
        initJsnlxlList();
        initKjgxlList();
        clickEvent();
        //判断是否是第一次使用，第一次 使用，此时要进行引导提示框的显示
        if(SharedPreferencesUtil.getFirstGuideBool(MyApplication.getInstance())){
            firstGuideDialog();
            // The flag is cleared right after showing, so the guide chain opens by itself only
            // once; the guide button in clickEvent can still reopen it.
            SharedPreferencesUtil.saveFirstGuideBool(MyApplication.getInstance(),false);
        }
        //可以在这个位置注册二维码返回的事件 就不需要在外层了
        launchScannerActivity=registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            // Handles only RESULT_OK, so a cancelled scan does nothing. The registration must
            // happen before the fragment reaches the STARTED state, as the Activity Result API
            // requires.
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    String code = result.getData().getStringExtra("scanResult");
                    String encryText = "";
                    // Only the last ten characters of scanResult are used: a 15-character result
                    // keeps indices 5 to 14, while a result shorter than ten characters is logged
                    // and dropped.
                    if(code.length()>=10)
                        encryText = code.substring(code.length() - 10);
                    else{
                        Log.i(TAG, "onDecodedd code: "+"code");
                        return;
                    }
                    Log.i(TAG,"onDecodedd code: "+encryText);
                    // The ten-character tail goes to the server only if it contains "AI" or "SW";
                    // addDeviceToServer uses the same markers to pick the slot to fill, checking
                    // "AI" first. Anything else shows the invalid-code toast.
                    if(encryText.contains("AI")||encryText.contains("SW")) {
                        Log.i(TAG,"onDecodedd code: "+"去增加脑机");
                        addDeviceToServer(encryText);
                    }else {
                        MyToast.showModelToast(getActivity(),"请扫描有效的二维码");
                    }
                }
            }
        });
        //获取Android自升级版本
        handler = new UpgradeHandler(this);
        // The app update check runs one second after initData; onDestroy removes the runnable if
        // the fragment is destroyed first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getAppUpdateHttp();
            }
        },1000);

    }

    /**
     * Asks the server for an app update with the login token, a fixed 1 and the current version
     * name. A new RetrofitService proxy is created from the shared Retrofit instance on each call,
     * as in the other request methods here; network errors are ignored.
     */
    private void getAppUpdateHttp(){
        RetrofitService retrofitService= RetrofitInstanceUtils.getInstance().getRetrofit().create(RetrofitService.class);
        Observable<JsonObject> observable=retrofitService.getAppUpdate(SharedPreferencesUtil.getLoginToken(MyApplication.getInstance()),1, ToolUtil.getAppVersionName(MyApplication.getInstance()));
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JsonObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                Log.i(TAG,"getAppUpdateHttp onSubscribe: "+d.toString());
            }

            @Override
            public void onNext(JsonObject jsonObject) {
                Log.i(TAG,"getAppUpdateHttp : "+jsonObject.toString());
                int resultStatus;
                String resultMsg;
                try {
                    // The body is parsed twice: org.json reads status and msg, and only when
                    // status is 1 is the same text mapped with Gson into UpdateBean. A missing
                    // status or msg key throws JSONException, which is only printed.
                    JSONObject jsonObject1=new JSONObject(jsonObject.toString());
                    resultStatus = jsonObject1.getInt("status");
                    resultMsg = jsonObject1.getString("msg");
                    if(resultStatus==1){
                        UpdateBean updateBean=new Gson().fromJson(jsonObject.toString(), UpdateBean.class);
                        int upgrade=updateBean.getData().getUpgrade();
                        int status=updateBean.getData().getStatus();
                        String size=updateBean.getData().getSize();
                        String remarks=updateBean.getData().getRemarks();
                        String version=updateBean.getData().getVersion();
                        String link=updateBean.getData().getLink();
                        // The reply can arrive after the fragment has been detached, and without
                        // an activity the update dialog could not be shown, so processing stops
                        // here.
                        if(getActivity()==null){
                            return;
                        }
                        // Only upgrade 1 opens the dialog; status is passed on to decide whether
                        // the cancel button is offered.
                        if(upgrade==1){
                            Log.i(TAG,"getAppUpdateHttp: 弹框");
                            updateAppDialog(status,size,remarks,version,link);
                        }else {
                            Log.i(TAG,"getAppUpdateHttp: 没有升级版本");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Shown when a device or course entry is tapped without a bound ringCode. OK dismisses and
     * runs the camera check (type 4); if the permission has to be requested, onPermissionsGranted
     * opens the scanner after a first grant.
     */
    private void showNoRingDialog() {
        Dialog dialog = MyDialog.nonFirmGradeDialog(getActivity(), R.layout.dialog_noring,1);

        TextView title=dialog.findViewById(R.id.title);
        TextView content=dialog.findViewById(R.id.tvContent);
        title.setText(getResources().getString(R.string.ring_title));
        content.setText(getResources().getString(R.string.noring));
        TextView cancelButton = dialog.findViewById(R.id.cancelButton);
        TextView okButton = dialog.findViewById(R.id.okButton);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // toCheckBlePeimission(4) has already saved the camera flag true on success, so
                // the flag check below passes whenever this one did.
                if(!toCheckBlePeimission(4))
                    return;
                if(!SharedPreferencesUtil.getCameraOkPermission(MyApplication.getInstance())){
                    Log.i(TAG,"toCheckPeimission onConnect: 没蓝牙权限");
                    return;
                }
                Log.i(TAG,"call: ");
                jumpScannActivity();
            }
        });
        dialog.show();
    }

    /**
     * Same flow as showNoRingDialog with the sw title and text; only the second device entry shows
     * it, when ringCode is set but swCode is empty.
     */
    private void showNoSwDialog() {
        Dialog dialog = MyDialog.nonFirmGradeDialog(getActivity(), R.layout.dialog_noring,1);
        TextView title=dialog.findViewById(R.id.title);
        TextView content=dialog.findViewById(R.id.tvContent);
        title.setText(getResources().getString(R.string.sw_title));
        content.setText(getResources().getString(R.string.no_sw));
        TextView cancelButton = dialog.findViewById(R.id.cancelButton);
        TextView okButton = dialog.findViewById(R.id.okButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(!toCheckBlePeimission(4))
                    return;
                if(!SharedPreferencesUtil.getCameraOkPermission(MyApplication.getInstance())){
                    Log.i(TAG,"toCheckPeimission onConnect: 没蓝牙权限");
                    return;
                }
                Log.i(TAG,"call: ");
                jumpScannActivity();
            }
        });
        dialog.show();
    }

    /**
     * status 1 hides the cancel button, so the update button is the only control this code wires
     * to close the dialog. size is accepted but not shown.
     */
    private void updateAppDialog(int status, String size, String remarks, String version, final String link) {
        final View view= LayoutInflater.from(getContext()).inflate(R.layout.dialog_update,null);
        TextView texiaoban=view.findViewById(R.id.version);
        TextView tvContent=view.findViewById(R.id.tvContent);
        texiaoban.setText("(V"+version+")");
        tvContent.setText(remarks);
        TextView cancelButton = view.findViewById(R.id.cancelButton);
        TextView okButton = view.findViewById(R.id.okButton);
        if(status==1) {
            cancelButton.setVisibility(View.GONE);
        }else {
            cancelButton.setVisibility(View.VISIBLE);
        }
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppDialog.INSTANCE.dismissDialog();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The OK path needs a non-empty link and the file permission; type 2 reaches the
                // file branch of toCheckBlePeimission. If the permission must be requested, the
                // dialog stays open and the user taps again after granting.
                if(TextUtils.isEmpty(link))
                    return;
                if(!toCheckBlePeimission(2))
                    return;
                if(!SharedPreferencesUtil.getFileOkPermission(MyApplication.getInstance()))
                    return;

                // 可设置appUpdater参数
                mAppUpdater = new AppUpdater.Builder()
                        .setUrl(link)
                        .setVersionCode(1)
                        .setFilename("chaonaodian_update.apk")
                        .setVibrate(true)
                        .build(getActivity());

                mAppUpdater.setHttpManager(OkHttpManager.getInstance()).start();
                AppDialog.INSTANCE.dismissDialog();
            }
        });
        AppDialog.INSTANCE.showDialog(getActivity(),view,false);
    }

    /**
     * Disposing stops late callbacks writing to the old binding. isRequest must be reset here
     * because a disposed Observer receives no onNext, onError or onComplete, which are where the
     * flag is otherwise cleared.
     */
    @Override
    public void onDestroyView() {
        if(homeInfoDisposable!=null){
            homeInfoDisposable.dispose();
            homeInfoDisposable=null;
        }
        isRequest=false;
        super.onDestroyView();
    }

    /**
     * Drops the delayed update check and any queued message 900. A firmware download still running
     * on the network executor can post message 900 after this, and handleMessage then depends on
     * its weak reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
        }

    }

    /**
     * On API 21 and above the default adapter is used, and the BluetoothManager is only consulted
     * below that. A null adapter means no Bluetooth support: a toast is shown and the field stays
     * null.
     */
    private void initBluetooth() {
        final BluetoothManager bluetoothManager = (BluetoothManager) getContext().getSystemService(Context.BLUETOOTH_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        } else {
            mBluetoothAdapter = bluetoothManager.getAdapter();
        }
        if (mBluetoothAdapter == null) {
            Toast.makeText(getActivity(), R.string.ble_not_supported, Toast.LENGTH_SHORT).show();
            return;
        }
    }

    /**
     * Runs on every return to the fragment: it initialises the BleConnectTools singleton with the
     * application context and argument 1, refetches firmware info every time, and refetches home
     * info unless a request is already in flight.
     */
    @Override
    public void onResume() {
        super.onResume();
        bleConnectTools= BleConnectTools.getInstance(MyApplication.getInstance());
        bleConnectTools.initBle(MyApplication.getInstance(),1);
        getRingUpgradeInfo();
        if(!isRequest)
            getHomeInfo();
    }

    //获取脑机的版本升级信息
    private void getRingUpgradeInfo(){
        RetrofitService retrofitService= RetrofitInstanceUtils.getInstance().getRetrofit().create(RetrofitService.class);
        Observable<JsonObject> observable=retrofitService.getFireWareInfo(SharedPreferencesUtil.getLoginToken(MyApplication.getInstance()));
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JsonObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                Log.i(TAG,"getRingUpgradeInfo onSubscribe: "+d.toString());
            }

            @Override
            public void onNext(JsonObject jsonObject) {
                int resultStatus;
                String resultMsg;
                try {
                    JSONObject jsonObject1=new JSONObject(jsonObject.toString());
                    Log.i(TAG,"getRingUpgradeInfo onNext: "+jsonObject1.toString());
                    resultStatus = jsonObject1.getInt("status");
                    resultMsg = jsonObject1.getString("msg");
                    if(resultStatus==1){
                        UpgradeInfoBean upgradeInfoBean=new Gson().fromJson(jsonObject.toString(),UpgradeInfoBean.class);
                        FireRingOperator.upgradeInfoDTO = upgradeInfoBean.getData();
                        firmUpgradeStatus(FireRingOperator.upgradeInfoDTO);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Static, so it is shared by every HomeFragment instance and stays true for the rest of the
     * process once the firmware dialog has been shown; firmUpgradeStatus then returns at once and
     * starts no further download.
     */
    private static boolean isFirmGradeShow=false;
    /**
     * Holds the fragment weakly so a queued message does not keep a destroyed fragment alive. The
     * no-argument Handler constructor binds it to the looper of the thread that created it in
     * initData, so message 900 sent from the network executor is handled on that thread.
     */
    private static class UpgradeHandler extends Handler {
        private WeakReference<HomeFragment> mWeakReference;

        public UpgradeHandler(HomeFragment fragment) {
            mWeakReference = new WeakReference<HomeFragment>(fragment);
        }
        @Override
        public void handleMessage(@NonNull Message message) {
            final HomeFragment host=mWeakReference.get();
            switch (message.what){
                case 900:
                    // A cleared reference means the fragment is gone; the message is dropped
                    // without touching any UI.
                    if(host==null){
                        return;
                    }
                    Log.i(TAG,"固件 getRingUpgradeInfo handleMessage: 来了");
                    UpgradeInfoBean.DataDTO upgradeInfoDTO = (UpgradeInfoBean.DataDTO) message.obj;
                    if(upgradeInfoDTO.getIs_upgrade() == 1){
                        // Set before the dialog is built, so later calls to firmUpgradeStatus from
                        // onResume skip new downloads.
                        isFirmGradeShow=true;
                        // The server status is passed to the dialog factory and also decides below
                        // whether cancel is offered; with status 1 the user can only go on to the
                        // firmware screen.
                        Dialog dialog=MyDialog.nonFirmGradeDialog(host.getActivity(),R.layout.dialog_firmware_update,upgradeInfoDTO.getStatus());
                        TextView versinText=dialog.findViewById(R.id.version);
                        versinText.setText(upgradeInfoDTO.getVersion()+"");
                        TextView okButton= dialog.findViewById(R.id.okButton);
                        ToolUtil.throttleClick(okButton, new Action1<Void>() {
                            @Override
                            public void call(Void unused) {
                                // The dialog is dismissed before FirewareReadyActivity starts, and
                                // the server's content text is forwarded as the content extra.
                                dialog.dismiss();
                                Intent firm=new Intent(host.getActivity(), FirewareReadyActivity.class);
                                firm.putExtra("content",upgradeInfoDTO.getContent());
                                host.getActivity().startActivity(firm);
                            }
                        });
                        TextView cancelButton= dialog.findViewById(R.id.cancelButton);
                        if(upgradeInfoDTO.getStatus() == 1){
                            cancelButton.setVisibility(View.GONE);
                        }else{
                            cancelButton.setVisibility(View.VISIBLE);
                        }
                        cancelButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }else{
                        Log.i(TAG,"getRingUpgradeInfo firmUpgradeStatus: 不需要固件升级");
                    }
                    break;
            }
        }
    }
    /**
     * Download and notification run on the network executor: the firmware at url is written by
     * FireRingOperator.downloadFileAndWriteFile, and after that call returns, message 900 is
     * queued on handler with a one-second delay carrying the same DataDTO for handleMessage.
     */
    private void firmUpgradeStatus(UpgradeInfoBean.DataDTO upgradeInfoDTO) {
        if(isFirmGradeShow)
            return;
        if(upgradeInfoDTO.getIs_upgrade() == 1){
            Log.i(TAG,"固件 getRingUpgradeInfo handleMessage: 准备");
            AppExecutors.networkIO().execute(new Runnable() {
                @Override
                public void run() {
                    FireRingOperator.downloadFileAndWriteFile(getActivity(),upgradeInfoDTO.getUrl());
                    Message message = Message.obtain();
                    message.what = 900;
                    message.obj = upgradeInfoDTO;
                    handler.sendMessageDelayed(message,1000);
                }
            });
        }
    }

    /**
     * Binds the scanned ten-character code on the server. On status 1 the matching slot is updated
     * on screen and saved, then getHomeInfo refreshes everything one second later; other statuses
     * toast the server's msg and network errors toast a fixed hint.
     */
    private void addDeviceToServer(final String code){
        RetrofitService retrofitService= RetrofitInstanceUtils.getInstance().getRetrofit().create(RetrofitService.class);
        Observable<JsonObject> observable=retrofitService.addDeviceToServer(SharedPreferencesUtil.getLoginToken(MyApplication.getInstance()),code);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JsonObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                Log.i(TAG,"addDeviceToServer onSubscribe: "+d.toString());
            }

            @Override
            public void onNext(JsonObject jsonObject) {
                int resultStatus;
                String resultMsg;
                try {
                    JSONObject jsonObject1=new JSONObject(jsonObject.toString());
                    Log.i(TAG,"addDeviceToServer addDeviceToServer: "+jsonObject1.toString());
                    resultStatus = jsonObject1.getInt("status");
                    resultMsg = jsonObject1.getString("msg");
                    if(resultStatus==1){
                        // A code containing both markers is treated as the "AI" device because
                        // that test runs first.
                        if(code.contains("AI")){
                            ringCode=code;
                            dataBindingUtil.njText.setText(getResources().getString(R.string.jump_device));
                            dataBindingUtil.njCode.setText(""+code);
                            dataBindingUtil.naojiImg.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.naji_img));
                            SharedPreferencesUtil.saveRingCode(MyApplication.getInstance(),code);
                        }else if(code.contains("SW")){
                            swCode=code;
                            dataBindingUtil.toyText.setText(getResources().getString(R.string.jump_device));
                            dataBindingUtil.toyCode.setText(""+code);
                            dataBindingUtil.toyImg.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.toy_img));
                            SharedPreferencesUtil.saveSwCode(MyApplication.getInstance(),code);
                        }
                        // The delayed refresh is posted on a RecyclerView of the binding, so it
                        // uses that view's message queue rather than handler, and it is skipped if
                        // a home-info request is already running.
                        dataBindingUtil.jsnlxlRecyclerview.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(!isRequest)
                                    getHomeInfo();
                            }
                        },1000);
                    }else{
                        MyToast.showModelToast(getActivity(),resultMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG,"addDeviceToServer onError: "+e.toString());
                MyToast.showModelToast(getActivity(),"请检查网络");
            }

            @Override
            public void onComplete() {
                Log.i(TAG,"addDeviceToServer onComplete: ");
            }
        });

    }

    /**
     * First of four chained guide dialogs: next opens the second, skip ends the chain, and tapping
     * the picture jumps to device binding through the camera check and scanner.
     */
    private void firstGuideDialog() {
        Dialog dialog= MyDialog.noCancelDialogNoFullScreen(getActivity(),R.layout.dialog_first_guide);
        TextView skipButton= dialog.findViewById(R.id.skip_btn);
        TextView nextBtn= dialog.findViewById(R.id.next_btn);
        ImageView bgImage=dialog.findViewById(R.id.image);
        bgImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(!toCheckBlePeimission(4))
                    return;
                if(!SharedPreferencesUtil.getCameraOkPermission(MyApplication.getInstance())){
                    Log.i(TAG,"toCheckPeimission onConnect: 没蓝牙权限");
                    return;
                }
                Log.i(TAG,"call: ");
                jumpScannActivity();
            }
        });
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                secondGuideDialog();
            }
        });
        // Each guide window is stretched to full width, wraps its height and is placed at the top
        // of the screen; the same settings are repeated in the next three guides.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams param = window.getAttributes();
        param.width = WindowManager.LayoutParams.MATCH_PARENT;
        param.height = WindowManager.LayoutParams.WRAP_CONTENT;
        param.gravity= Gravity.TOP;
        window.setAttributes(param);
        dialog.show();
    }

    /**
     * Second guide: next opens the third, skip ends the chain.
     */
    private void secondGuideDialog() {
        Dialog dialog= MyDialog.noCancelDialogNoFullScreen(getActivity(),R.layout.dialog_second_guide);
        TextView skipButton= dialog.findViewById(R.id.skip_btn);
        TextView nextBtn= dialog.findViewById(R.id.next_btn);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                thridGuideDialog();
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams param = window.getAttributes();
        param.width = WindowManager.LayoutParams.MATCH_PARENT;
        param.height = WindowManager.LayoutParams.WRAP_CONTENT;
        param.gravity= Gravity.TOP;
        window.setAttributes(param);
        dialog.show();
    }

    /**
     * Third guide: next opens the last one, skip ends the chain.
     */
    private void thridGuideDialog() {
        Dialog dialog= MyDialog.noCancelDialogNoFullScreen(getActivity(),R.layout.dialog_third_guide);
        TextView skipButton= dialog.findViewById(R.id.skip_btn);
        TextView nextBtn= dialog.findViewById(R.id.next_btn);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                fourGuideDialog();
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams param = window.getAttributes();
        param.width = WindowManager.LayoutParams.MATCH_PARENT;
        param.height = WindowManager.LayoutParams.WRAP_CONTENT;
        param.gravity= Gravity.TOP;
        window.setAttributes(param);
        dialog.show();
    }

    /**
     * Last guide, with a single button that only closes it.
     */
    private void fourGuideDialog() {
        Dialog dialog= MyDialog.noCancelDialogNoFullScreen(getActivity(),R.layout.dialog_four_guide);
        TextView nextBtn= dialog.findViewById(R.id.me_known);
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams param = window.getAttributes();
        param.width = WindowManager.LayoutParams.MATCH_PARENT;
        param.height = WindowManager.LayoutParams.WRAP_CONTENT;
        param.gravity= Gravity.TOP;
        window.setAttributes(param);
        dialog.show();
    }

    //初始化设备列表
    private void initSjfkList() {
        // Two fixed device entries. The click handler branches on their type, 0 or 1, not on their
        // position in the list.
        final SjfkBean sjfkBean=new SjfkBean();
        sjfkBean.setType(0);
        sjfkBean.setTitle("智脑骑行");
        sjfkBean.setResource(R.mipmap.znqx_img);
        sjfkLists.add(sjfkBean);

        final SjfkBean sjfkBean1=new SjfkBean();
        sjfkBean1.setType(1);
        sjfkBean1.setTitle("智脑水舞");
        sjfkBean1.setResource(R.mipmap.znsw_img);
        sjfkLists.add(sjfkBean1);

        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
        dataBindingUtil.sjfkRecyclerview.setLayoutManager(layoutManager);
        sjfk_recyclerview_adapter=new Sjfk_Recyclerview_Adapter(getActivity(),sjfkLists);
        sjfk_recyclerview_adapter.setOnItemAdapterListener(new Sjfk_Recyclerview_Adapter.OnAdapterClickListener() {
            @Override
            public void onClick(SjfkBean sjfkBean) {
                // Checks run in a fixed order and each failing one stops the tap: a bound
                // ringCode, then the Bluetooth permission together with the location and Bluetooth
                // switches (type 0), then the stored permission flag, then network. Only when all
                // pass does NewGameQiXingActivity start.
                if(sjfkBean.getType()==0){
                    //第一步 获取绑定的脑机  第二步 获取手机蓝牙权限    第三步 判断 是否直接进入课程
                    if(TextUtils.isEmpty(ringCode)){
                        showNoRingDialog();
                        return;
                    }
                    if(!toCheckBlePeimission(0))
                        return;
                    if(!SharedPreferencesUtil.getBleOkPermission(MyApplication.getInstance())){
                        Log.i(TAG,"toCheckPeimission onConnect: 没蓝牙权限");
                        return;
                    }
                    if(!ToolUtil.isNetworkConnected(MyApplication.getInstance())) {
                        MyToast.showModelToast(getActivity(), getResources().getString(R.string.train_nonetwork));
                        return;
                    }
                    Intent intent=new Intent(getActivity(),NewGameQiXingActivity.class);
                    intent.putExtra("game_name",GameType.ZhiNaoQiXing.name());
                    startActivity(intent);
                }else if(sjfkBean.getType()==1){
                    // Needs both ringCode and swCode, checked in that order, so with neither bound
                    // the user is first asked to bind the ring. The same permission and network
                    // gates follow.
                    if(TextUtils.isEmpty(ringCode)){
                        showNoRingDialog();
                        return;
                    }
                    if(TextUtils.isEmpty(swCode)){
                        showNoSwDialog();
                        return;
                    }
                    if(!toCheckBlePeimission(0))
                        return;
                    if(!SharedPreferencesUtil.getBleOkPermission(MyApplication.getInstance())){
                        Log.i(TAG,"toCheckPeimission onConnect: 没蓝牙权限");
                        return;
                    }
                    if(!ToolUtil.isNetworkConnected(MyApplication.getInstance())) {
                        MyToast.showModelToast(getActivity(), getResources().getString(R.string.train_nonetwork));
                        return;
                    }
                    //存储选择的玩具类型
                    SharedPreferencesUtil.saveSelectToyType(getContext(),1);
                    Intent intent=new Intent(getActivity(),RingSwReadyActivity.class);
                    intent.putExtra("uuid",swUuid);
                    startActivity(intent);
                }
            }
        });
        dataBindingUtil.sjfkRecyclerview.setAdapter(sjfk_recyclerview_adapter);
    }

    //初始化课程列表
    private void initMedList(){
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
        dataBindingUtil.znfsRecyclerview.setLayoutManager(layoutManager);
        znfs_recyclerview_adapter=new Znfs_Recyclerview_Adapter(getActivity(),znfsLists);
        znfs_recyclerview_adapter.setOnItemAdapterListener(new Znfs_Recyclerview_Adapter.OnAdapterClickListener() {
            @Override
            public void onClick(HomeInfoBean.DataDTO.CourseDTO courseDTO) {
                if(TextUtils.isEmpty(ringCode)){
                    showNoRingDialog();
                    return;
                }
                if(!toCheckBlePeimission(0))
                    return;
                if(!SharedPreferencesUtil.getBleOkPermission(MyApplication.getInstance())){
                    Log.i(TAG,"toCheckPeimission onConnect: 没蓝牙权限");
                    return;
                }
                if(!ToolUtil.isNetworkConnected(MyApplication.getInstance())) {
                    MyToast.showModelToast(getActivity(), getResources().getString(R.string.train_nonetwork));
                    return;
                }
                Intent intent=new Intent(getActivity(), MedTrainListActivity.class);
                intent.putExtra("course_id",courseDTO.getId());
                startActivity(intent);
            }
        });
        dataBindingUtil.znfsRecyclerview.setAdapter(znfs_recyclerview_adapter);
    }

    //初始化注意力列表
    private void initZylList() {
        ZylBean zylBean=new ZylBean();
        zylBean.setTitle("数字方格");
        zylBean.setResource(R.mipmap.szfg_img);
        zylLists.add(zylBean);

        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
        dataBindingUtil.zylRecyclerview.setLayoutManager(layoutManager);
        zyl_recyclerview_adapter=new Zyl_Recyclerview_Adapter(getActivity(),zylLists);
        zyl_recyclerview_adapter.setOnItemAdapterListener(new Zyl_Recyclerview_Adapter.OnAdapterClickListener() {
            @Override
            public void onClick(ZylBean zylBean) {
                Intent intent=new Intent(getActivity(),SmartGameActivity.class);
                intent.putExtra("game_name", GameType.Zhuyilixunlian.name());
                startActivity(intent);
            }
        });
        dataBindingUtil.zylRecyclerview.setAdapter(zyl_recyclerview_adapter);
    }

    //初始化记忆力列表
    private void initJylList() {
        JylBean jylBean=new JylBean();
        jylBean.setTitle("记忆卡牌");
        jylBean.setResource(R.mipmap.jyl_img);
        jylLists.add(jylBean);

        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
        dataBindingUtil.jylRecyclerview.setLayoutManager(layoutManager);
        jyl_recyclerview_adapter=new Jyl_Recyclerview_Adapter(getActivity(),jylLists);
        jyl_recyclerview_adapter.setOnItemAdapterListener(new Jyl_Recyclerview_Adapter.OnAdapterClickListener() {
            @Override
            public void onClick(JylBean jylBean) {
                Intent intent=new Intent(getActivity(),SmartGameActivity.class);
                intent.putExtra("game_name",GameType.JiYilixunlian.name());
                startActivity(intent);
            }
        });
        dataBindingUtil.jylRecyclerview.setAdapter(jyl_recyclerview_adapter);
    }

    //初始化语言能力列表
    private void initYynlList() {
        YynlBean yynlBean=new YynlBean();
        yynlBean.setTitle("词汇联想");
        yynlBean.setResource(R.mipmap.chlx_img);
        yynlLists.add(yynlBean);

        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
        dataBindingUtil.yynlRecyclerview.setLayoutManager(layoutManager);
        yynl_recyclerview_adapter=new Yynl_Recyclerview_Adapter(getActivity(),yynlLists);
        yynl_recyclerview_adapter.setOnItemAdapterListener(new Yynl_Recyclerview_Adapter.OnAdapterClickListener() {
            @Override
            public void onClick(YynlBean yynlBean) {
                Intent intent=new Intent(getActivity(),SmartGameActivity.class);
                intent.putExtra("game_name",GameType.Yuyannenglixunlian.name());
                startActivity(intent);
            }
        });
        dataBindingUtil.yynlRecyclerview.setAdapter(yynl_recyclerview_adapter);
    }

    //初始化计算能力列表
    private void initJsnlxlList() {
        SzqcxlBean szqcxlBean=new SzqcxlBean();
        szqcxlBean.setTitle("数智趣闯");
        szqcxlBean.setResource(R.mipmap.szqc_img);
        szqcLists.add(szqcxlBean);

        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
        dataBindingUtil.jsnlxlRecyclerview.setLayoutManager(layoutManager);
        jsnlxl_recyclerview_adapter=new Jsnlxl_Recyclerview_Adapter(getActivity(),szqcLists);
        jsnlxl_recyclerview_adapter.setOnItemAdapterListener(new Jsnlxl_Recyclerview_Adapter.OnAdapterClickListener() {
            @Override
            public void onClick(SzqcxlBean szqcxlBean) {
                Intent intent=new Intent(getActivity(),SmartGameActivity.class);
                intent.putExtra("game_name",GameType.Jisuannenglixunlian.name());
                startActivity(intent);
            }
        });
        dataBindingUtil.jsnlxlRecyclerview.setAdapter(jsnlxl_recyclerview_adapter);
    }

    //初始化灵活性列表
    private void initLhxxlList() {
        LhxxlBean lhxxlBean=new LhxxlBean();
        lhxxlBean.setTitle("卡片分类");
        lhxxlBean.setResource(R.mipmap.kpfl_img);
        lhxxlLists.add(lhxxlBean);

        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
        dataBindingUtil.lhxxlRecyclerview.setLayoutManager(layoutManager);
        lhxxl_recyclerview_adapter=new Lhxxl_Recyclerview_Adapter(getActivity(),lhxxlLists);
        lhxxl_recyclerview_adapter.setOnItemAdapterListener(new Lhxxl_Recyclerview_Adapter.OnAdapterClickListener() {
            @Override
            public void onClick(LhxxlBean lhxxlBean) {
                Intent intent=new Intent(getActivity(),SmartGameActivity.class);
                intent.putExtra("game_name",GameType.Linghuoxingxunlian.name());
                startActivity(intent);
            }
        });
        dataBindingUtil.lhxxlRecyclerview.setAdapter(lhxxl_recyclerview_adapter);
    }

    //初始化空间感列表
    private void initKjgxlList() {
        KjgxlBean kjgxlBean=new KjgxlBean();
        kjgxlBean.setTitle("寻找魔方");
        kjgxlBean.setResource(R.mipmap.xzmf_img);
        kjgxlLists.add(kjgxlBean);

        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
        dataBindingUtil.kgxlRecyclerview.setLayoutManager(layoutManager);
        kjgxl_recyclerview_adapter=new Kjgxl_Recyclerview_Adapter(getActivity(),kjgxlLists);
        kjgxl_recyclerview_adapter.setOnItemAdapterListener(new Kjgxl_Recyclerview_Adapter.OnAdapterClickListener() {
            @Override
            public void onClick(KjgxlBean kjgxlBean) {
                Intent intent=new Intent(getActivity(),SmartGameActivity.class);
                intent.putExtra("game_name",GameType.Kongjianganxunlian.name());
                startActivity(intent);
            }
        });
        dataBindingUtil.kgxlRecyclerview.setAdapter(kjgxl_recyclerview_adapter);
    }


    /**
     * Both bind buttons lead to the same camera-check-then-scan path; which device gets bound is
     * decided later by the scanned code, not by the button pressed. The question icons pass
     * indexes 0 to 7 in the same order the carousels are built in initData.
     */
    private void clickEvent(){
        //点击绑定脑机按钮
        ToolUtil.throttleClick(dataBindingUtil.bindNjRoot, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                if(!toCheckBlePeimission(4))
                    return;
                if(!SharedPreferencesUtil.getCameraOkPermission(MyApplication.getInstance())){
                    Log.i(TAG,"toCheckPeimission onConnect: 没蓝牙权限");
                    return;
                }
                Log.i(TAG,"call: ");
                jumpScannActivity();
            }
        });

        //点击绑定水舞
        ToolUtil.throttleClick(dataBindingUtil.bindToyRoot, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                if(!toCheckBlePeimission(4))
                    return;
                if(!SharedPreferencesUtil.getCameraOkPermission(MyApplication.getInstance())){
                    Log.i(TAG,"toCheckPeimission onConnect: 没蓝牙权限");
                    return;
                }
                Log.i(TAG,"call: ");
                jumpScannActivity();
            }
        });

        //点击引导按钮
        ToolUtil.throttleClick(dataBindingUtil.guideRoot, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                //引导框
                firstGuideDialog();
            }
        });

        //点击设备列表的提问框
        ToolUtil.throttleClick(dataBindingUtil.sjfkQuestion, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                //显示对应能力的弹框内容
                showQuestionDialog(0);
            }
        });

        //点击课程列表的提问框
        ToolUtil.throttleClick(dataBindingUtil.znfsQuestion, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                //显示对应能力的弹框内容
                showQuestionDialog(1);
            }
        });

        //点击注意力的提问框
        ToolUtil.throttleClick(dataBindingUtil.zylQuestion, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                //显示对应能力的弹框内容
                showQuestionDialog(2);
            }
        });

        //点击记忆力的提问框
        ToolUtil.throttleClick(dataBindingUtil.jylQuestion, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                //显示对应能力的弹框内容
                showQuestionDialog(3);
            }
        });

        //点击语言能力的提问框
        ToolUtil.throttleClick(dataBindingUtil.yynlQuestion, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                //显示对应能力的弹框内容
                showQuestionDialog(4);
            }
        });

        //点击灵活性的提问框
        ToolUtil.throttleClick(dataBindingUtil.lhxxlQuestion, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                //显示对应能力的弹框内容
                showQuestionDialog(5);
            }
        });

        //点击计算能力的提问框
        ToolUtil.throttleClick(dataBindingUtil.jsnlxlQuestion, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                //显示对应能力的弹框内容
                showQuestionDialog(6);
            }
        });

        //点击空间感的提问框
        ToolUtil.throttleClick(dataBindingUtil.kjgxlQuestion, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                //显示对应能力的弹框内容
                showQuestionDialog(7);
            }
        });
    }

    //弹框问号的时候可以加载一个问号页面
    private void showQuestionDialog(int type){
        Dialog dialog= MyDialog.noCancelDialogNoFullScreen(getActivity(),R.layout.dialog_question);
        FrameLayout framelayout=dialog.findViewById(R.id.fram_root);
        switch (type){
            case 0:
                framelayout.setBackgroundResource(R.mipmap.sjfk_all_bg);
                break;
            case 1:
                framelayout.setBackgroundResource(R.mipmap.znfs_all_bg);
                break;
            case 2:
                framelayout.setBackgroundResource(R.mipmap.zylxl_all_bg);
                break;
            case 3:
                framelayout.setBackgroundResource(R.mipmap.jylxl_all_bg);
                break;
            case 4:
                framelayout.setBackgroundResource(R.mipmap.yynlxl_all_bg);
                break;
            case 5:
                framelayout.setBackgroundResource(R.mipmap.lhxxl_all_bg);
                break;
            case 6:
                framelayout.setBackgroundResource(R.mipmap.jsnlxl_all_bg);
                break;
            case 7:
                framelayout.setBackgroundResource(R.mipmap.kjgxl_all_bg);
                break;
        }

        Button backImg= dialog.findViewById(R.id.back_img);
        ToolUtil.throttleClick(backImg, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Called when a fragment transaction shows or hides this fragment without recreating it;
     * coming back into view refreshes home info unless a request is already in flight.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            if(!isRequest)
                getHomeInfo();
        }
    }

    /**
     * Sets isRequest before subscribing so callers checking it in the meantime do not start a
     * second request. On status 1 the stored ring and sw codes are first cleared and then
     * rewritten from the reply, so a device unbound on the server also disappears locally.
     */
    private void getHomeInfo(){
        isRequest=true;
        RetrofitService retrofitService= RetrofitInstanceUtils.getInstance().getRetrofit().create(RetrofitService.class);
        Observable<JsonObject> observable=retrofitService.getHomeInfoRx(SharedPreferencesUtil.getLoginToken(MyApplication.getInstance()));
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JsonObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                Log.i(TAG,"getHomeInfo onSubscribe: "+d.toString());
                homeInfoDisposable=d;
            }

            @Override
            public void onNext(JsonObject jsonObject) {
                int resultStatus;
                String resultMsg;
                try {
                    JSONObject jsonObject1=new JSONObject(jsonObject.toString());
                    Log.i(TAG,"getHomeInfo onNext: "+jsonObject1.toString());
                    resultStatus = jsonObject1.getInt("status");
                    resultMsg = jsonObject1.getString("msg");
                    if(resultStatus==1){
                        SharedPreferencesUtil.saveRingCode(MyApplication.getInstance(), "");
                        SharedPreferencesUtil.saveSwCode(MyApplication.getInstance(), "");
                        HomeInfoBean  homeInfoBean= new Gson().fromJson(jsonObject.toString(), HomeInfoBean.class);
                        // The old list object is emptied, the field is then pointed at the
                        // server's course list, and the adapter receives that new list.
                        if(znfsLists.size()>0){
                            znfsLists.clear();
                        }
                        znfsLists=homeInfoBean.getData().getCourse();
                        znfs_recyclerview_adapter.setNewData(znfsLists);

                        // An empty brain field resets ringCode to "" and shows the unbound state,
                        // which is what makes device and course taps open the bind dialog.
                        if(!TextUtils.isEmpty(homeInfoBean.getData().getBrain())){
                            ringCode= homeInfoBean.getData().getBrain();
                            SharedPreferencesUtil.saveRingCode(MyApplication.getInstance(), ringCode);
                            dataBindingUtil.njText.setText(getResources().getString(R.string.jump_device));
                            dataBindingUtil.njCode.setText(""+ringCode);
                            dataBindingUtil.naojiImg.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.naji_img));
                        }else{
                            ringCode="";
                            dataBindingUtil.njText.setText(getResources().getString(R.string.bind_device));
                            dataBindingUtil.njCode.setText("未绑定");
                            dataBindingUtil.naojiImg.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.naoji_unimg));
                            SharedPreferencesUtil.saveRingCode(MyApplication.getInstance(), ringCode);
                        }
                        // The toy sn is handled like brain above: present means bound and saved,
                        // empty means swCode is cleared and the unbound state is shown.
                        if(!TextUtils.isEmpty(homeInfoBean.getData().getToy().getSn())){
                            swCode= homeInfoBean.getData().getToy().getSn();
                            SharedPreferencesUtil.saveSwCode(MyApplication.getInstance(), swCode);
                            dataBindingUtil.toyText.setText(getResources().getString(R.string.jump_device));
                            dataBindingUtil.toyCode.setText(""+swCode);
                            dataBindingUtil.toyImg.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.toy_img));
                        }else{
                            swCode="";
                            dataBindingUtil.toyText.setText(getResources().getString(R.string.bind_device));
                            dataBindingUtil.toyCode.setText("未绑定");
                            dataBindingUtil.toyImg.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.toy_unimg));
                            SharedPreferencesUtil.saveSwCode(MyApplication.getInstance(), swCode);
                        }
                        if(!TextUtils.isEmpty(homeInfoBean.getData().getToy().getUuid())){
                            swUuid=homeInfoBean.getData().getToy().getUuid();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Cleared after the parse attempt, so a JSONException still leaves the flag false
                // for the next refresh.
                isRequest = false;
            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG,"getHomeInfo onError: "+e.toString());
                isRequest=false;
            }

            @Override
            public void onComplete() {
                Log.i(TAG,"getHomeInfo onComplete: ");
                isRequest=false;
            }
        });
    }

    /**
     * Launches ScannerActivity through the launcher registered in initData with the scan prompt as
     * its title; the result arrives in that launcher's callback.
     */
    private void jumpScannActivity(){
        Intent intent=new Intent(getActivity(), ScannerActivity.class);
        intent.putExtra("title",getResources().getString(R.string.please_scandevice_code));
        launchScannerActivity.launch(intent);
    }

    /**
     * 判断Gps是否打开，如果没有打开在这个方法里面会进行提示
     * @return  false:没打开不能进 true：表示验证通过
     */
    public boolean checkGpsIsOpen(){
        // Returns true only when ToolUtil.isOPenGps reports true and the adapter is enabled. With
        // location off, the banner is shown, the location dialog is opened and the banner is
        // hidden again, and Bluetooth is not checked; with location on but Bluetooth off, only the
        // enable dialog is shown and false is returned.
        boolean isOpen=true;
        if(!ToolUtil.isOPenGps(MyApplication.getInstance())){
            isOpen=false;
            dataBindingUtil.permissRoot.setVisibility(View.VISIBLE);
            Dialog dialog=showGpsDialog();
            if(dialog!=null&&!dialog.isShowing()){
                dialog.show();
                dataBindingUtil.permissRoot.setVisibility(View.GONE);
            }
            return isOpen;
        }
        dataBindingUtil.permissRoot.setVisibility(View.GONE);
        //检测蓝牙有没有开启
        if(!mBluetoothAdapter.isEnabled()){
            isOpen=false;
            Dialog dialog=showBleSwitchDialog();
            if(dialog!=null&&!dialog.isShowing()){
                dialog.show();
            }
        }
        return isOpen;
    }

    /**
     * Reuses the cached dialog but sets message, buttons and listener again on every call. Either
     * button dismisses it and nulls the field; the positive one asks the system to turn Bluetooth
     * on with request code 0x66.
     */
    private Dialog showBleSwitchDialog(){
        if(bleSwitchCommonDialog==null){
            bleSwitchCommonDialog=new CommonDialog(getActivity());
        }
        bleSwitchCommonDialog.setMessage(MyApplication.getInstance().getResources().getString(R.string.ble_title))
                .setNegtive(MyApplication.getInstance().getResources().getString(R.string.text_cancel))
                .setTitle(MyApplication.getInstance().getResources().getString(R.string.notifyTitle)).setSingle(false)
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        bleSwitchCommonDialog.dismiss();
                        bleSwitchCommonDialog=null;
                        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(intent, 0x66);
                    }

                    @Override
                    public void onNegtiveClick() {
                        bleSwitchCommonDialog.dismiss();
                        bleSwitchCommonDialog=null;
                    }
                });
        return bleSwitchCommonDialog;
    }

    /**
     * Same pattern as showBleSwitchDialog, but the positive button opens the system location
     * settings with request code 0x65.
     */
    private Dialog showGpsDialog(){
        if(gpsDialog==null){
            gpsDialog=new CommonDialog(getActivity());
        }
        gpsDialog.setMessage(MyApplication.getInstance().getResources().getString(R.string.gpsNotifyMsg))
                .setNegtive(MyApplication.getInstance().getResources().getString(R.string.text_cancel))
                .setTitle(MyApplication.getInstance().getResources().getString(R.string.notifyTitle)).setSingle(false)
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        gpsDialog.dismiss();
                        gpsDialog=null;
                        Intent intent = new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent,0x65);
                    }

                    @Override
                    public void onNegtiveClick() {
                        gpsDialog.dismiss();
                        gpsDialog=null;
                    }
                });
        return gpsDialog;
    }


    /**
     * 检查权限：0 蓝牙，4 相机，其它 文件读写
     */
    private boolean toCheckBlePeimission(int checkPermiType){
        // Every branch first writes the banner title and detail, and the banner stays visible only
        // while a system request is pending. Type 0 checks BLE_PERMISSIONS on API 31 and above and
        // BLE_PERMISSIONS1 below; with the permissions held, the ble flag is saved true and
        // checkGpsIsOpen's answer is returned. Without them request 11113 starts and control falls
        // through to the final false.
        if(checkPermiType==0){
            //检查蓝牙权限 包括 定位权限
            dataBindingUtil.permisstionTitle.setText("蓝牙连接设备授权提醒");
            dataBindingUtil.permissionDetail.setText("为了实现设备连接功能，需要访问蓝牙扫描、连接和定位权限，您如果拒绝开启，将无法使用上述功能");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (!EasyPermissions.hasPermissions(getActivity(), ToolUtil.BLE_PERMISSIONS)) {
                    Log.i(TAG,"toCheckPeimission: >=31 没有权限");
                    dataBindingUtil.permissRoot.setVisibility(View.VISIBLE);
                    EasyPermissions.requestPermissions(this, getResources().getString(R.string.camera_and_location_rationale), 11113, ToolUtil.BLE_PERMISSIONS);
                } else {
                    Log.i(TAG,"toCheckPeimission: >=31 有权限");
                    //能进去这个方式表示权限已经验证过了
                    boolean isOpen=checkGpsIsOpen();
                    dataBindingUtil.permissRoot.setVisibility(View.GONE);
                    SharedPreferencesUtil.saveBleOkPermission(MyApplication.getInstance(),true);
                    return isOpen;
                }
            }else {
                if (!EasyPermissions.hasPermissions(getActivity(), ToolUtil.BLE_PERMISSIONS1)) {
                    Log.i(TAG,"toCheckPeimission: <31 没有权限");
                    dataBindingUtil.permissRoot.setVisibility(View.VISIBLE);
                    EasyPermissions.requestPermissions(this, getResources().getString(R.string.camera_and_location_rationale), 11113, ToolUtil.BLE_PERMISSIONS1);
                } else {
                    Log.i(TAG,"toCheckPeimission: <31 有权限");
                    //能进去这个方式表示权限已经验证过了
                    boolean isOpen=checkGpsIsOpen();
                    dataBindingUtil.permissRoot.setVisibility(View.GONE);
                    SharedPreferencesUtil.saveBleOkPermission(MyApplication.getInstance(),true);
                    return isOpen;
                }
            }
        }else if(checkPermiType==4){
            //检查相机权限
            dataBindingUtil.permisstionTitle.setText("相机信息授权提醒");
            dataBindingUtil.permissionDetail.setText("为了实现设备扫码添加功能，需要访问您的相机扫码权限，您如果拒绝开启，将无法使用上述功能");
            // Type 4 returns true at once when the camera permission is held and saves the flag;
            // otherwise request 11114 starts and false is returned, leaving onPermissionsGranted
            // to continue.
            if (EasyPermissions.hasPermissions(getActivity(), ToolUtil.CAMERA_PERMISSIONS)) {
                Log.i(TAG,"toCheckPeimission: >=31 有权限");
                dataBindingUtil.permissRoot.setVisibility(View.GONE);
                //能进去这个方式表示权限已经验证过了
                SharedPreferencesUtil.saveCameraOkPermission(MyApplication.getInstance(),true);
                return true;
            }else {
                Log.i(TAG,"toCheckPeimission: >=31 没有权限");
                dataBindingUtil.permissRoot.setVisibility(View.VISIBLE);
                EasyPermissions.requestPermissions(this, getResources().getString(R.string.camera_rationale), 11114, ToolUtil.CAMERA_PERMISSIONS);
                return false;
            }
        }else {
            //检查文件读写权限
            dataBindingUtil.permisstionTitle.setText("文件读写信息授权提醒");
            dataBindingUtil.permissionDetail.setText("为了实现下载功能，需要访问您的文件读写权限，您如果拒绝开启，将无法使用上述功能");
            // Any other type, such as the 2 passed by the update dialog, checks the file
            // permissions and uses request 11112.
            if (EasyPermissions.hasPermissions(getActivity(), ToolUtil.FILE_PERMISSIONS)) {
                Log.i(TAG,"toCheckPeimission: >=31 有权限");
                dataBindingUtil.permissRoot.setVisibility(View.GONE);
                //能进去这个方式表示权限已经验证过了
                SharedPreferencesUtil.saveFileOkPermission(MyApplication.getInstance(),true);
                return true;
            }else {
                Log.i(TAG,"toCheckPeimission: >=31 没有权限");
                dataBindingUtil.permissRoot.setVisibility(View.VISIBLE);
                EasyPermissions.requestPermissions(this, getResources().getString(R.string.and_file_rationale), 11112, ToolUtil.FILE_PERMISSIONS);
                return false;
            }
        }
        // Reached only by type 0 when the Bluetooth permissions were missing and a request has
        // just been started.
        return false;
    }

    /**
     * Called by EasyPermissions when the requested permissions are granted; the banner is hidden
     * first. For 11113, the location and Bluetooth switches are checked at once, and the stored
     * flag decides between saving true on a first grant and showing the Bluetooth dialog when the
     * adapter is off.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        dataBindingUtil.permissRoot.setVisibility(View.GONE);
        if (requestCode == 11113) {
            boolean isOpen=checkGpsIsOpen();
            Log.i(TAG, "toCheckPeimission 申请权限: onPermissionsGranted");
            if (!SharedPreferencesUtil.getBleOkPermission(MyApplication.getInstance())) {
                Log.i(TAG, "toCheckPeimission 申请权限: !SharedPreferencesUtil.getOkPermission");
                SharedPreferencesUtil.saveBleOkPermission(MyApplication.getInstance(), true);
            }else{
                Log.i(TAG, "toCheckPeimission 申请权限: SharedPreferencesUtil.getOkPermission");
                if(!mBluetoothAdapter.isEnabled()){
                    Dialog dialog=showBleSwitchDialog();
                    if(dialog!=null&&!dialog.isShowing()){
                        dialog.show();
                    }
                }
            }
        }else if(requestCode == 11114) {
            Log.i(TAG, "toCheckPeimission 申请权限: onPermissionsGranted");
            // The scanner opens here only when the camera flag was false before, so the tap that
            // triggered the request finishes without a second tap.
            if (!SharedPreferencesUtil.getCameraOkPermission(MyApplication.getInstance())) {
                Log.i(TAG, "toCheckPeimission 申请权限: !SharedPreferencesUtil.getOkPermission");
                SharedPreferencesUtil.saveCameraOkPermission(MyApplication.getInstance(), true);
                //能进去这个方式表示权限已经验证过了 相机扫码
                jumpScannActivity();
            }
        }else if(requestCode == 11112) {
            Log.i(TAG, "toCheckPeimission 申请权限: onPermissionsGranted");
            if (!SharedPreferencesUtil.getFileOkPermission(MyApplication.getInstance())) {
                Log.i(TAG, "toCheckPeimission 申请权限: !SharedPreferencesUtil.getOkPermission");
                SharedPreferencesUtil.saveFileOkPermission(MyApplication.getInstance(), true);
            }
        }
    }

    /**
     * Each request code clears its stored flag, so checks of that flag fail until the next grant.
     * If any permission was permanently denied, a new runtime request would not show, so the
     * settings dialog asks the user to enable it in system settings.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Log.i(TAG,"toCheckPeimission onPermissionsDenied: ");
        dataBindingUtil.permissRoot.setVisibility(View.GONE);
        if (requestCode == 11113) {
            SharedPreferencesUtil.saveBleOkPermission(MyApplication.getInstance(), false);
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                new AppSettingsDialog.Builder(this).setTitle("权限提示").setRationale("请先确定打开蓝牙、定位等权限后再使用").build().show();
            }
        }else if(requestCode == 11114){
            SharedPreferencesUtil.saveCameraOkPermission(MyApplication.getInstance(), false);
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                new AppSettingsDialog.Builder(this).setTitle("权限提示").setRationale("请先确定相机权限后再使用").build().show();
            }
        }else if(requestCode == 11112){
            SharedPreferencesUtil.saveFileOkPermission(MyApplication.getInstance(), false);
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                new AppSettingsDialog.Builder(this).setTitle("权限提示").setRationale("请先确定打开文件读写权限后再使用").build().show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding to EasyPermissions is what routes results to onPermissionsGranted and
        // onPermissionsDenied; the loop only logs a fixed line once per requested permission.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (String s : permissions) {
            Log.i(TAG, "onRequestPermissionsResult: ");
        }
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

}
