/*
 * Registers a floating-window tool screen under its route path and sets its title. It reports the
 * tool id looked up from that path, and tool type 0; any other behavior comes from the
 * FloatViewActivity base class.
 */
package com.pelnerix.etool.tool.auxiliary.extractor;

import android.annotation.SuppressLint;
import android.os.Bundle;

import app.floating.FloatViewActivity;

import com.pelnerix.enavigation.api.anno.HostAndPathAnno;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ToolManager;

// 获取屏幕文本
@HostAndPathAnno(hostAndPath = "tool_auxiliary/get_screen_text")
public final class GetScreenTextActivity extends FloatViewActivity {

    /**
     * Looked up once per instance with the same path string as the annotation above, so the id
     * follows that route.
     */
    public final int screenId = ToolManager.INSTANCE.getIdByPath("tool_auxiliary/get_screen_text");

    @Override
    public int getToolId() {
        return screenId;
    }

    @Override
    public int getToolType() {
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.get_screen_text));
    }
}
