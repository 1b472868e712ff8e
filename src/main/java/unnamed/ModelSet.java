package unnamed;

/** The player driver and image factory, resolved together. */
public final class ModelSet {
    public final PlayerDriver playerDriver;
    public final ImageFactory imageFactory;

    public ModelSet(PlayerDriver playerDriver, ImageFactory imageFactory) {
        this.playerDriver = playerDriver;
        this.imageFactory = imageFactory;
    }
}
