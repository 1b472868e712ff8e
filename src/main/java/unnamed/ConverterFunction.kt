/*
 * Bundles many small, unrelated conversions into one Function1, where the integer kind picks the
 * branch on every call, so each instance stands for one fixed conversion. The branches restore
 * saved index selections, box ints, pack two floats into a Long and back, look up serializers,
 * decode JSON token and login responses, build view models from the shared AppGraph, register UI
 * placements, and work out a backspace deletion. Kinds 12, 14 and 17 pass ResponseParsing a new
 * instance of the next kind, and that instance reads the body. Every branch casts param unchecked,
 * and any kind above 28 reaches the deletion branch.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package unnamed

import android.content.res.Resources
import com.ralvalor.android.sdk.ds3_embedded_ui.Ds3Ui20240606FirstXp5StepsView
import kotlinx.serialization.PolymorphicSerializer as InterfaceSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.serializerOrNull
import org.json.JSONObject
import kotlin.reflect.KClass as TypeRef
import unnamed.AccountRepository as TouchHandler
import unnamed.AnalyticsTracker as PaletteCache
import unnamed.AppContainer2 as AppGraph
import unnamed.AppInfoProvider as ImageStore
import unnamed.CreationExtras as CreationArgs
import unnamed.OffsetBox as PackedOffset
import unnamed.PagePlacementRequest as ScreenPlacement
import unnamed.ProviderTokenResponse as LoginResult
import unnamed.SupportViewModel as LibraryViewModel
import unnamed.TextRequest as ApiResponse
import unnamed.TextResponse as ApiResponseBody
import unnamed.TokenResponse as AuthTokens
import unnamed.TranscriptEntry as EditorState

class ConverterFunction(val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(param: Any?): Any? {
        return when (kind) {
            0 -> {
                // Expects a list whose entry 0 is a saved index, or false or null, and whose entry
                // 1 is a Boolean flag.
                val container = param as List<*>
                val nullable: Any? = container[0]
                val choice: IndexValue?
                if (nullable == false || nullable == null) {
                    choice = null
                } else {
                    choice = (SaverDefaults.indexSaver.restore as Function1<Any, Any?>).invoke(nullable) as IndexValue
                }
                // A first entry of false or null leaves choice null, so this assertion throws
                // instead of building a selection.
                val base: IndexValue = choice!!
                val index: Int = base.index
                val flag: Any? = container[1]
                IndexSelection(index, flag as Boolean)
            }
            1 -> {
                val idValue = param as Int
                IndexValue(idValue)
            }

            2 -> (param as KeyedContent).key
            3 -> (param as KeyedContent).content.currentValue()
            4 -> PageIndex(param as Int)
            5 -> {
                // The mask clears the sign bit of each 32-bit half before the compare, so the sign
                // of either half does not change the unspecified check.
                val offset = param as PackedOffset
                // Both halves carry the NaN pattern: the offset is unspecified
                if ((offset.packed and 0x7fffffff7fffffffL) == 9205357640488583168L) {
                    FloatPointDefaults.unspecified
                } else {
                    val hi = Float.fromBits((offset.packed shr 32).toInt())
                    val lo = Float.fromBits((offset.packed and 0xffffffffL).toInt())
                    FloatPoint(hi, lo)
                }
            }

            6 -> {
                val pair = param as FloatPoint
                val hi = pair.x.toRawBits().toLong()
                // The low half is masked because toLong sign-extends: y = -1f has bits 0xBF800000,
                // which would become 0xFFFFFFFFBF800000 and overwrite x's bits in the OR.
                val lo = pair.y.toRawBits().toLong() and 0xffffffffL
                // Example: x = 1f and y = 2f pack to 0x3F80000040000000, and kind 5 unpacks that
                // value back to the same pair.
                PackedOffset((hi shl 32) or lo)
            }
            7 -> param
            8 -> (param as Sequence<*>).iterator()
            9 -> param == null
            10 -> {
                // Returns the class's serializer, or a polymorphic one when none exists and the
                // class is an interface, and otherwise null.
                val klass = param as TypeRef<*>
                (klass.serializerOrNull() ?: (if (klass.java.isInterface) InterfaceSerializer(klass) else null))
            }

            11 -> {
                val klass = param as TypeRef<*>
                val serializer = klass.serializerOrNull() ?: if (klass.java.isInterface) InterfaceSerializer(klass) else null
                // This is the same lookup as kind 10, wrapped so the serializer also accepts null.
                if (serializer != null) serializer.nullable else null
            }
            12 -> ResponseParsing.parseJson(param as ApiResponse, ConverterFunction(13))
            13 -> {
                val body = (param as ApiResponseBody).body()
                val jSONObject = JSONObject(body)
                // getString and getLong throw JSONException when a key is missing, so all six
                // fields are required.
                val userId = jSONObject.getString("user_id")
                val accessToken = jSONObject.getString("access_token")
                val refreshToken = jSONObject.getString("refresh_token")
                val expiry = jSONObject.getLong("expiry")
                val expiresIn = jSONObject.getLong("expires_in")
                val tokenType = jSONObject.getString("token_type")
                AuthTokens(userId, accessToken, refreshToken, expiry, expiresIn, tokenType)
            }

            14 -> ResponseParsing.parseJson(param as ApiResponse, ConverterFunction(15))
            15 -> {
                val jSONObject = JSONObject((param as ApiResponseBody).body())
                val result: LoginResult
                // optBoolean gives false when conflict is absent, so such responses take the token
                // branch.
                if (jSONObject.optBoolean("conflict")) {
                    val connectionCode = jSONObject.getString("connection_code")
                    val expiry = jSONObject.getLong("expiry")
                    val expiresIn = jSONObject.getLong("expires_in")
                    val userId = jSONObject.getString("user_id")
                    // A conflict result carries the connection code and user id, with empty
                    // strings for access token, refresh token and token type.
                    result = LoginResult("", true, connectionCode, expiry, expiresIn, "", "", userId)
                } else {
                    val accessToken = jSONObject.getString("access_token")
                    val expiry = jSONObject.getLong("expiry")
                    val expiresIn = jSONObject.getLong("expires_in")
                    val refreshToken = jSONObject.getString("refresh_token")
                    val tokenType = jSONObject.getString("token_type")
                    val userId = jSONObject.getString("user_id")
                    result = LoginResult(accessToken, false, "", expiry, expiresIn, refreshToken, tokenType, userId)
                }
                result
            }

            16 -> ResponseParsing.parseEmpty(param as ApiResponse)
            17 -> ResponseParsing.parseJson(param as ApiResponse, ConverterFunction(18))
            18 -> {
                val body = (param as ApiResponseBody).body()
                val jSONObject = JSONObject(body)
                val userId = jSONObject.getString("user_id")
                val accessToken = jSONObject.getString("access_token")
                val refreshToken = jSONObject.getString("refresh_token")
                val expiry = jSONObject.getLong("expiry")
                val expiresIn = jSONObject.getLong("expires_in")
                val tokenType = jSONObject.getString("token_type")
                AuthTokens(userId, accessToken, refreshToken, expiry, expiresIn, tokenType)
            }

            19 -> {
                // Kinds 19, 21, 24 and 26 only check the argument type and return Unit.
                param as ViewEvent
                Unit
            }
            20 -> {
                param as CreationArgs
                // Dependencies come from the shared AppGraph's held values and are cast to the
                // constructor's parameter types.
                val graph = AppGraph.instance
                val service = graph.accountRepository.value
                val impl = graph.appInfoProvider.value
                val controller = graph.analyticsTracker.value
                val monitor = graph.networkMonitor.value
                LibraryViewModel(
                    service as TouchHandler,
                    impl as ImageStore,
                    controller as PaletteCache,
                    monitor as NetworkMonitor
                )
            }
            21 -> {
                param as StateEvent
                Unit
            }
            22 -> {
                val builder = param as UiConfigBuilder
                // Registers two start placements and four screen placements, maps a view key to a
                // kind-19 ViewFactoryFunction, and adds the view class.
                UiConfigBuilder.addPlacement(builder, StartPlacement("STMS#application_start_phone#onboarding"))
                UiConfigBuilder.addPlacement(builder, StartPlacement("STMS#application_start_tablet#onboarding"))
                UiConfigBuilder.addPlacement(builder, ScreenPlacement("STMS#other#store"))
                UiConfigBuilder.addPlacement(builder, ScreenPlacement("STMS#settings#login"))
                UiConfigBuilder.addPlacement(builder, ScreenPlacement("STMS#bundle_offer_setting#bundle_offer_explanation"))
                UiConfigBuilder.addPlacement(builder, ScreenPlacement("STMS#bundle_offer_setting#store"))
                builder.viewFactories["20241016_first_xp"] = ViewFactoryFunction(19)
                builder.viewClasses.add(Ds3Ui20240606FirstXp5StepsView::class.java)
                Unit
            }
            23 -> {
                param as CreationArgs
                val graph = AppGraph.instance
                val commandFactory = graph.commandFactory.value
                CommandViewModel(commandFactory as CommandFactory)
            }
            24 -> {
                param as Boolean
                Unit
            }
            25 -> {
                val editor = param as PreferenceEditor
                editor.set(PreferenceKeys.flagKey, true)
                Unit
            }
            26 -> {
                param as ResultEvent
                Unit
            }
            27 -> {
                // Masking uiMode with 48 and comparing with 32 tests Android's night-mode bits, so
                // this is true only when night mode is on.
                val config = (param as Resources)
                (config.getConfiguration().uiMode and 48) == 32
            }
            28 -> {
                param as Int
                // The Int is ignored, and every call returns the same EmptyContent instance.
                EmptyContent.instance
            }
            else -> {
                val state = param as EditorState
                val charSequence = state.text.text
                val selection = state.selection
                // The low 32 bits of the packed selection are read as the cursor offset.
                val cursor = (selection and 4294967295L).toInt()
                var start = -1
                // At cursor 0 start stays -1, so the branch returns null.
                if (cursor > 0) {
                    val emojiCompat = ComposeHelpers.getEmojiCompat()
                    if (emojiCompat == null) {
                        // Stepping back one code point removes a surrogate pair whole.
                        start = Character.offsetByCodePoints(charSequence, cursor, -1)
                    } else {
                        // emojiStart is asked about the char just before the cursor, and a
                        // negative result falls back to the code-point step.
                        val result = emojiCompat.emojiStart(charSequence, cursor - 1)
                        start = result
                        if (result < 0) {
                            if (cursor > 0) {
                                start = Character.offsetByCodePoints(charSequence, cursor, -1)
                            }
                        }
                    }
                }
                if (start == -1) {
                    null
                } else {
                    val end = (state.selection and 4294967295L).toInt()
                    // Example: for "ab" with cursor 2 and no EmojiCompat, start is 1, giving
                    // DeleteBeforeCursor(1, 0).
                    DeleteBeforeCursor(end - start, 0)
                }
            }
        }
    }
}
