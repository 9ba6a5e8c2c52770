package app.dialog;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.t_2;

import com.pelnerix.etool.base.data.entity.AppInfo;

import datasource.BaseDataSource;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Holds every loaded app plus the two typed lists shown by AppListFragment, shared per activity.
 */
public final class AppListViewModel extends b0_2 {
    public final BaseDataSource typeOneList = new BaseDataSource(null);
    public final BaseDataSource otherList = new BaseDataSource(null);
    public final List<AppInfo> allApps = new ArrayList<>();
    public final t_2<Unit> dataRefreshed = new t_2<>();
    public final t_2<Unit> loadComplete = new t_2<>();
    public final t_2<AppInfo> selectedApp = new t_2<>();
    public String keyword = "";
    public boolean firstLoad = true;

    /**
     * Rebuilds both visible lists from allApps using the keyword; allApps itself stays unchanged.
     */
    public final void filter(String str) {
        Intrinsics.j(str, "keyword");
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
                // Only the app name is lowercased, never the keyword, so a keyword with capitals
                // never matches.
                String lowerCase = item.getName().toLowerCase(Locale.ROOT);
                Intrinsics.i(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                if (!ob.l_2.D(lowerCase, str, false, 2)) {
                    String packageName = item.getPackageName();
                    // A null package name is treated as empty, which never matches a non-empty
                    // keyword.
                    if (packageName == null) {
                        packageName = "";
                    }
                    String lowerCase2 = packageName.toLowerCase(Locale.ROOT);
                    Intrinsics.i(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
                    matches = ob.l_2.D(lowerCase2, str, false, 2);
                }
            }
            if (matches) {
                arrayList.add(item);
            }
        }
        // Matches are split by type in the order they appear in allApps.
        for (AppInfo appInfo : arrayList) {
            if (appInfo.getType() == 1) {
                this.typeOneList.add(appInfo);
            } else {
                this.otherList.add(appInfo);
            }
        }

        // The keyword is stored so a later refresh can apply it again.
        this.keyword = str;
        t_2<Unit> tVar = this.dataRefreshed;
        // Re-posts the current value so observers redraw after filtering.
        tVar.j(tVar.d());
    }
}
