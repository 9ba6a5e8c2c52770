/*
 * Handles a tap on a row's delete icon in the image-to-PDF list. The bound ImageItem is removed
 * from both the activity's item adapter and its image adapter. Once the item adapter holds
 * nothing, the list and the create button are hidden. One instance is built for each bound row,
 * holding that row's item and the activity.
 */
package com.pelnerix.etool.office.word;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.pdf.ImageItem;

import kotlin.jvm.internal.Lambda;

import app.observer.ViewUtils;

public final class ImageDeleteClickListener extends Lambda implements Function1 {
    public final ImageItem item;
    public final Image2PdfActivity activity;

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        Image2PdfActivity.getItemAdapter(this.activity).removeItem(this.item);
        Image2PdfActivity.getImgAdapter(this.activity).removeItem(this.item);
        // Only the item adapter is checked here. With the last row gone there is nothing to
        // convert, so the create button is hidden along with the list.
        if (Image2PdfActivity.getItemAdapter(this.activity).isEmpty()) {
            RecyclerView recyclerView = this.activity.getBinding().recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "this@Image2PdfActivity.binding.recyclerView");
            ViewUtils.makeGone(recyclerView);
            Button button = this.activity.getBinding().btnCreate;
            Intrinsics.checkNotNullExpressionValue(button, "this@Image2PdfActivity.binding.btnCreate");
            ViewUtils.makeGone(button);
        }
        return Unit.INSTANCE;
    }

    public ImageDeleteClickListener(Image2PdfActivity image2PdfActivity, ImageItem imageItem) {
        super(1);
        this.activity = image2PdfActivity;
        this.item = imageItem;
    }
}
