/*
 * Paging source for the wallpaper list, keyed by Integer cursors and running in the coroutine
 * scope it is given.
 */
package wallpaper;

import java.util.ArrayList;

import datasource.LoadableDataSource;
import datasource.PageCursor;
import datasource.PagingResult;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import list.entity.EntityBase;

public final class WallpaperDataSource extends LoadableDataSource<Integer> {
    public WallpaperDataSource(CoroutineScope scope) {
        super(scope);
    }

    @Override
    public Object loadPage(PageCursor<Integer> pageCursor, Continuation<? super PagingResult<Integer>> continuation) {
        var entities = new ArrayList<EntityBase>();
        return new PagingResult.Success<Integer>(entities, null, false);
    }
}
