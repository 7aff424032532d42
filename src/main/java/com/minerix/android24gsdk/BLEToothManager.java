/*
 * Singleton that sends commands to a device as BLE advertisements and reads its replies from scan
 * results. A send encodes a hex function id into a frame and starts advertising. It also queues
 * two things on messageHandler: a timeout message, reported as devNotResponse, and a runnable that
 * calls finishSend to stop advertising and reset state. Scan results are reposted to workHandler,
 * filtered by service UUID and manufacturer id, and decoded in parseReceivedData. Repeats are
 * dropped through DataCache, and a reply whose function id maps through
 * STProtocolUtil.functionIdGroups to the pending command ends that send early. Function 08 frames
 * for the configured serial go to callbackHandler, which may start an extended 09 signal or an
 * automatic A1 open. initPeripheral must run first, since it creates workHandler and
 * messageHandler and sets params.
 */
package com.minerix.android24gsdk;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.ParcelUuid;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.minerix.ITjj24GParams;
import com.minerix.android24gsdk.bean.DeviceDataBean;

import app.core.ble.ByteConverter;
import app.core.ble.PrefsHelper;
import app.core.ble.BleScanAdvertiser;
import app.ble.log.ErrorReporter;
import app.ble.log.HexUtils;
import app.helper.AppLog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class BLEToothManager {
    public static final String TAG = "BLEToothManager";
    public static BLEToothManager instance;
    /**
     * Maps a frame's last four serial bytes to the hex of the last accepted frame for that serial,
     * so repeated advertisements of the same frame are dropped.
     */
    public final DataCache dataCache = new DataCache();
    public ParcelUuid serviceUuid;
    public ScanCallback scanCallback;
    public Handler workHandler;
    public Handler messageHandler;
    public ITjj24GCallback callback;
    public int manufacturerId;
    //是否启用信号强度过滤
    public boolean rssiFilterEnabled = false;
    /**
     * Used only while rssiFilterEnabled is true: states 10 to 14 are acted on only for an RSSI
     * strictly between this value and -10 dBm.
     */
    public int rssiThreshold = -100;
    /**
     * Compared with the requested level in send: a lower level than the current state is refused,
     * so a user command (2) can preempt an extended signal (1) but not the reverse; finishSend and
     * cancelSend reset it to 0.
     */
    public volatile int sendState = 0;  //0空闲  1扩展信号发送  2用户命令发送
    public ITjj24GParams params;
    /**
     * Function id of the send in progress, cleared by finishSend and cancelSend; a pending 09 or
     * A1 prefix stops matchDeviceSn and openDoor(true) from starting the same broadcast again.
     */
    public String lastCommand;

    /**
     * Runs dispatchDeviceData work on its own thread, started in the constructor, separate from
     * workHandler and messageHandler.
     */
    public Handler callbackHandler;
    public HandlerThread handlerThread;

    /**
     * Raised by each response-expecting timeout and reset to 0 by every decoded frame; once it
     * reaches 1 and scanning has gone quiet, a user send forces a rescan.
     */
    public int receiveCount = 0;
    /**
     * elapsedRealtime of the newest scan result, written on the scanner's callback thread before
     * decoding is posted.
     */
    public long lastScanTime = 0;
    public String lastReceivedData;
    /**
     * elapsedRealtime when scan(boolean) last started the scanner; send uses it to avoid
     * restarting a scan within 5 s.
     */
    public long lastScanStartTime = 0;


    public BLEToothManager() {
        handlerThread = new HandlerThread("BLESDKHandlerThread");
        handlerThread.start();
        callbackHandler = new Handler(handlerThread.getLooper());
    }

    @Keep
    public static BLEToothManager getInstance() {
        if (instance == null) {
            instance = new BLEToothManager();
        }
        return instance;
    }

    //初始化外设参数
    @Keep
    public void initPeripheral(ParcelUuid serviceUuid, ParcelUuid manufacturerData, int manufacturerId,
                               HashSet<ParcelUuid> filterDeviceName,
                               ITjj24GParams params, Application application) {
        // These fields are what handleScanRecord later filters on; params must be non-null before
        // any 08 frame arrives, since dispatchDeviceData and matchDeviceSn dereference it.
        this.serviceUuid = serviceUuid;
        this.manufacturerId = manufacturerId;
        this.params = params;

        BleScanAdvertiser.getInstance().init(serviceUuid, manufacturerData, manufacturerId,
                filterDeviceName, application, new ScanCallback() {
                    @Override
                    public void onScanResult(final int callbackType, final ScanResult result) {
                        super.onScanResult(callbackType, result);
                        lastScanTime = SystemClock.elapsedRealtime();
                        // Decoding is moved to workHandler so the scanner callback returns
                        // quickly; the external scanCallback sees every result before any
                        // filtering.
                        workHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (result == null) {
                                    return;
                                }
                                if (scanCallback != null) {
                                    scanCallback.onScanResult(callbackType, result);
                                }
                                ScanRecord scanRecord = result.getScanRecord();
                                if (scanRecord != null)
                                {
                                    try {
                                        // An exception thrown while decoding is logged and
                                        // swallowed, so one bad advertisement does not stop later
                                        // results from being handled.
                                        handleScanRecord(result.getDevice(), scanRecord, result.getRssi());
                                    } catch (Exception e) {
                                        BLEToothManager.logDebug(TAG, "onReceiveData Exception:" + Log.getStackTraceString(e));
                                        onDataError();
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onBatchScanResults(List<ScanResult> results) {
                        super.onBatchScanResults(results);
                    }

                    @Override
                    public void onScanFailed(int errorCode) {
                        super.onScanFailed(errorCode);
                        logDebug(TAG, "onScanFailed" + "\n"
                                + "errorCode:" + errorCode);
                    }
                });

        //初始化工具
        PrefsHelper.init(application);

        // The handler threads are created only on the first call; later calls reuse them but still
        // re-register the scanner and replace the UUID, id and params.
        if (workHandler == null) {
        HandlerThread logHandlerThread = new HandlerThread(TAG);
        logHandlerThread.start();
        workHandler = new Handler(logHandlerThread.getLooper());

        HandlerThread messageHandlerThread = new HandlerThread(TAG);
        messageHandlerThread.start();
        // Receives both the timeout Message from send (what is the parsed command, obj is
        // needResponse) and the finishSend Runnable; only the Message is handled here.
        messageHandler = new Handler(messageHandlerThread.getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (msg.what != -1 && msg.getCallback() == null)  //只处理超时消息，忽略Runnable
                {
                    // Rebuilds the function id from the low byte of what, e.g. command A1 posts
                    // what 161, whose byte is 0xA1.
                    String function = HexUtils.byteToHex((byte) msg.what, true);
                    boolean needResponse = true;
                    if (msg.obj instanceof Boolean) {
                        needResponse = (boolean) msg.obj;
                    }
                    if (needResponse) {
                        // Commands starting with 09 are never counted as unanswered or reported
                        // through devNotResponse.
                        if (function.startsWith("09")) {
                            return;
                        }
                        receiveCount++;
                        if (callback != null) { //若通讯者不为空则通知设备未回复
                            callback.devNotResponse(function);
                        }
                    }
                }
            }
        };
        }
    }

    @Keep
    public void enable(Activity activity, int whatRequest) {
        // Asks the user only while Bluetooth is off; the outcome comes back to the activity's
        // onActivityResult under the request code whatRequest.
        boolean isEnabled = BleScanAdvertiser.getInstance().isEnabled();
        if (!isEnabled) {
            Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
            activity.startActivityForResult(intent, whatRequest);
        }
    }

    /**
     * 蓝牙是否已启用
     *
     * @return true 已启用  false未启用
     */
    @Keep
    public boolean isEnabled() {
        return BleScanAdvertiser.getInstance().isEnabled();
    }


    //搜索
    @Keep
    public void scan() {
        scan(false);
    }

    //设置外界的扫描回调
    @Keep
    public void setScanCallback(ScanCallback scanCallback) {
        this.scanCallback = scanCallback;
    }

    //开门
    @Keep
    public String openDoor() {
        return openDoor(false);
    }

    //开门
    @Keep
    private String openDoor(boolean extendSignal) {
        // While an A1 send is still pending, an extended open returns "A1" without sending, so
        // repeated beacons do not restart the broadcast.
        if (extendSignal && !TextUtils.isEmpty(lastCommand) && lastCommand.startsWith("A1")) {
            return "A1";
        }
        String result;
        if (extendSignal) {
            // Extended opens go out at level 1 and increment the send counter only if send
            // accepted them; a refused send returns null.
            result = sendExtendedSignal("A1");
            if (!TextUtils.isEmpty(result)) {
                incrementSendCount();
            }
        } else {
            // A user-level open does not increment the send counter, unlike the learning commands.
            result = sendUserCommand("A1");
        }
        return result;
    }

    //关门
    @Keep
    public String closeDoor() {
        return sendUserCommand("A2");
    }

    //开尾箱
    @Keep
    public String trunk() {
        return sendUserCommand("A4");
    }

    //静音关门
    @Keep
    public String muteCloseCar() {
        return sendUserCommand("A5");
    }

    //寻车
    @Keep
    public String findCar() {
        return sendUserCommand("A3");
    }

    //进入学习
    @Keep
    public String enterLearning() {
        // Clears the duplicate cache so frames already seen before learning starts are handled
        // again.
        dataCache.clearCache();
        // Learning commands keep advertising for up to 10 s, and increment the send counter and
        // return their id only when send accepted them; otherwise they return an empty string.
        if (!TextUtils.isEmpty(sendUserCommandDelayed("D1", 10 * 1000))) {
            incrementSendCount();
            return "D1";
        } else {
            return "";
        }

    }

    //退出学习
    @Keep
    public String exitLearning() {
        if (!TextUtils.isEmpty(sendUserCommandDelayed("D2", 10 * 1000))) {
            incrementSendCount();
            return "D2";
        } else {
            return "";
        }

    }

    //学习 - 开门
    @Keep
    public String learningUnLock() {
        if (!TextUtils.isEmpty(sendUserCommandDelayed("D3", 10 * 1000))) {
            incrementSendCount();
            return "D3";
        } else {
            return "";
        }
    }

    //学习上锁
    @Keep
    public String learningLock() {
        if (!TextUtils.isEmpty(sendUserCommandDelayed("D4", 10 * 1000))) {
            incrementSendCount();
            return "D4";
        } else {
            return "";
        }

    }

    //学习-开尾箱
    @Keep
    public String learningOpenTrunk() {
        if (!TextUtils.isEmpty(sendUserCommandDelayed("D6", 10 * 1000))) {
            incrementSendCount();
            return "D6";
        } else {
            return "";
        }

    }

    //学习-寻车
    @Keep
    public String learningFindCar() {
        if (!TextUtils.isEmpty(sendUserCommandDelayed("D5", 10 * 1000))) {
            incrementSendCount();
            return "D5";
        } else {
            return "";
        }
    }

    //学习-静音上锁
    @Keep
    public String learningMuteLock() {
        if (!TextUtils.isEmpty(sendUserCommandDelayed("D7", 10 * 1000))) {
            incrementSendCount();
            return "D7";
        } else {
            return "";
        }
    }

    @Keep
    public String authentication() {
        // Clears the cache like enterLearning and allows 30 s for the 0D exchange, but returns the
        // encoded frame and does not increment the send counter.
        dataCache.clearCache();
        return sendUserCommandDelayed("0D", 30 * 1000);
    }

    //发送透传命令
    @Keep
    public String send(String command, int what, long timeout) {
        synchronized (this) {
            // With a user command in flight, an extended request gets null; a request of equal or
            // higher level replaces the current send.
            if (what < this.sendState) {
                return null;
            }
            if (what == 2) {
                ErrorReporter.info(new Object[]{">>>>>>>>>>用户操作"});
                // A rescan is forced only when at least one timeout went unanswered, no result
                // arrived in the last 6 s and no scan was started in the last 5 s.
                if (receiveCount >= 1 && ((SystemClock.elapsedRealtime() - lastScanTime) > 6000) && ((SystemClock.elapsedRealtime() - lastScanStartTime) > 5000)) {
                    scan(true);
                }
                // A running level-1 broadcast is stopped first, and the 10 ms pause comes between
                // stopping it and starting the new advertisement.
                if (sendState == 1) {
                    stopSendAdvertising();
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            sendState = what;
            // Extended signals expect no reply, so their timeout neither counts as unanswered nor
            // leads to onSendOver.
            final boolean needResponse = what != 1;
            // The encoded frame is both broadcast, as bytes, and returned; command must be hex
            // because it is also parsed in base 16 below.
            String originalText = STProtocolUtil.FrameEncoder.encodeByFunctionId(command);
            byte[] encrypt = ByteConverter.toBytes(originalText);
            lastCommand = command;
            if (ErrorReporter.isDebugMode()) {
                ErrorReporter.debug(new Object[]{">>>>>>>>>>>>发送：" + originalText});
            }
            if (AppLog.isSkipEmpty()) {
                AppLog.log(">>>>>>>send encrypt:" + originalText);
            }
            // The parsed id keys the timeout message, e.g. "A2" gives 162, so parseReceivedData
            // can remove it by group.
            int whatkey = Integer.parseInt(command, 16);
            //清除消息队列  只保留最新的
            messageHandler.removeCallbacksAndMessages(null);
            messageHandler.removeMessages(whatkey);
            Message message = Message.obtain();
            message.what = whatkey;
            message.obj = needResponse;
            // The timeout message and the finishSend runnable share one delay; the message is
            // queued first, so it is handled before finishSend clears the queue.
            messageHandler.sendMessageDelayed(message, timeout);

            //开始发送广播
            BleScanAdvertiser.getInstance().startAdvertising(encrypt);

            //超时后结束本次发送
            messageHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishSend(command, needResponse);
                }
            }, timeout);
            return originalText;
        }
    }

    //停止搜索
    @Keep
    public void stopScan() {
        BleScanAdvertiser.getInstance().stopScan();
    }

    //停止发送广播
    @Keep
    public void stopSendAdvertising() {
        BleScanAdvertiser.getInstance().stopAdvertising();
    }


    //开始搜索
    @Keep
    private void scan(boolean secret) {
        // Returns without scanning while Bluetooth is off, leaving lastScanStartTime unchanged.
        boolean isEnabled = BleScanAdvertiser.getInstance().isEnabled();
        if (!isEnabled) {
            return;
        }
        BleScanAdvertiser.getInstance().startScan();
        lastScanStartTime = SystemClock.elapsedRealtime();
    }

    public final void incrementSendCount() {
        // Skipped when initPeripheral was given no params.
        if (getParams() != null) {
            getParams().requestAddSendCount();
        }
    }

    //广播方式发送命令
    public final String sendUserCommand(String command) {
        return sendCommandAtLevel(command, 2);
    }

    //广播方式发送命令
    public final String sendExtendedSignal(String command) {
        return sendCommandAtLevel(command, 1);
    }

    public long getLastScanTime() {
        return lastScanTime;
    }

    public long getLastScanStartTime() {
        return lastScanStartTime;
    }

    public ITjj24GParams getParams() {
        return params;
    }

    public final String sendUserCommandDelayed(String command, long delay) {
        return send(command, 2, delay);
    }

    public final String sendCommandAtLevel(String command, int what) {
        // Every command not given its own delay advertises for a fixed 2000 ms before finishSend
        // runs.
        return send(command, what, 2000);
    }

    public final void finishSend(String command, boolean needResponse) {
        synchronized (this) {
            // Clearing the queue removes the timeout message, so a send ended early by a reply
            // never raises devNotResponse.
            stopSendAdvertising();
            messageHandler.removeCallbacksAndMessages(null);
            sendState = 0;
            lastCommand = null;
            if (callback == null) {
                return;
            }
            // onSendOver is reported only for commands that expect a reply and do not start with
            // 09.
            if (command.startsWith("09")) {
                return;
            }
            if (needResponse) {
                callback.onSendOver(command);
            }
        }
    }

    /**
     * 取消当前正在发送的用户命令
     */
    public void cancelSend() {
        synchronized (this) {
            // Only a user-level send can be cancelled, and no callback is raised for it.
            if (lastCommand == null || sendState != 2)
                return;
            stopSendAdvertising();
            messageHandler.removeCallbacksAndMessages(null);
            sendState = 0;
            lastCommand = null;
        }
    }


    //接收到扫描数据进行分析
    public final void handleScanRecord(BluetoothDevice device, ScanRecord scanRecord, int rssi) {
        //根据服务UUID进行筛选和过滤
        if (scanRecord == null || scanRecord.getServiceUuids() == null)
        {
            return;
        }

        // Only advertisements that list the configured service UUID are parsed; their payload is
        // the manufacturer data under manufacturerId.
        if (!scanRecord.getServiceUuids().contains(serviceUuid))
        {
            return;
        }

        byte[] byteData = scanRecord.getManufacturerSpecificData(manufacturerId);
        parseReceivedData(device, byteData, rssi);
    }

    /**
     * 分析接收数据（二次过滤）
     */
    public final int parseReceivedData(BluetoothDevice device, byte[] manufacturerData, int rssi) {
        // Returns -1 for an empty, undecodable or duplicate frame; otherwise returns the frame's
        // function id parsed from hex.
        if (manufacturerData == null || manufacturerData.length == 0)
            return -1;

        //转化byte[]为十六进制字符串
        if (manufacturerData == null)
            return -1;
        final String manufacturerDataHex = ByteConverter.toHex(manufacturerData);
        if (TextUtils.isEmpty(manufacturerDataHex))
            return -1;

        // A hex string of odd length cannot be whole bytes, so it is rejected before decoding.
        if (manufacturerDataHex.length() % 2 != 0)
            return -1;

        //解析数据
        DeviceDataBean parsedDeviceData = STProtocolUtil.FrameDecoder.parseFrame(manufacturerDataHex);

        if (parsedDeviceData == null) {
            onDataError();
            return -1;
        }
        //没有重复数据就打印
        if (lastReceivedData == null || !lastReceivedData.equals(manufacturerDataHex)) {
            lastReceivedData = manufacturerDataHex;
            if (AppLog.isSkipEmpty()) {
                AppLog.log(">>>>receive:" + parsedDeviceData.toString());
            }
        }
        // Any decodable frame counts as hearing the device, which clears the unanswered count that
        // send checks before rescanning.
        receiveCount = 0;

        parsedDeviceData.setDevRssi(rssi);

        //判断收到重复数据就忽略
        if (dataCache.isCachedData(parsedDeviceData, manufacturerDataHex)) {
            return -1;
        }


        if (ErrorReporter.isDebugMode()) {
            parsedDeviceData.setDebugMac(device.getAddress());
            ErrorReporter.verbose(new Object[]{">>>>>>>>>>>" + parsedDeviceData.toString()});
        }
        // Cached before dispatch, so the next identical advertisement is dropped unless
        // dispatchDeviceData later removes the entry again.
        dataCache.cacheData(parsedDeviceData, manufacturerDataHex);
        int function = -1;
        try {
            // A non-hex function id leaves function at -1, which is also the value returned.
            function = Integer.parseInt(parsedDeviceData.getFunctionId(), 16);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }


        // Only function 08 frames go to dispatchDeviceData, but every decoded frame reaches
        // on24GDataCallback.
        if ("08".equals(parsedDeviceData.getFunctionId())) {
            dispatchDeviceData(parsedDeviceData, rssi, manufacturerDataHex);
        }
        //回调所有透传数据
        if (this.callback != null) {
            this.callback.on24GDataCallback(parsedDeviceData);
        }

        //当前操作发送完毕并已回复的 提前结束发送
        Integer sendGroup = STProtocolUtil.functionIdGroups.get(function);
        if (sendGroup != null) {
            messageHandler.removeMessages(sendGroup);
            if (sendState != 1) { //等于1代表只发送广播  不进行回调
                // The int group key is narrowed to a byte and turned into hex so it can be
                // compared with lastCommand.
                String currentCmd = HexUtils.byteToHex((byte) (int) sendGroup, true);
                if (currentCmd.equals(lastCommand)) {
                    finishSend(currentCmd, true);
                }
            }
        }
        return function;
    }

    public final void dispatchDeviceData(final DeviceDataBean data, final int rssi, final String key) {
        // A frame is ignored unless the configured serial hex contains its last four serial bytes.
        String deviceSnHex = getParams().getDeviceSnHex();
        if (deviceSnHex == null || !deviceSnHex.contains(data.getSnLast4Bytes())) {
            return;
        }
        // Only the newest frame is handled: a dispatch still queued but not yet run is dropped.
        callbackHandler.removeCallbacksAndMessages(null);
        callbackHandler.post(new Runnable() {
            @Override
            public void run() {
                final String extraState = data.getExtraState();
                // For states 00 to 04, the frame stays cached when matchDeviceSn starts or finds
                // the 09 signal; a null result, e.g. when a user command blocks the level-1 send,
                // removes the entry so a repeat is tried again.
                if ("00".equals(extraState) || "01".equals(extraState) || "02".equals(extraState) || "03".equals(extraState) || "04".equals(extraState)) {
                    if (matchDeviceSn(data.getSnLast4Bytes()) != null) {
                        dataCache.cacheData(data, key);
                    } else {
                        dataCache.consumeCachedData(data, key);
                    }
                } else if ("10".equals(extraState) || "11".equals(extraState) || "12".equals(extraState) || "13".equals(extraState) || "14".equals(extraState)) {
                    // States 10 to 14 are handled only with the filter on; e.g. with threshold
                    // -70, an RSSI of -60 qualifies, while -80 and -5 do not.
                    if (rssiFilterEnabled && rssi > rssiThreshold && rssi < -10) {
                        // Without a secret key these states behave like 00 to 04; with one, an
                        // automatic A1 open is sent as an extended signal.
                        if (TextUtils.isEmpty(getParams().getSecretKey())) {
                            if (matchDeviceSn(data.getSnLast4Bytes()) != null) { //cmd不为空，证明命令已经发送
                                dataCache.cacheData(data, key);
                            } else {
                                dataCache.consumeCachedData(data, key);
                            }

                        } else {
                            if (!TextUtils.isEmpty(getParams().getSecretKey())) {
                                String cmd = openDoor(true); //cmd不为空，证明命令已经发送
                                // openDoor(true) gives null only when send refused the level-1
                                // request; removing the cached frame then lets a later copy try
                                // again.
                                if (cmd == null) {
                                    dataCache.consumeCachedData(data, key);
                                }
                            }
                        }
                    }
                }

            }
        });
    }

    /**
     * 设置 透传回调
     */
    public void setCallback(ITjj24GCallback callback) {
        this.callback = callback;
    }

    public void setRssiFilter(boolean enabled, int threshold) {
        this.rssiFilterEnabled = enabled;
        this.rssiThreshold = threshold;
        // Turning the filter off stops the 09 advertising at once, but sendState and lastCommand
        // stay set until its finishSend runs.
        if (!enabled && lastCommand != null && lastCommand.startsWith("09")) {
            stopSendAdvertising();
        }

    }

    public static void logDebug(String TAG, String log) {

        // Pads the message with blank lines and rules so it stands out in logcat.
        Log.d(TAG, " \n \n \n \n \n \n" +
                "===========================================\n"
                + log
                + "\n===========================================\n" +
                " \n \n \n \n \n");

    }

    /**
     * Returns null for an empty or unmatched serial tail, "09" if an extended signal is already
     * pending, or the frame from starting a new one.
     */
    public final String matchDeviceSn(String snLast4Bytes) {
        if (TextUtils.isEmpty(snLast4Bytes)) {
            return null;
        }
        String deviceSnHex = getParams().getDeviceSnHex();
        if (deviceSnHex == null || !deviceSnHex.contains(snLast4Bytes)) {
            return null;
        }
        if (lastCommand != null && lastCommand.startsWith("09")) {
            return "09";
        }
        // The lamp-mode byte follows 09FF: 10 while RSSI filtering is on, 00 otherwise, giving
        // 09FF10 or 09FF00; a refused send makes this return null.
        String extendedSignalLampMode = rssiFilterEnabled ? "10" : "00";
        return sendExtendedSignal("09FF" + extendedSignalLampMode);
    }

    public final void onDataError() {
    }

    @Keep
    public interface ITjj24GCallback {
        /**
         * 回调透传的数据
         *
         * @param deviceHexData 设备发送过来的数据
         */
        void on24GDataCallback(DeviceDataBean deviceHexData);

        /**
         * 单条透传数据发送完毕
         */
        void onSendOver(String hexFunctionId);


        /**
         * 设备没有对请求进行回复
         */
        void devNotResponse(String hexFunctionId);

    }

    /**
     * Holds one entry per serial tail, so each device keeps only its latest accepted frame; every
     * read and write of the map is synchronized on this cache.
     */
    public class DataCache {
        public final HashMap<String, String> cache = new HashMap<>();


        public boolean isCachedData(DeviceDataBean deviceData, String value) {
            if (deviceData == null) {
                return false;
            }
            synchronized (this) {
                String cachedData = cache.get(deviceData.getSnLast4Bytes());
                // A serial with no entry yields null, for which equalsIgnoreCase returns false, so
                // it is never a duplicate.
                return value.equalsIgnoreCase(cachedData);
            }
        }

        public boolean consumeCachedData(DeviceDataBean deviceData, String value) {
            if (deviceData == null) {
                return false;
            }
            synchronized (this) {
                String cachedData = cache.get(deviceData.getSnLast4Bytes());
                // An entry is removed only if it still holds this exact frame, so a newer frame
                // cached in the meantime is kept.
                boolean equals = value.equalsIgnoreCase(cachedData);
                if (equals) {
                    cache.remove(deviceData.getSnLast4Bytes());
                    return true;
                } else {
                    return false;
                }
            }
        }

        public void cacheData(DeviceDataBean deviceData, String value) {
            // Frames whose first three data bytes are 007374 are never cached, so they are never
            // treated as duplicates.
            if (!MyTextUtils.equalsIgnoreCase(deviceData.getDataFirst3Bytes(), "007374")) {
                synchronized (this) {
                    cache.put(deviceData.getSnLast4Bytes(), value);
                }
            }
        }

        public void clearCache() {
            synchronized (this) {
                cache.clear();
            }
        }
    }
}
