/*
 * Supplies what the HttpDns setup reads: whether it is allowed, the query URL and uid, and the
 * host lists to skip or to warm up.
 */
package dns;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 初始化httpdns必要参数
 */
public interface DnsInput {

    /**
     * 是否使用httpdns
     */
    boolean isAllow();

    /**
     * 请求httpdns地址
     */
    String getUrl();

    String getUid();

    /**
     * 黑名单域名
     */
    @NonNull
    List<String> getBlackHosts();

    /**
     * 需要进行预热的域名
     */
    @NonNull
    List<String> getPreHosts();
}
