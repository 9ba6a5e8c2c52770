/*
 * Keeps the user's favourite tools in a plain list and in two selection sources, and keeps them in
 * step with app-wide events. The constructor subscribes three handlers in viewModelScope. A
 * selected tool is rebound with the "dot" payload in both sources. A new tool list response
 * launches RefreshFavourites. A favourite event either removes the tool by id from both sources
 * and the list, or puts it at the top of both sources. searchFunction filters the plain list by
 * name and replaces only favouriteSelection's items, so pinnedSelection is never filtered.
 */
package app.ui;

import androidx.lifecycle.ViewModel;

import com.pelnerix.etool.base.data.entity.ToolInfo;
import com.pelnerix.etool.base.data.entity.ToolListResponse;
import com.pelnerix.etool.base.manager.ToolManager;

import datasource.BaseDataSource;

import kotlin.jvm.functions.Function2;

import app.event.EventBus;
import app.event.FavoriteEvent;

import list.entity.EntityBase;

import kotlin.text.StringsKt;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

public final class FavouriteViewModel extends ViewModel {
    /**
     * Source list that searchFunction filters; removal events delete from it by tool id.
     */
    public final ArrayList<ToolInfo> favourites = new ArrayList<>();
    /**
     * Lazily resolves ToolManager.instance through ManagerProvider on the first getValue.
     */
    public final kotlin.Lazy manager$delegate = kotlin.LazyKt.lazy(ManagerProvider.instance);
    /**
     * Both sources start from a null argument and are filled by the event handlers, and this one
     * also by searchFunction.
     */
    public final BaseDataSource favouriteSelection = new BaseDataSource(null);
    public final BaseDataSource pinnedSelection = new BaseDataSource(null);

    public FavouriteViewModel() {
        // Converts the selected-tool LiveData to a Flow; a LiveData that already holds a value
        // delivers it to the new observer when collection begins.
        Flow toolUpdates = androidx.lifecycle.FlowLiveDataConversions.asFlow(EventBus.toolSelected);
        // Marks an updated tool in both lists with the "dot" payload
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.pelnerix.etool.content.module.favourite.FavouriteViewModel$1", f = "FavouriteViewModel.kt", l = {}, m = "invokeSuspend")
        final class OnToolUpdated extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
            public Object tool;

            @Override
            public Object invoke(Object o1, Object o2) {
                ToolInfo info = (ToolInfo) o1;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) o2;
                // Each emission builds a fresh action bound to the emitted tool and runs its body
                // at once with Unit as the resume value, so nothing suspends.
                OnToolUpdated action = new OnToolUpdated(continuation);
                action.tool = info;
                Unit unit = Unit.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object o) {
                // Rethrows if the resume value carries a failure; invoke passes Unit, which goes
                // through.
                kotlin.ResultKt.throwOnFailure(o);
                ToolInfo info = (ToolInfo) this.tool;
                BaseDataSource selection = FavouriteViewModel.this.favouriteSelection;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(info, "it");
                // The same tool and "dot" payload go to both sources, so the favourites and pinned
                // lists hear about the same tool.
                selection.bindItem(info, "dot");
                FavouriteViewModel.this.pinnedSelection.bindItem(info, "dot");
                return Unit.INSTANCE;
            }

            public OnToolUpdated(kotlin.coroutines.Continuation<? super OnToolUpdated> continuation) {
                super(2, (kotlin.coroutines.Continuation) continuation);
            }

            @Override
            public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation<?> continuation) {
                OnToolUpdated action = new OnToolUpdated((kotlin.coroutines.Continuation) continuation);
                action.tool = value;
                return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) action;
            }
        }
        // Template instance with no continuation; onEach calls invoke, which makes its own
        // instances, so this one's tool field stays unset.
        OnToolUpdated onToolUpdated = new OnToolUpdated(null);
        // Collection runs in viewModelScope and stops when the view model is cleared and that
        // scope is cancelled.
        kotlinx.coroutines.flow.FlowKt.launchIn(FlowKt.onEach(toolUpdates, onToolUpdated), androidx.lifecycle.ViewModelKt.getViewModelScope(this));
        // Forces the lazy manager, throwing NullPointerException if ToolManager.instance is null,
        // before the static toolListResponseLive is read.
        Objects.requireNonNull((ToolManager) this.manager$delegate.getValue());
        Flow toolLists = androidx.lifecycle.FlowLiveDataConversions.asFlow(ToolManager.toolListResponseLive);
        // Reloads the favourites whenever the tool list changes
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.pelnerix.etool.content.module.favourite.FavouriteViewModel$2", f = "FavouriteViewModel.kt", l = {}, m = "invokeSuspend")
        final class OnToolListChanged extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public Object invoke(Object o1, Object o2) {
                // The response value itself is not used; any emission only triggers a reload.
                ToolListResponse response = (ToolListResponse) o1;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) o2;
                OnToolListChanged action = new OnToolListChanged(continuation);
                Unit unit = Unit.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object o) {
                kotlin.ResultKt.throwOnFailure(o);
                FavouriteViewModel viewModel = FavouriteViewModel.this;
                Objects.requireNonNull(viewModel);
                // Launching a separate coroutine lets the collector return at once; several quick
                // emissions can each start their own RefreshFavourites run.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshFavourites(viewModel, null));
                return Unit.INSTANCE;
            }

            public OnToolListChanged(kotlin.coroutines.Continuation<? super OnToolListChanged> continuation) {
                super(2, (kotlin.coroutines.Continuation) continuation);
            }

            @Override
            public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation<?> continuation) {
                return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new OnToolListChanged((kotlin.coroutines.Continuation) continuation);
            }
        }
        // As with the first handler, this instance only serves as the onEach function.
        OnToolListChanged onToolListChanged = new OnToolListChanged(null);
        kotlinx.coroutines.flow.FlowKt.launchIn(FlowKt.onEach(toolLists, onToolListChanged), androidx.lifecycle.ViewModelKt.getViewModelScope(this));
        Flow favouriteEvents = androidx.lifecycle.FlowLiveDataConversions.asFlow(EventBus.favouriteChanged);
        // Adds or removes a tool from the lists when its favourite state changes
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.pelnerix.etool.content.module.favourite.FavouriteViewModel$3", f = "FavouriteViewModel.kt", l = {}, m = "invokeSuspend")
        final class OnFavouriteChanged extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
            public Object value;

            @Override
            public Object invoke(Object o1, Object o2) {
                FavoriteEvent favoriteEvent = (FavoriteEvent) o1;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) o2;
                OnFavouriteChanged action = new OnFavouriteChanged(continuation);
                action.value = favoriteEvent;
                Unit unit = Unit.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object o) {
                kotlin.ResultKt.throwOnFailure(o);
                FavoriteEvent favoriteEvent = (FavoriteEvent) this.value;
                // A false favourite flag means the tool was unfavourited, so it is removed
                // everywhere; otherwise it is added to the top of both sources.
                if (!favoriteEvent.favourite) {
                    // Matching is by id, not by instance, so an entry built from another ToolInfo
                    // with the same id is still found; only one removeItem call runs per source
                    // for each event.
                    EntityBase found = FavouriteViewModel.this.favouriteSelection.findFirst(new ToolIdMatcherFavourite(favoriteEvent));
                    if (found != null) {
                        FavouriteViewModel.this.favouriteSelection.removeItem(found);
                    }
                    EntityBase pinned = FavouriteViewModel.this.pinnedSelection.findFirst(new ToolIdMatcherPinned(favoriteEvent));
                    if (pinned != null) {
                        FavouriteViewModel.this.pinnedSelection.removeItem(pinned);
                    }
                    // Find the stored favourite with the same id
                    Iterator<ToolInfo> iterator = FavouriteViewModel.this.favourites.iterator();
                    Object candidate;
                    // Stops at the first entry whose id equals the event's; if none does,
                    // candidate ends as null. Example: ids [3, 7, 9] with event id 7 give the id-7
                    // entry; event id 5 gives null and nothing is removed.
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                    } while (((ToolInfo) candidate).getId() != favoriteEvent.tool.getId());
                    ToolInfo info = (ToolInfo) candidate;
                    if (info != null) {
                        FavouriteViewModel.this.favourites.remove(info);
                    }
                } else {
                    // Adding is skipped when the source's containsItem already reports the tool;
                    // index 0 puts the newest favourite first.
                    if (!FavouriteViewModel.this.favouriteSelection.containsItem(favoriteEvent.tool)) {
                        FavouriteViewModel.this.favouriteSelection.add(0, favoriteEvent.tool);
                    }
                    if (!FavouriteViewModel.this.pinnedSelection.containsItem(favoriteEvent.tool)) {
                        FavouriteViewModel.this.pinnedSelection.add(0, favoriteEvent.tool);
                    }
                }
                return Unit.INSTANCE;
            }

            public OnFavouriteChanged(kotlin.coroutines.Continuation<? super OnFavouriteChanged> continuation) {
                super(2, (kotlin.coroutines.Continuation) continuation);
            }

            @Override
            public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation<?> continuation) {
                OnFavouriteChanged action = new OnFavouriteChanged((kotlin.coroutines.Continuation) continuation);
                action.value = value;
                return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) action;
            }
        }
        OnFavouriteChanged onFavouriteChanged = new OnFavouriteChanged(null);
        kotlinx.coroutines.flow.FlowKt.launchIn(FlowKt.onEach(favouriteEvents, onFavouriteChanged), androidx.lifecycle.ViewModelKt.getViewModelScope(this));
    }

    /**
     * Reloads the favourites from the database into both lists.
     */
    public final void refresh() {
        // Same launch as the tool-list handler; each call starts an independent coroutine, so
        // overlapping calls are not merged.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshFavourites(this, null));
    }

    public final void searchFunction(String str) {
        ArrayList<ToolInfo> list;
        // An empty query passes the favourites list itself, not a copy, to setItems; a null query
        // throws NullPointerException here.
        if (str.length() == 0) {
            list = this.favourites;
        } else {
            ArrayList<ToolInfo> arrayList = this.favourites;
            list = new ArrayList<>();
            for (ToolInfo tool : arrayList) {
                String name = tool.getName();
                Locale locale = Locale.ROOT;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                // Names are lowercased with Locale.ROOT and the query with the default locale,
                // again for each tool, then compared case-sensitively as substrings. Example:
                // query "Cal" becomes "cal", which is found in "calculator" from the name
                // "Calculator".
                String lowerCase = name.toLowerCase(locale);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                Locale locale2 = Locale.getDefault();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
                String lowerCase2 = str.toLowerCase(locale2);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
                if (StringsKt.contains(lowerCase, lowerCase2, false)) {
                    list.add(tool);
                }
            }
        }
        // Only favouriteSelection is replaced; pinnedSelection keeps its items whatever the query.
        this.favouriteSelection.setItems(list);
    }
}
