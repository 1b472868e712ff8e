/*
 * Lists the screens and entry points a flow can start from, each paired with a fixed lowercase
 * string key.
 */
package unnamed;

public enum SourceScreen {
    ONBOARDING("onboarding"),
    EXPORT("export"),
    UNLOCK_SINGLE_TRACK("unlock_single_track"),
    PREVIEW_MODE_BANNER("preview_mode_banner"),
    SOURCE_SELECTION_BANNER("source_selection_banner"),
    POPUP_LIBRARY_LIMITED_SYNC("popup_library_limited_sync"),
    POPUP_PREVIEW_MODE("popup_preview_mode"),
    POPUP_WITHOUT_LIMITS("popup_without_limits"),
    POPUP_TRACK_TOO_LONG("popup_track_too_long"),
    POPUP_RECORD_TOO_LONG("popup_record_too_long"),
    MY_ACCOUNT_UPGRADE_PLAN("my_account_upgrade_plan"),
    SETTINGS("settings"),
    UNKNOWN("unknown"),
    PITCH("pitch"),
    BPM(""),
    LYRICS("lyrics"),
    CHORDS("chords"),
    USER_RECORDING("user_recording"),
    INSTRUMENT_PRESET_SELECTION("instrument_preset_selection"),
    UNIVERSAL_LINK("universal_link"),
    SPLASH_STORE("splash_store");

    /**
     * String form of each constant. It differs from name() in case: SETTINGS has "settings" and
     * POPUP_PREVIEW_MODE has "popup_preview_mode".
     */
    public final String key;

    SourceScreen(String key) {
        this.key = key;
    }

}
