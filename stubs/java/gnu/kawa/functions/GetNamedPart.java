// Stand-in for Kawa 1.x's gnu.kawa.functions.GetNamedPart, written from this project's callers:
// (object:name) gives a procedure that calls the object's public method of that name, chosen by
// the number of arguments. A number is converted to an int or float parameter.
package gnu.kawa.functions;

import gnu.mapping.Procedure;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GetNamedPart {
    public static final Procedure getNamedPart = new Procedure() {
        @Override
        public Object apply2(Object object, Object name) {
            return new Procedure() {
                @Override
                public Object applyN(Object[] args) throws Throwable {
                    for (Method method : object.getClass().getMethods()) {
                        Class<?>[] types = method.getParameterTypes();
                        // The first public method with that name and argument count is taken here,
                        // not the best fit by type as in Kawa, and only int and float parameters
                        // are converted.
                        if (method.getName().equals(name.toString()) && types.length == args.length) {
                            Object[] converted = args.clone();
                            for (int i = 0; i < types.length; i++) {
                                if (types[i] == int.class) {
                                    converted[i] = ((Number) args[i]).intValue();
                                } else if (types[i] == float.class) {
                                    converted[i] = ((Number) args[i]).floatValue();
                                }
                            }
                            try {
                                return method.invoke(object, converted);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                        }
                    }
                    throw new NoSuchMethodException(object.getClass().getName() + "." + name + " with " + args.length + " arguments");
                }
            };
        }
    };
}
