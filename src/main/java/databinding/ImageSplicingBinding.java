/*
 * Binds activity_image_splicing: choose, create and save buttons, a scalable image view and a
 * list. bind builds the binding in a single constructor call whose arguments each come from
 * require. require fetches one child by id and throws a NullPointerException naming that id if it
 * is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.pelnerix.etool.R;

/** View binding of layout activity_image_splicing. */
public final class ImageSplicingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button btnChooseImage;
    public final Button btnCreate;
    public final Button btnSave;
    public final SubsamplingScaleImageView imageView;
    public final RecyclerView recyclerView;

    public ImageSplicingBinding(ConstraintLayout root, Button btnChooseImage, Button btnCreate, Button btnSave, SubsamplingScaleImageView imageView, RecyclerView recyclerView) {
        this.root = root;
        this.btnChooseImage = btnChooseImage;
        this.btnCreate = btnCreate;
        this.btnSave = btnSave;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ImageSplicingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImageSplicingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_image_splicing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * T is inferred from where the result is used, here the matching constructor parameter, so the
     * lookup is an unchecked cast. A view of the wrong type is reported with ClassCastException at
     * the call in bind, not inside this method.
     */
    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    public static ImageSplicingBinding bind(View rootView) {
        // Java evaluates the arguments left to right. The root cast therefore runs first, and a
        // root that is not a ConstraintLayout throws ClassCastException before any child is
        // checked. The lookups then run in the listed order, so if both btn_create and
        // recycler_view are absent, the message names btn_create.
        return new ImageSplicingBinding((ConstraintLayout) rootView, require(rootView, R.id.btn_choose_image),
                require(rootView, R.id.btn_create), require(rootView, R.id.btn_save),
                require(rootView, R.id.image_view), require(rootView, R.id.recycler_view));
    }
}
