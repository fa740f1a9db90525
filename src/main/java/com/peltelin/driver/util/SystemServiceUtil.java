/*
 * Two helpers around system calls: a service lookup that turns a runtime failure into null, and an
 * address formatter that drops a scope suffix.
 */
package com.peltelin.driver.util;

import android.content.Context;

import java.net.InetAddress;

public class SystemServiceUtil {

    /** The system service of that name, or null when the lookup fails. */
    public static Object getSystemService(Context context, String name) {
        try {
            return context.getSystemService(name);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The address as text, without an IPv6 scope suffix; null for null. */
    public static String toHostAddress(InetAddress address) {
        if (address == null) {
            return null;
        }
        String host = address.getHostAddress();
        // IPv6 text such as fe80::1%wlan0 becomes fe80::1. IPv4 text has no percent sign and stays
        // whole.
        int scope = host.indexOf('%');
        return scope < 0 ? host : host.substring(0, scope);
    }
}
