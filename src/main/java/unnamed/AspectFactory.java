/*
 * Builds one AspectJ Factory from the woven file name and class and forwards each call to it
 * unchanged; the join point builders are static because Factory.makeJP is static.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

/** AspectJ's join point factory (org.aspectj.runtime.reflect.Factory) under the names the woven click code uses. */
public class AspectFactory {
    private final Factory factory;

    public AspectFactory(String filename, Class<?> lexicalClass) {
        factory = new Factory(filename, lexicalClass);
    }

    /**
     * The strings go to Factory.makeMethodSig as they are, in AspectJ's own text form for
     * modifiers, types and names.
     */
    public MethodSignature makeMethodSig(String modifiers, String methodName, String declaringType, String paramTypes,
                                         String paramNames, String exceptionTypes, String returnType) {
        return factory.makeMethodSig(modifiers, methodName, declaringType, paramTypes, paramNames, exceptionTypes, returnType);
    }

    public JoinPoint.StaticPart makeStaticPart(String kind, Signature signature, int line) {
        // Pairs the signature with its join point kind and source line, as makeSJP does.
        return factory.makeSJP(kind, signature, line);
    }

    /**
     * The three makeJoinPoint overloads differ only in how many arguments of the woven call they
     * carry: one, none or two.
     */
    public static JoinPoint makeJoinPoint(JoinPoint.StaticPart staticPart, Object _this, Object target, Object arg) {
        return Factory.makeJP(staticPart, _this, target, arg);
    }

    public static JoinPoint makeJoinPoint(JoinPoint.StaticPart staticPart, Object _this, Object target) {
        return Factory.makeJP(staticPart, _this, target);
    }

    public static JoinPoint makeJoinPoint(JoinPoint.StaticPart staticPart, Object _this, Object target, Object arg0, Object arg1) {
        return Factory.makeJP(staticPart, _this, target, arg0, arg1);
    }

    /**
     * The same as makeStaticPart; the kind string is passed through unchanged.
     */
    public JoinPoint.StaticPart makeMethodExecution(String kind, Signature signature, int line) {
        return makeStaticPart(kind, signature, line);
    }

    /**
     * Fixes the kind to "method-execution", AspectJ's join point kind for running a method's body.
     */
    public JoinPoint.StaticPart makeMethodExecution(Signature signature, int line) {
        return makeStaticPart("method-execution", signature, line);
    }
}
