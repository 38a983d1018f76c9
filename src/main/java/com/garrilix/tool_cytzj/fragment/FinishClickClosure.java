/*
 * Runs the back-button action: unpacks listener, view and join point from its state, in that
 * order, and calls handleBackClick.
 */
package com.garrilix.tool_cytzj.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.ClosureBase;

public class FinishClickClosure extends ClosureBase {
    public FinishClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AllusionDetailFragment.BackClickListener.handleBackClick((AllusionDetailFragment.BackClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
