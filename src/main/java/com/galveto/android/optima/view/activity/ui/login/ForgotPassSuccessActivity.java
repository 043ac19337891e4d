/*
 * Displays a fixed layout whose exits each start a fresh task. onCreate applies the Colorful
 * theme, inflates the layout and finds the views, then hides the toolbar's profile icon. It then
 * registers this activity as click listener for the return button, the toolbar back icon and the
 * not-got-email text. The return button and the toolbar back icon both restart MainActivity in a
 * cleared task, while the system back press restarts LoginActivity the same way. Each lifecycle
 * step is reported to the monitoring Callback before the superclass call.
 */
package com.galveto.android.optima.view.activity.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dynatrace.android.callback.Callback;
import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.R;

import io.multimoon.colorful.BaseTheme;
import io.multimoon.colorful.ColorfulKt;

public class ForgotPassSuccessActivity extends AppCompatActivity implements View.OnClickListener {

    protected TextView mTxtUnameRecover;
    protected TextView mTxtEmailCheck;
    protected TextView mTxtNotGetEmail;
    private Button mBtnReturnLogin;
    private ImageView imgToolBarBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        ColorfulKt.Colorful().apply(this, true, BaseTheme.THEME_MATERIAL);
        setContentView(R.layout.activity_forgot_pass_success);
        initView();
        setOnClickListner();
    }

    private void initView() {
        mTxtUnameRecover = findViewById(R.id.txtvw_username_recover);
        mTxtEmailCheck = findViewById(R.id.txtvw_check_email);
        mTxtNotGetEmail = findViewById(R.id.txtvw_notget_email);
        mBtnReturnLogin = findViewById(R.id.btn_return);
        imgToolBarBack = (ImageView) findViewById(R.id.img_toolbar_back);
        // The profile icon is looked up only to hide it and gets no listener.
        ImageView imgToolBarProfile = (ImageView) findViewById(R.id.img_toolbar_profile);
        imgToolBarProfile.setVisibility(View.GONE);
    }

    private void setOnClickListner() {
        mBtnReturnLogin.setOnClickListener(this);
        imgToolBarBack.setOnClickListener(this);
        mTxtNotGetEmail.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Callback.onClick_ENTER(view);
        try {
            if (view.getId() == R.id.btn_return) {
                Intent intent = new Intent(this, MainActivity.class);
                // CLEAR_TASK takes effect only together with NEW_TASK; the pair removes every
                // activity in the task, so back from MainActivity does not return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
            // A separate if rather than else-if; since a view has one id, at most one branch runs.
            if (view.getId() == R.id.img_toolbar_back) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        } finally {
            Callback.onClick_EXIT();
        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first. Unlike the two buttons, which open MainActivity,
        // system back opens LoginActivity in a cleared task.
        super.onBackPressed();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        Callback.onPause(this);
        super.onPause();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        Callback.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    protected void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        Callback.onResume(this);
        super.onResume();
    }

    @Override
    protected void onStart() {
        Callback.onStart(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        Callback.onStop(this);
        super.onStop();
    }
}
