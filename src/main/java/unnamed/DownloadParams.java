/*
 * Job parameters naming the one project a download acts on.
 */
package unnamed;

public final class DownloadParams implements ActionJobParams {
    public final String projectId;
    public DownloadParams(String projectId) {
        this.projectId = projectId;
    }
}
