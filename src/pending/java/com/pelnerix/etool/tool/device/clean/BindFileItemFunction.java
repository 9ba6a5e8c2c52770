/*
 * Binds one FileEntity to a list row's FileItemBinding. It derives the file name and suffix from
 * the path, shows the selection state, the size in megabytes and the full path, then picks a
 * thumbnail by how the path ends. apk files and other non-media files get a rounded solid-colour
 * tile with a text label, while video and image files get a rounded thumbnail loaded through Coil
 * with video-frame fetchers. Tapping the select area toggles selection through ToggleSelectAction,
 * and tapping the row opens the open-file dialog.
 */
package com.pelnerix.etool.tool.device.clean;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.clean.task.FileEntity;
import app.observer.ViewUtils;
import app.util2.CommonUtils;
import app.util2.ViewClickUtils;

import coil.Coil;
import coil.ComponentRegistry;
import coil.ImageLoader;
import coil.fetch.VideoFrameFileFetcher;
import coil.fetch.VideoFrameUriFetcher;
import coil.request.ImageRequest;
import coil.transform.RoundedCornersTransformation;
import coil.transform.Transformation;

import com.pelnerix.etool.R;

import databinding.FileItemBinding;

import java.io.File;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class BindFileItemFunction extends Lambda implements Function3 {

public final CleanBigFileActivity activity;

public BindFileItemFunction(CleanBigFileActivity activity) {super(3);

this.activity=activity;
}

@Override
public Object invoke(Object o0,Object o1,Object o2) {((Number) o0).intValue();FileEntity data = (FileEntity) o1;
FileItemBinding binding = (FileItemBinding) o2;
Intrinsics.checkNotNullParameter(data, "data");
Intrinsics.checkNotNullParameter(binding, "binding");
// The name is the text after the last slash, so "/sdcard/a/b.mp4" gives "b.mp4".
String fileName = CollectionsKt.lastOrNull(StringsKt.split(data.getPath(), new String[]{"/"}, false, 0));
String suffix;
if(fileName == null) {
suffix = null;
} else {
// The suffix is the text after the last dot; a name with no dot yields the whole name, so "README"
// gives "README", while "clip.tar.gz" gives "gz".
suffix = CollectionsKt.lastOrNull(StringsKt.split(fileName, new String[]{"."}, false, 0));
}
TextView tvType = binding.tvType;
// The type label is hidden when the suffix is missing or empty, as for a path ending in a dot or a
// slash.
if(suffix == null || suffix.length() == 0) {
ViewUtils.hide(tvType);
} else {
ViewUtils.show(tvType);
binding.tvType.setText(suffix);
}
binding.cbSelect.setSelected(data.getSelected());
TextView textView = binding.tvName;
String name = CollectionsKt.lastOrNull(StringsKt.split(data.getPath(), new String[]{"/"}, false, 0));
// A null name is shown as the literal text "null".
textView.setText(name == null ? "null" : name);
String path = data.getPath();
// The size is read from disk on every bind, not from the entity, and a missing file reads as 0
// bytes; dividing by 1048576 turns bytes into megabytes, so 1572864 bytes gives 1.5 before
// roundFloat with 2 is applied.
float sizeMb = CommonUtils.roundFloat(new File(path).length() / 1048576f, 2);
binding.tvInfo.setText(sizeMb + "MB  " + data.getPath());
LinearLayout layoutSelect = binding.layoutSelect;
// The click handler captures this data item, so it is set again on each bind to match the row's
// current item.
ViewClickUtils.setOnClick(layoutSelect, new ToggleSelectAction(data, activity));
// ivFile is shown and tvTypeImg hidden before branching, so each branch starts from the same state
// whatever the row showed before.
ViewUtils.show(binding.ivFile);
ViewUtils.hide(binding.tvTypeImg);
// Endings are matched case-sensitively and without a dot, so "a.APK" falls to the generic branch,
// and any path ending in the letters apk takes this one.
if(StringsKt.endsWith(data.getPath(), "apk", false)) {
ImageView ivFile = binding.ivFile;
// A solid colour drawable is loaded as the image so the tile gets the same rounded corners as real
// thumbnails; the 10 dp radius is converted to pixels and used for all four corners.
ColorDrawable drawable = new ColorDrawable(Color.parseColor("#4CDB69"));
ImageLoader imageLoader = Coil.imageLoader(ivFile.getContext());
Context context = ivFile.getContext();
Intrinsics.checkNotNullExpressionValue(context, "context");
ImageRequest.Builder builder = new ImageRequest.Builder(context);
builder.data(drawable);
builder.target(ivFile);
Transformation[] arrayOfTransformation1 = new Transformation[1];
float f = CommonUtils.dpToPx(10.0f);
Transformation roundedCornersTransform2 = new RoundedCornersTransformation(f, f, f, f);
arrayOfTransformation1[0] = roundedCornersTransform2;
builder.transformations(arrayOfTransformation1);
imageLoader.enqueue(builder.build());
ViewUtils.show(binding.tvTypeImg);
binding.tvTypeImg.setText(R.string.apk);
} else if(!StringsKt.endsWith(data.getPath(), "mp4", false) && !StringsKt.endsWith(data.getPath(), "mov", false) && !StringsKt.endsWith(data.getPath(), "jpeg", false) && !StringsKt.endsWith(data.getPath(), "jpg", false) && !StringsKt.endsWith(data.getPath(), "png", false)) {
ImageView ivFile2 = binding.ivFile;
ColorDrawable drawable2 = new ColorDrawable(Color.parseColor("#00B4FF"));
ImageLoader imageLoader2 = Coil.imageLoader(ivFile2.getContext());
Context context2 = ivFile2.getContext();
Intrinsics.checkNotNullExpressionValue(context2, "context");
ImageRequest.Builder builder2 = new ImageRequest.Builder(context2);
builder2.data(drawable2);
builder2.target(ivFile2);
Transformation[] arrayOfTransformation2 = new Transformation[1];
float f2 = CommonUtils.dpToPx(10.0f);
Transformation roundedCornersTransform = new RoundedCornersTransformation(f2, f2, f2, f2);
arrayOfTransformation2[0] = roundedCornersTransform;
builder2.transformations(arrayOfTransformation2);
imageLoader2.enqueue(builder2.build());
ViewUtils.show(binding.tvTypeImg);
binding.tvTypeImg.setText(suffix);
} else {
ViewUtils.hide(binding.tvTypeImg);
// Video and image files get a loader that can decode video frames from files and uris
ImageLoader.Builder loaderBuilder = new ImageLoader.Builder((Context) activity);
ComponentRegistry.Builder registryBuilder = new ComponentRegistry.Builder();
registryBuilder.add(new VideoFrameFileFetcher((Context) activity), File.class);
registryBuilder.add(new VideoFrameUriFetcher((Context) activity), Uri.class);
loaderBuilder.componentRegistry(registryBuilder.build());
ImageLoader videoImageLoader = loaderBuilder.build();
ImageView ivFile3 = binding.ivFile;
File videoData = new File(data.getPath());
Context context3 = ivFile3.getContext();
Intrinsics.checkNotNullExpressionValue(context3, "context");
ImageRequest.Builder videoBuilder = new ImageRequest.Builder(context3);
// The request data is a File, so the File fetcher applies; the placeholder stays until the frame
// or image has loaded.
videoBuilder.data(videoData);
videoBuilder.target(ivFile3);
videoBuilder.placeholder(R.drawable.shape_round_clean);
Transformation[] arrayOfTransformation3 = new Transformation[1];
float f3 = CommonUtils.dpToPx(10.0f);
Transformation roundedCornersTransform3 = new RoundedCornersTransformation(f3, f3, f3, f3);
arrayOfTransformation3[0] = roundedCornersTransform3;
videoBuilder.transformations(arrayOfTransformation3);
videoImageLoader.enqueue(videoBuilder.build());
}
ConstraintLayout root = binding.getRoot();
// Tapping anywhere on the row opens the open-file dialog for this item.
ViewClickUtils.setOnClick(root, new ShowFileOpenDialogAction(activity, data));return Unit.INSTANCE;
}

}
