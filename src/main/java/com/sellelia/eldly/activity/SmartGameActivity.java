/*
 * Hosts one of six brain-training games as a web page inside a WebView, with the game chosen by
 * the "game_name" intent extra and matched against GameType names. On start it fetches the
 * player's best level and score from the server, fills the ready screen, and builds a rules screen
 * that plays a GIF and a spoken narration. A game starts only when two conditions are both met:
 * the user has tapped start or confirmed a level (isStart), and the page has sent a message
 * carrying a code (code != -1). Whichever of these happens second triggers checkStartStatus, which
 * sends the level and then a start message to the page. The page reports results through
 * android_message; those results are posted to the server and open SmartGameReportActivity.
 * ReportPageDataListener lets the report screen either close this activity or replay the game at a
 * chosen level.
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
import android.view.MotionEvent;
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

import com.bumptech.glide.Glide;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.google.gson.JsonObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.sellelia.eldly.MyApplication;
import com.sellelia.eldly.R;
import com.sellelia.eldly.databinding.SmartGameActivityBinding;
import com.sellelia.eldly.listeners.ReportPageDataListener;
import com.sellelia.eldly.manage.RetrofitInstanceUtils;
import com.sellelia.eldly.manage.RetrofitService;
import com.sellelia.eldly.tools.MyDialog;
import com.sellelia.eldly.tools.SharedPreferencesUtil;
import com.sellelia.eldly.tools.ToolUtil;
import com.sellelia.eldly.view.AgeWheelView;
import com.sellelia.eldly.view.GameType;

import io.reactivex.Observable;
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
 * 智能训练
 */
public class SmartGameActivity extends BaseActivity<SmartGameActivityBinding> {

    /**
     * Set from the "game_name" extra in initData. Every dispatch chain compares it against
     * GameType names. When it matches none of the six, no game-specific setup runs, the default
     * url is kept, and the server receives game type 0.
     */
    private String gameName = "";
    /**
     * exitDialog and gameLoadDialog are both built in initDialog. gameLoadDialog is shown while
     * the user has asked to start but the page has not yet sent a code.
     */
    private Dialog exitDialog, gameLoadDialog;
    /**
     * totalRound, duration, completeRound, score and accuracy are overwritten by the page's code-3
     * result message and then submitted by overHttpData. If the page omits totalRound, the value 4
     * is sent.
     */
    private int totalRound = 4;
    private int duration;
    private int completeRound;
    private int score;
    private double accuracy = 0.00;
    /**
     * Current level, expected in 1..10 because it indexes the 11-entry LevelContents arrays and
     * selects an initlevelData case. It is set from the server's best_level, from the wheel
     * picker, or from sendLevel.
     */
    private int level = 1;
    /**
     * Last "code" value received from the page. It stays -1 until a message containing "code"
     * arrives, so any later code (0, 1, 3, 13 or others) counts as "page ready" in
     * checkStartStatus.
     */
    private int code = -1;
    private String token = "";
    /**
     * True once the user taps start or confirms a level. It is reset to false when the page sends
     * code 1.
     */
    private boolean isStart = false;
    /**
     * Id of the saved record returned by the server. It is passed to the report screen as a string
     * extra.
     */
    private int record_id = 0;
    private static final String TAG = "SmartGameActivity";
    /**
     * Default page address. initData replaces it with the selected game's address before
     * initWebview loads it.
     */
    private String url = "https://test.games.example/app_games/numSquare/";
    /**
     * Timeout flag reported by the page in a code-3 message. It is forwarded unchanged to the
     * report screen.
     */
    private boolean isTimeout = false;
    /**
     * Per-level goal texts for the game numbered 1 in setLevelContent. Index 0 is empty so that
     * levels 1..10 index the array directly. The arrays on the following lines follow the same
     * layout for games 2 to 6.
     */
    private String[] FangGeLevelContents = {"", "60秒内完成5个回合", "65秒内完成5个回合", "70秒内完成5个回合",
            "75秒内完成5个回合", "80秒内完成5个回合", "85秒内完成5个回合", "90秒内完成5个回合",
            "95秒内完成5个回合", "100秒内完成5个回合", "105秒内完成5个回合"};
    private String[] JiyikapaiLevelContents = {"", "60秒内完成4个回合", "65秒内完成4个回合", "70秒内完成4个回合",
            "80秒内完成4个回合", "90秒内完成4个回合", "100秒内完成4个回合", "110秒内完成4个回合",
            "120秒内完成4个回合", "140秒内完成4个回合", "160秒内完成4个回合"};
    private String[] CihuilianxiangLevelContents = {"", "40秒内完成4个回合", "40秒内完成4个回合", "45秒内完成4个回合",
            "45秒内完成4个回合", "50秒内完成4个回合", "50秒内完成4个回合", "55秒内完成4个回合",
            "55秒内完成4个回合", "60秒内完成4个回合", "60秒内完成4个回合"};
    private String[] KapianFenleiLevelContents = {"", "60秒内完成7个回合", "60秒内完成7个回合", "60秒内完成7个回合",
            "60秒内完成7个回合", "60秒内完成7个回合", "60秒内完成7个回合", "60秒内完成7个回合",
            "55秒内完成7个回合", "55秒内完成7个回合", "50秒内完成7个回合"};
    private String[] ShuzhiquechangLevelContents = {"", "60秒内完成7个回合", "60秒内完成7个回合", "60秒内完成7个回合",
            "60秒内完成7个回合", "60秒内完成7个回合", "60秒内完成7个回合", "60秒内完成7个回合",
            "60秒内完成7个回合", "60秒内完成7个回合", "60秒内完成7个回合"};
    private String[] XunzhaomofangLevelContents = {"", "60秒内完成5个回合", "60秒内完成5个回合", "65秒内完成5个回合",
            "65秒内完成5个回合", "70秒内完成5个回合", "70秒内完成5个回合", "75秒内完成5个回合",
            "75秒内完成5个回合", "80秒内完成5个回合", "80秒内完成5个回合"};

    @Override
    protected int getLayoutId() {
        return R.layout.smart_game_activity;
    }

    /**
     * Maps gameName to a game number: 1 to 6 in declaration order, or 0 if nothing matches. For
     * example, Kongjianganxunlian sends "6". It then requests the best record with the stored
     * login token. The request runs on the IO scheduler and the result is delivered on the main
     * thread, so the view updates in onNext are safe to make there. It is called from initData and
     * again whenever the page sends code 1, so the ready screen reflects a newly reached level.
     */
    private void getBestScore() {
        int gameType = 0;
        if (gameName.equals(GameType.Zhuyilixunlian.name())) {
            gameType = 1;
        } else if (gameName.equals(GameType.JiYilixunlian.name())) {
            gameType = 2;
        } else if (gameName.equals(GameType.Yuyannenglixunlian.name())) {
            gameType = 3;
        } else if (gameName.equals(GameType.Linghuoxingxunlian.name())) {
            gameType = 4;
        } else if (gameName.equals(GameType.Jisuannenglixunlian.name())) {
            gameType = 5;
        } else if (gameName.equals(GameType.Kongjianganxunlian.name())) {
            gameType = 6;
        }
        // A new service proxy is created on each call from the shared Retrofit instance.
        RetrofitService retrofitService = RetrofitInstanceUtils.getInstance().getRetrofit().create(RetrofitService.class);
        Observable<JsonObject> observable = retrofitService.getBestScoreData(SharedPreferencesUtil.getLoginToken(MyApplication.getInstance()), gameType + "");
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.i(TAG, "getBestScore onSubscribe: " + d.toString());
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        try {
                            // Converts the Gson tree into org.json through its string form. A
                            // missing "status" or "data" key throws JSONException, which the catch
                            // below swallows, so no view changes in that case.
                            JSONObject object = new JSONObject(jsonObject.toString());
                            Log.i(TAG, "getBestScore onNext: " + object.toString());
                            int status = object.getInt("status");
                            object.getString("msg");
                            // "data" is read before the status check, so it must be an object even
                            // when status is not 1.
                            JSONObject data = object.getJSONObject("data");
                            if (status == 1) {
                                int best_level = data.getInt("best_level");
                                int best_score = data.getInt("best_score");
                                dataBindingUtil.levelText.setText("" + best_level);
                                dataBindingUtil.bestScoreText.setText("" + best_score);
                                // level must be assigned before initlevelData and setLevelContent,
                                // because both read the field rather than taking it as an
                                // argument.
                                level = best_level;
                                initlevelData();
                                // The numbers passed here follow the same mapping as gameType
                                // above.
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
                                } else if (gameName.equals(GameType.Kongjianganxunlian.name())) {
                                    setLevelContent(6);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "getBestScore onError: " + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "getBestScore onComplete: ");
                    }
                });
    }

    /**
     * Pauses the rules narration when the screen leaves the foreground. Nothing resumes it
     * automatically; the user must replay it.
     */
    @Override
    protected void onStop() {
        super.onStop();
        pausePlay();
    }

    /**
     * Releases the narration player and unregisters the report listener, so later report callbacks
     * no longer reach this finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlay();
        ReportPageDataListener.removeOnDataListener(dataListener);
        // The WebView is detached from its parent and cleared before destroy() is called.
        ViewGroup parent = (ViewGroup) dataBindingUtil.webview.getParent();
        if (parent != null) {
            parent.removeView(dataBindingUtil.webview);
        }
        dataBindingUtil.webview.clearAnimation();
        dataBindingUtil.webview.clearHistory();
        dataBindingUtil.webview.clearFormData();
        dataBindingUtil.webview.removeAllViews();
        dataBindingUtil.webview.destroy();
    }

    /**
     * status is the game number 1..6 used by getBestScore. Any other value leaves the goal text
     * unchanged. The field level picks the row, so for example game 2 at level 4 shows
     * JiyikapaiLevelContents[4].
     */
    private void setLevelContent(int status) {
        switch (status) {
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
            case 6:
                dataBindingUtil.levelContent.setText(XunzhaomofangLevelContents[level]);
                break;
        }
    }

    /**
     * Sets up the screen in this order: read the game name, start the asynchronous best-score
     * fetch, block touches on the overlays, apply game-specific assets and the page address, load
     * the WebView, wire the buttons, and build the dialogs. Because the score fetch runs
     * asynchronously, level and its texts may change after this method returns.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            gameName = intent.getStringExtra("game_name");
        }
        getBestScore();
        // Returning true consumes every touch on the ready overlay, so touches are not passed to
        // views behind it. The rules overlay below works the same way.
        dataBindingUtil.readyRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Log.i(TAG, "onTouch: 点击准备页面");
                return true;
            }
        });
        dataBindingUtil.shuomingRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Log.i(TAG, "onTouch: 点击规则页面");
                return true;
            }
        });
        // Each branch starts the game's rules GIF, sets the title, background image, page address,
        // three ability icons with labels, and the rules text. Only this chain changes url, so it
        // must run before initWebview.
        if (gameName.equals(GameType.Zhuyilixunlian.name())) {
            playControlInit(dataBindingUtil.gifview, R.drawable.fangge_gif);
            dataBindingUtil.title.setText("数字方格");
            Glide.with(MyApplication.getInstance()).load(R.mipmap.fangge_bg).into(dataBindingUtil.readyImg);
            url = "https://games.example/app_games/numSquare/";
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
            Glide.with(MyApplication.getInstance()).load(R.mipmap.kapai_bg).into(dataBindingUtil.readyImg);
            url = "https://games.example/app_games/memoryCard/";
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
            Glide.with(MyApplication.getInstance()).load(R.mipmap.chlx_bg).into(dataBindingUtil.readyImg);
            url = "https://games.example/app_games/vocabulary/";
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
            Glide.with(MyApplication.getInstance()).load(R.mipmap.kpfl_bg).into(dataBindingUtil.readyImg);
            url = "https://games.example/app_games/classifyCard/";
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
            Glide.with(MyApplication.getInstance()).load(R.mipmap.szqc_bg).into(dataBindingUtil.readyImg);
            url = "https://games.example/app_games/calculation/";
            dataBindingUtil.gameImg1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.szqc_img1));
            dataBindingUtil.gameText1.setText("数学运算能力");
            dataBindingUtil.gameImg2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.szqc_img2));
            dataBindingUtil.gameText2.setText("逻辑思维能力");
            dataBindingUtil.gameImg3.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.szqc_img3));
            dataBindingUtil.gameText3.setText("认知灵活性");
            dataBindingUtil.smContent.setText("请根据算式进行计算，并选择正确的答案。");
            Log.i(TAG, "initData: " + url);
        } else if (gameName.equals(GameType.Kongjianganxunlian.name())) {
            playControlInit(dataBindingUtil.gifview, R.drawable.xunzhaomofang_gif);
            dataBindingUtil.title.setText("寻找魔方");
            Glide.with(MyApplication.getInstance()).load(R.mipmap.xzmf_bg).into(dataBindingUtil.readyImg);
            url = "https://games.example/app_games/findCube/";
            dataBindingUtil.gameImg1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.xzmf_img1));
            dataBindingUtil.gameText1.setText("视觉感知能力");
            dataBindingUtil.gameImg2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.xzmf_img2));
            dataBindingUtil.gameText2.setText("空间感知能力");
            dataBindingUtil.gameImg3.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.xzmf_img3));
            dataBindingUtil.gameText3.setText("空间记忆能力");
            dataBindingUtil.smContent.setText("请记住魔方的位置，在卡片翻转后快速点击方格，找到所有的魔方。");
        }
        // Cached for overHttpData. getBestScore reads the token itself on each call.
        token = SharedPreferencesUtil.getLoginToken(MyApplication.getInstance());
        initWebview(url);
        // The rules icon shows the rules overlay over the ready screen and restarts the narration
        // from the beginning.
        ToolUtil.throttleClick(dataBindingUtil.shuomingImg, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                dataBindingUtil.shuomingRoot.setVisibility(View.VISIBLE);
                dataBindingUtil.readyRoot.setVisibility(View.GONE);
                initPlayer();
            }
        });

        // "Got it" on the rules screen. If the game has already started and the page is ready, it
        // hides the ready overlay and the back bar so the game stays visible. Otherwise it returns
        // to the ready screen.
        ToolUtil.throttleClick(dataBindingUtil.knowShuoming, new Action1<Void>() {
            @Override
            public void call(Void unused) {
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
        // Replays the narration. initPlayer creates a fresh player, so playback starts from the
        // beginning.
        ToolUtil.throttleClick(dataBindingUtil.detailTextRoot, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                pausePlay();
                initPlayer();
            }
        });
        ToolUtil.throttleClick(dataBindingUtil.levelSelect, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                levelSelect();
            }
        });

        // If the page has not sent a code yet, checkStartStatus shows the loading dialog. A later
        // code-0 message from the page calls checkStartStatus again to begin the game.
        ToolUtil.throttleClick(dataBindingUtil.startGame, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                isStart = true;
                checkStartStatus();
            }
        });
        // Follows the same rules as the back key in onKeyDown. If the rules overlay is open, it
        // closes and returns to the ready screen. During a started game it finishes only while the
        // ready overlay is visible. Otherwise it finishes.
        ToolUtil.throttleClick(dataBindingUtil.backImg, new Action1<Void>() {
            @Override
            public void call(Void unused) {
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
        initDialog();
    }

    /**
     * Chooses the narration clip for the current game. initMediaPlayer replaces any existing
     * player, so each call plays from the start. An unknown game name plays nothing.
     */
    private void initPlayer() {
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
        } else if (gameName.equals(GameType.Kongjianganxunlian.name())) {
            initMediaPlayer(R.raw.xzmf_sm);
        }
    }

    /**
     * The back key is always consumed. During a started game with the ready overlay hidden, it
     * does nothing, so back cannot leave a running game. Other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (dataBindingUtil.shuomingRoot.getVisibility() == View.VISIBLE) {
                Log.i(TAG, "onKeyDown: 说明");
                pausePlay();
                if (isStart && code != -1) {
                    dataBindingUtil.readyRoot.setVisibility(View.GONE);
                    dataBindingUtil.backRoot.setVisibility(View.GONE);
                } else {
                    dataBindingUtil.readyRoot.setVisibility(View.VISIBLE);
                }
                dataBindingUtil.shuomingRoot.setVisibility(View.GONE);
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
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Start gate, reached from the start button, level confirmation, and page code 0. With both
     * flags set, it hides the overlays and loading dialog, sends the level (code 12 with data),
     * then sends code 0 200 ms later so the level arrives first. Example: tapping start before the
     * page is ready shows the loading dialog; when code 0 arrives, the second call dismisses it
     * and starts. With only the page ready, nothing happens until the user taps.
     */
    private void checkStartStatus() {
        Log.i(TAG, "checkStartStatus: " + isStart + "__" + code);
        if (isStart && code != -1) {
            dataBindingUtil.shuomingRoot.setVisibility(View.GONE);
            dataBindingUtil.readyRoot.setVisibility(View.GONE);
            dismissLoadDialog();
            dataBindingUtil.backRoot.setVisibility(View.GONE);
            toH5Data(12, level);
            // The delay is posted on a view's handler, so both messages are sent from the main
            // thread in a fixed order.
            dataBindingUtil.shuomingImg.postDelayed(new Runnable() {
                @Override
                public void run() {
                    toH5Data(0, -1);
                }
            }, 200);
        } else if (isStart && code == -1) {
            showLoadDialog();
        } else if (!isStart && code != -1) {

        }
    }

    /**
     * Builds the message for the page. level -1 means no "data" key is added, so toH5Data(12, 3)
     * sends {"code":12,"data":3} and toH5Data(0, -1) sends {"code":0}. The parameter shadows the
     * field level.
     */
    private void toH5Data(int type, int level) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", type);
            if (level != -1) {
                jsonObject.put("data", level);
            }
            Log.i(TAG, "toH5Data: " + jsonObject.toString());
            // The JSON text is spliced into the script as an object literal, and the page's
            // window.listenFromNative receives it as a string. The script's return value is only
            // logged.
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
     * Registers this activity as the JavaScript object "android", so the page reaches
     * android_message through window.android. JavaScript is enabled, the cache is bypassed so each
     * load fetches the page again, and zoom is allowed. The WebView itself is marked not clickable
     * and not enabled.
     */
    private void initWebview(String url) {
        dataBindingUtil.webview.loadUrl(url);
        dataBindingUtil.webview.addJavascriptInterface(this, "android");
        dataBindingUtil.webview.setWebChromeClient(webChromeClient);
        dataBindingUtil.webview.setWebViewClient(webViewClient);
        dataBindingUtil.webview.setClickable(false);
        dataBindingUtil.webview.setEnabled(false);
        webSettings = dataBindingUtil.webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
    }

    /**
     * Entry point for messages from the page. WebView calls JavaScript interface methods on a
     * background thread, so every view change is posted with runOnUiThread. Code 0 runs the start
     * gate. Code 1 returns to the ready screen, clears isStart and refreshes the best score. Code
     * 13 opens the rules screen with narration and hides the back icon. Code 3 carries results.
     * Any other code is only stored. All exceptions are caught, and the method always returns "".
     */
    @JavascriptInterface
    public String android_message(String value) {
        Log.i(TAG, "initView android_message: " + value);
        try {
            JSONObject jsonObject = new JSONObject(value);
            if (jsonObject.has("code")) {
                // A message without "code" keeps the previous value, which is then handled again
                // by the branches below.
                code = jsonObject.getInt("code");
            }
            if (code == 0) {
                Log.i(TAG, "android_message: 加载完成");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        checkStartStatus();
                    }
                });
            } else if (code == 1) {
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
                // Each result field is optional. An absent field keeps its previous value,
                // including values from an earlier round. dateTime and difficulty are only logged.
                if (jsonObject.has("data")) {
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    if (dataObject.has("dateTime")) {  //游戏时间
                        String dateTime = dataObject.getString("dateTime");
                        Log.i(TAG, "android_message:dateTime-- " + dateTime);
                    }
                    if (dataObject.has("difficulty")) {   //游戏难度
                        String difficulty = dataObject.getString("difficulty");
                        Log.i(TAG, "android_message:difficulty-- " + difficulty);
                    }
                    if (dataObject.has("duration")) {  //游戏时长
                        duration = dataObject.getInt("duration");
                        Log.i(TAG, "android_message:duration-- " + duration);
                    }
                    if (dataObject.has("totalRound")) {  //总游戏回合
                        totalRound = dataObject.getInt("totalRound");
                        Log.i(TAG, "android_message:totalRound-- " + totalRound);
                    }
                    if (dataObject.has("score")) {  //当前游戏分数
                        score = dataObject.getInt("score");
                        Log.i(TAG, "android_message:score-- " + score);
                    }
                    if (dataObject.has("completeRound")) {  //完成多少个游戏回合
                        completeRound = dataObject.getInt("completeRound");
                        Log.i(TAG, "android_message:completeRound-- " + completeRound);
                    }
                    if (dataObject.has("accuracy")) {  //准确率
                        accuracy = dataObject.getDouble("accuracy");
                        Log.i(TAG, "android_message:accuracy-- " + accuracy);
                    }
                    if (dataObject.has("isTimeout")) {   //是否超时
                        isTimeout = dataObject.getBoolean("isTimeout");
                        Log.i(TAG, "android_message:isTimeout-- " + isTimeout);
                    }
                    // Submission waits 2000 ms and is skipped if the ready or rules overlay is
                    // visible by then. For example, if the page sends code 1 within that window,
                    // the ready overlay is shown and nothing is posted. The fields are read when
                    // the delay ends, so a later code-3 message within the window changes what is
                    // sent.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dataBindingUtil.backImg.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (dataBindingUtil.readyRoot.getVisibility() == View.VISIBLE) {
                                        Log.i(TAG, "ready 不提交数据到后台: ");
                                        return;
                                    }
                                    if (dataBindingUtil.shuomingRoot.getVisibility() == View.VISIBLE) {
                                        Log.i(TAG, "shuoming 不提交数据到后台: ");
                                        return;
                                    }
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
        return "";
    }

    //将数据提交到服务器上
    private void overHttpData(int score, int duration, int completeRound, double accuracy, int totalRound) {
        Map<String, String> dataMap = new HashMap<>();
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
        dataMap.put("score", score + "");
        dataMap.put("time", duration + "");
        dataMap.put("level", level + "");
        dataMap.put("complete_round", completeRound + "");
        dataMap.put("count_round", totalRound + "");
        dataMap.put("accuracy", accuracy + "");

        Log.i(TAG, "overHttpData: " + dataMap.toString());
        RetrofitService retrofitService = RetrofitInstanceUtils.getInstance().getRetrofit().create(RetrofitService.class);
        Observable<JsonObject> observable = retrofitService.toAddGameDataForPost(token, dataMap);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.i(TAG, "overHttpData onSubscribe: " + d.toString());
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        try {
                            JSONObject object = new JSONObject(jsonObject.toString());
                            Log.i(TAG, "overHttpData onNext: " + jsonObject.toString());
                            int status = object.getInt("status");
                            object.getString("msg");
                            if (status == 1) {
                                JSONObject dataObject = object.getJSONObject("data");
                                record_id = dataObject.getInt("id");
                                // The record id is sent as a string extra. level is sent as an int
                                // extra and isTimeout as a boolean extra.
                                Intent intent = new Intent(SmartGameActivity.this, SmartGameReportActivity.class);
                                intent.putExtra("record_id", record_id + "");
                                intent.putExtra("level", level);
                                intent.putExtra("isTimeout", isTimeout);
                                startActivity(intent);
                            } else {
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "overHttpData onError: " + e.toString());
                        // Retry sends the same values again. Exit closes this activity without
                        // saving.
                        Dialog mDialog = MyDialog.nonCancelDialog(SmartGameActivity.this, R.layout.nonetwork_dialog);
                        mDialog.show();
                        mDialog.findViewById(R.id.ok_sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialog.dismiss();
                                // The other values come from the arguments of the failed call.
                                // totalRound is read from the field when the user taps, because
                                // the parameter shares that name.
                                overHttpData(score, duration, completeRound, accuracy, SmartGameActivity.this.totalRound);
                            }
                        });
                        mDialog.findViewById(R.id.no_sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialog.dismiss();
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
     * Sends any prepared JSON object to the page through the same listenFromNative call used by
     * toH5Data(int, int).
     */
    private void toH5Data(JSONObject jsonObject) {
        Log.i(TAG, "overHttpData android_message toH5Data: " + jsonObject.toString());
        dataBindingUtil.webview.evaluateJavascript("javascript:window.listenFromNative(JSON.stringify(" + jsonObject + "))", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                Log.i(TAG, "overHttpData android_message onReceiveValue: " + s);
            }
        });
    }

    /**
     * Both dialogs are created once per activity. Confirming in exitDialog dismisses it and
     * finishes; cancelling only dismisses it.
     */
    private void initDialog() {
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
        gameLoadDialog = MyDialog.showConnectDialog(this, R.layout.game_load_dialog, false);
    }

    /**
     * Stops the rotation of the loading image first, then dismisses the dialog only if it is
     * showing.
     */
    private void dismissLoadDialog() {
        MyDialog.cancelRotate(gameLoadDialog.findViewById(R.id.anim_image));
        if (gameLoadDialog != null && gameLoadDialog.isShowing()) {
            Log.i(TAG, "dismissLoadDialog: 游戏加载");
            gameLoadDialog.dismiss();
        }
    }

    /**
     * Repeated calls while waiting for the page do not stack dialogs, because the dialog is shown
     * only when it is not already showing.
     */
    private void showLoadDialog() {
        MyDialog.rotate(gameLoadDialog.findViewById(R.id.anim_image));
        if (gameLoadDialog != null && !gameLoadDialog.isShowing()) {
            Log.i(TAG, "showLoadDialog: 游戏加载loading");
            gameLoadDialog.show();
        }
    }

    private void showExitDialog() {
        if (exitDialog != null && !exitDialog.isShowing()) {
            exitDialog.show();
        }
    }

    private void dismissExitDialog() {
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
    }

    /**
     * Items for the level picker. initlevelData rebuilds the array to list Lv.1 up to the current
     * level, so for level 3 it holds three entries. A level outside 1..10 leaves both the array
     * and the level text unchanged.
     */
    private String[] timesDuration = new String[]{"Lv.1　　入门"};

    private void initlevelData() {
        switch (level) {
            case 1:
                dataBindingUtil.levelView.setText("入门");
                timesDuration = new String[]{"Lv.1　　入门"};
                break;
            case 2:
                dataBindingUtil.levelView.setText("初阶");
                timesDuration = new String[]{"Lv.1　　入门", "Lv.2　　初阶"};
                break;
            case 3:
                dataBindingUtil.levelView.setText("中阶");
                timesDuration = new String[]{"Lv.1　　入门", "Lv.2　　初阶", "Lv.3　　中阶"};
                break;
            case 4:
                dataBindingUtil.levelView.setText("进阶");
                timesDuration = new String[]{"Lv.1　　入门", "Lv.2　　初阶", "Lv.3　　中阶", "Lv.4　　进阶"};
                break;
            case 5:
                dataBindingUtil.levelView.setText("高阶");
                timesDuration = new String[]{"Lv.1　　入门", "Lv.2　　初阶", "Lv.3　　中阶", "Lv.4　　进阶", "Lv.5　　高阶"};
                break;
            case 6:
                dataBindingUtil.levelView.setText("精英");
                timesDuration = new String[]{"Lv.1　　入门", "Lv.2　　初阶", "Lv.3　　中阶", "Lv.4　　进阶", "Lv.5　　高阶", "Lv.6　　精英"};
                break;
            case 7:
                dataBindingUtil.levelView.setText("专家");
                timesDuration = new String[]{"Lv.1　　入门", "Lv.2　　初阶", "Lv.3　　中阶", "Lv.4　　进阶", "Lv.5　　高阶", "Lv.6　　精英", "Lv.7　　专家"};
                break;
            case 8:
                dataBindingUtil.levelView.setText("大师");
                timesDuration = new String[]{"Lv.1　　入门", "Lv.2　　初阶", "Lv.3　　中阶", "Lv.4　　进阶", "Lv.5　　高阶", "Lv.6　　精英", "Lv.7　　专家", "Lv.8　　大师"};
                break;
            case 9:
                dataBindingUtil.levelView.setText("宗师");
                timesDuration = new String[]{"Lv.1　　入门", "Lv.2　　初阶", "Lv.3　　中阶", "Lv.4　　进阶", "Lv.5　　高阶", "Lv.6　　精英", "Lv.7　　专家", "Lv.8　　大师", "Lv.9　　宗师"};
                break;
            case 10:
                dataBindingUtil.levelView.setText("传奇");
                timesDuration = new String[]{"Lv.1　　入门", "Lv.2　　初阶", "Lv.3　　中阶", "Lv.4　　进阶", "Lv.5　　高阶", "Lv.6　　精英", "Lv.7　　专家", "Lv.8　　大师", "Lv.9　　宗师", "Lv.10　　传奇"};
                break;
        }
    }

    /**
     * Picker state. levelSelect resets both values every time the dialog opens.
     */
    private int timeSelectIndex = 0;
    private String selectTimeDurationValue = "";

    private void levelSelect() {
        selectTimeDurationValue = "";
        timeSelectIndex = 0;
        Dialog noCancelDialog = MyDialog.noCancelDialogNoFullScreen(SmartGameActivity.this, R.layout.dialog_level);
        TextView okSure = noCancelDialog.findViewById(R.id.ok_sure);
        okSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noCancelDialog.dismiss();
                if (TextUtils.isEmpty(selectTimeDurationValue)) {
                    level = 1;
                }
                // This goes through checkStartStatus, so choosing a level starts the game once
                // the page is ready.
                isStart = true;
                checkStartStatus();
            }
        });

        AgeWheelView wheelview_level = noCancelDialog.findViewById(R.id.wheelview_level);
        wheelview_level.setOffset(2);
        wheelview_level.setItems(Arrays.asList(timesDuration));
        wheelview_level.setSeletion(timeSelectIndex);
        wheelview_level.setOnWheelViewListener(new AgeWheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                Log.d(TAG, "selectedIndex: " + selectedIndex + ", item: " + item);
                selectTimeDurationValue = item;
                // The level names are all distinct, so at most one branch matches. A label with
                // none of these names leaves level unchanged.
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
        noCancelDialog.show();
    }

    /**
     * Assigned in initWebview.
     */
    private WebSettings webSettings;

    /**
     * Calls the default handling, so links open inside this WebView rather than an external
     * browser. The page-start and page-finish callbacks do nothing.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

    };

    /**
     * onJsAlert confirms every alert immediately and returns true, so the page's alert() shows no
     * dialog and its script continues. Page titles are only logged.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            result.confirm();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.i("tester", "网页标题:" + title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }
    };

    /**
     * Builds a local resource URI from the drawable id for Fresco. Autoplay is turned off, so the
     * listener starts the animation itself when the loaded image is animated. A static image is
     * displayed without any further action.
     */
    private void playControlInit(SimpleDraweeView gifview, int gifId) {
        Log.i(TAG, "playControlInit: init");
        gifview.setVisibility(View.VISIBLE);
        Uri uri = new Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                .path(String.valueOf(gifId))
                .build();
        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setUri(uri).setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                        if (anim != null) {
                            //  Animatable可用，说明是gif，否则传过来的是静态图片
                            Log.i(TAG, "playControlInit: animstart");
                            anim.start();
                        } else {
                            Log.i(TAG, "playControlInit: animstop");
                        }
                    }

                    @Override
                    public void onRelease(String id) {
                        super.onRelease(id);
                    }
                })
                .setAutoPlayAnimations(false)//是否自动播放gif
                .build();
        gifview.setController(draweeController);
    }


    /**
     * Makes the status bar translucent with dark icons. On API 21 and above, whole-document
     * drawing is enabled, which must happen before any WebView is created. The report listener
     * registered here is removed in onDestroy.
     */
    @Override
    protected void initView(Bundle arg0) {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        if (Build.VERSION.SDK_INT >= 21) {
            WebView.enableSlowWholeDocumentDraw();
        }
        ReportPageDataListener.addOnDataListener(dataListener);
    }

    private MediaPlayer mediaPlayer;

    /**
     * Pauses only while playing, so calling it with no player or a stopped player has no effect.
     * Player state errors are caught and logged.
     */
    private void pausePlay() {
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        } catch (Exception e) {
            Log.i(TAG, "releasePlay: exception");
            e.printStackTrace();
        }
    }

    /**
     * Stops the player if it is playing, then releases it. Exceptions are caught so that onDestroy
     * always goes on to clean up the WebView.
     */
    private void releasePlay() {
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
     * Releases any previous player before creating a new one from the raw resource, so only one
     * narration exists at a time. The clip plays once without looping. Any exception, including a
     * failed creation, is caught and printed.
     */
    private void initMediaPlayer(int rawId) {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    Log.i(TAG, "initMediaPlayer: 222");
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }
            mediaPlayer = MediaPlayer.create(getApplicationContext(), rawId);
            mediaPlayer.setLooping(false);  //设置不循环播放
            if (mediaPlayer != null)
                mediaPlayer.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives callbacks from the report screen. back closes this activity. sendLevel replays at
     * the given level: it shows the game area, hides both overlays, and sends the level followed
     * 200 ms later by code 0, the same sequence as checkStartStatus but without checking isStart
     * or code.
     */
    ReportPageDataListener.DataListener dataListener = new ReportPageDataListener.DataListener() {

        @Override
        public void back(boolean status) {
            finish();
        }

        @Override
        public void sendLevel(int level) {
            dataBindingUtil.mainRoot.setVisibility(View.VISIBLE);
            dataBindingUtil.readyRoot.setVisibility(View.GONE);
            dataBindingUtil.shuomingRoot.setVisibility(View.GONE);
            Log.i(TAG, "sendLevel: " + level);
            SmartGameActivity.this.level = level;
            toH5Data(12, SmartGameActivity.this.level);
            dataBindingUtil.shuomingImg.postDelayed(new Runnable() {
                @Override
                public void run() {
                    toH5Data(0, -1);
                }
            }, 200);
        }
    };
}
