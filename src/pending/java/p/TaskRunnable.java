/*
 * Runs one of fifteen actions on a single stored target, chosen by an integer kind fixed at
 * construction. run() switches on kind and casts target per branch, so a mismatched pair fails
 * with ClassCastException when run. Kinds 0 to 3 and 5 to 14 have their own branches; every other
 * value, 4 included, reaches the default wallpaper preview branch. Kind 6 loads a font through
 * fetchEmojiTypeface and reports the result or failure to a callback under the loader's lock.
 */
package p;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Trace;
import android.view.View;
import android.widget.PopupWindow;

import com.pelnerix.etool.base.manager.KeyBoardDetector;
import com.pelnerix.etool.content.module.main.MainActivity;
import com.pelnerix.etool.tool.device.clean.CleanBigFileActivity;
import com.pelnerix.etool.tool.device.wallpaper.transparent.TransparentWallpaperService;

import kotlin.jvm.functions.Function0;

import app.base.BottomSheetFragment;
import com.github.florent37.viewanimator.AnimationBuilder;
import com.github.florent37.viewanimator.ViewAnimator;

import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(); kinds without a case, including 4, run the default branch.
     */
    public final int kind;
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                ((o_2) this.target).i();
                return;
            case 1: {
                List<s.z0_2> list = (List) this.target;
                for (s.z0_2 session : list) {
                    // Only checks each element for null; the first null element throws
                    // NullPointerException and ends the loop, otherwise nothing changes.
                    Objects.requireNonNull(session);
                }
                return;
            }
            case 2: {
                n0_2.a stateCallback = (n0_2.a) this.target;
                Objects.requireNonNull(stateCallback);
                // Both collections are copied under the owner's lock b and merged into one
                // insertion-ordered set, so an element present in both is handled once and e's
                // elements come first.
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                synchronized (stateCallback.owner.b) {
                    linkedHashSet.addAll(new LinkedHashSet(stateCallback.owner.e));
                    linkedHashSet.addAll(new LinkedHashSet(stateCallback.owner.c));
                }
                // The loop runs after the lock is released and over the copy, so changes to e or c
                // during the calls do not disturb iteration.
                Iterator it = linkedHashSet.iterator();
                while (it.hasNext()) {
                    z0_2 session = (z0_2) it.next();
                    session.a().l(session);
                }
                return;
            }
            case 3:
                h1_2.r((h1_2) this.target);
                return;
            case 5: {
                androidx.camera.view.k_2 viewImpl = (androidx.camera.view.k_2) this.target;
                androidx.camera.view.g_2.a_2 listener = viewImpl.f;
                if (listener != null) {
                    ((s.n_2) listener).a();
                    viewImpl.f = null;
                    return;
                }
                return;
            }
            case 6:
                fetchEmojiTypeface();
                return;
            case 7:
                ((o1.o_2) this.target).a.a("TRANSACTION SUCCESSFUL", Collections.emptyList());
                return;
            case 8: {
                o1.q_2 statement = (o1.q_2) this.target;
                statement.a.a(statement.b, statement.c);
                return;
            }
            case 9: {
                Function0 function0 = (Function0) this.target;
                Intrinsics.j(function0, "$tmp0");
                function0.invoke();
                return;
            }
            case 10: {
                BottomSheetFragment fragment = (BottomSheetFragment) this.target;
                Intrinsics.j(fragment, "this$0");
                AnimationBuilder builder = ViewAnimator.animate(fragment.getBinding().contentLayout);
                // contentLayout slides from one full content height down to 0 while bottomLayout,
                // through the added builder, runs from that height to 40 px; duration and
                // deceleration are set via the second builder.
                builder.property("translationY", fragment.getBinding().contentLayout.getHeight(), 0.0F);
                View[] views = {fragment.getBinding().bottomLayout};
                AnimationBuilder nextBuilder = builder.viewAnimator.addAnimationBuilder(views);
                nextBuilder.property("translationY", fragment.getBinding().contentLayout.getHeight(), 40.0F);
                nextBuilder.viewAnimator.duration = 300L;
                nextBuilder.decelerate().start();
                return;
            }
            case 11:
                KeyBoardDetector.registerLifecycleObserver((KeyBoardDetector) this.target);
                return;
            case 12: {
                MainActivity activity = (MainActivity) this.target;
                View[] views = new View[1];
                views[0] = activity.getBinding().iconView;
                AnimationBuilder builder = ViewAnimator.animate(views);
                // The icon swings from -30 to 30 and back to -30 degrees over 800 ms.
                builder.property("rotation", -30.0F, 30.0F, -30.0F);
                builder.viewAnimator.duration = 800L;
                // Pivot x is set directly on each animated view at the icon's horizontal center,
                // pivot y at 70 percent of its height, so a 100 px tall icon turns about y = 70.
                float pivotX = activity.getBinding().iconView.getWidth() / 2.0F;
                View[] animatedViews = builder.views;
                int length = animatedViews.length;
                for (int index = 0; index < length; index++) {
                    animatedViews[index].setPivotX(pivotX);
                }
                builder.pivotY(activity.getBinding().iconView.getHeight() * 0.7F);
                ViewAnimator animator = builder.accelerate();
                // -1 is the infinite repeat value used by ValueAnimator, so the swing keeps
                // repeating.
                animator.repeatCount = -1;
                animator.start();
                return;
            }
            case 13: {
                PopupWindow popWindow = (PopupWindow) this.target;
                Intrinsics.j(popWindow, "$popWindow");
                popWindow.dismiss();
                return;
            }
            case 14:
                CleanBigFileActivity.showScanSummary((CleanBigFileActivity) this.target);
                return;
            default: {
                TransparentWallpaperService.PreviewEngine engine = (TransparentWallpaperService.PreviewEngine) this.target;
                Intrinsics.j(engine, "this$0");
                engine.drawPreview();
                return;
            }
        }
    }

    /**
     * Loads the font from loader.d(), builds a metadata repository from it and hands the result,
     * or any throwable, to the callback loader.h; loader.b() runs after either outcome.
     */
    private final void fetchEmojiTypeface() {
        androidx.emoji2.text.i_2.b_2 loader = (androidx.emoji2.text.i_2.b_2) this.target;
        synchronized (loader.d) {
            // With no callback registered the method returns without fetching and without calling
            // b().
            if (loader.h == null) {
                return;
            }
        }
        try {
            v0.l_2 font = loader.d();
            int resultCode = font.e;
            if (resultCode == 2) {
                synchronized (loader.d) {
                }
            }
            // Any code other than 0 becomes an exception carrying the code, so 1 gives "fetchFonts
            // result is not OK. (1)", which the outer catch delivers to the callback.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            androidx.emoji2.text.k_2 repo;
            try {
                // Each beginSection meets exactly one endSection on every path: a throw inside the
                // inner section ends both through the two catch blocks, a normal finish ends them
                // at the two calls after the inner try.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                androidx.emoji2.text.i_2.a_2 helper = loader.c_4;
                Context context = loader.a;
                Objects.requireNonNull(helper);
                Typeface typeface = r0.f_2.a.b(context, null, new v0.l_2[]{font}, 0);
                ByteBuffer buffer = r0.m_2.d(loader.a, null, font.a);
                // Both the typeface and the font buffer are required; if either is null an
                // exception is thrown and reported to the callback.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    repo = new androidx.emoji2.text.k_2(typeface, androidx.emoji2.text.j_2.a(buffer));
                } catch (Throwable th) {
                    Trace.endSection();
                    throw th;
                }
                Trace.endSection();
            } catch (Throwable th) {
                Trace.endSection();
                throw th;
            }
            Trace.endSection();
            // The callback is re-read under the lock, so if it was cleared during the load the
            // repository is dropped.
            synchronized (loader.d) {
                androidx.emoji2.text.d_2.h_2 callback = loader.h;
                if (callback != null) {
                    callback.b(repo);
                }
            }
            loader.b();
        } catch (Throwable th2) {
            synchronized (loader.d) {
                androidx.emoji2.text.d_2.h_2 callback = loader.h;
                if (callback != null) {
                    callback.a(th2);
                }
            }
            loader.b();
        }
    }
}
