package unnamed;

import kotlin.jvm.functions.Function1;

/** A dialog's result handed to its caller (a Kotlin (P) -> R). */
public interface Callback1<P, R> extends Function1<P, R> {
}
