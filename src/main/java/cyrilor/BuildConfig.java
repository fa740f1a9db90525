package cyrilor;

public final class BuildConfig {
    public static final boolean IS_DEBUG = false;
    public static final String APPLICATION_ID = "com.example.cyrilor";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 9873;
}
