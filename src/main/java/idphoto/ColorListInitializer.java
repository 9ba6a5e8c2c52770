/*
 * Configures the IdPhotoEditActivity color list. It registers two item types on the
 * ItemAdapterBuilder, each pairing a view creator with a binder under a layout resource, and then
 * sets 10dp spacing. ColorItem rows are bound by ColorItemBinder and CustomColorItem rows by
 * CustomColorTabBinder.
 */
package idphoto;

import adapter.ItemAdapterBuilder;
import com.pelnerix.etool.office.photo.IdPhotoEditActivity;
import app.spec.ItemSpec;
import app.support.SpacingKt;
import app.pages.ItemDescriptor;
import app.util2.CommonUtils;

public final class ColorListInitializer extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<ItemAdapterBuilder, kotlin.Unit> {
    public final IdPhotoEditActivity activity;

    @Override
    public kotlin.Unit invoke(ItemAdapterBuilder itemAdapterBuilder) {
        ItemAdapterBuilder init = itemAdapterBuilder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(init, "$this$init");

        // registers the preset color entries and the origin/custom entries as separate item types
        IdPhotoEditActivity idPhotoEditActivity = this.activity;
        ItemSpec<ColorItem> id_helper = new ItemSpec<>();
        id_helper.setCreator(ColorItemViewCreator.INSTANCE);
        id_helper.setBinder(new ColorItemBinder(idPhotoEditActivity));
        // The view type is read from the list size before the add. With an empty builder,
        // ColorItem gets type 1 and the next entry gets type 2, so the types do not collide.
        init.items.add(new ItemDescriptor(ColorItem.class.getName(), com.pelnerix.etool.R.layout.item_photo_color, init.items.size() + 1, 1, id_helper));

        IdPhotoEditActivity idPhotoEditActivity2 = this.activity;
        ItemSpec<CustomColorItem> id_helper2 = new ItemSpec<>();
        id_helper2.setCreator(CustomColorItemViewCreator.INSTANCE);
        id_helper2.setBinder(new CustomColorTabBinder(idPhotoEditActivity2));
        // CustomColorItem rows use a separate layout and binder; the kind field of each item
        // decides whether it acts as the origin-photo entry or the custom-color entry.
        init.items.add(new ItemDescriptor(CustomColorItem.class.getName(), com.pelnerix.etool.R.layout.item_photo_color_custom, init.items.size() + 1, 1, id_helper2));

        // Spacing is applied after both types are registered, and its value is converted from 10dp
        // to pixels.
        SpacingKt.spacing(init, CommonUtils.dpToPxInt(10));

        return kotlin.Unit.INSTANCE;
    }

    public ColorListInitializer(IdPhotoEditActivity idPhotoEditActivity) {
        super(1);
        this.activity = idPhotoEditActivity;
    }
}
