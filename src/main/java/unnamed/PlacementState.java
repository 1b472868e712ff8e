package unnamed;

/** The placement request that PageContainerActivity may show now. */
public final class PlacementState {
    public PlacementRequest placementRequest;
}
