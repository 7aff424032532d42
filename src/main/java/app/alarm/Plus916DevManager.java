/*
 * Keeps an in-memory model of one multi-channel audio processor, chosen by serial number, and
 * turns edits from the app into commands on a DpsController while folding received frames back
 * into that model. getInstance rebuilds the shared instance whenever a different serial is asked
 * for, fills EqConfig.CHANNEL_COUNT channels with 33 EQ entries each, and restores pairing types
 * and the selected channel from preferences. Setters change the model first and then either send
 * at once or post to a main-looper Handler that drops the earlier pending message, so rapid slider
 * moves collapse into one send 30 ms later. Channel pairs 0/1, 2/3 and 6/7 can be linked by an
 * ally type, and resolveLinkedAisle makes the partner follow the edited channel. setConnection
 * installs a DataListener that routes received frames to parsePacket, which updates fields and
 * fires the registered callbacks or EventBus events.
 */
package app.alarm;

import android.bluetooth.BluetoothDevice;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.minerix.myapplication.bean.EqFileDataBean;
import com.minerix.myapplication.bean.EqInfoBean;
import com.minerix.myapplication.bean.LocalEqInfoBean;
import com.minerix.myapplication.model.AisleInfoBean;
import com.minerix.unitesafecar.R;

import app.ble.listener.DataListener;
import app.device.AppDataStore;
import app.main.core.model.eq.config.EqConfig;
import app.helper.TransformUtils;
import app.helper.Transformer;
import app.helper.AisleDataUtils;
import app.helper.SparseBoolUtils;
import app.util.box.VersionReceivedEvent;
import app.util.box.FirmwareFlagEvent;
import app.util.box.PositionChangedEvent;
import app.util.BytesUtil;
import dps.frame.DpsController;
import dps.frame.FrameReceiver;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Plus916DevManager {
    /**
     * Shared manager; getInstance replaces it with a fresh object whenever the requested serial
     * differs from the stored one, so callbacks and the connection set on the old object do not
     * carry over.
     */
    public static transient Plus916DevManager instance;
    /**
     * Key 0 holds the selected channel position; key 1 holds its partner, present only while that
     * pair is linked. setBuglePosition rebuilds both keys.
     */
    public final SparseStore<Integer> bugleSelection = new SparseStore<>();
    /**
     * Keyed by channel number through putAisle, but read everywhere with valueAt(index). This
     * matches get(index) only because keys 0 to CHANNEL_COUNT-1 are all inserted, and SparseArray
     * keeps its keys sorted.
     */
    public SparseArray<AisleInfoBean> aisleInfos = new SparseArray<>();
    public String devSn;
    /**
     * Raw value as sent and received; getMainVolumeLevel gives the same value divided by ten.
     */
    public short mainVolume;
    public int soundEffect;
    public byte soundSource;
    /**
     * The ally types default to -1 (not linked). A value of 0 or 1 links the pair, and mergeAisles
     * uses the value to choose the copy direction.
     */
    public byte frontAllyType = (byte) -1;
    public byte midAllyType = (byte) -1;
    public byte rearAllyType = (byte) -1;
    /**
     * Set from the band byte of a 0x10 to 0x17 status frame, but only when that band is neither 0
     * nor 1.
     */
    public byte eqIndex = (byte) -1;
    /**
     * Taken from byte 3 of the software version reply; it stays -1 until that reply arrives.
     */
    public byte firmwareFlag= (byte) -1;
    public DpsController conn;
    /**
     * Holds a 24-bit value from a 0xFC status frame or the value last passed to setRhythmLight.
     */
    public int rhythmLightValue;
    /**
     * The callbacks are fired from parsePacket when a matching status frame arrives; a null
     * callback is skipped.
     */
    public transient Transformer<Boolean, AisleInfoBean> volumeCallback;
    public transient Transformer<Boolean, Short> mainVolumeCallback;
    public transient Transformer<Boolean, AisleInfoBean> secondaryEqCallback;
    public transient Transformer<Boolean, Integer> delayTimeCallback;
    public transient Transformer<Boolean, Boolean> rhythmCallback;

    /**
     * Debounces main volume: setMainVolume always posts with what 1 after removing pending what 1
     * messages, so only the latest value within 30 ms is sent.
     */
    public Handler mainVolumeHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Checked again at delivery, because the link can drop during the 30 ms delay.
            if (conn == null || !conn.isReady()) {
                return;
            }
            // arg2 was filled from a short, so narrowing it back loses nothing.
            short value = (short) msg.arg2;
            conn.sendMainVolume(value);
        }
    };
    /**
     * Fed by queueEqBand. what is the channel number used for de-duplication, arg1 is the index
     * given to sendBandValues, and arg2 is the band byte.
     */
    public Handler eqHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (conn == null || !conn.isReady()) {
                return;
            }
            if (!(msg.obj instanceof EqInfoBean)) {
                return;
            }
            EqInfoBean eq = (EqInfoBean) msg.obj;
            int aisle = msg.arg1;
            byte index = (byte) msg.arg2;
            conn.sendBandValues(aisle, eq.getqValue(), eq.getGainValue(), eq.getHzValue(), index);
        }
    };
    /**
     * Fed by setAisleVolume. what is the requested channel index and arg1 is the channel number
     * after pair resolution, so a linked edit sends both numbers.
     */
    public Handler bugleHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (conn == null || !conn.isReady()) {
                return;
            }
            int aisle = msg.what;
            int range = msg.arg1;
            short value = (short) msg.arg2;
            conn.sendChannelVolume(aisle, range, value);
        }
    };
    /**
     * Fed by sendEqUpdate, with what set to the entry's channel number, so each channel keeps at
     * most one pending EQ send and two linked channels can both be pending.
     */
    public Handler eqSendHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (conn == null || !conn.isReady()) {
                return;
            }
            if (!(msg.obj instanceof EqInfoBean)) {
                return;
            }
            EqInfoBean eq = (EqInfoBean) msg.obj;
            conn.sendEqBand(eq.getAisleNum(), eq.getSerialNum(), eq.getGainValue(), eq.getHzValue(), eq.getqValue());
        }
    };
    public String hardwareVersion;
    public String softwareVersion;
    public boolean autoConnect;

    public Plus916DevManager() {
        // Until loadSettings runs, the selection is position 0 with no partner.
        bugleSelection.put(0, 0);
    }

    public static SPUtils getPrefs() {
        // Every per-device setting lives in this one preferences file, under a key name with the
        // serial appended, for example "Pwd" + devSn.
        return SPUtils.getInstance("Plus916DevParams");
    }

    public static Plus916DevManager getInstance(String devSn) {
        // A null stored serial also forces a rebuild. The new object gets its serial before
        // loadSettings, because every preference key depends on it.
        if (instance == null
                || instance.getDevSn() == null || !instance.getDevSn().equals(devSn)) {
            instance = new Plus916DevManager();
            instance.devSn = devSn;
            AisleInfoBean line;
            // Each channel gets 33 EQ entries with indices 0 to 32. Entries 0 and 1 are the first
            // and second groups edited by the gain, frequency and Q setters. parsePacket treats
            // any other index as a secondary EQ band.
            for (int index = 0; index < EqConfig.CHANNEL_COUNT; index++) {
                line = new AisleInfoBean(index);
                for (int index2 = 0; index2 < 33; index2++) {
                    line.addEqInfo(new EqInfoBean(line.getAisleNum(), index2));
                }
                instance.putAisle(line);
            }
            // Runs after the channels exist. Inside loadSettings the ally types are restored
            // before setBuglePosition reads them to choose the partner.
            instance.loadSettings();
        }
        return instance;
    }

    public void setDelayTimeCallback(Transformer<Boolean, Integer> delayTimeCallback) {
        this.delayTimeCallback = delayTimeCallback;
    }

    public void setRhythmCallback(Transformer<Boolean, Boolean> rhythmCallback) {
        this.rhythmCallback = rhythmCallback;
    }

    public short getMainVolume() {
        return mainVolume;
    }

    public short getMainVolumeLevel() {
        // Integer division truncates, so 235 gives 23.
        return (short) (mainVolume / 10);
    }

    public byte getFrontAllyType() {
        return frontAllyType;
    }

    public byte getMidAllyType() {
        return midAllyType;
    }

    public byte getRearAllyType() {
        return rearAllyType;
    }

    public byte getEqIndex() {
        return eqIndex;
    }

    public void setMainVolumeCallback(Transformer<Boolean, Short> mainVolumeCallback) {
        this.mainVolumeCallback = mainVolumeCallback;
    }

    public String getPassword() {
        // Returns the stored MD5 hex string from setPassword, or an empty string when none is
        // stored.
        return getPrefs().getString("Pwd" + devSn, "");
    }

    public Pair<Integer, Integer> getCoord() {
        // Reads the "x,y" text written by saveCoord; "12,34" gives Pair(12, 34). It returns null
        // when no comma is present, and parseInt throws on a non-numeric part.
        String coordStr = getPrefs().getString("Coord" + devSn, "");
        if (!coordStr.contains(",")) {
            return null;
        }
        String[] coords = coordStr.split(",");
        return new Pair<>(Integer.parseInt(coords[0]), Integer.parseInt(coords[1]));
    }

    public int getRhythmLightValue() {
        return rhythmLightValue;
    }

    public byte getFirmwareFlag() {
        return firmwareFlag;
    }

    public SparseStore<Integer> getBugleSelection() {
        return bugleSelection;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public byte getSoundSource() {
        return soundSource;
    }

    public boolean isConnected() {
        // Needs both a controller and isReady; isAvailable instead accepts auto-connect or an open
        // link.
        return conn != null && conn.isReady();
    }

    @Override
    public String toString() {
        return "Plus916DevManager{" +
                "devSn='" + devSn + '\'' +
                ", mainVolume=" + mainVolume +
                ", soundEffect=" + soundEffect +
                ", rhythmLightValue=" + rhythmLightValue +
                ", soundSource=" + soundSource +
                ", aisleInfos=" + aisleInfos +
                '}';
    }

    public boolean isAvailable() {
        if (conn != null) {
            // With auto-connect on, the device counts as available even while the link is closed.
            return autoConnect || conn.isOpen();
        }
        return autoConnect;
    }

    public final void loadSettings() {
        // Stored ints are cast to byte, and a missing key gives -1, which means not linked.
        frontAllyType = (byte) getPrefs().getInt("FrontAllyType" + devSn, -1);
        midAllyType = (byte) getPrefs().getInt("MidAllyType" + devSn, -1);
        rearAllyType = (byte) getPrefs().getInt("RearAllyType" + devSn, -1);
        // The default position is 1, or 5 for serials starting with "16105"; getAisleMask enables
        // only channel 5 for that prefix.
        int defPosi = 1;
        if (devSn.startsWith("16105")) {
            defPosi = 5;
        }
        setBuglePosition(getPrefs().getInt("LastBuglePosi" + devSn, defPosi));
    }

    public void disconnect() {
        // Sends only a status query, and only when the link is ready; the controller is kept.
        if (conn != null && conn.isReady()) {
            conn.sendQueryStatus();
        }
    }

    public List<LocalEqInfoBean> getCustomEffects() {
        // The boolean selects custom (true) or preset (false) effects for this serial.
        return AppDataStore.queryLocalEffects(true, devSn);
    }

    public List<LocalEqInfoBean> getPresetEffects() {
        return AppDataStore.queryLocalEffects(false, devSn);
    }

    public Plus916DevManager setPassword(String pwd) {
        // Null or empty removes the stored hash. Otherwise the password is hashed with itself as
        // the salt through EncryptUtils.encryptMD5ToString.
        if (TextUtils.isEmpty(pwd)) {
            getPrefs().remove("Pwd" + devSn);
        } else {
            getPrefs().put("Pwd" + devSn, EncryptUtils.encryptMD5ToString(pwd, pwd));
        }
        return this;
    }

    public boolean checkPassword(String pwd) {
        // An empty input is rejected before hashing. Any other input is hashed the same way as in
        // setPassword and compared with the stored text.
        if (TextUtils.isEmpty(pwd)) {
            return false;
        }
        return EncryptUtils.encryptMD5ToString(pwd, pwd).equals(getPassword());
    }

    public Plus916DevManager setSoundEffect(int index) {
        soundEffect = index;
        return this;
    }

    public String getDevSn() {
        return devSn;
    }

    public void setConnection(DpsController conn) {
        // A null controller skips the listener wiring and initialize, so it only clears the
        // reference.
        if (conn != null) {
            // Detaching the old controller's listener stops its frames from reaching parsePacket
            // after a switch.
            if (this.conn != null && this.conn != conn) {
                this.conn.setDataListener(null);
            }
            // A listener already present on the new controller is kept unchanged.
            if (conn.getDataListener() == null) {
                conn.setDataListener(new DataListener() {
                    @Override
                    public void onDataReceived(@NonNull BluetoothDevice device, String serviceUUID, byte[] data) {
                        //收到byte[]
                        try {
                            // Frames too short for the branch that reads them throw inside
                            // parsePacket. The catch keeps the listener working for later frames.
                            parsePacket(device, data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
        this.conn = conn;
        if (conn != null) {
            // The controller is initialized with the application context and the current
            // auto-connect flag, so setAutoConnect before this call takes effect here.
            conn.initialize(Utils.getApp(), autoConnect);
        }
    }

    public void setAutoConnect(boolean autoConnect) {
        // Changing the flag re-initializes the current controller so the new setting applies
        // immediately.
        this.autoConnect = autoConnect;
        if (conn != null) {
            conn.initialize(Utils.getApp(), this.autoConnect);
        }
    }

    public AisleInfoBean setAisleDelayTime(@IntRange(from = 0, to = 7) int aisleNum, @IntRange(from = 0, to = 100) short delayTime) {
        // The toast only warns. The model is still updated, and the delay is sent whenever a
        // controller exists, ready or not.
        if (!isConnected()) {
            ToastUtils.showShort(Utils.getApp().getString(R.string.str_dev_unconnect));
        }
        // aisleNum is used as a position in aisleInfos, which equals the channel number; see
        // aisleInfos.
        AisleInfoBean info = aisleInfos.valueAt(aisleNum).setDelayTime(delayTime);
        if (conn != null) {
            conn.sendDelay(aisleNum, delayTime);
        }
        return info;
    }

    public void setDelayUnit(int unit) {
        // The unit is only persisted, per serial; getDelayUnit defaults to 1.
        getPrefs().put("DelayUnit" + devSn, unit);
    }

    public int getDelayUnit() {
        return getPrefs().getInt("DelayUnit" + devSn, 1);
    }

    public void setBuglePosition(@IntRange(from = 0, to = 7) int position) {
        // Values outside 0 to 7 are ignored without persisting or posting anything.
        if (position < 0 || position > 7) {
            return;
        }
        bugleSelection.clear();
        bugleSelection.put(0, position);
        getPrefs().put("LastBuglePosi" + devSn, position);
        // Positions 0/1 pair under the front type, 2/3 under rear and 6/7 under mid, while 4 and 5
        // never get a partner. For example, position 2 with rearAllyType 1 gives {0:2, 1:3}, and
        // with rearAllyType -1 gives {0:2}.
        if (position == 0 || position == 1) {
            if (frontAllyType == 0 || frontAllyType == 1) {
                bugleSelection.put(1, (position == 0) ? 1 : 0);
            }
        } else if (position == 2 || position == 3) {
            if (rearAllyType == 0 || rearAllyType == 1) {
                bugleSelection.put(1, (position == 2) ? 3 : 2);
            }
        } else if (position == 6 || position == 7) {
            if (midAllyType == 0 || midAllyType == 1) {
                bugleSelection.put(1, (position == 6) ? 7 : 6);
            }
        }
        // Posted on every accepted call, even when the position did not change.
        EventBus.getDefault().post(new PositionChangedEvent());
    }

    public SparseArray<AisleInfoBean> getAisleInfos() {
        return aisleInfos;
    }

    /**
     * Persists the type, merges channels 0 and 1, and sends them with setup code 46. A type other
     * than 0 or 1 makes mergeAisles return null, so the callback gets 0 and null is returned.
     */
    public AisleInfoBean setFrontAllyType(byte index, Transformer<Boolean, Integer> callback) {
        frontAllyType = index;
        getPrefs().put("FrontAllyType" + devSn, index);
        AisleInfoBean aisle = mergeAisles(aisleInfos.valueAt(0), aisleInfos.valueAt(1), index);
        // Re-applying the current position refreshes selection key 1 under the new type, but only
        // when the selected channel belongs to this pair.
        int buglePosi = bugleSelection.get(0);
        if (buglePosi == 0 || buglePosi == 1) {
            setBuglePosition(buglePosi);
        }
        sendAisleSettings(aisle, callback);
        return aisle;
    }

    /**
     * Same flow as setFrontAllyType, for channels 6 and 7.
     */
    public AisleInfoBean setMidAllyType(byte index, Transformer<Boolean, Integer> callback) {
        midAllyType = index;
        getPrefs().put("MidAllyType" + devSn, index);
        AisleInfoBean aisle = mergeAisles(aisleInfos.valueAt(6), aisleInfos.valueAt(7), index);
        int buglePosi = bugleSelection.get(0);
        if (buglePosi == 6 || buglePosi == 7) {
            setBuglePosition(buglePosi);
        }
        sendAisleSettings(aisle, callback);
        return aisle;
    }

    /**
     * Same flow as setFrontAllyType, for channels 2 and 3.
     */
    public AisleInfoBean setRearAllyType(byte index, Transformer<Boolean, Integer> callback) {
        rearAllyType = index;
        getPrefs().put("RearAllyType" + devSn, index);
        AisleInfoBean aisle = mergeAisles(aisleInfos.valueAt(2), aisleInfos.valueAt(3), index);
        int buglePosi = bugleSelection.get(0);
        if (buglePosi == 2 || buglePosi == 3) {
            setBuglePosition(buglePosi);
        }
        sendAisleSettings(aisle, callback);
        return aisle;
    }

    /**
     * 合并一组声道并发送（2：6/7声道，3：2/3声道，其它：0/1声道）
     */
    public AisleInfoBean setAllyType(int group, byte type, Transformer<Boolean, Integer> callback) {
        // Defaults to the 2/3 pair, which only group 3 keeps. Unlike the front, mid and rear
        // setters, nothing is persisted, the ally fields stay unchanged and the selection is not
        // refreshed; the packet uses code 32 instead of 46.
        int second = 3;
        int first = 2;
        if (group == 2) {
            first = 6;
            second = 7;
        } else if (group != 3) {
            first = 0;
            second = 1;
        }
        AisleInfoBean aisle = mergeAisles(aisleInfos.valueAt(first), aisleInfos.valueAt(second), type);
        sendAllySettings(aisle, callback);
        return aisle;
    }

    public final AisleInfoBean mergeAisles(AisleInfoBean first, AisleInfoBean second, byte type) {
        // Type 0 calls copyValues on the second channel with the first, and type 1 does the
        // reverse. The result of copyValues is returned as the merged channel.
        if (type == 0) {
            return second.copyValues(first, true);
        }
        if (type == 1) {
            return first.copyValues(second, true);
        }
        // Any other type yields null, which both send methods report to their callback as 0.
        return null;
    }

    public final void sendAisleSettings(AisleInfoBean aisle, Transformer<Boolean, Integer> callback) {
        // The callback codes are 0 when there is nothing to send and -2 when the link is not
        // ready. Otherwise the callback is handed to sendFrames, which reports the outcome.
        if (aisle == null) {
            TransformUtils.apply(callback, 0);
            return;
        }
        if (conn != null && conn.isReady()) {
            byte[] data = AisleDataUtils.buildSetupPacket(aisle, (byte) 46);
            conn.sendFrames(data, callback);
        } else {
            TransformUtils.apply(callback, -2);
        }
    }

    public final void sendAllySettings(AisleInfoBean aisle, Transformer<Boolean, Integer> callback) {
        if (aisle == null) {
            TransformUtils.apply(callback, 0);
            return;
        }
        if (conn != null && conn.isReady()) {
            byte[] data = AisleDataUtils.buildSetupPacket(aisle, (byte) 32);
            // A null packet returns without calling the callback at all, unlike the other early
            // exits.
            if (data == null) {
                return;
            }
            conn.sendFrames(data, callback);
        } else {
            TransformUtils.apply(callback, -2);
        }
    }

    public boolean saveEffectLocal(LocalEqInfoBean effect, boolean create) {
        // Needs only a name. Neither a position nor a connection is required, and the record is
        // stored with flag false, unlike saveEffectInternal.
        if (TextUtils.isEmpty(effect.getEffectName())) {
            LogUtils.e(">>>>>>>>>>请设置名称");
            return false;
        }
        effect.setDevSn(devSn);
        if (create) {
            // With create set, the effect file is written first, and a write failure stops the
            // method before anything is stored.
            if (!EqEffectFiles.saveEffect(this, effect)) {
                LogUtils.e(">>>>>>>>>>>>>>>>>音效文件生成失败");
                return false;
            }
        }
        return AppDataStore.saveLocalEffect(effect, false);
    }

    public void deleteCustomEffects() {
        // Each custom effect of this serial is deleted one by one; a null or empty list does
        // nothing.
        List<LocalEqInfoBean> list = getCustomEffects();
        if (list == null || list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            deleteEffect(list.get(i));
        }
    }

    public boolean saveEffect(LocalEqInfoBean effect, boolean create) {
        return saveEffectInternal(effect, true, create);
    }

    /**
     * The checks run in order: name, position of at least 0, then the connection, and the
     * connection check runs only when checkConnection is set. loadEffectFile passes false so an
     * import works offline.
     */
    public final boolean saveEffectInternal(LocalEqInfoBean effect, boolean checkConnection, boolean create) {
        if (TextUtils.isEmpty(effect.getEffectName())) {
            LogUtils.e(">>>>>>>>>>请设置名称");
            return false;
        }
        if (effect.getEffectPosition() < 0) {
            LogUtils.e(">>>>>>>>请设置位置");
            return false;
        }
        effect.setDevSn(devSn);
        if (checkConnection) {
            if (conn == null || !conn.isReady()) {
                ToastUtils.showShort(Utils.getApp().getString(R.string.str_dev_unconnect));
                return false;
            }
        }
        // The type is forced to 2 before the file is written and the record is stored with flag
        // true.
        effect.setEffectType(2);
        if (create) {
            if (!EqEffectFiles.saveEffect(this, effect)) {
                LogUtils.e(">>>>>>>>>>>>>>>>>音效文件生成失败");
                return false;
            }
        }
        return AppDataStore.saveLocalEffect(effect, true);
    }

    public void deleteEffect(LocalEqInfoBean effect) {
        AppDataStore.deleteLocalEffect(effect);
    }

    public SparseBooleanArray getAisleMask() {
        // Returns eight flags, indices 0 to 7, for which channels this serial enables. For
        // example, "16103…" enables all except 4, 6 and 7, and an empty or unknown serial enables
        // all eight.
        SparseBooleanArray mask = new SparseBooleanArray();
        String sn = devSn;
        if (TextUtils.isEmpty(sn)) {
            SparseBoolUtils.fillBooleans(mask, 8, true);
        } else if (sn.startsWith("16101")) {
            SparseBoolUtils.fillBooleans(mask, 8, true);
            mask.put(4, false);
        } else if (sn.startsWith("16103")) {
            SparseBoolUtils.fillBooleans(mask, 8, true);
            mask.put(4, false);
            mask.put(7, false);
            mask.put(6, false);
        } else if (sn.startsWith("16104")) {
            SparseBoolUtils.fillBooleans(mask, 8, false);
            mask.put(1, true);
            mask.put(0, true);
            mask.put(5, true);
        } else if (sn.startsWith("16105")) {
            SparseBoolUtils.fillBooleans(mask, 8, false);
            mask.put(5, true);
        } else {
            SparseBoolUtils.fillBooleans(mask, 8, true);
        }
        return mask;
    }

    public final void parsePacket(BluetoothDevice device, @NonNull byte[] data) {
        // Byte 1 selects the frame family: 0x84, 0x83 or 0x03 for status (with byte 2 as subtype),
        // 0x81 for version text, and 0x82 is only logged. Several subtypes are matched with empty
        // bodies so they change nothing.
        if (data[1] == (byte) 0x84 || data[1] == (byte) 0x83 || data[1] == 0x03) {
            //状态
            if (data[2] == 0x01) {
            } else if (data[2] == 0x02) {
                // The value is big-endian in bytes 4 and 5; bytes 0x01 and 0x2C give 300.
                this.mainVolume = (short) ((data[4] & 0xff) << 8 | (data[5] & 0xff));
                if (mainVolumeCallback != null) {
                    mainVolumeCallback.transform(mainVolume);
                }
            } else if (data[2] == 0x03) {
                // Byte 3 is read unsigned and used as a position in aisleInfos, so a channel
                // outside the array throws and the caller catches it.
                int index = data[3] & 0xff;
                short volume = (short) ((data[4] & 0xff) << 8 | (data[5] & 0xff));
                AisleInfoBean info = aisleInfos.valueAt(index).setVolume(volume);
                if (volumeCallback != null) {
                    volumeCallback.transform(info);
                }
            } else if (data[2] == 0x04) {
                int index = data[3] & 0xff;
                short delayTime = (short) ((data[4] & 0xff) << 8 | (data[5] & 0xff));
                aisleInfos.valueAt(index).setDelayTime(delayTime);
                if (delayTimeCallback != null) {
                    delayTimeCallback.transform(index);
                }
            } else if (data[2] == 0x05) {
            } else if (data[2] == 0x06) {
                int index = data[3] & 0xff;
                // Byte 4 equal to 1 means muted.
                AisleInfoBean info = aisleInfos.valueAt(index).setMute(data[4] == 1);
                if (volumeCallback != null) {
                    volumeCallback.transform(info);
                }
            } else if (data[2] == 0x07) {
                int index = data[3] & 0xff;
                // The phase flag is inverted on the wire: byte 4 equal to 0 stores true.
                AisleInfoBean info = aisleInfos.valueAt(index).setPhaseFlag(data[4] == 0);
                if (volumeCallback != null) {
                    volumeCallback.transform(info);
                }
            } else if (data[2] == (byte) 0x10 || data[2] == (byte) 0x11 || data[2] == (byte) 0x12 || data[2] == (byte) 0x13
                    || data[2] == (byte) 0x14 || data[2] == (byte) 0x15 || data[2] == (byte) 0x16 || data[2] == (byte) 0x17) {
                // The subtype carries the channel, so 0x13 means channel 3. Byte 3 is the band,
                // and bytes 5 to 10 hold gain, frequency and Q, each big-endian over two bytes.
                int index = data[2] - 0x10;
                byte range = data[3];
                byte state = data[4];
                short gainValue = (short) (((data[5] & 0xff) << 8) | (data[6] & 0xff));
                short hzValue = (short) (((data[7] & 0xff) << 8) | (data[8] & 0xff));
                short qValue = (short) (((data[9] & 0xff) << 8) | (data[10] & 0xff));
                if (range != 0 && range != 1) {
                    eqIndex = range;
                }
                EqInfoBean eq = null;
                AisleInfoBean info = aisleInfos.valueAt(index);
                if (info != null) {
                    SparseArray<EqInfoBean> eqInfos = info.getEqInfos();
                    // The band is looked up by position. When it is missing, a new entry is
                    // created and appended to the channel, so the values are never dropped.
                    if (eqInfos != null && eqInfos.size() > range) {
                        eq = eqInfos.valueAt(range);
                    }
                }
                if (eq == null) {
                    eq = new EqInfoBean(index, range);
                    if (info != null) {
                        info.addEqInfo(eq);
                    }
                }
                eq.setGainValue(gainValue).setqValue(qValue).setHzValue(hzValue);
                // Bands 0 and 1 notify volumeCallback, and every other band notifies
                // secondaryEqCallback.
                if (range == 0 || range == 1) {
                    if (volumeCallback != null && info != null) {
                        volumeCallback.transform(info);
                    }
                }
                if (range != 0 && range != 1) {
                    if (secondaryEqCallback != null && info != null) {
                        secondaryEqCallback.transform(info);
                    }
                }
            } else if (data[2] == 0x20) {
            } else if (data[2] == 0x30) {
            } else if (data[2] == 0x40) {
            } else if (data[2] == 0x08 || data[2] == 0x09) {
            } else if (data[2] == (byte) 0xFC) {
                // Three bytes form a 24-bit value; 0x12, 0x34, 0x56 give 0x123456 = 1193046.
                int index = (data[3] & 0xff) << 16 | (data[4] & 0xff) << 8 | (data[5] & 0xff);
                rhythmLightValue = index;
                if (rhythmCallback != null) {
                    rhythmCallback.transform(true);
                }
            } else if (data[2] == (byte) 0x18) {
                // Masking and casting back leaves the same byte, so the source is byte 3
                // unchanged.
                byte mode = (byte) (data[3] & 0xff);
                soundSource = mode;
            }
        } else if (data[1] == (byte) 0x81) {
            // Bytes 4 to 10 hold the version text. They are decoded with the platform default
            // charset and trimmed of padding.
            byte[] nameByte = new byte[7];
            System.arraycopy(data, 4, nameByte, 0, 7);
            if (data[2] == 0x01) {
                hardwareVersion = new String(nameByte).trim();
                LogUtils.d(">>>>>>硬件版本：" + hardwareVersion);
                EventBus.getDefault().post(new VersionReceivedEvent());
            } else if (data[2] == 0x02) {
                softwareVersion = new String(nameByte).trim();
                LogUtils.d(">>>>>>软件版本：" + softwareVersion);
                EventBus.getDefault().post(new VersionReceivedEvent());
                // The firmware flag rides in byte 3 of the software reply, and
                // VersionReceivedEvent is posted before FirmwareFlagEvent.
                firmwareFlag = data[3];
                EventBus.getDefault().post(new FirmwareFlagEvent(firmwareFlag));
            }
        } else if (data[1] == (byte) 0x82) {
            LogUtils.i(">>>>>>>>connect data = " + BytesUtil.toHexString(data, true));// 收到连接应答
        }
    }

    /**
     * 设置声道的静音状态
     */
    public AisleInfoBean setAisleMute(@IntRange(from = -1, to = 7) int aisleNum, boolean mute) {
        AisleInfoBean info = aisleInfos.valueAt(aisleNum);
        if (info != null) {
            info.setMute(mute);
        }
        AisleInfoBean linked = resolveLinkedAisle(info);
        if (conn != null) {
            conn.sendMute(info.getAisleNum(), linked.getAisleNum(), mute);
        }
        return linked;
    }

    /**
     * 设置声道的相位状态
     */
    public AisleInfoBean setAislePhase(@IntRange(from = -1, to = 7) int aisleNum, boolean phase) {
        AisleInfoBean info = aisleInfos.valueAt(aisleNum);
        if (info != null) {
            info.setPhaseFlag(phase);
        }
        AisleInfoBean linked = resolveLinkedAisle(info);
        if (conn != null) {
            conn.sendPhase(info.getAisleNum(), linked.getAisleNum(), phase);
        }
        return linked;
    }

    /**
     * 设置第一组声道的增益值
     */
    public AisleInfoBean setAisleGain(@IntRange(from = -1, to = 7) int aisleNum, byte value) {
        return applyGainLevel(aisleNum, true, value);
    }

    /**
     * first picks EQ entry 0 or 1. Gain is stored as (value + 1) * 10, so value 4 gives 50 and
     * value -1 gives 0.
     */
    public final AisleInfoBean applyGainLevel(@IntRange(from = -1, to = 7) int aisleNum, boolean first, byte value) {
        AisleInfoBean info = aisleInfos.valueAt(aisleNum);
        if (info != null) {
            EqInfoBean eq = info.getEqInfo(first ? 0 : 1);
            eq.setGainValue((short) ((value + 1) * 10));
            AisleInfoBean.adjustingChanelValue(eq);
            // After resolution, info may be the partner. When the channel is unlinked, eq2 is the
            // same entry as eq, and sendEqUpdate sends it once.
            info = resolveLinkedAisle(info);
            EqInfoBean eq2 = info.getEqInfo(first ? 0 : 1);
            sendEqUpdate(eq, eq2);
        }
        return info;
    }

    /**
     * 设置第一组声道的频率值
     *
     * @param value    范围（20-20000）
     */
    public AisleInfoBean setAisleHz(@IntRange(from = -1, to = 7) int aisleNum, @IntRange(from = 20, to = 20000) short value) {
        return applyHzValue(aisleNum, true, value);
    }

    /**
     * Same flow as applyGainLevel, storing the frequency unchanged.
     */
    public final AisleInfoBean applyHzValue(@IntRange(from = -1, to = 7) int aisleNum, boolean first, @IntRange(from = 20, to = 20000) short value) {
        AisleInfoBean info = aisleInfos.valueAt(aisleNum);
        if (info != null) {
            EqInfoBean eq = info.getEqInfo(first ? 0 : 1);
            eq.setHzValue(value);
            AisleInfoBean.adjustingChanelValue(eq);
            info = resolveLinkedAisle(info);
            EqInfoBean eq2 = info.getEqInfo(first ? 0 : 1);
            sendEqUpdate(eq, eq2);
        }
        return info;
    }

    /**
     * 设置第一组声道的Q值
     *
     * @param value    档位（0、1、2）
     */
    public AisleInfoBean setQLevel(@IntRange(from = -1, to = 7) int aisleNum, byte value) {
        return applyQLevel(aisleNum, true, value);
    }

    /**
     * Same flow as applyGainLevel, but the step is first converted to a stored Q value.
     */
    public final AisleInfoBean applyQLevel(@IntRange(from = -1, to = 7) int aisleNum, boolean first, byte value) {
        AisleInfoBean info = aisleInfos.valueAt(aisleNum);
        if (info != null) {
            EqInfoBean eq = info.getEqInfo(first ? 0 : 1);
            // 档位转换为Q值，未知档位为0
            int qValue = 0;
            // Steps 0, 1 and 2 map to 71, 50 and 100, and any other step stores 0.
            if (value == 0) {
                qValue = 71;
            } else if (value == 1) {
                qValue = 50;
            } else if (value == 2) {
                qValue = 100;
            }
            eq.setqValue((short) qValue);
            AisleInfoBean.adjustingChanelValue(eq);
            info = resolveLinkedAisle(info);
            EqInfoBean eq2 = info.getEqInfo(first ? 0 : 1);
            sendEqUpdate(eq, eq2);
        }
        return info;
    }

    /**
     * 设置第二组声道的增益值
     */
    public AisleInfoBean setAisleGainSecondary(@IntRange(from = -1, to = 7) int aisleNum, byte value) {
        return applyGainLevel(aisleNum, false, value);
    }

    /**
     * 设置第二组声道的频率值
     *
     * @param value    范围（20-20000）
     */
    public AisleInfoBean setAisleHzSecondary(@IntRange(from = -1, to = 7) int aisleNum, @IntRange(from = 20, to = 20000) short value) {
        return applyHzValue(aisleNum, false, value);
    }

    /**
     * 设置第二组声道的Q值
     *
     * @param value    档位（0、1、2）
     */
    public AisleInfoBean setQLevelSecondary(@IntRange(from = -1, to = 7) int aisleNum, byte value) {
        return applyQLevel(aisleNum, false, value);
    }

    public void queueEqBand(int index, EqInfoBean eq, byte band) {
        // Nothing is queued while the link is not ready, so the request is lost rather than held.
        if (conn == null || !conn.isReady()) {
            return;
        }
        // Keyed by channel number, so a newer request for the same channel within 30 ms replaces
        // the pending one.
        eqHandler.removeMessages(eq.getAisleNum());
        Message message = Message.obtain();
        message.what = eq.getAisleNum();
        message.obj = eq;
        message.arg1 = index;
        message.arg2 = band;
        eqHandler.sendMessageDelayed(message, 30);
    }

    public final void sendEqUpdate(EqInfoBean eq, EqInfoBean eq1) {
        if (conn == null || !conn.isReady()) {
            return;
        }
        if (eq != null) {
            // Each distinct channel gets its own pending message, replacing any earlier one for
            // that channel.
            eqSendHandler.removeMessages(eq.getAisleNum());
            Message message = Message.obtain();
            message.what = eq.getAisleNum();
            message.obj = eq;
            eqSendHandler.sendMessageDelayed(message, 30);
        }
        if (eq1 != null) {
            // A second entry on the same channel as the first is skipped, so an unlinked edit is
            // sent only once.
            if (eq != null && eq1.getAisleNum() == eq.getAisleNum()) {
                return;
            }
            eqSendHandler.removeMessages(eq1.getAisleNum());
            Message message = Message.obtain();
            message.what = eq1.getAisleNum();
            message.obj = eq1;
            eqSendHandler.sendMessageDelayed(message, 30);
        }
    }

    /**
     * Pairs are 0/1 under the front type, 2/3 under rear and 6/7 under mid, and each is linked
     * only when its type is 0 or 1; channels 4 and 5 never link. For example, channel 7 with
     * midAllyType 0 returns channel 6 after copyValues runs on channel 7 with channel 6.
     */
    public final AisleInfoBean resolveLinkedAisle(AisleInfoBean info) {
        if (info == null) {
            return null;
        }
        AisleInfoBean a = null;
        if (info.getAisleNum() == 0 || info.getAisleNum() == 1) {
            if (frontAllyType == 0 || frontAllyType == 1) {
                a = aisleInfos.valueAt(info.getAisleNum() == 0 ? 1 : 0);
            }
        } else if (info.getAisleNum() == 2 || info.getAisleNum() == 3) {
            if (rearAllyType == 0 || rearAllyType == 1) {
                a = aisleInfos.valueAt(info.getAisleNum() == 2 ? 3 : 2);
            }
        } else if (info.getAisleNum() == 6 || info.getAisleNum() == 7) {
            if (midAllyType == 0 || midAllyType == 1) {
                a = aisleInfos.valueAt(info.getAisleNum() == 6 ? 7 : 6);
            }
        }
        if (a != null) {
            info.copyValues(a);
        }
        return a != null ? a : info;
    }

    public void sendBugleSetting(int position) {
        // Only sends the selection; bugleSelection and preferences stay unchanged.
        if (conn != null) {
            conn.sendChannelSelect(position);
        }
    }

    public Plus916DevManager setSoundSource(byte val) {
        // The toast only warns. The value is stored, and it is sent whenever a controller exists.
        if (!isConnected()) {
            ToastUtils.showShort(Utils.getApp().getString(R.string.str_dev_unconnect));
        }
        soundSource = val;
        if (conn != null) {
            conn.sendAudioSource(soundSource);
        }
        return this;
    }

    public Plus916DevManager setMainVolume(short value) {
        // The value is stored even when offline, so getMainVolume reflects the request.
        mainVolume = value;
        if (conn == null || !conn.isReady()) {
            return this;
        }
        // Every call shares what 1, so only the latest pending value is sent after 30 ms.
        mainVolumeHandler.removeMessages(1);
        Message message = Message.obtain();
        message.what = 1;
        message.arg2 = value;
        mainVolumeHandler.sendMessageDelayed(message, 30);
        return this;
    }

    public AisleInfoBean setAisleVolume(@IntRange(from = -1, to = 7) int index, @IntRange(from = -600, to = 60) short value) {
        AisleInfoBean info = aisleInfos.valueAt(index);
        if (info != null) {
            info.setVolume(value);
        }
        // Resolution runs before the connection check, so a linked partner is updated even while
        // offline.
        info = resolveLinkedAisle(info);
        if (conn == null || !conn.isReady()) {
            return info;
        }
        // Debounced per requested index. The message keeps that index and carries the resolved
        // channel number in arg1 for sendChannelVolume.
        bugleHandler.removeMessages(index);
        Message message = Message.obtain();
        message.what = index;
        message.arg1 = info.getAisleNum();
        message.arg2 = value;
        bugleHandler.sendMessageDelayed(message, 30);
        return info;
    }

    public void setVolumeCallback(Transformer<Boolean, AisleInfoBean> volumeCallback) {
        this.volumeCallback = volumeCallback;
    }

    public void setSecondaryEqCallback(Transformer<Boolean, AisleInfoBean> secondaryEqCallback) {
        this.secondaryEqCallback = secondaryEqCallback;
    }

    public Plus916DevManager setRhythmLight(int value, boolean enable, boolean sendData) {
        // The value is always stored. With sendData false, nothing is sent and no toast appears.
        rhythmLightValue = value;
        if (sendData && !isConnected()) {
            ToastUtils.showShort(Utils.getApp().getString(R.string.str_dev_unconnect));
        }
        if (conn != null && sendData) {
            conn.sendRhythmLight(value, enable);
        }
        return this;
    }

    public void saveCoord(Point coord) {
        // Stored as "x,y", the format getCoord parses.
        getPrefs().put("Coord" + devSn, coord.x + "," + coord.y);
    }

    public final Plus916DevManager putAisle(AisleInfoBean info) {
        // Null is ignored. An existing channel with the same number is replaced, and the call
        // returns this for chaining.
        if (info == null) {
            return this;
        }
        aisleInfos.put(info.getAisleNum(), info);
        return this;
    }

    /**
     * Callback codes: -1 for a missing path or file, -2 when not connected, -3 when the hex cannot
     * be decoded, -5 when a type 1 file has no records, and -99 when no branch succeeds. Otherwise
     * the result comes from sendFrames, or 0 after a successful import.
     */
    public boolean loadEffectFile(LocalEqInfoBean info, Transformer<Boolean, Integer> callback) {
        if (info == null || info.getLocalFilePath() == null) {
            TransformUtils.apply(callback, -1);
            return false;
        }
        File file = new File(info.getLocalFilePath());
        if (!file.exists()) {
            TransformUtils.apply(callback, -1);
            return false;
        }
        // Kept when every path falls through, for example for an unknown effect type, or when
        // sendFrames returns null.
        int resultCode = -99;
        Object obj = null;
        if (info.getEffectType() == 0 || info.getEffectType() == 2) {
            if (conn == null || !conn.isReady()) {
                LogUtils.w(">>>>>>>>设备未连接");
                TransformUtils.apply(callback, -2);
                return false;
            }
            // For types 0 and 2, only the first record's hex data is sent.
            List<EqFileDataBean> eqFileDataBeans = EqEffectFiles.readEqFileData(file);
            if (eqFileDataBeans != null && eqFileDataBeans.size() > 0) {
                byte[] data = null;
                if (conn == null || !conn.isReady()) {
                    LogUtils.w(">>>>>>>>设备未连接");
                    TransformUtils.apply(callback, -2);
                    return false;
                }
                try {
                    // A decode failure leaves obj null, which selects code -3 below.
                    data = BytesUtil.hexToBytes(eqFileDataBeans.get(0).getData());
                    obj = data;
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                if (obj == null) {
                    TransformUtils.apply(callback, -3);
                    return false;
                }
                byte[] finalData = data;
                // A non-null return from sendFrames makes this method return true at once. The
                // device result arrives later through the transformer.
                if (conn.sendFrames(data, new Transformer<Boolean, Integer>() {
                    @Override
                    public Boolean transform(Integer integer) {
                        // Only result 0 updates the model and the store, but every result is
                        // forwarded to the callback.
                        if (integer != null && integer == 0) {
                            info.setLastModifyTimestamp(System.currentTimeMillis());
                            // The sent bytes are handed to a FrameReceiver whose handleData
                            // forwards frames to parsePacket, so the local model is updated from
                            // the same bytes that were sent.
                            FrameReceiver receiver = new FrameReceiver(null) {
                                @Override
                                public void handleData(@NonNull BluetoothDevice device, byte[] data, String action, boolean read) {
                                    try {
                                        parsePacket(device, data);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            };
                            receiver.validateData(finalData, null);
                            receiver.onComplete();
                            info.setLastModifyTimestamp(System.currentTimeMillis());
                            // The second argument is true only for type 2 effects.
                            AppDataStore.saveLocalEffect(info, info.getEffectType() == 2);
                        }
                        TransformUtils.apply(callback, integer);
                        return true;
                    }
                }) != null) {
                    return true;
                }
            }
            // Reached when the file has no records or sendFrames returned null; obj only feeds the
            // log line.
            obj = eqFileDataBeans;
        } else if (info.getEffectType() == 1) {
            // Type 1 imports each record as its own custom effect instead of sending anything to
            // the device.
            List<EqFileDataBean> eqFileDataBeans = EqEffectFiles.readEqFileData(new File(info.getLocalFilePath()));
            obj = eqFileDataBeans;
            if (eqFileDataBeans != null && eqFileDataBeans.size() > 0) {
                boolean saveSuccess = false;
                boolean oldCleared = false;
                for (int i = 0; i < eqFileDataBeans.size(); i++) {
                    EqFileDataBean eqFileDataBean = eqFileDataBeans.get(i);
                    File tar = EqEffectFiles.exportEqFile(eqFileDataBean, "STHM");
                    // A record whose export fails is skipped, and the old custom effects are
                    // cleared only after the first successful export.
                    if (tar == null || !tar.exists()) {
                        continue;
                    }
                    if (!oldCleared) {
                        // An old effect of the same name and slot owns the file just written, and
                        // the delete removes it, so this entry is written again.
                        deleteCustomEffects();
                        oldCleared = true;
                        tar = EqEffectFiles.exportEqFile(eqFileDataBean, "STHM");
                        if (tar == null) {
                            continue;
                        }
                    }
                    // The slot comes from the record's index text; "3" gives 3, and empty or
                    // non-numeric text gives 0.
                    int index = 0;
                    if (!TextUtils.isEmpty(eqFileDataBean.getIndex())) {
                        try {
                            index = Integer.parseInt(eqFileDataBean.getIndex());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    LocalEqInfoBean effect = new LocalEqInfoBean();
                    effect.setEffectName(eqFileDataBean.getTitle());
                    effect.setEffectPosition(index);
                    effect.setDevSn(devSn);
                    effect.setEffectType(2);
                    effect.setLocalFilePath(tar.getAbsolutePath());
                    // The stored effect is type 2 and uses the exported file. The connection check
                    // and file creation are skipped because the file already exists.
                    if (saveEffectInternal(effect, false, false)) {
                        saveSuccess = true;
                    }
                }
                // At least one saved record counts as success. The source effect is then stored
                // with flag false, and the callback gets 0.
                if (saveSuccess) {
                    info.setLastModifyTimestamp(System.currentTimeMillis());
                    TransformUtils.apply(callback, 0);
                    AppDataStore.saveLocalEffect(info, false);
                    return true;
                }
            } else {
                // An empty or unreadable file gives code -5. A file whose records all fail falls
                // through with -99.
                resultCode = -5;
            }
        }
        LogUtils.i(">>>>>>>>" + obj);
        TransformUtils.apply(callback, resultCode);
        return false;
    }
}
