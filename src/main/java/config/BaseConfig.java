/*
 * Holds one mutable string value, reachable both as a public field and through the getter and
 * setter.
 */
package config;

/**
 * 基础配置类
 */
public class BaseConfig {

    public String value;

    public String getValue() {
        return this.value;
    }

    public void setValue(final String value) {
        this.value = value;
    }
}
