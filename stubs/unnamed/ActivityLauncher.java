// Stand-in for androidx.activity.result.ActivityResultLauncher (renamed AndroidX internal, not on
// Maven Central): starts the request registered for it with the given input.
package unnamed;

public abstract class ActivityLauncher<I> {
    public abstract void launch(I input);
}
