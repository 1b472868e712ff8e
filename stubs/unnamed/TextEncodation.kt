package unnamed

// Stand-in for the barcode library's Data Matrix encodation: encodes from the state's position on.
interface TextEncodation {
    fun encodeContext(encoderState: EncoderState2)
}
