package com.britenia.aiyu.anchorfam;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.britenia.aiyu.SignedInApp;
import com.britenia.aiyu.act.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnchorFamExploreTest {
    static void dump(View v, String ind) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) System.out.println(ind + v.getClass().getSimpleName() + " " + ((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }

    @Test
    public void explore() {
        SignedInApp.signIn();
        Class<?>[] cs = {AnchorAuthExpActivity.class, AnchorAuthActivity.class, VerifyIdentActivity.class, AuthPhotoActivity.class, AuthVideoActivity.class,
                AnchorPhoneAuthActivity.class, AuthSocialAccountActivity.class, AnchorWorkActivity.class, InvitationAwardAct.class, InvitationRulerAct.class,
                InvitationCrashAct.class, InvitationDetailsAct.class, InvitationListAct.class, FamilyHomeActivity.class, FamilyInFoActivity.class,
                FamilyInstructionsAct.class, FamilyInvitationAct.class, FamilyAchorManageAct.class, FamilyGashGetAct.class, FamilyDivideRulesAct.class, FamilyFlowingAct.class};
        for (Class<?> c : cs) {
            System.out.println("=== " + c.getSimpleName());
            try {
                Activity a = SignedInApp.launch((Class<Activity>) c);
                SignedInApp.idle();
                dump(a.getWindow().getDecorView(), "");
            } catch (Throwable t) {
                t.printStackTrace(System.out);
            }
        }
    }
}
