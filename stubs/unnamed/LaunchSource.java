// Stand-in for the enum of where a launch came from, that IntentTypeMap's switch table indexes:
// the code names only EXTERNAL_INTENT, and the table fills five slots, so it has five constants.
package unnamed;

public enum LaunchSource {
    EXTERNAL_INTENT, SOURCE_2, SOURCE_3, SOURCE_4, SOURCE_5
}
