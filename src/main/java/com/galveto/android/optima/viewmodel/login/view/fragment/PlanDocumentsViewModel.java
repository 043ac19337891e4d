/*
 * Loads plan document data in two ways. getHealthIssueMockData parses a bundled JSON file chosen
 * by an integer type and hands the model to a listener. getViewCarePlanData asks WebviewService
 * for a document, and the response arrives in onSuccess. That response body is treated as Base64
 * text, decoded into app-private storage under DOWNLOAD_FILE_NAME, and then opened in a PDF viewer
 * through a content URI. Only the mock path uses the listener; the network path ends in the viewer
 * instead.
 */
package com.galveto.android.optima.viewmodel.login.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.core.FileProvider;
import com.galveto.android.optima.model.PlanDocsDataModel;
import com.galveto.android.optima.services.apiservice.WebviewService;
import com.galveto.android.optima.utilities.Utilities;

import java.io.FileOutputStream;
import java.io.IOException;

import retrofit2.Response;

public class PlanDocumentsViewModel implements ServiceCallBack {
    private static final String TAG = PlanDocumentsViewModel.class.getSimpleName();
    private PlanDocsViewModelListener healthIssueViewModelListener;
    private Context context;
    /**
     * This name is used both to write the file and to build the viewer URI, so both always refer
     * to the same file, and each download replaces the previous one.
     */
    public static final String DOWNLOAD_FILE_NAME = "viewCare.pdf";

    public PlanDocumentsViewModel(PlanDocsViewModelListener healthIssueViewModelListener, Context context) {
        this.healthIssueViewModelListener = healthIssueViewModelListener;
        this.context = context;
    }

    @Override
    public void onSuccess(Response response, String methodName) {
        Log.d("resp", "~~~" + methodName);
        // A null body becomes a null string rather than the text "null", which lets saveToFile
        // skip decoding.
        saveToFile(response.body() == null ? null : String.valueOf(response.body()));
    }

    private void saveToFile(String responseBase64) {
        FileOutputStream outputStream = null;

        try {
            // Empty or null input writes nothing. Malformed Base64 makes decode throw
            // IllegalArgumentException, which is caught below along with write errors.
            if (responseBase64 != null && !responseBase64.isEmpty()) {
                byte[] pdfBytes = Base64.decode(responseBase64, Base64.NO_WRAP);
                // MODE_PRIVATE keeps the file in the app's internal files directory and truncates
                // any earlier copy.
                outputStream = context.openFileOutput(DOWNLOAD_FILE_NAME, Context.MODE_PRIVATE);
                outputStream.write(pdfBytes);
                outputStream.flush();
            }
        } catch (IOException | IllegalArgumentException e) {
            Log.e("failed", "Cannot download pdf.", e);
        } finally {
            //Always close the output stream if it was opened.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    Log.e(TAG, e.getLocalizedMessage());
                }
            }
        }

        // setDataAndType repeats the URI from the constructor and adds the PDF MIME type, so the
        // viewer is chosen by that type.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(FileProvider.contentUri + DOWNLOAD_FILE_NAME));
        intent.setDataAndType(Uri.parse(FileProvider.contentUri + DOWNLOAD_FILE_NAME), "application/pdf");
        Utilities.startPdfViewer(context, intent);
    }

    @Override
    public void onFailure(String message) {
    }

    public void getHealthIssueMockData(int claimType) {
        // Each type from 0 to 4 selects one bundled JSON file; for example, 4 reads
        // MockJsons/plan_docs_items.json. Every file is parsed into the same PlanDocsDataModel,
        // and any other value produces no callback.
        if (claimType == 0) {
            String findCareData = Utilities.parseJsonData(context, "MockJsons/find_care_items.json");
            Gson gson = new Gson();
            PlanDocsDataModel itemsList = gson.fromJson(findCareData, PlanDocsDataModel.class);
            healthIssueViewModelListener.planDocsSuccess(itemsList);
        } else if (claimType == 1) {
            String findCareData = Utilities.parseJsonData(context, "MockJsons/doctormedications.json");
            Gson gson = new Gson();
            PlanDocsDataModel itemsList = gson.fromJson(findCareData, PlanDocsDataModel.class);
            healthIssueViewModelListener.planDocsSuccess(itemsList);
        } else if (claimType == 2) {
            String findCareData = Utilities.parseJsonData(context, "MockJsons/gethealthy.json");
            Gson gson = new Gson();
            PlanDocsDataModel itemsList = gson.fromJson(findCareData, PlanDocsDataModel.class);
            healthIssueViewModelListener.planDocsSuccess(itemsList);
        } else if (claimType == 3) {
            String findCareData = Utilities.parseJsonData(context, "MockJsons/paymentbilling.json");
            Gson gson = new Gson();
            PlanDocsDataModel itemsList = gson.fromJson(findCareData, PlanDocsDataModel.class);
            healthIssueViewModelListener.planDocsSuccess(itemsList);
        } else if (claimType == 4) {
            String findCareData = Utilities.parseJsonData(context, "MockJsons/plan_docs_items.json");
            Gson gson = new Gson();
            PlanDocsDataModel itemsList = gson.fromJson(findCareData, PlanDocsDataModel.class);
            healthIssueViewModelListener.planDocsSuccess(itemsList);
        }
    }

    public void getViewCarePlanData() {
        // When offline, only a toast is shown; when online, the result comes back through
        // onSuccess.
        if (Utilities.isConnected(context)) {
            WebviewService.getInstance().getViewCarePlanData(this.context, this);
        } else {
            Utilities.showToast(context, context.getResources().getString(R.string.check_internet_connection_error));
        }
    }


    public class CheckForSDCard {
        //Check If SD Card is present or not method
        public boolean isSDCardPresent() {
            // Only the fully mounted state counts, so a read-only mount returns false.
            if (Environment.getExternalStorageState().equals(

                    Environment.MEDIA_MOUNTED)) {
                return true;
            }
            return false;
        }
    }


    public interface PlanDocsViewModelListener {
        void planDocsSuccess(PlanDocsDataModel resultListModel);

        void planDocsFailure(String errorMessage);
    }

}
