/*
 * Each implementation supplies one host's name together with that host's route map.
 */
package pathmap;

import app.navigation2.NavigationBean;

import java.util.HashMap;

/**
 * A generated route table of one host: route key ("Host/path") to its {@link NavigationBean}.
 */
public interface PathMapProvider {

    HashMap<String, NavigationBean> getPathMap();

    String getHost();
}
