// Stand-in for the Polar framework's message annotation (net.raldenix.polar), the maker's own and not served.
package net.raldenix.polar.common.messages.collection;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageIdentifier {

    int legacyId() default -1;
}
