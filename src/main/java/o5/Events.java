/*
 * Defines string identifiers for UI and feature events, grouped by area into nested static
 * classes: common popup and settings events, navigation events, search-suggestion and
 * route-recommendation entries, and traffic-report exit. Nothing here holds state or logic. Each
 * value is the constant's own name in lower case, so a caller can recover the constant from a
 * logged value by upper-casing it. Because these are compile-time `static final` String constants,
 * Java inlines them into the classes that use them. Changing a value therefore only takes effect
 * in callers after they are recompiled. Compare received values with `equals`, not `==`, since
 * strings from other sources are not interned.
 */
package o5;

/**
 * Only a namespace for the nested constant groups and is never instantiated for state.
 * Traffic-report events are split between groups: success, request-position and request-type live
 * in the navigation group, while exit has its own group. Search both groups when adding or
 * matching a traffic-report event. Keep values unique across every group, because a handler that
 * receives only the string cannot tell which group it came from.
 */
public class Events {
    // 公共事件
    public static class PopupEvents {
        // 确认操作
        public static final String POP_OPT_CONFIRM = "pop_opt_confirm";
        // 取消操作
        public static final String POP_OPT_CANCEL = "pop_opt_cancel";
        // 忽略
        public static final String IGNORE = "ignore";
        // 对讲广播
        public static final String CHAT_BROADCAST = "chat_broadcast";

        // 设置页 - 亮度变化
        public static final String BRIGHT_CHANGE = "bright_change";
        // 设置页 - 显示导航路线变化
        public static final String SHOW_NAVI_LINE = "show_navi_line";
        // 设置页 - 地图主题变化
        public static final String MAP_THEME_CHANGE = "map_theme_change";
        // 设置页 - 地图比例尺变化
        public static final String MAP_SCALE_CHANGE = "map_scale_change";
        // 设置页 - 电视画面变化
        public static final String TELEVI_CHANGE = "televi_change";
        // 设置页 - 音量变化
        public static final String VOLUME_CHANGE = "volume_change";

        // 关机
        public static final String SHUTDOWN = "shutdown";

        // 异常
        // 网络服务不可用
        public static final String EXCEPTION_NET_UNAVAILABLE = "exception_net_unavailable";
        // 通用异常
        public static final String EXCEPTION = "exception";
    }

    // 导航事件
    public static class NaviEvents {
        // 功能入口
        // 导航功能启动入口
        public static final String NAVI_FUNC_START = "navi_func_start";
        // 导航poi入口
        public static final String NAVI_POI_FUNC_START = "navi_poi_func_start";
        // eda入口
        public static final String EDA_FUNC_START = "eda_func_start";
        // eta入口
        public static final String ETA_FUNC_START = "eta_func_start";

        // 视角调整
        // 完整视角
        public static final String NAVI_VIEW_FULL = "navi_view_full";
        // 局部视角
        public static final String NAVI_VIEW_PART = "navi_view_part";
        // 视角切换
        public static final String NAVI_VIEW_SWITCH = "navi_view_switch";

        // 引导音
        // 下一条播报
        public static final String NAVI_BROADCAST_NEXT = "navi_broadcast_next";
        // 播报设置
        // 播报最大
        public static final String NAVI_VOICE_MAX = "navi_voice_max";
        // 播报关闭
        public static final String NAVI_VOICE_OFF = "navi_voice_off";
        // 播报开启
        public static final String NAVI_VOICE_ON = "navi_voice_on";
        // 播报切换
        public static final String NAVI_BROADCAST_CHANGE = "navi_broadcast_change";

        // 路况
        // 路况开启
        public static final String NAVI_TRAFFIC_ON = "navi_traffic_on";
        // 路况关闭
        public static final String NAVI_TRAFFIC_OFF = "navi_traffic_off";
        // 刷新道路
        public static final String REFRESH_ROAD = "refresh_road";
        // 路况广播
        public static final String ROAD_CONDITION_BROADCAST = "road_condition_broadcast";

        // 终点替换
        // 终点替换 - 可替换入口(唯一)
        public static final String NAVI_END_REPLACE_SINGLE = "navi_end_replace_single";
        // 终点替换 - 可替换入口(多个)
        public static final String NAVI_END_REPLACE_MULTIPLE = "navi_end_replace_multiple";
        // 终点替换 - 取消
        public static final String NAVI_END_REPLACE_CANCEL = "navi_end_replace_cancel";
        // 终点替换 - 忽略
        public static final String NAVI_END_REPLACE_IGNORE = "navi_end_replace_ignore";
        // 终点替换 - 确定
        public static final String NAVI_END_REPLACE_CONFIRM = "navi_end_replace_confirm";
        // 终点替换 - 无可替换入口
        public static final String NAVI_END_REPLACE_NULL = "navi_end_replace_null";

        // 导航模式切换
        public static final String NAVI_MODE_SWITCH = "navi_mode_switch";

        // 路线切换
        public static final String NAVI_ROUTE_SWITCH = "navi_route_switch";

        // 切换道路
        public static final String CHANGE_ROAD = "change_road";

        // 开启语音广场
        public static final String TURN_ON_VOICE_SQUARE = "turn_on_voice_square";

        // 停止导航
        public static final String NAVI_FUNC_STOP = "navi_func_stop";

        // 位置矫正
        public static final String NAVI_POSITION_CORRECT = "navi_position_correct";

        // 交通报道 - 成功
        public static final String TRAFFIC_REPORT_SUCCESS = "traffic_report_success";
        // 交通报道 - 请求位置
        public static final String TRAFFIC_REPORT_REQUEST_POSITION = "traffic_report_request_position";
        // 交通报道 - 请求类型
        public static final String TRAFFIC_REPORT_REQUEST_TYPE = "traffic_report_request_type";
    }

    // 搜索建议与路线推荐事件
    public static class SuggestEvents {
        // 搜索建议入口
        public static final String SUG_FUNC_START = "sug_func_start";
        /**
         * A second search-suggestion entry event with no comment of its own. Its value follows the
         * same lower-case-name pattern and is distinct from the plain suggestion entry, so
         * handlers must match each value separately.
         */
        public static final String SUG_EXA_FUNC_START = "sug_exa_func_start";
        // 路线推荐入口
        public static final String REC_FUNC_STAR = "rec_func_star";
    }

    // 交通报道事件
    public static class TrafficReportEvents {
        // 交通报道 - 退出
        public static final String TRAFFIC_REPORT_EXIT = "traffic_report_exit";
    }
}
