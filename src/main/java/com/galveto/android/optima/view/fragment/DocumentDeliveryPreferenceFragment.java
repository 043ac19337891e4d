/*
 * Shows three documents, each with an electronic toggle and a US-mail toggle, loads each
 * document's current delivery choice from the profile, and sends one update per user change.
 * onCreate builds the view model that sends updates, and onCreateView binds the views, requests
 * the profile and installs the six toggle listeners. The profile callback writes the server values
 * into the toggles and then sets isApiResponse, so that later user changes reach
 * addDeliveryPreferenceDetail. The six flag fields let a listener flip its partner toggle without
 * the partner's listener sending a second request. showProgress and hideProgress bracket each
 * network call.
 */
package com.galveto.android.optima.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveto.android.optima.OptimaApplication;
import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.UiProgressListner;
import com.galveto.android.optima.models.profile.GetProfilePrefernceModel;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.viewmodel.preference.DeliveryPreferenceViewModel;
import com.galveto.android.optima.viewmodel.profile.UpdateEditProfileViewModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens to both view models: update results arrive in updateDeliveryPreferenceSuccess and
 * updateDeliveryPreferenceFailure, and profile loads arrive in getProfilePrefernceSuccess and
 * getProfilePrefernceFailure.
 */
public class DocumentDeliveryPreferenceFragment extends Fragment implements DeliveryPreferenceViewModel.DeliveryPreferenceListener,
        UiProgressListner, UpdateEditProfileViewModel.UpdateEditProfileViewListener {

    @BindView(R.id.toggle_explanation_benefits)
    ToggleButton explainationBenefits;
    @BindView(R.id.toggle_summary_benefits_cov)
    ToggleButton summaryBenifits;
    @BindView(R.id.toggle_other_documents)
    ToggleButton otherDocuments;
    @BindView(R.id.text_view_explaination_electronic)
    TextView textExplainationElectronc;
    @BindView(R.id.text_view_summary_electronic)
    TextView textSummaryElectronic;
    @BindView(R.id.text_view_other_doc_electronic)
    TextView textOtherDocElectronic;
    @BindView(R.id.toggle_explanation_benefits_us_mail)
    ToggleButton explainationBenifitUs;
    @BindView(R.id.toggle_summary_benefits_cov_us_mail)
    ToggleButton summaryUs;
    @BindView(R.id.toggle_other_documents_us_mail)
    ToggleButton otherDocuUs;
    @BindView(R.id.text_view_explaination_us)
    TextView textExpainationUs;
    @BindView(R.id.text_view_summary_us)
    TextView textSummaryUs;
    @BindView(R.id.text_view_other_doc_us)
    TextView textOtherDocUs;
    @BindView(R.id.progress_profile_update)
    ProgressBar mProgressBar;
    /**
     * Created in onCreate, which runs before onCreateView, so it exists before any toggle listener
     * can call addDeliveryPreferenceDetail.
     */
    DeliveryPreferenceViewModel deliveryPreferenceViewModel;
    /**
     * Document names taken from resources. getProfilePrefernceSuccess matches the server's entries
     * against these three strings.
     */
    @BindString(R.string.explanations_benefits)
    String explainatin;
    @BindString(R.string.summary_of_benefits_and_coverage)
    String summaryOfBenifits;
    @BindString(R.string.other_documents)
    String otherDocs;
    /**
     * Set false for each new view and stays so until its profile load finishes, so the toggles
     * react neither to restored view state nor while the set* methods fill in server values.
     */
    boolean isApiResponse=false;
    /**
     * One flag per toggle, true by default. Clearing a flag makes that toggle's listener skip
     * exactly one change and set the flag back to true.
     */
    boolean isElectronicExplainResponse=true;
    boolean isUsExplainResponse=true;
    boolean isElectronicSummaryResponse=true;
    boolean isUsSummaryResponse=true;
    boolean isElectronicDocResponse=true;
    boolean isUsDocResponse=true;

    public DocumentDeliveryPreferenceFragment() {
        // Required empty public constructor
    }

    public static DocumentDeliveryPreferenceFragment getInstance() {
        return new DocumentDeliveryPreferenceFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_document_delivery_preference, container, false);
        ButterKnife.bind(this, view);
        isApiResponse = false;
        // Starts the profile request. Its callback later sets isApiResponse, so the listeners
        // installed below see false until then.
        getProfilePreference();
        // Shared by the three electronic listeners, each of which stores the inverse of its
        // checked state under its own key. The US-mail listeners write nothing to it.
        Bundle bundle= new Bundle();
        // Example: the user checks the electronic toggle while US mail is checked. isChecked is
        // true and matches the partner, so isUsExplainResponse is cleared and US mail is
        // unchecked; that listener sees the cleared flag, restores it and returns. One request
        // goes out with electronically true and usMail false.
        explainationBenefits.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(!isApiResponse){
                return;
            }
            // Reached only when the partner's listener flipped this toggle; that listener has
            // already sent the request.
            if(!isElectronicExplainResponse){
                isElectronicExplainResponse=true;
                return;
            }
            bundle.putBoolean("EOB",!isChecked);
            // The two toggles of a document are exclusive. The partner is flipped only when it
            // matches this toggle, with its flag cleared so that its listener drops the flip.
            if(explainationBenifitUs.isChecked()==isChecked) {
                isUsExplainResponse=false;
                explainationBenifitUs.setChecked(!isChecked);
            }
            // Each change sends one request with the document's new state.
            addDeliveryPreferenceDetail(textExplainationElectronc.getText().toString(), isChecked, !isChecked);
        });

        // Mirrors the electronic listener with the roles swapped: the request gets electronically
        // = !isChecked and usMail = isChecked.
        explainationBenifitUs.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(!isApiResponse){
                return;
            }
            if(!isUsExplainResponse){
                isUsExplainResponse=true;
                return;
            }
            if(explainationBenefits.isChecked()==isChecked) {
                isElectronicExplainResponse=false;
                explainationBenefits.setChecked(!isChecked);
            }
            addDeliveryPreferenceDetail(textExpainationUs.getText().toString(), !isChecked, isChecked);
        });
        // Same pattern for the summary document, writing its key into the shared bundle.
        summaryBenifits.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(!isApiResponse){
                return;
            }
            if(!isElectronicSummaryResponse){
                isElectronicSummaryResponse=true;
                return;
            }
            bundle.putBoolean("summaryOfBenefits&Coverage",!isChecked);
            if(summaryUs.isChecked()==isChecked) {
                isUsSummaryResponse=false;
                summaryUs.setChecked(!isChecked);
            }
            addDeliveryPreferenceDetail(textSummaryElectronic.getText().toString(), isChecked, !isChecked);
        });

        // US-mail side of the summary document, mirrored in the same way as the explanation pair.
        summaryUs.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(!isApiResponse){
                return;
            }
            if(!isUsSummaryResponse){
                isUsSummaryResponse=true;
                return;
            }
            if(summaryBenifits.isChecked()==isChecked) {
                isElectronicSummaryResponse=false;
                summaryBenifits.setChecked(!isChecked);
            }
            addDeliveryPreferenceDetail(textSummaryUs.getText().toString(), !isChecked, isChecked);
        });
        // Same pattern for the other-documents pair, on the electronic side.
        otherDocuments.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(!isApiResponse){
                return;
            }
            if(!isElectronicDocResponse){
                isElectronicDocResponse=true;
                return;
            }
            bundle.putBoolean("otherDocuments",!isChecked);
            if(otherDocuUs.isChecked()==isChecked) {
                isUsDocResponse=false;
                otherDocuUs.setChecked(!isChecked);
            }
            addDeliveryPreferenceDetail(textOtherDocElectronic.getText().toString(), isChecked, !isChecked);
        });

        // US-mail side of the other-documents pair.
        otherDocuUs.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(!isApiResponse){
                return;
            }
            if(!isUsDocResponse){
                isUsDocResponse=true;
                return;
            }
            if(otherDocuments.isChecked()==isChecked) {
                isElectronicDocResponse=false;
                otherDocuments.setChecked(!isChecked);
            }
            addDeliveryPreferenceDetail(textOtherDocUs.getText().toString(), !isChecked, isChecked);
        });

        // Passes the shared bundle with the notificationPreference event once per view creation.
        OptimaApplication.sendevent("notificationPreference", bundle);
        return view;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment as the listener for update results.
        deliveryPreferenceViewModel = new DeliveryPreferenceViewModel(getActivity(), this);
    }

    /**
     * Get the current profile details to display on fragment
     */
    private void getProfilePreference() {

        // When offline, only a toast is shown and no profile callback follows, so isApiResponse
        // stays false and the toggles send nothing for this view.
        if (Utilities.isConnected(getActivity())) {
              showProgress();
            // A new view model is created on each call, and it reports back through
            // getProfilePrefernceSuccess or getProfilePrefernceFailure.
            UpdateEditProfileViewModel updateEditProfileViewModel = new UpdateEditProfileViewModel(getActivity(), this);
           updateEditProfileViewModel.getProfilePreference();
        } else {
            Utilities.showToast(getActivity(), getActivity().getResources().getString(R.string.check_internet_connection_error));
        }
    }

    /**
     * Update the profile changes
     */
    private void addDeliveryPreferenceDetail(String textView, boolean isElectronic, boolean isUSmail) {
        final String MAIL_HOST = "application/json; charset=utf-8";
        MediaType MEDIA_TYPE = MediaType.parse(MAIL_HOST);
        try {
            // Builds a body such as
            // {"profileDetails":{},"accountSetting":{"deliveryPreference":[{"document":"label
            // text","electronically":true,"usMail":false}]}}. profileDetails is empty and the
            // array holds only the changed document.
            JSONObject deliveryBody = new JSONObject();
            deliveryBody.put("document", textView);
            deliveryBody.put("electronically", isElectronic);
            deliveryBody.put("usMail", isUSmail);

            JSONArray deliveryPreferenceArray = new JSONArray();
            deliveryPreferenceArray.put(deliveryBody);

            JSONObject profileDetails = new JSONObject();

            JSONObject accountSettings=new JSONObject();
            accountSettings.put("deliveryPreference",deliveryPreferenceArray);

            JSONObject object = new JSONObject();
            object.put("profileDetails", profileDetails);
            object.put("accountSetting", accountSettings);
            RequestBody body = RequestBody.create(MEDIA_TYPE, object.toString());
            deliveryPreferenceViewModel.updateDeliveryPreference(body);
            // The progress bar and the disabled view stay until updateDeliveryPreferenceSuccess or
            // updateDeliveryPreferenceFailure calls hideProgress.
            showProgress();
        } catch (JSONException e) {
          // A JSON error sends nothing, and hideProgress undoes any earlier showProgress.
          hideProgress();
        }
    }

    @Override
    public void updateDeliveryPreferenceSuccess(ResponseBody response) {
        // The toggles keep the user's new state, and no reload from the server follows.
        Utilities.showToast(getContext(),"Success");
        hideProgress();
    }

    @Override
    public void updateDeliveryPreferenceFailure(String message) {
        // Only the message is shown; the toggles keep the state the user set.
        Utilities.showToast(getContext(), message);
        hideProgress();
    }

    @Override
    public void showProgress() {
        // Called for the profile load and after each update request, paired with
        // Utilities.disableView on the host activity until hideProgress calls enableView.
        mProgressBar.setVisibility(View.VISIBLE);
        Utilities.disableView(getActivity());
    }

    @Override
    public void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
        Utilities.enableView(getActivity());
    }

    @Override
    public void getProfilePrefernceSuccess(GetProfilePrefernceModel getProfilePrefernceModel) {
        // Hidden before any values are applied, even when the list turns out to be null.
        hideProgress();
        // A null list leaves the toggles as they are, but enabled.
        if(getProfilePrefernceModel.getDeliveryPreferences()==null){
            isApiResponse=true;
            return;
        }
       for(int i=0;i<getProfilePrefernceModel.getDeliveryPreferences().size();i++) {
           // Explanation entries match by case-sensitive substring, and the other two documents by
           // case-insensitive equality. Entries that match none are skipped, and a later entry for
           // the same document overwrites an earlier one.
           if (getProfilePrefernceModel.getDeliveryPreferences().get(i).getDocument().contains(explainatin)) {
               setExplanationBenefits(getProfilePrefernceModel, i);
           } else if (getProfilePrefernceModel.getDeliveryPreferences().get(i).getDocument().equalsIgnoreCase(summaryOfBenifits)) {
               setSummaryBenefits(getProfilePrefernceModel, i);

           } else if (getProfilePrefernceModel.getDeliveryPreferences().get(i).getDocument().equalsIgnoreCase(otherDocs)) {
               setOthersDoc(getProfilePrefernceModel, i);
           }
           // Enables the toggles only after the last entry has been applied. An empty list sets
           // it after the loop.
           if (i == getProfilePrefernceModel.getDeliveryPreferences().size() - 1) {
               isApiResponse=true;
           }
       }
       isApiResponse=true;
    }

    /**
     * Copies the entry's electronically flag to the electronic toggle and its usMail flag to the
     * US-mail toggle. isApiResponse is still false here, so the listeners ignore these changes and
     * send nothing; both toggles end up checked if the server reports both flags true.
     */
    private void setOthersDoc(GetProfilePrefernceModel getProfilePrefernceModel, int i) {
        if (getProfilePrefernceModel.getDeliveryPreferences().get(i).getElectronically())
            otherDocuments.setChecked(true);
        else if(!getProfilePrefernceModel.getDeliveryPreferences().get(i).getElectronically())
            otherDocuments.setChecked(false);
        if (getProfilePrefernceModel.getDeliveryPreferences().get(i).getUsMail())
            otherDocuUs.setChecked(true);
        else if(!getProfilePrefernceModel.getDeliveryPreferences().get(i).getUsMail())
            otherDocuUs.setChecked(false);
    }

    /**
     * Same copy for the summary pair of toggles.
     */
    private void setSummaryBenefits(GetProfilePrefernceModel getProfilePrefernceModel, int i) {
       if (getProfilePrefernceModel.getDeliveryPreferences().get(i).getElectronically())
           summaryBenifits.setChecked(true);
        else if(!getProfilePrefernceModel.getDeliveryPreferences().get(i).getElectronically())
           summaryBenifits.setChecked(false);
        if (getProfilePrefernceModel.getDeliveryPreferences().get(i).getUsMail())
            summaryUs.setChecked(true);
        else if(!getProfilePrefernceModel.getDeliveryPreferences().get(i).getUsMail())
            summaryUs.setChecked(false);
    }

    /**
     * Same copy for the explanation pair of toggles.
     */
    private void setExplanationBenefits(GetProfilePrefernceModel getProfilePrefernceModel, int i) {
        if (getProfilePrefernceModel.getDeliveryPreferences().get(i).getElectronically())
            explainationBenefits.setChecked(true);
        else if(!getProfilePrefernceModel.getDeliveryPreferences().get(i).getElectronically())
            explainationBenefits.setChecked(false);
        if (getProfilePrefernceModel.getDeliveryPreferences().get(i).getUsMail())
            explainationBenifitUs.setChecked(true);
        else if(!getProfilePrefernceModel.getDeliveryPreferences().get(i).getUsMail())
            explainationBenifitUs.setChecked(false);
    }

    @Override
    public void getProfilePrefernceFailure(String message) {
        // Enables the toggles with whatever state they hold, and no message is shown.
        isApiResponse = true;
        hideProgress();
    }

    @Override
    public void updateEditProfileError(String response) {

    }

    @Override
    public void updateEditProfileSuccess(ResponseBody response) {

    }
}
