/*
 * An accessibility service that publishes its running instance through a static field and offers a
 * depth-first collector of window nodes. The field is set when the service connects and again on
 * every accessibility event. It is cleared in onDestroy, so code reading instance gets null once
 * the service is destroyed. Reading the active window's root is wrapped so that any exception is
 * logged and yields null instead of propagating.
 */
package com.pelnerix.etool.tool.auxiliary;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.logging.ETool;

public final class AuxiliaryAccessibilityService extends AccessibilityService {
    /**
     * It is null before the first connection and after destroy, so every reader has to check for
     * null.
     */
    public static AuxiliaryAccessibilityService instance;

    // Adds the node and, depth first, all of its descendants to the list.
    public final void collectNodes(AccessibilityNodeInfo accessibilityNodeInfo, List<AccessibilityNodeInfo> list) {
        list.add(accessibilityNodeInfo);
        if (accessibilityNodeInfo.getChildCount() == 0) {
            return;
        }

        int childCount = accessibilityNodeInfo.getChildCount();
        AccessibilityNodeInfo childNode = null;
        // Children are visited by index from 0 to childCount - 1, and the recursion goes as deep
        // as the node tree.
        if (childCount > 0) {
            int i = 0;
            while (true) {
                int next = i + 1;
                childNode = accessibilityNodeInfo.getChild(i);
                // A null child is skipped and the walk goes on with the next one.
                if (childNode != null) {
                    collectNodes(childNode, list);
                }
                if (next >= childCount) {
                    break;
                }
                i = next;
            }
        }
    }

    @Override
    public AccessibilityNodeInfo getRootInActiveWindow() {
        AccessibilityNodeInfo rootInActiveWindow = null;
        try {
            return super.getRootInActiveWindow();
        } catch (Exception e) {
            ETool.INSTANCE.logError(e);
            return rootInActiveWindow;
        }
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        instance = this;
    }

    @Override
    public void onDestroy() {
        instance = null;
        super.onDestroy();
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public void onServiceConnected() {
        super.onServiceConnected();
        instance = this;
    }
}
