package unnamed;

/** Builds the partner-token request body from the app info in the holder's first slot. */
public final class PartnerRequestBuilder {
    public final MultiRoleHolder holder;

    public PartnerRequestBuilder(MultiRoleHolder holder) {
        this.holder = holder;
    }
}
