package com.garrilix.tool_cytzj.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.AspectFactory;
import unnamed.AspectContext;

/**
 * ----------------------------生成代码------------------------------
 */
class AllusionDetailFragment$2 implements View.OnClickListener {
    AllusionDetailFragment$2(AllusionDetailFragment fragment) {
        this.fragment = fragment;
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;
    private static void initClickJoinPoint()
    {
        AspectFactory factory = new AspectFactory("AllusionDetailFragment.java", AllusionDetailFragment$2.class);
        clickJoinPoint = factory.makeStaticPart("method-execution",factory.makeMethodSig("1", "onClick", "com.garrilix.tool_cytzj.fragment.AllusionDetailFragment$1", "android.view.View", "v", "", "void"), 107);
    }
    static {
        initClickJoinPoint();
    }

    static final void handleBackClick(AllusionDetailFragment$2 allusionDetailFragment$2, View v, JoinPoint joinPoint) {
        if(allusionDetailFragment$2.fragment.activity != null) {
            allusionDetailFragment$2.fragment.activity.finish();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = AspectFactory.makeJoinPoint(clickJoinPoint,this,this,v);
        AspectContext.current().proceed(
                new FinishClickClosure(new Object[]{this,v,joinPoint}).linkClosureAndJoinPoint(69648)
        );
    }

    final AllusionDetailFragment fragment;
}
