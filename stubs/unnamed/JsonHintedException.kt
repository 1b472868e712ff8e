package unnamed

import kotlinx.serialization.SerializationException

// Stand-in for the JSON library's exception whose message ends with a hint on how to fix it.
class JsonHintedException(message: String, hint: String) : SerializationException(message + "\n" + hint)
