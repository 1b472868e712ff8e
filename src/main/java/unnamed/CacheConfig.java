/*
 * Parcelable cache settings that can be built in two ways: from live objects (a Context, a
 * CachePolicy enum and an eviction name) or from the plain ints that writeToParcel emits. Both
 * constructors derive the same pair of eviction fields, so a config that is written and then
 * rebuilt from its ints keeps its policy and its eviction type. The Context is never written to
 * the parcel, so a config built from ints has a null context.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

public final class CacheConfig extends ParcelableBase {
   public static final Parcelable.Creator<CacheConfig> CREATOR = new ParcelCreator(9);
   public final Context context;
   public final int evictionStrategy;
   public final int maxEntries;
   public final int policyOrdinal;
   public final int timeout;
   public final int version;
   public final String tag;
   public final int evictionType;
   public final int capacity;
   public final CachePolicy policy;

   public CacheConfig(Context context, CachePolicy policy, int capacity, int timeout, int maxEntries, String tag, String eviction) {
      super(0);
      CachePolicy.values();
      this.context = context;
      this.policyOrdinal = policy.ordinal();
      this.policy = policy;
      this.capacity = capacity;
      this.timeout = timeout;
      this.maxEntries = maxEntries;
      this.tag = tag;
      int type;
      // "oldest" maps to type 1 and "lfu" to type 3; "lru", null and any other text fall through
      // to type 2.
      if ("oldest".equals(eviction)) {
         type = 1;
      } else if (!"lru".equals(eviction) && "lfu".equals(eviction)) {
         type = 3;
      } else {
         type = 2;
      }

      this.evictionType = type;
      // The stored strategy is zero-based (0..2), so it can index evictionTypes in the int
      // constructor. For example, "lfu" gives type 3 and strategy 2, and evictionTypes[2] gives
      // back 3.
      this.evictionStrategy = type - 1;
      this.version = 0;
   }

   /**
    * Out-of-range values fail fast: a bad policyOrdinal or evictionStrategy throws
    * ArrayIndexOutOfBoundsException while the arrays are indexed, and so does any version other
    * than 0.
    */
   public CacheConfig(int policyOrdinal, int capacity, int timeout, int maxEntries, String tag, int evictionStrategy, int version) {
      super(0);
      CachePolicy[] policies = CachePolicy.values();
      int[] evictionTypes = new int[]{1, 2, 3};
      int[] versions = new int[]{1};
      this.context = null;
      this.policyOrdinal = policyOrdinal;
      this.policy = policies[policyOrdinal];
      this.capacity = capacity;
      this.timeout = timeout;
      this.maxEntries = maxEntries;
      this.tag = tag;
      this.evictionStrategy = evictionStrategy;
      this.evictionType = evictionTypes[evictionStrategy];
      this.version = version;
      // Rejects an unknown version
      int checkedVersion = versions[version];
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Writes seven fields with ids 1 to 7 inside a begin/finish pair that records the object's
      // length. Each int gets a header with a 4-byte size before its value. The ids and their
      // order must match whatever reads the parcel back.
      int start = FieldParcelWriter.beginObject(20293, parcel);
      FieldParcelWriter.writeHeader(parcel, 1, 4);
      parcel.writeInt(this.policyOrdinal);
      FieldParcelWriter.writeHeader(parcel, 2, 4);
      parcel.writeInt(this.capacity);
      FieldParcelWriter.writeHeader(parcel, 3, 4);
      parcel.writeInt(this.timeout);
      FieldParcelWriter.writeHeader(parcel, 4, 4);
      parcel.writeInt(this.maxEntries);
      FieldParcelWriter.writeString(parcel, 5, this.tag);
      FieldParcelWriter.writeHeader(parcel, 6, 4);
      parcel.writeInt(this.evictionStrategy);
      FieldParcelWriter.writeHeader(parcel, 7, 4);
      parcel.writeInt(this.version);
      FieldParcelWriter.finishObject(start, parcel);
   }
}
