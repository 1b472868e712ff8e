// Stand-in for the image loading library (renamed internals): only the members its callers use.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.bumptech.glide.load.ImageHeaderParser;

public interface ImageSource {
    ImageHeaderParser.ImageType getImageType();
    boolean hasMatchingFormat() throws ReaderException ;
    int readFromStream();
    Bitmap decodeBitmap(BitmapFactory.Options options);
    void rewindStream();
}
