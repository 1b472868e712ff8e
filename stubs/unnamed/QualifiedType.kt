package unnamed

// Stand-in for the component runtime's qualified type key: a qualifier annotation and a type.
data class QualifiedType(val qualifier: Class<out Annotation>, val type: Class<*>)
