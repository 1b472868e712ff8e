/*
 * Decodes a bit-packed header record into flags and small values. The constructor copies the
 * record's payload into an array and walks it once with a BitReader. It reads each field in stream
 * order, skipping or discarding bits it does not keep, so every later read depends on how many
 * bits earlier branches consumed. The reduced-header flag switches several sections to fixed
 * defaults. Every final field is assigned on each path.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * Reads the fields of a sequence header from its bit stream.
 */
public final class SequenceHeaderParser {
   public final boolean lossless;
   public final boolean colorRange;
   public final boolean timingInfo;
   public final boolean intraOnly;
   public final int profile;
   public final boolean decoderModelInfo;
   public final boolean colorDescription;
   public final int bitDepthOffset;
   public final boolean initialDisplayDelay;
   public final boolean frameIdPresent;
   public final byte colorPrimaries;
   public final byte transferCharacteristics;
   public final boolean reducedHeader;

   public SequenceHeaderParser(Obu boxHeader) {
      boolean subsamplingY = false;
      // Rejects any record whose type is not 1 before reading the payload.
      AppUtils.ensure(boxHeader.type == 1);
      ByteBuffer data = boxHeader.payload;
      byte[] bytes = new byte[data.remaining()];
      // Copying through a read-only view leaves the payload buffer's own position unchanged, so
      // the record can be read again elsewhere.
      data.asReadOnlyBuffer().get(bytes);
      BitReader bitReader = new BitReader(bytes, bytes.length);
      this.profile = bitReader.readBits(3);
      bitReader.skipBit();
      if (this.reducedHeader = bitReader.readBit()) {
         bitReader.readBits(5);
         this.timingInfo = false;
         this.decoderModelInfo = false;
      } else {
         if (bitReader.readBit()) {
            bitReader.skipBits(64);
            if (bitReader.readBit()) {
               // Counts zero bits up to the first one bit, then skips that many more bits. For the
               // bits 0001 the count is 3 and three bits are skipped. Counts of 32 or more skip
               // nothing.
               int leadingZeros = 0;
               while (!bitReader.readBit()) {
                  leadingZeros++;
               }

               if (leadingZeros < 32) {
                  bitReader.skipBits(leadingZeros);
               }
            }

            if (this.timingInfo = bitReader.readBit()) {
               bitReader.skipBits(47);
            }
         } else {
            this.timingInfo = false;
         }

         this.decoderModelInfo = bitReader.readBit();
         int opPoints = bitReader.readBits(5);

         // The bound is inclusive: a 5-bit count of 0 still processes one entry, and a count of 31
         // processes 32.
         for(int opNum = 0; opNum <= opPoints; ++opNum) {
            bitReader.skipBits(12);
            if (opNum == 0) {
               if (bitReader.readBits(5) > 7) {
                  bitReader.readBit();
               }
            } else if (bitReader.readBits(5) > 7) {
               bitReader.skipBit();
            }

            if (this.timingInfo) {
               bitReader.skipBit();
            }

            // Short-circuit order matters: this flag bit is consumed only when decoderModelInfo is
            // true.
            if (this.decoderModelInfo && bitReader.readBit()) {
               if (opNum == 0) {
                  bitReader.readBits(4);
               } else {
                  bitReader.skipBits(4);
               }
            }
         }
      }

      int frameWidthBits = bitReader.readBits(4);
      int frameHeightBits = bitReader.readBits(4);
      // Each 4-bit width field n is followed by n + 1 bits, so a field of 10 skips 11 bits.
      bitReader.skipBits(frameWidthBits + 1);
      bitReader.skipBits(frameHeightBits + 1);
      if (!this.reducedHeader) {
         if (this.initialDisplayDelay = bitReader.readBit()) {
            bitReader.skipBits(4);
            bitReader.skipBits(3);
         }
      } else {
         this.initialDisplayDelay = false;
      }

      bitReader.skipBits(3);
      if (this.reducedHeader) {
         this.colorRange = true;
         this.colorDescription = true;
         this.bitDepthOffset = 0;
      } else {
         bitReader.skipBits(4);
         boolean orderHint = bitReader.readBit();
         if (orderHint) {
            bitReader.skipBits(2);
         }

         // Either flag may be forced or read from the stream.
         forcedFlags: {
            if (bitReader.readBit()) {
               this.colorDescription = true;
            } else if (!(this.colorDescription = bitReader.readBit())) {
               // When both flags read clear, colorRange is forced true and its bits are not
               // consumed.
               this.colorRange = true;
               break forcedFlags;
            }

            if (bitReader.readBit()) {
               this.colorRange = true;
            } else {
               this.colorRange = bitReader.readBit();
            }
         }

         if (orderHint) {
            // Three bits plus one gives a range of 1 to 8; without the earlier flag the value is
            // 0.
            this.bitDepthOffset = bitReader.readBits(3) + 1;
         } else {
            this.bitDepthOffset = 0;
         }
      }

      bitReader.skipBits(3);
      boolean highBitDepth = bitReader.readBit();
      // intraOnly is read only for profile 2 with the preceding bit set; otherwise no bit is
      // consumed.
      if (this.profile == 2 && highBitDepth) {
         this.intraOnly = bitReader.readBit();
      } else {
         this.intraOnly = false;
      }

      if (this.profile != 1) {
         this.frameIdPresent = bitReader.readBit();
      } else {
         this.frameIdPresent = false;
      }

      byte matrixCoefficients;
      // When the flag is clear, the three 8-bit values default to 0 and 24 bits are not consumed.
      if (bitReader.readBit()) {
         this.colorPrimaries = (byte)bitReader.readBits(8);
         this.transferCharacteristics = (byte)bitReader.readBits(8);
         matrixCoefficients = (byte)bitReader.readBits(8);
      } else {
         this.colorPrimaries = 0;
         this.transferCharacteristics = 0;
         matrixCoefficients = 0;
      }

      if (this.frameIdPresent) {
         bitReader.skipBit();
         this.lossless = false;
      } else if (this.colorPrimaries == 1 && this.transferCharacteristics == 13 && matrixCoefficients == 0) {
         this.lossless = false;
      } else {
         bitReader.skipBit();
         if (this.profile == 0) {
            this.lossless = true;
            subsamplingY = true;
         } else if (this.profile == 1) {
            this.lossless = false;
         } else if (this.intraOnly) {
            if (this.lossless = bitReader.readBit()) {
               subsamplingY = bitReader.readBit();
            }
         } else {
            this.lossless = true;
         }

         // Two more bits are read only when both lossless and subsamplingY end up true.
         // subsamplingY stays false unless profile 0 or the intraOnly branch sets it.
         if (this.lossless && subsamplingY) {
            bitReader.readBits(2);
         }
      }

      bitReader.skipBit();
   }
}
