/*
 * Shows the signed-in user's profile (nickname, age in years, sex text, colour and images) from a
 * server response, and opens other screens or a QR-code save dialog when rows are tapped. initData
 * registers a logout listener and the tap handlers. onResume and onHiddenChanged call getMineInfo
 * while no request is in flight, and the isRequest flag marks a request as pending. The response
 * fills the bound views and the birthday and sex fields that the profile-edit screen receives.
 * Permission requests go through EasyPermissions, whose results arrive at onPermissionsGranted or
 * onPermissionsDenied, and onDestroy unregisters the listener and disposes the pending request.
 */
package com.sellelia.eldly.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellelia.eldly.MyApplication;
import com.sellelia.eldly.R;
import com.sellelia.eldly.activity.BabyInitActivity;
import com.sellelia.eldly.activity.PrivacyListActivity;
import com.sellelia.eldly.activity.SetActivity;
import com.sellelia.eldly.activity.UserDateActivity;
import com.sellelia.eldly.activity.UserRingActivity;
import com.sellelia.eldly.bean.MeInfoBean;
import com.sellelia.eldly.databinding.MeFragmentBinding;
import com.sellelia.eldly.manage.RetrofitInstanceUtils;
import com.sellelia.eldly.manage.RetrofitService;
import com.sellelia.eldly.tools.MyDialog;
import com.sellelia.eldly.tools.SharedPreferencesUtil;
import com.sellelia.eldly.tools.ToolUtil;
import com.sellelia.eldly.view.OutLoginlListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import rx.functions.Action1;

public class MeFragment extends BaseFragment<MeFragmentBinding> implements EasyPermissions.PermissionCallbacks {
    private static final String TAG = "MeFragment";
    /**
     * Request code compared in onActivityResult, where a match on API 30+ reads the all-files
     * access state.
     */
    private static final int FILE_CODE_IO = 1024;
    /**
     * Request code for the camera-plus-file permission set; the EasyPermissions callbacks branch
     * on it.
     */
    private static final int FILE_CAMERA_RESULTCODE = 11111;
    /**
     * Request code for the file-only permission set, handled by the same callbacks as
     * FILE_CAMERA_RESULTCODE.
     */
    private static final int FILE_RESULTCODE = 11112;
    /**
     * Year-month text built from the server birthday in getMineInfo and passed to
     * BabyInitActivity; it stays null until a response with status 1 arrives.
     */
    private String birthday;
    private Dialog fileSaveDialog;
    /**
     * True from the start of getMineInfo until onNext, onError or onComplete clears it, so
     * onResume and onHiddenChanged don't start overlapping requests.
     */
    private boolean isRequest = false;
    /**
     * Kept from onSubscribe so onDestroy can cancel a request that is still running.
     */
    private Disposable mineInfoDisposable;
    private String headImage = "";
    /**
     * Starts at 2 and is overwritten by the server value; it is forwarded as the "sex" extra to
     * the profile-edit screen.
     */
    private int sex = 2;
    /**
     * Registered in initData and removed in onDestroy; when it reports success the host activity
     * is finished.
     */
    OutLoginlListener.OutListener outListener = new OutLoginlListener.OutListener() {
        @Override
        public void out(boolean isOk) {
            if (isOk) {
                getActivity().finish();
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.me_fragment;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {
        // Must be paired with the removal in onDestroy, or the listener would keep a reference to
        // this fragment after it is gone.
        OutLoginlListener.addOnOutLoginListener(outListener);
        // Each tappable row is wired through ToolUtil.throttleClick, and the Action1 body runs as
        // its tap handler.
        ToolUtil.throttleClick(dataBindingUtil.toLook, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(getActivity(), UserRingActivity.class);
                startActivity(intent);
            }
        });
        ToolUtil.throttleClick(dataBindingUtil.setDate, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(getActivity(), UserDateActivity.class);
                startActivity(intent);
            }
        });
        ToolUtil.throttleClick(dataBindingUtil.userInfo, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The edit screen gets the name currently shown, the last loaded birthday and the
                // sex code, so it can show the current values; "have_back" is sent as true.
                Intent intent = new Intent(getActivity(), BabyInitActivity.class);
                intent.putExtra("have_back", true);
                intent.putExtra("name", dataBindingUtil.name.getText().toString().trim());
                intent.putExtra("birthday", birthday);
                intent.putExtra("sex", sex);
                startActivity(intent);
            }
        });
        ToolUtil.throttleClick(dataBindingUtil.setImg, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(getActivity(), SetActivity.class);
                startActivity(intent);
            }
        });

        ToolUtil.throttleClick(dataBindingUtil.serviceRoot, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(getActivity(), PrivacyListActivity.class);
                startActivity(intent);
            }
        });
        // The support row opens the QR-code dialog and does not start another screen.
        ToolUtil.throttleClick(dataBindingUtil.kefuRoot, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showDialog();
            }
        });

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible and no earlier request is still pending.
        if (!hidden && !isRequest) {
            getMineInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same guard as onHiddenChanged, so returning from an edit screen refreshes the profile
        // once.
        if (!isRequest) {
            getMineInfo();

        }

    }

    private void getMineInfo() {
        // Set before subscribing so that a second trigger during the network call is skipped.
        isRequest = true;
        // Builds the service from the shared Retrofit instance and sends the stored login token;
        // the call runs on the io scheduler and results are delivered on the main thread, where
        // the views are updated.
        RetrofitInstanceUtils.getInstance().getRetrofit().
                create(RetrofitService.class).
                getMeInfo(SharedPreferencesUtil.getLoginToken(MyApplication.getInstance()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.i(TAG, "getMineInfo onSubscribe: " + d.toString());
                        // Stored for onDestroy, which disposes it if it is not already disposed.
                        mineInfoDisposable = d;
                    }

                    @Override
                    public void onNext(JsonObject value) {
                        try {
                            // The Gson JsonObject is re-parsed as an org.json object only to read
                            // "status" and "msg"; a missing key throws JSONException, which is
                            // caught below.
                            JSONObject jsonObject = new JSONObject(value.toString());
                            Log.i(TAG, "getMineInfo onNext: " + jsonObject.toString());
                            int status = jsonObject.getInt("status");
                            jsonObject.getString("msg");
                            // With any status other than 1 the views and fields keep their earlier
                            // values.
                            if (status == 1) {
                                // The same payload is parsed again into MeInfoBean, which gives
                                // typed access to the data fields.
                                MeInfoBean bean = new Gson().fromJson(value.toString(), MeInfoBean.class);
                                sex = bean.getData().getSex();
                                dataBindingUtil.name.setText("" + bean.getData().getNickName());
                                // The birthday is handled as seconds, so the current time in
                                // milliseconds is divided by 1000 before subtracting.
                                long differSecond = (System.currentTimeMillis() / 1000) - bean.getData().getBirthday();
                                birthday = ToolUtil.timeTOYearMonth(bean.getData().getBirthday());
                                Log.i(TAG, "getMineInfo onNext: " + birthday);
                                // Age is the difference in seconds divided by 31536000 (365 ×
                                // 86400) with integer division, e.g. 630720000 seconds gives 20; a
                                // difference just short of a full 20 such years shows 19.
                                dataBindingUtil.birthdayText.setText(differSecond / 31536000 + " 岁");
                                // Code 2 shows the female text, colour and images, code 1 the male
                                // ones, and any other value falls to the last branch, which shows
                                // the male set as well.
                                if (bean.getData().getSex() == 2) {
                                    dataBindingUtil.sexText.setText("女");
                                    dataBindingUtil.sexText.setTextColor(Color.parseColor("#E544B6"));
                                    dataBindingUtil.sexImg.setImageBitmap(BitmapFactory.decodeResource(
                                            getResources(),
                                            R.mipmap.women_img));
                                    dataBindingUtil.headImg.setImageBitmap(BitmapFactory.decodeResource(
                                            getResources(),
                                            R.mipmap.woman_head));
                                } else if (bean.getData().getSex() == 1) {
                                    dataBindingUtil.sexText.setText("男");
                                    dataBindingUtil.sexText.setTextColor(Color.parseColor("#267DE3"));
                                    dataBindingUtil.sexImg.setImageBitmap(BitmapFactory.decodeResource(
                                            getResources(),
                                            R.mipmap.man_img));
                                    dataBindingUtil.headImg.setImageBitmap(BitmapFactory.decodeResource(
                                            getResources(),
                                            R.mipmap.man_head));
                                } else {
                                    dataBindingUtil.sexText.setText("男");
                                    dataBindingUtil.sexText.setTextColor(Color.parseColor("#267DE3"));
                                    dataBindingUtil.sexImg.setImageBitmap(BitmapFactory.decodeResource(
                                            getResources(),
                                            R.mipmap.man_img));
                                    dataBindingUtil.headImg.setImageBitmap(BitmapFactory.decodeResource(
                                            getResources(),
                                            R.mipmap.man_head));
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Cleared after the try block, so a caught JSONException also lets the
                        // next onResume load again.
                        isRequest = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "getMineInfo onError: " + e.toString());
                        // Clearing the flag on failure lets the next onResume or show of the
                        // fragment retry.
                        isRequest = false;
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "getMineInfo onComplete: ");
                        isRequest = false;
                    }
                });
    }

    /**
     * Written only in onActivityResult for FILE_CODE_IO on API 30+: true when all-files access is
     * granted, false otherwise.
     */
    private boolean isRefuse = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult: " + requestCode);
        if (requestCode == FILE_CODE_IO) {
            // android11以上，适配android文件存取权限
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)) {
                if (Environment.isExternalStorageManager()) {
                    Log.i(TAG, "onActivityResult: 授权");
                    isRefuse = true;
                } else {
                    Log.i(TAG, "onActivityResult: 拒绝");
                    isRefuse = false;
                }
            }
        }

    }


    private void showDialog() {
        // Opens the QR-code layout in a MyDialog dialog; the download button is looked up only
        // after show(), once the dialog's views exist.
        Dialog dialog = MyDialog.showConnectDialog(getActivity(), R.layout.dialog_train_qrcode, true);
        dialog.show();
        Button download_btn = dialog.findViewById(R.id.download_btn);
        ToolUtil.throttleClick(download_btn, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Saves the kefu_code image as JPEG under the current millisecond time plus
                // ".jpg", so each save gets a new file name, then closes the dialog.
                ToolUtil.saveDrawableById(getActivity(), R.mipmap.kefu_code, System.currentTimeMillis() + ".jpg", Bitmap.CompressFormat.JPEG);
                dialog.dismiss();
            }
        });
    }


    /**
     * Type 1 (camera) and type 2 (album) check the camera-plus-file set, and any other type checks
     * the file-only set for the QR download. Each branch sets the text of the permission notice
     * first. If the permissions are already held, it hides the notice, stores the matching flag
     * and returns true. Otherwise it shows the notice, starts the request and returns false, and
     * the answer comes later through the EasyPermissions callbacks.
     */
    private boolean toCheckFileCameraPeimission(int type) {
        if (type == 1) {
            dataBindingUtil.permisstionTitle.setText("相机信息授权提醒");
            dataBindingUtil.permissionDetail.setText("为了实现头像拍照并上传功能，需要访问您的相机拍照和文件存储权限，您如果拒绝开启，将无法使用上述功能");
            if (EasyPermissions.hasPermissions(getActivity(), ToolUtil.FILE_CAMERA_PERMISSIONS)) {
                Log.i(TAG, "toCheckPeimission: >=31 有权限");
                dataBindingUtil.permissRoot.setVisibility(View.GONE);
                SharedPreferencesUtil.saveFileCameraOkPermission(MyApplication.getInstance(), true);
            } else {
                Log.i(TAG, "toCheckPeimission: >=31 没有权限");
                dataBindingUtil.permissRoot.setVisibility(View.VISIBLE);
                EasyPermissions.requestPermissions(this,
                        getString(R.string.camera_and_file_rationale),
                        FILE_CAMERA_RESULTCODE,
                        ToolUtil.FILE_CAMERA_PERMISSIONS);
                return false;
            }
        } else if (type == 2) {
            dataBindingUtil.permisstionTitle.setText("文件读写信息授权提醒");
            dataBindingUtil.permissionDetail.setText("为了实现头像从相册读取并上传功能，需要访问您的相机拍照和文件存储权限，您如果拒绝开启，将无法使用上述功能");
            if (EasyPermissions.hasPermissions(getActivity(), ToolUtil.FILE_CAMERA_PERMISSIONS)) {
                Log.i(TAG, "toCheckPeimission: >=31 有权限");
                dataBindingUtil.permissRoot.setVisibility(View.GONE);
                SharedPreferencesUtil.saveFileCameraOkPermission(MyApplication.getInstance(), true);
            } else {
                Log.i(TAG, "toCheckPeimission: >=31 没有权限");
                dataBindingUtil.permissRoot.setVisibility(View.VISIBLE);
                EasyPermissions.requestPermissions(this,
                        getString(R.string.camera_and_file_rationale),
                        FILE_CAMERA_RESULTCODE,
                        ToolUtil.FILE_CAMERA_PERMISSIONS);
                return false;
            }
        } else {
            dataBindingUtil.permisstionTitle.setText("文件读写信息授权提醒");
            dataBindingUtil.permissionDetail.setText("为了实现二维码下载功能，需要访问您的文件读写权限，您如果拒绝开启，将无法使用上述功能");
            if (EasyPermissions.hasPermissions(getActivity(), ToolUtil.FILE_PERMISSIONS)) {
                Log.i(TAG, "toCheckPeimission: >=31 有权限");
                dataBindingUtil.permissRoot.setVisibility(View.GONE);
                SharedPreferencesUtil.saveFileOkPermission(MyApplication.getInstance(), true);
            } else {
                Log.i(TAG, "toCheckPeimission: >=31 没有权限");
                dataBindingUtil.permissRoot.setVisibility(View.VISIBLE);
                EasyPermissions.requestPermissions(this,
                        getString(R.string.and_file_rationale),
                        FILE_RESULTCODE,
                        ToolUtil.FILE_PERMISSIONS);
                return false;
            }
        }
        return true;
    }


    /**
     * Unregisters the logout listener and disposes a pending profile request, so no callback
     * reaches this fragment after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        OutLoginlListener.removeOnOutLoginListener(outListener);
        if (mineInfoDisposable != null && !mineInfoDisposable.isDisposed()) {
            mineInfoDisposable.dispose();
        }
    }

    /**
     * Hides the notice shown during the request, then stores true for the permission set that
     * matches the request code, writing only when the stored flag was still false.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Log.i(TAG, "toCheckPeimission_onPermissionsGranted: " + requestCode);
        dataBindingUtil.permissRoot.setVisibility(View.GONE);
        if (requestCode == FILE_CAMERA_RESULTCODE) {
            if (!SharedPreferencesUtil.getFileCameraOkPermission(MyApplication.getInstance())) {
                Log.i(TAG, "toCheckPeimission FILE_CAMERA_RESULTCODE申请权限: !SharedPreferencesUtil.getOkPermission");
                SharedPreferencesUtil.saveFileCameraOkPermission(MyApplication.getInstance(), true);
            } else {
                Log.i(TAG, "toCheckPeimission FILE_CAMERA_RESULTCODE申请权限: SharedPreferencesUtil.getOkPermission");

            }

        } else if (requestCode == FILE_RESULTCODE) {
            if (!SharedPreferencesUtil.getFileOkPermission(MyApplication.getInstance())) {
                Log.i(TAG, "toCheckPeimission FILE_RESULTCODE申请权限: !SharedPreferencesUtil.getOkPermission");
                SharedPreferencesUtil.saveFileOkPermission(MyApplication.getInstance(), true);

            } else {
                Log.i(TAG, "toCheckPeimission FILE_RESULTCODE申请权限: SharedPreferencesUtil.getOkPermission");

            }
        }
    }

    /**
     * Hides the notice and stores false for the set that was refused; if EasyPermissions reports
     * any permission as permanently refused, a dialog pointing to the app settings is shown,
     * because the system won't ask again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Log.i(TAG, "toCheckPeimission_onPermissionsDenied: " + requestCode);
        dataBindingUtil.permissRoot.setVisibility(View.GONE);
        if (requestCode == FILE_CAMERA_RESULTCODE) {
            SharedPreferencesUtil.saveFileCameraOkPermission(MyApplication.getInstance(), false);
            // Covers the case where the user ticked the option not to be asked again, so a new
            // in-app request can no longer show the system prompt.
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {//勾选不在提示
                new AppSettingsDialog.Builder(this)
                        .setTitle("权限提示")
                        .setRationale("请先确定打开相机和文件读写等权限后再使用")
                        .build().show();
            }
        } else if (requestCode == FILE_RESULTCODE) {
            SharedPreferencesUtil.saveFileOkPermission(MyApplication.getInstance(), false);
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {//勾选不在提示
                new AppSettingsDialog.Builder(this)
                        .setTitle("权限提示")
                        .setRationale("请先确定打开文件读写权限后再使用")
                        .build().show();
            }
        }
    }

    /**
     * Hands the system result to EasyPermissions with this fragment as receiver, which is how
     * onPermissionsGranted and onPermissionsDenied get called.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

}
