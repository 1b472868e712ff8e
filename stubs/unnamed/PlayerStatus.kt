package unnamed

// Stand-in for the player preview's player state.
enum class PlayerStatus { DEFAULT }
