// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm): BaseVmActivity with its layout as a data binding.
package me.hgj.jetpackmvvm.base.activity

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * The content view is layoutId()'s data binding layout; with no layoutId (0, as in the library's
 * later versions) the binding class of the DB type argument inflates it.
 */
abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmActivity<VM>() {

    lateinit var mDatabind: DB

    override fun layoutId(): Int = 0

    internal override fun setLayout() {
        if (layoutId() != 0) {
            mDatabind = DataBindingUtil.setContentView(this, layoutId())
        } else {
            mDatabind = inflateBindingWithGeneric(layoutInflater)
            setContentView(mDatabind.root)
        }
        mDatabind.lifecycleOwner = this
    }

    @Suppress("UNCHECKED_CAST")
    private fun inflateBindingWithGeneric(inflater: LayoutInflater): DB {
        var type = javaClass.genericSuperclass
        var cls: Class<*> = javaClass
        while (type !is ParameterizedType || (type.actualTypeArguments.getOrNull(1) as? Class<*>)
                ?.let { ViewDataBinding::class.java.isAssignableFrom(it) } != true) {
            cls = cls.superclass
            type = cls.genericSuperclass
        }
        val dbClass = type.actualTypeArguments[1] as Class<*>
        return dbClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as DB
    }
}
