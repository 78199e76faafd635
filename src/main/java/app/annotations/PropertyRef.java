/*
 * Pairs a class with the names of its properties and serves as the element type of
 * PropertyFilter's lists; its target limits direct use to annotation declarations.
 */
package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface PropertyRef {
    public Class<?> clazz();

    public String[] props();
}
