/*
 * Requests single sign-on links for several web destinations and returns each one to a listener,
 * tagged with the key the service reports. Each get method except getPayPremium checks
 * connectivity first. It then either calls WebviewService or ClaimsService with this object as the
 * callback, or opens the network dialog. onSuccess sorts by HTTP status: a 200 goes to
 * parseSuccessResponse, which matches the key and forwards the body, and every other status or
 * transport failure reaches the listener's error method.
 */
package com.galveto.android.optima.viewmodel;

import android.content.Context;
import android.util.Log;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.mdlivesso.MDLiveSSOUrl;
import com.galveto.android.optima.models.sso_model.SSOCommonModel;
import com.galveto.android.optima.services.apiservice.ClaimsService;
import com.galveto.android.optima.services.apiservice.WebviewService;
import com.galveto.android.optima.utilities.Utilities;

import retrofit2.Response;

public class CommonSSOViewModel implements ServiceCallBack {

    private static final String TAG = CommonSSOViewModel.class.getSimpleName();

    private Context context;

    /**
     * Package-private, unlike the context field, so other classes in this package can read or
     * replace it.
     */
    CommonSSOViewModelListener commonSSOViewModelListener;

    public CommonSSOViewModel(CommonSSOViewModelListener commonSSOViewModelListener, Context context) {
        this.commonSSOViewModelListener = commonSSOViewModelListener;
        this.context = context;
    }

    @Override
    public void onSuccess(Response response, String url) {
        // A 204 is reported as the error "No Records Found." rather than sent to the parser, so an
        // empty result never reaches the success callback.
        if (response.code() == 200)
            parseSuccessResponse(response, url);
        else if (response.code() == 204)
            commonSSOViewModelListener.commonSSOViewModelError("No Records Found.");
        else if (response.code() == 400)
            commonSSOViewModelListener.commonSSOViewModelError("Bad Request");
        else if (response.code() == 404)
            commonSSOViewModelListener.commonSSOViewModelError("Resources Not found");
        else if (response.code() == 500)
            commonSSOViewModelListener.commonSSOViewModelError("Internal Server Error");
        else
            commonSSOViewModelListener.commonSSOViewModelError(response.message());
    }

    private void parseSuccessResponse(Response response, String url) {

        // Keys match case-insensitively, so "GETWELLNESS" also matches. All ten keys in this chain
        // share the same SSOCommonModel success call. A new SSO call needs its key listed here, or
        // its 200 result is only logged.
        if (url.equalsIgnoreCase("getWellness"))
            commonSSOViewModelListener.commonSSOViewModelSuccess((SSOCommonModel) response.body(), url);
        else if (url.equalsIgnoreCase("getHealthyEquity"))
            commonSSOViewModelListener.commonSSOViewModelSuccess((SSOCommonModel) response.body(), url);
        else if (url.equalsIgnoreCase("getBenifitFocus"))
            commonSSOViewModelListener.commonSSOViewModelSuccess((SSOCommonModel) response.body(), url);
        else if (url.equalsIgnoreCase("get"))
            commonSSOViewModelListener.commonSSOViewModelSuccess((SSOCommonModel) response.body(), url);
        else if (url.equalsIgnoreCase("getMangaeHRA"))
            commonSSOViewModelListener.commonSSOViewModelSuccess((SSOCommonModel) response.body(), url);
        else if (url.equalsIgnoreCase("getMangaeHSA"))
            commonSSOViewModelListener.commonSSOViewModelSuccess((SSOCommonModel) response.body(), url);
        else if (url.equalsIgnoreCase("getMDLiveSSO"))
            commonSSOViewModelListener.commonSSOViewModelSuccess((SSOCommonModel) response.body(), url);
        else if (url.equalsIgnoreCase("getAssitAmerica"))
            commonSSOViewModelListener.commonSSOViewModelSuccess((SSOCommonModel) response.body(), url);
        else if (url.equalsIgnoreCase("getPharmacySSO"))
            commonSSOViewModelListener.commonSSOViewModelSuccess((SSOCommonModel) response.body(), url);
        else if (url.equalsIgnoreCase("getPayPremiumSSO"))
            commonSSOViewModelListener.commonSSOViewModelSuccess((SSOCommonModel) response.body(), url);
        /***To get MDliveSSO url***/
        else if (url.equalsIgnoreCase("getMDLiveSSOUrl")) {
            // This key carries a different body type, so it has its own listener method instead of
            // the shared success call.
            MDLiveSSOUrl mdLiveSSOUrl = (MDLiveSSOUrl) response.body();
            commonSSOViewModelListener.mdliveSSOURLSuccess(mdLiveSSOUrl);
        } else
            Log.v(TAG, "not required to handle " + url);
    }

    @Override
    public void onFailure(String error) {
        commonSSOViewModelListener.commonSSOViewModelError(error);
    }

    public interface CommonSSOViewModelListener {
        void commonSSOViewModelSuccess(SSOCommonModel ssoCommonModel, String url);
        void commonSSOViewModelError(String error);
        void mdliveSSOURLSuccess(MDLiveSSOUrl url);
    }

    /**
     * When offline, Utilities.networkDialog is shown and no request or callback follows; the other
     * checked get methods follow the same pattern.
     */
    public void getManageHra() {
        if (Utilities.isConnected(context))
            WebviewService.getInstance().getManageHRASSOLinks(context, CommonSSOViewModel.this);
        else
            Utilities.networkDialog(context);
    }

    /**
     * Sends the request without the connectivity check the other methods make.
     */
    public void getPayPremium() {
        WebviewService.getInstance().getPayPremiumSSOLinks(context, CommonSSOViewModel.this);
    }

    public void getManageHsa() {
        if (Utilities.isConnected(context)) {
            WebviewService.getInstance().getManageHSASSOLinks(context, CommonSSOViewModel.this);
        } else {
            Utilities.networkDialog(context);
        }
    }

    public void getMDLive() {
        if (Utilities.isConnected(context))
            WebviewService.getInstance().getMDLiveSSOLinks(context, CommonSSOViewModel.this);
        else
            Utilities.networkDialog(context);
    }

    public void getAssistAmerica() {
        if (Utilities.isConnected(context))
            WebviewService.getInstance().getAssistAmericaSSOLinks(context, CommonSSOViewModel.this);
        else
            Utilities.networkDialog(context);
    }

    public void getFormularyRX() {
        if (Utilities.isConnected(context))
            WebviewService.getInstance().getOptimaRXSSOLinks(context, CommonSSOViewModel.this);
        else
            Utilities.networkDialog(context);
    }

    public void getSeibel() {
        if (Utilities.isConnected(context))
            WebviewService.getInstance().getSeibelSSOLinks(context, CommonSSOViewModel.this);
        else
            Utilities.networkDialog(context);
    }

    /**
     * SSOType is passed to the service unchanged; this class does not check its value.
     */
    public void getWellness(String SSOType) {
        if (Utilities.isConnected(context))
            WebviewService.getInstance().getWellnessSSOLinks(context, CommonSSOViewModel.this, SSOType);
        else
            Utilities.networkDialog(context);
    }

    public void getHealthEquity() {
        if (Utilities.isConnected(context))
            WebviewService.getInstance().getHealthEquitySSOLinks(context, CommonSSOViewModel.this);
        else
            Utilities.networkDialog(context);
    }

    /**
     * type is forwarded unchanged, with no check here.
     */
    public void getBenfitfocusSSOLinks(String type) {
        if (Utilities.isConnected(context))
            WebviewService.getInstance().getBenfitfocusSSOLinks(context, CommonSSOViewModel.this, type);
        else
            Utilities.networkDialog(context);
    }

    /*Method definition to get MDliveSSO Url*/
    public void getMDLiveSSOURL() {
        // Uses ClaimsService rather than WebviewService. The 200 result reaches
        // mdliveSSOURLSuccess only if the service reports it under the key "getMDLiveSSOUrl".
        if (Utilities.isConnected(context))
            ClaimsService.getInstance().getMDLiveSSOURLCall(context, CommonSSOViewModel.this);
        else
            Utilities.networkDialog(context);
    }

}
