/*
 * Reacts to visibility events for an ad web view in one of two ways, chosen by kind. Kind 0
 * reports visibility to the web content as an event. Every other kind moves the host's view to the
 * event's bounds.
 */
package unnamed;

import android.graphics.Rect;

import java.util.HashMap;

public final class AdStateListener implements VisibilityListener {
   public final int kind;
   public final AdWebView host;

   public AdStateListener(AdWebView host, int kind) {
      this.kind = kind;
      this.host = host;
   }

   @Override
   public final void onVisibilityChanged(VisibilityEvent event) {
      switch(this.kind) {
         case 0: {
            // The visibility flag goes out as the string "1" or "0" under the key isVisible, not
            // as a boolean.
            HashMap params = new HashMap();
            String visible;
            if (event.visible) {
               visible = "1";
            } else {
               visible = "0";
            }

            params.put("isVisible", visible);
            this.host.dispatchEvent("onAdVisibilityChanged", params);
            break;
         }
         case 1: {
            Rect bounds = event.bounds;
            AdWebView target = this.host;
            target.getViewController().moveTo(bounds.left, bounds.top);
            break;
         }
         default: {
            Rect bounds = event.bounds;
            AdWebView target = this.host;
            target.getViewController().moveTo(bounds.left, bounds.top);
         }
      }

   }
}
