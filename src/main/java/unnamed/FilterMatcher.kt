/*
 * Evaluates a filter tree against the context by recursion. OrFilter needs any child to match, so
 * no children give false; AndFilter needs all children, so no children give true. LiteralFilter
 * always matches, and any other filter type throws UnsupportedOperationException. A
 * PredicateFilter turns its key into a boolean from the context, which TRUE keeps and FALSE
 * negates. Some lookups instead return false from matches outright, which skips that negation.
 */
package unnamed

public class FilterMatcher(
    val context: FilterContext
) {
    public fun matches(filter: Filter): Boolean {
        when (filter) {
            is OrFilter -> {
                return filter.children.any {
                    matches(it)
                }
            }
            is AndFilter -> {
                return filter.children.all {
                    matches(it)
                }
            }
            is PredicateFilter -> {
                val value = filter.value
                // ANY matches before the key is read, so even an unknown key passes.
                if (value == PredicateValue.ANY) {
                    return true
                }
                val key = filter.key
                val accessSource = context.accessSource
                val keys = context.keys

                val matches = when {
                    // Keys are tried in this order and the first hit wins, so a key equal to a
                    // configured key is never parsed as a prefixed one.
                    key == keys.accessKey -> {
                        accessSource.current() !is NoAccess
                    }
                    key == keys.eligibilityKey -> {
                        val t = accessSource.current()
                        when {
                            t is GrantedAccess -> {
                                true
                            }
                            t is ConditionalAccess -> {
                                t.detail.eligible
                            }
                            else -> {
                                // An access kind other than granted, conditional or none is
                                // logged, and matches returns false even under a FALSE predicate.
                                if (t !is NoAccess) {
                                    ErrorLog.unexpectedBranch()
                                    return false
                                }
                                false
                            }
                        }
                    }
                    key == keys.ownershipKey -> {
                        val moduleRepository = context
                        val dsApiParams = moduleRepository.baseConfig
                        // True when any ledger entry carries this app's application id and the
                        // ANDROID platform; an empty ledger gives false.
                        moduleRepository.ledger.snapshot().entries.any {
                            it.appId == dsApiParams.applicationId && it.platform == DevicePlatform.ANDROID
                        }
                    }
                    key == keys.introOfferKey -> {
                        val moduleRepository = context
                        val moduleViewModel = moduleRepository.navigationState.value
                        val layerNavigationFlow = moduleViewModel.layerNavigationFlow
                        // Without a navigation flow there are no product keys to check, so matches
                        // returns false directly.
                        if (layerNavigationFlow == null) {
                            DebugLog.failState("No layer navigation flow when computing intro offer eligibility.")
                            return false
                        }
                        IntroEligibility.isEligible(layerNavigationFlow.offerConfig.productKeys.map {
                            ProductKey(it)
                        }, context.sdkComponent)
                    }
                    key.startsWith("has_ledger_feature ") -> {
                        val permissions = context.ledger.snapshot().entries
                        // A malformed descriptor makes matches return false, skipping the FALSE
                        // negation.
                        hasLedgerFeature(permissions, key) ?: return false
                    }
                    key.startsWith("ds_state ") -> {
                        // The prefix is known to be present here, so this takes the rest of the
                        // key; for example, "ds_state foo" gives "foo". A missing attribute counts
                        // as false before negation, so under FALSE it matches.
                        val attributeName =
                            key.substringAfter("ds_state ", key)
                        getDataSourceAttribute(keys.dataSourceState, attributeName) ?: false
                    }
                    else -> false
                }
                // Any value other than TRUE or FALSE that reaches here gives false.
                return when (value) {
                    PredicateValue.TRUE -> matches
                    PredicateValue.FALSE -> !matches
                    else -> false
                }
            }
            is LiteralFilter -> {
                return true
            }
            else -> throw UnsupportedOperationException("Filter not supported. Found: $filter")
        }
    }

    // Returns null when the key or its feature descriptor is malformed.
    private fun hasLedgerFeature(entries: Iterable<Any?>, key: String): Boolean? {
        if (!key.startsWith("has_ledger_feature ")) {
            DebugLog.failArgument("Key is not has_ledger_feature key. Found " + key)
            return null
        }
        val descriptor = key.removePrefix("has_ledger_feature ")
        val predicate: (Any?) -> Any?
        if (descriptor == "*") {
            predicate = ConstantPredicate(7, 0.toByte())
        } else {
            // The descriptor is split on "|". One part or three parts each pick a
            // FeatureDescriptorPredicate variant, and any other count fails; for example, "a|b"
            // has two parts.
            val parts = descriptor.split("|")
            predicate = when (parts.size) {
                1 -> FeatureDescriptorPredicate(0, parts)
                3 -> FeatureDescriptorPredicate(1, parts)
                else -> {
                    DebugLog.failArgument("Feature descriptor invalid. Found $parts")
                    return null
                }
            }
        }
        // True when at least one entry satisfies the predicate, whose result is cast to Boolean;
        // no entries give false.
        return !entries.filter { predicate(it) as Boolean }.isEmpty()
    }

    // Returns null when the data source has no such attribute.
    private fun getDataSourceAttribute(state: DataSourceState, name: String): Boolean? {
        // containsKey tells an absent attribute, which gives null, apart from a present one, whose
        // value is cast to Boolean.
        val attributes = state.attributes
        return if (attributes.containsKey(name)) attributes[name] as Boolean else null
    }
}
