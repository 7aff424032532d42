/*
 * Stores a serial number, a main volume and the id of a linked DelaySaveBean as a greenDAO entity.
 * The linked object is loaded lazily through the DaoSession that __setDaoSession attaches. delete,
 * refresh and update go through the DAO taken from that session, and they and the lazy load throw
 * DaoException while no session is attached.
 */
package com.minerix.myapplication.bean;

import com.minerix.carlock.database.greenDao.db.LastDeviceBeanDao;

import app.database.DaoSession;

import org.greenrobot.greendao.DaoException;

/**
 * 记录最后连接的设备
 */
public class LastDeviceBean {
    public Long id;
    public String Sn;
    public int mainVolume;

    public Long delaySaveBeanId;

    /**
     * Used to resolve relations
     */
    public transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    public transient LastDeviceBeanDao myDao;

    /**
     * Key that delaySaveBean was last loaded or set for; getDelaySaveBean compares it with
     * delaySaveBeanId to tell whether the cached object is stale.
     */
    public transient Long delaySaveBean__resolvedKey;


    public LastDeviceBean(Long id, String Sn, int mainVolume, Long delaySaveBeanId) {
        this.id = id;
        this.Sn = Sn;
        this.mainVolume = mainVolume;
        this.delaySaveBeanId = delaySaveBeanId;
    }

    public LastDeviceBean() {
    }

    public Long getId() {
        return id;
    }

    public String getSn() {
        return Sn;
    }

    public int getMainVolume() {
        return mainVolume;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSn(String Sn) {
        this.Sn = Sn;
    }

    public void setMainVolume(int mainVolume) {
        this.mainVolume = mainVolume;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public DelaySaveBean getDelaySaveBean() {
        Long __key = this.delaySaveBeanId;
        // Reloads when nothing has been resolved yet or the id has changed, e.g. after
        // setDelaySaveBeanId(7) while the cache holds id 5; with a null id the resolved key stays
        // null, so every call reloads.
        if (delaySaveBean__resolvedKey == null
                || !delaySaveBean__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DelaySaveBean delaySaveBeanNew = daoSession.getDelaySaveBeanDao().load(__key);
            // The load runs outside the lock; only the cached object and its key are updated
            // together inside it.
            synchronized (this) {
                delaySaveBean = delaySaveBeanNew;
                delaySaveBean__resolvedKey = __key;
            }
        }
        return delaySaveBean;
    }

    public void setDelaySaveBean(DelaySaveBean delaySaveBean) {
        synchronized (this) {
            this.delaySaveBean = delaySaveBean;
            // Setting the object also sets the id and the resolved key, so the next
            // getDelaySaveBean returns it without a load; passing null clears all three.
            delaySaveBeanId = delaySaveBean == null ? null : delaySaveBean.getId();
            delaySaveBean__resolvedKey = delaySaveBeanId;
        }
    }
    public DelaySaveBean delaySaveBean;

    public Long getDelaySaveBeanId() {
        return this.delaySaveBeanId;
    }

    /**
     * Changes only the id; the cached delaySaveBean stays until the next getDelaySaveBean sees the
     * mismatch and reloads.
     */
    public void setDelaySaveBeanId(Long delaySaveBeanId) {
        this.delaySaveBeanId = delaySaveBeanId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // A null session also clears myDao, so delete, refresh and update then throw.
        this.daoSession = daoSession; myDao = daoSession != null ? daoSession.getLastDeviceBeanDao() : null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
