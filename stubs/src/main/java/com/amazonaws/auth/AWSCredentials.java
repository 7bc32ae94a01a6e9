/*
 * Stand-in for com.amazonaws.auth.AWSCredentials (AWS SDK for Android), which is not served here:
 * the keys a client signs its requests with. Nothing reads them, so no member is kept.
 */
package com.amazonaws.auth;

public interface AWSCredentials {
}
