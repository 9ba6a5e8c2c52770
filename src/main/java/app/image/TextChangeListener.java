/*
 * Callback for edits to the content text. It rebuilds the style only when the text differs from
 * the activity's cached copy.
 */
package app.image;

import com.pelnerix.etool.tool.image.text2Image.Text2ImageActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

/**
 * 文字内容变化回调。
 */
public final class TextChangeListener extends Lambda<Unit> implements Function1<String, Unit> {
    public final Text2ImageActivity activity;

    public TextChangeListener(Text2ImageActivity text2ImageActivity) {
        super(1);
        this.activity = text2ImageActivity;
    }

    public Unit invoke(String str) {
        String text = str;
        Intrinsics.checkNotNullParameter(text, "it");
        // This comparison skips repeated notifications: sending "abc" after "abc" does nothing,
        // while "abd" updates cachedText and rebuilds the style.
        if (!Intrinsics.areEqual(text, this.activity.cachedText)) {
            this.activity.cachedText = text;
            this.activity.applyTextStyle();
        }
        return Unit.INSTANCE;
    }
}
