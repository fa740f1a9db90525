/*
 * Subclass of BaseConfig that adds nothing, so it carries only the inherited value.
 */
package config;

public class SpeechConfig extends BaseConfig {
}
