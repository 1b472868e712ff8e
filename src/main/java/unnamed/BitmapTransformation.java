/*
 * Base for bitmap transformations. It checks the requested size and replaces the original-size
 * marker with the source dimensions. It then runs the subclass's transform with the shared bitmap
 * pool and wraps the result as a resource.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public abstract class BitmapTransformation implements Transformation {
   public abstract Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);

   @Override
   public final Resource transformResource(Context context, Resource resource, int outWidth, int outHeight) {
      if (!SizeUtil.isValidDimensions(outWidth, outHeight)) {
         DebugLog.error("Cannot apply transformation on width: " + outWidth + " or height: " + outHeight + " less than or equal to zero and not Target.SIZE_ORIGINAL");
         // An invalid size is logged and yields null instead of a resource.
         return null;
      } else {
         BitmapPool pool = com.bumptech.glide.a.a(context).d;
         Bitmap source = (Bitmap)resource.get();
         // Integer.MIN_VALUE requests the original size
         if (outWidth == Integer.MIN_VALUE) {
            // For a 300 by 200 source, a width of Integer.MIN_VALUE becomes 300.
            outWidth = source.getWidth();
         }

         if (outHeight == Integer.MIN_VALUE) {
            outHeight = source.getHeight();
         }

         Bitmap transformed = this.transform(pool, source, outWidth, outHeight);
         // If the subclass hands back the source bitmap itself, the incoming resource is reused
         // and not wrapped again.
         if (source.equals(transformed)) {
            return resource;
         } else {
            return BitmapResource.obtain(pool, transformed);
         }
      }
   }
}
