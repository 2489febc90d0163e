/*
 * Null-tolerant arithmetic, comparison and min/max helpers over boxed Float, Integer, Long and
 * Number values. Each method handles missing operands by its own rule: returning null, treating
 * the missing value as zero, or returning the other operand. absoluteSubtraction and
 * percentageRate are built from these helpers, so they inherit the same null and zero-divisor
 * handling. There is no shared state.
 */
package com.fenvotia.parser.utils;

public class MathUtil {

    /**
     * A null input returns null instead of throwing on unboxing.
     */
    public static Float abs(Float value) {
        return value == null ? null : Math.abs(value);
    }

    /**
     * Math.abs(Integer.MIN_VALUE) stays negative because int negation wraps.
     */
    public static Integer abs(Integer value) {
        return value == null ? null : Math.abs(value);
    }

    /**
     * Each null counts as 0, so two nulls give 0, not null as in addition. The int sum wraps on
     * overflow.
     */
    public static Integer addInteger(Integer value1, Integer value2) {
        if (value1 == null) {
            value1 = 0;
        }
        if (value2 == null) {
            value2 = 0;
        }

        return value1 + value2;
    }

    /**
     * Either operand null gives null. A zero divisor gives 0f instead of Infinity or NaN, so
     * division(1f, 0f) is 0.0.
     */
    public static Float division(Float value1, Float value2) {
        if (value1 == null || value2 == null) {
            return null;
        }

        if (value2 == 0) {
            return 0f;
        }

        return value1 / value2;
    }

    /**
     * Both operands are cast to float before dividing, so division(1, 2) is 0.5 rather than
     * integer 0.
     */
    public static Float division(Integer value1, Integer value2) {
        if (value1 == null || value2 == null) {
            return null;
        }

        if (value2 == 0) {
            return 0f;
        }

        return (float) value1 / (float) value2;
    }

    public static Float division(Float value1, Integer value2) {
        if (value1 == null || value2 == null) {
            return null;
        }

        if (value2 == 0) {
            return 0f;
        }

        return (float) value1 / value2;
    }

    /**
     * The Long divisor is widened to float for the division.
     */
    public static Float division(Float value1, Long value2) {
        if (value1 == null || value2 == null) {
            return null;
        }

        if (value2 == 0L) {
            return 0f;
        }

        return value1 / value2;
    }

    /**
     * Null only when both are null; a single missing operand counts as 0, so addition(null, 2f) is
     * 2.0.
     */
    public static Float addition(Float value1, Float value2) {
        if (value1 == null && value2 == null) {
            return null;
        }

        if (value1 == null) {
            value1 = 0f;
        }

        if (value2 == null) {
            value2 = 0f;
        }

        return value1 + value2;
    }

    /**
     * Same null rule as addition: subtraction(null, 3f) is -3.0, and subtraction(5f, null) is 5.0.
     */
    public static Float subtraction(Float value1, Float value2) {
        if (value1 == null && value2 == null) {
            return null;
        }

        if (value1 == null) {
            value1 = 0f;
        }

        if (value2 == null) {
            value2 = 0f;
        }

        return value1 - value2;
    }

    public static Integer subtraction(Integer value1, Integer value2) {
        if (value1 == null && value2 == null) {
            return null;
        }

        if (value1 == null) {
            value1 = 0;
        }

        if (value2 == null) {
            value2 = 0;
        }

        return value1 - value2;
    }

    /**
     * Unlike addition, any null operand makes the product null.
     */
    public static Float multiplication(Float value1, Float value2) {
        if (value1 == null || value2 == null) {
            return null;
        }

        return value1 * value2;
    }

    public static Float multiplication(Float value1, Integer value2) {
        if (value1 == null || value2 == null) {
            return null;
        }

        return value1 * value2;
    }

    public static Integer multiplication(Integer value1, Integer value2) {
        if (value1 == null || value2 == null) {
            return null;
        }

        return value1 * value2;
    }

    /**
     * Returns the larger value, or the non-null one if only one is present. On a tie value2 is
     * returned.
     */
    public static Float getMuchNumber(Float value1, Float value2) {
        if (value1 == null && value2 == null) {
            return null;
        } else if (value1 == null) {
            return value2;
        } else if (value2 == null) {
            return value1;
        } else {
            return value1 > value2 ? value1 : value2;
        }
    }

    /**
     * Compares by doubleValue but returns the original object, so the caller keeps the boxed type
     * it passed in.
     */
    public static Number getMuchNumber(Number value1, Number value2) {
        if (value1 == null && value2 == null) {
            return null;
        } else if (value1 == null) {
            return value2;
        } else if (value2 == null) {
            return value1;
        } else {
            return value1.doubleValue() > value2.doubleValue() ? value1 : value2;
        }
    }

    /**
     * On a tie value2 is returned.
     */
    public static Float getLesserNumber(Float value1, Float value2) {
        if (value1 == null && value2 == null) {
            return null;
        } else if (value1 == null) {
            return value2;
        } else if (value2 == null) {
            return value1;
        } else {
            return value1 < value2 ? value1 : value2;
        }
    }

    /**
     * Float.equals compares bit patterns, so NaN equals NaN while 0.0f and -0.0f are not equal.
     */
    public static boolean isEqule(Float value1, Float value2) {
        if (value1 == null && value2 == null) {
            return true;
        } else if (value1 == null) {
            return false;
        } else if (value2 == null) {
            return false;
        } else {
            return value1.equals(value2);
        }
    }

    /**
     * A null ranks below any value: (x, null) is true, (null, x) and (null, null) are false.
     */
    public static boolean isGreateThanOther(Float value1, Float value2) {
        if (value1 == null && value2 == null) {
            return false;
        } else if (value1 == null) {
            return false;
        } else if (value2 == null) {
            return true;
        } else {
            return value1 > value2;
        }
    }

    /**
     * Two nulls give false here, even though isEqule treats them as equal.
     */
    public static boolean isGreateOrEquleThanOther(Float value1, Float value2) {
        if (value1 == null && value2 == null) {
            return false;
        } else if (value1 == null) {
            return false;
        } else if (value2 == null) {
            return true;
        } else {
            return value1 >= value2;
        }
    }

    /**
     * Null only when both inputs are null, following subtraction's rule.
     */
    public static Float absoluteSubtraction(Float value1, Float value2) {
        Float eValue = subtraction(value1, value2);
        if (eValue == null) {
            return null;
        }
        return Math.abs(eValue);
    }

    /**
     * Computes (a - b) / b * 100, e.g. a=120, b=100 gives 20/100*100 = 20.0. A null b makes the
     * division null, so the result is null. A zero b gives 0.0 through division's zero rule.
     */
    public static Float percentageRate(Float subtractionedVal,
                                       Float subtractionVal) {
        return multiplication(division(subtraction(subtractionedVal, subtractionVal), subtractionVal), 100f);
    }

    public static void main(String[] args) {
        // Prints 0.0, 0.0, 3.3333333 and 7.0, showing the zero-divisor rule and plain float
        // division.
        System.out.println(MathUtil.division(1F, 0F));
        System.out.println(MathUtil.division(0F, 1F));
        System.out.println(MathUtil.division(10F, 3F));

        System.out.println(getLesserNumber(7F, 9F));
    }
}
