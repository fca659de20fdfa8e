/*
 * Holds the path of the cartoon TrueType font that the label helpers use by default.
 */
package com.nornevel.kula.tools;

public interface FontsPath {
    public static final String CARTOON = "fonts/BD_Cartoon_Shout.ttf";
}
