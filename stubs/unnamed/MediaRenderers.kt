// Stand-in for the media player's renderer set (renamed library internals): the builders and
// renderers that MultiRoleHolder.buildRenderers assembles. They hold their settings; no decoding.
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper

interface Renderer

interface AudioProcessor

class AudioProcessorChain(@JvmField val processors: Array<AudioProcessor>)

class AudioAttributes(@JvmField val usage: Int, @JvmField val contentType: Int) {
    companion object {
        @JvmField val DEFAULT = AudioAttributes(1, 0)
    }
}

/** Picks the decoder for a format; this stand-in knows none. */
class CodecSelector(@JvmField val context: Context)

class VideoRendererBuilder(@JvmField val context: Context) {
    @JvmField var codecSelector: CodecSelector? = null
    @JvmField var joiningTimeMs: Long = 0L
    @JvmField var eventHandler: Handler? = null
    @JvmField var eventListener: PlayerListener? = null
    @JvmField var maxDroppedFrames: Int = 0
    @JvmField var built: Boolean = false
}

class VideoRenderer(@JvmField val builder: VideoRendererBuilder) : Renderer

class CapabilitiesReceiverBuilder(@JvmField val context: Context?) {
    @JvmField var listener: Any? = null
    @JvmField var offloadProvider: MultiPurposeHelper? = null
    @JvmField var audioAttributes: AudioAttributes? = null
}

class AudioCapabilitiesReceiver(@JvmField val builder: CapabilitiesReceiverBuilder)

class AudioSinkBuilder(@JvmField val context: Context) {
    @JvmField var built: Boolean = false
    @JvmField var processorChain: AudioProcessorChain? = null
    @JvmField var capabilitiesReceiver: AudioCapabilitiesReceiver? = null
    @JvmField var offloadProvider: MultiPurposeHelper? = null
    @JvmField var audioAttributes: AudioAttributes? = null
}

class AudioSink(@JvmField val builder: AudioSinkBuilder)

class TextRenderer(@JvmField val output: PlayerListener?, @JvmField val looper: Looper) : Renderer

class MetadataRenderer(@JvmField val output: PlayerListener?, @JvmField val looper: Looper) : Renderer

class CameraMotionRenderer : Renderer

class DecoderFactory(@JvmField val context: Any)

class ImageRenderer(@JvmField val decoderFactory: DecoderFactory) : Renderer

/** The source of kind 27. */
interface SourceConfig
