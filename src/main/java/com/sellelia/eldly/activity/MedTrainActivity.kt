/*
 * Runs a timed relaxation-training session: it plays a music track for a set number of seconds,
 * records each ring sample that arrives by broadcast, and uploads the session when it ends. A
 * main-thread Handler ticks once per second to drive the countdown. While the session is playing,
 * every sample is charted, shown through the view model, and stored as a row through the view
 * model's insert call. Every way of ending the session (time up, confirmed exit, or the OK button
 * on a Bluetooth-off, disconnect or power-off dialog) asks the view model for the stored rows of
 * this ring. The observer of dataBeanLists then joins those rows into comma-separated strings and
 * posts them. A successful upload leads to the finish dialog and then the report screen. The
 * player, the DAO table and the string builders are shared by all these paths, and each is reset
 * at fixed points.
 */
package com.sellelia.eldly.activity

import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.KeyEvent
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.clj.fastble.data.BleDevice
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.gson.JsonObject
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.sellelia.eldly.MyApplication
import com.sellelia.eldly.R
import com.sellelia.eldly.bean.RingData
import com.sellelia.eldly.ble.BleConnectTools
import com.sellelia.eldly.ble.BleDataResponseListener
import com.sellelia.eldly.ble.UiType
import com.sellelia.eldly.databinding.MedTrainActivityBinding
import com.sellelia.eldly.db.BasicData
import com.sellelia.eldly.db.DBDataBean
import com.sellelia.eldly.db.DbDataDao
import com.sellelia.eldly.manage.RetrofitInstanceUtils
import com.sellelia.eldly.manage.RetrofitService
import com.sellelia.eldly.tools.MyDialog
import com.sellelia.eldly.tools.SharedPreferencesUtil
import com.sellelia.eldly.tools.ToolUtil
import com.sellelia.eldly.viewmodel.TrainViewModel
import com.yufee.customview.widget.MyLineChartRenderer

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements the MediaPlayer callbacks so that preparing the track starts playback. The end of the
 * session comes from the one-second countdown in handler, not from the track completing.
 */
class MedTrainActivity : BaseKotlinActivity<MedTrainActivityBinding>(), MediaPlayer.OnCompletionListener,
    MediaPlayer.OnPreparedListener {
    private lateinit var bleConnectTools: BleConnectTools
    private lateinit var switchDialog: Dialog
    private lateinit var deviceDisconnectDialog: Dialog
    private lateinit var poweroffDialog: Dialog
    private lateinit var failDialog: Dialog
    private lateinit var exitDialog: Dialog
    private lateinit var overDialog: Dialog
    private var isPlaying = false
    /**
     * Eighteen builders, one per upload field, are refilled by the dataBeanLists observer from the
     * stored rows. Each holds a comma-joined list in row order, is cleared by
     * deleteStringBuildData before every rebuild, and is cleared again after a reply.
     */
    private val linerrays: StringBuilder = StringBuilder()
    private val line_medrrays: StringBuilder = StringBuilder()
    private val amprrays: StringBuilder = StringBuilder()
    private val deltarrays: StringBuilder = StringBuilder()
    private val thetarrays: StringBuilder = StringBuilder()
    private val low_alpharrays: StringBuilder = StringBuilder()
    private val high_alpharrays: StringBuilder = StringBuilder()
    private val low_betarrays: StringBuilder = StringBuilder()
    private val high_betarrays: StringBuilder = StringBuilder()
    private val intenserrays: StringBuilder = StringBuilder()
    private val delta_basicrrays: StringBuilder = StringBuilder()
    private val theta_basicrrays: StringBuilder = StringBuilder()
    private val low_alpha_basicrrays: StringBuilder = StringBuilder()
    private val high_alpha_basicrrays: StringBuilder = StringBuilder()
    private val low_beta_basicrrays: StringBuilder = StringBuilder()
    private val high_beta_basicrrays: StringBuilder = StringBuilder()
    private val low_gamma_basic_basicrrays: StringBuilder = StringBuilder()
    private val middle_gamma_basicrrays: StringBuilder = StringBuilder()
    private var startTime: Long = 0
    /**
     * One player instance serves the whole screen: initMediaPlayer resets and loads it, play
     * starts it, and releasePlay frees it on every exit path.
     */
    private val mediaPlayer: MediaPlayer = MediaPlayer()
    private var ringCode: String = ""
    /**
     * Latest ring battery level, updated from ringPowerOkReponse and mapped to an icon by
     * updatePower. It starts at 10, which falls in the lowest non-empty bucket.
     */
    private var ring_Power: Int = 10
    /**
     * X coordinate of the next chart point: incremented before each playing sample, so the first
     * point sits at x = 1.
     */
    private var lineX: Int = 0;
    /**
     * All chart points of the session. The same list is handed to the data set on every update, so
     * it grows for the whole session.
     */
    private val values = ArrayList<Entry>()
    private var token: String = ""
    private var musicUrl: String? = ""
    private var backPic: String? = ""
    /**
     * Session length read from the music_time extra. It is compared with currentPlayTime, which
     * grows by one per one-second tick, so it acts as a count of seconds.
     */
    private var musicTime: Int = 0
    private var sectionId: Int? = 0
    /**
     * Seconds elapsed, counted by ticks while isPlaying is true; it is also sent as the upload's
     * time field.
     */
    private var currentPlayTime: Int = 0
    /**
     * Filled from data.id of a successful upload reply and passed to the report screen as a string
     * extra.
     */
    private var record_id: Int = 0 // 游戏记录Id
    private lateinit var viewModel: TrainViewModel
    /**
     * DAO for the local sample table. It is assigned in initData and must be set before any dialog
     * OK button or the countdown end runs, since those paths call getDBData with it unwrapped.
     */
    private var basicDataDao: DbDataDao? = null



    companion object{
        const val TAG = "MedTrainActivity"
    }

    /**
     * Drives the countdown with what 1800 messages. The no-argument Handler binds to the looper of
     * the thread building the activity, so ticks and their view updates run on the main thread.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when(msg.what){
                1800 ->{
                    // A tick that arrives while isPlaying is false neither counts nor re-posts
                    // itself, which stops the chain until someone sends 1800 again (play or the
                    // exit dialog's cancel button).
                    if (isPlaying){
                        currentPlayTime++
                        Log.i(TAG, "handleMsage:总时间 $musicTime" + "__当前时间：$currentPlayTime")
                        // Shows the remaining time, in milliseconds, through ToolUtil.formatTime.
                        // With musicTime 300, the first tick passes (300 - 1) * 1000 = 299000.
                        getDataBindingUtil()?.currentTime?.text =
                            ToolUtil.formatTime((musicTime - currentPlayTime) * 1000)

                        // The check comes after the increment, so with musicTime 300 the 300th
                        // tick ends the session. A missing music_time extra (default 0) ends it on
                        // the very first tick, because 1 >= 0.
                        if (currentPlayTime >= musicTime){
                            Log.i(TAG, "handleMsage: 时间到，结束训练")
                            removeMessages(1800)
                            // 获取数据库的数据再请求
                            viewModel.getDBData(basicDataDao!!, ringCode)
                            sendOverCmd()
                        } else {
                            Log.i(TAG, "handleMsage: 继续时间")
                            // Re-posting one message per tick keeps a single self-scheduling
                            // chain; the callers that restart it remove pending 1800 messages
                            // first, so two chains never run at once.
                            sendEmptyMessageDelayed(1800, 1000)
                        }
                    }
                }
            }
        }
    }


    override fun initData() {
        // The view model must exist before the binding, the observer below and any dialog button
        // use it.
        viewModel = ViewModelProvider(this).get(TrainViewModel::class.java)
        getDataBindingUtil()?.lifecycleOwner = this
        getDataBindingUtil()?.vm = viewModel
        getDataBindingUtil()?.chart?.let { initLineChart(it) }

        // The DAO comes from the application's database.
        basicDataDao = MyApplication.getInstance().db.dbDataDao()
        // 清空数据
        basicDataDao?.deleteAll()

        // The finish button pauses without ending the session. Clearing isPlaying freezes the
        // countdown and makes the receiver drop samples until the exit dialog is answered.
        ToolUtil.throttleClick(getDataBindingUtil()?.overBtn) {
            isPlaying = false;
            musicPause()
            showExitDialog()
        }
        // Only this observer turns stored rows into an upload. Each emission of dataBeanLists,
        // whichever path requested it, produces exactly one overHttpData call.
        viewModel.dataBeanLists.observe(this, object : Observer<List<DBDataBean>>{
            override fun onChanged(dataBeanLists: List<DBDataBean>) {
                Log.i(TAG, "onChanged: " + dataBeanLists.size);
                // The builders are cleared first so that a second emission does not append to the
                // strings built by the first.
                deleteStringBuildData();
                // With no stored rows, every field is sent as the single value "0" instead of an
                // empty string.
                if (dataBeanLists.size == 0) {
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
                    // Builds each field in row order. For example, rows whose line values are
                    // "80", "120" and "95" give "80,100,95".
                    for (i in dataBeanLists.indices) {
                        // Only the last row is appended without a trailing comma, so a list never
                        // ends in a separator.
                        if (i == dataBeanLists.size - 1) {
                            // Only line, line_med and amp are capped: a value whose integer form
                            // exceeds 100 is replaced by "100". Values are not raised, so a
                            // negative number passes unchanged.
                            if (dataBeanLists[i].line.toInt() > 100) {
                                linerrays.append("100")
                            } else {
                                linerrays.append(dataBeanLists[i].line)
                            }

                            if (dataBeanLists[i].line_med.toInt() > 100) {
                                line_medrrays.append("100")
                            } else {
                                line_medrrays.append(dataBeanLists[i].line_med)
                            }

                            if (dataBeanLists[i].amp.toInt() > 100) {
                                amprrays.append("100")
                            } else {
                                amprrays.append(dataBeanLists[i].amp)
                            }
                            // The band, intensity and basic fields are copied as stored, with no
                            // cap.
                            deltarrays.append(dataBeanLists[i].delta)
                            thetarrays.append(dataBeanLists[i].theta)
                            low_alpharrays.append(dataBeanLists[i].low_alpha)
                            high_alpharrays.append(dataBeanLists[i].high_alpha)
                            low_betarrays.append(dataBeanLists[i].low_beta)
                            high_betarrays.append(dataBeanLists[i].high_beta)
                            intenserrays.append(dataBeanLists[i].intense)
                            delta_basicrrays.append(dataBeanLists[i].delta_basic)
                            theta_basicrrays.append(dataBeanLists[i].theta_basic)
                            low_alpha_basicrrays.append(dataBeanLists[i].low_alpha_basic)
                            high_alpha_basicrrays.append(dataBeanLists[i].high_alpha_basic)
                            low_beta_basicrrays.append(dataBeanLists[i].low_beta_basic)
                            high_beta_basicrrays.append(dataBeanLists[i].high_beta_basic)
                            low_gamma_basic_basicrrays.append(dataBeanLists[i].low_gamma_basic)
                            middle_gamma_basicrrays.append(dataBeanLists[i].middle_gamma_basic)
                        } else {
                            if (dataBeanLists[i].line.toInt() > 100) {
                                linerrays.append("100").append(",")
                            } else {
                                linerrays.append(dataBeanLists[i].line).append(",")
                            }

                            if (dataBeanLists[i].line_med.toInt() > 100) {
                                line_medrrays.append("100").append(",")
                            } else {
                                line_medrrays.append(dataBeanLists[i].line_med).append(",")
                            }

                            if (dataBeanLists[i].amp.toInt() > 100) {
                                amprrays.append("100").append(",")
                            } else {
                                amprrays.append(dataBeanLists[i].amp).append(",")
                            }
                            deltarrays.append(dataBeanLists[i].delta).append(",")
                            thetarrays.append(dataBeanLists[i].theta).append(",")
                            low_alpharrays.append(dataBeanLists[i].low_alpha).append(",")
                            high_alpharrays.append(dataBeanLists[i].high_alpha).append(",")
                            low_betarrays.append(dataBeanLists[i].low_beta).append(",")
                            high_betarrays.append(dataBeanLists[i].high_beta).append(",")
                            intenserrays.append(dataBeanLists[i].intense).append(",")

                            delta_basicrrays.append(dataBeanLists[i].delta_basic).append(",")
                            theta_basicrrays.append(dataBeanLists[i].theta_basic).append(",")
                            low_alpha_basicrrays.append(dataBeanLists[i].low_alpha_basic).append(
                                ","
                            )
                            high_alpha_basicrrays.append(dataBeanLists[i].high_alpha_basic).append(
                                ","
                            )
                            low_beta_basicrrays.append(dataBeanLists[i].low_beta_basic).append(",")
                            high_beta_basicrrays.append(dataBeanLists[i].high_beta_basic).append(
                                ","
                            )
                            low_gamma_basic_basicrrays.append(dataBeanLists[i].low_gamma_basic)
                                .append(",")
                            middle_gamma_basicrrays.append(dataBeanLists[i].middle_gamma_basic)
                                .append(",")
                        }
                    }
                }

                Log.i(TAG, "onChanged: " + linerrays.toString() + "__" + line_medrrays.toString());
                // All eighteen joined strings are passed by value. A later retry from the error
                // dialog therefore does not depend on the builders, which the success branch
                // clears.
                overHttpData(
                    linerrays.toString(),
                    line_medrrays.toString(),
                    amprrays.toString(),
                    deltarrays.toString(),
                    thetarrays.toString(),
                    low_alpharrays.toString(),
                    high_alpharrays.toString(),
                    low_betarrays.toString(),
                    high_betarrays.toString(),
                    intenserrays.toString(),
                    delta_basicrrays.toString(),
                    theta_basicrrays.toString(),
                    low_alpha_basicrrays.toString(),
                    high_alpha_basicrrays.toString(),
                    low_beta_basicrrays.toString(),
                    high_beta_basicrrays.toString(),
                    low_gamma_basic_basicrrays.toString(),
                    middle_gamma_basicrrays.toString()
                )
            }
        })
    }

    /**
     * Only logs; finishing the track does not stop the countdown or trigger an upload.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        Log.i(TAG, "onCompletion: ")
    }

    /**
     * Starts playback as soon as the player reports it is prepared.
     */
    override fun onPrepared(mp: MediaPlayer?) {
        play()
    }

    override fun getLayout(): Int {
        return R.layout.med_train_activity
    }


    /**
     * Marks the session as playing, then starts the player only if it is not already running, so a
     * repeated prepared callback does not restart the countdown.
     */
    private fun play() {
        isPlaying = true
        // The !! and ?. operators here act on a non-null val and change nothing.
        if (!mediaPlayer!!.isPlaying) {
            mediaPlayer!!.start()
            startTime = System.currentTimeMillis() / 1000
            // Removing pending ticks before sending an immediate one keeps exactly one countdown
            // chain; the first tick runs at once and counts the first second.
            handler.removeMessages(1800)
            handler.sendEmptyMessage(1800)
        }
    }

    /**
     * Pauses only a running player; calling it when already paused does nothing.
     */
    private fun musicPause() {
        if (mediaPlayer.isPlaying) {
            mediaPlayer?.pause()
        }
    }

    /**
     * Resumes from the paused position; it is called only from the exit dialog's cancel button.
     */
    private fun musicReStart() {
        mediaPlayer.start()
    }

    /**
     * Resets the player only if it is playing; a paused player is left as it is.
     */
    private fun stop() {
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.reset()
        }
    }

    /**
     * 一定要释放播放器
     */
    private fun releasePlay() {
        // Stops a running player before releasing it. Several exit paths call this, and any
        // exception thrown, for example by a player already released on an earlier path, is caught
        // and logged.
        try {
            if (mediaPlayer != null && mediaPlayer?.isPlaying == true) {
                mediaPlayer?.stop()
            }
            mediaPlayer.release()
        } catch (e: Exception) {
            Log.i(TAG, "releasePlay: exception")

            e.printStackTrace()
        }
    }

    /**
     * Loads the track from the URL in the music_url extra with looping off. Any failure, such as a
     * bad URL or an unreachable source, is caught and logged, and the track is then never started.
     */
    private fun initMediaPlayer(url: String) {
        try {
            mediaPlayer?.reset();
            mediaPlayer?.setDataSource(this, Uri.parse(url));
            mediaPlayer?.setLooping(false);
            // prepare() is synchronous, so this call blocks until the source is ready. The
            // listeners are attached only after it returns.
            mediaPlayer?.prepare();//准备开始
            mediaPlayer?.setOnPreparedListener(this);
            // 监听音乐是否播放完毕
            mediaPlayer?.setOnCompletionListener(this);
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts the session to the server with the login token and the joined field strings. On
     * success it shows the finish dialog; on a non-success status it closes the screen; on a
     * network error it offers a retry. Callers must pass the strings in the same order as the keys
     * below.
     */
    private fun overHttpData(
        linerrays: String,
        line_medrrays: String,
        amprrays: String,
        deltarrays: String,
        thetarrays: String,
        low_alpharrays: String,
        high_alpharrays: String,
        low_betarrays: String,
        high_betarrays: String,
        intenserrays: String,
        delta_basicrrays: String,
        theta_basicrrays: String,
        low_alpha_basicrrays: String,
        high_alpha_basicrrays: String,
        low_beta_basicrrays: String,
        high_beta_basicrrays: String,
        low_gamma_basic_basicrrays: String,
        middle_gamma_basicrrays: String
    ) {
        // The server keys differ from some local names: the line_med builder is sent as
        // relax_line, and the intense builder (the anxiety values) is not put into the map.
        val httpMap: HashMap<String, String> = HashMap<String, String>()
        httpMap["line"] = linerrays
        httpMap["relax_line"] = line_medrrays
        httpMap["amp"] = amprrays
        httpMap["delta"] = deltarrays
        httpMap["theta"] = thetarrays
        httpMap["low_alpha"] = low_alpharrays
        httpMap["high_alpha"] = high_alpharrays
        httpMap["low_beta"] = low_betarrays
        httpMap["high_beta"] = high_betarrays

        httpMap["delta_basic"] = delta_basicrrays
        httpMap["theta_basic"] = theta_basicrrays
        httpMap["low_alpha_basic"] = low_alpha_basicrrays
        httpMap["high_alpha_basic"] = high_alpha_basicrrays
        httpMap["low_beta_basic"] = low_beta_basicrrays
        httpMap["high_beta_basic"] = high_beta_basicrrays
        httpMap["low_gamma_basic"] = low_gamma_basic_basicrrays
        httpMap["middle_gamma_basic"] = middle_gamma_basicrrays

        // sn identifies the ring through the saved ring code. type, device_id and game_type are
        // fixed strings on every upload.
        httpMap["sn"] = ringCode
        httpMap["type"] = "2"
        // Elapsed seconds counted by the handler, so an early exit reports fewer seconds than
        // musicTime.
        httpMap["time"] = "" + currentPlayTime
        httpMap["device_id"] = "0"
        httpMap["game_type"] = "0"
        httpMap["section_id"] = "" + sectionId
        Log.i(TAG, "overHttpData: $httpMap")
        val myService: RetrofitService = RetrofitInstanceUtils.getInstance().getRetrofit().create(
            RetrofitService::class.java
        )
        // The request runs on the io scheduler and its callbacks run on the main thread, where the
        // dialogs and finish() may be used.
        myService
            .toAddDataBodyForPost(token, httpMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<JsonObject> {
                override fun onSubscribe(d: Disposable) {
                    Log.i(TAG, "overHttpData onSubscribe: " + d);
                }

                // The Gson reply is reparsed with org.json. Reading status, msg or, on success,
                // data.id throws a JSONException when the key is missing; that is caught below,
                // before the local rows and builders are cleared.
                override fun onNext(jsonObject: JsonObject) {
                    try {
                        val json: JSONObject = JSONObject(jsonObject.toString())
                        Log.i(TAG, "overHttpData onNext: $jsonObject")
                        val status: Int = json.getInt("status")
                        json.getString("msg")
                        // Status 1 means success: the record id is kept for the report screen, and
                        // the finish dialog appears with the player paused.
                        if (status == 1) {
                            val mJSONObject: JSONObject =
                                json.getJSONObject("data")
                            record_id = mJSONObject.getInt("id")
                            musicPause()
                            showOverDialog()

                        } else {
                            // Any other status releases the player and closes the screen without
                            // the report.
                            releasePlay()
                            finish()
                        }
                        // 清空本地数据
                        basicDataDao!!.deleteAll()
                        // finish() does not return early, so the local rows and builders are
                        // cleared on both the success and the failure branch.
                        deleteStringBuildData()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                // A network or HTTP error keeps the local rows. A non-cancellable dialog offers a
                // retry or an exit.
                override fun onError(e: Throwable) {

                    val dialog: Dialog =
                        MyDialog.nonCancelDialog(this@MedTrainActivity, R.layout.nonetwork_dialog)
                    dialog.show()
                    val sure: View = dialog.findViewById(R.id.ok_sure)
                    sure.setOnClickListener(View.OnClickListener {
                        dialog.dismiss()
                        // Retry posts the same captured strings again; if the request fails again,
                        // a fresh dialog is shown.
                        overHttpData(
                            linerrays,
                            line_medrrays,
                            amprrays,
                            deltarrays,
                            thetarrays,
                            low_alpharrays,
                            high_alpharrays,
                            low_betarrays,
                            high_betarrays,
                            intenserrays,
                            delta_basicrrays,
                            theta_basicrrays,
                            low_alpha_basicrrays,
                            high_alpha_basicrrays,
                            low_beta_basicrrays,
                            high_beta_basicrrays,
                            low_gamma_basic_basicrrays,
                            middle_gamma_basicrrays
                        )
                    })
                    val export: View = dialog.findViewById(R.id.no_sure)
                    // Giving up releases the player and closes the screen with no upload and no
                    // report.
                    export.setOnClickListener(View.OnClickListener {
                        dialog.dismiss()
                        releasePlay()
                        finish()
                    })
                }

                override fun onComplete() {}
            })
    }

    /**
     * 重写返回键
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is taken over like the finish button: it freezes the countdown, pauses, and asks
        // for confirmation instead of closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isPlaying = false
            musicPause()
            showExitDialog()

            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Reads the saved token and ring code, subscribes to ring responses and broadcasts, and builds
     * every dialog before reading the launch extras. The dialogs must exist before the receiver
     * reads their isShowing state.
     */
    override fun initView(savedInstanceState: Bundle?) {
        QMUIStatusBarHelper.translucent(this) // 设置沉浸式

        token = SharedPreferencesUtil.getLoginToken(MyApplication.getInstance())
        ringCode = SharedPreferencesUtil.getRingCode(MyApplication.getInstance())
        // This listener is removed again in onDestroy.
        BleDataResponseListener.addDataParseListener(dataParseListener)
        bleConnectTools = BleConnectTools.getInstance(MyApplication.getInstance())
        regisBroadCastRecerver()
        initDialog()

        // The extras give the background image, the track URL, the session length and the section
        // id; section_id defaults to 0 and is sent with the upload.
        val intent: Intent? = intent
        if (intent != null) {
            backPic = intent.getStringExtra("background_pic")
            musicUrl = intent.getStringExtra("music_url")
            musicTime = intent.getIntExtra("music_time", 0)
            sectionId = intent.getIntExtra("section_id", 0)
            Log.i(TAG, "parma: " + backPic + "__" + musicUrl + "__" + musicTime)
            getDataBindingUtil()?.imgeBg?.let { Glide.with(MyApplication.getInstance()).load(backPic).into(it) }
            // The track is loaded only when the music_url extra is present; without it, onPrepared
            // never calls play, so the countdown never starts.
            musicUrl?.let { initMediaPlayer(it) }
        }
    }

    /**
     * Receives parsed ring replies. Only the power-off and power-level callbacks change this
     * screen; the open and close callbacks check for UiType.MEDTRAINLIST and only log.
     */
    private val dataParseListener: BleDataResponseListener.DataParseListener =
        object : BleDataResponseListener.DataParseListener {
            override fun openControlOkReponse(type: Int, bleName: String, ringPower: Int) {
                if (type == UiType.MEDTRAINLIST) {
                    Log.i(TAG, "openControlOkReponse: ")
                }
            }

            override fun closeControlOkReponse(type: Int, bleName: String) {
                if (type == UiType.MEDTRAINLIST) {
                    Log.i(TAG, "closeControlOkReponse: ")
                }
            }

            override fun openAllDataOkReponse(type: Int, bleName: String) {}
            override fun toyDisconnectOkReponse(type: Int) {
                Log.i(TAG, "dataparse_toyDisconnectOkReponse: $type")
            }

            override fun toyPowerOkReponse(type: Int, toyPower: Int, bleName: String) {
                Log.i(TAG, "dataparse_toyPowerOffOkReponse: $type" + "__$toyPower" + "__$bleName")
            }

            // A ring power-off during this screen's training stops the ticks, pauses the music and
            // shows the power-off dialog, whose OK button uploads what was recorded.
            override fun ringPowerOff(type: Int, bleName: String) {
                if (type == UiType.MEDTRAINLIST) {
                    handler.removeMessages(1800)
                    musicPause()
                    showPowerOffDialog()
                }
            }

            // The battery level is applied whatever the type, and the icon refreshes at once.
            override fun ringPowerOkReponse(type: Int, ringPower: Int, bleName: String) {
                ring_Power = ringPower
                updatePower()
                Log.i(
                    TAG, "dataparse_ringPowerOffOkReponse: $type" + "__$ringPower" + "__$bleName"
                )
            }
        }

    /**
     * Listens for the Bluetooth adapter state and for two app-defined actions: a ring disconnect
     * and a big-data sample broadcast.
     */
    private fun regisBroadCastRecerver() {
        val intentFilter: IntentFilter = IntentFilter()
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        intentFilter.addAction("RING_DISCONNECT_ACTION")
        intentFilter.addAction("RING_BIGDATA_ACTION_BROCAST")
        registerReceiver(mBroadcastReceiver, intentFilter)
    }

    /**
     * Handles adapter changes, ring disconnects and samples. Every branch runs on the main thread,
     * as a dynamically registered receiver does by default.
     */
    private val mBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action: String? = intent.getAction()
            if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                    BluetoothAdapter.STATE_OFF -> Log.i(TAG, "蓝牙开关正在关闭: ")
                    BluetoothAdapter.STATE_TURNING_ON -> Log.i(TAG, "蓝牙开关正在打开: ")
                    BluetoothAdapter.STATE_ON -> Log.i(TAG, "蓝牙开关已打开: ")
                    // Only the turning-off state interrupts the session. isPlaying stays true
                    // here, so the countdown is halted only by removing its pending messages.
                    BluetoothAdapter.STATE_TURNING_OFF -> {
                        Log.i(TAG, "TimerTask 蓝牙开关已关闭: ")
                        handler.removeMessages(1800)
                        musicPause()
                        showSwitchDialog()
                    }
                }
            } else if ("RING_DISCONNECT_ACTION" == action) {
                // If the switch, power-off or finish dialog is already up, the disconnect is
                // ignored so a second blocking dialog does not stack on top. The disconnect dialog
                // guards itself against being shown twice.
                if (switchDialog.isShowing || poweroffDialog.isShowing || overDialog.isShowing) { //有的话就不弹出来
                    Log.i(TAG, "有话框显示: havedialog")
                } else { //没有话框显示的话
                    Log.i(TAG, "对话框都没显示: nodialog")

                    handler.removeMessages(1800)
                    musicPause()
                    showDeviceDisconnectDialog()
                }
            } else if ("RING_BIGDATA_ACTION_BROCAST" == action) {
                // Each sample arrives as int extras, each defaulting to 0 when absent, plus the
                // BleDevice parcelable whose name is stored as the row's sn.
                intent.getIntExtra("type", 0)
                val delta_websocketdata = intent.getIntExtra("delta_websocketdata", 0)
                val theta_websocketdata = intent.getIntExtra("theta_websocketdata", 0)
                val low_alpha_websocketdata = intent.getIntExtra("low_alpha_websocketdata", 0)
                val high_alpha_websocketdata = intent.getIntExtra("high_alpha_websocketdata", 0)
                val low_beta_websocketdata = intent.getIntExtra("low_beta_websocketdata", 0)
                val high_beta_websocketdata = intent.getIntExtra("high_beta_websocketdata", 0)
                val low_gamma_websocketdata = intent.getIntExtra("low_gamma_websocketdata", 0)
                val middle_gamma_websocketdata =
                    intent.getIntExtra("middle_gamma_websocketdata", 0)
                val okDai = intent.getIntExtra("okDai", 0)
                val att: Int = intent.getIntExtra("att", 0)
                val med: Int = intent.getIntExtra("med", 0)
                val delta: Int = intent.getIntExtra("delta", 0)
                val theta: Int = intent.getIntExtra("theta", 0)
                val low_alpha: Int = intent.getIntExtra("low_alpha", 0)
                val high_alpha: Int = intent.getIntExtra("high_alpha", 0)
                val low_beta: Int = intent.getIntExtra("low_beta", 0)
                val high_beta: Int = intent.getIntExtra("high_beta", 0)
                val low_gamma: Int = intent.getIntExtra("low_gamma", 0)
                val middle_gamma: Int = intent.getIntExtra("middle_gamma", 0)
                val amp: Int = intent.getIntExtra("amp", 0)
                val bledevice: BleDevice? = intent.getParcelableExtra<BleDevice>("bledevice")

                // Collects the sample so it can be turned into the string arguments for
                // handerSendData.
                var mBasicData: BasicData = BasicData()
                mBasicData?.bleDevice = bledevice
                mBasicData?.delta_websocketdata = delta_websocketdata
                mBasicData?.theta_websocketdata = theta_websocketdata
                mBasicData?.low_alpha_websocketdata = low_alpha_websocketdata
                mBasicData?.high_alpha_websocketdata = high_alpha_websocketdata
                mBasicData?.low_beta_websocketdata = low_beta_websocketdata
                mBasicData?.high_beta_websocketdata = high_beta_websocketdata
                mBasicData?.low_gamma_websocketdata = low_gamma_websocketdata
                mBasicData?.middle_gamma_websocketdata = middle_gamma_websocketdata
                mBasicData?.okDai = okDai
                mBasicData?.att = att
                mBasicData?.med = med
                Log.i(TAG, "onCharacteristicChanged: med==$med")
                mBasicData?.delta = delta
                mBasicData?.theta = theta
                mBasicData?.low_alpha = low_alpha
                mBasicData?.high_alpha = high_alpha
                mBasicData?.low_beta = low_beta
                mBasicData?.high_beta = high_beta
                mBasicData?.low_gamma = low_gamma
                mBasicData?.middle_gamma = middle_gamma
                mBasicData?.amp = amp

                // Samples that arrive while isPlaying is false (before playback starts, or while
                // the exit dialog is open) are neither charted nor stored. Only samples during
                // play reach the upload.
                if (isPlaying) {
                    // okDai 0 shows the worn icon; any other value shows the not-worn icon.
                    if (okDai == 0) { // 0有佩戴，1没佩戴
                        getDataBindingUtil()?.okdaiImg?.setImageBitmap(
                            BitmapFactory.decodeResource(
                                resources, R.mipmap.ring_okdai_img
                            )
                        )
                    } else {
                        getDataBindingUtil()?.okdaiImg?.setImageBitmap(
                            BitmapFactory.decodeResource(
                                resources, R.mipmap.no_okdai_img
                            )
                        )
                    }
                    // The x coordinate advances for every playing sample, worn or not, so time on
                    // the chart stays even.
                    lineX++
                    Log.i(TAG, "parseBigData: x==$lineX " + med)

                    // While the ring is not worn, 0 is plotted instead of the relaxation value.
                    if (okDai == 0) { // 0有佩戴，1没佩戴
                        values.add(Entry(lineX.toFloat(), med.toFloat()))
                    } else {
                        values.add(Entry(lineX.toFloat(), 0.toFloat()))
                    }

                    getDataBindingUtil()?.chart?.let { setLineChartData(it, values) }

                    // The view model receives med and att zeroed when the ring is not worn,
                    // together with the latest battery level and wear flag; postValue delivers
                    // them to its observers.
                    getDataBindingUtil()?.vm?.let {
                        val mdata: RingData = RingData()
                        if (okDai == 0) {
                            mdata.med = med
                            mdata.att = att
                        } else {
                            mdata.med = 0
                            mdata.att = 0
                        }

                        Log.i(TAG, "bigDataReponsedd: $med")
                        mdata.ringpower = ring_Power
                        mdata.okDai = okDai
                        it.ringData.postValue(mdata)
                    }

                    // 焦虑值 （100 - 放松度）（100 - 放松度）/ 100
                    val anxietyValue: Int = (100 - mBasicData?.med!!) * (100 - mBasicData?.med!!) / 100
                    // Anxiety is (100 - med) squared, divided by 100 in integer arithmetic: med 70
                    // gives 30 * 30 / 100 = 9, med 0 gives 100, med 100 gives 0. The arguments are
                    // positional, so att lands in the line parameter and med in line_med.
                    handerSendData(
                        token,
                        bledevice?.getName()!!,
                        "" + mBasicData.delta_websocketdata,
                        "" + mBasicData.theta_websocketdata,
                        "" + mBasicData.low_alpha_websocketdata,
                        "" + mBasicData.high_alpha_websocketdata,
                        "" + mBasicData.low_beta_websocketdata,
                        "" + mBasicData.high_beta_websocketdata,
                        "" + mBasicData.low_gamma_websocketdata,
                        "" + mBasicData.middle_gamma_websocketdata,
                        "" + mBasicData.theta,  // 传这个theta
                        "" + mBasicData.high_beta,
                        "" + mBasicData.med,   // 传这个放松度
                        "" + mBasicData.amp,
                        "" + mBasicData.high_alpha,
                        "" + mBasicData.att, // 传这个注意力
                        "" + mBasicData.low_beta,
                        "" + mBasicData.delta,
                        "" + mBasicData.low_alpha,
                        "" + anxietyValue
                    )
                }
            }
        }
    }

    /**
     * Maps one sample onto a DBDataBean and stores it through the view model. The DAO table then
     * holds one row per playing sample until an upload reply or onDestroy clears it.
     */
    private fun handerSendData(
        db_token: String?,
        sn: String?,
        delta_websocketdata: String?,
        theta_websocketdata: String?,
        low_alpha_websocketdata: String?,
        high_alpha_websocketdata: String?,
        low_beta_websocketdata: String?,
        high_beta_websocketdata: String?,
        low_gamma_websocketdata: String?,
        middle_gamma_websocketdata: String?,
        theta: String?,
        high_beta: String?,
        line_med: String?,
        amp: String?,
        high_alpha: String?,
        line: String?,
        low_beta: String?,
        delta: String?,
        low_alpha: String?,
        anxietyValue: String?
    ) { // 把数据插入到数据库中=> 然后再拿出来请求服务器
        // The *_websocketdata values go into the *_basic columns; the plain band values go into
        // the unsuffixed columns.
        val dataBean: DBDataBean = DBDataBean()
        dataBean.sn = sn
        dataBean.amp = amp
        dataBean.delta = delta
        dataBean.delta_basic = delta_websocketdata
        dataBean.high_alpha = high_alpha
        dataBean.high_alpha_basic = high_alpha_websocketdata
        dataBean.high_beta = high_beta
        dataBean.high_beta_basic = high_beta_websocketdata
        dataBean.intense = anxietyValue // 焦虑值
        dataBean.line = line   // 专注力
        dataBean.line_med = line_med // 放松度
        dataBean.low_alpha = low_alpha
        dataBean.low_alpha_basic = low_alpha_websocketdata
        dataBean.low_beta = low_beta
        dataBean.low_beta_basic = low_beta_websocketdata
        dataBean.low_gamma_basic = low_gamma_websocketdata
        dataBean.middle_gamma_basic = middle_gamma_websocketdata
        dataBean.theta = theta
        dataBean.theta_basic = theta_websocketdata
        dataBean.token = db_token
        // The three extend fields are always written as empty strings.
        dataBean.extend1 = ""
        dataBean.extend2 = ""
        dataBean.extend3 = ""
        Log.i(
            TAG,
            "RingDataHandler_handleMessage  插入到数据库: " + "和谐度：" + amp + "__专注力：" + line + "__放松度：" + line_med
        )
        // Nothing is stored if the DAO has not been assigned yet.
        basicDataDao?.let { viewModel.insertDBData(it, dataBean) }
    }

    /**
     * Maps ring_Power to one of nine battery icons. For example, 55 falls in the 50 to 69 bucket
     * (game_power5), and exactly 100 gives game_power1. A value of 0 or less, or above 100,
     * matches no bucket and leaves the current icon unchanged.
     */
    private fun updatePower() {
        val multibinding: MedTrainActivityBinding? = getDataBindingUtil()
        var powerImg: Int? = null
        if (ring_Power > 0 && ring_Power < 20) {
            powerImg = R.mipmap.game_power9
        } else if (ring_Power >= 20 && ring_Power < 30) {
            powerImg = R.mipmap.game_power8
        } else if (ring_Power >= 30 && ring_Power < 40) {
            powerImg = R.mipmap.game_power7
        } else if (ring_Power >= 40 && ring_Power < 50) {
            powerImg = R.mipmap.game_power6
        } else if (ring_Power >= 50 && ring_Power < 70) {
            powerImg = R.mipmap.game_power5
        } else if (ring_Power >= 70 && ring_Power < 80) {
            powerImg = R.mipmap.game_power4
        } else if (ring_Power >= 80 && ring_Power < 90) {
            powerImg = R.mipmap.game_power3
        } else if (ring_Power >= 90 && ring_Power < 100) {
            powerImg = R.mipmap.game_power2
        } else if (ring_Power == 100) {
            powerImg = R.mipmap.game_power1
        }
        if (powerImg != null) {
            multibinding?.powerImg?.setImageBitmap(BitmapFactory.decodeResource(resources, powerImg))
        }
    }

    /**
     * Builds every dialog once, for reuse. The Bluetooth-off, ring-disconnect and power-off
     * dialogs share one rule: OK closes the dialog and uploads the rows stored so far, and the
     * session does not resume.
     */
    private fun initDialog() { //蓝牙开关连接断开
        switchDialog = MyDialog.noCancelDialogNoFullScreen(this, R.layout.offbleswitch_dialog)
        val switchSure: View = switchDialog.findViewById(R.id.ok_sure)
        switchSure.setOnClickListener(View.OnClickListener {
            dismissSwitchDialog()
            viewModel.getDBData(basicDataDao!!, ringCode)
        })
        deviceDisconnectDialog =
            MyDialog.noCancelDialogNoFullScreen(this, R.layout.ring_disconnect_dialog)
        val ringSure: View = deviceDisconnectDialog.findViewById(R.id.ok_sure)
        ringSure.setOnClickListener(View.OnClickListener {
            dismissDeviceDisconnectDialog()
            viewModel.getDBData(basicDataDao!!, ringCode)
        })
        poweroffDialog = MyDialog.noCancelDialogNoFullScreen(this, R.layout.poweroff_dialog)
        val poweroffSure: View = poweroffDialog.findViewById(R.id.ok_sure)
        poweroffSure.setOnClickListener(View.OnClickListener {
            dismissPowerOffDialog()
            viewModel.getDBData(basicDataDao!!, ringCode)
        })
        failDialog = MyDialog.noCancelDialogNoFullScreen(this, R.layout.fail_dialog)
        val failSure: View = failDialog.findViewById(R.id.ok_sure)
        // The connect-failure dialog only closes itself.
        failSure.setOnClickListener(View.OnClickListener { dismissConnectFailDialog() })
        exitDialog = MyDialog.noCancelDialogNoFullScreen(this, R.layout.exit_dialog)
        val exitSureBtn: View = exitDialog.findViewById(R.id.ok_sure)
        // 点击确定结束训练并上传数据
        exitSureBtn.setOnClickListener(View.OnClickListener {
            // Confirming the exit stops the ticks, sends the ring its close command, and requests
            // the stored rows for upload.
            dismissExitDialog()
            handler.removeMessages(1800)
            sendOverCmd()
            // 获取数据库的数据再请求
            viewModel.getDBData(basicDataDao!!, ringCode)
        })
        val exitNoBtn: View = exitDialog.findViewById(R.id.no_sure)
        exitNoBtn.setOnClickListener(View.OnClickListener {
            // Cancelling the exit sets isPlaying again before restarting the tick chain, so the
            // first tick is counted, and then resumes the music.
            isPlaying = true;
            handler.removeMessages(1800)
            handler.sendEmptyMessage(1800)
            musicReStart()
            dismissExitDialog()
        })
        overDialog = MyDialog.noCancelDialogNoFullScreen(this, R.layout.over_dialog)
        val okSureBtn: View = overDialog.findViewById(R.id.ok_sure)
        // After a successful upload, OK releases the player and opens the report screen with
        // record_id and game_type 2, then closes this screen.
        okSureBtn.setOnClickListener(View.OnClickListener {
            dismissOverDialog()
            dismissDeviceDisconnectDialog()
            releasePlay()
            val intent: Intent =
                Intent(this@MedTrainActivity, NewGameReportActivity::class.java)
            intent.putExtra("record_id", "" + record_id)
            intent.putExtra("game_type", 2)
            startActivity(intent)
            finish()
        })
    }

    /**
     * Sends the HEAD / Ring_CMD_CLOSE command to the device registered under the saved ring code.
     */
    private fun sendOverCmd() { // 发送结束命令
        bleConnectTools.sendCmdToMcuByRing(
            bleConnectTools.getConnectNameAndDevice(ringCode),
            BleConnectTools.HEAD,
            BleConnectTools.Ring_CMD_CLOSE,
            false
        )
    }

    /**
     * 初始化折线图
     * @param chart
     */
    private fun initLineChart(chart: LineChart) {
        // The chart is display-only: touch, grid, borders, legend and description are off, and
        // both axes are hidden with transparent text.
        chart.setDrawGridBackground(false)
        chart.setTouchEnabled(false)
        chart.setViewPortOffsets(0f, 0f, 0f, 0f)
        chart.setNoDataText("")
        chart.setDoubleTapToZoomEnabled(false) //双击缩放效果
        chart.setExtraBottomOffset(10f)
        chart.setDrawBorders(false)


        val description: Description = Description()
        description.isEnabled = false
        chart.setDescription(description)


        //隐藏XY轴及其刻度及数值
        chart.legend.isEnabled = false
        val leftAxis: YAxis = chart.axisLeft
        val rightAxis: YAxis = chart.axisRight
        rightAxis.setDrawAxisLine(false)
        rightAxis.isEnabled = false
        val xAxis: XAxis = chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // Assigns the x-axis range field directly rather than through a setter.
        xAxis.mAxisRange = 14.5f
        xAxis.textColor = Color.TRANSPARENT
        xAxis.textSize = 12f
        xAxis.setDrawGridLines(false) //不绘制网格
        xAxis.setDrawAxisLine(false) //不绘制轴线
        xAxis.granularity = 1f
        //x轴每个数值间隔1
        xAxis.axisMinimum = -0.5f
        xAxis.setAvoidFirstLastClipping(true) // 设置指定第一个和最后一个标签是否应该在坐标线内绘制。
        leftAxis.setDrawAxisLine(false) //不显示Y轴
        leftAxis.isEnabled = false
        leftAxis.setDrawGridLines(false) // 不绘制网格
        leftAxis.gridColor = Color.TRANSPARENT
        leftAxis.textColor = Color.TRANSPARENT
        leftAxis.textSize = 12f
        leftAxis.textColor = Color.TRANSPARENT
        leftAxis.granularity = 1f
        //y轴每个数值间隔1
        leftAxis.axisMaximum = 100f
        // The y axis is fixed at 0 to 100, so the scale does not change as points arrive.
        leftAxis.axisMinimum = 0f
        leftAxis.setLabelCount(5, false)
        // A custom renderer replaces the default one; its line color is the same #20E2FF used for
        // the data set.
        val renderer = MyLineChartRenderer(chart, chart.animator, chart.viewPortHandler)
        renderer.setHeartLine(
            0,
            80,
            100,
            intArrayOf(
                Color.parseColor("#20E2FF"),
                Color.parseColor("#20E2FF"),
                Color.parseColor("#20E2FF"),
                Color.parseColor("#20E2FF")
            )
        )
        chart.setRenderer(renderer)
    }

    /**
     * 在已经初始化好的折线图中设置数据
     * @param chart
     * @param values
     */
    private fun setLineChartData(chart: LineChart, values: ArrayList<Entry>) {
        // Called on every playing sample with the whole point list. The first call creates and
        // styles the data set; later calls reuse data set 0 and swap in the list.
        val lineDataSet: LineDataSet
        // The update branch keeps the style set on the first call and only refreshes values,
        // notifies the chart and scrolls.
        if (chart.getData() != null && (chart.getData() as LineData).dataSetCount > 0) {
            Log.i(TAG, "setLineChartData: 11")
            lineDataSet = (chart.getData() as LineData).getDataSetByIndex(0) as LineDataSet
            lineDataSet.values = values
            lineDataSet.setDrawCircles(false)
            lineDataSet.setDrawValues(false) // 不绘制个点数值
            lineDataSet.setDrawFilled(false)
            // Minimum and maximum both set to 50 fix the visible window at 50 x units, about the
            // last 50 samples.
            chart.setVisibleXRangeMinimum(50f);
            chart.setVisibleXRangeMaximum(50f);
            (chart.getData() as LineData).notifyDataChanged()
            chart.notifyDataSetChanged()
            // Scrolls to the x equal to the entry count; since lineX starts at 1 and every entry
            // adds one, this is the newest point's x.
            chart.moveViewToX(lineDataSet.entryCount.toFloat())
        } else {
            Log.i(TAG, "setLineChartData: 22")
            // The first data set gets no label, a 1.5 px #20E2FF line drawn as a horizontal Bezier
            // curve, and no circles, values or fill.
            lineDataSet = LineDataSet(values, "")
            chart.setVisibleXRangeMinimum(50f);
            chart.setVisibleXRangeMaximum(50f);
            // 设置折线的颜色
            lineDataSet.color = Color.parseColor("#20E2FF")
            lineDataSet.lineWidth = 1.5f // 线条宽度

            // 设置为贝塞尔曲线效果++设置当前模式为贝塞尔模式
            lineDataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER


            lineDataSet.setDrawCircles(false)
            lineDataSet.setDrawValues(false) // 不绘制点上面的数值
            lineDataSet.setDrawHorizontalHighlightIndicator(false)
            lineDataSet.setDrawFilled(false)
            lineDataSet.enableDashedHighlightLine(10f, 10f, 1f) //点击后的高亮线的显示样式
            lineDataSet.setHighLightColor(Color.parseColor("#20E2FF")) //设置点击交点后显示高亮线的颜色
            lineDataSet.highlightLineWidth = 1f

            // Wrapping the single data set in LineData and assigning it makes later calls take the
            // update branch.
            val lineData = LineData(lineDataSet as ILineDataSet)
            chart.data = lineData
        }
        chart.invalidate()
    }

    /**
     * Each show and dismiss helper checks isShowing first, so calling it twice neither stacks nor
     * errors.
     */
    private fun showSwitchDialog() {
        if (!switchDialog.isShowing) {
            switchDialog.show()
        }
    }

    private fun dismissSwitchDialog() {
        if (switchDialog.isShowing) {
            switchDialog.dismiss()
        }
    }

    private fun showDeviceDisconnectDialog() {
        if (!deviceDisconnectDialog.isShowing) {
            deviceDisconnectDialog.show()
        }
    }

    private fun dismissDeviceDisconnectDialog() {
        if (deviceDisconnectDialog.isShowing) {
            deviceDisconnectDialog.dismiss()
        }
    }

    private fun showPowerOffDialog() {
        if (!poweroffDialog.isShowing) {
            poweroffDialog.show()
        }
    }

    private fun dismissPowerOffDialog() {
        if (poweroffDialog.isShowing) {
            poweroffDialog.dismiss()
        }
    }

    private fun showConnectFailDialog() {
        if (!failDialog.isShowing) {
            failDialog.show()
        }
    }

    private fun dismissConnectFailDialog() {
        if (failDialog.isShowing) {
            failDialog.dismiss()
        }
    }

    private fun showExitDialog() {
        if (!exitDialog.isShowing) {
            exitDialog.show()
        }
    }

    private fun dismissExitDialog() {
        if (exitDialog.isShowing) {
            exitDialog.dismiss()
        }
    }

    private fun showOverDialog() {
        if (!overDialog.isShowing) {
            overDialog.show()
        }
    }

    /**
     * Shows the finish dialog under the same guard as showOverDialog.
     */
    private fun power_textshowOverDialog() {
        if (!overDialog.isShowing) {
            overDialog.show()
        }
    }

    private fun dismissOverDialog() {
        if (overDialog.isShowing) {
            overDialog.dismiss()
        }
    }


    /**
     * Teardown order: data listener, ring connection, receiver, payload builders, stored rows,
     * pending ticks, the player, then the isJumpTrained flag on MedTrainListActivity.
     */
    override fun onDestroy() {
        super.onDestroy()
        BleDataResponseListener.removeDataParseListener(dataParseListener)
        // Drops the connection to the ring found by the saved ring code and clears the stored
        // name-and-device entry.
        bleConnectTools.disconnectAllRing(bleConnectTools.getConnectNameAndDevice(ringCode))
        bleConnectTools.setConnectNameAndDeviceNull()
        unregisterReceiver(mBroadcastReceiver)
        deleteStringBuildData()
        // Rows still in the table are deleted whether or not they were uploaded.
        basicDataDao?.deleteAll()
        handler.removeMessages(1800)
        releasePlay()
        MedTrainListActivity.isJumpTrained = false
    }

    /**
     * Empties all eighteen builders in place. It runs before each rebuild, after each upload
     * reply, and on destroy.
     */
    private fun deleteStringBuildData() {
        linerrays.delete(0, linerrays.length)
        line_medrrays.delete(0, line_medrrays.length)
        amprrays.delete(0, amprrays.length)
        deltarrays.delete(0, deltarrays.length)
        thetarrays.delete(0, thetarrays.length)
        low_alpharrays.delete(0, low_alpharrays.length)
        high_alpharrays.delete(0, high_alpharrays.length)
        low_betarrays.delete(0, low_betarrays.length)
        high_betarrays.delete(0, high_betarrays.length)
        intenserrays.delete(0, intenserrays.length)
        delta_basicrrays.delete(0, delta_basicrrays.length)
        theta_basicrrays.delete(0, theta_basicrrays.length)
        low_alpha_basicrrays.delete(0, low_alpha_basicrrays.length)
        high_alpha_basicrrays.delete(0, high_alpha_basicrrays.length)
        low_beta_basicrrays.delete(0, low_beta_basicrrays.length)
        high_beta_basicrrays.delete(0, high_beta_basicrrays.length)
        low_gamma_basic_basicrrays.delete(0, low_gamma_basic_basicrrays.length)
        middle_gamma_basicrrays.delete(0, middle_gamma_basicrrays.length)
    }
}
