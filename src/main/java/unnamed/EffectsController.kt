package unnamed

/** Runs a fragment container's pending view effects; only passed along when an entry is queued. */
class EffectsController
