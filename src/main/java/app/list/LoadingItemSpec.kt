package app.list

import app.spec.ItemSpec
import list.entity.LoadEntity

/** Spec of the loading footer row; [loadState] is the row it shows. */
class LoadingItemSpec(val loadState: LoadEntity) : ItemSpec<LoadEntity>()
