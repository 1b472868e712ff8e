package unnamed

// The account kit's third-party sign-in methods, in the order DispatchTask maps them.
enum class SignInMethod { GOOGLE, CROSS_AUTH, FACEBOOK, APPLE }
