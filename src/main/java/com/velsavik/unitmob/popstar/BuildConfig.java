package com.velsavik.unitmob.popstar;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.velsavik.unitmob.popstar";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 100203;
  public static final String VERSION_NAME = "1.0.2.203";
  public static final boolean DEBUG_STATE = false;
}
