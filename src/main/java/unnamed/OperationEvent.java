/*
 * Base for billing events that carry an operation id, a result and an extras map, all assigned as
 * given and not copied here.
 */
package unnamed;

import java.util.Map;

public abstract class OperationEvent implements BillingEvent {

    public final String operationId;
    public final OperationResult result;
    public final Map extras;

    public OperationEvent(String operationID, OperationResult operationResult, Map externalSkuExtras) {
        operationId = operationID;
        result = operationResult;
        extras = externalSkuExtras;
    }
}
