/*
 * Shows one idiom: its four characters in a grid, pinyin, source, meaning and story, plus a title
 * and image when type is 0. onCreateView reads type and idiom_id from the arguments, builds the
 * presenter, binds the views and then asks the presenter for data; results come back through
 * onResultLoaded into showIdiom. bindViews must run before loadIdiom because it creates the word
 * adapter that showIdiom fills, and for any type other than 0 it resets pageNo and idiomId before
 * the request goes out. Clicks on the next and back views are wrapped in closures and handed to
 * AspectContext, which leads to the static handlers.
 */
package com.garrilix.tool_cytzj.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.base.BaseFragment;
import com.garrilix.common.bean.cytzj.AllusionDetailBean;
import com.garrilix.common.bean.cytzj.AllusionDetailResult;
import com.garrilix.common.widget.XGridLayoutManager;
import com.garrilix.common.widget.adapter.BaseAdapterHelper;
import com.garrilix.common.widget.adapter.CommonRecyclerAdapter;
import com.garrilix.tool_jlccy.R;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;

import unnamed.AspectFactory;
import unnamed.AllusionDetailPresenter;
import unnamed.AspectContext;

/**
 * 成语典故内容
 */
public class AllusionDetailFragment extends BaseFragment implements View.OnClickListener{

    private RecyclerView recyclerView;
    private CommonRecyclerAdapter<String> wordAdapter;
    /**
     * Package-private so BackClickListener can finish the host activity.
     */
    FragmentActivity activity;
    private TextView pinyinTv;
    private TextView fromTv;
    private TextView explainTv;
    private TextView allusionTv;
    private TextView nextBtn;
    private TextView titleTv;
    private ImageView backBtn;
    private ImageView idiomImage;
    private List<String> words;
    /**
     * 0 shows a given idiom with title and image; any other value hides both and shows the next
     * button.
     */
    private int type;
    private int idiomId;
    private AllusionDetailPresenter presenter;
    /**
     * Package-private so handleNextClick can reset it; stays 0 for type 0.
     */
    int pageNo;
    public AllusionDetailFragment() {
        getClass().getName();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_allusion_detail, container, false);
        presenter = new AllusionDetailPresenter(activity, this);
        // Without arguments, type and idiomId stay 0.
        if (getArguments() != null) {
            type = getArguments().getInt("type",0);
            idiomId = getArguments().getInt("idiom_id",0);
        }
        bindViews(view);
        loadIdiom();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.statusBarColor("#ffffff");
        mImmersionBar.navigationBarColor("#ffffff");
        mImmersionBar.navigationBarDarkIcon(true, 0.2f);
        mImmersionBar.init();
    }

    private void initRecyclerView(){
        // Guards against creating a second adapter and layout manager if bindViews runs again.
        if (wordAdapter != null) {
            return;
        }
        wordAdapter = new CommonRecyclerAdapter<String>(activity, R.layout.item_tool_idiom) {
            @Override
            public void onUpdate(BaseAdapterHelper baseAdapterHelper, String item, int position) {
                baseAdapterHelper.setText(R.id.idiomTv, item);
            }
        };

        // Four columns, so the four characters word1 to word4 fill exactly one row.
        recyclerView.setLayoutManager(new XGridLayoutManager(activity,4));
        recyclerView.setAdapter(wordAdapter);
    }

    private void showIdiom(AllusionDetailResult allusionDetailResult) {
        // Results that arrive after the fragment is destroyed are dropped so that views are not
        // touched after teardown.
        if (allusionDetailResult == null || isFragmentDestroyed()) {
            return;
        }
        AllusionDetailBean allusionDetailBean = allusionDetailResult.getChengyu();
        if(allusionDetailBean == null) {
            return;
        }

        // Only type 0 fills the title and image; other types keep the title from the layout.
        if(type == 0) {
            titleTv.setText(allusionDetailBean.getName());

            // An empty image URL hides the image view instead of leaving a stale or blank picture.
            if(!TextUtils.isEmpty(allusionDetailBean.getImg())){
                idiomImage.setVisibility(View.VISIBLE);
                Glide.with(activity).load(allusionDetailBean.getImg())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(idiomImage);
            }else {
                idiomImage.setVisibility(View.GONE);
            }
        }


        // The list is reused and cleared so each result replaces the previous idiom's characters
        // instead of adding to them.
        if (words == null) {
            words = new ArrayList<>();
        }else {
            words.clear();
        }
        words.add(allusionDetailBean.getWord1());
        words.add(allusionDetailBean.getWord2());
        words.add(allusionDetailBean.getWord3());
        words.add(allusionDetailBean.getWord4());

        wordAdapter.replaceAll(words);

        pinyinTv.setText(allusionDetailBean.getPinyin());
        fromTv.setText(allusionDetailBean.getChu_cu());
        explainTv.setText(allusionDetailBean.getShiyi());
        allusionTv.setText(allusionDetailBean.getD_gu());
    }

    private void bindViews(View rootView) {
        idiomImage = rootView.findViewById(R.id.iv_idiom);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        pinyinTv = rootView.findViewById(R.id.tv_pinyin);
        fromTv = rootView.findViewById(R.id.tv_from);
        explainTv = rootView.findViewById(R.id.tv_explain);
        allusionTv = rootView.findViewById(R.id.tv_allusion);
        titleTv = rootView.findViewById(R.id.tv_title);
        nextBtn = rootView.findViewById(R.id.tv_next);
        backBtn = rootView.findViewById(R.id.iv_back);

        nextBtn.setOnClickListener(this);
        backBtn.setOnClickListener(new BackClickListener(this));

        initRecyclerView();
        // Type 0 shows a fixed idiom; other types always load with page 1 and id 0.
        if (type == 0) {
            nextBtn.setVisibility(View.GONE);
            idiomImage.setVisibility(View.VISIBLE);
        } else {
            nextBtn.setVisibility(View.VISIBLE);
            idiomImage.setVisibility(View.GONE);
            pageNo = 1;
            idiomId = 0;
        }
    }


    private void loadIdiom() {
        if (presenter != null) {
            // Both values go out as strings, for example type 0 with idiom_id 12 sends "0" and
            // "12", while other types send "1" and "0".
            presenter.loadIdiom(String.valueOf(pageNo), String.valueOf(idiomId));
        }
    }

    @Override
    public void onClick(View v) {
        // The join point records this fragment as target and the clicked view as argument; the
        // fragment, view and join point are then packed in that order into a NextClickClosure.
        JoinPoint joinPoint = AspectFactory.makeJoinPoint(clickJoinPoint,this,this,v);
        AspectContext.current().proceed(
                new NextClickClosure(new Object[]{this,v,joinPoint}).linkClosureAndJoinPoint(69648)
        );
    }

    public void onResultLoaded(AllusionDetailResult allusionDetailResult) {
        showIdiom(allusionDetailResult);
    }
    /**
     * ----------------------------生成代码------------------------------
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    private static void initClickJoinPoint()
    {
        AspectFactory factory = new AspectFactory("AllusionDetailFragment.java", AllusionDetailFragment.class);
        // Describes onClick as a public void method that takes a single View parameter named v.
        clickJoinPoint = factory.makeStaticPart("method-execution",factory.makeMethodSig("1", "onClick", "com.garrilix.tool_cytzj.fragment.AllusionDetailFragment", "android.view.View", "v", "", "void"), 197);
    }
    static {
        initClickJoinPoint();
    }

    /**
     * Only tv_next reacts: it resets to page 1 and id 0 and requests another idiom.
     */
    static final void handleNextClick(AllusionDetailFragment fragment, View v, JoinPoint joinPoint) {
        int id = v.getId();
        if (id == R.id.tv_next) {
            fragment.pageNo = 1;
            fragment.idiomId = 0;
            fragment.loadIdiom();
        }
    }

    /**
     * ----------------------------生成代码------------------------------
     */
    static class BackClickListener implements View.OnClickListener {
        BackClickListener(AllusionDetailFragment fragment) {
            this.fragment = fragment;
        }

        private static JoinPoint.StaticPart clickJoinPoint = null;
        private static void initClickJoinPoint()
        {
            AspectFactory factory = new AspectFactory("AllusionDetailFragment.java", BackClickListener.class);
            clickJoinPoint = factory.makeStaticPart("method-execution",factory.makeMethodSig("1", "onClick", "com.garrilix.tool_cytzj.fragment.AllusionDetailFragment$1", "android.view.View", "v", "", "void"), 107);
        }
        static {
            initClickJoinPoint();
        }

        static final void handleBackClick(BackClickListener listener, View v, JoinPoint joinPoint) {
            // activity is null until onCreateView has run, so a click before that does nothing.
            if(listener.fragment.activity != null) {
                listener.fragment.activity.finish();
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
}
