package app.checkout.form;

import java.util.regex.Pattern;

/**
 * Holds a pattern with an enabled flag and an int limit.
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
