package unnamed

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup

/** How page templates are shown: HIGHLIGHT_VIEWS outlines the views of a template. */
enum class TemplateMode { NONE, HIGHLIGHT_VIEWS }

class SurfaceInfo(@JvmField val templateMode: TemplateMode)

/** The template display state of the dynamic screens; no setting turns highlighting on. */
class TemplateState(@JvmField val surfaceInfo: SurfaceInfo = SurfaceInfo(TemplateMode.NONE))

object EmbeddedUiUtils {
    /** Eligible when one of the products is a subscription with an introductory phase (an offer of two phases or more). */
    @JvmStatic
    fun isEligibleToIntroOffer(products: List<InAppProductId>, provider: InAppProductDetailsProvider): Boolean =
        products.any { id -> (provider.getInAppProductDetails(id) as? SubscriptionDetails)?.offers?.any { it.phases.size >= 2 } == true }

    private const val HIGHLIGHT = 0x40FF00FF

    /** Tints every view under root (root included) so the template's views stand out. */
    @JvmStatic
    fun highlightViews(root: View) {
        root.foreground = ColorDrawable(HIGHLIGHT)
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                highlightViews(root.getChildAt(i))
            }
        }
    }
}
