/*
 * One flaw entry of a ZitJson: type and grade codes and a position.
 */
package com.fenvotia.parser.bean.zit;

public class Flaw {

    public short FlawType;
    public short FlawGrade;
    public float FlawPos;
}
