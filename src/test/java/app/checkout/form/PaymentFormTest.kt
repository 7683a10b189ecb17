/*
 * Each form test hosts a fragment in a bare FragmentActivity, types into its InputLayouts and
 * reads getPaymentData(). A null result means the input was refused, and the layout's helper text
 * then gives the reason. The other tests build BrandRegistry from JSON, filter PaymentBrands by a
 * Google Pay availability Task, run a failing Alipay call against CheckoutActivity, and check that
 * the registry and brands survive a Parcel round trip.
 */
package app.checkout.form

import android.content.Intent
import android.os.Parcel
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.brand.BrandRegistry
import app.brand.CvvRequirement
import app.brand.bank.GiropayData
import app.brand.bank.SepaDebitData
import app.brand.params.PaymentRequest
import app.error.ErrorCode
import app.error.PaymentException
import app.payment.session.Environment
import app.payment.session.PaymentConfig
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.oppwa.mobile.connect.checkout.dialog.CheckoutActivity
import com.oppwa.mobile.connect.checkout.dialog.InputLayout
import com.prirara.wafierplus.R
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.IOException
import java.util.Calendar

/** The payment SDK copy's forms (bank account and card) and its brand rules, as its classes join them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentFormTest {
    /**
     * The PaymentConfig is attached before the fragment is committed, so the form already has its
     * checkout id and the account-number switch when its views are created. commitNow adds the
     * fragment at once, so the views exist when this helper returns.
     */
    private fun <F : BasePaymentFragment> show(fragment: F, accountNumberEnabled: Boolean = false): F {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        fragment.settings = PaymentConfig(activity, Environment.TEST).apply {
            checkoutId = "chk-1"
            this.accountNumberEnabled = accountNumberEnabled
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** Types as a keyboard does, one character after the other. */
    private fun InputLayout.type(text: String) {
        // Appending one character at a time lets the layouts' text watchers see each keystroke, as
        // they would from a keyboard.
        editText.setText("")
        text.forEach { editText.append(it.toString()) }
    }

    /**
     * The child at index 1 of an InputLayout is read as a TextView, and its text is compared
     * against the checkout error strings.
     */
    private val InputLayout.helper get() = (getChildAt(1) as TextView).text.toString()

    @Test
    fun giropayGroupsTheIbanAndSendsIbanOrAccountNumberAndBicOrBankCode() {
        val form = show(GiropayPaymentInfoFragment(), accountNumberEnabled = true)

        // The 22-character IBAN is displayed in groups of four, with the last group holding two
        // characters.
        form.ibanLayout.type("DE89370400440532013000")
        form.bicLayout.type("37040044")
        assertEquals("DE89 3704 0044 0532 0130 00", form.ibanLayout.text)
        // Alongside an IBAN, the 8-digit second field is sent as bankCode and bic stays null.
        val byIban = form.getPaymentData() as GiropayData
        assertEquals(listOf("DE89370400440532013000", null, "37040044", null),
            listOf(byIban.iban, byIban.accountNumber, byIban.bankCode, byIban.bic))

        // With accountNumberEnabled, a bare 10-digit number is sent as accountNumber instead of
        // iban. The lower-case 11-character second field is upper-cased and sent as bic.
        form.ibanLayout.type("0532013000")
        form.bicLayout.type("cobadeffxxx")
        val byAccount = form.getPaymentData() as GiropayData
        assertEquals(listOf(null, "0532013000", null, "COBADEFFXXX"),
            listOf(byAccount.iban, byAccount.accountNumber, byAccount.bankCode, byAccount.bic))

        // A four-letter second field is neither a bank code nor a BIC, so no payment data is
        // built.
        form.bicLayout.type("COBA")
        assertNull(form.getPaymentData())
    }

    @Test
    fun sepaTakesAnIbanOnlyAndSendsItWithoutSeparators() {
        val form = show(SepaDebitInfoFragment())
        form.accountHolderLayout.type("Max Muster")

        // SEPA does not accept an account number: the result is null and the IBAN layout's helper
        // shows the invalid-IBAN message.
        form.ibanLayout.type("0532013000")
        assertNull(form.getPaymentData())
        assertEquals(form.getString(R.string.checkout_error_iban_invalid), form.ibanLayout.helper)

        form.ibanLayout.type("DE89370400440532013000")
        val data = form.getPaymentData() as SepaDebitData
        // The grouped IBAN is sent with its spaces removed, together with the holder name typed
        // earlier.
        assertEquals("Max Muster" to "DE89370400440532013000", data.holder to data.iban)
    }

    @Test
    fun cardFormNormalizesDigitsAndRefusesAnExpiredOrInvalidDate() {
        val form = show(CardPaymentInfoFragment())
        // Arabic-Indic digits with spaces are converted to the ASCII number "4111111111111111".
        form.cardNumberLayout.editText.setText("٤١١١ ١١١١ ١١١١ ١١١١")
        form.expiryDateLayout.type("12/99")

        // A two-digit year "99" becomes "2099", and cvv stays null until one is typed.
        val withoutCvv = form.getPaymentData() as PaymentRequest
        assertEquals(listOf("4111111111111111", "12", "2099", null),
            listOf(withoutCvv.number, withoutCvv.expiryMonth, withoutCvv.expiryYear, withoutCvv.cvv))
        form.verificationLayout.type("123")
        assertEquals("123", (form.getPaymentData() as PaymentRequest).cvv)

        // This is last year in two-digit form, for example 30 when the calendar year is 2031, so
        // "12/" plus it is always a past expiry.
        val lastYear = Calendar.getInstance().get(Calendar.YEAR) - 1 - 2000
        form.expiryDateLayout.type("12/$lastYear")
        assertNull(form.getPaymentData())
        assertEquals(form.getString(R.string.checkout_error_account_expired), form.expiryDateLayout.helper)
        // Month 13 is refused as an invalid date rather than as an expired one.
        form.expiryDateLayout.type("13/99")
        assertNull(form.getPaymentData())
        assertEquals(form.getString(R.string.checkout_error_account_expiration_date_invalid), form.expiryDateLayout.helper)
    }

    @Test
    fun phoneNumberMustStartWithADigitInAnyScript() {
        val validator = PhoneNumberValidator()
        // The first input is written in Arabic-Indic digits and the second starts with a plus
        // sign.
        assertEquals(-1, validator.c("٠٥٠٠٠٠٠٠٠١"))
        assertEquals(R.string.checkout_error_mobile_phone_number_invalid, validator.c("+966500000001"))
    }

    @Test
    fun emailMustBeAnAddress() {
        val validator = EmailValidator()
        assertEquals(R.string.checkout_error_email_invalid, validator.c("max muster"))
        assertEquals(-1, validator.c("max@example.com"))
    }

    @Test
    fun anAlipayCallThatFailsCancelsTheCheckout() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CheckoutActivity::class.java)
            .putExtra(CheckoutActivity.EXTRA_CHECKOUT_ID, "chk-1").putExtra(CheckoutActivity.EXTRA_PAYMENT_BRANDS, arrayOf("ALIPAY"))
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, intent).setup().get()
        // An IOException reported to the Alipay task is enough to make the checkout activity
        // finish.
        AlipayPaymentTask(checkout, null, checkout, "").onError(IOException())
        assertTrue(checkout.isFinishing)
    }

    @Test
    fun brandRegistryReadsCardRulesFromJsonAndFiltersByTheAllowList() {
        // VISA carries full card rules. AMEX has noCvv together with optionalCvv, plus a detection
        // regex that cannot compile. PAYPAL is rendered as "VA".
        val registry = BrandRegistry.fromJson(JSONObject("""{
            "VISA":{"render":"CC","label":"Visa","number":"/^4[0-9]{12}(?:[0-9]{3})?$/","detection":"/^4/",
                "pattern":"{9999} {9999} {9999} {9999}","optionalCvv":true},
            "AMEX":{"render":"CC","detection":"/^3[47/","noCvv":true,"optionalCvv":true},
            "PAYPAL":{"render":"VA","label":"PayPal"}}"""))

        val visa = registry.getBrand("VISA").details
        // The braced 9 groups become # placeholders. optionalCvv alone gives OPTIONAL, while noCvv
        // wins over it and gives NONE. A non-card brand has no details.
        assertEquals("#### #### #### ####", visa.pattern)
        assertEquals(CvvRequirement.OPTIONAL, visa.cvv)
        assertEquals(CvvRequirement.NONE, registry.getBrand("AMEX").details.cvv)
        assertNull(registry.getBrand("PAYPAL").details)
        assertTrue(registry.detectionPatterns["VISA"]!!.matcher("4111").find())
        assertTrue(registry.numberPatterns["VISA"]!!.matcher("4111111111111111").matches())
        // A detection regex that fails to compile still leaves AMEX as a key, but with a null
        // pattern.
        assertTrue(registry.detectionPatterns.containsKey("AMEX") && registry.detectionPatterns["AMEX"] == null)
        // Card brands keep the order they have in the JSON, and the generic name "card" also
        // counts as a card.
        assertEquals(listOf("VISA", "AMEX"), registry.cardBrands.toList())
        assertTrue(registry.isCard("card"))
        assertFalse(registry.isCard("PAYPAL"))

        // The filtered list follows the allow-list's order, not the input's, and drops PAYPAL
        // because it is not allowed.
        registry.allowedBrands = linkedSetOf("AMEX", "VISA")
        assertEquals(listOf("AMEX", "VISA"), registry.filterBrands(listOf("VISA", "PAYPAL", "AMEX")))

        val parcel = Parcel.obtain()
        registry.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val back = BrandRegistry.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        // The parcel round trip gives an equal registry and keeps the card-brand order.
        assertEquals(registry, back)
        assertEquals(listOf("VISA", "AMEX"), back.cardBrands.toList())
    }

    @Test
    fun googlePayIsDroppedWhenUnavailableAndItsCheckFailingIsAnErrorOutsideLive() {
        fun brands() = PaymentBrands(linkedSetOf("VISA", "GOOGLEPAY"), arrayOf())
        fun check(result: Boolean): Task<Boolean> = TaskCompletionSource<Boolean>().apply { setResult(result) }.task
        fun failed(): Task<Boolean> = TaskCompletionSource<Boolean>().apply { setException(ApiException(Status(8, "down"))) }.task

        // A Task result of false removes GOOGLEPAY, and true keeps it. A failed check drops
        // GOOGLEPAY silently in LIVE but throws a PaymentException with ERROR_CODE_GOOGLEPAY in
        // TEST.
        val unavailable = brands().apply { filterGooglePay(check(false), Environment.TEST) }
        assertArrayEquals(arrayOf("VISA"), unavailable.brandNames)
        assertArrayEquals(arrayOf("VISA", "GOOGLEPAY"), brands().apply { filterGooglePay(check(true), Environment.TEST) }.brandNames)
        assertArrayEquals(arrayOf("VISA"), brands().apply { filterGooglePay(failed(), Environment.LIVE) }.brandNames)
        val error = assertThrows(PaymentException::class.java) { brands().filterGooglePay(failed(), Environment.TEST) }
        assertEquals(ErrorCode.ERROR_CODE_GOOGLEPAY, error.error.code)

        val parcel = Parcel.obtain()
        unavailable.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(unavailable, PaymentBrands.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
