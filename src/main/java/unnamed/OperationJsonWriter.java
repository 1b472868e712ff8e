/*
 * Writes an operation's fields into a JSONObject as a Kotlin callback, with the int given at
 * construction choosing the field set. Each variant writes sdk_operation_id. Code 0 adds
 * payment_resolved from a PaymentOperation, code 2 adds store_service_operation_id and
 * payment_resolved from a ResolveFinishedAlt, and any code other than 0, 1 or 2 adds
 * store_service_operation_id from a ResolveStartedAlt. invoke runs write and returns Unit,
 * rethrowing any JSONException unwrapped.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public final class OperationJsonWriter implements Function1<JSONObject, Unit> {
    public final int switchingField;
    public final OperationData operation;

    public OperationJsonWriter(OperationData operation, int i) {
        this.switchingField = i;
        this.operation = operation;
    }

    @Override
    public final Unit invoke(JSONObject jSONObject) {
        try {
            write(jSONObject);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        return Unit.INSTANCE;
    }

    private void write(JSONObject jSONObject) throws JSONException {
        int i = switchingField;
        OperationData operationData = operation;
        // The operation must have the subtype the code expects. For example, code 2 with a
        // PaymentOperation throws ClassCastException after sdk_operation_id has already been put.
        switch (i) {
            case 0:
                jSONObject.getClass();
                jSONObject.put("sdk_operation_id", operationData.sdkOperationId);
                jSONObject.put("payment_resolved", ((PaymentOperation) operationData).resolved);

                return;
            case 1:
                jSONObject.getClass();
                jSONObject.put("sdk_operation_id", operationData.sdkOperationId);

                return;
            case 2:
                jSONObject.getClass();
                jSONObject.put("sdk_operation_id", operationData.sdkOperationId);
                jSONObject.put("store_service_operation_id", ((ResolveFinishedAlt) operationData).storeServiceOperationId);
                jSONObject.put("payment_resolved", ((ResolveFinishedAlt) operationData).paymentResolved);

                return;
            default:
                jSONObject.getClass();
                jSONObject.put("sdk_operation_id", operationData.sdkOperationId);
                jSONObject.put("store_service_operation_id", ((ResolveStartedAlt) operationData).storeServiceOperationId);
                return;
        }
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
