/*
 * Multi-role adapter that implements many callback and provider interfaces. Which role an instance
 * plays depends on the kind code and on the object held in value. Each constructor stores a kind
 * and, for most kinds, a matching value, and each interface method casts value to the type it
 * needs, so calling a method meant for another role fails with ClassCastException. The preference
 * and app-link methods share a crash-guard protocol: they do nothing while this instance is in
 * CrashGuard.crashingObjects, and they send any Throwable to CrashGuard.handleThrowable instead of
 * throwing it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_horizontal_multi_pages_page_view.PageContainerHorizontalMultiPagesPageView;
import com.ralvalor.stems.action_job.ActionJobException;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public final class TypedHolder implements SampleTimeConverter, AssetLoaderFactory, AssetOpener, SuccessListener, ActionJob, ResultListener, ResultCallback, FlingTarget, retrofit2.Callback, InstanceProvider, InsetsListener, ExtensionProvider {
   // Bradford chromatic adaptation matrix
   public static final TypedHolder bradford = new TypedHolder(1, new float[]{0.8951F, -0.7502F, 0.0389F, 0.2664F, 1.7135F, -0.0685F, -0.1614F, 0.0367F, 1.0296F});
   /**
    * Volatile, so a reference written by one thread is seen by reads on other threads.
    */
   public static volatile TypedHolder sInstance = null;
   public static final InstancePool pool = new InstancePool(8);
   /**
    * Chooses the branch taken in get() and toString() and, in the role constructors, what value
    * holds.
    */
   public final int kind;
   /**
    * Untyped payload; its real type is fixed by the constructor used, and every method trusts it
    * blindly.
    */
   public Object value;

   /**
    * Kind 19 wraps a zeroed int array of the given length; a negative size throws
    * NegativeArraySizeException.
    */
   public TypedHolder(int size) {
      this.kind = 19;
      this.value = BillingTextFormatter.wrap(new int[size]);
   }

   /**
    * Kind 27 holds the task target that onSuccess later reads. Outer is checked only after the
    * fields are set, so a null outer throws NullPointerException from a half-built holder.
    */
   public TypedHolder(TypedHolder outer, TaskTargetHolder holder) {
      this.kind = 27;
      this.value = holder;
      Objects.requireNonNull(outer);
   }

   /**
    * Kind 26 stacks providers on a ContextBinding: a composite of the binding, a pooled list
    * provider and a derived binding, wrapped in a ProviderAdapter. Any other kind stores only the
    * bare ContextBinding.
    */
   public TypedHolder(Context context, int kind) {
      this.kind = kind;
      switch (kind) {
         case 26:
            ContextBinding binding = new ContextBinding(context, false);
            SingletonProvider listProvider = SingletonProvider.of(MiscUtils.listPool);
            DerivedBinding sentinel = new DerivedBinding(binding);
            SingletonProvider compositeProvider = SingletonProvider.of(new CompositeProvider(binding, listProvider, sentinel));
            this.value = SingletonProvider.of(new ProviderAdapter(4, compositeProvider));
            break;
         default:
            ContextBinding plainBinding = new ContextBinding(context, false);
            this.value = plainBinding;
      }
   }

   public TypedHolder(int kind, Object value) {
      this.kind = kind;
      this.value = value;
   }

   /**
    * Kind 8, used by execute; getClass acts as a null check, so a null runner throws here rather
    * than later.
    */
   public TypedHolder(TaskRunner runner) {
      this.kind = 8;
      runner.getClass();
      this.value = runner;
   }

   /**
    * The char only tells this overload apart from the others; value stays null.
    */
   public TypedHolder(char marker, int kind) {
      this.kind = kind;
   }

   /**
    * The byte only tells this overload apart from the others. Kind 4 opens a fixed private
    * preferences file (mode 0), 18 a 500 ms duration, 22 a state flow starting at false, 24 a
    * velocity tracker, and 29 a fresh StateCell. Every other kind stores a lazy
    * PreferencesProvider, which getPrefs reads.
    */
   public TypedHolder(int kind, byte marker) {
      this.kind = kind;
      switch (kind) {
         case 4:
            SharedPreferences preferences = SdkContext.applicationContext().getSharedPreferences("com.facebook.AuthenticationTokenManager.SharedPreferences", 0);
            preferences.getClass();
            preferences.getClass();
            this.value = preferences;
            break;
         case 7:
            this.value = new Object();
            break;
         case 18:
            this.value = new DurationHolder(500L);
            break;
         case 22:
            this.value = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
            break;
         case 24:
            this.value = new VelocityTracker2D(1);
            break;
         case 29:
            this.value = new StateCell();
            break;
         default:
            PreferencesProvider initializer = PreferencesProvider.INSTANCE;
            this.value = kotlin.LazyKt.lazy(initializer);
      }
   }

   public static BuildResult buildEmpty(EntrySource source) {
      new EntryFactory(21);
      source.getClass();
      new HashMap();
      throw null;
   }

   /**
    * Converts microseconds to a sample index clamped to the valid range. Example: 500000 us at
    * 44100 Hz gives 22050000000 / 1000000 = 22050, which becomes 9999 when only 10000 samples
    * exist; with 0 samples the upper bound is -1 and max lifts it to 0. The product can overflow a
    * long for very large timeUs.
    */
   @Override
   public long toSampleIndex(long timeUs) {
      StreamMetadata metadata = (StreamMetadata) this.value;
      metadata.getClass();
      String deviceInfo = PlatformUtil.deviceInfo;
      long scaled = timeUs * metadata.sampleRate;
      long totalSamples = metadata.totalSamples;
      return Math.max(0L, Math.min(scaled / 1000000L, totalSamples + -1L));
   }

   /**
    * The argument packs two float limits. Both must be above zero, and NaN fails the check as
    * well, otherwise an illegal-argument report is raised. Each axis tracker then computes its
    * velocity against its own limit, and the two results are packed back into one long.
    */
   public long computeVelocity(long maximumVelocity) {
      VelocityTracker2D tracker = (VelocityTracker2D) this.value;
      tracker.getClass();
      if (!(VelocityValue.getX(maximumVelocity) > 0.0F) || !(VelocityValue.getY(maximumVelocity) > 0.0F)) {
         StringBuilder message = new StringBuilder();
         message.append("maximumVelocity should be a positive value. You specified=");
         message.append(VelocityValue.format(maximumVelocity));
         ErrorUtils.reportIllegalArgument(message.toString());
      }

      return FloatPacking.pack(((AxisVelocityTracker) tracker.xTracker).calculateVelocity(VelocityValue.getX(maximumVelocity)), ((AxisVelocityTracker) tracker.yTracker).calculateVelocity(VelocityValue.getY(maximumVelocity)));
   }

   /**
    * Checks the network before making any request, so going offline produces a NETWORK_CONNECTION
    * failure without a call. The request runs synchronously on the calling thread. A
    * non-successful HTTP status becomes SERVER_ERROR with its code and message. Other exceptions
    * become OTHER failures, unless they already are ActionJobExceptions.
    */
   @Override
   public ActionResult execute(StemsAction action) {
      DeleteSongAction deleteAction = (DeleteSongAction) action;
      deleteAction.getClass();
      String songId = deleteAction.songId;
      TaskRunner runner = (TaskRunner) this.value;
      if (!runner.isNetworkAvailable()) {
         return new ActionFailure(new ActionJobException(ActionJobError.NETWORK_CONNECTION, "Network connection not available", null, 4, null));
      }

      try {
         retrofit2.Response response = runner.songApi().deleteSong(songId).execute();
         if (!response.raw().isSuccessful()) {
            okhttp3.Response raw = response.raw();
            return new ActionFailure(new ActionJobException(ActionJobError.SERVER_ERROR, "Server error when trying to delete Song with id: " + songId + ", server responseCode : " + raw.code() + ", message : " + raw.message(), null, 4, null));
         }

         return new ActionSuccess(null);
      } catch (Exception error) {
         return new ActionFailure(error instanceof ActionJobException ? (ActionJobException) error : new ActionJobException(ActionJobError.OTHER, error.getMessage(), error));
      }
   }

   /**
    * Runs only when the launching intent carries a data Uri. App-link data is stored first. The
    * click id query parameter is then saved as "click_id", but only when it is non-empty. Each of
    * the two steps has its own guard, so a failure in the second step leaves what the first step
    * stored.
    */
   public void handleDeepLink(Activity activity) {
      Set blocked = CrashGuard.crashingObjects;
      if (!blocked.contains(this)) {
         try {
            activity.getClass();
            Uri data = activity.getIntent().getData();
            if (data != null) {
               Intent intent = activity.getIntent();
               intent.getClass();
               this.storeAppLinkData(data, intent);
               if (!blocked.contains(this)) {
                  try {
                     String clickId = data.getQueryParameter("fbclid");
                     if (clickId != null && clickId.length() != 0) {
                        this.getPrefs().edit().putString("click_id", clickId).apply();
                     }
                  } catch (Throwable error) {
                     CrashGuard.handleThrowable(this, error);
                  }
               }
            }
         } catch (Throwable error) {
            CrashGuard.handleThrowable(this, error);
         }
      }

   }

   @Override
   public Loader createAssetLoader(LoaderRegistry registry) {
      return new AssetLoader(0, (AssetManager) this.value, this);
   }

   /**
    * Resumes the suspended caller with the whole response, whatever its status; an error status is
    * left to the caller to inspect.
    */
   @Override
   public void onResponse(retrofit2.Call call, retrofit2.Response response) {
      kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) this.value;
      continuation.resumeWith(response);
   }

   /**
    * The cast runs before countDown, so a result that is not a TaskOutcome throws and never
    * releases the thread waiting on the latch.
    */
   @Override
   public void onCompleted(Object result) {
      ((TaskOutcome) result).getClass();
      ((CountDownLatch) this.value).countDown();
   }

   /**
    * Resumes the caller with a failure Result, so the suspended call throws the error.
    */
   @Override
   public void onFailure(retrofit2.Call call, Throwable error) {
      kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) this.value;
      continuation.resumeWith(kotlin.ResultKt.createFailure(error));
   }

   /**
    * Turns the map into the parallel arrays that the platform permission callback uses. Each
    * permission is paired with its result by position, which relies on keySet and values iterating
    * the map in the same order. True maps to 0 (granted) and false to -1 (denied); a null Boolean
    * throws NullPointerException.
    */
   @Override
   public void onPermissionsResult(Object result) {
      Map grants = (Map) result;
      DelayedReveal manager = (DelayedReveal) this.value;
      String[] permissions = (String[]) grants.keySet().toArray(new String[0]);
      ArrayList granted = new ArrayList(grants.values());
      int[] grantResults = new int[granted.size()];

      for (int index = 0; index < granted.size(); ++index) {
         boolean isGranted = ((Boolean) granted.get(index)).booleanValue();
         int grantResult;
         if (isGranted) {
            grantResult = 0;
         } else {
            grantResult = -1;
         }

         grantResults[index] = grantResult;
      }

      // Pending requests are answered oldest first. With none pending, or with an unknown
      // fragment, only a warning is logged; a known fragment gets the request code and results.
      LaunchedRequest request = (LaunchedRequest) manager.pendingPermissionRequests.pollFirst();
      if (request == null) {
         Log.w("FragmentManager", "No permissions were requested for " + this);
      } else {
         String who = request.who;
         StateFragment fragment = manager.fragmentStore.findFragmentByWho(who);
         if (fragment == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
         } else {
            fragment.onRequestPermissionsResult(request.requestCode, permissions, grantResults);
         }
      }
   }

   /**
    * Kind 6 builds a DependencyHolder (context and two clocks) from the held context. Every other kind wraps the held source.
    */
   @Override
   public Object get() {
      // Kind 6 needs value to hold a ContextHolder and every other kind needs a ProviderHolder;
      // any other value throws ClassCastException.
      switch (this.kind) {
         case 6:
            return new DependencyHolder((Context) ((ContextHolder) this.value).context, new WallClock(), new UptimeClock());
         default:
            return new SourceWrapper((Source) ((ProviderHolder) this.value).source);
      }
   }

   @Override
   public float getHorizontalOffset() {
      // Picks E0 when Q.e() holds, otherwise D0 when Q.d() holds, otherwise 0, and returns the
      // chosen value negated.
      RecyclerView recyclerView = (RecyclerView) this.value;
      float factor;
      if (recyclerView.Q.e()) {
         factor = recyclerView.E0;
      } else {
         if (!recyclerView.Q.d()) {
            return 0.0F;
         }

         factor = recyclerView.D0;
      }

      return -factor;
   }

   /**
    * The lazy provider is created on the first call. A null result fails the getClass check, and
    * that error, like any other, is handled by CrashGuard, so callers get null.
    */
   public SharedPreferences getPrefs() {
      if (CrashGuard.crashingObjects.contains(this)) {
         return null;
      } else {
         try {
            Object preferences = ((kotlin.Lazy) this.value).getValue();
            preferences.getClass();
            return (SharedPreferences) preferences;
         } catch (Throwable error) {
            CrashGuard.handleThrowable(this, error);
            return null;
         }
      }
   }

   /**
    * A null from getPrefs leads to a NullPointerException, which the catch turns into a null
    * return, so callers only ever receive a value or null.
    */
   public String getStringOrNull(String key) {
      if (CrashGuard.crashingObjects.contains(this)) {
         return null;
      } else {
         try {
            return this.getPrefs().getString(key, null);
         } catch (Throwable error) {
            CrashGuard.handleThrowable(this, error);
            return null;
         }
      }
   }

   /**
    * Changes only a context view whose layout params carry margins. When the view is shown, the
    * margins become the part of the system insets that the sub-decor does not fit itself, clamped
    * at 0, and the padding takes the rest. Example: a system left inset of 48 with a fitted local
    * left of 0 gives a left margin of 48 and a left padding of 48 - 48 = 0. The insets are copied
    * and passed on only when the top value changed.
    */
   @Override
   public WindowInsetsWrapper applyWindowInsets(View view, WindowInsetsWrapper insets) {
      WindowInsetsWrapper original = insets;
      int originalTop = insets.getSystemWindowInsetTop();
      ToolbarDelegate delegate = (ToolbarDelegate) this.value;
      int newTop = insets.getSystemWindowInsetTop();
      View contextView = delegate.contextView;
      if (contextView != null && contextView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
         ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) delegate.contextView.getLayoutParams();
         boolean shown = delegate.contextView.isShown();
         int marginsChanged = 0;
         if (shown) {
            // Both rects are allocated together on first use and then reused on every later pass.
            if (delegate.insetsRect == null) {
               delegate.insetsRect = new Rect();
               delegate.localInsetsRect = new Rect();
            }

            Rect rect = delegate.insetsRect;
            Rect localRect = delegate.localInsetsRect;
            rect.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
            InsetValues systemInsets = insets.impl.getInsets(2);
            ViewGroup subDecor = delegate.subDecor;
            int sdk = Build.VERSION.SDK_INT;
            marginsChanged = 1;
            if (sdk >= 29) {
               boolean lookedUp = ViewFitUtils.methodLookedUp;
               ViewFitApi29.computeFitSystemWindows(subDecor, rect, localRect);
            } else {
               // Older platforms only expose computeFitSystemWindows through reflection
               if (!ViewFitUtils.methodLookedUp) {
                  // The flag is set before the lookup, so a missing method is searched for only
                  // once per process; without the method, localRect keeps its earlier contents.
                  ViewFitUtils.methodLookedUp = true;
                  try {
                     if (!(ViewFitUtils.fitMethod = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class)).isAccessible()) {
                        ViewFitUtils.fitMethod.setAccessible(true);
                     }
                  } catch (NoSuchMethodException error) {
                     Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                  }
               }

               Method fitMethod = ViewFitUtils.fitMethod;
               if (fitMethod != null) {
                  try {
                     fitMethod.invoke(subDecor, rect, localRect);
                  } catch (Exception error) {
                     Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", error);
                  }
               }
            }

            int left = localRect.left;
            int top = localRect.top;
            int right = localRect.right;
            int bottom = localRect.bottom;
            InsetValues margins = InsetValues.of(Math.max(0, systemInsets.left - left), Math.max(0, systemInsets.top - top), Math.max(0, systemInsets.right - right), Math.max(0, systemInsets.bottom - bottom));
            int rightMargin = margins.right;
            int leftMargin = layoutParams.leftMargin;
            int newLeftMargin = margins.left;
            // marginsChanged drops back to 0 when neither margin moved, which skips the
            // setLayoutParams call below.
            if (leftMargin == newLeftMargin && layoutParams.rightMargin == rightMargin) {
               marginsChanged = 0;
            } else {
               layoutParams.leftMargin = newLeftMargin;
               layoutParams.rightMargin = rightMargin;
            }

            ActionBarContextView barContextView = delegate.contextView;
            // Left and right padding are the window insets minus the new margins; the top padding
            // takes the full top inset.
            int paddingLeft = rect.left - newLeftMargin;
            int paddingTop = rect.top;
            int paddingRight = rect.right - rightMargin;
            barContextView.a0 = paddingLeft;
            barContextView.b0 = paddingTop;
            barContextView.c0 = paddingRight;
            barContextView.k();
            // The top inset is consumed unless the action mode overlays the content
            if (!delegate.overlayActionMode && rect.top > 0) {
               newTop = 0;
            }
         }

         if (marginsChanged != 0) {
            // Done only when a margin moved, because setting layout params asks the view for a new
            // layout.
            delegate.contextView.setLayoutParams(layoutParams);
         }
      }

      return InsetsDispatcher.dispatchApplyInsets(view, originalTop != newTop ? insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), newTop, insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom()) : original);
   }

   @Override
   public TaskHandle loadFont(AssetManager manager, String path) {
      return new AssetFetcher(manager, path, 1);
   }

   public Iterator matchIterator(SplitStrategy settler, CharSequence sequence) {
      return new SplittingIterator(this, settler, sequence);
   }

   /**
    * Logs the navigation first, with the current index and metadata for the full page list, so the
    * log records the page being left. The pager then moves to the next index with the given
    * animation duration.
    */
   public void navigateToPage(String action, ArrayList items, String label, Integer animationDurationMs) {
      PagePresenter presenter = ((PageContainerHorizontalMultiPagesPageView) ((PageContainerHost) this.value).view).presenter;
      presenter.getClass();
      ScreenState screenState = presenter.screenState;
      PlacementInfo placement = new PlacementInfo(presenter.placement);
      String screenId = presenter.placementKey;
      ViewHolderWrapper pagerState = presenter.holder;
      int currentIndex = pagerState.getFlags();
      List pages = presenter.pages;
      screenState.logNavigation(placement, screenId, currentIndex, presenter.pageIds(pages), presenter.pageTypes(pages), presenter.pageLabels(pages), action, items, label);
      PagerContext pagerContext = (PagerContext) pagerState.secondary;
      ((PagerBinding) pagerContext.content).viewPager.setAnimationDurationMs(animationDurationMs);
      ((PagerBinding) pagerContext.content).viewPager.setCurrentItem(pagerState.getFlags() + 1);
   }

   @Override
   public void onResult(Object result) {
      Void ignored = (Void) result;
      ((CountDownLatch) this.value).countDown();
   }

   /**
    * Signals that the wrapped SyncTask's owner has completed; the Void result carries no data.
    */
   @Override
   public void onSuccess(Object result) {
      Void ignored = (Void) result;
      ((SyncTask) ((TaskTargetHolder) this.value).target).owner.onCompleted();
   }

   @Override
   public void refreshLayout() {
      ((RecyclerView) this.value).o0();
   }

   /**
    * The error is always logged. It reaches listeners only when the dispatcher has a handler, and
    * then it is posted to run on that handler's thread rather than on the caller's.
    */
   public void reportAudioSinkError(Exception error) {
      LogUtil.logError("MediaCodecAudioRenderer", "Audio sink error", error);
      ViewHolderWrapper dispatcher = ((AudioRenderer) this.value).eventDispatcher;
      Handler handler = (Handler) dispatcher.primary;
      if (handler != null) {
         handler.post(new AudioEventTask(dispatcher, error, 7));
      }

   }

   /**
    * Campaign ids come from the JSON in the Uri's app-link query parameter first. A parse failure
    * or a missing key is only logged, and the lookup falls back to the app-link bundle in the
    * intent extras. Preferences are written only when one of the two sources yields an id.
    */
   public void storeAppLinkData(Uri uri, Intent intent) {
      Set blocked = CrashGuard.crashingObjects;
      if (!blocked.contains(this)) {
         try {
            intent.getClass();
            String campaignIds = null;
            // Campaign ids from the app link data in the uri
            if (!blocked.contains(this)) {
               try {
                  String appLinkData = uri.getQueryParameter("al_applink_data");
                  if (appLinkData != null) {
                     try {
                        campaignIds = new JSONObject(appLinkData).getString("campaign_ids");
                     } catch (Exception error) {
                        Log.d("AppLinkManager", "Fail to parse Applink data from Uri");
                     }
                  }
               } catch (Throwable error) {
                  CrashGuard.handleThrowable(this, error);
               }
            }

            // Otherwise from the app link data in the intent extras
            if (campaignIds == null) {
               String extrasCampaignIds = null;
               if (!CrashGuard.crashingObjects.contains(this)) {
                  try {
                     BaseBundle bundleExtra = intent.getBundleExtra("al_applink_data");
                     if (bundleExtra != null) {
                        extrasCampaignIds = bundleExtra.getString("campaign_ids");
                     }
                  } catch (Throwable error) {
                     CrashGuard.handleThrowable(this, error);
                  }
               }

               campaignIds = extrasCampaignIds;
            }

            if (campaignIds != null) {
               this.getPrefs().edit().putString("campaign_ids", campaignIds).apply();
            }
         } catch (Throwable error) {
            CrashGuard.handleThrowable(this, error);
         }
      }
   }

   @Override
   public String toString() {
      // Only kind 1, the shared adaptation-matrix instance, has a custom name; every other kind
      // uses Object's default.
      switch (this.kind) {
         case 1:
            return "Bradford";
         default:
            return super.toString();
      }
   }

   @Override
   public boolean fling(float velocity) {
      // The float velocity goes to one axis only, chosen by Q.e() and then Q.d(), and is truncated
      // to an int. A speed under 1, such as 0.7, becomes 0, and the method returns false without
      // touching the view.
      RecyclerView recyclerView = (RecyclerView) this.value;
      int velocityX;
      int velocityY;
      if (recyclerView.Q.e()) {
         velocityY = (int) velocity;
         velocityX = 0;
      } else if (recyclerView.Q.d()) {
         velocityX = (int) velocity;
         velocityY = 0;
      } else {
         velocityX = 0;
         velocityY = 0;
      }

      if (velocityX == 0 && velocityY == 0) {
         return false;
      } else {
         recyclerView.o0();
         return recyclerView.I(velocityX, velocityY, 0, Integer.MAX_VALUE);
      }
   }
}
