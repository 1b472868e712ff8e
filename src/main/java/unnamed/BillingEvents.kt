/*
 * Models the billing events as value classes and pairs them with adapters that write an event's
 * fields into a JSONObject. Each adapter's invoke first puts the operation id, or the operation
 * name for detail events, then the fields of that outcome. putResult adds response_code and
 * debug_message only when a result exists, so started events carry no result fields. Failed events
 * carry the store's OperationResult, while succeeded purchases carry code 0 with no message.
 * Purchase extras are copied in as strings.
 */
package unnamed

import org.json.JSONObject

/**
 * The billing kit's events, posted on the billing event bus (MultiRoleHolder kind 14) and logged by
 * BillingEventTracker under the operation names it gives; the adapters write each event's fields.
 * "Alt" events are the same operations logged through the legacy channel.
 */
/** How an operation ended: the store's response code and message. */
class OperationResult(@JvmField val code: Int, @JvmField val message: String?)

/**
 * The base holds the two ids that all six consume variants share, and ConsumeEventAdapter reads
 * them without caring which variant it has.
 */
abstract class ConsumeEvent(@JvmField val sdkOperationId: String, @JvmField val productId: String) : BillingEvent
class ConsumeStarted(id: String, productId: String) : ConsumeEvent(id, productId)
class ConsumeSucceeded(id: String, productId: String) : ConsumeEvent(id, productId)
class ConsumeFailed(id: String, productId: String, @JvmField val error: OperationResult) : ConsumeEvent(id, productId)
class ConsumeStartedAlt(id: String, productId: String) : ConsumeEvent(id, productId)
class ConsumeSucceededAlt(id: String, productId: String) : ConsumeEvent(id, productId)
class ConsumeFailedAlt(id: String, productId: String, @JvmField val error: OperationResult) : ConsumeEvent(id, productId)

/**
 * Started purchases pass a null result, so their JSON gets no response_code or debug_message.
 */
class PurchaseStarted(id: String, extras: Map<Any?, Any?>?) : OperationEvent(id, null, extras)
/**
 * Success is fixed as OperationResult(0, null), which writes response_code 0 and debug_message "".
 */
class PurchaseSucceeded(id: String, extras: Map<Any?, Any?>?) : OperationEvent(id, OperationResult(0, null), extras)
class PurchaseFailed(id: String, result: OperationResult, extras: Map<Any?, Any?>?) : OperationEvent(id, result, extras)
class PurchaseStartedAlt(id: String, extras: Map<Any?, Any?>?) : OperationEvent(id, null, extras)
class PurchaseSucceededAlt(id: String, extras: Map<Any?, Any?>?) : OperationEvent(id, OperationResult(0, null), extras)
class PurchaseFailedAlt(id: String, result: OperationResult, extras: Map<Any?, Any?>?) : OperationEvent(id, result, extras)

/** Product details failed to load (the start is a NamedItemList of the product ids). */
class DetailFailed(@JvmField val name: String, @JvmField val error: OperationResult) : ScreenListener, BillingEvent
class DetailSucceeded(@JvmField val name: String, @JvmField val loaded: List<*>) : ScreenListener, BillingEvent

abstract class RestoreEvent(@JvmField val sdkOperationId: String) : BillingEvent
class RestoreStarted(id: String) : RestoreEvent(id)
class RestoreSucceeded(id: String, @JvmField val restoredCount: Int) : RestoreEvent(id)
class RestoreFailed(id: String, @JvmField val error: OperationResult) : RestoreEvent(id)

abstract class OperationData(@JvmField val sdkOperationId: String) : BillingEvent
/** A payment-issue resolution finished. */
class PaymentOperation(id: String, @JvmField val resolved: Boolean) : OperationData(id)
class ResolveStarted(id: String) : OperationData(id)
class ResolveFinishedAlt(id: String, @JvmField val storeServiceOperationId: String, @JvmField val paymentResolved: Boolean) :
    OperationData(id)
class ResolveStartedAlt(id: String, @JvmField val storeServiceOperationId: String) : OperationData(id)

private fun JSONObject.putResult(result: OperationResult?) {
    if (result != null) {
        put("response_code", result.code)
        // A null message is written as "", so both keys are present whenever there is a result.
        put("debug_message", result.message ?: "")
    }
}

/** Kinds 0-5: failed, started, succeeded, then the same three for the legacy channel. */
class ConsumeEventAdapter(@JvmField val event: ConsumeEvent, @JvmField val kind: Int) : (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        json.put("sdk_operation_id", event.sdkOperationId)
        json.put("product_id", event.productId)
        // The when has no else, so only the failed variants add result fields. ConsumeFailed with
        // OperationResult(7, "x") writes sdk_operation_id, product_id, response_code 7 and
        // debug_message "x".
        when (event) {
            is ConsumeFailed -> json.putResult(event.error)
            is ConsumeFailedAlt -> json.putResult(event.error)
        }
    }
}

class PurchaseEventAdapter(@JvmField val event: OperationEvent, @JvmField val kind: Int) : (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        json.put("sdk_operation_id", event.operationId)
        json.putResult(event.result)
        val extras = event.extras
        if (extras != null) {
            // Keys and values go through toString, so a null becomes the text "null".
            // JSONObject.put replaces existing keys, so an extra named sdk_operation_id or
            // response_code overwrites the value written above.
            for ((key, value) in extras) json.put(key.toString(), value.toString())
        }
    }
}

class DetailEventAdapter(@JvmField val event: ScreenListener, @JvmField val kind: Int) : (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        // The branches are tried in order, and a ScreenListener of any other type writes nothing.
        when (event) {
            is DetailFailed -> {
                json.put("operation_name", event.name)
                json.putResult(event.error)
            }
            is NamedItemList -> {
                json.put("operation_name", event.name)
                // The ids are joined with commas, so ["a", "b"] gives "a,b" and an empty list
                // gives "".
                json.put("product_ids", event.items.joinToString(","))
            }
            is DetailSucceeded -> {
                json.put("operation_name", event.name)
                // Only the number of loaded products is logged, not their contents.
                json.put("loaded_count", event.loaded.size)
            }
        }
    }
}

class RestoreEventAdapter(@JvmField val event: RestoreEvent, @JvmField val kind: Int) : (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        json.put("sdk_operation_id", event.sdkOperationId)
        // RestoreStarted falls through the when and writes only the operation id.
        when (event) {
            is RestoreSucceeded -> json.put("restored_count", event.restoredCount)
            is RestoreFailed -> json.putResult(event.error)
        }
    }
}

/** Kind 14: an in-app transaction, subscription or one-time product. */
class InAppEventAdapter(@JvmField val kind: Int, @JvmField val event: InAppTransactionEvent) : (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        // Only the subscription flag is written; no operation id is added.
        json.put("subscription", event.subscription)
    }
}
