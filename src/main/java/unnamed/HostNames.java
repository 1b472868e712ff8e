/*
 * Immutable pair of development and production host strings, compared by value. equals and
 * hashCode read both strings, so a null host makes them throw.
 */
package unnamed;

public final class HostNames
{
    public final String devHost;
    public final String prodHost;

    public HostNames(final String devHost, final String prod) {
        super();
        this.devHost = devHost;
        this.prodHost = prod;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof HostNames) {
                final HostNames hostNames = (HostNames)o;
                if (!this.devHost.equals(hostNames.devHost) || !this.prodHost.equals(hostNames.prodHost)) {
                    return false;
                }
            }
            else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 31 * dev hash + prod hash, consistent with equals.
        return this.prodHost.hashCode() + this.devHost.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return HashUtils.join("HostNames(dev=", this.devHost, ", prod=", this.prodHost, ")");
    }
}
