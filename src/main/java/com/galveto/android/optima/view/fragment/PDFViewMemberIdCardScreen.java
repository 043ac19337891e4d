/*
 * Shows a member ID card PDF. onCreateView reads the memberName argument, loads a base64 string
 * saved in preferences under that name, passes a title to the host, then decodes and renders the
 * bytes in a PDFView. The host activity is expected to implement the two nested interfaces, which
 * onAttach casts it to.
 */
package com.galveto.android.optima.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.galveto.android.optima.R;
import com.galveto.android.optima.utilities.PrefUtils;

public class PDFViewMemberIdCardScreen extends Fragment  {
    @BindView(R.id.pdfView)
    PDFView pdfView;
    Unbinder unbinder;
    private String pdfBase64Str;
    String memberId;
    String memberFileName;
    private static final String SUFFIX_FILENAME = "_IDCard.pdf";
    private TitleMemberName mCallback;
    UpdateThreeDotsListender updateThreeDotsListender;

    /**
     * Lets the host show the member name as the screen title.
     */
    public interface TitleMemberName{
        void bringTitle(String name);
    }

    /**
     * Lets the host show or hide its overflow menu item for this screen.
     */
    public interface  UpdateThreeDotsListender{
        boolean showThreeDots();
        boolean hideThreeDots();
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.activity_pdf_view, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Without arguments, pdfBase64Str keeps whatever setBase64PDFContent stored before the
        // view was created.
        Bundle memberInfoBundle = getArguments();
        if(memberInfoBundle!=null){
            String memberName=  memberInfoBundle.getString("memberName");
            // Built before the null fallback below, so a missing name yields "null_IDCard.pdf".
            memberFileName = memberName+SUFFIX_FILENAME;
            // The preference key is the member name itself, with an empty string as the default.
            this.pdfBase64Str =(String) PrefUtils.getFromPrefs(getActivity(),memberName, "");
            // The fallback name only affects the title passed to the host.
            if(memberName == null){
                memberName = "MemberIdCard";
            }
            if(mCallback !=  null){
                mCallback.bringTitle(memberName);

            }
        }
        // Runs whether or not arguments were supplied.
        displayPdf(pdfBase64Str);

        return view;

    }

    /**
     * Only takes effect when called before onCreateView and when no arguments are set, since
     * arguments overwrite this field.
     */
    public void setBase64PDFContent(String pdfBase64Str) {
        this.pdfBase64Str = pdfBase64Str;
    }


    public void displayPdf(String pdfBase64Str) {
        updateThreeDotsListender.showThreeDots();

        // Decodes with the default base64 alphabet; malformed input makes Base64.decode throw
        // IllegalArgumentException.
        byte[] decodedbyteArray = Base64.decode(pdfBase64Str, Base64.DEFAULT);
        // Renders from the first page with vertical swiping, annotations drawn, a scroll handle
        // and 10 units of spacing between pages.
        pdfView.fromBytes(decodedbyteArray)
                .defaultPage(0)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableAnnotationRendering(true)
                .scrollHandle(new DefaultScrollHandle(getActivity()))
                .spacing(10)
                .load();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each cast is tried separately, so a host implementing only one interface still sets that
        // listener; a failed cast is logged and leaves the field null.
        try {
            mCallback = (TitleMemberName) context;
        } catch (ClassCastException e) {
            Log.d("PdfViewMemberID","Cannot cast context to TitleMemberName "+e.getMessage());
        }
        try {
            updateThreeDotsListender = (UpdateThreeDotsListender) context;
        } catch (ClassCastException e) {
            Log.d("PdfViewMemberID","Cannot cast context to UpdateThreeDotsListender "+e.getMessage());
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound PDFView reference when the view is torn down.
        unbinder.unbind();
    }
}
