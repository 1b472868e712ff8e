// Stand-in for the support UI libraries (app compat, recycler, coordinator; renamed internals): only the members its callers use.
package unnamed;

public interface ViewAnimation {
    void cancel();
    ViewAnimation alpha(float value);
    void setListener(AnimationEndListener a0);
}
