/*
 * Helpers shared by the test classes: starting activities as Android would, moving time on,
 * waiting for background work and reading what screens show. Robolectric controllers create each
 * activity, and run moves the main looper's clock so posted messages and timers fire. waitFor
 * combines real sleeps with looper runs, for conditions set by HTTP threads. next follows the
 * intent an activity asked for, so tests move between screens by starting that intent. Other
 * helpers search view trees, scan the StandInServers request log, and make the servers unreachable
 * through the proxy port property.
 */
package calrovik.tebyan.net;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServers;

/** Test helper: runs the app's activities the way Android does and reads what they show. */
final class Screens {
    private Screens() {
    }

    /** Lets the main thread run its messages and timers for the given time. */
    static void run(long millis) {
        // Moves the main looper's clock by millis, running every message and delayed post that
        // falls due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Waits (real time, for background threads such as HTTP) until the condition holds, running the
     * main thread's messages meanwhile; fails after timeoutMillis.
     */
    static void waitFor(String what, java.util.function.BooleanSupplier condition, long timeoutMillis) {
        // The condition is checked before any wait, so one that already holds returns without
        // running the looper.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                // Each pass sleeps 10 ms of real time for background threads and runs 10 ms of
                // main-thread time for what they post.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure rather than an early exit.
                throw new AssertionError(e);
            }
            run(10);
        }
    }

    /** Starts an activity and waits for its first layout (B4A's activity_create runs then). */
    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return launch(cls, intent).get();
    }

    /** start, returning the activity's controller. */
    static <T extends Activity> ActivityController<T> launch(Class<T> cls, Intent intent) {
        // Without an intent Robolectric builds the activity's default intent.
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(cls) : Robolectric.buildActivity(cls, intent);
        // setup takes the activity through create, start, resume and visible; the 50 ms run then
        // lets work it posted, such as the first layout, run.
        controller.setup();
        run(50);
        return controller;
    }

    /** Taps main's row and lets its handler run. */
    static void tapMenu(main menu, int row) {
        // No view is passed; the row is used as both position and id.
        menu._ulv.getObject().performItemClick(null, row, row);
        run(10);
    }

    /** Starts main, taps its row and starts the screen that the row asks for. */
    static Activity openFromMenu(int row) {
        main menu = start(main.class, null);
        tapMenu(menu, row);
        return next(menu);
    }

    /** Starts the activity that the given one asked Android to start. */
    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Null when the activity asked for nothing, so callers can assert that no screen opened.
        if (intent == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return start(cls, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * main's row sets the tags; maddahei then sets the item's id and starts play_video. Waits for
     * the item.
     */
    static ActivityController<play_video> playVideo(int menuRow, String id) {
        // Order matters: the row sets main's tags and _videoid is set before launch, since
        // play_video reads both while loading the item.
        tapMenu(start(main.class, null), menuRow);
        maddahei._videoid = id;
        ActivityController<play_video> screen = launch(play_video.class, new Intent(RuntimeEnvironment.getApplication(), play_video.class));
        waitForItem(screen.get(), id);
        return screen;
    }

    /** Waits until play_video's info list and related list of item id are in. */
    static void waitForItem(play_video a, String id) {
        // Also matching _videoid keeps the data of a previous item from satisfying the wait; the
        // info map of a loaded item holds four entries.
        waitFor("item " + id, () -> id.equals(maddahei._videoid) && a._videoinfo.IsInitialized()
                && a._videoinfo.getSize() == 4 && a._videorelatedlist.getSize() > 0, 10000);
        run(300);
    }

    /** Waits until the list has count items and shows rows. */
    static void waitRows(ListView list, int count) {
        // Needs both the adapter count and laid-out rows, then 300 ms for the rows' posted work.
        waitFor(count + " rows", () -> list.getAdapter().getCount() == count && list.getChildCount() > 0, 10000);
        run(300);
    }

    /** A view of the shown row's panel (a layout such as media_panel or zang), by its index there. */
    static View rowView(ListView list, int row, int index) {
        ViewGroup holder = (ViewGroup) list.getChildAt(row);
        return ((ViewGroup) ((ViewGroup) holder.getChildAt(0)).getChildAt(0)).getChildAt(index);
    }

    /** The last request to the stand-in servers that holds every part. */
    static String lastRequest(String... parts) {
        List<String> r = StandInServers.requests();
        // The log is in request order, so searching from the end returns the newest match, and
        // null means none matched.
        for (int i = r.size() - 1; i >= 0; i--) {
            if (Arrays.stream(parts).allMatch(r.get(i)::contains)) {
                return r.get(i);
            }
        }
        return null;
    }

    interface Step {
        void run() throws Exception;
    }

    /** Runs step with the stand-in servers unreachable: the proxy setting points at a closed port. */
    static void unreachable(Step step) throws Exception {
        String port = System.getProperty("http.proxyPort");
        // Binding to port 0 takes a free port; the socket closes when the block ends, so
        // connections to that port are refused.
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            step.run();
        } finally {
            // The previous proxy port comes back even when step throws.
            System.setProperty("http.proxyPort", port);
        }
    }

    /** The views of the class in the tree under root, root included, in view order. */
    static <T extends View> List<T> find(View root, Class<T> cls) {
        List<T> out = new ArrayList<>();
        collect(root, cls, out);
        return out;
    }

    private static <T extends View> void collect(View v, Class<T> cls, List<T> out) {
        // root is tested before its children, so the list is in depth-first view order.
        if (cls.isInstance(v)) {
            out.add(cls.cast(v));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), cls, out);
            }
        }
    }

    /** The shown button with the text. */
    static Button button(Activity activity, String text) {
        for (Button b : find(activity.getWindow().getDecorView(), Button.class)) {
            // isShown also requires every ancestor to be visible, so hidden buttons with the same
            // text are skipped.
            if (b.getText().toString().equals(text) && b.isShown()) {
                return b;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** The texts of the shown text views under the activity's window, in view order. */
    static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        for (TextView t : find(activity.getWindow().getDecorView(), TextView.class)) {
            // Only the view's own visibility is checked, not its ancestors'; empty texts are left
            // out.
            if (t.getVisibility() == View.VISIBLE && t.getText().length() > 0) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }
}
