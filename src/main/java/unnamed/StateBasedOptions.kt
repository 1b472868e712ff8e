/*
 * Decides whether an existing state holder can be reused for a given set of options or must be
 * replaced. The kind of holder is checked against the options, and when no reuse rule matches, a
 * new holder is built from the options.
 */
package unnamed

abstract class StateBasedOptions(stateHolder: () -> Any?) {

    private val stateHolder: StateHolder = StateHolder(stateHolder)
    protected open val state: StateValue
        get() = stateHolder

    abstract fun createParams(material: Any?): StateOptions

    /**
     * Starts options with only the material function set and every other setting at its default.
     */
    fun buildOptions(material: (Any?) -> Any?): StateOptions {
        return StateOptions(this, null, false, null, material, false)
    }

    // Reuses the current holder while it still fits the options, otherwise creates a new one
    fun resolveState(options: StateOptions, state: StateValue): StateValue {
        val stateValue = when (state) {
            is ObservableStateValue -> {
                if (options.isReplaceable) {
                    state.apply {
                        value.value = options.computeValue()
                    }
                } else {
                    null
                }
            }
            is ValueStateValue -> {
                // A value holder survives only when the options are not replaceable, keepPrevious
                // or a fallback is set, and the recomputed value equals the stored one.
                if (options.keepPrevious || options.fallback != null) {
                    if (!options.isReplaceable) {
                        val newValue = options.computeValue()
                        if (newValue == state.value) {
                            state
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            is FunctionStateValue -> {
                // Reused only when the very same callback instance is passed.
                if (options.onChange === state.value) {
                    state
                } else {
                    null
                }
            }
            else -> null
        }
        // A replaceable option gets an observable seeded with the fallback, with structural
        // equality as the default policy. Otherwise the option gets a function holder if onChange
        // is set, or else a value holder.
        return stateValue ?: if (options.isReplaceable) {
            ObservableStateValue(
                ObservableState(
                    options.fallback,
                    options.policy ?: StateEqualityDefaults.structuralEquality,
                )
            )
        } else {
            options.onChange?.let {
                FunctionStateValue(it)
            } ?: ValueStateValue(
                options.computeValue()
            )
        }
    }

}
