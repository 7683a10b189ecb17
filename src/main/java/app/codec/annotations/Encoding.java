/*
 * Declares a runtime-retained annotation for method parameters that holds one string, read back
 * through reflection.
 */
package app.codec.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface Encoding {
    // When the value is omitted, it is the literal "binary".
    String encoding() default "binary";
}
