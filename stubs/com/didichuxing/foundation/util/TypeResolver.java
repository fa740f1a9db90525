// Stand-in for the maker's type utility: the type of an object and the class behind a type.
package com.didichuxing.foundation.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeResolver {

    /** The runtime class of {@code value}; Object for null. */
    public static Type resolveType(Object value) {
        return value == null ? Object.class : value.getClass();
    }

    public static Class<?> getRawType(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return getRawType(((ParameterizedType) type).getRawType());
        }
        return Object.class;
    }
}
