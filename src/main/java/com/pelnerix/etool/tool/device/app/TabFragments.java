/*
 * Builds the two AppListFragment pages for the app list pager, as a shared stateless Function0
 * behind the activity's lazy fragment list. Each call creates new fragments, each carrying an int
 * "type" argument that equals its index, so the pages line up with tab 0 for user apps and tab 1
 * for system apps.
 */
package com.pelnerix.etool.tool.device.app;

import android.os.Bundle;

import app.dialog.AppListFragment;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TabFragments extends Lambda<List<AppListFragment>> implements Function0<List<AppListFragment>> {

    public static final TabFragments INSTANCE = new TabFragments();

    public TabFragments() {
        super(0);
    }

    @Override
    public List<AppListFragment> invoke() {
        AppListFragment[] fragments = new AppListFragment[2];
        AppListFragment userFragment = new AppListFragment();
        Bundle userArguments = new Bundle();
        // The key "type" must match the name the fragment reads its argument under.
        userArguments.putInt("type", 0);
        userFragment.setArguments(userArguments);
        fragments[0] = userFragment;
        AppListFragment systemFragment = new AppListFragment();
        Bundle systemArguments = new Bundle();
        systemArguments.putInt("type", 1);
        systemFragment.setArguments(systemArguments);
        fragments[1] = systemFragment;
        return kotlin.collections.CollectionsKt.listOf(fragments);
    }
}
