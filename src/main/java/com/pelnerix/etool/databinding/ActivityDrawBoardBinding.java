/*
 * Binds the views of the activity_draw_board layout to typed final fields, among them a
 * DrawBoardView, a HorizontalNestedScrollViewExt, a ConstraintLayout Group, a SeekBar and many
 * ImageViews. The inflate overloads create the tree and delegate to bind. bind fetches nineteen
 * required children by id, fails on the first absent one, and feeds them with the cast root to the
 * constructor. The constructor also stores the board and eraser views under extra names, so the
 * binding exposes more fields than it receives arguments; every alias refers to the same object.
 */
package com.pelnerix.etool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.pelnerix.etool.base.widget.HorizontalNestedScrollViewExt;
import com.pelnerix.etool.tool.common.drawboard.DrawBoardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnerix.etool.R;

/**
 * View binding of layout activity_draw_board.
 */
public final class ActivityDrawBoardBinding implements ViewBinding {
    /**
     * bind casts its root view to ConstraintLayout, so the layout's top element must be one, or
     * binding throws a ClassCastException.
     */
    public final ConstraintLayout root;
    /**
     * Looked up by R.id.board. Setting a listener or state through this field or either alias acts
     * on one and the same view.
     */
    public final DrawBoardView board;
    /** drawBoard and imageView name the same board view as board (the board draws over its own image). */
    public final DrawBoardView drawBoard;
    public final DrawBoardView imageView;
    public final HorizontalNestedScrollViewExt scrollView;
    /**
     * Typed as plain View, so callers get only View methods without a cast. bind requires the view
     * to exist but not to be any subtype.
     */
    public final View layoutBack;
    public final ImageView btnBack;
    public final ImageView btnFavourite;
    public final ImageView btnSave;
    public final ImageView btnRollBack;
    public final ImageView btnReRollBack;
    public final ImageView btnClear;
    public final FrameLayout penWidthContainer;
    public final ImageView ivPenWidth;
    public final ImageView btnPenColor;
    public final ImageView ivPenColor;
    public final ImageView btnBgColor;
    public final ImageView btnBgImage;
    public final ImageView btnEraser;
    /** Same view as btnEraser. */
    public final ImageView ivEraser;
    /**
     * A ConstraintLayout Group, which applies its visibility to the views it references. bind only
     * checks that the Group is present.
     */
    public final Group groupPop;
    /**
     * Bound from R.id.pen_seek_bar and looked up last, so it is reported missing only when every
     * other child was found.
     */
    public final SeekBar penSeekBar;

    /**
     * Takes nineteen views yet fills twenty-two fields. The argument order must match the call at
     * the end of bind: many adjacent parameters share the ImageView type, so a swap would still
     * compile but bind the wrong views.
     */
    public ActivityDrawBoardBinding(ConstraintLayout root, DrawBoardView board, HorizontalNestedScrollViewExt scrollView, View layoutBack, ImageView btnBack, ImageView btnFavourite, ImageView btnSave, ImageView btnRollBack, ImageView btnReRollBack, ImageView btnClear, FrameLayout penWidthContainer, ImageView ivPenWidth, ImageView btnPenColor, ImageView ivPenColor, ImageView btnBgColor, ImageView btnBgImage, ImageView btnEraser, Group groupPop, SeekBar penSeekBar) {
        this.root = root;
        this.board = board;
        // Aliases of board, not separate lookups. The layout needs only one view with R.id.board
        // to fill all three fields.
        this.drawBoard = board;
        this.imageView = board;
        this.scrollView = scrollView;
        this.layoutBack = layoutBack;
        this.btnBack = btnBack;
        this.btnFavourite = btnFavourite;
        this.btnSave = btnSave;
        this.btnRollBack = btnRollBack;
        this.btnReRollBack = btnReRollBack;
        this.btnClear = btnClear;
        this.penWidthContainer = penWidthContainer;
        this.ivPenWidth = ivPenWidth;
        this.btnPenColor = btnPenColor;
        this.ivPenColor = ivPenColor;
        this.btnBgColor = btnBgColor;
        this.btnBgImage = btnBgImage;
        this.btnEraser = btnEraser;
        // No separate id is looked up for ivEraser, so removing btn_eraser from the layout breaks
        // both fields at once.
        this.ivEraser = btnEraser;
        this.groupPop = groupPop;
        this.penSeekBar = penSeekBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Shortcut for inflate(inflater, null, false): the root is not attached and gets no parent
     * layout params.
     */
    public static ActivityDrawBoardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The tree is always inflated detached and added by hand, and only when attachToParent is
     * true. In that case parent must not be null, or addView throws.
     */
    public static ActivityDrawBoardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_draw_board, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every check throws right away, so the message names only the first missing id in this order.
     * For example, if btn_save is absent, the message is the fixed prefix followed by the full
     * resource name getResourceName returns for R.id.btn_save.
     */
    public static ActivityDrawBoardBinding bind(View rootView) {
        // Checked first, so a missing board hides any later missing ids.
        DrawBoardView board = ViewBindings.findChildViewById(rootView, R.id.board);
        if (board == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.board)));
        }
        HorizontalNestedScrollViewExt scrollView = ViewBindings.findChildViewById(rootView, R.id.scroll_view);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.scroll_view)));
        }
        View layoutBack = ViewBindings.findChildViewById(rootView, R.id.layout_back);
        if (layoutBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_back)));
        }
        ImageView btnBack = ViewBindings.findChildViewById(rootView, R.id.btn_back);
        if (btnBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_back)));
        }
        ImageView btnFavourite = ViewBindings.findChildViewById(rootView, R.id.btn_favourite);
        if (btnFavourite == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_favourite)));
        }
        ImageView btnSave = ViewBindings.findChildViewById(rootView, R.id.btn_save);
        if (btnSave == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_save)));
        }
        ImageView btnRollBack = ViewBindings.findChildViewById(rootView, R.id.btn_roll_back);
        if (btnRollBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_roll_back)));
        }
        ImageView btnReRollBack = ViewBindings.findChildViewById(rootView, R.id.btn_re_roll_back);
        if (btnReRollBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_re_roll_back)));
        }
        ImageView btnClear = ViewBindings.findChildViewById(rootView, R.id.btn_clear);
        if (btnClear == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_clear)));
        }
        FrameLayout penWidthContainer = ViewBindings.findChildViewById(rootView, R.id.pen_width_container);
        if (penWidthContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.pen_width_container)));
        }
        ImageView ivPenWidth = ViewBindings.findChildViewById(rootView, R.id.iv_pen_width);
        if (ivPenWidth == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_pen_width)));
        }
        ImageView btnPenColor = ViewBindings.findChildViewById(rootView, R.id.btn_pen_color);
        if (btnPenColor == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_pen_color)));
        }
        ImageView ivPenColor = ViewBindings.findChildViewById(rootView, R.id.iv_pen_color);
        if (ivPenColor == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_pen_color)));
        }
        ImageView btnBgColor = ViewBindings.findChildViewById(rootView, R.id.btn_bg_color);
        if (btnBgColor == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_bg_color)));
        }
        ImageView btnBgImage = ViewBindings.findChildViewById(rootView, R.id.btn_bg_image);
        if (btnBgImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_bg_image)));
        }
        ImageView btnEraser = ViewBindings.findChildViewById(rootView, R.id.btn_eraser);
        if (btnEraser == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_eraser)));
        }
        Group groupPop = ViewBindings.findChildViewById(rootView, R.id.group_pop);
        if (groupPop == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.group_pop)));
        }
        SeekBar penSeekBar = ViewBindings.findChildViewById(rootView, R.id.pen_seek_bar);
        if (penSeekBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.pen_seek_bar)));
        }
        // The cast assumes the layout's root is a ConstraintLayout, and the arguments follow the
        // constructor's parameter order exactly.
        return new ActivityDrawBoardBinding((ConstraintLayout) rootView, board, scrollView, layoutBack, btnBack, btnFavourite, btnSave, btnRollBack, btnReRollBack, btnClear, penWidthContainer, ivPenWidth, btnPenColor, ivPenColor, btnBgColor, btnBgImage, btnEraser, groupPop, penSeekBar);
    }
}
