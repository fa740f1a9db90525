/*
 * Integer result code constants, each named after its value, including negative two.
 */
package tg;

/**
 * 服务相关一些常量定义
 */
public interface ResultCodes {
    int CODE_NEG_2 = -2;
    int CODE_1 = 1;
    int CODE_2 = 2;
    int CODE_4 = 4;
    int CODE_2011 = 2011;
    int CODE_1025 = 1025;
}
