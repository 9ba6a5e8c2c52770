/*
 * Handles an HTTP result for the edit activity. On success with a non-empty image URL in the
 * payload, it stores that URL in statusText; any other outcome leaves statusText unchanged.
 */
package com.pelnerix.etool.office.photo;

import com.pelnerix.etool.base.data.api.HttpResult;
import com.pelnerix.etool.base.data.entity.ImageResponse;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class IdPhotoUrlHandler extends Lambda implements Function1 {
    public final IdPhotoEditActivity activity;

    public IdPhotoUrlHandler(IdPhotoEditActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object result) {
        HttpResult res = (HttpResult) result;
        ImageResponse data = (ImageResponse) res.getData();
        // Read before the success check; a null payload simply yields a null url.
        String url = data == null ? null : data.getUrl();
        if (res.isSuccess()) {
            boolean hasUrl = url != null && url.length() != 0;
            if (hasUrl) {
                activity.statusText = url;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
