/*
 * Wraps a billing client that is reached only through reflection: every class and method it uses
 * comes in through the constructor and is called via invokeMethod. connect starts a connection by
 * passing a dynamic proxy to the client's start-connection method, and onConnectionSetup sets the
 * shared connected flag when the reported response code is 0. runWhenConnected and
 * runOnBillingReady gate later work on that flag, and product and purchase queries are built by
 * chaining reflective calls. Detail callbacks parse JSON from the returned objects into companion
 * maps that all instances share. Every public entry point skips when CrashGuard.disabled contains
 * this instance, and thrown errors go to CrashGuard.report instead of propagating.
 */
package unnamed

import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.text.Regex

import org.json.JSONObject

/**
 * The billingClient getter is renamed to rawBillingClient on the JVM so it does not clash with the
 * explicit getBillingClient function below; the Class and Method parameters are the reflective
 * handles that the other methods chain together.
 */
class BillingWrapper2(@get:JvmName("rawBillingClient") val billingClient: Any?, val billingClientClass: Class<*>, val subsDetailsClass: Class<*>, val purchaseClass: Class<*>, val inAppDetailsClass: Class<*>, val builderClass: Class<*>, val responseCodeClass: Class<*>, val productDetailsResultClass: Class<*>, val purchaseHistoryClass: Class<*>, val productListClass: Class<*>, val purchaseResultClass: Class<*>, val builderResultClass: Class<*>, val proxyInterfaceClass: Class<*>, val listenerClass: Class<*>, val callbackClass: Class<*>, val subsDetailsMethod: Method, val queryMethod: Method, val purchaseHistoryMethod: Method, val purchaseMethod: Method, val purchaseResultMethod: Method, val inAppDetailsMethod: Method, val productDetailsMethod: Method, val builderMethod: Method, val productListMethod: Method, val productListMethod2: Method, val builderResultMethod: Method, val connectMethod: Method, val queryProductMethod: Method, val billingResultMethod: Method, val purchaseCodeMethod: Method, val startConnectionMethod: Method, val responseCodeMethod: Method) : IapBillingService {

    /**
     * Waits for a connection through runWhenConnected, then calls queryProductDetails with an
     * empty id list and runs the runnable.
     */
    override fun runOnBillingReady(type: ProductType, runnable: Runnable) {
        if (CrashGuard.disabled.contains(this)) return
        try {
            this.runWhenConnected(Runnable {
                this.onBillingReadyAction(type, runnable)
            })
        } catch (e: Throwable) {
            CrashGuard.report(this, e)
        }
    }

    private fun onBillingReadyAction(
        type: ProductType,
        runnable: Runnable
    ) {
        `queryProductDetails`(type, java.util.ArrayList())
        runnable.run()
    }


    /**
     * connected lives in the companion object, so after any instance records a successful setup,
     * every instance runs work at once; otherwise the runnable is handed to connect instead of
     * running now.
     */
    fun runWhenConnected(runnable: Runnable) {
        if (CrashGuard.disabled.contains(this)) return
        try {
            if (`connected`.get()) {
                runnable.run()
            } else {
                `connect`(runnable)
            }
        } catch (e: Throwable) {
            CrashGuard.report(this, e)
        }
    }


    fun `getBillingClient`(): Any? {
        if (CrashGuard.disabled.contains(this)) return null
        try {
            return this.billingClient
        } catch (e: Throwable) {
            CrashGuard.report(this, e)
            return null
        }
    }

    /**
     * Takes the text between jsonString=' and the next single quote, because the lazy match stops
     * at the first closing quote; e.g. "x jsonString='{"productId":"p1"}' y" yields
     * {"productId":"p1"}. Returns null when there is no match.
     */
    fun parseJsonString(str: String): String? {
        if (CrashGuard.disabled.contains(this)) return null
        return try {
            val matcher = Regex("jsonString='(.*?)'").find(str)
            matcher?.groupValues?.getOrNull(1)
        } catch (e: Throwable) {
            CrashGuard.report(this, e)
            null
        }
    }


    /**
     * Starting from the static builderResultMethod on builderClass, each nested call uses the
     * previous result as its receiver: queryProductMethod gets the id, billingResultMethod gets
     * type.code, and connectMethod completes the entry. Null entries are dropped. The rest go to
     * productListMethod2 on an object from productDetailsResultClass, and productListMethod then
     * yields the returned value. An empty list returns null before any reflective call.
     */
    fun `queryProductDetails`(type: ProductType, list: ArrayList<String>): Any? {
        val listClass = this.productListClass
        val resultClass = this.builderResultClass
        if (CrashGuard.disabled.contains(this)) return null
        return try {
            if (list.isEmpty()) return null
            val arrayList = ArrayList<Any>()
            for (str in list) {
                val addProductToList: Any? = `invokeMethod`(
                    resultClass, `invokeMethod`(
                        resultClass, `invokeMethod`(
                            resultClass, `invokeMethod`(
                                this.builderClass,
                                null, this.builderResultMethod
                            ), this.queryProductMethod, str
                        ), this.billingResultMethod, type.code
                    ), this.connectMethod
                )
                if (addProductToList != null) arrayList.add(addProductToList)
            }
            `invokeMethod`(
                listClass, `invokeMethod`(
                    listClass, `invokeMethod`(
                        this.productDetailsResultClass,
                        null, this.builderMethod
                    ), this.productListMethod2, arrayList
                ), this.productListMethod
            )
        } catch (e: Throwable) {
            CrashGuard.report(this, e)
            null
        }
    }

    /**
     * Uses the same chaining as queryProductDetails: static purchaseHistoryMethod, then
     * purchaseResultMethod with type.code, then purchaseMethod, whose result is returned; nothing
     * here waits for a response.
     */
    fun `queryPurchasesAsync`(type: ProductType): Any? {
        val resultClass = this.purchaseResultClass
        if (CrashGuard.disabled.contains(this)) return null
        return try {
            `invokeMethod`(
                resultClass, `invokeMethod`(
                    resultClass, `invokeMethod`(
                        this.purchaseHistoryClass, null,
                        this.purchaseHistoryMethod
                    ), this.purchaseResultMethod, type.code
                ), this.purchaseMethod
            )
        } catch (e: Throwable) {
            CrashGuard.report(this, e)
            null
        }
    }

    /**
     * extraArgs[0] is the receiver for responseCodeMethod. Only a result equal to 0 sets connected
     * and runs runnablesArray[0], and only if that entry is a Runnable; null or empty extraArgs,
     * or any other code, leave the flag unchanged.
     */
    fun onConnectionSetup(runnablesArray: Array<Any?>, extraArgs: Array<Any?>?) {
        if (CrashGuard.disabled.contains(this)) return
        if (extraArgs == null) return
        try {
            if (extraArgs.isEmpty()) return
            if (`invokeMethod`(
                    this.responseCodeClass,
                    extraArgs[0],
                    this.responseCodeMethod
                ) != 0
            ) return
            `connected`.set(true)
            
            if (runnablesArray.isNotEmpty()) {
                val runnable = runnablesArray[0]
                if (runnable is Runnable) runnable.run()
            }
        } catch (e: Throwable) {
            CrashGuard.report(this, e)
        }
    }

    /**
     * Expects the runnable at args[0] and a purchase list at extra[1]. Each purchase yields a
     * string through purchaseCodeMethod, parseJsonString cuts out the JSON, and objects with a
     * productId go into productDetailsCache, where a later entry for the same id replaces an
     * earlier one. A purchase that fails any step is skipped. The runnable runs whenever extra[1]
     * is a List, even an empty one.
     */
    fun cacheProductDetails(args: Array<Any?>, extra: Array<Any?>?) {
        if (CrashGuard.disabled.contains(this)) return
        try {
            val runnable = args.getOrNull(0)
            val purchases = extra?.getOrNull(1)
            
            if (purchases != null && purchases is List<*>) {
                for (purchase in purchases) {
                    try {
                        val jsonStr = `invokeMethod`(this.purchaseClass, purchase, this.purchaseCodeMethod) as? String ?: continue
                        val extractedJson = parseJsonString(jsonStr) ?: continue
                        val details = JSONObject(extractedJson)
                        
                        if (details.has("productId")) {
                            val productId = details.getString("productId")
                            productDetailsCache[productId] = details
                        }
                    } catch (ignored: Exception) {
                    }
                }
                if (runnable != null && runnable is Runnable) runnable.run()
            }
        } catch (e: Throwable) {
            CrashGuard.report(this, e)
        }
    }

    fun onInAppDetails(args: Array<Any?>, extra: Array<Any?>?) {
        if (CrashGuard.disabled.contains(this)) return
        this.handleProductDetails(args, extra, this.inAppDetailsClass, this.inAppDetailsMethod, true)
    }
    
    fun onSubsDetails(args: Array<Any?>, extra: Array<Any?>?) {
        if (CrashGuard.disabled.contains(this)) return
        this.handleProductDetails(args, extra, this.subsDetailsClass, this.subsDetailsMethod, false)
    }

    /**
     * Returns silently unless args[0] is a ProductType, args[1] is a Runnable and extra[1] is a
     * List. Unlike cacheProductDetails, it parses the details string directly as JSON. Each
     * productId is stored by args' type, not by the calling entry point, and ids absent from
     * productDetailsCache are collected. Example: details for p1 (cached) and p2 (not) give
     * missingProducts = [p2], so the runnable does not run and p2 is queried once connected.
     */
    private fun handleProductDetails(args: Array<Any?>, extra: Array<Any?>?, detailsClass: Class<*>, detailsMethod: Method, skipInvalidItems: Boolean) {
        try {
            val type = args.getOrNull(0) as? ProductType ?: return
            val runnable = args.getOrNull(1) as? Runnable ?: return
            val purchases = extra?.getOrNull(1) as? List<*> ?: return
            val missingProducts = ArrayList<String>()

            for (purchase in purchases) {
                try {
                    val jsonStr = `invokeMethod`(detailsClass, purchase, detailsMethod) as? String ?: continue
                    val details = JSONObject(jsonStr)
                    
                    if (details.has("productId")) {
                        val productId = details.getString("productId")
                        if (!productDetailsCache.containsKey(productId)) {
                            missingProducts.add(productId)
                        }
                        
                        if (type == ProductType.INAPP) {
                            inAppProducts[productId] = details
                        } else {
                            subsProducts[productId] = details
                        }
                    }
                } catch (e: Exception) {
                    // Only the in-app details skip entries that fail; otherwise the whole call is aborted
                    if (!skipInvalidItems) throw e
                }
            }

            if (missingProducts.isEmpty()) {
                runnable.run()
                return
            }

            if (CrashGuard.disabled.contains(this)) return
            this.runWhenConnected(Runnable {
                this.`queryProductDetails`(type, missingProducts)
            })
        } catch (e: Throwable) {
            CrashGuard.report(this, e)
        }
    }


    /**
     * The proxy implements proxyInterfaceClass and carries this wrapper and the runnable into
     * ProxyHandler; it is passed to startConnectionMethod on the client returned by
     * getBillingClient.
     */
    fun `connect`(runnable: Runnable) {
        val interfaceClass = this.proxyInterfaceClass
        if (CrashGuard.disabled.contains(this)) return
        try {
            val proxy = Proxy.newProxyInstance(
                interfaceClass.classLoader,
                arrayOf(interfaceClass),
                ProxyHandler(this, arrayOf<Any?>(runnable), 1)
            )
            `invokeMethod`(
                this.billingClientClass,
                this.`getBillingClient`(), this.startConnectionMethod, proxy
            )
        } catch (e: Throwable) {
            CrashGuard.report(this, e)
        }
    }

    /**
     * This state is shared by every instance: the connected flag and three concurrent maps keyed
     * by productId.
     */
    companion object {
        val executor = BillingExecutor(1)
        val connected = AtomicBoolean(false)
        
        val inAppProducts = ConcurrentHashMap<String, JSONObject>()
        val subsProducts = ConcurrentHashMap<String, JSONObject>()
        /**
         * Holds JSON cut from purchase strings; handleProductDetails treats any id missing here as
         * one to query.
         */
        val productDetailsCache = ConcurrentHashMap<String, JSONObject>()
        

        /**
         * Checks the class object, not an instance, against CrashGuard.disabled.
         */
        fun `getLogTag`(): String? {
            if (CrashGuard.disabled.contains(BillingWrapper2::class.java)) return null
            return "r53"
        }
        
        var instance: BillingWrapper2? = null
    }
}
