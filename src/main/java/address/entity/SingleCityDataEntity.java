package address.entity;

import com.sdk.address.address.storage.auto.SingleCityDataEntityDao;
import ku.ListUtils;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

import storage.DaoSession;

/**
 * 单城市地址存储
 * 多个城市会对应多个该数据
 */

public class SingleCityDataEntity {
    public Long entityId;
    public long cityCode;
    public long updateTime;
    public String cityName;
    /** Used to resolve relations */
    public transient DaoSession daoSession;

    /** Used for active entity operations. */
    public transient SingleCityDataEntityDao dao;


    // KEEP FIELDS - put your custom fields here
    /**
     * address list
     */
    public List<PoiEntity> poiList;
    // KEEP FIELDS END

    public SingleCityDataEntity() {
    }

    /**
     * poiList is not set here; getPoiList loads it from the database on first use.
     */
    public SingleCityDataEntity(Long entityId, long cityCode, long updateTime, String cityName) {
        this.entityId = entityId;
        this.cityCode = cityCode;
        this.updateTime = updateTime;
        this.cityName = cityName;
    }

    /**
     * set dao session
     * @param daoSession
     */
    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears dao, so later delete, update and refresh calls throw.
        dao = daoSession != null ? daoSession.getSingleCityDataEntityDao() : null;
    }

    // KEEP METHODS - put your custom methods here

    /**
     * 获取cityName
     * @return
     */
    public String getCityName() {
        return cityName;
    }

    /**
     * 获取updateTime
     * @return
     */
    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * 获取cityCode
     * @return
     */
    public long getCityCode() {
        return cityCode;
    }

    /**
     * 设置数据库id(没有业务意义)
     * @param entityId
     */
    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    /**
     * 更新cityName
     * @param cityName
     */
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * 获取数据库id(没有业务意义)
     * @return
     */
    public Long getEntityId() {
        return this.entityId;
    }

    /**
     * 设置地址保存的时间
     * @param updateTime
     */
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * 设置cityCode
     * @param cityCode
     */
    public void setCityCode(long cityCode) {
        this.cityCode = cityCode;
    }

    /**
     * 获取地址信息, 首次调用时从数据库加载
     * @return
     */
    public List<PoiEntity> getPoiList() {
        // The query runs outside the lock, so concurrent first calls may each query; only the
        // first stored list is kept.
        if (poiList == null) {
            DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // It throws only while the list is still unloaded; once loaded, the list is
                // returned even after detaching.
                throw new DaoException("Entity is detached from DAO context");
            }
            List<PoiEntity> loadedPoiList = daoSession.getPoiEntityDao().queryPoiList(entityId);
            synchronized (this) {
                if (poiList == null) {
                    poiList = loadedPoiList;
                }
            }
        }
        return this.poiList;
    }

    /**
     * 初始化地址信息
     */
    public synchronized void resetPoiList() {
        // The next getPoiList call queries the database again.
        this.poiList = null;
    }

    // KEEP METHODS END

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (dao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        dao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (dao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        dao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (dao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        dao.refresh(this);
    }



    @Override
    public String toString() {

        // This reads the field directly, so it never triggers a load. Names are joined with no
        // separator: "A" and "B" give "AB".
        String locations = "";
        if (!ListUtils.isEmpty(this.poiList)) {
            for (PoiEntity entity : poiList) {
                locations += entity.getName();
            }
        }else {
            locations = "null";
        }
        return "SingleCityDataEntity{" +
                "id=" + entityId +
                ", poiList='" + locations + '\'' +
                '}';
    }
}
