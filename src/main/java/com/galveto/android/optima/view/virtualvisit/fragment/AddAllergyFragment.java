/*
 * Lets the user enter an allergy name and save it through AllergiesViewModel. A tap on the field
 * opens AddaAllergySearchFragment and passes it a bundle with a FragmentDataResultReceiver, plus
 * the "filter" argument list if there is one. The search screen sends the choice back to
 * onReceiveResult. The chosen name goes into the field and is kept in pickedName, so
 * onViewStateRestored can refill the field in the view that is rebuilt on return. A successful add
 * pops this screen off the back stack, and a failure shows a toast. Every change to the field's
 * text goes through enableDisableCntBtnClick, which keeps the add button in step with it.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.R;
import com.galveto.android.optima.adapter.virtualvisit.SearchAllergyAdapter;
import com.galveto.android.optima.callbacks.ItemClickListerner;
import com.galveto.android.optima.core.CoreFragment;
import com.galveto.android.optima.helper.receiver.FragmentDataResultReceiver;
import com.galveto.android.optima.models.allergies.AllergyModel;
import com.galveto.android.optima.utilities.CustomToast;
import com.galveto.android.optima.viewmodel.virtualvisit.AllergiesViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as listener for the view model's responses, for search list row clicks and for the search
 * screen's result.
 */
public class AddAllergyFragment extends CoreFragment implements AllergiesViewModel.AllergiesViewModelListener, ItemClickListerner, FragmentDataResultReceiver.Receiver {
    @Override
    public void onAllergiesSelected(AllergyModel.Allergy allergyType) {

    }


    /**
     * Created again in each onCreateView, with this fragment as its listener; its responses arrive
     * in the callbacks below.
     */
    AllergiesViewModel addAllergyViewModel;


    public static AddAllergyFragment getInstance() {
        return new AddAllergyFragment();
    }

    EditText editText;
    Button button;
    private RecyclerView recyclerView;
    /**
     * Rows behind the search list. It starts empty, so the size check in onListItemClicked holds
     * before any response, and a successful response replaces it as a whole.
     */
    List<AllergyModel.Allergy> allergyModels = new ArrayList<AllergyModel.Allergy>();
    /**
     * While false, allergiesSuccessResponse puts the returned rows on screen.
     */
    boolean check = false;
   /**
    * Filter list read from the "filter" argument and forwarded to the search screen as
    * "mFilterList"; it stays null when the argument is absent.
    */
   ArrayList< AllergyModel.Allergy> list=null;
    /** The name picked on the search screen, kept for the view made again on the way back. */
    String pickedName;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_addallergy, container, false);
        // Arguments must be set before this fragment is shown; otherwise getArguments() returns
        // null and this line throws.
        if(getArguments().getSerializable("filter")!=null) {
             list=(ArrayList<AllergyModel.Allergy>) getArguments().getSerializable("filter");
        }

        editText = view.findViewById(R.id.edittext_addallerdy);
        button = view.findViewById(R.id.button_add_allergy);
        recyclerView = view.findViewById(R.id.recycler_search_allergy);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        addAllergyViewModel = new AllergiesViewModel(getActivity(), this);

        button.setOnClickListener(view1 -> {
            // Only a non-empty field triggers the add. The button is also disabled while the field
            // is blank, so this is a second guard.
            if(editText.getText().length()>0&&editText.getText()!=null) {
                if (addAllergyViewModel != null) {
                    addAllergyViewModel.addALlergy(editText.getText().toString());
                }
            }
        });


        // Tapping the field opens the allergy search screen, which reports back through the receiver
        editText.setOnClickListener(v -> {
            // Each tap builds a new receiver, which the search screen gets under "EXTRA_RECEIVER".
            Bundle resultReceivedBundle = getFragReceiverBundle();
            Fragment fragment= new AddaAllergySearchFragment();
           if(list!=null){
               resultReceivedBundle.putSerializable("mFilterList", list );
           }
            fragment.setArguments(resultReceivedBundle);
              ((MainActivity) getActivity()).doFragmentTransaction(fragment);
        });
        // Sets the starting state, a disabled grey button while the field is empty.
        enableDisableCntBtnClick();
        return view;
    }

    /**
     * Runs after onCreateView, so writing pickedName here puts the chosen name into the newly
     * inflated field instead of losing it with the old view.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (pickedName != null) {
            editText.setText(pickedName);
            enableDisableCntBtnClick();
        }
    }

    /**
     * Builds the argument bundle for a search screen. The receiver posts its results on the main
     * looper and routes them to this fragment's onReceiveResult.
     */
    public Bundle getFragReceiverBundle() {
        FragmentDataResultReceiver mResultReceiver = new FragmentDataResultReceiver(new Handler(Looper.getMainLooper()));
        mResultReceiver.setReceiver(this);
        Bundle resultReceivedBundle = new Bundle();
        resultReceivedBundle.putParcelable("EXTRA_RECEIVER", mResultReceiver);
        return resultReceivedBundle;
    }


    /**
     * A null response or a null list keeps the previous rows. An adapter is attached and the list
     * made visible only when there is at least one row.
     */
    @Override
    public void allergiesSuccessResponse(AllergyModel allergies) {
        if(check==false) {

            if (allergies != null && allergies.getAllergies() != null) {
                allergyModels = allergies.getAllergies();


            }
            if (allergyModels.isEmpty() != true) {
                SearchAllergyAdapter searchAllergyAdapter = new SearchAllergyAdapter(allergyModels, this);
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setAdapter(searchAllergyAdapter);
            }
        }
    }

    @Override
    public void allergiesFailureResponse(String errorMessage) {
        CustomToast.showToast(mContext, errorMessage);
    }

    @Override
    public void onAllergiesAddSuccessResponse(String allergies) {

        // A saved allergy closes this screen by popping it off the back stack.
        getActivity().getSupportFragmentManager().popBackStack();

    }

    @Override
    public void onAllergiesAddFailureResponse(String errorMessage) {
        CustomToast.showToast(getActivity(), errorMessage);

    }

    /**
     * The position indexes allergyModels, the same list the adapter was built with. An empty list
     * or a null name leaves the field unchanged.
     */
    @Override
    public void onListItemClicked(View view, int clickedItemPosition) {
        if (allergyModels.size() > 0 && allergyModels.get(clickedItemPosition).getName() != null) {
            editText.setText(allergyModels.get(clickedItemPosition).getName());
            enableDisableCntBtnClick();
        }
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        if (resultData != null) {
            AllergyModel.Allergy allergiesType = (AllergyModel.Allergy) resultData.getSerializable("AllergiesType");
            if (allergiesType != null) {
                pickedName = allergiesType.getName();
                editText.setText(pickedName);
                enableDisableCntBtnClick();
            }
        }
    }


    /**
     * Whitespace-only text counts as empty: "  " trims to "", so the button becomes secondary and
     * disabled, while "Peanut" enables it with the active blue style.
     */
    private void enableDisableCntBtnClick() {
        if (editText.getText().toString().trim().equals("")) {
            button.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_secondary));
            button.setEnabled(false);
        } else {
            button.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_primary_active_blue));
            button.setEnabled(true);
        }


    }
}
