/*
 * Two-valued enum: FALSE has ordinal 0 and TRUE has ordinal 1.
 */
package com.XXX.base.constant;

public enum BoolEnum {
	FALSE,
	TRUE;
}
