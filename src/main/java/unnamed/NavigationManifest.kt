package unnamed

/**
 * A parsed navigation pack (AppHelpers.parseNavigationPack): the navigation graph of each
 * placement key and the page containers by uuid.
 */
class NavigationManifest(
    @JvmField val uuid: String,
    @JvmField val extras: Map<String, String>,
    @JvmField val navigationPack: NavigationPack,
    @JvmField val containers: Map<String, PageContainer>,
)

/** graphs: the navigation graph of each placement key. */
class NavigationPack(@JvmField val uuid: String, @JvmField val graphs: Map<String, NavigationGraph>)

/** A placement's flow: its first page container and the container each navigation target opens. */
class NavigationGraph(
    @JvmField val uuid: String,
    @JvmField val rootPageContainerUuid: String,
    @JvmField val requirements: List<String>,
    @JvmField val capabilities: List<String>,
    @JvmField val destinations: Map<String, String>,
)

enum class Orientation {
    PORTRAIT, LANDSCAPE, ALL;

    companion object {
        /** "portrait", "landscape" or anything else for both. */
        @JvmStatic
        fun parse(value: String): Orientation = when (value) {
            "portrait" -> PORTRAIT
            "landscape" -> LANDSCAPE
            else -> ALL
        }
    }
}

/** A screen of a placement: a single page (SessionConfig) or a horizontal multi-page flow. */
abstract class PageContainer(
    @JvmField val uuid: String,
    @JvmField val orientation: Orientation,
    @JvmField val skus: Set<String>,
) {
    val pageId: String get() = uuid
}

/**
 * Pages shown step by step: step i shows movingPages[i] over staticPages[i], between the
 * background and the foreground page.
 */
class HorizontalPageContainer(
    uuid: String,
    @JvmField val foreground: Fragment,
    @JvmField val background: Fragment,
    @JvmField val staticPages: List<Fragment>,
    @JvmField val movingPages: List<Fragment>,
    @JvmField val swipeable: Boolean,
    orientation: Orientation,
    skus: Set<String>,
    @JvmField val editorVersion: String,
) : PageContainer(uuid, orientation, skus)

/** A page: its uuid, its layout file and its capabilities. */
class Fragment(@JvmField val url: String, @JvmField val details: PageFile, @JvmField val tags: Set<String>)

/** The text of a page's layout file (kind 3: page XML). */
class PageFile(@JvmField val target: String, @JvmField val kind: Int)
