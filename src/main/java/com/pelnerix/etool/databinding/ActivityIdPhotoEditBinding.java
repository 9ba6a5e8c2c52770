/*
 * Binds the sixteen views of the activity_id_photo_edit layout to typed final fields. Among them
 * are three ImageViews held inside layoutPhoto, TextViews such as btnSave and btnCrop, a status
 * bar view and a RecyclerView. inflate creates the tree and passes it to bind, which walks the ids
 * in a fixed order through nested null checks and returns only when all of them are found. A
 * single int tracks the id being looked up, so the one throw at the end can name whichever view
 * was missing. The constructor is private, so bind is the only way to get an instance.
 */
package com.pelnerix.etool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnerix.etool.R;

/**
 * View binding of layout activity_id_photo_edit.
 */
public final class ActivityIdPhotoEditBinding implements ViewBinding {
    /**
     * bind casts its root to LinearLayout, so the layout's top element must be one.
     */
    public final LinearLayout root;
    public final View statusBar;
    public final ImageView btnBack;
    public final TextView tvSize;
    /**
     * Declared as TextView rather than Button. The view with R.id.btn_save must be a TextView or a
     * subclass, or the assignment in bind throws a ClassCastException.
     */
    public final TextView btnSave;
    public final FrameLayout container;
    public final FrameLayout layoutPhoto;
    public final ImageView ivBg;
    public final ImageView ivOriginImage;
    public final ImageView ivImage;
    public final TextView tvDescription;
    public final LinearLayout layoutSmallBar;
    public final TextView btnCrop;
    public final TextView btnCompare;
    public final LinearLayout layoutBottom;
    public final RecyclerView colorList;

    /**
     * Private, so instances come only from bind. All sixteen parameters are stored exactly as
     * given.
     */
    private ActivityIdPhotoEditBinding(LinearLayout root, View statusBar, ImageView btnBack, TextView tvSize,
            TextView btnSave, FrameLayout container, FrameLayout layoutPhoto, ImageView ivBg, ImageView ivOriginImage,
            ImageView ivImage, TextView tvDescription, LinearLayout layoutSmallBar, TextView btnCrop,
            TextView btnCompare, LinearLayout layoutBottom, RecyclerView colorList) {
        this.root = root;
        this.statusBar = statusBar;
        this.btnBack = btnBack;
        this.tvSize = tvSize;
        this.btnSave = btnSave;
        this.container = container;
        this.layoutPhoto = layoutPhoto;
        this.ivBg = ivBg;
        this.ivOriginImage = ivOriginImage;
        this.ivImage = ivImage;
        this.tvDescription = tvDescription;
        this.layoutSmallBar = layoutSmallBar;
        this.btnCrop = btnCrop;
        this.btnCompare = btnCompare;
        this.layoutBottom = layoutBottom;
        this.colorList = colorList;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityIdPhotoEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The tree is always inflated detached and added by hand only when attachToParent is true.
     * parent must be non-null in that case.
     */
    public static ActivityIdPhotoEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_id_photo_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each level of nesting looks up one more child and enters the next level only when that child
     * was found. id is updated before each lookup, so when a check fails, control falls out of
     * every enclosing if with id still holding the failed view's id.
     */
    public static ActivityIdPhotoEditBinding bind(View rootView) {
        // If status_bar is absent, id is never changed, and the message names R.id.status_bar.
        int id = R.id.status_bar;
        View statusBar = ViewBindings.findChildViewById(rootView, id);
        if (statusBar != null) {
            // Example: with status_bar present and btn_back absent, id becomes R.id.btn_back here,
            // the next check fails, and the throw below reports btn_back.
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack != null) {
                id = R.id.tv_size;
                TextView tvSize = ViewBindings.findChildViewById(rootView, id);
                if (tvSize != null) {
                    id = R.id.btn_save;
                    TextView btnSave = ViewBindings.findChildViewById(rootView, id);
                    if (btnSave != null) {
                        id = R.id.container;
                        FrameLayout container = ViewBindings.findChildViewById(rootView, id);
                        if (container != null) {
                            id = R.id.layout_photo;
                            FrameLayout layoutPhoto = ViewBindings.findChildViewById(rootView, id);
                            if (layoutPhoto != null) {
                                id = R.id.iv_bg;
                                ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
                                if (ivBg != null) {
                                    id = R.id.iv_origin_image;
                                    ImageView ivOriginImage = ViewBindings.findChildViewById(rootView, id);
                                    if (ivOriginImage != null) {
                                        id = R.id.iv_image;
                                        ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
                                        if (ivImage != null) {
                                            id = R.id.tv_description;
                                            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
                                            if (tvDescription != null) {
                                                id = R.id.layout_small_bar;
                                                LinearLayout layoutSmallBar = ViewBindings.findChildViewById(rootView, id);
                                                if (layoutSmallBar != null) {
                                                    id = R.id.btn_crop;
                                                    TextView btnCrop = ViewBindings.findChildViewById(rootView, id);
                                                    if (btnCrop != null) {
                                                        id = R.id.btn_compare;
                                                        TextView btnCompare = ViewBindings.findChildViewById(rootView, id);
                                                        if (btnCompare != null) {
                                                            id = R.id.layout_bottom;
                                                            LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
                                                            if (layoutBottom != null) {
                                                                id = R.id.color_list;
                                                                RecyclerView colorList = ViewBindings.findChildViewById(rootView, id);
                                                                if (colorList != null) {
                                                                    // The only successful exit, reached when all fifteen
                                                                    // child lookups have succeeded. The root cast
                                                                    // assumes a LinearLayout.
                                                                    return new ActivityIdPhotoEditBinding((LinearLayout) rootView,
                                                                            statusBar, btnBack, tvSize, btnSave, container, layoutPhoto,
                                                                            ivBg, ivOriginImage, ivImage, tvDescription, layoutSmallBar,
                                                                            btnCrop, btnCompare, layoutBottom, colorList);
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
        // Every failed check lands here. Because each lookup reassigns id first, this resolves the
        // name of the first missing view, not the last id in the list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
