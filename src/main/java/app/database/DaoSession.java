/*
 * Holds one DAO per entity for a single session of schema version 4. The constructor takes the
 * config map built by DaoMaster and clones each entry, so the identity scope set here belongs to
 * this session alone. It then builds each DAO on its cloned config and registers it under its
 * entity class, which lets the generic AbstractDaoSession operations route an entity object to the
 * right DAO. The public fields and getters expose those same instances.
 */
package app.database;

import com.minerix.carlock.database.greenDao.db.CodeMsgBeanDao;
import com.minerix.carlock.database.greenDao.db.DelaySaveBeanDao;
import com.minerix.carlock.database.greenDao.db.LastDeviceBeanDao;
import com.minerix.carlock.database.greenDao.db.LocalEqInfoBeanDao;
import com.minerix.carlock.database.greenDao.db.LocalTyreInfoBeanDao;
import com.minerix.myapplication.bean.CodeMsgBean;
import com.minerix.myapplication.bean.DelaySaveBean;
import com.minerix.myapplication.bean.LastDeviceBean;
import com.minerix.myapplication.bean.LocalEqInfoBean;
import com.minerix.myapplication.bean.LocalTyreInfoBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session holding the DAO instances of schema version 4.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs; each carries this session's own identity scope.
     */
    public final DaoConfig codeMsgBeanDaoConfig;
    public final DaoConfig delaySaveBeanDaoConfig;
    public final DaoConfig lastDeviceBeanDaoConfig;
    public final DaoConfig localEqInfoBeanDaoConfig;
    public final DaoConfig localTyreInfoBeanDaoConfig;

    /**
     * Built once in the constructor and reused for every call on this session.
     */
    public final CodeMsgBeanDao codeMsgBeanDao;
    public final DelaySaveBeanDao delaySaveBeanDao;
    public final LastDeviceBeanDao lastDeviceBeanDao;
    public final LocalEqInfoBeanDao localEqInfoBeanDao;
    public final LocalTyreInfoBeanDao localTyreInfoBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps initIdentityScope from changing the shared map entry, which would
        // otherwise give every session the same entity cache. If the map lacks this DAO class, get
        // returns null and clone throws NullPointerException, so the map must come from a
        // DaoMaster that registered all five DAOs.
        codeMsgBeanDaoConfig = daoConfigMap.get(CodeMsgBeanDao.class).clone();
        codeMsgBeanDaoConfig.initIdentityScope(type);

        delaySaveBeanDaoConfig = daoConfigMap.get(DelaySaveBeanDao.class).clone();
        delaySaveBeanDaoConfig.initIdentityScope(type);

        lastDeviceBeanDaoConfig = daoConfigMap.get(LastDeviceBeanDao.class).clone();
        lastDeviceBeanDaoConfig.initIdentityScope(type);

        localEqInfoBeanDaoConfig = daoConfigMap.get(LocalEqInfoBeanDao.class).clone();
        localEqInfoBeanDaoConfig.initIdentityScope(type);

        localTyreInfoBeanDaoConfig = daoConfigMap.get(LocalTyreInfoBeanDao.class).clone();
        localTyreInfoBeanDaoConfig.initIdentityScope(type);

        // DAOs are created only after every config has its scope, because a greenDAO DAO takes its
        // identity scope from the config passed to it.
        codeMsgBeanDao = new CodeMsgBeanDao(codeMsgBeanDaoConfig, this);
        delaySaveBeanDao = new DelaySaveBeanDao(delaySaveBeanDaoConfig, this);
        lastDeviceBeanDao = new LastDeviceBeanDao(lastDeviceBeanDaoConfig, this);
        localEqInfoBeanDao = new LocalEqInfoBeanDao(localEqInfoBeanDaoConfig, this);
        localTyreInfoBeanDao = new LocalTyreInfoBeanDao(localTyreInfoBeanDaoConfig, this);

        // Maps each entity class to its DAO so session-level calls such as insert or delete with
        // an entity object find the matching DAO; an unregistered entity class cannot go through
        // those generic calls.
        registerDao(CodeMsgBean.class, codeMsgBeanDao);
        registerDao(DelaySaveBean.class, delaySaveBeanDao);
        registerDao(LastDeviceBean.class, lastDeviceBeanDao);
        registerDao(LocalEqInfoBean.class, localEqInfoBeanDao);
        registerDao(LocalTyreInfoBean.class, localTyreInfoBeanDao);
    }

    /**
     * Each getter returns the same field instance on every call.
     */
    public CodeMsgBeanDao getCodeMsgBeanDao() {
        return codeMsgBeanDao;
    }

    public DelaySaveBeanDao getDelaySaveBeanDao() {
        return delaySaveBeanDao;
    }

    public LastDeviceBeanDao getLastDeviceBeanDao() {
        return lastDeviceBeanDao;
    }

    public LocalEqInfoBeanDao getLocalEqInfoBeanDao() {
        return localEqInfoBeanDao;
    }

    public LocalTyreInfoBeanDao getLocalTyreInfoBeanDao() {
        return localTyreInfoBeanDao;
    }

}
