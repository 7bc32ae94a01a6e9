/*
 * Stand-in for com.amazonaws.services.sns.AmazonSNSClient (AWS SDK for Android), which is not
 * served here. No network: a platform endpoint's ARN is derived from the platform application ARN
 * and the device token, so the same token always gets the same endpoint, as SNS answers a repeated
 * registration. Only the members the app calls.
 */
package com.amazonaws.services.sns;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.services.sns.model.CreatePlatformEndpointRequest;
import com.amazonaws.services.sns.model.CreatePlatformEndpointResult;
import com.amazonaws.services.sns.model.InvalidParameterException;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class AmazonSNSClient {

    /**
     * The credentials are ignored here; the SDK signs every request with them.
     */
    public AmazonSNSClient(AWSCredentials credentials) {
    }

    /** The service URL the client would talk to; no network, so it is not kept. */
    public void setEndpoint(String endpoint) {
    }

    public CreatePlatformEndpointResult createPlatformEndpoint(CreatePlatformEndpointRequest request) {
        String applicationArn = request.getPlatformApplicationArn();
        String token = request.getToken();
        if (applicationArn == null || applicationArn.isEmpty()) {
            throw new InvalidParameterException("Invalid parameter: PlatformApplicationArn Reason: cannot be empty");
        }
        if (token == null || token.isEmpty()) {
            throw new InvalidParameterException("Invalid parameter: Token Reason: cannot be empty");
        }
        String id = UUID.nameUUIDFromBytes((applicationArn + "\n" + token).getBytes(StandardCharsets.UTF_8)).toString();
        return new CreatePlatformEndpointResult().withEndpointArn(applicationArn.replace(":app/", ":endpoint/") + "/" + id);
    }
}
