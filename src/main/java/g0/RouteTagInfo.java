package g0;

/**
 * 路线标签信息类
 * 封装路线的名称、颜色、图标等标签信息。
 */
public class RouteTagInfo {

    /** 标签类型 */
    public int tagType;
    /** 标签名称 */
    public String tagName;
    /** 标签颜色 */
    public String tagColor;
    /** 标签图标 */
    public String tagIcon;
    /** 标签说明 */
    public String tagNote;
    /** 标签是否启用 */
    public boolean enabled;

}
