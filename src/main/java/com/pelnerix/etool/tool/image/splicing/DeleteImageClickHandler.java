/*
 * Removes one image from the splicing screen's data source when its delete control is clicked.
 * Once no images remain, it hides the image list and the create button. The handler holds the
 * activity and the item it was built for, ignores its own argument, and returns Unit.
 */
package com.pelnerix.etool.tool.image.splicing;

import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import app.pdf.ImageItem;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.observer.ViewUtils;

public final class DeleteImageClickHandler extends Lambda implements Function1 {
    public final ImageItem image;
    public final ImageSplicingActivity activity;

    @Override // eb.Function1
    public Object invoke(Object obj) {
        ImageSplicingActivity.getImageHolder(this.activity).dataSource.remove(this.image);
        // This is checked after the removal, so deleting the last image hides both views. A later
        // selection handled by ImageSelectionHandler makes them visible again.
        if (ImageSplicingActivity.getImageHolder(this.activity).dataSource.isEmpty()) {
            RecyclerView recyclerView = this.activity.getBinding().recyclerView;
            ViewUtils.makeGone(recyclerView);
            Button button = this.activity.getBinding().btnCreate;
            ViewUtils.makeGone(button);
        }
        return Unit.INSTANCE;
    }

    public DeleteImageClickHandler(ImageSplicingActivity imageSplicingActivity, ImageItem imageItem) {
        super(1);
        this.activity = imageSplicingActivity;
        this.image = imageItem;
    }
}
