/*
 * Lists three camera modes as plain enum constants with no attached behaviour.
 */
package unnamed;

public enum CameraMode {
    REQUEST_PERMISSION_SETTINGS,
    RECORD,
    PREVIEW,
}
