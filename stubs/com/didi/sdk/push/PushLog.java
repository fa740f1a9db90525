// Stand-in for the maker's push SDK log: keeps the level the app sets.
package com.didi.sdk.push;

public class PushLog {
    private static volatile int level = 8;

    public static void setLevel(int newLevel) {
        level = newLevel;
    }

    public static int getLevel() {
        return level;
    }
}
