package g0;

/**
 * 路线状态接口
 */
public interface RouteStatus {
    /**
     * 获取状态码
     */
    int getCode();

    /**
     * 获取路线类型
     */
    int getType();

    /**
     * 获取当前状态
     */
    int getState();

    /**
     * 检查路线是否可用
     */
    boolean isEnabled();
}
