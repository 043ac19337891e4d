/*
 * Hosts sign-up step 4 in a single fragment container, starting with SecurityQuestionsFragment,
 * which receives the launching intent's "from_where" value. Later fragments such as
 * WebViewFragment are stacked through doFragmentTransaction. The toolbar title and profile icon
 * follow the top fragment through three paths: doFragmentTransaction when adding, a back-stack
 * listener after pops, and the passTitle callback. Back closes the activity once only the first
 * entry is left.
 */
package com.galveto.android.optima.view.activity.ui.signup;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galveto.android.optima.OptimaApplication;
import com.galveto.android.optima.R;
import com.galveto.android.optima.view.fragment.SecurityQuestionsFragment;
import com.galveto.android.optima.view.fragment.WebViewFragment;

public class SecurityAnswerActivity extends AppCompatActivity implements View.OnClickListener, WebViewFragment.WebViewFragmentListener {
    Toolbar mToolbar;
    ImageView imgBack, profileImg;
    TextView mToolbarTitle;
    private FragmentManager mFragmentManager;
    /**
     * Created with the activity but only added on a fresh start; after recreation, the restored
     * instance in the container is used instead.
     */
    private SecurityQuestionsFragment securityQuestionsFragment = new SecurityQuestionsFragment();
    Bundle bundle = new Bundle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_answer);
        initView();
        // Defaults to 0 when the extra is absent, and is forwarded unchanged as a fragment
        // argument.
        int type = getIntent().getIntExtra("from_where", 0);
        bundle.putInt("from_where", type);
        mFragmentManager = getSupportFragmentManager();
        // The top fragment is known only after the pop completes, so the toolbar is updated from a
        // back-stack listener rather than in onBackPressed.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
            if (fragment != null) {
                Log.e("fragment=", fragment.getClass().getSimpleName());
                String name = fragment.getClass().getSimpleName();
                Log.d("onBackPressedName: ", String.valueOf(name));
                if (name.equalsIgnoreCase("SecurityQuestionsFragment")) {
                    mToolbarTitle.setText("Step 4 of 4");
                    profileImg.setVisibility(View.GONE);
                } else if (name.equalsIgnoreCase("WebViewFragment")) {
                    profileImg.setVisibility(View.GONE);
                }
            }
        });
        if (savedInstanceState == null) {
            securityQuestionsFragment.setArguments(bundle);
            doFragmentTransaction(securityQuestionsFragment);
        } else {
            // The restored fragments are already in place; only the toolbar is set again.
            profileImg.setVisibility(View.GONE);
            if (getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof SecurityQuestionsFragment)
                mToolbarTitle.setText("Step 4 of 4");
        }
    }

    private void initView() {
        mToolbar = findViewById(R.id.toolbar);
        mToolbarTitle = mToolbar.findViewById(R.id.txt_toolbar_title);
        profileImg = mToolbar.findViewById(R.id.img_toolbar_profile);
        imgBack = mToolbar.findViewById(R.id.img_toolbar_back);
        imgBack.setOnClickListener(this);
    }

    /**
     * Sets the toolbar before committing. Fragments are added, not replaced, so earlier ones stay
     * underneath, tagged by simple class name. Each add is a separate unnamed back-stack entry, so
     * one back press removes one fragment.
     */
    public void doFragmentTransaction(Fragment fragment) {
        if(fragment instanceof SecurityQuestionsFragment){
            mToolbarTitle.setText("Step 4 of 4");
            profileImg.setVisibility(View.GONE);
        }else if(fragment instanceof WebViewFragment){
            mToolbarTitle.setText("");
            profileImg.setVisibility(View.GONE);
        }
        try {
            if (mFragmentManager != null) {
                FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
                fragmentTransaction.isAddToBackStackAllowed();
                fragmentTransaction.add(R.id.content_frame, fragment, fragment.getClass().getSimpleName());
                fragmentTransaction.addToBackStack(null);
                // Allows the commit even after state has been saved, so it does not throw then;
                // the trade-off is that this transaction can be lost on restore.
                fragmentTransaction.commitAllowingStateLoss();
            }
        } catch (IllegalStateException | ClassCastException e) {
            e.getMessage();
        }
    }


    @Override
    public void onBackPressed() {
        OptimaApplication.sendevent("cancelStep4 : xx", null);
        // The first fragment is itself a back-stack entry, so a count of 1 means only the security
        // questions remain. Finishing then avoids popping to an empty container.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_toolbar_back) {
            // The toolbar back icon goes through the same logic as system back, including the
            // event.
            onBackPressed();
        }
    }

    @Override
    public void passTitle(String title) {
        mToolbarTitle.setText(title);
    }
}
