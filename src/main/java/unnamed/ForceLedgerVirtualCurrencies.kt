/*
 * A serializable ledger payload holding a list of virtual currencies, constructible and copyable
 * only inside the module.
 */
package unnamed

import kotlinx.serialization.Serializable

@ConsistentCopyVisibility
@Serializable
data class ForceLedgerVirtualCurrencies internal constructor(
    val currencies: List<ForceLedgerVirtualCurrency>,
) : ForceLedgerPayload
