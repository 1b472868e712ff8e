package dynamic_configuration

/** The storage contract's name for a parsed navigation pack. */
typealias DynamicConfiguration = unnamed.NavigationManifest
