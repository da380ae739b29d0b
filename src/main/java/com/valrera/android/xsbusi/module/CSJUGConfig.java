/*
 * Mutable holder of a public int and a String field, with no logic.
 */
package com.valrera.android.xsbusi.module;

public class CSJUGConfig {

    public int value;
    public String ch;
}
