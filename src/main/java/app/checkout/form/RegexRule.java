package app.checkout.form;

import java.util.regex.Pattern;

/**
 * Holds a pattern with an enabled flag and, in limit, the string resource of the message shown
 * when the input does not match it.
 */
public class RegexRule {

    public final Pattern pattern;

    public final boolean enabled;

    public final int limit;

    public RegexRule(final Pattern pattern, final boolean enabled, final int limit) {
        this.pattern = pattern;
        this.enabled = enabled;
        this.limit = limit;
    }
}
