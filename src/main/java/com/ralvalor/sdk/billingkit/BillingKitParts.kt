package com.ralvalor.sdk.billingkit

import android.content.Context
import android.content.SharedPreferences
import unnamed.StoreService
import unnamed.SyncLock
import unnamed.TransactionValidatorConverter
import unnamed.VerifiedTransactionParser

/**
 * The billing kit's parts that BillingModule wires: its settings, the product index, the stores of
 * verified purchases and product details, and the client facade over the store service. Nothing
 * here grants a purchase: entitlements come only from the store service, which answers unpaid.
 */
class BillingSettings(
    @JvmField val application: Context,
    @JvmField val products: List<Any?>,
    @JvmField val billingPlatform: Int,
    @JvmField val debugLogger: Any?,
)

class ProductIndex(@JvmField val products: List<Any?>)

class TimeProvider {
    fun now(): Long = System.currentTimeMillis()
}

class VerifiedPurchaseStore(
    @JvmField val preferences: SharedPreferences,
    @JvmField val deviceLabel: String,
    @JvmField val timeProvider: TimeProvider,
    @JvmField val parser: VerifiedTransactionParser,
)

class PendingPurchaseTracker {
    @JvmField val pending = ArrayList<Any?>()
}

class PurchaseValidator(
    @JvmField val settings: BillingSettings,
    @JvmField val lock: SyncLock,
    @JvmField val verifiedPurchaseStore: VerifiedPurchaseStore,
    @JvmField val converter: TransactionValidatorConverter,
)

class ProductDetailsStore(@JvmField val preferences: SharedPreferences, @JvmField val productIndex: ProductIndex)

interface BillingFacade

class BillingClient(
    @JvmField val storeService: StoreService,
    @JvmField val productIndex: ProductIndex,
    @JvmField val pendingPurchaseTracker: PendingPurchaseTracker,
    @JvmField val validator: PurchaseValidator,
    @JvmField val productDetailsStore: ProductDetailsStore,
    @JvmField val verifiedPurchaseStore: VerifiedPurchaseStore,
    @JvmField val debugLogger: Any?,
) : BillingFacade
