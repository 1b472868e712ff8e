package unnamed

// Stand-in for the account kit's third-party sign-in methods, in the order DispatchTask maps them
// (sign-in is an outside service).
enum class SignInMethod { GOOGLE, CROSS_AUTH, FACEBOOK, APPLE }
