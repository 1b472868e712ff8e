// Stand-in for the loader-manager internals (renamed library internals): the view model that
// keeps loaders, and what MultiRoleHolder.dump (kind 24) prints of them.
package unnamed

import android.util.SparseArray

interface LoaderOwner

object ObservableData {
    @JvmField val NOT_SET = Any()
}

class LoaderCore {
    @JvmField var listener: Any? = null
    @JvmField var started = false
    @JvmField var contentChanged = false
    @JvmField var abandoned = false
    @JvmField var reset = false
    @JvmField var task: Any? = null
    @JvmField var cancellingTask: Any? = null
}

class LoaderObserver {
    @JvmField var deliveredData = false
}

class LoaderInfo(@JvmField val loader: LoaderCore) {
    @JvmField var observer: LoaderObserver? = null
    @JvmField var data: Any? = ObservableData.NOT_SET
    @JvmField var activeCount: Int = 0
}

class LoaderViewModel : BaseViewModel() {
    @JvmField val loaders = SparseArray<LoaderInfo>()

    companion object {
        @JvmField val FACTORY = ViewModelFactory(LoaderViewModel::class.java) { _: Any? -> LoaderViewModel() }
    }
}
