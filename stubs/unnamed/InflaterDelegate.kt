package unnamed

// Stand-in for the compat inflater's delegate that a view factory may consult.
interface InflaterDelegate
