/*
 * Declares a class in the tools package that has no members.
 */
package com.nornevel.kula.tools;

public class FontUtils {
}
