// Stand-in for the JavaObject library (outside code): calls methods and reads fields of any object,
// or of a class's statics, through java.lang.reflect. A method is chosen by name, number of
// arguments and argument types (boxed numbers convert to the parameter's number type).
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class JavaObject extends AbsObjectWrapper<Object> {
    /** True when the object is a Class whose statics are used (InitializeStatic). */
    private boolean staticTarget;

    /** Wraps the current activity, else the module's context. */
    public JavaObject InitializeContext(BA ba) {
        Object context = ba.getActivity();
        if (context == null) {
            context = ba.getContext();
        }
        setObject(context);
        return this;
    }

    /** Wraps the class named className (inner classes with $), for its static fields and methods. */
    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
        staticTarget = true;
        return this;
    }

    @Override
    public void setObject(Object object) {
        super.setObject(object);
        staticTarget = false;
    }

    private Class<?> targetClass() {
        return staticTarget ? (Class<?>) getObject() : getObject().getClass();
    }

    private Object target() {
        return staticTarget ? null : getObject();
    }

    public Object GetField(String field) throws Exception {
        Field f = findField(targetClass(), field);
        f.setAccessible(true);
        return f.get(target());
    }

    private static Field findField(Class<?> cls, String name) throws NoSuchFieldException {
        try {
            return cls.getField(name);
        } catch (NoSuchFieldException e) {
            for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
                try {
                    return c.getDeclaredField(name);
                } catch (NoSuchFieldException ignored) {
                    // look in the superclass
                }
            }
            throw e;
        }
    }

    /** Calls the method; args may be null for none. */
    public Object RunMethod(String method, Object[] args) throws Exception {
        if (args == null) {
            args = new Object[0];
        }
        Method m = findMethod(targetClass(), method, args);
        Object[] converted = new Object[args.length];
        Class<?>[] types = m.getParameterTypes();
        for (int i = 0; i < args.length; i++) {
            converted[i] = convert(args[i], types[i]);
        }
        m.setAccessible(true);
        try {
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target(), converted);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof Exception ? (Exception) cause : new RuntimeException(cause);
        }
    }

    /** RunMethod, with the result wrapped in a new JavaObject. */
    public JavaObject RunMethodJO(String method, Object[] args) throws Exception {
        JavaObject result = new JavaObject();
        result.setObject(RunMethod(method, args));
        return result;
    }

    /** Public methods first (inherited ones too), then any declared in the class or its superclasses. */
    private static Method findMethod(Class<?> cls, String name, Object[] args) throws NoSuchMethodException {
        Method best = pick(cls.getMethods(), name, args);
        for (Class<?> c = cls; best == null && c != null; c = c.getSuperclass()) {
            best = pick(c.getDeclaredMethods(), name, args);
        }
        if (best == null) {
            throw new NoSuchMethodException(cls.getName() + "." + name + " with " + args.length + " argument(s)");
        }
        return best;
    }

    /** A method whose parameters take the arguments exactly is preferred to one that needs number conversions. */
    private static Method pick(Method[] methods, String name, Object[] args) {
        Method converting = null;
        for (Method m : methods) {
            if (!m.getName().equals(name) || m.getParameterTypes().length != args.length) {
                continue;
            }
            int fit = fit(m.getParameterTypes(), args);
            if (fit == 2) {
                return m;
            }
            if (fit == 1 && converting == null) {
                converting = m;
            }
        }
        return converting;
    }

    /** 2: every argument fits as it is; 1: some numbers need converting; 0: no fit. */
    private static int fit(Class<?>[] types, Object[] args) {
        int result = 2;
        for (int i = 0; i < types.length; i++) {
            Class<?> type = box(types[i]);
            Object arg = args[i];
            if (arg == null) {
                if (types[i].isPrimitive()) {
                    return 0;
                }
            } else if (!type.isInstance(arg)) {
                if (arg instanceof Number && Number.class.isAssignableFrom(type)) {
                    result = 1;
                } else {
                    return 0;
                }
            }
        }
        return result;
    }

    private static Object convert(Object arg, Class<?> type) {
        Class<?> boxed = box(type);
        if (arg == null || boxed.isInstance(arg) || !(arg instanceof Number)) {
            return arg;
        }
        Number n = (Number) arg;
        if (boxed == Integer.class) return n.intValue();
        if (boxed == Long.class) return n.longValue();
        if (boxed == Float.class) return n.floatValue();
        if (boxed == Double.class) return n.doubleValue();
        if (boxed == Short.class) return n.shortValue();
        if (boxed == Byte.class) return n.byteValue();
        return arg;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        if (type == boolean.class) return Boolean.class;
        if (type == char.class) return Character.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return type;
    }
}
