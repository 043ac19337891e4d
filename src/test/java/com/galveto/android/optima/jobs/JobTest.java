package com.galveto.android.optima.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.R;
import com.galveto.android.optima.services.apiservice.ClaimsService;
import com.galveto.android.optima.utilities.AppData;
import com.galveto.android.optima.view.activity.SplashActivity;
import com.galveto.android.optima.view.activity.ui.login.ForgotUserNameNewActivity;
import com.galveto.android.optima.view.activity.ui.login.LoginActivity;
import com.galveto.android.optima.view.fragment.DashboardFragment;
import com.galveto.android.optima.view.fragment.SecurityQuestionsFragment;
import com.google.android.material.textfield.TextInputLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import memberapi.MemberApi;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/** A job run from the launcher against the member API stand-in, which each test starts afresh. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class JobTest {
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();
    protected MemberApi api;

    @Before
    public void startStandIn() throws Exception {
        // each test has its own storage folders, which FileProvider would keep from the first one
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        api = new MemberApi().start(MemberApi.PORT);
    }

    @After
    public void stopStandIn() {
        // runs what the paused looper still holds (ButterKnife re-enables clicks this way)
        shadowOf(Looper.getMainLooper()).idle();
        // screens of this test must not answer the next one's events (they unregister when stopped)
        for (ActivityController<?> screen : STARTED) {
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
        STARTED.clear();
        EventBus.getDefault().removeAllStickyEvents();
        AppData.getInstance().setmAuthToken(null);
        api.stop();
    }

    /** Builds and shows an activity as the host would, and closes it when the test ends. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        STARTED.add(screen);
        return screen.get();
    }

    /** Stops a shown screen, as the host does when another screen comes in front of it. */
    protected static void leave(Activity shown) {
        for (ActivityController<?> screen : STARTED) {
            if (screen.get() == shown) {
                screen.pause().stop();
            }
        }
    }

    /** Ends a shown screen, as the host does once the user has backed out of it. */
    protected static void close(Activity shown) {
        for (ActivityController<?> screen : STARTED) {
            if (screen.get() == shown) {
                screen.pause().stop().destroy();
            }
        }
    }

    /** Starts a stopped screen again, as the host does when the user returns to it. */
    protected static void comeBack(Activity stopped) {
        for (ActivityController<?> screen : STARTED) {
            if (screen.get() == stopped) {
                screen.restart().resume();
            }
        }
    }

    /** Runs the main looper until the condition holds; answers from the stand-in arrive on it. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the next activity that the given one asked for, checking its class. */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return open(expected, next);
    }

    /** Waits until the given activity asks for the expected one, then starts it. */
    protected static <T extends Activity> T awaitStarted(Activity from, Class<T> expected) {
        waitFor(expected.getSimpleName() + " to start", () -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                shadowOf(from).getNextStartedActivity();
                return false;
            }
            return next != null;
        });
        return follow(from, expected);
    }

    /** From the login screen's "forgot user name": the security question asked for the member id. */
    protected static SecurityQuestionsFragment askUserNameQuestion(String memberId) {
        LoginActivity login = launch();
        login.findViewById(R.id.tv_forgot_user_name).performClick();
        ForgotUserNameNewActivity forgot = awaitStarted(login, ForgotUserNameNewActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        type(forgot.getWindow().getDecorView(), R.id.edt_member_id, memberId);
        forgot.findViewById(R.id.btn_continue).performClick();
        waitFor("the security question", () -> shown(forgot) instanceof SecurityQuestionsFragment);
        shadowOf(Looper.getMainLooper()).idle();
        return (SecurityQuestionsFragment) shown(forgot);
    }

    private static Fragment shown(ForgotUserNameNewActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_forgot_username_container);
    }

    /** The launcher: the splash, then the login screen after its delay. */
    protected static LoginActivity launch() {
        SplashActivity splash = open(SplashActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        return follow(splash, LoginActivity.class);
    }

    protected static void typeCredentials(LoginActivity login, String userName, String password) {
        ((EditText) login.findViewById(R.id.edit_user)).setText(userName);
        ((EditText) login.findViewById(R.id.edit_pwd)).setText(password);
        login.findViewById(R.id.btn_sign_in).performClick();
    }

    /** Signs in from the launcher and lands on MainActivity. */
    protected MainActivity signIn(String userName, String password) {
        LoginActivity login = launch();
        typeCredentials(login, userName, password);
        // the phones fetched beside the feature list are stored before the next screen reads them
        waitFor("the sign-in calls", () -> shadowOf(login).peekNextStartedActivity() != null && memberApiIdle());
        shadowOf(Looper.getMainLooper()).idle();
        return awaitStarted(login, MainActivity.class);
    }

    /** True when the app has no call to the member API in flight. */
    protected static boolean memberApiIdle() {
        Retrofit retrofit = ClaimsService.getInstance().getRetrofitInstance();
        Dispatcher calls = ((OkHttpClient) retrofit.callFactory()).dispatcher();
        return calls.runningCallsCount() + calls.queuedCallsCount() == 0;
    }

    /** The screen in MainActivity's content frame. */
    protected static Fragment content(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    protected static DashboardFragment dashboard(MainActivity main) {
        waitFor("the dashboard", () -> content(main) instanceof DashboardFragment);
        return (DashboardFragment) content(main);
    }

    /** The dashboard's tile grid, once the tiles have arrived, laid out. */
    protected static RecyclerView tiles(MainActivity main) {
        RecyclerView grid = dashboard(main).getView().findViewById(R.id.main_menu_grid_view);
        waitFor("the tiles", () -> grid.getAdapter() != null);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        return grid;
    }

    protected static void clickTile(RecyclerView grid, String name) {
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View tile = grid.findViewHolderForAdapterPosition(i).itemView;
            if (name.equals(text(tile, R.id.menu_name))) {
                tile.findViewById(R.id.main_lyt).performClick();
                return;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    /** Clicks, then runs the looper so that the click handler takes the next click; true if a listener took this one. */
    protected static boolean tap(View view) {
        boolean taken = view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return taken;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** The error a TextInputLayout shows, or null. */
    protected static String error(Activity activity, int layoutId) {
        CharSequence error = ((TextInputLayout) activity.findViewById(layoutId)).getError();
        return error == null ? null : error.toString();
    }

    /** Whether a shown text view at or under the root contains the text. */
    protected static boolean shows(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return root.isShown();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The position of the drawer group with this title, or null. */
    protected static Integer drawerGroup(MainActivity main, String title) {
        ExpandableListAdapter groups = ((ExpandableListView) main.findViewById(R.id.navList)).getExpandableListAdapter();
        for (int g = 0; g < groups.getGroupCount(); g++) {
            if (title.equals(groups.getGroup(g))) {
                return g;
            }
        }
        return null;
    }

    /** Taps the drawer group with this title. */
    protected static void openDrawerItem(MainActivity main, String title) {
        Integer group = drawerGroup(main, title);
        if (group == null) {
            throw new AssertionError("no drawer item " + title);
        }
        ExpandableListView drawer = main.findViewById(R.id.navList);
        drawer.performItemClick(null, drawer.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)),
                drawer.getExpandableListAdapter().getGroupId(group));
    }

    /** The list's rows, laid out whole as when scrolled through to its end. */
    protected static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** Every text a view shows, itself or below it. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Taps the row of the list that shows this text. */
    protected static void tap(MainActivity main, int listId, String text) {
        for (View row : rows(main.findViewById(listId))) {
            if (texts(row).contains(text)) {
                tap(row);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Sets the date (month from 0) in the date picker dialog on top and presses its OK button. */
    protected static void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
