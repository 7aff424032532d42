/*
 * Reads and writes tyre records through the LocalTyreInfoBeanDao taken from the application's DAO
 * cache. copyToBean and copyFromBean convert between the TyreInfo model and the stored
 * LocalTyreInfoBean. Lookups by serial load every row and scan them in order for the first devSn
 * match. Saving inserts or replaces in a transaction, and deletion first finds the row id by
 * serial.
 */
package app.alarm;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.minerix.carlock.database.greenDao.db.LocalTyreInfoBeanDao;
import com.minerix.myapplication.base.MyApp;
import com.minerix.myapplication.bean.LocalTyreInfoBean;

import java.util.List;

public class TyreInfoRepository {

    public LocalTyreInfoBeanDao dao;


    public TyreInfoRepository(Context application){
        // The DAO comes from MyApp.instance, so the application instance must exist before a
        // repository is constructed.
        dao = MyApp.instance.getDaoCache().getLocalTyreInfoBeanDao();
    }

    public List<LocalTyreInfoBean> loadAll(){
        return dao.loadAll();
    }

    /**
     * The match compares devSn with StringUtils.equals, so two nulls count as equal. When nothing
     * matches, a freshly constructed bean is converted, so the caller gets a default TyreInfo
     * rather than null.
     */
    public TyreInfo getTyreDataBySn(String sn){

        LocalTyreInfoBean bean = new LocalTyreInfoBean();
        TyreInfo info = new TyreInfo();
        List<LocalTyreInfoBean> beanList = loadAll();
        for (int i = 0;i < beanList.size();i++){
            if (StringUtils.equals(beanList.get(i).getDevSn(),sn)){
                bean = beanList.get(i);
                break;
            }
        }
        copyFromBean(bean,info);
        return info;
    }

    /**
     * Returns the id of the first row whose devSn equals sn; otherwise it returns the id of a
     * newly constructed bean.
     */
    public Long getIdBySn(String sn){

        LocalTyreInfoBean bean = new LocalTyreInfoBean();
        TyreInfo info = new TyreInfo();
        List<LocalTyreInfoBean> beanList = loadAll();
        for (int i = 0;i < beanList.size();i++){
            if (StringUtils.equals(beanList.get(i).getDevSn(),sn)){
                bean = beanList.get(i);
                break;
            }
        }
        return bean.getId();
    }

    /**
     * A new bean is built on each call, and insertOrReplaceInTx replaces any stored row with the
     * same key. The two log lines only print the incoming and current timestamps.
     */
    public void saveTyreData(TyreInfo tyreData){
        LocalTyreInfoBean bean = new LocalTyreInfoBean();
        copyToBean(tyreData, bean);
        long currentTime = System.currentTimeMillis();
        Log.d(">>>>>>", "传入的时间戳: " + bean.getTimestamp());
        Log.d(">>>>>>", "当前的时间戳: " + currentTime);
        dao.insertOrReplaceInTx(new LocalTyreInfoBean[]{bean});
    }

    public void deleteTyre(String sn){
        LogUtils.d(sn);
        Long id = getIdBySn(sn);
        // A null id means there is nothing to delete.
        if (id == null){
            return;
        }
        dao.deleteByKey(id);
    }

    /**
     * Model fields map onto bean fields with different names, e.g. tempAlarm into lowVoltage,
     * tyreIndex into lowVoltageTimes and label into tireRawData. A timestamp of 10000 or less is
     * not copied, so output keeps its existing value.
     */
    public final LocalTyreInfoBean copyToBean(TyreInfo data, LocalTyreInfoBean output){
        output.setLowVoltage(data.isTempAlarm());
        output.setLowVoltageShow(data.isDataValid());
        output.setLowVoltageTimes(data.getTyreIndex());
        output.setTireInvalid(data.isTpAlarm());
        output.setTireInvalidLong(data.isLowBattery());
        output.setTirePressureHigh(data.isHighTemp());
        output.setTirePressureLow(data.isLowPressure());
        output.setTirePressureLowWarn(data.isAlarmed());
        output.setTireRawData(data.getLabel());
        output.setTpWarn(data.isSensorError());
        output.setTyreApValue(data.getApValue());
        output.setTyreBatteryValue(data.getBatteryValue());
        output.setTyreGsensorValue(data.getGSensorValue());
        output.setTyreRssi(data.getRssi());
        output.setTyreSn(data.getTyreSn());
        output.setTyreState(data.getTyreState());
        output.setTyreTakeCount(data.getTakeCount());
        output.setTyreTpValue(data.getTpValue());
        output.setUnLowVoltageTimes(data.getUnitIndex());
        if (data.getTimestamp() > 10000){
            output.setTimestamp(data.getTimestamp());
        }

        return output;
    }

    /**
     * The inverse of copyToBean, pairing the same fields in reverse, e.g. lowVoltage back into
     * tempAlarm. A stored timestamp of 10000 or less leaves output's timestamp untouched.
     */
    public final TyreInfo copyFromBean(LocalTyreInfoBean data, TyreInfo output){
        output.setTempAlarm(data.isLowVoltage());
        output.setDataValid(data.isLowVoltageShow());
        output.setTyreIndex(data.getLowVoltageTimes());

        if (data.getTimestamp() > 10000){
            output.setTimestamp(data.getTimestamp());
        }
        output.setTpAlarm(data.isTireInvalid());
        output.setLowBattery(data.isTireInvalidLong());
        output.setHighTemp(data.isTirePressureHigh());
        output.setLowPressure(data.isTirePressureLow());
        output.setAlarmed(data.isTirePressureLowWarn());
        output.setLabel(data.getTireRawData());
        output.setSensorError(data.isTpWarn());
        output.setApValue(data.getTyreApValue());
        output.setBatteryValue(data.getTyreBatteryValue());
        output.setGSensorValue(data.getTyreGsensorValue());
        output.setRssi(data.getTyreRssi());
        output.setTyreSn(data.getTyreSn());
        output.setTyreState(data.getTyreState());
        output.setTakeCount(data.getTyreTakeCount());
        output.setTpValue(data.getTyreTpValue());
        output.setUnitIndex(data.getUnLowVoltageTimes());
        return output;
    }
}
