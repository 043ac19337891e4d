/*
 * Shows the list of forms and documents and a member-services contact line. initView starts the
 * list request, and formsDocumentsViewModelSuccess fills the RecyclerView with a
 * FormsAndDocumentsAdapter whose clicks come back to onListItemClicked. A click on the entry named
 * like the contact_us string asks ContactUsViewModel for a contact page, which
 * contactUsViewModelSuccess opens in NormalWebViewFragment. Any other click needs storage
 * permission and then goes through itemClicked, which opens FormdocumentPdfViewFragment. Both
 * paths post a sticky EventBus event before the fragment transaction on MainActivity, so the new
 * screen can read its data from the event.
 */
package com.galveto.android.optima.view.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.OptimaApplication;
import com.galveto.android.optima.R;
import com.galveto.android.optima.adapter.FormsAndDocumentsAdapter;
import com.galveto.android.optima.callbacks.ItemClickListerner;
import com.galveto.android.optima.callbacks.UiProgressListner;
import com.galveto.android.optima.model.FormsAndDocumentMessageEvent;
import com.galveto.android.optima.model.NormalWebViewSSOEvent;
import com.galveto.android.optima.models.formsdocuments.FormDocumentsPdfUrl;
import com.galveto.android.optima.models.formsdocuments.FormsDocumentsModel;
import com.galveto.android.optima.models.sso_model.ContactUsSSOModel;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.viewmodel.ContactUsViewModel;
import com.galveto.android.optima.viewmodel.login.formsdocuments.FormDocumentsPdfViewModel;
import com.galveto.android.optima.viewmodel.login.formsdocuments.FormsDocumentsViewModel;
import com.galveto.android.theme.service.ThemeConstants;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FormsAndDocumentsFragment extends Fragment implements FormsDocumentsViewModel.FormsDocumentsViewModelListener, ItemClickListerner,
        FormDocumentsPdfViewModel.FormDocumentsPdfViewModelListener, UiProgressListner,
        ContactUsViewModel.ContactUsViewModelListener {
    /**
     * Created only when the device is online, so it stays null after the offline branch of
     * initView.
     */
    FormsDocumentsViewModel formsDocumentsViewModel;
    @BindView(R.id.recycler_forms_documents)
    RecyclerView mRecyclerView;
    @BindView(R.id.login_progress)
    ProgressBar progressBar;
    List<FormDocumentsPdfUrl.FormsDocumentsUrl> formsDocumentsUrls;
    /**
     * Index into mModelList of the last document clicked; -1 until a click reaches the non-contact
     * branch.
     */
    int clikedPosition = -1;
    /**
     * Target fragment and its argument bundle are both created anew in onListItemClicked and then
     * filled and used by itemClicked.
     */
    FormdocumentPdfViewFragment formdocumentPdfViewFragment = null;
    Bundle bundle = null;
    @BindString(R.string.contact_us)
    String contactUs;
    /**
     * Items the adapter shows; onListItemClicked and itemClicked index into it by adapter
     * position.
     */
    private List<FormsDocumentsModel> mModelList;
    @BindView(R.id.tv_member_services)
    TextView mMemberServices;

    /**
     * Shows Forms and documents screen.
     */
    @Override
    public View onCreateView(final LayoutInflater pInflater, final ViewGroup pContainer,
                             final Bundle pSavedInstanceState) {
        super.onCreateView(pInflater, pContainer, pSavedInstanceState);
        View rootView = pInflater.inflate(R.layout.fragment_forms_documents, pContainer, false);
        ButterKnife.bind(this, rootView);
        initView();

        return rootView;
    }

    private void initView() {
        // The list is requested only when connected, but the layout manager and the
        // member-services text below are set up either way.
        if (Utilities.isConnected(getActivity())) {
            showProgress();
            formsDocumentsViewModel = new FormsDocumentsViewModel(this);
            formsDocumentsViewModel.getFormsDocumentsList(getActivity());
        } else {
            Utilities.networkDialog(getActivity());
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both reads default to "1800", so the line is hidden only when both keys hold empty
        // strings; for example memberservice "" and memberservice1800 "" sets the view to GONE.
        String mobileNumber = "" + PrefUtils.getFromPrefs(getContext(), "memberservice", "1800");
        String mobileNumber1800 = "" + PrefUtils.getFromPrefs(getContext(), "memberservice1800", "1800");
        if (mobileNumber.isEmpty())
            mobileNumber = null;
        if (mobileNumber1800.isEmpty())
            mobileNumber1800 = null;
        if (mobileNumber == null && mobileNumber1800 == null) {
            mMemberServices.setVisibility(View.GONE);
        } else {
            customTextView(mMemberServices);
        }
    }

    public static FormsAndDocumentsFragment getInstance() {
        return new FormsAndDocumentsFragment();
    }

    @Override
    public void formsDocumentsViewModelSuccess(List<FormsDocumentsModel> pFormsDocumentsModel) {

        // The progress shown in initView is cleared on success and on error alike.
        hideProgress();
        // Stored before the null check, so a null result also leaves mModelList null, and
        // itemClicked then does nothing.
        mModelList = pFormsDocumentsModel;
        if (pFormsDocumentsModel != null) {
            FormsAndDocumentsAdapter adapter = new FormsAndDocumentsAdapter(getActivity(), pFormsDocumentsModel);
            adapter.setOnItemClickListener(this);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.addItemDecoration(new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL));
        }
    }

    @Override
    public void formsDocumentsViewModelError(String pErrorMessage) {
        hideProgress();
    }

    @Override
    public void formDocumentsPdfViewModelSuccess(FormDocumentsPdfUrl pFormDocumentsPdfUrl) {
        formsDocumentsUrls = pFormDocumentsPdfUrl.getFormsDocumentsUrl();
    }

    @Override
    public void ormDocumentsPdfViewModelError(String pErrorMessage) {

    }

    @Override
    public void onListItemClicked(View pView, int pPosition) {
        OptimaApplication.sendevent("formsanddocumentsusertypes", null);
        formdocumentPdfViewFragment = new FormdocumentPdfViewFragment();
        bundle = new Bundle();

        // The contact entry is matched by name, ignoring case, against the contact_us string
        // rather than by position.
        if (mModelList.get(pPosition).getName().equalsIgnoreCase(contactUs)) {
            // Passes this fragment as listener, so the result returns through
            // contactUsViewModelSuccess or contactUsViewModelError.
            new ContactUsViewModel(getActivity(), this).getContactUs();
        } else {
            // Stored in a field because itemClicked takes no arguments and reads the position from
            // here.
            clikedPosition = pPosition;
            // When permission is missing, the request is made and nothing opens on this click.
            if (isPermissionAllowed()) {
                itemClicked();
            }
        }
    }

    /**
     * Depends on onListItemClicked having set clikedPosition, bundle and
     * formdocumentPdfViewFragment first.
     */
    public void itemClicked() {
        if (mModelList != null && !mModelList.isEmpty()) {
            String urlTopDF = mModelList.get(clikedPosition).getLink();
            // Links without ".pdf" get an app_source query parameter, joined with "&" if a "?" is
            // already present; for example "page?id=1" becomes "page?id=1&app_source=android" and
            // "page" becomes "page?app_source=android".
            if (!urlTopDF.contains(".pdf")) {
                String app_source_uri = (urlTopDF.contains("?") ? "&" : "?") + "app_source=android";
                urlTopDF = urlTopDF + app_source_uri;
            }

            // The same position, URL and title go out twice: in a sticky event and in the fragment
            // arguments.
            FormsAndDocumentMessageEvent event = new FormsAndDocumentMessageEvent();
            event.setPosition(String.valueOf(clikedPosition));
            event.setUrl(urlTopDF);
            event.setTitileName(mModelList.get(clikedPosition).getName());
            EventBus.getDefault().postSticky(event);
            bundle.putString("pdfurl", urlTopDF);
            bundle.putString("pos", String.valueOf(clikedPosition));
            bundle.putString("titlename", mModelList.get(clikedPosition).getName());
            formdocumentPdfViewFragment.setArguments(bundle);
            if (getActivity() != null)
                ((MainActivity) getActivity()).doFragmentTransaction(formdocumentPdfViewFragment);
        }
    }

    public boolean isPermissionAllowed() {
        // Returns true only with a non-null activity that already holds WRITE_EXTERNAL_STORAGE;
        // otherwise it asks for it under the request code FormdocumentPdfViewFragment defines and
        // returns false.
        if ((getActivity() != null
                && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED)) {
            return true;
        } else {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    FormdocumentPdfViewFragment.EXTERNAL_STORAGE_PERMISSION_CODE);
            return false;
        }
    }

    @Override
    public void showProgress() {
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
        // Along with the spinner, Utilities disables input on the activity until hideProgress
        // enables it again.
        Utilities.disableView(getActivity());
    }

    @Override
    public void hideProgress() {
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
        Utilities.enableView(getActivity());
    }

    @Override
    public void contactUsViewModelSuccess(ContactUsSSOModel pModel) {
        if (pModel != null) {
            try {
                NormalWebViewFragment normalWebViewFragment = new NormalWebViewFragment();
                NormalWebViewSSOEvent event = new NormalWebViewSSOEvent();
                // The event carries the SSO link, the contact_us title and the member's email and
                // id for NormalWebViewFragment to pick up as a sticky event.
                event.setFromWebView("12");
                event.setFromWebViewLink(pModel.getUrl());
                event.setTitle(contactUs);
                event.setEmailID(pModel.getEmailId());
                event.setMemberID(pModel.getMemberId());
                EventBus.getDefault().postSticky(event);
                if (getActivity() != null)
                    ((MainActivity) getActivity()).doFragmentTransaction(normalWebViewFragment);
            } catch (IllegalStateException | ClassCastException e) {
                Log.e("Exception", String.valueOf(e));
            }
        }
    }

    @Override
    public void contactUsViewModelError(String pErrorMessage) {
    }

    private void customTextView(TextView view) {
        // With showMemberServiceNo off, a fixed string from resources is shown and no number is
        // made clickable.
        if (!ThemeConstants.showMemberServiceNo)
            view.setText(getActivity().getResources().getString(R.string.have_any_ques));
        else {
            SpannableStringBuilder spanTxt = new SpannableStringBuilder("If you have any questions please contact Member Services at ");
            String mobileNumber = "" + PrefUtils.getFromPrefs(getContext(), "memberservice", "");
            String mobileNumber1800 = "" + PrefUtils.getFromPrefs(getContext(), "memberservice1800", "");
            // Each number is appended and then given a ClickableSpan over exactly its own
            // characters, start = length after appending minus number length; with both numbers A
            // and B the text ends "at A or B." and the " or " is excluded from the second span.
            if (!mobileNumber1800.isEmpty()) {
                spanTxt.append(mobileNumber1800);
                spanTxt.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        callToNumber(mobileNumber1800);
                    }
                }, spanTxt.length() - mobileNumber1800.length(), spanTxt.length(), 0);
                // With only the 1800 number the sentence ends after it, for example "at A.".
                if (mobileNumber.isEmpty())
                    spanTxt.append(".");
            }
            if (!mobileNumber.isEmpty()) {
                spanTxt.append((mobileNumber1800.isEmpty() ? "" : " or ") + mobileNumber);
                spanTxt.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        callToNumber(mobileNumber);
                    }
                }, spanTxt.length() - mobileNumber.length(), spanTxt.length(), 0);
                spanTxt.append(".");
            }
            if (mobileNumber.isEmpty() && mobileNumber1800.isEmpty())
                view.setVisibility(View.GONE);
            else {
                // LinkMovementMethod is needed for taps on the ClickableSpans to reach their
                // onClick.
                view.setMovementMethod(LinkMovementMethod.getInstance());
                view.setText(spanTxt, TextView.BufferType.SPANNABLE);
            }
        }
    }

    public void callToNumber(String mobile) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", mobile, null));
        startActivity(intent);
    }
}
