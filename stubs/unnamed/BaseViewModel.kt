// Stand-in for AndroidX ViewModel (renamed): clear() runs onCleared once, and unregisterListeners, where the
// app's view models put their cleanup.
package unnamed

abstract class BaseViewModel {
    private var cleared = false

    open fun onCleared() {}

    open fun unregisterListeners() {}

    fun clear() {
        if (cleared) return
        cleared = true
        onCleared()
        unregisterListeners()
    }
}
