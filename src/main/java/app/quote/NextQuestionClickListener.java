/*
 * Drives a two-step quiz button. Each click either reveals the current quote's answer or moves to
 * the next quote, and an empty question ends the quiz. The fragment's showAlternate flag records
 * which step comes next, and quoteIndex counts the quotes moved past. pickQuote supplies each new
 * Triple of question and two answer texts.
 */
package app.quote;

import android.view.View;
import android.widget.Toast;

import app.main.databinding.FragmentLingganBinding;

import app.util.ToastUtil;

public final class NextQuestionClickListener implements View.OnClickListener {
    public final QuoteFragment activity;

    public NextQuestionClickListener(QuoteFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only the end branches below set the button text to 好的, so after the end every click just
        // shows a toast.
        if (activity.binding.tvBtn.getText().equals("好的")) {
            ToastUtil.show("已全部答完啦～", Toast.LENGTH_SHORT);
            return;
        }
        // Answer not yet shown: show the third element as the answer and set the flag, so the next
        // click moves on.
        if (!activity.showAlternate) {
            FragmentLingganBinding binding;
            (binding = activity.binding).tvAnswer.setVisibility(View.VISIBLE);
            activity.showAlternate = true;
            FragmentLingganBinding binding0;
            (binding0 = activity.binding).tvAnswer.setText(activity.currentQuote.getThird());
            CharSequence question;
            question = activity.currentQuote.getFirst();
            if (question == null || question.length() == 0) {
                activity.binding.tvQuestion.setText("恭喜全部猜完啦");
                activity.binding.tvAnswer.setVisibility(View.GONE);
                activity.binding.tvBtn.setText("好的");
                return;
            }
            activity.binding.tvAnswer.setVisibility(View.VISIBLE);
            activity.binding.tvQuestion.setText(activity.currentQuote.getFirst());
            FragmentLingganBinding binding1;
            // showAlternate was set to true above, so the third element fills the answer here.
            if (!activity.showAlternate) {
                binding1 = activity.binding;
                binding1.tvAnswer.setText(activity.currentQuote.getSecond());
            } else {
                binding1 = activity.binding;
                binding1.tvAnswer.setText(activity.currentQuote.getThird());
            }
            activity.binding.tvBtn.setText("下一个");
        } else {
            activity.showAlternate = false;
            // Pre-increment moves the index before picking: index 0 becomes 1 and pickQuote(1)
            // supplies the quote.
            activity.currentQuote = activity.pickQuote(++activity.quoteIndex);
            CharSequence question;
            question = activity.currentQuote.getFirst();
            if (question == null || question.length() == 0) {
                activity.binding.tvQuestion.setText("恭喜全部猜完啦");
                activity.binding.tvAnswer.setVisibility(View.GONE);
                activity.binding.tvBtn.setText("好的");
                return;
            }
            activity.binding.tvAnswer.setVisibility(View.VISIBLE);
            activity.binding.tvQuestion.setText(activity.currentQuote.getFirst());
            FragmentLingganBinding binding2;
            // The flag was just cleared, so the second element fills the answer text.
            if (!activity.showAlternate) {
                binding2 = activity.binding;
                binding2.tvAnswer.setText(activity.currentQuote.getSecond());
            } else {
                binding2 = activity.binding;
                binding2.tvAnswer.setText(activity.currentQuote.getThird());
            }
            activity.binding.tvBtn.setText("查看答案");
        }
    }
}
