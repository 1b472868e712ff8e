package unnamed

// Stand-in for the component runtime's qualifier of the background executor.
@Retention(AnnotationRetention.RUNTIME)
annotation class Background
