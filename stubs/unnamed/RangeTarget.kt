package unnamed

// Stand-in for the list library's range-change target.
interface RangeTarget
