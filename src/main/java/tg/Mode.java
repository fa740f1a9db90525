/*
 * Three integer constants, 0 to 2, named as modes.
 */
package tg;

/**
 * 服务相关一些常量定义
 */
public interface Mode {
    int MODE_0 = 0;
    int MODE_1 = 1;
    int MODE_2 = 2;
}
