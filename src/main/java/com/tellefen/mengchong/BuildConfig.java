package com.tellefen.mengchong;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tellefen.mengchong";
  public static final String BUILD_TYPE = "release";
  public static final String UTSVersion = "46313432364242";
  public static final String OAK = "YOUR_APP_KEY";
  public static final int VERSION_CODE = 163;
  public static final String VERSION_NAME = "1.6.3";
}
