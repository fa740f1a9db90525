/*
 * String tags that record where a map location pick started: the classic suggestion list, or the
 * search flow with or without a query.
 */
package map.rpc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MapChooseType {

    /**
     * 传统搜索列表上地图选择位置
     */
    public static final String SUG_MAP_CHOOSE_TYPE = "sug_map_choose_t";
    /**
     * 放心搜 不带搜索词的地图选点
     */
    public static final String NO_SUG_MAP_CHOOSE_TYPE = "no_sug_map_choose_t";
    /**
     * 放心搜 带搜索词的地图选点
     */
    public static final String REC_MAP_CHOOSE_TYPE = "rec_map_choose_t";

    /**
     * Marker annotation kept only in source; it declares no members.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChooseTypeDef {
    }
}
