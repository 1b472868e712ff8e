/*
 * Identifies an ad by unit id and format and also carries a response id. Equality and hashing use
 * only the unit id and format, so two identifiers for the same unit and format match whatever
 * response id they hold.
 */
package unnamed;

import com.google.android.gms.ads.AdFormat;

import java.util.Locale;
import java.util.Objects;

public final class AdIdentifier {
    public final String adUnitId;
    public final AdFormat adFormat;
    public final String responseId;

    /**
     * No null checks are made here; equals calls adUnitId.equals, so the unit id must be non-null
     * before instances are compared.
     */
    public AdIdentifier(Builder builder) {
        this.adUnitId = (String) builder.adUnitId;
        this.adFormat = (AdFormat) builder.adFormat;
        this.responseId = (String) builder.responseId;
    }

    /**
     * A null format gives "unknown"; otherwise the enum constant name is lower-cased, e.g. BANNER
     * becomes "banner". Locale.ENGLISH keeps the result the same on devices whose default locale
     * has special case rules, such as Turkish.
     */
    public final String getFormatName() {
        if (this.adFormat == null) {
            return "unknown";
        } else {
            AdFormat adFormat = this.adFormat;
            String adFormatName = adFormat.name();
            Locale locale = Locale.ENGLISH;

            String formatNameLower;
            formatNameLower = adFormatName.toLowerCase(locale);
            return formatNameLower;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof AdIdentifier) {
            AdIdentifier adIdentifier = (AdIdentifier) other;
            // responseId plays no part here, which matches hashCode hashing the same two fields.
            return this.adUnitId.equals(adIdentifier.adUnitId) && Objects.equals(this.adFormat, adIdentifier.adFormat);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.adUnitId, this.adFormat);
    }
}
