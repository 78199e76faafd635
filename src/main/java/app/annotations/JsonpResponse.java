/*
 * Runtime-retained annotation for controller classes or methods, carrying @ResponseBody as a
 * meta-annotation and naming the JSONP callback parameter.
 */
package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.web.bind.annotation.ResponseBody;

@ResponseBody
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface JsonpResponse {

    // Defaults to the literal callback when unset.
    String callback() default "callback";
}
