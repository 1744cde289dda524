/*
 * Stand-in for com.xiaowu.privacyagreement.AreementActivity of the xiaowu privacy-agreement library
 * (not served): shows the privacy policy (type 0) or the service agreement (type 1), whose texts
 * are the app's strings in res/values/privacy_strings.xml.
 */
package com.xiaowu.privacyagreement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.xiaowu.privacyagreement.databinding.ActivityAreementBinding;

public class AreementActivity extends AppCompatActivity {
    private static final String TYPE = "type";

    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, AreementActivity.class);
        intent.putExtra(TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAreementBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_areement);
        if (getIntent().getIntExtra(TYPE, 0) == 0) {
            binding.textAreementTitle.setText(R.string.privacy_policy_title);
            binding.textAreementContent.setText(R.string.privacy_policy_content);
        } else {
            binding.textAreementTitle.setText(R.string.service_agreement_title);
            binding.textAreementContent.setText(R.string.service_agreement_content);
        }
        binding.btnAreementBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
