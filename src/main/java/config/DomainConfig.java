/*
 * Holds the report domain as one static value that any thread can read and that the setter can
 * replace at runtime.
 */
package config;

/** Where the log reports go; a setting, pointed elsewhere for a test server. */
public class DomainConfig {
    /**
     * Volatile, so a read on one thread sees the latest value set from another.
     */
    private static volatile String reportDomain = "https://report.driver.example/";

    public static String getReportDomain() {
        return reportDomain;
    }

    public static void setReportDomain(String domain) {
        reportDomain = domain;
    }
}
