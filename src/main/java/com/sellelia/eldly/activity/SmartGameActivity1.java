/*
 * Runs one of five brain-training mini games inside a WebView and shows the result report in a
 * second WebView. initData picks the game from the intent extra game_name, fills the ready screen,
 * fetches the best score (which sets level and the level picker) and loads both pages. Starting
 * needs two things: the user's tap (isStart) and a first message from the game page (code).
 * checkStartStatus starts the game once both hold. The page reports back through android_message;
 * a code-3 result is uploaded by overHttpData, and the returned record id is pushed to the report
 * page.
 */
package com.sellelia.eldly.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.google.gson.JsonObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.sellelia.eldly.MyApplication;
import com.sellelia.eldly.R;
import com.sellelia.eldly.databinding.SmartGameActivity1Binding;
import com.sellelia.eldly.manage.RetrofitInstanceUtils;
import com.sellelia.eldly.manage.RetrofitService;
import com.sellelia.eldly.tools.MyDialog;
import com.sellelia.eldly.tools.SharedPreferencesUtil;
import com.sellelia.eldly.tools.ToolUtil;
import com.sellelia.eldly.view.AgeWheelView;
import com.sellelia.eldly.view.GameType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * The layout comes from getLayoutId, and every view is reached through the inherited
 * dataBindingUtil binding. initView and initData are the setup hooks overridden from BaseActivity.
 * The activity object itself is also the JavaScript bridge object for both WebViews, and one
 * MediaPlayer field holds the instruction narration.
 */
public class SmartGameActivity1 extends BaseActivity<SmartGameActivity1Binding> {

    /**
     * Log tag only; it differs from the class name, so filter logcat by this exact string.
     */
    private static final String TAG = "SmartGameActivity";

    /**
     * 游戏名称
     */
    private String gameName = "";
    /**
     * 总共环节
     */
    private int totalRound = 4;
    /**
     * Accuracy from the latest code-3 result, sent as the accuracy field; a result without the key
     * keeps the previous value.
     */
    private double accuracy = 0.0d;
    /**
     * Current level, meant to be 1 to 10. It is set from best_level when the best score arrives,
     * by the level picker, and raised by one on the next-level button unless the last round timed
     * out. It indexes the description arrays directly and is sent to the page with code 12.
     */
    private int level = 1;
    /**
     * Last code received from the game page. -1 means the page has not sent anything yet, and any
     * other value, not only 0, counts as ready in checkStartStatus. It is written on the bridge
     * thread and read on the UI thread.
     */
    private int code = -1;//h5传过来的数据 代码 0 加载完成 1 退出
    /**
     * Login token read once in initData and used for the result upload; getBestScore reads the
     * token itself on each call.
     */
    private String token = "";
    /**
     * Set when the user presses start or confirms a level, cleared when the page sends code 1.
     * Together with code it decides whether back leaves the activity or is swallowed.
     */
    private boolean isStart = false;
    /**
     * Record id returned by the upload; it stays 0 until the first successful upload, so the
     * report page is first loaded with id 0.
     */
    private int record_id = 0;
    /**
     * Default page address, replaced in initData by the page of the chosen game.
     */
    private String url = "https://game-test.example/app_games/numSquare/";
    /**
     * Report address rebuilt with record_id after each upload; the report WebView itself is loaded
     * only once, in initReportWebview.
     */
    private String reportUrl = "";
    /**
     * Whether the last round ran out of time. When true, the next-level button keeps level
     * unchanged and its label turns into restart.
     */
    private boolean isTimeout = false;//是否超时
    /**
     * Settings handles kept for the two WebViews, both configured the same way.
     */
    private WebSettings webSettings;
    private WebSettings reportWebSettings;

    /**
     * 方格描述
     */
    private String[] FangGeLevelContents = new String[]{"",
            "60秒内完成5个回合", "65秒内完成5个回合",
            "70秒内完成5个回合", "75秒内完成5个回合", "80秒内完成5个回合",
            "85秒内完成5个回合", "90秒内完成5个回合", "95秒内完成5个回合",
            "100秒内完成5个回合", "105秒内完成5个回合"};
    /**
     * 记忆卡牌
     */
    private String[] JiyikapaiLevelContents = new String[]{"",
            "60秒内完成4个回合", "65秒内完成4个回合",
            "70秒内完成4个回合", "80秒内完成4个回合", "90秒内完成4个回合",
            "100秒内完成4个回合", "110秒内完成4个回合", "120秒内完成4个回合",
            "140秒内完成4个回合", "160秒内完成4个回合"};
    /**
     * 词汇联想
     */
    private String[] CihuilianxiangLevelContents = new String[]{"",
            "60秒内完成4个回合", "60秒内完成4个回合",
            "65秒内完成4个回合", "65秒内完成4个回合", "70秒内完成4个回合",
            "70秒内完成4个回合", "75秒内完成4个回合", "75秒内完成4个回合",
            "80秒内完成4个回合", "80秒内完成4个回合"};
    /**
     * 卡片分类
     */
    private String[] KapianFenleiLevelContents = new String[]{"",
            "60秒内完成7个回合", "60秒内完成7个回合",
            "60秒内完成7个回合", "60秒内完成7个回合", "60秒内完成7个回合",
            "60秒内完成7个回合", "60秒内完成7个回合", "55秒内完成7个回合",
            "55秒内完成7个回合", "50秒内完成7个回合"};
    /**
     * 数智趣闯
     */
    private String[] ShuzhiquechangLevelContents = new String[]{"",
            "60秒内完成7个回合", "60秒内完成7个回合",
            "60秒内完成7个回合", "60秒内完成7个回合", "60秒内完成7个回合",
            "60秒内完成7个回合", "60秒内完成7个回合", "60秒内完成7个回合",
            "60秒内完成7个回合", "60秒内完成7个回合"};

    /**
     * Layout resource handed to the base class for the SmartGameActivity1Binding binding.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.smart_game_activity1;
    }

    /**
     * 获取最佳分数
     */
    private void getBestScore() {
        // Server game type for the query, 1 to 5 by game, the same numbers overHttpData sends. A
        // game name matching none of the branches sends "0".
        int type = 0;
        if (gameName.equals(GameType.Zhuyilixunlian.name())) {
            type = 1;
        } else if (gameName.equals(GameType.JiYilixunlian.name())) {
            type = 2;
        } else if (gameName.equals(GameType.Yuyannenglixunlian.name())) {
            type = 3;
        } else if (gameName.equals(GameType.Linghuoxingxunlian.name())) {
            type = 4;
        } else if (gameName.equals(GameType.Jisuannenglixunlian.name())) {
            type = 5;
        }

        // The request runs on the io scheduler and its callbacks on the main thread, so onNext may
        // touch views directly.
        RetrofitService retrofitService = RetrofitInstanceUtils.getInstance().getRetrofit().create(RetrofitService.class);
        retrofitService.getBestScoreData(SharedPreferencesUtil.getLoginToken(MyApplication.getInstance()), type + "").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.i(TAG, "getBestScore onSubscribe: " + d.toString());
                    }

                    @Override
                    public void onNext(JsonObject value) {
                        try {
                            JSONObject jsonObject = new JSONObject(value.toString());
                            Log.i(TAG, "getBestScore onNext: " + jsonObject.toString());
                            int status = jsonObject.getInt("status");
                            // msg is read only to require the key; a reply without it throws and
                            // is dropped by the catch.
                            jsonObject.getString("msg");
                            // data is fetched before status is checked, so a reply lacking a data
                            // object ends in the catch with nothing changed, whatever its status.
                            JSONObject data = jsonObject.getJSONObject("data");
                            if (status == 1) {
                                int bestLevel = data.getInt("best_level");
                                int bestScore = data.getInt("best_score");
                                // The ready screen shows the best level number and the best score
                                // as plain numbers.
                                dataBindingUtil.levelText.setText(bestLevel + "");
                                dataBindingUtil.bestScoreText.setText(bestScore + "");

                                // The best level becomes the starting level. initlevelData then
                                // limits the picker to levels 1 up to it, and setLevelContent
                                // shows its time goal. Example: best_level 4 for the 记忆卡牌 game
                                // gives a picker of Lv.1 to Lv.4 and the text "80秒内完成4个回合".
                                level = bestLevel;
                                initlevelData();

                                // Same game-to-number mapping as the type above; here the number
                                // picks which description array setLevelContent reads.
                                if (gameName.equals(GameType.Zhuyilixunlian.name())) {
                                    setLevelContent(1);
                                } else if (gameName.equals(GameType.JiYilixunlian.name())) {
                                    setLevelContent(2);
                                } else if (gameName.equals(GameType.Yuyannenglixunlian.name())) {
                                    setLevelContent(3);
                                } else if (gameName.equals(GameType.Linghuoxingxunlian.name())) {
                                    setLevelContent(4);
                                } else if (gameName.equals(GameType.Jisuannenglixunlian.name())) {
                                    setLevelContent(5);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; level and the ready-screen texts stay as they
                        // were.
                        Log.i(TAG, "getBestScore onError: " + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "getBestScore onComplete: ");
                    }
                });

    }


    @Override
    protected void onStop() {
        // Pauses narration when the activity leaves the screen. The player is kept, so it is freed
        // in onDestroy or replaced by the next clip.
        super.onStop();
        pausePlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Audio is freed first. Then each WebView is detached from its parent before destroy, so
        // no view hierarchy still holds a destroyed WebView.
        releasePlay();

        ViewGroup parent = (ViewGroup) dataBindingUtil.webview.getParent();
        if (parent != null) {
            parent.removeView(dataBindingUtil.webview);
        }
        // The game WebView also has its animation, history and form data cleared before its
        // children are removed; the report WebView only gets the child removal.
        dataBindingUtil.webview.clearAnimation();
        dataBindingUtil.webview.clearHistory();
        dataBindingUtil.webview.clearFormData();
        dataBindingUtil.webview.removeAllViews();
        dataBindingUtil.webview.destroy();

        ViewGroup reportParent = (ViewGroup) dataBindingUtil.reportWebview.getParent();
        if (reportParent != null) {
            reportParent.removeView(dataBindingUtil.reportWebview);
        }
        dataBindingUtil.reportWebview.removeAllViews();
        dataBindingUtil.reportWebview.destroy();
    }

    /**
     * 设置显示的关卡描述
     */
    private void setLevelContent(int gameType) {
        // Each description array has eleven entries with an empty string at index 0, so level is
        // used as the index directly and must be 1 to 10. Example: gameType 1 at level 3 shows
        // "70秒内完成5个回合". A gameType outside 1 to 5 leaves the text unchanged.
        switch (gameType) {
            case 1:
                dataBindingUtil.levelContent.setText(FangGeLevelContents[level]);
                break;
            case 2:
                dataBindingUtil.levelContent.setText(JiyikapaiLevelContents[level]);
                break;
            case 3:
                dataBindingUtil.levelContent.setText(CihuilianxiangLevelContents[level]);
                break;
            case 4:
                dataBindingUtil.levelContent.setText(KapianFenleiLevelContents[level]);
                break;
            case 5:
                dataBindingUtil.levelContent.setText(ShuzhiquechangLevelContents[level]);
                break;
        }
    }

    @Override
    protected void initData() {

        // game_name selects everything below. The best-score reply arrives asynchronously and then
        // sets level, the picker list and the level texts.
        Intent intent = getIntent();
        if (intent != null) {
            gameName = intent.getStringExtra("game_name");
        }
        getBestScore();
        // Each branch sets one game's instruction animation, title, ready-screen background, game
        // page address, three skill images with captions and rules text. The five branches differ
        // only in resources and strings.
        if (gameName.equals(GameType.Zhuyilixunlian.name())) {
            playControlInit(dataBindingUtil.gifview, R.drawable.fangge_gif);
            dataBindingUtil.title.setText("数字方格");
            dataBindingUtil.readyRoot.setBackgroundResource(R.mipmap.fangge_bg);
            url = "https://game.example/app_games/numSquare/";

            dataBindingUtil.gameImg1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.fangge_imge1));
            dataBindingUtil.gameText1.setText("视觉集中能力");
            dataBindingUtil.gameImg2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.fangge_imge2));
            dataBindingUtil.gameText2.setText("视觉搜索能力");
            dataBindingUtil.gameImg3.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.fangge_imge3));
            dataBindingUtil.gameText3.setText("数字认知能力");

            dataBindingUtil.smContent.setText("请按照从小到大的顺序依次点击数字的位置，完成越快越准确则越好！");
        } else if (gameName.equals(GameType.JiYilixunlian.name())) {
            playControlInit(dataBindingUtil.gifview, R.drawable.jiyikapai_gif);
            dataBindingUtil.title.setText("记忆卡牌");
            dataBindingUtil.readyRoot.setBackgroundResource(R.mipmap.kapai_bg);
            url = "https://game.example/app_games/memoryCard/";
            dataBindingUtil.gameImg1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.kapai_img1));
            dataBindingUtil.gameText1.setText("短期记忆能力");
            dataBindingUtil.gameImg2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.kapai_img2));
            dataBindingUtil.gameText2.setText("注意分配能力");
            dataBindingUtil.gameImg3.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.kapai_img3));
            dataBindingUtil.gameText3.setText("空间思维能力");

            dataBindingUtil.smContent.setText("点击可翻转卡牌，每次只能翻转两张牌，翻出两张相同卡牌可进行消除，请通过尽可能少的点击来消除所有卡牌。");
        } else if (gameName.equals(GameType.Yuyannenglixunlian.name())) {
            playControlInit(dataBindingUtil.gifview, R.drawable.cihuilianxiang_gif);
            dataBindingUtil.title.setText("词汇联想");
            dataBindingUtil.readyRoot.setBackgroundResource(R.mipmap.chlx_bg);
            url = "https://game.example/app_games/vocabulary/";
            dataBindingUtil.gameImg1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.chlx_img1));
            dataBindingUtil.gameText1.setText("语义理解能力");
            dataBindingUtil.gameImg2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.chlx_img2));
            dataBindingUtil.gameText2.setText("词汇提取能力");
            dataBindingUtil.gameImg3.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.chlx_img3));
            dataBindingUtil.gameText3.setText("发散思维能力");

            dataBindingUtil.smContent.setText("请选择所有与题干主题词密切相关的词汇。");

            Log.i(TAG, "initData: " + url);
        } else if (gameName.equals(GameType.Linghuoxingxunlian.name())) {
            playControlInit(dataBindingUtil.gifview, R.drawable.kpfl_gif);
            dataBindingUtil.title.setText("卡片分类");
            dataBindingUtil.readyRoot.setBackgroundResource(R.mipmap.kpfl_bg);
            url = "https://game.example/app_games/classifyCard/";
            dataBindingUtil.gameImg1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.kpfl_img1));
            dataBindingUtil.gameText1.setText("抑制控制能力");
            dataBindingUtil.gameImg2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.kpfl_img2));
            dataBindingUtil.gameText2.setText("工作记忆能力");
            dataBindingUtil.gameImg3.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.kpfl_img3));
            dataBindingUtil.gameText3.setText("认知灵活性");

            dataBindingUtil.smContent.setText("请先记住屏幕中央的目标图片，再根据文字提示词的类别（形状、颜色或数量），选择与目标图片类别一致的卡片。");

            Log.i(TAG, "initData: " + url);
        } else if (gameName.equals(GameType.Jisuannenglixunlian.name())) {
            playControlInit(dataBindingUtil.gifview, R.drawable.shuzhiquechang_gif);
            dataBindingUtil.title.setText("数智趣闯");
            dataBindingUtil.readyRoot.setBackgroundResource(R.mipmap.szqc_bg);
            url = "https://game.example/app_games/calculation/";
            dataBindingUtil.gameImg1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.szqc_img1));
            dataBindingUtil.gameText1.setText("数学运算能力");
            dataBindingUtil.gameImg2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.szqc_img2));
            dataBindingUtil.gameText2.setText("逻辑思维能力");
            dataBindingUtil.gameImg3.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.szqc_img3));
            dataBindingUtil.gameText3.setText("认知灵活性");

            dataBindingUtil.smContent.setText("请根据算式进行计算，并选择正确的答案。");
            Log.i(TAG, "initData: " + url);
        }

        // The token is read before the pages load so that overHttpData can use it later without
        // another lookup.
        token = SharedPreferencesUtil.getLoginToken(MyApplication.getInstance());

        // The game page loads at once and the report page loads with record_id 0. The report page
        // learns the real id only through the code-0 message sent after an upload.
        initWebview(url);
        initReportWebview();

        // Next level, or restart after a timeout, from the report screen. level grows by one only
        // when the last round did not time out and level is below 10. Example: level 3 finished in
        // time becomes 4; level 3 timed out stays 3 and is replayed.
        ToolUtil.throttleClick(dataBindingUtil.nextLevel, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!isTimeout) {
                    if (level < 10) {
                        //level第一关开始
                        level++;
                    }
                }

                // Hides the report, ready and instruction screens and brings back the game view
                // before messaging the page.
                dataBindingUtil.reportWebviewRoot.setVisibility(View.GONE);
                dataBindingUtil.mainRoot.setVisibility(View.VISIBLE);
                dataBindingUtil.readyRoot.setVisibility(View.GONE);
                dataBindingUtil.shuomingRoot.setVisibility(View.GONE);
                dataBindingUtil.webview.setVisibility(View.VISIBLE);
                // Same two-step start as checkStartStatus: code 12 carries the level, and 500 ms
                // later code 0 is sent without data. shuomingImg only serves as a handle for
                // postDelayed.
                toH5Data(12, level);
                dataBindingUtil.shuomingImg.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        toH5Data(0, -1);
                    }
                }, 500);
            }
        });

        // Leaves the activity from the report screen.
        ToolUtil.throttleClick(dataBindingUtil.backHome, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
        // Opens the instructions and plays this game's narration clip from the start.
        ToolUtil.throttleClick(dataBindingUtil.shuomingImg, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dataBindingUtil.shuomingRoot.setVisibility(View.VISIBLE);
                dataBindingUtil.readyRoot.setVisibility(View.GONE);
                initPlayer();
            }
        });
        ToolUtil.throttleClick(dataBindingUtil.knowShuoming, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Closing the instructions returns to the running game when the user has started
                // and the page has spoken, otherwise to the ready screen. Narration is paused
                // either way.
                pausePlay();
                if (isStart && code != -1) {
                    Log.i(TAG, "knowShuoming: 游戏界面");
                    dataBindingUtil.readyRoot.setVisibility(View.GONE);
                    dataBindingUtil.backRoot.setVisibility(View.GONE);
                } else {
                    Log.i(TAG, "knowShuoming: 准备界面");
                    dataBindingUtil.readyRoot.setVisibility(View.VISIBLE);
                }
                dataBindingUtil.shuomingRoot.setVisibility(View.GONE);
            }
        });
        ToolUtil.throttleClick(dataBindingUtil.detailTextRoot, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Replays narration: initMediaPlayer releases the paused player and starts the
                // clip again from the beginning.
                pausePlay();
                initPlayer();
            }
        });
        // The picker only offers levels up to the best level, as built by initlevelData.
        ToolUtil.throttleClick(dataBindingUtil.levelSelect, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                levelSelect();
            }
        });
        ToolUtil.throttleClick(dataBindingUtil.startGame, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Start records the user's tap. If the page has not spoken yet, checkStartStatus
                // shows the loading dialog, and the page's first message then starts the game.
                isStart = true;
                checkStartStatus();
            }
        });
        ToolUtil.throttleClick(dataBindingUtil.backImg, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Back arrow. On the instructions screen it returns to the ready screen and pauses
                // narration. During a started game it leaves only when the ready screen is
                // visible, so during play it does nothing. Before a start it leaves.
                if (dataBindingUtil.shuomingRoot.getVisibility() == View.VISIBLE) {
                    dataBindingUtil.shuomingRoot.setVisibility(View.GONE);
                    dataBindingUtil.readyRoot.setVisibility(View.VISIBLE);
                    dataBindingUtil.backRoot.setVisibility(View.VISIBLE);
                    dataBindingUtil.backImg.setVisibility(View.VISIBLE);
                    pausePlay();
                } else {
                    if (code != -1 && isStart) {
                        if (dataBindingUtil.readyRoot.getVisibility() == View.VISIBLE) {
                            finish();
                        }
                    } else {
                        finish();
                    }
                }
            }
        });
        // gameLoadDialog and exitDialog stay null until this call, and the load-dialog methods
        // used by checkStartStatus read gameLoadDialog.
        initDialog();

    }

    private void initPlayer() {
        // Picks the narration clip for the current game. The branch order differs from the other
        // methods, but it covers the same five games; a name matching none plays nothing.
        if (gameName.equals(GameType.Zhuyilixunlian.name())) {
            initMediaPlayer(R.raw.fangge_sm);
        } else if (gameName.equals(GameType.JiYilixunlian.name())) {
            initMediaPlayer(R.raw.kaipai_sm);
        } else if (gameName.equals(GameType.Jisuannenglixunlian.name())) {
            initMediaPlayer(R.raw.szqc_sm);
        } else if (gameName.equals(GameType.Yuyannenglixunlian.name())) {
            initMediaPlayer(R.raw.chlx_sm);
        } else if (gameName.equals(GameType.Linghuoxingxunlian.name())) {
            initMediaPlayer(R.raw.kpfl_sm);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key mirrors the back arrow and returns true in every branch, so the system's
        // default back handling never runs. During a started game with the ready screen hidden,
        // the key is consumed and the game keeps running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //返回键操作
            if (dataBindingUtil.shuomingRoot.getVisibility() == View.VISIBLE) {
                Log.i(TAG, "onKeyDown: 说明");
                dataBindingUtil.shuomingRoot.setVisibility(View.GONE);
                dataBindingUtil.readyRoot.setVisibility(View.VISIBLE);
                dataBindingUtil.backRoot.setVisibility(View.VISIBLE);
                dataBindingUtil.backImg.setVisibility(View.VISIBLE);
                pausePlay();
            } else {
                if (code != -1 && isStart) {
                    if (dataBindingUtil.readyRoot.getVisibility() == View.VISIBLE) {
                        finish();
                    }
                    Log.i(TAG, "onKeyDown: 开始游戏了");
                } else {
                    Log.i(TAG, "onKeyDown: 退出");
                    finish();
                }
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 检查游戏准备状态是否完成了 如果完成就游戏开始；反之，则显示加载弹窗
     */
    private void checkStartStatus() {
        // Start needs both the user's tap (isStart) and a message from the page (code no longer
        // -1); whichever arrives second reaches this method with both true. If the tap comes
        // first, the load dialog shows, and the page's code-0 message calls back here to dismiss
        // it and start.
        if (isStart && code != -1) {
            dataBindingUtil.shuomingRoot.setVisibility(View.GONE);
            dataBindingUtil.readyRoot.setVisibility(View.GONE);
            dismissLoadDialog();
            dataBindingUtil.backRoot.setVisibility(View.GONE);
            // code 12 tells the page the level; code 0 follows 500 ms later with no data field.
            toH5Data(12, level);
            dataBindingUtil.shuomingImg.postDelayed(new Runnable() {
                @Override
                public void run() {
                    toH5Data(0, -1);
                }
            }, 500);
        } else if (isStart && code == -1) {
            // Only a pressed start with a silent page shows the loader; with isStart false nothing
            // happens.
            showLoadDialog();
        }
    }

    /**
     * @param Code 代码
     * @param data 数据
     */
    private void toH5Data(int Code, int data) {
        // Sends {code, data} to the game page's window.listenFromNative, and data -1 means no data
        // key. Example: toH5Data(12, 4) builds {"code":12,"data":4}; toH5Data(0, -1) builds
        // {"code":0}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", Code);
            if (data != -1) {
                jsonObject.put("data", data);
            }
            Log.i(TAG, "toH5Data: " + jsonObject.toString());
            // The JSON text is spliced into the script as an object literal, and JSON.stringify
            // turns it back into a string, so the page receives a string rather than an object.
            // The callback only logs what the function returns.
            dataBindingUtil.webview.evaluateJavascript("javascript:window.listenFromNative(JSON.stringify(" + jsonObject + "))", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    Log.i(TAG, "overHttpData android_message onReceiveValue: " + s);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化webview
     */
    private void initWebview(String url) {
        // The game WebView exposes this activity to page script as "android" and shares the chrome
        // and page clients with the report WebView. Caching is off, so each load fetches the page
        // afresh.
        dataBindingUtil.webview.loadUrl(url);
        //加入接口，这样才能实现js调用java,添加一个桥接对象
        dataBindingUtil.webview.addJavascriptInterface(SmartGameActivity1.this, "android");
        dataBindingUtil.webview.setWebChromeClient(webChromeClient);
        dataBindingUtil.webview.setWebViewClient(webViewClient);
        dataBindingUtil.webview.setClickable(false);
        dataBindingUtil.webview.setEnabled(false);

        webSettings = dataBindingUtil.webview.getSettings();
        //支持HTML/JS
        webSettings.setJavaScriptEnabled(true);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //SetSupportZoom设置为false时就不让webview界面可以缩放,为true时就允许缩放
        webSettings.setSupportZoom(true);
        // 设定支持缩放
        webSettings.setBuiltInZoomControls(true);
    }

    private void initReportWebview() {
        // Built with the current record_id, which is still 0 here because no upload has happened
        // during initData.
        reportUrl = "https://report.example/#/app/health/game?id=" + record_id;
        dataBindingUtil.reportWebview.loadUrl(reportUrl);
        //加入接口，这样才能实现js调用java,添加一个桥接对象
        dataBindingUtil.reportWebview.addJavascriptInterface(SmartGameActivity1.this, "android1");
        dataBindingUtil.reportWebview.setWebChromeClient(webChromeClient);
        dataBindingUtil.reportWebview.setWebViewClient(webViewClient);
        dataBindingUtil.reportWebview.setClickable(false);
        dataBindingUtil.reportWebview.setEnabled(false);

        reportWebSettings = dataBindingUtil.reportWebview.getSettings();
        //支持HTML/JS
        reportWebSettings.setJavaScriptEnabled(true);
        //不使用缓存
        reportWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //SetSupportZoom设置为false时就不让webview界面可以缩放,为true时就允许缩放
        reportWebSettings.setSupportZoom(true);
        // 设定支持缩放
        reportWebSettings.setBuiltInZoomControls(true);
    }

    /**
     * 接收h5发给java的消息
     *
     * @param message h5发来的消息
     * @return 空字符串
     */
    @JavascriptInterface
    public String android_message(String message) {
        // Page script calls this on a WebView bridge thread, not the UI thread, so every view
        // change below is posted with runOnUiThread. A message without a code key reuses the
        // previous code. Any parsing error is printed, and the method still returns.
        Log.i(TAG, "initView android_message: " + message);

        try {
            JSONObject jsonObject = new JSONObject(message);
            JSONObject data;
            if (jsonObject.has("code")) {
                code = jsonObject.getInt("code");
            }

            // Code 0: the page is ready. If the user already pressed start, checkStartStatus
            // begins the game; otherwise nothing visible happens.
            if (code == 0) {
                Log.i(TAG, "android_message: 加载完成");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        checkStartStatus();
                    }
                });
            } else if (code == 1) {
                // Code 1: back to the ready screen with isStart cleared. code stays 1, so the next
                // start tap begins at once, and getBestScore refreshes level and score from the
                // server.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dataBindingUtil.shuomingRoot.setVisibility(View.GONE);
                        dataBindingUtil.readyRoot.setVisibility(View.VISIBLE);
                        dataBindingUtil.backImg.setVisibility(View.VISIBLE);
                        dataBindingUtil.backRoot.setVisibility(View.VISIBLE);
                        isStart = false;
                        getBestScore();
                    }
                });

            } else if (code == 13) {
                // Code 13: the page asks for the instructions. Narration starts, and the back
                // arrow turns INVISIBLE, keeping its layout space, while they show.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initPlayer();
                        dataBindingUtil.shuomingRoot.setVisibility(View.VISIBLE);
                        dataBindingUtil.readyRoot.setVisibility(View.GONE);
                        dataBindingUtil.backImg.setVisibility(View.INVISIBLE);
                    }
                });
            } else if (code == 3) {
                // Code 3 is the round result. Only keys that are present overwrite the fields, so
                // a missing key keeps the value from the previous round; dateTime and difficulty
                // are only logged.
                if (jsonObject.has("data")) {
                    data = jsonObject.getJSONObject("data");
                    if (data.has("dateTime")) {
                        String dateTime = data.getString("dateTime");
                        Log.i(TAG, "android_message:dateTime-- " + dateTime);
                    }
                    if (data.has("difficulty")) {
                        String difficulty = data.getString("difficulty");
                        Log.i(TAG, "android_message:difficulty-- " + difficulty);
                    }

                    if (data.has("duration")) {
                        duration = data.getInt("duration");
                        Log.i(TAG, "android_message:duration-- " + duration);
                    }
                    if (data.has("totalRound")) {
                        totalRound = data.getInt("totalRound");
                        Log.i(TAG, "android_message:totalRound-- " + totalRound);
                    }
                    if (data.has("score")) {
                        score = data.getInt("score");
                        Log.i(TAG, "android_message:score-- " + score);
                    }
                    if (data.has("completeRound")) {
                        completeRound = data.getInt("completeRound");
                        Log.i(TAG, "android_message:completeRound-- " + completeRound);
                    }
                    if (data.has("accuracy")) {
                        accuracy = data.getDouble("accuracy");
                        Log.i(TAG, "android_message:accuracy-- " + accuracy);
                    }
                    if (data.has("isTimeout")) {
                        isTimeout = data.getBoolean("isTimeout");
                        Log.i(TAG, "android_message:isTimeout-- " + isTimeout);
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // After a 2000 ms delay on the UI thread, the buttons are set and the
                            // upload is made.
                            dataBindingUtil.backImg.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Button rule: a timeout always offers restart ("重新开始"). A
                                    // round finished in time below level 10 offers next level
                                    // ("下一关"). A round finished in time at level 10 hides the
                                    // button and leaves only back home.
                                    if (level >= 10) {
                                        if (isTimeout) {
                                            dataBindingUtil.nextLevel.setVisibility(View.VISIBLE);
                                            dataBindingUtil.backHome.setVisibility(View.VISIBLE);
                                            dataBindingUtil.nextLevel.setText("重新开始");
                                        } else {
                                            dataBindingUtil.nextLevel.setVisibility(View.GONE);
                                            dataBindingUtil.backHome.setVisibility(View.VISIBLE);
                                        }

                                    } else {
                                        if (isTimeout) {
                                            dataBindingUtil.nextLevel.setVisibility(View.VISIBLE);
                                            dataBindingUtil.backHome.setVisibility(View.VISIBLE);
                                            dataBindingUtil.nextLevel.setText("重新开始");
                                        } else {
                                            dataBindingUtil.nextLevel.setVisibility(View.VISIBLE);
                                            dataBindingUtil.backHome.setVisibility(View.VISIBLE);
                                            dataBindingUtil.nextLevel.setText("下一关");
                                        }
                                    }

                                    // Uploads the values parsed above; overHttpData reads level
                                    // itself at upload time.
                                    overHttpData(score, duration, completeRound, accuracy, totalRound);
                                }
                            }, 2000);
                        }


                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returns the empty string on every path, including after an exception.
        return "";
    }

    /**
     * Round results filled by the code-3 message on the bridge thread and read by the delayed
     * upload on the UI thread.
     */
    private int score;
    private int duration;
    private int completeRound;

    /**
     * 完成游戏上传数据
     *
     * @param score          分数
     * @param time           花费的时间
     * @param complete_round 完成的环节
     * @param accuracy_rate  正确率
     * @param count_round    总环节
     */
    private void overHttpData(int score, int time, int complete_round, double accuracy_rate, int count_round) {
        // type and game_type carry the same number. Kongjianganxunlian maps to 6, and a name
        // matching no branch sends neither key.
        Map<String, String> dataMap = new HashMap<>();
        //type: 1 【注意力训练】2 【记忆力训练】3【语言能力训练】4 【灵活性训练】5 【计算能力训练】6 【空间感训练】

        if (gameName.equals(GameType.Zhuyilixunlian.name())) {
            dataMap.put("type", "1");
            dataMap.put("game_type", "1");
        } else if (gameName.equals(GameType.JiYilixunlian.name())) {
            dataMap.put("type", "2");
            dataMap.put("game_type", "2");
        } else if (gameName.equals(GameType.Yuyannenglixunlian.name())) {
            dataMap.put("type", "3");
            dataMap.put("game_type", "3");
        } else if (gameName.equals(GameType.Linghuoxingxunlian.name())) {
            dataMap.put("type", "4");
            dataMap.put("game_type", "4");
        } else if (gameName.equals(GameType.Jisuannenglixunlian.name())) {
            dataMap.put("type", "5");
            dataMap.put("game_type", "5");
        } else if (gameName.equals(GameType.Kongjianganxunlian.name())) {
            dataMap.put("type", "6");
            dataMap.put("game_type", "6");
        }
        // Every value goes up as a string; accuracy uses Java's double text form, so 0.8 becomes
        // "0.8".
        dataMap.put("score", score + "");
        dataMap.put("time", time + "");
        dataMap.put("level", level + "");
        dataMap.put("complete_round", complete_round + "");

        dataMap.put("count_round", count_round + "");
        dataMap.put("accuracy", accuracy_rate + "");

        Log.i(TAG, "overHttpData: " + dataMap.toString());

        RetrofitService retrofitService = RetrofitInstanceUtils.getInstance().getRetrofit().create(RetrofitService.class);
        // Uses the token captured in initData. On status 1, the reply's data.id becomes record_id
        // and is sent to the report page; any other status closes the activity.
        retrofitService.toAddGameDataForPost(token, dataMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.i(TAG, "overHttpData onSubscribe: " + d.toString());
                    }

                    @Override
                    public void onNext(JsonObject value) {
                        try {
                            JSONObject jsonObject = new JSONObject(value.toString());
                            Log.i(TAG, "overHttpData onNext: " + value.toString());
                            int status = jsonObject.getInt("status");
                            jsonObject.getString("msg");
                            JSONObject data;
                            if (status == 1) {
                                data = jsonObject.getJSONObject("data");
                                // record_id stays at its last value until the next successful
                                // upload.
                                record_id = data.getInt("id");
                                reportUrl = "https://report.example/#/app/health/game?id=" + record_id;
                                JSONObject jsonObject1 = new JSONObject();
                                try {
                                    // Message to the report page: code 0 with the record id as
                                    // data, for example {"code":0,"data":57} for id 57.
                                    jsonObject1.put("code", 0);
                                    jsonObject1.put("data", record_id);
                                    toH5Data(jsonObject1);
                                } catch (JSONException e) {
                                    Log.i(TAG, "overHttpData JSONException: " + e.toString());
                                    e.printStackTrace();
                                }

                                // Shows the report screen and hides the main game screen.
                                dataBindingUtil.reportWebviewRoot.setVisibility(View.VISIBLE);
                                dataBindingUtil.mainRoot.setVisibility(View.GONE);
                            } else {
                                // A non-1 status finishes the activity without showing the report.
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "overHttpData onError: " + e.toString());

                        // A network failure opens a dialog that cannot be cancelled. ok_sure only
                        // closes it, and nothing retries the upload; no_sure frees the audio and
                        // closes the activity.
                        Dialog dialog = MyDialog.nonCancelDialog(SmartGameActivity1.this, R.layout.nonetwork_dialog);
                        dialog.show();
                        dialog.findViewById(R.id.ok_sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.findViewById(R.id.no_sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                releasePlay();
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
     * 将记录id传给报告页面h5
     *
     * @param jsonObject 包含代码和记录id的数据
     */
    private void toH5Data(JSONObject jsonObject) {
        // Report-page counterpart of toH5Data(int, int): the same listenFromNative call, but on
        // reportWebview and with an object already built.
        Log.i(TAG, "overHttpData android_message toH5Data: " + jsonObject.toString());
        dataBindingUtil.reportWebview.evaluateJavascript("javascript:window.listenFromNative(JSON.stringify(" + jsonObject + "))", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                Log.i(TAG, "overHttpData android_message onReceiveValue: " + s);
            }
        });
    }


    /**
     * Shared by both WebViews. The page hooks do nothing, and link handling defers to the default
     * client, so links load inside the WebView.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    /**
     * Shared by both WebViews; titles are only logged.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.i("ansen", "网页标题:" + title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // Confirms any alert() at once and returns true, so no dialog appears and the page
            // script continues immediately.
            result.confirm();
            return true;

        }
    };

    /**
     * Both are created in initDialog. gameLoadDialog is the loading dialog that checkStartStatus
     * shows or hides; exitDialog offers leaving the activity.
     */
    private Dialog exitDialog, gameLoadDialog;

    /**
     * 初始化要用的dialog
     */
    private void initDialog() {

        // ok_sure closes the dialog and the activity; no_sure only closes the dialog.
        exitDialog = MyDialog.noCancelDialogNoFullScreen(this, R.layout.exit_dialog);
        exitDialog.findViewById(R.id.ok_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissExitDialog();
                finish();
            }
        });
        exitDialog.findViewById(R.id.no_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissExitDialog();
            }
        });

        // The loading dialog is built once here and reused by showLoadDialog and
        // dismissLoadDialog.
        gameLoadDialog = MyDialog.showConnectDialog(this, R.layout.game_load_dialog, false);

    }

    /**
     * 取消加载弹窗
     */
    private void dismissLoadDialog() {
        // Stops the rotation that showLoadDialog started, then dismisses only if the dialog is
        // showing.
        MyDialog.cancelRotate(gameLoadDialog.findViewById(R.id.anim_image));
        if (gameLoadDialog != null && gameLoadDialog.isShowing()) {
            Log.i(TAG, "dismissLoadDialog: 游戏加载");
            gameLoadDialog.dismiss();
        }
    }

    private void showLoadDialog() {
        // Starts the rotation of anim_image, then shows the dialog only if it is not already up,
        // so a repeated start tap keeps the single dialog showing.
        MyDialog.rotate(gameLoadDialog.findViewById(R.id.anim_image));
        if (gameLoadDialog != null && !gameLoadDialog.isShowing()) {
            Log.i(TAG, "showLoadDialog: 游戏加载loading");
            gameLoadDialog.show();
        }
    }

    private void showExitDialog() {
        // Shows only when the dialog exists and is not already visible.
        if (exitDialog != null && !exitDialog.isShowing()) {
            exitDialog.show();
        }
    }

    private void dismissExitDialog() {
        // Dismisses only when the dialog exists and is showing.
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
    }

    /**
     * 可选择的关卡等级列表
     */
    private String[] timesDuration = new String[]{"Lv.1　　入门"};

    /**
     * Rebuilds the picker list as Lv.1 up to the current level and sets the level label. Example:
     * level 3 gives three entries, 入门, 初阶 and 中阶, with the label 中阶. A level outside 1 to 10 keeps
     * the old list and label, and before the first call the list holds only Lv.1.
     */
    private void initlevelData() {
        switch (level) {
            case 1:
                dataBindingUtil.levelView.setText("入门");
                timesDuration = new String[1];
                timesDuration[0] = "Lv.1　　入门";
                break;
            case 2:
                dataBindingUtil.levelView.setText("初阶");
                timesDuration = new String[2];
                timesDuration[0] = "Lv.1　　入门";
                timesDuration[1] = "Lv.2　　初阶";
                break;
            case 3:
                dataBindingUtil.levelView.setText("中阶");
                timesDuration = new String[3];
                timesDuration[0] = "Lv.1　　入门";
                timesDuration[1] = "Lv.2　　初阶";
                timesDuration[2] = "Lv.3　　中阶";
                break;
            case 4:
                dataBindingUtil.levelView.setText("进阶");
                timesDuration = new String[4];
                timesDuration[0] = "Lv.1　　入门";
                timesDuration[1] = "Lv.2　　初阶";
                timesDuration[2] = "Lv.3　　中阶";
                timesDuration[3] = "Lv.4　　进阶";
                break;
            case 5:
                dataBindingUtil.levelView.setText("高阶");
                timesDuration = new String[5];
                timesDuration[0] = "Lv.1　　入门";
                timesDuration[1] = "Lv.2　　初阶";
                timesDuration[2] = "Lv.3　　中阶";
                timesDuration[3] = "Lv.4　　进阶";
                timesDuration[4] = "Lv.5　　高阶";
                break;
            case 6:
                dataBindingUtil.levelView.setText("精英");
                timesDuration = new String[6];
                timesDuration[0] = "Lv.1　　入门";
                timesDuration[1] = "Lv.2　　初阶";
                timesDuration[2] = "Lv.3　　中阶";
                timesDuration[3] = "Lv.4　　进阶";
                timesDuration[4] = "Lv.5　　高阶";
                timesDuration[5] = "Lv.6　　精英";
                break;
            case 7:
                dataBindingUtil.levelView.setText("专家");
                timesDuration = new String[7];
                timesDuration[0] = "Lv.1　　入门";
                timesDuration[1] = "Lv.2　　初阶";
                timesDuration[2] = "Lv.3　　中阶";
                timesDuration[3] = "Lv.4　　进阶";
                timesDuration[4] = "Lv.5　　高阶";
                timesDuration[5] = "Lv.6　　精英";
                timesDuration[6] = "Lv.7　　专家";
                break;
            case 8:
                dataBindingUtil.levelView.setText("大师");
                timesDuration = new String[8];
                timesDuration[0] = "Lv.1　　入门";
                timesDuration[1] = "Lv.2　　初阶";
                timesDuration[2] = "Lv.3　　中阶";
                timesDuration[3] = "Lv.4　　进阶";
                timesDuration[4] = "Lv.5　　高阶";
                timesDuration[5] = "Lv.6　　精英";
                timesDuration[6] = "Lv.7　　专家";
                timesDuration[7] = "Lv.8　　大师";
                break;
            case 9:
                dataBindingUtil.levelView.setText("宗师");
                timesDuration = new String[9];
                timesDuration[0] = "Lv.1　　入门";
                timesDuration[1] = "Lv.2　　初阶";
                timesDuration[2] = "Lv.3　　中阶";
                timesDuration[3] = "Lv.4　　进阶";
                timesDuration[4] = "Lv.5　　高阶";
                timesDuration[5] = "Lv.6　　精英";
                timesDuration[6] = "Lv.7　　专家";
                timesDuration[7] = "Lv.8　　大师";
                timesDuration[8] = "Lv.9　　宗师";
                break;
            case 10:
                dataBindingUtil.levelView.setText("传奇");
                timesDuration = new String[10];
                timesDuration[0] = "Lv.1　　入门";
                timesDuration[1] = "Lv.2　　初阶";
                timesDuration[2] = "Lv.3　　中阶";
                timesDuration[3] = "Lv.4　　进阶";
                timesDuration[4] = "Lv.5　　高阶";
                timesDuration[5] = "Lv.6　　精英";
                timesDuration[6] = "Lv.7　　专家";
                timesDuration[7] = "Lv.8　　大师";
                timesDuration[8] = "Lv.9　　宗师";
                timesDuration[9] = "Lv.10　　传奇";
                break;
        }
    }

    /**
     * Picker state, reset each time levelSelect opens. An empty selectTimeDurationValue means
     * onSelected has not fired since the dialog opened.
     */
    private int timeSelectIndex = 0;
    private String selectTimeDurationValue = "";

    /**
     * 打开关卡选择
     */
    private void levelSelect() {
        // Resets the picker state so that an earlier choice does not carry into this dialog.
        selectTimeDurationValue = "";
        timeSelectIndex = 0;
        // A non-cancelable dialog holding the level wheel; only ok_sure closes it.
        final Dialog dialog = MyDialog.noCancelDialogNoFullScreen(SmartGameActivity1.this, R.layout.dialog_level);

        TextView ok = dialog.findViewById(R.id.ok_sure);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Without any onSelected call since opening, level falls back to 1, even when the
                // best level is higher.
                if (TextUtils.isEmpty(selectTimeDurationValue)) {
                    level = 1;
                }
                // This goes through checkStartStatus, so choosing a level starts the game once
                // the page is ready.
                isStart = true;
                checkStartStatus();
            }
        });

        AgeWheelView wheelMain = dialog.findViewById(R.id.wheelview_level);
        // The wheel shows timesDuration, so it offers only levels up to the best one, and
        // selection starts at the first entry.
        wheelMain.setOffset(2);
        wheelMain.setItems(Arrays.asList(timesDuration));
        wheelMain.setSeletion(timeSelectIndex);
        wheelMain.setOnWheelViewListener(new AgeWheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                Log.d("SmartGameActivity", "selectedIndex: " + selectedIndex + ", item: " + item);
                selectTimeDurationValue = item;
                if (item.contains("入门")) {
                    level = 1;
                } else if (item.contains("初阶")) {
                    level = 2;
                } else if (item.contains("中阶")) {
                    level = 3;
                } else if (item.contains("进阶")) {
                    level = 4;
                } else if (item.contains("高阶")) {
                    level = 5;
                } else if (item.contains("精英")) {
                    level = 6;
                } else if (item.contains("专家")) {
                    level = 7;
                } else if (item.contains("大师")) {
                    level = 8;
                } else if (item.contains("宗师")) {
                    level = 9;
                } else if (item.contains("传奇")) {
                    level = 10;
                }
            }
        });
        // The dialog opens after the wheel is filled and its listener is set.
        dialog.show();
    }

    /**
     * Loads an animated drawable resource into the Fresco view through a URI with scheme res whose
     * path is the resource id.
     */
    private void playControlInit(SimpleDraweeView gifview, int playerId) {
        Log.i(TAG, "playControlInit: init");
        gifview.setVisibility(View.VISIBLE);
        Uri uri = new Uri.Builder().scheme("res").path(String.valueOf(playerId)).build();
        DraweeController draweeController = Fresco.newDraweeControllerBuilder().setUri(uri)
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {

                        //如果动画不为空，立即开始执行动画
                        if (animatable != null) {
                            Log.i(TAG, "playControlInit: animstart");
                            // Autoplay is off, so the animation starts only here once the image is
                            // set. A still image leaves animatable null, and nothing starts.
                            animatable.start();
                        } else {
                            Log.i(TAG, "playControlInit: animstop");
                        }
                    }

                    @Override
                    public void onRelease(String id) {
                        super.onRelease(id);
                    }
                })
                //不自动播放动画，加载完成后手动启动
                .setAutoPlayAnimations(false).build();
        // Replacing the controller drops any image the view showed before.
        gifview.setController(draweeController);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Transparent status bar with dark icons for a light background.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets WebViews draw the whole document, not just the visible part, at some cost in
            // drawing speed.
            WebView.enableSlowWholeDocumentDraw();
        }
    }

    //<----------------------------------------------------------------------音频  Media Player 操作---------------------------------------------------------------------

    private MediaPlayer mediaPlayer;

    /**
     * 暂停播放
     */
    private void pausePlay() {

        try {
            // Pauses only a playing clip, so a later start resumes from the same position.
            // Exceptions from a player in a bad state are logged and ignored.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        } catch (Exception e) {
            Log.i(TAG, "releasePlay: exception");
            e.printStackTrace();
        }
    }

    /**
     * 释放播放音频
     */
    private void releasePlay() {

        // Stops the clip if it is playing, then frees the player; exceptions are logged and
        // ignored as in pausePlay.
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }
        } catch (Exception e) {
            Log.i(TAG, "releasePlay: exception");
            e.printStackTrace();
        }

    }

    /**
     * 初始化音频播放，参数为raw资源id
     */
    private void initMediaPlayer(int path) {

        try {
            // Frees any earlier clip before creating the next, so only one player holds audio at a
            // time.
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    Log.i(TAG, "initMediaPlayer: 222");
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }

            // MediaPlayer.create prepares the clip from the raw resource and returns null on
            // failure. Any exception here is printed, and no narration plays.
            mediaPlayer = MediaPlayer.create(getApplicationContext(), path);

            // Each clip plays once and stops at its end.
            mediaPlayer.setLooping(false);
            if (null != mediaPlayer) {
                mediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


//<----------------------------------------------------------------------音频  Media Player 操作---------------------------------------------------------------------


}
