package g0;

/**
 * 网络请求配置
 */
public class RequestConfig {

    /** 连接超时时间 */
    public int connectTimeout = 5000;
    /** 读取超时时间 */
    public int readTimeout = 5000;
    /** 最大重试次数 */
    public int maxRetry = 10;
    
}
