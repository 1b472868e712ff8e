// Stand-in for the image loading library (renamed internals): tells an image type from its first bytes; there is no header cache to clear and the orientation is not read (-1, unknown).
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;
import com.ralvalor.stems.R;
import java.util.List;

public class ImageHeaders {
    public static void clear(Object cache) {}
    public static ImageHeaderParser.ImageType typeOf(List parsers, RecyclableStream stream, BufferPool pool) {
        byte[] head = new byte[12];
        int read = stream.read(head, 0, head.length);
        stream.reset();
        if (read >= 3 && (head[0] & 255) == 0xFF && (head[1] & 255) == 0xD8 && (head[2] & 255) == 0xFF) return ImageHeaderParser.ImageType.JPEG;
        if (read >= 4 && (head[0] & 255) == 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G') return ImageHeaderParser.ImageType.PNG;
        if (read >= 3 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F') return ImageHeaderParser.ImageType.GIF;
        if (read >= 12 && head[0] == 'R' && head[1] == 'I' && head[2] == 'F' && head[3] == 'F' && head[8] == 'W' && head[9] == 'E' && head[10] == 'B' && head[11] == 'P') return ImageHeaderParser.ImageType.WEBP;
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
    public static int orientationOf(List parsers, RecyclableStream stream, BufferPool pool) {
        return -1;
    }
}
