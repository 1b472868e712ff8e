/*
 * Holds one LinkInputViewModel reference, set once at construction.
 */
package unnamed;

public final class ReferenceHolder
{
    public final LinkInputViewModel viewModel;

    public ReferenceHolder(final LinkInputViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
