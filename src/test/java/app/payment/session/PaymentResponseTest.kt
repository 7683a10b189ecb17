/*
 * Each test feeds a JSON answer for a given brand to ResponseParser and inspects the resulting
 * PaymentState. The state's workflow, redirect URL, 3-D Secure response and per-brand attributes
 * all come from that answer. The last test checks that the state survives a Parcel round trip.
 */
package app.payment.session

import android.os.Parcel
import app.googlepay.GooglePayRequest
import app.payment.session.AuthResponse.TransactionStatus
import app.shopper.ShopperRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The payment SDK copy's reading of a payment answer into PaymentState, and the state's parcel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentResponseTest {
    /**
     * The parser writes into the state it is given, so also returns the filled state.
     */
    private fun parse(brand: String, json: String) =
        PaymentState(ShopperRequest("chk-1", brand)).also { ResponseParser(json).parseResponse(it) }

    @Test
    fun aKnownThreeDsStatusIsKeptAndEndsSyncAnUnknownOneLetsTheWorkflowDecide() {
        val answer = """{"workflow":"ASYNC","redirect":{"shortUrl":"https://pay.test/s/1"},
            "additionalAttributes":{"transactionStatus":"%s","clientAuthResponse":"cres-1"}}"""

        // A known transactionStatus is kept with its client response. It forces the workflow to
        // SYNC even though the JSON says ASYNC, and the shortUrl redirect is dropped.
        val challenged = parse("VISA", answer.format("C"))
        assertEquals(AuthResponse(TransactionStatus.CHALLENGE_REQUIRED, "cres-1"), challenged.authResponse)
        assertEquals(ProcessMode.SYNC, challenged.workflow)
        assertNull(challenged.redirectUrl)

        // An unknown status produces no authResponse, so the JSON's ASYNC workflow and its
        // shortUrl redirect are kept.
        val unknown = parse("VISA", answer.format("X"))
        assertNull(unknown.authResponse)
        assertEquals(ProcessMode.ASYNC, unknown.workflow)
        assertEquals("https://pay.test/s/1", unknown.redirectUrl)
    }

    @Test
    fun alipaySignsTheSortedKnownParametersThenSignAndSignType() {
        val state = parse("ALIPAY", """{"workflow":"SYNC","redirect":{"parameters":[
            {"name":"partner","value":"P"},{"name":"sign_type","value":"RSA"},{"name":"body","value":"B"},
            {"name":"app_id","value":"dropped"},{"name":"sign","value":"a+b/="},{"name":"partner","value":"P"}]}}""")

        // The known parameters are sorted by name, with app_id dropped and the duplicate partner
        // kept once. Sign and sign_type come last, and every value is quoted. The sign value is
        // URL-encoded, so "a+b/=" becomes "a%2Bb%2F%3D".
        assertEquals("body=\"B\"&partner=\"P\"&sign=\"a%2Bb%2F%3D\"&sign_type=\"RSA\"", state.attributes["alipaySignedInfo"])
        assertEquals(ProcessMode.SYNC, state.workflow)
    }

    @Test
    fun boletoRedirectIsBuiltFromTheUrlAndItsEncodedParameters() {
        val state = parse("BOLETO", """{"workflow":"ASYNC","redirect":{"url":"https://bank.test/boleto",
            "shortUrl":"https://pay.test/s/2","parameters":[{"name":"a","value":"1"},{"name":"b","value":"c d&e"}]}}""")

        // The parameters are form-encoded onto the url, so "c d&e" becomes "c+d%26e", and this url
        // is used in preference to the shortUrl.
        assertEquals("https://bank.test/boleto?a=1&b=c+d%26e", state.redirectUrl)
        assertEquals(ProcessMode.ASYNC, state.workflow)
    }

    @Test
    fun klarnaKeepsItsCallbacksOnlyWhenAllAreGiven() {
        val answer = """{"workflow":"SYNC","clientToken":"%s","callbackUrl":"https://shop.test/ok",
            "failureCallbackUrl":"https://shop.test/fail"}"""

        val given = parse("KLARNA_PAYMENTS_PAYNOW", answer.format("tok-1"))
        // When the token and both callbacks are given, all are kept and connectorId is added as an
        // empty string. An empty clientToken leaves no attributes at all.
        assertEquals(mapOf("clientToken" to "tok-1", "callbackUrl" to "https://shop.test/ok",
            "failureCallbackUrl" to "https://shop.test/fail", "connectorId" to ""), given.attributes)

        assertTrue(parse("KLARNA_PAYMENTS_SLICEIT", answer.format("")).attributes.isEmpty())
    }

    @Test
    fun aParcelledStateComesBackWhole() {
        val state = PaymentState(GooglePayRequest("chk-1", "gp-token"))
        state.workflow = ProcessMode.ASYNC
        state.redirectUrl = "https://pay.test/s/3"
        state.authResponse = AuthResponse(TransactionStatus.AUTHENTICATED, "cres-2")
        state.attributes = hashMapOf("clientToken" to "tok-2", "connectorId" to "")

        val parcel = Parcel.obtain()
        state.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val back = PaymentState.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals(state, back)
        // The Google Pay token survives the parcel and is returned under the
        // googlePay.paymentToken parameter.
        assertEquals("gp-token", back.params.buildParameters()["googlePay.paymentToken"])
    }
}
