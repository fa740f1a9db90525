package config;

/** The voice assistant's info, held by its presenter. */
public class OrangeInfo {
}
