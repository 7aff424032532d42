/*
 * Builds, saves, reads and exports equalizer effect files. Each file holds a JSON array of objects
 * with Index, Title and Data fields, padded with zero bytes to the cipher block size and encrypted
 * through AesCipherUtils. saveEffect picks a writer by effect type: types 0 and 2 go to
 * saveSingleEffect, which hex-encodes the manager's live state from encodeEqState, and type 1 goes
 * to saveMergedEffect, which decrypts every custom effect file and joins their entries into one
 * array. getEffectFile and buildEffectFile turn a type, name and position into a path under
 * AppConstants.eqDir and delete any file already there. readEqFileData reverses the encoding with
 * Gson.
 */
package app.alarm;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.IntRange;

import com.google.gson.reflect.TypeToken;
import com.minerix.myapplication.bean.EqFileDataBean;
import com.minerix.myapplication.bean.EqInfoBean;
import com.minerix.myapplication.bean.LocalEqInfoBean;
import com.minerix.myapplication.model.AisleInfoBean;

import app.device.AppConstants;
import app.main.core.model.eq.config.EqConfig;
import app.tire.util.AesCipherUtils;
import com.blankj.utilcode.util.GsonUtils;
import dps.frame.DpsController;
import dps.frame.DpsFrame;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 均衡调音相关的文件操作
 */
public class EqEffectFiles {
    /**
     * Lookup table of uppercase hex digits: the high and low nibble of each state byte index into
     * it, so byte 0x3C is written as '3' then 'C'.
     */
    public static transient byte[] HEX_DIGITS = new byte[]{
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };
    /**
     * 保存均衡调音的效果
     */
    public static boolean saveEffect(Plus916DevManager manager, LocalEqInfoBean bean ){
        // A null bean gives false, and any exception thrown by the type-specific writers is caught
        // and also gives false.
        if(bean == null){
            return false;
        }
        try {
            boolean isSuccess = false;
            // The path is read before saving because the writers overwrite it with the new file's
            // path. Comparing the two afterwards shows when a changed name or position moved the
            // effect, so the superseded file can be removed.
            String oldPath = bean.getLocalFilePath();
            // Types 0 and 2 share the single-effect writer; any other type leaves isSuccess false
            // and nothing is written.
            if(bean.getEffectType() == 2) {
                isSuccess = saveSingleEffect(manager, bean);
            } else if(bean.getEffectType() == 1) {
                isSuccess = saveMergedEffect(manager, bean);
            } else if(bean.getEffectType() == 0) {
                isSuccess = saveSingleEffect(manager, bean);
            }
            // The old file is deleted only after a successful save, so a failed save to a new path
            // keeps the previous file.
            if( isSuccess
                    && oldPath != null
                    && !oldPath.equals(bean.getLocalFilePath()) /** 是否同一个文件 */
                    ){
                File oldFile = new File(oldPath);
                if(oldFile.exists()) {
                    oldFile.delete();
                }
            }
            return isSuccess;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 保存所有自定义效果合并后的效果
     */
    public static boolean saveMergedEffect(Plus916DevManager manager, LocalEqInfoBean bean) {
        // Only type 1 effects are merged.
        if (null == bean || bean.getEffectType() != 1) return false;
        // getEffectFile also deletes an existing merged file at this path, so the merge is always
        // rebuilt from scratch.
        File file = getEffectFile(bean);
        if(file == null) return false;
        // 合并效果
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Once the opening bracket is written, bos.size() > 1 means at least one entry has already
        // been appended, which is when a comma separator is needed.
        bos.write('[');
        List<LocalEqInfoBean> customEffects = manager.getCustomEffects();
        if(customEffects != null && customEffects.size() > 0) {
            for(int i = 0, len = customEffects.size(); i < len; i++) {
                LocalEqInfoBean effect = customEffects.get(i);
                // Null entries, entries without a path, files shorter than 2 bytes and files that
                // fail to decrypt are skipped.
                if(effect == null || effect.getLocalFilePath() == null) continue;
                File fx = new File(effect.getLocalFilePath());
                if(fx.length() < 2) continue;
                byte[] fxBytes = readDecryptedFile(fx);
                if( fxBytes == null || fxBytes.length == 0) continue;
                // 去掉末尾补齐的 0，全为 0 时为 -1
                int lastIndex = -1;
                // For files written by this class, the last nonzero byte is the closing ']' of
                // that file's array.
                for(int j = fxBytes.length - 1; j > 0; j--) {
                    if(fxBytes[j] != (byte)0) {
                        lastIndex = j;
                        break;
                    }
                }
                // lastIndex > 3 drops arrays with too little between the brackets. Copying from
                // offset 1 with length lastIndex-1 removes the leading '[' and the closing ']'.
                // Example: decrypted "[{a}]" plus padding gives lastIndex 4, and the 3 bytes "{a}"
                // are appended.
                if(lastIndex > 3) {
                    if(bos.size() > 1) bos.write(',');
                    bos.write(fxBytes, 1, lastIndex - 1);
                }
            }
        }
        // With no usable custom effects the result is "[]", which is still encrypted and written.
        bos.write(']');

        FileOutputStream fos = null;
        try{
            fos = new FileOutputStream(file);
            // 加密输出
            if(writeEncrypted(bos, fos)){
                // The bean's path is updated only after encryption and writing succeed.
                bean.setLocalFilePath(file.getPath());
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Reached on an exception or when writeEncrypted returns false; the partly written file is
        // removed.
        if(file != null && file.exists()) file.delete();
        return false ;
    }

    /**
     * 保存场景自定义效果和车辆自定义效果
     */
    public static boolean saveSingleEffect(Plus916DevManager manager, LocalEqInfoBean bean) {
        if (null == bean) return false;
        if (bean.getEffectType() != 2
                && bean.getEffectType() != 0) {
            return false;
        }
        // Negative positions are clamped to 0 for the Index field only. The file path still uses
        // bean.getEffectPosition() unchanged.
        int index = bean.getEffectPosition();
        if (index < 0) {
            index = 0;
        }
        // The saved data comes from the manager's current device state, not from any values held
        // on the bean.
        byte[] bytes = encodeEqState(manager);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            bos.write("[{\"Index\":\"".getBytes());
            bos.write(String.valueOf(index).getBytes());
            bos.write("\",\"Title\":\"".getBytes());
            // Backslashes must be escaped before quotes, otherwise the backslash added for each
            // quote would be doubled. Example: title a"b becomes a\"b.
            bos.write(bean.getEffectName().replace("\\", "\\\\").replace("\"", "\\\"").getBytes());
            bos.write("\",\"Data\":\"".getBytes());
            // Each state byte becomes two hex characters, e.g. byte -1 (0xFF) becomes "FF". The
            // mask after the shift removes the sign-extended bits.
            for(int i=0; i<bytes.length; i++) {
                bos.write(HEX_DIGITS[(bytes[i]>>4)&0x0F]);
                bos.write(HEX_DIGITS[bytes[i]&0x0F]);
            }
            bos.write("\"}]".getBytes());
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        // The file is resolved after the JSON is built. An empty name gives a null file and a
        // false result.
        File file = getEffectFile(bean);
        if(file == null) return false;

        FileOutputStream fos = null;
        try{
            fos = new FileOutputStream(file);
            // 加密输出
            if(writeEncrypted(bos, fos)){
                bean.setLocalFilePath(file.getPath());
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Removes the partial file when writing failed.
        if(file != null && file.exists()) {
            file.delete();
        }
        return false;
    }

    /**
     * 根据均衡调音效果信息获取存储路径
     */
    public static File getEffectFile(LocalEqInfoBean bean) {
        if(null == bean) return null;
        String prefix;
        // Suffix by type: 0 is .STHMB, 1 is .STHMA, 2 is .STHM. Any other type gives null.
        if (bean.getEffectType() == 0) {
            prefix = ".STHMB";
        } else if (bean.getEffectType() == 1) {
            prefix = ".STHMA";
        } else if (bean.getEffectType() == 2){
            prefix = ".STHM";
        } else {
            return null;
        }
        return buildEffectFile(bean.getEffectName(), prefix, bean.getEffectPosition());
    }

    /**
     * 根据明确的信息构建效果文件
     */
    public static File buildEffectFile(String effectName, String prefix, @IntRange(from = 0, to = 6) int index) {
        // The prefix is given a leading dot so it works as the file extension, and without dots as
        // the directory name. Example: name "Rock", prefix "STHM", index 3 gives
        // eqDir/STHM/3/Rock.STHM.
        if(TextUtils.isEmpty(effectName) || TextUtils.isEmpty(prefix)) return null;
        if(!prefix.startsWith(".")) {
            prefix = "." + prefix;
        }
        File file = new File(getEffectDir(prefix.replace(".", ""), index), effectName + prefix);
        if(!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // An existing file is deleted here even though writing has not yet happened, so a later
        // write failure leaves no file at this path.
        if(file.exists()) {
            file.delete();
        }
        return file;
    }

    public static File getEffectDir(String effectSuffix, @IntRange(from = 0, to = 6) int index) {
        effectSuffix = effectSuffix.replace(".", "");
        // Only STHM effects (case-insensitive) get a numbered subfolder per index. STHMA and STHMB
        // each share one folder, so the index does not change their path.
        if(effectSuffix.equalsIgnoreCase("STHM")) {
            return new File(AppConstants.eqDir, effectSuffix + "/" + index);
        } else {
            return new File(AppConstants.eqDir, effectSuffix);
        }
    }

    /**
     * 获取当前均衡调音效果值
     */
    public static byte[] encodeEqState(Plus916DevManager manager) {
        // A first pass counts the EQ bands of all channels, so the frame gets a fixed number of
        // slots plus one per band. Channels are read by position in the SparseArray, not by key.
        int eqCnt = 0;
        for(int idx=0; idx<EqConfig.CHANNEL_COUNT; ++idx) {
            AisleInfoBean aisleInfoBean = manager.getAisleInfos().valueAt(idx);
            eqCnt += aisleInfoBean.getEqInfos().size();
        }
        DpsFrame frame = DpsFrame.create(17 + 8 + 8 + 1 +eqCnt);
        int nIndex = 0;
        // [0] ： 总音量
        frame.selectFrame(nIndex++);
        DpsController.buildMainVolumeFrame(frame, manager.getMainVolume());

        // [1] ： 律动灯值
        frame.selectFrame(nIndex++);
        DpsController.buildRhythmLightFrame(frame, manager.getRhythmLightValue(), true);

        // X路音量
        for (int idx = 0; idx < EqConfig.CHANNEL_COUNT; ++idx) {
            frame.selectFrame(nIndex++);
            AisleInfoBean aisleInfoBean = manager.getAisleInfos().valueAt(idx);
            DpsController.buildChannelVolumeFrame(frame, idx,  aisleInfoBean.getVolume());
        }

        for (int idx = 0; idx < EqConfig.CHANNEL_COUNT; ++idx) {
            frame.selectFrame(nIndex++);
            AisleInfoBean aisleInfoBean = manager.getAisleInfos().valueAt(idx);
            DpsController.buildDelayFrame(frame, idx, aisleInfoBean.getDelayTime());
        }

        for (int idx = 0; idx < EqConfig.CHANNEL_COUNT; ++idx) {
            frame.selectFrame(nIndex++);
            AisleInfoBean aisleInfoBean = manager.getAisleInfos().valueAt(idx);
            DpsController.buildMuteFrame(frame, idx, aisleInfoBean.isMute());
        }

        for (int idx = 0; idx < EqConfig.CHANNEL_COUNT; ++idx) {
            frame.selectFrame(nIndex++);
            AisleInfoBean aisleInfoBean = manager.getAisleInfos().valueAt(idx);
            DpsController.buildPhaseFrame(frame, idx, aisleInfoBean.isPhaseFlag());
        }

        for (int idx = 0; idx < EqConfig.CHANNEL_COUNT; ++idx) {
            AisleInfoBean aisleInfoBean = manager.getAisleInfos().valueAt(idx);
            SparseArray<EqInfoBean> aisleEqInfoBeans = aisleInfoBean.getEqInfos();
            // Null or empty band arrays and null bands are skipped, so fewer band slots may be
            // filled than were counted.
            if(null != aisleEqInfoBeans && aisleEqInfoBeans.size() > 0){
                for(int i = 0; i < aisleEqInfoBeans.size(); i++){
                    EqInfoBean eqInfoBean = aisleEqInfoBeans.valueAt(i);
                    if(null != eqInfoBean){
                        Log.d(EventBus.TAG,"7777777:level:" + (int)eqInfoBean.getGainValue() + "  hz:" + (int)eqInfoBean.getHzValue() + "  q:" +(int)eqInfoBean.getqValue() + "  " + eqInfoBean.getAisleNum());
                        frame.selectFrame(nIndex ++);
                        DpsController.buildEqBandFrame(frame, eqInfoBean.getAisleNum(),eqInfoBean.getSerialNum(), eqInfoBean.getGainValue(), eqInfoBean.getHzValue(), eqInfoBean.getqValue());
                    }

                }

            }
        }

        // These encoded bytes are what saveSingleEffect turns into the hex Data string.
        return frame.build();
    }

    /**
     * Reads the whole file and returns AesCipherUtils' decryption of it. A missing or empty file,
     * or any exception, gives null.
     */
    public static byte[] readDecryptedFile(File file) {
        if (file == null || !file.exists()) return null;
        FileInputStream fis = null;
        try {
            long size = file.length();
            if (size <= 0) return null;
            fis = new FileInputStream(file);
            byte[] bytes = new byte[(int) size];
            fis.read(bytes, 0, (int) size);
            return AesCipherUtils.decrypt(bytes, "REPLACE_WITH_KEY", "REPLACE_WITH_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public static List<EqFileDataBean> readEqFileData(File file) {
        if(file == null || !file.exists()) return null;
        try {
            byte[] bytes = readDecryptedFile(file);
            if(bytes == null) return null;
            String jsonStr = new String(bytes);
            // trim() removes characters up to U+0020, including the zero padding added by
            // writeEncrypted, so Gson receives plain JSON. A missing file, decrypt failure or
            // parse error gives null.
            jsonStr = jsonStr.trim();
            return (List<EqFileDataBean>)GsonUtils.fromJson(jsonStr, new TypeToken<ArrayList<EqFileDataBean>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean writeEncrypted(ByteArrayOutputStream bos, FileOutputStream fos) {
        // An empty buffer gives false and nothing is written.
        if (bos.size() <= 0) return false;
        try {
            final int BLOCK_SIZE = AesCipherUtils.getBlockSize2();
            // bos is padded in place with zero bytes up to a multiple of the block size. For
            // example, with a 16-byte block, 37 bytes get 11 zeros and become 48. The caller keeps
            // ownership of fos and closes it.
            if (bos.size() % BLOCK_SIZE != 0) {
                bos.write(new byte[BLOCK_SIZE - bos.size() % BLOCK_SIZE]);
            }
            byte[] decrytedBytes = bos.toByteArray();
            int blockCount = decrytedBytes.length / BLOCK_SIZE;
            byte[] encryptedByte = AesCipherUtils.encrypt(decrytedBytes,"REPLACE_WITH_KEY","REPLACE_WITH_KEY");
            fos.write(encryptedByte);
            fos.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static File exportEqFile(EqFileDataBean effect, String fileSuffix) {
        // Only STHMB and STHM suffixes and effects with non-empty Data are exported. The stored
        // hex Data string is written as is, without re-encoding.
        if(effect == null
                || !("STHMB".equalsIgnoreCase(fileSuffix)
                || "STHM".equalsIgnoreCase(fileSuffix))
                || TextUtils.isEmpty(effect.getData())) {
            return null;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            bos.write("[{\"Index\":\"".getBytes());
            bos.write(effect.getIndex().getBytes());
            bos.write("\",\"Title\":\"".getBytes());
            bos.write(effect.getTitle().replace("\\", "\\\\").replace("\"", "\\\"").getBytes());
            bos.write("\",\"Data\":\"".getBytes());
            bos.write(effect.getData().getBytes());
            bos.write("\"}]".getBytes());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // parseInt runs outside any try block, so a non-numeric Index throws to the caller. The
        // title becomes the file name.
        File file = buildEffectFile(effect.getTitle(), fileSuffix, Integer.parseInt(effect.getIndex()));
        if(file == null) return null;
        FileOutputStream fos = null;
        try{
            fos = new FileOutputStream(file);
            // 加密输出
            if(writeEncrypted(bos, fos)){
                return file;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // On failure the partial file is removed and null is returned.
        if(file != null && file.exists()) file.delete();
        return null;
    }
}
