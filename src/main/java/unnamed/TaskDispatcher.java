/*
 * Runs one of many unrelated single-argument functions, picked by kind: database reads of stored
 * events and cached tracks, JSON token parsing, building objects from values held in
 * DefinitionContainer, a view-tree owner lookup, filters and type checks, and callbacks that just
 * return Unit. Kinds 8 and 25 hand ViewUtils.mapResponse a second TaskDispatcher of kind 9 or 26
 * to parse the response. The whole switch sits in a try whose catch passes any Throwable out of
 * invoke unchanged, including checked ones such as JSONException.
 */
package unnamed;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import com.ralvalor.sdk.eventkit.internal.database.StoredEvent;

public final class TaskDispatcher implements Function1 {
	/**
	 * Fixed at construction; every call of invoke on this instance takes the same branch.
	 */
	public final int kind;

	@Override
	public final Object invoke(Object object) {
        try {
        int kind = this.kind;
		switch (kind) {
        // Any kind without its own case, such as 29, only casts the argument to Acknowledgement
        // and returns Unit; an argument of another type throws ClassCastException.
        default: {
            Acknowledgement acknowledgement = (Acknowledgement) object;
            return Unit.INSTANCE;
        }
        // Kinds 28, 21, 20, 16, 10 and 1 likewise only check the argument's type by casting.
        case 28: {
            Acknowledgement acknowledgement = (Acknowledgement) object;
            return Unit.INSTANCE;
        }
        case 27: {
            CorruptionError error = (CorruptionError) object;
            // The corruption is logged, not rethrown, and SessionDefaults.DEFAULT is handed back
            // to the caller as the result.
            Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", error);
            return SessionDefaults.DEFAULT;
        }
        case 26: {
            TextResponse response = (TextResponse) object;
            String body = response.body();
            // JSONObject throws JSONException if the body is not an object or if any of the six
            // keys is missing or of the wrong type; expiry and expires_in are read as longs.
            JSONObject json = new JSONObject(body);
            String userId = json.getString("user_id");
            String accessToken = json.getString("access_token");
            String refreshToken = json.getString("refresh_token");
            long expiry = json.getLong("expiry");
            long expiresIn = json.getLong("expires_in");
            String tokenType = json.getString("token_type");
            return new TokenResponse(userId, accessToken, refreshToken, expiry, expiresIn, tokenType);
        }
        case 25: {
            TextRequest source = (TextRequest) object;
            // The response is mapped through a dispatcher of kind 26, the token parser above.
            return ViewUtils.mapResponse(source, new TaskDispatcher(26));
        }
        case 24: {
            DefinitionScope scope = (DefinitionScope) object;
            // The scope argument is not read; all three parts come from getValue() on fields of
            // DefinitionContainer.instance.
            ImageFactory imageFactory = (ImageFactory) DefinitionContainer.instance.imageFactory.getValue();
            ScreenFactory screenFactory = (ScreenFactory) DefinitionContainer.instance.screenFactory.getValue();
            PlayerDriver playerDriver = (PlayerDriver) DefinitionContainer.instance.playerDriver.getValue();
            return new ScreenBundle(imageFactory, screenFactory, playerDriver);
        }
        case 23: {
            StateSource source = (StateSource) object;
            // missingTarget is 1 when the source has no target and 0 otherwise; the same flag goes
            // to both flowOf and stateOf, and each result is combined with a DrawParams default.
            int missingTarget = 0;
            if (source.getTarget() == null) {
                missingTarget = 1;
            }
            return UiHelpers.createStateHolder(
                    StateSource.flowOf(source, missingTarget).plus(DrawParams.defaultValue(null, 3)),
                    StateSource.stateOf(source, missingTarget).plus(DrawParams.defaultLabel(null, 3)));
        }
        case 22: {
            DefinitionScope scope = (DefinitionScope) object;
            PlayerDriver playerDriver = (PlayerDriver) DefinitionContainer.instance.playerDriver.getValue();
            ImageFactory imageFactory = (ImageFactory) DefinitionContainer.instance.imageFactory.getValue();
            return new ModelSet(playerDriver, imageFactory);
        }
        case 21: {
            StateSnapshot snapshot = (StateSnapshot) object;
            return Unit.INSTANCE;
        }
        case 20: {
            Map map = (Map) object;
            return Unit.INSTANCE;
        }
        case 19: {
            Database database = (Database) object;
            Cursor cursor = database.query("SELECT * FROM stored_events");
            try {
                int idIndex = CoroutinesUtils.getColumnIndexOrThrow(cursor, "id");
                int jsonIndex = CoroutinesUtils.getColumnIndexOrThrow(cursor, "serialized_json");
                ArrayList events = new ArrayList();
                while (cursor.moveToNext()) {
                    // The long id is cast to int, keeping only its low 32 bits; an empty table
                    // gives an empty list, and finally closes the cursor even when a read throws.
                    events.add(new StoredEvent((int) cursor.getLong(idIndex), cursor.getString(jsonIndex)));
                }
                return events;
            }
            finally {
                cursor.close();
            }
        }
        case 18: {
            Database database = (Database) object;
            Cursor cursor = database.query("SELECT COUNT(*) FROM stored_events");
            try {
                // COUNT(*) yields one row; a cursor with no row gives 0, and the count is narrowed
                // to int.
                return cursor.moveToNext() ? (int) cursor.getLong(0) : 0;
            }
            finally {
                cursor.close();
            }
        }
        case 17: {
            Database database = (Database) object;
            Cursor cursor = database.query("SELECT * FROM stored_events ORDER BY id ASC LIMIT 1");
            try {
                int idIndex = CoroutinesUtils.getColumnIndexOrThrow(cursor, "id");
                int jsonIndex = CoroutinesUtils.getColumnIndexOrThrow(cursor, "serialized_json");
                // Ordering by id ascending with LIMIT 1 picks the lowest id; an empty table throws
                // IllegalStateException instead of returning null.
                if (cursor.moveToNext()) {
                } else {
                    throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.ralvalor.sdk.eventkit.`internal`.database.StoredEvent'.");
                }
                return new StoredEvent((int) cursor.getLong(idIndex), cursor.getString(jsonIndex));
            }
            finally {
                cursor.close();
            }
        }
        case 16: {
            Acknowledgement acknowledgement = (Acknowledgement) object;
            return Unit.INSTANCE;
        }
        case 15: {
            Flag flag = (Flag) object;
            // Any argument of type Flag is accepted; its value is never read.
            return true;
        }
        case 14:
            return FormValues.toFormValue(object);
        case 13: {
            TextRequest source = (TextRequest) object;
            return ViewUtils.readResponse(source);
        }
        case 12: {
            CoroutineContext.Element element = (CoroutineContext.Element) object;
            // Keeps an element only when it is a ScopedElement, giving null for every other
            // element.
            return element instanceof ScopedElement ?
                    (ScopedElement) element
                    : null;
        }
        case 11: {
            DefinitionScope scope = (DefinitionScope) object;
            SensorListener sensorListener = (SensorListener) DefinitionContainer.instance.sensorListener.getValue();
            Playback playback = (Playback) DefinitionContainer.instance.playback.getValue();
            return new PlaybackStateHolder(sensorListener, playback);
        }
        case 10: {
            Acknowledgement acknowledgement = (Acknowledgement) object;
            return Unit.INSTANCE;
        }
        case 9: {
            TextResponse response = (TextResponse) object;
            String body = response.body();
            JSONObject json = new JSONObject(body);
            String userId = json.getString("user_id");
            String accessToken = json.getString("access_token");
            String refreshToken = json.getString("refresh_token");
            long expiry = json.getLong("expiry");
            long expiresIn = json.getLong("expires_in");
            String tokenType = json.getString("token_type");
            return new TokenResponse(userId, accessToken, refreshToken, expiry, expiresIn, tokenType);
        }
        case 8: {
            TextRequest source = (TextRequest) object;
            return ViewUtils.mapResponse(source, new TaskDispatcher(9));
        }
        case 7: {
            Composer scope = (Composer) object;
            CompositionLocal localView = LocalViews.localView;
            View view = ((ViewHost) scope.consume(localView)).view;
            Object owner = null;
            // Walk up the view hierarchy until a view model store owner tag is found.
            while (view != null) {
                Object tag = view.getTag(com.ralvalor.stems.R.id.view_tree_view_model_store_owner);
                if (tag != null) {
                    owner = tag;
                    break;
                }
                ViewParent parent = ViewUtils.parentOf(view);
                if (parent instanceof View) {
                    view = (View) parent;
                    continue;
                }
                // A parent that is not a View ends the walk, so owner stays null when no View up
                // to the top carries the tag.
                view = null;
            }
            return owner;
        }
        case 6: {
            // True for every argument that is not an ExcludedType, null included, since instanceof
            // is false for null.
            return !(object instanceof ExcludedType);
        }
        case 4: {
            ((Long) object).longValue();
            return Unit.INSTANCE;
        }
        case 3:
        case 2:
            // Kinds 2 and 3 throw ClassCastException for any argument, and the catch passes it out
            // as is.
            throw new ClassCastException();
        case 5: {
            BaseNode baseNode = (BaseNode) object;
            ActiveNode node;
            if (!(baseNode instanceof ActiveNode)) {
                node = null;
            }
            else {
                node = (ActiveNode) baseNode;
            }
            // Only an ActiveNode with deactivated set is logged; other nodes, and null, fall
            // through to Unit.
            if (node != null && node.deactivated) {
                Logger.log("Apply is called on deactivated node " + baseNode);
            }
            return Unit.INSTANCE;
        }
        case 1: {
            Update update = (Update) object;
            return Unit.INSTANCE;
        }
        case 0: {
            Database database = (Database) object;
            Cursor cursor = database.query("SELECT * FROM cache_stemified_track_table ORDER BY createTimestamp DESC");
            try {
                int idIndex = CoroutinesUtils.getColumnIndexOrThrow(cursor, "id");
                int titleIndex = CoroutinesUtils.getColumnIndexOrThrow(cursor, "title");
                int artistIndex = CoroutinesUtils.getColumnIndexOrThrow(cursor, "artist");
                int timestampIndex = CoroutinesUtils.getColumnIndexOrThrow(cursor, "createTimestamp");
                int sourceIndex = CoroutinesUtils.getColumnIndexOrThrow(cursor, "source");
                ArrayList tracks = new ArrayList();
                while (cursor.moveToNext()) {
                    // artist is the only column checked with isNull, so it alone may be null; the
                    // constructor takes source before the timestamp, unlike the order the indexes
                    // were fetched in.
                    tracks.add(new CachedTrack(cursor.getString(idIndex), cursor.getString(titleIndex), cursor
                            .isNull(artistIndex) ? null : cursor.getString(artistIndex), cursor.getString(sourceIndex),
                            cursor.getLong(timestampIndex)));
                }
                return tracks;
            }
            finally {
                cursor.close();
            }
        }
        }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw here only satisfies the compiler, and the
            // original Throwable, not a wrapper, reaches the caller.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each kind value gives this class one of the behaviours above; kinds 9 and 26 are also
     * created internally by kinds 8 and 25.
     */
    public TaskDispatcher(int value) {
        this.kind = value;
    }
}
