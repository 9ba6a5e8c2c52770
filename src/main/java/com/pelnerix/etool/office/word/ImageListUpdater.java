/*
 * Fills the image-to-PDF screen from a chosen list of image URIs. The list is made visible, each
 * adapter gets fresh ImageItems for every URI, and the create button is shown. The item adapter
 * and the image adapter are filled in two separate passes. Each pass draws IDs from its own
 * adapter's nextItemId, so the two lists hold distinct ImageItem objects for the same URIs in the
 * same order.
 */
package com.pelnerix.etool.office.word;

import android.net.Uri;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import datasource.BaseDataSource;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import app.pdf.ImageItem;

import kotlin.jvm.internal.Lambda;

import app.observer.ViewUtils;

public final class ImageListUpdater extends Lambda implements Function1 {
    public final Image2PdfActivity activity;

    @Override
    public Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "images");
        Image2PdfActivity image2PdfActivity = this.activity;
        int index = Image2PdfActivity.DEFAULT_INDEX;
        RecyclerView recyclerView = image2PdfActivity.getBinding().recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        ViewUtils.makeVisible(recyclerView);
        BaseDataSource itemAdapter = Image2PdfActivity.getItemAdapter(this.activity);
        Image2PdfActivity itemActivity = this.activity;
        // collectionSizeOrDefault uses the list size as the initial capacity, and falls back to 10
        // only for an iterable that is not a Collection.
        ArrayList itemList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Uri uri : (Iterable<Uri>) list) {
            itemList.add(new ImageItem(Image2PdfActivity.getItemAdapter(itemActivity).nextItemId(), uri));
        }
        // The whole new list is handed over at once. For example, three URIs yield three items
        // whose IDs come from three successive nextItemId calls.
        itemAdapter.setItems(itemList);
        BaseDataSource imgAdapter = Image2PdfActivity.getImgAdapter(this.activity);
        Image2PdfActivity imgActivity = this.activity;
        ArrayList imgList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Uri uri : (Iterable<Uri>) list) {
            imgList.add(new ImageItem(Image2PdfActivity.getImgAdapter(imgActivity).nextItemId(), uri));
        }
        imgAdapter.setItems(imgList);
        Button button = this.activity.getBinding().btnCreate;
        Intrinsics.checkNotNullExpressionValue(button, "binding.btnCreate");
        // An empty input still shows the list and the button, with both adapters set to empty
        // lists.
        ViewUtils.makeVisible(button);
        return Unit.INSTANCE;
    }

    public ImageListUpdater(Image2PdfActivity image2PdfActivity) {
        super(1);
        this.activity = image2PdfActivity;
    }
}
