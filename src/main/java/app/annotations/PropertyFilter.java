/*
 * Runtime-retained method annotation that lists, as PropertyRef entries, which class properties to
 * exclude and which to include; both lists default to empty.
 */
package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PropertyFilter {

    PropertyRef[] exclude() default {};

    PropertyRef[] include() default {};
}
