/*
 * Drives DeviceIds against a local TidServer stub whose URL is passed through a system property,
 * which is cleared after each test. Calls that reach the network run on a worker through onWorker,
 * because the main thread is expected either to answer from the store alone or to throw. The
 * stub's issued counter shows how many tids the server handed out. The UpdateThrottle case moves
 * Robolectric's clock and collects callback results in a queue.
 */
package app.deviceid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.SystemClock;

import com.tordatix.stub.TidServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.throttle.UpdateThrottle;

/**
 * The device tid: from the server once, then from the store; reset, clear, and the update
 * throttle.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdsTest {

    /**
     * The Robolectric application context, shared by all calls in a test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void noServer() {
        // Clearing the property lets the next test start with no server configured.
        System.clearProperty("coin.tid.server");
    }

    /**
     * Runs the work on a new single-thread executor and waits at most 10 seconds, so a hang fails
     * with TimeoutException.
     */
    private static <T> T onWorker(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get(10, TimeUnit.SECONDS);
    }

    @Test
    public void theTidComesFromTheServerOnceThenFromTheStore() throws Exception {
        try (TidServer server = new TidServer(0)) {
            System.setProperty("coin.tid.server", server.url());
            // On the main thread, nothing is stored yet and no request is made, so the result is
            // null and issued stays 0.
            assertNull(DeviceIds.getSimInfo(context));
            assertEquals(0, server.issued.get());

            IdentityInfo first = onWorker(() -> DeviceIds.getSimInfo(context));
            assertEquals(1, server.issued.get());
            // The expected shape: a 36-character tid and a 32-character client key.
            assertEquals(36, first.getTid().length());
            assertEquals(32, first.getClientKey().length());
            assertEquals(first.getTid(), DeviceIds.getTid(context));
            assertEquals(first.getClientKey(), DeviceIds.getClientKey(context));
            assertEquals(first.getTid(), onWorker(() -> DeviceIds.getTidOrEmpty(context)));
            // The worker call is answered from the store, so the server count stays at 1.
            assertEquals(1, server.issued.get());
            assertEquals(first.getTid(), DeviceIds.getDeviceInfo(context).getTid());

            assertTrue(onWorker(() -> DeviceIds.resetTid(context)));
            // A reset asks the server again and stores a different tid.
            assertEquals(2, server.issued.get());
            assertNotEquals(first.getTid(), DeviceIds.getTid(context));

            DeviceIds.clearTid(context);
            assertEquals("", DeviceIds.getTid(context));
            // After clearing, the tid reads as empty and the network info as null.
            assertNull(DeviceIds.getNetworkInfo(context));
        }
    }

    @Test
    public void withoutAServerThereIsNoTidAndResetFails() throws Exception {
        // With no server property set, reset returns false and the tid is empty.
        assertFalse(onWorker(() -> DeviceIds.resetTid(context)));
        assertEquals("", onWorker(() -> DeviceIds.getTidOrEmpty(context)));
        try {
            // The same reset on the main thread must throw; the empty catch accepts any Exception.
            DeviceIds.resetTid(context);
            fail("reset on the main thread");
        } catch (Exception expected) {
        }
        // The unique id is expected to stay stable across calls, even without a server.
        String unique = DeviceIds.getUniqueId(context);
        assertEquals(unique, DeviceIds.getUniqueId(context));
    }

    @Test
    public void updatesRunAtMostOncePerTenMinutesOfUptime() throws Exception {
        try (TidServer server = new TidServer(0)) {
            System.setProperty("coin.tid.server", server.url());
            // Capacity 4 is enough for the two results expected here.
            BlockingQueue<String> results = new ArrayBlockingQueue<>(4);
            UpdateThrottle.registerCallback(results::add);
            // the first call runs at once, however short the uptime
            assertTrue(UpdateThrottle.tryUpdate(context));
            // poll returns null after 5 seconds, and length() would then throw, failing the test.
            assertEquals(36, results.poll(5, TimeUnit.SECONDS).length());
            org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofSeconds(599));
            // At 599 seconds of uptime the update is refused; one more second reaches the
            // 600-second boundary.
            assertFalse(UpdateThrottle.tryUpdate(context));
            org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            assertTrue(UpdateThrottle.tryUpdate(context));
            assertEquals(36, results.poll(5, TimeUnit.SECONDS).length());
            // Two accepted updates, so two tids were issued.
            assertEquals(2, server.issued.get());
        }
    }
}
