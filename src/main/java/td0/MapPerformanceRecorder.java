/*
 * Collects timestamps, coordinates and status codes from a map screen's startup into one shared
 * map held by a process-wide singleton, then sends them as a single Omega event. Each record
 * method writes its keys only while a guard key is still absent, so the first call wins and later
 * calls are ignored until clearData empties the map. reportMapElementShow fills missing timing
 * keys with -1 and tracks the event at most once per cycle, gated by the reported flag;
 * recordAnnotationUpdate calls it right after recording. All instance methods are synchronized on
 * the instance, so the record, report and clear steps run one at a time.
 */
package td0;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

/**
 * The constants are attribute keys used both in dataMap and in the tracked event; time values are
 * epoch milliseconds, either read from System.currentTimeMillis or passed in by the caller.
 */
public class MapPerformanceRecorder {

    // event id
    private static final String MAP_ELEMENT_SHOW_TIME = "map_element_show_time";

    /**
     *   map_create_time: 创建 map 对象的时间戳
     *   map_initialize_time: map 初始化完成的时间戳
     *   loc_first_show_time: 首次定位时间戳
     *   map_show_time: 地图展示时间
     *   pin_response_time: 接口返回时间戳
     */
    public static final String MAP_CREATE_TIME = "map_create_time";
    public static final String MAP_INITIALIZE_TIME = "map_initialize_time";
    /**
     * No dedicated method here writes these two keys; recordMainActivityOnStart stores the current
     * time under whatever key it is given.
     */
    public static final String LOC_START_TIME = "loc_start_time";
    public static final String LOC_FIRST_CALLBACK_TIME = "loc_first_callback_time";
    public static final String LOC_FIRST_SHOW_TIME = "loc_first_show_time";
    public static final String MAP_SHOW_TIME = "map_show_time";
    public static final String PIN_REQUEST_TIME = "pin_request_time";
    public static final String PIN_RESPONSE_TIME = "pin_response_time";
    public static final String ANNOTATION_UPDATE_TIME = "annotation_update_time";
    public static final String LOCATIONPOI_REQUEST_TIME = "locationpoi_request_time";
    public static final String LOCATIONPOI_RESPONSE_TIME = "locationpoi_response_time";
    public static final String BUBBLE_SHOW_TIME = "bubble_show_time";
    public static final String BUBBLE_ETA_SHOW_TIME = "bubble_eta_show_time";

    // 应用启动时间
    public static final String SPLASH_START_TIME = "splash_start_time";
    public static final String MAINACTIVITY_CREATE_TIME = "mainactivity_create_time";
    public static final String MAINACTIVITY_ONSTART_TIME = "mainactivity_onstart_time";
    public static final String MAPFRAGMENT_CREATE_TIME = "mapfragment_create_time";
    public static final String MAP_ADJUST_END_TIME = "mapview_adjust_end_time";
    /**
     * These are values, not keys: recordAppLaunch stores whatever string it receives under
     * APP_LAUNCH_TYPE.
     */
    public static final String LAUNCH_TYPE_COLD = "cold";
    public static final String LAUNCH_TYPE_HOT = "hot";
    public static final String APP_LAUNCH_TIME = "app_launch_time";
    public static final String INTERNAL_MAP_INITIALIZED_TIME = "internal_map_initialized_time";

    // 首次定位展示坐标
    public static final String LOC_FIRST_SHOW_LNG = "loc_first_show_lng";
    public static final String LOC_FIRST_SHOW_LAT = "loc_first_show_lat";

    // 公共信息
    public static final String MAP_VENDOR = "map_vendor";
    public static final String PRODUCT_ID = "productid";

    //  pin 接口
    public static final String PIN_REQUEST_LNG = "pin_request_lng";
    public static final String PIN_REQUEST_LAT = "pin_request_lat";
    public static final String PIN_RESPONSE_LNG = "pin_response_lng";
    public static final String PIN_RESPONSE_LAT = "pin_response_lat";
    public static final String PIN_RESPONSE_STATE = "pin_response_state";
    public static final String PIN_RESULT_LNG1    = "pin_result_lng1";
    public static final String PIN_RESULT_LAT1    = "pin_result_lat1";
    public static final String PIN_RESULT_LNG2    = "pin_result_lng2";
    public static final String PIN_RESULT_LAT2    = "pin_result_lat2";
    public static final String PIN_RESULT_LNG3    = "pin_result_lng3";
    public static final String PIN_RESULT_LAT3    = "pin_result_lat3";

    //  locationpoi 接口
    public static final String LOCATIONPOI_RESPONSE_CODE       = "locationpoi_response_code";

    //  annotation 展示
    public static final String ANNOTATION_UPDATE_LNG = "annotation_update_lng";
    public static final String ANNOTATION_UPDATE_LAT = "annotation_update_lat";

    //  bubble eta 展示值
    public static final String BUBBLE_ETA_SHOW_CONTENT = "bubble_eta_show_content";

    public static final String mapviewAdjustCount = "mapview_adjust_count";

    // 定位异常信息
    public static final String LOC_FIRST_ERR_TIME = "loc_first_err_time";
    public static final String LOC_FIRST_ERR_CODE = "loc_first_err_code";
    public static final String APP_LAUNCH_TYPE = "app_launch_type";

    /**
     * getInstance is synchronized on the class, so concurrent first calls do not each build a
     * separate recorder.
     */
    public static MapPerformanceRecorder instance;
    /**
     * Values mix types: Double coordinates, Integer codes, Long times, String launch type, and
     * Integer -1 placeholders added by reportMapElementShow. putAllAttrs passes every entry into
     * the event.
     */
    public Map<String, Object> dataMap = new HashMap<>();
    /**
     * Becomes true once the event has been tracked and stops reportMapElementShow from sending
     * again; only clearData sets it back to false.
     */
    public boolean reported = false;

    public static synchronized MapPerformanceRecorder getInstance() {
        if (instance == null) {
            instance = new MapPerformanceRecorder();
        }
        return instance;
    }

    /**
     * 定位上报
     */
    public synchronized void recordFirstLocation(double lng, double lat) {
        // The longitude key guards all three writes, so the first fix is kept and later fixes with
        // different coordinates are dropped.
        if (dataMap.get(LOC_FIRST_SHOW_LNG) == null) {
            dataMap.put(LOC_FIRST_SHOW_LNG, lng);
            dataMap.put(LOC_FIRST_SHOW_LAT, lat);
            dataMap.put(LOC_FIRST_SHOW_TIME, System.currentTimeMillis());
        }
    }

    /**
     * 记录指定 key 的首次时间戳
     */
    public synchronized void recordMainActivityOnStart(String key) {
        // Every call is logged, but only the first time per key is stored. Example: calls at 1000
        // and then 1500 with the same key log both values, while the map keeps 1000.
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils.log("Track", "%s=%s", key, currentTimeMillis);
        if (!dataMap.containsKey(key)) {
            dataMap.put(key, currentTimeMillis);
        }
    }

    /**
     * 地图初始化完成
     */
    public synchronized void recordMapInitialized() {
        if (dataMap.get(MAP_INITIALIZE_TIME) == null) {
            dataMap.put(MAP_INITIALIZE_TIME, System.currentTimeMillis());
        }
    }

    // 地图主元素展示完成，上报 Omega
    public synchronized void reportMapElementShow() {
        // Missing stages are reported as -1 rather than left out. Because a placeholder makes the
        // key non-null, any record call that arrives after this (for example recordMapShow) can no
        // longer overwrite it until clearData runs.
        if (dataMap.get(MAP_CREATE_TIME) == null) {
            dataMap.put(MAP_CREATE_TIME, -1);
        }

        if (dataMap.get(MAP_INITIALIZE_TIME) == null) {
            dataMap.put(MAP_INITIALIZE_TIME, -1);
        }

        if (dataMap.get(LOC_FIRST_SHOW_TIME) == null) {
            dataMap.put(LOC_FIRST_SHOW_TIME, -1);
        }

        if (dataMap.get(MAP_SHOW_TIME) == null) {
            dataMap.put(MAP_SHOW_TIME, -1);
        }

        if (dataMap.get(PIN_REQUEST_TIME) == null) {
            dataMap.put(PIN_REQUEST_TIME, -1);
        }

        if (dataMap.get(PIN_RESPONSE_TIME) == null) {
            dataMap.put(PIN_RESPONSE_TIME, -1);
        }

        if (dataMap.get(ANNOTATION_UPDATE_TIME) == null) {
            dataMap.put(ANNOTATION_UPDATE_TIME, -1);
        }

        // ADD_PRODUCTID_TIME is declared further down; referring to a static constant by simple
        // name inside a method is legal regardless of where it is declared.
        if (dataMap.get(ADD_PRODUCTID_TIME) == null) {
            dataMap.put(ADD_PRODUCTID_TIME, -1);
        }

        if (dataMap.get(LOC_FIRST_ERR_TIME) == null) {
            dataMap.put(LOC_FIRST_ERR_TIME, -1);
        }

        if (dataMap.get(INTERNAL_MAP_INITIALIZED_TIME) == null) {
            dataMap.put(INTERNAL_MAP_INITIALIZED_TIME, -1);
        }

        // Placeholders are filled on every call, but the event is built and tracked only on the
        // first call of a cycle.
        if (!reported) {
            Event e = Omega.newEvent(MAP_ELEMENT_SHOW_TIME);
            e.putAllAttrs(dataMap);
            e.putNetType();
            Omega.trackEvent(e);
            reported = true;
        }
    }

    // 应用启动
    public synchronized void recordAppLaunch(String launchType) {
        // The first launch type sticks, so a later hot launch is ignored until clearData resets
        // the map.
        if (dataMap.get(APP_LAUNCH_TYPE) == null) {
            dataMap.put(APP_LAUNCH_TYPE, launchType);
            dataMap.put(APP_LAUNCH_TIME, System.currentTimeMillis());
        }
    }

    //首次定位错误信息上报
    public synchronized void recordLocFirstError(int code) {
        // Only the first error code and its time are kept; later errors are ignored.
        if (dataMap.get(LOC_FIRST_ERR_CODE) == null) {
            dataMap.put(LOC_FIRST_ERR_CODE, code);
            dataMap.put(LOC_FIRST_ERR_TIME, System.currentTimeMillis());
        }
    }

    /**
     * Starts a new cycle: every guard key becomes absent again and the next reportMapElementShow
     * sends a fresh event.
     */
    public synchronized void clearData() {
        dataMap.clear();
        reported = false;
    }

    public synchronized void checkDataMapNotNull() {
        if (dataMap == null) {
            return;
        }

    }

    /**
     * pin 接口请求
     */
    public synchronized void recordPinRequest(double requestLng, double requestLat, long requestTime) {
        // The request time comes from the caller rather than the clock, so it can describe a
        // moment before this call.
        if (dataMap.get(PIN_REQUEST_LNG) == null) {
            dataMap.put(PIN_REQUEST_LNG, requestLng);
            dataMap.put(PIN_REQUEST_LAT, requestLat);
            dataMap.put(PIN_REQUEST_TIME, requestTime);
        }
    }

    public static final String ADD_PRODUCTID_TIME     = "add_productid_time";
    public synchronized void recordProductId(int productid) {
        // The product id and the time it was added are stored together, only once per cycle.
        if (dataMap.get(PRODUCT_ID) == null) {
            dataMap.put(PRODUCT_ID, productid);
            dataMap.put(ADD_PRODUCTID_TIME, System.currentTimeMillis());
        }
    }

    /**
     * pin 接口返回
     */
    public synchronized void recordPinResultTwo(double pickupLng, double pickupLat) {
        // Each of the three result slots is filled independently, and the caller chooses the slot;
        // this one is guarded on its latitude key.
        if (dataMap.get(PIN_RESULT_LAT2) == null) {
            dataMap.put(PIN_RESULT_LAT2, pickupLat);
            dataMap.put(PIN_RESULT_LNG2, pickupLng);
        }
    }

    public synchronized void recordPinResultThree(double pickupLng, double pickupLat) {
        if (dataMap.get(PIN_RESULT_LAT3) == null) {
            dataMap.put(PIN_RESULT_LAT3, pickupLat);
            dataMap.put(PIN_RESULT_LNG3, pickupLng);
        }
    }

    /**
     * pin 接口返回
     */
    public synchronized void recordPinResponse(double pickupLng, double pickupLat, int status, long responseTime) {
        // Coordinates, status and the caller-supplied time are written together on the first
        // response only.
        if (dataMap.get(PIN_RESPONSE_LNG) == null) {
            dataMap.put(PIN_RESPONSE_LNG, pickupLng);
            dataMap.put(PIN_RESPONSE_LAT, pickupLat);
            dataMap.put(PIN_RESPONSE_STATE, status);
            dataMap.put(PIN_RESPONSE_TIME, responseTime);
        }
    }

    public synchronized void recordMapShow() {
        if (dataMap.get(MAP_SHOW_TIME) == null) {
            dataMap.put(MAP_SHOW_TIME, System.currentTimeMillis());
        }
    }


    /**
     * locationpoi response
     */
    public synchronized void recordLocationPoiResponse(int responseCode) {
        // LOCATIONPOI_RESPONSE_TIME gets no -1 placeholder in reportMapElementShow, so it is
        // absent from the event unless this method ran before the report.
        if (dataMap.get(LOCATIONPOI_RESPONSE_CODE) == null) {
            dataMap.put(LOCATIONPOI_RESPONSE_CODE, responseCode);
            dataMap.put(LOCATIONPOI_RESPONSE_TIME, System.currentTimeMillis());
        }
    }

    /**
     * 记录mapView
     */
    public synchronized void recordMapCreate() {
        // If the report has already filled this key with -1, this call has no effect.
        if (dataMap.get(MAP_CREATE_TIME) == null) {
            dataMap.put(MAP_CREATE_TIME, System.currentTimeMillis());
        }
    }

    /**
     * map_property_annotation_update - 最终展示组件
     */
    public synchronized void recordAnnotationUpdate(double annotationLng, double annotationLat, long annotationTime) {
        // The report below runs even when the annotation was already recorded. Java monitors are
        // reentrant, so the nested synchronized call proceeds on the lock this method already
        // holds. The first annotation update therefore triggers the send, and later updates only
        // repeat the placeholder filling.
        if (dataMap.get(ANNOTATION_UPDATE_LNG) == null) {
            dataMap.put(ANNOTATION_UPDATE_LNG, annotationLng);
            dataMap.put(ANNOTATION_UPDATE_LAT, annotationLat);
            dataMap.put(ANNOTATION_UPDATE_TIME, annotationTime);
        }

        // 记录后触发统一上报
        reportMapElementShow();
    }

    public synchronized void recordPinResultOne(double pickupLng, double pickupLat) {
        // Same one-time slot rule as recordPinResultTwo, applied to the first result slot.
        if (dataMap.get(PIN_RESULT_LAT1) == null) {
            dataMap.put(PIN_RESULT_LAT1, pickupLat);
            dataMap.put(PIN_RESULT_LNG1, pickupLng);
        }
    }


    public synchronized void recordMapVendor(int mapVendor) {
        // No time is stored with the vendor and no placeholder exists for it, so the event omits
        // it unless this method ran before the report.
        if (dataMap.get(MAP_VENDOR) == null) {
            dataMap.put(MAP_VENDOR, mapVendor);
        }
    }

}
