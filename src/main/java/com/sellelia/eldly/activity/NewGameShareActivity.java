/*
 * Loads the page whose address arrives in the launching intent into a WebView, waits a fixed two
 * seconds, then draws the whole page into a bitmap and saves it as a JPEG. After that it shows a
 * bottom dialog offering WeChat friend, WeChat moments, save to gallery or cancel. shareFile is
 * the state shared between the snapshot step and the dialog's click handlers. When it is null or
 * its file is gone, the share and save options do nothing. initView has to fill shareUrl before
 * initData loads it.
 */
package com.sellelia.eldly.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.sellelia.eldly.R;
import com.sellelia.eldly.databinding.NewgameShareActivityBinding;
import com.sellelia.eldly.tools.MyToast;
import com.sellelia.eldly.tools.ToolUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * @ClassName NewGameShareActivity
 * @Description 新游戏分享模板----分享
 */
public class NewGameShareActivity extends BaseActivity<NewgameShareActivityBinding> {
    private static final String TAG = "NewGameShareActivity";

    /**
     * Replaced in initView by the "shareUrl" extra, which becomes null when the intent lacks that
     * extra.
     */
    private String shareUrl = "";//分享的url


    /**
     * Written by getSnapshot or getFileShare and read by the dialog handlers; it keeps its old
     * value (initially null) when a save throws.
     */
    private File shareFile;//生成的需要分享的文件


    // 监听点击物理返回键
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first walks back through the WebView's history; only when there is no page
        // to return to does the default handling close the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && dataBindingUtil.wvDoc.canGoBack()) {
            dataBindingUtil.wvDoc.goBack();// 返回前一个页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing true also deletes the WebView's disk cache files, not only the memory cache.
        dataBindingUtil.wvDoc.clearCache(true);
    }



    /**
     * view转bitmap
     * @param v View
     * @return bitmap
     */
    private Bitmap viewTobitmap(View v) {
        // The view's drawing cache is turned on, copied into a new bitmap of the view's own width
        // and height, then released; a missing or recycled cache gives null.
        v.setDrawingCacheEnabled(true); //如果绘图缓冲区不可用
        // 启用合成工具的DrawingCache
        // 在调用getDrawingCache()之前调用绘图缓存区是非常必要的
        v.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH); //优先生成高质量的缓存，内存可能会要多一点
        //生成一个bitmap快照，如果没有，就返回Null
        Bitmap bmp = v.getDrawingCache();
        if (bmp != null && !bmp.isRecycled()) {
            // A separate copy is made so the returned bitmap does not depend on the cache that
            // destroyDrawingCache releases below.
            bmp = Bitmap.createBitmap(bmp, 0, 0, v.getWidth(), v.getHeight()); // 根据位置和宽高缩放自定义切图
        } else {
            bmp = null;
        }
        //使用完记得关闭绘图缓存
        v.destroyDrawingCache();
        v.setDrawingCacheEnabled(false);
        return bmp;
    }


    /**
     * 获取webview 截图, 最为耗时的部分了
     */
    private void getFileShare(){
        // Does nothing, leaving shareFile unchanged, unless the page has both content height and a
        // measured width.
        if (dataBindingUtil.wvDoc.getContentHeight() > 0 && dataBindingUtil.wvDoc.getWidth() > 0) {
            Log.i(TAG, "getFileSdhare: ");
            //根据缩放参数获取真实的webview图片高度
            float scale = dataBindingUtil.wvDoc.getScale();  //webView缩放比例
            // getContentHeight is in page units, so it is scaled to screen pixels and then rounded
            // by adding 0.5 before truncation, e.g. 1000 at scale 2.625 gives 2625, and 400 at
            // 1.333 gives 533.2 → 533.
            float webviewHeight = dataBindingUtil.wvDoc.getContentHeight() * scale;  //webView实际内容的高度
            int h = (int) (webviewHeight+0.5);
            //创建一个bitmap
            Bitmap bitmap = Bitmap.createBitmap(dataBindingUtil.wvDoc.getWidth(), h, Bitmap.Config.ARGB_8888);
            //创建一个canvas，把bitmap传进去，那么画布的信息也会保存到这个bitmap里
            Canvas canvas = new Canvas(bitmap);
            //然后我们在画布上来绘画，就会保存在bitamp里面了
            dataBindingUtil.wvDoc.draw(canvas);

            //生成本地temp,用来是否分享
            try{
                // The file name is the current time in milliseconds; on failure only a log is
                // written and shareFile keeps its previous value.
                shareFile = ToolUtil.saveBitmapToFile(getApplicationContext(), bitmap, System.currentTimeMillis()+".jpg", Bitmap.CompressFormat.JPEG);
                Log.i(TAG, "getFileShare: "+shareFile.toString());
            }catch (Exception e){
                Log.i(TAG, "getFileSdhare: exception");
                Log.e(TAG, e.getMessage());
            }
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "onResumsde: onresume");
        dataBindingUtil.wvDoc.setLayerType(View.LAYER_TYPE_HARDWARE,null);
    }

    /**
     * 在onCreate函数中的某几个方法调用后，是无法获取控件的宽和高的
     * 在2000ms后截屏
     */
    private void getSnapshot() {
        //根据缩放参数获取真实的webview图片高度
        float scale = dataBindingUtil.wvDoc.getScale();  //webView缩放比例
        float webviewHeight = dataBindingUtil.wvDoc.getContentHeight() * scale;  //webView实际内容的高度
        // Same rounding as getFileShare: scaled content height plus 0.5, truncated to int.
        int h = (int) (webviewHeight+0.5);
        // An empty page still opens the dialog, but shareFile is not set here, so the share and
        // save options find no file and do nothing.
        if (h <= 0 || dataBindingUtil.wvDoc.getWidth() <= 0) {
            Log.i(TAG, "getSnapshot: 内容为空");
            showShareDialog();
            return;
        }
        //创建一个bitmap
        Bitmap bitmap = Bitmap.createBitmap(dataBindingUtil.wvDoc.getWidth(), h, Bitmap.Config.ARGB_8888);

        //创建一个canvas，把bitmap传进去，那么画布的信息也会保存到这个bitmap里
        Canvas canvas = new Canvas(bitmap);
        //然后我们在画布上来绘画，就会保存在bitamp里面了
        dataBindingUtil.wvDoc.draw(canvas);

        //生成本地temp
        try{
            String path = getCacheDir().toString()+"/"+System.currentTimeMillis()+".jpg";

            Log.i(TAG, "getSnapshot: "+path);
            FileOutputStream out = new FileOutputStream(path);
            // The finally block closes the stream even when compress throws; JPEG quality here is
            // 70.
            try {
                //把bitmap的压缩信息写到out中
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
            } finally {
                out.close();
            }

            // shareFile comes from this second save through ToolUtil, under its own time-based
            // name, not from the path written above.
            shareFile = ToolUtil.saveBitmapToFile(getApplicationContext(), bitmap, System.currentTimeMillis()+".jpg", Bitmap.CompressFormat.JPEG);

        }catch (Exception e){
            Log.i(TAG, "getSnapshot: exception");
            Log.e(TAG, e.getMessage());
        }
        // Reached whether or not the saves succeeded, so the dialog always follows a snapshot
        // attempt.
        Log.i(TAG, "getSnapshot: 结束");

        //截屏后，生成dialog界面，选择分享到哪里
        showShareDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResdult: "+requestCode +"__"+resultCode);
        // A result for request code 6000 ends this screen whatever resultCode it carries.
        if (requestCode == 6000){
            //需要finish
            finish();
        }
    }

    /**
     * 分享到微信
     * @param type -> 1 : 微信好友   2 ：微信朋友圈  3 ： 保存图片（另写）
     * @param file 要分享的文件（截屏）
     */
    private void toShare(int type, File file) {
        // file must be non-null; both callers check shareFile before calling.
        Log.i(TAG, "toShare: "+file.toString());
        // Without WeChat the user only sees the toast from isWxAppInstalled and nothing is shared.
        if (!isWxAppInstalled(this)){
            Log.i(TAG, "toShare: 返回");
            return;
        }
        // type is passed through unchanged: 1 for a friend, 2 for moments.
        ToolUtil.shareWeixin(this, type, file);
    }

    /**
     * 判断是否安装微信客户端
     * @param ctx
     */
    public boolean isWxAppInstalled(Context ctx) {
        // Creates and registers an API object on every call; besides returning the result, it
        // shows a toast when WeChat is missing.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(ctx,null); //需要在微信注册
        iwxapi.registerApp("YOUR_WX_APP_ID");
        boolean installed = iwxapi.isWXAppInstalled();
        if (!installed){
            //没有安装微信,提示语
            MyToast.showModelToast1(NewGameShareActivity.this, "请先安装微信");
        }
        return installed;
    }

    @Override
    protected void initData() {

        dataBindingUtil.wvDoc.setDrawingCacheEnabled(true);
        dataBindingUtil.wvDoc.buildDrawingCache();

        //示例中wvDoc 为 WebView
        WebSettings settings = dataBindingUtil.wvDoc.getSettings();
        // Scripts are enabled so the page renders fully before it is drawn into the bitmap.
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        dataBindingUtil.wvDoc.requestFocusFromTouch();

        // Every link is loaded inside this WebView by the client itself, and returning true stops
        // the system from opening another app.
        dataBindingUtil.wvDoc.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                Log.i(TAG, "webviewShare wvDoc: shouldOverrideUrlLoading");
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.i(TAG, "webviewShare wvDoc onPageStarted: ");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.i(TAG, "webviewShare wvDoc : onPageFinished");
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                Log.i(TAG, "webviewShare wvDoc : onPageCommitVisible");
            }
        });
        Log.i(TAG, "initDatashare: "+shareUrl);
        dataBindingUtil.wvDoc.loadUrl(shareUrl);

        //需要延迟2000ms进行截屏，否则无法获取webview的宽高
        dataBindingUtil.wvDoc.postDelayed(new Runnable() {
            @Override
            public void run() {
                //先将loading页面隐藏

                dataBindingUtil.loadView.setVisibility(View.GONE);
                getSnapshot();
            }
        }, 2000);



        //显示loading加载
        dataBindingUtil.loadView.setVisibility(View.VISIBLE);

        dataBindingUtil.backArrowImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 生成弹窗
     */
    private void showShareDialog() {
        // The delayed snapshot can fire after the user has left, and showing a dialog over a
        // closing activity is avoided here.
        if (isFinishing()) {
            Log.i(TAG, "showShareDialog: 界面结束了");
            return;
        }
        final Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        View inflate = View.inflate(this, R.layout.dialog_share, null);
        LinearLayout weixinLayout = inflate.findViewById(R.id.weixin);   //微信标识布局及点击响应
        LinearLayout weixinLineLayout = inflate.findViewById(R.id.weixin_line); //微信朋友圈标识布局及点击响应
        LinearLayout saveLineLayout = inflate.findViewById(R.id.save_line);  //保存标识布局及点击响应

        TextView cancel = inflate.findViewById(R.id.cancel_button);
        dialog.setContentView(inflate);
        // The dialog can't be dismissed by back or an outside tap, so only its four options close
        // it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Stretches the dialog to full width and pins it to the bottom of the window, like a
        // bottom sheet.
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        //微信点击事件
        weixinLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After a WeChat share the activity stays open; the save and cancel options finish
                // it.
                dialog.dismiss();
                //获取截屏生成的file进行分享操作
                // 1 ：微信好友   2 ：微信朋友圈   3：保存图片
                if (shareFile != null && shareFile.exists()){
                    toShare(1,shareFile);
                }else {
                    Log.i(TAG, "getFileShare: 不存在");
                }
            }
        });
        //微信朋友圈点击事件
        weixinLineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (shareFile != null && shareFile.exists()){
                    toShare(2, shareFile);
                }
            }
        });
        //保存事件
        saveLineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                //获取截屏生成的file 保存到系统的“相册”
                if(shareFile != null && shareFile.exists()){
                    Log.i(TAG, "onClickd: "+shareFile.getAbsolutePath());
                    try {
                        // A FileNotFoundException is only printed; the scan broadcast, the success
                        // toast and finish still run afterwards.
                        MediaStore.Images.Media.insertImage(getContentResolver(),
                                shareFile.getAbsolutePath(), shareFile.getName(), null);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    // 最后通知图库更新
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(shareFile);
                    intent.setData(uri);
                    sendBroadcast(intent);
                    MyToast.showModelToast(NewGameShareActivity.this, "保存成功");
                    finish();
                }else {
                    Log.i(TAG, "getFileShare: 不存在");
                }
            }
        });
        //取消事件
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });

        dialog.show();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // 将状态栏设置为透明
        QMUIStatusBarHelper.translucent(this);

        Intent intent = getIntent();
        // With no intent, shareUrl keeps its empty default.
        if(intent != null)
            shareUrl = intent.getStringExtra("shareUrl");

    }

    //检查SDK版本
    private void checkSdkVersion() {
        // On API 21 and above, WebView.draw only renders the visible part unless this is switched
        // on, and it must be set before any WebView is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Log.i(TAG, "getFileShare enableSlowWholeDocumentDraw: ");
            WebView.enableSlowWholeDocumentDraw();
        }
    }
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only request code 200 is handled, and it only logs whether the first permission was
        // granted.
        if (requestCode == 200) {
            boolean writeAccepted = grantResults[0]== PackageManager.PERMISSION_GRANTED;
            Log.d(TAG,"writeAcceped--"+writeAccepted);
        }
    }

    @Override
    protected int getLayoutId() {
        // The slow whole-document draw switch is set here, as the layout id is requested.
        checkSdkVersion();
        return R.layout.newgame_share_activity;
    }

}
