/*
 * Runs account flows end to end under Robolectric against the LocalServer from AppHost: login,
 * registration with an SMS code, password reset, token renewal, forced logout and the network bar.
 * AppHost launches activities, reports the next started intent and polls with waitUntil until
 * asynchronous work has landed. The server exposes what it sent, through lastSmsCode and
 * lastSentPassword, so tests can read codes a user would receive by SMS.
 */
package com.dalromex.wygl.yz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.dalromex.wygl.yz.Activities.FindPasswordActivity;
import com.dalromex.wygl.yz.Activities.LoginActivity;
import com.dalromex.wygl.yz.Activities.MainActivity;
import com.dalromex.wygl.yz.Activities.RegisterActivity;
import com.dalromex.wygl.yz.Activities.RegisterAgreementActivity;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.Services.CheckIsNetService;
import com.dalromex.wygl.yz.net.UserPrefs;

import com.dalromex.wygl.yz.Utils.crypto.PasswordEncoder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestCase {
    /**
     * An account the server accepts with password 123456, as the first test shows.
     */
    private static final String OWNER = "13800000001";
    private LocalServer server;

    @Before
    public void setUp() {
        server = AppHost.server();
    }

    private LoginActivity loginScreen() {
        return AppHost.loginScreen();
    }

    private Intent logIn(LoginActivity login, String user, String password) {
        return AppHost.logIn(login, user, password);
    }

    private static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void ownerLogsInAndMainOpensWithTokenAndRegionStored() {
        // logIn returns the intent the login screen starts next, or null when login fails.
        Intent next = logIn(loginScreen(), OWNER, "123456");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(UserPrefs.getToken().isEmpty());
        assertFalse(UserPrefs.getRegionId().isEmpty());
        // A successful login also fills the application's region list.
        assertFalse(STApplication.getInstance().getRegionList().isEmpty());
        assertEquals(OWNER, UserPrefs.getUserName(RuntimeEnvironment.getApplication()));
        assertNotNull(AppHost.launch(next).findViewById(R.id.main_image_center));
    }

    @Test
    public void wrongPasswordIsToldAndUnknownUserForgetsTheSavedLogin() {
        LoginActivity login = loginScreen();
        assertNull(logIn(login, OWNER, "wrong"));
        // The toast appears only after the server answers, so the test polls for it instead of
        // asserting at once.
        AppHost.waitUntil("the password toast", () -> "密码错误".equals(lastToast()));

        // The saved name and password are set for this number first. Finding them empty after the
        // refused login shows that the failure cleared them.
        UserPrefs.setUserNameForContext(login, "13900000099");
        UserPrefs.setPassword(login, "secret");
        assertNull(logIn(login, "13900000099", "secret"));
        assertEquals("", UserPrefs.getUserName(login));
        assertEquals("", UserPrefs.getPassword(login));
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        LoginActivity login = loginScreen();
        ((EditText) login.findViewById(R.id.txtUserName)).setText("");
        login.findViewById(R.id.btnLogin).performClick();
        // Asserted without waiting: the toast is already there after the click, so the check
        // happens before any request.
        assertEquals("账号不能为空", lastToast());
        ((EditText) login.findViewById(R.id.txtUserName)).setText(OWNER);
        ((EditText) login.findViewById(R.id.txtPassword)).setText("");
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("密码不能为空", lastToast());
    }

    @Test
    public void newOwnerRegistersWithAnSmsCodeAndThenLogsIn() {
        String mobile = "13700000123";
        RegisterActivity register = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        ((EditText) register.findViewById(R.id.etPhoneNumber)).setText(mobile);
        register.findViewById(R.id.btnGetCheckCode).performClick();
        // The code is read from the server, standing in for the SMS the user would receive.
        AppHost.waitUntil("the SMS code", () -> server.lastSmsCode(mobile) != null);
        // The countdown makes the button non-clickable, which shows the code request was accepted.
        AppHost.waitUntil("the countdown", () -> !register.findViewById(R.id.btnGetCheckCode).isClickable());

        register.findViewById(R.id.tvAgreement).performClick();
        // Tapping the agreement link starts RegisterAgreementActivity, which is then checked for
        // the protocol URL.
        RegisterAgreementActivity agreement = AppHost.launch(AppHost.nextStarted(register));
        assertEquals(ServerConfig.regProtocolUrl, shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl());

        ((EditText) register.findViewById(R.id.etCheckCode)).setText(server.lastSmsCode(mobile));
        ((EditText) register.findViewById(R.id.etPassword)).setText("pass1234");
        register.findViewById(R.id.btnSubmit).performClick();
        // The register screen finishing is the success signal.
        AppHost.waitUntil("the registration", register::isFinishing);
        assertEquals("注册成功", lastToast());

        Intent next = logIn(loginScreen(), mobile, "pass1234");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // A second registration with the same number is refused already at the SMS-code step.
        RegisterActivity again = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        ((EditText) again.findViewById(R.id.etPhoneNumber)).setText(mobile);
        again.findViewById(R.id.btnGetCheckCode).performClick();
        AppHost.waitUntil("the taken-name message", () -> "该用户已注册".equals(lastToast()));
    }

    @Test
    public void forgottenPasswordIsReplacedByTheOneTheServerSends() {
        String mobile = "13600000456";
        RegisterActivity register = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        ((EditText) register.findViewById(R.id.etPhoneNumber)).setText(mobile);
        register.findViewById(R.id.btnGetCheckCode).performClick();
        AppHost.waitUntil("the SMS code", () -> server.lastSmsCode(mobile) != null);
        ((EditText) register.findViewById(R.id.etCheckCode)).setText(server.lastSmsCode(mobile));
        ((EditText) register.findViewById(R.id.etPassword)).setText("oldpass");
        register.findViewById(R.id.btnSubmit).performClick();
        AppHost.waitUntil("the registration", register::isFinishing);
        // Remembered so the wait below can tell when the reset code has replaced it.
        String registerCode = server.lastSmsCode(mobile);

        FindPasswordActivity find = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), FindPasswordActivity.class));
        ((EditText) find.findViewById(R.id.etPhoneNumber)).setText(mobile);
        find.findViewById(R.id.btnGetCheckCode).performClick();
        AppHost.waitUntil("a new SMS code", () -> !registerCode.equals(server.lastSmsCode(mobile)));
        ((EditText) find.findViewById(R.id.etCheckCode)).setText(server.lastSmsCode(mobile));
        find.findViewById(R.id.btn_next_step).performClick();
        AppHost.waitUntil("the new password", find::isFinishing);
        assertEquals("新密码会以短信形式发送到手机", lastToast());

        // The new password is read from what the server sent by SMS.
        String newPassword = server.lastSentPassword(mobile);
        // After the reset, the old password is refused and the new one accepted.
        assertNull(logIn(loginScreen(), mobile, "oldpass"));
        assertNotNull(logIn(loginScreen(), mobile, newPassword));
    }

    @Test
    public void expiredTokenLogsInAgainSilently() {
        LoginActivity login = loginScreen();
        assertNotNull(logIn(login, OWNER, "123456"));
        String oldToken = UserPrefs.getToken();
        // Invalidates every token, so MainActivity's first request has to obtain a new token
        // without the user doing anything.
        server.expireAllTokens();
        MainActivity main = AppHost.launch(new Intent(login, MainActivity.class));
        AppHost.waitUntil("a new token", () -> !UserPrefs.getToken().isEmpty() && !oldToken.equals(UserPrefs.getToken()));
        assertNotEquals(oldToken, UserPrefs.getToken());
        assertFalse(main.isFinishing());
    }

    @Test
    public void loginOnAnotherDeviceLogsThisOneOut() throws Exception {
        LoginActivity login = loginScreen();
        assertNotNull(logIn(login, OWNER, "123456"));
        // Logs in directly over HTTP as another device, with the password encoded by the same
        // PasswordEncoder the app uses. The test expects this to displace this device's session.
        HttpURLConnection other = (HttpURLConnection) new URL(server.baseUrl() + "/zhsq/api/service.do?sn=PtLogin").openConnection();
        other.setDoOutput(true);
        other.getOutputStream().write(("{\"username\":\"" + OWNER + "\",\"password\":\"" + PasswordEncoder.encode("123456") + "\",\"usertype\":\"1\"}").getBytes("UTF-8"));
        assertEquals(200, other.getResponseCode());

        MainActivity main = AppHost.launch(new Intent(login, MainActivity.class));
        final Intent[] next = new Intent[1];
        // A lambda cannot assign a local variable, so the intent is kept in a one-element array.
        AppHost.waitUntil("the forced logout", () -> (next[0] = AppHost.nextStarted(main)) != null
                && next[0].getComponent().getClassName().equals(LoginActivity.class.getName()));
        // The forced logout sends the login screen the isClearJPush flag.
        assertTrue(next[0].getBooleanExtra("isClearJPush", false));
        assertEquals("该用户在其他设备登录，请重新登录", lastToast());
    }

    @Test
    public void networkBarFollowsTheStateThatTheServicePosts() {
        LoginActivity login = loginScreen();
        View bar = login.findViewById(R.id.rl_net_warn);
        // Hidden at start while the network is connected.
        assertEquals(View.INVISIBLE, bar.getVisibility());
        ConnectivityManager manager = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = manager.getActiveNetworkInfo();
        // A null active network means offline. The service is started by hand and posts that state
        // to the screen.
        shadowOf(manager).setActiveNetworkInfo(null);
        Robolectric.buildService(CheckIsNetService.class).create().startCommand(0, 1);
        AppHost.waitUntil("the bar", () -> bar.getVisibility() == View.VISIBLE);
        login.findViewById(R.id.btnLogin).performClick();
        // Login is refused with the network-error toast while offline.
        assertEquals(login.getString(R.string.txt_net_error), lastToast());

        shadowOf(manager).setActiveNetworkInfo(connected);
        // The connectivity broadcast reports the restored network, and the bar must hide again.
        login.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHost.waitUntil("the bar to hide", () -> bar.getVisibility() == View.INVISIBLE);
    }
}
