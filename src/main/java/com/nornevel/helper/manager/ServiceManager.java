/*
 * Global registry of service objects. getService scans in insertion order and returns the first
 * instance of the requested type, including subclasses, or null when none matches.
 */
package com.nornevel.helper.manager;

import java.util.ArrayList;
import java.util.List;

public class ServiceManager {

    private static List<Object> list = new ArrayList<Object>();

    public static <T> void addService(T service) {
        list.add(service);
    }

    public static <T> T getService(Class<T> claz) {
        T service = null;
        for (Object object : list) {
            if (claz.isInstance(object)) {
                service = (T) object;
                break;
            }
        }
        return service;
    }
}
