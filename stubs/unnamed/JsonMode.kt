package unnamed

// Stand-in for the JSON library's write mode of a structure.
enum class JsonMode { OBJ, LIST, MAP, POLY_OBJ }
