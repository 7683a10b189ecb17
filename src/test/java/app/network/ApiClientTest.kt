/*
 * Calls the login endpoint through RetrofitClient against LocalServer. The stubbed answer records
 * the request path and three headers, so the tests can check what the client adds from Hawk and
 * how the JSON body maps onto the response model.
 */
package app.network

import com.orhanobut.hawk.Hawk
import com.prirara.wafierplus.LocalServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    private val headers = mutableMapOf<String, String?>()
    private var path = ""

    @Before
    fun setUp() {
        // The value is thrown away, so this read is done only for its side effects, before any
        // request is made.
        LocalServer.url
        // Wiping Hawk stops a token or language left by another test from reaching these requests.
        Hawk.deleteAll()
        LocalServer.answer(200, """{"status":200,"msg":"ok","data":{"id":7,"name":"Sara","phone":"966500000000"}}""") {
            path = it.requestURI.path
            for (name in listOf("Authorization", "lang", "Accept")) headers[name] = it.requestHeaders.getFirst(name)
        }
    }

    @Test
    fun requestCarriesHawkTokenAndLanguageAndBodyComesBackAsModel() {
        Hawk.put("accessToken", "token-1")
        Hawk.put("language_app", "ar")

        val response = runBlocking { RetrofitClient.apiService.login(hashMapOf("phone" to "966500000000")) }

        assertEquals("/api/user/login", path)
        assertEquals("Bearer token-1", headers["Authorization"])
        assertEquals("ar", headers["lang"])
        assertEquals("application/json", headers["Accept"])
        assertEquals(200, response.status)
        assertEquals("Sara", response.data!!.name)
        assertEquals(7, response.data!!.id)
    }

    @Test
    fun withoutTokenNoAuthorizationAndEnglishByDefault() {
        runBlocking { RetrofitClient.apiService.login(hashMapOf()) }

        // With no token stored, the Authorization header is missing altogether (getFirst gives
        // null), and the lang header falls back to "en".
        assertNull(headers["Authorization"])
        assertEquals("en", headers["lang"])
    }
}
