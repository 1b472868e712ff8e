/*
 * Each icon is built from plain rectangles, a trapezoid and circles made of Bezier curves rather
 * than the toolkit's own icon paths. Each VectorImage is built on first request and then kept in a
 * static field. The close, export and download getters wrap that cached image in a new Painter on
 * every call.
 */
package unnamed;

// Stand-in for the UI toolkit's icon set (renderer, draws nothing): plain geometric vector icons
// on a 24x24 viewport, built once each.
public final class Icons {
    private static VectorImage close;
    private static VectorImage export;
    private static VectorImage download;
    private static VectorImage selected;
    private static VectorImage delete;
    private static VectorImage more;

    private Icons() {
    }

    private static VectorImage build(String name, PathBuilder path) {
        ImageVectorBuilder builder = new ImageVectorBuilder(name, 24f, 24f, 24f, 24f, 0L, 0, false, 96);
        ImageVectorBuilder.addPath(builder, path.nodes, new SolidBrush(ColorUtils.DEFAULT));
        return builder.build();
    }

    /** An arrow shaft with its head, pointing up (dir -1) or down (dir 1), over a tray. */
    private static PathBuilder arrowOverTray(float dir) {
        PathBuilder path = new PathBuilder(0);
        float tip = dir < 0 ? 3f : 17f;
        float base = dir < 0 ? 15f : 5f;
        path.moveTo(11f, base).lineTo(13f, base).lineTo(13f, tip - 4f * dir).lineTo(16f, tip - 4f * dir)
                .lineTo(12f, tip).lineTo(8f, tip - 4f * dir).lineTo(11f, tip - 4f * dir).close();
        path.moveTo(4f, 19f).lineTo(20f, 19f).lineTo(20f, 21f).lineTo(4f, 21f).close();
        return path;
    }

    public static Painter closeIcon() {
        if (close == null) {
            PathBuilder path = new PathBuilder(0);
            path.moveTo(5f, 6.5f).lineTo(6.5f, 5f).lineTo(19f, 17.5f).lineTo(17.5f, 19f).close();
            path.moveTo(17.5f, 5f).lineTo(19f, 6.5f).lineTo(6.5f, 19f).lineTo(5f, 17.5f).close();
            close = build("Plain.Close", path);
        }
        return new Painter(close);
    }

    public static Painter exportIcon() {
        if (export == null) {
            export = build("Plain.Export", arrowOverTray(-1f));
        }
        return new Painter(export);
    }

    public static Painter downloadIcon() {
        if (download == null) {
            download = build("Plain.Download", arrowOverTray(1f));
        }
        return new Painter(download);
    }

    /** The selected option mark: a ring with a dot. */
    public static VectorImage selectedIcon() {
        if (selected == null) {
            PathBuilder path = new PathBuilder(0);
            float k = 0.5523f;
            for (float r : new float[] {10f, 8f, 5f}) {
                path.moveTo(12f, 12f - r);
                path.curveTo(12f + k * r, 12f - r, 12f + r, 12f - k * r, 12f + r, 12f);
                path.curveTo(12f + r, 12f + k * r, 12f + k * r, 12f + r, 12f, 12f + r);
                path.curveTo(12f - k * r, 12f + r, 12f - r, 12f + k * r, 12f - r, 12f);
                path.curveTo(12f - r, 12f - k * r, 12f - k * r, 12f - r, 12f, 12f - r);
                path.close();
            }
            selected = build("Plain.Selected", path);
        }
        return selected;
    }

    /** A bin: lid and body. */
    public static VectorImage deleteIcon() {
        if (delete == null) {
            PathBuilder path = new PathBuilder(0);
            path.moveTo(5f, 4f).lineTo(19f, 4f).lineTo(19f, 6f).lineTo(5f, 6f).close();
            path.moveTo(10f, 2f).lineTo(14f, 2f).lineTo(14f, 4f).lineTo(10f, 4f).close();
            path.moveTo(6f, 7f).lineTo(18f, 7f).lineTo(17f, 21f).lineTo(7f, 21f).close();
            delete = build("Plain.Delete", path);
        }
        return delete;
    }

    /** Three dots in a column (a menu's "more"). */
    public static VectorImage moreIcon() {
        if (more == null) {
            PathBuilder path = new PathBuilder(0);
            for (float y = 4f; y < 24f; y += 7f) {
                path.moveTo(10f, y).lineTo(14f, y).lineTo(14f, y + 3f).lineTo(10f, y + 3f).close();
            }
            more = build("Plain.More", path);
        }
        return more;
    }
}
