/*
 * Builds the billing objects one module uses. A BillingErrorHandler serves as the store service
 * and is fed by a BillingClientHolder, which retries through a RetryPolicy and works with the
 * handler taken from MultiRoleHolder; default transaction validator and parser instances are
 * created beside it. The constructor parameters are used only in init, and each getter returns the
 * one instance built there, so a graph hands out the same objects on every call.
 */
package com.ralvalor.sdk.billingkit

import android.content.Context
import android.os.Handler
import unnamed.BillingClientHolder
import unnamed.BillingErrorHandler
import unnamed.DefaultTransactionValidatorConverter
import unnamed.DefaultVerifiedTransactionParser
import unnamed.ModuleHandle as EventBus
import unnamed.MultiRoleHolder
import unnamed.OverrideParameters
import unnamed.RetryPolicy
import unnamed.StoreService
import unnamed.TransactionValidatorConverter
import unnamed.VerifiedTransactionParser

class GmsBillingGraph(
    context: Context,
    eventBus: EventBus,
    overrideParameters: OverrideParameters
) : BillingModule.InternalGraph {

    /** The constructor BillingModule finds by reflection: the graph makes its own billing event bus. */
    constructor(context: Context) : this(context, MultiRoleHolder(14), OverrideParameters())

    /**
     * These overrides read the private vals below, which init has already set by the time the
     * constructor returns.
     */
    override fun getStoreService(): StoreService = gmsBillingManager
    override fun getTransactionValidatorConverter(): TransactionValidatorConverter = transactionValidatorConverter
    override fun getVerifiedTransactionParser(): VerifiedTransactionParser = verifiedTransactionParser

    private val gmsBillingManager: BillingErrorHandler
    private val transactionValidatorConverter: DefaultTransactionValidatorConverter
    private val verifiedTransactionParser: DefaultVerifiedTransactionParser

    /**
     * MultiRoleHolder receives the same event bus and override parameters as the billing handler;
     * the cast throws ClassCastException if its handler is not an android.os.Handler.
     */
    init {
        val multiRoleHolder = MultiRoleHolder(context, eventBus, overrideParameters)
        val retryPolicy = RetryPolicy(BILLING_MAX_RETRIES, multiRoleHolder)
        val mainThread = multiRoleHolder.handler as Handler
        gmsBillingManager = BillingErrorHandler(
            billingClient = BillingClientHolder(retryPolicy, mainThread),
            eventBus = eventBus,
            overrideParameters = overrideParameters,
            mainThread = mainThread
        )
        transactionValidatorConverter = DefaultTransactionValidatorConverter()
        verifiedTransactionParser = DefaultVerifiedTransactionParser()
    }

    companion object {
        /**
         * Retry count handed to RetryPolicy together with the MultiRoleHolder.
         */
        private const val BILLING_MAX_RETRIES = 4
    }
}
