/*
 * Subclasses supply AroundClosure's run(Object[]); the state array goes to the superclass
 * unchanged.
 */
package unnamed;

import org.aspectj.runtime.internal.AroundClosure;

/** AspectJ's around-advice closure (org.aspectj.runtime.internal.AroundClosure): state[0..] are the woven method's this and arguments. */
public abstract class ClosureBase extends AroundClosure {

    public ClosureBase(Object[] state) {
        super(state);
    }
}
