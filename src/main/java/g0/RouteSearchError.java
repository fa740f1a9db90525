/*
 * Holds one route search failure as a domain string, a detail string, an integer code and an
 * integer type. It also defines constants for known domains, for error types 1 to 4 and for codes
 * 99998 and 99999. Domain and detail start as empty strings, and code and type start at 0.
 */
package g0;

/**
 * 路线搜索错误类
 * 封装路线规划过程中的错误域、错误描述、错误码和错误类型。
 */
public class RouteSearchError {

    // 错误域常量
    /** 驾车错误域 */
    public static final String DOMAIN_CAR = "RouteSearchErrorDomainCar";
    public static final String DOMAIN_YZX = "RouteSearchErrorDomainYZX";
    /** 步行错误域 */
    public static final String DOMAIN_WALK = "RouteSearchErrorDomainWalk";
    public static final String DOMAIN_SCTX = "RouteSearchErrorDomainSCTX";

    // 错误类型常量
    public static final int ERROR_TYPE_ONE = 1;
    public static final int ERROR_TYPE_TWO = 2;
    public static final int ERROR_TYPE_THREE = 3;
    public static final int ERROR_TYPE_FOUR = 4;
    // 错误码常量
    public static final int ERROR_CODE_99998 = 99998;
    public static final int ERROR_CODE_99999 = 99999;



    /** 错误主体（错误域） */
    public String domain = "";
    /** 错误详情（错误描述） */
    public String errorDetail = "";
    /** 错误码 */
    public int errorCode;
    /** 错误类型 */
    public int errorType;

}
