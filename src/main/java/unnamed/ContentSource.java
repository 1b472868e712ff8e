/*
 * Lists the two content sources, demo tracks and projects.
 */
package unnamed;

public enum ContentSource {
   DEMO_TRACKS,
   PROJECTS
}
