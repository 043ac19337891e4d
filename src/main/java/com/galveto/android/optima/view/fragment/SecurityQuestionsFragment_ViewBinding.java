/*
 * Connects a SecurityQuestionsFragment to its layout. The constructor finds each required view in
 * the source root, stores it on the fragment, and gives seven views debounced click listeners that
 * all call the fragment's onClickEvent with the clicked view. It also reads two strings from the
 * app resources into the fragment. The seven clickable views are kept in private fields so unbind
 * can detach their listeners; unbind nulls the view fields and listeners, and may run only once,
 * after the constructor has finished.
 */
package com.galveto.android.optima.view.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.galveto.android.optima.R;

public class SecurityQuestionsFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind checks it to reject a second call.
   */
  private SecurityQuestionsFragment target;

  /**
   * Kept only so unbind can reach the views whose listeners it must remove.
   */
  private View boundFinishView;
  private View boundFirstArrowView;
  private View boundSecondArrowView;
  private View boundThirdArrowView;
  private View boundThirdQuestionTextView;
  private View boundSecondQuestionTextView;
  private View boundFirstQuestionTextView;

  /**
   * A missing id or a wrong view class makes the lookup throw IllegalStateException with the field
   * named in the message; whatever was bound earlier stays on the fragment.
   */
  public SecurityQuestionsFragment_ViewBinding(final SecurityQuestionsFragment target,
      View source) {
    this.target = target;

    // Lookups run in the order written, so the first missing view stops all the lookups after it.
    target.txtvwSecurityQuestion = Utils.findRequiredViewAsType(source, R.id.txtvw_securty_qu, "field 'txtvwSecurityQuestion'", TextView.class);
    View view;
    // The finish button is both stored on the fragment and given a click handler. It is therefore
    // found untyped first and cast afterwards, and a failed cast throws before any listener is
    // attached.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'mBtnFinish' and method 'onClickEvent'");
    target.mBtnFinish = Utils.castView(view, R.id.btn_finish, "field 'mBtnFinish'", Button.class);
    boundFinishView = view;
    // Debouncing drops a click that arrives while an earlier one is still being handled. All seven
    // handlers send the clicked view to the same onClickEvent, so that method receives the view
    // that fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    // The three spinners are stored with no adapter or selection listener set here.
    target.mSpinnerSelection = Utils.findRequiredViewAsType(source, R.id.spinnerQues, "field 'mSpinnerSelection'", Spinner.class);
    target.mSpinnerSelection2 = Utils.findRequiredViewAsType(source, R.id.spinnerQues2, "field 'mSpinnerSelection2'", Spinner.class);
    target.mSpinnerSelection3 = Utils.findRequiredViewAsType(source, R.id.spinnerQues3, "field 'mSpinnerSelection3'", Spinner.class);
    target.edtAnswer = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'edtAnswer'", EditText.class);
    target.edtAnswer2 = Utils.findRequiredViewAsType(source, R.id.edit_pwd2, "field 'edtAnswer2'", EditText.class);
    target.edtAnswer3 = Utils.findRequiredViewAsType(source, R.id.edit_pwd3, "field 'edtAnswer3'", EditText.class);
    target.editSingleAnswer = Utils.findRequiredViewAsType(source, R.id.edit_single_answer, "field 'editSingleAnswer'", EditText.class);
    // Stored as the Material TextInputLayout class, so the id must point to a view of that class
    // or the cast check throws.
    target.txtInputLayout = Utils.findRequiredViewAsType(source, R.id.inputlay_password, "field 'txtInputLayout'", TextInputLayout.class);
    target.relSingleQues = Utils.findRequiredViewAsType(source, R.id.rl_single_question, "field 'relSingleQues'", RelativeLayout.class);
    target.relAllQues = Utils.findRequiredViewAsType(source, R.id.rl_questions, "field 'relAllQues'", RelativeLayout.class);
    target.txtSingleQues = Utils.findRequiredViewAsType(source, R.id.txt_single_question, "field 'txtSingleQues'", TextView.class);
    // Uses the same login_progress id as the plan documents binding, so this layout must also
    // contain a ProgressBar with that id.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.login_progress, "field 'mProgressBar'", ProgressBar.class);
    target.checkBoxAcceptTerms = Utils.findRequiredViewAsType(source, R.id.chkbox_accept_terms, "field 'checkBoxAcceptTerms'", CheckBox.class);
    target.rlTermsConditions = Utils.findRequiredViewAsType(source, R.id.rl_terms_conditions, "field 'rlTermsConditions'", RelativeLayout.class);
    target.txtTermsConditions = Utils.findRequiredViewAsType(source, R.id.txt_accept_terms, "field 'txtTermsConditions'", TextView.class);
    // The arrows and question texts are bound the same way as the finish button, each with its own
    // bound field.
    view = Utils.findRequiredView(source, R.id.first_arrow, "field 'firstQuestionArrow' and method 'onClickEvent'");
    target.firstQuestionArrow = Utils.castView(view, R.id.first_arrow, "field 'firstQuestionArrow'", ImageView.class);
    boundFirstArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_arrow, "field 'secondQuestionArrow' and method 'onClickEvent'");
    target.secondQuestionArrow = Utils.castView(view, R.id.second_arrow, "field 'secondQuestionArrow'", ImageView.class);
    boundSecondArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_arrow, "field 'thirdQuestionArrow' and method 'onClickEvent'");
    target.thirdQuestionArrow = Utils.castView(view, R.id.third_arrow, "field 'thirdQuestionArrow'", ImageView.class);
    boundThirdArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_question_text, "field 'thirdQuestionTextView' and method 'onClickEvent'");
    target.thirdQuestionTextView = Utils.castView(view, R.id.third_question_text, "field 'thirdQuestionTextView'", TextView.class);
    boundThirdQuestionTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_question_text, "field 'secondQuestionTextView' and method 'onClickEvent'");
    target.secondQuestionTextView = Utils.castView(view, R.id.second_question_text, "field 'secondQuestionTextView'", TextView.class);
    boundSecondQuestionTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.first_question_text, "field 'firstQuestionTextView' and method 'onClickEvent'");
    target.firstQuestionTextView = Utils.castView(view, R.id.first_question_text, "field 'firstQuestionTextView'", TextView.class);
    boundFirstQuestionTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });

    // The strings are read through the context of source, so they follow that context's
    // configuration, for example its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.selectQuestion = res.getString(R.string.select_questions);
    target.answerQuestion = res.getString(R.string.answer_question);
  }

  /**
   * Reads each bound view without a null check, so it relies on the constructor having completed.
   */
  @Override
  public void unbind() {
    SecurityQuestionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, any later call throws at the check above.
    this.target = null;

    // Only view fields are reset; selectQuestion and answerQuestion keep their strings, which hold
    // no view.
    target.txtvwSecurityQuestion = null;
    target.mBtnFinish = null;
    target.mSpinnerSelection = null;
    target.mSpinnerSelection2 = null;
    target.mSpinnerSelection3 = null;
    target.edtAnswer = null;
    target.edtAnswer2 = null;
    target.edtAnswer3 = null;
    target.editSingleAnswer = null;
    target.txtInputLayout = null;
    target.relSingleQues = null;
    target.relAllQues = null;
    target.txtSingleQues = null;
    target.mProgressBar = null;
    target.checkBoxAcceptTerms = null;
    target.rlTermsConditions = null;
    target.txtTermsConditions = null;
    target.firstQuestionArrow = null;
    target.secondQuestionArrow = null;
    target.thirdQuestionArrow = null;
    target.thirdQuestionTextView = null;
    target.secondQuestionTextView = null;
    target.firstQuestionTextView = null;

    // Detaching the listeners drops the anonymous handlers, each of which captures the fragment;
    // otherwise a view would keep the fragment reachable and could still call onClickEvent.
    boundFinishView.setOnClickListener(null);
    boundFinishView = null;
    boundFirstArrowView.setOnClickListener(null);
    boundFirstArrowView = null;
    boundSecondArrowView.setOnClickListener(null);
    boundSecondArrowView = null;
    boundThirdArrowView.setOnClickListener(null);
    boundThirdArrowView = null;
    boundThirdQuestionTextView.setOnClickListener(null);
    boundThirdQuestionTextView = null;
    boundSecondQuestionTextView.setOnClickListener(null);
    boundSecondQuestionTextView = null;
    boundFirstQuestionTextView.setOnClickListener(null);
    boundFirstQuestionTextView = null;
  }
}
