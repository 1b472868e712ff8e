/*
 * Walks a ByteSequence from front to back as a Kotlin ByteIterator; hasNext and nextByte share one
 * cursor, which only ever moves forward by one.
 */
package unnamed;

import kotlin.collections.ByteIterator;

public final class ByteSourceIterator extends ByteIterator {
   public int position;
   public final int length;
   public final ByteSequence source;

   public ByteSourceIterator(ByteSequence source) {
      super();
      this.source = source;
      this.position = 0;
      // Size is read only once, so the iterator covers the bytes that the source held at
      // construction.
      this.length = source.size();
   }

   @Override
   public final byte nextByte() {
      int current = this.position;
      if (current < this.length) {
         this.position = current + 1;
         return this.source.byteAt(current);
      } else {
         CollectionJoiner.throwNoSuchElement(null);
         return 0;
      }
   }

   @Override
   public final boolean hasNext() {
      return this.position < this.length;
   }
}
