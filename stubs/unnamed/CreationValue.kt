package unnamed

// Stand-in for the view-model library's creation-extras value type named in a key's text.
class CreationValue
