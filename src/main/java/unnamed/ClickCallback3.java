package unnamed;

import kotlin.jvm.functions.Function0;

/** A dialog's button that only reports it was tapped (a Kotlin () -> R). */
public interface ClickCallback3<R> extends Function0<R> {
}
