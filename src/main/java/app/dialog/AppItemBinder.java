/*
 * Fills one app row from an AppInfo. It wires the row click to the supplied callback, shows the
 * tech tags that apply, loads the icon with rounded corners through Coil, and writes the version,
 * package, size and install-time text. AppListFragment registers one instance as the binder for
 * the item_app_info layout, and the adapter calls invoke with position, item and binding on each
 * bind. The position is unboxed but not used.
 */
package app.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnerix.etool.base.data.entity.AppInfo;

import app.observer.ViewUtils;
import app.util2.CommonUtils;
import app.util2.DateFormatter;
import app.util2.ViewClickUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import itembinding.ItemAppInfoBinding;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AppItemBinder extends Lambda implements Function3 {
    /**
     * Receives the row's AppInfo on click; AppListFragment passes an AppClickHandler here.
     */
    public final Function1<AppInfo, Unit> onItemClick;

    @Override
    public Object invoke(Object position, Object item, Object viewBinding) {
        ((Number) position).intValue();
        AppInfo data = (AppInfo) item;
        ItemAppInfoBinding binding = (ItemAppInfoBinding) viewBinding;
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(binding, "binding");
        ConstraintLayout root = binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        Function1<AppInfo, Unit> onItemClick = this.onItemClick;
        // Each bind attaches a new listener that captures this row's data, so a recycled row
        // reports the app it now shows rather than the one it showed before.
        ViewClickUtils.setClickWithDelay(root, 0L, new AppInfoClickListener(onItemClick, data), 1);
        // A GradientDrawable with no colour, sized 5 dp wide, spaces the tag views apart;
        // SHOW_DIVIDER_MIDDLE puts it only between children, never at the ends.
        GradientDrawable divider = new GradientDrawable();
        divider.setSize(CommonUtils.dpToPxInt(5), 1);
        binding.tlTags.setDividerDrawable(divider);
        binding.tlTags.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        binding.tvApiLevel.setText(Intrinsics.stringPlus("API ", Integer.valueOf(data.getApiLevel())));
        binding.tvArc.setText(data.getArc());
        TextView tvKotlin = binding.tvKotlin;
        Intrinsics.checkNotNullExpressionValue(tvKotlin, "binding.tvKotlin");
        // Each tag is shown when getAppTechType() contains its label, so one app can show several
        // tags at once.
        ViewUtils.setVisible(tvKotlin, data.getAppTechType().contains("Kotlin"));
        TextView tvFlutter = binding.tvFlutter;
        Intrinsics.checkNotNullExpressionValue(tvFlutter, "binding.tvFlutter");
        ViewUtils.setVisible(tvFlutter, data.getAppTechType().contains("Flutter"));
        TextView tvRectNative = binding.tvRectNative;
        Intrinsics.checkNotNullExpressionValue(tvRectNative, "binding.tvRectNative");
        ViewUtils.setVisible(tvRectNative, data.getAppTechType().contains("RectNative"));
        binding.tvName.setText(data.getName());
        ImageView ivAppIcon = binding.ivAppIcon;
        Intrinsics.checkNotNullExpressionValue(ivAppIcon, "binding.ivAppIcon");
        // The icon is already a Drawable held in AppInfo, so Coil gets it as request data and
        // needs no fetch from a path or URL.
        Drawable appIcon = data.getAppIcon();
        coil.ImageLoader imageLoader = imaging.ImageLoaders.getImageLoader(ivAppIcon, "fun ImageView.load(\n    \u2026le, imageLoader, builder)");
        Context context = ivAppIcon.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(context);
        requestBuilder.data(appIcon);
        requestBuilder.target(ivAppIcon);
        coil.transform.Transformation[] transformations = new coil.transform.Transformation[1];
        float radius = CommonUtils.dpToPx(10.0F);
        // A radius of 10 dp, converted to pixels, is applied equally to all four corners.
        transformations[0] = new coil.transform.RoundedCornersTransformation(radius, radius, radius, radius);
        requestBuilder.transformations(transformations);
        // enqueue loads asynchronously into the target ImageView, so the icon may appear after the
        // text fields are set.
        imageLoader.enqueue(requestBuilder.build());
        binding.tvVersionName.setText(Intrinsics.stringPlus("v", data.getVersionName()));
        // Each label comes from a string resource, joined to its value with a full-width colon.
        binding.tvPackageName.setText(CommonUtils.getString(com.pelnerix.etool.R.string.package_name, null, 2) + "：" + data.getPackageName());
        // The size is followed by "M" and four spaces, then the first-install time formatted as
        // year/month/day with 24-hour clock time.
        binding.tvSize.setText(CommonUtils.getString(com.pelnerix.etool.R.string.size, null, 2) + "：" + data.getPackageSize() + "M    "
                + CommonUtils.getString(com.pelnerix.etool.R.string.install_time, null, 2) + "："
                + DateFormatter.INSTANCE.formatTime(data.getFirstInstalledTime(), "yyyy/MM/dd HH:mm:ss"));
        return Unit.INSTANCE;
    }

    public AppItemBinder(Function1<? super AppInfo, Unit> onItemClick) {
        super(3);
        this.onItemClick = (Function1<AppInfo, Unit>) onItemClick;
    }
}
