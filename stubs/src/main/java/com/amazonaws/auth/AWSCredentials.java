/*
 * Stand-in for com.amazonaws.auth.AWSCredentials (AWS SDK for Android), which is not served here:
 * the keys a client signs its requests with.
 */
package com.amazonaws.auth;

public interface AWSCredentials {
    String getAWSAccessKeyId();

    String getAWSSecretKey();
}
