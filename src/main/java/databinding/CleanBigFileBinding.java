/*
 * Holds the activity_clean_big_file views: the same set as the APK cleaner plus etMinSize and a
 * layoutLimit layout. Fields are assigned once from the constructor with no null checks, and
 * getRoot returns root.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.pelnerix.etool.base.widget.EToolEditText;
import com.pelnerix.etool.base.widget.SingleLineFastTextView;

/**
 * View binding of layout activity_clean_big_file.
 */
public final class CleanBigFileBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button btnClean;
    public final Button btnScan;
    /**
     * etMinSize is an EToolEditText; any parsing of its text into a size happens outside this
     * class.
     */
    public final EToolEditText etMinSize;
    public final ImageView ivSelect;
    public final ConstraintLayout layoutBtn;
    public final LinearLayout layoutLimit;
    public final LinearLayout layoutResult;
    public final LinearLayout layoutSelectAll;
    public final RecyclerView rvResult;
    public final SingleLineFastTextView tvResult;
    public final TextView tvSelectAll;

    /**
     * Argument order must match what callers pass. The two Buttons and the three LinearLayouts
     * share types, so swapping btnClean and btnScan, or any two of those layouts, would compile
     * and bind the wrong views without any error.
     */
    public CleanBigFileBinding(ConstraintLayout root, Button btnClean, Button btnScan, EToolEditText etMinSize, ImageView ivSelect, ConstraintLayout layoutBtn, LinearLayout layoutLimit, LinearLayout layoutResult, LinearLayout layoutSelectAll, RecyclerView rvResult, SingleLineFastTextView tvResult, TextView tvSelectAll) {
        this.root = root;
        this.btnClean = btnClean;
        this.btnScan = btnScan;
        this.etMinSize = etMinSize;
        this.ivSelect = ivSelect;
        this.layoutBtn = layoutBtn;
        this.layoutLimit = layoutLimit;
        this.layoutResult = layoutResult;
        this.layoutSelectAll = layoutSelectAll;
        this.rvResult = rvResult;
        this.tvResult = tvResult;
        this.tvSelectAll = tvSelectAll;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
