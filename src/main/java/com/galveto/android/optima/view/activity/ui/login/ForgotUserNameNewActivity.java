/*
 * Runs the forgot-username flow in one container, swapping ForgotUserNameNewFragment and
 * SecurityQuestionsFragment through showFragment. showFragment puts every step on the fragment
 * back stack. The toolbar back icon and hardware back both go to backstackFragmentNew, which
 * closes the activity at the first step and otherwise pops one step. A back-stack listener, added
 * on the first back press, sends a cancel analytics event for the fragment that becomes current.
 * Lifecycle overrides report to the Dynatrace Callback before calling the superclass.
 */
package com.galveto.android.optima.view.activity.ui.login;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dynatrace.android.callback.Callback;
import com.galveto.android.optima.OptimaApplication;
import com.galveto.android.optima.R;
import com.galveto.android.optima.view.fragment.ForgotUserNameNewFragment;
import com.galveto.android.optima.view.fragment.SecurityQuestionsFragment;

import io.multimoon.colorful.BaseTheme;
import io.multimoon.colorful.ColorfulKt;

public class ForgotUserNameNewActivity extends AppCompatActivity {
    @BindView(R.id.fl_forgot_username_container)
    FrameLayout mForGotUserNameContainer;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.img_toolbar_back)
    ImageView mToolBarImageBack;
    @BindView(R.id.img_toolbar_profile)
    ImageView imgProfile;

    @BindView(R.id.txt_toolbar_title)
    TextView mTxtTitle;

    Unbinder unbinder;

    /**
     * Makes sure the back-stack listener is added only once, however many times back is pressed.
     */
    private boolean mBackStackListenerAdded;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        ColorfulKt.Colorful().apply(this, true, BaseTheme.THEME_MATERIAL);
        setContentView(R.layout.activity_forgot_username_new);
        unbinder = ButterKnife.bind(this);
        // Must follow binding because showFragment writes to mTxtTitle. A recreated activity
        // already has its fragments back.
        if (savedInstanceState == null)
            showFragment(new ForgotUserNameNewFragment());

        // Runs on every create, including after recreation, so the title is set even when no
        // fragment transaction happens.
        mTxtTitle.setText(R.string.forgot_username_title);
    }

    public void showFragment(Fragment fragment) {

        // Both known fragments set the same title; any other fragment leaves the current title as
        // it is.
        if (fragment instanceof ForgotUserNameNewFragment) {
            mTxtTitle.setText(R.string.forgot_username_title);

        } else if (fragment instanceof SecurityQuestionsFragment){
            mTxtTitle.setText(R.string.forgot_username_title);

        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.isAddToBackStackAllowed();
        // Uses the simple class name as the tag; the back-stack listener identifies fragments by
        // that same name, read from their class.
        transaction.replace(R.id.fl_forgot_username_container, fragment, fragment.getClass().getSimpleName());
        // Every step, the first one included, goes on the back stack, which is why
        // backstackFragmentNew reads a count of 1 as the first step.
        transaction.addToBackStack(null);
        // commitAllowingStateLoss lets the change go through even after state has been saved, but
        // the change can be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    @OnClick(R.id.img_toolbar_back)
    public void onBackImagePressed() {
        backstackFragmentNew();
    }

    @Override
    public void onBackPressed() {
        // Follows the same path as the toolbar back icon.
        backstackFragmentNew();
    }

    protected void backstackFragmentNew() {

        if (!mBackStackListenerAdded) {
        mBackStackListenerAdded = true;
        // Registered before the pop below, so the listener already sees the first pop.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {

            Fragment cuurentFrag = getSupportFragmentManager()
                    .findFragmentById(R.id.fl_forgot_username_container);
            if (cuurentFrag != null) {
                String fragName = cuurentFrag.getClass().getSimpleName();
                // Example: with the questions step on top (count 2), back pops to
                // ForgotUserNameNewFragment, which becomes current, so cancelStep1ForgotUsername
                // is sent.
                if (fragName.equals("ForgotUserNameNewFragment")) {
                    OptimaApplication.sendevent("cancelStep1ForgotUsername", new Bundle());
                } else if (fragName.equalsIgnoreCase("SecurityQuestionsFragment")){
                    mTxtTitle.setText(R.string.forgot_username_title);
                    OptimaApplication.sendevent("cancelStep2ForgotUsername", null);
                }

            }

        });
        }

        // A count of 1 means only the first step is left; finishing here avoids popping it and
        // leaving an empty container.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            // Pops the top step through the default back handling, and the listener reacts once
            // the change is applied.
            super.onBackPressed();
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
