/*
 * Holds static settings for the whole process, so tests that change them must reset them by hand.
 */
package com.elvilia.gdtutil;

public class ConstantConfig {
    // The activity to open next; GDTUtil.init replaces it with a non-empty package name.
    public static String nextActivity = "com.calsanex.farmbusiness.MainActivity";
}
