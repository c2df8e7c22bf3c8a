package app.tell.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
<<<<<<< HEAD
 * Hides the view once its closing reveal has shrunk it away.
=======
 * Hides the view once its closing circular reveal has ended.
>>>>>>> start
 */
public class RevealAnimatorListener extends AnimatorListenerAdapter {
    public final View view;

    public RevealAnimatorListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
<<<<<<< HEAD
        view.setVisibility(View.INVISIBLE);
=======
        view.setVisibility(View.GONE);
>>>>>>> start
    }
}
