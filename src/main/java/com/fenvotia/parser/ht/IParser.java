/*
 * Takes a path string named dir and returns a string result.
 */
package com.fenvotia.parser.ht;

public interface IParser {
    public String parse(String dir);
}
