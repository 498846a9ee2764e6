/*
 * Builds one DAO for each of four entity types over a single shared database and registers each
 * with the base session, so that work on an entity class is routed to its DAO. The constructor
 * clones every DaoConfig from the given map before giving it an identity scope of the requested
 * type. As a result, this session's entity caches are separate from the map's template configs and
 * from any other session built from the same map. clear empties those four caches and leaves the
 * database untouched.
 */
package com.quavozo.verbaltrick.db;

import com.quavozo.verbaltrick.db.entity.History;
import com.quavozo.verbaltrick.db.entity.counttime.EventItem;
import com.quavozo.verbaltrick.db.entity.counttime.EventLabel;
import com.quavozo.verbaltrick.db.entity.counttime.FocusItem;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    public final EventItemDao eventItemDao;
    public final EventLabelDao eventLabelDao;
    public final FocusItemDao focusItemDao;
    public final HistoryDao historyDao;

    public final DaoConfig eventItemDaoConfig;
    public final DaoConfig eventLabelDaoConfig;
    public final DaoConfig focusItemDaoConfig;
    public final DaoConfig historyDaoConfig;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
                              daoConfigMap) {
        super(db);

        // The map must hold an entry for each DAO class. A missing entry makes get return null,
        // and the clone call then throws a NullPointerException.
        eventItemDaoConfig = daoConfigMap.get(EventItemDao.class).clone();
        eventItemDaoConfig.initIdentityScope(type);

        eventLabelDaoConfig = daoConfigMap.get(EventLabelDao.class).clone();
        eventLabelDaoConfig.initIdentityScope(type);

        focusItemDaoConfig = daoConfigMap.get(FocusItemDao.class).clone();
        focusItemDaoConfig.initIdentityScope(type);

        historyDaoConfig = daoConfigMap.get(HistoryDao.class).clone();
        historyDaoConfig.initIdentityScope(type);

        // Each DAO is created only after its config is scoped, and it receives this session along
        // with the config.
        eventItemDao = new EventItemDao(eventItemDaoConfig, this);
        eventLabelDao = new EventLabelDao(eventLabelDaoConfig, this);
        focusItemDao = new FocusItemDao(focusItemDaoConfig, this);
        historyDao = new HistoryDao(historyDaoConfig, this);

        // registerDao links each entity class to its DAO in the base session, which the session's
        // generic entity operations look up by class.
        registerDao(EventItem.class, eventItemDao);
        registerDao(EventLabel.class, eventLabelDao);
        registerDao(FocusItem.class, focusItemDao);
        registerDao(History.class, historyDao);
    }

    /**
     * Only cached entity instances are dropped, so later loads build fresh objects from the stored
     * rows.
     */
    public void clear() {
        eventItemDaoConfig.clearIdentityScope();
        eventLabelDaoConfig.clearIdentityScope();
        focusItemDaoConfig.clearIdentityScope();
        historyDaoConfig.clearIdentityScope();
    }

    public EventItemDao getEventItemDao() {
        return eventItemDao;
    }

    public EventLabelDao getEventLabelDao() {
        return eventLabelDao;
    }

    public FocusItemDao getFocusItemDao() {
        return focusItemDao;
    }

    public HistoryDao getHistoryDao() {
        return historyDao;
    }

}
