/*
 * Value holder for a base config, host names and an optional authorization string, with equals and
 * hashCode over all three; toString lists them and always ends with okHttpClient=null.
 */
package unnamed

public class InstallReferrerConfig(

    val baseConfig: BaseConfig,

    val hostNames: HostNames,

    val httpAuthorization: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstallReferrerConfig) return false
        return baseConfig == other.baseConfig &&
                hostNames == other.hostNames &&
                httpAuthorization == other.httpAuthorization
    }

    override fun hashCode(): Int {
        // Each term is added and the sum multiplied by 31, the last term included, and a null
        // authorization adds 0.
        var result = baseConfig.hashCode() * 31
        result = (hostNames.hashCode() + result) * 31
        return (result + (httpAuthorization?.hashCode() ?: 0)) * 31
    }

    override fun toString(): String = KeyFormatter.appendAll(
        StringBuilder("InstallReferrerConfig(baseConfig=").append(baseConfig).append(", hostNames=").append(hostNames)
            .append(", httpAuthorization="),
        httpAuthorization,
        ", okHttpClient=null)"
    )
}
