/*
 * Wires the taps on a health-assessment screen to navigation. initData passes each view from the
 * generated binding, with a handler, to ToolUtil.throttleClick. One handler opens
 * RecordListActivity, eight open ShuaiChaActivity with a title and an integer type from 0 to 7,
 * and the toMini handler calls toJumpMiniProgram. That method checks for WeChat, brings WeChat's
 * launcher activity forward, then asks the WeChat open SDK to open a mini program. lazyLoad,
 * initView and onDestroy add nothing beyond the superclass.
 */
package com.sellelia.eldly.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.sellelia.eldly.MyApplication;
import com.sellelia.eldly.R;
import com.sellelia.eldly.activity.RecordListActivity;
import com.sellelia.eldly.activity.ShuaiChaActivity;
import com.sellelia.eldly.databinding.HealthAssessFragmentBinding;
import com.sellelia.eldly.tools.ToolUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import rx.functions.Action1;

/**
 * The binding type parameter supplies the views that initData reads from dataBindingUtil.
 */
public class HealthAssessFragment extends BaseFragment<HealthAssessFragmentBinding> {
    private static final String TAG = "HealthAssessFragment";



    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        // HealthAssessFragmentBinding is generated from this layout, so every view id used in
        // initData must exist in it.
        return R.layout.health_assess_fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {


        //点击进入小程序
        ToolUtil.throttleClick(dataBindingUtil.toMini, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                toJumpMiniProgram();
            }
        });
        //点击进入测试记录界面
        ToolUtil.throttleClick(dataBindingUtil.recordList, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(getActivity(), RecordListActivity.class);
                startActivity(intent);
            }
        });

        //认知障碍筛查
        ToolUtil.throttleClick(dataBindingUtil.rzzascRoot, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Each of the eight assessment entries opens the same activity and differs only in
                // its extras. For example, a tap on sjsrzpRoot sends the title 神经衰弱自评 with type 1.
                // The values 0 through 7 are each used once here, so a new entry needs an unused
                // type value.
                Intent intent = new Intent(getActivity(), ShuaiChaActivity.class);
                intent.putExtra("title","认知障碍筛查");
                intent.putExtra("type",0);
                startActivity(intent);
            }
        });
        //神经衰弱自评
        ToolUtil.throttleClick(dataBindingUtil.sjsrzpRoot, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(getActivity(), ShuaiChaActivity.class);
                intent.putExtra("title","神经衰弱自评");
                intent.putExtra("type",1);
                startActivity(intent);
            }
        });
        //抑郁筛查
        ToolUtil.throttleClick(dataBindingUtil.yyscRoot, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(getActivity(), ShuaiChaActivity.class);
                intent.putExtra("title","抑郁筛查");
                intent.putExtra("type",2);
                startActivity(intent);
            }
        });
        //老年抑郁筛查
        ToolUtil.throttleClick(dataBindingUtil.lnyyscRoot, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(getActivity(), ShuaiChaActivity.class);
                intent.putExtra("title","老年抑郁筛查");
                intent.putExtra("type",3);
                startActivity(intent);
            }
        });
        //焦虑障碍筛查
        ToolUtil.throttleClick(dataBindingUtil.jlzascRoot, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(getActivity(), ShuaiChaActivity.class);
                intent.putExtra("title","焦虑障碍筛查");
                intent.putExtra("type",4);
                startActivity(intent);
            }
        });
        //老年焦虑筛查
        ToolUtil.throttleClick(dataBindingUtil.lnjlscRoot, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(getActivity(), ShuaiChaActivity.class);
                intent.putExtra("title","老年焦虑筛查");
                intent.putExtra("type",5);
                startActivity(intent);
            }
        });
        // 睡眠质量评估
        ToolUtil.throttleClick(dataBindingUtil.smzlpgRoot, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(getActivity(), ShuaiChaActivity.class);
                intent.putExtra("title","睡眠质量评估");
                intent.putExtra("type",6);
                startActivity(intent);
            }
        });
        // 失眠评估
        ToolUtil.throttleClick(dataBindingUtil.smpgRoot, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(getActivity(), ShuaiChaActivity.class);
                intent.putExtra("title","失眠评估");
                intent.putExtra("type",7);
                startActivity(intent);
            }
        });

    }

    /**
     * Launches WeChat first and then sends the SDK request, so WeChat is already brought forward
     * before the request is sent.
     */
    private void toJumpMiniProgram(){
        //调起微信小程序
        boolean hasService = ToolUtil.isWxAppInstalled(MyApplication.getInstance(),getActivity());
        // When the check fails, the method only logs and returns, so nothing is launched and the
        // tap gives no visible feedback.
        if(!hasService){
            Log.i(TAG, "toJumpMiniProgram: 返回");
            return;
        }
        Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        // The code builds a fresh MAIN/LAUNCHER intent that copies only the component from
        // WeChat's own launch intent. FLAG_ACTIVITY_NEW_TASK starts it in its own task.
        Intent intent1 = new Intent(Intent.ACTION_MAIN);
        intent1.addCategory(Intent.CATEGORY_LAUNCHER);
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent1.setComponent(intent.getComponent());
        startActivity(intent1);


        // The API is created with the app id string on every tap.
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(),"YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";// 小程序原始id
        // The release type selects the published build of the mini program named by userName.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        // The boolean that sendReq returns is ignored.
        api.sendReq(req);
    }

}
