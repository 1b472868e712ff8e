package unnamed;

/** The screen sizes the SDK's assets are made for. */
public enum SurfaceKind {
    PHONE,
    TABLET
}
