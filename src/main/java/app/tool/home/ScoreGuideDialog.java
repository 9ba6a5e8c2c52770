/*
 * Shows a rating prompt as a dialog fragment whose views come from a lazily built binding.
 * initViews plays a scale-in animation on the content block, fills the message from a fixed text
 * list, and wires the two buttons. Cancel reports an event through GsManager and dismisses. Submit
 * stores the hasSetScore flag, opens the app's market details page, shows a store tip toast when
 * the tip text is non-empty, and dismisses. onCreateView and initViews both go through getBinding,
 * so they share the one binding the lazy holder builds on first use.
 */
package app.tool.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.getui.gs.sdk.GsManager;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;

import java.util.List;
import java.util.NoSuchElementException;

import org.json.JSONObject;

import com.github.florent37.viewanimator.AnimationBuilder;
import com.github.florent37.viewanimator.ViewAnimator;
import app.base.BaseActivity;
import app.base.BaseDialogFragment;
import kotlin.Lazy;
import kotlin.Unit;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.CollectionsKt;
import layout.ScoreGuideBinding;
import kotlin.LazyKt;
import kotlin.properties.ReadWriteProperty;
import kotlin.random.Random;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import app.storage.AppSettings;
import app.storage.BooleanPref;
import app.util2.CommonUtils;
import app.util2.ToastShowJob;
import app.util2.ViewClickUtils;
import androidx.viewbinding.ViewBindings;

public final class ScoreGuideDialog extends BaseDialogFragment {
    /**
     * Holds the ScoreGuideBinding built by BindingFactory; the layout is inflated only on the
     * first getValue call, and later calls return the same instance.
     */
    public final Lazy binding$delegate;

    public ScoreGuideDialog() {
        final class BindingFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Inflates without a parent, then looks up each required child in order. i holds
                // the ID being looked up, so the exception below names the first missing view; for
                // example, a layout without tv_content fails with that ID's resource name.
                View inflate = ScoreGuideDialog.this.getLayoutInflater().inflate(R.layout.dialog_score_guide, (ViewGroup) null, false);
                int i = R.id.btn_cancel;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_cancel);
                if (textView != null) {
                    i = R.id.btn_submit;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_submit);
                    if (textView2 != null) {
                        i = R.id.layout_content;
                        LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layout_content);
                        if (contentLayout != null) {
                            i = R.id.tv_content;
                            TextView contentView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_content);
                            if (contentView != null) {
                                i = R.id.tv_title;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
                                if (textView3 != null) {
                                    return new ScoreGuideBinding((LinearLayout) inflate, textView, textView2, contentLayout, contentView, textView3);
                                }
                            }
                        }
                    }
                }
                String resourceName = inflate.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            BindingFactory() {
                super(0);
            }
        }
        binding$delegate = LazyKt.lazy(new BindingFactory());
    }

    /**
     * Reports a side margin of 0 to BaseDialogFragment.
     */
    @Override
    public int getSideMargin() {
        return 0;
    }

    public final ScoreGuideBinding getBinding() {
        return (ScoreGuideBinding) this.binding$delegate.getValue();
    }

    /**
     * Returns the binding's root instead of inflating with the supplied inflater, so the view tree
     * comes from the fragment's own layout inflater through the lazy binding.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        LinearLayout linearLayout = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
        return linearLayout;
    }

    @Override
    public void initViews() {
        // Scales the content block from 0 to 1 on both axes over 300 ms with deceleration, so it
        // grows into full size when the dialog opens.
        AnimationBuilder animation = ViewAnimator.animate(getBinding().layoutContent);
        float[] fArr = {0.0f, 1.0f};
        animation.property("scaleX", fArr);
        animation.property("scaleY", fArr);
        animation.viewAnimator.duration = 300L;
        animation.decelerate().start();
        List list = CollectionsKt.listOf("\u4e07\u6c34\u5343\u5c71\u603b\u662f\u60c5\uff0c\u7ed9\u4e2a\u597d\u8bc4\u884c\u4e0d\u884c");
        TextView textView = getBinding().tvContent;
        Random random = Random.Default;
        // Guards the random pick, because Random.nextInt(0) would throw; an empty list fails with
        // NoSuchElementException instead. With the single entry here, nextInt(1) always returns 0.
        if (list.isEmpty()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        textView.setText((CharSequence) list.get(random.nextInt(list.size())));
        TextView textView2 = getBinding().btnCancel;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.btnCancel");
        final class CancelListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((View) o, "it");
                // Records the dismissal under the event name shown, with an empty JSON payload,
                // before closing the dialog.
                GsManager.getInstance().onEvent("不评论", new JSONObject());
                ScoreGuideDialog.this.dismiss();
                return Unit.INSTANCE;
            }

            CancelListener() {
                super(1);
            }
        }
        ViewClickUtils.setClickWithDelay(textView2, 0L, new CancelListener(), 1);
        TextView textView3 = getBinding().btnSubmit;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.btnSubmit");
        final class SubmitListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((View) o, "it");
                // Persists hasSetScore as true before trying the store, so the flag stays set even
                // when no activity can handle the intent.
                AppSettings appSettings = AppSettings.INSTANCE;
                ReadWriteProperty hasSetScore = AppSettings.hasSetScore$delegate;
                KProperty<Object> property = AppSettings.$$delegatedProperties[21];
                ((BooleanPref) hasSetScore).setValue(appSettings, property, Boolean.TRUE);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("market://details?id=com.pelnerix.etool"));
                try {
                    ScoreGuideDialog.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ScoreGuideDialog.this.dismiss();
                    return Unit.INSTANCE;
                }
                // The tip is shown only when the string resource resolves to non-empty text and a
                // current BaseActivity exists. The toast job is launched as a coroutine on the
                // main dispatcher, with that activity as its scope.
                String string = CommonUtils.getString(R.string.set_score_store_tips, null, 2);
                if (string.length() > 0) {
                    BaseActivity activity = ActivityTracker.INSTANCE.currentBaseActivity();
                    if (activity != null) {
                        BuildersKt.launch(activity, MainDispatcherLoader.dispatcher, CoroutineStart.DEFAULT, new ToastShowJob(activity, string, null));
                    }
                }
                // Dismisses once the store has been launched, whether or not a toast was queued.
                ScoreGuideDialog.this.dismiss();
                return Unit.INSTANCE;
            }

            SubmitListener() {
                super(1);
            }
        }
        ViewClickUtils.setClickWithDelay(textView3, 0L, new SubmitListener(), 1);
    }
}
