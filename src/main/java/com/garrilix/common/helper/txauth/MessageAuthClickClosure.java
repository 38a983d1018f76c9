/*
 * Carries a pending fragment click through the aspect call and, when run, hands it to
 * MessageAuthFragment.handleClick.
 */
package com.garrilix.common.helper.txauth;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.ClosureBase;

public class MessageAuthClickClosure extends ClosureBase {
    public MessageAuthClickClosure(Object[] variableOuterState) {
        super(variableOuterState);
    }

    @Override
    public Object run(Object[] state) {
        // Reads the stored array, not the run argument; it must hold fragment, view and join point
        // at indexes 0, 1 and 2.
        MessageAuthFragment.handleClick((MessageAuthFragment)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
