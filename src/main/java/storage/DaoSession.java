/*
 * Creates one greenDAO session over a database, wiring a DAO for city data and another for places,
 * each with a session-scoped identity cache. Each DAO is registered under its entity class, so the
 * session's generic entity calls find the right DAO. createAllTables is static and builds both
 * tables on a database apart from any session.
 */
package storage;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import address.entity.PoiEntity;
import address.entity.SingleCityDataEntity;
import com.sdk.address.address.storage.auto.PoiEntityDao;
import com.sdk.address.address.storage.auto.SingleCityDataEntityDao;

/** The address store's greenDAO session: the city and place tables of one database. */
public class DaoSession extends AbstractDaoSession {
    private final SingleCityDataEntityDao singleCityDataEntityDao;
    private final PoiEntityDao poiEntityDao;

    public DaoSession(Database db) {
        super(db);
        DaoConfig cityConfig = new DaoConfig(db, SingleCityDataEntityDao.class);
        // Session scope means that loading the same row twice within this session returns the same
        // cached entity object.
        cityConfig.initIdentityScope(IdentityScopeType.Session);
        DaoConfig poiConfig = new DaoConfig(db, PoiEntityDao.class);
        poiConfig.initIdentityScope(IdentityScopeType.Session);
        singleCityDataEntityDao = new SingleCityDataEntityDao(cityConfig, this);
        poiEntityDao = new PoiEntityDao(poiConfig, this);
        registerDao(SingleCityDataEntity.class, singleCityDataEntityDao);
        registerDao(PoiEntity.class, poiEntityDao);
    }

    /** Makes the tables this session stores into. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // When ifNotExists is true, a table that already exists is left as it is.
        SingleCityDataEntityDao.createTable(db, ifNotExists);
        PoiEntityDao.createTable(db, ifNotExists);
    }

    public SingleCityDataEntityDao getSingleCityDataEntityDao() {
        return singleCityDataEntityDao;
    }

    public PoiEntityDao getPoiEntityDao() {
        return poiEntityDao;
    }
}
