/*
 * Runs a session in a WebView that has JavaScript on and content and file access off. initialize
 * builds the view, injects a script and records a start time only when no options are set.
 * handleRequest dispatches an empty JSON object only when the holder has no values.
 * scheduleDestroy posts a delayed destroy task and clears the field.
 */
package unnamed;

import android.os.Handler;
import android.webkit.WebView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class WebViewHandler extends WebSessionPublisher {
   public final Map options;
   public WebView webView;
   public Long startTime = null;

   @Override
   public void initialize() {
      this.webView = new WebView(HostContext.INSTANCE.context);
      this.webView.getSettings().setJavaScriptEnabled(true);
      this.webView.getSettings().setAllowContentAccess(false);
      this.webView.getSettings().setAllowFileAccess(false);
      this.webView.setWebViewClient(new SessionWebViewClient(2, this));
      // webViewRef keeps its own wrapper around the view, separate from the webView field that
      // scheduleDestroy clears.
      this.webViewRef = new WebViewRef(this.webView);
      WebViewScripts.injectScript(this.webView, (String)null);
      Iterator iterator = this.options.keySet().iterator();
      if (!iterator.hasNext()) {
         this.startTime = System.nanoTime();
      } else {
         // With any option present, the first value is only null-checked, an error is reported,
         // and startTime stays null.
         this.options.get((String) iterator.next()).getClass();
         ErrorLogger.reportError();
      }
   }

   @Override
   public void scheduleDestroy() {
      super.scheduleDestroy();
      long delay = 4000L;
      // The delay is 4000 ms minus the elapsed milliseconds, but at least 2000 ms; 1500 ms elapsed
      // gives 2500, and a null startTime gives 4000 - 4000 = 0, which is raised to 2000.
      delay = Math.max(4000L - (this.startTime == null ? delay : (System.nanoTime() - this.startTime) / 1000000L), 2000L);
      (new Handler()).postDelayed(new WebViewDestroyTask(this), delay);
      this.webView = null;
   }

   @Override
   public void handleRequest(SessionInfo session, DatabaseHolder holder) {
      JSONObject jsonObject = new JSONObject();
      // holder.values must be a HashMap, or the cast throws ClassCastException.
      Map map = Collections.unmodifiableMap((HashMap) holder.values);
      Iterator iterator = map.keySet().iterator();
      if (!iterator.hasNext()) {
         this.dispatch(session, holder, jsonObject);
      } else {
         map.get((String) iterator.next()).getClass();
         ErrorLogger.reportError();
      }
   }

   public WebViewHandler(String name, Map options) {
      super(name);
      this.options = options;
   }
}
