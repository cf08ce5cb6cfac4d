package com.zoho.desk.asap;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The activities a test opens and the work they start, ended before the test ends: an activity left alive keeps its
 * observers and coroutines, and a call or IO job still running comes back in a later test, on databases and servers
 * that test no longer has.
 */
public final class TestWork {
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Threads of pools that run the SDK's work (busy while RUNNABLE or BLOCKED); OkHttp names a call's thread after its URL. */
    private static final String[] WORKERS = {"DefaultDispatcher-worker", "arch_disk_io", "RxCachedThreadScheduler", "RxComputationThreadPool",
        "RxNewThreadScheduler", "pool-", "glide-", "AsyncTask", "SharedPreferences"};

    private TestWork() {}

    /** Builds the activity, takes it to resumed and keeps it for {@link #end()}. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return keep(Robolectric.buildActivity(type, intent).setup()).get();
    }

    /** Keeps an activity built by the test (in the state it chose) for {@link #end()}. */
    public static <T extends Activity> ActivityController<T> keep(ActivityController<T> controller) {
        opened.add(controller);
        return controller;
    }

    /** Destroys the kept activities, the last opened first, then waits for the work still running ({@link #settle()}). */
    public static void end() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = opened.get(i);
            Activity activity = controller.get();
            if (activity.isDestroyed()) continue;
            if (activity instanceof LifecycleOwner) {
                Lifecycle.State state = ((LifecycleOwner) activity).getLifecycle().getCurrentState();
                if (state.isAtLeast(Lifecycle.State.RESUMED)) controller.pause();
                if (state.isAtLeast(Lifecycle.State.STARTED)) controller.stop();
            }
            controller.destroy();
        }
        opened.clear();
        settle();
    }

    /**
     * Waits until the main looper has nothing due, no HTTP call runs and no worker thread is busy, the same for 100 ms
     * in a row (a callback handed to the main looper may start the next call); fails after 15 s naming what still runs.
     */
    public static void settle() {
        ShadowLooper main = org.robolectric.Shadows.shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 15000;
        long quietSince = -1;
        while (true) {
            main.idleFor(Duration.ofMillis(10));
            List<String> busy = busyThreads();
            long now = System.currentTimeMillis();
            if (busy.isEmpty() && main.isIdle()) {
                if (quietSince < 0) quietSince = now;
                else if (now - quietSince >= 100) return;
            } else {
                quietSince = -1;
                if (now > end) throw new AssertionError("still running at the test's end: " + busy + (main.isIdle() ? "" : " and main-looper work"));
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    private static List<String> busyThreads() {
        List<String> busy = new ArrayList<>();
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            Thread thread = entry.getKey();
            String name = thread.getName();
            if (name.startsWith("OkHttp http")) {
                busy.add(name);
                continue;
            }
            Thread.State state = thread.getState();
            if (state != Thread.State.RUNNABLE && state != Thread.State.BLOCKED) continue;
            for (String worker : WORKERS) {
                if (name.startsWith(worker)) {
                    StackTraceElement[] stack = entry.getValue();
                    busy.add(name + (stack.length > 0 ? " at " + stack[0] : ""));
                    break;
                }
            }
        }
        return busy;
    }
}
