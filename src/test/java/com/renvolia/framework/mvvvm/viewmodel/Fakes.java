/*
 * Builds a java.lang.reflect.Proxy for an interface. Methods named in answers return the mapped
 * value and are not noted, and equals and hashCode go by identity. Every other call is appended to
 * calls and returns zero or false for the primitive return types listed, or null otherwise.
 */
package com.renvolia.framework.mvvvm.viewmodel;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;

/** Stand-ins for framework interfaces: answers from a map by method name, calls noted by name. */
final class Fakes {

    private Fakes() {
    }

    /**
     * Answers are matched by method name only, so overloads share one entry. A null answer for a
     * primitive return type, or a boxed value of the wrong type, fails when the proxy returns it.
     */
    static <T> T of(Class<T> type, Map<String, Object> answers, List<String> calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            String name = method.getName();
            if (name.equals("equals")) return proxy == args[0];
            if (name.equals("hashCode")) return System.identityHashCode(proxy);
            if (answers.containsKey(name)) return answers.get(name);
            // A call with arguments 1 and -300 is noted as "setBandLevel 1 -300"; any arguments
            // past the second are left out.
            calls.add(args == null ? name : name + " " + args[0] + (args.length > 1 ? " " + args[1] : ""));
            Class<?> r = method.getReturnType();
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == long.class) return 0L;
            if (r == short.class) return (short) 0;
            if (r == float.class) return 0f;
            return null;
        }));
    }
}
