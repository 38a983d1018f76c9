// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm): Context.layoutInflater under the name Java code sees it by.
package me.hgj.jetpackmvvm.ext.util

import android.content.Context
import android.view.LayoutInflater

fun getLayoutInflater(context: Context): LayoutInflater? = context.layoutInflater
