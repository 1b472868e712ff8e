/*
 * Serializable pair of a currency name and its Long balance.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class VirtualCurrencyData(
    val name: String,
    val balance: Long,
) {
    companion object
}
