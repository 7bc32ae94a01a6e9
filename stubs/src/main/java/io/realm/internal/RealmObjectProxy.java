/*
 * Stand-in for io.realm.internal.RealmObjectProxy (Realm Java), which cannot run here. Realm marks
 * its generated proxy subclasses with it; the in-memory stand-in store creates no proxies, so no
 * object implements it. Only the member the app calls.
 */
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
