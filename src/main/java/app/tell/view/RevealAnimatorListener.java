package app.tell.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the view once its closing reveal has shrunk it away.
 */
public class RevealAnimatorListener extends AnimatorListenerAdapter {
    public final View view;

    public RevealAnimatorListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.INVISIBLE);
    }
}
