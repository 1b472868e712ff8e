/*
 * Six modes, pairing default, fast and slow with either spatial or effects.
 */
package unnamed;

public enum SpatialEffectsMode {
   DefaultSpatial,
   FastSpatial,
   SlowSpatial,
   DefaultEffects,
   FastEffects,
   SlowEffects;

   private SpatialEffectsMode() {
   }
}
