/*
 * Sortable Map.Entry that belongs to a SortedEntryMap. Equality and hashing follow the
 * java.util.Map.Entry contract, while ordering uses the key alone. Any write through setValue
 * first asks the owning map to confirm that it is still mutable.
 */
package unnamed;

import java.util.Map;

public final class ComparableMapEntry implements Map.Entry, Comparable {
   public final SortedEntryMap owner;
   public final Comparable key;
   public Object value;

   public ComparableMapEntry(SortedEntryMap owner, Comparable key, Object value) {
      this.owner = owner;
      this.key = key;
      this.value = value;
   }

   @Override
   public final Object getKey() {
      return this.key;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

   /**
    * Any Map.Entry implementation can be equal to this one. Keys and values are compared with
    * null-safe equals, so two entries with null keys and equal values are equal.
    */
   @Override
   public final boolean equals(Object other) {
      if (other != this) {
         if (!(other instanceof Map.Entry)) {
            return false;
         }

         Map.Entry entry = (Map.Entry) other;
         Object otherKey = entry.getKey();
         Comparable key = this.key;
         if (key == null) {
            if (otherKey != null) {
               return false;
            }
         } else if (!key.equals(otherKey)) {
            return false;
         }

         Object value = this.value;
         Object otherValue = entry.getValue();
         if (value == null) {
            if (otherValue != null) {
               return false;
            }
         } else if (!value.equals(otherValue)) {
            return false;
         }
      }

      return true;
   }

   /**
    * Key hash XOR value hash, with null counted as 0, as Map.Entry requires. Key 0 with value 0
    * therefore hashes to 0, the same as an entry whose key and value are both null.
    */
   @Override
   public final int hashCode() {
      Comparable key = this.key;
      int valueHash = 0;
      int keyHash;
      if (key == null) {
         keyHash = 0;
      } else {
         keyHash = key.hashCode();
      }

      Object value = this.value;
      if (value != null) {
         valueHash = value.hashCode();
      }

      return keyHash ^ valueHash;
   }

   /**
    * The mutability check runs before the write, so a map that refuses changes leaves the old
    * value in place.
    */
   @Override
   public final Object setValue(Object value) {
      this.owner.ensureMutable();
      Object previous = this.value;
      this.value = value;
      return previous;
   }

   @Override
   public final String toString() {
      String keyText = String.valueOf(this.key);
      String valueText = String.valueOf(this.value);
      return TextUtil.appendAll(new StringBuilder(keyText.length() + 1 + valueText.length()), keyText, "=", valueText);
   }

   /**
    * Ordering looks only at keys, so two entries with the same key compare as 0 even when their
    * values differ. A null key throws NullPointerException, and a non-ComparableMapEntry argument
    * throws ClassCastException.
    */
   @Override
   public final int compareTo(Object other) {
      return this.key.compareTo(((ComparableMapEntry) other).key);
   }
}
