/*
 * Callbacks for clicks on left, center and right title-bar items, given the item's index, view and
 * container.
 */
package app.titlebar;

import android.view.View;
import android.widget.LinearLayout;

public interface TitleBarActionListener {
    void onLeftAction(int index, View view, LinearLayout layout);

    void onCenterAction(int index, View view, LinearLayout layout);

    void onRightAction(int index, View view, LinearLayout layout);
}
