package unnamed

/**
 * The view model that ConverterFunction kind 23 builds over the app graph's command factory. No
 * screen of the app shows it and no part of the app makes a command factory.
 */
class CommandViewModel(@JvmField val commandFactory: CommandFactory) : BaseViewModel()

interface CommandFactory
