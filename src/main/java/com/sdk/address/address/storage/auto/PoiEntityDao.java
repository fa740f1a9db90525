/*
 * Maps PoiEntity objects to rows of POI_ENTITY for greenDAO. Properties gives each column its
 * ordinal, bindValues writes fields into statements, readEntity reads them back from cursors, and
 * updateKeyAfterInsert stores the new row id. The column order in createTable, the Properties
 * ordinals, the bind indexes and the cursor offsets must all agree.
 */
package com.sdk.address.address.storage.auto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

import address.entity.PoiEntity;
import storage.DaoSession;

/** DAO of table "POI_ENTITY", as greenDAO generates it. */
public class PoiEntityDao extends AbstractDao<PoiEntity, Long> {

    public static final String TABLENAME = "POI_ENTITY";

    public static class Properties {
        /**
         * Ordinal 0 is the primary key, kept in column _id; the cursor offsets below follow these
         * ordinals.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property CityEntityId = new Property(2, Long.class, "cityEntityId", false, "CITY_ENTITY_ID");
    }

    public PoiEntityDao(DaoConfig config) {
        super(config);
    }

    public PoiEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists an existing table is left alone; without it, creating the table a
        // second time fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"POI_ENTITY\" (\"_id\" INTEGER PRIMARY KEY ,\"NAME\" TEXT,\"CITY_ENTITY_ID\" INTEGER);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PoiEntity entity) {
        // Cleared first, so a field skipped as null is bound as NULL rather than the previous
        // row's value.
        stmt.clearBindings();
        if (entity.id != null) {
            // Statement indexes start at 1, so ordinal 0 binds at index 1. A null id stays
            // unbound, and SQLite then assigns the row id on insert.
            stmt.bindLong(1, entity.id);
        }
        if (entity.name != null) {
            stmt.bindString(2, entity.name);
        }
        if (entity.cityEntityId != null) {
            stmt.bindLong(3, entity.cityEntityId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PoiEntity entity) {
        // Must bind the same columns at the same indexes as the DatabaseStatement overload.
        stmt.clearBindings();
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        if (entity.name != null) {
            stmt.bindString(2, entity.name);
        }
        if (entity.cityEntityId != null) {
            stmt.bindLong(3, entity.cityEntityId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public PoiEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row. Each column is null-checked, so
        // SQL NULL becomes a null field instead of 0.
        return new PoiEntity(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    public void readEntity(Cursor cursor, PoiEntity entity, int offset) {
        // Refreshes an existing object in place from the same column positions.
        entity.id = cursor.isNull(offset) ? null : cursor.getLong(offset);
        entity.name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.cityEntityId = cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2);
    }

    @Override
    protected final Long updateKeyAfterInsert(PoiEntity entity, long rowId) {
        // Writes back the row id SQLite assigned; for example, a new row 7 sets id to 7 and
        // returns 7.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(PoiEntity entity) {
        // Tolerates a null entity, while hasKey expects a non-null one.
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(PoiEntity entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** The places of one city. */
    public List<PoiEntity> queryPoiList(Long cityEntityId) {
        // Filters on CITY_ENTITY_ID and loads every match into a list at once.
        return queryBuilder().where(Properties.CityEntityId.eq(cityEntityId)).list();
    }
}
