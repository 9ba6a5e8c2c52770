/*
 * Drives a form that turns typed text into a QR code image and saves it, with inputs for size,
 * logo, colors and error level. getBinding inflates the layout lazily, first from setContentView
 * in onCreate. onCreate then wires two text listeners: one keeps the QR code size within the
 * screen width, the other keeps the logo size within half the QR code size. It also wires click
 * handlers that open an image picker or color pickers, and the create and save buttons, which hand
 * off to coroutines and permission-checked actions. Shared state sits in the public fields
 * frontColor, backgroundColor, errorLevel and logoUri, which callbacks such as FrontColorCallback
 * write.
 */
package com.pelnerix.etool.tool.image.qrcode;

import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.pelnerix.enavigation.api.anno.HostAndPathAnno;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;
import com.pelnerix.etool.base.manager.ToolManager;
import com.pelnerix.etool.base.widget.EToolEditText;
import com.pelnerix.etool.base.widget.NestedScrollViewExt;

import app.base.BaseActivity;
import app.base.BaseToolActivity;
import app.dialog3.ColorPickerDialog;
import app.permission.PermissionUtils;
import app.picker.PickImageAction;
import app.picker.ShowChooseImageFailed;
import app.qrcode.CreateQrCodeRoutineKt;
import app.qrcode.GenerateQrCodeAction;
import app.qrcode.SaveQrCodeAction;
import app.util2.CommonUtils;
import app.util2.ScreenUtilKt;
import app.util2.ToastShowJob;
import app.util2.ViewClickUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import listener.ScrollChangeListener;

import relationship.CheckChangeListener;

import databinding.ActivityCreateQrCodeBinding;

@HostAndPathAnno(hostAndPath = "tool_image/create_qr_code")
public final class CreateQRCodeActivity extends BaseToolActivity{
    /**
     * Inflates activity_create_q_r_code and checks the 27 required children one by one in a fixed
     * order. i tracks the id of the latest lookup, so the exception below names the first one that
     * is missing. Kotlin's lazy caches the binding, so inflation happens only once.
     */
    private final Lazy binding = LazyKt.lazy(new Function0(){
        @Override
        public Object invoke(){
            // The view is inflated with a null parent and attachToRoot false; setContentView
            // attaches it later.
            View v = getLayoutInflater().inflate(R.layout.activity_create_q_r_code, null, false);
            int i = R.id.btn_create;
            Button buttonCreate = ViewBindings.findChildViewById(v, i);
            if(buttonCreate != null){
                i = R.id.btn_save;
                Button buttonSave = ViewBindings.findChildViewById(v, i);
                if(buttonSave != null){
                    i = R.id.error_level_h;
                    RadioButton errorLevelH = ViewBindings.findChildViewById(v, i);
                    if(errorLevelH != null){
                        i = R.id.error_level_l;
                        RadioButton errorLevelL = ViewBindings.findChildViewById(v, i);
                        if(errorLevelL != null){
                            i = R.id.error_level_m;
                            RadioButton errorLevelM = ViewBindings.findChildViewById(v, i);
                            if(errorLevelM != null){
                                i = R.id.error_level_q;
                                RadioButton errorLevelQ = ViewBindings.findChildViewById(v, i);
                                if(errorLevelQ != null){
                                    i = R.id.et_content;
                                    EToolEditText etContent = ViewBindings.findChildViewById(v, i);
                                    if(etContent != null){
                                        i = R.id.et_logo_padding;
                                        EToolEditText etLogoPadding = ViewBindings.findChildViewById(v, i);
                                        if(etLogoPadding != null){
                                            i = R.id.et_logo_round;
                                            EToolEditText etLogoRound = ViewBindings.findChildViewById(v, i);
                                            if(etLogoRound != null){
                                                i = R.id.et_logo_size;
                                                EToolEditText etLogoSize = ViewBindings.findChildViewById(v, i);
                                                if(etLogoSize != null){
                                                    i = R.id.et_padding;
                                                    EToolEditText etPadding = ViewBindings.findChildViewById(v, i);
                                                    if(etPadding != null){
                                                        i = R.id.et_qr_code_size;
                                                        EToolEditText etQrCodeSize = ViewBindings.findChildViewById(v, i);
                                                        if(etQrCodeSize != null){
                                                            i = R.id.group_error_level;
                                                            RadioGroup groupErrorLevel = ViewBindings.findChildViewById(v, i);
                                                            if(groupErrorLevel != null){
                                                                i = R.id.iv_background_color;
                                                                ImageView ivBackgroundColor = ViewBindings.findChildViewById(v, i);
                                                                if(ivBackgroundColor != null){
                                                                    i = R.id.iv_front_color;
                                                                    ImageView ivFrontColor = ViewBindings.findChildViewById(v, i);
                                                                    if(ivFrontColor != null){
                                                                        i = R.id.iv_logo;
                                                                        SubsamplingScaleImageView ivLogo = ViewBindings.findChildViewById(v, i);
                                                                        if(ivLogo != null){
                                                                            i = R.id.iv_qr_code;
                                                                            ImageView ivQrCode = ViewBindings.findChildViewById(v, i);
                                                                            if(ivQrCode != null){
                                                                                i = R.id.layout_background_color;
                                                                                LinearLayout layoutBackgroundColor = ViewBindings.findChildViewById(v, i);
                                                                                if(layoutBackgroundColor != null){
                                                                                    i = R.id.layout_btn;
                                                                                    LinearLayout layoutBtn = ViewBindings.findChildViewById(v, i);
                                                                                    if(layoutBtn != null){
                                                                                        i = R.id.layout_front_color;
                                                                                        LinearLayout layoutFrontColor = ViewBindings.findChildViewById(v, i);
                                                                                        if(layoutFrontColor != null){
                                                                                            i = R.id.layout_logo;
                                                                                            LinearLayout layoutLogo = ViewBindings.findChildViewById(v, i);
                                                                                            if(layoutLogo != null){
                                                                                                i = R.id.layout_logo_padding;
                                                                                                LinearLayout layoutLogoPadding = ViewBindings.findChildViewById(v, i);
                                                                                                if(layoutLogoPadding != null){
                                                                                                    i = R.id.layout_logo_round;
                                                                                                    LinearLayout layoutLogoRound = ViewBindings.findChildViewById(v, i);
                                                                                                    if(layoutLogoRound != null){
                                                                                                        i = R.id.layout_logo_size;
                                                                                                        LinearLayout layoutLogoSize = ViewBindings.findChildViewById(v, i);
                                                                                                        if(layoutLogoSize != null){
                                                                                                            i = R.id.layout_padding;
                                                                                                            LinearLayout layoutPadding = ViewBindings.findChildViewById(v, i);
                                                                                                            if(layoutPadding != null){
                                                                                                                i = R.id.layout_qr_code_size;
                                                                                                                LinearLayout layoutQrCodeSize = ViewBindings.findChildViewById(v, i);
                                                                                                                if(layoutQrCodeSize != null){
                                                                                                                    i = R.id.tv_error_level;
                                                                                                                    TextView tvErrorLevel = ViewBindings.findChildViewById(v, i);
                                                                                                                    if(tvErrorLevel != null){
                                                                                                                        // The root is cast to NestedScrollViewExt, and this
                                                                                                                        // is the view that onCreate later gives the scroll
                                                                                                                        // listener through getRoot().
                                                                                                                        return new ActivityCreateQrCodeBinding((NestedScrollViewExt)
                                                                                                                                v, buttonCreate, buttonSave, errorLevelH, errorLevelL,
                                                                                                                                errorLevelM, errorLevelQ, etContent, etLogoPadding, etLogoRound,
                                                                                                                                etLogoSize, etPadding, etQrCodeSize, groupErrorLevel, ivBackgroundColor, ivFrontColor,
                                                                                                                                ivLogo, ivQrCode, layoutBackgroundColor, layoutBtn, layoutFrontColor,
                                                                                                                                layoutLogo, layoutLogoPadding, layoutLogoRound, layoutLogoSize, layoutPadding, layoutQrCodeSize,
                                                                                                                                tvErrorLevel);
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
            // Reached only when a lookup returned null; getResourceName turns the last id tried
            // into its resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(i)));
        }
    });

    /**
     * No code in this class assigns or reads it.
     */
    public Uri logoUri;
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Forces the lazy binding; every later getBinding in onCreate and in the handlers reuses
        // the same views.
        setContentView(getBinding().getRoot());
        setTitle(getString(R.string.create_qr_code));
        // Install an empty VM policy
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        // Runs on each change of etQrCodeSize: if the parsed size exceeds the screen width, the
        // text is replaced with the width. On a 1080-wide screen, typing 1500 rewrites the field
        // to 1080. An empty or unparsable field counts as 400, so clearing it on a 360-wide screen
        // fills in 360. If setText fires the listener again, the new value equals the width and
        // the check fails, so it does not loop.
        final class LogoSizeWatcher extends Lambda implements Function1{
            LogoSizeWatcher(){
                super(1);
            }

            @Override
            public Object invoke(Object o){
                // The string argument is only null-checked; the value compared is parsed again
                // from the field through getQrCodeSize.
                Intrinsics.checkNotNullParameter((String) o, "it");
                if(getQrCodeSize(CreateQRCodeActivity.this)>ScreenUtilKt.screenWidth()){
                    getBinding().etQrCodeSize.setText(String.valueOf(ScreenUtilKt.screenWidth()));
                }
                return Unit.INSTANCE;
            }
        }
        // The listener is assigned as a field, so each assignment replaces any earlier listener on
        // this view.
        getBinding().etQrCodeSize.textChangeListener = new LogoSizeWatcher();
        // Runs on each change of etLogoSize and caps the logo size at half the QR code size, using
        // integer division. With 401 in the size field the cap is 200, so typing 250 rewrites the
        // logo field to 200. Shrinking the QR code size later does not re-check the logo field.
        final class LogoPaddingWatcher extends Lambda implements Function1{
            LogoPaddingWatcher(){
                super(1);
            }

            @Override
            public Object invoke(Object o){
                Intrinsics.checkNotNullParameter((String) o, "it");
                int logoSize = getLogoSize(CreateQRCodeActivity.this);
                // An empty QR size field falls back to 400, which gives a cap of 200. An empty
                // logo field falls back to 70, which passes any cap of 70 or more.
                int qrCodeSize = getQrCodeSize(CreateQRCodeActivity.this)/2;
                if(logoSize>qrCodeSize){
                    getBinding().etLogoSize.setText(String.valueOf(qrCodeSize));
                }
                return Unit.INSTANCE;
            }
        }
        // Replaces any earlier listener on etLogoSize in the same way.
        getBinding().etLogoSize.textChangeListener = new LogoPaddingWatcher();
        // The logo preview itself is the click target for choosing a logo.
        SubsamplingScaleImageView imageView = getBinding().ivLogo;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivLogo");
        final class LogoPickClick extends Lambda implements Function1{
            LogoPickClick(){
                super(1);
            }

            @Override
            public Object invoke(Object o){
                Intrinsics.checkNotNullParameter((View) o, "it");
                // The image pick runs behind the permission check; the chosen Uri goes to
                // LogoChooseCallback, which loads it in a coroutine.
                PermissionUtils.requestWithFailureCheck(CreateQRCodeActivity.this, ShowChooseImageFailed.INSTANCE, new PickImageAction(CreateQRCodeActivity.this,
                        new LogoChooseCallback(CreateQRCodeActivity.this)));
                return Unit.INSTANCE;
            }
        }
        // Zero is passed as the delay argument here and in every other click binding in onCreate.
        ViewClickUtils.setClickWithDelay(imageView, 0L, new LogoPickClick(), 1);

        ImageView imageView2 = getBinding().ivFrontColor;
        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivFrontColor");
        final class FrontColorClick extends Lambda implements Function1{
            FrontColorClick(){
                super(1);
            }

            @Override
            public Object invoke(Object o){
                Intrinsics.checkNotNullParameter((View) o, "it");
                // The picker opens with the current frontColor; FrontColorCallback writes the
                // picked value back to that field and repaints the swatch.
                ColorPickerDialog.showColorPicker(CreateQRCodeActivity.this, frontColor,
                        getString(R.string.qr_code_front_color), new FrontColorCallback(CreateQRCodeActivity.this));
                return Unit.INSTANCE;
            }
        }
        ViewClickUtils.setClickWithDelay(imageView2, 0L, new FrontColorClick(), 1);
        
        getBinding().getRoot().setOnScrollChangeListener(new ScrollChangeListener(this, 8));
        ImageView imageView3 = getBinding().ivBackgroundColor;
        Intrinsics.checkNotNullExpressionValue(imageView3, "binding.ivBackgroundColor");
        final class BackgroundColorClick extends Lambda implements Function1{
            BackgroundColorClick(){
                super(1);
            }

            @Override
            public Object invoke(Object o){
                Intrinsics.checkNotNullParameter((View) o, "it");
                // Same pattern as the front color, starting from the current backgroundColor and
                // handing the result to BackgroundColorListener.
                ColorPickerDialog.showColorPicker(CreateQRCodeActivity.this, backgroundColor,
                        getString(R.string.qr_code_background_color), new BackgroundColorListener(CreateQRCodeActivity.this));
                return Unit.INSTANCE;
            }
        }
        ViewClickUtils.setClickWithDelay(imageView3, 0L, new BackgroundColorClick(), 1);
        Button buttonSave = getBinding().btnSave;
        Intrinsics.checkNotNullExpressionValue(buttonSave, "binding.btnSave");
        final class SaveQRClick extends Lambda implements Function1{
            SaveQRClick(){
                super(1);
            }

            @Override
            public Object invoke(Object o){
                Intrinsics.checkNotNullParameter((View) o, "it");
                // The loading indicator is shown before the permission-checked request begins;
                // this handler never hides it itself.
                BaseActivity.showLoading(CreateQRCodeActivity.this, false, false, null, false, null, 31, null);
                PermissionUtils.requestWithFailureCheck(CreateQRCodeActivity.this,
                        new SaveQrCodeAction(CreateQRCodeActivity.this),
                        new GenerateQrCodeAction(CreateQRCodeActivity.this));
                return Unit.INSTANCE;
            }
        }
        ViewClickUtils.setClickWithDelay(buttonSave, 0L, new SaveQRClick(), 1);
        // Selects Q before the listener is attached, so this first selection does not go through
        // CheckChangeListener. It matches the errorLevel default of "Q", and the two must stay in
        // sync.
        getBinding().groupErrorLevel.check(R.id.error_level_q);
        getBinding().groupErrorLevel.setOnCheckedChangeListener(new CheckChangeListener(this, 1));
        Button buttonCreate = getBinding().btnCreate;
        Intrinsics.checkNotNullExpressionValue(buttonCreate, "binding.btnCreate");
        final class CreateQRClick extends Lambda implements Function1{
            CreateQRClick(){
                super(1);
            }

            @Override
            public Object invoke(Object o){
                Intrinsics.checkNotNullParameter((View) o, "it");
                // "input_method" is the input method service name; hiding through the decor view's
                // window token works whichever field has focus.
                InputMethodManager manager = (InputMethodManager) CreateQRCodeActivity.this.getSystemService("input_method");
                if(manager!=null){
                    manager.hideSoftInputFromWindow(CreateQRCodeActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                }
                Editable text = getBinding().etContent.getText();
                // A null Editable does nothing at all, with neither a message nor a generation.
                if(text!=null){
                    // Only zero length counts as empty, so content made only of whitespace still
                    // goes on to generation.
                    if(text.length()==0){
                        String string = CommonUtils.getString(R.string.qr_please_input_content, null, 2);
                        // Empty resource text skips the toast, and so does the lack of a current
                        // BaseActivity.
                        if(string.length()>0){
                            BaseActivity currentBaseActivity = ActivityTracker.INSTANCE.currentBaseActivity();
                            if(currentBaseActivity!=null){
                                // Launched on the main dispatcher against the tracked activity,
                                // which need not be this one.
                                BuildersKt.launch(currentBaseActivity, Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ToastShowJob(currentBaseActivity, string, null));
                            }
                        }
                    }else{
                        // Generation runs as a coroutine in this activity's scope; only the
                        // activity and the content Editable are passed as arguments.
                        BuildersKt.launch(CreateQRCodeActivity.this, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> CreateQrCodeRoutineKt.createQrCode(CreateQRCodeActivity.this, text, c));
                    }
                }
                return Unit.INSTANCE;
            }
        }
        ViewClickUtils.setClickWithDelay(buttonCreate, 0L, new CreateQRClick(), 1);
    }

    /**
     * Parses etLogoSize and returns 70 whenever parsing throws: an empty field, text such as
     * "abc", or null text, which String.valueOf turns into "null". There is no range check, so
     * "-5" returns -5 and "0" returns 0.
     */
    public static final int getLogoSize(CreateQRCodeActivity createQRCodeActivity){
        Intrinsics.checkNotNullParameter(createQRCodeActivity, "<this>");
        int parseInt;
        try{
            parseInt = Integer.parseInt(String.valueOf(createQRCodeActivity.getBinding().etLogoSize.getText()));
        }catch(Exception unused){
            parseInt = 70;
        }
        return parseInt;
    }

    /**
     * Same parsing for etQrCodeSize, with a fallback of 400. For example, "99999999999" overflows
     * int, throws and yields 400, while "512" yields 512.
     */
    public static final int getQrCodeSize(CreateQRCodeActivity createQRCodeActivity){
        Intrinsics.checkNotNullParameter(createQRCodeActivity, "<this>");
        int parseInt;
        try{
            parseInt = Integer.parseInt(String.valueOf(createQRCodeActivity.getBinding().etQrCodeSize.getText()));
        }catch(Exception unused){
            parseInt = 400;
        }
        return parseInt;
    }

    /**
     * Colors are kept as "#RRGGBB" strings, the form FrontColorCallback passes to
     * Color.parseColor; these defaults give black on white.
     */
    public String frontColor = "#000000";
    public String backgroundColor = "#FFFFFF";
    /**
     * Must match the radio button that onCreate checks, error_level_q.
     */
    public String errorLevel = "Q";
    /**
     * Looked up once per instance with the same path as the route annotation; change both
     * together.
     */
    public final int toolId = ToolManager.instance.getIdByPath("tool_image/create_qr_code");

    @Override
    public int getToolId(){
        return this.toolId;
    }

    public final ActivityCreateQrCodeBinding getBinding(){
        // The first call inflates the layout; a missing child view throws a NullPointerException
        // from the initializer.
        return (ActivityCreateQrCodeBinding)binding.getValue();
    }
}
