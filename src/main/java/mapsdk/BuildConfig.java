package mapsdk;

public final class BuildConfig
{
  public static final String APPLICATION_ID = "com.example.sdk.map.mapview";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String FLAVOR = "";
  public static final boolean IS_TEST = false;
  public static final String VERSION_NAME = "1.0";
  public static final int VERSION_CODE = 1;
}
