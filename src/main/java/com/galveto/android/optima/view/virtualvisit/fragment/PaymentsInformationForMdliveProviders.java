/*
 * Shows the patient's stored card and the visit prices, and lets the user replace the card or move
 * on. When the view is created, it requests the card from CreditCardViewModel, whose result
 * arrives in procedureSearchSuccess, and copies the cost and consultation charge strings from
 * MainActivity into the price labels. The add icon opens PaymentInformationFragment with
 * bundle_from "from_replace", whose success response navigates to a fresh instance of this
 * fragment. Continue clears the PCP model and opens PCPFragmenet.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.R;
import com.galveto.android.optima.core.CoreFragment;
import com.galveto.android.optima.models.virtualvisit.CreditcardDataExample;
import com.galveto.android.optima.viewmodel.virtualvisit.CreditCardViewModel;

public class PaymentsInformationForMdliveProviders extends CoreFragment implements CreditCardViewModel.CreditCardViewModelListner {


    @BindView(R.id.txt_card_visa_number)
    TextView mCardVisaNumber;

    @BindView(R.id.txt_card_month_year)
    TextView mCardMonthYear;

    @BindView(R.id.txt_total_value)

    TextView txtTotalValue;
    @BindView(R.id.txt_dosage)
    TextView txtDosage;
    CreditCardViewModel creditCardViewModel;

    public static PaymentsInformationForMdliveProviders getInstance() {
        return new PaymentsInformationForMdliveProviders();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_payment_info_mdlive_providers, container, false);
        ButterKnife.bind(this, view);
        creditCardViewModel = new CreditCardViewModel(getContext(), this);
        // The card arrives asynchronously in procedureSearchSuccess; errors go to onError.
        creditCardViewModel.getCreditCard();

        // Prices are held by MainActivity; a null or empty value leaves the label with its layout
        // text, while "40" is shown as "$40".
        String costOfDoseage = ((MainActivity) getActivity()).getmPaymentCost();
        String totalValue = ((MainActivity) getActivity()).getmConsultationCharge();
        if (costOfDoseage != null && !costOfDoseage.isEmpty())
            txtDosage.setText("$" + costOfDoseage);
        if (totalValue != null && !totalValue.isEmpty()) {
            txtTotalValue.setText("$" + totalValue);
        }
        return view;
    }

    /**
     * A null result leaves both labels unchanged. The expiry is shown only when both month and
     * year are non-null, so month 7 and year 2030 give "7/2030". A last four of 1234 gives "Visa
     * xxxx-xxxx-xxxx-1234", with two spaces after Visa.
     */
    @Override
    public void procedureSearchSuccess(CreditcardDataExample orderedProcedureList) {
        if (orderedProcedureList != null) {
            if (orderedProcedureList.getCreditCard().getCardData().getExpirationMonth() != null && orderedProcedureList.getCreditCard().getCardData().getExpirationYear() != null)
                mCardMonthYear.setText(orderedProcedureList.getCreditCard().getCardData().getExpirationMonth() + "/" + orderedProcedureList.getCreditCard().getCardData().getExpirationYear());
            if (orderedProcedureList.getCreditCard().getCardData().getLastFour() != null) {
                mCardVisaNumber.setText(String.format("Visa  xxxx-xxxx-xxxx-%s", String.valueOf(orderedProcedureList.getCreditCard().getCardData().getLastFour())));
            }
        }

    }


    /**
     * Errors are ignored, so the card labels keep their previous text.
     */
    @Override
    public void onError(String error) {

    }

    /**
     * One handler serves both ids and branches on the clicked view.
     */
    @OnClick({R.id.img_add, R.id.btn_continue})
    public void onClickForALL(View view) {
        if (view.getId() == R.id.img_add) {
            PaymentInformationFragment paymentInformationFragment = new PaymentInformationFragment();
            Bundle args = new Bundle();
            // "from_replace" makes PaymentInformationFragment open this fragment again once the
            // new card has been created.
            args.putString("bundle_from", "from_replace");
            paymentInformationFragment.setArguments(args);
            // Navigation is skipped when the fragment is not attached to an activity.
            if (getActivity() != null) {
                ((MainActivity) getActivity()).doFragmentTransaction(paymentInformationFragment);
            }
        } else if (view.getId() == R.id.btn_continue) {

            // Clears the shared PCP model before opening PCPFragmenet, the same step the
            // "from_saved" path takes.
            if (getActivity() != null) {
                ((MainActivity) getActivity()).setCommonPCPModel(null);
                ((MainActivity) getActivity()).doFragmentTransaction(new PCPFragmenet());
            }
        }

    }
}
