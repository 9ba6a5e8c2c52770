/*
 * A platform Fragment that forwards resume, configuration changes and destroy to its public
 * delegate. While the delegate is null, each callback only runs the superclass version.
 */
package app.fragment;

import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.Objects;

public final class LifecycleFragment extends Fragment {
  public LifecycleDelegate delegate;

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (null != delegate) {
      getResources().getConfiguration();
      StatusBarConfig statusBarConfig = delegate.statusBarConfig;
      // With an initialized config, null params throw NullPointerException here.
      if (null != statusBarConfig && statusBarConfig.initialized) {
        // only verifies that the parameters are present
        Objects.requireNonNull(statusBarConfig.params);
      }
    }
  }

  @Override public void onResume() {
    super.onResume();
    if (null != delegate) {
      delegate.onResume();
    }
  }

  @Override public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    if (null != delegate) {
      delegate.onConfigurationChanged(newConfig);
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if (null != delegate) {
      this.delegate.onDestroy();
      // Clearing the delegate makes later callbacks skip it, so its onDestroy is not called a
      // second time.
      this.delegate = null;
    }
  }
}
