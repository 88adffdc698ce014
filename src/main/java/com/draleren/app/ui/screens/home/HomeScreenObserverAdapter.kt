/*
 * Wraps a plain function as a LiveData Observer that passes each new value to that function;
 * equality and hash come from the wrapped function.
 */
package com.draleren.app.ui.screens.home

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class HomeScreenObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {

    /**
     * Two adapters around the same function compare equal.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(newValue: Any?) = function(newValue)
}
