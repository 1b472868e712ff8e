/*
 * Holds the analytics and offer state given at construction in final fields.
 */
package unnamed;

public class Processor {
    public final Analytics analytics;
    public final OfferState offerState;
    public Processor(Analytics analytics, OfferState offerState) {
        this.analytics = analytics;
        this.offerState = offerState;
    }
}
