package com.example.ali.smartsomotemulti;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.SmsManager;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the screen tests: stored devices, the app's own navigation, SMS and toasts. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppScreens {

    @Before
    public void grantPermissionsAndForgetSentSms() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.CALL_PHONE);
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }

    /** Stores a device in a slot as the add form does. */
    static void device(int slot, String name, String phone, String password) {
        prefs().edit().putString("select" + slot, name).putString("phone" + slot, phone)
                .putString("Password" + slot, password).putBoolean("mode" + slot, true).commit();
    }

    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Asserts that {@code from} started {@code screen}, then opens it with that intent. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the control screen of the device in {@code slot} from the launcher, as a user does. */
    static MainActivity control(int slot) {
        SelectActivity list = start(SelectActivity.class);
        list.findViewById(idOf("select2_" + slot)).performClick();
        return next(list, MainActivity.class);
    }

    static SettingActivity settings(int slot) {
        MainActivity main = control(slot);
        main.findViewById(R.id.tanzimat_BTN).performClick();
        return next(main, SettingActivity.class);
    }

    static MoresettingActivity moreSettings(int slot) {
        SettingActivity setting = settings(slot);
        setting.findViewById(R.id.moreSetting_BTN).performClick();
        return next(setting, MoresettingActivity.class);
    }

    static int idOf(String name) {
        Context context = RuntimeEnvironment.getApplication();
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    /** A touch down and up, as the touch-driven relay and call buttons expect. */
    static void press(View button) {
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last SMS as "recipient:text", or null when none was sent. */
    static String lastSms() {
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        return sms == null ? null : sms.getDestinationAddress() + ":" + sms.getText();
    }

    /** Takes both permissions back, as on a first launch. */
    static void denyPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.SEND_SMS, Manifest.permission.CALL_PHONE);
    }

    /** The permissions of the screen's last request; a later request would drop an earlier pending one. */
    static String askedPermissions(Activity screen) {
        return String.join(",", shadowOf(screen).getLastRequestedPermission().requestedPermissions);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Presses a button of the latest dialog, the positive one for yes. */
    static void answer(int which) {
        dialog().getButton(which).performClick();
        idle();
    }
}
