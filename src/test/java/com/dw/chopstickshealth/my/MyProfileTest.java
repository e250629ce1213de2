/*
 * Drives the profile side of the 我的 tab end to end under Robolectric against the fresh backend the
 * base class starts for each test. Each test logs a resident in, moves from screen to screen by
 * starting the intent the previous screen launched, and hands results back with returnTo. It then
 * checks the visible text and toasts as well as the rows the server stored. ID-card scans work by
 * putting a card's JSON into the OCR.RESULT_PROPERTY system property before the scan is triggered,
 * and the @After hook clears it again.
 */
package com.dw.chopstickshealth.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.allen.library.SuperTextView;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.TestBackend;
import com.dw.chopstickshealth.bean.FamilyBean;
import com.dw.chopstickshealth.ui.MainActivity;
import com.dw.chopstickshealth.ui.my.EditPersonalInfoActivity;
import com.dw.chopstickshealth.ui.my.UserInfoActivity;
import com.dw.chopstickshealth.ui.my.address.AddressMangeActivity;
import com.dw.chopstickshealth.ui.my.auth.AuthenticationActivity;
import com.dw.chopstickshealth.ui.my.auth.SelectDicisionsActivity;
import com.dw.chopstickshealth.ui.my.family.AddFamilyActivity;
import com.dw.chopstickshealth.ui.my.family.FamilyActivity;
import com.dw.chopstickshealth.ui.my.family.SocialRelationshipActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile, real-name authentication, family members and the addresses. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileTest extends MyAreaTest {

    /**
     * System properties are JVM-wide, so a card left here by scan or by the family test would be
     * read by a later test's scan; clearing it means each test reads only the card it sets itself.
     */
    @After
    public void noCard() {
        System.clearProperty(OCR.RESULT_PROPERTY);
    }

    @Test
    public void m1_profile_nicknameAndAvatarAreSaved() throws Exception {
        resident("13900000001");
        MainActivity main = mine();
        click(main, R.id.my_iv_userHead);
        UserInfoActivity info = follow(main, UserInfoActivity.class);
        SuperTextView nick = info.findViewById(R.id.userInfo_stv_nickName);
        // The nickname is loaded from the backend after the screen starts, so the test waits
        // instead of asserting; it first shows 赵六, the name resident() logged in with.
        TestBackend.await(() -> "赵六".equals(nick.getRightString()));
        assertEquals("13900000001", ((SuperTextView) info.findViewById(R.id.userInfo_stv_phone)).getRightString());
        click(info, R.id.userInfo_stv_nickName);
        // The nickname row starts the editor for a result; this intent is used both to start the
        // editor and, at the returnTo below, to route the editor's result back to info.
        ShadowActivity.IntentForResult toEdit = shadowOf(info).getNextStartedActivityForResult();
        EditPersonalInfoActivity edit = start(EditPersonalInfoActivity.class, toEdit.intent);
        set(edit, R.id.editPersonal_edit, "小赵");
        menu(edit, R.id.editPersonal_titleBar, "保存");
        awaitToast("修改昵称成功");
        returnTo(info, toEdit.intent, edit);
        // The new nickname shows on the same screen from the returned result alone, before any
        // reload.
        assertEquals("小赵", nick.getRightString());
        assertEquals("小赵", server.all("users").get(0).get("user_name").getAsString());
        // A second profile screen reloads from the server, showing the saved nickname while the
        // real name stays 赵六, so the two are separate fields.
        UserInfoActivity again = start(UserInfoActivity.class, new Intent(info, UserInfoActivity.class));
        TestBackend.await(() -> "小赵".equals(((SuperTextView) again.findViewById(R.id.userInfo_stv_nickName)).getRightString()));
        assertEquals("赵六", ((SuperTextView) again.findViewById(R.id.userInfo_stv_realName)).getRightString());

        click(info, R.id.userInfo_iv_head);
        ShadowActivity.IntentForResult gallery = shadowOf(info).getNextStartedActivityForResult();
        // No gallery is opened; the test writes a 50x50 PNG into the cache and returns its file
        // URI as the picked image.
        File img = new File(info.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(img)) {
            Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        awaitToast("修改头像成功");
        // Only the stored path is checked, by its "_files/" part, since the upload's full name is
        // chosen by the server.
        assertTrue(server.all("users").get(0).get("avatar").getAsString().contains("_files/"));
    }

    /** A resident with no ID card yet, at the start-up prompt's real-name screen. */
    private AuthenticationActivity authentication(String phone) {
        // With an empty name and ID card, the main screen's start-up dialog contains 需实名认证, and
        // confirming it starts the real-name screen for a result.
        TestBackend.loggedIn(phone, "", "", "500108000000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        TestBackend.await(() -> dialogText().contains("需实名认证"));
        confirm();
        ShadowActivity.IntentForResult toAuth = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(AuthenticationActivity.class.getName(), toAuth.intent.getComponent().getClassName());
        return start(AuthenticationActivity.class, toAuth.intent);
    }

    @Test
    public void m2_fastRealName_refusesEmptyFields() {
        AuthenticationActivity auth = authentication("13900000002");
        // The first item of the list dialog the real-name screen shows opens the fast form;
        // pick(1) in the next test opens the full form instead.
        pick(0);
        TestBackend.await(() -> auth.findViewById(R.id.ll_fast_authention).getVisibility() == View.VISIBLE);
        click(auth, R.id.auth_btn_submit);
        assertEquals("请输入身份证号码", toast());
        set(auth, R.id.et_idcard, "500108198505051235");
        set(auth, R.id.et_phone, "");
        click(auth, R.id.auth_btn_submit);
        assertEquals("请输入手机号", toast());
        set(auth, R.id.et_phone, "13900000002");
        click(auth, R.id.auth_btn_submit);
        awaitToast("提交认证成功");
        assertEquals("500108198505051235", server.all("users").get(0).get("icard").getAsString());
        assertEquals("1", server.all("users").get(0).get("verified").getAsString());
        // The app's own verified flag changes only after it refreshes the user, so the test waits
        // for it.
        TestBackend.await(() -> App.getInstance().isVerified() == 1);
    }

    /** Scans one side of the ID card with the OCR stand-in reading the given card. */
    private static void scan(AuthenticationActivity auth, int button, String card) {
        // scan sets the card JSON, taps the scan button, starts the CameraActivity it launched for
        // a result, and hands that screen's result back to auth.
        System.setProperty(OCR.RESULT_PROPERTY, card);
        click(auth, button);
        ShadowActivity.IntentForResult camera = shadowOf(auth).getNextStartedActivityForResult();
        returnTo(auth, camera.intent, start(CameraActivity.class, camera.intent));
    }

    /**
     * FRONT and BACK are card JSON templates; the %s takes the ID number or the expiry date.
     */
    private static final String FRONT = "{\"name\":\"钱九\",\"gender\":\"男\",\"ethnic\":\"回\",\"birthday\":\"19900101\","
            + "\"address\":\"重庆市沙坪坝区小龙坎街道1号\",\"idNumber\":\"%s\"}";
    private static final String BACK = "{\"signDate\":\"20200101\",\"expiryDate\":\"%s\",\"issueAuthority\":\"沙坪坝分局\"}";

    @Test
    public void m2_fullRealName_checksTheCardTheAreaAndTheAgreement() {
        AuthenticationActivity auth = authentication("13900000032");
        pick(1);
        assertEquals(View.VISIBLE, auth.findViewById(R.id.ll_authention).getVisibility());
        menu(auth, R.id.auth_titleBar, "提交");
        assertEquals("请扫描身份证人像面", toast());

        // The card ending in 2 is refused with a re-scan toast, and its number never reaches the
        // card field.
        scan(auth, R.id.auth_btn_submit_zheng, String.format(FRONT, "500106199001011232"));
        TestBackend.await(() -> "请重新扫描身份证人像面".equals(toast()));
        assertNotEquals("500106199001011232", text(auth, R.id.auth_tv_cardNumber));
        // A front side holding only a name counts as a failed reading.
        scan(auth, R.id.auth_btn_submit_zheng, "{\"name\":\"钱九\"}");
        TestBackend.await(() -> "识别失败，请重试！".equals(toast()));
        scan(auth, R.id.auth_btn_submit_zheng, String.format(FRONT, "500106199001011231"));
        TestBackend.await(() -> "500106199001011231".equals(text(auth, R.id.auth_tv_cardNumber)));
        // The birthday 19900101 is shown as 1990/01/01.
        assertEquals("1990/01/01", text(auth, R.id.auth_tv_cardBirthday));

        // An expiry of 长期 is refused for the back side, while 20400101 shows as the range
        // 2020.01.01-2040.01.01 built from signDate and expiryDate.
        scan(auth, R.id.auth_btn_submit_fan, String.format(BACK, "长期"));
        TestBackend.await(() -> "识别失败，请重试！".equals(toast()));
        assertFalse(text(auth, R.id.auth_tv_cardTime).contains("2020.01.01"));
        scan(auth, R.id.auth_btn_submit_fan, String.format(BACK, "20400101"));
        TestBackend.await(() -> "2020.01.01-2040.01.01".equals(text(auth, R.id.auth_tv_cardTime)));

        click(auth, R.id.addAddress_tv_area);
        ShadowActivity.IntentForResult toPicker = shadowOf(auth).getNextStartedActivityForResult();
        SelectDicisionsActivity picker = start(SelectDicisionsActivity.class, toPicker.intent);
        List<String> path = Arrays.asList("重庆市", "市辖区", "沙坪坝区", "小龙坎街道", "小龙坎社区");
        EasyRecyclerView areas = picker.findViewById(R.id.divisions_easyRecyclerView);
        // Each round waits for rows, taps the one whose text (with the | separators removed) is on
        // the path, then waits until the picker has set result 1024 or the tapped text has left
        // the list. If no row matches, the list stays the same and the cap of 6 rounds ends the
        // loop.
        for (int level = 0; level < 6 && shadowOf(picker).getResultCode() != 1024; level++) {
            RecyclerView rows = rows(areas, 1);
            for (int i = 0; i < rows.getChildCount(); i++) {
                String row = all(rows.getChildAt(i));
                if (path.contains(row.replace("|", ""))) {
                    rows.getChildAt(i).performClick();
                    TestBackend.await(() -> shadowOf(picker).getResultCode() == 1024 || !all(laidOut(areas.getRecyclerView())).contains(row));
                    break;
                }
            }
        }
        returnTo(auth, toPicker.intent, picker);
        // The last level picked, the neighbourhood, is what the real-name screen shows in its
        // neighbourhood field.
        assertEquals("小龙坎社区", text(auth, R.id.addAddress_tv_neigh));
        set(auth, R.id.addAddress_tv_address, "小龙坎正街2号");
        set(auth, R.id.addAddress_tv_household_address, "小龙坎街道1号");

        ((CheckBox) auth.findViewById(R.id.auth_cb_agreement)).setChecked(false);
        // The pause keeps this tap from falling within a second of the earlier submit, where it
        // would be ignored and the toast check would read an older toast.
        quickClickGuard();
        menu(auth, R.id.auth_titleBar, "提交");
        assertEquals("请阅读并同意实名认证相关协议", toast());
        ((CheckBox) auth.findViewById(R.id.auth_cb_agreement)).setChecked(true);
        quickClickGuard();
        menu(auth, R.id.auth_titleBar, "提交");
        awaitToast("提交认证成功");
        // A full submission stores the card in the authentications table and also marks the user
        // verified.
        assertEquals("500106199001011231", server.all("authentications").get(0).get("id_card").getAsString());
        assertEquals("1", server.all("users").get(0).get("verified").getAsString());
        TestBackend.await(() -> App.getInstance().isVerified() == 1);
        UserInfoActivity info = start(UserInfoActivity.class, new Intent());
        TestBackend.await(() -> "钱九".equals(((SuperTextView) info.findViewById(R.id.userInfo_stv_realName)).getRightString()));
        // The ethnic group read as 回 is shown in the profile as 回族.
        assertEquals("回族", ((SuperTextView) info.findViewById(R.id.userInfo_stv_nation)).getRightString());
    }

    /** The title-bar submit ignores a second tap within a second. */
    private static void quickClickGuard() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            // The interrupt flag is set again rather than dropped, so the runner can still see it.
            Thread.currentThread().interrupt();
        }
    }

    @Test
    public void m3_family_addWithRelationPickScanAndSwitch() throws Exception {
        resident("13900000003");
        MainActivity main = mine();
        click(main, R.id.my_tv_myFamily);
        FamilyActivity family = follow(main, FamilyActivity.class);
        click(family, R.id.family_btn_add);
        ShadowActivity.IntentForResult toAdd = shadowOf(family).getNextStartedActivityForResult();
        AddFamilyActivity add = start(AddFamilyActivity.class, toAdd.intent);
        menu(add, R.id.addFamily_titleBar, "提交");
        // The relation is checked before anything else on submit.
        assertEquals("请选择与您的关系", toast());
        click(add, R.id.addFamily_linear_relation);
        ShadowActivity.IntentForResult toRelation = shadowOf(add).getNextStartedActivityForResult();
        SocialRelationshipActivity relation = start(SocialRelationshipActivity.class, toRelation.intent);
        // The test waits for at least three relation rows and taps the third, which the form then
        // shows as 父母.
        rows(relation.findViewById(R.id.easyRecyclerView), 3).getChildAt(2).performClick();
        returnTo(add, toRelation.intent, relation);
        assertEquals("父母", text(add, R.id.addFamily_tv_relation));
        set(add, R.id.addFamily_et_cardNumber, "500101196001011231");
        // The toast follows from setting the text alone, with no submit, so this ID number is
        // checked as it is typed.
        assertEquals("请输入正确的身份证号", toast());
        // Unlike the real-name screen, the scan here starts a screen the test answers itself with
        // a 160x90 PNG file, while the property supplies the name and ID number read from it.
        System.setProperty(OCR.RESULT_PROPERTY, "{\"name\":\"赵老\",\"gender\":\"男\",\"idNumber\":\"500101196001011236\"}");
        click(add, R.id.addFamily_tv_scanCard);
        File card = new File(add.getCacheDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(card)) {
            Bitmap.createBitmap(160, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(card)));
        // The button's label changes to 重新扫描身份证 once a reading has filled the form.
        TestBackend.await(() -> "重新扫描身份证".equals(text(add, R.id.addFamily_tv_scanCard)));
        assertEquals("赵老", text(add, R.id.addFamily_et_name));
        assertEquals("500101196001011236", text(add, R.id.addFamily_et_cardNumber));
        menu(add, R.id.addFamily_titleBar, "提交");
        TestBackend.await(() -> shadowOf(add).getResultCode() == 1024);
        assertEquals("信息已提交，平台审核中", toast());
        assertEquals("500101196001011236", server.all("family").get(0).get("member_id_card").getAsString());
        // Returning the add screen's result lets the family list reload, so the new member is
        // there for the switch below.
        returnTo(family, toAdd.intent, add);

        // With type 5555 the family screen acts as a picker: tapping a member finishes it with
        // 1024 and the member's row as the "family" extra.
        FamilyActivity picker = start(FamilyActivity.class, new Intent().putExtra("type", 5555));
        View member = row(rows(picker.findViewById(R.id.easyRecyclerView), 1), "赵老");
        member.performClick();
        assertEquals(1024, shadowOf(picker).getResultCode());
        assertEquals("赵老", ((FamilyBean.RowDataBean) shadowOf(picker).getResultIntent().getSerializableExtra("family")).getMember_name());

        View own = row(rows(family.findViewById(R.id.easyRecyclerView), 1), "赵老");
        own.findViewById(R.id.item_family_btn_change).performClick();
        awaitToast("切换家庭成员成功");
        // After the switch, the app's current user carries the member's ID card.
        assertEquals("500101196001011236", App.getInstance().getUser_2().getIcard());
    }

    /**
     * row searches only the children laid out so far and returns the first whose text contains the
     * given string; if none does, it fails the test.
     */
    private static View row(RecyclerView rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (all(rows.getChildAt(i)).contains(text)) return rows.getChildAt(i);
        }
        throw new AssertionError("no row with " + text);
    }

    @Test
    public void addresses_addFromProfileThenPickForAVisit() {
        resident("13900000020");
        UserInfoActivity info = start(UserInfoActivity.class, new Intent());
        click(info, R.id.userInfo_stv_address);
        AddressMangeActivity addresses = follow(info, AddressMangeActivity.class);
        // 添加 opens the form, and a save with only the name is refused for the missing phone.
        menu(addresses, R.id.address_titleBar, "添加");
        set(addresses, R.id.address_et_name, "赵六");
        click(addresses, R.id.address_btn_save);
        assertEquals("请输入联系电话", toast());
        set(addresses, R.id.address_et_phone, "13900000020");
        set(addresses, R.id.address_et_area, "重庆市南岸区");
        set(addresses, R.id.address_et_address, "南坪东路1号");
        click(addresses, R.id.address_btn_save);
        awaitToast("保存成功");
        assertTrue(all(rows(addresses.findViewById(R.id.address_easyRecyclerView), 1).getChildAt(0)).contains("南坪东路1号"));
        assertEquals("13900000020", server.all("addresses").get(0).get("phone").getAsString());

        // With type 1234 the address screen acts as a picker: tapping an address finishes it with
        // 1024 and an "address" extra.
        AddressMangeActivity pick = start(AddressMangeActivity.class, new Intent().putExtra("type", 1234));
        rows(pick.findViewById(R.id.address_easyRecyclerView), 1).getChildAt(0).performClick();
        assertEquals(1024, shadowOf(pick).getResultCode());
        assertTrue(shadowOf(pick).getResultIntent().hasExtra("address"));
    }
}
