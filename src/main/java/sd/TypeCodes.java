/*
 * Integer type codes held in a nested class; the values are not consecutive.
 */
package sd;

public class TypeCodes {
    public static class Type {
        public static final int TYPE_36 = 36;
        public static final int TYPE_1 = 1;
        public static final int TYPE_13 = 13;
        public static final int TYPE_SECURE = 24;
        public static final int TYPE_EXTENDED = 28;
    }
}
