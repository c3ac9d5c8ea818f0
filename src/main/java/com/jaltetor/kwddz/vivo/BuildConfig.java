package com.jaltetor.kwddz.vivo;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jaltetor.kwddz.vivo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "P_10001_app";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
}
