/*
 * Shows a consent screen with two checkboxes that must be ticked before the main screen opens.
 * Agreeing with both boxes ticked stores the acceptance flag in app preferences, opens
 * MainWithDrawerActivity and finishes this task's activities. Otherwise a toast asks the user to
 * check the terms. The terms link opens an in-app screen, and the privacy link opens in an
 * external viewer.
 */
package com.gardevik.androidbootstrap.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardevik.androidbootstrap.BaseApplication;
import com.gardevik.androidbootstrap.R;
import com.gardevik.androidbootstrap.utils.AppPreferences;

public class PolicyActivity extends BaseActivity {
    CheckBox chk1, chk2;
    TextView tvTerms, tvPrivacy;
    ConstraintLayout btnAgree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);

        chk1 = findViewById(R.id.checkBox1);
        chk2 = findViewById(R.id.checkBox2);
        tvTerms = findViewById(R.id.tvTermsLink);
        tvPrivacy = findViewById(R.id.tvPrivacyLink);
        btnAgree = findViewById(R.id.btnStart);

        btnAgree.setOnClickListener(view -> {
            // Both boxes must be ticked; one alone falls through to the toast and nothing is
            // saved.
            if (chk1.isChecked() && chk2.isChecked()) {
                BaseApplication.getApp().appPreference.put(AppPreferences.Key.Is_Term_Accepted, true);
                startActivity(new Intent(this, MainWithDrawerActivity.class));
                // Finishing the whole affinity stack keeps Back from returning to this screen or
                // to anything opened before it.
                finishAffinity();
            } else {
                Toast.makeText(this, R.string.check_terms_and_conditions, Toast.LENGTH_SHORT).show();
            }
        });

        tvTerms.setOnClickListener(view -> {
            startActivity(new Intent(this, LinkViewActivity.class));
        });

        tvPrivacy.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy-host.example/apps/privacy_policy_1.html"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
    }
}
