/*
 * Test helpers that drive MainActivity under Robolectric as a user would. startMain launches the
 * app through AppRunner with consent set, and tab then picks an attached fragment out of that
 * runner's activity, so a main screen must be running first. text walks the view tree down to a
 * shown label, and touchable walks back up from it to whatever handles the press. tap and
 * tapAndCatchStart press that view with waits around the press. db blocks on one suspend DAO call;
 * clearHistoryAndFavourites uses it to empty the database that persists between tests.
 */
package com.pelnerix.etool;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelnerix.etool.content.module.main.MainActivity;

import java.time.Duration;
import java.util.List;

import app.history.DatabaseHolder;
import app.history.Favourite;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/** Finding and tapping things on the main screen's tabs, as a finger would. */
final class HomeScreens {
    private HomeScreens() {
    }

    /**
     * Consent is stored before the launcher intent starts the activity, so it is already in place
     * at startup; the one-second run lets the launch settle.
     */
    static AppRunner startMain() {
        AppTestBase.setConsent(true);
        return new AppRunner().start(AppRunner.launcherIntent()).run(Duration.ofSeconds(1));
    }

    /**
     * Returns the first attached fragment of that type, in fragment manager order. The cast needs
     * runner.current to be a MainActivity, and an AssertionError names the type when none matches.
     */
    static <T extends Fragment> T tab(AppRunner runner, Class<T> type) {
        MainActivity main = (MainActivity) runner.current;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The shown TextView with exactly this text under root, or null. */
    static TextView text(View root, String text) {
        // A view that is not VISIBLE hides its whole subtree, so the search stops here and never
        // returns a hidden label.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares characters only, so styled (spanned) text with the same
        // characters still matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            // Depth-first in child index order; the first match found is returned, so duplicates
            // later in the tree are ignored.
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = text(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The nearest view from this one up that reacts to a tap (or, with longPress, a long press). */
    static View touchable(View view, boolean longPress) {
        View at = view;
        // Climbs through parents until one handles the wanted kind of press; it returns null only
        // when a null parent is reached.
        while (at != null && !(longPress ? at.isLongClickable() : at.hasOnClickListeners())) {
            at = (View) at.getParent();
        }
        return at;
    }

    /** Taps a view after the app's 250 ms double-tap guard has passed, then lets the app run. */
    static void tap(AppRunner runner, View view) {
        // Both the looper clock (runner.run) and wall time (sleep) move 300 ms, past the 250 ms
        // guard, before the click.
        runner.run(Duration.ofMillis(300));
        sleep(300);
        view.performClick();
        runner.run(Duration.ofSeconds(1));
    }

    /** Taps without following started activities: the next one the app starts, within 3 s, or null. */
    static Intent tapAndCatchStart(View view) {
        sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        view.performClick();
        // Up to 30 rounds of 20 ms real sleep and 100 ms looper time, giving the 3 s looper
        // window. The first started intent is returned, and getNextStartedActivity takes it off
        // the shadow's queue.
        for (int i = 0; i < 30; i++) {
            sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent started = shadowOf(AppRunner.app()).getNextStartedActivity();
            if (started != null) {
                return started;
            }
        }
        return null;
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of throwing, so an interrupt only cuts the wait
            // short.
            Thread.currentThread().interrupt();
        }
    }

    /** Runs a database call of the app (a suspend DAO method) to its end. */
    static <T> T db(Function2<CoroutineScope, Continuation<? super T>, Object> call) {
        try {
            // runBlocking runs the lambda as a coroutine on the calling thread and returns its
            // result; an interrupt while blocked becomes an unchecked exception.
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The database outlives a test's application: tests that count rows start from none. */
    static void clearHistoryAndFavourites() {
        AppRunner.app(); // the database needs the application
        // History is cleared with a single deleteAll. Favourites are read in full first and then
        // deleted one by one by id, each call finishing before the next starts.
        db((scope, c) -> DatabaseHolder.getDatabase().toolHistoryDao().deleteAll(c));
        List<Favourite> favourites = db((scope, c) -> DatabaseHolder.getDatabase().favouriteDao().getAll(c));
        for (Favourite favourite : favourites) {
            db((scope, c) -> DatabaseHolder.getDatabase().favouriteDao().deleteById(favourite.id, c));
        }
    }
}
