package unnamed

// Stand-in for the social SDK's wrapper around a billing object reached by reflection.
class ReflectiveWrapper(@JvmField val target: Any?)
