/*
 * Handles a list of picked image uris for the splicing screen. It always shows the image list. A
 * selection of more than nine images is rejected with a toast on the currently tracked activity
 * and leaves the data source unchanged. Otherwise each uri is wrapped in an ImageItem with a key
 * from the data source, all items are appended in one call, and the create button is shown.
 */
package com.pelnerix.etool.tool.image.splicing;

import android.net.Uri;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;

import kotlin.jvm.functions.Function1;

import app.pdf.ImageItem;

import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Lambda;

import app.util2.CommonUtils;
import app.util2.ToastShowJob;

import datasource.BaseDataSource;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import app.base.BaseActivity;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import app.observer.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ImageSelectionHandler extends Lambda implements Function1 {
    public final ImageSplicingActivity activity;

    @Override // eb.Function1
    public Object invoke(Object obj) {
        List list = (List) obj;
        ImageSplicingActivity imageSplicingActivity = this.activity;
        RecyclerView recyclerView = imageSplicingActivity.getBinding().recyclerView;
        // This runs before the size check, so the list becomes visible even when the selection is
        // rejected.
        ViewUtils.makeVisible(recyclerView);
        // The limit applies to this selection alone, not to images already in the list. Ten picks
        // are rejected, while nine picks are added even if the list already holds some.
        if (list.size() > 9) {
            String message = CommonUtils.getString(R.string.max_image_num, null, 2);
            boolean hasMessage = true;
            // The toast is shown only when the resource string is non-empty.
            if (!(message.length() > 0)) {
                hasMessage = false;
            }
            if (hasMessage) {
                BaseActivity currentBaseActivity = ActivityTracker.INSTANCE.currentBaseActivity();
                // If no BaseActivity is tracked, the toast is dropped without any other signal.
                if (currentBaseActivity != null) {
                    CoroutineDispatcher dispatcher = MainDispatcherLoader.dispatcher;
                    // The toast job is launched on the main dispatcher in the tracked activity's
                    // scope, so it runs on the UI thread.
                    BuildersKt.launch(currentBaseActivity, MainDispatcherLoader.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new ToastShowJob(currentBaseActivity, message, null));
                }
            }
        } else {
            BaseDataSource baseDataSource = ImageSplicingActivity.getImageHolder(this.activity).dataSource;
            ImageSplicingActivity imageSplicingActivity2 = this.activity;
            // For a List, collectionSizeOrDefault returns its size, so the output list is
            // pre-sized to match the input; 10 is only the fallback for non-collections.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator it = list.iterator();
            while (it.hasNext()) {
                // nextItemKey is called once per uri, in list order, so each new item gets its own
                // key before any item is added.
                arrayList.add(new ImageItem(ImageSplicingActivity.getImageHolder(imageSplicingActivity2).dataSource.nextItemKey(), (Uri) it.next()));
            }
            baseDataSource.addItems(arrayList);
            Button button = this.activity.getBinding().btnCreate;
            ViewUtils.makeVisible(button);
        }
        return Unit.INSTANCE;
    }

    public ImageSelectionHandler(ImageSplicingActivity imageSplicingActivity) {
        super(1);
        this.activity = imageSplicingActivity;
    }
}
