package com.pelnerix.etool.tool.image.split;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.logging.ETool;

import ac.ViewBinder;

import c2.LazyFactory;

import com.pelnerix.enavigation.api.anno.HostAndPathAnno;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ToolManager;
import com.pelnerix.etool.base.widget.EToolEditText;

import app.picker.PickImageAction;
import app.picker.ShowChooseImageFailed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import fb.CoroutineBuildersKt;
import kotlin.jvm.internal.Lambda;

import ga.SplitImageTask;

import app.permission.PermissionUtils;

import app.util2.ViewClickUtils;

import app.base.BaseToolActivity;

import kotlin.Lazy;
import kotlin.Unit;

import y6.ActivityImageSplitBinding;

/**
 * Splits one picked image into a grid of rows by columns of at most nine each.
 */
@HostAndPathAnno(hostAndPath = "tool_image/image_split")
public final class ImageSplitActivity extends BaseToolActivity {
    public static final int INITIAL_INDEX = 0;
    public final int pageId = ToolManager.instance.getIdByPath("tool_image/image_split");

    public final ActivityImageSplitBinding getBinding() {
        return (ActivityImageSplitBinding) this.bindingLazy.getValue();
    }

    public Uri imageUri;

    /**
     * Unparsable or empty text falls back to 3 columns and logs; values above 9 are capped here,
     * but zero or negatives pass through, e.g. "0" returns 0.
     */
    public final int getColumnCount() {
        try {
            return Math.min(Integer.parseInt(String.valueOf(getBinding().etColumn.getText())), 9);
        } catch (Exception e) {
            ETool.INSTANCE.logError(e);
            return 3;
        }
    }

    /**
     * Same rules as the column count: empty or non-numeric gives 3, "12" gives 9, and values below
     * one are not raised.
     */
    public final int getRowCount() {
        try {
            return Math.min(Integer.parseInt(String.valueOf(getBinding().etRow.getText())), 9);
        } catch (Exception e) {
            ETool.INSTANCE.logError(e);
            return 3;
        }
    }

    /**
     * The binding is inflated on first use, so getBinding in onCreate happens before
     * setContentView consumes its root.
     */
    public final Lazy bindingLazy = LazyFactory.lazy(new BindingInflater());

    private final class ChooseImageClickHandler extends Lambda implements Function1 {
        @Override // eb.Function1
        public Object invoke(Object obj) {
            ImageSplitActivity imageSplitActivity = ImageSplitActivity.this;
            UriSelectionHandler uriSelectionHandler = new UriSelectionHandler(imageSplitActivity);
            // Picking runs only after the permission check; on failure ShowChooseImageFailed is
            // used instead.
            PermissionUtils.requestWithFailureCheck(imageSplitActivity, ShowChooseImageFailed.INSTANCE, new PickImageAction(imageSplitActivity, uriSelectionHandler));
            return Unit.INSTANCE;
        }

        public ChooseImageClickHandler() {
            super(1);
        }
    }

    private final class RowChangeHandler extends Lambda implements Function1 {
        @Override // eb.Function1
        public Object invoke(Object obj) {
            // Every text edit reapplies the row count, so the overlay follows the field as it is
            // typed.
            ImageSplitActivity.this.getBinding().ivImage.setRow(ImageSplitActivity.this.getRowCount());
            return Unit.INSTANCE;
        }

        public RowChangeHandler() {
            super(1);
        }
    }

    private final class ColumnChangeHandler extends Lambda implements Function1 {
        @Override // eb.Function1
        public Object invoke(Object obj) {
            ImageSplitActivity.this.getBinding().ivImage.setColumn(ImageSplitActivity.this.getColumnCount());
            return Unit.INSTANCE;
        }

        public ColumnChangeHandler() {
            super(1);
        }
    }

    private final class SplitClickHandler extends Lambda implements Function1 {
        @Override // eb.Function1
        public Object invoke(Object obj) {
            ImageSplitActivity imageSplitActivity = ImageSplitActivity.this;
            // Row and column counts are read at click time, without the view's lower bound of one,
            // so the task may get 0.
            CoroutineBuildersKt.launch$default(imageSplitActivity, null, 0, new SplitImageTask(imageSplitActivity, imageSplitActivity.getRowCount(), ImageSplitActivity.this.getColumnCount(), null), 3, null);
            return Unit.INSTANCE;
        }

        public SplitClickHandler() {
            super(1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        setTitle(getString(R.string.image_split));

        Button button = getBinding().btnChooseImage;
        ViewClickUtils.setClickWithDelay$default(button, 0L, new ChooseImageClickHandler(), 1);

        // The initial grid comes from the fields' starting text, before the listeners are
        // attached.
        getBinding().ivImage.setRow(getRowCount());
        getBinding().ivImage.setColumn(getColumnCount());

        getBinding().etRow.setTextChangeListener(new RowChangeHandler());

        getBinding().etColumn.setTextChangeListener(new ColumnChangeHandler());

        Button button2 = getBinding().btnSplit;

        ViewClickUtils.setClickWithDelay$default(button2, 0L, new SplitClickHandler(), 1);
    }

    @Override
    public int getToolId() {
        return this.pageId;
    }

    private final class BindingInflater extends Lambda implements Function0 {
        @Override // eb.Function0
        public Object invoke() {
            View inflate = ImageSplitActivity.this.getLayoutInflater().inflate(R.layout.activity_image_split, null, false);
            int i = R.id.btn_choose_image;
            Button button = (Button) ViewBinder.findChild(inflate, R.id.btn_choose_image);
            if (button != null) {
                i = R.id.btn_split;
                Button button2 = (Button) ViewBinder.findChild(inflate, R.id.btn_split);
                if (button2 != null) {
                    i = R.id.et_column;
                    EToolEditText eToolEditText = (EToolEditText) ViewBinder.findChild(inflate, R.id.et_column);
                    if (eToolEditText != null) {
                        i = R.id.et_row;
                        EToolEditText eToolEditText2 = (EToolEditText) ViewBinder.findChild(inflate, R.id.et_row);
                        if (eToolEditText2 != null) {
                            i = R.id.iv_image;
                            SplitImageView splitImageView = (SplitImageView) ViewBinder.findChild(inflate, R.id.iv_image);
                            if (splitImageView != null) {
                                i = R.id.layout_column;
                                LinearLayout linearLayout = (LinearLayout) ViewBinder.findChild(inflate, R.id.layout_column);
                                if (linearLayout != null) {
                                    i = R.id.layout_row;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBinder.findChild(inflate, R.id.layout_row);
                                    if (linearLayout2 != null) {
                                        return new ActivityImageSplitBinding((ConstraintLayout) inflate, button, button2, eToolEditText, eToolEditText2, splitImageView, linearLayout, linearLayout2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The message names the first view that could not be found, as each ID is recorded
            // just before its lookup.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }

        public BindingInflater() {
            super(0);
        }
    }
}
