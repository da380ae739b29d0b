/*
 * Shows a full-screen notice over the current activity's content saying an account deletion
 * request was submitted, then ends the app's process when the user taps confirm. The activity
 * comes from the reference held in AdVideoHelper.mainActivity, and all view work is posted to the
 * UI thread because views may only be touched there.
 */
package com.valrera.android.sdk.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrera.android.sdk.R;
import com.valrera.android.sdk.mediation.AdVideoHelper;

public class UnRegisterView {
    public static void showUnRegisterView(){
        try{
            final Activity activity = AdVideoHelper.mainActivity != null ? AdVideoHelper.mainActivity.get() : null;
            // If the reference is unset or yields null, nothing is shown and no process is killed.
            if(activity == null){
                return;
            }
            activity.runOnUiThread(() -> {
                FrameLayout contentView = activity.findViewById(android.R.id.content);
                final View dialogView = LayoutInflater.from(activity).inflate(R.layout.hylft_unregister_view, null);

                final TextView messageView = dialogView.findViewById(R.id.tv_content);
                messageView.setText("您发起的'注销账号'已提交申请，官方会在3个工作日内完成对您的账号注销工作。");

                final Button okButton = dialogView.findViewById(R.id.bt_confirm);
                okButton.setOnClickListener(v -> {
                    contentView.removeView(dialogView);
                    // This ends the whole app process, not just this activity, so nothing after
                    // the confirm tap runs.
                    android.os.Process.killProcess(android.os.Process.myPid());
                });

                //阻止点击透传
                LinearLayout popupLinearLayout = dialogView.findViewById(R.id.ll_popup);
                popupLinearLayout.setOnClickListener(v -> {});

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Matching the parent on both axes makes the overlay cover the entire content area
                // rather than sitting as a small panel.
                contentView.addView(dialogView, layoutParams);
            });
        }catch (Exception ignored){
        }
    }
}
