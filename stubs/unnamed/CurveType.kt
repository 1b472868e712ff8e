package unnamed

// Stand-in for the crypto library's named elliptic curves, in the order curveSpec maps them.
enum class CurveType { NIST_P256, NIST_P384, NIST_P521 }
