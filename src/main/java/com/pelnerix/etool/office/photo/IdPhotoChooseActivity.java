/*
 * Entry screen for ID photos. It inflates its layout lazily through a view binding, pops in the
 * title, shows a save dialog and wires two buttons: one to a source chooser and one to a
 * permission request. cropImage sends a picked Uri to the image-crop route and passes the result
 * to a crop launcher bound to this activity. A single failure handler covers both navigation and
 * crop errors.
 */
package com.pelnerix.etool.office.photo;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseToolActivity;
import app.databinding.ActivityIdPhotoChooseBinding;
import idphoto.ChooseSourceClickListener;
import idphoto.CropLauncher;
import idphoto.PermissionRequestClickListener;
import idphoto.ProcessFailureHandler;
import app.navigation.NavigationHelper;
import app.navigation.impl.NavigationRequest;
import app.observer.ViewUtils;
import app.picker.CropResultCallback;
import app.util2.CommonUtils;
import app.util2.ViewClickUtils;

import com.pelnerix.enavigation.api.anno.HostAndPathAnno;

import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ToolManager;

@HostAndPathAnno(hostAndPath = "tool_office/id_photo_choose")
public final class IdPhotoChooseActivity extends BaseToolActivity {

    /**
     * Returned as true from isPhotoEditPage.
     */
    public final boolean enabled;

    /**
     * Looked up once per instance from the tool registry, using this screen's route path.
     */
    public final int pageId;

    public final kotlin.Lazy binding;


    public IdPhotoChooseActivity() {
        enabled = true;
        pageId = ToolManager.instance.getIdByPath("tool_office/id_photo_choose");
        // 懒加载视图绑定，缺少控件时抛出异常
        final class ViewBindingFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                // Inflated with no parent, so the root's XML layout attributes are not turned into
                // layout params here.
                View view = IdPhotoChooseActivity.this.getLayoutInflater()
                        .inflate(R.layout.activity_id_photo_choose, null, false);
                // id is advanced before each lookup, so a missing view is reported by the name of
                // the first one not found.
                int id = R.id.btn_choose_image;
                Button btnChooseImage = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btn_choose_image);
                if (btnChooseImage != null) {
                    id = R.id.btn_take_photo;
                    Button btnTakePhoto = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btn_take_photo);
                    if (btnTakePhoto != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_title);
                        if (tvTitle != null) {
                            return new ActivityIdPhotoChooseBinding((ConstraintLayout) view, btnChooseImage, btnTakePhoto, tvTitle);
                        }
                    }
                }
                // Any missing child ends in a NullPointerException naming that view's resource.
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public ViewBindingFactory() {
                super(0);
            }
        }
        // Deferred until the first getBinding call, which onCreate makes; in the constructor the
        // window does not exist yet, so getLayoutInflater cannot be used.
        binding = kotlin.LazyKt.lazy(new ViewBindingFactory());
    }

    @Override
    public void onCreate(Bundle save) {
        super.onCreate(save);
        setContentView(getBinding().rootView);
        setTitle(getString(R.string.id_photo));

        TextView tvTitle = getBinding().tvTitle;
        ViewUtils.popIn(tvTitle, 0L, false, null, null, 15);

        CommonUtils.showSaveQrDialog(this);

        Button btnChooseImage = getBinding().btnChooseImage;
        ViewClickUtils.setClickWithDelay(btnChooseImage, 0L, new ChooseSourceClickListener(this), 1);

        Button btnTakePhoto = getBinding().btnTakePhoto;
        // The take-photo button is bound to a permission-request listener, not the source chooser.
        ViewClickUtils.setClickWithDelay(btnTakePhoto, 0L, new PermissionRequestClickListener(this), 1);
    }

    public final ActivityIdPhotoChooseBinding getBinding() {
        return (ActivityIdPhotoChooseBinding) binding.getValue();
    }

    @Override
    public boolean isTitleEnabled() {
        return false;
    }

    @Override
    public boolean isPhotoEditPage() {
        return enabled;
    }

    @Override
    public int getToolId() {
        return pageId;
    }

    /**
     * Static so that listeners holding this activity can start cropping. uri must be non-null,
     * since toString is called on it.
     */
    public static final void cropImage(IdPhotoChooseActivity idPhotoChooseActivity, Uri uri) {
        // The same handler is registered for navigation failure and is also wrapped into the
        // result callback.
        ProcessFailureHandler failureHandler = ProcessFailureHandler.instance;
        CropLauncher cropLauncher = new CropLauncher(idPhotoChooseActivity);
        NavigationHelper navigationHelper = NavigationHelper.INSTANCE;
        NavigationRequest createNavigation = NavigationHelper.createNavigation(idPhotoChooseActivity);
        createNavigation.setPath("base/image_crop");
        String uri2 = uri.toString();
        createNavigation.intent.putExtra("key_uri", uri2);
        createNavigation.setOnFailed(failureHandler);
        createNavigation.setOnResult(new CropResultCallback(cropLauncher, failureHandler));
        createNavigation.enterAnim = R.anim.slide_in_bottom;
        createNavigation.navigate();
    }
}
