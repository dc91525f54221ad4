/*
 * Serves as a dynamic proxy handler that forwards each call to a MultiTypeHandler. It resolves the
 * called method again against the class loader that loaded MultiTypeHandler.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInvocationHandler implements InvocationHandler {
   public final MultiTypeHandler delegate;

   public ReflectiveInvocationHandler(MultiTypeHandler delegate) {
      super();
      this.delegate = delegate;
   }

   // Forwards the call to the same method as seen by the delegate's class loader
   @Override
   public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
      MultiTypeHandler target = this.delegate;
      ClassLoader classLoader = MultiTypeHandler.class.getClassLoader();

      try {
         // Finds the declaring class by name, then the method by name and parameter types;
         // getDeclaredMethod finds only methods declared directly on that class.
         Class<?> cls = Class.forName(method.getDeclaringClass().getName(), true, classLoader);
         Class[] parameterTypes = method.getParameterTypes();
         Method methodFromClass = cls.getDeclaredMethod(method.getName(), parameterTypes);
         return methodFromClass.invoke(target, args);
      } catch (InvocationTargetException e) {
         // Unwrapping lets the proxy's caller see the exception that the target method threw.
         throw e.getTargetException();
      } catch (ReflectiveOperationException e) {
         // Any other lookup or access failure is logged, and the call yields null.
         Logger2.log("Reflection failed for method ", method, e);
         return null;
      }
   }
}
