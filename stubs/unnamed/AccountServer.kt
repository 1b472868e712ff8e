// Stand-in for the account server (it can't be had): a small working server on 127.0.0.1 that
// serves the endpoints and fields AccountAuthManager sends and reads, with the accounts in memory.
// Mails (one-time codes, magic links, password resets; their codes last 15 minutes) go to an outbox instead of being sent. Provider tokens
// (Google, Facebook) are taken as the provider's user id, since the providers can't be asked.
package unnamed

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

class AccountServer private constructor(private val server: HttpServer) {
    class User(val id: String) {
        var email: String? = null
        var verified = false
        var password: String? = null
        val providers = LinkedHashMap<String, JSONObject>()
        var deleted = false
    }

    /** A mail the server sent: to whom, and the code it carries. */
    data class Mail(val to: String, val code: String, val link: String?)

    /** A code given out: until when it may be used, and the email it was mailed to or the user it switches to. */
    private class SentCode(val code: String, val expiry: Long, val email: String? = null, val user: User? = null) {
        fun expired() = System.currentTimeMillis() > expiry
    }

    private val users = LinkedHashMap<String, User>()
    private val tokens = HashMap<String, User>()
    private val oneTimeCodes = HashMap<String, SentCode>()
    private val connectionCodes = HashMap<String, SentCode>()
    private val resetCodes = HashMap<String, SentCode>()
    private val random = SecureRandom()
    val outbox = mutableListOf<Mail>()

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    fun stop() = server.stop(0)

    private fun code(): String = String.format("%06d", random.nextInt(1_000_000))

    private fun sent(email: String, code: String) = SentCode(code, System.currentTimeMillis() + CODE_LIFETIME_MS, email)

    /** The user of a mailed code: the account of its email, else the guest that asked, else a new account. */
    private fun userFor(email: String, current: User?): User =
        byEmail(email) ?: (current?.takeIf { it.email == null } ?: newUser()).also { it.email = email }

    private fun tokensFor(user: User): JSONObject {
        val access = UUID.randomUUID().toString()
        tokens[access] = user
        val expiresIn = 3_600_000L
        return JSONObject().put("user_id", user.id).put("access_token", access)
            .put("refresh_token", UUID.randomUUID().toString()).put("expiry", System.currentTimeMillis() + expiresIn)
            .put("expires_in", expiresIn).put("token_type", "Bearer")
    }

    private fun newUser(): User = User(UUID.randomUUID().toString()).also { users[it.id] = it }

    private fun byEmail(email: String): User? = users.values.firstOrNull { !it.deleted && it.email.equals(email, true) }

    private fun validEmail(email: String) = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)

    private fun hasMethod(user: User) = user.email != null || user.providers.isNotEmpty()

    private fun link(user: User, provider: String, providerUserId: String) {
        val now = System.currentTimeMillis()
        val created = user.providers[provider]?.optLong("created_at", now) ?: now
        user.providers[provider] = JSONObject().put("name", provider).put("provider_user_id", providerUserId)
            .put("created_at", created).put("last_used_at", now)
    }

    private fun byProvider(provider: String, providerUserId: String): User? = users.values.firstOrNull {
        !it.deleted && it.providers[provider]?.optString("provider_user_id") == providerUserId
    }

    /**
     * A provider sign-in: the provider's user signs in to their account. Signed in as another user
     * who has a sign-in method of their own, it is a conflict, answered with the connection code
     * that switches to the provider's account; an anonymous current user gets the provider linked.
     */
    private fun providerSignIn(provider: String, providerUserId: String, current: User?): JSONObject {
        val owner = byProvider(provider, providerUserId)
        if (owner != null && current != null && owner !== current && hasMethod(current)) {
            val connection = code()
            connectionCodes[connection] = SentCode(connection, System.currentTimeMillis() + 600_000, user = owner)
            return JSONObject().put("conflict", true).put("connection_code", connection).put("expiry", System.currentTimeMillis() + 600_000)
                .put("expires_in", 600_000L).put("user_id", owner.id)
        }
        val user = owner ?: current?.takeIf { !it.deleted } ?: newUser()
        link(user, provider, providerUserId)
        return tokensFor(user)
    }

    private fun stateOf(user: User): JSONObject {
        val json = JSONObject().put("user_id", user.id).put("status", if (hasMethod(user)) "registered" else "anonymous")
            .put("deletion_count_down_days", 0).put("providers", JSONArray(user.providers.values.toList()))
        user.email?.let { json.put("email", JSONObject().put("address", it).put("verified", user.verified)) }
        return json
    }

    private class Answer(val code: Int, val body: String, val location: String? = null)

    private fun error(code: Int, error: String, message: String) =
        Answer(code, JSONObject().put("error", error).put("message", message).toString())

    private fun ok(json: JSONObject) = Answer(200, json.toString())

    private fun query(raw: String?): Map<String, String> = (raw ?: "").split('&').filter { '=' in it }.associate {
        val i = it.indexOf('=')
        URLDecoder.decode(it.substring(0, i), "UTF-8") to URLDecoder.decode(it.substring(i + 1), "UTF-8")
    }

    private fun bearer(exchange: HttpExchange): User? {
        val header = exchange.requestHeaders.getFirst("Authorization") ?: return null
        return tokens[header.removePrefix("Bearer ").trim()]
    }

    @Synchronized
    private fun answer(method: String, path: String, params: Map<String, String>, body: JSONObject, exchange: HttpExchange): Answer {
        val current = body.optString("access_token", "").let { tokens[it] }
        when {
            method == "POST" && path == "/mail/register" -> {
                val email = body.optString("email")
                val password = body.optString("password")
                if (!validEmail(email)) return error(400, "email_not_valid", "The email is not valid")
                if (password.isNotEmpty()) {
                    if (password.length < 8) return error(406, "password_too_short", "The password is too short")
                    if (password.length > 64) return error(406, "password_too_long", "The password is too long")
                    if (password.none { it.isLetter() }) return error(406, "password_no_letter", "The password has no letter")
                    if (password.all { it.isLetterOrDigit() }) return error(406, "password_no_special", "The password has no special character")
                }
                if (byEmail(email) != null) return error(409, "email_already_exists", "The email is already used")
                if (current != null && current.email != null) return error(409, "user_already_registered", "The user is already registered")
                val user = current ?: newUser()
                user.email = email
                user.password = password.ifEmpty { null }
                return ok(tokensFor(user))
            }
            method == "POST" && path == "/mail/login" -> {
                val user = byEmail(body.optString("email"))
                if (user == null || user.password == null || user.password != body.optString("password")) {
                    return error(401, "invalid_credentials", "Wrong email or password")
                }
                return ok(tokensFor(user))
            }
            method == "POST" && path == "/mail/one-time-code/request" -> {
                val email = body.optString("email")
                if (!validEmail(email)) return error(400, "bad_email", "The email is not valid")
                val code = code()
                oneTimeCodes[email.lowercase()] = sent(email, code)
                outbox.add(Mail(email, code, null))
                return Answer(200, "")
            }
            method == "POST" && path == "/mail/one-time-code/submit" -> {
                val email = body.optString("email")
                if (email.isEmpty()) return error(400, "missing_email", "No email given")
                val expected = oneTimeCodes[email.lowercase()]?.takeUnless { it.expired() }
                    ?: return error(400, "code_not_found", "No code was requested")
                if (expected.code != body.optString("code")) return error(400, "invalid_code", "The code is wrong")
                oneTimeCodes.remove(email.lowercase())
                val user = userFor(email, current)
                user.verified = true
                return ok(tokensFor(user))
            }
            method == "POST" && path == "/mail/magic-link/request" -> {
                val email = body.optString("email")
                if (!validEmail(email)) return error(400, "bad_email", "The email is not valid")
                val code = code()
                connectionCodes[code] = sent(email, code)
                val destination = body.optString("destination_url")
                outbox.add(Mail(email, code, destination + (if ('?' in destination) "&" else "?") + "code=" + code))
                return Answer(200, "")
            }
            method == "POST" && path == "/mail/password-reset" -> {
                val email = body.optString("email")
                byEmail(email)?.takeIf { it.password != null } ?: return error(404, "user_not_found", "No account signs in with this email")
                val code = code()
                resetCodes[code] = sent(email, code)
                outbox.add(Mail(email, code, "$baseUrl/password-reset?code=$code"))
                return Answer(200, "")
            }
            method == "GET" && path == "/password-reset" -> {
                val code = resetCodes[params["code"].orEmpty()]?.takeUnless { it.expired() }
                    ?: return error(404, "code_not_found", "Unknown reset code")
                val password = params["password"].orEmpty()
                if (password.length < 8) return Answer(200, resetPage(code.code))
                resetCodes.remove(code.code)
                byEmail(code.email!!)?.password = password
                return Answer(200, "<html><body>The password is changed.</body></html>")
            }
            method == "POST" && path == "/connection-code/submit" -> {
                val code = connectionCodes.remove(body.optString("code"))?.takeUnless { it.expired() }
                    ?: return error(404, "code_not_found", "Unknown connection code")
                val user = code.user ?: userFor(code.email!!, current)
                if (user.email != null) user.verified = true
                return ok(tokensFor(user))
            }
            method == "POST" && path.startsWith("/provider/") && path.endsWith("/token") -> {
                val provider = path.removePrefix("/provider/").removeSuffix("/token")
                val providerToken = body.optString("provider_token")
                if (providerToken.isEmpty()) return error(401, "invalid_credentials", "No provider token")
                return ok(providerSignIn(provider, providerToken, current))
            }
            method == "POST" && path == "/cross-auth/connect" -> {
                val partner = tokens[body.optString("provider_token")]
                    ?: return error(401, "invalid_credentials", "The partner token is not valid")
                return ok(tokensFor(partner))
            }
            method == "GET" && path == "/provider/apple/redirect" -> {
                val redirect = params["redirect_url"] ?: "account-auth-flow://done"
                val token = params["access_token"] ?: ""
                return Answer(200, applePage("/provider/apple/authorize", redirect, token))
            }
            method == "GET" && path == "/provider/apple/authorize" -> {
                val appleUser = params["apple_user"].orEmpty()
                if (appleUser.isEmpty()) return error(400, "bad_request", "No Apple account")
                val result = providerSignIn("apple", appleUser, tokens[params["access_token"].orEmpty()])
                val query = result.keys().asSequence().joinToString("&") { "$it=${result.get(it)}" }
                return Answer(302, "", params["redirect_url"] + "?" + query)
            }
            method == "GET" && path == "/user/me/provider/apple/web/connect-and-add" -> {
                val user = bearer(exchange) ?: return error(401, "access_forbidden", "Not signed in")
                val token = tokens.entries.first { it.value === user }.key
                return Answer(200, applePage("/user/me/provider/apple/web/connect", "account-auth-flow://done", token))
            }
            method == "GET" && path == "/user/me/provider/apple/web/connect" -> {
                val user = tokens[params["access_token"].orEmpty()] ?: return error(401, "access_forbidden", "Not signed in")
                val appleUser = params["apple_user"].orEmpty()
                if (appleUser.isEmpty()) return error(400, "bad_request", "No Apple account")
                link(user, "apple", appleUser)
                return Answer(302, "", params["redirect_url"] + "?token=" + tokensFor(user).getString("access_token"))
            }
        }
        val user = bearer(exchange)
        return when {
            method == "GET" && path == "/state" -> when {
                user == null -> error(401, "access_forbidden", "Not signed in")
                user.deleted -> error(410, "user_deleted", "The user was deleted")
                else -> ok(stateOf(user))
            }
            method == "POST" && path == "/logout" -> {
                tokens.values.removeAll { it === user }
                Answer(200, "")
            }
            method == "DELETE" && path == "/delete" -> {
                if (user == null) return error(401, "access_forbidden", "Not signed in")
                user.deleted = true
                tokens.values.removeAll { it === user }
                Answer(200, "")
            }
            else -> error(404, "not_found", "No such endpoint")
        }
    }

    /** The Apple sign-in page: the user gives their Apple account, and the page goes on to the redirect. */
    private fun applePage(action: String, redirect: String, token: String) = """
        <html><body><form method="get" action="$action">
        <input type="hidden" name="redirect_url" value="$redirect"/>
        <input type="hidden" name="access_token" value="$token"/>
        <input name="apple_user" placeholder="Apple ID"/><button type="submit">Sign in with Apple</button>
        </form></body></html>
    """.trimIndent()

    /** The reset link's page: the user gives the new password (8 characters at least). */
    private fun resetPage(code: String) = """
        <html><body><form method="get" action="/password-reset">
        <input type="hidden" name="code" value="$code"/>
        <input name="password" type="password" placeholder="New password"/><button type="submit">Change the password</button>
        </form></body></html>
    """.trimIndent()

    private fun handle(exchange: HttpExchange) {
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val body = try { if (text.isBlank()) JSONObject() else JSONObject(text) } catch (e: Exception) { JSONObject() }
        val answer = answer(exchange.requestMethod, exchange.requestURI.path, query(exchange.requestURI.rawQuery), body, exchange)
        answer.location?.let { exchange.responseHeaders.add("Location", it) }
        val bytes = answer.body.toByteArray()
        exchange.responseHeaders.add("Content-Type", if (answer.body.startsWith("<")) "text/html" else "application/json")
        exchange.sendResponseHeaders(answer.code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) } else exchange.close()
    }

    companion object {
        /** How long a mailed code (one-time code, magic link) may be used. */
        const val CODE_LIFETIME_MS = 15 * 60_000L

        /** Starts a server on 127.0.0.1 at a free port. */
        @JvmStatic
        fun start(): AccountServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            val server = AccountServer(http)
            http.createContext("/") { server.handle(it) }
            http.start()
            return server
        }
    }
}
