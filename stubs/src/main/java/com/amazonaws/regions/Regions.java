/*
 * Stand-in for com.amazonaws.regions.Regions (AWS SDK for Android), which is not served here: the
 * AWS regions. Only the region the app names.
 */
package com.amazonaws.regions;

public enum Regions {
    AP_NORTHEAST_1
}
