/*
 * Maps SingleCityDataEntity objects to rows of SINGLE_CITY_DATA_ENTITY for greenDAO through the
 * entity's getters and setters. attachEntity hands each attached entity the DaoSession kept from
 * the two-argument constructor. The column order in createTable, the Properties ordinals, the bind
 * indexes and the cursor offsets must all agree.
 */
package com.sdk.address.address.storage.auto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import address.entity.SingleCityDataEntity;
import storage.DaoSession;

/** DAO of table "SINGLE_CITY_DATA_ENTITY", as greenDAO generates it for an active entity. */
public class SingleCityDataEntityDao extends AbstractDao<SingleCityDataEntity, Long> {

    public static final String TABLENAME = "SINGLE_CITY_DATA_ENTITY";

    public static class Properties {
        public final static Property EntityId = new Property(0, Long.class, "entityId", true, "_id");
        /**
         * City code and update time are primitive longs, matching the NOT NULL columns in
         * createTable.
         */
        public final static Property CityCode = new Property(1, long.class, "cityCode", false, "CITY_CODE");
        public final static Property UpdateTime = new Property(2, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property CityName = new Property(3, String.class, "cityName", false, "CITY_NAME");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null,
     * and attachEntity passes null on.
     */
    private DaoSession daoSession;

    public SingleCityDataEntityDao(DaoConfig config) {
        super(config);
    }

    public SingleCityDataEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists an existing table is left as it is; otherwise creating it a second time
        // fails.
        db.execSQL("CREATE TABLE " + constraint + "\"SINGLE_CITY_DATA_ENTITY\" (\"_id\" INTEGER PRIMARY KEY ,"
                + "\"CITY_CODE\" INTEGER NOT NULL ,\"UPDATE_TIME\" INTEGER NOT NULL ,\"CITY_NAME\" TEXT);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SingleCityDataEntity entity) {
        // Cleared first, so an unbound id or name goes in as NULL rather than the previous row's
        // value.
        stmt.clearBindings();
        Long id = entity.getEntityId();
        // A null id is left unbound, so SQLite assigns the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The two primitives are always bound, at indexes 2 and 3.
        stmt.bindLong(2, entity.getCityCode());
        stmt.bindLong(3, entity.getUpdateTime());
        if (entity.getCityName() != null) {
            stmt.bindString(4, entity.getCityName());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SingleCityDataEntity entity) {
        // Must bind the same indexes as the DatabaseStatement overload.
        stmt.clearBindings();
        Long id = entity.getEntityId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCityCode());
        stmt.bindLong(3, entity.getUpdateTime());
        if (entity.getCityName() != null) {
            stmt.bindString(4, entity.getCityName());
        }
    }

    @Override
    protected final void attachEntity(SingleCityDataEntity entity) {
        // greenDAO's own attach step runs first; only then does the entity receive this DAO's
        // session.
        super.attachEntity(entity);
        entity.setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public SingleCityDataEntity readEntity(Cursor cursor, int offset) {
        // Only the key and the name are null-checked; the two NOT NULL columns are read directly
        // as longs.
        return new SingleCityDataEntity(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.getLong(offset + 1),
                cursor.getLong(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    public void readEntity(Cursor cursor, SingleCityDataEntity entity, int offset) {
        // Refreshes an existing entity in place through its setters, from the same offsets.
        entity.setEntityId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setCityCode(cursor.getLong(offset + 1));
        entity.setUpdateTime(cursor.getLong(offset + 2));
        entity.setCityName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(SingleCityDataEntity entity, long rowId) {
        // Stores the row id SQLite assigned; for example, inserting with a null id that becomes
        // row 12 sets the entity id to 12.
        entity.setEntityId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SingleCityDataEntity entity) {
        return entity != null ? entity.getEntityId() : null;
    }

    @Override
    public boolean hasKey(SingleCityDataEntity entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getEntityId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells greenDAO that entities of this type can be changed in place, as the refreshing
        // readEntity and updateKeyAfterInsert do.
        return true;
    }
}
