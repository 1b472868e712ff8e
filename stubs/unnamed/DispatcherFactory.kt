package unnamed

// Stand-in for the component runtime's factory interface: builds one component from the container.
interface DispatcherFactory {
    fun create(container: DependencyContainer): Any
}
