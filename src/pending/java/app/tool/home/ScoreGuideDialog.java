package app.tool.home;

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

import anim.PropertyAnimation;
import anim.QAnimation;
import app.base.BaseActivity;
import app.base.BaseDialogFragment;
import core.LazyValue;
import core.UnitValue;
import coroutines.Dispatcher;
import coroutines.DispatcherHolder;
import dispatch.MainHolder;
import functions.Func0;
import functions.Func1;
import lambdas.BaseLambda;
import lambdas.Launcher;
import layout.ScoreGuideBinding;
import lazyinit.LazyFactory;
import property.PropertyDelegate;
import random.RandomSource;
import reflection.PropertyRef;
import runtime.Checks;
import app.storage.AppSettings;
import app.storage.BooleanPref;
import app.util2.CommonUtils;
import app.util2.ToastShowJob;
import app.util2.ViewClickUtils;
import viewbind.ViewBinder;

/**
 * Dialog asking the user to rate the app, with cancel and submit buttons.
 */
public final class ScoreGuideDialog extends BaseDialogFragment {
    public final LazyValue binding$delegate;

    public ScoreGuideDialog() {
        final class BindingFactory extends BaseLambda implements Func0 {
            @Override
            public Object invoke() {
                View inflate = ScoreGuideDialog.this.getLayoutInflater().inflate(R.layout.dialog_score_guide, (ViewGroup) null, false);
                // i tracks the view being looked up so the exception names the first missing id.
                int i = R.id.btn_cancel;
                TextView textView = (TextView) ViewBinder.findChildView(inflate, R.id.btn_cancel);
                if (textView != null) {
                    i = R.id.btn_submit;
                    TextView textView2 = (TextView) ViewBinder.findChildView(inflate, R.id.btn_submit);
                    if (textView2 != null) {
                        i = R.id.layout_content;
                        LinearLayout contentLayout = (LinearLayout) ViewBinder.findChildView(inflate, R.id.layout_content);
                        if (contentLayout != null) {
                            i = R.id.tv_content;
                            TextView contentView = (TextView) ViewBinder.findChildView(inflate, R.id.tv_content);
                            if (contentView != null) {
                                i = R.id.tv_title;
                                TextView textView3 = (TextView) ViewBinder.findChildView(inflate, R.id.tv_title);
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
        binding$delegate = LazyFactory.create(new BindingFactory());
    }

    @Override
    public int getSideMargin() {
        return 0;
    }

    public final ScoreGuideBinding getBinding() {
        return (ScoreGuideBinding) this.binding$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Checks.checkParameter(layoutInflater, "inflater");
        LinearLayout linearLayout = getBinding().root;
        Checks.checkValue(linearLayout, "binding.root");
        return linearLayout;
    }

    @Override
    public void initViews() {
        QAnimation animation = PropertyAnimation.animate(getBinding().layoutContent);
        // Content scales from 0 to full size on both axes over 300 ms.
        float[] fArr = {0.0f, 1.0f};
        animation.property("scaleX", fArr);
        animation.property("scaleY", fArr);
        animation.parent.duration = 300L;
        animation.finish().start();
        List list = ViewBinder.listOf("\u4e07\u6c34\u5343\u5c71\u603b\u662f\u60c5\uff0c\u7ed9\u4e2a\u597d\u8bc4\u884c\u4e0d\u884c");
        TextView textView = getBinding().tvContent;
        RandomSource random = RandomSource.DEFAULT;
        // A random line is chosen from the list; an empty list would have no line to show, so it
        // fails here.
        if (list.isEmpty()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        textView.setText((CharSequence) list.get(random.nextInt(list.size())));
        TextView textView2 = getBinding().btnCancel;
        Checks.checkValue(textView2, "binding.btnCancel");
        final class CancelListener extends BaseLambda implements Func1 {
            @Override
            public Object invoke(Object o) {
                Checks.checkParameter((View) o, "it");
                // Records the decline as an analytics event before closing.
                GsManager.getInstance().onEvent("不评论", new JSONObject());
                ScoreGuideDialog.this.dismissInternal(false, false);
                return UnitValue.INSTANCE;
            }

            CancelListener() {
                super(1);
            }
        }
        ViewClickUtils.setClickWithDelay(textView2, 0L, new CancelListener(), 1);
        TextView textView3 = getBinding().btnSubmit;
        Checks.checkValue(textView3, "binding.btnSubmit");
        final class SubmitListener extends BaseLambda implements Func1 {
            @Override
            public Object invoke(Object o) {
                Checks.checkParameter((View) o, "it");
                AppSettings appSettings = AppSettings.INSTANCE;
                PropertyDelegate hasSetScore = AppSettings.hasSetScore;
                PropertyRef<Object> property = AppSettings.properties[21];
                ((BooleanPref) hasSetScore).setValue(appSettings, property, Boolean.TRUE);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("market://details?id=com.example.etool"));
                ScoreGuideDialog.this.startActivity(intent);
                String string = CommonUtils.getString(R.string.set_score_store_tips, null, 2);
                // The toast is shown only when the tip string is not empty and an activity is
                // available to show it.
                if (string.length() > 0) {
                    BaseActivity activity = ActivityTracker.INSTANCE.currentBaseActivity();
                    if (activity != null) {
                        Dispatcher dispatcher = DispatcherHolder.defaultDispatcher;
                        Launcher.launch(activity, MainHolder.main, 0, new ToastShowJob(activity, string, null), 2, null);
                    }
                }
                ScoreGuideDialog.this.dismissInternal(false, false);
                return UnitValue.INSTANCE;
            }

            SubmitListener() {
                super(1);
            }
        }
        ViewClickUtils.setClickWithDelay(textView3, 0L, new SubmitListener(), 1);
    }
}
