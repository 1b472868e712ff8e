package unnamed

import android.content.Context
import com.ralvalor.android.sdk.ds3_embedded_ui.Ds3Ui20240606FirstXp5StepsView

/**
 * The SDK's UI configuration, filled at start by ConverterFunction kind 22: the placements it may
 * show by key, and the embedded UI views with their factories by embedded UI id.
 */
class UiConfigBuilder {
    @JvmField val placements = LinkedHashMap<String, ScreenPlacementRequest>()
    @JvmField val viewFactories = HashMap<String, Function1<Context, Any?>>()
    @JvmField val viewClasses = ArrayList<Class<*>>()

    companion object {
        @JvmStatic
        fun addPlacement(builder: UiConfigBuilder, placement: ScreenPlacementRequest) {
            builder.placements[placement.value] = placement
        }
    }
}

/** A start placement is a flow: closing it closes the app. */
fun StartPlacement(key: String) = FlowPlacementRequest(key, CloseBehavior.CLOSE_ALL)

/** Kind 19: makes the first-xp steps view for an embedded UI host. */
class ViewFactoryFunction(@JvmField val kind: Int) : Function1<Context, Any?> {
    override fun invoke(context: Context): Any? = Ds3Ui20240606FirstXp5StepsView(context)
}
