/*
 * Plain holder for the search dialog's root, icon, input field and result list, each set once in
 * the constructor, with no inflation or id lookup.
 */
package app.layout;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnerix.etool.base.widget.EToolEditText;

public final class SearchBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final EToolEditText searchInput;
    public final RecyclerView resultList;

    public SearchBinding(ConstraintLayout root, ImageView icon,
                         EToolEditText searchInput, RecyclerView resultList) {
        this.root = root;
        this.icon = icon;
        this.searchInput = searchInput;
        this.resultList = resultList;
    }
}
