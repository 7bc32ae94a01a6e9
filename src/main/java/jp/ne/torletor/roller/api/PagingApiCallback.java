/*
 * Callback contract for fetching pages by sequence number; every method has an empty default, so
 * implementers override only the events they need.
 */
package jp.ne.torletor.roller.api;

import android.os.Handler;
import android.os.Looper;

import java.io.Serializable;

import jp.ne.torletor.roller.api.message.base.BaseResMessage;

public interface PagingApiCallback extends Serializable {

    /**
     * Interface fields are implicitly static and final, so all implementers share this one
     * main-looper handler, which postMainThread uses to run work on the main thread.
     */
    static Handler MAIN_THREAD = new Handler(Looper.getMainLooper());

    default void postMainThread(Runnable runnable) {
        MAIN_THREAD.post(runnable);
    }

    default void onFetchedMaxSeq(int seq) {

    }

    default void onFetched(Integer fetchedMaxSeq, Integer targetMaxSeq) {

    }

    default void onErrorFetchMaxSeq(ApiCommunicationEvent<? extends BaseResMessage> event) {

    }

    default void onComplete(Integer minSeqNo, Integer maxSeqNo, ApiCommunicationEvent<? extends BaseResMessage> event) {

    }

    default void onError(Integer minSeqNo, Integer maxSeqNo, ApiCommunicationEvent<? extends BaseResMessage> event) {

    }

    default void onAllComplete() {

    }

}
