package com.lanbelor.play.toy.car.apps;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lanbelor.play.toy.car.apps";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "10";
  public static final int VERSION_CODE = 78;
}
