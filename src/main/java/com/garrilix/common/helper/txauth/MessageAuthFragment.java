/*
 * Runs the phone SMS verification screen: two inputs, a get-code button with a 60-second lock, an
 * auth button, an agreement toggle and tappable agreement links. Taps go from onClick through an
 * aspect to the static handleClick, which calls AuthController; its callbacks return through
 * onCodeSent, onAuthSuccess or showError, each checking isUnavailable first. The position read
 * from the arguments travels in every UserVerifyEvent posted, on success or on back.
 */
package com.garrilix.common.helper.txauth;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.R;
import com.garrilix.common.base.BaseFragment;
import com.garrilix.common.event.EventType;
import com.garrilix.common.event.UserVerifyEvent;
import com.garrilix.common.web.WebViewActivity;
import com.garrilix.common.dialog.LoadingDialog;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

import unnamed.AspectContext;
import unnamed.AspectFactory;
import unnamed.KeyValueStore;
import unnamed.Logger;
import unnamed.NetworkUtils;
import unnamed.RewardDialogHelper;
import unnamed.TaskExecutor;
import unnamed.TaskRunnable;

public class MessageAuthFragment extends BaseFragment implements View.OnClickListener, TextWatcher {

    /**
     * Built once by the static initializer and reused for every click's join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    private EditText phoneInput;
    private EditText codeInput;
    private ImageView agreeButton;
    private TextView captchaButton;
    private TextView authButton;
    private TextView protocolText;
    private LoadingDialog progressDialog;
    private AuthController authController;
    private Activity activity;
    /**
     * Shared by the countdown ticks and handleClick: a get-code tap is honoured only while this is
     * 0 or below.
     */
    private int countdown = 0;
    /**
     * From the position argument, or EventType.DEFAULT_POSITION when that key is absent; if there
     * are no arguments at all it stays 0.
     */
    private int position;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        AspectFactory factory = new AspectFactory("MessageAuthFragment.java", MessageAuthFragment.class);
        onClickStaticPart = factory.makeStaticPart("method-execution",
                factory.makeMethodSig("1", "onClick", "com.garrilix.common.helper.txauth.MessageAuthFragment",
                        "android.view.View", "v", "", "void"), 144);
    }

    /**
     * Each tick shows the current value, decrements it and schedules the next one a second later;
     * once countdown is below 0 the button goes back to blue get-code text. Trace: 60 shows at
     * once, 59 a second later, and the tick that shows 0 leaves countdown at -1 and resets the
     * label in the same call, 60 seconds in.
     */
    private void tickCountdown(){
        if ( countdown >= 0 ) {
            TaskExecutor.postDelayed(new TaskRunnable() {
                @Override
                public void run() {
                    // Ends the chain once the fragment or activity is gone, so no view is touched
                    // after teardown.
                    if ( isUnavailable() )  return;
                    captchaButton.setText("重新获取" + countdown + "s");
                    countdown--;
                    tickCountdown();
                }
            }, 1000L);
        } else {
            captchaButton.setTextColor(Color.parseColor("#2B8DFB"));
            captchaButton.setText("获取验证码");
        }
    }

    /**
     * Must run after activity is assigned, since AuthController and both span colours use that
     * field.
     */
    private void initViews(View v) {
        agreeButton = v.findViewById(R.id.btn_agree);
        agreeButton.setBackgroundResource(KeyValueStore.INSTANCE.getBoolean("KEY_MOBILE_AUTH_AGREE", false)
                ? R.mipmap.icon_select : R.mipmap.icon_unselect);
        authButton = v.findViewById(R.id.btn_auth);
        phoneInput = v.findViewById(R.id.inputNumberEt);
        captchaButton = v.findViewById(R.id.getCaptchaTv);
        codeInput = v.findViewById(R.id.inputCodeEt);
        protocolText = v.findViewById(R.id.protocolTv);

        View rlBack = v.findViewById(R.id.rl_back);

        rlBack.setOnClickListener(this);
        agreeButton.setOnClickListener(this);
        authButton.setOnClickListener(this);
        captchaButton.setOnClickListener(this);
        phoneInput.addTextChangedListener(this);
        // Both inputs report to afterTextChanged, which enables the auth button only while both
        // are non-empty.
        codeInput.addTextChangedListener(this);

        authController = new AuthController(activity, this);

        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("已阅读并同意用户协议和隐私政策");
        ClickableSpan userAgreement = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openUserAgreement();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(activity.getColor(R.color.mainColor));
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan privacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openPrivacyPolicy();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(activity.getColor(R.color.mainColor));
                ds.setUnderlineText(false);
            }
        };

        // Offsets index the fixed sentence: chars 6 to 9 are 用户协议 and 11 to 14 are 隐私政策, with
        // exclusive ends; changing the text means recomputing them.
        spannableString.setSpan(userAgreement, 6, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyPolicy, 11, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // ClickableSpan taps only register with LinkMovementMethod set; the transparent highlight
        // hides the pressed-link background.
        protocolText.setMovementMethod(LinkMovementMethod.getInstance());
        protocolText.setText(spannableString);
        protocolText.setHighlightColor(Color.parseColor("#00000000"));
    }

    /**
     * Static so the closure can call it with the fragment passed in; clicks are routed by view id.
     */
    static final void handleClick(MessageAuthFragment fragment, View v, JoinPoint joinPoint) {
        int id = v.getId();
        if ( id == R.id.getCaptchaTv ) {  /// 获取验证码
            AuthController controller = fragment.authController;
            // Per the tickCountdown trace, countdown reaches 0 one second before the label resets,
            // so a tap in that last second is already accepted.
            if ( controller != null && fragment.countdown <= 0 ) {
                controller.requestCode( fragment.phoneInput.getText().toString().trim());
            }
        } else if ( id == R.id.btn_auth ) {  /// 开始认证
            AuthController controller = fragment.authController;
            if ( controller != null ) {
                controller.startAuth( fragment.phoneInput.getText().toString().trim(), fragment.codeInput.getText().toString().trim());
            }
        } else if ( id == R.id.btn_agree ) {
            if (KeyValueStore.INSTANCE.getBoolean("KEY_MOBILE_AUTH_AGREE", false)) {
                fragment.agreeButton.setBackgroundResource(R.mipmap.icon_unselect);
                KeyValueStore.INSTANCE.putBoolean("KEY_MOBILE_AUTH_AGREE", false);
            } else {
                fragment.agreeButton.setBackgroundResource(R.mipmap.icon_select);
                KeyValueStore.INSTANCE.putBoolean("KEY_MOBILE_AUTH_AGREE", true);
            }
        } else if ( id == R.id.rl_back ) {
            // Back reports a failed verification with the same position before closing the
            // activity.
            EventBus.getDefault().post(new UserVerifyEvent(false, fragment.position));
            Activity activity = fragment.activity;
            if ( activity != null ) {
                activity.finish();
            }
        }
    }

    /**
     * True when the host activity is missing, finishing or destroyed, or this fragment is not
     * attached.
     */
    private boolean isUnavailable(){
        if ( activity == null || activity.isFinishing()
                || activity.isDestroyed() || !isAdded() || isDetached() ) {
            return true;
        }

        return false;
    }

    private void openUserAgreement() {
        if ( isUnavailable() ) return;

        String url = "https://agreement.example/xieyi/sdyonghu/index.html?id=107";

        if (TextUtils.isEmpty(url)) {
            return;
        }

        // WebViewActivity receives Url, Title, Task and isShowClose; openPrivacyPolicy builds the
        // same bundle with its own address and title.
        Intent intent = new Intent(activity, WebViewActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString("Url", url);
        bundle.putString("Title", "用户协议");
        bundle.putString("Task", "Login");
        bundle.putBoolean("isShowClose", false);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void openPrivacyPolicy() {
        if ( isUnavailable() ) return;

        String url = "https://agreement.example/xieyi/yinsi/index.html?id=107";

        if (TextUtils.isEmpty(url)) {
            return;
        }

        Intent intent = new Intent(activity, WebViewActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString("Url", url); //网页链接
        bundle.putString("Title", "隐私协议"); //标题
        bundle.putString("Task", "Login");
        bundle.putBoolean("isShowClose", false);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Does nothing when no dialog was created yet or it is already hidden.
     */
    private void dismissProgress() {
        if ( progressDialog != null && progressDialog.isShowing() ) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Uses raw lengths, so spaces alone still enable the button; handleClick trims before
        // validating.
        authButton.setEnabled(phoneInput.length() > 0 && codeInput.length() > 0);
    }

    // Click handling runs through the click aspect, which then calls handleClick
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = AspectFactory.makeJoinPoint(onClickStaticPart, this, this, v);
        AspectContext aspect = AspectContext.current();
        // Order must match the casts in MessageAuthClickClosure.run.
        Object[] state = {this, v, joinPoint};
        aspect.proceed(new MessageAuthClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        Bundle intent = getArguments();
        // Only logging sits in this try: a null arguments bundle or missing activity extras throws
        // inside it and is caught, so view creation continues.
        try{
            intent.keySet().forEach( s -> Logger.i("手机号验证56567", ""+s) );
            Logger.i("手机号验证5555", intent + "     " + activity.getIntent().getExtras().getInt("position", EventType.DEFAULT_POSITION) + "   " + intent.getInt("position",EventType.DEFAULT_POSITION) );
        }catch (Exception e){
            e.printStackTrace();
            Logger.i("手机号验证6666", ""+e.getLocalizedMessage());
        }
        if ( intent != null ) {
            position = intent.getInt("position", EventType.DEFAULT_POSITION);
        }
        View view = inflater.inflate(R.layout.message_auth, container, false);

        initImmersionBar();
        initViews(view);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void onInvisible() {
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Hides the dialog, posts a success UserVerifyEvent with position, then finishes the activity.
     */
    public void onAuthSuccess() {
        if ( isUnavailable() )  return;
        dismissProgress();
        showToast("认证成功！");
        Logger.i("手机号验证333",position+"");
        EventBus.getDefault().post(new UserVerifyEvent(true, position));
        activity.finish();
    }

    /**
     * When offline only a network message shows; since this returns nothing, AuthController sends
     * its request either way.
     */
    public void showProgress(String message, boolean cancelable) {
        if ( isUnavailable() )  return;
        if ( !NetworkUtils.isNetworkConnected(activity) ) {
            RewardDialogHelper.showMessage("请检查您的网络连接");
            return;
        }
        // Built once and reused, so cancelable only takes effect on the first call; later calls
        // only change the message.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(activity, "加载中...", true, true);
            progressDialog.setCanceledOnTouchOutside(cancelable);
            progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
        }
        if (message != null) {
            progressDialog.setMessage(message);
        }
        if ( !isUnavailable() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Falls back to a generic retry prompt when the message is null or empty.
     */
    public void showError(String message) {
        if ( isUnavailable() )  return;
        dismissProgress();
        if ( !TextUtils.isEmpty(message)) {
            showToast(message);
        } else {
            showToast("请稍后再试！");
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.barColor("#ffffff");
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor("#ffffff");
        immersionBar.navigationBarColor("#ffffff");
        immersionBar.navigationBarDarkIcon(true, 0.2f);
        immersionBar.init();
    }

    public void onCodeSent() {
        if ( isUnavailable() )  return;
        dismissProgress();
        showToast("获取验证码成功！");
        // Shows 60 now and drops to 59 before the first one-second tick is scheduled.
        countdown = 60;
        captchaButton.setTextColor(Color.parseColor("#999999"));
        captchaButton.setText("重新获取" + countdown + "s");
        countdown -= 1;
        tickCountdown();
    }

    public void showToast(String text){
        if ( isUnavailable() )  return;
        RewardDialogHelper.showMessage(text);
    }
}
