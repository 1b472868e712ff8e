package unnamed;

/** The premium offer banner's model as its button reads it. */
public interface PremiumBannerModel {
    ObservableState trialEligible();
}
