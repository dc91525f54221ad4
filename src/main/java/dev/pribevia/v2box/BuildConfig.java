package dev.pribevia.v2box;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "dev.pribevia.v2box";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "playstore";
  public static final int VERSION_CODE = 48;
  public static final String VERSION_NAME = "4.3.0";
  public static final String DISTRIBUTION = "Play Store";
}
