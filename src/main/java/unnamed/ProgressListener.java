/*
 * A callback that receives one float value for each progress update.
 */
package unnamed;

public interface ProgressListener {
    void onProgress(float f);
}
