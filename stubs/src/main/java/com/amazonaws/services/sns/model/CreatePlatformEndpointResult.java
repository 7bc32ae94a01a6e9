/*
 * Stand-in for com.amazonaws.services.sns.model.CreatePlatformEndpointResult (AWS SDK for
 * Android), which is not served here. Only the members the app and the stand-in client call.
 */
package com.amazonaws.services.sns.model;

public class CreatePlatformEndpointResult {

    private String endpointArn;

    public CreatePlatformEndpointResult withEndpointArn(String endpointArn) {
        this.endpointArn = endpointArn;
        return this;
    }

    public String getEndpointArn() {
        return endpointArn;
    }
}
