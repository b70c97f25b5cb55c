// Stand-in for the Reflection library (outside code): reads fields of, and calls methods on, the
// object in Target, and calls static methods of a named class, through java.lang.reflect.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Reflection {
    /** The object that GetField and RunMethod2 work on. */
    public Object Target;

    /** The value of Target's field (of any visibility, declared here or in a superclass). */
    public Object GetField(String field) throws Exception {
        for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(field);
                f.setAccessible(true);
                return f.get(Target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(field);
    }

    /**
     * Calls Target's method that takes one argument of type; arg is given as text and converted
     * to that type. Primitive types are named "java.lang.boolean", "java.lang.int" and so on.
     */
    public Object RunMethod2(String method, String arg, String type) throws Exception {
        Class<?> argType = typeOf(type);
        Method m = Target.getClass().getMethod(method, argType);
        m.setAccessible(true);
        return invoke(m, Target, convert(arg, argType));
    }

    /** Calls the static method of className whose parameters have the named types, with args. */
    public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
        Class<?>[] paramTypes = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++) {
            paramTypes[i] = typeOf(types[i]);
        }
        return invoke(Class.forName(className).getMethod(method, paramTypes), null, args);
    }

    /** Calls m, throwing what the method itself threw rather than its InvocationTargetException. */
    private static Object invoke(Method m, Object target, Object... args) throws Exception {
        try {
            return m.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof Exception ? (Exception) cause : new RuntimeException(cause);
        }
    }

    private static Class<?> typeOf(String type) throws ClassNotFoundException {
        switch (type) {
            case "java.lang.boolean": return boolean.class;
            case "java.lang.byte": return byte.class;
            case "java.lang.char": return char.class;
            case "java.lang.short": return short.class;
            case "java.lang.int": return int.class;
            case "java.lang.long": return long.class;
            case "java.lang.float": return float.class;
            case "java.lang.double": return double.class;
            default: return Class.forName(type);
        }
    }

    private static Object convert(String arg, Class<?> type) {
        if (arg == null || type == String.class || type == Object.class || type == CharSequence.class) {
            return arg;
        }
        if (type == boolean.class || type == Boolean.class) return Boolean.parseBoolean(arg);
        if (type == char.class || type == Character.class) return arg.charAt(0);
        if (type == byte.class || type == Byte.class) return Byte.parseByte(arg);
        if (type == short.class || type == Short.class) return Short.parseShort(arg);
        if (type == int.class || type == Integer.class) return Integer.parseInt(arg);
        if (type == long.class || type == Long.class) return Long.parseLong(arg);
        if (type == float.class || type == Float.class) return Float.parseFloat(arg);
        if (type == double.class || type == Double.class) return Double.parseDouble(arg);
        throw new IllegalArgumentException("Cannot pass text as " + type.getName());
    }
}
