/*
 * Stand-in for io.realm.Sort (Realm Java), which cannot run here: the order of a sorted query.
 */
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
