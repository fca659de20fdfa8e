package com.nornevel.di;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares a class as a bean of the given scope.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Bean {

    /**
     * SINGLETON is the only scope, so leaving it out changes nothing.
     */
    BeanScope scope() default BeanScope.SINGLETON;
}
