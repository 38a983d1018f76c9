// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm): the view model class a page names in its generic type.
package me.hgj.jetpackmvvm.ext

import java.lang.reflect.ParameterizedType

/** The first type argument of obj's superclass, e.g. HomeViewModel for `X : BaseVmDbFragment<HomeViewModel, B>`. */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): VM = (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as VM
