/*
 * Limits how many Retrofit calls run at once: enqueue starts a call while fewer than limitRequest
 * are in flight, and queues it otherwise. Each started call is wrapped in a PollingCallback, which
 * first hands the outcome to the caller's callback, then frees its slot and calls next to start
 * the oldest queued item. The in-flight count is shared by enqueue, next and the callbacks; it
 * changes under the manager's lock except for the atomic decrement in the callbacks.
 */
package jp.ne.torletor.roller.api;

import java.io.Serializable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

import lombok.val;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QueueingRequestManager<T> implements Serializable {

    /**
     * With the default of 3 and three calls in flight, a fourth enqueue goes to the queue until
     * one of the three completes.
     */
    private static final int DEFAULT_LIMIT_REQUEST = 3;

    private int limitRequest = DEFAULT_LIMIT_REQUEST;
    transient AtomicInteger requestedCount = new AtomicInteger(0);
    transient ConcurrentLinkedQueue<QueueingRequestItem<T>> imageFetchQueue = new ConcurrentLinkedQueue<>();

    public synchronized void enqueue(QueueingRequestItem<T> requestItem) {

        // Up to limitRequest calls run at once.
        val request = requestedCount.get() < limitRequest;

        if (request) {
            requestedCount.incrementAndGet();
            requestItem.call.enqueue(new PollingCallback<>(requestItem));
        } else {
            imageFetchQueue.add(requestItem);
        }
    }

    private synchronized void next() {
        if (requestedCount.get() >= limitRequest) {
            return;
        }
        // The slot is reserved before polling and given back when the queue is empty.
        requestedCount.incrementAndGet();
        val requestItem = imageFetchQueue.poll();
        if (requestItem == null) {
            requestedCount.decrementAndGet();
            return;
        }
        requestItem.call.enqueue(new PollingCallback<>(requestItem));
    }

    /**
     * Drops only queued items; calls already in flight still complete and still call next, which
     * then finds the queue empty.
     */
    public synchronized void clear() {
        imageFetchQueue.clear();
    }

    public int getLimitRequest() {
        return limitRequest;
    }

    public void setLimitRequest(int limitRequest) {
        this.limitRequest = limitRequest;
    }

    public static class QueueingRequestItem<T> implements Serializable {
        final Call<T> call;
        final Callback<T> callback;

        public static <RES> QueueingRequestItem<RES> of(Call<RES> call, Callback<RES> callback) {
            return new QueueingRequestItem<>(call, callback);
        }

        public QueueingRequestItem(Call<T> call, Callback<T> callback) {
            this.call = call;
            this.callback = callback;
        }
    }

    /**
     * This is an inner, non-static class so that it can reach the outer manager's count and its
     * next method.
     */
    public class PollingCallback<T> implements Callback<T> {
        final QueueingRequestItem<T> item;

        public PollingCallback(QueueingRequestItem<T> item) {
            this.item = item;
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            item.callback.onResponse(call, response);
            requestedCount.decrementAndGet();
            next();
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            item.callback.onFailure(call, t);
            requestedCount.decrementAndGet();
            next();
        }
    }
}
