/*
 * String keys for cpu, mem and timec metrics, aoe event init and release, and module tags.
 */
package d;

public interface MetricKeys {
    String CPU = "cpu";
    String MEM_KEY = "mem";
    String TIMEC_KEY = "timec";

    String AOE_EVENT_INIT_KEY = "aoe_event_init";
    String AOE_EVENT_RELEASE_KEY = "aoe_event_release";

    /**
     * 不同模块的tag
     */
    String KEY_MODULE_TAG = "key_module_tag";
}
