package com.mimelix.preschoolworksheets.alphabets.learndraw;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.mimelix.preschoolworksheets.alphabets";
    public static final String BUILD_TYPE = "release";
}
