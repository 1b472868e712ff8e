package unnamed

/** Callback of the SDK's surveys (ServiceFactory case 7 builds it with kind 25). */
class SurveyCallback(val kind: Int) {
    companion object
}
