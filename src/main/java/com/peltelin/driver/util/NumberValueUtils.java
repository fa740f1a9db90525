package com.peltelin.driver.util;

import com.didi.sdk.tools.utils.TextUtil;

import java.math.BigDecimal;

/**
 * 使用 BigDecimal 进行精确的数值计算，避免浮点运算丢失精度。
 */
public final class NumberValueUtils {

    /**
     * 默认的精确度
     */
    public static final int DEFAULT_SCALE = 10;
    public final static String TAG = "NumberValueUtils";

    /**
     * 提供精确的乘法运算
     *
     * @param v1 被乘数
     * @param v2 乘数
     *
     * @return 两个参数的乘积
     */
    public static double multiply2(double v1, double v2) {
        // Going through Double.toString keeps the short decimal form, while new BigDecimal(1.1)
        // would carry the binary error. So multiply2(1.1, 3) gives 3.3, not 3.3000000000000003.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }


    /**
     * 检实 source 的 小数位数是不是 exactsScale 不多不少
     *
     * @param source 原子数字
     * @param exactsScale 期望的小数位数
     *
     * @return true 不多不少
     */
    public static boolean hasExactScale(String source, int exactsScale) {
        // Counts every character after the first dot, so exponent text is counted too. ("12.34",
        // 2) and ("12", 0) are true; ("12.3", 2) is false. A null source throws.
        int radixIndex = source.indexOf(".");
        if (radixIndex == -1) {
            source += ".";
            radixIndex = source.indexOf(".");
        }
        if (radixIndex + 1 + exactsScale == source.length()) {
            return true;
        }
        return false;
    }

    /**
     * 提供精确的减法运算。
     *
     * @param v1 被减数
     * @param v2 减数
     *
     * @return 两个参数的差
     */
    public static double subtract2(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 检实 source 的 小数位数是不是 只要大于 要期望的长度就为true
     *
     * @param source 原子数字
     * @param exactsScale 期望的小数位数
     *
     * @return true 只要大于 要期望的长度就为true
     */
    public static boolean hasMoreDecimals(String source, int exactsScale) {
        // Uses the same counting as hasExactScale, but the test is strict. ("1.234", 2) is true;
        // ("1.23", 2) is false.
        int radixIndex = source.indexOf(".");
        if (radixIndex == -1) {
            source += ".";
            radixIndex = source.indexOf(".");
        }
        if (radixIndex + 1 + exactsScale < source.length()) {
            return true;
        }
        return false;
    }

    /**
     * 转换为数字，为空或解析失败时返回0
     *
     * @param source 源字符
     * @return source 转 double
     */
    public static double parseDoubleSafe(String source) {
        // Double.parseDouble trims surrounding whitespace and also accepts "NaN" and "Infinity",
        // which come back as those values rather than 0.
        if (TextUtil.isEmpty(source)) {
            source = "0";
        }
        double ret = 0;
        try {
            ret = Double.parseDouble(source);
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * 提供精确的加法运算
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static double add2(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * （相对）精确的除法运算。当发生除不尽的 情况时，使用默认精度，
     * 以后的数字四舍五入。
     *
     * @param v1 被除数
     * @param v2 除数
     *
     * @return 两个参数的商
     */
    public static double divide(double v1, double v2) {
        // divide(1, 3) gives 0.3333333333 at the default scale of 10.
        return divide2(v1, v2, DEFAULT_SCALE);
    }

    public static String trimTrailingZeros(String strVal) {
        // Only strings with a dot after the first character are changed. "120" keeps its zeros and
        // ".50" is returned as is. "1.500" becomes "1.5" and "2.00" becomes "2".
        if (TextUtil.isEmpty(strVal) || strVal.indexOf(".") <= 0) {
            return strVal;
        }
        return strVal.replaceAll("0+?$", "").replaceAll("[.]$", "");
    }

    /**
     * （相对）精确的除法运算。当发生除不尽的情况时，由scale参数指 定精度，以后的数字四舍五入。
     *
     * @param dividend 被除数
     * @param divisor 除数
     * @param scale 表示需要精确到小数点以后几位。
     *
     * @return 两个参数的商
     */
    public static double divide2(double dividend, double divisor, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "参数scale必须为整数为零!");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(dividend));
        BigDecimal b2 = new BigDecimal(Double.toString(divisor));
        // A zero divisor makes BigDecimal.divide throw ArithmeticException.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 提供精确的小数位四舍五入处理。
     *
     * @param v 需要四舍五入的数字
     * @param scale 小数点后保留几位
     *
     * @return 四舍五入后的结果
     */
    public static double scaleValue(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "参数scale必须为整数为零!");
        }
        // Dividing by one at a scale is plain half-up rounding of the decimal text.
        // scaleValue(2.345, 2) gives 2.35, because "2.345" is rounded instead of the binary value
        // just below it.
        BigDecimal b = new BigDecimal(Double.toString(v));
        BigDecimal one = new BigDecimal("1");
        return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 如果source的小数位数不足，自动加0；多于指定位数则截断
     *
     * @param source 需要格式的值
     * @param exactsScale 保留几位计数
     *
     * @return 格式化后的字符串
     */
    public static String formatScale(String source, int exactsScale) {
        // Pads with zeros or cuts extra digits. Cutting truncates without rounding. With scale 2:
        // "7" gives "7.00", "1.5" gives "1.50", "1.239" gives "1.23".
        if (hasExactScale(source, exactsScale)) {
            return source;
        }
        int radixIndex = source.indexOf(".");
        if (radixIndex == -1) {
            source += ".";
            radixIndex = source.indexOf(".");
        }
        if (radixIndex + 1 + exactsScale > source.length()) {
            int diff = radixIndex + 1 + exactsScale - source.length();
            StringBuilder ret = new StringBuilder(source);
            for (int i = 0; i < diff; i++) {
                ret.append("0");
            }
            return ret.toString();
        } else {
            return source.substring(0, radixIndex + exactsScale + 1);
        }
    }

}
