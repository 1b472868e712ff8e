package unnamed

// Stand-in for the result type of an account operation, of which ErrorResult is the failed kind
// (the billing module's OperationResult is another class).
interface OperationOutcome
