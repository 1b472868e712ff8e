package unnamed

// Stand-in for the ad SDK's initialization request parameters.
class RequestParams
