package unnamed

// Stand-in for the view-model library's creation-extras key (a marker: keys compare by identity).
interface CreationKey
