/*
 * Gives typed, final references to the views of the settings page: the scroll view, the title bar,
 * the rows for update, cache, night mode, sharing, score and agreements, and their badge texts.
 * inflate builds the tree and passes it to bind. bind resolves sixteen required children one after
 * another, in a fixed order. It either returns a fully populated binding or throws, naming the
 * first id it could not find, so callers never get a binding with a missing view. Every field is
 * assigned once in the constructor and never changes.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnerix.etool.R;

/**
 * View binding of layout fragment_setting.
 */
public final class SettingBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the inflated top view to ConstraintLayout, so another root
     * class fails with a ClassCastException.
     */
    public final ConstraintLayout root;
    public final LinearLayout layoutNightMode;
    /**
     * newAgreement, newPrivacy and newVersion are TextViews found by their own ids, separate from
     * the rows they sit near.
     */
    public final TextView newAgreement;
    public final TextView newPrivacy;
    public final TextView newVersion;
    /**
     * Typed as NestedScrollView, so its scrolling methods are reachable without a cast.
     */
    public final NestedScrollView scrollView;
    public final LinearLayout titleBar;
    /**
     * Despite the tv prefix, this view is typed LinearLayout, so only LinearLayout members such as
     * click listeners and children are reachable. TextView calls like setText are not.
     */
    public final LinearLayout tvCheckUpdate;
    public final TextView tvClearCache;
    public final TextView tvNightMode;
    /**
     * Like tvCheckUpdate, this is a LinearLayout, not a TextView.
     */
    public final LinearLayout tvPrivacyPolicy;
    public final TextView tvResetWallpaper;
    public final TextView tvSetScore;
    public final TextView tvShare;
    public final TextView tvToTech;
    /**
     * Also typed LinearLayout, the third tv-prefixed field that is not a TextView.
     */
    public final LinearLayout tvUserAgreement;
    public final TextView tvVersion;

    /**
     * The constructor performs no null checks. Only bind guarantees that every field is non-null.
     */
    public SettingBinding(ConstraintLayout root, LinearLayout layoutNightMode, TextView newAgreement, TextView newPrivacy, TextView newVersion, NestedScrollView scrollView, LinearLayout titleBar, LinearLayout tvCheckUpdate, TextView tvClearCache, TextView tvNightMode, LinearLayout tvPrivacyPolicy, TextView tvResetWallpaper, TextView tvSetScore, TextView tvShare, TextView tvToTech, LinearLayout tvUserAgreement, TextView tvVersion) {
        this.root = root;
        this.layoutNightMode = layoutNightMode;
        this.newAgreement = newAgreement;
        this.newPrivacy = newPrivacy;
        this.newVersion = newVersion;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
        this.tvCheckUpdate = tvCheckUpdate;
        this.tvClearCache = tvClearCache;
        this.tvNightMode = tvNightMode;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvResetWallpaper = tvResetWallpaper;
        this.tvSetScore = tvSetScore;
        this.tvShare = tvShare;
        this.tvToTech = tvToTech;
        this.tvUserAgreement = tvUserAgreement;
        this.tvVersion = tvVersion;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Without a parent, the XML root's layout_ attributes cannot become layout parameters and are
     * dropped.
     */
    public static SettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the parent only shapes the layout parameters, then adds
     * the view itself when asked. A null parent with attachToParent true makes addView fail.
     */
    public static SettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingBinding bind(View rootView) {
        // Each step stores the next id in id before its lookup. When a lookup yields null, every
        // enclosing if falls through to the throw with id still naming that view.
        int id = R.id.layout_night_mode;
        LinearLayout layoutNightMode = ViewBindings.findChildViewById(rootView, id);
        if (layoutNightMode != null) {
            id = R.id.new_agreement;
            TextView newAgreement = ViewBindings.findChildViewById(rootView, id);
            if (newAgreement != null) {
                id = R.id.new_privacy;
                TextView newPrivacy = ViewBindings.findChildViewById(rootView, id);
                if (newPrivacy != null) {
                    id = R.id.new_version;
                    TextView newVersion = ViewBindings.findChildViewById(rootView, id);
                    if (newVersion != null) {
                        // The scroll view is checked fifth. If both scroll_view and tv_share are
                        // missing, the exception names scroll_view, because the chain stops at the
                        // first null.
                        id = R.id.scroll_view;
                        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                        if (scrollView != null) {
                            id = R.id.title_bar;
                            LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
                            if (titleBar != null) {
                                id = R.id.tv_check_update;
                                // Read as a LinearLayout. If the view with this id has another
                                // class in the layout, the assignment fails with a
                                // ClassCastException rather than returning null.
                                LinearLayout tvCheckUpdate = ViewBindings.findChildViewById(rootView, id);
                                if (tvCheckUpdate != null) {
                                    id = R.id.tv_clear_cache;
                                    TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
                                    if (tvClearCache != null) {
                                        id = R.id.tv_night_mode;
                                        TextView tvNightMode = ViewBindings.findChildViewById(rootView, id);
                                        if (tvNightMode != null) {
                                            id = R.id.tv_privacy_policy;
                                            LinearLayout tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
                                            if (tvPrivacyPolicy != null) {
                                                id = R.id.tv_reset_wallpaper;
                                                TextView tvResetWallpaper = ViewBindings.findChildViewById(rootView, id);
                                                if (tvResetWallpaper != null) {
                                                    id = R.id.tv_set_score;
                                                    TextView tvSetScore = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvSetScore != null) {
                                                        id = R.id.tv_share;
                                                        TextView tvShare = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvShare != null) {
                                                            id = R.id.tv_to_tech;
                                                            TextView tvToTech = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvToTech != null) {
                                                                id = R.id.tv_user_agreement;
                                                                LinearLayout tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvUserAgreement != null) {
                                                                    id = R.id.tv_version;
                                                                    TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvVersion != null) {
                                                                        // Reached only after all sixteen lookups succeed, in
                                                                        // the same order as the constructor's parameters.
                                                                        return new SettingBinding((ConstraintLayout) rootView, layoutNightMode, newAgreement, newPrivacy, newVersion, scrollView, titleBar, tvCheckUpdate, tvClearCache, tvNightMode, tvPrivacyPolicy, tvResetWallpaper, tvSetScore, tvShare, tvToTech, tvUserAgreement, tvVersion);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the package:id/name form. A missing tv_version, for example,
        // gives a message ending in ":id/tv_version".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
