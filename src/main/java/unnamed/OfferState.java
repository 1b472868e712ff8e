/*
 * Holds an offer's status; the field is mutable and null until assigned.
 */
package unnamed;

public class OfferState {
    public OfferStatus status;
}
