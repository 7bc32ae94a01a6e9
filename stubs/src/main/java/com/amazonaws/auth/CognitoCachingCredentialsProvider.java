/*
 * Stand-in for com.amazonaws.auth.CognitoCachingCredentialsProvider (AWS SDK for Android), which is
 * not served here. No network and no identity: the credentials it hands out are read by nobody.
 * Only the members the app calls.
 */
package com.amazonaws.auth;

import android.content.Context;

import com.amazonaws.regions.Regions;

public class CognitoCachingCredentialsProvider {

    private final AWSCredentials credentials = new AWSCredentials() { };

    public CognitoCachingCredentialsProvider(Context context, String identityPoolId, Regions region) {
    }

    public AWSCredentials getCredentials() {
        return credentials;
    }
}
