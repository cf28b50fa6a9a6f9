/*
 * Class-level runtime annotation holding a JUnit MethodSorters value, which is
 * MethodSorters.DEFAULT when none is given.
 */
package app.test.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.junit.runners.MethodSorters;

/**
 * Ordering specifier for unit test classes.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TestClassSortOrder {
    MethodSorters value() default MethodSorters.DEFAULT;
}
