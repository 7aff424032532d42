package com.minerix.myapplication;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {

    public static final String FLAVOR = "defaultFlavor";

}
