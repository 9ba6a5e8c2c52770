package com.pelnerix.etool.tool.image.reverse;

import android.net.Uri;

import fb.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the Uri picked by the image chooser and starts loading it for the reverse tool.
 */
public final class ReverseUriHandler extends Lambda implements Function1 {
    public final TordeVexActivity activity;

    @Override
    public Object invoke(Object it) {
        Uri it2 = (Uri) it;
        TordeVexActivity tordeVexActivity = this.activity;
        // Loading runs as a coroutine tied to the activity, so the click thread returns at once.
        e_2.o(tordeVexActivity, null, 0, new LoadReverseImageCoroutine(tordeVexActivity, it2, null), 3, null);
        Unit unit = Unit.INSTANCE;
        return unit;
    }

    public ReverseUriHandler(TordeVexActivity activity) {
        super(1);
        this.activity = activity;
    }
}
