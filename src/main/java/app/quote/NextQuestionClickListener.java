package app.quote;

import android.view.View;

import app.main.databinding.QuizBinding;

import app.util.ToastUtil;

import kotlin.jvm.internal.Intrinsics;

public final class NextQuestionClickListener implements View.OnClickListener {
    public final QuoteFragment activity;

    public NextQuestionClickListener(QuoteFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        QuoteFragment activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // "好的" is the label set once the quotes run out, so it doubles as the finished state.
        if (activity.binding.actionButton.getText().equals("好的")) {
            ToastUtil.show("已全部答完啦～", 0);
            return;
        }
        // showAlternate false means the answer is not shown yet: the first tap reveals it, the
        // next advances.
        if (!activity.showAlternate) {
            QuizBinding binding;
            (binding = activity.binding).answerText.setVisibility(0);
            // Set before the inner check below, so that branch always shows the alternative, not
            // the hint.
            activity.showAlternate = true;
            QuizBinding binding0;
            (binding0 = activity.binding).answerText.setText((java.lang.CharSequence) activity.currentQuote.alternative);
            java.lang.CharSequence question;
            question = activity.currentQuote.question;
            // An empty or null question marks the end of the quotes; the answer is hidden and the
            // button switches to the finished label.
            if (question == null || question.length() == 0) {
                activity.binding.questionText.setText("恭喜全部猜完啦");
                activity.binding.answerText.setVisibility(8);
                activity.binding.actionButton.setText("好的");
                return;
            }
            activity.binding.answerText.setVisibility(0);
            activity.binding.questionText.setText((java.lang.CharSequence) activity.currentQuote.question);
            QuizBinding binding1;
            if (!activity.showAlternate) {
                binding1 = activity.binding;
                binding1.answerText.setText((java.lang.CharSequence) activity.currentQuote.hint);
            } else {
                binding1 = activity.binding;
                binding1.answerText.setText((java.lang.CharSequence) activity.currentQuote.alternative);
            }
            // After revealing, the button offers advancing to the next quote.
            activity.binding.actionButton.setText("下一个");
        } else {
            // Cleared before picking the next quote so the new question opens with its hint.
            activity.showAlternate = false;
            // quoteIndex is incremented before pickQuote, so the picked quote is the one after the
            // current index.
            activity.currentQuote = activity.pickQuote(++activity.quoteIndex);
            java.lang.CharSequence question;
            question = activity.currentQuote.question;
            if (question == null || question.length() == 0) {
                activity.binding.questionText.setText("恭喜全部猜完啦");
                activity.binding.answerText.setVisibility(8);
                activity.binding.actionButton.setText("好的");
                return;
            }
            activity.binding.answerText.setVisibility(0);
            activity.binding.questionText.setText((java.lang.CharSequence) activity.currentQuote.question);
            QuizBinding binding2;
            if (!activity.showAlternate) {
                binding2 = activity.binding;
                binding2.answerText.setText((java.lang.CharSequence) activity.currentQuote.hint);
            } else {
                binding2 = activity.binding;
                binding2.answerText.setText((java.lang.CharSequence) activity.currentQuote.alternative);
            }
            // The new question starts unrevealed, so the button offers to show the answer.
            activity.binding.actionButton.setText("查看答案");
        }
    }
}
