package app.ui;

import androidx.lifecycle.ViewModel;

import com.pelnerix.etool.base.data.entity.ToolInfo;
import com.pelnerix.etool.base.data.entity.ToolListResponse;
import com.pelnerix.etool.base.manager.ToolManager;

import datasource.BaseDataSource;

import eb.p_2;

import event.EventBus;
import event.FavoriteEvent;

import list.entity.EntityBase;

import ob.l_2;

import sa.j_2;

import tb.c_2;
import tb.i_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

public final class FavouriteViewModel extends ViewModel {
    /**
     * Unfiltered favourites that the search filters; the displayed list lives in
     * favouriteSelection.
     */
    public final ArrayList<ToolInfo> favourites = new ArrayList<>();
    public final sa.c_2 manager$delegate = c2.d_2.f(ManagerProvider.instance);
    public final BaseDataSource favouriteSelection = new BaseDataSource(null);
    public final BaseDataSource pinnedSelection = new BaseDataSource(null);

    public FavouriteViewModel() {
        // All three event subscriptions are bound to this view model's scope and end when it is
        // cleared.
        c_2 toolUpdates = androidx.lifecycle.f_2.a(EventBus.toolUpdated);
        // Marks an updated tool in both lists with the "dot" payload
        @ya.e_2(c = "com.pelnerix.etool.content.module.favourite.FavouriteViewModel$1", f = "FavouriteViewModel.kt", l = {}, m = "invokeSuspend")
        final class OnToolUpdated extends ya.h_2 implements p_2 {
            public Object tool;

            @Override
            public Object g(Object o1, Object o2) {
                ToolInfo info = (ToolInfo) o1;
                wa.d_2 continuation = (wa.d_2) o2;
                OnToolUpdated action = new OnToolUpdated(continuation);
                action.tool = info;
                j_2 unit = j_2.a;
                action.m(unit);
                return unit;
            }

            @Override
            public final Object m(Object o) {
                c.f_2.i0(o);
                ToolInfo info = (ToolInfo) this.tool;
                BaseDataSource selection = FavouriteViewModel.this.favouriteSelection;
                v.d_2.i(info, "it");
                // Same tool is flagged in both lists so either view shows the marker.
                selection.notifyChanged(info, "dot");
                FavouriteViewModel.this.pinnedSelection.notifyChanged(info, "dot");
                return j_2.a;
            }

            public OnToolUpdated(wa.d_2<? super OnToolUpdated> continuation) {
                super(2, (wa.d_2) continuation);
            }

            @Override
            public final wa.d_2<j_2> i(Object value, wa.d_2<?> continuation) {
                OnToolUpdated action = new OnToolUpdated((wa.d_2) continuation);
                action.tool = value;
                return (wa.d_2<j_2>) (wa.d_2) action;
            }
        }
        OnToolUpdated onToolUpdated = new OnToolUpdated(null);
        fb.e_2.p(new i_2(toolUpdates, onToolUpdated), c.b_2.r(this));
        Objects.requireNonNull((ToolManager) this.manager$delegate.getValue());
        c_2 toolLists = androidx.lifecycle.f_2.a(ToolManager.toolListResponseLive);
        // Reloads the favourites whenever the tool list changes
        @ya.e_2(c = "com.pelnerix.etool.content.module.favourite.FavouriteViewModel$2", f = "FavouriteViewModel.kt", l = {}, m = "invokeSuspend")
        final class OnToolListChanged extends ya.h_2 implements p_2 {
            @Override
            public Object g(Object o1, Object o2) {
                ToolListResponse response = (ToolListResponse) o1;
                wa.d_2 continuation = (wa.d_2) o2;
                OnToolListChanged action = new OnToolListChanged(continuation);
                j_2 unit = j_2.a;
                action.m(unit);
                return unit;
            }

            @Override
            public final Object m(Object o) {
                c.f_2.i0(o);
                FavouriteViewModel viewModel = FavouriteViewModel.this;
                Objects.requireNonNull(viewModel);
                // Reload is started as a separate coroutine rather than run inline in the
                // collector.
                fb.e_2.o(c.b_2.r(viewModel), null, 0, new RefreshFavourites(viewModel, null), 3, null);
                return j_2.a;
            }

            public OnToolListChanged(wa.d_2<? super OnToolListChanged> continuation) {
                super(2, (wa.d_2) continuation);
            }

            @Override
            public final wa.d_2<j_2> i(Object value, wa.d_2<?> continuation) {
                return (wa.d_2<j_2>) (wa.d_2) new OnToolListChanged((wa.d_2) continuation);
            }
        }
        OnToolListChanged onToolListChanged = new OnToolListChanged(null);
        fb.e_2.p(new i_2(toolLists, onToolListChanged), c.b_2.r(this));
        c_2 favouriteEvents = androidx.lifecycle.f_2.a(EventBus.favouriteChanged);
        // Adds or removes a tool from the lists when its favourite state changes
        @ya.e_2(c = "com.pelnerix.etool.content.module.favourite.FavouriteViewModel$3", f = "FavouriteViewModel.kt", l = {}, m = "invokeSuspend")
        final class OnFavouriteChanged extends ya.h_2 implements p_2 {
            public Object value;

            @Override
            public Object g(Object o1, Object o2) {
                FavoriteEvent favoriteEvent = (FavoriteEvent) o1;
                wa.d_2 continuation = (wa.d_2) o2;
                OnFavouriteChanged action = new OnFavouriteChanged(continuation);
                action.value = favoriteEvent;
                j_2 unit = j_2.a;
                action.m(unit);
                return unit;
            }

            @Override
            public final Object m(Object o) {
                c.f_2.i0(o);
                FavoriteEvent favoriteEvent = (FavoriteEvent) this.value;
                // Unfavouriting removes the tool from both lists and from the stored favourites,
                // each only when present.
                if (!favoriteEvent.favourite) {
                    EntityBase found = FavouriteViewModel.this.favouriteSelection.find(new ToolIdMatcherFavourite(favoriteEvent));
                    if (found != null) {
                        FavouriteViewModel.this.favouriteSelection.remove(found);
                    }
                    EntityBase pinned = FavouriteViewModel.this.pinnedSelection.find(new ToolIdMatcherPinned(favoriteEvent));
                    if (pinned != null) {
                        FavouriteViewModel.this.pinnedSelection.remove(pinned);
                    }
                    // Find the stored favourite with the same id
                    Iterator<ToolInfo> iterator = FavouriteViewModel.this.favourites.iterator();
                    Object candidate;
                    // Linear search for the first stored tool with the event's id; candidate is
                    // null if none matches.
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                    } while (((ToolInfo) candidate).getId() != favoriteEvent.tool.getId());
                    ToolInfo info = (ToolInfo) candidate;
                    if (info != null) {
                        // Only the first matching entry is removed; duplicates with the same id
                        // stay.
                        FavouriteViewModel.this.favourites.remove(info);
                    }
                } else {
                    // Favouriting inserts at the top, skipped when already contained so repeated
                    // events add no duplicates.
                    if (!FavouriteViewModel.this.favouriteSelection.contains(favoriteEvent.tool)) {
                        FavouriteViewModel.this.favouriteSelection.add(0, favoriteEvent.tool);
                    }
                    if (!FavouriteViewModel.this.pinnedSelection.contains(favoriteEvent.tool)) {
                        FavouriteViewModel.this.pinnedSelection.add(0, favoriteEvent.tool);
                    }
                }
                return j_2.a;
            }

            public OnFavouriteChanged(wa.d_2<? super OnFavouriteChanged> continuation) {
                super(2, (wa.d_2) continuation);
            }

            @Override
            public final wa.d_2<j_2> i(Object value, wa.d_2<?> continuation) {
                OnFavouriteChanged action = new OnFavouriteChanged((wa.d_2) continuation);
                action.value = value;
                return (wa.d_2<j_2>) (wa.d_2) action;
            }
        }
        OnFavouriteChanged onFavouriteChanged = new OnFavouriteChanged(null);
        fb.e_2.p(new i_2(favouriteEvents, onFavouriteChanged), c.b_2.r(this));
    }

    /**
     * Empty query shows every favourite; otherwise filters by name containing the query, ignoring
     * case.
     */
    public final void searchFunction(String str) {
        ArrayList<ToolInfo> list;
        if (str.length() == 0) {
            list = this.favourites;
        } else {
            ArrayList<ToolInfo> arrayList = this.favourites;
            list = new ArrayList<>();
            for (ToolInfo tool : arrayList) {
                String name = tool.getName();
                // Names lowercase with ROOT but the query with the default locale, so case-folded
                // forms can differ in some locales.
                Locale locale = Locale.ROOT;
                v.d_2.i(locale, "ROOT");
                String lowerCase = name.toLowerCase(locale);
                v.d_2.i(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                Locale locale2 = Locale.getDefault();
                v.d_2.i(locale2, "getDefault()");
                String lowerCase2 = str.toLowerCase(locale2);
                v.d_2.i(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
                if (l_2.D(lowerCase, lowerCase2, false, 2)) {
                    list.add(tool);
                }
            }
        }
        // Empty query hands the stored list itself to the selection, not a copy.
        this.favouriteSelection.setData(list);
    }
}
