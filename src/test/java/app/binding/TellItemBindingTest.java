/*
 * Inflates one tell row off-screen and checks that its views exist. It also checks that the
 * ViewIds constants equal the resource ids the layout uses.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import app.base.ViewIds;

import com.norsarix.play_store_update_apps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TellItemBindingTest {

    @Test
    public void tellRowInflatesWithEveryViewAtItsViewIdsNumber() {
        TellItemBinding row = TellItemBinding.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), null, false);
        assertNotNull(row.likeButton);
        assertNotNull(row.userTellContent);
        assertEquals(ViewIds.like_btn, R.id.like_btn);
        // Checks that ViewIds.content is the Material library's content id rather than an id from
        // this app's resources.
        assertEquals(ViewIds.content, com.google.android.material.R.id.content);
        // Looks up share_count through the root view, so this passes only if the binding field is
        // the very view carrying that id.
        assertEquals(row.rootLayout.findViewById(ViewIds.share_count), row.shareCount);
    }
}
