/*
 * Shared LiveData observer that picks its reaction from kind, fixed at construction, and casts
 * target and the emitted value to the types that kind expects. Kinds 0 and 1 act on the list view
 * of a FavouriteFragment or a ToolFragment. Kind 2 updates two markers on a SettingFragment from a
 * settings response. Any other kind makes an AppListActivity dismiss its loading indicator.
 * Pairing a kind with the wrong target type fails with ClassCastException.
 */
package app.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.layout.CardBinding;
import app.layout.SettingBinding;
import app.layout.ToolBinding;
import app.observer.ViewUtils;
import app.setting.SettingFragment;
import app.storage.AppSettings;
import app.tool.home.ToolFragment;

import com.pelnerix.etool.base.data.entity.SettingsResponse;
import com.pelnerix.etool.tool.device.app.AppListActivity;

import sa.j_2;

public final class ViewObserver implements Observer {
    /**
     * Selects the switch branch: 0, 1 and 2 have their own cases, and every other value reaches
     * default.
     */
    public final int kind;
    public final Object target;

    public ViewObserver(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                FavouriteFragment favouriteFragment = (FavouriteFragment) this.target;
                j_2 unit = (j_2) obj;
                int offset = FavouriteFragment.DEFAULT_OFFSET;
                v.d_2.j(favouriteFragment, "this$0");
                CardBinding cardBinding = favouriteFragment.binding;
                // A null binding ends in throw null, which raises NullPointerException.
                if (cardBinding != null) {
                    RecyclerView recyclerView = (RecyclerView) cardBinding.list;
                    recyclerView.o0();
                    return;
                } else {
                    v.d_2.q("binding");
                    throw null;
                }
            case 1:
                ToolFragment toolFragment = (ToolFragment) this.target;
                j_2 unit2 = (j_2) obj;
                int zero = ToolFragment.ZERO;
                v.d_2.j(toolFragment, "this$0");
                ToolBinding toolBinding = toolFragment.binding;
                if (toolBinding != null) {
                    RecyclerView recyclerView2 = toolBinding.recyclerView;
                    recyclerView2.o0();
                    return;
                } else {
                    v.d_2.q("binding");
                    throw null;
                }
            case 2:
                SettingFragment settingFragment = (SettingFragment) this.target;
                SettingsResponse settingsResponse = (SettingsResponse) obj;
                int flags = SettingFragment.NO_FLAGS;
                v.d_2.j(settingFragment, "this$0");
                SettingBinding settingBinding = settingFragment.binding;
                if (settingBinding != null) {
                    // setVisible gets true only when the stored version code differs from the
                    // response's. Example: stored privacy code 3 and response 4 give true for
                    // newPrivacy; 4 and 4 give false.
                    ViewUtils.setVisible(settingBinding.newPrivacy, AppSettings.INSTANCE.getPrivacyVersionCode() != settingsResponse.getPrivacyVersionCode());
                    // The binding is read again before the agreement marker and checked for null a
                    // second time.
                    SettingBinding settingBinding2 = settingFragment.binding;
                    if (settingBinding2 != null) {
                        ViewUtils.setVisible(settingBinding2.newAgreement, AppSettings.INSTANCE.getAgreementVersionCode() != settingsResponse.getAgreementVersionCode());
                        return;
                    } else {
                        v.d_2.q("binding");
                        throw null;
                    }
                } else {
                    v.d_2.q("binding");
                    throw null;
                }
            default:
                AppListActivity appListActivity = (AppListActivity) this.target;
                j_2 unit3 = (j_2) obj;
                int defaultId = AppListActivity.DEFAULT_ID;
                v.d_2.j(appListActivity, "this$0");
                // The emitted value is not used; any change just dismisses loading.
                appListActivity.dismissLoading();
                return;
        }
    }
}
