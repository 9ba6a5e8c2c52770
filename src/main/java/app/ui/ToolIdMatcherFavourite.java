/*
 * Predicate over list entities, used to find an unfavourited tool in favouriteSelection: true only
 * for a ToolInfo whose id equals the event tool's id.
 */
package app.ui;

import com.pelnerix.etool.base.data.entity.ToolInfo;

import kotlin.jvm.functions.Function1;

import app.event.FavoriteEvent;

import kotlin.jvm.internal.Lambda;

import list.entity.EntityBase;

public final class ToolIdMatcherFavourite extends Lambda implements Function1 {
    public final FavoriteEvent event;

    public ToolIdMatcherFavourite(FavoriteEvent favoriteEvent) {
        super(1);
        this.event = favoriteEvent;
    }

    @Override
    public final Object invoke(Object obj) {
        EntityBase entityBase2 = (EntityBase) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entityBase2, "tool");
        // The instanceof test runs first, so other entity types give false instead of a
        // ClassCastException.
        return Boolean.valueOf((entityBase2 instanceof ToolInfo) && ((ToolInfo) entityBase2).getId() == this.event.tool.getId());
    }
}
