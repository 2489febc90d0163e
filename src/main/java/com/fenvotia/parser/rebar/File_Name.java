/*
 * One entry of the header's file-name list with its stored length.
 */
package com.fenvotia.parser.rebar;

/**
 * 文件名
 */
public class File_Name {
	public int nlen;
	public String  cFileName;
}
