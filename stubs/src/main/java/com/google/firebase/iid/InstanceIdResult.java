/*
 * Stand-in for com.google.firebase.iid.InstanceIdResult (Firebase Instance ID), which is not served
 * here: the outcome of FirebaseInstanceId.getInstanceId(). Only the member the app calls.
 */
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
