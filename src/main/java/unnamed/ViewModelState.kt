package unnamed

/** A screen state whose loading flag a posted MultiTaskRunnable (kind 17) clears. */
class ViewModelState {
    @JvmField
    val loadingState = ObservableState<Boolean>(true)
}
