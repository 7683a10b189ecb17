/*
 * Wraps the shared OppThreeDSService for one checkout. init either starts the service or adopts
 * one already running, the challenge methods work on the single current transaction, and reset
 * closes that transaction and tears the service down. state records who started the service, so
 * reset cleans up only a service this manager started. init must come first, because every log
 * call reads context and config. Problems during initialization or a challenge are rethrown as
 * PaymentException with ERROR_CODE_THREEDS2_FAILED.
 */
package app.checkout.form;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import app.checkout.settings.ThreeDsConfig;
import app.error.ErrorCode;
import app.error.ErrorInfo;
import app.error.PaymentException;
import app.payment.session.PaymentState;
import app.ui.helpers.UiHelper;
import app.logging.Logger;

import com.nsoftware.ipworks3ds.sdk.exception.InvalidInputException;
import com.nsoftware.ipworks3ds.sdk.exception.SDKRuntimeException;
import com.oppwa.mobile.connect.threeds.OppThreeDSConfig;
import com.oppwa.mobile.connect.threeds.OppThreeDSService;
import com.oppwa.mobile.connect.threeds.OppThreeDSTransaction;
import com.oppwa.mobile.connect.threeds.constant.TransactionMode;

import java.util.List;

public class ThreeDsManager {
    public OppThreeDSService service;
    public ThreeDsInitState state = ThreeDsInitState.NOT_INITIALIZED;
    public Context context;
    public ThreeDsConfig config;
    public OppThreeDSTransaction transaction;
    public ProgressDialog progressDialog;
    public List<String> paymentBrands;

    public void init(Context context, ThreeDsConfig threeDsConfig, List<String> paymentBrands) {
        // Stores the application context, so this reference does not hold the calling activity.
        this.context = context.getApplicationContext();
        this.config = threeDsConfig;
        if (service == null) {
            service = OppThreeDSService.getInstance();
        }
        // Calls made while initialization is running or done do nothing, and their brand list is
        // ignored.
        if (state == ThreeDsInitState.NOT_INITIALIZED) {
            if (service.isInitialized()) {
                initExternally();
            } else {
                initialize(paymentBrands);
            }
        }
    }

    public final void initExternally() {
        state = ThreeDsInitState.EXTERNALLY_INITIALIZED;
        // The brand list comes from the running service, not from the caller.
        paymentBrands = service.getPaymentBrands();
        logInfo(UiHelper.newBuilderWith("Initialized externally with ").append(paymentBrands).toString());
    }

    public final void initialize(List<String> paymentBrands) {
        this.paymentBrands = paymentBrands;
        logInfo(UiHelper.newBuilderWith("Initialization requested with ").append(this.paymentBrands).toString());
        service.setConfig(buildConfig());
        service.setInitCallback(new ThreeDsInitCallback(this));
        try {
            TransactionMode transactionMode = TransactionMode.getByName(config.mode.name());
            service.initialize(context, transactionMode, paymentBrands);
            // Set only after initialize returns; on InvalidInputException the state stays
            // NOT_INITIALIZED and a PaymentException is thrown instead.
            state = ThreeDsInitState.PERFORMING_INITIALIZATION;
        } catch (InvalidInputException e) {
            throw sneakyThrow(new PaymentException(new ErrorInfo(ErrorCode.ERROR_CODE_THREEDS2_FAILED, e.getLocalizedMessage())));
        }
    }

    public final OppThreeDSConfig buildConfig() {
        OppThreeDSConfig defaultConfig = service.getConfig();
        OppThreeDSConfig.Builder builder = new OppThreeDSConfig.Builder(defaultConfig);
        // Starts from the service's current config and overrides only the locale, and only when it
        // is non-empty.
        if (!TextUtils.isEmpty(config.locale)) {
            builder.setLocale(config.locale);
        }
        return builder.build();
    }

    public OppThreeDSTransaction createTransaction(String brand) {
        if (service != null && service.isInitialized()) {
            try {
                logInfo("Create transaction for " + brand);
                transaction = service.createTransaction(brand);
            } catch (Exception e) {
                logException(e);
            }
        } else {
            logError("Trying create transaction, but service is not initialized");
        }
        // On failure, or when the service is not initialized, this returns whatever transaction
        // was held before, possibly null.
        return transaction;
    }

    public void reset() {
        if (transaction != null) {
            transaction.close();
            transaction = null;
        }

        // An externally initialized service is left running for whoever started it.
        if (service != null && service.isInitialized() && state != ThreeDsInitState.EXTERNALLY_INITIALIZED) {
            service.cleanUp();
            logInfo("Service cleaned up");
        }
        state = ThreeDsInitState.NOT_INITIALIZED;
        // Cleared so that the next prepareProgressView asks the new transaction for a dialog.
        progressDialog = null;
    }

    public boolean supportsBrand(String brand) {
        // paymentBrands is the list given to init, or the service's own list when it was
        // initialized externally.
        return service != null && service.isInitialized() && paymentBrands.contains(brand);
    }

    public boolean prepareProgressView(Activity activity) {
        // The dialog is requested once and reused until reset; the result is true only when a
        // dialog exists.
        if(progressDialog == null && transaction != null) {
            progressDialog = transaction.getProgressView(activity);
        }
        return progressDialog != null;
    }

    public void startChallenge(Activity activity, PaymentState paymentState, PaymentSession session) {
        try {
            // With no transaction this throws NullPointerException, which the catch below also
            // wraps as a PaymentException.
            transaction.doChallenge(activity, paymentState.authResponse.challengeData, new ThreeDsChallengeCallback(session, paymentState));
            logInfo("Challenge started");
        } catch (Exception exception) {
            String exceptionMessage = exception.getLocalizedMessage() != null
                    ? exception.getLocalizedMessage()
                    : exception.toString();
            String error = UiHelper.newBuilderWith("Error in challenge flow: ").append(exceptionMessage).toString();
            throw sneakyThrow(new PaymentException(new ErrorInfo(ErrorCode.ERROR_CODE_THREEDS2_FAILED, error)));
        }
    }

    public String fetchAuthRequestParams() {
        String params = null;
        if(transaction != null) {
            try {
                params = transaction.getAuthRequestParams();
            } catch (SDKRuntimeException e) {
                logException(e);
            }
        }
        // null when there is no transaction or the SDK throws.
        return params;
    }

    public final void logError(String message) {
        Logger.error(context, config.checkoutId, UiHelper.concatStrings("ThreeDS2: ", message), config.mode);
    }

    public final void logInfo(String message) {
        Logger.log(context, config.checkoutId, "INFO", UiHelper.concatStrings("ThreeDS2: ", message), config.mode);
    }

    public final void logException(Exception exception) {
        // Falls back to toString when the message is null or empty, so the log line always has
        // text.
        String message = TextUtils.isEmpty(exception.getMessage()) ? exception.toString() : exception.getMessage();
        logError(message);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the original throwable leaves unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * NOT_INITIALIZED until init runs, PERFORMING_INITIALIZATION after this manager starts the
     * service, EXTERNALLY_INITIALIZED when it adopts a running one; reset returns to
     * NOT_INITIALIZED.
     */
    public enum ThreeDsInitState {
        NOT_INITIALIZED,
        PERFORMING_INITIALIZATION,
        INITIALIZED,
        EXTERNALLY_INITIALIZED
    }
}
