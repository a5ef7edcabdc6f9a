/*
 * Shows the post-purchase email prompt with a title, hint, email field and submit and skip
 * buttons, and forwards submits, skips and each text change to the presenter given through
 * setPresenter. Every callback checks the presenter for null, since it is only set after
 * construction. When attached to a window the view hides its parts and starts a chain of entry
 * animations, beginning with the title.
 */
package app.prompt;

import helpers.AnimatorCallbackListener;
import helpers.TextChangedWatcher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import clicks.SafeClickListener;

import com.app.tgtg.R;

import databinding.PostPurchaseEmailPromptViewBinding;

import sequence.NextAnimationAction;

public final class EmailPromptView extends CoordinatorLayout implements EmailPrompt {
    public final Context context;
    public PostPurchaseEmailPromptViewBinding binding;
    public EmailPromptPresenter presenter;
    public boolean watcherAttached = false;

    public EmailPromptView(Context context) {
        super(context, null);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent and not attached, so it is not a child of this
        // view; getRoot hands it out for placement.
        binding = PostPurchaseEmailPromptViewBinding.inflate(inflater, null, false);

		binding.submitButton.setOnClickListener(new SafeClickListener(v -> {
			if (presenter != null) presenter.onSubmit(getEnteredEmail());
		}));
		binding.skipButton.setOnClickListener(new SafeClickListener(v -> {
			if (presenter != null) presenter.onSkip();
		}));
		// Kind 0 makes the keyboard's Enter or done action press the submit button, so it goes
		// through the same click handling as a tap.
		binding.emailInput.setOnEditorActionListener(new EditorActionListener(this, 0));
		if (!watcherAttached) {
			watcherAttached = true;
			binding.emailInput.addTextChangedListener(new TextChangedWatcher(text -> {
				if (presenter != null) presenter.onEmailChanged(text);
				return kotlin.Unit.INSTANCE;
			}));
		}
		binding.emailInput.setFocusable(false);
    }

    @Override
    public final void setPresenter(EmailPromptPresenter presenter) {
        this.presenter = presenter;
    }

    public final void setTitle(int titleRes) {
        binding.titleText.setText(context.getString(titleRes));
    }

    public final void setHint(int hintRes) {
        binding.hintText.setText(context.getString(hintRes));
    }

    public final void setSkipBtnText(int textRes) {
        binding.skipButton.setText(context.getString(textRes));
    }

    public final String getEnteredEmail() {
        // A null Editable gives an empty string, so the presenter never receives null from this
        // method.
        if (binding.emailInput.getText() != null) {
            return binding.emailInput.getText().toString();
        }
        return "";
    }

    public final View getRoot() {
        return binding.getRoot();
    }

    @Override // androidx.coordinatorlayout.widget.CoordinatorLayout
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Every element is reset to invisible, and the field shrunk to a fifth of its width, each
        // time the view attaches, so the entry animation replays from the same starting state.
        binding.titleText.setAlpha(0.0f);
        binding.submitButton.setAlpha(0.0f);
        binding.skipButton.setAlpha(0.0f);
        binding.emailInput.setScaleX(0.2f);
        binding.emailInput.setAlpha(0.0f);
        binding.hintText.setAlpha(0.0f);
        AnimatorCallbackListener listener = new AnimatorCallbackListener();
        ViewPropertyAnimator animator = binding.titleText.animate().alpha(1.0f).setDuration(1000L);
        // The title fade-in chains the remaining entry animations when it ends.
        listener.callback = new NextAnimationAction(this, listener, 1);
        // The callback is set before start so it is in place when the one-second fade ends.
        animator.setListener(listener).start();
    }
}
