/*
 * Shows a plan-type spinner filled from the plan_type_array string resource and answers each
 * selection with a short toast naming the chosen category. onCreate applies the dark Material
 * theme, inflates fragment_dont_know and calls initView, which looks up the views before
 * setSpinner binds the adapter and listener, so the lookups must run first. Every lifecycle
 * override reports to the Dynatrace Callback before handing off to the superclass.
 */
package com.galveto.android.optima.view.activity.ui.signup;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dynatrace.android.callback.Callback;
import com.google.android.material.textfield.TextInputLayout;
import com.galveto.android.optima.R;
import com.galveto.android.optima.utilities.CustomToast;

import io.multimoon.colorful.BaseTheme;
import io.multimoon.colorful.ColorfulKt;

public class DontKnowFragment   extends AppCompatActivity {

    /**
     * Holds the activity itself, used as the toast context inside the anonymous selection
     * listener.
     */
    protected Context mContext;
    protected Toolbar mToolbar;
    protected Spinner mSpinnerPlan;
    protected EditText mEdtMemberID;
    protected TextInputLayout inputLayoutMember;
    protected Button mBtnContinue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        mContext = DontKnowFragment.this;
        boolean isDarkTheme = true;
        // Applied before setContentView so the layout is inflated under the chosen theme.
        ColorfulKt.Colorful().apply(this,isDarkTheme, BaseTheme.THEME_MATERIAL);
        setContentView(R.layout.fragment_dont_know);
        initView();

    }

    private void initView()
    {
        mSpinnerPlan = findViewById(R.id.spinner_plan_type);
        mBtnContinue = findViewById(R.id.btn_scontinue);
        mToolbar = findViewById( R.id.toolbar);
        setSpinner();
    }

    private void setSpinner()
    {
        // The closed spinner uses simple_spinner_item and the open list uses the dropdown layout
        // set next.
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.plan_type_array));
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerPlan.setAdapter(arrayAdapter);
        mSpinnerPlan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // The try/finally makes sure onItemSelected_EXIT always pairs with this ENTER,
                // even if a toast call throws.
                Callback.onItemSelected_ENTER(view, position);
                try {
                    String color = parent.getItemAtPosition(position).toString();
                    Bundle bnd = new Bundle();
                    bnd.putString("Item", color);
                    // Matches the exact displayed label, so selecting "Medicaid" shows
                    // "OnClick::Medicaid", while a label with any other text shows nothing. The
                    // spinner also calls this for its initial selection after layout, so a toast
                    // can appear without the user touching it.
                    switch (color) {
                        case "Medicare":
                            CustomToast.showToast(mContext,"OnClick::Medicare");
                            break;
                        case "Medicaid":
                            CustomToast.showToast(mContext,"OnClick::Medicaid");
                            break;
                        case "Employer Group / Individual Product":
                            CustomToast.showToast(mContext,"OnClick::Employer");
                            break;
                        case "I Don't Know":
                            CustomToast.showToast(mContext,"OnClick::Know");
                            break;
                    }
                } finally {
                    Callback.onItemSelected_EXIT();
                }

            }

            // Clearing the selection has no effect.
            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });
    }

    /**
     * Each lifecycle override follows the same order: report to Callback, then call super.
     */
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
