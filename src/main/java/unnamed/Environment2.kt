package unnamed

/** The backend environment an app build talks to. */
enum class Environment2 {
    PRODUCTION,
    STAGING,
    ACCEPTANCE,
}
