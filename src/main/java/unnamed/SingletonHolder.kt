/*
 * Lazily builds one instance from a one-argument creator. It hands that instance back under
 * several method names, all of which go through getInstance, so every caller shares the same
 * object.
 */
package unnamed

/**
 * Holds the one instance of a class whose constructor takes an argument: the first getInstance
 * creates it with that argument, later calls return the same instance. The other names are the
 * ones the callers use for the same thing.
 */
open class SingletonHolder<T, A>(private val creator: (A) -> T) {

    @Volatile
    private var instance: T? = null

    /**
     * Double-checked locking: the volatile read skips the lock once the instance is built. The arg
     * of later calls is ignored. A creator that throws leaves instance null, so the next call
     * tries again.
     */
    fun getInstance(arg: A): T =
        instance ?: synchronized(this) { instance ?: creator(arg).also { instance = it } }

    fun create(arg: A): T = getInstance(arg)

    fun from(arg: A): T = getInstance(arg)

    fun get(arg: A): T = getInstance(arg)

    fun getOrCreate(arg: A): T = getInstance(arg)

    fun getAdPresenter(arg: A): T = getInstance(arg)

    fun createPresenter(arg: A): T = getInstance(arg)

    val factory: SingletonHolder<T, A>
        get() = this

    /** Creates the instance now, so that its work (such as an ad preload) starts early. */
    fun preload(arg: A) {
        getInstance(arg)
    }
}
