package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Moves a demo row's progress to [target] over [duration] ms in 16 ms frames, then runs
 * [onFinished].
 */
class DemoProgressAnimation(
    val viewModel: TrackViewModel,
    val target: Float,
    val duration: Long,
    val onFinished: () -> Unit,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val start = viewModel.progress.toFloat()
        val frames = maxOf(1L, duration / FRAME_MS)
        for (frame in 1..frames) {
            delay(duration / frames)
            viewModel.progress = start + (target - start) * frame / frames
        }
        onFinished()
    }

    private companion object {
        const val FRAME_MS = 16L
    }
}
