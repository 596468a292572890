package ie.eldavan.android;

/**
 * The app's build settings, as the build generates them for its package; the framework's debug
 * set-up reads them by name (LOG_LEVEL, CACHE_LOGS, SEND_DEBUG_ON_SHAKE, BUILD_TYPE). These are the
 * debug build's, the build that runs under Robolectric: a shake opens the debug menu.
 */
public final class BuildConfig {
  public static final String BUILD_TYPE = "debug";

  public static final boolean CACHE_LOGS = false;

  public static final int LOG_LEVEL = 0;

  public static final boolean SEND_DEBUG_ON_SHAKE = true;
}
