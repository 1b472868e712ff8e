/*
 * Wraps an integer level with a kind tag and serves it in several ways. It offers leveled wrappers
 * over android.util.Log, a lazily created shared instance, dispatch of the level to a callback
 * chosen by kind, and a mapping of level codes to other integer codes. Constructors fix kind to 9,
 * 12, 13 or 14, or to a caller value, and most also set level. The Sink, time and Bounds arguments
 * are not stored. getLevel returns level unchanged, and queryPermission returns 0 for any input.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.internal.overlay.zzr;

public final class Logger2 implements Dispatchable, VersionSource, LevelSource {
    /**
     * Created on the first getInstance call.
     */
    public static Logger2 sInstance = null;
    /**
     * Threshold for the log methods and the value passed on by dispatch. The single-argument
     * constructor leaves it at 0, which lets every log call through.
     */
    public int level;
    public final int kind;

    public Logger2(int kind) {
        super();
        this.kind = kind;
    }

    public Logger2(int level, int kind) {
        super();
        this.kind = kind;
        this.level = level;
    }

    public Logger2(Sink sink, int level) {
        super();
        this.kind = 13;
        this.level = level;
    }

    public Logger2(Sink sink, int level, long time) {
        super();
        this.kind = 12;
        this.level = level;
    }

    public Logger2(Sink sink, int level, Bounds first, Bounds second) {
        super();
        this.kind = 14;
        this.level = level;
    }

    /**
     * Copies only level; kind becomes 9, which dispatch routes to onDefault.
     */
    public Logger2(Logger2 other) {
        super();
        this.kind = 9;
        this.level = other.level;
    }

    /**
     * Synchronized, so concurrent first calls create only one instance. The default has level 3
     * and kind 0, so debug, info, warning and error all log.
     */
    public static synchronized Logger2 getInstance() {
        if (Logger2.sInstance == null) {
            Logger2.sInstance = new Logger2(3, 0);
        }
        return Logger2.sInstance;
    }

    /**
     * Keeps at most the first 20 characters, e.g. a 25-character tag becomes its first 20; shorter
     * tags are returned whole. A null tag throws NullPointerException at length().
     */
    public static String truncateTag(String tag) {
        int length = tag.length();
        StringBuilder builder = new StringBuilder(23);
        builder.append("");
        if(length >= 20) {
            builder.append(tag.substring(0, 20));
        }
        else {
            builder.append(tag);
        }

        return builder.toString();
    }

    @Override
    public final int queryPermission(Context context, String name, boolean flag) {
        return 0;
    }

    @Override
    public final void dispatch(Object target) {
        // Kinds 12 and 13 have their own callbacks, and 7 goes to zzr.zzdW. Every other kind,
        // including 0, 9 and 14, goes to onDefault. A target of the wrong type throws
        // ClassCastException.
        switch(this.kind) {
            case 12: {
                ((LevelCallback)target).onTwelve(this.level);
                return;
            }
            case 13: {
                ((LevelCallback)target).onThirteen(this.level);
                return;
            }
            case 7: {
                ((zzr)target).zzdW(this.level);
                return;
            }
            default: {
                ((LevelCallback)target).onDefault(this.level);
            }
        }
    }

    @Override
    public final int getLevel(Context context, String name) {
        return this.level;
    }

    /**
     * Logs only when level is 3 or lower. Only the first throwable, if any, is attached; the rest
     * are ignored.
     */
    public void logDebug(String tag, String message, Throwable... throwables) {
        if(this.level > 3) {
            return;
        }

        if(throwables.length < 1) {
            Log.d(tag, message);
        }
        else {
            Log.d(tag, message, throwables[0]);
        }
    }

    /**
     * Logs only when level is 6 or lower, with the same throwable handling as logDebug.
     */
    public void logError(String tag, String message, Throwable... throwables) {
        if(this.level > 6) {
            return;
        }

        if(throwables.length < 1) {
            Log.e(tag, message);
        }
        else {
            Log.e(tag, message, throwables[0]);
        }
    }

    /**
     * Logs only when level is 4 or lower.
     */
    public void logInfo(String tag, String message, Throwable... throwables) {
        if(this.level > 4) {
            return;
        }

        if(throwables.length < 1) {
            Log.i(tag, message);
        }
        else {
            Log.i(tag, message, throwables[0]);
        }
    }

    /**
     * Logs only when level is 5 or lower.
     */
    public void logWarning(String tag, String message, Throwable... throwables) {
        if(this.level > 5) {
            return;
        }

        if(throwables.length < 1) {
            Log.w(tag, message);
        }
        else {
            Log.w(tag, message, throwables[0]);
        }
    }

    /**
     * Fixed lookup: 2→10, 5→11, 29→12, 42→16, 22→1073741824, 23→15, and any other level gives 0.
     */
    public int toPlatformLevel() {
        int firstCode = 2;
        int value = this.level;
        if(value == firstCode) {
            return 10;
        }

        if(value != 5) {
            if(value != 29) {
                if(value != 42) {
                    if(value != 22) {
                        if(value != 23) {
                            return 0;
                        }

                        return 15;
                    }

                    return 1073741824;
                }

                return 16;
            }

            return 12;
        }

        return 11;
    }

    /**
     * Gives the same result as toPlatformLevel for every level.
     */
    public int toPlatformLevelAlt() {
        int firstCode = 2;
        int value = this.level;
        if(value == firstCode) {
            return 10;
        }

        if(value != 5) {
            if(value != 29) {
                if(value != 42) {
                    if(value != 22) {
                        if(value != 23) {
                            return 0;
                        }

                        return 15;
                    }

                    return 1073741824;
                }

                return 16;
            }

            return 12;
        }

        return 11;
    }
}
