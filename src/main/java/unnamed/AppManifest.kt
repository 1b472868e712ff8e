/*
 * Immutable manifest record; equals, hashCode and copy come from the data class, and only
 * dsSdkVersion has a default.
 */
package unnamed

data class AppManifest(
    val installationId: String,
    val appVersionName: String,
    val dsSdkVersion: String = "7.08.00",
    val placementKeyToRequirements: Map<String, Map<String, Int?>?>,
    val capabilities: Set<String>,
    val qualifierLocale: String,
    val qualifierScreenSizeCategory: String,
    val surveyAnswers: Map<String, Int>,
)
