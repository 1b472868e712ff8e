/*
 * Collects unrelated static helpers together with a set of abstract field operations. Several
 * groups work together: findBreakPoint scores six numbered types character by character and relies
 * on computeMinimalCosts to compare them. exportScreen reads the export controller's state and
 * hands off to exportProgressOverlay or exportDoneDialog, whose click handling goes through
 * tappable and clickableDefaults. shareIntent turns file paths into content URIs for a send
 * chooser. The rest covers pointer and key predicates, nanosecond duration subtraction, RSA
 * signature checks, database cursor and statement handling, and two vector icons kept in static
 * fields after their first build.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;

import com.ralvalor.stems.R;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.internal.Ref;
import com.google.common.io.BaseEncoding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlin.time.DurationUnit;

public abstract class AppUtil {
   
   /**
    * Always throws. The char's hex code is left-padded to four digits: 'é' (0xe9) gives "e9",
    * which is padded with "00" to read 0x00e9. A char never needs more than four hex digits, so
    * the pad length stays between 0 and 3.
    */
   public static void throwIllegalCharacter(char c) {
      String code = Integer.toHexString(c);
      String pad = "0000".substring(0, 4 - code.length());
      throw new IllegalArgumentException("Illegal character: " + c + " (0x" + pad + code + ")");
   }
   
   /**
    * Sets enabled on a BackAction and, for a ViewAction, repeats the call on every child
    * depth-first. An action of both types gets both treatments, and an action of neither type is
    * left alone.
    */
   public static void propagateFlag(Action action, boolean enabled) {
      if (action instanceof BackAction) {
         ((BackAction) action).enabled = enabled;
      }
      if (action instanceof ViewAction) {
         for (Action child: ((ViewAction) action).getChildActions()) {
            propagateFlag(child, enabled);
         }
      }
   }
   
   /**
    * Maps a single-bit value from 1 to 0x200 to its bit position, so 0x40 gives 6. Zero, multi-bit
    * values and anything larger are reported through DebugLog.log and then give 0, the same result
    * as input 1.
    */
   public static int indexOfType(int type) {
      switch (type) {
         case 1: return 0;
         case 2: return 1;
         case 4: return 2;
         case 8: return 3;
         case 0x10: return 4;
         case 0x20: return 5;
         case 0x40: return 6;
         case 0x80: return 7;
         case 0x100: return 8;
         case 0x200: return 9;
      }
      DebugLog.log(StringFormatter.formatPosition(type, "type needs to be >= FIRST and <= LAST, type="));
      return 0;
   }
   
   /**
    * Maps modes 0 to 5 to mode plus 2, so 3 gives 5; any other mode gives 0.
    */
   public static int typeToCode(int mode) {
      switch (mode) {
         case 0: return 2;
         case 1: return 3;
         case 2: return 4;
         case 3: return 5;
         case 4: return 6;
         case 5: return 7;
      }
      return 0;
   }
   
   /**
    * Picks one of six types, 0 to 5, for the text starting at from, given the type in use before
    * it. lastType must be 0 to 5 and is returned unchanged when from is at or past the end. costs
    * holds a running score per type: 0 for lastType, and 1 (1.25 for type 5) for the others, or
    * one more than that when lastType is not 0. Each character adds a per-type amount, and the
    * rounded-up scores decide when one type clearly wins.
    */
   public static int findBreakPoint(CharSequence text, int from, int lastType) {
      if (from >= text.length()) {
         return lastType;
      }
      float[] costs;
      if (lastType == 0) {
         costs = new float[]{0f, 1f, 1f, 1f, 1f, 1.25f};
      } else {
         costs = new float[]{1f, 2f, 2f, 2f, 2f, 2.25f};
         costs[lastType] = 0f;
      }
      int charsProcessed = 0;
      while (true) {
         int charPos = from + charsProcessed;
         // At the end of the text the minimum decides. Type 0 wins whenever it shares the lowest
         // rounded cost, even in a tie. Otherwise 5, 4, 2 or 3 wins when that type alone holds the
         // minimum, and 1 is returned in every other case, including ties among types other than
         // 0.
         if (charPos == text.length()) {
            byte[] typeCounts = new byte[numBreakTypes];
            int[] minCosts = new int[numBreakTypes];
            int minCost = computeMinimalCosts(costs, minCosts, typeCounts);
            int typesWithMin = 0;
            for (int typeCount: typeCounts)
               typesWithMin += typeCount;
            if (minCosts[0] != minCost) {
               if ((typesWithMin == 1) && (typeCounts[5] > 0)) {
                  return 5;
               }
               if ((typesWithMin == 1) && (typeCounts[4] > 0)) {
                  return 4;
               }
               if ((typesWithMin == 1) && (typeCounts[2] > 0)) {
                  return 2;
               }
               if ((typesWithMin == 1) && (typeCounts[3] > 0)) {
                  return 3;
               }
               return 1;
            }
            return 0;
         }
         char ch = text.charAt(charPos);
         charsProcessed++;
         // Type 0 charges half a unit per digit, so two digits cost one. Any other character first
         // rounds the running cost up and then adds 1, or 2 for codes 128 to 255. Example: "1a"
         // from a cost of 0 gives 0.5 after the digit, then ceil 1 plus 1 = 2.
         if (isAsciiDigit(ch))
            costs[0] += 0.5f;
         else
            costs[0] = (float) Math.ceil(costs[0]) + (isLatin1Extended(ch) ? 2 : 1);
         // Type 1 charges 2/3 for digits, space and uppercase, and type 2 does the same for
         // digits, space and lowercase. Both charge 4/3 for other characters and 8/3 for codes 128
         // to 255. Type 3 charges 2/3 for the isUpperOrSymbol set, otherwise 10/3 or 13/3. Type 4
         // charges 0.75 for ' ' through '^', otherwise 3.25 or 4.25. Type 5 charges 1 for every
         // character.
         if (isAsciiDigit(ch) || (ch == ' ') || ((ch >= 'A') && (ch <= 'Z')))
            costs[1] += 0.6666667f;
         else
            costs[1] += isLatin1Extended(ch) ? 2.6666667f : 1.3333334f;
         if (isAsciiDigit(ch) || (ch == ' ') || ((ch >= 'a') && (ch <= 'z')))
            costs[2] += 0.6666667f;
         else
            costs[2] += isLatin1Extended(ch) ? 2.6666667f : 1.3333334f;
         if (isUpperOrSymbol(ch))
            costs[3] += 0.6666667f;
         else
            costs[3] += isLatin1Extended(ch) ? 4.3333335f : 3.3333333f;
         if ((ch >= ' ') && (ch <= '^'))
            costs[4] += 0.75f;
         else
            costs[4] += isLatin1Extended(ch) ? 4.25f : 3.25f;
         costs[5] += 1f;
         // the costs are only compared once at least four characters were seen
         if (charsProcessed < 4) {
            continue;
         }
         // Trace for "1234" from 0 with lastType 0: costs end at 2, 3.67, 3.67, 3.67, 4 and 5.25,
         // which round to 2, 4, 4, 4, 4 and 6. Type 0 is strictly lowest, so 0 is returned after
         // the fourth character.
         int[] minCosts = new int[numBreakTypes];
         byte[] typeCounts = new byte[numBreakTypes];
         computeMinimalCosts(costs, minCosts, typeCounts);
         int typesWithMin = 0;
         for (int typeCount: typeCounts)
            typesWithMin += typeCount;
         if ((minCosts[0] < minCosts[5]) && (minCosts[0] < minCosts[1])
                 && (minCosts[0] < minCosts[2]) && (minCosts[0] < minCosts[3])
                 && (minCosts[0] < minCosts[4])) {
            return 0;
         }
         // Type 5 strictly cheaper than type 0 leaves the loop, and the method then returns 5.
         if (minCosts[5] < minCosts[0])
            break;
         // A lone minimum at 0 or at 5 has already been handled above. This test therefore fires
         // when types 0 and 5 tie for the lowest cost and types 1 to 4 are all above it.
         if (typeCounts[1] + typeCounts[2] + typeCounts[3] + typeCounts[4] == 0) {
            return 5;
         }
         if ((typesWithMin == 1) && (typeCounts[4] > 0)) {
            return 4;
         }
         boolean breakWithSpace = (typesWithMin == 1) && (typeCounts[2] > 0);
         boolean breakWithoutSpace = (typesWithMin == 1) && (typeCounts[3] > 0);
         if (breakWithSpace || breakWithoutSpace) {
            return breakWithSpace ? 2 : 3;
         }
         // Type 1 needs a margin: its cost plus 1 must stay below types 0, 5, 4 and 2. It then
         // wins outright against a higher type 3. On a tie with type 3 the lookahead below
         // decides, and in any other case scanning continues with the next character.
         if (((minCosts[1] + 1) < minCosts[0]) && ((minCosts[1] + 1) < minCosts[5])
                 && ((minCosts[1] + 1) < minCosts[4]) && ((minCosts[1] + 1) < minCosts[2])) {
            if (minCosts[1] < minCosts[3]) {
               return 1;
            }
            if (minCosts[1] == minCosts[3]) {
               // The lookahead starts one index past the next unread character and stops at the
               // first decisive one. '\r', '*' or '>' selects 3, any character outside the
               // isUpperOrSymbol set selects 1, and running off the end also selects 1.
               for (int j = from + charsProcessed + 1; j < text.length(); j++) {
                  char nextCh = text.charAt(j);
                  if ((nextCh == '\r') || (nextCh == '*') || (nextCh == '>')) {
                     return 3;
                  } else if (!isUpperOrSymbol(nextCh)) {
                     return 1;
                  }
               }
               return 1;
            }
         }
      }
      return 5;
   }
   
   public static boolean isLatin1Extended(char ch) {
      return (ch >= 128) && (ch <= 255);
   }
   
   public static boolean isAsciiDigit(char ch) {
      return (ch >= '0') && (ch <= '9');
   }
   
   /**
    * Matches carriage return, '*', '>', space, ASCII digits and uppercase ASCII letters.
    */
   public static boolean isUpperOrSymbol(char ch) {
      return (ch == 13) || (ch == '*') || (ch == '>') || (ch == ' ')
                 || ((ch >= '0') && (ch <= '9')) || ((ch >= 'A') && (ch <= 'Z'));
   }
   
   /**
    * Rounds every cost up into minCosts and returns the lowest rounded value. typeCounts ends with
    * 1 at each index holding that value and 0 elsewhere, because finding a new lower value clears
    * the earlier marks. Example: costs 1.2, 3, 2, 5, 2, 6 give minCosts 2, 3, 2, 5, 2, 6, return
    * 2, and mark indices 0, 2 and 4. All three arrays need at least numBreakTypes entries.
    */
   public static int computeMinimalCosts(float[] costs, int[] minCosts, byte[] typeCounts) {
      Arrays.fill(typeCounts, (byte) 0);
      int min = Integer.MAX_VALUE;
      for (int i = 0; i < numBreakTypes; i++) {
         int cost = (int) Math.ceil(costs[i]);
         minCosts[i] = cost;
         if (min > cost) {
            Arrays.fill(typeCounts, (byte) 0);
            min = cost;
         }
         if (min == cost) {
            typeCounts[i]++;
         }
      }
      return min;
   }
   
   /**
    * Number of types scored by findBreakPoint; the cost, rounded-cost and count arrays all use
    * indices 0 to 5.
    */
   private static final int numBreakTypes = 6;
   
   /**
    * Shared holder created once at class load with a null value.
    */
   public static final ValueHolder defaultHolder;
   
   static {
      defaultHolder = new ValueHolder(null);
   }
   
   public static final ObjectPool defaultPool;
   
   static {
      defaultPool = new ObjectPool(17);
   }
   
   /**
    * Sets both counters in the preferences file named in the code to 0 through commit, which
    * writes synchronously. A null preferences object makes the call a no-op.
    */
   public static void resetCrashCounters(Context ctx) {
      SharedPreferences prefs = ctx.getSharedPreferences("admob", 0);
      if (prefs == null) return;
      int n = 0;
      prefs.edit().putInt("init_without_write", n).putInt("crash_without_write", n).commit();
   }
   
   /**
    * Reads an int from the same preferences file. A missing key, a null preferences object, or a
    * value of another type stored under the key all give 0.
    */
   public static int readAdmobInt(Context ctx, String key) {
      SharedPreferences prefs = ctx.getSharedPreferences("admob", 0);
      if (prefs == null) return 0;
      try {
         return prefs.getInt(key, 0);
      } catch (ClassCastException e) {
         return 0;
      }
   }
   
   /**
    * Checks a SHA-256 RSA signature over the UTF-8 bytes of signedData. Flag 8 is Base64.URL_SAFE,
    * so the signature must use the URL-safe alphabet. Any failure returns false instead of
    * throwing, whether it is malformed Base64, an unusable key or a mismatch.
    */
   public static final boolean verifySignature(PublicKey publicKey, String signedData, String signature) {
      try {
         Signature sig = Signature.getInstance("SHA256withRSA");
         sig.initVerify(publicKey);
         sig.update(signedData.getBytes(Charsets.UTF_8));
         byte[] decoded = Base64.decode(signature, 8);
         return sig.verify(decoded);
      } catch (Exception e) {
         return false;
      }
   }
   
   /**
    * Always throws; code 5 with message "busy" produces "Error code: 5, message: busy". The
    * android SQLException is unchecked, so callers need no throws clause.
    */
   public static final void throwSqlError(int code, String message) {
      String prefix = "Error code: " + code;
      String full = prefix + ", message: ".concat(message);
      throw new SQLException(full);
   }
   
   /**
    * Maps the sign of a value to one of the two infinite spans; 0 counts as positive.
    */
   public static final long infiniteOf(long value) {
      if (value < 0L) {
         return TimeSpan.NEGATIVE_INFINITE;
      }
      return TimeSpan.INFINITE;
   }
   
   /**
    * Subtracts two nanosecond counts as a duration. The test below has its sign bit set only when
    * the result's sign differs from value's and matches other's, which is exactly when the signed
    * subtraction overflowed.
    */
   public static final long saturatingDiff(long value, long other) {
      DurationUnit nanos = DurationUnit.NANOSECONDS;
      long diff = value - other;
      // overflow of the subtraction: fall back to millisecond precision
      if (((diff ^ value) & ~(diff ^ other)) < 0L) {
         DurationUnit millis = DurationUnit.MILLISECONDS;
         if (nanos.compareTo(millis) < 0) {
            // Java division truncates toward zero and the remainders keep the sign of the
            // dividend. Example: value Long.MAX_VALUE and other -1 give millis 9223372036854 - 0
            // and nanos 775807 - (-1) = 775808, which are then added back through TimeSpan.plus.
            long millisDiff = value / 1000000L - other / 1000000L;
            long nanosDiff = value % 1000000L - other % 1000000L;
            return TimeSpan.plus(SpanConversions.toDuration(millisDiff, millis), SpanConversions.toDuration(nanosDiff, nanos));
         }
         return TimeSpan.negate(infiniteOf(diff));
      }
      return SpanConversions.toDuration(diff, nanos);
   }
   
   public static final void invokeComposable(Composer composer, Function2 content) {
      content.invoke(composer, 1);
   }
   
   /**
    * True for D-pad center, Enter, numeric keypad Enter or space, each compared with Keys.same
    * against the key read from the event.
    */
   public static final boolean isClickKey(KeyEvent event) {
      long key = Keys.keyOf(event);
      return Keys.same(key, Keys.DPAD_CENTER) || Keys.same(key, Keys.ENTER) || Keys.same(key, Keys.NUMPAD_ENTER)
                 || Keys.same(key, Keys.SPACEBAR);
   }
   
   /**
    * position and extendedTouchPadding each pack two float bit patterns: x or horizontal padding
    * in the high 32 bits, y or vertical padding in the low 32. size packs two ints, width high and
    * height low. Padding counts only when change.type is 1; otherwise the bounds are exactly 0 to
    * width and 0 to height. Example: with width 100, x 105 and horizontal padding 10, the point is
    * inside for type 1 (105 ≤ 110) and outside for any other type.
    */
   public static final boolean isOutOfBounds(PointerChange change, long size, long extendedTouchPadding) {
      int touchScale = change.type == 1 ? 1 : 0;
      long position = change.position;
      float x = Float.intBitsToFloat((int) (position >> 32));
      float y = Float.intBitsToFloat((int) (position & 0xffffffffL));
      float paddingX = Float.intBitsToFloat((int) (extendedTouchPadding >> 32));
      float scale = touchScale;
      float horizontal = paddingX * scale;
      float vertical = Float.intBitsToFloat((int) (extendedTouchPadding & 0xffffffffL)) * scale;
      return x > (int) (size >> 32) + horizontal | x < -horizontal | y < -vertical
                 | y > (int) (size & 0xffffffffL) + vertical;
   }
   
   /**
    * defaults is a bit mask. Bit 4 replaces alignment with Alignments.center and bit 0x10 replaces
    * alpha with 1.0, so defaults 0x14 ignores both arguments. scaleMode and tint are always used
    * as passed.
    */
   public static RenderOptions paint(RenderOptions modifier, Painter painter, Alignment alignment, ScaleMode scaleMode,
                                  float alpha, TintFilter tint, int defaults) {
      Alignment resolvedAlignment = (defaults & 4) != 0 ? Alignments.center : alignment;
      float resolvedAlpha = (defaults & 0x10) != 0 ? 1.0F : alpha;
      return modifier.then(new PaintElement(painter, resolvedAlignment, scaleMode, resolvedAlpha, tint));
   }
   
   /**
    * Returns the movement since the previous event, or 0 when the change is already consumed and
    * ignoreConsumed is false.
    */
   public static final long positionDelta(PointerChange change, boolean ignoreConsumed) {
      long previous = change.previousPosition;
      long delta = Offsets.minus(change.position, previous);
      if (!ignoreConsumed && change.isConsumed()) {
         return 0L;
      }
      return delta;
   }
   
   /**
    * urlSafe selects the URL alphabet without padding; otherwise the standard alphabet is used.
    * Guava's decode throws IllegalArgumentException on invalid input. null is returned only when
    * non-empty input yields zero bytes, and empty input returns an empty array.
    */
   public static byte[] decodeBase64(String encoded, boolean urlSafe) {
      BaseEncoding codec;
      if (urlSafe) {
         codec = BaseEncoding.base64Url().omitPadding();
      } else {
         codec = BaseEncoding.base64();
      }
      byte[] decoded = codec.decode(encoded);
      if (decoded.length == 0 && encoded.length() > 0) {
         DebugLog.log("Unable to decode ".concat(encoded));
         return null;
      }
      return decoded;
   }
   
   /**
    * Shows export UI driven by the controller's export state: no state shows nothing, progress
    * shows the overlay, and a finished export shows the done dialog. In inspection mode a
    * PreviewExportController is used. Otherwise an ExportScreenModel comes from the current view
    * model owner; with no owner the method reports through DebugLog.fail, closes its groups and
    * returns.
    */
   public static final void exportScreen(RenderOptions modifier, Composer composer, int changed) {
      composer.startRestartGroup(565602110);
      // OR with 6 sets bits 1 and 2, so dirty & 3 is 2 unless bit 0 of changed is set. The second
      // shouldExecute argument is therefore that bit alone, and the modifier parameter is never
      // compared for changes.
      int dirty = changed | 6;
      if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         composer.startReplaceGroup(-326437574);
         boolean inPreview = (Boolean) composer.consume(Locals.inspectionMode);
         EmptyMarker empty = EmptyMarker.EMPTY;
         ExportController controller;
         if (inPreview) {
            controller = new PreviewExportController(15);
            composer.endGroup(false);
         } else {
            Object vmScope = ViewModelFactory.rememberKey(-173877782, composer);
            // Each rememberedValue call reads the next stored slot, and EMPTY means nothing is
            // stored there yet. The factory lambda is therefore created once and kept across
            // recompositions, which only works if the remember calls run in the same order on
            // every pass.
            Object factory = composer.rememberedValue();
            if (factory == empty) {
               factory = new SwitchLambda(22);
               composer.updateRememberedValue(factory);
            }
            ViewModelFactory parameters = ViewModelFactory.remember(ExportScreenModel.class, vmScope,
                    (Function1) factory, composer, false);
            ViewModelKey owner = ViewModelFactory.currentOwner(composer);
            if (owner == null) {
               DebugLog.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               composer.endGroup(false);
               composer.endRestartGroup();
               return;
            }
            CreationExtras args = CreationExtras.of(owner);
            controller = (ExportScreenModel) AppUtils2.createViewModel(ViewModelParams.of(ExportScreenModel.class),
                    owner, null, parameters, args, composer);
            composer.endGroup(false);
         }
         Context context = (Context) composer.consume(Locals.context);
         String authority = UiResources.string(R.string.file_provider_authority, composer);
         IntentResultContract contract = new IntentResultContract(3);
         // The result callback is rebuilt whenever the controller instance changes, so it never
         // holds a controller from an earlier pass.
         boolean controllerChanged = composer.changedInstance(controller);
         Object onResult = composer.rememberedValue();
         if (controllerChanged || onResult == empty) {
            onResult = new ControllerLambda(29, controller);
            composer.updateRememberedValue(onResult);
         }
         ResultLauncher launcher = ComposeSupport.rememberLauncher(contract, (Function1) onResult, composer, 0);
         // null means no export is running. Any non-null state enables the back handler below,
         // whose callback is rebuilt together with the controller.
         Object state = controller.getExportState().getValue();
         boolean active = state != null;
         boolean backChanged = composer.changedInstance(controller);
         Object onBack = composer.rememberedValue();
         if (backChanged || onBack == empty) {
            onBack = new ExportActionLambda(controller, 0);
            composer.updateRememberedValue(onBack);
         }
         StateFlowFactory.backHandler(active, (Function0) onBack, composer, 0, 0);
         // Each state branch opens its own replace group under a distinct key, so switching states
         // replaces the earlier content rather than reusing it.
         if (state instanceof ExportProgress) {
            composer.startReplaceGroup(696338643);
            float progress = ((ExportProgress) state).progress;
            boolean cancelChanged = composer.changedInstance(controller);
            Object onCancel = composer.rememberedValue();
            if (cancelChanged || onCancel == empty) {
               onCancel = new ExportActionLambda(controller, 1);
               composer.updateRememberedValue(onCancel);
            }
            exportProgressOverlay(progress, (Function0) onCancel, composer, 384);
            composer.endGroup(false);
         } else if (state instanceof ExportFinished) {
            composer.startReplaceGroup(696610761);
            boolean dismissChanged = composer.changedInstance(controller);
            Object onDismissValue = composer.rememberedValue();
            if (dismissChanged || onDismissValue == empty) {
               onDismissValue = new ExportActionLambda(controller, 2);
               composer.updateRememberedValue(onDismissValue);
            }
            Function0 onDismiss = (Function0) onDismissValue;
            // Non-short-circuit | makes every changed call run on each pass, keeping each recorded
            // value current. The share callback is rebuilt when the launcher, authority, context
            // or finished state differs.
            boolean shareChanged = composer.changedInstance(launcher) | composer.changed(authority)
                                       | composer.changedInstance(context) | composer.changed(state);
            Object onShare = composer.rememberedValue();
            if (shareChanged || onShare == empty) {
               ShareLambda share = new ShareLambda(launcher, authority, context, (ExportFinished) state, 1);
               composer.updateRememberedValue(share);
               onShare = share;
            }
            exportDoneDialog(onDismiss, (Function0) onShare, composer, 384);
            composer.endGroup(false);
         } else {
            // A non-null state of any other type opens and closes an empty group, calls
            // ErrorLog.unexpectedBranch and returns at once.
            if (state != null) {
               composer.startReplaceGroup(-1917201351);
               composer.endGroup(false);
               ErrorLog.unexpectedBranch();
               return;
            }
            // With no state nothing is drawn; only an empty group is opened and closed.
            composer.startReplaceGroup(-1917169086);
            composer.endGroup(false);
         }
         // The restart lambda gets RenderOptions, not the caller's modifier.
         modifier = RenderOptions.EMPTY;
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdate restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         // The restart block keeps the modifier and the original changed flags for the next rerun
         // of this scope.
         restartScope.block = new ModifierRestart(modifier, changed, 4);
      }
   }
   
   /**
    * Shows the finished-export dialog. The first button lambda wraps onShare, while the second and
    * the dismiss request both wrap onDismiss. dirty packs a three-bit field per parameter: bits 1
    * to 3 for onDismiss, 4 to 6 for onShare and 7 to 9 for the modifier. When the caller leaves a
    * field at 0, the method fills it with the changed value (4, 32, 256) or the same value (2, 16,
    * 128).
    */
   public static final void exportDoneDialog(Function0 onDismiss, Function0 onShare, Composer composer, int changed) {
      composer.startRestartGroup(-821699031);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changedInstance(onDismiss) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.changedInstance(onShare) ? 32 : 16;
      }
      int modifierBits = changed & 0x180;
      RenderOptions modifier = RenderOptions.EMPTY;
      if (modifierBits == 0) {
         dirty |= composer.changed(modifier) ? 256 : 128;
      }
      int one = 1;
      // Mask 0x93 keeps bit 0 and the low bit of each field, and 146 means all three fields say
      // same with bit 0 clear. Example: if onDismiss is reported changed, its field holds 4
      // instead of 2, bit 1 is clear, and the dialog is recomposed.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         long containerColor = ((AppColors) composer.consume(Locals.colors)).dialogColor;
         RenderOptions padded = PaddingModifiers.paddingSymmetric(modifier, 8.0F, 0.0F, 2);
         // (dirty & 0xe) == 4 means onDismiss was reported changed, so the wrapped dismiss request
         // is rebuilt; otherwise the stored wrapper is reused.
         int dismissChanged = (dirty & 0xe) != 4 ? 0 : one;
         Object onDismissRequest = composer.rememberedValue();
         if (dismissChanged != 0 || onDismissRequest == EmptyMarker.EMPTY) {
            onDismissRequest = new FunctionWrapper(28, onDismiss);
            composer.updateRememberedValue(onDismissRequest);
         }
         Widgets.alertDialog((Function0) onDismissRequest,
                 ComposableLambdas.remember(1016579185, new DialogButtonLambda(onShare, 3, (byte) 0), composer), padded,
                 ComposableLambdas.remember(1086227059, new DialogButtonLambda(onDismiss, 4, (byte) 0), composer),
                 ComposeSupport.dialogTitle, ComposeSupport.dialogText, null, containerColor, 0L, 0L, 0L, null, composer,
                 1772592, 16016);
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdate restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.block = new ModifierRestart(21, changed, 0, onDismiss, onShare);
      }
   }
   
   /**
    * Draws a full-screen scrim holding a column with a loading label, a progress bar fed by an
    * animated progress value, and a cancel label that runs onCancel. Change flags use the same
    * three-bit layout as exportDoneDialog, with progress compared as a float.
    */
   public static final void exportProgressOverlay(float progress, Function0 onCancel, Composer composer, int changed) {
      composer.startRestartGroup(-1175753292);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changedFloat(progress) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.changedInstance(onCancel) ? 32 : 16;
      }
      int modifierBits = changed & 0x180;
      RenderOptions modifier = RenderOptions.EMPTY;
      int flags = modifierBits == 0 ? dirty | (composer.changed(modifier) ? 256 : 128) : dirty;
      if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
         // Progress animates to each new target over a 100 ms tween, so the bar moves instead of
         // jumping.
         ObservableState animated = Animations.animateFloat(progress, Animations.tween(100, 2, Animations.standard),
                 "export_progress", composer, flags & 0xe | 0xc00, 20);
         RenderOptions fill = SizeModifiers.fillMaxSize();
         CompositionLocal colorsKey = Locals.colors;
         // The scrim uses the theme scrim color at 65% alpha over the full size. tappable attaches
         // a tap callback that does nothing and is created only once.
         RenderOptions background = Modifiers.background(fill,
                 ColorUtils.withAlpha(((AppColors) composer.consume(colorsKey)).scrimColor, 0.65F),
                 Shapes.RECTANGLE);
         Object blocker = composer.rememberedValue();
         EmptyMarker empty = EmptyMarker.EMPTY;
         if (blocker == empty) {
            blocker = new NoOpLambda(0);
            composer.updateRememberedValue(blocker);
         }
         RenderOptions overlay = AppUtil.tappable(background, null, (Function0) blocker);
         LayoutMeasurePolicy policy = LayoutMeasurePolicy.column(Arrangement.CENTER,
                 Alignments.centerHorizontally, composer, 54);
         int hashCode = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap locals = composer.currentLocalMap();
         RenderOptions materialized = ModifierChain.materialize(composer, overlay);
         // The column node is created on first insertion and reused afterwards. The measure
         // policy, local map and key hash are set before prepareNode and the modifier after it,
         // and endGroup(true) further down closes this node.
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(NodeFactories.layoutNode);
         } else {
            composer.useNode();
         }
         NodeUpdater.set(composer, policy, NodeSetters.setMeasurePolicy);
         NodeUpdater.set(composer, locals, NodeSetters.setLocalMap);
         NodeUpdater.set(composer, hashCode, NodeSetters.setCompositeKeyHash);
         NodeUpdater.prepareNode(composer);
         NodeUpdater.set(composer, materialized, NodeSetters.setModifier);
         Texts.text(UiResources.string(R.string.player__export__loader, composer), null,
                 ((AppColors) composer.consume(colorsKey)).loaderTextColor, TextUnits.sp(24), new TextWeight(400), 0L,
                 null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
         long accent = ((AppColors) composer.consume(colorsKey)).accentColor;
         long track = ((AppColors) composer.consume(colorsKey)).trackColor;
         RenderOptions bar = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(modifier, 1.0F), 40.0F);
         boolean animatedChanged = composer.changed(animated);
         // The progress bar reads the animated value through a lambda that is rebuilt only when
         // the animated state object changes.
         Object readProgress = composer.rememberedValue();
         if (animatedChanged || readProgress == empty) {
            readProgress = new StateReadLambda(animated, 2);
            composer.updateRememberedValue(readProgress);
         }
         Function0 progressProvider = (Function0) readProgress;
         Object drawEnd = composer.rememberedValue();
         if (drawEnd == empty) {
            drawEnd = new SwitchLambda(21);
            composer.updateRememberedValue(drawEnd);
         }
         Widgets.linearProgress(progressProvider, bar, accent, track, 0, 0.0F, (Function1) drawEnd, composer, 1769520);
         String cancelLabel = UiResources.string(R.string.player__export__cancel, composer);
         long cancelColor = ((AppColors) composer.consume(colorsKey)).cancelTextColor;
         long cancelSize = TextUnits.sp(16);
         TextWeight weight = TextWeight.emphasis;
         // (flags & 0x70) == 32 marks onCancel as changed, so the click wrapper is rebuilt.
         int cancelChanged = (flags & 0x70) == 32 ? 1 : 0;
         Object onClick = composer.rememberedValue();
         if (cancelChanged != 0 || onClick == empty) {
            onClick = new FunctionWrapper(25, onCancel);
            composer.updateRememberedValue(onClick);
         }
         // clickableDefaults with 15 sets bits 1, 2 and 4, so the cancel label is enabled with no
         // label text and no role, whatever arguments are passed.
         Texts.text(cancelLabel, PaddingModifiers.padding(clickableDefaults(modifier, false, null, null, (Function0) onClick, 15), 16.0F),
                 cancelColor, cancelSize, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262056);
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdate restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.block = new ModifierRestart(22, changed, 0, progress, onCancel);
      }
   }
   
   /**
    * Both parameters are always compared here, and the result is ORed with changed. (dirty & 0x13)
    * == 18 means enabled and content are both unchanged with bit 0 clear; even then the body is
    * skipped only while the composer is skipping. dirty & 0x7e passes the two parameter fields on.
    */
   public static final void themedContent(boolean enabled, Function2 content, Composer composer, int changed) {
      composer.startRestartGroup(1818896922);
      int dirty = (composer.changedBoolean(enabled) ? 4 : 2) | changed | (composer.changedInstance(content) ? 32 : 16);
      if ((dirty & 0x13) == 18 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         ComposeBridge.provide(enabled, content, composer, dirty & 0x7e);
      }
      ScopeUpdate restartScope = composer.endRestartGroup();
      if (restartScope != null) {
         restartScope.block = new ModifierRestart(24, changed, 0, enabled, content);
      }
   }
   
   /**
    * Flags 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Only spans of the same class covering exactly
    * start to end with those flags are removed, so spans of that class on other ranges stay and
    * can overlap the new one.
    */
   public static void replaceSpan(SpannableStringBuilder builder, Object span, int start, int end) {
      for (Object existing : builder.getSpans(start, end, span.getClass())) {
         if (builder.getSpanStart(existing) == start && builder.getSpanEnd(existing) == end
                 && builder.getSpanFlags(existing) == 33) {
            builder.removeSpan(existing);
         }
      }
      builder.setSpan(span, start, end, 33);
   }
   
   /**
    * A down transition means not pressed before, pressed now and not consumed. The IgnoreConsumed
    * variants drop the consumed check, and the up versions mirror the two pressed states.
    */
   public static final boolean changedToDown(PointerChange change) {
      return !change.isConsumed() && !change.previousPressed && change.pressed;
   }
   
   public static final boolean changedToDownIgnoreConsumed(PointerChange change) {
      return !change.previousPressed && change.pressed;
   }
   
   public static final boolean changedToUp(PointerChange change) {
      return !change.isConsumed() && change.previousPressed && !change.pressed;
   }
   
   public static final boolean changedToUpIgnoreConsumed(PointerChange change) {
      return change.previousPressed && !change.pressed;
   }
   
   /**
    * defaults bit 4 forces enabled to true and bit 0x10 forces role to null. The element is a
    * ClickModifierElement that gets the interaction source, onClick and the given indication (or
    * null when none is given), and it is appended to modifier.
    */
   public static RenderOptions clickable(RenderOptions modifier, InteractionSource interactions, PressIndication indication,
                                      boolean enabled, SemanticRole role, Function0 onClick, int defaults) {
      boolean resolvedEnabled = (defaults & 4) != 0 ? true : enabled;
      SemanticRole resolvedRole = (defaults & 0x10) != 0 ? null : role;
      RenderOptions element;
      if (indication != null) {
         element = new ClickModifierElement(interactions, indication, false, resolvedEnabled, null, resolvedRole, onClick);
      } else if (indication == null) {
         element = new ClickModifierElement(interactions, null, false, resolvedEnabled, null, resolvedRole, onClick);
      } else {
         RenderOptions base = RenderOptions.EMPTY;
         element = interactions != null
                 ? PressIndication.indication(base, interactions, indication)
                         .then(new ClickModifierElement(interactions, null, false, resolvedEnabled, null, resolvedRole, onClick))
                 : RenderOptions.composed(base, new ClickComposedFactory(indication, resolvedEnabled, resolvedRole, onClick));
      }
      return modifier.then(element);
   }
   
   /**
    * defaults bits 1, 2 and 4 force enabled to true, label to null and role to null. The element
    * gets no interaction source and no indication.
    */
   public static RenderOptions clickableDefaults(RenderOptions modifier, boolean enabled, String label, SemanticRole role,
                                              Function0 onClick, int defaults) {
      boolean resolvedEnabled = (defaults & 1) != 0 ? true : enabled;
      String resolvedLabel = (defaults & 2) != 0 ? null : label;
      SemanticRole resolvedRole = (defaults & 4) != 0 ? null : role;
      return modifier.then(new ClickModifierElement(null, null, true, resolvedEnabled, resolvedLabel, resolvedRole, onClick));
   }
   
   public static RenderOptions tappable(RenderOptions modifier, InteractionSource interactions, Function0 onClick) {
      return modifier.then(new TapElement(interactions, onClick, null, false));
   }
   
   public static final Intent shareIntent(Context context, String authority, ArrayList paths) {
      ArrayList files = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(paths, 10));
      int size = paths.size();
      int index = 0;
      while (index < size) {
         Object item = paths.get(index);
         index++;
         String path = (String) item;
         files.add(new File(path));
      }
      ArrayList uris = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(files, 10));
      int fileCount = files.size();
      int fileIndex = 0;
      while (fileIndex < fileCount) {
         Object item = files.get(fileIndex);
         fileIndex++;
         File file = (File) item;
         PathStrategy strategy = FileUris.pathStrategy(0, context, authority);
         String canonicalPath;
         try {
            canonicalPath = file.getCanonicalPath();
         } catch (IOException e) {
            FileErrors.fail(file, "Failed to resolve canonical path for ");
            return null;
         }
         // pick the most specific configured root containing the file
         Map.Entry bestRoot = null;
         // Among the roots whose path plus '/' prefixes the canonical path, both compared after
         // FileUris.trimSlash, the longest wins. With roots /a and /a/files, the path
         // /a/files/x.wav maps to /a/files.
         for (Map.Entry root : (Set<Map.Entry>) strategy.roots.entrySet()) {
            String rootPath = ((File) root.getValue()).getPath();
            if (FileUris.trimSlash(canonicalPath).startsWith(FileUris.trimSlash(rootPath).concat("/"))
                    && (bestRoot == null || rootPath.length() > ((File) bestRoot.getValue()).getPath().length())) {
               bestRoot = root;
            }
         }
         if (bestRoot == null) {
            DebugLog.log(StringFormatter.format("Failed to find configured root that contains ", canonicalPath));
            return null;
         }
         String rootPath = ((File) bestRoot.getValue()).getPath();
         // The relative part drops the root and its separator. Root "/a/files" and path
         // "/a/files/out/x y.wav" give "out/x y.wav", which is encoded after the root name as
         // "name/out/x%20y.wav" because '/' is left unescaped.
         String relative = rootPath.endsWith("/") ? canonicalPath.substring(rootPath.length())
                 : canonicalPath.substring(rootPath.length() + 1);
         String encodedPath = Uri.encode((String) bestRoot.getKey()) + "/" + Uri.encode(relative, "/");
         uris.add(new Uri.Builder().scheme("content").authority(strategy.authority).encodedPath(encodedPath).build());
      }
      Intent intent;
      if (uris.size() == 1) {
         intent = new Intent("android.intent.action.SEND");
         intent.putExtra("android.intent.extra.STREAM", (Parcelable) CollectionsKt.first(uris));
         intent.putExtra("android.intent.extra.TEXT", ((File) CollectionsKt.first(files)).getName());
         intent.setType(context.getContentResolver().getType((Uri) CollectionsKt.first(uris)));
      } else {
         intent = new Intent("android.intent.action.SEND_MULTIPLE");
         intent.putParcelableArrayListExtra("android.intent.extra.STREAM", new ArrayList<>(uris));
         intent.setType("audio/*");
      }
      // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the
      // content URIs.
      intent.addFlags(1);
      Intent chooser = Intent.createChooser(intent, "");
      return chooser;
   }
   
   /**
    * Follows the Kotlin coroutine convention: if store.update suspends, the suspension marker is
    * returned so the caller suspends too; otherwise the result is dropped and Unit is returned.
    */
   public static final Object updateEntry(KeyValueStore store, String key, Continuation continuation) {
      Object result = store.update(key, new UpdateLambda(14), continuation);
      if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         return result;
      }
      return Unit.INSTANCE;
   }
   
   /**
    * Runs one step of a prepared statement and always closes it. On failure closeFinally receives
    * the throwable, so an error during close is attached to it instead of replacing it, and the
    * original is rethrown.
    */
   public static final void execSql(DbConnection connection, String sql) {
      DbStatement statement = connection.prepare(sql);
      try {
         statement.step();
      } catch (Throwable e) {
         try {
            throw e;
         } finally {
            AutoCloseableKt.closeFinally(statement, e);
         }
      }
      AutoCloseableKt.closeFinally(statement, null);
   }
   
   /**
    * Looks up a column by its plain name, then backtick-quoted. On API 25 or lower with a
    * non-empty name, it also accepts a column ending in ".name", or starting with a backtick and
    * ending in ".`name`". Example: name "id" matches column "t.id" at that column's position. A
    * miss ends at -1 and falls through to the error report below.
    */
   public static final int columnIndexOrThrow(Cursor cursor, String name) {
      int columnIndex = cursor.getColumnIndex(name);
      search: {
         if (columnIndex < 0) {
            columnIndex = cursor.getColumnIndex("`" + name + "`");
            if (columnIndex < 0) {
               if (Build.VERSION.SDK_INT <= 25 && name.length() != 0) {
                  String[] columnNames = cursor.getColumnNames();
                  String suffix = ".".concat(name);
                  String quotedSuffix = ".`" + name + "`";
                  // columnIndex now counts positions, so break search leaves it at the matching
                  // column.
                  columnIndex = 0;
                  for (String column : columnNames) {
                     int next = columnIndex + 1;
                     // The length check leaves room for at least one character and the dot before
                     // the name.
                     if (column.length() >= name.length() + 2
                             && (column.endsWith(suffix) || column.charAt(0) == '`' && column.endsWith(quotedSuffix))) {
                        break search;
                     }
                     columnIndex = next;
                  }
               }
               columnIndex = -1;
            }
         }
      }
      if (columnIndex >= 0) {
         return columnIndex;
      }
      String available;
      try {
         String[] columnNames = cursor.getColumnNames();
         available = String.join(", ", columnNames);
      } catch (Exception e) {
         Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e);
         available = "unknown";
      }
      // A missing column is reported with the available names. If DebugLog.log returns, 0 is
      // returned.
      DebugLog.log("column '" + name + "' does not exist. Available columns: " + available);
      return 0;
   }
   
   /**
    * Builds the 24x24 share icon on the first call and stores it in iosShareIcon; later calls
    * return the stored instance. The first subpath draws an upward arrow and the second an
    * open-topped box.
    */
   public static final VectorImage getIosShareIcon() {
      VectorImage icon = iosShareIcon;
      if (icon == null) {
         ImageVectorBuilder builder = new ImageVectorBuilder("Filled.IosShare", 24.0f, 24f, 24.0f, 24f, 0L, 0, false, 96);
         int fillType = PathDefaults.defaultFill;
         SolidBrush solidColor = new SolidBrush(ColorUtils.DEFAULT);
         PathBuilder pathBuilder = new PathBuilder(0);
         pathBuilder.moveTo(16.0f, 5.0f);
         pathBuilder.lineToRelative(-1.42f, 1.42f);
         pathBuilder.lineToRelative(-1.59f, -1.59f);
         pathBuilder.lineTo(12.99f, 16.0f);
         pathBuilder.horizontalLineToRelative(-1.98f);
         pathBuilder.lineTo(11.01f, 4.83f);
         pathBuilder.lineTo(9.42f, 6.42f);
         pathBuilder.lineTo(8.0f, 5.0f);
         pathBuilder.lineToRelative(4.0f, -4.0f);
         pathBuilder.lineToRelative(4.0f, 4.0f);
         pathBuilder.close();
         pathBuilder.moveTo(20.0f, 10.0f);
         pathBuilder.verticalLineToRelative(11.0f);
         pathBuilder.curveToRelative(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f);
         pathBuilder.lineTo(6.0f, 23.0f);
         pathBuilder.curveToRelative(-1.11f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
         pathBuilder.lineTo(4.0f, 10.0f);
         pathBuilder.curveToRelative(0.0f, -1.11f, 0.89f, -2.0f, 2.0f, -2.0f);
         pathBuilder.horizontalLineToRelative(3.0f);
         pathBuilder.verticalLineToRelative(2.0f);
         pathBuilder.lineTo(6.0f, 10.0f);
         pathBuilder.verticalLineToRelative(11.0f);
         pathBuilder.horizontalLineToRelative(12.0f);
         pathBuilder.lineTo(18.0f, 10.0f);
         pathBuilder.horizontalLineToRelative(-3.0f);
         pathBuilder.lineTo(15.0f, 8.0f);
         pathBuilder.horizontalLineToRelative(3.0f);
         pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, 0.89f, 2.0f, 2.0f);
         pathBuilder.close();
         ImageVectorBuilder.addPath(builder, pathBuilder.nodes, solidColor);
         icon = builder.build();
         iosShareIcon = icon;
      }
      return icon;
   }
   
   /** The unselected option mark: a ring on a 24x24 viewport, built once and kept in secondaryIcon. */
   public static final VectorImage unselectedIcon() {
      VectorImage icon = secondaryIcon;
      if (icon == null) {
         ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Unselected", 24.0f, 24f, 24.0f, 24f, 0L, 0, false, 96);
         PathBuilder pathBuilder = new PathBuilder(0);
         // 0.5523 is the usual control-point factor for drawing a quarter circle with one cubic
         // Bézier, so the four curves in each pass approximate a circle of radius r around (12,
         // 12).
         float k = 0.5523f;
         // Radii 10 and 8 draw an outer and an inner circle in the same direction, each starting
         // at its top point (12, 12 - r).
         for (float r : new float[] {10.0f, 8.0f}) {
            pathBuilder.moveTo(12.0f, 12.0f - r);
            pathBuilder.curveTo(12.0f + k * r, 12.0f - r, 12.0f + r, 12.0f - k * r, 12.0f + r, 12.0f);
            pathBuilder.curveTo(12.0f + r, 12.0f + k * r, 12.0f + k * r, 12.0f + r, 12.0f, 12.0f + r);
            pathBuilder.curveTo(12.0f - k * r, 12.0f + r, 12.0f - r, 12.0f + k * r, 12.0f - r, 12.0f);
            pathBuilder.curveTo(12.0f - r, 12.0f - k * r, 12.0f - k * r, 12.0f - r, 12.0f, 12.0f - r);
            pathBuilder.close();
         }
         ImageVectorBuilder.addPath(builder, pathBuilder.nodes, new SolidBrush(ColorUtils.DEFAULT));
         icon = builder.build();
         secondaryIcon = icon;
      }
      return icon;
   }

   /**
    * Null until unselectedIcon runs; because the field is public, setting it back to null makes
    * the next call rebuild the icon.
    */
   public static VectorImage secondaryIcon;
   
   /**
    * Null until getIosShareIcon runs; setting it back to null makes the next call rebuild the
    * icon.
    */
   public static VectorImage iosShareIcon;
   
   /**
    * The PEM text goes through three kotlin.text.c.k calls, pairing the newline, the BEGIN line
    * and the END line each with "". The result is decoded as default Base64 and read as an X.509
    * key spec by the RSA KeyFactory. Any throwable, checked ones included, leaves unchanged
    * through rethrow.
    */
   public static final PublicKey parsePublicKey(String pem) {
      try {
         byte[] decoded = Base64.decode(kotlin.text.c.k(kotlin.text.c.k(kotlin.text.c.k(pem, "\n", ""),
                 "-----BEGIN PUBLIC KEY-----", ""), "-----END PUBLIC KEY-----", ""), 0);
         X509EncodedKeySpec spec = new X509EncodedKeySpec(decoded);
         PublicKey key = KeyFactory.getInstance("RSA").generatePublic(spec);
         return key;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }
   
   public static final String fetchOpenIdKeys(String keyId) {
      try {
         String host = "www." + SdkSettings.facebookDomain;
         URL url = new URL("https", host, "/.well-known/oauth/openid/keys/");
         ReentrantLock lock = new ReentrantLock();
         Condition condition = lock.newCondition();
         Ref.ObjectRef result = new Ref.ObjectRef();
         android.os.AsyncTask.THREAD_POOL_EXECUTOR.execute(new KeyRequest(url, result, keyId, lock, condition, 3));
         lock.lock();
         try {
            condition.await(5000L, TimeUnit.MILLISECONDS);
         } finally {
            lock.unlock();
         }
         return (String) result.element;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }
   
   /**
    * Subclasses supply these field operations on ResolvableFutureBase and FutureWaiter. The set
    * methods take a node and a value. The cas methods take an owner, an expected value and its
    * replacement, and return a boolean. The get methods read a slot from the owner.
    */
   public abstract void setNextNode(FutureWaiter node, FutureWaiter next);
   
   public abstract void setWaiterThread(FutureWaiter node, Thread thread);
   
   public abstract boolean casListenerSlot(ResolvableFutureBase owner, FutureListener expect, FutureListener update);
   
   public abstract boolean casFieldValue(ResolvableFutureBase owner, Object expect, Object update);
   
   public abstract boolean casNodeSlot(ResolvableFutureBase owner, FutureWaiter expect, FutureWaiter update);
   
   public abstract FutureListener getListenerSlot(ResolvableFutureBase owner);
   
   public abstract FutureWaiter getNodeSlot(ResolvableFutureBase owner);
   
   // throws checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // At call sites T becomes RuntimeException and the cast is erased, so the exact throwable
      // passed in is thrown. The return type lets callers write throw rethrow(...), making it
      // plain that the branch ends there.
      throw (T) thrown;
   }
}
