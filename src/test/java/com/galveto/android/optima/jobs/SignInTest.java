package com.galveto.android.optima.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.R;
import com.galveto.android.optima.view.fragment.DashboardFragment;

import org.junit.Test;

public class SignInTest extends JobTest {

    @Test
    public void signingInWithUserNameAndPasswordLandsOnTheDashboard() {
        MainActivity main = signIn("jsmith", "Welcome#2024");
        waitFor("the dashboard", () -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof DashboardFragment);
        assertNotNull(main.findViewById(R.id.navList));
    }
}
