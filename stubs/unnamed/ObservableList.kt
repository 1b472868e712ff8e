// Stand-in for the UI toolkit's snapshot state list (renderer, draws nothing): a list whose
// changes mark the composition for another pass, as ObservableState's writes do.
package unnamed

class ObservableList<T> : ArrayList<T>() {
    override fun add(element: T): Boolean = super.add(element).also { Composition.stateChanged() }

    override fun add(index: Int, element: T) {
        super.add(index, element)
        Composition.stateChanged()
    }

    override fun addAll(elements: Collection<T>): Boolean = super.addAll(elements).also { if (it) Composition.stateChanged() }

    override fun set(index: Int, element: T): T = super.set(index, element).also { Composition.stateChanged() }

    override fun removeAt(index: Int): T = super.removeAt(index).also { Composition.stateChanged() }

    override fun remove(element: T): Boolean = super.remove(element).also { if (it) Composition.stateChanged() }

    override fun clear() {
        super.clear()
        Composition.stateChanged()
    }
}
