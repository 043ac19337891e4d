/*
 * Lists the plan documents a member has and opens the one tapped in a PDF viewer. onCreateView
 * starts the list request, and the list view model answers through
 * planDocumentsResponseViewModelSuccess, which adds one row per true flag in the response. A tap
 * picks a document code from the row's tag and asks PlanDocumentsDetailedViewModel for the file.
 * Its success callback names the call that answered, and that name decides whether the body is
 * written as raw bytes or decoded from base64 text before an app-private file is opened through a
 * content URI. Both view models also receive this fragment as their progress listener.
 */
package com.galveto.android.optima.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveto.android.optima.OptimaApplication;
import com.galveto.android.optima.R;
import com.galveto.android.optima.adapter.ListEntryRecyclerViewAdapter;
import com.galveto.android.optima.callbacks.ItemClickListerner;
import com.galveto.android.optima.callbacks.UiProgressListner;
import com.galveto.android.optima.core.FileProvider;
import com.galveto.android.optima.model.PlanDocsDataModel;
import com.galveto.android.optima.models.PlanDocumentsResponseModel;
import com.galveto.android.optima.utilities.SimpleDividerItemDecoration;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.viewmodel.login.PlanDocumentsResponseViewModel;
import com.galveto.android.optima.viewmodel.login.view.fragment.PlanDocumentsDetailedViewModel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class PlanDocumentsFragment extends Fragment implements ItemClickListerner, UiProgressListner, PlanDocumentsResponseViewModel.PlanDocumentsResponseViewModelListener, PlanDocumentsDetailedViewModel.PlanDocumentsDetailedViewModelListener {

    @BindView(R.id.rcvw_plan_doc)
    RecyclerView mRecyclerView;
    @BindView(R.id.login_progress)
    ProgressBar mProgressBar;
    @BindView(R.id.rel_no_data)
    RelativeLayout relNoData;
    /**
     * Log tag for errors caught while closing streams or reading response bodies.
     */
    String exception = "Exception";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_plan_documents, container, false);
        ButterKnife.bind(this, view);
        // Called after binding, because the callbacks this request triggers use the bound list,
        // empty-state and progress views.
        loadData();
        return view;
    }

    private void loadData() {
        // This fragment is passed twice: once as the progress listener and once as the result
        // listener.
        PlanDocumentsResponseViewModel planDocumentsResponseViewModel = new PlanDocumentsResponseViewModel(getContext(), this, this);
        planDocumentsResponseViewModel.getPlansDocumentsList();
    }

    @Override
    public void onListItemClicked(View view, int position) {
        final PlanDocumentsDetailedViewModel planDocumentsDetailedViewModel = new PlanDocumentsDetailedViewModel(this, getContext(), this);
        // The cases below match the titles set on rows in planDocumentsResponseViewModelSuccess; a
        // tag matching none of them only creates the view model and sends no request.
        String tagName = view.getTag().toString();

        switch (tagName) {
            case "Summary of Benefits":
                OptimaApplication.sendevent("coverageInformation", null);
                // Each case sends an analytics event and then asks for the document by its string
                // code; the code-to-title pairing exists only in this switch.
                planDocumentsDetailedViewModel.getPlanDocAPI("8");
                break;
            case "Evidence of Coverage or Certificate of Insurance":
                OptimaApplication.sendevent("groupInformation", null);
                planDocumentsDetailedViewModel.getPlanDocAPI("10");
                break;
            case "Uniform Summary of Benefits and Coverage":
                OptimaApplication.sendevent("detailedCoverageDocuments", null);
                planDocumentsDetailedViewModel.getPlanDocAPI("11");
                break;
            case "ACA 1095B Tax Form":
                OptimaApplication.sendevent("taxDocuments", null);
                planDocumentsDetailedViewModel.getPlanDocAPI("9");
                break;
            case "Benefits Summary":
                OptimaApplication.sendevent("benefitsSummary", null);
                planDocumentsDetailedViewModel.getPlanDocAPI("30");
                break;
            case "Coverage Amendment":
                OptimaApplication.sendevent("coverageAmendment", null);
                planDocumentsDetailedViewModel.getPlanDocAPI("44");
                break;
            default:
        }
    }

    public static Fragment getInstance() {
        return new PlanDocumentsFragment();
    }

    /**
     * Checks six flags in a fixed order, so rows appear as Summary of Benefits, Coverage
     * Amendment, Uniform SBC, Evidence of Coverage, ACA tax form and Benefits Summary, whatever
     * their ids.
     */
    @Override
    public void planDocumentsResponseViewModelSuccess(PlanDocumentsResponseModel planDocumentsResponseModel) {
        List<PlanDocsDataModel.PlanDocsItem> planDocsItems = new ArrayList<>();
        if (planDocumentsResponseModel.getSummaryOfBenefits()) {
            PlanDocsDataModel planDocsDataModel = new PlanDocsDataModel();
            PlanDocsDataModel.PlanDocsItem planDocsItem = planDocsDataModel.new PlanDocsItem();
            planDocsItem.setPlanItemid("105");
            planDocsItem.setPlanItemImgurl("ic_document_medical");
            planDocsItem.setPlanItemSubtitle("subtitle");
            // This title is also the switch key in onListItemClicked, so both strings must change
            // together.
            planDocsItem.setPlanItemTitle("Summary of Benefits");
            planDocsItems.add(planDocsItem);
        }
        if (planDocumentsResponseModel.getCoverageAmendment()) {
            PlanDocsDataModel planDocsDataModel = new PlanDocsDataModel();
            PlanDocsDataModel.PlanDocsItem planDocsItem = planDocsDataModel.new PlanDocsItem();
            planDocsItem.setPlanItemid("110");
            planDocsItem.setPlanItemImgurl("ic_document_medical");
            planDocsItem.setPlanItemSubtitle("subtitle");
            planDocsItem.setPlanItemTitle("Coverage Amendment");
            planDocsItems.add(planDocsItem);
        }
        if (planDocumentsResponseModel.getUniformSbc()) {
            PlanDocsDataModel planDocsDataModel = new PlanDocsDataModel();
            PlanDocsDataModel.PlanDocsItem planDocsItem = planDocsDataModel.new PlanDocsItem();
            planDocsItem.setPlanItemid("107");
            planDocsItem.setPlanItemImgurl("ic_forms");
            planDocsItem.setPlanItemSubtitle("subtitle");
            planDocsItem.setPlanItemTitle("Uniform Summary of Benefits and Coverage");
            planDocsItems.add(planDocsItem);
        }
        if (planDocumentsResponseModel.getEvidenceOfCoverage()) {
            PlanDocsDataModel planDocsDataModel = new PlanDocsDataModel();
            PlanDocsDataModel.PlanDocsItem planDocsItem = planDocsDataModel.new PlanDocsItem();
            planDocsItem.setPlanItemid("106");
            planDocsItem.setPlanItemImgurl("ic_coveredeligiblemembers");
            planDocsItem.setPlanItemSubtitle("subtitle");
            planDocsItem.setPlanItemTitle("Evidence of Coverage or Certificate of Insurance");
            planDocsItems.add(planDocsItem);
        }
        if (planDocumentsResponseModel.getAcaTaxForm()) {
            PlanDocsDataModel planDocsDataModel = new PlanDocsDataModel();
            PlanDocsDataModel.PlanDocsItem planDocsItem = planDocsDataModel.new PlanDocsItem();
            planDocsItem.setPlanItemid("108");
            planDocsItem.setPlanItemImgurl("ic_tax");
            planDocsItem.setPlanItemSubtitle("subtitle");
            planDocsItem.setPlanItemTitle("ACA 1095B Tax Form");
            planDocsItems.add(planDocsItem);
        }
        if (planDocumentsResponseModel.getBenefitsSummary()) {
            PlanDocsDataModel planDocsDataModel = new PlanDocsDataModel();
            PlanDocsDataModel.PlanDocsItem planDocsItem = planDocsDataModel.new PlanDocsItem();
            planDocsItem.setPlanItemid("109");
            planDocsItem.setPlanItemImgurl("ic_document_medical");
            planDocsItem.setPlanItemSubtitle("subtitle");
            planDocsItem.setPlanItemTitle("Benefits Summary");
            planDocsItems.add(planDocsItem);
        }
        // Adapter, layout manager and divider are set only when at least one flag was true;
        // otherwise only the empty-state layout is shown.
        if (planDocsItems.size() > 0) {
            ListEntryRecyclerViewAdapter listEntryRecyclerViewAdapter = new ListEntryRecyclerViewAdapter(planDocsItems, 4);
            listEntryRecyclerViewAdapter.setOnItemClickListener(this);
            mRecyclerView.setAdapter(listEntryRecyclerViewAdapter);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        } else {
            // The RecyclerView is left untouched here, so with no items it shows nothing behind
            // the empty-state view.
            relNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void planDocumentsResponseViewModelError(String errorMessage) {
        Utilities.showToast(getContext(), errorMessage);
    }

    /**
     * The apiType string chooses the format: getCoveredSummary, getDetailedCoverage and
     * getBenefitsSummary are written as raw bytes, while getGroupInfo, getTaxDocument and
     * getCoverageAmendment are read as text and decoded from base64. Any other apiType does
     * nothing.
     */
    @Override
    public void planDocumentsDetailedViewModelSuccess(String apiType, ResponseBody completeList) {
        try {
            if (apiType.equalsIgnoreCase("getCoveredSummary")) {
                saveToFile1("Summary of Benefits.pdf", completeList, getContext());
            } else if (apiType.equalsIgnoreCase("getGroupInfo")) {
                // string() reads the whole body as text; an IOException while reading reaches the
                // catch below and no file is written.
                saveToFile("Evidence of Coverage or Certificate of Insurance.pdf", String.valueOf(completeList.string()), getContext());
            } else if (apiType.equalsIgnoreCase("getDetailedCoverage")) {
                saveToFile1("Uniform Summary of Benefits and Coverage.pdf", completeList, getContext());
            } else if (apiType.equalsIgnoreCase("getTaxDocument")) {
                saveToFile("ACA 1095B Tax Form.pdf", String.valueOf(completeList.string()), getContext());
            } else if (apiType.equalsIgnoreCase("getBenefitsSummary")) {
                saveToFile1("Benefits Summary.pdf", completeList, getContext());
            } else if (apiType.equalsIgnoreCase("getCoverageAmendment")) {
                saveToFile("Coverage Amendment.pdf", String.valueOf(completeList.string()), getContext());
            }
        } catch (IOException e) {
            // Only errors from reading the body land here; failures during writing are handled
            // inside the save methods.
            Log.e(exception, "" + e);
            Utilities.showToast(getContext(), "Cannot download pdf.");
        }
    }

    /**
     * Decodes the base64 text, writes it to an app-private file and starts a PDF viewer for it.
     * MODE_PRIVATE replaces an existing file of the same name. If the input is null or empty, the
     * viewer is still started for that name and shows whatever file an earlier save left. If
     * writing fails, a message is shown and no viewer is started.
     */
    private void saveToFile(String filename, String fileInBase64, Context context) {
        FileOutputStream fos = null;
        try {
            // When the name or text is null or empty, the write is skipped and control falls
            // through to the viewer launch below.
            if (null != filename && !filename.isEmpty() && null != fileInBase64 && !fileInBase64.isEmpty()) {
                // NO_WRAP decoding throws IllegalArgumentException on malformed input.
                byte[] pdfAsBytes = Base64.decode(fileInBase64, Base64.NO_WRAP);
                fos = context.openFileOutput(filename, Context.MODE_PRIVATE);
                // The else branch returns before the viewer is started.
                if (null != fos) {
                    fos.write(pdfAsBytes);
                    fos.flush();
                } else {
                    // nothing was written, so there is nothing to open
                    return;
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            Log.e("failed", "Cannot download pdf.", e);
            Utilities.showToast(context, "Cannot download pdf.");
            // The finally block still runs after this return and closes the stream if it was
            // opened.
            return;
        } finally {
            try {
                if (null != fos) {
                    fos.close();
                }
            } catch (IOException e) {
                // A failed close is only logged and the viewer is still started.
                Log.e(exception, "" + e.getMessage());
            }
        }
        // setDataAndType sets the data and the type together; the URI is the provider prefix with
        // the file name appended, so "Benefits Summary.pdf" gives that prefix followed by
        // "Benefits Summary.pdf".
        Intent pdfOpenIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(FileProvider.contentUri + filename));
        pdfOpenIntent.setDataAndType(Uri.parse(FileProvider.contentUri + filename), "application/pdf");
        // Shows a message when no installed app handles "application/pdf".
        Utilities.startPdfViewer(context, pdfOpenIntent);
    }

    /**
     * Same steps as saveToFile, except the body is taken as raw bytes rather than decoded from
     * base64, and only IOException is caught. With a null or empty name or a null body, nothing is
     * written but the viewer is still started for that name.
     */
    private void saveToFile1(String filename, ResponseBody fileInBase64, Context context) {
        FileOutputStream fos = null;
        try {
            if (null != filename && !filename.isEmpty() && null != fileInBase64) {
                // bytes() reads the whole body into memory before the file is opened, so a read
                // failure leaves any earlier file of that name unchanged.
                byte[] pdfAsBytes = fileInBase64.bytes();
                // MODE_PRIVATE replaces an existing file of the same name in the app's private
                // storage.
                fos = context.openFileOutput(filename, Context.MODE_PRIVATE);
                if (null != fos) {
                    fos.write(pdfAsBytes);
                    fos.flush();
                } else {
                    // nothing was written, so there is nothing to open
                    return;
                }
            }
        } catch (IOException e) {
            Log.e("failed", "Cannot download pdf.", e);
            Utilities.showToast(context, "Cannot download pdf.");
            return;
        } finally {
            try {
                if (null != fos) {
                    fos.close();
                }
            } catch (IOException e) {
                Log.e(exception, "" + e.getMessage());
            }
        }
        Intent pdfOpenIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(FileProvider.contentUri + filename));
        pdfOpenIntent.setDataAndType(Uri.parse(FileProvider.contentUri + filename), "application/pdf");
        // Starts the viewer only after the stream is closed in the finally block, so the full file
        // is on disk.
        Utilities.startPdfViewer(context, pdfOpenIntent);
    }

    @Override
    public void planDocumentsDetailedViewModelFailure(String errorMessage) {
        Utilities.showToast(getContext(), errorMessage);
    }

    @Override
    public void showProgress() {
        // Does nothing before the views are bound or once the fragment is detached, because both
        // the bar and the activity are required.
        if (null != mProgressBar && null != getActivity()) {
            mProgressBar.setVisibility(View.VISIBLE);
            // The activity itself is handed to Utilities while the request runs; hideProgress
            // hands it to enableView under the same conditions.
            Utilities.disableView(getActivity());
        }
    }

    @Override
    public void hideProgress() {
        if (null != mProgressBar && null != getActivity()) {
            mProgressBar.setVisibility(View.GONE);
            Utilities.enableView(getActivity());
        }
    }
}
