/*
 * Screen for an LED-style caption: the user types text, picks text and background colours, adjusts
 * speed and font size with two seek bars, and taps the caption to switch to a rotated full-screen
 * view. animateIn and animateOut run the ViewAnimator transitions between the two layouts, and
 * isFullScreen decides which one a tap or the back key triggers. isLocked, set through
 * setControlsEnabled, disables the inputs, stops text updates and blocks the back key. The layout
 * binding and the real display size are computed lazily on first use. A one-time guide popup is
 * shown, and the export button appears only when the device has an H.264 encoder.
 */
package com.pelnerix.etool.tool.common.led;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnerix.enavigation.api.anno.HostAndPathAnno;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;
import com.pelnerix.etool.base.manager.ToolManager;
import com.pelnerix.etool.base.widget.EToolEditText;
import com.pelnerix.etool.base.widget.GuidePopView;
import com.pelnerix.etool.base.widget.NestedScrollViewExt;

import app.base.BaseActivity;
import app.base.BaseToolActivity;

import app.led.CaptionEnterListener;
import p.CallbackAdapter;

import databinding.ActivityLedCaptionBinding;

import app.dialog3.ColorPickerDialog;

import kotlin.jvm.functions.Function1;

import app.led.FontSizeTouchListener;
import app.led.LedActivityCallbacks;
import app.led.ShowGuideCoroutineKt;
import app.led.SpeedTouchListener;

import app.permission.PermissionUtils;
import com.pelnerix.etool.content.module.debug.PermissionHintAction;

import com.github.florent37.viewanimator.AnimationBuilder;
import com.github.florent37.viewanimator.ViewAnimator;

import app.storage.AppSettings;
import app.storage.BooleanPref;

import app.observer.ViewUtils;

import app.util2.CommonUtils;
import app.util2.ScreenUtilKt;
import app.util2.ViewClickUtils;

/**
 * Registers this screen under the route "tool_common/led_caption"; the constructor uses the same
 * path to look up toolId.
 */
@HostAndPathAnno(hostAndPath = "tool_common/led_caption")
public final class LEDCaptionActivity extends BaseToolActivity {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Cancelled in onDestroy when non-null, so a running animation does not outlive the activity.
     */
    public ValueAnimator animator;

    /**
     * Chooses between entering and leaving full screen for the caption tap and the back key; it is
     * changed only through setFullScreen in this class.
     */
    public boolean isFullScreen;

    /**
     * 是否锁定LED界面
     */
    public boolean isLocked;

    /**
     * Inflated by ViewBindingInflater on the first getBinding call, which happens in onCreate when
     * the root view is passed to setContentView.
     */
    public final kotlin.Lazy binding$delegate = kotlin.LazyKt.lazy(new ViewBindingInflater());

    /**
     * Real display size in pixels, computed once by DisplaySizeProvider. animateIn uses its x
     * value as the rotated caption's target height.
     */
    public final kotlin.Lazy screenSize$delegate = kotlin.LazyKt.lazy(new DisplaySizeProvider());

    /**
     * Colours are hex strings read with Color.parseColor. Together these give black text on white
     * by default, and they are handed to the colour picker as the current value.
     */
    public String textColor = "#000000";

    public String bgColor = "#FFFFFF";

    public final int guideTextResId;

    public final int toolId;

    /**
     * toolId is resolved from the same path as the route annotation, so both must change together.
     */
    public LEDCaptionActivity() {
        toolId = ToolManager.INSTANCE.getIdByPath("tool_common/led_caption");
        guideTextResId = R.string.led_caption_guide;
    }

    @Override
    public int getToolId() { return toolId; }

    @Override
    public Integer getGuideResId() { return guideTextResId; }

    public final ActivityLedCaptionBinding getBinding() { return (ActivityLedCaptionBinding) this.binding$delegate.getValue(); }

    /** The bottom bar of the screen (layout_tab_bar, holding the export button), slid away in full screen. */
    public final databinding.LayoutTabBarBinding getBottomBarBinding() { return databinding.LayoutTabBarBinding.bind(this.getBinding().rootView); }

    /**
     * Enters full screen with a single ViewAnimator chain whose builders run together for 500 ms
     * with deceleration. The caption rotates 90 degrees and swaps its extent: its height grows to
     * the screen width and its width to the window height. The text container grows to fill the
     * window, and the bottom bar slides down out of view. Because it is static, callers pass the
     * activity explicitly.
     */
    public static final void animateIn(LEDCaptionActivity activity) {
        View[] ledViews = new View[1];
        LEDTextView ledView = activity.getBinding().tvLed;
        int defaultMargin = 0;
        ledViews[0] = ledView;
        AnimationBuilder ledBuilder = ViewAnimator.animate(ledViews);
        ledBuilder.property("rotation", 90.0F);
        // Each array is a start and end pair: it starts at the current measured size and ends at
        // the full-screen size.
        float[] ledHeights = {activity.getBinding().tvLed.getHeight(), ((Point) activity.screenSize$delegate.getValue()).x};
        ledBuilder.height(ledHeights);
        float[] ledWidths = {activity.getBinding().tvLed.getWidth(), activity.getWindow().getDecorView().getHeight()};
        ledBuilder.width(ledWidths);
        View[] textViews = {activity.getBinding().layoutLedText};
        AnimationBuilder textBuilder = ledBuilder.viewAnimator.addAnimationBuilder(textViews);
        float[] textWidths = {activity.getBinding().layoutLedText.getWidth(), ((Point) activity.screenSize$delegate.getValue()).x};
        textBuilder.width(textWidths);
        float[] textHeights = {activity.getBinding().layoutLedText.getHeight(), activity.getWindow().getDecorView().getHeight()};
        textBuilder.height(textHeights);
        View[] barViews = {(ConstraintLayout) activity.getBottomBarBinding().layoutTabBar};
        AnimationBuilder barBuilder = textBuilder.viewAnimator.addAnimationBuilder(barViews);
        // Pivot at the bar's bottom edge, measured from its own top.
        barBuilder.pivotY(((ConstraintLayout) activity.getBottomBarBinding().layoutTabBar).getHeight());
        float[] barTranslations = new float[2];
        barTranslations[0] = 0.0F;
        // Example: a bar 150 px high with a 20 px bottom margin animates translationY from 0 to
        // 170; without a MarginLayoutParams, the margin counts as 0.
        float barHeight = ((ConstraintLayout) activity.getBottomBarBinding().layoutTabBar).getHeight();
        View tabBar = (ConstraintLayout) activity.getBottomBarBinding().layoutTabBar;
        ViewGroup.LayoutParams layoutParams = tabBar.getLayoutParams();
        ViewGroup.MarginLayoutParams marginParams;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            marginParams = null;
        }
        // Slide the bottom bar fully out of the screen, including its margin
        barTranslations[1] = barHeight + (marginParams != null ? marginParams.bottomMargin : defaultMargin);
        barBuilder.property("translationY", barTranslations);
        ViewAnimator barAnimator = barBuilder.decelerate();
        barAnimator.startListener = new CaptionEnterListener(activity);
        barAnimator.stopListener = new LedActivityCallbacks(activity);
        barAnimator.duration = 500L;
        barAnimator.start();
    }

    /**
     * Leaves full screen in two 250 ms phases. First the caption rotates back from 90 to 0 while
     * the text container shrinks to the screen width in both dimensions. Then thenAnimate restores
     * the caption to its display height and screen width while the bottom bar slides back up.
     */
    public final void animateOut() {
        AnimationBuilder ledBuilder = ViewAnimator.animate(this.getBinding().tvLed);
        ledBuilder.property("rotation", 90.0F, 0.0F);
        View[] textViews = {this.getBinding().layoutLedText};
        AnimationBuilder textBuilder = ledBuilder.viewAnimator.addAnimationBuilder(textViews);
        float[] textWidths = {this.getBinding().layoutLedText.getWidth(), ScreenUtilKt.getScreenWidth()};
        textBuilder.width(textWidths);
        // The height target is the screen width as well, matching the height onCreate gives this
        // container.
        float[] textHeights = {this.getBinding().layoutLedText.getHeight(), ScreenUtilKt.getScreenWidth()};
        textBuilder.height(textHeights);
        textBuilder.viewAnimator.duration = 250L;
        ViewAnimator rotateAnimator = textBuilder.decelerate();
        rotateAnimator.startListener = new LedActivityCallbacks(this);
        AnimationBuilder ledBackBuilder = rotateAnimator.thenAnimate(this.getBinding().tvLed);
        float[] ledHeights = {this.getBinding().tvLed.getHeight(), this.getBinding().tvLed.getDisplayHeight()};
        ledBackBuilder.height(ledHeights);
        float[] ledWidths = {this.getBinding().tvLed.getWidth(), ScreenUtilKt.getScreenWidth()};
        ledBackBuilder.width(ledWidths);
        View[] barViews = {(ConstraintLayout) this.getBottomBarBinding().layoutTabBar};
        AnimationBuilder barBuilder = ledBackBuilder.viewAnimator.addAnimationBuilder(barViews);
        float[] barTranslations = new float[2];
        View tabBar = (ConstraintLayout) this.getBottomBarBinding().layoutTabBar;
        ViewGroup.LayoutParams layoutParams = tabBar.getLayoutParams();
        ViewGroup.MarginLayoutParams marginParams;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            marginParams = null;
        }
        float bottomMargin = marginParams == null ? 0 : marginParams.bottomMargin;
        // The bar starts from the bottom_bar_height dimension plus its margin rather than its
        // measured height, so this start point matches where animateIn left the bar only when
        // those two heights agree.
        barTranslations[0] = this.getResources().getDimension(R.dimen.bottom_bar_height) + bottomMargin;
        barTranslations[1] = 0.0F;
        barBuilder.property("translationY", barTranslations);
        barBuilder.pivotY(this.getResources().getDimension(R.dimen.bottom_bar_height));
        ViewAnimator barAnimator = barBuilder.decelerate();
        barAnimator.stopListener = new CallbackAdapter(this, 12);
        barAnimator.duration = 250L;
        barAnimator.start();
    }

    @Override
    public void onBackPressed() {
        if (this.isLocked) {
            return;
        }

        if (this.isFullScreen) {
            this.animateOut();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Getting the binding here inflates the layout, and the rest of onCreate depends on that.
        this.setContentView(this.getBinding().rootView);
        this.setTitle(this.getString(R.string.led_caption));
        CommonUtils.showMiniAppDialog(this);
        this.getBinding().tvLed.setBackgroundColor(Color.parseColor(this.bgColor));
        ViewGroup.LayoutParams ledTextParams = this.getBinding().layoutLedText.getLayoutParams();
        // Screen width comes from the tracked current BaseActivity's display metrics. If no
        // activity is tracked, it falls back to the system metrics.
        BaseActivity currentActivity = ActivityTracker.INSTANCE.currentBaseActivity();
        Resources resources;
        if (currentActivity == null) {
            resources = null;
        } else {
            resources = currentActivity.getResources();
        }

        DisplayMetrics metrics;
        if (resources == null) {
            metrics = null;
        } else {
            metrics = resources.getDisplayMetrics();
        }

        Integer widthPixels;
        if (metrics == null) {
            widthPixels = null;
        } else {
            widthPixels = metrics.widthPixels;
        }

        int screenWidth;
        if (widthPixels != null) {
            screenWidth = widthPixels;
        } else {
            screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        }

        // The caption container is given a height equal to the screen width, and animateOut
        // returns it to this size.
        ledTextParams.height = screenWidth;
        // Both seek bars start at 30. Changes are handled by the touch listeners, not by a change
        // listener.
        this.getBinding().textSizeSeekBar.setProgress(30);
        this.getBinding().textSizeSeekBar.setOnTouchListener(new FontSizeTouchListener(this));
        this.getBinding().seekBar.setProgress(30);
        this.getBinding().seekBar.setOnTouchListener(new SpeedTouchListener(this));

        // Empty text is ignored, so the LED keeps showing its last non-empty text. Edits made
        // while locked are also dropped.
        final class TextChangeHandler extends kotlin.jvm.internal.Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                String text = (String) o;
                if (text.length() > 0) {
                    LEDCaptionActivity activity = LEDCaptionActivity.this;
                    if (!activity.isLocked) {
                        activity.getBinding().tvLed.setText(text);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }

            public TextChangeHandler() {
                super(1);
            }
        }
        this.getBinding().etLedText.textChangeListener = new TextChangeHandler();

        LinearLayout ledTextLayout = this.getBinding().layoutLedText;
        // Tapping the caption toggles full screen based on isFullScreen.
        final class LedTextClickHandler extends kotlin.jvm.internal.Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                LEDCaptionActivity activity = LEDCaptionActivity.this;
                if (!activity.isFullScreen) {
                    LEDCaptionActivity.animateIn(activity);
                } else {
                    activity.animateOut();
                }
                return kotlin.Unit.INSTANCE;
            }

            public LedTextClickHandler() {
                super(1);
            }
        }
        ViewClickUtils.setClickWithDelay(ledTextLayout, 0L, new LedTextClickHandler(), 1);
        this.getBinding().tvLed.post(() -> this.getBinding().tvLed.getHeight());
        this.getBinding().ivTextColor.setBackgroundColor(Color.parseColor(this.textColor));
        this.getBinding().ivTextBgColor.setBackgroundColor(Color.parseColor(this.bgColor));

        ImageView textColorView = this.getBinding().ivTextColor;
        // Opens the colour picker with the current text colour and its title.
        // CaptionTextColorHandler receives the chosen colour.
        final class TextColorClickHandler extends kotlin.jvm.internal.Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                LEDCaptionActivity activity = LEDCaptionActivity.this;
                String color = activity.textColor;
                String title = activity.getString(R.string.text_color_title);
                ColorPickerDialog.showColorPicker(activity, color, title, new CaptionTextColorHandler(LEDCaptionActivity.this));
                return kotlin.Unit.INSTANCE;
            }

            public TextColorClickHandler() {
                super(1);
            }
        }
        ViewClickUtils.setClickWithDelay(textColorView, 0L, new TextColorClickHandler(), 1);

        ImageView bgColorView = this.getBinding().ivTextBgColor;
        // Same as the text-colour picker, but for bgColor, with the result handled by
        // CaptionBackgroundColorHandler.
        final class BgColorClickHandler extends kotlin.jvm.internal.Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                LEDCaptionActivity activity = LEDCaptionActivity.this;
                String color = activity.bgColor;
                String title = activity.getString(R.string.bg_color_title);
                ColorPickerDialog.showColorPicker(activity, color, title, new CaptionBackgroundColorHandler(LEDCaptionActivity.this));
                return kotlin.Unit.INSTANCE;
            }

            public BgColorClickHandler() {
                super(1);
            }
        }
        ViewClickUtils.setClickWithDelay(bgColorView, 0L, new BgColorClickHandler(), 1);

        GuidePopView guideView = this.getBinding().guideView;
        // Tapping the guide dismisses it and goes straight into full screen.
        final class GuideClickHandler extends kotlin.jvm.internal.Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                LEDCaptionActivity activity = LEDCaptionActivity.this;
                activity.hideGuide();
                LEDCaptionActivity.animateIn(LEDCaptionActivity.this);
                return kotlin.Unit.INSTANCE;
            }

            public GuideClickHandler() {
                super(1);
            }
        }
        ViewClickUtils.setClickWithDelay(guideView, 0L, new GuideClickHandler(), 1);

        // The guide is shown only once, then the flag is cleared
        AppSettings settings = AppSettings.INSTANCE;
        // Reads the guideLed preference through its delegate. Index 6 is the property passed along
        // with guideLed$delegate, and the same entry is used for the write below.
        kotlin.properties.ReadWriteProperty guideLedDelegate = AppSettings.guideLed$delegate;
        kotlin.reflect.KProperty<Object>[] properties = AppSettings.$$delegatedProperties;
        kotlin.reflect.KProperty<Object> guideLedProperty = properties[6];
        BooleanPref guideLedPref = (BooleanPref) guideLedDelegate;
        boolean showGuide = (Boolean) guideLedPref.getValue(settings, guideLedProperty);
        // Set by the encoder scan further down; it stays false when no match is found.
        boolean hasAvcEncoder = false;
        if (showGuide) {
            GuidePopView shownGuide = this.getBinding().guideView;
            ViewUtils.makeVisible(shownGuide);
            GuidePopView guideContentView = this.getBinding().guideView;
            String tips = this.getString(R.string.led_tips);
            guideContentView.setContent(tips);
            this.getBinding().guideView.setTriAnglePosition(0);
            // The flag is cleared before the guide coroutine starts, so later launches do not show
            // the guide again.
            guideLedPref.setValue(settings, properties[6], Boolean.FALSE);
            // Started in this activity's coroutine scope with the default start mode and no extra
            // context.
            kotlinx.coroutines.BuildersKt.launch(this, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ShowGuideCoroutineKt.showGuide(this, continuation));
        }

        // Export is offered only when an H.264 encoder is available
        Button exportButton = this.getBinding().btnExport;
        // The argument 0 is MediaCodecList.REGULAR_CODECS, which lists the codecs suitable for
        // normal use.
        MediaCodecInfo[] codecInfos = new MediaCodecList(0).getCodecInfos();
        int codecCount = codecInfos.length;
        int codecIndex = 0;
        // Decoders are skipped. For each encoder, the inner loop walks its MIME types; running out
        // of types moves on to the next codec, and a "video/avc" match sets the flag and ends the
        // scan. Example: an encoder listing "video/hevc" then "video/avc" matches on the second
        // type, while an encoder with no types is passed over at once.
        codecLoop:
        while (codecIndex < codecCount) {
            MediaCodecInfo codecInfo = codecInfos[codecIndex];
            codecIndex++;
            if (!codecInfo.isEncoder()) {
                continue;
            }
            String[] supportedTypes = codecInfo.getSupportedTypes();
            int typeCount = supportedTypes.length;
            int typeIndex = 0;
            String type;
            do {
                if (typeIndex >= typeCount) {
                    continue codecLoop;
                }
                type = supportedTypes[typeIndex];
                typeIndex++;
            } while (!kotlin.jvm.internal.Intrinsics.areEqual(type, "video/avc"));
            hasAvcEncoder = true;
            break;
        }
        // The export button is visible only if the scan found an H.264 encoder.
        ViewUtils.setVisible(exportButton, hasAvcEncoder);

        Button exportClickView = this.getBinding().btnExport;
        final class ExportClickHandler extends kotlin.jvm.internal.Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                LEDCaptionActivity activity = LEDCaptionActivity.this;
                // The export launches only after the storage permission request passes. On
                // failure, PermissionHintAction asks for the save permission.
                PermissionUtils.requestWithFailureCheck(activity, PermissionHintAction.instance, new LaunchCaptionAction(activity));
                return kotlin.Unit.INSTANCE;
            }

            public ExportClickHandler() {
                super(1);
            }
        }
        ViewClickUtils.setClickWithDelay(exportClickView, 0L, new ExportClickHandler(), 1);
    }

    /** Applies a change to the title bar (see ThemedActivity.updateTitleBar). */
    public final void applyAction(Function1<? super app.titlebar.TitleBarView.TitleBarBuilder, kotlin.Unit> action) {
        this.updateTitleBar(action);
    }

    /**
     * This is the only place in this class that writes isFullScreen.
     */
    public final void setFullScreen(boolean fullScreen) {
        this.isFullScreen = fullScreen;
    }

    public final void hideGuide() {
        GuidePopView guideView = this.getBinding().guideView;
        ViewUtils.makeGone(guideView);
    }

    /**
     * The parameter means "locked": each control is enabled exactly when it is false, since x ^
     * true equals !x. Storing isLocked also blocks text updates and the back key.
     */
    public final void setControlsEnabled(boolean locked) {
        this.getBinding().seekBar.setEnabled(locked ^ true);
        this.getBinding().textSizeSeekBar.setEnabled(locked ^ true);
        this.getBinding().etLedText.setEnabled(locked ^ true);
        this.getBinding().ivTextColor.setEnabled(locked ^ true);
        this.getBinding().ivTextBgColor.setEnabled(locked ^ true);
        ((ConstraintLayout) this.getBottomBarBinding().layoutTabBar).setEnabled(locked ^ true);
        this.isLocked = locked;
    }

    @Override
    public void onDestroy() {
        // Copied to a local before the null check, then cancelled before the base class tears
        // down.
        ValueAnimator animator = this.animator;
        if (animator != null) {
            animator.cancel();
        }

        super.onDestroy();
    }

    /**
     * getRealSize includes system decorations, so the result can be larger than the window's
     * usable area.
     */
    final class DisplaySizeProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        @Override
        public Object invoke() {
            Activity activity = LEDCaptionActivity.this;
            Point point = new Point();
            activity.getWindowManager().getDefaultDisplay().getRealSize(point);
            return point;
        }

        DisplaySizeProvider() {
            super(0);
        }
    }

    /**
     * Inflates the layout without a parent and looks up each required child in a fixed order.
     * missingId always holds the id being looked up, so the exception names the first view that is
     * absent. Example: if guide_view is not found, the lookup stops there and the message gives
     * guide_view's resource name.
     */
    final class ViewBindingInflater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        @Override
        public Object invoke() {
            View view = LEDCaptionActivity.this.getLayoutInflater().inflate(R.layout.activity_led_caption, null, false);
            int missingId = R.id.btn_export;
            Button btnExport = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btn_export);
            if (btnExport != null) {
                missingId = R.id.et_led_text;
                EToolEditText etLedText = (EToolEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.et_led_text);
                if (etLedText != null) {
                    missingId = R.id.guide_view;
                    GuidePopView guideView = (GuidePopView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.guide_view);
                    if (guideView != null) {
                        missingId = R.id.iv_text_bg_color;
                        ImageView ivTextBgColor = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_text_bg_color);
                        if (ivTextBgColor != null) {
                            missingId = R.id.iv_text_color;
                            ImageView ivTextColor = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_text_color);
                            if (ivTextColor != null) {
                                missingId = R.id.layout_background_color;
                                LinearLayout layoutBackgroundColor = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layout_background_color);
                                if (layoutBackgroundColor != null) {
                                    missingId = R.id.layout_input_text;
                                    LinearLayout layoutInputText = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layout_input_text);
                                    if (layoutInputText != null) {
                                        missingId = R.id.layout_led_text;
                                        LinearLayout layoutLedText = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layout_led_text);
                                        if (layoutLedText != null) {
                                            missingId = R.id.layout_set_up;
                                            LinearLayout layoutSetUp = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layout_set_up);
                                            if (layoutSetUp != null) {
                                                missingId = R.id.layout_speed;
                                                LinearLayout layoutSpeed = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layout_speed);
                                                if (layoutSpeed != null) {
                                                    missingId = R.id.layout_text_color;
                                                    LinearLayout layoutTextColor = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layout_text_color);
                                                    if (layoutTextColor != null) {
                                                        missingId = R.id.layout_text_size;
                                                        LinearLayout layoutTextSize = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layout_text_size);
                                                        if (layoutTextSize != null) {
                                                            // The inflated root must be a NestedScrollViewExt.
                                                            // It is passed to the binding twice, as its root and
                                                            // as its rootView field.
                                                            NestedScrollViewExt rootView = (NestedScrollViewExt) view;
                                                            missingId = R.id.seek_bar;
                                                            AppCompatSeekBar seekBar = (AppCompatSeekBar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.seek_bar);
                                                            if (seekBar != null) {
                                                                missingId = R.id.sep_line;
                                                                ImageView sepLine = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.sep_line);
                                                                if (sepLine != null) {
                                                                    missingId = R.id.text_size_seek_bar;
                                                                    AppCompatSeekBar textSizeSeekBar = (AppCompatSeekBar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_size_seek_bar);
                                                                    if (textSizeSeekBar != null) {
                                                                        missingId = R.id.tvLed;
                                                                        LEDTextView tvLed = (LEDTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvLed);
                                                                        if (tvLed != null) {
                                                                            return new ActivityLedCaptionBinding(rootView, btnExport, etLedText, guideView,
                                                                                    ivTextBgColor, ivTextColor, layoutBackgroundColor, layoutInputText, layoutLedText,
                                                                                    layoutSetUp, layoutSpeed, layoutTextColor, layoutTextSize, rootView,
                                                                                    seekBar, sepLine, textSizeSeekBar, tvLed);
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
            // Reached only when some lookup returned null; getResourceName turns the id into a
            // readable name for the message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        ViewBindingInflater() {
            super(0);
        }
    }
}
