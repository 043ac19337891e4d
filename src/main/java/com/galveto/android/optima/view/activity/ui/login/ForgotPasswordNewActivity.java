/*
 * Presents a username field and a submit button, and opens ForgotPassSuccessActivity when submit
 * is tapped with a non-empty username. onCreate inflates the layout, initView then looks up both
 * views, and setOnClickListner registers this activity as the button's listener, so these calls
 * must run in that order. Lifecycle overrides report to the Dynatrace Callback before calling the
 * superclass.
 */
package com.galveto.android.optima.view.activity.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.dynatrace.android.callback.Callback;
import com.galveto.android.optima.R;

import io.multimoon.colorful.BaseTheme;
import io.multimoon.colorful.ColorfulKt;

public class ForgotPasswordNewActivity extends AppCompatActivity implements View.OnClickListener {


    private EditText mEdtUsername;
    private Button mBtnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        ColorfulKt.Colorful().apply(this, true, BaseTheme.THEME_MATERIAL);
        setContentView(R.layout.activity_forgot_password);
        this.initView();
        this.setOnClickListner();
    }

    private void initView() {
        this.mEdtUsername = (EditText)this.findViewById(R.id.edt_user_name);
        // Plain findViewById lookups: if the layout lacks these ids, the fields stay null and
        // setOnClickListner fails.
        this.mBtnSubmit = (Button)this.findViewById(R.id.btn_submit);
    }

    private void setOnClickListner() {
        this.mBtnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Callback.onClick_ENTER(v);
        try {
            // Only a fully empty field blocks navigation, so input made of spaces passes. This
            // screen is not finished, so it stays under the new one.
            if (v.getId() == R.id.btn_submit && !this.mEdtUsername.getText().toString().equalsIgnoreCase("")) {
                this.startActivity(new Intent(this, ForgotPassSuccessActivity.class));
            }
            // onClick_EXIT runs on both the normal path and the exception path, keeping the
            // Dynatrace enter/exit calls paired before the error is rethrown.
            Callback.onClick_EXIT();
        } catch (Throwable e) {
            Callback.onClick_EXIT();
            throw e;
        }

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
