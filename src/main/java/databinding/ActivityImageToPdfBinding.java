/*
 * Turns the activity_image_to_pdf layout into an object holding its root LinearLayout, two buttons
 * and two RecyclerViews. Callers use inflate, which builds the view tree and passes it to bind, or
 * they call bind on a tree that is already inflated. bind looks up every child by id and either
 * returns a complete binding or throws, so a returned binding never holds a null view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnerix.etool.R;

/**
 * View binding of layout activity_image_to_pdf.
 */
public final class ActivityImageToPdfBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button btnChooseImage;
    public final Button btnCreate;
    public final RecyclerView imgList;
    public final RecyclerView recyclerView;

    /**
     * Private, so bind is the only way to build one, and every field has been checked as non-null
     * before this runs.
     */
    private ActivityImageToPdfBinding(LinearLayout root, Button btnChooseImage, Button btnCreate, RecyclerView imgList, RecyclerView recyclerView) {
        this.root = root;
        this.btnChooseImage = btnChooseImage;
        this.btnCreate = btnCreate;
        this.imgList = imgList;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityImageToPdfBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null or addView throws. The inflater gets
     * false, so parent only supplies layout params, and the view is then added exactly once with
     * addView.
     */
    public static ActivityImageToPdfBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_image_to_pdf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id always holds the id of the latest lookup, so on failure the message names the first view
     * that was missing; e.g. if btn_create is absent, id stays R.id.btn_create. rootView must
     * itself be a LinearLayout or the cast throws ClassCastException.
     */
    public static ActivityImageToPdfBinding bind(View rootView) {
        int id = R.id.btn_choose_image;
        Button btnChooseImage = ViewBindings.findChildViewById(rootView, id);
        if (btnChooseImage != null) {
            id = R.id.btn_create;
            Button btnCreate = ViewBindings.findChildViewById(rootView, id);
            if (btnCreate != null) {
                id = R.id.img_list;
                RecyclerView imgList = ViewBindings.findChildViewById(rootView, id);
                if (imgList != null) {
                    id = R.id.recycler_view;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        return new ActivityImageToPdfBinding((LinearLayout) rootView, btnChooseImage, btnCreate, imgList, recyclerView);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
