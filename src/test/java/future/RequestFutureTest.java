/*
 * Covers RequestFuture as a blocking handle on an image load. get waits on a background thread
 * until onResourceReady or onLoadFailed arrives, and it also stops on a timeout or on cancel. A
 * get on the test's own thread is refused. The single background executor runs each waiting get,
 * so the test thread stays free to deliver the callbacks.
 */
package future;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Waiting on an image load from a background thread.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestFutureTest {

    /**
     * One thread is enough, since each test blocks on at most one get at a time.
     */
    private final ExecutorService background = Executors.newSingleThreadExecutor();

    @Test
    public void aCompletedLoadWakesTheWaiter() throws Exception {
        // getSize reports the constructor's width and height to the callback before it returns.
        RequestFuture<String> future = new RequestFuture<>(100, 50);
        int[] size = new int[2];
        future.getSize((w, h) -> {
            size[0] = w;
            size[1] = h;
        });
        assertEquals(100, size[0]);
        assertEquals(50, size[1]);
        Future<String> waiting = background.submit(() -> future.get());
        // After 100 ms with no result, the waiting get must still be blocked.
        Thread.sleep(100);
        assertFalse(waiting.isDone());
        future.onResourceReady("image", "model", future, DataSource.REMOTE, true);
        assertEquals("image", waiting.get(2, TimeUnit.SECONDS));
        assertTrue(future.isDone());
        // toString ends with the status, here SUCCESS.
        assertTrue(future.toString().endsWith("[status=SUCCESS]"));
    }

    @Test
    public void aFailedLoadThrowsItsCause() throws Exception {
        RequestFuture<String> future = new RequestFuture<>(1, 1);
        GlideException cause = new GlideException("not found");
        Future<String> waiting = background.submit(() -> future.get(5, TimeUnit.SECONDS));
        future.onLoadFailed(cause, "model", future, true);
        try {
            waiting.get(2, TimeUnit.SECONDS);
            fail();
        } catch (ExecutionException e) {
            // The executor's ExecutionException wraps the future's own exception, which wraps the
            // GlideException.
            assertSame(cause, e.getCause().getCause());
        }
    }

    @Test
    public void timeoutCancelAndTheMainThread() throws Exception {
        RequestFuture<String> slow = new RequestFuture<>(1, 1);
        try {
            // No result within 100 ms makes get throw TimeoutException, which arrives wrapped by
            // the executor.
            background.submit(() -> slow.get(100, TimeUnit.MILLISECONDS)).get(2, TimeUnit.SECONDS);
            fail();
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof TimeoutException);
        }

        AtomicInteger cleared = new AtomicInteger();
        RequestFuture<String> cancelled = new RequestFuture<>(1, 1);
        // The request's clear is counted so the test can see that cancel clears it.
        cancelled.setRequest(cleared::incrementAndGet);
        Future<String> waiting = background.submit(() -> cancelled.get());
        Thread.sleep(50);
        // The first cancel succeeds. A second returns false and does not clear the request again,
        // so the count stays 1.
        assertTrue(cancelled.cancel(true));
        assertFalse(cancelled.cancel(true));
        assertEquals(1, cleared.get());
        try {
            waiting.get(2, TimeUnit.SECONDS);
            fail();
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof CancellationException);
        }

        try {
            // The test runs on the main thread, where get throws IllegalArgumentException instead
            // of blocking.
            new RequestFuture<String>(1, 1).get();
            fail();
        } catch (IllegalArgumentException onMainThread) {
        }
    }
}
