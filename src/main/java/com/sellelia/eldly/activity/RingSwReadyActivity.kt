/*
 * Drives a screen that finds the BLE device whose name equals the stored ring code, connects to it
 * and, once the ring accepts the start-control command, opens RingSwTrainActivity. The start
 * button leads through a confirm dialog to a scan. onScanning picks the matching device, connect
 * passes it to the shared BleConnectTools, and onConnectSuccess requests notifications and starts
 * StartSendCmdTimerTask. Incoming bytes go from onCharacteristicChanged to DetectResponseDataUtil,
 * and dataParseListener reacts to the parsed responses. Connect failures, a missed scan,
 * disconnects, Bluetooth turning off and ring power-off stop both timer tasks and show a matching
 * dialog, with isConnected, isScaned and okDai carrying state between callbacks.
 */
package com.sellelia.eldly.activity

import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.utils.HexUtil
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.sellelia.eldly.MyApplication
import com.sellelia.eldly.R
import com.sellelia.eldly.ble.BleConnectTools
import com.sellelia.eldly.ble.BleDataResponseListener
import com.sellelia.eldly.ble.DetectResponseDataUtil
import com.sellelia.eldly.ble.OverSendCmdTimerTask
import com.sellelia.eldly.ble.StartSendCmdTimerTask
import com.sellelia.eldly.ble.UiType
import com.sellelia.eldly.databinding.RingswReadyActivityBinding
import com.sellelia.eldly.tools.MyDialog
import com.sellelia.eldly.tools.MyToast
import com.sellelia.eldly.tools.SharedPreferencesUtil
import com.sellelia.eldly.tools.ToolUtil

/**
 * Every callback here that has a body first checks that its type argument equals
 * UiType.RINGSWREADY, and it ignores events carrying any other type.
 */
class RingSwReadyActivity : BaseKotlinActivity<RingswReadyActivityBinding>(),
    BleConnectTools.BleConnectCallBack,
    StartSendCmdTimerTask.StartSendCmdCallBack,
    OverSendCmdTimerTask.OverSendCmdCallBack {
    private var mBluetoothAdapter: BluetoothAdapter? = null
    /**
     * Set true only in openControlOkReponse. It is cleared on connect failure, a missed scan, a
     * disconnect, no reply to the fast-connect command, ring power-off and Bluetooth turning off.
     */
    private var isConnected = false
    private var bleConnectTools: BleConnectTools? = null
    /**
     * Starts at -1 and is overwritten from the okDai extra of RING_BIGDATA_ACTION_BROCAST, which
     * gives 0 when that extra is absent. isOkDai proceeds only on 0, so until such a broadcast
     * arrives the okDaiDialog is shown instead.
     */
    private var okDai = -1
    private var startSendCmdTimerTask: StartSendCmdTimerTask? = null
    private var overSendCmdTimerTask: OverSendCmdTimerTask? = null
    /**
     * Set by onScanning on a name match, then read and reset by onScanFinished. A scan that ends
     * with it still false counts as a failed search.
     */
    private var isScaned = false
    private lateinit var switchDialog: Dialog
    private lateinit var poweroffDialog: Dialog
    private lateinit var readyConnectDialog: Dialog
    private lateinit var connectDialog: Dialog
    private lateinit var failDialog: Dialog
    /**
     * Filled in initView: ringCode and swCode come from SharedPreferencesUtil and swUUid from the
     * uuid intent extra. ringCode is the exact device name onScanning waits for and the key passed
     * to getConnectNameAndDevice.
     */
    private var ringCode: String = ""
    private var swCode: String = ""
    private var swUUid: String = ""
    private lateinit var okDaiDialog:Dialog
    private lateinit var deviceDisconnectDialog:Dialog

    override fun onLeScan(bleDevice: BleDevice?, type: Int) {}

    /**
     * Matches only on exact equality with ringCode, so an empty ringCode or a nameless device
     * never matches. The device is stored in BleConnectTools before anything else, so later
     * lookups by ringCode find it; then the scan is cancelled and isScaned is set before
     * connecting.
     */
    override fun onScanning(bleDevice: BleDevice?, type: Int) {
        if (bleDevice!=null&&!TextUtils.isEmpty(bleDevice.name)&&
            !TextUtils.isEmpty(ringCode)&&bleDevice.name==ringCode&&type==UiType.RINGSWREADY){
            bleConnectTools!!.setConnectNameAndDevice(bleDevice.name,bleDevice)
            BleManager.getInstance().cancelScan()
            isScaned = true
            Log.i(TAG,"OneCmdTimerTask: 扫描到了__${bleDevice.name}信号值:${bleDevice.rssi}")
            connect(bleDevice,type)
        }
    }

    /**
     * The connect request runs 200 ms later from a runnable posted on the start button, so it is
     * issued after cancelScan.
     */
    private fun connect(mBleDevice: BleDevice, type: Int) {
        dataBindingUtil?.startBtn?.postDelayed({
            Log.i(TAG,"OneCmdTimerTask: 去连接:$type")
            bleConnectTools!!.setBleDeviceConnect(mBleDevice,type)
        },200)
    }

    /**
     * Disconnects whatever is stored under ringCode, shows the failure dialog 100 ms later and
     * stops both timer tasks so neither keeps running for this link.
     */
    override fun onConnectFail(bleDevice: BleDevice?, type: Int, exception: BleException?) {
        if (type== UiType.RINGSWREADY){
            Log.i(TAG,"OneCmdTimerTask onConnectFail: ${bleDevice!!.name}__$type")
            dismissConnectDialog()
            bleConnectTools?.sendCmdDisConnect(
                bleConnectTools!!.getConnectNameAndDevice(
                    ringCode
                )
            )
            dataBindingUtil?.startBtn?.postDelayed({
                Log.i(TAG,"OneCmdTimerTask showFailDialog: ")
                showConnectFailDialog()
            },100)
            isConnected = false
            startSendCmdTimerTask?.stop()
            overSendCmdTimerTask?.stop()
        }
    }

    override fun onConnectSuccess(
        bleDevice: BleDevice?,
        type: Int,
        gatt: BluetoothGatt?,
        status: Int
    ) {

        if (bleDevice!=null){
            // Nothing happens unless checkCharAndSetNotify succeeds for this device name. The gatt
            // is then kept in the static BleConnectTools.mBluetoothGatt.
            if (bleConnectTools!!.checkCharAndSetNotify(bleDevice.name)&&type== UiType.RINGSWREADY){
                Log.i(TAG,"OneCmdTimerTask 连接成功: ${bleDevice.name}$type")
                BleConnectTools.mBluetoothGatt=gatt
                //1 = CONNECTION_PRIORITY_HIGH，高优先级快速连接
                if (Build.VERSION.SDK_INT>=26){
                    val requestConnectionPriority = gatt!!.requestConnectionPriority(1)
                    // On API 26 and up, this also asks for the LE 2M PHY for both transmit and
                    // receive.
                    gatt.setPreferredPhy(BluetoothDevice.PHY_LE_2M_MASK,BluetoothDevice.PHY_LE_2M_MASK,0)
                    Log.i(TAG,"OneCmdTimerTask 设置速度: $requestConnectionPriority")
                }
                bleDeviceNotify(bleDevice.name,type)
                // Commands start 600 ms after the first notify request, which is after the second
                // notify that bleDeviceNotify schedules at 300 ms. For example: first notify at
                // t=0, second at t=300, first command at t=600. An empty swUUid only produces a
                // toast and nothing is sent.
                dataBindingUtil?.startBtn?.postDelayed({
                    Log.i(TAG,"OneCmdTimerTask: 开始发送指令")
                    if (startSendCmdTimerTask!=null){
                        if (TextUtils.isEmpty(swUUid)){
                            MyToast.showModelToast(this,"uuid为空")
                        }else{
                            startSendCmdTimerTask?.start(1,bleDevice.name,UiType.RINGSWREADY,swUUid,swCode)
                        }
                    }
                },600)
            }
        }
    }

    override fun onDisConnected(
        isActiveDisConnected: Boolean,
        type: Int,
        bleDevice: BleDevice?,
        gatt: BluetoothGatt?,
        status: Int
    ) {
        if (type==UiType.RINGSWREADY){
            Log.i(TAG,"OneCmdTimerTask onDisConnected: ${isActiveDisConnected}__$type")
            // A disconnect this app did not start, with status 0 or 8 while Bluetooth is still on,
            // is announced app-wide with RING_DISCONNECT_ACTION. Every other case only logs.
            if (!isActiveDisConnected&&(status == 0||status==8)&&
                mBluetoothAdapter!!.isEnabled){
                Log.i(TAG,"onDisConnected1: 断开111")
                val intent =
                    Intent("RING_DISCONNECT_ACTION")
                MyApplication.getInstance().sendBroadcast(intent)
            }else{
                Log.i(TAG,"onDisConnected1: 断开222")
            }
            isConnected = false
            // A visible connectDialog means the link dropped while connecting, so it is swapped
            // for the failure dialog. Otherwise the dialogs are left as they are.
            if (connectDialog.isShowing()) {
                dismissConnectDialog()
                showConnectFailDialog()
            }
            startSendCmdTimerTask?.stop()
            overSendCmdTimerTask?.stop()
        }
    }

    override fun onScanFinished(scanResultList: MutableList<BleDevice>?, type: Int) {
        if (type==UiType.RINGSWREADY){
            // Without a match from onScanning the search counts as failed: the stored device is
            // disconnected, and the failure dialog appears 100 ms later, but only while Bluetooth
            // is on.
            if (!isScaned){
                Log.i(TAG,"OneCmdTimerTask : 没有扫描到--type:$type")
                isConnected = false
                dismissConnectDialog()
                bleConnectTools!!.sendCmdDisConnect(bleConnectTools!!.getConnectNameAndDevice(ringCode))
                if (mBluetoothAdapter!!.isEnabled){
                    dataBindingUtil?.startBtn?.postDelayed({
                        Log.i(TAG,"OneCmdTimerTask showFailDialog: ")
                        showConnectFailDialog()
                    },100)
                }
            }else{
                // Clears the flag so the next scan starts from false.
                isScaned = false
                Log.i(TAG,"OneCmdTimerTask : 扫描到--type:$type"   +"__"+
                        BleManager.getInstance().isConnected(bleConnectTools!!.getConnectNameAndDevice(ringCode)))
            }
        }
    }

    override fun overPauseControl(name: String?) {

    }

    override fun overCloseData(name: String?) {

    }

    override fun overCloseControl(name: String?) {

    }

    override fun onCharacteristicChanged(
        ring_Device: BleDevice?,
        data: ByteArray?,
        type: Int
    ) {
        // Only data from a device that BleManager reports as connected is used. The bytes become a
        // hex string, which is passed to DetectResponseDataUtil together with both timer tasks.
        if (BleManager.getInstance().isConnected(ring_Device)&&type==UiType.RINGSWREADY){
            val cisticData = HexUtil.formatHexString(data)
                Log.i(TAG,"onCisticChanged&&&: $cisticData")

            DetectResponseDataUtil.getInstance(MyApplication.getInstance())
                .detectResponseData(type,ring_Device,cisticData,startSendCmdTimerTask,overSendCmdTimerTask)
        }

    }

    /**
     * Unlike startControlCmdNoReponse, this handler also clears isConnected.
     */
    override fun fastConnectNoReponse(name: String?, type: Int) {
        if (type==UiType.RINGSWREADY){
            Log.i(TAG,"fastConnectNoReponse:快速连接命令无响应 ：${name}__$type")
            startSendCmdTimerTask?.stop()
            overSendCmdTimerTask?.stop()
            isConnected = false
            showConnectFailDialog()
        }

    }

    /**
     * Leaves isConnected unchanged; it only stops both tasks and shows the failure dialog.
     */
    override fun startControlCmdNoReponse(name: String?, type: Int) {
        if (type==UiType.RINGSWREADY){
            Log.i(TAG,"startControlCmdNoReponse:开启脑控命令无响应： ${name}__$type")
            startSendCmdTimerTask?.stop()
            overSendCmdTimerTask?.stop()
            showConnectFailDialog()
        }
    }

    override fun onNotifySuccess(bleDevice: BleDevice?, type: Int) {

    }

    override fun getLayout(): Int=R.layout.ringsw_ready_activity

    /**
     * Wires the buttons through ToolUtil.throttleClick, creates each timer task once and registers
     * both the broadcast receiver and dataParseListener. onDestroy removes the last two.
     */
    override fun initData() {
        // The start button checks in order. With no adapter it shows a toast. With Bluetooth off
        // it asks the system to enable it under request code 102. When already connected it goes
        // straight to isOkDai. Otherwise readyConnectDialog asks for confirmation before scanning.
        ToolUtil.throttleClick(dataBindingUtil?.startBtn){
            if (mBluetoothAdapter == null) {
                Toast.makeText(this, R.string.ble_not_supported, Toast.LENGTH_SHORT).show()
                return@throttleClick
            }
            if (!mBluetoothAdapter!!.isEnabled){
                Log.i(TAG,"bleswitch: 去打开蓝牙开关")
                startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 102)
            }else{
                if (isConnected){
                    isOkDai()
                }else{
                    showReadyConnectDialog()
                }
            }
        }
        ToolUtil.throttleClick(dataBindingUtil?.backRoot){
            finish()
        }
        // The null checks keep an existing task, and its listener, from being replaced.
        if (startSendCmdTimerTask==null){
            startSendCmdTimerTask = StartSendCmdTimerTask(MyApplication.getInstance())
            startSendCmdTimerTask!!.setStartSendCmdListener(this)
        }
        if (overSendCmdTimerTask==null){
            overSendCmdTimerTask = OverSendCmdTimerTask(MyApplication.getInstance())
            overSendCmdTimerTask!!.setOverSendCmdListener(this)
        }
        regisBroadCastRecerver()
        BleDataResponseListener.addDataParseListener(dataParseListener)
    }

    override fun initView(savedInstanceState: Bundle?) {
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        ringCode = SharedPreferencesUtil.getRingCode(MyApplication.getInstance())
        swCode = SharedPreferencesUtil.getSwCode(MyApplication.getInstance());
        // The starting intent must carry a uuid string extra; the !! throws at start otherwise.
        swUUid = intent.getStringExtra("uuid")!!
        Log.i(TAG,"initView:uuid: $swUUid")
        initBluetooth()
        intDialog()
    }

    /**
     * Builds each dialog once with MyDialog.noCancelDialogNoFullScreen. The show and dismiss
     * helpers below only toggle these instances.
     */
    private fun intDialog() {
        switchDialog = MyDialog.noCancelDialogNoFullScreen(this, R.layout.offbleswitch_dialog)
        switchDialog.findViewById<View>(R.id.ok_sure)?.setOnClickListener{
            dismissSwitchDialog()
        }
        poweroffDialog = MyDialog.noCancelDialogNoFullScreen(this, R.layout.poweroff_dialog)
        poweroffDialog.findViewById<View>(R.id.ok_sure)?.setOnClickListener{
            dismissPowerOffDialog()
        }
        readyConnectDialog = MyDialog.noCancelDialogNoFullScreen(this, R.layout.ready_connect_dialog)
        // Confirming re-checks isConnected. When not connected, it shows connectDialog and starts
        // a scan tagged RINGSWREADY, whose results come back through onScanning and
        // onScanFinished.
        readyConnectDialog.findViewById<View>(R.id.ok_sure)?.setOnClickListener {
            dismissReadyConnectDialog()
            if (isConnected){
                isOkDai()
            }else{
                showConnectDialog()
                bleConnectTools!!.setBleDeviceScan(UiType.RINGSWREADY)
            }
        }
        connectDialog = MyDialog.noCancelDialogNoFullScreen(this, R.layout.connect_dialog)
        failDialog = MyDialog.noCancelDialogNoFullScreen(this, R.layout.fail_dialog)
        // Acknowledging a failure disconnects the ring stored under ringCode and clears the stored
        // name and device, so the next attempt starts from a fresh scan.
        failDialog.findViewById<View>(R.id.ok_sure)?.setOnClickListener {
            dismissConnectFailDialog()
            dismissConnectDialog()
            bleConnectTools?.disconnectAllRing(   bleConnectTools!!.getConnectNameAndDevice(ringCode))
            bleConnectTools?.setConnectNameAndDeviceNull()
        }
        okDaiDialog = MyDialog.noCancelDialogNoFullScreen(this, R.layout.nodai_dialog)
        okDaiDialog.findViewById<View>(R.id.cancelButton)?.setOnClickListener{
            dismissOkDaiDialog()
        }
        // okButton re-runs isOkDai. If a later broadcast has set okDai to 0 training can start;
        // otherwise the dialog reappears.
        okDaiDialog.findViewById<View>(R.id.okButton)?.setOnClickListener {
            dismissOkDaiDialog()
            isOkDai()
        }
        deviceDisconnectDialog = MyDialog.noCancelDialogNoFullScreen(this, R.layout.device_disconnect_dialog)
        deviceDisconnectDialog.findViewById<View>(R.id.ok_sure).setOnClickListener {
            dismissDeviceDisconnectDialog()
        }
    }

    /**
     * Training starts only when okDai is 0 and isConnected is true. isJumpTrained is set first,
     * which then silences dataParseListener and the switch dialog on this screen. When okDai is 0
     * but there is no link it only hides okDaiDialog; any other okDai value shows it.
     */
    private fun isOkDai() {
        if (okDai == 0) {
            if (isConnected) {
                isJumpTrained = true
                startActivity(Intent(this,RingSwTrainActivity::class.java))
            } else {
                dismissOkDaiDialog()
            }

        } else {
            showOkDaiDialog()
        }
    }

    /**
     * On API 21 and up the adapter comes from BluetoothAdapter.getDefaultAdapter(), below that
     * from BluetoothManager. A null adapter only produces a toast here, and the start button
     * checks for null again on each tap.
     */
    private fun initBluetooth() {
        val bluetoothManager =
            getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        mBluetoothAdapter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BluetoothAdapter.getDefaultAdapter()
        } else {
            bluetoothManager.adapter
        }
        if (mBluetoothAdapter == null) {
            Toast.makeText(this, R.string.ble_not_supported, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Each show helper checks isShowing first, and each dismiss helper does the same in reverse,
     * so repeated calls from several callbacks never stack a dialog or dismiss it twice.
     */
    private fun showSwitchDialog(){
        if (!switchDialog.isShowing){
            switchDialog.show()
        }
    }

    private fun dismissSwitchDialog(){
        if (switchDialog.isShowing){
            switchDialog.dismiss()
        }
    }

    private fun showOkDaiDialog(){
        if (!okDaiDialog.isShowing){
            okDaiDialog.show();
        }
    }

    private fun dismissOkDaiDialog(){
        if (okDaiDialog.isShowing){
            okDaiDialog.dismiss()
        }
    }

    private fun showDeviceDisconnectDialog(){
        if (!deviceDisconnectDialog.isShowing){
            deviceDisconnectDialog.show()
        }
    }

    private fun dismissDeviceDisconnectDialog(){
        if (deviceDisconnectDialog.isShowing){
            deviceDisconnectDialog.dismiss()
        }
    }
    /**
     * failDialog is reached from onConnectFail, a missed scan, a drop during connecting and both
     * no-response callbacks.
     */
    private fun showConnectFailDialog(){
        if (!failDialog.isShowing){
            failDialog.show()
        }
    }

    private fun dismissConnectFailDialog(){
        if (failDialog.isShowing){
            failDialog.dismiss()
        }
    }
    private fun showReadyConnectDialog(){
        if (!readyConnectDialog.isShowing){
            readyConnectDialog.show()
        }
    }

    private fun dismissReadyConnectDialog(){
        if (readyConnectDialog.isShowing){
            readyConnectDialog.dismiss()
        }
    }
    /**
     * connectDialog stays up from the confirm tap until openControlOkReponse, a failure path or
     * acknowledging failDialog dismisses it.
     */
    private fun showConnectDialog(){
        if (!connectDialog.isShowing){
            connectDialog.show()
        }
    }

    private fun dismissConnectDialog(){
        if (connectDialog.isShowing){
            connectDialog.dismiss()
        }
    }
    /**
     * poweroffDialog is shown when dataParseListener reports ringPowerOff.
     */
    private fun showPowerOffDialog(){
        if (!poweroffDialog.isShowing){
            poweroffDialog.show()
        }
    }

    private fun dismissPowerOffDialog(){
        if (poweroffDialog.isShowing){
            poweroffDialog.dismiss()
        }
    }

    /**
     * Listens for the system Bluetooth state broadcast and for this app's
     * RING_BIGDATA_ACTION_BROCAST; onDestroy unregisters it.
     */
    private fun regisBroadCastRecerver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        intentFilter.addAction("RING_BIGDATA_ACTION_BROCAST")
        registerReceiver(mBroadcastReceiver, intentFilter)
    }

    /**
     * Disconnects the stored ring and clears it from BleConnectTools, then removes the listener
     * and receiver that initData added, so neither can reach the destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        bleConnectTools?.disconnectAllRing(   bleConnectTools!!.getConnectNameAndDevice(ringCode))
        bleConnectTools?.setConnectNameAndDeviceNull()
        BleDataResponseListener.removeDataParseListener(dataParseListener)
        unregisterReceiver(mBroadcastReceiver)
    }

    private val mBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        /**
         * 蓝牙开关状态及戒指实时数据广播监听
         */
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                // A missing EXTRA_STATE gives 0, which matches none of the four branches, so such
                // a broadcast is ignored.
                when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                    BluetoothAdapter.STATE_OFF -> Log.i(TAG, "蓝牙开关正在关闭: ")
                    // Here the link is treated as gone: both tasks stop and isConnected is
                    // cleared. switchDialog is shown only while isJumpTrained is false, while
                    // okDaiDialog and connectDialog are always closed.
                    BluetoothAdapter.STATE_TURNING_OFF -> {
                        Log.i(TAG, "TimerTask 蓝牙开关已关闭: ")
                        startSendCmdTimerTask?.stop()
                        overSendCmdTimerTask?.stop()
                        isConnected = false
                        if (!isJumpTrained) {
                            showSwitchDialog()
                        }
                        dismissOkDaiDialog()
                        dismissConnectDialog()
                    }
                    BluetoothAdapter.STATE_ON -> Log.i(TAG, "蓝牙开关已打开: ")
                    BluetoothAdapter.STATE_TURNING_ON -> Log.i(
                        TAG,
                        "蓝牙开关正在打开: "
                    )
                }
            }else if (TextUtils.equals(
                    "RING_BIGDATA_ACTION_BROCAST",
                    action
                )
            ) {
                val type = intent.getIntExtra("type", 0)
                val delta = intent.getIntExtra("delta_websocketdata", 0)
                val theta = intent.getIntExtra("theta_websocketdata", 0)
                val low_alpha_websocketdata = intent.getIntExtra("low_alpha_websocketdata", 0)
                val high_alpha_websocketdata = intent.getIntExtra("high_alpha_websocketdata", 0)
                val low_beta_websocketdata = intent.getIntExtra("low_beta_websocketdata", 0)
                val high_beta_websocketdata = intent.getIntExtra("high_beta_websocketdata", 0)
                val low_gamma_websocketdata = intent.getIntExtra("low_gamma_websocketdata", 0)
                val middle_gamma_websocketdata = intent.getIntExtra("middle_gamma_websocketdata", 0)
                // okDai is the only value this branch stores in a field. A missing extra yields 0,
                // which isOkDai accepts.
                okDai = intent.getIntExtra("okDai", 0)
                val att = intent.getIntExtra("att", 0)
                val med = intent.getIntExtra("med", 0)
                val delta_websocketdata = intent.getIntExtra("delta", 0)
                val theta_websocketdata = intent.getIntExtra("theta", 0)
                val low_alpha = intent.getIntExtra("low_alpha", 0)
                val high_alpha = intent.getIntExtra("high_alpha", 0)
                val low_beta = intent.getIntExtra("low_beta", 0)
                val high_beta = intent.getIntExtra("high_beta", 0)
                val low_gamma = intent.getIntExtra("low_gamma", 0)
                val middle_gamma = intent.getIntExtra("middle_gamma", 0)
                val amp = intent.getIntExtra("amp", 0)
                val mDevice = intent.getParcelableExtra<BleDevice>("bledevice")

            }
        }
    }
    companion object{
        const val TAG = "RingSwReadyActivity"
        @JvmField
        var isJumpTrained = false
    }

    /**
     * Each handler acts only for type RINGSWREADY while isJumpTrained is false;
     * openControlOkReponse is the one that logs before that check.
     */
    private val dataParseListener: BleDataResponseListener.DataParseListener =
        object : BleDataResponseListener.DataParseListener {
            override fun openAllDataOkReponse(type: Int, bleName: String) {
                if (type==UiType.RINGSWREADY&&!isJumpTrained){
                    Log.i(TAG,"dataparse_openAllDataOkReponse: ${type}__$bleName")
                }
            }

            // Success path: the ring answered the start-control command. The connect dialog
            // closes, both timer tasks stop and isConnected is set before isOkDai chooses between
            // training and okDaiDialog.
            override fun openControlOkReponse(type: Int, bleName: String, ringPower: Int) {
                Log.i(TAG,"dataparse_openControlReponse ${type}__${ringPower}__$bleName")
                if (type==UiType.RINGSWREADY&&!isJumpTrained){
                    Log.i(TAG,"dataparse_openControlReponse 开启脑控命令响应：${type}__${ringPower}__$bleName")
                    dismissConnectDialog()
                    startSendCmdTimerTask?.stop()
                    overSendCmdTimerTask?.stop()
                    isConnected = true
                    isOkDai()
                }
            }

            override fun closeControlOkReponse(type: Int, bleName: String) {
                if (type==UiType.RINGSWREADY&&!isJumpTrained){
                    Log.i(TAG,"dataparse_closeControlOkReponse: ${type}__$bleName")
                }
            }

            override fun ringPowerOkReponse(type: Int, ringPower: Int, bleName: String) {
                if (type==UiType.RINGSWREADY&&!isJumpTrained){
                    Log.i(TAG,"dataparse_ringPowerOffOkReponse: ${type}__${ringPower}__$bleName")
                }
            }

            // Ring power-off ends the session the same way Bluetooth turning off does, but with
            // poweroffDialog as the message.
            override fun ringPowerOff(type: Int, bleName: String) {
                if (type==UiType.RINGSWREADY&&!isJumpTrained){
                    Log.i(TAG,"dataparse_ringPowerOff 脑机关机响应：${type}__$bleName")
                    startSendCmdTimerTask?.stop()
                    overSendCmdTimerTask?.stop()
                    isConnected = false
                    showPowerOffDialog()
                    dismissOkDaiDialog()
                    dismissConnectDialog()
                }
            }

            override fun toyPowerOkReponse(type: Int, toyPower: Int, bleName: String) {
                if (type==UiType.RINGSWREADY&&!isJumpTrained){
                    Log.i(TAG,"dataparse_toyDisconnectOkReponse: $type")
                }
            }

            // Unlike ringPowerOff, this also disconnects and forgets the ring under ringCode
            // before showing deviceDisconnectDialog.
            override fun toyDisconnectOkReponse(type: Int) {
                if (type==UiType.RINGSWREADY&&!isJumpTrained){
                    Log.i(TAG,"dataparse_toyDisconnectOkReponse: $type")
                    dismissOkDaiDialog()
                    dismissConnectDialog()
                    bleConnectTools!!.disconnectAllRing(bleConnectTools!!.getConnectNameAndDevice(ringCode))
                    bleConnectTools!!.setConnectNameAndDeviceNull()
                    showDeviceDisconnectDialog()
                }
            }
        }

    /**
     * Requests notify on serviceUUID and notifyUUID at once, and 300 ms later on notifyUUID1 when
     * that UUID is non-empty. It returns early when no device is stored under bleName.
     */
    private fun bleDeviceNotify(bleName:String,type: Int){
        val bleDevice = bleConnectTools!!.getConnectNameAndDevice(bleName)
        if (bleDevice==null)return
        val serviceUUID = bleConnectTools!!.serviceUUID
        val notifyUUID = bleConnectTools!!.notifyUUID
        bleConnectTools!!.setBleDeviceNotify(bleDevice, serviceUUID, notifyUUID, type)
        dataBindingUtil?.startBtn?.postDelayed({
            val notifyUUID1 = bleConnectTools!!.notifyUUID1
            if (!TextUtils.isEmpty(notifyUUID1)) {
                bleConnectTools!!.setBleDeviceNotify(
                    bleDevice,
                    serviceUUID,
                    notifyUUID1,
                    type
                )
            }else{
                Log.i(TAG,"OneCmdTimerTask bleDeviceNotify: 为空不打开通知")
            }

        },300)
    }

    override fun onPause() {
        super.onPause()
        // The connect callback is cleared on the shared instance once this screen is finishing,
        // so the destroyed screen is no longer called.
        if (isFinishing) {
            bleConnectTools?.setOnConnectCallBack(null)
        }
    }

    /**
     * Fetches the shared BleConnectTools and registers this screen as its connect callback on
     * every resume. The field stays null until the first onResume, and onPause clears the callback
     * only when finishing.
     */
    override fun onResume() {
        super.onResume()
        bleConnectTools=BleConnectTools.getInstance(MyApplication.getInstance())
        bleConnectTools?.setOnConnectCallBack(this)
    }
}
