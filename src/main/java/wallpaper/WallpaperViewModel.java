/*
 * Holds the wallpaper paging source, created in viewModelScope so its coroutines are cancelled
 * when the view model is cleared.
 */
package wallpaper;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelKt;

import datasource.LoadableDataSource;

import kotlinx.coroutines.CoroutineScope;

public final class WallpaperViewModel extends ViewModel {
    public final LoadableDataSource<Integer> pageSource;

    public WallpaperViewModel() {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        pageSource = new WallpaperDataSource(scope);
    }
}
