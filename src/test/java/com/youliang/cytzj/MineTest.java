package com.youliang.cytzj;

import android.content.Intent;
import android.widget.EditText;

import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.event.EventType;
import com.garrilix.common.event.UserVerifyEvent;
import com.garrilix.common.helper.txauth.MessageAuthActivity;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.common.network.ResultCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import standin.StandInServer;
import unnamed.KeyValueStore;
import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The mine tab, its withdraw and the phone check, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private StandInServer server;
    private Screen screen;
    private final List<UserVerifyEvent> verifyEvents = new ArrayList<>();

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Each test is a fresh start of the app: the click aspect's last click (a static of the
        // process) goes back to none, as in a new process.
        java.lang.reflect.Field last = unnamed.AspectContext.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(unnamed.AspectContext.current(), 0L);
        server = Screen.startServer();
        screen = new Screen();
        // A user as the config request makes one (the splash keeps its uid the same way).
        NetworkClient.create(this).getConfig(new ResultCallback<AppConfigBean>(bean -> {
            KeyValueStore.putString("KEY_UID", bean.getUserData().getUid());
            return Unit.INSTANCE;
        }, fail -> Unit.INSTANCE));
        screen.idle(0);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Subscribe
    public void onVerify(UserVerifyEvent event) {
        verifyEvents.add(event);
    }

    private String uid() {
        return UserManager.getInstance().getUid();
    }

    /** The phone check as the mine tab's withdraw opens it. */
    private MessageAuthActivity openPhoneCheck() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MessageAuthActivity.class);
        intent.putExtra("position", EventType.MESSAGE_AUTH);
        MessageAuthActivity activity = screen.launch(MessageAuthActivity.class, intent);
        // The click aspect lets one click through each 500 ms: the user takes longer than that.
        screen.idle(600);
        return activity;
    }

    private void type(MessageAuthActivity activity, String viewName, String text) {
        int id = activity.getResources().getIdentifier(viewName, "id", activity.getPackageName());
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void thePhoneCheckSendsTheCodeAndPassesWithIt() {
        MessageAuthActivity activity = openPhoneCheck();
        type(activity, "inputNumberEt", "13800138000");
        assertTrue(screen.tap("获取验证码"));
        screen.idle(100);
        assertEquals("获取验证码成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.texts().contains("重新获取60s"));
        String code = server.pendingCode(uid());

        type(activity, "inputCodeEt", code);
        screen.idle(600);
        assertTrue(screen.tap("开始认证"));
        screen.idle(100);

        assertEquals("认证成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals(1, verifyEvents.size());
        assertTrue(verifyEvents.get(0).isSuccess());
        assertEquals(EventType.MESSAGE_AUTH, verifyEvents.get(0).getPosition());
        assertTrue(server.user(uid()).phoneVerified);
    }

    @Test
    public void aWrongCodeIsRefusedAndThePageStays() {
        MessageAuthActivity activity = openPhoneCheck();
        type(activity, "inputNumberEt", "13800138000");
        screen.tap("获取验证码");
        screen.idle(100);
        String code = server.pendingCode(uid());
        type(activity, "inputCodeEt", code.equals("0000") ? "1111" : "0000");
        screen.idle(600);
        screen.tap("开始认证");
        screen.idle(100);

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(verifyEvents.isEmpty());
        assertFalse(server.user(uid()).phoneVerified);
    }

    @Test
    public void aShortPhoneNumberSendsNoCode() {
        MessageAuthActivity activity = openPhoneCheck();
        type(activity, "inputNumberEt", "1380013");
        screen.tap("获取验证码");
        screen.idle(100);

        assertEquals("请输入11位电话号码", ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.pendingCode(uid()));
    }
}
