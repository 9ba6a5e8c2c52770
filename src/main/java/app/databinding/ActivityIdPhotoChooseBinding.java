/*
 * View binding for activity_id_photo_choose. bind checks for the choose-image button, the
 * take-photo button and the title text in turn, then wraps them with the ConstraintLayout root.
 * inflate hands its result to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnerix.etool.R;

/**
 * View binding of layout activity_id_photo_choose.
 */
public final class ActivityIdPhotoChooseBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button btnChooseImage;
    public final Button btnTakePhoto;
    public final TextView tvTitle;

    /**
     * Public, so a binding can also be built from views found elsewhere, without bind's checks.
     */
    public ActivityIdPhotoChooseBinding(ConstraintLayout rootView, Button btnChooseImage, Button btnTakePhoto, TextView tvTitle) {
        this.rootView = rootView;
        this.btnChooseImage = btnChooseImage;
        this.btnTakePhoto = btnTakePhoto;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityIdPhotoChooseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so that bind receives the layout root, then adds it to parent
     * when attachToParent is true. In that case parent must be non-null.
     */
    public static ActivityIdPhotoChooseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_id_photo_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityIdPhotoChooseBinding bind(View rootView) {
        // id always holds the last id looked up. A failure at btn_take_photo therefore throws with
        // that id's name.
        int id = R.id.btn_choose_image;
        Button btnChooseImage = ViewBindings.findChildViewById(rootView, id);
        if (btnChooseImage != null) {
            id = R.id.btn_take_photo;
            Button btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
            if (btnTakePhoto != null) {
                id = R.id.tv_title;
                TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                if (tvTitle != null) {
                    return new ActivityIdPhotoChooseBinding((ConstraintLayout) rootView, btnChooseImage, btnTakePhoto, tvTitle);
                }
            }
        }
        // Reached only when one of the lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
