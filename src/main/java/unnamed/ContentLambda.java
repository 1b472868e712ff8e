/*
 * Renders one recording screen region when invoked with a Composer and a changed argument. The
 * stored variant picks the renderer, and each branch passes the same stored controller, options
 * and adjusted flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One class for three renderers: variant 0 shows content, 1 shows controls, any other value goes
 * to RecordingResultView.
 */
public final class ContentLambda implements Function2 {
   public final RecordingController composer;
   public final RenderOptions content;
   public final int changedFlags;
   public final int variant;

   @Override
   public Object invoke(Object state, Object changed) {
      Composer renderState = (Composer)state;
      ((Integer)changed).getClass();
      switch (this.variant) {
         case 0: {
            // Sets the lowest bit of the stored flags before passing them through
            // Composer.updateChangedFlags; the other two branches do the same.
            int flags = Composer.updateChangedFlags(this.changedFlags | 1);
            RecordingContentView.show(this.composer, this.content, renderState, flags);
            return Unit.INSTANCE;
         }
         case 1: {
            int flags = Composer.updateChangedFlags(this.changedFlags | 1);
            RecordingControlsView.show(this.composer, this.content, renderState, flags);
            return Unit.INSTANCE;
         }
         default: {
            int flags = Composer.updateChangedFlags(this.changedFlags | 1);
            RecordingResultView.show(this.composer, this.content, renderState, flags);
            return Unit.INSTANCE;
         }
      }
   }

   public ContentLambda(RecordingController composer, RenderOptions content, int changedFlags, int variant) {
      this.variant = variant;
      this.composer = composer;
      this.content = content;
      this.changedFlags = changedFlags;
   }
}
