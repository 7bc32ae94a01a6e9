/*
 * Stand-in for com.amazonaws.services.sns.model.InvalidParameterException (AWS SDK for Android),
 * which is not served here: SNS's answer to a request parameter it rejects. Only the members the
 * app and the stand-in client call.
 */
package com.amazonaws.services.sns.model;

public class InvalidParameterException extends RuntimeException {

    public InvalidParameterException(String message) {
        super(message);
    }

    /**
     * Same text as getMessage here; the SDK's getMessage also appends service and request details.
     */
    public String getErrorMessage() {
        return getMessage();
    }
}
