package app.validation;

import java.math.BigInteger;

/** Stand-in for the payment SDK's IBAN validator: the IBAN shape with its mod-97 check, or a bare account number. */
public final class IbanValidator {
    private IbanValidator() {
    }

    public static boolean isValidIban(String iban) {
        if (iban == null || !iban.matches("[A-Z]{2}[0-9]{2}[A-Z0-9]{11,30}")) {
            return false;
        }
        StringBuilder digits = new StringBuilder();
        for (char c : (iban.substring(4) + iban.substring(0, 4)).toCharArray()) {
            digits.append(Character.getNumericValue(c));
        }
        return new BigInteger(digits.toString()).mod(BigInteger.valueOf(97)).intValue() == 1;
    }

    public static boolean isValidAccountNumber(String accountNumber) {
        return accountNumber != null && accountNumber.matches("[0-9]{1,10}");
    }
}
