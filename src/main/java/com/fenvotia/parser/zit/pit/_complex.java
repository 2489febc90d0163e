/*
 * A plain holder of two public doubles, x and y, with no methods of its own.
 */
package com.fenvotia.parser.zit.pit;

public class _complex {
    public double x;
    public double y;
}
