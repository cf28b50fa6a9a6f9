/*
 * Runtime annotation for fields or methods carrying an order number; when none is given, order
 * falls back to DEFAULT_ORDER, which is -1.
 */
package app.test.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface OrderedMemberWithDefault {
    int DEFAULT_ORDER = -1;
    int order() default DEFAULT_ORDER;
}
