/*
 * ViewModel that creates a single BaseDataSource, passing null, when it is constructed and exposes
 * it as settings.
 */
package app.scheme;

import androidx.lifecycle.ViewModel;

import datasource.BaseDataSource;

/**
 * 持有 {@link BaseDataSource} 的界面状态容器。
 */
public final class ToolStateViewModel extends ViewModel {

	public final BaseDataSource settings;

	public ToolStateViewModel() {
		this.settings = new BaseDataSource(null);
	}
}
