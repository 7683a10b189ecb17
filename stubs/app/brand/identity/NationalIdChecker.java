package app.brand.identity;

/** Stand-in for the payment SDK's national identifier check: Brazil's CPF with its check digits, else 4 to 20 letters or digits. */
public final class NationalIdChecker {
    private NationalIdChecker() {
    }

    public static boolean isValid(String id, String countryCode) {
        if (id == null) {
            return false;
        }
        if (!"BR".equalsIgnoreCase(countryCode)) {
            return id.matches("[A-Za-z0-9]{4,20}");
        }
        String cpf = id.replaceAll("[.-]", "");
        if (!cpf.matches("[0-9]{11}") || cpf.chars().distinct().count() == 1) {
            return false;
        }
        return checkDigit(cpf, 9) == cpf.charAt(9) - '0' && checkDigit(cpf, 10) == cpf.charAt(10) - '0';
    }

    private static int checkDigit(String cpf, int length) {
        int sum = 0;
        for (int i = 0; i < length; i++) {
            sum += (cpf.charAt(i) - '0') * (length + 1 - i);
        }
        int rest = (sum * 10) % 11;
        return rest == 10 ? 0 : rest;
    }
}
