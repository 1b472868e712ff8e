// Stand-in for AndroidX ViewModel (renamed): clear() runs onCleared once.
package unnamed

abstract class BaseViewModel {
    private var cleared = false

    open fun onCleared() {}

    fun clear() {
        if (cleared) return
        cleared = true
        onCleared()
    }
}
