package common.text;

/**
 * String joins that R8 had outlined.
 */
public class StringConcat {

    public static String concat(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    public static String concat(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }
}
