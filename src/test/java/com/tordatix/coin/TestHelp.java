package com.tordatix.coin;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * Test-side helpers: the app's preferences, a microphone that speaks, waiting for the app.
 */
public final class TestHelp {

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void signIn() {
        app().getSharedPreferences("tordatix", 0).edit().putBoolean("user.login", true).putString("user.name", "测试用户").commit();
    }

    /**
     * Opens the free window for a minute, as BuyAct's unlock does.
     */
    public static void openFreeWindow() {
        app().getSharedPreferences("tordatix", 0).edit().putLong("FREE_SIZE", System.currentTimeMillis() + 60_000).commit();
    }

    private static final java.util.Map<android.media.AudioRecord, ShadowAudioRecord.AudioRecordSource> heard =
            java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    /**
     * The microphone hears a tone of the given loudness for speechMs, then silence. Only recorders
     * that first read after this call hear it; an earlier recorder still ending keeps its own.
     */
    public static void microphone(int amplitude, long speechMs) {
        final long[] samplesSent = {0};
        final long speechSamples = 16000 * speechMs / 1000;
        ShadowAudioRecord.AudioRecordSource source = new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                for (int i = 0; i + 1 < sizeInBytes; i += 2) {
                    long n = samplesSent[0]++;
                    short value = n < speechSamples ? (short) (amplitude * Math.sin(n * 0.2)) : 0;
                    audioData[offsetInBytes + i] = (byte) value;
                    audioData[offsetInBytes + i + 1] = (byte) (value >> 8);
                }
                return sizeInBytes;
            }
        };
        ShadowAudioRecord.setSourceProvider(record -> heard.computeIfAbsent(record, earlier -> source));
    }

    /**
     * FileProvider keeps each authority's folders in a static cache, and the resolver keeps the
     * provider that read them; every test's app has folders of its own.
     */
    public static void resetFileProvider() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            java.util.Map<?, ?> strategies = (java.util.Map<?, ?>) cache.get(null);
            // cleared and filled with this app's roots at once, so that a thread left by an earlier
            // test cannot cache that test's roots in between; the new provider replaces one such a
            // thread may have made before this test began
            synchronized (strategies) {
                strategies.clear();
                org.robolectric.Robolectric.setupContentProvider(androidx.core.content.FileProvider.class);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The screen's player, once it knows the duration; the clock runs meanwhile, as the player's
     * thread may wait on it.
     */
    public static com.google.android.exoplayer2.ExoPlayer player(android.app.Activity screen) {
        try {
            java.lang.reflect.Field delegate = screen.getClass().getDeclaredField("player$delegate");
            delegate.setAccessible(true);
            com.google.android.exoplayer2.ExoPlayer player = (com.google.android.exoplayer2.ExoPlayer) ((kotlin.Lazy<?>) delegate.get(screen)).getValue();
            waitFor(() -> {
                ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
                return player.getDuration() > 0;
            }, 5000);
            return player;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper until condition holds, for at most timeoutMs of real time.
     */
    public static void waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
