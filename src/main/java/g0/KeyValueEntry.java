/*
 * Holds a public key string, a value string and an integer weight, all set directly by its one
 * constructor.
 */
package g0;

/**
 * 键值数据实体类
 * 包含键、值和权重。
 */
public class KeyValueEntry {

    /** 键 */
    public String key;
    /** 值 */
    public String value;
    /** 权重 */
    public int weight;


    public KeyValueEntry(String key, String value, int weight) {
        this.key = key;
        this.value = value;
        this.weight = weight;
    }
}
