package unnamed

// Stand-in for the result type of which MessageError is the failed kind, holding only a message
// (ErrorResult is another class).
interface MessageResult
