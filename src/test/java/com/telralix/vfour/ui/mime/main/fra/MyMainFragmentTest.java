/*
 * Follows the links into UserPrivacyOrAgreementActivity from two places, the launcher's consent
 * dialog and the My tab of MainActivity, and then the other My-tab rows. Each click is traced
 * through shadowOf(...).getNextStartedActivity. open() asserts the target class and then builds
 * that activity from the captured intent, so its text can be read. myTab marks privacy as accepted
 * before building MainActivity, and the last step withdraws that consent and shows that a new
 * launcher asks again.
 */
package com.telralix.vfour.ui.mime.main.fra;

import static com.telralix.vfour.TestViews.clickText;
import static com.telralix.vfour.TestViews.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import cn.wpfsxys.msfbxd.R;

import com.telralix.vfour.common.App;
import com.telralix.vfour.ui.mime.launcher.LauncherActivity;
import com.telralix.vfour.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.privacy.PermissionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The consent dialog's links and the My tab rows open the agreement / privacy pages with the
 * names given; the recommendation switch, about, feedback and withdrawing the consent.
 */
@RunWith(RobolectricTestRunner.class)
public class MyMainFragmentTest {

    @Test
    public void linksOpenAgreementAndPrivacyPages() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        idle();
        TextView tv = ShadowDialog.getLatestDialog().findViewById(R.id.tv_permissions_content);
        // The consent text carries its links as ClickableSpans in text order; index 0 is used as
        // the agreement link and index 1 as the privacy link.
        ClickableSpan[] links = ((Spanned) tv.getText()).getSpans(0, tv.length(), ClickableSpan.class);
        // Calling onClick directly skips touch handling, so the span alone must start the page
        // from the launcher.
        checkPages(launcher, () -> links[0].onClick(tv), () -> links[1].onClick(tv));

        MainActivity main = myTab();
        // The same checks run on the My tab rows, so both entry points have to produce the same
        // page contents.
        checkPages(main, () -> click(main, R.id.ll_mine_tiaokuan), () -> click(main, R.id.ll_mine_yinsi));
    }

    @Test
    public void switchAboutFeedbackAndWithdrawConsent() {
        MainActivity main = myTab();
        Switch gxh = main.findViewById(R.id.st_gxh);
        // The recommendation switch starts checked; after one click a freshly built MainActivity
        // must show it unchecked, so the choice outlives the view that changed it.
        assertTrue(gxh.isChecked());
        gxh.performClick();
        assertFalse(((Switch) myTab().findViewById(R.id.st_gxh)).isChecked());

        click(main, R.id.ll_mine_about_us);
        Activity about = open(main, AboutActivity.class);
        assertEquals("神仙视频制作", text(about, R.id.tv_about_name));
        assertEquals("版本号：V1.0", text(about, R.id.tv_about_version));

        click(main, R.id.ll_mine_message);
        Activity feedback = open(main, FeedbackActivity.class);
        clickText(feedback.getWindow().getDecorView(), "提交");
        // An empty submit only shows a toast and keeps the page open; non-empty text finishes the
        // page and is stored under KEY_FEEDBACK in the PREFS file.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("画面卡顿");
        clickText(feedback.getWindow().getDecorView(), "提交");
        assertTrue(feedback.isFinishing());
        assertEquals("画面卡顿", feedback.getSharedPreferences(FeedbackActivity.PREFS, Activity.MODE_PRIVATE)
                .getString(FeedbackActivity.KEY_FEEDBACK, null));

        click(main, R.id.ll_yinsi_setting);
        // Closing the first settings dialog with its close label must leave consent granted; only
        // the withdraw button, on a second opening, revokes it.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "关闭");
        assertTrue(PermissionUtils.isGranted(main));
        click(main, R.id.ll_yinsi_setting);
        Dialog settings = ShadowDialog.getLatestDialog();
        clickText(settings.getWindow().getDecorView(), "撤回隐私授权");
        assertFalse(settings.isShowing());
        // The reset means getLatestDialog below can only see a dialog created by the new launcher,
        // which proves that withdrawing brought the consent dialog back.
        ShadowDialog.reset();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Opens the agreement and then the privacy page from {@code from} and checks what they show. */
    private static void checkPages(Activity from, Runnable agreement, Runnable privacy) {
        // Each page() call takes the started intent right after its own click, so the agreement
        // intent can never be read as the privacy one.
        agreement.run();
        String a = page(from);
        privacy.run();
        String p = page(from);
        // The agreement must not mention the channel at all, while the privacy page must name it
        // after 渠道： and include App.privacyPolicyUrl; the rendered text is passed as the assertion
        // message.
        assertTrue(a, a.startsWith("用户协议") && a.contains("示例工作室") && a.contains("神仙视频制作")
                && !a.contains(App.channel));
        assertTrue(p, p.startsWith("隐私政策") && p.contains("示例工作室") && p.contains("神仙视频制作")
                && p.contains("渠道：" + App.channel) && p.contains(App.privacyPolicyUrl));
    }

    private static String page(Activity from) {
        Activity page = open(from, UserPrivacyOrAgreementActivity.class);
        // Title and body are joined into one string, so startsWith checks the title and contains
        // searches both parts.
        return text(page, R.id.tv_title) + text(page, R.id.tv_agreement_content);
    }

    private static MainActivity myTab() {
        // Accepts privacy first, then switches to the My tab by checking rb_my; the second idle
        // lets that page come up before callers look up its rows.
        PermissionUtils.setPrivacyAccepted(RuntimeEnvironment.getApplication(), true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((RadioButton) main.findViewById(R.id.rb_my)).setChecked(true);
        idle();
        return main;
    }

    private static Activity open(Activity from, Class<? extends Activity> type) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start;
        // when nothing was started it returns null, and the next line then fails with a
        // NullPointerException rather than an assertion.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and visible, so the target's views are
        // filled in by the time it is returned.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
