package unnamed

/** State of CreateStemsController. */
sealed class CreateStemsState

/** Nothing is being created. */
object CreateStemsFinished : CreateStemsState()

/** A song is being read before it is sent. */
object SongEmpty : CreateStemsState()

/** A song waits for its stems project; [info] is the song. */
class SongPending(@JvmField val info: ProjectInfo) : CreateStemsState()

/** A stems project is being created for [info], at step [kind]. */
class CreatingStemsProjectEvent(@JvmField val name: String?, @JvmField val info: ProjectInfo?, @JvmField val kind: Any) : CreateStemsState()
