/*
 * Binds the activity_led_caption layout, whose NestedScrollViewExt root holds an LED text view, a
 * text field, text and background image views, size and speed seek bars and an export button.
 * inflate builds the tree and passes it to bind, which looks up each child by id and calls the
 * public constructor. Only btnExport, etLedText, guideView, ivTextBgColor, ivTextColor and tvLed
 * are required; the layout rows, seek bars and separator are stored even when absent. The
 * constructor sets every alias field to the same object as its source field, so an alias and its
 * source can never differ.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.widget.EToolEditText;
import com.pelnerix.etool.base.widget.GuidePopView;
import com.pelnerix.etool.base.widget.NestedScrollViewExt;
import com.pelnerix.etool.tool.common.led.LEDTextView;

/**
 * View binding of layout activity_led_caption. The LED screen's helpers name some views
 * differently; those names are kept as aliases of the same views.
 */
public final class ActivityLedCaptionBinding implements ViewBinding {
    /**
     * Same object as rootView and scrollView; getRoot returns it.
     */
    public final NestedScrollViewExt root;
    public final Button btnExport;
    public final EToolEditText etLedText;
    public final GuidePopView guideView;
    public final ImageView ivTextBgColor;
    public final ImageView ivTextColor;
    public final LinearLayout layoutBackgroundColor;
    public final LinearLayout layoutInputText;
    public final LinearLayout layoutLedText;
    public final LinearLayout layoutSetUp;
    public final LinearLayout layoutSpeed;
    public final LinearLayout layoutTextColor;
    public final LinearLayout layoutTextSize;
    public final NestedScrollViewExt rootView;
    public final AppCompatSeekBar seekBar;
    public final ImageView sepLine;
    public final AppCompatSeekBar textSizeSeekBar;
    public final LEDTextView tvLed;
    /** Same view as tvLed. */
    public final LEDTextView ledView;
    /** Same view as tvLed. */
    public final LEDTextView ledTextView;
    /** Same view as ivTextBgColor. */
    public final ImageView bgColorView;
    /** Same view as ivTextColor. */
    public final ImageView textColorView;
    /** Same view as textSizeSeekBar. */
    public final AppCompatSeekBar seekBarSize;
    /** Same view as seekBar (the speed bar). */
    public final AppCompatSeekBar seekBarSpeed;
    /** Same view as btnExport: off while the caption plays in full screen. */
    public final Button startButton;
    /** Same view as rootView. */
    public final NestedScrollViewExt scrollView;

    /**
     * Public, so callers can build a binding without bind and therefore without any null checks.
     * root and rootView are meant to be the same view; bind passes one cast object for both.
     */
    public ActivityLedCaptionBinding(NestedScrollViewExt root, Button btnExport, EToolEditText etLedText, GuidePopView guideView, ImageView ivTextBgColor, ImageView ivTextColor, LinearLayout layoutBackgroundColor, LinearLayout layoutInputText, LinearLayout layoutLedText, LinearLayout layoutSetUp, LinearLayout layoutSpeed, LinearLayout layoutTextColor, LinearLayout layoutTextSize, NestedScrollViewExt rootView, AppCompatSeekBar seekBar, ImageView sepLine, AppCompatSeekBar textSizeSeekBar, LEDTextView tvLed) {
        this.root = root;
        this.btnExport = btnExport;
        this.etLedText = etLedText;
        this.guideView = guideView;
        this.ivTextBgColor = ivTextBgColor;
        this.ivTextColor = ivTextColor;
        this.layoutBackgroundColor = layoutBackgroundColor;
        this.layoutInputText = layoutInputText;
        this.layoutLedText = layoutLedText;
        this.layoutSetUp = layoutSetUp;
        this.layoutSpeed = layoutSpeed;
        this.layoutTextColor = layoutTextColor;
        this.layoutTextSize = layoutTextSize;
        this.rootView = rootView;
        this.seekBar = seekBar;
        this.sepLine = sepLine;
        this.textSizeSeekBar = textSizeSeekBar;
        this.tvLed = tvLed;
        // The aliases copy references and do no lookups of their own; e.g. ledView == tvLed holds
        // for every binding built here.
        this.ledView = tvLed;
        this.ledTextView = tvLed;
        this.bgColorView = ivTextBgColor;
        this.textColorView = ivTextColor;
        this.seekBarSize = textSizeSeekBar;
        // seekBarSize and seekBarSpeed carry any null from textSizeSeekBar and seekBar, which bind
        // does not require.
        this.seekBarSpeed = seekBar;
        this.scrollView = rootView;
        this.startButton = btnExport;
    }

    @Override
    public NestedScrollViewExt getRoot() {
        return root;
    }

    public static ActivityLedCaptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. Inflating with false and then calling
     * addView attaches the view exactly once.
     */
    public static ActivityLedCaptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_led_caption, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing btnExport fails before any other lookup runs, and id still holds R.id.btn_export,
     * so the message names that view.
     */
    public static ActivityLedCaptionBinding bind(View rootView) {
        int id = R.id.btn_export;
        Button btnExport = ViewBindings.findChildViewById(rootView, id);
        if (btnExport != null) {
            id = R.id.et_led_text;
            EToolEditText etLedText = ViewBindings.findChildViewById(rootView, id);
            id = R.id.guide_view;
            GuidePopView guideView = ViewBindings.findChildViewById(rootView, id);
            id = R.id.iv_text_bg_color;
            ImageView ivTextBgColor = ViewBindings.findChildViewById(rootView, id);
            id = R.id.iv_text_color;
            ImageView ivTextColor = ViewBindings.findChildViewById(rootView, id);
            // These eight lookups are optional. None of them reaches the null check below, so any
            // of them can be null in the binding, and callers must check before use.
            LinearLayout layoutBackgroundColor = ViewBindings.findChildViewById(rootView, R.id.layout_background_color);
            LinearLayout layoutInputText = ViewBindings.findChildViewById(rootView, R.id.layout_input_text);
            LinearLayout layoutLedText = ViewBindings.findChildViewById(rootView, R.id.layout_led_text);
            LinearLayout layoutSetUp = ViewBindings.findChildViewById(rootView, R.id.layout_set_up);
            LinearLayout layoutSpeed = ViewBindings.findChildViewById(rootView, R.id.layout_speed);
            LinearLayout layoutTextColor = ViewBindings.findChildViewById(rootView, R.id.layout_text_color);
            LinearLayout layoutTextSize = ViewBindings.findChildViewById(rootView, R.id.layout_text_size);
            AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, R.id.seek_bar);
            ImageView sepLine = ViewBindings.findChildViewById(rootView, R.id.sep_line);
            AppCompatSeekBar textSizeSeekBar = ViewBindings.findChildViewById(rootView, R.id.text_size_seek_bar);
            id = R.id.tvLed;
            LEDTextView tvLed = ViewBindings.findChildViewById(rootView, id);
            // Only these five views plus btnExport are required. rootView must be a
            // NestedScrollViewExt or the casts below throw ClassCastException.
            if (etLedText != null && guideView != null && ivTextBgColor != null && ivTextColor != null && tvLed != null) {
                return new ActivityLedCaptionBinding((NestedScrollViewExt) rootView, btnExport, etLedText, guideView, ivTextBgColor, ivTextColor, layoutBackgroundColor, layoutInputText, layoutLedText, layoutSetUp, layoutSpeed, layoutTextColor, layoutTextSize, (NestedScrollViewExt) rootView, seekBar, sepLine, textSizeSeekBar, tvLed);
            }
        }
        // Reached only when a required view is missing. getResourceName turns the int id into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
