/*
 * Provides an edge-glow effect that records the screen density and keeps a pullDistance field.
 * Every absorb, pull and release callback resets that field to zero before delegating to the
 * platform EdgeEffect.
 */
package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

public final class ScaledEdgeEffect extends EdgeEffect {
    public final float densityScale;
    public float pullDistance;

    public ScaledEdgeEffect(Context context) {
        super(context);
        // The density from ScreenDensity is stored unchanged, since it is multiplied by 1.0.
        this.densityScale = ScreenDensity.forContext(context).density * 1.0f;
    }

    @Override
    public final void onAbsorb(int velocity) {
        // pullDistance is reset before delegating, so it reads zero once any of these callbacks
        // has run.
        this.pullDistance = 0.0f;
        super.onAbsorb(velocity);
    }

    @Override
    public final void onPull(float deltaDistance, float displacement) {
        this.pullDistance = 0.0f;
        super.onPull(deltaDistance, displacement);
    }

    @Override
    public final void onRelease() {
        this.pullDistance = 0.0f;
        super.onRelease();
    }

    @Override
    public final void onPull(float deltaDistance) {
        this.pullDistance = 0.0f;
        super.onPull(deltaDistance);
    }
}
