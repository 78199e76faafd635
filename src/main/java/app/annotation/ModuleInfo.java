/*
 * Marks a type with lists of module and extension names, both empty by default; CLASS retention
 * keeps it in class files but hides it from runtime reflection.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface ModuleInfo {
    String[] modules() default {};

    String[] extensions() default {};
}
