/*
 * Test driver for the app. start launches the activity an intent resolves to, and run and waitFor
 * advance the main looper in 100 ms steps while giving background threads real time. Each activity
 * the app starts is built and set up in turn and becomes current. texts, topView and screenshot
 * read the activity window and any showing dialog. Every built controller goes into one static
 * list shared by all runners, which closeAll tears down after each test.
 */
package com.pelnerix.etool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.navigation.NavigationHelper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Does what a phone does with the app: starts the activity an intent resolves to, lets the main
 * looper run, starts the activities the app asks for, and reads what is on screen.
 */
public final class AppRunner {
    /**
     * The activity on top, set by start and by each activity run launches. Launches that resolve
     * to nothing leave it unchanged.
     */
    public Activity current;

    /** Every screen the runners of the running test started, so that the test can close them. */
    private static final List<ActivityController<? extends Activity>> STARTED = new ArrayList<>();

    /** Closes the screens still open, as leaving the app would; a later night-mode switch would rebuild them. */
    static void closeAll() {
        // Walks newest first, so later screens are torn down before the ones beneath them. Screens
        // already destroyed are skipped rather than destroyed a second time.
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            if (!STARTED.get(i).get().isDestroyed()) {
                STARTED.get(i).pause().stop().destroy();
            }
        }
        STARTED.clear();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The launcher intent from the manifest. */
    public static Intent launcherIntent() {
        // Resolved from the manifest's launcher entry; the result is null if the package has none.
        return app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
    }

    /** A tapped link: the URI delivered to the app's own VIEW entry. */
    public static Intent viewIntent(String uri) {
        // setPackage limits resolution to this app's own activities.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(app().getPackageName());
    }

    public AppRunner start(Intent intent) {
        current = launch(intent);
        return this;
    }

    /**
     * Runs the main looper for the given time, following every activity the app starts; each
     * 100 ms step also gives the app's background threads (database, network) 20 ms of real time.
     */
    public AppRunner run(Duration duration) {
        // Whole steps of 100 ms, at least one: 1 s gives 10 steps, 250 ms gives 2, and 50 ms still
        // runs one.
        long steps = Math.max(1, duration.toMillis() / 100);
        for (long i = 0; i < steps; i++) {
            try {
                // Real sleep is needed because idling the looper's clock doesn't advance other
                // threads. The 20 ms applies per step, so a 1 s run sleeps 200 ms.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Robolectric hands the started intents back last first; they are launched in the
            // order the app started them, so the last one started ends on top, as on a phone.
            List<Intent> next = new ArrayList<>();
            // Setting up an activity can start more activities, so the outer loop repeats until
            // none are pending.
            do {
                Intent intent;
                while ((intent = shadowOf(app()).getNextStartedActivity()) != null) {
                    next.add(0, intent);
                }
                while (!next.isEmpty()) {
                    // null means the intent was unresolvable or belongs to another process.
                    // current then stays as it was, and the intent has already been consumed.
                    Activity started = launch(next.remove(0));
                    if (started != null) {
                        current = started;
                    }
                }
            } while (shadowOf(app()).peekNextStartedActivity() != null);
        }
        return this;
    }

    private static Activity launch(Intent intent) {
        ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : info != null ? info.activityInfo.name : null;
        if (name == null) {
            return null;
        }
        // An activity of another process (the restart activity) would start a new process on a
        // phone; here it stays a recorded intent.
        android.content.pm.ActivityInfo target = info != null ? info.activityInfo : null;
        if (target != null && target.processName != null
                && !target.processName.equals(app().getApplicationInfo().processName)) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            // buildActivity hands the intent over, so the activity's getIntent returns it.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            // Added before setup, so a screen whose setup throws is still in STARTED.
            STARTED.add(controller);
            // setup takes the activity through create, start, resume and visible, as a real launch
            // would.
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            // A resolved name with no class on the test classpath fails the test outright.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets the main looper run in 100 ms steps, with 20 ms of real time each for the app's
     * background threads, until the condition holds (10 s at most), then 600 ms more.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // The extra 600 ms runs even when the condition already held, letting pending delayed work
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        if (!condition.getAsBoolean()) {
            // The message carries the latest toast text, which shows what the app last reported on
            // screen.
            throw new AssertionError("last toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Opens a route the way the app's own screens do, through the router, and lets it settle. */
    public AppRunner openRoute(String path) {
        // Routes from the current activity, and run then picks up whatever the router started.
        NavigationHelper.createNavigation(current).setPath(path).start();
        return run(Duration.ofSeconds(1));
    }

    /** The view on top: a showing dialog, else the current activity's window. */
    public View topView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            return dialog.getWindow().getDecorView();
        }
        return current.getWindow().getDecorView();
    }

    public List<String> texts() {
        List<String> out = new ArrayList<>();
        // A finishing activity is skipped, so a screen that is closing contributes no text.
        if (current != null && !current.isFinishing()) {
            collect(current.getWindow().getDecorView(), out);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            collect(dialog.getWindow().getDecorView(), out);
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        // An invisible or gone view hides its whole subtree, so neither it nor its children are
        // read.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the screen into a PNG file: the activity, and a showing dialog centred over it. */
    public File screenshot(File file) throws Exception {
        View screen = current.getWindow().getDecorView();
        View top = topView();
        // The size is at least 1×1 because Bitmap.createBitmap rejects a zero width or height, as
        // a view not yet laid out would have.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (top != screen) {
            // Centres the dialog: a 1080-wide screen and a 900-wide dialog give an x offset of 90.
            canvas.translate((screen.getWidth() - top.getWidth()) / 2f, (screen.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
