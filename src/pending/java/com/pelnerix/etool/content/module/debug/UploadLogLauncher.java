/*
 * Keeps a page and its log text view. Each time the launcher is invoked, both go into a new
 * UploadLogTask, which is handed to e_2.o along with the page.
 */
package com.pelnerix.etool.content.module.debug;

import android.widget.TextView;

import fb.e_2;
import fb.j_2;

// 在页面作用域中启动上传日志任务
public final class UploadLogLauncher extends j_2 implements eb.a_2 {
    public final UploadLogActivity activity;
    public final TextView logView;

    public UploadLogLauncher(UploadLogActivity activity, TextView logView) {
        super(0);
        this.activity = activity;
        this.logView = logView;
    }

    @Override
    public Object invoke() {
        // A new task is built on every call, so repeated invocations do not share one task object.
        e_2.o(activity, null, 0, new UploadLogTask(activity, logView, null), 3, null);
        return sa.j_2.a;
    }
}
