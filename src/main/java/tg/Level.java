/*
 * Three integer constants, 0 to 2, named as levels.
 */
package tg;

/**
 * 服务相关一些常量定义
 */
public interface Level {
    int LEVEL_0 = 0;
    int LEVEL_1 = 1;
    int LEVEL_2 = 2;
}
