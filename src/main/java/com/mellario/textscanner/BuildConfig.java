package com.mellario.textscanner;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.textscanner";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tencent";
  public static final int VERSION_CODE = 5010;
  public static final String VERSION_NAME = "4.10.90";
  public static final String SIGN_MD5 = "31:80:D7:D5:54:D8:69:7F:72:18:D6:22:00:4C:3C:E8";
}
