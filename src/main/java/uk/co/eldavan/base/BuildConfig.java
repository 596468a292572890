package uk.co.eldavan.base;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "uk.co.eldavan.base";

  public static final String BUILD_TYPE = "release";

  public static final boolean CACHE_LOGS = false;

  public static final int LOG_LEVEL = 0;

  public static final boolean SEND_DEBUG_ON_SHAKE = false;

  public static final String SECURITY = "MED";

  public static final String TRANSPORT = "MBT";

  public static final String FLAVOR = "android";
}
