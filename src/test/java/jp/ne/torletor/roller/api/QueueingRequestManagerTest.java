/*
 * Checks that QueueingRequestManager limits how many calls run at once and that it still starts
 * every queued call as earlier ones answer. Each call is a dynamic proxy of Retrofit's Call whose
 * enqueue only records the callback it receives and counts the start. Answering a recorded
 * callback is what lets the manager start the next queued call, so the test interleaves enqueues
 * and answers and then checks the peak and the total.
 */
package jp.ne.torletor.roller.api;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;

public class QueueingRequestManagerTest {

    /** The callbacks of the calls started and not answered yet. */
    private final List<Callback<Object>> running = new ArrayList<>();
    private int started;
    private int mostRunning;

    @Test
    public void runsAtMostItsLimitOfCallsAndEveryQueuedOneInTheEnd() {
        QueueingRequestManager<Object> manager = new QueueingRequestManager<>();
        // Four calls against a peak of three: three start and one waits.
        for (int i = 0; i < 4; i++) enqueue(manager);
        answerFirst(); // the queued call starts
        answerFirst(); // the queue is empty, two calls still run
        // With two still running, the first of these three starts at once and the other two wait,
        // so the peak stays at three; all seven have started once the loop drains.
        for (int i = 0; i < 3; i++) enqueue(manager);
        while (!running.isEmpty()) answerFirst();

        assertEquals(3, mostRunning);
        assertEquals(7, started);
    }

    @SuppressWarnings("unchecked")
    private void enqueue(QueueingRequestManager<Object> manager) {
        Call<Object> call = (Call<Object>) Proxy.newProxyInstance(Call.class.getClassLoader(), new Class<?>[] {Call.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("enqueue")) {
                        // Keeps the callback the manager handed to the call; answerFirst later
                        // invokes it, which is how the manager learns that the call ended.
                        running.add((Callback<Object>) args[0]);
                        started++;
                        mostRunning = Math.max(mostRunning, running.size());
                    }
                    return null;
                });
        manager.enqueue(QueueingRequestManager.QueueingRequestItem.of(call, new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> c, Response<Object> response) {
            }

            @Override
            public void onFailure(Call<Object> c, Throwable t) {
            }
        }));
    }

    private void answerFirst() {
        // Answers the oldest running call with a null call and a null response, which the empty
        // item callbacks ignore.
        running.remove(0).onResponse(null, null);
    }
}
