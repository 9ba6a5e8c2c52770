/*
 * Holds the device's apps for the list screens. allApps is the full set, while typeOneList and
 * otherList are the lists shown, split by whether AppInfo.getType() is 1. filter rebuilds both
 * shown lists from allApps by keyword and remembers that keyword so a refresh can apply it again.
 * The loading coroutine steps in this package fill the lists and signal through dataRefreshed and
 * loadComplete, and selectedApp carries the row tapped in AppListFragment.
 */
package app.dialog;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pelnerix.etool.base.data.entity.AppInfo;

import datasource.BaseDataSource;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class AppListViewModel extends ViewModel {
    public final BaseDataSource typeOneList = new BaseDataSource(null);
    public final BaseDataSource otherList = new BaseDataSource(null);
    public final List<AppInfo> allApps = new ArrayList<>();
    public final MutableLiveData<Unit> dataRefreshed = new MutableLiveData<>();
    public final MutableLiveData<Unit> loadComplete = new MutableLiveData<>();
    public final MutableLiveData<AppInfo> selectedApp = new MutableLiveData<>();
    /**
     * The last keyword given to filter; empty means no filtering, and RefreshDataCompletion
     * applies it again when it is not empty.
     */
    public String keyword = "";
    /**
     * True until the first InitDataCompletion run, which uses it so the completion toast shows
     * only once.
     */
    public boolean firstLoad = true;

    public final void filter(String str) {
        Intrinsics.checkNotNullParameter(str, "keyword");
        // Both shown lists are emptied first, so afterwards they hold only the matches; allApps is
        // not changed here.
        this.otherList.clear();
        this.typeOneList.clear();
        Iterable<AppInfo> iterable = this.allApps;
        ArrayList<AppInfo> arrayList = new ArrayList<>();
        Iterator<AppInfo> it = iterable.iterator();
        while (it.hasNext()) {
            AppInfo item = it.next();
            // An empty keyword keeps every app; otherwise match on name or package name.
            boolean matches = true;
            if (str.length() > 0) {
                String lowerCase = item.getName().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                // For example, the keyword "cam" matches the name "Camera", lowercased to
                // "camera", and the package is not checked. A null package name is treated as
                // empty, so it never matches a non-empty keyword.
                if (!kotlin.text.StringsKt.contains(lowerCase, str, false)) {
                    String packageName = item.getPackageName();
                    if (packageName == null) {
                        packageName = "";
                    }
                    String lowerCase2 = packageName.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
                    matches = kotlin.text.StringsKt.contains(lowerCase2, str, false);
                }
            }
            if (matches) {
                arrayList.add(item);
            }
        }
        // Matches are split in allApps order: type 1 goes to typeOneList and every other type goes
        // to otherList.
        for (AppInfo appInfo : arrayList) {
            if (appInfo.getType() == 1) {
                this.typeOneList.add(appInfo);
            } else {
                this.otherList.add(appInfo);
            }
        }

        this.keyword = str;
        MutableLiveData<Unit> tVar = this.dataRefreshed;
        // Setting the current value again notifies observers that the lists changed.
        tVar.setValue(tVar.getValue());
    }
}
