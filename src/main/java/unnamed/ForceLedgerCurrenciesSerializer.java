/*
 * Serializer for a structure with a single element, currencies, under the serial name
 * force_ledger_virtual_currencies. Decoding loops over element indices until the decoder reports
 * -1. It reads index 0 with the child serializer and builds the value from a mask of seen fields
 * plus the list. Encoding always writes that one element. Both directions use one static
 * descriptor, built once in the static initializer.
 */
package unnamed;

import java.util.List;

public final class ForceLedgerCurrenciesSerializer implements StructSerializer {
   public static final ForceLedgerCurrenciesSerializer INSTANCE = new ForceLedgerCurrenciesSerializer();
   private static final Descriptor descriptor;

   static {
      GeneratedDescriptor generated = new GeneratedDescriptor("force_ledger_virtual_currencies", INSTANCE, 1);
      generated.addElement("currencies", false);
      generated.pushAnnotation(new ClassAnnotation(0));
      descriptor = generated;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      Descriptor serialDesc = descriptor;
      CompositeDecoder beginStructure = decoder.beginStructure(serialDesc);
      LazyHolder[] serializers = ForceLedgerVirtualCurrencies.childSerializers;
      boolean reading = true;
      // Bit 0 is set once currencies has been read, and the mask goes to the constructor together
      // with the list.
      int seenMask = 0;
      List currencies = null;

      while(reading) {
         int flag = beginStructure.decodeElementIndex(serialDesc);
         if (flag != -1) {
            if (flag == 0) {
               // The list read so far is passed in, so a repeated index 0 gives the child
               // serializer the earlier value.
               currencies = (List)beginStructure.decodeSerializableElement(serialDesc, 0, (ValueSerializer)serializers[0].getValue(), currencies);
               seenMask = 1;
            } else {
               // Any index other than 0 or -1 is reported, and decoding returns null without
               // calling endStructure.
               LogUtil.reportUnknownIndex(flag);
               return null;
            }
         } else {
            reading = false;
         }
      }

      beginStructure.endStructure(serialDesc);
      return new ForceLedgerVirtualCurrencies(seenMask, currencies);
   }

   @Override
   public final Descriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      ForceLedgerVirtualCurrencies forceLedgerVirtualCurrencies = (ForceLedgerVirtualCurrencies)value;
      Descriptor serialDesc = descriptor;
      CompositeEncoder beginStructure = encoder.beginStructure(serialDesc);
      beginStructure.encodeSerializableElement(serialDesc, 0, (ValueSerializer)ForceLedgerVirtualCurrencies.childSerializers[0].getValue(), forceLedgerVirtualCurrencies.currencies);
      beginStructure.endStructure(serialDesc);
   }

   @Override
   public final ValueSerializer[] childSerializers() {
      return (new ValueSerializer[]{(ValueSerializer)ForceLedgerVirtualCurrencies.childSerializers[0].getValue()});
   }
}
