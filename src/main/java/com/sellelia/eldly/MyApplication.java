/*
 * Application subclass that, in onCreate, stores itself as a static singleton and decides phone or
 * tablet from the screen_type integer resource. It then sets up Fresco, the video player with an
 * ExoPlayer factory, the video cache logger, AutoSize screen adaptation and a Room database that
 * allows main-thread queries. getInstance and getDB hand out what onCreate set, so both return
 * null before it runs. getResources is overridden so every resource read, including the one in
 * getScreenType, first resets the configuration to defaults.
 */
package com.sellelia.eldly;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;

import androidx.room.Room;

import com.danikula.videocache.Logger;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.sellelia.eldly.db.AppDatabase;
import com.sellelia.eldly.db.BasicData;
import com.sellelia.eldly.tools.ToolUtil;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.AutoSizeLog;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class MyApplication extends Application {
    private static final String TAG = "MyApplication";

    private static MyApplication instance; //单例

    //存放孩子信息的map
    public static volatile ConcurrentHashMap<String, BasicData> basicDataHashMap = new ConcurrentHashMap<>();

    // 本地数据库
    private AppDatabase db;

    /**
     * 获取屏幕类型
     * @return 如果是手机屏幕，则返回false，如果是平板，则返回true
     */
    private boolean getScreenType(){
        boolean isTablet = false;
        // A value of 1 means phone and 2 or 3 mean tablet; any other value keeps the default
        // false.
        int sreenType = getResources().getInteger(R.integer.screen_type);
        if (sreenType == 1) {
            isTablet = false;
        } else if (sreenType == 2 || sreenType == 3) {
            isTablet = true;
        }
        return isTablet;
    }
    private boolean isTablet = false; //默认是手机

    public boolean isTablet() {
        return isTablet;
    }

    public void setTablet(boolean tablet) {
        isTablet = tablet;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Cached once here; setTablet can overwrite it later.
        isTablet  = getScreenType();
        Fresco.initialize(this);
        Log.i(TAG, "getScreenType: " + (isTablet ? "是平板" : "是手机") + "__屏幕宽度：" + ToolUtil.pxToDp(this, ToolUtil.getWindowWidth(this)) + "dp");

        VideoViewManager.setConfig(  //视频播放器配置，使用ExoPlayer内核
                VideoViewConfig.newBuilder()
                        .setLogEnabled(false)
                        .setPlayerFactory(ExoMediaPlayerFactory.create())
                        .build());
        Logger.setDebug(false); // 视频播放库缓存

        //屏幕适配初始化
        AutoSizeConfig.getInstance().setCustomFragment(true).setExcludeFontScale(true).setOnAdaptListener(new onAdaptListener() {
            @Override
            public void onAdaptBefore(Object target, Activity activity) {
                AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptBefore!", target.getClass().getName()));
            }

            @Override
            public void onAdaptAfter(Object target, Activity activity) {
                AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptAfter!", target.getClass().getName()));
            }
        });

        //数据库
        db = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "chaonaodian_data_db").allowMainThreadQueries().build();
    }

    /**
     * 获取数据库
     * @return
     */
    public AppDatabase getDB() {
        // Null until onCreate has built the database.
        return db;
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // A fresh defaulted Configuration, such as a font scale of 1, is applied on every call, so
        // text sizing ignores the system font-size setting.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    // 实例化单例
    public static MyApplication getInstance() {
        // Null if called before onCreate has run.
        return instance;
    }

}
