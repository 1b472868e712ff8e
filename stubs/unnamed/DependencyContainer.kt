package unnamed

// Stand-in for the component runtime's container: looks a dependency up by qualified type.
fun interface DependencyContainer {
    fun get(key: QualifiedType): Any?
}
