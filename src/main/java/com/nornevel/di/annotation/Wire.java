/*
 * Runtime-retained annotation for fields, so the program can find marked fields through
 * reflection.
 */
package com.nornevel.di.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Wire {

	String name = null;
}
