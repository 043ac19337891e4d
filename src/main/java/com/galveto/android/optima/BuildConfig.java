package com.galveto.android.optima;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.optimahealth.myoptima";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "play";
  public static final int VERSION_CODE = 233;
  public static final String VERSION_NAME = "7.3.7";
  public static final String MDLIVE_PROD_URL = "https://rest-api.mdlive.com/";
  public static final String theme_ohio = "ohiohealthy";
  public static final String theme = "optimahealth";
  public static final boolean API_FLAG = true;
  public static final boolean IS_PROD = false;
  public static final boolean IS_DEV = false;
  public static final String theme_optima = "optimahealth";
}
