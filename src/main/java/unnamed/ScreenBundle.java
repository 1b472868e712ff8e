package unnamed;

/** The image factory, screen factory and player driver, resolved together. */
public final class ScreenBundle {
    public final ImageFactory imageFactory;
    public final ScreenFactory screenFactory;
    public final PlayerDriver playerDriver;

    public ScreenBundle(ImageFactory imageFactory, ScreenFactory screenFactory, PlayerDriver playerDriver) {
        this.imageFactory = imageFactory;
        this.screenFactory = screenFactory;
        this.playerDriver = playerDriver;
    }
}
