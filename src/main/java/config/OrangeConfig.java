package config;

/** The voice assistant's configuration, handed in through its presenter's params. */
public class OrangeConfig {
}
