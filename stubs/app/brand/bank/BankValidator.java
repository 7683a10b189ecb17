package app.brand.bank;

import app.validation.IbanValidator;

/** Stand-in for the payment SDK's bank account checks: IBAN or account number, BIC or bank code, holder name. */
public final class BankValidator {
    private BankValidator() {
    }

    public static boolean isIban(String iban) {
        return IbanValidator.isValidIban(iban);
    }

    /** True for an IBAN or a bare account number. */
    public static boolean validateIban(String ibanOrAccountNumber) {
        return isIban(ibanOrAccountNumber) || IbanValidator.isValidAccountNumber(ibanOrAccountNumber);
    }

    public static boolean isBic(String bic) {
        return bic != null && bic.matches("[A-Z]{6}[A-Z0-9]{2}([A-Z0-9]{3})?");
    }

    /** True for a BIC or an eight-digit bank code. */
    public static boolean validateBic(String bicOrBankCode) {
        return isBic(bicOrBankCode) || (bicOrBankCode != null && bicOrBankCode.matches("[0-9]{8}"));
    }

    public static boolean isAccountHolder(String holder) {
        return holder != null && holder.trim().length() >= 2 && holder.matches("[\\p{L} .'-]+");
    }
}
