/*
 * Base for dialog fragments that builds the dialog as a WeakListenerDialog, sets its cancelability
 * from isCancelableByUser and sizes its window in onStart. onViewCreated applies cancelability to
 * both fragment and dialog, makes the status bar transparent, then hands off to the subclass's
 * initViews. onStart takes the width from the current BaseActivity, falling back to the system
 * display when none is tracked, and subtracts getSideMargin on each side.
 */
package app.base;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import app.tool.home.ScoreGuideDialog;
import app.util2.CommonUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.pelnerix.etool.base.manager.ActivityTracker;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDialogFragment extends DialogFragment {

    abstract public void initViews();

    /**
     * Subclasses override this to change the horizontal inset; onStart makes the window the screen
     * width minus twice this value.
     */
    public int getSideMargin() {
        return sideMargin;
    }

    public boolean isCancelableByUser() {
        return false;
    }

    @Override
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        // The window exists only once the dialog is created, so sizing happens here; a null dialog
        // or window leaves everything untouched.
        if (!(dialog == null || (window = dialog.getWindow()) == null)) {
            // This branch differs from the other only in the height passed to setLayout. Example:
            // with a width of 1080 pixels and getSideMargin() returning 110, the window is 860
            // pixels wide.
            if (this instanceof ScoreGuideDialog) {
                BaseActivity currentActivity = ActivityTracker.INSTANCE.currentBaseActivity();
                Resources resources = null;
                if (currentActivity == null) {
                    resources = null;
                } else {
                    resources = currentActivity.getResources();
                }
                DisplayMetrics displayMetrics = null;
                if (resources == null) {
                    displayMetrics = null;
                } else {
                    displayMetrics = resources.getDisplayMetrics();
                }
                Integer widthPixels = null;
                if (displayMetrics != null) {
                    widthPixels = displayMetrics.widthPixels;
                }
                // Falls back to the system display metrics when no BaseActivity is current or it
                // yields no metrics.
                int screenWidth = widthPixels == null ? Resources.getSystem().getDisplayMetrics().widthPixels : widthPixels.intValue();
                window.setLayout(screenWidth - getSideMargin() * 2, -1);
            } else {
                BaseActivity currentActivity2 = ActivityTracker.INSTANCE.currentBaseActivity();
                Resources resources2 = null;
                if (currentActivity2 == null) {
                    resources2 = null;
                } else {
                    resources2 = currentActivity2.getResources();
                }
                DisplayMetrics displayMetrics2 = null;
                if (resources2 == null) {
                    displayMetrics2 = null;
                } else {
                    displayMetrics2 = resources2.getDisplayMetrics();
                }
                Integer widthPixels2 = null;
                if (displayMetrics2 != null) {
                    widthPixels2 = displayMetrics2.widthPixels;
                }
                int screenWidth2 = widthPixels2 == null ? Resources.getSystem().getDisplayMetrics().widthPixels : widthPixels2.intValue();
                window.setLayout(screenWidth2 - getSideMargin() * 2, -2);
            }
            // Colour 0 is fully transparent, so only the subclass's own layout background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setSoftInputMode(240);
            if (!dimBehind) {
                window.setDimAmount(0.0f);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The same value goes to the fragment and to its dialog so both agree on whether the user
        // can dismiss it.
        boolean cancelable = isCancelableByUser();
        setCancelable(cancelable);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
        if (applyStatusBarEnabled) {
            ImmersionBar immersionBar = ImmersionBar.with(this);
            // Only the status bar colour is set, to 0 (transparent), before init applies it.
            immersionBar.getBarParams().statusBarColor = 0;
            immersionBar.init();
        }
        initViews();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Listeners set on this dialog are held only weakly, through WeakListenerDialog.
        return new WeakListenerDialog(requireContext(), getTheme());
    }

    public final boolean applyStatusBarEnabled = true;
    public final boolean dimBehind = true;
    /**
     * Computed once per instance, when the fragment object is constructed.
     */
    public final int sideMargin = CommonUtils.dpToPxInt(40);
}
