/*
 * Stand-in for com.amazonaws.auth.CognitoCachingCredentialsProvider (AWS SDK for Android), which is
 * not served here. No network: the Cognito identity of this install is made once per identity pool
 * and region and cached in SharedPreferences, as the real provider caches it; the session keys are
 * made per provider. Only the members the app calls.
 */
package com.amazonaws.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.amazonaws.regions.Regions;

import java.util.Locale;
import java.util.UUID;

public class CognitoCachingCredentialsProvider {

    private static final String PREFERENCES = "com.amazonaws.android.auth";

    private final Context context;
    private final String identityPoolId;
    private final Regions region;
    private AWSCredentials credentials;

    public CognitoCachingCredentialsProvider(Context context, String identityPoolId, Regions region) {
        this.context = context;
        this.identityPoolId = identityPoolId;
        this.region = region;
    }

    /** The credentials of this install's identity. */
    public synchronized AWSCredentials getCredentials() {
        if (credentials == null) {
            final String identityId = identityId();
            final String accessKeyId = "ASIA" + UUID.nameUUIDFromBytes(identityId.getBytes())
                    .toString().replace("-", "").substring(0, 16).toUpperCase(Locale.ROOT);
            final String secretKey = UUID.randomUUID().toString().replace("-", "")
                    + UUID.randomUUID().toString().replace("-", "").substring(0, 8);
            credentials = new AWSCredentials() {
                @Override
                public String getAWSAccessKeyId() {
                    return accessKeyId;
                }

                @Override
                public String getAWSSecretKey() {
                    return secretKey;
                }
            };
        }
        return credentials;
    }

    private String identityId() {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String key = identityPoolId + ".identityId";
        String identityId = preferences.getString(key, null);
        if (identityId == null) {
            identityId = region.getName() + ":" + UUID.randomUUID();
            preferences.edit().putString(key, identityId).commit();
        }
        return identityId;
    }
}
