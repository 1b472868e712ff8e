package unnamed

/** One row of the mixer: an instrument and its volume (the stem's gain, 0 when muted). */
data class StemVolume(@JvmField val stem: ApiInstrument, @JvmField val volume: Float)
