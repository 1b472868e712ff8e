package unnamed

import com.ralvalor.android.sdk.dynamic_screen.view.DynamicScreenEmbeddedUiHostView

/** What an embedded UI view (ds3) gets from its host view: actions, products, user status, events. */
typealias DynamicScreenViewModel = DynamicScreenEmbeddedUiHostView.EmbeddedUiHost

/** The embedded UI views' graph: it exists once the SDK holder (AppHolder) is built. */
class Ds3EmbeddedUiGraph private constructor(@JvmField val sdk: AppHolder) {
    companion object {
        private var graph: Ds3EmbeddedUiGraph? = null

        @JvmStatic
        val instance: Ds3EmbeddedUiGraph?
            get() {
                val sdk = AppHolder.instance ?: return null
                return graph?.takeIf { it.sdk === sdk } ?: Ds3EmbeddedUiGraph(sdk).also { graph = it }
            }
    }
}
